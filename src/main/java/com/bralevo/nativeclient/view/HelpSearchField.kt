/*
 * Provides a help search bar that inflates its own layout, forwards typed text and next/previous
 * taps to a HelpSearchEventListener, and shows the match counter the listener reports back through
 * onFindResultReceived. Until setHelpSearchEventListener is called, every forwarded event is
 * dropped because each call is null-safe. show() and hide() switch visibility, the window
 * fullscreen flag and the soft keyboard together, and hide() also clears matches, query and
 * counter. The bar starts hidden.
 */
package com.bralevo.nativeclient.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bralevo.gameplatform.overlay.view.game.HelpSearchEventListener
import com.bralevo.gameplatform.overlay.view.game.IHelpSearchField
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.StyleHelper
import com.total.casino.R

import kotlin.properties.Delegates.notNull
import kotlin.jvm.JvmOverloads

class HelpSearchField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayout(context, attrs, defStyle), IHelpSearchField {

    /**
     * Assigned in init right after inflate; reading any of these delegates before assignment
     * throws IllegalStateException.
     */
    private var gameHelpEditText by notNull<EditText>()
    private var matchCounterText by notNull<TextView>()
    private var doneText by notNull<TextView>()
    private var findNextIcon by notNull<ImageView>()
    private var findPreviousIcon by notNull<ImageView>()
    private var helpSearchEventListener: HelpSearchEventListener? = null

    /**
     * True only while VISIBLE, so a bar that is already GONE reports it cannot be hidden.
     */
    override val canHide: Boolean
        get() = visibility == View.VISIBLE

    init {
        inflate(context, R.layout.help_search_field, this)
        gameHelpEditText = findViewById(R.id.game_help_search_view)
        matchCounterText = findViewById(R.id.match_counter_text)
        doneText = findViewById(R.id.done_text)
        findNextIcon = findViewById(R.id.find_next_icon)
        findPreviousIcon = findViewById(R.id.find_previous_icon)

        // Runs before any listener exists, so clearMatches is skipped here; like show(), it casts
        // context to Activity, so the view needs an Activity context or construction throws
        // ClassCastException.
        hide()

        context.resources.getDimensionPixelOffset(R.dimen.phone_12dp_w).let {
            setPadding(it, it, it, 0)
        }
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true

        gameHelpEditText.hint = I18N.get("LOBBY_SEARCH_HINT")
        gameHelpEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Fires on every edit, including the programmatic setText("") in hide(), so the
            // listener then receives findText with an empty string right after clearMatches.
            override fun afterTextChanged(s: Editable?) {
                helpSearchEventListener?.findText(s.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        findNextIcon.setOnClickListener { helpSearchEventListener?.findNext() }
        findPreviousIcon.setOnClickListener { helpSearchEventListener?.findPrevious() }
        doneText.setOnClickListener { hide() }
    }

    /**
     * Returns null and changes nothing when style is null; Color.parseColor throws
     * IllegalArgumentException for a colour string it cannot parse. The text field gets a Style
     * built from this one with its left image and background overridden.
     */
    fun applyStyle(style: Style?) = style?.run {
        background = ColorDrawable(Color.parseColor(backgroundColor))
        matchCounterText.setTextColor(Color.parseColor(searchResultCounterColor))
        StyleHelper.applyLabelStyle(doneText, doneButtonStyle)
        StyleHelper.applyTextFieldStyle(gameHelpEditText, Style(this).also {
            it.textFieldImageLeft = iconActive
            it.backgroundColor = searchFieldBackgroundColor
        })
        StyleHelper.setBgImage(findNextIcon, nextArrowUrl)
        StyleHelper.setBgImage(findPreviousIcon, nextArrowUrl)
    }

    override fun hide() {
        (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        visibility = View.GONE
        helpSearchEventListener?.clearMatches()
        // Clearing the text triggers the TextWatcher above, which sends an empty query to the
        // listener.
        gameHelpEditText.setText("")
        matchCounterText.text = ""
        AndroidUtils.hideKeyboard(gameHelpEditText)
    }

    /**
     * Converts the zero-based ordinal to one-based, e.g. ordinal 2 of 5 shows "3/5", while 0 of 0
     * stays "0/0" rather than "1/0".
     */
    override fun onFindResultReceived(activeMatchOrdinal: Int, numberOfMatches: Int, isDoneCounting: Boolean) {
        // The ordinal is zero-based; with no matches the counter shows "0/0"
        if (activeMatchOrdinal == 0 && numberOfMatches == 0) {
            matchCounterText.text = activeMatchOrdinal.toString() + "/" + numberOfMatches
        } else {
            matchCounterText.text = (activeMatchOrdinal + 1).toString() + "/" + numberOfMatches
        }
    }

    override fun setHelpSearchEventListener(listener: HelpSearchEventListener) {
        this.helpSearchEventListener = listener
    }

    override fun show() {
        (context as Activity).window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN)
        (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        visibility = View.VISIBLE
        AndroidUtils.showKeyboard(gameHelpEditText)
    }

}
