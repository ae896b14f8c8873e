/*
 * Shows the about screen: app version, build date and a hidden list of component and game
 * versions. The presenter created in createPresenter calls showInfo, which fills the text views
 * looked up in onViewCreated, so onViewCreated must run first. The footer coordinator layout links
 * the scroll view to the app bar. Five taps on a clickable area toggle the version list.
 */
package com.bralevo.unified.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.bralevo.middle.lobby.model.AboutInfo
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.footer.FooterCoordinatorLayout
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.utils.StyleHelper

class AboutFragment : HeaderFragment<AboutContract.Presenter, AboutContract.Navigator>(), AboutContract.View {

    /**
     * Nullable views are set in onViewCreated and force-unwrapped in showInfo, so showInfo throws
     * if it is called before the view exists.
     */
    private var versionNumberView: TextView? = null
    private var dateView: TextView? = null
    private var componentsVersion: TextView? = null
    private var clickableAreaView: View? = null
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var footerCoordinatorLayout: FooterCoordinatorLayout

    override val configType: String = STYLE_CONFIG_TYPE

    /**
     * The nested scroll view is lateinit, so calling this before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    override fun getDependencyLayoutParams(): ViewGroup.LayoutParams? = nestedScrollView.layoutParams

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads this screen's style config; the label style taken from it is applied to all three
        // text views below.
        val style = middle!!.lobbyRepository.commonStyles.requireConfigStyle(STYLE_CONFIG_TYPE)

        headerView.setTitleWithMode(I18N.get("LOBBY_ABOUT_SCREEN_TITLE"))
        versionNumberView = findViewById(R.id.version_number)
        dateView = findViewById(R.id.date)
        componentsVersion= findViewById(R.id.componentsVersion)
        clickableAreaView = findViewById(R.id.clickable_area)

        val labelStyle = style.getContentStyle(LABEL_ABOUT_TEXT)

        StyleHelper.applyLabelStyle(versionNumberView!!, labelStyle)
        StyleHelper.applyLabelStyle(dateView!!, labelStyle)
        StyleHelper.applyLabelStyle(componentsVersion!!, labelStyle)

        appBarLayout = view.findViewById(R.id.main_appbar)
        nestedScrollView = view.findViewById(R.id.scroll_view)
        footerCoordinatorLayout = view.findViewById(R.id.footer_coordinator_layout)
        // The scroll view is registered as the dependent child and the app bar as the dependency
        // that it follows.
        footerCoordinatorLayout.setDependantChildView(nestedScrollView)
        footerCoordinatorLayout.setDependency(appBarLayout)
    }

    override fun showInfo(aboutInfo: AboutInfo, gamesVersions: Map<String, String>) {
        // For example, versionName "2.5" and buildNumber "104" give "<localized label>: 2.5.104".
        versionNumberView!!.text = String.format(
                "%s: %s.%s",
                I18N.get("ABOUT_SCREEN_VERSION_NUMBER"),
                aboutInfo.versionName,
                aboutInfo.buildNumber
        )
        dateView!!.text = String.format("%s: %s", I18N.get("ABOUT_SCREEN_DATE"), aboutInfo.date)

        // Map plus keeps the left map's order and appends new keys; a game key equal to a
        // component key replaces its value in place.
        val componentsVersions = aboutInfo.componentsVersions + gamesVersions
        val stringBuilder = StringBuilder()
        for ((key, value) in componentsVersions) {
            // Empty values are skipped. For example, {"core":"1.2", "x":""} plus {"web games
            // version":"3"} yields "core: 1.2\nweb games version: 3".
            if (value.isNotEmpty()) {
                stringBuilder.append(key).append(": ").append(value).append("\n")
            }
        }
        // drop the trailing line break
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
        }
        componentsVersion!!.text = stringBuilder.toString()
        // This runs on every showInfo call, so the list is hidden again each time the presenter
        // refreshes the screen.
        componentsVersion!!.visibility = View.GONE

        // five clicks toggle the components versions
        clickableAreaView?.run {
            // These counters live in this closure, so each showInfo call installs a fresh listener
            // that starts at zero clicks and hidden.
            var clicksCounter = 0
            var showInfo = false
            setOnClickListener {
                clicksCounter++
                if(clicksCounter == 5) {
                    showInfo = !showInfo
                    componentsVersion!!.visibility = if (showInfo) View.VISIBLE else View.GONE
                    // Resetting means every fifth click flips visibility: clicks 5, 10, 15 show,
                    // hide and show the list.
                    clicksCounter = 0
                }
            }
        }
    }

    override fun createPresenter(savedInstanceState: Bundle?): AboutContract.Presenter {
        // This retains the fragment instance across configuration changes; navigator and middle
        // must be non-null here, or the call throws.
        retainInstance = true
        return AboutPresenter(
                this,
                navigator!!,
                middle!!
        )
    }

    override fun getScreenName(): String? = "about"

    class Builder : HeaderFragment.Builder<AboutFragment>() {

        override fun createFragment(): AboutFragment {
            return AboutFragment()
        }
    }

    companion object {
        @LobbyCommonStyles.ConfigType
        private const val STYLE_CONFIG_TYPE = "screen_about:about"
        const val LABEL_ABOUT_TEXT = "label:about_text"

        /**
         * Returns new instance of the AboutFragment
         *
         * @return new instance of the AboutFragment
         */
        fun newInstance(): AboutFragment {
            // createFragment supplies the bare instance, while withBack and noSearch configure the
            // inherited builder before build.
            return Builder().withBack().noSearch().build()
        }
    }
}
