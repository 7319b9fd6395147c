/*
 * Tests both paths of `AllowPermissionUseCase`. With the permission already granted, the block
 * runs at once, exactly once, and no dialog appears. With it missing, a dialog shows the given
 * title and message, its positive button sends the request, and the block runs only if the answer
 * is granted. The test supplies that answer itself by calling `onRequestPermissionsResult` with
 * the recorded request code.
 */
package com.torvato.lib_base.utils.permissionUtilXX

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Looper
import androidx.activity.ComponentActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AllowPermissionUseCaseTest {

    @Test
    fun grantedPermissionsRunTheBlockAtOnce() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        var runs = 0
        AllowPermissionUseCase.useCamera(activity, "相机", "请开启权限") { runs++ }
        assertEquals(1, runs)
        // A null latest dialog shows that none was opened in this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun missingPermissionIsExplainedRequestedAndRunsOnlyWhenGranted() {
        var runs = 0
        // Denied comes first, then granted. `runs` is shared across both passes, so it must be 0
        // after the denial and 1 after the grant.
        val answers = intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)
        for (answer in answers) {
            // A fresh activity each time: the framework allows one open request per activity.
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            AllowPermissionUseCase.requestWithPreviewDialogMulti(
                activity, listOf(Manifest.permission.CAMERA), "组合", "请开启权限"
            ) { runs++ }
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("组合", shadowOf(dialog).title)
            assertEquals("请开启权限", shadowOf(dialog).message)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Idling runs the permission request that the button click leaves pending.
            shadowOf(Looper.getMainLooper()).idle()
            val request = shadowOf(activity).lastRequestedPermission
            assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
            @Suppress("DEPRECATION")
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(answer))
            assertEquals(if (answer == PackageManager.PERMISSION_GRANTED) 1 else 0, runs)
        }
    }
}
