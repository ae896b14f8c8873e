/*
 * Only the finger-up of a tap is handled here: the touch point is mapped to a character offset,
 * the URLSpan under it is found, and onUrlClicked routes its URL, command first, then template,
 * then plain URL. Every other event, and a tap that hits no link, goes to LinkMovementMethod.
 */
package com.bralevo.unified.dialogs

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.bralevo.unified.commons.webkit.HtcmdCommandManager
import com.bralevo.unified.commons.webkit.HtcmdUrlAdapter

/**
 * Link handling for message texts: a tapped link that the htcmd adapter turns into a command goes
 * to the command manager, a link holding a URL template goes to the template listener, and any
 * other link goes to the URL listener. Without a listener for its kind a link does nothing.
 */
class CustomMovementMethod private constructor(
    private val commandManager: HtcmdCommandManager?,
    private val htcmdUrlAdapter: HtcmdUrlAdapter?,
    private val urlTemplateClickListener: ((String) -> Unit)?,
    private val urlClickListener: ((String, String, TextView) -> Unit)?
) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event)
        }
        // Turns view coordinates into text-layout coordinates: a tap at x 120 with 20 px left
        // padding and no scroll lands at layout x 100.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout ?: return super.onTouchEvent(widget, buffer, event)
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            ?: return super.onTouchEvent(widget, buffer, event)
        val linkText = buffer.subSequence(buffer.getSpanStart(span), buffer.getSpanEnd(span)).toString()
        // Returning true without calling super keeps LinkMovementMethod from running the span's
        // own onClick, which for a URLSpan would open the link itself.
        onUrlClicked(span.url, linkText, widget)
        return true
    }

    private fun onUrlClicked(url: String, linkText: String, widget: TextView) {
        val htcmd = htcmdUrlAdapter?.adapt(url)
        when {
            // The command route needs both an adapted command and a manager; a command with no
            // manager falls through to the template and URL checks.
            htcmd != null && commandManager != null -> commandManager.handleCommand(htcmd)
            // containsMatchIn counts a template anywhere in the URL, for example a query value
            // written as {token}.
            urlTemplateClickListener != null && URL_TEMPLATE.containsMatchIn(url) -> urlTemplateClickListener.invoke(url)
            else -> urlClickListener?.invoke(url, linkText, widget)
        }
    }

    class Builder {
        private var commandManager: HtcmdCommandManager? = null
        private var htcmdUrlAdapter: HtcmdUrlAdapter? = null
        private var urlTemplateClickListener: ((String) -> Unit)? = null
        private var urlClickListener: ((String, String, TextView) -> Unit)? = null

        fun withCommandManager(commandManager: HtcmdCommandManager) = apply { this.commandManager = commandManager }

        fun withHtcmdUrlAdapter(htcmdUrlAdapter: HtcmdUrlAdapter) = apply { this.htcmdUrlAdapter = htcmdUrlAdapter }

        /**
         * Receives the tapped link when it holds a URL template such as {token} or [token].
         */
        fun withUrlTemplateClickListener(listener: (String) -> Unit) = apply { urlTemplateClickListener = listener }

        /**
         * Every withUrlClickListener overload fills the same slot, so the last one called wins;
         * the simpler forms drop the link text and the view.
         */
        fun withUrlClickListener(listener: (String) -> Unit) = apply { urlClickListener = { url, _, _ -> listener(url) } }

        fun withUrlClickListener(listener: UrlClickListener) = apply { urlClickListener = { url, _, _ -> listener.onUrlClicked(url) } }

        /**
         * Receives the URL, the text of the link and the view it was tapped in.
         */
        fun withUrlClickListener(listener: (url: String, linkText: String, widget: TextView) -> Unit) =
            apply { urlClickListener = listener }

        fun build() = CustomMovementMethod(commandManager, htcmdUrlAdapter, urlTemplateClickListener, urlClickListener)
    }

    companion object {
        /**
         * Matches text inside curly or square brackets, or the percent-encoded curly form;
         * IGNORE_CASE lets lowercase %7b…%7d match too, and + needs at least one character, so
         * empty {} or [] never count.
         */
        private val URL_TEMPLATE = Regex("\\{[^}]+\\}|\\[[^\\]]+\\]|%7B[^%]+%7D", RegexOption.IGNORE_CASE)
    }
}
