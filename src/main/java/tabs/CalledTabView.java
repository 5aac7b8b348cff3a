/*
 * Tab bar built from a list of titles: setTitle removes every existing tab, then adds one text tab
 * per title in list order.
 */
package tabs;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * The call-history page's tab bar: one tab a title, in order.
 */
public class CalledTabView extends TabLayout {

    public CalledTabView(Context context) {
        super(context);
    }

    public CalledTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(List<String> titles) {
        removeAllTabs();
        for (String title : titles) {
            addTab(newTab().setText(title));
        }
    }
}
