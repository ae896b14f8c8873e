/*
 * Stand-in for androidx.percentlayout's PercentLayoutHelper (androidx.percentlayout.widget), which
 * is not served. It holds PercentLayoutInfo, the percentages a child of a PercentRelativeLayout
 * asks for.
 */
package androidx.percentlayout.widget;

public class PercentLayoutHelper {

    private PercentLayoutHelper() {
    }

    /** widthPercent is a fraction of the parent's width (0.5 is half); a negative value means unset. */
    public static class PercentLayoutInfo {
        public float widthPercent = -1f;
    }
}
