package app.ui.indicator;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * 指示器接口
 * 定义指示器的基本操作
 */
public interface DayIndicator {

    /**
     * 显示或隐藏指示器
     * @param show 是否显示
     * @param hide 是否直接隐藏
     */
    void animateIndicator(boolean show, boolean hide);

    /**
     * 监听滚动偏移量变化
     * @param offset 偏移量
     * @param endOffset 结束偏移量
     */
    void onScroll(float offset, float endOffset);

    /**
     * 绑定ViewPager
     * @param viewPager ViewPager实例
     */
    void bindViewPager(ViewPager viewPager);

    /**
     * 将指示器添加到容器
     * @param container 父容器
     */
    void attach(FrameLayout container);

}
