/*
 * Status overlay that shows either an error panel or a loading panel inside a RelativeLayout. All
 * three constructors end in init(), which inflates the layout, looks up both panels and their
 * images, and registers the panels in layouts. Each show method passes one panel to
 * showOnlyView(), which makes it visible and hides the other. The error methods then set the error
 * picture, and showLoading starts the spinner rotation.
 */
package widget;

import app.util.ViewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallario.streamap.R;

import java.util.ArrayList;

public class StatusView extends RelativeLayout {
    /**
     * Holds exactly the two panels that showOnlyView toggles, filled once in init.
     */
    public final ArrayList<View> layouts = new ArrayList<>();
    public View notFoundLayout;
    public ImageView errorImage;
    public View loadingLayout;
    public ImageView loadingImage;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    /**
     * Must run before any show method, since those read the views looked up here.
     */
    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.o0w3f4wy7hm0wp6q0p2y3_day_night, this);
        notFoundLayout = findViewById(R.id.ll_not_found_error);
        errorImage = findViewById(R.id.web_img_error);
        loadingLayout = findViewById(R.id.ll_web_loading);
        loadingImage = findViewById(R.id.iv_loading);

        layouts.add(notFoundLayout);
        layouts.add(loadingLayout);
    }

    public void showNotFound() {
        showOnlyView(notFoundLayout);
        errorImage.setImageResource(R.mipmap.p2r2x4up7fx4rl8u3l7c9_day_night);
    }

    public void showServerError() {
        showOnlyView(notFoundLayout);
        errorImage.setImageResource(R.mipmap.q4h1t7sb1sm7qw7j5o4z0_day_night);
    }

    /**
     * Uses the same picture as showServerError; only showNotFound sets a different one.
     */
    public void showLoadFailed() {
        showOnlyView(notFoundLayout);
        errorImage.setImageResource(R.mipmap.q4h1t7sb1sm7qw7j5o4z0_day_night);
    }

    public void showLoading() {
        showOnlyView(loadingLayout);
        // Passes 2000L to ViewUtils.rotate, the same value startAnimation uses.
        ViewUtils.rotate(loadingImage, 2000L);
    }

    /**
     * A view that is not in layouts hides both panels, because no entry matches it.
     */
    public final void showOnlyView(View view) {
        for (View layout : layouts) {
            if (layout == view) {
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Restarts the spinner rotation without changing which panel is visible.
     */
    public void startAnimation() {
        ViewUtils.rotate(loadingImage, 2000L);
    }
}
