/*
 * Runs the app-update screen as both the view and the navigator of an UpdatePresenter built from
 * intent extras. Clicks, back presses, pause and resume go to the presenter, which calls back to
 * show the forced or optional prompt, download progress or an error, or to leave the screen. The
 * activity result stays canceled unless the presenter calls navigateBack.
 */
package com.bralevo.unified.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.bralevo.app.ApplicationProvider
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.ext.addOnBackPressedCallback
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.ProgressView

class UpdateActivity : AppCompatActivity(), UpdateContract.View, UpdateContract.Navigator, OnClickListener {
    private lateinit var updateProgressView: ProgressView
    private lateinit var logo: ImageView
    private lateinit var updateTextView: TextView
    private lateinit var downloadButton: Button
    private lateinit var continueButton: Button
    private lateinit var updateLayout: View
    private lateinit var presenter: UpdateContract.Presenter
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the middle layer isn't ready, the activity closes its task's activities, asks the
        // provider to restart the app and returns before any view or the presenter is set up.
        val applicationProvider = (application as ApplicationProvider)
        if (!applicationProvider.isMiddleInitialized()) {
            finishAffinity()
            applicationProvider.restartApp(this)
            return
        }
        // Set before anything else so that a screen closed any other way reports canceled to its
        // caller.
        setResult(Activity.RESULT_CANCELED)
        setContentView(R.layout.activity_update)
        updateLayout = findViewById(R.id.update_layout)
        logo = findViewById(R.id.logo_imageview)
        updateTextView = findViewById(R.id.update_textview)
        downloadButton = findViewById(R.id.download_button)
        continueButton = findViewById(R.id.continue_button)
        updateProgressView = findViewById(R.id.update_progressview)
        // Missing extras fall back to false, and the Google Play URL to null, which is passed to
        // the presenter as is.
        val isForce = intent.getBooleanExtra(EXTRA_KEY_IS_FORCE, false)
        val isGooglePlay = intent.getBooleanExtra(EXTRA_KEY_IS_GOOGLE_PLAY, false)
        val googlePlayUrl = intent.getStringExtra(EXTRA_KEY_GOOGLE_URL_FROM_JSON)
        val middleLayer = (application as LobbyApplication).middleLayer
        // This activity is passed twice, as view and as navigator, along with its lifecycleScope,
        // which is cancelled when the activity is destroyed.
        presenter = UpdatePresenter(middleLayer, this, this, googlePlayUrl, isForce, isGooglePlay, lifecycleScope)
        downloadButton.setOnClickListener(this)
        continueButton.setOnClickListener(this)
        // Styling is applied only when the config has this screen's style; otherwise the layout's
        // own look stays.
        middleLayer.repository.commonStyles.getConfigStyle(STYLE_CONFIG_TYPE)?.let { updateStyle ->
            val styleHelper = StyleHelper
            styleHelper.applyImageStyle(logo, updateStyle.getContentStyle("imageview:update_logo"))
            styleHelper.applyLabelStyle(updateTextView, updateStyle.getContentStyle("textview:update_text"))
            styleHelper.applyButtonStyle(downloadButton, updateStyle.getContentStyle("button:download_button"), alwaysUppercase = true)
            // The continue button takes its look from the cancel_button style key.
            styleHelper.applyButtonStyle(continueButton, updateStyle.getContentStyle("button:cancel_button"), alwaysUppercase = true)
            styleHelper.applyViewStyle(findViewById(R.id.content), updateStyle)
            updateProgressView.applyStyle(updateStyle.getContentStyle("progress:progress_"))
        }
        // Back presses go to the presenter instead of simply finishing, so it can decide whether
        // leaving is allowed.
        this.addOnBackPressedCallback {
            presenter.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Clicks from any other view id are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.download_button -> presenter.onDownloadClicked()
            R.id.continue_button -> presenter.onContinueClicked()
        }
    }

    /**
     * The bar stays indeterminate until the first setUpdateDownloadProgress call, and the prompt
     * is hidden while downloading.
     */
    override fun showUpdateDownloadProgress() {
        updateProgressView.isIndeterminate = true
        updateLayout.visibility = View.GONE
        updateProgressView.visibility = View.VISIBLE
    }

    /**
     * Switches the bar to determinate mode and shows the given value without clamping it.
     */
    override fun setUpdateDownloadProgress(progress: Int) {
        updateProgressView.isIndeterminate = false
        updateProgressView.progress = progress
    }

    /**
     * Hides the continue button, so download is the only choice offered.
     */
    override fun showForceUpdate() {
        updateTextView.text = I18N.get("LOBBY_UPDATE_FORCE_UPDATE_LABEL")
        downloadButton.text = I18N.get("LOBBY_UPDATE_FORCE_UPDATE_DOWNLOAD")
        updateLayout.visibility = View.VISIBLE
        continueButton.visibility = View.GONE
        updateProgressView.visibility = View.GONE
    }

    override fun showOptionalUpdate() {
        updateTextView.text = I18N.get("LOBBY_UPDATE_OPTIONAL_UPDATE_LABEL")
        downloadButton.text = I18N.get("LOBBY_UPDATE_OPTIONAL_UPDATE_DOWNLOAD")
        continueButton.text = I18N.get("LOBBY_UPDATE_OPTIONAL_UPDATE_CONTINUE")
        updateLayout.visibility = View.VISIBLE
        continueButton.visibility = View.VISIBLE
        updateProgressView.visibility = View.GONE
    }

    /**
     * Brings the prompt back and hides the progress bar before the alert, so the user can try the
     * download again.
     */
    override fun showError() {
        updateLayout.visibility = View.VISIBLE
        updateProgressView.visibility = View.GONE
        Alert.builder()
            .message(I18N.get("LOBBY_UPDATE_UPDATE_FAILED"))
            .positiveButton(I18N.get("LOBBY_UPDATE_OK"))
            .show(supportFragmentManager, null)
    }

    /**
     * Opens the store page for this app's own package, then closes with a canceled result.
     */
    override fun navigateToGooglePlayAppPage() {
        val goToMarket = Intent(Intent.ACTION_VIEW)
        goToMarket.data = Uri.parse("market://details?id=$packageName")
        startActivity(goToMarket)
        setResult(Activity.RESULT_CANCELED)
        supportFinishAfterTransition()
    }

    /**
     * Unlike the app-page route, this keeps the update screen open.
     */
    override fun navigateToGooglePlayExternalPage(url: String) {
        AndroidUtils.openInGooglePlay(this, url)
    }

    /**
     * This is the only place that sets RESULT_OK, telling the caller it may go on.
     */
    override fun navigateBack() {
        setResult(Activity.RESULT_OK)
        supportFinishAfterTransition()
    }

    companion object {
        /**
         * Intent extra keys that callers must use to configure this screen.
         */
        const val EXTRA_KEY_IS_FORCE: String = "is_force"
        const val EXTRA_KEY_GOOGLE_URL_FROM_JSON: String = "update_google_play_url_from_json"
        const val EXTRA_KEY_IS_GOOGLE_PLAY: String = "is_google_play"
        @LobbyCommonStyles.ConfigType
        private val STYLE_CONFIG_TYPE = "screen_update:update_screen"
    }
}
