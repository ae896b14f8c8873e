/*
 * Shows a localized message for a configuration error code passed in the starting intent. When the
 * code means the app version is unsupported, it opens the update screen as a forced update
 * instead. Any failure to read or parse the code closes the activity.
 */
package com.bralevo.unified.splashscreen

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bralevo.middle.model.config.DynamicErrorManager
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.update.UpdateActivity

class DynamicErrorHandlingActivity : AppCompatActivity() {
    companion object {
        private const val UPDATE_REQUEST_CODE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_error)
        val info = findViewById<TextView>(R.id.fragment_jsonerror_tv_info)
        try {
            // A missing ERROR_CODE extra throws here, and a name matching no enum constant throws
            // in valueOf; both land in the catch below, which finishes the screen.
            val errorCode: String = intent.getStringExtra("ERROR_CODE")!!
            val dynamicErrorType = DynamicErrorManager.Bet365ErrorCodes.valueOf(errorCode)
            val url = intent.getStringExtra("UPDATE_URL")
            when (dynamicErrorType) {
                DynamicErrorManager.Bet365ErrorCodes.JSON_SYSTEM_ERROR -> info.text = I18N.get("LOBBY_JSON_SYSTEM_ERROR")
                DynamicErrorManager.Bet365ErrorCodes.JSON_VALIDATION_ERROR -> info.text = I18N.get("LOBBY_JSON_VALIDATION_ERROR")
                DynamicErrorManager.Bet365ErrorCodes.JSON_COUNTRY_REQUEST_ERROR -> info.text = I18N.get("LOBBY_UNFORTUNATELY_CLIENT_IS_NOT_AVAILABLE")
                DynamicErrorManager.Bet365ErrorCodes.JSON_UNSUPPORTED_VERSION_ERROR -> {
                    val intent = Intent(this, UpdateActivity::class.java)
                    // The update screen is told whether this is a Google Play build and is given
                    // the URL from this intent's UPDATE_URL extra, which may be null.
                    val isGooglePlayUpdate = resources.getBoolean(R.bool.is_google_play_build)
                    intent.putExtra("is_force", true)
                    intent.putExtra("is_google_play", isGooglePlayUpdate)
                    intent.putExtra("update_google_play_url_from_json", url)
                    startActivityForResult(intent, UPDATE_REQUEST_CODE)
                }
                else -> info.text = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            this.finish()
        }
    }
}
