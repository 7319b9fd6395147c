/*
 * Plays one part of a video chosen by intent extras and lists the other parts, so tapping a row
 * fetches and plays that part instead. initView reads the extras, sets up the list, then starts
 * the player. initVideoPlayer launches two coroutines: one fills the adapter from
 * viewModel.videoList, the other fetches the starting part's URL and configures the player on each
 * emission. Each tap launches another collector of the same viewModel.videoUrl, stored in urlJob.
 * The lifecycle callbacks pause, resume and release the shared player.
 */
package com.torvato.module_video

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.BaseUtils
import com.torvato.module_video.adapter.BilibiliVideoPlay1ListAdapter
import com.torvato.module_video.databinding.ActivityBilibiliVideoPlay1Binding
import com.torvato.module_video.module.BilibiliVideoViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import java.util.HashMap

class BilibiliVideoPlay1Activity : BaseMvvmActivity<ActivityBilibiliVideoPlay1Binding, BilibiliVideoViewModel>(){
    /**
     * Replaced in initView by the "cid" extra, or 0 when it is absent; it is the part id for the
     * first URL fetch.
     */
    private var cid:Long = 1000000000000
    var bvid = ""
    var title:String = ""
    /**
     * Row marked selected at start, from the "index" extra, default 0.
     */
    private var index:Int = 0
    /**
     * Holds only collectors launched by taps; the first collector in initVideoPlayer is never
     * stored here or cancelled.
     */
    private var urlJob: Job? = null
    //列表适配器
    private val bilibiliVideoPlay1ListAdapter = BilibiliVideoPlay1ListAdapter()
    override fun initBR(): Int {
        return 0
    }

    override fun initLayout(): Int {
        return R.layout.activity_bilibili_video_play1
    }

    override fun initView() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            // The player is released here and again in onDestroy.
            finish()
            binding.player.release()
            }
        })
        BaseUtils.setStatusBarLucency(this)
        // Extras must be read before the two init calls below, since both use bvid, cid, title and
        // index.
        cid = intent.getLongExtra("cid",0)
        bvid = intent.getStringExtra("bvid") ?: ""
        title = intent.getStringExtra("title") ?: ""
        index  = intent.getIntExtra("index",0)
        initVideoList()
        initVideoPlayer()
    }

    /**
     * 初始化视频列表
     */
    private fun initVideoList() {
        binding.videoList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        binding.videoList.adapter = bilibiliVideoPlay1ListAdapter
        // Selection is set before any rows exist; setList fills them later from the list
        // coroutine.
        bilibiliVideoPlay1ListAdapter.setSelectedPosition(index)
        // Only clicks on the video_item child view reach the listener below.
        bilibiliVideoPlay1ListAdapter.addChildClickViewIds(R.id.video_item)
        bilibiliVideoPlay1ListAdapter.setOnItemChildClickListener { adapter, view, position ->
            bilibiliVideoPlay1ListAdapter.setSelectedPosition(position)
            val id = bilibiliVideoPlay1ListAdapter.getItem(position).cid
            // Stored in the field so the controller built on each URL emission shows the tapped
            // part's title.
            title = bilibiliVideoPlay1ListAdapter.getItem(position).part
            binding.videoTitle.text = title
            // Only the last tap's collector stays, so a URL is not applied once per earlier tap.
            urlJob?.cancel()
            urlJob = lifecycleScope.launch {
                viewModel.fetchVideoUrl(bvid,id)
                // Suspends for as long as the flow emits, so every emitted URL rebuilds the
                // controller and restarts playback.
                viewModel.videoUrl.collect {
                    val headers = HashMap<String, String>()
                    headers["cookie"] = ""
                    // The referer is the video page path ending in the current bvid.
                    headers["referer"] = "https://www.bilibili.com/video/${bvid}"
                    headers["User-Agent"] =
                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:67.0) Gecko/20100101 Firefox/67.0"
                    binding.player.setUrl(it, headers)
                    binding.player.setLooping(true)

                    val controller = StandardVideoController(this@BilibiliVideoPlay1Activity)
                    controller.addDefaultControlComponent(title, false)

                    binding.player.setVideoController(controller)
                    if (it!=null) {
                        // Only URLs ending in .flv switch to the Ijk factory before start().
                        if(it.endsWith(".flv")){
                            binding.player.setPlayerFactory(IjkPlayerFactory.create())
                        }
                    }
                    binding.player.start()
                }
            }

        }
    }

    /**
     * 初始化视频播放
     */
    private fun initVideoPlayer() {
        binding.videoTitle.text = title
        //获取列表
        lifecycleScope.launch {
            viewModel.fetchVideoList(bvid)
            // Each emitted list replaces the adapter's rows.
            viewModel.videoList.collect {
                bilibiliVideoPlay1ListAdapter.setList(it)
            }
        }
        lifecycleScope.launch {
            viewModel.fetchVideoUrl(bvid,cid)
            // This collector lives until lifecycleScope ends, so URLs fetched after taps also pass
            // through here.
            viewModel.videoUrl.collect {
                val headers = HashMap<String, String>()
                headers["cookie"] = ""
                headers["referer"] = "https://www.bilibili.com/video/${bvid}"
                headers["User-Agent"] =
                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:67.0) Gecko/20100101 Firefox/67.0"

                // Released first, so start() opens this URL instead of resuming the part playing.
                binding.player.release()
                binding.player.setUrl(it, headers)
                binding.player.setLooping(true)

                val controller = StandardVideoController(this@BilibiliVideoPlay1Activity)
                controller.addDefaultControlComponent(title, false)

                binding.player.setVideoController(controller)
                // A null URL still reaches setUrl; only the factory check is skipped.
                if (it!=null) {
                    if(it.endsWith(".flv")){
                        binding.player.setPlayerFactory(IjkPlayerFactory.create())
                    }
                }
                binding.player.start()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with resume() in onResume, so playback follows the activity's foreground state.
        binding.player.pause() // 暂停播放
    }

    override fun onResume() {
        super.onResume()
        binding.player.resume()
    }
    override fun onDestroy() {
        super.onDestroy()
        binding.player.release()
    }
}
