/*
 * Shows a top panel with two values, net loss and cool-down time, that a view model keeps current.
 * show() adds the fragment to a container. onCreate reads the panel style from the
 * LobbyApplication and gets the view model through NLCDViewModelFactory. onCreateView inflates an
 * empty holder. init then fills that holder, styles each part and binds the LiveData to its text
 * views. init needs both style and topPanelViewModel, so it only works after onCreate has run.
 */
package com.bralevo.gameplatform.overlay.view.game.regulations.czech

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.bralevo.gameplatform.component.GameContextProvider
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.utils.StyleHelper
import com.total.casino.R

class NetLossCoolDownPanelFragment : Fragment() {

    /**
     * Stays null until onCreate. Every lookup below is null-safe, so a missing style or segment
     * hands null to StyleHelper.
     */
    private var style: Style? = null

    companion object {

        /**
         * commit() schedules the transaction, so the fragment appears later, not on return. No
         * back-stack entry is added.
         */
        fun show(@IdRes containerId: Int, fragmentManager: FragmentManager) {
            val fragment = NetLossCoolDownPanelFragment()
            fragmentManager.beginTransaction()
                .add(containerId, fragment)
                .commit()
        }

    }

    /**
     * Assigned in onCreate. init reads it, which onViewCreated can do because it always runs after
     * onCreate.
     */
    lateinit var topPanelViewModel: NetLossCoolDownViewModel

    private fun init(root: ViewGroup) {
        // Clears any panel from an earlier init, so rebuilding does not stack a second copy.
        root.removeAllViews()
        // With attachToRoot true, inflate returns root itself, so containerView is the holder. If
        // activity is null, nothing is inflated or bound.
        activity?.layoutInflater
            ?.inflate(R.layout.czech_regulation_top_panel, root, true)
            ?.also { containerView ->
                StyleHelper.applyViewStyle(containerView.findViewById(R.id.czech_panel_container), style)
                // Style keys are nested: first the panel segment, then the element within it.
                StyleHelper.applyLabelStyle(
                    containerView.findViewById(R.id.warning_message),
                    style?.content?.get("panel_segment:segment_text")?.content?.get("label:key")
                )

                StyleHelper.applyLabelStyle(
                    containerView.findViewById(R.id.lifetime_netloss),
                    style?.content?.get("panel_segment:segment_netloss")?.content?.get("label:key")
                )
                StyleHelper.applyImageStyle(
                    containerView.findViewById<ImageView>(R.id.net_loss_icon),
                    style?.content?.get("panel_segment:segment_netloss")?.content?.get("imageview:icon")
                )

                StyleHelper.applyLabelStyle(
                    containerView.findViewById(R.id.cool_down_time),
                    style?.content?.get("panel_segment:segment_cooldown")?.content?.get("label:key")
                )
                StyleHelper.applyImageStyle(
                    containerView.findViewById<ImageView>(R.id.cool_down_timer_icon),
                    style?.content?.get("panel_segment:segment_cooldown")?.content?.get("imageview:icon")
                )

                // Each update looks the view up again by id inside containerView, so after a
                // rebuild the text lands in the freshly inflated views.
                topPanelViewModel.coolDownTimerLiveData.observe(this) {
                    containerView.findViewById<TextView>(R.id.cool_down_time).text = it
                }
                topPanelViewModel.netLoss.observe(this) {
                    containerView.findViewById<TextView>(R.id.lifetime_netloss).text = it
                }
            }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the panel in place so the layout is reinflated with the new configuration's
        // resources. Nothing happens if there is no view or no R.id.container in it.
        view?.findViewById<FrameLayout>(R.id.container)?.also(::init)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity's application must be a LobbyApplication and the activity must
        // implement GameContextProvider. If activity is null, the cast throws.
        val app = activity?.application as LobbyApplication
        style = app.middleLayer.lobbyRepository.gameUiConfig.netLossCoolDownPanel
        // The view model is scoped to this fragment. The factory only runs when no instance exists
        // yet, so a retained instance keeps its first dependencies.
        topPanelViewModel = ViewModelProviders.of(
            this,
            NLCDViewModelFactory(app.middleLayer, activity as GameContextProvider)
        )
            .get(NetLossCoolDownViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.top_panel_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view as ViewGroup)
    }
}
