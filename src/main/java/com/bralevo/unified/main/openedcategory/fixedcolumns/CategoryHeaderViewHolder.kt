/*
 * Holds the category header view, whose More button shows a localized label and reports the bound
 * category to the listener when clicked.
 */
package com.bralevo.unified.main.openedcategory.fixedcolumns

import android.view.View
import android.widget.Button
import com.bralevo.middle.model.Category
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.main.OnCategoryClickListener
import com.bralevo.unified.recycler.ViewHolderWithData

class CategoryHeaderViewHolder(itemView: View, private val callback: OnCategoryClickListener?
                               ) : ViewHolderWithData<Category>(itemView), View.OnClickListener {

    private val moreButton: Button = itemView.findViewById<View>(R.id.more) as Button

    init {
        // The label is looked up through I18N with the English text as its key.
        moreButton.text = I18N.get("More...")
        moreButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Nothing happens if no item is bound or if the callback is null.
        item?.let { item->
            callback?.onCategoryClicked(item)
        }
    }

    override fun bindItem(data: Category, position: Int) {
    }
}
