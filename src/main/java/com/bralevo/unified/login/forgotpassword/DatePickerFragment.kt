/*
 * Shows a platform date picker dialog, optionally preset to a given date, and hands the picked
 * date to the parent fragment along with a field id. newInstance stores the date and id in the
 * arguments; onCreateDialog reads them back to preset the dialog and keep the id. onDateSet then
 * reports the date only if the parent implements OnDateSelectedListener.
 */
package com.bralevo.unified.login.forgotpassword

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    @IdRes
    private var fieldId = 0
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        // With no date argument, the dialog opens on today's date from Calendar.getInstance().
        if (requireArguments().getSerializable(ARG_DATE) != null) {
            c.setTime(requireArguments().getSerializable(ARG_DATE) as Date)
        }
        // The id is read from the arguments each time the dialog is created, so it is restored
        // after recreation; a missing key yields 0.
        fieldId = requireArguments().getInt(ARG_FIELD_ID)
        return DatePickerDialog(
            requireActivity(),
            this,
            c[Calendar.YEAR],
            c[Calendar.MONTH],
            c[Calendar.DAY_OF_MONTH]
        )
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val parentFragment = parentFragment
        // With an activity host or a parent lacking the listener, the picked date is silently
        // dropped.
        if (parentFragment is OnDateSelectedListener) {
            // Only year, month and day are overwritten, so the time of day stays at the current
            // clock time; month is zero-based, e.g. 0 for January.
            val c = Calendar.getInstance()
            c[Calendar.YEAR] = year
            c[Calendar.MONTH] = month
            c[Calendar.DAY_OF_MONTH] = day
            parentFragment.onDateSelected(fieldId, c.getTime())
        }
    }

    interface OnDateSelectedListener {
        fun onDateSelected(@IdRes fieldId: Int, date: Date?)
    }

    companion object {
        private const val ARG_DATE = "date"
        private const val ARG_FIELD_ID = "fieldId"
        fun newInstance(@IdRes fieldId: Int, date: Date?): DatePickerFragment {
            val fragment = DatePickerFragment()
            val args = Bundle()
            args.putSerializable(ARG_DATE, date)
            args.putInt(ARG_FIELD_ID, fieldId)
            fragment.setArguments(args)
            return fragment
        }
    }
}
