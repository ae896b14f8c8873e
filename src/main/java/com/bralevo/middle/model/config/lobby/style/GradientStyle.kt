/*
 * Describes a gradient read from JSON, with start and end colours, ordered colour and position
 * maps, and an orientation. Each field accepts either its plain key or a typed alternate key, and
 * Gson writes the plain key when serializing.
 */
package com.bralevo.middle.model.config.lobby.style

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.commons.model.OrderedJSONObject

class GradientStyle {

    @SerializedName(
        value = "gradient_start_color",
        alternate = ["color:gradient_start_color"]
    )
    @Deprecated(message = "")
    val gradientStartColor: String

    @SerializedName(
        value = "gradient_end_color",
        alternate = ["color:gradient_end_color"]
    )
    @Deprecated(message = "")
    val gradientEndColor: String

    @SerializedName(
        value = "gradient_colors",
        alternate = ["colors:colors_"]
    )
    val gradientColors: OrderedJSONObject<String>?

    @SerializedName(
        value = "gradient_positions",
        alternate = ["numbers:locations_"]
    )
    val gradientPositions: OrderedJSONObject<Float>?

    @SerializedName(
        value = "gradient_orientation",
        alternate = ["string:gradient_orientation"]
    )
    val gradientOrientation: String

    /**
     * Copy constructor. The strings are shared, and each non-null map is replaced by its clone(),
     * cast back unchecked to its element type. A null map stays null.
     */
    constructor(other: GradientStyle) {
        gradientStartColor = other.gradientStartColor
        gradientEndColor = other.gradientEndColor
        gradientColors = other.gradientColors?.clone() as OrderedJSONObject<String>?
        gradientPositions = other.gradientPositions?.clone() as OrderedJSONObject<Float>?
        gradientOrientation = other.gradientOrientation
    }

}
