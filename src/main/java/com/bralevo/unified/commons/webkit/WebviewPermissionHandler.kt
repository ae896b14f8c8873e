/*
 * Answers WebView camera and microphone permission requests through the Android runtime permission
 * flow. handleWebviewPermissionRequest walks the request's resources and collects those whose
 * permissions are already held. When a resource still needs asking, it stores the request and its
 * ContextProvider and starts the system dialog. The host must then pass the result to
 * handlePermissionRequestResult, which clears the stored request and runs it through again. Only
 * one pending request is held at a time, shared by both request codes, and shared preferences
 * record launched requests so a lasting audio refusal leads to a settings dialog.
 */
package com.bralevo.unified.commons.webkit

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.PermissionRequest

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.Logger

/**
 * Used to handle media permissions requests from webviews
 */
class WebviewPermissionHandler(val commonDialogs: CommonDialogs) {

    /**
     * Matched in handlePermissionRequestResult to tell camera results from audio results.
     */
    private val REQUEST_CAMERA_PERMISSION = 1
    private val REQUEST_AUDIO_PERMISSION = 2
    private val PERM_CAMERA = arrayOf(Manifest.permission.CAMERA)
    private val PERM_AUDIO = arrayOf(Manifest.permission.RECORD_AUDIO)
    private val SHARED_PREFERENCES = "WebviewPermissionHandlerSharedPreferences"
    private val USER_ASKED_CAMERA_PERMISSIONS_BEFORE = "userAskedPermissionsBefore"
    private val USER_ASKED_AUDIO_PERMISSIONS_BEFORE = "userAskedAudioPermissionsBefore"

    /**
     * Set only when a system dialog is launched. It is cleared when a result for either code
     * arrives, before the request is handled again.
     */
    private var mPermissionRequest: PermissionRequest? = null
    private var mContextProvider: ContextProvider? = null
    /**
     * Once set, later camera requests that lack the permission are denied without asking again,
     * until a new permission result clears it.
     */
    var isCameraPermissionCancelled = false
        private set
    /**
     * Set from the last audio result and read only in handlePermissionRequestResult, to decide
     * whether the pending request is denied.
     */
    var isAudioPermissionCancelled = false
        private set

    private val audioPermission: Array<String>
        get() = PERM_AUDIO

    private val cameraPermission: Array<String>
        get() = PERM_CAMERA

    /**
     * Returns true for a null provider. Otherwise it is true only when a request was recorded as
     * launched and the system no longer wants a rationale. E.g. after one denial a rationale is
     * wanted, so this returns false and the dialog is asked again. Once the rationale flag goes
     * false after a recorded request, this returns true.
     */
    private fun isNeverAskAgainAudioPermission(contextProvider: ContextProvider?): Boolean {
        if (null == contextProvider) return true
        val sharedPreferences = contextProvider.getContext().getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE)
        var isAskPermissionsBefore = sharedPreferences.getBoolean(USER_ASKED_AUDIO_PERMISSIONS_BEFORE, false)

        if (isAskPermissionsBefore) {
            for (perm in audioPermission) {
                isAskPermissionsBefore = !shouldShowPermissionsRationale(contextProvider, perm)
                if (isAskPermissionsBefore) break
            }
        }
        return isAskPermissionsBefore
    }

    /**
     * Finds the activity for the rationale check from the provider object itself. Any other
     * provider logs and yields false, which, once a request was recorded, makes
     * isNeverAskAgainAudioPermission return true.
     */
    private fun shouldShowPermissionsRationale(contextProvider: ContextProvider, permission: String): Boolean {
        var isHasPermissions = false
        @Suppress("UNREACHABLE_CODE")
        if (contextProvider is Fragment) {
            return ActivityCompat.shouldShowRequestPermissionRationale(contextProvider.requireActivity(), permission)
        } else if (contextProvider is android.app.Fragment) {
            return ActivityCompat.shouldShowRequestPermissionRationale(contextProvider.activity, permission)
        } else if (contextProvider is Activity) {
            isHasPermissions = ActivityCompat.shouldShowRequestPermissionRationale(contextProvider, permission)
        } else Logger.d(WebviewPermissionHandler::class.java.name, "shouldShowPermissionsRationale ContextProvider is not Fragment or Activity")
        return isHasPermissions
    }

    private fun showEnableSettingsDialog(contextProvider: ContextProvider?, title: String, enableSettingTitle: String) {
        // Only an androidx Fragment, whose activity is null when detached, or a FragmentActivity
        // yields a host. For any other provider no dialog is shown, though the caller still
        // denies.
        val activity = if (contextProvider is Fragment) {
            contextProvider.activity
        } else if (contextProvider is FragmentActivity) {
            contextProvider
        } else null

        if (null != activity) {
            commonDialogs.showEnablePermissionsDialog(activity, "enable_permissions_tag", AlertDialogConstants.ALERT_ID_SHOW_SETTINGS, title, enableSettingTitle)
        }
    }

    fun handlePermissionRequestResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        // Returns false for other request codes, below Android M, or when no WebView request is
        // pending, so the caller can handle the result itself.
        if (requestCode == REQUEST_CAMERA_PERMISSION && AndroidUtils.isMarshmallowOrLater()) {
            var permissionGranted = true
            for (element in grantResults) {
                if (element != PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = false
                    break
                }
            }

            this.isCameraPermissionCancelled = !permissionGranted

            // Returns true only when a pending WebView request was taken up. Once the permission is
            // held, the request goes through its resources again, so the others it asks for are
            // granted or asked for too. Otherwise it falls through and returns false.
            mPermissionRequest?.let {
                mPermissionRequest = null
                // E.g. for a request with video and audio, a granted camera result re-runs it and
                // camera is now collected. The audio branch may then launch its own dialog and
                // store the request again, which is why the field is cleared first.
                if (!this.isCameraPermissionCancelled && hasCameraPermissions(mContextProvider!!.getContext())) handleWebviewPermissionRequest(it, mContextProvider!!)
                else if (!this.isCameraPermissionCancelled) it.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                else it.deny()
                return true
            }
        }
        // The audio result mirrors the camera path, deciding with isAudioPermissionCancelled and
        // granting audio capture only in the middle case.
        if (requestCode == REQUEST_AUDIO_PERMISSION && AndroidUtils.isMarshmallowOrLater()) {
            var permissionGranted = true
            for (element in grantResults) {
                if (element != PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = false
                    break
                }
            }
            this.isAudioPermissionCancelled = !permissionGranted
            mPermissionRequest?.let {
                mPermissionRequest = null
                if (!this.isAudioPermissionCancelled && hasAudioPermissions(mContextProvider!!.getContext())) handleWebviewPermissionRequest(it, mContextProvider!!)
                else if (!this.isAudioPermissionCancelled) it.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                else it.deny()
                return true
            }
        }
        return false
    }

    fun handleWebviewPermissionRequest(permissionRequest: PermissionRequest?, contextProvider: ContextProvider) {
        // Below Android M, or with a null request, nothing is called on the request, so it is
        // neither granted nor denied here.
        if (AndroidUtils.isMarshmallowOrLater() && null != permissionRequest) {
            val resources = permissionRequest.resources
            if (null != resources) {
                val granted = mutableListOf<String>()
                // The first resource that opens a system dialog returns early. The remaining
                // resources are not looked at, and the whole request waits for the result; once
                // the permission is held, they are all gone through again.
                for (r in resources) {
                    if (r == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                        // If the camera permission is missing and not yet cancelled, the system
                        // dialog starts. If it is held, it is added to the grant list. If it is
                        // missing after a cancel, the whole request is denied, including resources
                        // already collected.
                        if (!hasCameraPermissions(contextProvider.getContext()) && !isCameraPermissionCancelled) {
                            mPermissionRequest = permissionRequest
                            mContextProvider = contextProvider
                            requestCameraPermissions(contextProvider)
                            return
                        } else if (hasCameraPermissions(contextProvider.getContext())) {
                            granted.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
                        } else {
                            permissionRequest.deny()
                            return
                        }
                    }
                    if (r == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
                        if (!hasAudioPermissions(contextProvider.getContext())) {
                            // Audio does not look at isAudioPermissionCancelled. A missing
                            // permission is asked for again unless isNeverAskAgainAudioPermission
                            // reports a lasting refusal; in that case the settings dialog is
                            // offered and the request denied.
                            if (!isNeverAskAgainAudioPermission(contextProvider)) {
                                mPermissionRequest = permissionRequest
                                mContextProvider = contextProvider
                                requestAudioPermissions(contextProvider)
                                return
                            }
                            showEnableSettingsDialog(contextProvider, I18N.get("LOBBY_PERMISSION_AUDIO_DESCRIPTION"), I18N.get("LOBBY_PERMISSION_AUDIO_ENABLE_BUTTON"))
                            permissionRequest.deny()
                            return
                        }
                        granted.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
                    }
                }
                // Resources other than video and audio capture are skipped. A request with nothing
                // collected gets no answer here.
                if (granted.isNotEmpty()) permissionRequest.grant(granted.toTypedArray())
            }
        }
    }

    /**
     * Every permission in the array must be granted, checked against the given context.
     */
    fun hasAudioPermissions(context: Context): Boolean {
        @Suppress("LoopToCallChain")
        for (perm in audioPermission) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun hasCameraPermissions(context: Context): Boolean {
        @Suppress("LoopToCallChain")
        for (perm in cameraPermission) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Same test as the audio check, but it takes the Activity directly and reads the camera flag.
     * A null activity counts as never-ask-again.
     */
    fun isNeverAskAgainCameraPermission(activity: Activity?): Boolean {
        if (null == activity) return true
        val sharedPreferences = activity.applicationContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE)
        var isAskPermissionsBefore = sharedPreferences.getBoolean(USER_ASKED_CAMERA_PERMISSIONS_BEFORE, false)

        if (isAskPermissionsBefore) {
            for (perm in cameraPermission) {
                isAskPermissionsBefore = !ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)
                if (isAskPermissionsBefore) break
            }
        }
        return isAskPermissionsBefore
    }

    /**
     * Activity.requestPermissions exists only from API 23. handleWebviewPermissionRequest checks
     * isMarshmallowOrLater before calling here.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun requestAudioPermissions(contextProvider: ContextProvider) {
        // The asked-before flag is written as true only when one of the three provider types
        // launched the request. commit writes it synchronously, before the result arrives.
        var isSuccessfullyRequested = false
        @Suppress("UNREACHABLE_CODE")
        if (contextProvider is Fragment) {
            contextProvider.requestPermissions(audioPermission, REQUEST_AUDIO_PERMISSION)
            isSuccessfullyRequested = true
        } else if (contextProvider is android.app.Fragment) {
            contextProvider.requestPermissions(audioPermission, REQUEST_AUDIO_PERMISSION)
            isSuccessfullyRequested = true
        } else if (contextProvider is Activity) {
            contextProvider.requestPermissions(audioPermission, REQUEST_AUDIO_PERMISSION)
            isSuccessfullyRequested = true
        } else Logger.d(WebviewPermissionHandler::class.java.name, "ContextProvider is not Fragment or Activity")
        contextProvider.getContext().applicationContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(USER_ASKED_AUDIO_PERMISSIONS_BEFORE, isSuccessfullyRequested)
                .commit()

    }

    /**
     * Same flow as requestAudioPermissions, with the camera code and camera flag.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun requestCameraPermissions(contextProvider: ContextProvider) {
        var isSuccessfullyRequested = false
        @Suppress("UNREACHABLE_CODE")
        if (contextProvider is Fragment) {
            contextProvider.requestPermissions(cameraPermission, REQUEST_CAMERA_PERMISSION)
            isSuccessfullyRequested = true
        } else if (contextProvider is android.app.Fragment) {
            contextProvider.requestPermissions(cameraPermission, REQUEST_CAMERA_PERMISSION)
            isSuccessfullyRequested = true
        } else if (contextProvider is Activity) {
            contextProvider.requestPermissions(cameraPermission, REQUEST_CAMERA_PERMISSION)
            isSuccessfullyRequested = true
        } else Logger.d(WebviewPermissionHandler::class.java.name, "ContextProvider is not Fragment or Activity")
        contextProvider.getContext().applicationContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(USER_ASKED_CAMERA_PERMISSIONS_BEFORE, isSuccessfullyRequested)
                .commit()
    }

    /**
     * The type checks in this class test the provider object itself. Dialogs and rationale checks
     * therefore need the provider to be the Fragment or Activity.
     */
    interface ContextProvider {
        fun getContext(): Context
    }
}
