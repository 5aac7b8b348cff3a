// Stands in for the Android Support Library class of the same name, which the served SmartRefreshLayout kernel
// (io.github.scwang90:refresh-layout-kernel, built before AndroidX) still names; it maps onto the AndroidX class.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
