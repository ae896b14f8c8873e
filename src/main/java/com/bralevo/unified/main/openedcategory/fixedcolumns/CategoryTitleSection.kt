/*
 * Shows one row holding the title of an opened category. The filters map is fetched once when the
 * section is built. On each bind, the holder searches the rules under the
 * "LOBBY_FILTER_TOP_TITTLE" key for the one whose id equals filterId and shows its text passed
 * through I18N. The "label:text_selected" content style is applied once per holder, when the
 * holder is created.
 */
package com.bralevo.unified.main.openedcategory.fixedcolumns

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.textview.MaterialTextView
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.lobby.ContentRule
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.main.gamelist.ContentManaging
import com.bralevo.unified.recycler.BaseViewHolder
import com.bralevo.unified.recycler.SingleRowSection
import com.bralevo.unified.utils.StyleHelper

class CategoryTitleSection(context: Context, middleLayer: MiddleLayer,
                           private val style: Style,
                           private val filterId: String)
    : SingleRowSection<BaseViewHolder>(context) {
    /**
     * Fetched once at construction; every bind reads this same map instead of asking the middle
     * layer again.
     */
    private val filtersMap: Map<String, Map<ContentRule, Boolean>> = ContentManaging.getFilters(middleLayer)

    private fun createView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.game_title_section, parent, false)
    }

    inner class CategoryTitleSectionViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val titleGameCategoryTextView: MaterialTextView = itemView.findViewById(R.id.titleGameCategory)
        init {
            // Done in init, so the style is applied once per inflated view rather than on every
            // bind. With no style under this key, the text view keeps its layout styling.
            style.getContentStyle("label:text_selected")?.let {
                StyleHelper.applyTextStyle(titleGameCategoryTextView, it)
            }
        }

        override fun bind(position: Int) {
            // Only the map keys (ContentRule objects) are searched; the Boolean values are
            // ignored. If the category key is missing or no rule has this id, the title is set to
            // an empty string.
            titleGameCategoryTextView.text = filtersMap["LOBBY_FILTER_TOP_TITTLE"]?.asSequence()?.firstOrNull {
                (key, _) ->  key.id == filterId }?.key?.text?.let { I18N.get(it) } ?: ""
        }
    }
    /**
     * The view is inflated with attachToRoot false, because attaching it to the parent is left to
     * the recycler.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = CategoryTitleSectionViewHolder(createView(parent))
}
