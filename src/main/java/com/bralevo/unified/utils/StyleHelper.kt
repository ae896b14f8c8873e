/*
 * Turns server-side Style records, whose colors are hex strings and whose images are names or
 * URLs, into Android color state lists, gradient and shape drawables, typefaces and text sizes,
 * and applies them to views, labels, buttons, chips, switches, spinners, seek bars and tab
 * layouts. The public apply and set entry points read Style fields and hand off to the create
 * builders. Those builders rely on the rule that the first matching state entry wins, so the empty
 * normal state is added after the more specific states. Image names become CDN URLs through
 * resolveImageUrl, which uses the LobbyRepository and MultiDomain given to init, so init must run
 * before any image is resolved. Most image loads run on Dispatchers.IO inside coroutines launched
 * on uiScope, so those backgrounds and icons land on the view after the starting method has
 * returned. The text size coefficient is read from resources once and then cached in the object
 * for the rest of the process.
 */
package com.bralevo.unified.utils

import java.util.Locale
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape
import android.text.InputType
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.bralevo.middle.frontend.multidomain.MultiDomain
import com.bralevo.middle.lobby.LobbyRepository
import com.bralevo.middle.model.config.lobby.ContentRule
import com.bralevo.middle.model.config.lobby.style.Alignment
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.dialogs.CustomMovementMethod
import com.bralevo.unified.view.bannerview.BannerIndicatorDotView
import com.bralevo.unified.webview.WebViewActivity
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.util.Arrays
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * As an object, StyleHelper shares repository, multiDomain, uiScope and the cached text size
 * coefficient with every caller in the process; everything else it does works only on the
 * arguments passed in.
 */
@SuppressLint("RestrictedApi")
object StyleHelper {
    /**
     * Color.parseColor reads eight hex digits as #AARRGGBB, so this value has alpha 0 and is fully
     * transparent.
     */
    const val COLOR_TRANSPARENT = "#00000000"
    /**
     * Font names are compared with these case-insensitively in applyFont; "system" also becomes
     * the CSS family "sans-serif" in convertLabelStyleToCss.
     */
    private const val FONT_SYSTEM = "system"
    /**
     * The platform font family that the "system-medium" style name maps to in applyFont.
     */
    private const val DEFAULT_SYSTEM_MEDIUM_FONT = "sans-serif-medium"
    private const val FONT_SYSTEM_MEDIUM = "system-medium"
    private const val TAG = "StyleHelper"

    /**
     * State sets shared by every ColorStateList and StateListDrawable built here. A state list
     * picks its first entry whose required states are all present, and the empty normalState
     * matches any view, so it must come after the specific entries or it would hide them.
     */
    internal val pressedState = intArrayOf(android.R.attr.state_pressed)
    internal val normalState = intArrayOf()
    internal val selectedState = intArrayOf(android.R.attr.state_selected)
    /**
     * Matches only when the view is both selected and pressed, so it has to be added before
     * selectedState and pressedState to take effect.
     */
    internal val selectedPressedState = intArrayOf(
        android.R.attr.state_selected,
        android.R.attr.state_pressed
    )
    /**
     * A negative attribute id means the state must be absent, so this entry matches views that are
     * not checked.
     */
    internal val uncheckedState = intArrayOf(-android.R.attr.state_checked)
    internal val checkedState = intArrayOf(android.R.attr.state_checked)
    private val enabledState = intArrayOf(android.R.attr.state_enabled)
    /**
     * Negative id again: this set matches views that are not enabled. Together with enabledState
     * it covers every view, so a list built from just these two always has a match.
     */
    private val disabledState = intArrayOf(-android.R.attr.state_enabled)
    private val activatedState = intArrayOf(android.R.attr.state_activated)

    /**
     * Both stay null until init runs. resolveImageUrl throws IllegalStateException while
     * repository is null, and the other users dereference them with !!, so calling them before
     * init throws.
     */
    private var repository: LobbyRepository? = null
    private var multiDomain: MultiDomain? = null

    /**
     * Scope on which the background and icon loads below are launched; it is an internal var, so
     * code in the same module can replace it.
     */
    internal var uiScope = newUiScope

    /**
     * Stores the dependencies used for URL building. A second call replaces both, and later loads
     * then use the new values.
     */
    fun init(
        repository: LobbyRepository,
        multiDomain: MultiDomain
    ) {
        this.repository = repository
        this.multiDomain = multiDomain
    }

    /**
     * Filled lazily by setTextSize from the text_size_coefficient dimension the first time no
     * explicit coefficient is passed. After that it is reused without reading resources again, so
     * a later configuration change does not refresh it.
     */
    private var textSizeCoefficient: Float? = null

    /**
     * Appends a state and its color together so both lists stay index-aligned for the
     * ColorStateList constructor. A null or empty color adds nothing, so that state simply falls
     * through to later entries.
     */
    private fun addColorState(
        states: MutableList<IntArray>, colors: MutableList<Int>,
        color: String?, state: IntArray
    ) {
        if (TextUtils.isEmpty(color)) {
            return
        }
        states.add(state)
        colors.add(parseColor(color))
    }

    @ColorInt
    private fun applyAlphaToColor(@ColorInt color: Int, alpha: Float): Int {
        // Treats alpha as transparency rather than opacity: 0 gives 255 (opaque), 1 gives 0
        // (invisible), and 0.25 gives 255 - 64 = 191.
        val alphaInt = 255 - Math.round(255 * alpha)
        return Color.argb(alphaInt, Color.red(color), Color.green(color), Color.blue(color))
    }

    private fun applyFont(view: TextView, style: Style) {
        val font = style.font
        applyFont(view, font?.fontName, style.isTextBold)
    }

    /**
     * Here opacity is taken directly: 0.25 gives round(63.75) = 64 and 1 gives 255.
     */
    @ColorInt
    private fun applyOpacityToColor(@ColorInt color: Int, opacity: Float) =
        Color.argb(
            (255 * opacity).roundToInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )

    /**
     * Builds the text color list in priority order: disabled, then pressed, then selected (both
     * using labelColorPressed), then activated, and textColor last as the catch-all. Missing
     * colors are skipped by addColorState, so a style with only textColor yields one entry that
     * applies in every state.
     */
    private fun applyTextColor(label: TextView, style: Style) {
        val states = ArrayList<IntArray>()
        val colors = ArrayList<Int>()
        addColorState(states, colors, style.buttonFontColorDisabled, disabledState)
        addColorState(states, colors, style.labelColorPressed, pressedState)
        addColorState(states, colors, style.labelColorPressed, selectedState)
        addColorState(states, colors, style.labelColorActivated, activatedState)
        addColorState(states, colors, style.textColor, normalState)
        val labelColor = AndroidUtils.intListToArray(colors)
        label.setTextColor(ColorStateList(states.toTypedArray(), labelColor))
    }

    /**
     * Index 0 pairs with the first state spec and index 1 with the second, matching
     * createArrayStateChecked and createArrayStatePressed. Color.parseColor throws on a malformed
     * string, unlike the logging parseColor at the end of this object.
     */
    private fun createArrayStateColors(colorChecked: String, colorUnchecked: String) =
        intArrayOf(Color.parseColor(colorChecked), Color.parseColor(colorUnchecked))

    /**
     * The checked color goes to state_checked and the unchecked color to everything else.
     */
    fun createColorStateListChecked(colorChecked: String, colorUnChecked: String) =
        ColorStateList(
            createArrayStateChecked(),
            createArrayStateColors(colorChecked, colorUnChecked)
        )

    /**
     * The first spec requires checked and the second requires not-checked, so every view matches
     * exactly one of them.
     */
    internal fun createArrayStateChecked() =
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))

    internal fun createArrayStatePressed() =
        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_pressed))

    /**
     * Picks the simplest list that fits. With no colors the result is solid gray. With only one
     * color, that color is used in every state. Only when both are given is the states lambda
     * called, and colorEnabled then goes to its first spec. For example, ("#FF0000", null) gives
     * red everywhere, whatever the lambda would return.
     */
    private fun createColorStateList(
        colorEnabled: String?,
        colorDisabled: String?,
        states: () -> Array<IntArray>
    ): ColorStateList {
        return if (colorEnabled == null) {
            if (colorDisabled == null) {
                ColorStateList.valueOf(Color.GRAY)
            } else {
                ColorStateList.valueOf(Color.parseColor(colorDisabled))
            }
        } else if (colorDisabled == null) {
            ColorStateList.valueOf(Color.parseColor(colorEnabled))
        } else {
            return ColorStateList(
                states(),
                createArrayStateColors(colorEnabled, colorDisabled)
            )
        }
    }

    /**
     * Divides each RGB channel by 1.15 and rounds, keeping alpha. For example, 0xFFC86432 (200,
     * 100, 50) becomes channels 174, 87 and 43. Used wherever a pressed or selected color is not
     * configured.
     */
    fun createDarkerColor(colorNormal: Int) =
        Color.argb(
            Color.alpha(colorNormal),
            Math.min(Math.round(Color.red(colorNormal) / 1.15f), 255),
            Math.min(Math.round(Color.green(colorNormal) / 1.15f), 255),
            Math.min(Math.round(Color.blue(colorNormal) / 1.15f), 255)
        )

    /**
     * Darkens each color in place order, so a gradient's pressed variant keeps the same number of
     * stops as the normal one.
     */
    fun createDarkerColors(normalColors: IntArray) =
        IntArray(normalColors.size) { index ->
            createDarkerColor(normalColors[index])
        }

    /**
     * Loads the bitmap once and wraps it in two BitmapDrawable instances, so setting alpha to 127
     * (255 * 0.5, truncated) on the pressed one leaves the normal one opaque. getBitmap throws for
     * a null URL or a failed load, and that exception propagates to the caller.
     */
    internal suspend fun createDefaultPressedDrawable(normal: String?, context: Context): Drawable {
        val bitmap = getBitmap(context, normal)
        return StateListDrawable().apply {
            val drawable = BitmapDrawable(context.resources, bitmap)
            drawable.alpha = (255 * 0.5).toInt()
            addState(pressedState, drawable)
            addState(normalState, BitmapDrawable(context.resources, bitmap))
        }
    }

    /**
     * Builds a rectangle with a stroke but no fill. Its stroke width is borderSize converted from
     * dp, or the phone_1dp_h dimension when borderSize is null or 0. When buttonBorderPressedColor
     * is set, the result is a pressed/normal state list of two such rectangles; otherwise it is
     * the single rectangle.
     */
    fun createDrawableTransparentWithBorder(button: View, style: Style, context: Context): Drawable {
        val resources = context.resources
        val cornerRadius = getCornerRadius(button.context, style)
        val borderColor = style.borderColor
        val selectedBorderColor = style.buttonBorderPressedColor
        val borderSize = style.borderSize

        val strokeWidth = if (borderSize != null && borderSize != 0) {
            AndroidUtils.dpToPixels(button.context, borderSize)
        } else {
            button.context.resources.getDimensionPixelOffset(R.dimen.phone_1dp_h)
        }

        // No fill color is ever set on this GradientDrawable, so only the stroke drawn by
        // setViewBorderColor is visible.
        val background = createViewWithBorder(button.context, cornerRadius)
        setViewBorderColor(
            button, background,
            button.context, strokeWidth, borderColor, style = style
        )

        // The pressed variant is a separate GradientDrawable, so its stroke color does not change
        // the normal background's stroke.
        return selectedBorderColor?.let {
            val selectedBackground = createViewWithBorder(button.context, cornerRadius)
            setViewBorderColor(
                button, selectedBackground,
                button.context, strokeWidth, selectedBorderColor, style = style
            )
            StateListDrawable().apply {
                addState(pressedState, selectedBackground)
                addState(normalState, background)
            }
        } ?: background
    }

    /**
     * The default radius is evaluated only when the caller omits it; every call in this object
     * passes the style's corner radius.
     */
    private fun createViewWithBorder(
        context: Context,
        defaultCornerRadius: Float = context.resources.getDimensionPixelOffset(R.dimen.common_corner_radius).toFloat()
    ): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = defaultCornerRadius
        }
    }

    /**
     * Convenience form that rounds all four corners or none.
     */
    fun createGradientDrawable(
        context: Context,
        style: Style,
        roundCorners: Boolean
    ) =
        createGradientDrawable(
            context, style,
            roundCorners,
            roundCorners,
            roundCorners,
            roundCorners
        )

    /**
     * Builds a state list of gradient PaintDrawables in the order disabled, selected, pressed,
     * normal. A disabled view therefore shows the disabled gradient even when it is also selected.
     * Pressed colors fall back to darkened normal colors, while selected and disabled entries
     * exist only when their gradients are configured. All layers share the normal gradient's
     * positions. Only the disabled layer may use its own orientation; the others use the normal
     * orientation.
     */
    fun createGradientDrawable(
        context: Context,
        style: Style,
        roundLeftTopCorner: Boolean = false,
        roundRightTopCorner: Boolean = false,
        roundRightBottomCorner: Boolean = false,
        roundLeftBottomCorner: Boolean = false
    ): StateListDrawable {
        val normalGradient = style.gradientStyle
        val pressedGradient = style.gradientStylePressed
        val selectedGradient = style.gradientStyleSelected
        val disabledGradient = style.gradientStyleDisabled

        val normalGradientOrientation = normalGradient?.gradientOrientation
        val pressedGradientOrientation = pressedGradient?.gradientOrientation ?: normalGradientOrientation
        val selectedGradientOrientation = selectedGradient?.gradientOrientation ?: normalGradientOrientation
        val disabledGradientOrientation = disabledGradient?.gradientOrientation ?: normalGradientOrientation

        // The orientation string is upper-cased and passed to Orientation.valueOf, so "left_right"
        // becomes LEFT_RIGHT and any name that is not an enum constant throws
        // IllegalArgumentException. A missing orientation gives TOP_BOTTOM.
        val selectedOrientation =
            normalGradientOrientation?.let { GradientDrawable.Orientation.valueOf(it.uppercase(Locale.getDefault())) }
                ?: GradientDrawable.Orientation.TOP_BOTTOM
        // Parsed only to validate the value; pressed and selected gradients use the normal orientation
        val pressedOrientation =
            pressedGradientOrientation?.let { GradientDrawable.Orientation.valueOf(it.uppercase(Locale.getDefault())) }
        val selectedSelectedOrientation =
            selectedGradientOrientation?.let { GradientDrawable.Orientation.valueOf(it.uppercase(Locale.getDefault())) }
        // The disabled orientation falls back first to the normal gradient's string and then to
        // the already-parsed normal orientation.
        val selectedDisabledOrientation =
            disabledGradientOrientation?.let { GradientDrawable.Orientation.valueOf(it.uppercase(Locale.getDefault())) }
                ?: selectedOrientation

        val selectedGradientColors = normalGradient?.gradientColors?.orderedContent?.toTypedArray()
        val selectedPressedGradientColors =
            pressedGradient?.gradientColors?.orderedContent?.toTypedArray()
        val selectedSelectedGradientColors =
            selectedGradient?.gradientColors?.orderedContent?.toTypedArray()
        val selectedDisabledGradientColors =
            disabledGradient?.gradientColors?.orderedContent?.toTypedArray()

        // Disabled colors come only from an explicit color list; the start/end color form has no
        // disabled variant.
        val selectedDisabledColors = selectedDisabledGradientColors?.let { AndroidUtils.parseColors(it) }

        // There are two sources of colors. When the normal gradient has an ordered color list,
        // that list is used, pressed uses its own list or the darkened normal list, and selected
        // uses its list if given. Otherwise the start/end pair below is used.
        var (selectedColors, pressedColors, selectedSelectedColors)
                = if (selectedGradientColors != null) {
            val selectedColors = AndroidUtils.parseColors(selectedGradientColors)
            val selectedPressedColors =
                selectedPressedGradientColors?.let { AndroidUtils.parseColors(it) }
                    ?: createDarkerColors(selectedColors)
            val selectedSelectedColors = selectedSelectedGradientColors?.let { AndroidUtils.parseColors(it) }
            Triple(selectedColors, selectedPressedColors, selectedSelectedColors)
        } else {
            val gradientStartColor = normalGradient?.gradientStartColor
            // Missing end colors fall back to the start color, giving a two-stop gradient of one
            // color. If the normal start is also missing, parseColor logs the problem and returns
            // 0, so the gradient is transparent.
            var gradientEndColor = normalGradient?.gradientEndColor ?: gradientStartColor

            val gradientStartPressedColor = pressedGradient?.gradientStartColor
            val gradientEndPressedColor = pressedGradient?.gradientEndColor

            val selectedStartColor = selectedGradient?.gradientStartColor
            var selectedEndColor = selectedGradient?.gradientEndColor ?: selectedStartColor

            val selectedColor1 = parseColor(gradientStartColor)
            val selectedColor2 = parseColor(gradientEndColor)
            // Each pressed stop that is not configured is darkened separately from its own normal
            // stop, so setting only a pressed start color still darkens the end stop.
            val pressedColor1 =
                gradientStartPressedColor?.let { parseColor(it) } ?: createDarkerColor(
                    selectedColor1
                )
            val pressedColor2 =
                gradientEndPressedColor?.let { parseColor(it) } ?: createDarkerColor(selectedColor2)
            val selectedSelectedColor1 = selectedStartColor?.let { parseColor(it) }
            val selectedSelectedColor2 = selectedEndColor?.let { parseColor(it) }

            val selectedColors = intArrayOf(selectedColor1, selectedColor2)
            val pressedColors = intArrayOf(pressedColor1, pressedColor2)
            // A selected gradient exists only if a selected start color is given. Its end color
            // falls back to the start color, so one selected color gives a flat fill.
            val selectedSelectedColors =
                selectedSelectedColor1?.let {
                    intArrayOf(
                        it,
                        selectedSelectedColor2 ?: selectedSelectedColor1
                    )
                }
            Triple(selectedColors, pressedColors, selectedSelectedColors)
        }

        // The RectShape is a placeholder that setCornerRadii later replaces. The shader factory is
        // asked for a new gradient each time the drawable is sized, so the gradient always spans
        // the current bounds.
        val selected = PaintDrawable().apply {
            shape = RectShape()
            val factory = getShaderFactoryForOrientationPositionsAndColors(
                selectedOrientation,
                AndroidUtils.convertToFloatArray(normalGradient?.gradientPositions?.orderedContent),
                selectedColors
            )
            shaderFactory = factory
        }

        val pressed = PaintDrawable().apply {
            shape = RectShape()
            shaderFactory =
                getShaderFactoryForOrientationPositionsAndColors(
                    selectedOrientation,
                    AndroidUtils.convertToFloatArray(normalGradient?.gradientPositions?.orderedContent),
                    pressedColors
                )
        }

        val selectedSelected = selectedSelectedColors?.let {
            PaintDrawable().apply {
                shape = RectShape()
                val factory = getShaderFactoryForOrientationPositionsAndColors(
                    selectedOrientation,
                    AndroidUtils.convertToFloatArray(normalGradient?.gradientPositions?.orderedContent),
                    selectedSelectedColors
                )
                shaderFactory = factory
            }
        }

        val selectedDisabled = selectedDisabledColors?.let {
            PaintDrawable().apply {
                shape = RectShape()
                val factory = getShaderFactoryForOrientationPositionsAndColors(
                    selectedDisabledOrientation,
                    AndroidUtils.convertToFloatArray(normalGradient?.gradientPositions?.orderedContent),
                    selectedDisabledColors
                )
                shaderFactory = factory
            }
        }

        // The radius is shared by every layer, and corners whose flag is false get 0.
        val radius = getCornerRadius(context, style)
        val corners = createCornerRadii(
            roundLeftTopCorner,
            roundRightTopCorner,
            roundRightBottomCorner,
            roundLeftBottomCorner,
            radius
        )

        // PaintDrawable.setCornerRadii swaps the shape for a RoundRectShape with these radii,
        // which is why a plain RectShape was enough above.
        selected.setCornerRadii(corners)
        pressed.setCornerRadii(corners)
        selectedSelected?.setCornerRadii(corners)
        selectedDisabled?.setCornerRadii(corners)

        return StateListDrawable().apply {
            selectedDisabled?.let {
                addState(disabledState, selectedDisabled)
            }
            selectedSelected?.let {
                addState(selectedState, selectedSelected)
            }
            addState(pressedState, pressed)
            addState(normalState, selected)
        }
    }

    /**
     * Produces the eight values that GradientDrawable.cornerRadii and RoundRectShape expect: an
     * x,y pair per corner, clockwise from top-left. For example, (true, false, false, true, 12f)
     * gives [12,12, 0,0, 0,0, 12,12].
     */
    private fun createCornerRadii(
        roundLeftTopCorner: Boolean,
        roundRightTopCorner: Boolean,
        roundRightBottomCorner: Boolean,
        roundLeftBottomCorner: Boolean,
        radius: Float
    ) = floatArrayOf(
        if (roundLeftTopCorner) radius else 0f,
        if (roundLeftTopCorner) radius else 0f,
        if (roundRightTopCorner) radius else 0f,
        if (roundRightTopCorner) radius else 0f,
        if (roundRightBottomCorner) radius else 0f,
        if (roundRightBottomCorner) radius else 0f,
        if (roundLeftBottomCorner) radius else 0f,
        if (roundLeftBottomCorner) radius else 0f
    )

    /**
     * Layer 0 is the background and layer 1 the top drawable. The insets, in pixels, shrink only
     * the top layer inside the LayerDrawable's bounds.
     */
    fun createLayerDrawable(
        backgroundDrawable: Drawable,
        topDrawable: Drawable,
        topInsetStart: Int,
        topInsetTop: Int,
        topInsetEnd: Int,
        topInsetBottom: Int
    ) =
        LayerDrawable(arrayOf(backgroundDrawable, topDrawable)).apply {
            setLayerInset(1, topInsetStart, topInsetTop, topInsetEnd, topInsetBottom)
        }

    /**
     * Suspends only in form. The block runs the blocking load at once on the calling thread, so
     * callers wrap it in Dispatchers.IO. Paths starting with "/data/" are loaded as local files;
     * everything else goes through resolveImageUrl as a URL. Any failure is retried once with the
     * "jpg" extension, and a null result then fails with an exception. A null URL fails
     * immediately. The local-file branch can resume with a null bitmap, since it does not require
     * one.
     */
    suspend fun getBitmap(context: Context, url: String?): Bitmap? = suspendCoroutine { continuation ->
        if (url != null) {
            try {
                val bitmap = if (url.startsWith("/data/")) {
                    GlideImageProvider().getBitmap(
                        context,
                        File(resolveImageUrl(context, url))
                    )
                } else if (url.contains(".9")) {
                    GlideImageProvider().getBitmap(context, resolveImageUrl(context, url))!!
                } else {
                    GlideImageProvider().getBitmap(context, resolveImageUrl(context, url))!!
                }
                // The continuation is resumed exactly once on every path: success here, the retry
                // result, or one of the exceptions below.
                continuation.resume(bitmap)
            } catch (e: Throwable) {
                e.printStackTrace()
                try {
                    val bitmap =
                        GlideImageProvider().getBitmap(
                            context,
                            resolveImageUrl(context, url, "jpg")
                        )
                    if (bitmap != null) {
                        continuation.resume(bitmap)
                    } else {
                        val message = "bitmap must be not null  url = ${resolveImageUrl(context, url, "jpg")}"
                        Logger.e(message)
                        continuation.resumeWithException(Exception(message))
                    }
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                }
            }
        } else {
            continuation.resumeWithException(Exception("StyleHelper#getBitmap url is null"))
        }
    }

    @JvmOverloads
    fun resolveImageUrl(context: Context, url: String?, format: String = "png"): String {
        return resolveImageUrl(url, format, context.getString(R.string.resolution_name))
    }

    /**
     * Matches either "[lang]" or "{lang}" in an image path.
     */
    private const val IMAGE_URL_PLACEHOLDER_REGEX_LANGUAGE = "(\\[lang\\]|\\{lang\\})"

    /**
     * Replaces every language placeholder with the current locale from I18N. For example,
     * "promo/[lang]/top" with locale "de" becomes "promo/de/top". The pattern is compiled again on
     * every call.
     */
    private fun processImageUrlPlaceholders(imageUrl: String): String =
        "$IMAGE_URL_PLACEHOLDER_REGEX_LANGUAGE"
            .toRegex()
            .replace(imageUrl, I18N.get().currentLocale)

    fun resolveImageUrl(url: String?, format: String, resolutionName: String): String {
        if (repository == null) {
            throw IllegalStateException("Not initialized.")
        }

        val imageUrl = processImageUrlPlaceholders(url!!)

        return when {
            imageUrl.startsWith("http") || imageUrl.startsWith("android.resource://") || imageUrl.startsWith("/data/") ->
                imageUrl
            else -> {
                val prefix =
                    multiDomain!!.processUrl(repository!!.licenseeEnvironmentConfig.lobbyAssetsCdnPath) + "/android/"
                val resultUrl =
                    if (imageUrl.endsWith(".$format", false)) {
                        prefix + resolutionName + "/" + imageUrl
                    } else {
                        prefix + resolutionName + "/" + imageUrl.plus(".").plus(format)
                    }
                // URI.normalize collapses "./" and "segment/../" parts. If the string is not a
                // valid URI, for example because it contains a space, the error is logged and the
                // unnormalized URL is returned instead.
                try {
                    val encodedUrl = URI(resultUrl).normalize()
                    return encodedUrl.toString()
                } catch (e: URISyntaxException) {
                    Logger.e(e)
                }

                resultUrl
            }
        }
    }

    /**
     * Like resolveImageUrl, but it uses the fixed folder "drawable-nodpi" and keeps the name's own
     * extension. Absolute URLs go through multiDomain.processUrl. Paths starting with "/" are
     * appended directly to the CDN root, without the "/android/" part. For example, "a.b.webp" is
     * split at its last dot into the name "a.b" and the format "webp", giving
     * "<cdn>/android/drawable-nodpi/a.b.webp".
     */
    fun resolveImageUrlNoDpi(url: String): String {
        val imageUrl = processImageUrlPlaceholders(url)

        return when {
            imageUrl.startsWith("http") || imageUrl.startsWith("android.resource://") ->
                multiDomain!!.processUrl(imageUrl)
            imageUrl.startsWith("/") ->
                multiDomain!!.processUrl(repository!!.licenseeEnvironmentConfig.lobbyAssetsCdnPath) + imageUrl
            else -> {
                var name = imageUrl
                var format = "png"
                if (!TextUtils.isEmpty(name)) {
                    // lastIndexOf returns -1 when there is no dot, so index becomes 0 and the name
                    // keeps "png" as its format.
                    val index = name.lastIndexOf('.') + 1
                    if (index > 0) {
                        format =
                            if (!TextUtils.isEmpty(name.substring(index))) {
                                name.substring(index)
                            } else {
                                return resolveImageUrl(name, format, "drawable-nodpi")
                            }
                        name = name.substring(0, index - 1)
                    }
                }
                resolveImageUrl(name, format, "drawable-nodpi")
            }
        }

    }

    /**
     * With defaultPressedState true, the pressed look is a half-transparent copy of the normal
     * image; otherwise the single image is used for every state.
     */
    fun setBgImage(view: View, normal: String?,
                   defaultPressedState: Boolean = false) {
        setBgImage(view, normal, null, null, defaultPressedState)
    }

    /**
     * Pressed comes first, then disabled, then normal as the fallback. A null image name is passed
     * on to the loader unchanged.
     */
    fun setBgImage(view: View, normal: String?,
                   pressed: String?, disabled: String?) {
        setBgImageWithStates(
            view,
            listOf(
                DrawableStyle(pressed, pressedState),
                DrawableStyle(disabled, disabledState),
                DrawableStyle(normal, normalState)
            )
        )
    }

    fun setBgImage(view: View, normal: String?, pressed: String?) {
        setBgImageWithStates(view, normal, pressed, normalState, pressedState)
    }

    /**
     * Either image falls back to defaultImage and then to the other image; see
     * setBgImageWithStatesOrDefault.
     */
    fun setBgImageOrDefault(view: View, normal: String?, pressed: String?, defaultImage: String?) {
        setBgImageWithStatesOrDefault(view, normal, pressed, defaultImage, normalState, pressedState)
    }

    /**
     * Selected buttons: when no pressed image exists but a default pressed look is wanted, it
     * builds four entries, with half-transparent (alpha 127) copies of the selected and normal
     * bitmaps for their pressed states. In that case selected+pressed must precede selected, and
     * pressed must precede normal. Otherwise selected precedes pressed, so a selected button that
     * is pressed keeps its selected image.
     */
    private fun setBgImageWithSelected(
        view: View, normal: String?,
        selected: String?, pressed: String?,
        defaultPressedSate: Boolean
    ) {

        if (defaultPressedSate && pressed == null) {
            val context = view.context
            // Both bitmaps load inside one IO block, so a failure in either one leaves the
            // background unchanged and only logs.
            uiScope.launch {
                try {
                    val drawable = withContext(Dispatchers.IO) {
                        val normalBitmap = getBitmap(context, normal)
                        val selectedBitmap = getBitmap(context, selected)
                        StateListDrawable().apply {
                            addState(
                                selectedPressedState,
                                BitmapDrawable(context.resources, selectedBitmap).apply { alpha = 127 }
                            )
                            addState(selectedState, BitmapDrawable(context.resources, selectedBitmap))
                            addState(
                                pressedState,
                                BitmapDrawable(context.resources, normalBitmap).apply { alpha = 127 }
                            )
                            addState(normalState, BitmapDrawable(context.resources, normalBitmap))
                        }
                    }
                    view.background = drawable
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        } else {
            val drawables = ArrayList<DrawableStyle>()
            drawables.add(DrawableStyle(selected, selectedState))
            pressed?.let {
                drawables.add(DrawableStyle(pressed, pressedState))
            }
            drawables.add(DrawableStyle(normal, normalState))
            setBgImageWithStates(view, drawables)
        }
    }

    /**
     * Disabled views show the disabled image and enabled views the normal one. Every view matches
     * one of these two sets.
     */
    private fun setBgImageWithDisabled(
        view: View,
        normal: String?, disabled: String?
    ) {
        setBgImageWithStates(view, disabled, normal, disabledState, enabledState)
    }

    /**
     * Returns at once. The drawable is built on IO and assigned when the coroutine resumes on
     * uiScope's dispatcher, so it replaces any background that callers set synchronously after
     * this call. Errors are logged and the old background stays.
     */
    private fun setBgImageWithStates(
        view: View, drawables: List<DrawableStyle>
    ) {
        uiScope.launch {
            try {
                // Adding a fresh Job() gives the IO block a parent other than the launching
                // coroutine, so cancelling uiScope does not cancel the load itself.
                val stateListDrawable = withContext(Dispatchers.IO + Job()) {
                    getStateListDrawable(view.context, drawables)
                }
                view.background = stateListDrawable
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    private fun setBgImageWithStates(
        view: View, normal: String?, pressed: String?,
        normalState: IntArray, pressedState: IntArray
    ) {
        uiScope.launch {
            try {
                val drawable = withContext(Dispatchers.IO + Job()) {
                    getStateListDrawable(view.context, normal, pressed, normalState, pressedState)
                }
                view.background = drawable
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    /**
     * Each state falls back in turn. For example, with normal null, pressed "p" and default null,
     * both states show "p"; with normal "n", pressed null and default "d", pressed shows "d".
     */
    private fun setBgImageWithStatesOrDefault(
        view: View, normal: String?, pressed: String?, defaultImage: String?,
        normalState: IntArray, pressedState: IntArray
    ) {
        uiScope.launch {
            try {
                val drawable = withContext(Dispatchers.IO + Job()) {
                    val context = view.context
                    StateListDrawable().apply {
                        val normalImage = normal ?: defaultImage
                        val normalDrawable = normalImage?.let {
                            GlideImageProvider().getDrawable(
                                context,
                                it,
                                context.resources
                            )
                        } ?: GlideImageProvider().getDrawable(
                            context,
                            pressed,
                            context.resources
                        )
                        val pressedImage = pressed ?: defaultImage
                        val pressedDrawable = pressedImage?.let {
                            GlideImageProvider().getDrawable(
                                context,
                                it,
                                context.resources
                            )
                        } ?: GlideImageProvider().getDrawable(
                            context,
                            normal,
                            context.resources
                        )

                        addState(pressedState, pressedDrawable)
                        addState(normalState, normalDrawable)
                    }
                }
                view.background = drawable
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    /**
     * Applies a border in a way that depends on the drawable type. A GradientDrawable is stroked
     * in place and returned; with selectedColor set, the stroke is selectedColor when selected and
     * color otherwise. A PaintDrawable (the gradient layers) cannot be stroked, so when a style is
     * given it is returned inside a new LayerDrawable topped by a border-only drawable, and the
     * caller must use that return value. Any other type, including null, is returned unchanged.
     */
    fun setViewBorderColor(view: View, drawable: Drawable?, context: Context, strokeWidth: Int,
                           color: String?, selectedColor: String? = null, style: Style? = null): Drawable? {
        if (drawable is GradientDrawable) {
            if (selectedColor == null) {
                drawable.setStroke(strokeWidth, parseColor(color))
            } else {
                drawable.setStroke(
                    strokeWidth, ColorStateList(
                        arrayOf(
                            selectedState,
                            disabledState,
                            pressedState,
                            normalState
                        ),
                        intArrayOf(
                            parseColor(selectedColor),
                            parseColor(color),
                            parseColor(color),
                            parseColor(color)
                        )
                    )
                )
            }

        } else if (drawable is PaintDrawable && style != null) {
            return LayerDrawable(
                arrayOf(
                    drawable,
                    createDrawableTransparentWithBorder(view, style, context)
                )
            )
        } else if (drawable is StateListDrawable) {
            (drawable.constantState as? DrawableContainer.DrawableContainerState)?.let {
                // Iterates over a copy while writing results into the live children array, so each
                // child is replaced by its bordered version. Unused slots in the array are null
                // and come back null. Children get the single color, since selectedColor is not
                // passed down.
                it.children.copyOf().forEachIndexed { index, child ->
                    it.children[index] = setViewBorderColor(view, child, context, strokeWidth, color,
                            style = style)
                }

            }
        }
        return drawable
    }

    /**
     * The stroke width is a dimension resource converted to pixels. The view's current background
     * is changed in place, so a view without a background is left as it is.
     */
    fun setViewBorderColor(view: View,
                           @DimenRes strokeWidth: Int, color: String?) {
        val strokeWidthPixels = view.context.resources.getDimensionPixelOffset(strokeWidth)
        setViewBorderColor(view, view.background, view.context, strokeWidthPixels, color)
    }

    fun setViewBackgroundTint(view: View, color: String) {
        setViewBackgroundTint(view, Color.parseColor(color))
    }

    fun setViewBackgroundTint(view: View, @ColorInt color: Int) {
        // Replaces any existing tint list with one that has the same color in every state.
        view.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * Chooses the simplest form. With defaultPressedState, the pressed look is a half-transparent
     * copy of the image. With no pressed or activated image, a single drawable is loaded, and a
     * null result is only logged. Otherwise a state list is built: pressed, then activated, then
     * normal.
     */
    fun setBgImage(view: View, normal: String?, pressed: String?, activated: String?,
                   defaultPressedState: Boolean) {
        val context = view.context
        if (defaultPressedState) {
            uiScope.launch {
                try {
                    val drawable = withContext(Dispatchers.IO + Job()) {
                        createDefaultPressedDrawable(normal, context)
                    }
                    view.background = drawable
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        } else if (pressed == null && activated == null) {
            uiScope.launch {
                try {
                    val drawable = withContext(Dispatchers.IO + Job()) {
                        GlideImageProvider().getDrawable(context, normal, context.resources)
                    }
                    if (drawable != null) {
                        view.background = drawable
                    } else {
                        Logger.e("bitmap must be not null  url = ${resolveImageUrl(context, normal)}")
                    }
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        } else {
            val images = ArrayList<DrawableStyle>()
            if (pressed != null) {
                images.add(DrawableStyle(pressed, pressedState))
            }
            if (activated != null) {
                images.add(DrawableStyle(activated, activatedState))
            }
            images.add(DrawableStyle(normal, normalState))
            setBgImageWithStates(view, images)
        }
    }

    /**
     * Reuses the existing background when there is one, so its shape and corners survive and only
     * its color changes.
     */
    fun setViewBackground(view: View, color: Int) {
        val background = view.background
        if (background != null) {
            updateBackground(background, color)
        } else {
            view.setBackgroundColor(color)
        }
    }

    /**
     * Recolors a drawable in place. mutate() first gives this drawable its own state, so drawables
     * loaded from the same resource in other views keep their colors. Color and gradient drawables
     * get a new fill. Anything else gets a SRC color filter, which replaces the drawn colors with
     * the given color instead of blending with them.
     */
    private fun updateBackground(backgroundDrawable: Drawable, color: Int) {
        val padding = Rect()
        // A ShapeDrawable that reports no padding is given the empty rect as its explicit padding
        // before recoloring.
        if (!backgroundDrawable.getPadding(padding) && ShapeDrawable::class.java.isInstance(backgroundDrawable)) {
            (backgroundDrawable as ShapeDrawable).setPadding(padding)
        }

        backgroundDrawable.mutate()
        when {
            backgroundDrawable is ColorDrawable -> {
                backgroundDrawable.color = color
            }
            backgroundDrawable is GradientDrawable -> {
                backgroundDrawable.setColor(color)
            }
            else -> backgroundDrawable.setColorFilter(color, PorterDuff.Mode.SRC)
        }
    }

    /**
     * A null label is ignored and a null style hides the label; otherwise visibility follows
     * isVisible. Underline is only ever added, never removed. isTextUnderline and isTextAllCaps
     * must be non-null. The default coefficient of 1.0 means text size is used as given, and the
     * cached resource coefficient is not consulted.
     */
    @JvmOverloads
    fun applyLabelStyle(
        label: TextView?, style: Style?,
        defaultTextSizeCoefficient: Float? = 1.0f, showText: Boolean = true
    ) {
        if (label == null) {
            return
        }
        if (style == null) {
            label.visibility = View.GONE
            return
        } else {
            label.visibility = if (style.isVisible) View.VISIBLE else View.GONE
        }
        applyTextColor(label, style)
        if (style.isTextUnderline!!) {
            label.paintFlags = label.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        if (style.font != null) {
            // Both font.textSize and the font object must be present here; a size of 0 keeps the
            // current size.
            setTextSize(label, style.font!!.textSize!!.toFloat(), defaultTextSizeCoefficient)
        }
        style.textAlignment?.let { setLabelAlignment(label, it) }

        style.contentDescription?.let {
            applyDescription(label, I18N.get(it))
        }

        // Text is parsed as HTML. Only when it actually contains tags is a movement method
        // installed whose link clicks open WebViewActivity. The cast requires the label to sit in
        // an Activity context, or a click throws ClassCastException.
        if (showText) {
            style.text?.let {
                label.text =
                    AndroidUtils.fromHtml(I18N.get(it))
                if (AndroidUtils.hasHTMLTags(I18N.get(it))) {
                    label.movementMethod = CustomMovementMethod.Builder()
                        .withUrlClickListener { url, _, _ ->
                            Logger.d("Openning WebView : $url")
                            WebViewActivity.start(label.context as Activity, null, url, html = true)
                        }
                        .build()
                }
            }
        }

        // Applied after the text is set. Caps only affects display, so the stored text keeps its
        // case.
        label.isAllCaps = style.isTextAllCaps!!

        style.labelLinkColor?.let {
            label.setLinkTextColor(parseColor(it))
        }

        // The font goes last, so its typeface is the final one set on the label.
        applyFont(label, style)
    }

    /**
     * Requires style.font and its textSize to be present; a size of 0 leaves the size unchanged.
     * The text colors come from applyTextColor.
     */
    fun applyTextStyle(
        textView: TextView,
        style: Style
    ) {
        setTextSize(textView, style.font!!.textSize!!.toFloat())
        applyFont(textView, style)
        applyTextColor(textView, style)
    }

    /**
     * Each of background, stroke and text color uses checked/unchecked states when its "selected"
     * color is configured, and pressed/unpressed states otherwise. For example,
     * buttonSelectedColor red with backgroundColor white gives red when checked and white
     * otherwise; if backgroundColor is missing, red is used in every state.
     */
    fun applyChipStyle(chip: Chip, style: Style, showText: Boolean = true) {
        val backgroundColor =
            style.buttonSelectedColor?.let {
                createColorStateList(it, style.backgroundColor) {
                    createArrayStateChecked()
                }
            } ?: createColorStateList(style.backgroundPressedColor, style.backgroundColor) {
                createArrayStatePressed()
            }

        val strokeColor =
            style.buttonBorderPressedColor?.let {
                createColorStateList(it, style.borderColor) {
                    createArrayStateChecked()
                }
            } ?: createColorStateList(style.borderHighlightColor, style.borderColor) {
                createArrayStatePressed()
            }

        val textColor =
            style.labelColorSelected?.let {
                createColorStateList(it, style.textColor) {
                    createArrayStateChecked()
                }
            } ?: createColorStateList(style.labelColorPressed, style.textColor) {
                createArrayStatePressed()
            }

        // A missing corner radius means 0 dp, which gives square corners.
        chip.chipCornerRadius =
            AndroidUtils.dpToPixels(chip.context, style.cornerRadius ?: 0).toFloat()
        chip.chipBackgroundColor = backgroundColor
        chip.chipStrokeColor = strokeColor

        // applyTextStyle sets its own text colors, which is why textColor is set again after it
        // and wins.
        if (style.font != null) {
            applyTextStyle(chip, style)
        }

        chip.setTextColor(textColor)

        if (showText) {
            style.text?.let {
                chip.text = I18N.get(it)
            }
        }
    }

    /**
     * Uses the same color rules as the chip's text, so the icon and the label change color
     * together.
     */
    fun applyChipIconStyle(chip: Chip, style: Style) {
        val iconTint =
            style.labelColorSelected?.let {
                createColorStateList(it, style.textColor) {
                    createArrayStateChecked()
                }
            } ?: createColorStateList(style.labelColorPressed, style.textColor) {
                createArrayStatePressed()
            }
        chip.chipIconTint = iconTint
    }

    /**
     * Left and right are OR-ed into the current gravity, which keeps its vertical bits. The other
     * values replace the gravity entirely, and values not listed here leave it untouched.
     */
    @SuppressLint("RtlHardcoded")
    private fun setLabelAlignment(view: TextView, alignment: Alignment) {
        when (alignment) {
            Alignment.left -> view.gravity = view.gravity or Gravity.LEFT
            Alignment.center -> view.gravity = Gravity.CENTER
            Alignment.center_horizontal -> view.gravity = Gravity.CENTER_HORIZONTAL
            Alignment.right -> view.gravity = view.gravity or Gravity.RIGHT
            Alignment.center_bottom -> view.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            else -> {
            }
        }
    }

    /**
     * Color.parseColor is used directly, so a missing or malformed progressActiveColor throws
     * instead of falling back to transparent.
     */
    fun applyProgressBarStyle(progressBar: ProgressBar, style: Style?) {
        if (style == null) {
            return
        }
        DrawableCompat.setTint(progressBar.indeterminateDrawable,
            Color.parseColor(style.progressActiveColor))
    }

    /**
     * A null drawable from the loader clears the view's background.
     */
    fun setBackgroundImage(view: View, url: String?) {
        uiScope.launch {
            try {
                val drawable = withContext(Dispatchers.IO + Job()) {
                    GlideImageProvider().getDrawable(
                        view.context,
                        url,
                        view.context.resources
                    )
                }
                view.background = drawable
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    /**
     * The landscape image wins only in landscape and only if configured; otherwise the portrait
     * image is used in any orientation. With neither image, the plain background from
     * applyBackground is used, and it is applied synchronously.
     */
    fun setBgImage(view: View, style: Style) {
        if (AndroidUtils.isLandscape(view.context) && style.backgroundImageLandscape != null) {
            setBgImage(view, style.backgroundImageLandscape, false)
        } else {
            if (style.backgroundImagePortrait != null) {
                setBgImage(view, style.backgroundImagePortrait, false)
            } else {
                applyBackground(view, style)
            }
        }
    }

    /**
     * A null style hides the field. backgroundColor is replaced by textBackground on the Style
     * built from the argument, not on the argument itself. The background and corners are then
     * built from that field style.
     */
    fun applyTextFieldStyle(editText: TextView, style: Style?) {
        if (style == null) {
            editText.visibility = View.GONE
            return
        }
        val fieldStyle = Style(style)
        fieldStyle.backgroundColor = style.textBackground ?: style.backgroundColor

        val context = editText.context
        val fontSize = fieldStyle.font
        if (fontSize != null) {
            setTextSize(editText, fontSize.textSize!!.toFloat())
        }
        val textColor: Int = parseColor(fieldStyle.textColor ?: fieldStyle.textColor)
        editText.setTextColor(textColor)
        val hintTextColor: String? = fieldStyle.textFieldHintColor
        // Without a hint color, the hint uses the text color, so the hint shows at full text
        // color.
        if (!TextUtils.isEmpty(hintTextColor)) {
            editText.setHintTextColor(parseColor(hintTextColor))
        } else {
            editText.setHintTextColor(textColor)
        }
        applyFont(editText, fieldStyle)
        editText.isAllCaps = fieldStyle.isTextAllCaps!!
        val textFieldImageLeft = fieldStyle.textFieldImageLeft
        // The left and right icons each load in their own coroutine and are assigned whenever
        // their load finishes. A blank left name (only whitespace) is skipped as well.
        if (textFieldImageLeft?.isNotBlank() == true) {
            uiScope.launch {
                try {
                    val drawable = withContext(Dispatchers.IO + Job()) {
                        GlideImageProvider().getDrawable(context, textFieldImageLeft, context.resources)
                    }
                    editText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        }
        val textFieldImageRight = fieldStyle.textFieldImageRight
        if (!TextUtils.isEmpty(textFieldImageRight)) {
            uiScope.launch {
                try {
                    val drawable = withContext(Dispatchers.IO + Job()) {
                        GlideImageProvider().getDrawable(context, textFieldImageRight, context.resources)
                    }
                    editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        }
        // "none" sets no input type, as android:inputType="none" does; any other value gets plain text.
        if (fieldStyle.textFieldInputType != null) {
            if (fieldStyle.textFieldInputType == "none") {
                editText.inputType = InputType.TYPE_NULL
            } else {
                // default value
                editText.inputType = InputType.TYPE_CLASS_TEXT
            }
        }

        // The password transformation is only set when isTextFieldSecured is true, never cleared.
        // The flag must be non-null.
        if (fieldStyle.isTextFieldSecured!!) {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // When all four corner flags are false, the field gets all corners rounded. Otherwise each
        // flag is used as given, and each must be non-null.
        if (fieldStyle.isRoundLeftTop == false && fieldStyle.isRoundRightTop == false &&
            fieldStyle.isRoundRightBottom == false && fieldStyle.isRoundLeftBottom == false)
            editText.background = createButtonBackgroundDrawable(context, fieldStyle,
                true, true, true, true)
        else
            editText.background = createButtonBackgroundDrawable(
                context,
                fieldStyle,
                fieldStyle.isRoundLeftTop!!,
                fieldStyle.isRoundRightTop!!,
                fieldStyle.isRoundRightBottom!!,
                fieldStyle.isRoundLeftBottom!!
            )

        // The border is applied to the background just assigned, so it must come after it. The
        // width comes from login_field_border_size.
        if (!TextUtils.isEmpty(fieldStyle.borderColor)) {
            setViewBorderColor(editText, R.dimen.login_field_border_size, fieldStyle.borderColor)
        }
    }

    @JvmOverloads
    fun setTextSize(textView: TextView, textSize: Float, defaultCoefficient: Float? = null) {
        if (textSize == 0f) {
            return
        }

        if (defaultCoefficient == null && textSizeCoefficient == null) {
            val coefficientValue = TypedValue()
            // resolveRefs is true, so a dimension that refers to another resource is followed to
            // its final float.
            textView.context.resources.getValue(R.dimen.text_size_coefficient, coefficientValue, true)
            textSizeCoefficient = coefficientValue.float
        }
        val coefficient = defaultCoefficient ?: textSizeCoefficient!!

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * coefficient)
    }

    /**
     * A null style hides the checkbox. The custom check images are used only if both the normal
     * and the selected image are set.
     */
    fun applyCheckBoxStyle(view: AppCompatCheckBox, style: Style?) {
        if (style == null) {
            view.visibility = View.GONE
        } else {
            style.font?.let {
                setTextSize(view, it.textSize!!.toFloat())
            }
            view.isAllCaps = style.isTextAllCaps!!
            view.setTextColor(parseColor(style.textColor))
            val buttonImage = style.buttonImage
            val selectedImage = style.buttonImageSelected
            if (buttonImage != null && selectedImage != null) {
                setAppCompatCheckBoxImage(view, selectedImage, buttonImage)
            }
            applyFont(view, style)
        }
    }

    /**
     * The first image goes to checked and the second to unchecked; see getStateListDrawable for
     * how the positional arguments map to states.
     */
    private fun setAppCompatCheckBoxImage(checkbox: AppCompatCheckBox, first: String, second: String) {
        val context = checkbox.context
        uiScope.launch {
            try {
                val drawable = withContext(Dispatchers.IO + Job()) {
                    getStateListDrawable(context, first, second, checkedState, uncheckedState)
                }
                checkbox.buttonDrawable = drawable
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    /**
     * A null button is ignored. A missing or hidden style sets GONE, and this method never sets
     * VISIBLE back. Steps run in this order: description, text styling for TextViews, image
     * background (asynchronous), color background (synchronous), then icons. The image background
     * therefore lands after the color background when its load completes.
     */
    fun applyButtonStyle(
        button: View?,
        style: Style?,
        defaultPressedState: Boolean = false,
        defaultTextSizeCoefficient: Float? = null,
        alwaysUppercase: Boolean = false,
        loadIconCompletable: () -> Unit = {}
    ) {
        if (button == null) {
            return
        }

        if (style == null || style.isHidden) {
            button.visibility = View.GONE
            return
        }

        style.contentDescription?.let {
            applyDescription(button, I18N.get(it))
        }

        (button as? TextView)?.let {
            setStyleToTextViewInButton(it, style, defaultTextSizeCoefficient)
            // Forced caps is applied after setStyleToTextViewInButton so it overrides the style's
            // isTextAllCaps.
            if (alwaysUppercase) it.isAllCaps = true
        }

        setTextViewBgImage(button, style, defaultPressedState)
        setButtonBackground(style, button, defaultPressedState)
        setTextViewIcon(button, style, loadIconCompletable)
    }

    /**
     * A null description keeps the view's existing content description.
     */
    fun applyDescription(view: View, descript: String?) {
        if (descript != null) {
            view.contentDescription = descript
        }
    }

    /**
     * Both icons need the view's measured width, so they load only once the button has been
     * measured. loadIconCompletable runs once per icon that loads, and it does not run when no
     * icon is configured or the loader returns null. Unlike the background loaders, these
     * coroutines have no try/catch.
     */
    @Deprecated(message = "use CustomButtonWithImageView for button please")
    private fun setTextViewIcon(
        button: View,
        rule: Style,
        loadIconCompletable: () -> Unit = {}
    ) {
        if (rule.buttonLeftIcon != null && button is TextView) {
            button.onMeasured {
                uiScope.launch {
                    val drawable = withContext(Dispatchers.IO) {
                        GlideImageProvider().getDrawable(button.context, rule.buttonLeftIcon, button.context.resources)
                    }
                    drawable?.let {
                        setButtonImageLeft(
                            button,
                            it,
                            rule
                        ) { loadIconCompletable() }
                    }
                }
            }
        }
        if (rule.buttonRightIcon != null && button is TextView) {
            button.onMeasured {
                uiScope.launch {
                    val drawable = withContext(Dispatchers.IO) {
                        GlideImageProvider().getDrawable(button.context, rule.buttonRightIcon, button.context.resources)
                    }
                    drawable?.let {
                        setButtonImageRight(
                            button,
                            it,
                            rule
                        ) { loadIconCompletable() }
                    }
                }
            }
        }
    }

    /**
     * Chooses the image background by precedence: selected, then disabled, then activated, then
     * pressed, then a single image. When only a selected image exists, it is copied into
     * style.buttonImage, changing the caller's Style. Afterwards it also sets a color or shape
     * background, synchronously.
     */
    fun setTextViewBgImage(button: View, style: Style, defaultPressedState: Boolean = false) {
        if (style.buttonImage == null && style.buttonImageSelected != null) {
            style.buttonImage = style.buttonImageSelected
        }
        if (style.buttonImage != null) {
            if (style.buttonImageSelected != null) {
                setBgImageWithSelected(
                    button,
                    style.buttonImage,
                    style.buttonImageSelected,
                    style.buttonImagePressed,
                    defaultPressedState
                )
            } else if (style.buttonImageDisabled != null) {
                setBgImageWithDisabled(button, style.buttonImage, style.buttonImageDisabled)
            } else if (style.buttonImageActivated != null) {
                // Order is pressed, activated, normal, so a pressed view shows its pressed image
                // even when activated.
                val stateDrawables = mutableListOf<DrawableStyle>()
                style.buttonImagePressed?.let {
                    stateDrawables.add(DrawableStyle(
                            it,
                            pressedState
                    ))
                }
                style.buttonImageActivated?.let {
                    stateDrawables.add(DrawableStyle(
                            it,
                            activatedState
                    ))
                }
                style.buttonImage?.let {
                    stateDrawables.add(DrawableStyle(
                            it,
                            normalState
                    ))
                }
                setBgImageWithStates(button, stateDrawables)
            } else if (style.buttonImagePressed != null) {
                setBgImage(
                    button,
                    style.buttonImage,
                    style.buttonImagePressed,
                    style.buttonImageActivated,
                    false
                )
            } else {
                setBgImage(button, style.buttonImage, defaultPressedState)
            }
        }

        // Falls back to the plain color background unless a border, selected state, rounded corner
        // or disabled color needs a shaped drawable. All four corner flags must be non-null
        // because of !!.
        val selected = style.buttonSelectedColor != null || style.gradientStyleSelected != null
        // Determine the drawable style:
        if (style.buttonBorderPressedColor == null && style.borderColor == null && !selected
            && !style.isRoundLeftTop!! && !style.isRoundLeftBottom!!
            && !style.isRoundRightTop!! && !style.isRoundRightBottom!!
            && style.buttonColorDisabled == null
        ) {
            setButtonBackgroundColor(button, style, defaultPressedState)
            return
        }
        button.background = createButtonBackgroundDrawable(
            button.context,
            style,
            style.isRoundLeftTop!!,
            style.isRoundRightTop!!,
            style.isRoundRightBottom!!,
            style.isRoundLeftBottom!!
        )
        // Transparent backgrounds get a border-only drawable:
        if (style.borderColor != null) {
            // A missing or fully transparent fill gets a stroke-only drawable instead. An opaque
            // fill keeps its drawable and gets a stroke of button_border_width.
            if ((style.backgroundColor == null) || isTransparent(style.backgroundColor)) {
                setViewTransparentWithBorder(button, style)
            } else {
                val border = button.context.resources.getDimensionPixelOffset(R.dimen.button_border_width)
                setViewBorderColor(
                    button, button.background, button.context, border,
                    style.borderColor
                )
            }
        }
    }

    /**
     * Sets text colors by what is configured: disabled, highlighted and normal together give a
     * three-state list, highlighted and normal give a pressed/normal list, and normal alone gives
     * a single color. applyTextColor at the end then sets the label-based color list, which
     * replaces the one set here.
     */
    fun setStyleToTextViewInButton(
        button: TextView,
        style: Style,
        defaultTextSizeCoefficient: Float? = null
    ) {

        val fontColorDisabled: String? = style.buttonFontColorDisabled
        val fontColorHighlighted: String? = style.buttonFontColorHighlighted
        val fontColor: String? = style.textColor

        if ((fontColorDisabled != null) && (fontColorHighlighted != null) && (fontColor != null)) {
            val states = arrayOf(disabledState, pressedState, normalState)
            val colors = intArrayOf(
                parseColor(fontColorDisabled),
                parseColor(fontColorHighlighted),
                parseColor(fontColor)
            )
            button.setTextColor(ColorStateList(states, colors))
        } else
            if ((fontColorHighlighted != null) && (fontColor != null)) {
                val states = arrayOf(pressedState, normalState)
                val colors = intArrayOf(
                    parseColor(fontColorHighlighted),
                    parseColor(fontColor)
                )
                button.setTextColor(ColorStateList(states, colors))
            } else
                if (fontColor != null) {
                    button.setTextColor(parseColor(style.textColor))
                }

        // A text size of 0 passes this check but setTextSize ignores it, so only positive sizes
        // change the view.
        style.font?.let { font ->
            if (font.textSize!! >= 0) {
                setTextSize(button, font.textSize!!.toFloat(), defaultTextSizeCoefficient)
            }
        }

        if (style.isTextUnderline!!) {
            button.paintFlags = button.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        style.text?.let { text ->
            button.text = I18N.get(text)
        }

        button.isAllCaps = style.isTextAllCaps!!
        // if textView is a Button View, it will remove shadow
        if (style.isNoElevation!!) {
            ViewCompat.setElevation(button, 0f)
            button.stateListAnimator = null
        }

        if (style.textAlignment != null) {
            setLabelAlignment(button, style.textAlignment!!)
        }
        applyTextColor(button, style)
        applyFont(button, style)
    }

    /**
     * Uses a shaped drawable when a border, selected color, rounded corner or disabled color is
     * configured. Missing corner flags count as false here. Otherwise it falls back to the plain
     * color background, which can also darken for a default pressed state.
     */
    fun setButtonBackground(
        style: Style,
        button: View,
        defaultPressedState: Boolean
    ) {

        val selected = style.buttonSelectedColor != null || style.gradientStyleSelected != null

        val roundLeftTopCorner = style.isRoundLeftTop == true
        val roundRightTopCorner = style.isRoundRightTop == true
        val roundRightBottomCorner = style.isRoundRightBottom == true
        val roundLeftBottomCorner = style.isRoundLeftBottom == true
        // Determine the drawable style:
        if ((style.buttonBorderPressedColor != null) || (style.borderColor != null)
            || selected
            || roundLeftTopCorner || roundLeftBottomCorner || roundRightTopCorner || roundRightBottomCorner
            || style.buttonColorDisabled != null) {

            button.background = createButtonBackgroundDrawable(
                button.context, style,
                roundLeftTopCorner, roundRightTopCorner, roundRightBottomCorner, roundLeftBottomCorner
            )

            // Transparent backgrounds get a border-only drawable:
            if (style.borderColor != null) {
                if ((style.backgroundColor == null) || isTransparent(style.backgroundColor)) {
                    setViewTransparentWithBorder(button, style)
                } else {
                    val border = button.context.resources.getDimensionPixelOffset(R.dimen.button_border_width)
                    // With an opaque fill the stroke changes to buttonSelectedColor when selected;
                    // the style is passed so gradient (PaintDrawable) backgrounds get a border
                    // layer instead.
                    setViewBorderColor(
                        button, button.background, button.context,
                        border, style.borderColor, style.buttonSelectedColor, style
                    )
                }
            }
        } else {
            setButtonBackgroundColor(button, style, defaultPressedState)
        }
    }

    /**
     * A gradient style wins over flat colors; the flat-color path also builds selected, disabled
     * and pressed colors.
     */
    fun createButtonBackgroundDrawable(
        context: Context,
        style: Style,
        roundLeftTopCorner: Boolean,
        roundRightTopCorner: Boolean,
        roundRightBottomCorner: Boolean,
        roundLeftBottomCorner: Boolean
    ): Drawable {
        if (style.gradientStyle != null) {
            return StyleHelper.createGradientDrawable(
                context, style, roundLeftTopCorner,
                roundRightTopCorner, roundRightBottomCorner,
                roundLeftBottomCorner
            )
        } else {
            return StyleHelper.createRectangleDrawable(
                context, style, roundLeftTopCorner,
                roundRightTopCorner, roundRightBottomCorner,
                roundLeftBottomCorner
            )
        }
    }

    /**
     * True only when the alpha byte is 0. "#00FFFFFF" is transparent and "#80000000" is not. An
     * unparsable or missing color makes parseColor return 0, so it also counts as transparent.
     */
    private fun isTransparent(color: String?): Boolean {
        return (parseColor(color) shr 24 and 0xFF) / 255f == 0.0f
    }

    /**
     * Sets a background with no shape-specific features. A gradient gets all corners rounded and
     * goes through setDrawable, so an ImageView gets it as its image. A flat color uses
     * backgroundPressedColor, or the same color, or a darkened one when defaultPressedState is
     * set. For example, 0xFF3366CC darkens to channels 44, 89, 177. With no color, the background
     * is made transparent. A border is added afterwards.
     */
    fun setButtonBackgroundColor(button: View,
                                 style: Style,
                                 defaultPressedState: Boolean) {
        if (style.gradientStyle != null) {
            val gradientDrawable = StyleHelper.createGradientDrawable(button.context, style, true)
            setDrawable(button, gradientDrawable)
        } else if (style.backgroundColor != null) {
            val backgroundColor = style.backgroundColor
            val backgroundPressedColor = style.backgroundPressedColor
            val color = parseColor(backgroundColor)
            StyleHelper.setViewBackground(button, color,
                    backgroundPressedColor?.let {
                parseColor(it)
            } ?: if (!defaultPressedState) {
                parseColor(backgroundColor)
            } else {
                StyleHelper.createDarkerColor(color)
            }, color)
        } else {
            AndroidUtils.setTransparentBackground(button)
        }
        if (style.borderColor != null) {
            if ((style.backgroundColor == null) || isTransparent(style.backgroundColor)) {
                setViewTransparentWithBorder(button, style)
            } else {
                val border = button.context.resources.getDimensionPixelOffset(R.dimen.button_border_width)
                StyleHelper.setViewBorderColor(button, button.background,
                        button.context, border, style.borderColor, style = style)
            }
        }
    }

    /**
     * Replaces the whole background, so any fill set before is dropped.
     */
    fun setViewTransparentWithBorder(button: View, style: Style) {
        button.background = createDrawableTransparentWithBorder(button, style, button.context)
    }

    /**
     * A missing view is ignored and a missing or hidden style sets GONE. In landscape the
     * landscape image set is used; otherwise the default url set is used. Images load into the
     * view's background, not its image drawable. The background color recolors whatever background
     * is present at the time of the call.
     */
    fun applyImageStyle(view: ImageView?, style: Style?) {
        if (view == null) {
            return
        }

        if (style == null || style.isHidden) {
            view.visibility = View.GONE
            return
        }

        if (AndroidUtils.isLandscape(view.context) &&
            style.imageUrlLand != null)
        {
            setBgImage(
                view, style.imageUrlLand, style.imageUrlLandPressed,
                style.imageUrlLandActivated, false
            )
        }
        else if (AndroidUtils.isLandscape(view.context) &&
                style.imageUrlLand != null)
        {
            setBgImage(view, style.imageUrlLand, false)
        }
        else if (style.url != null) {
            setBgImage(
                view, style.url, style.imageUrlPressed,
                style.imageUrlActivated, false
            )
        }
        if (style.backgroundColor != null) {
            setViewBackground(view, style.backgroundColor)
        }
    }

    /**
     * The item's colors fall back to the menu's. With no background color anywhere, the method
     * returns before setting the font. A pressed color gives a two-color state list; otherwise the
     * existing background is recolored.
     */
    fun applyMenuItemProperties(
        itemView: View,
        labelView: TextView?,
        itemStyle: Style,
        menuStyle: Style
    ) {
        var backgroundColor = itemStyle.backgroundColor

        if (backgroundColor == null) backgroundColor = menuStyle.backgroundColor

        if (backgroundColor == null) return

        val backColor = parseColor(backgroundColor)
        val pressedColor: String? = if (itemStyle.backgroundPressedColor != null)
            itemStyle.backgroundPressedColor
        else
            menuStyle.backgroundPressedColor

        // Apply colors to the background:
        if (pressedColor != null) {
            val pressColor = parseColor(pressedColor)
            val colorDrawable = ColorDrawable(backColor)
            val pressColorDrawable = ColorDrawable(pressColor)
            val backgroundDrawable = StateListDrawable()
            backgroundDrawable.addState(pressedState, pressColorDrawable)
            backgroundDrawable.addState(normalState, colorDrawable)
            itemView.background = backgroundDrawable
        } else {
            setViewBackground(itemView, backColor)
        }
        applyFont(labelView, itemStyle.fontName, itemStyle.isTextBold)
    }

    /**
     * An empty name or "system" gives the default typeface, and "system-medium" gives
     * sans-serif-medium; in both cases isBold must be non-null. Any other name loads
     * "fonts/<name>.ttf" from assets, so "Title" becomes "fonts/Title.ttf". The typeface is
     * created again on every call. Passing BOLD with a face that has no bold style makes TextView
     * synthesize a fake bold.
     */
    private fun applyFont(view: TextView?, familyName: String?, isBold: Boolean?) {
        if (view == null) {
            return
        }
        if (TextUtils.isEmpty(familyName) || familyName.equals(FONT_SYSTEM, true)) {
            if (isBold!!) {
                view.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                view.setTypeface(Typeface.DEFAULT)
            }
            return
        }
        if (TextUtils.isEmpty(familyName) || familyName.equals(FONT_SYSTEM_MEDIUM, true)) {
            if (isBold!!) {
                view.setTypeface(Typeface.create(DEFAULT_SYSTEM_MEDIUM_FONT, Typeface.BOLD))
            } else {
                view.setTypeface(Typeface.create(DEFAULT_SYSTEM_MEDIUM_FONT, Typeface.NORMAL))
            }
            return
        }
        try {
            if (isBold != null) {
                view.setTypeface(
                    Typeface.createFromAsset(
                        view.context.assets, String.format(
                            "fonts/%s.ttf",
                            familyName
                        )
                    ),
                    if (isBold) Typeface.BOLD else Typeface.NORMAL
                )
            } else {
                view.typeface =
                    Typeface.createFromAsset(view.context.assets, String.format("fonts/%s.ttf", familyName))
            }

        } catch (e: Exception) {
            Logger.e(
                TAG,
                String.format("Cannot found font %s.ttf in fonts folder", familyName)
            )
            // A missing font with isBold false or null leaves the view's current typeface unchanged.
            if (isBold == true) {
                view.setTypeface(Typeface.DEFAULT_BOLD)
            }
        }
    }

    /**
     * Checked and unchecked states tint the thumb with the two switch background colors and the
     * track with the switch colors. Missing colors become transparent. The wrapped drawables are
     * set back on the view so the tint lists take effect.
     */
    fun applySwitchStyle(
        switchView: SwitchCompat,
        style: Style?
    ) {
        if (style == null) return

        val states = arrayOf(uncheckedState, checkedState)

        val colors = intArrayOf(
            parseColor(style.switchBackgroundUnselectedColor),
            parseColor(style.switchBackgroundColor)
        )

        val trackColors = intArrayOf(
            parseColor(style.switchColor),
            parseColor(style.switchColorTint))

        val thumb = DrawableCompat.wrap(switchView.thumbDrawable)
        val track = DrawableCompat.wrap(switchView.trackDrawable)
        DrawableCompat.setTintList(thumb, ColorStateList(states, colors))
        DrawableCompat.setTintList(track, ColorStateList(states, trackColors))

        switchView.background = null

        switchView.setThumbDrawable(thumb)
        switchView.setTrackDrawable(track)
    }

    /**
     * Off uses backgroundColor and on uses backgroundPressedColor; either one missing becomes
     * transparent.
     */
    fun applySwitchStyleFromButton(view: SwitchCompat, style: Style?) {
        if (style == null) {
            view.visibility = View.GONE
            return
        }
        val offColor = style.backgroundColor
        val onColor = style.backgroundPressedColor
        setSwitchColor(
            view,
            parseColor(offColor),
            parseColor(onColor)
        )
    }

    /**
     * Like setStyleToTextViewInButton, but the highlighted color is tied to the selected state
     * rather than pressed, and it falls back to textColor. For example, textColor "#FFFFFF" with
     * no highlight gives white in both the selected and normal states.
     */
    @JvmOverloads
    fun applyButtonFontStyle(
        view: TextView, style: Style?,
        defaultTextSizeCoefficient: Float? = null
    ) {

        if (style == null) {
            view.visibility = View.GONE
            return
        }

        var fontColorHighlighted = style.buttonFontColorHighlighted
        val textColor = style.textColor
        val fontColorDisabled = style.buttonFontColorDisabled

        if (fontColorHighlighted == null) {
            fontColorHighlighted = textColor
        }
        if ((fontColorHighlighted != null) && (textColor != null) && (fontColorDisabled != null)) {
            val states = arrayOf(disabledState, selectedState, normalState)
            val colors = intArrayOf(
                StyleHelper.parseColor(
                    fontColorDisabled
                ),
                StyleHelper.parseColor(fontColorHighlighted),
                StyleHelper.parseColor(textColor)
            )
            view.setTextColor(ColorStateList(states, colors))
        } else if ((fontColorHighlighted != null) && (textColor != null)) {
            val states = arrayOf(selectedState, normalState)
            val colors = intArrayOf(
                StyleHelper.parseColor(
                    fontColorHighlighted
                ),
                StyleHelper.parseColor(textColor)
            )
            view.setTextColor(ColorStateList(states, colors))
        } else if (textColor != null) {
            view.setTextColor(StyleHelper.parseColor(style.textColor))
        }

        style.font?.let { font ->
            if (font.textSize!! >= 0) {
                setTextSize(view, font.textSize!!.toFloat(), defaultTextSizeCoefficient)
            }
        }
        view.isAllCaps = style.isTextAllCaps!!
        applyFont(view, style)
    }

    fun applyTextField(editText: TextView, style: Style) {
        style.font?.let { font ->
            setTextSize(editText, font.textSize!!.toFloat())
        }
        // Same text handling as applyTextFieldStyle, but the background, icons and input type are
        // left untouched.
        val textColor: Int = parseColor(style.textColor ?: style.textColor)
        editText.setTextColor(textColor)
        val hintTextColor: String? = style.textFieldHintColor
        if (!TextUtils.isEmpty(hintTextColor)) {
            editText.setHintTextColor(parseColor(hintTextColor))
        } else {
            editText.setHintTextColor(textColor)
        }
        applyFont(editText, style)
        editText.isAllCaps = style.isTextAllCaps!!
    }

    /**
     * The style's radius is taken in dp and converted to pixels; without one, the corner_radius
     * dimension is used.
     */
    private fun getCornerRadius(context: Context, style: Style): Float =
        style.cornerRadius?.let {
            AndroidUtils.dpToPixels(context, it).toFloat()
        } ?: context.resources.getDimension(R.dimen.corner_radius)

    private fun setSwitchColor(
        view: SwitchCompat,
        @ColorInt offColor: Int,
        @ColorInt onColor: Int
    ) {
        val states = arrayOf(uncheckedState, checkedState)
        val colors = intArrayOf(offColor, onColor)
        val newColors = intArrayOf(offColor, onColor)
        val thumb = DrawableCompat.wrap(view.thumbDrawable)
        val track = DrawableCompat.wrap(view.trackDrawable)
        DrawableCompat.setTintList(thumb, ColorStateList(states, colors))
        DrawableCompat.setTintList(track, ColorStateList(states, newColors))
    }

    /**
     * Applies the shared view style first, then height: tabHeight on tablets or phoneHeight
     * otherwise, used only when positive and converted from dp. Reassigning layoutParams makes the
     * view lay out again with the new height. A missing indicator color gives a transparent
     * indicator.
     */
    fun applyTabLayoutStyle(
        tabLayout: TabLayout,
        tabLayoutStyle: Style,
        buttonStyle: Style?
    ) {

        applyViewStyle(
            tabLayout,
            tabLayoutStyle
        )
        // Height
        val height =
            if (AndroidUtils.isTablet(tabLayout.context)) {
                tabLayoutStyle.tabHeight
            } else {
                tabLayoutStyle.phoneHeight
            }

        height?.let {
            if (it > 0) {
                tabLayout.layoutParams.apply {
                    this.height = AndroidUtils.dpToPixels(tabLayout.context, it)
                    tabLayout.layoutParams = this
                }
            }
        }

        // Tab Indicator Color
        tabLayout.setSelectedTabIndicatorColor(parseColor(tabLayoutStyle.selectedTabIndicatorColor))

        // Unselected tabs use the button's textColor and the selected tab uses its highlighted
        // color.
        if (buttonStyle != null) {
            // Tab text colors
            tabLayout.setTabTextColors(
                parseColor(buttonStyle.textColor),
                parseColor(buttonStyle.buttonFontColorHighlighted)
            )
        }
    }

    /**
     * Sets corner radii on a GradientDrawable, or on each child of a StateListDrawable by
     * recursion. Any other type, including null children, is left as it is.
     */
    fun setCorners(
        drawable: Drawable?,
        leftTop: Boolean,
        rightTop: Boolean,
        rightBottom: Boolean,
        leftBottom: Boolean,
        radius: Float
    ) {
        when (drawable) {
            is GradientDrawable -> drawable.cornerRadii =
                createCornerRadii(leftTop, rightTop, rightBottom, leftBottom, radius)
            is StateListDrawable ->
                (drawable.constantState as? DrawableContainer.DrawableContainerState)?.let { stateContainer ->
                    stateContainer.children.forEach {
                        setCorners(
                            it,
                            leftTop,
                            rightTop,
                            rightBottom,
                            leftBottom,
                            radius
                        )
                    }
                }
        }
    }

    /**
     * The radius comes from a dimension resource, in pixels.
     */
    fun setCorners(
        context: Context, drawable: Drawable,
        leftTop: Boolean, rightTop: Boolean,
        rightBottom: Boolean, leftBottom: Boolean, @DimenRes radiusRes: Int
    ) {
        setCorners(drawable, leftTop, rightTop, rightBottom, leftBottom, context.resources.getDimension(radiusRes))
    }

    // Image views are left unchanged
    fun setCorners(
        image: ImageView,
        leftTop: Boolean,
        rightTop: Boolean,
        rightBottom: Boolean,
        leftBottom: Boolean,
        radius: Float
    ) {
    }

    fun convertLabelStyleToCss(context: Context, style: Style, message: String): String {
        val fontList = mutableSetOf<String>()
        var labelStyle = ""
        var linkStyle = ""
        var fontStyle = ""
        style.textAlignment?.let {
            labelStyle += "text-align: ${it.name};\n"
        }
        if (style.isTextAllCaps == true) {
            labelStyle += "text-transform: uppercase;\n"
        }
        style.textColor?.let {
            val colorInt = Color.parseColor(it)
            val alpha: Int = 0xff and (colorInt shr 24)
            val red: Int = 0xff and (colorInt shr 16)
            val green: Int = 0xff and (colorInt shr 8)
            val blue: Int = 0xff and colorInt
            labelStyle += "color: rgba(${red}, ${green}, ${blue}, ${alpha});\n"
        }
        style.backgroundColor?.let {
            val colorInt = Color.parseColor(it)
            val alpha: Int = 0xff and (colorInt shr 24)
            val red: Int = 0xff and (colorInt shr 16)
            val green: Int = 0xff and (colorInt shr 8)
            val blue: Int = 0xff and colorInt
            labelStyle += "background-color: rgba(${red}, ${green}, ${blue}, ${alpha});\n"
        }
        style.font?.textSize?.let {
            labelStyle += "font-size: ${it}px;\n"
        }
        style.font?.fontName?.let {
            val fontName = if (it == FONT_SYSTEM) { "sans-serif" } else it
            fontList.add(fontName)
            labelStyle += "font-family:$fontName\n"
        }

        style.labelLinkColor?.let {
            val colorInt = Color.parseColor(it)
            val alpha: Int = 0xff and (colorInt shr 24)
            val red: Int = 0xff and (colorInt shr 16)
            val green: Int = 0xff and (colorInt shr 8)
            val blue: Int = 0xff and colorInt
            linkStyle += "color: rgba(${red}, ${green}, ${blue}, ${alpha});\n"
        }
        // Parsing fonts
        val pattern: Pattern = Pattern.compile("(?<=face[ ]{0,10}=[ ]{0,10}\")(.*)(?=\")")
        val matcher = pattern.matcher(message)
        while (matcher.find()) {
            // groupCount is 1 here, so the loop reads only group 0, the whole match, which equals
            // the captured font list. The list is split on commas and trimmed.
            for (i in 0 until matcher.groupCount()) {
                fontList.addAll(matcher.group(i).split(",").map { it.trim() })
            }

        }
        // Only names that exist as "<name>.ttf" in the fonts asset folder get an @font-face rule,
        // pointing at the android_asset URL. Other names are left to the web view.
        try {
            val fontNames: Array<String>? = context.assets.list("fonts")
            val avalableFonts = fontNames?.map { it.replace(".ttf", "") } ?: emptyList()
            val intersectFonts = avalableFonts.intersect(fontList)
            intersectFonts.forEach {
                fontStyle += "@font-face {" + "\n" +
                        "font-family: $it;" + "\n" +
                        "src: url(\"file:///android_asset/fonts/$it.ttf\")\n" +
                        "}\n"
            }
        } catch (e: Exception) {
            Logger.e("Fonts folder does not exist")
        }
        val head = "\nbody{\n"
        val bottomText = "}\n"
        val linkHead = "a{\n"

        labelStyle =
            head + labelStyle + bottomText + linkHead + linkStyle + "}"
        labelStyle = fontStyle + labelStyle
        return labelStyle
    }

    /**
     * Does nothing for an empty image name. The load runs on IO, and the icon is assigned on the
     * given scope, so it stops with that scope. Exceptions are not caught here.
     */
    fun setIconToChip(coroutineScope: CoroutineScope, context: Context, chip: Chip, contentRule: ContentRule) {
        coroutineScope.launch {
            contentRule.image.takeIf { it.isNotEmpty() }?.let { iconUrl ->
                val icon = withContext(Dispatchers.IO) {
                    GlideImageProvider().getDrawable(
                        context,
                        iconUrl,
                        context.resources
                    )
                }
                chip.chipIcon = icon
            }
        }
    }

    /**
     * The icon comes from the primary child's buttonImage, and nothing happens when either is
     * missing. The work is tied to the given lifecycle scope.
     */
    fun setIconToMenuItem(lifecycleScope: LifecycleCoroutineScope, context: Context, menuItem: MenuItem, menuItemWrapperStyle: MenuItemWrapperStyle) {
        lifecycleScope.launch {
            menuItemWrapperStyle.primaryChild?.buttonImage?.let { iconUrl ->
                val icon = withContext(Dispatchers.IO) {
                    GlideImageProvider().getDrawable(
                        context,
                        iconUrl,
                        context.resources
                    )
                }
                menuItem.setIcon(icon)
            }
        }
    }

    /**
     * Places the icon so that the icon, gap and text are centered together. The shift is
     * (buttonWidth minus padding, icon, gap and text) / 2, never below 0. For example, width 300,
     * padding 16 + 16, icon 24, gap 8 and text 100 give (300 - 164) / 2 = 68. The method needs
     * measuredWidth, so it must run after layout.
     */
    @Deprecated(message = "use CustomButtonWithImageView for button please")
    internal fun setButtonImageLeft(
        button: TextView, drawable: Drawable, rule: Style,
        loadIconCompletable: () -> Unit = {}
    ) {
        val context = button.context
        val dimensionOffset = context.resources.getDimensionPixelOffset(R.dimen.game_details_drawablePadding)
        val paint: TextPaint = button.paint
        // Text is measured in the case it will be shown in, since upper case is usually wider.
        val textString = if (rule.isTextAllCaps == true) I18N.get(rule.text).uppercase(Locale.getDefault()) else I18N.get(rule.text)
        val textWidth = paint.measureText(textString).toInt()
        val buttonWidth: Int = button.measuredWidth
        val totalWidth: Int = (button.paddingLeft + button.paddingRight
                + drawable.intrinsicWidth + dimensionOffset + textWidth)
        val draw_left = Math.max(0, (buttonWidth - totalWidth) / 2)
        drawable.setBounds(draw_left, 0, draw_left + drawable.intrinsicWidth, 0 + drawable.intrinsicHeight)
        button.setCompoundDrawables(drawable, null, null, null)
        button.requestLayout()
        loadIconCompletable()
    }

    /**
     * Moves the right icon toward the text by an offset computed from the measured width. For
     * example, width 300, text 100 and offset 8 give -((300 - 100) / 2 - 8) + 8 = -84, shifting it
     * 84 px left. Padding is not part of this calculation.
     */
    @Deprecated(message = "use CustomButtonWithImageView for button please")
    internal fun setButtonImageRight(
        button: TextView, drawable: Drawable, rule: Style,
        loadIconCompletable: () -> Unit = {}
    ) {
        button.requestLayout()

        var textString: String? = I18N.get(rule.text)
        val paint: TextPaint = button.paint

        if (rule.isTextAllCaps == true) {
            textString = textString?.uppercase(Locale.getDefault())
        }
        val textWidth = paint.measureText(textString).toInt()
        val buttonWidth: Int = button.measuredWidth
        val context = button.context
        val drawable_width = drawable.intrinsicWidth
        val drawable_height = drawable.intrinsicHeight
        val offset = context.resources.getDimensionPixelOffset(R.dimen.game_details_drawablePadding)
        val draw_left = -((buttonWidth - textWidth) / 2 - offset) + offset
        drawable.setBounds(draw_left, 0, draw_left + drawable_width, 0 + drawable_height)

        button.setCompoundDrawables(null, null, drawable, null)
        button.requestLayout()
        loadIconCompletable()
    }

    /**
     * Each entry is added in list order, so the list order is the match priority and normalState
     * should be last. Every image loads in turn on IO.
     */
    internal suspend fun getStateListDrawable(context: Context, drawables: List<DrawableStyle>):
            StateListDrawable

    {
        return withContext(Dispatchers.IO) {
            StateListDrawable().apply {
                drawables.forEach { drawableStyle ->
                    val drawable = GlideImageProvider().getDrawable(
                        context,
                        drawableStyle.image,
                        context.resources
                    )
                    addState(drawableStyle.state, drawable)
                }
            }
        }

    }

    /**
     * The parameter names are only positional. The pressed image goes with the first state set and
     * the normal image with the second, and the first is added first. Checkbox and password
     * callers pass checked and unchecked sets here.
     */
    internal suspend fun getStateListDrawable(
        context: Context, normal: String?, pressed: String?,
        normalState: IntArray, pressedState: IntArray
    ):
            StateListDrawable {

        return withContext(Dispatchers.IO) {
            StateListDrawable().apply {
                val drawable = normal?.let {
                    GlideImageProvider().getDrawable(
                        context,
                        it,
                        context.resources
                    )
                }
                addState(pressedState, GlideImageProvider().getDrawable(
                    context,
                    pressed,
                    context.resources
                ))
                addState(normalState, drawable)
            }
        }
    }

    /**
     * The end icon shows buttonImageSelected when checked and buttonImage when unchecked.
     */
    fun applyPasswordLayoutStyle(layout: TextInputLayout, style: Style) {
        uiScope.launch {
            try {
                val drawable = withContext(Dispatchers.IO + Job()) {
                    getStateListDrawable(
                        layout.context,
                        style.buttonImageSelected,
                        style.buttonImage,
                        checkedState,
                        uncheckedState
                    )
                }
                layout.endIconDrawable = drawable
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    /**
     * Tints the spinner title background with the style's background color in every state. The
     * spinner changes only after the right icon loads; then the tinted drawable becomes the popup
     * background and the bottom layer under the icon.
     */
    fun applySpinnerStyleAsTextField(spinner: Spinner, style: Style) {
        val background = parseColor(style.backgroundColor)
        val states = arrayOf(
            pressedState,
            activatedState,
            normalState
        )
        val spinnerColor = ColorStateList(
            states,
            intArrayOf(background, background, background)
        )
        val spinnerTitleBackground = spinner.resources.getDrawable(R.drawable.spinner_title_background)
        DrawableCompat.setTintList(spinnerTitleBackground, spinnerColor)

        if (style.buttonRightIcon != null) {
            val context = spinner.context
            uiScope.launch {
                try {
                    val drawable = withContext(Dispatchers.IO + Job()) {
                        GlideImageProvider().getDrawable(context, style.buttonRightIcon, context.resources)
                    }
                    drawable?.let {
                        spinner.setPopupBackgroundDrawable(spinnerTitleBackground)
                        spinner.background = LayerDrawable(arrayOf(spinnerTitleBackground, it))
                    }
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        }
    }

    /**
     * First sets the plain color background synchronously. When the arrow icon loads, it replaces
     * that background with the tinted title background plus the icon. In that background, pressed
     * uses backgroundPressedColor or falls back to the normal color.
     */
    fun applySpinnerStyle(spinner: Spinner, style: Style) {
        // Set the background drawable:
        StyleHelper.setButtonBackgroundColor(spinner, style, false)

        // Apply colors of the spinner's title background:
        val colorBackground = style.backgroundColor
        val colorBackgroundTouch = style.backgroundPressedColor

        val background = parseColor(colorBackground)
        val backgroundSelected = if (colorBackgroundTouch != null)
            parseColor(colorBackgroundTouch)
        else
            background

        val states = arrayOf(
            pressedState, activatedState, normalState
        )
        val colors = intArrayOf(
            backgroundSelected, background, background
        )
        val spinnerTitleColor = ColorStateList(states, colors)

        val spinnerTitleBackground = spinner.resources.getDrawable(R.drawable.spinner_title_background)

        DrawableCompat.setTintList(spinnerTitleBackground, spinnerTitleColor)

        // Set the right icon (arrow):
        if (style.buttonRightIcon != null) {
            val context = spinner.context
            uiScope.launch {
                try {
                    val drawable = withContext(Dispatchers.IO + Job()) {
                        GlideImageProvider().getDrawable(context, style.buttonRightIcon, context.resources)
                    }
                    drawable?.let {
                        spinner.setPopupBackgroundDrawable(spinnerTitleBackground)
                        spinner.background = LayerDrawable(arrayOf(spinnerTitleBackground, it))
                    }
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        }
    }

    /**
     * Merges the style's values into the caller's map, where duplicate keys take the style's
     * value, and sets max to size - 1 so each progress step indexes one entry. For example, 5
     * entries give a range of 0 to 4.
     */
    fun applySeekBarStyle(
        seekBar: SeekBar, style: Style,
        valuesMap: MutableMap<Int, String>
    ) {
        applySeekBarStyle(seekBar, style)
        style.seekValuesMap?.let {
            valuesMap.putAll(it)
        }

        seekBar.max = valuesMap.size - 1
    }


    /**
     * With a max color and a layered progress drawable, the track layer is painted solid with the
     * max color (SRC) and the progress layer keeps its shape with the min color (SRC_IN).
     * Otherwise the whole drawable is tinted with the min color. The thumb uses its disabled color
     * when the bar is disabled, falling back to the normal thumb color.
     */
    fun applySeekBarStyle(seekBar: SeekBar, style: Style) {
        // Color of the not-active progress
        val progressColorMax = style.progressColorMax
        // Color of the active progress
        val progressColorMin = style.progressColorMin
        val progressDrawable = seekBar.progressDrawable
        if (!TextUtils.isEmpty(progressColorMax) && (progressDrawable is LayerDrawable)) {
            val progressLayer = progressDrawable
            progressLayer.findDrawableByLayerId(android.R.id.background).setColorFilter(
                parseColor(progressColorMax),
                PorterDuff.Mode.SRC
            )
            progressLayer.findDrawableByLayerId(android.R.id.progress).setColorFilter(
                parseColor(progressColorMin),
                PorterDuff.Mode.SRC_IN
            )
        } else progressDrawable.setColorFilter(
            parseColor(progressColorMin),
            PorterDuff.Mode.SRC_IN
        )

        val stateDisable = arrayOf(
            disabledState, normalState
        )
        val colorDisable = arrayOf(
            if (style.seekBarThumbDisabledColor == null)
                parseColor(style.seekBarThumbColor)
            else parseColor(style.seekBarThumbDisabledColor),
            parseColor(style.seekBarThumbColor)
        )
        val thumb = DrawableCompat.wrap(seekBar.thumb)
        DrawableCompat.setTintList(thumb,
            ColorStateList(stateDisable, colorDisable.toIntArray()))
    }

    /**
     * ImageViews get the drawable as their content; every other view gets it as background.
     */
    internal fun setDrawable(view: View, drawable: Drawable?) {
        if (view is ImageView) {
            view.setImageDrawable(drawable)
        } else {
            view.background = drawable
        }
    }

    /**
     * The image background loads asynchronously while applyBackground runs at once, so the image
     * replaces the color background once its load finishes. Margins are applied last.
     */
    fun applyViewStyle(view: View, style: Style?) {
        if (style == null) {
            return
        }
        if (style.viewImage != null) {
            setBgImage(view, style.viewImage)
        }
        applyBackground(view, style)
        applyViewMargins(view, style)
    }

    /**
     * A RecyclerView gets half of marginLeft and marginTop as padding and as item offsets, with
     * clipToPadding off so items scroll through the padding. For example, marginLeft 16 gives 8 dp
     * on each side, so both edges and the gap between items total 16 dp. Each call adds another
     * decoration, so offsets add up on repeated calls. Other views get only positive margins,
     * converted from dp.
     */
    fun applyViewMargins(view: View?, style: Style) {
        if (view == null) {
            return
        }
        val lp = view.layoutParams
        if (view is RecyclerView) {
            view.clipToPadding = false
            val horizontal = AndroidUtils.dpToPixels(view.context, style.marginLeft!! / 2)
            val vertical = AndroidUtils.dpToPixels(view.context, style.marginTop!! / 2)
            view.setPadding(horizontal, vertical, horizontal, vertical)
            view.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, itemView: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.set(horizontal, vertical, horizontal, vertical)
                }
            })
        } else if (lp is ViewGroup.MarginLayoutParams) {
            style.marginLeft?.let {
                if (it > 0) lp.leftMargin = AndroidUtils.dpToPixels(view.context, it)
            }
            style.marginRight?.let {
                if (it > 0) lp.rightMargin = AndroidUtils.dpToPixels(view.context, it)
            }
            style.marginTop?.let {
                if (it > 0) lp.topMargin = AndroidUtils.dpToPixels(view.context, it)
            }
            style.marginBottom?.let {
                if (it > 0) lp.bottomMargin = AndroidUtils.dpToPixels(view.context, it)
            }
        }
    }

    /**
     * A positive elevation sets the shadow. With a positive radius as well, the view gets a
     * RoundRectShape in which missing corner flags count as rounded, and the method returns early,
     * ignoring gradients. Elevation and cornerRadius must be non-null, and Color.parseColor throws
     * on a missing color in that branch. Later, elevated views get a single-color rectangle
     * without pressed darkening.
     */
    @JvmOverloads
    fun applyBackground(view: View, style: Style?, defaultPressedSate: Boolean = false) {
        if (style == null) {
            return
        }
        val isElevated: Boolean
        if (style.elevation!! > 0) {
            isElevated = true
            ViewCompat.setElevation(view, AndroidUtils.dpToPixels(view.context, style.elevation!!).toFloat())
            // if there is a rounded corner
            if (style.cornerRadius!! > 0) {
                with(style) {
                    val radius = AndroidUtils.dpToPixels(view.context, cornerRadius!!)
                    val r = createCornerRadii(
                        isRoundLeftTop != false,
                        isRoundRightTop != false,
                        isRoundRightBottom != false,
                        isRoundLeftBottom != false,
                        radius.toFloat()
                    )
                    val shape = RoundRectShape(r, null, null)
                    val drawable = ShapeDrawable(shape)
                    val color = Color.parseColor(backgroundColor)
                    drawable.paint.color = color
                    StyleHelper.setDrawable(view, drawable)
                }
                return
            }
        } else {
            isElevated = false
        }
        val backgroundColor = style.backgroundColor
        if (style.gradientStyle != null) {
            val drawable: StateListDrawable
            // isRoundedCorners true rounds all four corners; otherwise each corner flag must be
            // exactly true.
            if (style.isRoundedCorners == true) {
                drawable = StyleHelper.createGradientDrawable(view.context, style, style.isRoundedCorners!!)
            } else {
                drawable = StyleHelper.createGradientDrawable(
                    view.context, style,
                    style.isRoundLeftTop == true,
                    style.isRoundRightTop == true,
                    style.isRoundRightBottom == true,
                    style.isRoundLeftBottom == true
                )
            }
            view.background = drawable
        } else if (style.cornerRadius!! > 0) {
            val radius = AndroidUtils.dpToPixels(view.context, style.cornerRadius!!)
            val drawable: Drawable
            // When all four flags are false, all corners are rounded; otherwise only the flagged
            // ones. All four flags must be non-null.
            if (!style.isRoundLeftBottom!! && !style.isRoundLeftTop!! &&
                !style.isRoundRightBottom!! && !style.isRoundRightTop!!) {
                drawable = StyleHelper.createRectangleDrawable(
                    style, true, true,
                    true, true, radius.toFloat(), !isElevated
                )
            } else {
                drawable = StyleHelper.createRectangleDrawable(
                    style, style.isRoundLeftTop!!,
                    style.isRoundRightTop!!, style.isRoundRightBottom!!,
                    style.isRoundLeftBottom!!, radius.toFloat(), !isElevated
                )
            }
            view.background = drawable
        } else if (backgroundColor == null) {
            return
        } else {
            var normalColor = parseColor(backgroundColor)

            // Alpha counts as transparency; see applyAlphaToColor. For example, 0.3 on opaque red
            // gives alpha 255 - 77 = 178.
            val backgroundColorAlpha = style.backgroundColorAlpha
            if (backgroundColorAlpha != null) {
                normalColor = applyAlphaToColor(normalColor, backgroundColorAlpha.toFloat())
            }

            val activatedColor = style.backgroundActivatedColor?.let {
                val color = parseColor(it)
                val backgroundActivatedAlpha = style.backgroundActivatedColorAlpha
                if (backgroundActivatedAlpha != null) {
                    applyAlphaToColor(color, backgroundActivatedAlpha.toFloat())
                } else {
                    color
                }
            } ?: normalColor

            // Check a button-pressed detail, and set the 'active' colors:
            val buttonPressedColor = style.backgroundPressedColor
            // An explicit pressed color wins. Next, defaultPressedSate darkens the normal color.
            // Without either, the view gets a flat color with no pressed state.
            if (buttonPressedColor != null) {
                    setViewBackground(view, normalColor, parseColor(buttonPressedColor), activatedColor)
            } else if (defaultPressedSate) {
                setViewBackground(view, normalColor,
                        StyleHelper.createDarkerColor(normalColor), activatedColor)
            } else if (activatedColor != normalColor) {
                    setViewBackground(view, normalColor, normalColor, normalColor)
            } else {
                setViewBackground(view, normalColor)
            }
        }
    }

    /**
     * Walks the whole view tree and sets the tab bar font on every TextView. Failures to load it
     * are swallowed, leaving the current typeface.
     */
    fun applyBottomNavigationFont(view: View, style: Style?) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                applyBottomNavigationFont(view.getChildAt(i), style)
            }
        } else if (view is TextView) {
            runCatching {
                view.typeface = Typeface.createFromAsset(
                    view.context.assets,
                    String.format("fonts/%s.ttf", style?.tabBarFont?.fontName)
                )
            }
        }
    }

    /**
     * The selected dot uses backgroundPressedColor or pageControlSelectedColor and the base dot
     * uses backgroundColor or pageControlCircleColor. Strokes are 2 raw pixels, not dp.
     */
    fun applyIndicatorCircleStyle(view: BannerIndicatorDotView, style: Style) {
        val selectedDrawable = GradientDrawable()
        selectedDrawable.setColor(parseColor(style.backgroundPressedColor ?: style.pageControlSelectedColor))
        if (style.buttonBorderPressedColor != null || style.pageControlSelectedColor != null) {
            selectedDrawable.setStroke(
                2,
                parseColor(style.buttonBorderPressedColor ?: style.pageControlSelectedColor)
            )
        }
        selectedDrawable.shape = GradientDrawable.OVAL
        val baseDrawable = GradientDrawable()
        baseDrawable.setColor(parseColor(style.backgroundColor ?: style.pageControlCircleColor))
        baseDrawable.shape = GradientDrawable.OVAL
        if (style.borderColor != null) {
            baseDrawable.setStroke(2, parseColor(style.borderColor))
        }
        view.baseDrawable = baseDrawable
        view.selectedDrawable = selectedDrawable
    }

    /**
     * genericSize must be non-null, and zero or less adds no dividers. It is scaled by the text
     * coefficient, read here each time rather than from the cache, then truncated and converted
     * from dp. For example, 1 × 1.5 gives 1 dp and 2 × 1.5 gives 3 dp.
     */
    fun applyListDividers(recyclerView: RecyclerView, dividerStyle: Style, orientation: Int, startOffset: Boolean) {
        val genericSize = dividerStyle.genericSize!!
        if (genericSize <= 0) {
            return
        }
        val coefficientValue = TypedValue()
        recyclerView.context.resources.getValue(R.dimen.text_size_coefficient, coefficientValue, false)
        val scaledSize = (coefficientValue.float * genericSize).toInt()
        val dividerSize = AndroidUtils.dpToPixels(recyclerView.context, scaledSize)
        ListDecorationUtils.addDividers(recyclerView, dividerSize, orientation, startOffset)
    }

    /**
     * A missing style hides the view. "button" and "label" are handled; other types are ignored.
     * The label branch throws ClassCastException when the view is not a TextView.
     */
    fun defineTypeAndApplyStyle(view: View, style: Style?) {
        if (style == null) {
            view.visibility = View.GONE
            return
        }
        when (style.type) {
            "button" -> applyButtonStyle(view, style)
            "label" -> applyLabelStyle(view as TextView, style)
        }
    }

    /**
     * An existing background is recolored in place. Otherwise a new GradientDrawable with the
     * given radius is created, and it takes the view's current backgroundTintList if one is set,
     * in which case colorBackground does not change the new fill.
     */
    fun setViewBackground(view: View, colorBackground: String?, radiusCorner: Float = 0.0f) {
        val colorInt = parseColor(colorBackground)
        val backgroundDrawable = view.background
        if (backgroundDrawable != null) {
            StyleHelper.updateBackground(backgroundDrawable, colorInt)
        } else {
            val drawable = GradientDrawable()
            drawable.cornerRadius = radiusCorner
            val tintList = view.backgroundTintList
            drawable.color = tintList ?: ColorStateList.valueOf(colorInt)
            view.background = drawable
        }
    }

    /**
     * Pressed and selected default to the normal color darkened by 1.15, and disabled defaults to
     * the normal color. The state order is selected, disabled, pressed, normal. With withStates
     * false, the normal color is used everywhere. borderSize goes to setStroke as pixels,
     * unconverted, and only when it is positive and a border color exists.
     */
    @JvmOverloads
    fun createRectangleDrawable(
        style: Style,
        roundLeftTopCorner: Boolean,
        roundRightTopCorner: Boolean,
        roundRightBottomCorner: Boolean,
        roundLeftBottomCorner: Boolean,
        cornerRadius: Float,
        withStates: Boolean = true
    ): Drawable {
        val backgroundColor = style.backgroundColor
        val backgroundPressedColor = style.backgroundPressedColor
        val backgroundDisabledColor= style.buttonColorDisabled

        val normalColor = parseColor(backgroundColor)
        val pressedColor =
            if (backgroundPressedColor == null) createDarkerColor(normalColor) else parseColor(
                backgroundPressedColor
            )
        val selectedColor =
            if (style.buttonSelectedColor == null) createDarkerColor(normalColor) else parseColor(style.buttonSelectedColor)
        val disabledColor =
            if (backgroundDisabledColor == null) normalColor else parseColor(backgroundDisabledColor)


        val corners = createCornerRadii(
            roundLeftTopCorner,
            roundRightTopCorner,
            roundRightBottomCorner,
            roundLeftBottomCorner,
            cornerRadius
        )

        return GradientDrawable().apply {
            this.cornerRadii = corners
            val colorStateList = if (withStates) {
                ColorStateList(
                    arrayOf(
                        selectedState,
                        disabledState,
                        pressedState,
                        normalState
                    ), intArrayOf(selectedColor, disabledColor, pressedColor, normalColor)
                )
            } else ColorStateList.valueOf(normalColor)
            color = colorStateList
            style.borderSize?.let {
                if (it > 0 && style.borderColor != null) {
                    setStroke(it, Color.parseColor(style.borderColor!!))
                }
            }
        }
    }

    /**
     * Arguments are forwarded in order to LinearGradient(x0, y0, x1, y1), so callers pass start x,
     * start y, end x, end y despite these parameter names. Fewer than two colors are padded to two
     * copies, and a missing list uses 0, which is transparent. Positions must match the color
     * count: longer arrays are cut, and otherwise evenly spaced stops are made. For example, three
     * colors give 0, 0.5 and 1.
     */
    private fun getLinearGradient(
        x0: Int, x1: Int, y0: Int, y1: Int, colors: IntArray?, positions: FloatArray?
    ): LinearGradient {
        var gradientColors = colors
        var gradientPositions = positions
        if (gradientColors == null || gradientColors.size <= 1) {
            // at least 2 colors must be specified
            val singleColor = if (gradientColors == null || gradientColors.isEmpty()) 0 else gradientColors[0]
            gradientColors = intArrayOf(singleColor, singleColor)
        }
        if (gradientPositions == null || gradientPositions.size != gradientColors.size) {
            // if no positions specified or array sizes mismatch, calculate the positions evenly
            if (positions != null && positions.size >= gradientColors.size) {
                gradientPositions = Arrays.copyOf(positions, gradientColors.size)
            } else {
                gradientPositions = FloatArray(gradientColors.size)
                val maxIndex = gradientPositions.size - 1
                gradientPositions[maxIndex] = 1f
                for (i in 0 until maxIndex) {
                    gradientPositions[i] = i.toFloat() * (1f / (gradientColors.size - 1))
                }
            }
        }

        return LinearGradient(
            x0.toFloat(), x1.toFloat(), y0.toFloat(), y1.toFloat(),
            gradientColors, gradientPositions, Shader.TileMode.REPEAT
        )
    }

    /**
     * Uses the style's radius (dp, or the default dimension) and always includes the pressed,
     * selected and disabled states.
     */
    internal fun createRectangleDrawable(
        context: Context,
        style: Style,
        roundTopLeft: Boolean,
        roundTopRight: Boolean,
        roundBottomRight: Boolean,
        roundBottomLeft: Boolean
    ): Drawable {
        val radius = getCornerRadius(context, style)
        return StyleHelper.createRectangleDrawable(
            style,
            roundTopLeft,
            roundTopRight,
            roundBottomRight,
            roundBottomLeft,
            radius, true
        )
    }

    /**
     * When both the normal and pressed colors are fully transparent, the background is just made
     * transparent. An AppCompatButton keeps its background and gets a support tint list. Other
     * TextViews get a new pressed/normal color list without the activated color. Any other view
     * has its current background, or that list, tinted with all three colors; the default SRC_IN
     * tint mode keeps the drawable's shape.
     */
    @SuppressLint("RestrictedApi")
    fun setViewBackground(
        button: View, colorNormal: Int,
        colorPressed: Int, colorActivated: Int
    ) {
        if ((Color.alpha(colorNormal) == 0) && (Color.alpha(colorPressed) == 0)) {
            AndroidUtils.setTransparentBackground(button)
        } else {
            val states = arrayOf(pressedState, activatedState, normalState)
            val colors = intArrayOf(colorPressed, colorActivated, colorNormal)
            val backColor = ColorStateList(states, colors)
            // AppCompatButton is also a TextView, so it must be checked first to keep its own
            // background shape.
            if (button is AppCompatButton) {
                button.setSupportBackgroundTintList(backColor)
            } else {
                val drawable = StateListDrawable().also {
                    it.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(colorPressed))
                    it.addState(intArrayOf(), ColorDrawable(colorNormal))
                }

                if (button is TextView) {
                    button.background = drawable
                } else {
                    val newDrawable = DrawableCompat.wrap(button.background ?: drawable)
                    DrawableCompat.setTintList(newDrawable, backColor)
                    button.background = newDrawable
                }
            }
        }
    }

    /**
     * The color is taken from the argument, then from the icon style, and, only when both are
     * missing, from the "navigation_bar:navigation" style in the repository, which must then
     * exist. With an icon style, the full applyBackground rules run on a Style built from it with
     * the color set; otherwise a flat, square background is used.
     */
    fun applyGameIconBackgroundColor(
        iconBackground: ImageView, iconStyle: Style?,
        backgroundColor: String?
    ) {
        var color = backgroundColor
        if (color == null && iconStyle == null) {
            val style = repository!!.styles["navigation_bar:navigation"]
            color = style!!.backgroundColor
        } else if (color == null) {
            color = iconStyle!!.backgroundColor
        }
        if (iconStyle != null) {
            val style = Style(iconStyle)
            style.backgroundColor = color
            applyBackground(iconBackground, style, false)
        } else {
            setViewBackground(iconBackground, color, 0f)
        }
    }

    /**
     * Returns a factory that rebuilds the gradient at each new size, with end points taken from
     * the orientation. For example, TL_BR runs from (0, 0) to (width, height).
     */
    private fun getShaderFactoryForOrientationPositionsAndColors(
        gradientOrientation: GradientDrawable.Orientation,
        gradientPositions: FloatArray?, gradientColors: IntArray?
    ): ShapeDrawable.ShaderFactory {
        var factory: ShapeDrawable.ShaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                return getLinearGradient(width, 0, 0, 0, gradientColors, gradientPositions)
            }
        }
        when (gradientOrientation) {
            GradientDrawable.Orientation.TOP_BOTTOM -> factory =
                object : ShapeDrawable.ShaderFactory() {
                    override fun resize(width: Int, height: Int): Shader {
                        // Draws from (0, 0) to (0, height), top to bottom.
                        return getLinearGradient(0, 0, 0, height, gradientColors, gradientPositions)
                    }
                }
            // Runs from the bottom-left corner (0, height) to the top-right corner (width, 0).
            GradientDrawable.Orientation.BL_TR -> factory =
                object : ShapeDrawable.ShaderFactory() {
                override fun resize(width: Int, height: Int): Shader {
                    return getLinearGradient(
                        0, height, width, 0,
                        gradientColors, gradientPositions
                    )
                }
            }
            // Runs from the bottom-right corner (width, height) back to the top-left corner (0,
            // 0).
            GradientDrawable.Orientation.BR_TL -> factory =
                object : ShapeDrawable.ShaderFactory() {
                override fun resize(width: Int, height: Int): Shader {
                    return getLinearGradient(
                        width, height, 0, 0,
                        gradientColors, gradientPositions
                    )
                }
            }
            // Runs diagonally from the top-left corner to the bottom-right corner.
            GradientDrawable.Orientation.TL_BR -> factory =
                object : ShapeDrawable.ShaderFactory() {
                override fun resize(width: Int, height: Int): Shader {
                    return getLinearGradient(
                        0, 0, width, height,
                        gradientColors, gradientPositions
                    )
                }
            }
            // Runs from the top-right corner (width, 0) to the bottom-left corner (0, height).
            GradientDrawable.Orientation.TR_BL -> factory =
                object : ShapeDrawable.ShaderFactory() {
                override fun resize(width: Int, height: Int): Shader {
                    return getLinearGradient(
                        width, 0, 0, height,
                        gradientColors, gradientPositions
                    )
                }
            }
            GradientDrawable.Orientation.BOTTOM_TOP -> factory =
                object : ShapeDrawable.ShaderFactory() {
                override fun resize(width: Int, height: Int): Shader {
                    // Draws from (0, height) to (0, 0), bottom to top.
                    return getLinearGradient(0, height, 0, 0, gradientColors, gradientPositions)
                }
            }
            // A horizontal gradient from the left edge to the right edge at the top.
            GradientDrawable.Orientation.LEFT_RIGHT -> factory =
                object : ShapeDrawable.ShaderFactory() {
                override fun resize(width: Int, height: Int): Shader {
                    return getLinearGradient(0, 0, width, 0, gradientColors, gradientPositions)
                }
            }
            // The same horizontal line reversed, so the first color sits at the right edge.
            GradientDrawable.Orientation.RIGHT_LEFT -> factory =
                object : ShapeDrawable.ShaderFactory() {
                override fun resize(width: Int, height: Int): Shader {
                    return getLinearGradient(width, 0, 0, 0, gradientColors, gradientPositions)
                }
            }
        }
        return factory
    }

    /**
     * These return the shared arrays themselves, so a caller that changes one changes every state
     * list built afterwards.
     */
    fun getPressedState() = pressedState
    fun getNormalState() = normalState
    fun getSelectedState() = selectedState

    /**
     * Never throws. A null color logs the current stack trace and a malformed one logs the
     * message, and both return 0, transparent black. The direct Color.parseColor calls elsewhere
     * in this object throw instead.
     */
    fun parseColor(color: String?): Int {
        var result = 0
        if (color == null) {
            Logger.e("Color is null: ${Arrays.toString(Thread.currentThread().stackTrace)}")
        } else {
            try {
                result = Color.parseColor(color)
            } catch (e: Exception) {
                Logger.e("${e.message}: $color")
            }
        }
        return result
    }

    /**
     * Pairs an image name with the state set it should show in; the order of a list of these sets
     * the match priority.
     */
    class DrawableStyle(internal val image: String?, internal val state: IntArray)
}
