/*
 * Keeps one ProgressView per integer index in a SparseArray and forwards progress, start, failure
 * and hide calls to that view. addProgressView must run for an index before start, onFailed or
 * remove. getView and setProgress accept an index that was never added.
 */
package app.ui.indicator;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import widget.ProgressView;

/**
 * 进度视图管理器
 * 负责管理多个进度视图的显示和状态
 */
public class ProgressViewManager implements ProgressManager {

    /** 进度视图集合，key为索引，value为进度View */
    public SparseArray<ProgressView> progressViews = new SparseArray<>();

    @Override
    public View getView(int index) {
        // Returns null for an index that was never added.
        return progressViews.get(index);
    }

    @Override
    public void setProgress(int index, int progress) {
        ProgressView progressView = progressViews.get(index);
        if (progressView != null) {
            progressView.setProgress(progress);
        }
    }

    @Override
    public void addProgressView(int index, FrameLayout container) {
        Context context = container.getContext();
        // Each view is a 50dp square centred in its container.
        int size = ProgressView.dpToPx(context, 50f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;

        ProgressView progressView = new ProgressView(context);
        progressView.setLayoutParams(layoutParams);
        container.addView(progressView);
        // Adding an index again replaces its map entry, and the earlier view stays in its
        // container.
        progressViews.put(index, progressView);
    }

    @Override
    public void start(int index) {
        // There is no null check here, so addProgressView must already have run for this index.
        // The same applies to onFailed and remove.
        progressViews.get(index).start();
    }

    @Override
    public void onFailed(int index) {
        progressViews.get(index).showFailed();
    }

    @Override
    public void remove(int index) {
        // This only hides the view. It stays in both the container and the map, so setProgress and
        // start still reach it.
        progressViews.get(index).setVisibility(View.GONE);
    }
}
