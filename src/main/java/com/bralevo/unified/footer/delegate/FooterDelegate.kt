/*
 * Builds and fills the lobby footer inside a FlexboxLayout container. The companion factory takes
 * the style passed in, or else the repository's common footer style, and picks a concrete delegate
 * by its type string. Subclasses supply initializeView and isVisible and may override recycleView.
 * The shared helpers make text, image, time and separator views whose Flexbox layout params are
 * sized from dimension resources. setFooterText fills a localized string, replacing a year
 * placeholder either at once from the device clock or later through the SNTP wrapper on uiScope.
 */
package com.bralevo.unified.footer.delegate

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.SntpClientWrapper
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.view.TimeTextView

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * container supplies the context and resources for every helper, and uiScope runs the asynchronous
 * footer text update, so cancelling that scope cancels a pending SNTP year update.
 */
abstract class FooterDelegate(val container: ViewGroup, val uiScope: CoroutineScope) {

    companion object {
        private const val SYSTEM_YEAR_PLACEHOLDER = "[system_time_year]"
        private const val EXTERNAL_SERVICE_YEAR_PLACEHOLDER = "[sntp_year]"

        /**
         * Returns null when container is null, when AndroidUtils.getViewActivity finds no
         * activity, or when both the given style and the repository footer style are null; the
         * cast throws if the activity's application is not a LobbyApplication.
         */
        fun create(container: ViewGroup?, footerStyle: Style?, uiScope: CoroutineScope): FooterDelegate? {
            if (container == null) return null
            return AndroidUtils.getViewActivity(container)?.let { activity ->
                val application = activity.application as LobbyApplication
                val lobbyRepository = application.middleLayer.lobbyRepository
                (footerStyle ?: lobbyRepository.commonStyles.getFooter())?.let { resolvedFooterStyle ->
                    // A footer without an explicit type falls back to the default footer
                    val type = resolvedFooterStyle.type.let { if (it.isNullOrEmpty()) "footer_default" else it }
                    // A null or empty type becomes "footer_default" and goes to
                    // DefaultFooterDelegate; only "footer_separate_config" goes to
                    // SeparateConfigFooterDelegate, and any other string is passed unchanged as
                    // the type of a DefaultFooterDelegate.
                    return when (type) {
                        "footer_separate_config" -> {
                            SeparateConfigFooterDelegate(
                                container,
                                application.middleLayer,
                                resolvedFooterStyle,
                                uiScope
                            )
                        }
                        else -> {
                            DefaultFooterDelegate(
                                container,
                                application.middleLayer,
                                type,
                                resolvedFooterStyle,
                                uiScope
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each delegate owns its own wrapper; in this class it is read only by the [sntp_year] branch
     * of setFooterText.
     */
    protected val sntpClientWrapper = SntpClientWrapper()

    abstract fun initializeView()

    abstract fun isVisible(): Boolean

    /**
     * Empty by default, so subclasses override it only when they have something to undo.
     */
    open fun recycleView() {
    }

    val context: Context
        get() = container.context

    val resources: Resources
        get() = container.resources

    /**
     * The one margin value sets the top and bottom margins and a minimum height of three times
     * that value, so margin 8 gives 8 px above and below and a min height of 24 px; the horizontal
     * margins come from footer_text_margin_left_right.
     */
    fun createFooterTextView(margin: Int): TextView {
        return TextView(context).apply {
            includeFontPadding = false
            val paddingH = resources.getDimensionPixelOffset(R.dimen.footer_text_margin_left_right)
            val layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            )
            minHeight = margin * 3
            layoutParams.setMargins(paddingH, margin, paddingH, margin)
            gravity = Gravity.CENTER
            this.layoutParams = layoutParams
        }
    }

    fun createFooterImageView(rightMargin: Int): ImageView {
        return ImageView(context).apply {
            adjustViewBounds = true
            layoutParams = createImageViewLayoutParams(rightMargin)
        }
    }

    fun createFooterImageViewLogo(rightMargin: Int): ImageView {
        return ImageView(context).apply {
            layoutParams = createImageViewLayoutParamsLogo(rightMargin)
        }
    }

    /**
     * getDimension returns a float that toInt truncates, so a resource under 1 px yields 0 and the
     * height falls back to WRAP_CONTENT; otherwise the fixed height, together with
     * adjustViewBounds in createFooterImageView, lets the width follow the image's aspect ratio.
     */
    fun createImageViewLayoutParams(rightMargin: Int): FlexboxLayout.LayoutParams {
        val iconHeight = resources.getDimension(R.dimen.footer_icons_height).toInt()
        return FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            if (iconHeight == 0) FlexboxLayout.LayoutParams.WRAP_CONTENT else iconHeight
        ).apply {
            setMargins(0, 0, rightMargin, 0)
        }
    }

    /**
     * Logos always wrap content in both directions and, unlike createFooterImageView, do not set
     * adjustViewBounds.
     */
    fun createImageViewLayoutParamsLogo(rightMargin: Int): FlexboxLayout.LayoutParams {
        return FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 0, rightMargin, 0)
        }
    }

    fun createFooterServerTimeView(margin: Int): TimeTextView {
        // getDelay ignores the calendar and always returns 1000 ms.
        return object : TimeTextView(context) {
            override fun getDelay(calendar: Calendar): Long {
                return TimeUnit.SECONDS.toMillis(1)
            }
        }.apply {
            includeFontPadding = false
            val layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            )
            minHeight = margin * 3
            // Unlike the text view, this view has no horizontal margin; its side spacing comes
            // from the phone_4dp_w padding set below.
            layoutParams.setMargins(0, margin, 0, margin)
            gravity = Gravity.CENTER
            this.layoutParams = layoutParams
            val horizontalPadding = context.resources.getDimension(R.dimen.phone_4dp_w).toInt()
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
        }
    }

    fun createSeparatorView(style: Style): View {
        return View(context).apply {
            // style.height is scaled by the display density, so a height of 2 at density 3.0 gives
            // 6 px; with no height, view_line_separator_height is used.
            val height = if (style.height != null) {
                (style.height!! * context.resources.displayMetrics.density).toInt()
            } else {
                resources.getDimensionPixelSize(R.dimen.view_line_separator_height)
            }
            val space = resources.getDimensionPixelOffset(R.dimen.footer_separator_margin)
            layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.MATCH_PARENT,
                height
            ).apply {
                setMargins(0, space, 0, space)
            }
        }
    }

    /**
     * The container parameter shadows the class property, so the spacer is added to the group that
     * is passed in. A full-width, 1 px empty view takes up the whole flex line, which pushes any
     * later children to the next line. The spacer is added only when isNewLine is exactly true;
     * null or false adds nothing.
     */
    fun moveToNewLineIfRequired(
        style: Style,
        container: ViewGroup
    ) {
        if (style.isNewLine == true) {
            val view = View(context)
            val layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.MATCH_PARENT,
                1
            )
            view.layoutParams = layoutParams
            container.addView(view)
        }
    }

    /**
     * The placeholders are checked in order, so in a string that holds both, only
     * [system_time_year] is replaced and [sntp_year] stays as written.
     */
    fun setFooterText(textView: TextView) {
        I18N.get("LOBBY_FOOTER_TEXT").run {
            when {
                contains(SYSTEM_YEAR_PLACEHOLDER) -> {
                    textView.text = AndroidUtils.fromHtml(
                        replace(
                            SYSTEM_YEAR_PLACEHOLDER,
                            Calendar.getInstance().get(Calendar.YEAR).toString()
                        )
                    )
                }
                contains(EXTERNAL_SERVICE_YEAR_PLACEHOLDER) -> {
                    // The coroutine runs on uiScope, so the text view is set from that scope's
                    // dispatcher once the IO call returns.
                    uiScope.launch {
                        try {
                            // The year is fetched off the main thread, the text is set back on the UI scope
                            val year = withContext(Dispatchers.IO + Job()) {
                                sntpClientWrapper.getYear()
                            }
                            textView.text = AndroidUtils.fromHtml(
                                replace(
                                    EXTERNAL_SERVICE_YEAR_PLACEHOLDER,
                                    year.toString()
                                )
                            )
                        } catch (err: Throwable) {
                            // A cancellation is logged as a new CancellationException that wraps
                            // the original and names the class at stackTrace[2] of the current
                            // thread; other errors are logged as they are. In both cases the text
                            // view keeps its earlier text.
                            Logger.e(
                                if (err is CancellationException) {
                                    CancellationException(
                                        "Cancellation of " + Thread.currentThread().stackTrace[2].className,
                                        err
                                    )
                                } else {
                                    err
                                }
                            )
                        }
                    }
                }
                else -> {
                    // With no placeholder, the localized string is rendered as HTML unchanged.
                    textView.text = AndroidUtils.fromHtml(this)
                }
            }
        }
    }
}
