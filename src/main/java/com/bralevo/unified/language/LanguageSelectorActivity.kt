/*
 * Hosts the language selector fragment and serves as its navigator. startSplashScreen is the only
 * navigator method with a body. It opens the splash screen with the video flag set to false,
 * passes on the configJson extra when the launching intent has one, and finishes this activity.
 * All other navigator callbacks are empty, so header navigation from this screen does nothing.
 */
package com.bralevo.unified.language

import android.content.Intent
import android.os.Bundle

import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.unified.R
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.splashscreen.SplashScreenActivity

import dagger.android.support.DaggerAppCompatActivity

class LanguageSelectorActivity : DaggerAppCompatActivity(), LanguageSelectorContract.Navigator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_selector)

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = LanguageSelectorFragment.newInstance()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentsContainer, fragment)
                    .commit()
        }
    }

    override fun startSplashScreen() {
        val intent = Intent(this, SplashScreenActivity::class.java).apply {
            putExtra("playSplashVideoExtra", false)

            // Inside apply the receiver is the new Intent, so getIntent() resolves to this
            // activity's launching intent.
            val extras = getIntent().extras
            if (null != extras) {
                if (extras.containsKey("configJson")) {
                    putExtra("configJson", extras.getString("configJson"))
                }
            }
        }

        startActivity(intent)
        // The activity finishes so that back from the splash screen does not return to the
        // selector.
        finish()
    }

    /**
     * This and the remaining navigator callbacks are empty on purpose of the contract, so calls to
     * them have no effect here.
     */
    override fun launchApp(checkMaintenancePage: Boolean) {
    }

    override fun showLogin(selectBottomNavigationItem: Boolean) {
    }

    override fun showAutoLogin(username: String?, password: String?, temptoken: String?, externalToken: String?, extras: Bundle?) {
    }

    override fun showStandardLogin(afterLoginAction: AfterLoginAction?, selectBottomNavigationItem: Boolean) {
    }

    override fun showRegistration(gameInfo: GameInfo?) {
    }

    override fun showSuccessfulRegistrationMessage() {
    }

    override fun enqueueClosingCurrentScreen() {
    }

    override fun closeCurrentScreen() {
    }

    override fun navigateToForceUpdateScreen() {
    }

    override fun goToMainScreen() {
    }

    override fun showDeposit() {
    }

    override fun showMenu() {
    }

    override fun showSearch() {
    }

    override fun showSearch(searchText: String?) {
    }
}
