/*
 * Gson matches config values to these lowercase names, so renaming a constant changes the accepted
 * value.
 */
package com.bralevo.middle.model.config.lobby.style

/**
 * Text alignment of a styled label; the constant names are the config values.
 */
@Suppress("EnumEntryName")
enum class Alignment {
    left,
    center,
    center_horizontal,
    right,
    center_bottom
}
