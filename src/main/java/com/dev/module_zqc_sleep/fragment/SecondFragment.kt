/*
 * Shows a Compose screen in the shared theme whose three navigation callbacks each go through
 * AdUtils.loadCountRewardVideoAd before opening anything. The integer that the ad helper passes to
 * its trailing lambda picks the destination, and a when block maps it to an ARouter path.
 * Camera-based destinations also go through AllowPermissionUseCase, so those routes open only from
 * inside the permission callback.
 */
package com.dev.module_zqc_sleep.fragment

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import com.alibaba.android.arouter.launcher.ARouter
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.view.AbstractComposeFragment
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.permissionUtilXX.AllowPermissionUseCase

class SecondFragment : AbstractComposeFragment() {
    @Composable
    override fun ComposeContent() {
        JetComposableTheme {
            SecondScreen(
                onNavigate = {
                    AdUtils.loadCountRewardVideoAd(requireContext()) {
                        // Only 0 and 1 are handled here; any other value falls through and no
                        // screen opens.
                        when (it) {
                            0 -> ARouter.getInstance().build("/hpWhiteNoise/route/HpSleepPlayActivity").navigation()
                            1->ARouter.getInstance().build("/hpWhiteNoise/route/HpSleepBreatheActivity").navigation()
                        }
                    }
                },
                onNavigateA = {
                    AdUtils.loadCountRewardVideoAd(requireContext()) {
                        when (it) {
                            // The first of three indexes in this group; indexes 1 and 2 need
                            // camera permission, but this one has no check.
                            0 -> ARouter.getInstance().build("/hpZaoYin/route/HpGongJuSoundActivity").navigation()
                            1->{
                                // The route is built inside the useCamera block, so the photo
                                // screen opens only after that block runs, never directly from the
                                // ad callback.
                                AllowPermissionUseCase.useCamera(requireActivity(), "相机", "请开启权限") {
                                    ARouter.getInstance().build("/hpZaoYinMedia/route/HpZaoYinPhotoActivity").navigation()
                                }
                            }
                            2->{
                                // This uses the same permission gate as index 1 but leads to the
                                // video screen.
                                AllowPermissionUseCase.useCamera(requireActivity(), "相机", "请开启权限") {
                                    ARouter.getInstance().build("/hpZaoYinMedia/route/HpZaoYinVideoActivity").navigation()
                                }
                            }
                        }
                    }
                },
                onNavigateB = {
                    AdUtils.loadCountRewardVideoAd(requireContext()) {
                        when (it) {
                            0 -> ARouter.getInstance().build("/hpWhiteNoise/route/HpSleepFocusActivity").navigation()
                            1->ARouter.getInstance().build("/hpWhiteNoise/route/HpSleepMonitorActivity").navigation()
                        }
                    }
                },
            )
        }
    }

    /**
     * Because T is reified, the activity class is read from the type argument, and requireContext
     * ties the launch to an attached fragment.
     */
    private inline fun <reified T : Activity> navigateActivity() {
        startActivity(Intent(requireContext(), T::class.java))
    }
}
