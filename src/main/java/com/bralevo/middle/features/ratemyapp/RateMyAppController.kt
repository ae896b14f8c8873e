/*
 * Decides when to offer the rate-app dialog and handles the answer.
 * showRateDialogIfMeetsConditions shows the dialog through CommonDialogs only when three
 * conditions hold: the licensee settings enable rating, three days have passed since the last
 * install or update, and the user has not answered for the current version. The click comes back
 * through onAlertButtonClicked. It may open the store, then saves the version in the default
 * shared preferences, which hides the prompt until the version changes.
 */
package com.bralevo.middle.features.ratemyapp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.bralevo.middle.data.Repository
import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.dialogs.CommonDialogs

class RateMyAppController(
    val commonDialogs: CommonDialogs,
    private val applicationContext: Context,
    private val repository: Repository
) :
    AlertButtonListener {
    companion object {
        private const val DAYS_UNTIL_PROMPT = 3
        /**
         * This is 3 days in milliseconds: 86,400,000 × 3 = 259,200,000, which still fits in an
         * Int.
         */
        const val MILLIS_UNTIL_PROMPT = 1000 * 60 * 60 * 24 * DAYS_UNTIL_PROMPT
        const val SHOWN_FOR_VERSION = "SUSPENDED_UNTIL_NEXT_UPDATE"
    }

    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(applicationContext)
    private val packageInfo = applicationContext.packageManager.getPackageInfo(
        applicationContext.packageName, 0
    )
    /**
     * Joins versionCode and versionName, so code 42 with name "1.3" gives "421.3". A change to
     * either value makes the prompt eligible again.
     */
    private val currentVersion: String = "" + packageInfo.versionCode + packageInfo.versionName

    private fun areConditionsMet(): Boolean {
        // lastUpdateTime equals the install time until the first update, so the three-day wait
        // restarts after each update.
        val installDate = packageInfo.lastUpdateTime
        val dontShowPreference =
            sharedPreferences.getString(SHOWN_FOR_VERSION, "") == currentVersion
        val currentDate = System.currentTimeMillis()
        return repository.licenseeSettings.rateUs.isEnabled
                && !dontShowPreference
                && (currentDate - installDate >= MILLIS_UNTIL_PROMPT)
    }

    private fun openPlayStore() {
        try {
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=${applicationContext.packageName}"
                )
            ).apply {
                `package` = "com.android.vending"
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextCompat.startActivity(applicationContext, this, null)
            }
        } catch (e: ActivityNotFoundException) {
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=${applicationContext.packageName}"
                )
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextCompat.startActivity(applicationContext, this, null)
            }
        }
    }

    override fun onAlertButtonClicked(requestId: Int, buttonType: Int, extras: Bundle?) {
        if (requestId == 57) {
            if (buttonType == 107) {
                openPlayStore()
            }
            // The version is saved for every button on request 57, not only 107, so any answer
            // hides the prompt for this version.
            sharedPreferences.edit().putString(SHOWN_FOR_VERSION, currentVersion).apply()
        }
    }

    fun showRateDialogIfMeetsConditions(fragmentManager: FragmentManager): Unit {
        if (areConditionsMet()) {
            commonDialogs.showRateMyAppDialog(fragmentManager)
        }
    }
}
