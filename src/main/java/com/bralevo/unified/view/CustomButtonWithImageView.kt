/*
 * A LinearLayout button that shows centered text between optional left and right icons and
 * restyles itself from a Style. Construction inflates the child views and reads the icon size and
 * the text-to-icon spacing from XML attributes. applyButtonStyle keeps the first non-null style it
 * receives, styles the text and background through StyleHelper, then calls setDrawableItems to
 * show, load and space the icons. Setting isSelectedToggle re-runs it with the stored style's
 * selected state, and setting text re-applies the icon margins; hideImages, once true, stays true
 * for the life of the view.
 */
package com.bralevo.unified.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.model.config.lobby.style.toButtonSelectedState
import com.bralevo.unified.R
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.utils.setLoadedImage

class CustomButtonWithImageView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    style: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, style, defStyleRes) {
    /**
     * Key passed to getContentStyle to find the icon sub-style, whose isHidden flag can switch the
     * icons off.
     */
    private val STYLE_IMAGE = "view:image"
    /**
     * The getter never returns null, since it converts whatever the TextView holds; the setter
     * refreshes the margins because they are only applied when text is non-empty.
     */
    var text: String?
        get() = textView.text.toString()
        set(value) {
            textView.text = value
            checkTextPaddings()
        }
    private lateinit var textView: TextView
    private lateinit var imageLeft: ImageView
    private lateinit var imageRight: ImageView
    private var imageTextSpacing: Float = 0f

    /**
     * First non-null style given to applyButtonStyle; later calls never replace it, and it is the
     * base for the selected state.
     */
    private var style: Style? = null

    /**
     * Re-applies the stored style at once; if no style is stored yet, applyButtonStyle finds none
     * and hides the view.
     */
    var isSelectedToggle = false
        set(value) {
            field = value
            applyButtonStyle()
        }

    private var hideImages = false

    init {
        inflate()
        gravity = Gravity.CENTER
    }

    // Keeps a gap between the text and each visible icon
    private fun checkTextPaddings() {
        // Margins are only ever set here, never reset, so a margin stays after its icon is hidden
        // or the text is emptied.
        if (!text.isNullOrEmpty()) {
            if (imageLeft.visibility == VISIBLE) (textView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                imageTextSpacing.toInt()
            if (imageRight.visibility == VISIBLE) (textView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin =
                imageTextSpacing.toInt()
        }
    }

    /**
     * Assigns every lateinit view field, so it has to run from init before any setter or style
     * call touches them.
     */
    private fun inflate() {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomButtonWithImageView, defStyleRes, 0)
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_button_with_image, this)
        textView = rootView.findViewById(R.id.text_center)
        imageLeft = rootView.findViewById(R.id.icon_left)
        imageRight = rootView.findViewById(R.id.icon_right)
        // Without the attribute the layout's icon width is used, e.g. 48 px gives 48 px tall
        // icons, while a negative wrap or match width hides them.
        val imageDimen = typedArray.getDimension(
            R.styleable.CustomButtonWithImageView_buttonIconSize,
            imageLeft.layoutParams.width.toFloat()
        )
        imageTextSpacing = typedArray.getDimension(
            R.styleable.CustomButtonWithImageView_imageTextSpacing,
            context.resources.getDimension(R.dimen.filter_icon_spacing)
        )
        imageLeft.layoutParams.height = imageDimen.toInt()
        imageRight.layoutParams.height = imageDimen.toInt()
        // Without a positive icon size the icons are never shown
        if (imageDimen <= 0) {
            hideImages = true
        }
    }

    /**
     * An icon named in the style is loaded even when hideImages keeps it GONE, and
     * loadIconCompletable is handed to each load, so two icons pass it twice.
     */
    private fun setDrawableItems(style: Style?, loadIconCompletable: () -> Unit = {}) {
        val hasLeftIcon = !style?.buttonLeftIcon.isNullOrEmpty()
        imageLeft.setVisibility(if (hasLeftIcon && !hideImages) VISIBLE else GONE)
        if (hasLeftIcon) style?.run {
            buttonLeftIcon?.let {
                imageLeft.setLoadedImage(
                    it,
                    true,
                    loadIconCompletable
                )
            }
        }
        val hasRightIcon = !style?.buttonRightIcon.isNullOrEmpty()
        imageRight.setVisibility(if (hasRightIcon && !hideImages) VISIBLE else GONE)
        if (hasRightIcon) style?.run {
            buttonRightIcon?.let {
                imageRight.setLoadedImage(
                    it,
                    true,
                    loadIconCompletable
                )
            }
        }
        // Runs after both visibilities are set, because the margins depend on which icons are
        // VISIBLE.
        checkTextPaddings()
    }

    /**
     * With no arguments it re-applies the stored style; a null or hidden effective style hides the
     * whole view, and nothing in this method makes it visible again.
     */
    fun applyButtonStyle(
        style: Style? = this.style,
        defaultPressedState: Boolean = false,
        defaultTextSizeCoefficient: Float? = null,
        loadIconCompletable: () -> Unit = {}
    ) {
        if (this.style == null) {
            this.style = style
        }
        // Read from the argument rather than the stored style, and it can only switch hideImages
        // on.
        val contentStyle = style?.getContentStyle(STYLE_IMAGE)
        if (contentStyle != null && !hideImages) {
            hideImages = contentStyle.isHidden
        }

        // When selected, the stored style's selected state is used, so a different style passed in
        // is ignored here.
        val buttonStyle = if (isSelectedToggle && this.style != null) {
            this.style!!.toButtonSelectedState()
        } else style
        if (buttonStyle != null && !buttonStyle.isHidden) {
            StyleHelper.setStyleToTextViewInButton(
                textView,
                buttonStyle,
                defaultTextSizeCoefficient
            )
            // Writes the fallback image into the buttonStyle object itself, so the change stays on
            // that Style after this call.
            if (buttonStyle.buttonImage == null && buttonStyle.buttonImageSelected != null) {
                buttonStyle.buttonImage = buttonStyle.buttonImageSelected
            }

            StyleHelper.setTextViewBgImage(
                this,
                buttonStyle,
                defaultPressedState
            )

            StyleHelper.setButtonBackground(
                buttonStyle,
                this,
                defaultPressedState
            )
            setDrawableItems(buttonStyle, loadIconCompletable)
        } else {
            visibility = GONE
        }
    }
}
