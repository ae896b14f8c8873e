/*
 * Shows each TestCaseUi from a fixed list as a checkbox row in a RecyclerView. Toggling a box
 * writes the new state back into that TestCaseUi and then asks the TestStarter to re-check the
 * start button. The list items therefore hold the selection state shared with the starter.
 */
package com.bralevo.unified.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.unified.R

class TestCasesAdapter(
        private val dataSet: List<TestCaseUi>,
        private val testStarter: TestStarter
) : RecyclerView.Adapter<TestCasesAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val checkBox: CheckBox = view.findViewById(R.id.item)

        fun setItem(testCaseUi: TestCaseUi, testStarter: TestStarter) {
            checkBox.text = testCaseUi.testCase.value
            // Holders are recycled across positions, so the old listener is cleared first;
            // otherwise setting isChecked below would fire it and overwrite the flag of the item
            // shown before.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = testCaseUi.checked
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                testCaseUi.checked = isChecked
                // Runs after the flag update, so the starter sees the new selection.
                testStarter.validateStartButton()
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.test_case_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.setItem(dataSet[position], testStarter)
    }

    override fun getItemCount() = dataSet.size
}
