/*
 * Returns altered copies of a Style for button drawing: each function builds a new Style from the
 * receiver, changes fields only on that new object, and returns it.
 */
package com.bralevo.middle.model.config.lobby.style

fun Style.moveImageFromBG(): Style {
    val style = Style(this)

    // With no buttonImage the copy comes back unchanged, keeping its existing buttonLeftIcon;
    // given buttonImage "x", the result has buttonLeftIcon "x" and buttonImage null.
    if (style.buttonImage != null) {
        style.buttonLeftIcon = style.buttonImage
        style.buttonImage = null
    }

    return style
}

fun Style.toButtonSelectedState(): Style {
    val style = Style(this)

    // Each pair below swaps the normal and the selected value
    style.backgroundColor = style.buttonSelectedColor.also { style.buttonSelectedColor = style.backgroundColor }

    // Border is assigned rather than swapped, so the old borderColor is lost and, unlike the
    // swapped pairs, applying this twice does not bring it back.
    style.borderColor = style.buttonBorderPressedColor
    style.textColor = style.labelColorSelected.also { style.labelColorSelected = style.textColor }
    style.buttonLeftIcon = style.buttonLeftIconSelected.also { style.buttonLeftIconSelected = style.buttonLeftIcon }
    style.gradientStyle = style.gradientStyleSelected.also { style.gradientStyleSelected = style.gradientStyle }

    return style
}
