/*
 * Hosts the alarm settings Compose screen and connects it to an AlarmViewModel through two
 * callbacks. One callback hands a string back to the calling activity as an OK result and closes
 * this one. The other requests media permissions and then opens an audio-only picker. The picked
 * file's name and path are written to the view model.
 */
package com.dev.module_zqc_sleep.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_zqc_sleep.mvi.ui.SettingAlarmScreen
import com.dev.module_zqc_sleep.mvi.vm.AlarmViewModel
import com.torvato.lib_base.utils.GlideEngine
import com.torvato.lib_base.utils.permissionUtilXX.AllowPermissionUseCase
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.ArrayList

class SettingAlarmActivity : AppCompatActivity() {

    /**
     * viewModels() scopes the ViewModel to this activity, so it survives configuration changes and
     * the screen and the picker callback share one instance.
     */
    val alarmViewModel by viewModels<AlarmViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                // The lambdas are positional: the second argument closes the activity with a
                // result, and the third starts audio selection.
                SettingAlarmScreen(
                    alarmViewModel ,
                    {
                        finishActivity(it)
                    },
                    {
                        selectAudio()
                    }
                )
            }
        }
    }

    fun selectAudio() {
        val permissionList = ArrayList<String>()
        // From API 33 (TIRAMISU), storage access uses per-media permissions, so the requested list
        // depends on the SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add("android.permission.READ_MEDIA_AUDIO")
            permissionList.add("android.permission.READ_MEDIA_VIDEO")
        } else {
            permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE")
            permissionList.add("android.permission.READ_EXTERNAL_STORAGE")
        }

        AllowPermissionUseCase.requestWithPreviewDialogMulti(
            this,
            permissionList,
            "组合权限",
            "请开启权限"
        ){
            // The picker opens inside the callback passed to the permission request, with min and
            // max selection both 1 so exactly one audio file is chosen.
            PictureSelector.create(this@SettingAlarmActivity)
                .openGallery(SelectMimeType.ofAudio())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        // Only the first entry is read, which the single-selection limits make the
                        // whole result.
                        alarmViewModel.updateAudioPath(result[0].fileName,result[0].path)
                    }

                    // Cancelling leaves the view model's audio unchanged.
                    override fun onCancel() {

                    }
                })
        }
    }

    private fun finishActivity(string: String) {
        val resultIntent = Intent()
        // The caller must read the returned string under this same "resultKey".
        resultIntent.putExtra("resultKey", string) // 添加返回的数据
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
