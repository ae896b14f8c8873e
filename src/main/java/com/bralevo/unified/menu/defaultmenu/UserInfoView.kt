/*
 * Shows an icon, a username and an optional menu button, each styled by a named content style of
 * the item. The name is read from userService.userState whenever the entry becomes visible and is
 * cleared when it is hidden. If the item has no button_menu content style, the menu view is hidden
 * and no click listener is set, so the entry cannot be tapped.
 */
package com.bralevo.unified.menu.defaultmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.R
import com.bralevo.unified.menu.MenuItemView
import com.bralevo.unified.utils.StyleHelper

class UserInfoView(
    context: Context,
    parent: ViewGroup,
    itemStyle: MenuItemWrapperStyle,
    menuStyle: MenuStyle,
    private val userService: UserService
) : MenuItemView(context, parent, itemStyle, menuStyle) {

    /**
     * Kept as a field so onVisibilityChanged can update it, which requires onViewCreated to have
     * run first.
     */
    private var usernameTextView: TextView? = null

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.menu_user_info, parent, false)
    }

    override fun onViewCreated(view: View) {
        val rootView: View = view.findViewById(R.id.menu_user_info_layout)
        val iconImageView: ImageView = view.findViewById(R.id.icon_imageview)
        usernameTextView = view.findViewById<TextView>(R.id.username_textview)
        val menuView: View = view.findViewById<View>(R.id.menu_view)

        StyleHelper.run {
            applyViewStyle(rootView, menuItemStyle)
            applyImageStyle(iconImageView, menuItemStyle.getContentStyle(STYLE_ICON))
            applyLabelStyle(usernameTextView!!, menuItemStyle.getContentStyle(STYLE_USERNAME))
            // The let block ends with setOnClickListener, which returns Unit (not null). So the
            // run fallback executes only when getContentStyle returns null.
            menuItemStyle.getContentStyle(STYLE_MENU)?.let {
                applyButtonStyle(menuView, it)
                view.setOnClickListener {
                    notifyClick()
                }
            } ?: run {
                menuView.visibility = View.GONE
            }
        }
    }

    override fun setSelected(selected: Boolean) {}

    override fun onVisibilityChanged(isVisible: Boolean) {
        // For example, false sets the text to an empty string, so the name is not left in the view
        // while the entry is hidden.
        usernameTextView!!.text = if (isVisible) userService.userState.userName else ""
    }

    companion object {
        private const val STYLE_ICON = "user_icon"
        private const val STYLE_USERNAME = "username"
        private const val STYLE_MENU = "button_menu"
    }
}
