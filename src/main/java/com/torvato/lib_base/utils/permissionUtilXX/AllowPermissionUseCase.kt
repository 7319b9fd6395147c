package com.torvato.lib_base.utils.permissionUtilXX

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs a block that needs runtime permissions. When all are granted the block runs at once;
 * otherwise a dialog explains why (title and desc), the missing ones are requested, and the block
 * runs only if every one of them is granted.
 */
object AllowPermissionUseCase {

    /**
     * Each registration gets a distinct key, so two requests in flight never share a registry
     * slot.
     */
    private val nextRequest = AtomicInteger()

    fun useGallery(activity: ComponentActivity, title: String, desc: String, block: () -> Unit) {
        // From Android 13 media reads are asked for per media type; the older storage pair is not
        // requested there.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        requestWithPreviewDialogMulti(activity, permissions, title, desc, block)
    }

    fun useCamera(activity: ComponentActivity, title: String, desc: String, block: () -> Unit) {
        requestWithPreviewDialogMulti(activity, listOf(Manifest.permission.CAMERA), title, desc, block)
    }

    fun requestWithPreviewDialogMulti(
        fragment: Fragment,
        permissions: List<String>,
        title: String,
        desc: String,
        block: () -> Unit
    ) {
        // Fragments use their activity's registry and dialog context; requireActivity throws when
        // the fragment is detached.
        requestWithPreviewDialogMulti(fragment.requireActivity(), permissions, title, desc, block)
    }

    fun requestWithPreviewDialogMulti(
        activity: ComponentActivity,
        permissions: List<String>,
        title: String,
        desc: String,
        block: () -> Unit
    ) {
        // Only permissions not yet granted go on to the dialog and the request.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // Nothing missing: the block runs synchronously and no dialog is shown.
        if (missing.isEmpty()) {
            block()
            return
        }
        // Cancelling drops the block; it can only run through the request started by the positive
        // button.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(desc)
            .setNegativeButton("取消", null)
            .setPositiveButton("去开启") { _, _ -> request(activity, missing, block) }
            .show()
    }

    /**
     * Registers on the activity's result registry at call time (a click may come after onStart,
     * when registerForActivityResult is no longer allowed) and unregisters on the answer.
     */
    private fun request(activity: ComponentActivity, permissions: List<String>, block: () -> Unit) {
        // The var is read inside the callback, which can only run after register has returned and
        // assigned it.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Each registration is dropped in its own callback, so keys from nextRequest do not pile
        // up in the registry.
        launcher = activity.activityResultRegistry.register(
            "AllowPermissionUseCase#" + nextRequest.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // An empty result, as from a cancelled request, counts as denied, because all() over
            // no values is true.
            if (result.isNotEmpty() && result.values.all { it }) {
                block()
            }
        }
        launcher.launch(permissions.toTypedArray())
    }
}
