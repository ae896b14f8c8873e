/*
 * Feeds HTML menu entries to a RecyclerView. Each row is inflated from html_game_menu_item_layout
 * and bound from one MenuItemWrapperStyle: background, icon, padding, optional label and click
 * behaviour. Assigning menuItems triggers the change notifications. On a row click, listener
 * receives the action and then onClickListenerForDismiss runs. The owner sets both callbacks.
 */
package com.bralevo.unified.html_game_menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.HtmlMenuFragmentInterface
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.StyleHelper
import java.util.ArrayList
import kotlin.properties.Delegates

class MenuAdapter : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

        /**
         * Resource id resolved in onBind. Every row gets it as top padding, and the last row also
         * gets it as bottom padding.
         */
        private val PADDING_LAST_ITEMS: Int = R.dimen.phone_12dp_h

        // Same-sized lists only refresh the items whose id changed
        var menuItems: ArrayList<MenuItemWrapperStyle>? by Delegates.observable(ArrayList()) { _, oldValue, newValue ->
            if (!oldValue.isNullOrEmpty() && !newValue.isNullOrEmpty() && oldValue.size == newValue.size) {
                // For example, old ids [a,b,c] and new ids [a,x,c] refresh only index 1. A row
                // whose id is unchanged is not redrawn even if its other fields differ.
                newValue.forEachIndexed { i, menuItem ->
                    if (menuItem.id != oldValue[i].id) notifyItemChanged(i)
                }
            } else notifyDataSetChanged()
        }


        /**
         * Shared by every holder: it runs after an item click and is also set on each row's
         * back-button box.
         */
        var onClickListenerForDismiss: View.OnClickListener? = null
        var listener: HtmlMenuFragmentInterface? = null

        override fun getItemCount(): Int {
            return menuItems?.size ?: 0
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // With three items, only position 2 is bound with isLast true.
            menuItems?.get(position)?.let { holder.onBind(it, position == itemCount-1) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.html_game_menu_item_layout, parent, false)
            return ViewHolder(view)
        }



        /**
         * Inner, so holders can read the adapter's listener and dismiss callback at click time.
         */
        inner class ViewHolder(layoutView: View) : RecyclerView.ViewHolder(layoutView) {

            private val menuItemText: TextView = layoutView.findViewById(R.id.menu_button_text)
            private val bgContainer: ConstraintLayout = layoutView.findViewById(R.id.menu_item_holder)
            private val menuItemImage: ImageView = layoutView.findViewById(R.id.menu_button_icon)
            private val baseMenuHolder: LinearLayout = layoutView.findViewById(R.id.base_menu_holder)
            private val backButtonBox: View = layoutView.findViewById(R.id.end_button_container)

            fun onBind(style: MenuItemWrapperStyle, isLast: Boolean) {
                style.id?.let { StyleHelper.applyDescription(itemView, it) }
               // Holders are recycled, so a row without action_2 must clear any listener left from
               // a previous item and become non-clickable.
               style.action_2?.let { itemActionStyle ->
                   itemView.setOnClickListener {
                       // The item text is localised through I18N before it reaches the listener.
                       listener?.onMenuItemClick(itemActionStyle, style.menuItemWrapperActionData, I18N.get(style.name))
                       onClickListenerForDismiss?.onClick(itemView)
                       }
                } ?: run {
                    itemView.setOnClickListener(null)
                    itemView.isClickable = false
                }
                // The back-button box gets the dismiss callback on every row, whether or not the
                // item has an action.
                backButtonBox.setOnClickListener(onClickListenerForDismiss)
                val buttonImage = style.buttonImage
                StyleHelper.setBgImage(bgContainer, style)
                StyleHelper.setBgImage(menuItemImage, buttonImage)
                val padding = menuItemImage.resources.getDimension(PADDING_LAST_ITEMS).toInt()
                if(isLast) {
                    baseMenuHolder.setPadding(0, padding,0, padding)
                } else {
                    baseMenuHolder.setPadding(0, padding, 0, 0)
                }
                // Text is shown only when its localised value is non-empty; otherwise the view is
                // removed from layout. The name is the item's button text, else its own.
                if (I18N.get(style.name)?.isNotEmpty() == true) {
                    StyleHelper.applyButtonFontStyle(menuItemText, style)
                    menuItemText.visibility = View.VISIBLE
                    menuItemText.text = I18N.get(style.name)
                } else menuItemText.visibility = View.GONE
            }
        }
    }
