/*
 * Applies the installer's logo URL, text color and background color to the style trees held by
 * Repository, changing those style objects in place. initRepository reads two boolean resources
 * into the object's flags and fills the two lookup maps. It then walks game UI styles, shared
 * styles, lobby header sections, screen styles and lobby menu content, recursing through each
 * style's content map. Icons go only to elements whose id has an entry in iconsMappings. The flags
 * decide whether text colors are applied at all, and whether menu items or only the shared status
 * bar get the background color.
 */
package com.bralevo.middle.model.config

import android.content.Context
import android.text.TextUtils
import com.bralevo.middle.R
import com.bralevo.middle.data.Repository
import com.bralevo.middle.model.config.lobby.style.NavigationStyle
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.model.menu.MenuItemWrapperStyle

object InstallerMappings {

    /**
     * Element id to the action that yields that element's icon URL; initIcons writes the same keys
     * on every call, so repeated calls replace entries rather than adding new ones.
     */
    private val iconsMappings: MutableMap<String, IconGetAction> = HashMap()
    /**
     * Holds only the key "menu_app:menu", which setMenuItemBackground reads with !!, so initColors
     * must run before any menu element is processed.
     */
    private val menuBackgroundColorMappings: MutableMap<String, ColorGetAction> = HashMap()

    /**
     * Read from resources in initRepository; when true, getTextColor returns null and setTextColor
     * leaves every style unchanged.
     */
    private var skipLobbyTextColor = false
    /**
     * When true, processMenuElement colors only MenuItemWrapperStyles that have an imageView, and
     * the lobby background goes to the "shared:shared_" status bar instead of the menu.
     */
    private var updateLobbyHeaderBackgroundOnly = false

    /**
     * All four ids share one action returning lobbyLogoURL, so elements keyed "logo" and
     * "top_logo", for example, receive the same URL.
     */
    private fun initIcons() {
        val logoAction = object : IconGetAction {
            override fun getIcon(installerConfig: InstallerConfig): String? {
                return installerConfig.data?.lobbyLogoURL
            }
        }
        iconsMappings["top_logo"] = logoAction
        iconsMappings["menu_logo_image"] = logoAction
        iconsMappings["logo"] = logoAction
        iconsMappings["imageview:logo"] = logoAction
    }

    private fun initColors() {
        val allMenuBackgroundAction = object : ColorGetAction {
            override fun getColor(installerConfig: InstallerConfig): String? {
                return installerConfig.data.lobbyBackGroundColor
            }
        }
        menuBackgroundColorMappings["menu_app:menu"] = allMenuBackgroundAction
    }

    private val getAllTextColor: ColorGetAction = object : ColorGetAction {
        override fun getColor(installerConfig: InstallerConfig): String? {
            return installerConfig.data.lobbyTextColor
        }
    }

    private fun getBackgroundColor(installerConfig: InstallerConfig): String? {
        return installerConfig.data.lobbyBackGroundColor
    }

    private fun getIconUrl(elementId: String, installerConfig: InstallerConfig): String? {
        // An id with no mapping yields null, which setIcon treats as nothing to apply.
        return if (iconsMappings.containsKey(elementId)) iconsMappings[elementId]!!.getIcon(installerConfig) else null
    }

    private fun getTextColor(installerConfig: InstallerConfig): String? {
        return if (skipLobbyTextColor) null else getAllTextColor.getColor(installerConfig)
    }

    /**
     * Each element is styled before its children; every child is processed under its own key in
     * the content map, and style must be non-null because of the !! after the setters.
     */
    private fun processLobbyElement(installerConfig: InstallerConfig, style: Style?, id: String) {
        setIcon(installerConfig, style, id)
        setTextColor(installerConfig, style)
        setBackground(installerConfig, style)
        if (style!!.content == null)
            return
        for ((key, value) in style.content) {
            processLobbyElement(installerConfig, value, key)
        }
    }

    /**
     * Besides content children, a wrapper's button and each submenu item are processed under the
     * wrapper's elementId, unless they carry their own elementId, which setIcon prefers.
     */
    private fun processMenuElement(installerConfig: InstallerConfig, style: Style?, id: String) {
        setIcon(installerConfig, style, id)
        setTextColor(installerConfig, style)
        if (!updateLobbyHeaderBackgroundOnly) {
            setMenuItemBackground(installerConfig, style, id, menuBackgroundColorMappings)
        }

        if (style!!.content == null)
            return

        for ((key, value) in style.content) {
            processMenuElement(installerConfig, value, key)
        }

        // Reached only when content is non-null, because the early return above stops before this
        // point.
        if (style is MenuItemWrapperStyle) {
            val menuItemWrapperStyle = style
            if (menuItemWrapperStyle.button != null) {
                processMenuElement(installerConfig, menuItemWrapperStyle.button, menuItemWrapperStyle.elementId!!)
                if (menuItemWrapperStyle.button?.actionData?.submenuStyle != null) {
                    for (item in menuItemWrapperStyle.button!!.actionData?.submenuStyle?.menuContent?.values!!) {
                        processMenuElement(installerConfig, item, menuItemWrapperStyle.elementId!!)
                    }
                }

            }
        }

        // The imageView is matched against icon mappings under the parent's id; in header-only
        // mode this is the only place menu item backgrounds are set.
        if (style is MenuItemWrapperStyle) {
            if (style.imageView != null) {
                setIcon(installerConfig, style.imageView, id)
                if (updateLobbyHeaderBackgroundOnly)
                    setMenuItemBackground(installerConfig, style, id, menuBackgroundColorMappings)
            }
        }
    }

    /**
     * Also recurses into navigationStyleList entries; the cast to NavigationStyle throws
     * ClassCastException for a value of any other type.
     */
    private fun processScreensElement(installerConfig: InstallerConfig, style: Style?, id: String) {
        setIcon(installerConfig, style, id)
        setTextColor(installerConfig, style)
        setBackground(installerConfig, style)
        if (style!!.content == null)
            return

        for ((key, value) in style.content) {
            processScreensElement(installerConfig, value, key)
        }

        if (style.navigationStyleList != null && !style.navigationStyleList!!.isEmpty()) {
            for ((key, value) in style.navigationStyleList!!) {
                processScreensElement(installerConfig, value as NavigationStyle, key)
            }
        }
    }

    /**
     * Only styles with applyInstallerBackgroundColor are changed, and a null lobby color is
     * assigned as null.
     */
    private fun setBackground(installerConfig: InstallerConfig, style: Style?) {
        val backgroundColor = getBackgroundColor(installerConfig)
        if (style != null && style.applyInstallerBackgroundColor) {
            style.backgroundColor = backgroundColor
        }
    }

    // Every image field the style already defines is replaced by the installer's icon
    private fun setIcon(installerConfig: InstallerConfig, style: Style?, elementId: String) {
        // The style's own elementId takes precedence over the key its caller passes in.
        val key = style!!.elementId ?: elementId
        val iconUrl = getIconUrl(key, installerConfig)
        // A null or empty URL leaves the style untouched.
        if (TextUtils.isEmpty(iconUrl))
            return
        if (style.buttonImage != null) {
            style.buttonImage = iconUrl
        }
        if (style.buttonImageDisabled != null) {
            style.buttonImageDisabled = iconUrl
        }
        if (style.buttonImagePressed != null) {
            style.buttonImagePressed = iconUrl
        }
        if (style.buttonImageSelected != null) {
            style.buttonImageSelected = iconUrl
        }
        if (style.backgroundColor != null) {
            style.backgroundColor = iconUrl
        }
        if (style.url != null) {
            style.url = iconUrl
        }
        if (style.imageUrlLand != null) {
            style.imageUrlLand = iconUrl
        }
    }

    private fun setMenuItemBackground(installerConfig: InstallerConfig, style: Style?, elementId: String,
                                      mappings: Map<String, ColorGetAction>) {
        // The color always comes from the "menu_app:menu" entry, whatever element is passed.
        val color = mappings["menu_app:menu"]!!.getColor(installerConfig)
        if (style != null && style.applyInstallerBackgroundColor) {
            if (style is MenuItemWrapperStyle) {
                // A wrapper's primaryChild gets the same color as the wrapper itself.
                val primaryChild = style.primaryChild
                if (primaryChild != null)
                    primaryChild.backgroundColor = color
            }
            style.backgroundColor = color
        }
    }

    /**
     * The four text color fields all receive one value, and nothing changes when the color is
     * empty or skipLobbyTextColor is set.
     */
    private fun setTextColor(installerConfig: InstallerConfig, style: Style?) {
        val textColor = getTextColor(installerConfig)
        if (TextUtils.isEmpty(textColor))
            return
        if (style != null && style.applyInstallerTextColor) {
            style.textColor = textColor
            style.labelColorPressed = textColor
            style.buttonFontColorHighlighted = textColor
            style.buttonFontColorDisabled = textColor
        }
    }

    /**
     * Without an installer config nothing is read or changed; otherwise the flags and maps are set
     * before any style walk begins.
     */
    fun initRepository(context: Context, repository: Repository) {
        val installerConfig = repository.installerConfig

        if (installerConfig == null) {
            return
        }

        skipLobbyTextColor = context.resources.getBoolean(R.bool.skipLobbyTextColor)
        updateLobbyHeaderBackgroundOnly = context.resources.getBoolean(R.bool.updateLobbyHeaderBackgroundOnly)

        initIcons()
        initColors()

        val sharedStyles = repository.styles
        val screenStyles = repository.commonStyles
        val menuConfig = repository.menuConfig
        val lobbyConfig = repository.content

        val data = repository.gameUiConfig
        for ((key, value) in data.getAll()) {
            processLobbyElement(installerConfig, value, key)
        }
        for ((key, value) in sharedStyles) {
            processLobbyElement(installerConfig, value, key)
        }
        // A section whose style has a "view:container" child reaches that child twice: once by
        // recursion under the key "view:container", and again here under the section's elementId,
        // so it can match the section's icon mapping.
        for (section in lobbyConfig.header) {
            if (section.sectionStyle != null)
                processLobbyElement(installerConfig, section.sectionStyle, section.elementId!!)
            if (section.sectionStyle != null && section.sectionStyle!!.content != null) {
                val sectionStyle = section.sectionStyle!!.content.get("view:container")
                if (sectionStyle != null) {
                    processLobbyElement(installerConfig, sectionStyle, section.elementId!!)
                }
            }
        }
        for ((key, value) in screenStyles) {
            processScreensElement(installerConfig, value, key)
        }
        // lobbyMenuStyle and menuContent must both be non-null, or !! throws.
        for ((key, value) in menuConfig.lobbyMenuStyle!!.menuContent!!) {
            processMenuElement(installerConfig, value as Style, key)
        }

        // In default mode the whole menu gets the lobby background; in header-only mode the status
        // bar changes only when that color is non-empty.
        if (!updateLobbyHeaderBackgroundOnly)
            menuConfig.lobbyMenuStyle.backgroundColor = menuBackgroundColorMappings["menu_app:menu"]?.getColor(installerConfig)
        if (updateLobbyHeaderBackgroundOnly && !TextUtils.isEmpty(installerConfig!!.data.lobbyBackGroundColor))
            repository.commonStyles.getConfigStyle("shared:shared_")!!.statusBarColor = installerConfig?.data?.lobbyBackGroundColor
    }

    /**
     * Yields a color string from the installer config, or null.
     */
    interface ColorGetAction {
        fun getColor(installerConfig: InstallerConfig): String?
    }

    /**
     * Yields an icon URL from the installer config, or null.
     */
    interface IconGetAction {
        fun getIcon(installerConfig: InstallerConfig): String?
    }
}
