/*
 * Shows the screen that ends a game tour. It reads the tour from the launching intent and styles a
 * background image and an OK button from the lobby's common config. It passes OK clicks to a
 * GameTourFinishPresenter, which calls close to finish and return to the main screen.
 */
package com.bralevo.unified.gametour

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper

class GameTourFinishActivity : AppCompatActivity(), GameTourFinishContract.View {
    companion object {
        /**
         * Intent extra key the tour model must be stored under.
         */
        val GAME_TOUR_KEY = "gameTour"
    }

    private var middleLayer: MiddleLayer? = null
    private lateinit var background: ImageView
    private var presenter: GameTourFinishContract.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_game_tour_finish)

        middleLayer = (application as LobbyApplication).middleLayer

        background = findViewById(R.id.background)

        // The !! throws if the intent has no tour under GAME_TOUR_KEY, so this screen cannot start
        // without one.
        val gameTour = intent.getParcelableExtra<GameTourModel>(GAME_TOUR_KEY)!!
        presenter = GameTourFinishPresenter(this, gameTour)

        // The result stays RESULT_CANCELED, since no code shown here sets another.
        setResult(Activity.RESULT_CANCELED);

        val okBtn: Button = findViewById(R.id.ok_btn)
        okBtn.setOnClickListener {
            presenter!!.okButtonClicked()
        }

        val styles = middleLayer!!.lobbyRepository.commonStyles
        val baseStyle = styles.requireConfigStyle("screen_game_tour_finish:game_tour_finish_screen")
        // The !! on backImageStyle below means a missing view:background entry throws.
        val backImageStyle = baseStyle.getContentStyle("view:background")

        // Picks the landscape or portrait background for the current orientation, resolves it to a
        // URL and loads it through GlideImageProvider.
        if (AndroidUtils.isLandscape(this)) {
            val backImageUrl = StyleHelper.resolveImageUrl(this, backImageStyle!!.backgroundImageLandscape)
            GlideImageProvider().setImageURI(background, Uri.parse(backImageUrl))
        } else {
            val backImageUrl = StyleHelper.resolveImageUrl(this, backImageStyle!!.backgroundImagePortrait)
            GlideImageProvider().setImageURI(background, Uri.parse(backImageUrl))
        }

        StyleHelper.applyButtonStyle(okBtn, baseStyle.getContentStyle("button:ok_button"))
        okBtn.text = I18N.get("LOBBY_BUTTON_OK")
    }

    override fun close() {
        // Finishes this activity, then asks the lobby to show the main screen from it.
        supportFinishAfterTransition();
        middleLayer!!.lobby.showMainScreen(this)
    }

    /**
     * Does nothing, although the presenter's onResume calls it with the stored tour.
     */
    override fun showGameTour(gameTourModel: GameTourModel?) {

    }
}
