/*
 * Tracks which of a fixed set of location and storage or media permissions are denied, counting
 * only those the manifest declares, and requests them through an Activity. checkPermissions fills
 * deniedPermissionList once and caches it until reset. The request path and the result path then
 * edit that same list. requestDeniedPermissions issues the system request and suspends on
 * publishSubject until onRequestPermissionsResult emits whether nothing stays denied. The activity
 * must be set before a request, and the Activity's permission result must be forwarded here for
 * the suspended call to resume.
 */
package com.bralevo.middle.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bralevo.middle.R
import com.bralevo.rx.RxBridge.toRx2
import com.bralevo.unified.utils.Logger
import java.util.LinkedList
import kotlinx.coroutines.rx2.await
import rx.Single
import rx.subjects.PublishSubject

class PermissionManagerImpl(
    private val context: Context
) : PermissionManager {
    override var activity: Activity? = null
    override var isPermissionRequestActive: Boolean
    private var wereChecked: Boolean
    private var wereRequested: Boolean
    private val deniedPermissionList: MutableList<String>
    private val publishSubject: PublishSubject<Boolean>

    init {
        wereChecked = false
        wereRequested = false
        deniedPermissionList = LinkedList()
        publishSubject = PublishSubject.create<Boolean>()
        isPermissionRequestActive = false
    }

    /**
     * Completes with the first value published after subscription. PublishSubject keeps no past
     * value, so a result emitted before subscribing is not seen.
     */
    private fun createRequestDeniedPermissionsSingle(): Single<Boolean> {
        return publishSubject.take(1).toSingle()
    }

    private fun checkPermissions() {
        // Runs once per reset, so later calls reuse the cached list even if the user changes
        // permissions in system settings in the meantime.
        if (!wereChecked) {
            deniedPermissionList.clear()
            val permissionList = getManifestPermissions()
            for (permission in PERMISSIONS) {
                // Only permissions that are both in PERMISSIONS and declared in the manifest are
                // checked, so undeclared ones never count as denied.
                if (permissionList.contains(permission)) {
                    val status = ContextCompat.checkSelfPermission(
                        context,
                        permission
                    )
                    if (status == PackageManager.PERMISSION_DENIED) {
                        deniedPermissionList.add(permission)
                    }
                }
            }
            wereChecked = true
        }
    }

    private fun getManifestPermissions(): List<String> {
        val permissionList: MutableList<String> = ArrayList()

        try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_PERMISSIONS
            )
            if (packageInfo.requestedPermissions != null) {
                permissionList.addAll(listOf(*packageInfo.requestedPermissions!!))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, the list stays empty and no permission is treated as
            // denied.
            Logger.e(e)
        }
        return permissionList
    }

    override fun getDeniedPermissionGroupNameList(): Array<String> {
        checkPermissions()
        // LinkedHashSet removes duplicates and keeps first-seen order. For example, denied coarse
        // and fine location give a single location label.
        val permissionNameList: MutableSet<String> = LinkedHashSet()
        for (permission in deniedPermissionList) {
            var permissionNameId: String? = null
            when (permission) {
                Manifest.permission.ACCESS_FINE_LOCATION -> permissionNameId =
                    context.getString(R.string.splash_screen_enable_services_location)

                Manifest.permission.READ_EXTERNAL_STORAGE -> permissionNameId =
                    context.getString(R.string.splash_screen_enable_services_storage)

                Manifest.permission.ACCESS_COARSE_LOCATION -> permissionNameId =
                    context.getString(R.string.splash_screen_enable_services_location)

                Manifest.permission.READ_MEDIA_IMAGES -> permissionNameId =
                    context.getString(R.string.splash_screen_enable_services_storage)

                Manifest.permission.WRITE_EXTERNAL_STORAGE -> permissionNameId =
                    context.getString(R.string.splash_screen_enable_services_storage)

                else -> {}
            }
            if (permissionNameId != null) {
                permissionNameList.add(permissionNameId)
            }
        }

        return permissionNameList.toTypedArray()
    }

    override fun hasDeniedPermissions(): Boolean {
        // Before API 23, permissions are granted at install, so nothing is reported denied and no
        // check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        checkPermissions()
        return deniedPermissionList.isNotEmpty()

    }

    override fun onRequestPermissionsResult(
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Each granted entry is removed from the cached list. For example, list [COARSE, FINE]
        // with results [GRANTED, DENIED] leaves [FINE] and emits false.
        if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            grantResults.indices.forEach {
                if (grantResults[it] == PackageManager.PERMISSION_GRANTED) {
                    deniedPermissionList.remove(permissions[it])
                }
            }
        }
        isPermissionRequestActive = false
        // Emits true only when nothing remains denied, which resumes each coroutine currently
        // waiting in requestDeniedPermissions.
        publishSubject.onNext(deniedPermissionList.isEmpty())
    }

    override suspend fun requestDeniedPermissions(): Boolean {
        checkNotNull(activity) {
            "Activity instance is required for requesting permissions, " +
                    "but it was not set"
        }

        if (!isPermissionRequestActive) {
            // defer delays the check and the system request until await subscribes. The returned
            // Single subscribes to the subject right after the request is issued.
            val requestPermissionsSignal: Single<Boolean> = Single.defer {
                checkPermissions()
                ActivityCompat.requestPermissions(
                    activity!!,
                    deniedPermissionList.toTypedArray(),
                    PermissionManager.PERMISSIONS_REQUEST_CODE
                )
                wereRequested = true
                isPermissionRequestActive = true

                return@defer createRequestDeniedPermissionsSingle()
            }
            return requestPermissionsSignal.toRx2().await()
        } else {
            // A request is already pending, so this caller waits for the same result instead of
            // issuing another request.
            return createRequestDeniedPermissionsSingle().toRx2().await()
        }
    }

    /**
     * Clears the cache so the next check queries the system again. It emits nothing on
     * publishSubject.
     */
    override fun reset() {
        deniedPermissionList.clear()
        wereChecked = false
        wereRequested = false
        isPermissionRequestActive = false
        Logger.d("PermissionManagerImpl reset")
    }

    override fun werePermissionsRequested() = wereRequested

    companion object {
        /**
         * Chosen once when the class loads. From API 33, image access uses READ_MEDIA_IMAGES
         * instead of the external storage permissions.
         */
        private val PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }
}
