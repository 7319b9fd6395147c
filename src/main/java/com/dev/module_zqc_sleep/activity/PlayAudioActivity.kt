/*
 * Plays one audio source passed in through start and shows its name, size, elapsed time and total
 * time. A play/pause button spins a disc image while playing, a seek bar scrubs the player, and a
 * save button copies the file into the public Downloads folder. A single MediaPlayer is created
 * with the activity and prepared asynchronously in initView. It is then driven by the button, the
 * seek bar and a main-thread Handler that copies the current position into the seek bar and
 * elapsed label every half second. onDestroy releases the player and ends the polling loop
 * together.
 */
package com.dev.module_zqc_sleep.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.SeekBar

import com.dev.module_ui_composable.utils.ToastUtils
import com.dev.module_zqc_sleep.R
import com.dev.module_zqc_sleep.databinding.ActivityPlayAudioBinding
import com.dev.module_zqc_sleep.utils.FileUtils
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.BaseUtils
import com.torvato.lib_base.utils.DownBitmap
import com.torvato.lib_base.utils.permissionUtilXX.AllowPermissionUseCase
import com.torvato.lib_base.viewModel.BaseViewModel
import com.litao.slider.Utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class PlayAudioActivity : BaseMvvmActivity<ActivityPlayAudioBinding, BaseViewModel>() {

    /**
     * The non-null assertions mean start must supply both extras; opening this activity any other
     * way throws on first access.
     */
    private val audioPath: String by lazy { intent.getStringExtra(EXTRA_AUDIO_PATH)!! }
    private val layoutTitle: String by lazy { intent.getStringExtra(EXTRA_LAYOUT_TITLE)!! }

    /**
     * Records what the button last showed instead of asking the player; the click handler picks
     * pause or start from it.
     */
    private var isPlay = false
    /**
     * Created eagerly with the activity and released in onDestroy, so each activity instance owns
     * one player.
     */
    private val mediaPlayer = MediaPlayer()
    private lateinit var mHandler: Handler

    override fun initLayout(): Int = R.layout.activity_play_audio

    override fun initBR(): Int = 0

    override fun initView() {
        BaseUtils.setStatusBar(this, Color.parseColor("#FFFFFFFF"))
        AdUtils.loadBannerAd(this, binding.bannerContainer)
        binding.returnTb.setNavigationOnClickListener { finish() }
        binding.customsTbTitle.text = layoutTitle
        
        // Phát hoặc tạm dừng âm thanh khi nhấn nút phát
        binding.hpYpjjTiQuPlay.setOnClickListener {
            // The isPlaying guards below skip the player call when the player is already in the
            // target state, while the icon and isPlay still flip.
            if (isPlay) {
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                }
                binding.hpYpjjTiQuPlayImg.clearAnimation()
                binding.hpYpjjTiQuPlay.setImageResource(R.mipmap.module_first_img7)
                isPlay = !isPlay
            } else {
                if (!mediaPlayer.isPlaying) {
                    mediaPlayer.start()
                }
                val animation = AnimationUtils.loadAnimation(mContext, R.anim.music_rotate_anim1).apply {
                    interpolator = LinearInterpolator()
                }
                binding.hpYpjjTiQuPlayImg.startAnimation(animation)
                binding.hpYpjjTiQuPlay.setImageResource(R.mipmap.module_first_img12)
                // Sizes are converted from dp to pixels, so the button is 45 dp square at any
                // screen density.
                binding.hpYpjjTiQuPlay.layoutParams.height = Utils.dpToPx(45)
                binding.hpYpjjTiQuPlay.layoutParams.width = Utils.dpToPx(45)
                isPlay = !isPlay
            }
        }
        
        // Đặt lại trạng thái nút phát khi âm thanh kết thúc
        mediaPlayer.setOnCompletionListener {
            binding.hpYpjjTiQuPlayImg.clearAnimation()
            binding.hpYpjjTiQuPlay.setImageResource(R.mipmap.module_first_img7)
            isPlay = !isPlay
        }
        
        // Xử lý thay đổi thanh tiến độ
        binding.hpYpjjTiQuSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek. The handler's progress updates also trigger this callback
                // and would otherwise seek the player to its own position every 500 ms.
                if (fromUser) {
                    mediaPlayer.seekTo(progress)
                }
            }
            
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        
        // Xử lý nút lưu
        binding.hpYpjjTiQuSave.setOnClickListener {
            // The copy is handed to the permission helper as a lambda, and the helper decides when
            // it runs.
            AllowPermissionUseCase.useGallery(this, "\u5a92\u4f53\u5e93", "\u8bf7\u5f00\u542f\u5fc5\u8981\u6743\u9650"){
                copyFileByUri(audioPath)
            }
        }
        
        // Once prepared, the seek bar max equals the duration in milliseconds, matching
        // currentPosition units.
        initMediaPlayer(audioPath)
        // The handler uses the main looper, so the polling runs on the UI thread and may touch
        // views directly. It must exist before startRepeatedTask posts to it.
        mHandler = Handler(Looper.getMainLooper())
        startRepeatedTask()
    }

    /**
     * Each run reschedules itself, forming a 500 ms loop that only removeCallbacksAndMessages in
     * onDestroy ends. currentPosition is in milliseconds, and dividing by 1000 gives whole seconds
     * for formatTime; for example, 125400 ms becomes 125.
     */
    private fun startRepeatedTask() {
        mHandler.postDelayed({
            binding.hpYpjjTiQuSeekBar.progress = mediaPlayer.currentPosition
            runOnUiThread {
                binding.hpYpjjTiQuTime1.text = FileUtils.formatTime(mediaPlayer.currentPosition / 1000)
            }
            startRepeatedTask()
        }, 500)
    }

    private fun initMediaPlayer(path: String) {
        try {
            // File is used only to take the last path segment for the name label; for a web
            // address this is the text after the last slash.
            val file = File(path)
            binding.hpYpjjTiQuName.text = file.name
            // The size label joins a fixed prefix with whatever FileUtils reports for the path.
            binding.hpYpjjTiQuSize.text = "\u5927\u5c0f\uff1a ${FileUtils.getDirOrFileSize(path)}"
            mediaPlayer.apply {
                setDataSource(path)
                // Prepared off the main thread, as a web address from ClassifyActivity buffers
                // from the network; max and the length are set once it is ready.
                setOnPreparedListener {
                    binding.hpYpjjTiQuSeekBar.max = mediaPlayer.duration
                    binding.hpYpjjTiQuTime2.text = FileUtils.formatTime(mediaPlayer.duration / 1000)
                }
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the source byte for byte through file channels into Downloads under the same file
     * name, then asks the media scanner to index the new file.
     */
    private fun copyFileByUri(path: String) {
        val file = File(path)

        val appDownloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
        // An existing file with the same name in Downloads is overwritten, because
        // FileOutputStream truncates it.
        val dest = File(appDownloadDir, file.name)

        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = FileInputStream(File(path))
            outputStream = FileOutputStream(dest)
            // transferTo is asked for the whole size in one call. On success the dialog and scan
            // follow; any exception skips both and shows the failure toast instead.
            inputStream.channel.transferTo(0, inputStream.channel.size(), outputStream.channel)

            DownBitmap.succeedDialog(mContext, Environment.DIRECTORY_DOWNLOADS)

            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(dest)
            intent.data = uri
            mContext.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShortToast(mContext, "保存失败")
        } finally {
            // The streams are null-checked because either constructor may have thrown before its
            // variable was assigned.
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped, reset and released in that order. The pending handler callbacks
        // are then removed so the polling loop never reads the released player.
        mediaPlayer.stop()
        mediaPlayer.reset()
        mediaPlayer.release()
        mHandler.removeCallbacksAndMessages(null)
        AdUtils.destroyBannerAd()
    }

    companion object {
        private const val EXTRA_AUDIO_PATH = "audioPath"
        private const val EXTRA_LAYOUT_TITLE = "layoutTitle"

        /**
         * The intended entry point, setting both extras that the lazy properties assert to be
         * non-null.
         */
        fun start(context: Context, audioPath: String, layoutTitle: String) {
            val intent = Intent(context, PlayAudioActivity::class.java).apply {
                putExtra(EXTRA_AUDIO_PATH, audioPath)
                putExtra(EXTRA_LAYOUT_TITLE, layoutTitle)
            }
            context.startActivity(intent)
        }
    }
}
