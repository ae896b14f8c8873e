/*
 * Adapts an array for a drop-down whose last element serves as a hint. While the hint is enabled,
 * that element is left out of the count, drop-down rows get itemStyle and the closed view gets
 * hintStyle.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bralevo.middle.model.config.lobby.style.Style

class HintAdapter<T>(
    context: Context,
    @LayoutRes resource: Int,
    objects: Array<T>,
    private val itemStyle: Style?,
    private val hintStyle: Style?
) : ArrayAdapter<T>(context, resource, objects) {
    private var hintEnabled: Boolean = true
    override fun getCount(): Int {
        val count = super.getCount()
        return if (!hintEnabled) {
            count
        } else if (count > 0) count - 1 else count
    }
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val result = super.getDropDownView(position, convertView, parent)
        if(result is TextView){
            StyleHelper.applyButtonFontStyle(result, itemStyle)
            StyleHelper.applyButtonStyle(result, itemStyle)
        }
        return result
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val result = super.getView(position, convertView, parent)
        if (result is TextView) {
            // A null hintStyle has a null type, so it falls through to applyButtonStyle with null.
            if ("text_field" == hintStyle?.type) {
                StyleHelper.applyTextFieldStyle(result, hintStyle)
            } else {
                StyleHelper.applyButtonStyle(result, hintStyle)
            }
        }
        return result
    }
    fun setHintEnabled(hintEnabled: Boolean) {
        this.hintEnabled = hintEnabled
    }
}
