/*
 * String callback that opens each URL it receives through Utils.openUrlWithMode, using the wrapped
 * label's context.
 */
package com.bralevo.unified.utils

import android.widget.TextView

internal class LabelUrlOpener(private val label: TextView) : (String) -> Unit {
    override fun invoke(url: String) {
        Utils.openUrlWithMode(label.context, rawUrl = url)
    }
}
