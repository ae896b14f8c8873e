/*
 * Shows progress as a centred number followed by a percent sign drawn with a separate paint.
 * Setting progress clamps the value and redraws. drawProgress draws nothing while the view is
 * indeterminate.
 */
package com.bralevo.unified.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet

class ProgressView : AbstractProgressView {

    override var progress: Int = 0
        set(progressPercent) {
            // Clamps to the range 0..100 and then invalidates. For example, -5 is stored as 0 and
            // 130 as 100.
            var percent = progressPercent
            if (percent < 0) {
                percent = 0
            }
            field = if (percent > 100) 100 else percent
            invalidate()
        }

    override fun drawProgress(canvas: Canvas) {
        if (!isIndeterminate) {
            val boundsInt = Rect()
            val bound = Rect()
            val text = progress.toString()
            val textPercent = " %"
            textPaintDigits.getTextBounds(text, 0, text.length, boundsInt)
            // Only the first character of " %", the space, is measured.
            textPaintPercent.getTextBounds(textPercent, 0, 1, bound)
            // The digits' baseline sits half their height below the vertical centre. The percent
            // sign is drawn half the digits' width right of centre, with its baseline on the
            // centre line, so it sits raised.
            canvas.drawText(text, width / 2f, height / 2 + boundsInt.height() / 2f, textPaintDigits)
            canvas.drawText(textPercent, width / 2 + boundsInt.width() / 2f, height / 2f, textPaintPercent)
        }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
