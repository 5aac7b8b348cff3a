/*
 * Draws one small dot per page of a ViewPager's adapter in a LinearLayout and marks the current
 * page by animating its dot larger and fully opaque. setViewPager builds the dots and registers
 * pageChangeListener. That listener's onPageSelected shrinks the previously selected dot with
 * prevAnimator, grows the new one with nextAnimator, and tracks the index in selectedPosition.
 * Callers get dataSetObserver through getDataSetObserver and register it on the adapter
 * themselves; it rebuilds the dots when the page count changes. All dots share the single white
 * oval drawable built in init.
 */
package com.dallario.streamap.day_dragdrop_view.day_interfaces;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dallario.streamap.R;

import java.util.Objects;

public class DayCircleIndicator extends LinearLayout {

    public Animator nextAnimator;
    public Animator selectedAnimator;
    public Animator prevAnimator;
    public Animator unselectedAnimator;
    public ViewPager viewPager;
    /**
     * Sizes are in pixels; -1 means unset, so initDefaults replaces any negative value with 5 dp.
     */
    public int indicatorMargin = -1;
    public int indicatorWidth = -1;
    public int indicatorHeight = -1;
    public GradientDrawable indicatorDrawable;
    /**
     * Index of the dot now shown as selected, or -1 when there is none; onPageSelected uses it to
     * find the dot to shrink.
     */
    public int selectedPosition = -1;

    public DayCircleIndicator(Context context) {
        this(context, null);
    }

    public DayCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayCircleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Attributes must be read before initDefaults, because defaults are filled in only where a
     * size is still negative.
     */
    public final void init(Context context, AttributeSet attrs) {
        indicatorDrawable = new GradientDrawable();
        indicatorDrawable.setShape(GradientDrawable.OVAL);
        indicatorDrawable.setColor(Color.WHITE);
        readAttributes(context, attrs);
        initDefaults(context);
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 1.5 gives
        // 7.5, which becomes 8.0 and casts to 8 instead of truncating to 7.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_width, -1);
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_height, -1);
        indicatorMargin =
                typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_margin, -1);
        // Only an orientation value equal to VERTICAL gives a vertical layout; a missing or any
        // other value falls back to HORIZONTAL.
        setOrientation(
                typedArray.getInt(R.styleable.CircleIndicator_ci_orientation, -1) == VERTICAL
                        ? VERTICAL : HORIZONTAL);
        int gravity = typedArray.getInt(R.styleable.CircleIndicator_ci_gravity, -1);
        // A missing gravity reads as -1 and centers the dots.
        setGravity(gravity >= 0 ? gravity : Gravity.CENTER);

        typedArray.recycle();
    }

    public final void initDefaults(Context context) {
        if (indicatorWidth < 0) {
            indicatorWidth = dpToPx(5F);
        }
        if (indicatorHeight < 0) {
            indicatorHeight = dpToPx(5F);
        }
        if (indicatorMargin < 0) {
            indicatorMargin = dpToPx(5F);
        }

        // nextAnimator and prevAnimator run over the default duration. selectedAnimator and
        // unselectedAnimator are set to zero duration, so dots built by createIndicators show
        // their end state without visible motion.
        nextAnimator = createScaleAnimator();

        selectedAnimator = createScaleAnimator();
        selectedAnimator.setDuration(0);

        // The reversed animators run the same property changes backward, from 1.8x scale and full
        // alpha down to 1x scale and half alpha.
        prevAnimator = createInterpolatedAnimator(context);
        unselectedAnimator = createInterpolatedAnimator(context);
        unselectedAnimator.setDuration(0);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Detaching from the old pager stops it from driving this indicator after the swap.
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        // With a null pager, or a pager without an adapter, the old dots stay and no listener is
        // attached.
        if (viewPager != null && viewPager.getAdapter() != null) {
            // reset the selected position
            selectedPosition = -1;
            createIndicators();
            // Removing before adding keeps the listener registered only once, even if this pager
            // was already set.
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
            this.viewPager.addOnPageChangeListener(pageChangeListener);
            // Calling onPageSelected directly animates the current page's dot; selectedPosition is
            // -1 here, so no dot is shrunk.
            pageChangeListener.onPageSelected(this.viewPager.getCurrentItem());
        }
    }

    @Deprecated
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Throws NullPointerException with this message when setViewPager has not been called;
        // remove-then-add keeps the given listener from being registered twice.
        Objects.requireNonNull(viewPager, "can not find Viewpager , setViewPager first");
        this.viewPager.removeOnPageChangeListener(listener);
        viewPager.addOnPageChangeListener(listener);
    }

    public DataSetObserver getDataSetObserver() {
        return dataSetObserver;
    }

    public final void createIndicators() {

        // Requires viewPager and its adapter to be non-null. Old dots are dropped first, so an
        // empty adapter leaves the view empty.
        removeAllViews();

        int count = viewPager.getAdapter().getCount();
        if (count <= 0) {
            return;
        }

        int currentItem = viewPager.getCurrentItem();
        int orientation = getOrientation();

        for (int i = 0; i < count; i++) {
            // Each dot gets the zero-duration animator for its state: the current item's dot ends
            // enlarged and opaque, and every other dot ends at normal size and half alpha.
            if (currentItem == i) {
                addIndicator(orientation, selectedAnimator);
            } else {
                addIndicator(orientation, unselectedAnimator);
            }
        }

    }

    public final void addIndicator(int orientation, Animator animator) {

        // One animator object is shared across dots, so a still-running one is ended, which jumps
        // it to its end values, before it is retargeted to the new view.
        if (animator.isRunning()) {
            animator.end();
            animator.cancel();
        }

        View indicator = new View(getContext());
        indicator.setBackgroundDrawable(indicatorDrawable);
        addView(indicator, indicatorWidth, indicatorHeight);
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        if (orientation == HORIZONTAL) {
            // Margins go on both sides along the layout axis only, so a 5 dp margin puts 10 dp
            // between neighbouring dots.
            params.leftMargin = params.rightMargin = indicatorMargin;
        } else {
            params.topMargin = params.bottomMargin = indicatorMargin;
        }
        indicator.setLayoutParams(params);

        animator.setTarget(indicator);
        animator.start();
    }

    public final Animator createInterpolatedAnimator(Context context) {
        Animator animator;
        animator = createScaleAnimator();
        // ReverseInterpolator maps progress p to |1 - p|, so the animation starts at its end
        // values and finishes at its start values.
        animator.setInterpolator(new ReverseInterpolator());
        return animator;
    }

    public final Animator createScaleAnimator() {
        // The three property animators play together: alpha goes from 0.5 to 1 and scale from 1 to
        // 1.8 on both axes. The target is left null and set later with setTarget.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(null, "alpha", 0.5F, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(null, "scaleX", 1f, 1.8f);
        ObjectAnimator scaleZ = ObjectAnimator.ofFloat(null, "scaleY", 1f, 1.8f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY).with(scaleZ);
        return animatorSet;
    }

    public DataSetObserver dataSetObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            super.onChanged();
            if (viewPager == null) {
                return;
            }

            // Requires the pager to still have an adapter. Only a change in page count rebuilds
            // the dots; an unchanged count returns early even if items changed.
            int newCount = viewPager.getAdapter().getCount();
            int currentCount = getChildCount();

            if (newCount == currentCount) {
                // no change
                return;
            } else if (selectedPosition < newCount) {
                // selected is valid, sync with the pager
                selectedPosition = viewPager.getCurrentItem();
            } else {
                // selected is not valid, reset
                selectedPosition = -1;
            }
            // createIndicators marks the pager's current item itself and does not read the
            // selectedPosition set above.
            createIndicators();
        }
    };

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            // Needs viewPager to be non-null. If the adapter is missing or has no pages, the dots
            // and selectedPosition are left untouched.
            if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 0) {
                return;
            }

            // Ending the running animators first settles the dots they were driving before the
            // animators are retargeted.
            if (prevAnimator.isRunning()) {
                prevAnimator.end();
                prevAnimator.cancel();
            }
            if (nextAnimator.isRunning()) {
                nextAnimator.end();
                nextAnimator.cancel();
            }

            if (selectedPosition >= 0) {
                // getChildAt returns null for an index outside the children, so a stale
                // selectedPosition is skipped without error.
                View currentIndicator = getChildAt(selectedPosition);
                if (currentIndicator != null) {
                    currentIndicator.setBackgroundDrawable(indicatorDrawable);
                    prevAnimator.setTarget(currentIndicator);
                    prevAnimator.start();
                }
            }

            View selectedIndicator = getChildAt(position);
            if (selectedIndicator != null) {
                selectedIndicator.setBackgroundDrawable(indicatorDrawable);
                nextAnimator.setTarget(selectedIndicator);
                nextAnimator.start();
            }

            // Stored even when no dot exists at position, so the next call tries to shrink that
            // index.
            selectedPosition = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public class ReverseInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float value) {
            // Example: progress 0.25 maps to 0.75, and 1 maps to 0.
            return Math.abs(1.0f - value);
        }
    }

}
