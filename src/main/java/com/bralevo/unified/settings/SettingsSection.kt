/*
 * Renders settings rows in a recycler section, where each row is either a tappable entry with an
 * arrow or a toggle. Holders wire the click and check listeners and apply the styles that do not
 * depend on the item once, at creation. Each bind then sets the label, picks arrow or switch and
 * styles the icon for that item.
 */
package com.bralevo.unified.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.recycler.ArraySection
import com.bralevo.unified.recycler.ViewHolderWithData
import com.bralevo.unified.utils.StyleHelper

class SettingsSection(
    context: Context,
    items: List<SettingItem>,
    private val listener: OnItemClickListener,
    private val style: Style
) : ArraySection<SettingItem, SettingsSection.SettingsViewHolder>(context, items.toMutableList()) {

    override fun createViewHolder(parent: ViewGroup): SettingsViewHolder {
        // attachToRoot is false because the recycler attaches the row itself; parent is passed so
        // that layout params resolve.
        val viewInflate = LayoutInflater.from(parent.context).inflate(R.layout.settings_item_view, parent, false)
        return SettingsViewHolder(viewInflate, listener, style)
    }

    inner class SettingsViewHolder(itemView: View, callback: OnItemClickListener, style: Style) :
        ViewHolderWithData<SettingItem>(itemView) {

        var icon: ImageView
        var name: TextView
        var arrow: ImageView
        var switchBtn: SwitchCompat

        init {
            icon = itemView.findViewById(R.id.settings_item_icon)
            name = itemView.findViewById(R.id.settings_item_text)
            arrow = itemView.findViewById(R.id.arrow_next)
            switchBtn = itemView.findViewById(R.id.switcher)
            itemView.setOnClickListener {
                // adapterPosition is read when the event fires, so the lookup follows the row's
                // current position after the holder is reused.
                callback.onSettingClick(getItem(adapterPosition))
            }
            switchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
                callback.onSettingItemChanged(getItem(adapterPosition), buttonView.isChecked)
            }

            StyleHelper.apply {
                applyViewStyle(itemView, style)
                // These styles do not depend on the item, so they are applied once per holder
                // rather than on every bind.
                applyLabelStyle(name, style.getContentStyle(LABEL_ID))
                applySwitchStyle(switchBtn, style.getContentStyle(SWITCH_ID))
                applyImageStyle(arrow, style.getContentStyle(NEXT_ARROW_ID))
            }
        }

        override fun bindItem(data: SettingItem, position: Int) {
            item?.let { item ->
                name.text = I18N.get(item.itemName)
                // Arrow and switch are exclusive: a switch item shows only the toggle, and any
                // other item shows only the arrow.
                arrow.visibility = if (item.isSwitchItem) View.GONE else View.VISIBLE
                switchBtn.visibility = if (item.isSwitchItem) View.VISIBLE else View.GONE
                switchBtn.isChecked = item.isEnabled
                // The icon style is keyed by the item's icon, so unlike the styles in init it has
                // to be set on every bind.
                val contentStyle = style.getContentStyle(data.icon)
                StyleHelper.applyImageStyle(icon, contentStyle)
            }
        }
    }

    companion object {
        /**
         * Keys for looking up content styles in the section's Style.
         */
        private const val LABEL_ID = "item_label"
        private const val NEXT_ARROW_ID = "next_arrow"
        private const val SWITCH_ID = "switch"
    }

    interface OnItemClickListener {
        fun onSettingClick(item: SettingItem)
        fun onSettingItemChanged(item: SettingItem, isChecked: Boolean)
    }
}
