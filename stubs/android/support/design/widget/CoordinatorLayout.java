// Stands in for the Android Support Library class of the same name, which the served SmartRefreshLayout kernel
// (io.github.scwang90:refresh-layout-kernel, built before AndroidX) still names; it maps onto the AndroidX class.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
