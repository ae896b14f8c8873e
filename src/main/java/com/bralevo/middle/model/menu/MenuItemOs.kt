/*
 * Gson matches the config value to these names exactly, so case matters.
 */
package com.bralevo.middle.model.menu

/**
 * The platform a menu item is meant for (config value "string:os"); the constant names are the
 * config values.
 */
@Suppress("EnumEntryName")
enum class MenuItemOs {
    ios,
    android
}
