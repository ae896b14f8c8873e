/*
 * Feeds a RecyclerView with balance rows. setData keeps only the balances whose type appears in
 * the filter, in filter order, and then appends the separately held krise balance at the end.
 * addKRiseBalance swaps that krise entry without touching the filtered rows. Each bind fills the
 * name, value and more icon, applies the optional style, hides the separator on the last row and
 * sets a click listener only on the krise row. Both update paths call notifyDataSetChanged, so
 * every change rebinds the whole list.
 */
package com.bralevo.unified.dialogs.balancepopup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralevo.middle.features.krise.SuiteHelper
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.Balance
import com.bralevo.unified.utils.StyleHelper

class BalancesAdapter : RecyclerView.Adapter<BalancesAdapter.ViewHolder>() {

    companion object {
        private const val SEPARATOR_STYLE = "separator:cell_separator"
        private const val LABEL_KEY_STYLE = "label:cell_text"
        private const val LABEL_VALUE_STYLE = "label:cell_amount"
        private const val IMAGE_MORE_STYLE = "imageview:more"
    }

    /**
     * Both setters change this list in place rather than replacing it.
     */
    private var data = ArrayList<Balance>()
    /**
     * Kept apart from data so it survives setData, which clears data and then appends this entry
     * last again.
     */
    private var kriseBalance: Balance? = null

    lateinit var onKriseListener: View.OnClickListener
    var style: Style? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_balance_popup_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Example: filter ["a","b"], with newData holding types b and c, gives the rows [b, krise]. A
     * filter type that is absent from newData is skipped. When newData has several items of one
     * type, find keeps only the first. A type listed twice in filter adds its item twice.
     */
    fun setData(newData: List<Balance>, filter : List<String>) {
        data.clear()
        val allowedBalances = ArrayList<Balance>()
        filter.forEach { type ->
            val item = newData.find { it.balanceType == type }
            item?.let {i->
                allowedBalances.add(i)
            }
        }
        data.addAll(allowedBalances)
        kriseBalance?.let {
            data.add(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Removes the previous krise entry first, so repeated calls leave only one. The new entry goes
     * after the filtered rows.
     */
    fun addKRiseBalance(balance: Balance) {
        kriseBalance?.let {
            data.remove(it)
        }
        kriseBalance = balance
        data.add(balance)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.balanceName.text = I18N.get(item.name)
        holder.balanceValue.text = item.formattedValue
        holder.moreImage.visibility = if (item.showMore) View.VISIBLE else View.GONE
        // With no style set, all style lookups are skipped and the rows keep the layout's own
        // look.
        if (style != null) {
            StyleHelper.applyViewStyle(holder.separator, style?.getContentStyle(
                SEPARATOR_STYLE
            ))
            StyleHelper.applyLabelStyle(holder.balanceName, style?.getContentStyle(
                LABEL_KEY_STYLE
            ))
            StyleHelper.applyLabelStyle(holder.balanceValue, style?.getContentStyle(
                LABEL_VALUE_STYLE
            ))
            StyleHelper.applyImageStyle(holder.moreImage, style?.getContentStyle(
                IMAGE_MORE_STYLE
            ))
        }
        // Only the final row loses its divider; with three rows, only position 2 hides it.
        holder.separator.visibility = if (position == data.size - 1) View.GONE else View.VISIBLE
        // onKriseListener is lateinit, so it must be set before a krise row binds or this throws.
        // Other rows clear the listener, so a recycled view does not keep it.
        if (SuiteHelper.kriseType == item.balanceType) {
            holder.itemView.setOnClickListener(onKriseListener)
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val separator: View = itemView.findViewById(R.id.separator)
        internal val balanceName: TextView = itemView.findViewById(R.id.balance_name)
        internal val balanceValue: TextView = itemView.findViewById(R.id.balance_value)
        internal val moreImage: ImageView = itemView.findViewById(R.id.more)
    }
}
