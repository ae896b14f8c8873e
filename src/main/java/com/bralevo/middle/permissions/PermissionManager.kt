/*
 * Defines the contract for finding which runtime permissions are denied, requesting them through
 * an Activity and reporting the outcome. PERMISSIONS_REQUEST_CODE tags those requests.
 */
package com.bralevo.middle.permissions

import android.app.Activity

interface PermissionManager {
    companion object {
        const val PERMISSIONS_REQUEST_CODE = 10
    }

    var activity: Activity?
    val isPermissionRequestActive: Boolean

    fun hasDeniedPermissions(): Boolean

    fun getDeniedPermissionGroupNameList(): Array<String>

    fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray)

    suspend fun requestDeniedPermissions(): Boolean

    fun reset()

    fun werePermissionsRequested(): Boolean
}
