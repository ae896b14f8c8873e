/*
 * Shows submenu entries as rows in a recycler section, styling each row from the item's own style
 * and the shared menu style. The listener given to the section is handed to every view holder it
 * creates. Rows whose action resolves to Switch show a toggle that reports changes through
 * onItemChanged. All other rows show the next arrow and report taps through onItemClick.
 */
package com.bralevo.unified.submenu

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.recycler.ArraySection
import com.bralevo.unified.recycler.ViewHolderWithData
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper

class SubmenuSection(
    context: Context,
    private val menuProperties: Style,
    val submenuItemListener: OnItemClickListener
) : ArraySection<SubmenuItem, SubmenuSection.ViewHolder>(context) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the recycler.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.settings_item_view, parent, false)
        return ViewHolder(view, submenuItemListener)
    }

    inner class ViewHolder(itemView: View, private val callback: OnItemClickListener) : ViewHolderWithData<SubmenuItem>(itemView) {
        var icon: ImageView = itemView.findViewById(R.id.settings_item_icon)
        var name: TextView = itemView.findViewById(R.id.settings_item_text)
        var arrow: ImageView = itemView.findViewById(R.id.arrow_next)
        var switchBtn: SwitchCompat = itemView.findViewById(R.id.switcher)

        init {
            // The position is read when the tap happens, not when the listener is set, so a reused
            // holder reports the item it currently shows.
            itemView.setOnClickListener {
                callback.onItemClick(getItem(adapterPosition))
            }
            // The arrow image depends only on the shared menu style, so it is loaded once per
            // holder here instead of on every bind.
            GlideImageProvider.ImageLoaderBuilder.forView(arrow)
                .path(Uri.parse(StyleHelper.resolveImageUrl(itemView.context, menuProperties.nextArrowUrl)))
                .build()
        }

        override fun bindItem(submenuItem: SubmenuItem, position: Int) {
            val menuItemStyle = submenuItem.menuItemStyle

            StyleHelper.applyDescription(itemView, I18N.get(menuItemStyle.contentDescription))

            StyleHelper.applySwitchStyle(switchBtn, menuItemStyle.switchStyle)

            StyleHelper.applyLabelStyle(name, menuItemStyle.toSimpleLabelStyle())

            name.text = I18N.get(menuItemStyle.text)

            StyleHelper.applyMenuItemProperties(itemView, name, menuItemStyle, menuProperties)

            StyleHelper.applyButtonStyle(icon, menuItemStyle)

            // A row counts as a switch if action_2 is Switch, or if the action string equals an
            // enum constant name, such as "Switch" matching Action.Switch. An unknown name yields
            // null from firstOrNull, so that row takes the arrow branch.
            if (menuItemStyle.action_2 == Action.Switch ||
                Action.values().firstOrNull { it.name == menuItemStyle.action } == Action.Switch) {
                // The old listener is removed before isChecked is set, so restoring the state on a
                // recycled holder does not fire onItemChanged.
                switchBtn.setOnCheckedChangeListener(null)
                switchBtn.isChecked = submenuItem.isEnabled
                switchBtn.setOnCheckedChangeListener { buttonView, _ ->
                    callback.onItemChanged(getItem(adapterPosition), buttonView.isChecked)
                }
                switchBtn.visibility = View.VISIBLE
                // Turning off row clicks leaves the switch as the only control that reacts on this
                // row.
                itemView.isClickable = false
                arrow.visibility = View.GONE
            } else {
                switchBtn.visibility = View.GONE
                // These values are set again because holders are reused between switch rows and
                // arrow rows.
                itemView.isClickable = true
                arrow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Callbacks for taps on arrow rows and toggles on switch rows, each given the row's current
     * item.
     */
    interface OnItemClickListener {
        fun onItemClick(item: SubmenuItem)
        fun onItemChanged(item: SubmenuItem, isChecked: Boolean)
    }
}
