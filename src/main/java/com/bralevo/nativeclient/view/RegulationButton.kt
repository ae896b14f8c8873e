/*
 * Wraps an inflated regulation button whose enabled and visible flags are mirrored onto its view,
 * while its background and click action come from a lobby style. No click listener exists until
 * applyStyle finds a matching content style. After that, a click opens the style's URL through the
 * lobby, but only for the open-URL action.
 */
package com.bralevo.nativeclient.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralevo.gameplatform.overlay.view.game.IRegulationButton
import com.bralevo.middle.Lobby
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.utils.StyleHelper
import com.total.casino.R

class RegulationButton(root: ViewGroup,
                       private val lobby: Lobby
) : IRegulationButton {
    companion object {
        /**
         * If the style has no entry for this key, applyStyle leaves the button unstyled and
         * without a click listener.
         */
        private const val KEY_RESPONSIBLE_GAMING_BUTTON = "button_action:responsible_gaming"
        private const val KEY_OPEN_RESPONSIBLE_GAMING = "OpenUrl"
    }

    override val view = LayoutInflater.from(root.context).inflate(R.layout.button_regulation, root, false)

    override var enabled = true
        set(value) {
            field = value
            view.isEnabled = value
        }
    override var visible = true
        set(value) {
            field = value
            // GONE rather than INVISIBLE, so a hidden button takes up no layout space.
            view.visibility = if (value) View.VISIBLE else View.GONE
        }


    fun applyStyle(style: Style?) {
        style?.let {
            it.getContentStyle(KEY_RESPONSIBLE_GAMING_BUTTON)?.let { contentStyle ->
                StyleHelper.setBgImage(
                    view,
                    contentStyle.buttonImage,
                    contentStyle.buttonImagePressed,
                    contentStyle.buttonImageDisabled
                )
                view.setOnClickListener {
                    if (view.isEnabled) {
                        val action = contentStyle.action
                        // A null actionData or url becomes an empty string, which the check below
                        // treats as nothing to open.
                        val url = contentStyle.actionData?.url ?: ""
                        when {
                            action == KEY_OPEN_RESPONSIBLE_GAMING &&
                                    !TextUtils.isEmpty(url) -> lobby.openUrl(view.context, ExternalPageParams(url, ""))
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }
}
