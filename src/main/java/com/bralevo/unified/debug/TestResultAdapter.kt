/*
 * Appends result strings one at a time to a RecyclerView list and can clear them all. By default
 * the adapter owns its backing list; addItem and reset change that list and then notify the view
 * so it redraws.
 */
package com.bralevo.unified.debug

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.unified.R

class TestResultAdapter(
        private val dataSet: MutableList<String> = mutableListOf()
) : RecyclerView.Adapter<TestResultAdapter.ViewHolder>() {

    fun addItem(item: String) {
        dataSet.add(item)
        // After the add, itemCount is the new size, so itemCount - 1 is the new row's index, e.g.
        // 0 after the first add.
        notifyItemInserted(itemCount - 1)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.item)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.test_result_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.textView.text = dataSet[position]
    }

    override fun getItemCount() = dataSet.size

    @SuppressLint("NotifyDataSetChanged")
    fun reset() {
        dataSet.clear()
        // Every row is gone at once, so a full refresh notice is sent; the lint warning about it
        // is suppressed above.
        notifyDataSetChanged()
    }
}
