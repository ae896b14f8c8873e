/*
 * Shows a single list row holding a sort button and a label with the currently selected tag filter
 * category. createViewHolder inflates the layout and keeps the new holder. Each holder styles
 * itself once from the Style content entries when it is built, and it sends taps on the container
 * to the click listener. The label is refreshed on every bind and every reattach to the window. It
 * reads from middleLayer's sort/filter state and falls back to the localized text of the
 * selected-label style entry.
 */
package com.bralevo.unified.main.sorting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.recycler.BaseViewHolder
import com.bralevo.unified.recycler.SingleRowSection
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper

class SortingSection(context: Context,
                     private val middleLayer: MiddleLayer,
                     private val style: Style,
                     private val clickListener: SortSectionClickListener
) : SingleRowSection<BaseViewHolder>(context) {

    /**
     * Holds only the most recently created holder; each createViewHolder call overwrites it.
     */
    private var sortViewHolder: SortViewHolder? = null

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.sort_section, parent, false)
        sortViewHolder = SortViewHolder(view)
        return sortViewHolder as SortViewHolder
    }

    companion object {
        private const val VIEW_SORT_BUTTON = "button:sort_button"
        /**
         * Style key used twice: for the label's text style and for its fallback text when no
         * category is selected.
         */
        const val VIEW_TEXT_SELECTED = "label:text_selected"
    }

    inner class SortViewHolder(view: View) : BaseViewHolder(view) {

        private val sortContainer: LinearLayoutCompat = view.findViewById(R.id.sort_container)
        private val sortTextView: AppCompatTextView = view.findViewById(R.id.sort_text_view)
        private val sortImageView: AppCompatImageView = view.findViewById(R.id.sort_image_view)
        private val currentFilterTextView: AppCompatTextView = view.findViewById(R.id.current_filter_text_view)

        init {
            // Styling runs once per holder, not per bind, so a changed Style only reaches holders
            // created afterwards.
            applyStyle(style)

            sortContainer.setOnClickListener { clickListener.onSortClick() }
        }

        private fun applyStyle(style: Style) {
            style.getContentStyle(VIEW_SORT_BUTTON)?.let {
                StyleHelper.applyTextStyle(sortTextView, it)
                // The style text is used as an I18N key; a null text becomes an empty key before
                // lookup.
                sortTextView.text = I18N.get(it.text.orEmpty())
                loadIconToImageView(sortImageView, it.buttonRightIcon)
            }
            style.getContentStyle(VIEW_TEXT_SELECTED)?.let {
                StyleHelper.applyTextStyle(currentFilterTextView, it)
            }
        }

        private fun initSortSectionState() {
            // Mutable because the value may be replaced first by the fallback and then by its
            // capitalized form.
            var tagFilterCategorySelected = middleLayer.sortFiltersSectionState.tagFilterCategorySelected
            if (tagFilterCategorySelected  == null) {
                val prefString = style.getContentStyle(VIEW_TEXT_SELECTED)?.text.orEmpty()
                tagFilterCategorySelected = I18N.get(prefString)
            }
            // Only the first character is uppercased, e.g. "slots" becomes "Slots"; an empty
            // string stays empty.
            tagFilterCategorySelected = tagFilterCategorySelected?.replaceFirstChar { it.uppercaseChar() }
            currentFilterTextView.text = tagFilterCategorySelected
        }

        private fun loadIconToImageView(imageView: ImageView, url: String?) {
            // Without a url nothing is loaded, and the image view keeps whatever it already
            // showed.
            if (url != null) {
                GlideImageProvider.ImageLoaderBuilder.forView(imageView)
                    .path(StyleHelper.resolveImageUrl(imageView.context, url))
                    .build()
            }
        }

        override fun bind(position: Int) {
            initSortSectionState()
        }

        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            // Refreshing here as well as in bind makes a selection changed while the row was off
            // screen appear on return, even without a rebind.
            initSortSectionState()
        }
    }
}
