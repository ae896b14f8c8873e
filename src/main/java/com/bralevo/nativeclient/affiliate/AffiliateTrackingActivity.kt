/*
 * Forwards any launch extras to the splash screen with its video turned off, starts it and
 * finishes itself, so this activity only relays the launch.
 */
package com.bralevo.nativeclient.affiliate

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bralevo.unified.splashscreen.SplashScreenActivity
import com.total.casino.R

class AffiliateTrackingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_affiliate_tracking)
        val intentSplashscreen = Intent(this, SplashScreenActivity::class.java)
        val extras = intent.extras
        if (extras != null)
        intentSplashscreen.putExtras(extras)
        // Set after the extras are copied, so it overrides any incoming value under the same key.
        intentSplashscreen.putExtra("playSplashVideoExtra", false)
        startActivity(intentSplashscreen)
        finish()
    }
}
