/*
 * Hosts the alarm clock Compose page and connects its callbacks to AlarmViewModel. The settings
 * button opens SettingAlarmActivity through a result launcher, and an OK result carries a time
 * string that is passed into the view model. Starting or stopping an alarm first goes through a
 * permission request, then either waits for a reward ad before enabling and scheduling, or
 * disables and cancels.
 */
package com.dev.module_zqc_sleep.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.utils.ToastUtils
import com.dev.module_ui_composable.view.AbstractComposeFragment
import com.dev.module_zqc_sleep.activity.SettingAlarmActivity
import com.dev.module_zqc_sleep.mvi.ui.AlarmClockPage
import com.dev.module_zqc_sleep.mvi.vm.AlarmViewModel
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.permissionUtilXX.AllowPermissionUseCase

/**
 * 闹钟设置页面
 *
 * 使用Compose UI进行页面渲染，并通过ViewModel管理状态和逻辑
 */
class AlarmClockFragment : AbstractComposeFragment() {

    /**
     * viewModels() scopes this model to the fragment, so the page and the result callback below
     * work on the same state.
     */
    private val alarmViewModel: AlarmViewModel by viewModels()


    /**
     * 注册Activity结果回调，用于接收SettingAlarmActivity返回的结果
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only the "resultKey" extra is read; null data or a missing extra leaves the selected
            // time unchanged.
            val resultTime = result.data?.getStringExtra("resultKey")
            resultTime?.let {
                // 更新选中的时间
                alarmViewModel.updateSelectedTime(requireContext(), it)
            }
        }
    }


    /**
     * Compose UI内容，渲染闹钟设置页面
     */
    @Composable
    override fun ComposeContent() {
        // 使用Jetpack Compose构建UI
        JetComposableTheme {
            AlarmClockPage(
                alarmViewModel = alarmViewModel,
                onNavigateSetting = { navigateActivity<SettingAlarmActivity>() },
                onStartAlarm = { isEnabled, selectedTime ->
                    startAlarm(isEnabled, selectedTime)
                }
            )
        }
    }

    private fun startAlarm(
        isAlarmEnabled: Boolean,
        selectedTime: String
    ) {
        val permissions = mutableListOf<String>()
        // Notification permission only exists from API 33, so on older devices the list stays
        // empty when passed to the helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        AllowPermissionUseCase.requestWithPreviewDialogMulti(
            requireActivity(),
            permissions,
            title = "通知权限",
            desc = "请开启权限"
        ) {
            // 开启闹钟
            if (!isAlarmEnabled && selectedTime.isNotEmpty()) {
                // Enabling, scheduling and the toast all run only inside the ad callback, not when
                // the permission step finishes.
                AdUtils.loadCountRewardVideoAd(requireContext()) {
                    alarmViewModel.toggleAlarmEnabled(requireContext())
                    alarmViewModel.parseTimeAndSetAlarm(requireContext(), selectedTime)
                    ToastUtils.showShortToast(requireContext(), "闹钟已设置")
                }
            } else {
                // 取消闹钟 (toggling an alarm that is off, i.e. one with no time, would turn it on)
                if (isAlarmEnabled) alarmViewModel.toggleAlarmEnabled(requireContext())
                // Reached both for an enabled alarm and for a disabled one with an empty time;
                // cancelAlarm runs in either case.
                alarmViewModel.cancelAlarm(requireContext())
                ToastUtils.showShortToast(requireContext(), "闹钟已取消")
            }
        }
    }


    /**
     * reified allows T::class.java here, and launching through startForResult routes the
     * activity's reply to the callback above.
     */
    private inline fun <reified T : Activity> navigateActivity() {
        val intent = Intent(requireContext(), T::class.java)
        startForResult.launch(intent)
    }
}
