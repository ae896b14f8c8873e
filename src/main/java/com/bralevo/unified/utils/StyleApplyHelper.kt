/*
 * Applies server-provided Style content to fixed child views of lobby and game-menu widgets. Each
 * child is found by id and given the matching content style ("label:value", "label:key" or
 * "imageview:icon") through StyleHelper. Several methods hide a key label that ends up empty. The
 * game history and search rows attach click handlers that act only when the view's context is a
 * MultipleGamesActivity, and the regulations view opens a URL. Every method except
 * applyGameSessionTimer does nothing for a null style.
 */
package com.bralevo.unified.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.multiple.MultipleGamesActivity
import com.bralevo.unified.multiple.MultipleGamesPlatform

object StyleApplyHelper {

    fun applyDateConfig(style: Style?, view: View) {
        style?.run {
            view.findViewById<TextView>(R.id.date_textview).run {
                StyleHelper.applyLabelStyle(this, getContentStyle("label:value"))
            }
            view.findViewById<TextView>(R.id.date_key_textview).run {
                StyleHelper.applyLabelStyle(this, getContentStyle("label:key"))
                // This check runs after applyLabelStyle, so it sees the text as the styling call
                // left it. A key label with no text is removed from layout rather than leaving a
                // gap.
                if (text.isEmpty())
                    view.findViewById<TextView>(R.id.date_key_textview).visibility = View.GONE
            }
            view.findViewById<ImageView>(R.id.date_icon).run {
                StyleHelper.applyImageStyle(this, getContentStyle("imageview:icon"))
            }
        }
    }

    fun applyGameHistory(style: Style?, view: View) {
        style?.run {
            view.findViewById<TextView>(R.id.game_history_label).run {
                StyleHelper.applyLabelStyle(this, getContentStyle("label:value"))
            }
            view.findViewById<ImageView>(R.id.game_history_icon).run {
                StyleHelper.applyImageStyle(this, getContentStyle("imageview:icon"))
                (view.findViewById<TextView>(R.id.game_history_label).parent as View).setOnClickListener {
                    if (view.context is MultipleGamesActivity) {
                        val activity = view.context as MultipleGamesActivity

                        // Ignore clicks while the game is busy or in autoplay
                        with(activity.gameContextProvider.gameContext.gameBusyManager.busyFlow.value) {
                            if (isAutoplay || isBusy) {
                                return@setOnClickListener
                            }
                        }
                    }

                    (view.context as? MultipleGamesActivity)?.let {
                        // History opens for whichever game is current when the click happens, not
                        // when the listener was set.
                        MultipleGamesPlatform.lobby.openGameHistory(view.context, it.gameContextProvider.gameContext.currentGameCode)
                    }
                }
            }
        }
    }

    fun applyGameSearch(style: Style?, view: View) {
        style?.run {
            view.findViewById<TextView>(R.id.game_search_label).run {
                StyleHelper.applyLabelStyle(this, getContentStyle("label:value"))
            }
            view.findViewById<ImageView>(R.id.game_search_icon).run {
                StyleHelper.applyImageStyle(this, getContentStyle("imageview:icon"))
                (view.findViewById<TextView>(R.id.game_search_label).parent as View).setOnClickListener {
                    (view.context as? MultipleGamesActivity)?.showHelpSearch()
                }
            }
        }
    }

    fun applyGameSessionTimer(style: Style?, view: View) {
        // There is no null guard here, so the views are styled even when style is null. In that
        // case null content styles are passed to StyleHelper.
        view.findViewById<ImageView>(R.id.game_session_timer_icon).run {
            StyleHelper.applyImageStyle(this, style?.getContentStyle("imageview:icon"))
        }
        view.findViewById<TextView>(R.id.game_session_timer_key_textview).run {
            StyleHelper.applyLabelStyle(this, style?.getContentStyle("label:key"))
            if (text.isEmpty())
                view.findViewById<TextView>(R.id.game_session_timer_key_textview).visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.game_session_timer_textview).run {
            StyleHelper.applyLabelStyle(this, style?.getContentStyle("label:value"))
        }
    }

    fun applyNameUserLabelConfig(style: Style?, view: View) {
        style?.run {
            view.findViewById<TextView>(R.id.userNameGameMenu).run {
                StyleHelper.applyLabelStyle(this, getContentStyle("label:value"))
            }
        }
    }

    fun applyNetPosition(style: Style?, view: View) {
        style?.run {
            view.findViewById<TextView>(R.id.net_position_label).run {
                StyleHelper.applyLabelStyle(this, getContentStyle("label:key"))
            }
            view.findViewById<TextView>(R.id.net_position_text).run {
                StyleHelper.applyLabelStyle(this, getContentStyle("label:value"))
            }
        }
    }

    fun applyRegulationsConfig(style: Style?, view: View) {
        if (style == null) return
        val contentStyle = style.getContentStyle("imageview:icon")
        // The whole view is the click target, while the style only affects the icon.
        StyleHelper.applyImageStyle(view.findViewById(R.id.regulation_icon), contentStyle)

        view.setOnClickListener {
            style.action.run {
                // The action is matched by the enum constant's name. Any other value, including
                // null, makes the click a no-op.
                if (Action.OpenUrl.name == this) {
                    // When the style has no url, the DK_REGULATION_DGA id is used. URLs are
                    // resolved through the application's middle layer.
                    Utils.openUrlWithMode(view.context, (view.context.applicationContext as LobbyApplication).middleLayer.getUrls, style.url ?: UrlType.DK_REGULATION_DGA.id())
                }
            }
        }
    }

    fun applyRegulationsLabelConfig(style: Style?, view: View) {
        style?.run {
            // Here style and the run receiver are the same object, so style.getContentStyle is the
            // same lookup the other methods make implicitly.
            view.findViewById<TextView>(R.id.regulations_label).let { label ->
                StyleHelper.applyLabelStyle(label, style.getContentStyle("label:value"))
            }
        }
    }

    fun applyTimeConfig(style: Style?, view: View) {
        style?.run {
            view.findViewById<TextView>(R.id.time_textview).run {
                StyleHelper.applyLabelStyle(this, getContentStyle("label:value"))
            }
            view.findViewById<TextView>(R.id.time_key_textview).run {
                StyleHelper.applyLabelStyle(this, getContentStyle("label:key"))
                if (text.isEmpty())
                    view.findViewById<TextView>(R.id.time_key_textview).visibility = View.GONE
            }
            view.findViewById<ImageView>(R.id.time_icon).run {
                StyleHelper.applyImageStyle(this, getContentStyle("imageview:icon"))
            }
        }
    }

    fun applyTimerConfig(style: Style?, view: View) {
        style?.run {
            // Visibility is set before the children are styled, so a hidden timer is still styled
            // and is ready if it is shown later.
            view.visibility = if (isVisible) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.timer_text_view).run {
                StyleHelper.applyLabelStyle(this, getContentStyle("label:value"))
            }
            view.findViewById<TextView>(R.id.timer_key_textview).run {
                StyleHelper.applyLabelStyle(this, getContentStyle("label:key"))
                // The icon is styled inside the key-label block but does not depend on it. The
                // icon stays visible even when the key label is hidden below.
                view.findViewById<ImageView>(R.id.timer_icon).run {
                    StyleHelper.applyImageStyle(this, getContentStyle("imageview:icon"))
                }
                if (text.isEmpty())
                    // This hides the key label, the receiver of the outer run, not the timer icon.
                    visibility = View.GONE
            }
        }
    }
}
