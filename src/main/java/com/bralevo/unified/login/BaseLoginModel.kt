package com.bralevo.unified.login

import android.content.Context
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.R
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.model.GameInfo

/**
 * Base Model implementation for login fragment
 */
open class BaseLoginModel @JvmOverloads constructor(
    private val context: Context,
    /**
     * Game information
     *
     * @return game information
     */
    override val game: GameInfo?,
    /**
     * Action to use after login
     *
     * @return action
     */
    override val action: Action?,
    /**
     * Menu item style
     *
     * @return menu item wrapper style
     */
    override val menuItemStyle: MenuItemWrapperStyle?,
    private var stayOnPageAfterLogin: Boolean = false,
    /**
     * Analytics parameters
     *
     * @return Map of analytics parameter name and value
     */
    override val analyticsParams: Map<String, String>?,
    /**
     * Game tour data
     *
     * @return game tour data
     */
    override val gameTour: GameTourModel?
) : BaseLoginContract.Model {
    override fun isPasswordValid(password: String): Boolean {
        val min: Int = context.getResources().getInteger(R.integer.min_password_length)
        val max: Int = context.getResources().getInteger(R.integer.max_password_length)
        // Both bounds are inclusive: with min 6 and max 20, lengths 6 through 20 pass. Bounds come
        // from resources, so they can vary per build configuration.
        return password.length in min..max
    }

    /**
     * If you call this method with true you are gonna stay on this page after login finishes.
     */
    override fun setStayOnPageAfterLogin(value: Boolean) {
        // Mutable only through this setter; the constructor default is false, so the page is left
        // after login unless a caller asks otherwise.
        stayOnPageAfterLogin = value
    }

    override fun stayOnPageAfterLogin() = stayOnPageAfterLogin
}
