package preview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallario.streamap.day_dragdrop_view.day_config.DayContentViewOriginModel;
import com.dallario.streamap.day_dragdrop_view.day_config.DayDiootoConfig;
import com.dallario.streamap.day_dragdrop_view.day_config.DayImageModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.indicator.DayIndicatorController;
import app.ui.indicator.ProgressViewManager;
import me.panpf.sketch.SketchImageView;

/**
 * Opens ImagePreviewActivity on a list of pictures (a renamed Diooto builder): where each
 * thumbnail sits in its list, which picture comes first, how each page loads its picture, and
 * whose pictures they are (for block and report).
 */
public class ImagePreviewBuilder {
    /** Loads the picture of one page into its view. */
    public interface OnLoadListener {
        void loadImage(SketchImageView view, int position);
    }

    /** Receives the current page's view when the preview closes. */
    public interface OnSelectListener {
        void onSelect(View contentView);
    }

    public static OnSelectListener selectListener;
    public static OnLoadListener contentListener;
    public static List<View> contentList;
    public static List<DayContentViewOriginModel> modelList;

    private final Context context;
    private final DayDiootoConfig config = new DayDiootoConfig();
    private int style;
    private int headerSize;
    private RecyclerView targetList;
    private int targetViewId;

    public ImagePreviewBuilder(Context context) {
        this.context = context;
    }

    /** 0: page dots under the pictures and a progress ring while each loads. */
    public ImagePreviewBuilder setStyle(int style) {
        this.style = style;
        return this;
    }

    public ImagePreviewBuilder setImages(List<DayImageModel> images) {
        config.setImageList(images);
        return this;
    }

    public ImagePreviewBuilder setConfig(int type) {
        config.setType(type);
        return this;
    }

    public ImagePreviewBuilder setShowIndicator(boolean show) {
        config.setIndicatorVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public ImagePreviewBuilder setFullScreen(boolean fullScreen) {
        config.setFullScreen(fullScreen);
        return this;
    }

    /** position: the picture shown first; headerSize: list rows before the first thumbnail. */
    public ImagePreviewBuilder setStartPosition(int position, int headerSize) {
        config.setPosition(position);
        this.headerSize = headerSize;
        return this;
    }

    public ImagePreviewBuilder setReport(String reportUrl) {
        config.setReportUrl(reportUrl);
        return this;
    }

    public ImagePreviewBuilder setUserId(String userId) {
        config.setUserId(userId);
        return this;
    }

    /** The list holding the thumbnails, and the id of the image view inside each row. */
    public ImagePreviewBuilder setTargetView(RecyclerView list, int viewId) {
        this.targetList = list;
        this.targetViewId = viewId;
        return this;
    }

    public ImagePreviewBuilder setImageLoader(OnLoadListener listener) {
        contentListener = listener;
        return this;
    }

    public void show() {
        startForResult(-1);
    }

    public void startForResult(int requestCode) {
        collectOrigins();
        if (style == 0) {
            ImagePreviewActivity.indicatorHook = new DayIndicatorController();
            ImagePreviewActivity.pagerHook = new ProgressViewManager();
        }
        ImagePreviewActivity.start((Activity) context, config, requestCode);
    }

    /** One origin per picture: the thumbnail's place on screen, or an empty one when off screen. */
    private void collectOrigins() {
        List<View> views = new ArrayList<>();
        List<DayContentViewOriginModel> origins = new ArrayList<>();
        int count = config.getImageList().size();
        for (int i = 0; i < count; i++) {
            View row = targetList == null || targetList.getLayoutManager() == null ? null
                    : targetList.getLayoutManager().findViewByPosition(i + headerSize);
            View thumb = row == null ? null : row.findViewById(targetViewId);
            views.add(thumb);
            if (thumb == null) {
                origins.add(new DayContentViewOriginModel(0, 0, 0, 0));
            } else {
                int[] location = new int[2];
                thumb.getLocationOnScreen(location);
                origins.add(new DayContentViewOriginModel(location[0], location[1], thumb.getWidth(), thumb.getHeight()));
            }
        }
        contentList = views;
        modelList = origins;
        config.setContentViewOriginModels(origins);
    }
}
