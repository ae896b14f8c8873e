/*
 * Holds message fields, deriving a fingerprint policy from allowedMethods and a stay-on-page flag
 * from stayOnPage.
 */
package com.bralevo.unified.commons.webkit

import com.bralevo.unified.commons.fingerprint.FingerprintPolicy

class HtcmdMessage {
    var customerID: String? = null
        private set
    var username = ""
    var password = ""
    private var allowedMethods: String? = null
    private var stayOnPage = 0
    var classId = 0

    /**
     * A null allowedMethods gives EMPTY. A value such as "Touch,Fingerprint" gives ALLOWED. Any
     * other value, including "" or " Fingerprint", gives FORBIDDEN.
     */
    val fingerprintPolicy : FingerprintPolicy
        get() {
            allowedMethods?.split(",")?.forEach {
                if (it == FINGERPRINT_METHOD) {
                    return FingerprintPolicy.ALLOWED
                }
            } ?: return FingerprintPolicy.EMPTY
            return FingerprintPolicy.FORBIDDEN
        }

    val isStayOnPage: Boolean
        get() = stayOnPage == STAY_ON_PAGE

    companion object {
        const val FINGERPRINT_METHOD = "Fingerprint"
        const val FINISH_LOADING_COMMAND = 3
        const val LOGIN_COMMAND = 6
        const val CLOSE_PAGE_COMMAND = 666
        const val STAY_ON_PAGE = 1
    }
}
