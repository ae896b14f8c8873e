/*
 * Base activity that keeps the shared PermissionManager pointed at whichever activity is in the
 * foreground and routes permission results to it. The manager is read in onCreate after
 * super.onCreate has performed Dagger injection, so it is unavailable before then.
 */
package com.bralevo.unified.common

import android.os.Bundle
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.permissions.PermissionManager
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

abstract class PermissionCheckActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var middle: MiddleLayer

    private lateinit var permissionManager: PermissionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionManager = middle.permissionManager
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause so the manager holds no reference to an activity that is no longer in
        // front.
        permissionManager.activity = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only results that carry the manager's request code go to the manager. All others get the
        // default handling.
        if (requestCode == PermissionManager.PERMISSIONS_REQUEST_CODE) {
            permissionManager.onRequestPermissionsResult(permissions, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        // Assigned before super.onResume, so fragments resumed by that call already see this
        // activity.
        permissionManager.activity = this
        super.onResume()
    }
}
