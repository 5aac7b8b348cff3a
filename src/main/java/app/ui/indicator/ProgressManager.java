package app.ui.indicator;

import android.view.View;
import android.widget.FrameLayout;

/**
 * 进度管理器接口
 * 定义管理和操作视图进度的标准方法
 */
public interface ProgressManager {

    /**
     * 获取进度视图
     * @param index 索引
     * @return 进度视图
     */
    View getView(int index);

    /**
     * 设置进度
     * @param index 索引
     * @param progress 进度值
     */
    void setProgress(int index, int progress);

    /**
     * 移除进度视图
     * @param index 索引
     */
    void remove(int index);

    /**
     * 添加进度视图
     * @param index 索引
     * @param container 父容器
     */
    void addProgressView(int index, FrameLayout container);

    /**
     * 启动进度
     * @param index 索引
     */
    void start(int index);

    /**
     * 进度失败
     * @param index 索引
     */
    void onFailed(int index);
}
