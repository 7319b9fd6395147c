package com.example.module_hzd_host.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.FaceDetector
import androidx.annotation.OptIn
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.lifecycle.lifecycleScope
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityTongjuTestBinding
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.MmkvUtils
import com.torvato.lib_base.viewModel.BaseViewModel
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import kotlin.math.atan
import kotlin.math.tan

/** The distance from the face that the screen asks the user to hold the phone at. */
const val KEEP_DISTANCE_CM = 30.0

/** Field of view across an upright front-camera frame, used until the camera reports its own. */
const val DEFAULT_FOV_DEGREES = 60.0

/**
 * Eyes [eyesPx] apart in a frame [frameWidthPx] wide that spans [fovDegrees] at [distanceCm]: the
 * frame covers 2 * distance * tan(fov / 2) there, so the eyes are that share of it apart.
 */
fun pupillaryDistanceCm(eyesPx: Float, frameWidthPx: Int, fovDegrees: Double, distanceCm: Double = KEEP_DISTANCE_CM): Double {
    // For example, eyes 100 px apart in a 480 px frame at 60 degrees and 30 cm: the frame spans 2
    // * 30 * tan(30°) = 34.64 cm, and 100 / 480 of that is about 7.2 cm. frameWidthPx must be
    // above 0, since the float division gives Infinity or NaN at 0.
    return eyesPx / frameWidthPx * 2 * distanceCm * tan(Math.toRadians(fovDegrees / 2))
}

/**
 * Measures the pupillary distance with the front camera: frames are searched for a face and the
 * first one found gives the result, which is saved under "distance" and opens the result screen.
 */
class TongJuTestActivity : BaseMvvmActivity<ActivityTongjuTestBinding, BaseViewModel>() {

    private val hint = "请将手机放在距离面部${KEEP_DISTANCE_CM.toInt()}厘米处，双眼正视屏幕"

    /**
     * One thread, so analyze never runs for two frames at once. onDestroy shuts it down.
     */
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private var fovDegrees = DEFAULT_FOV_DEGREES

    // Set once a frame gave a result; frames are skipped until retry clears it.
    @Volatile
    private var measured = false

    override fun initLayout(): Int = R.layout.activity_tongju_test

    override fun initBR(): Int = 0

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.retryButton.setOnClickListener {
            measured = false
            binding.resultTextView.text = hint
        }
        binding.resultTextView.text = hint
        startCamera()
    }

    private fun startCamera() {
        // With no camera at all, binding is not attempted and the message is shown instead.
        if (getSystemService(CameraManager::class.java)!!.cameraIdList.isEmpty()) {
            showNoCamera()
            return
        }
        lifecycleScope.launch {
            try {
                val provider = ProcessCameraProvider.awaitInstance(this@TongJuTestActivity)
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.previewView.surfaceProvider)
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                // With KEEP_ONLY_LATEST, frames that arrive while one is being measured are
                // dropped rather than queued.
                analysis.setAnalyzer(analysisExecutor) { analyze(it) }
                // Unbinding first leaves no earlier use case bound to the shared provider.
                provider.unbindAll()
                val camera = provider.bindToLifecycle(this@TongJuTestActivity, CameraSelector.DEFAULT_FRONT_CAMERA, preview, analysis)
                // The default is kept when the camera reports no sensor size or focal length.
                fovDegrees = fieldOfView(camera.cameraInfo) ?: DEFAULT_FOV_DEGREES
            } catch (e: Exception) {
                // Any failure to get the provider or to bind ends here, with the same message as
                // having no camera.
                showNoCamera()
            }
        }
    }

    private fun showNoCamera() {
        binding.resultTextView.text = "未能打开相机，无法测量瞳距"
    }

    /** Field of view across the upright frame, from the sensor size and focal length. */
    @OptIn(ExperimentalCamera2Interop::class)
    private fun fieldOfView(info: CameraInfo): Double? {
        val characteristics = Camera2CameraInfo.from(info)
        val sensor = characteristics.getCameraCharacteristic(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE) ?: return null
        val focal = characteristics.getCameraCharacteristic(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)?.firstOrNull() ?: return null
        // A sensor mounted at 90 or 270 degrees has its height across the upright frame.
        val side = if (info.sensorRotationDegrees % 180 == 0) sensor.width else sensor.height
        // For example, a 4.8 mm side at a 4.0 mm focal length gives 2 * atan(0.6), about 61.9
        // degrees.
        return Math.toDegrees(2 * atan(side / (2.0 * focal)))
    }

    private fun analyze(image: ImageProxy) {
        image.use {
            // Once a result exists, frames are closed unread. use closes the image on this early
            // return as well.
            if (measured) return
            val frame = it.toBitmap()
            // Rotating makes the width passed on that of the upright frame, which fovDegrees is
            // measured across.
            val rotation = Matrix().apply { postRotate(it.imageInfo.rotationDegrees.toFloat()) }
            measure(Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, rotation, true))
        }
    }

    /**
     * Looks for a face in an upright frame. On a hit shows and saves "瞳距:X.Xcm" and opens the
     * result screen; returns that text, or null when no face is found.
     */
    fun measure(frame: Bitmap): String? {
        // FaceDetector reads RGB_565 bitmaps only.
        val bitmap = frame.copy(Bitmap.Config.RGB_565, false)
        val faces = arrayOfNulls<FaceDetector.Face>(1)
        // Only one face is sought. With none, the frame is dropped and the next one is tried.
        if (FaceDetector(bitmap.width, bitmap.height, 1).findFaces(bitmap, faces) == 0) return null
        val cm = pupillaryDistanceCm(faces[0]!!.eyesDistance(), bitmap.width, fovDegrees)
        // Locale.US keeps the decimal separator a dot on every device.
        val text = String.format(Locale.US, "瞳距:%.1fcm", cm)
        // Set here on the analysis thread, before the UI work is posted, so the next frame is
        // skipped and the result screen opens once.
        measured = true
        runOnUiThread {
            binding.resultTextView.text = text
            MmkvUtils.put("distance", text)
            startActivity(Intent(this, TongJuResultActivity::class.java))
        }
        return text
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frames already queued may still run, but the executor takes no new ones.
        analysisExecutor.shutdown()
    }
}
