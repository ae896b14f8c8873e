/*
 * Stand-in for androidx.percentlayout's PercentRelativeLayout (androidx.percentlayout.widget),
 * which is not served: a RelativeLayout whose children can ask for a width that is a percentage of
 * the layout's width (PercentLayoutHelper.PercentLayoutInfo.widthPercent, set on the child's
 * LayoutParams). Children inflated into it get these LayoutParams.
 */
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * A child with a widthPercent is measured with that share of the space inside the padding,
     * for example 0.28 of 1000 px gives 280 px. Its own width is put back after measuring, so each
     * pass starts from it again.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int[] givenWidths = new int[getChildCount()];
        for (int i = 0; i < givenWidths.length; i++) {
            ViewGroup.LayoutParams params = getChildAt(i).getLayoutParams();
            givenWidths[i] = params.width;
            // Only the width is applied here; the library also applies height, margin and
            // aspect-ratio percentages.
            if (params instanceof LayoutParams && ((LayoutParams) params).percentLayoutInfo.widthPercent >= 0) {
                params.width = Math.round(availableWidth * ((LayoutParams) params).percentLayoutInfo.widthPercent);
            }
        }
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } finally {
            for (int i = 0; i < givenWidths.length; i++) {
                getChildAt(i).getLayoutParams().width = givenWidths[i];
            }
        }
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {

        private final PercentLayoutHelper.PercentLayoutInfo percentLayoutInfo = new PercentLayoutHelper.PercentLayoutInfo();

        public LayoutParams(Context context, AttributeSet attrs) {
            // The library reads layout_widthPercent and the other percent attributes from attrs
            // here; this stub reads none, so widthPercent stays -1 unless code sets it through
            // getPercentLayoutInfo.
            super(context, attrs);
        }

        public PercentLayoutHelper.PercentLayoutInfo getPercentLayoutInfo() {
            return percentLayoutInfo;
        }
    }
}
