/*
 * Places a circle page indicator at the bottom centre of a FrameLayout and moves its bottom margin
 * in response to scrolling and to show and hide calls. attach must run first: it creates the view
 * and sets marginBottom, the resting margin, from 16dp. bindViewPager then links the view to a
 * pager. onScroll lowers currentMargin according to the scroll offset. animateIndicator animates
 * the margin from currentMargin back to the resting margin over 300 ms.
 */
package app.ui.indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import app.util.DensityUtils;

import com.dallario.streamap.day_dragdrop_view.day_interfaces.DayCircleIndicator;

/**
 * 指示器控制器
 * 负责管理指示器的显示、隐藏和动画效果
 */
public class DayIndicatorController implements DayIndicator {

    /** 指示器视图 */
    public DayCircleIndicator indicator;

    /** 底部边距 */
    public int marginBottom = 10;

    /** 当前边距 */
    public int currentMargin = 10;

    /**
     * Each call creates and adds a new indicator and replaces the field's reference. Views from
     * earlier calls stay in their containers.
     */
    @Override
    public void attach(FrameLayout container) {
        // 转换边距：16dp -> px
        marginBottom = DensityUtils.dp2px(container.getContext(), 16f);

        // 创建指示器布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dp2px(container.getContext(), 36f));
        // Bottom-centre gravity makes bottomMargin the distance from the container's bottom edge,
        // and both onScroll and the animator change this margin.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = marginBottom;

        // 创建指示器实例
        indicator = new DayCircleIndicator(container.getContext());
        indicator.setGravity(Gravity.CENTER_VERTICAL);
        indicator.setLayoutParams(params);

        // 添加到容器
        container.addView(indicator);
    }

    @Override
    public void bindViewPager(ViewPager viewPager) {
        // indicator is not null-checked here, so attach must already have run.
        indicator.setVisibility(View.VISIBLE);
        indicator.setViewPager(viewPager);
    }

    @Override
    public void animateIndicator(boolean show, boolean hide) {
        if (indicator == null) {
            return;
        }

        ValueAnimator animator;
        // When show is false, both bounds stay 0, so a call that does not hide moves the margin to
        // 0.
        int start = 0, end = 0;

        if (show) {
            start = currentMargin;
            end = marginBottom;
        }

        // hide takes priority over show: the view is removed from layout at once and no animation
        // runs.
        if (hide) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
            // The same LayoutParams object is changed on every frame and set again, so the view
            // lays itself out anew.
            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicator.getLayoutParams();
            animator = ValueAnimator.ofInt(start, end);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    params.bottomMargin = (int) animation.getAnimatedValue();
                    getIndicator(DayIndicatorController.this).setLayoutParams(params);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });
            // Example: if marginBottom is 48 and onScroll left currentMargin at 38, show animates
            // bottomMargin from 38 to 48.
            animator.setDuration(300).start();
        }
    }

    @Override
    public void onScroll(float offset, float endOffset) {
        if (indicator == null) {
            return;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        // Example: with marginBottom 48, an endOffset of 60 gives round(48 - 10) = 38. An
        // endOffset of -30 gives 53.
        currentMargin = Math.round(marginBottom - endOffset / 6);

        // Only the upper bound is enforced: the margin never exceeds the resting margin, but a
        // large endOffset can make it negative.
        if (currentMargin > marginBottom) {
            currentMargin = marginBottom;
        }

        params.bottomMargin = currentMargin;
        indicator.setLayoutParams(params);
    }

    /**
     * 获取指示器实例
     */
    public static DayCircleIndicator getIndicator(DayIndicatorController controller) {
        return controller.indicator;
    }

}
