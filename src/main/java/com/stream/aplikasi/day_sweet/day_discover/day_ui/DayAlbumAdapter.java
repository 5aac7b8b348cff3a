/*
 * Binds each image address string to the cover ImageView of a single row layout.
 * DayDiscoverAdapter.bindAlbum uses it as a horizontal thumbnail strip.
 */
package com.stream.aplikasi.day_sweet.day_discover.day_ui;

import app.image.ImageOptions;

import app.ui.ImageLoader;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.videochatu.vcs.R;

public class DayAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    // 构造方法：初始化相册图片列表
    public DayAlbumAdapter(Context context) {
        // convert looks up iv_discover_album_cover in this layout. showAlbumPreview names the same
        // id as its target view, so both depend on it.
        super(R.layout.o4t9g8xp1yq5qj9n5j2x7_day_night);
        // 图片加载配置：设置占位图和错误图（创建后未被使用）
        ImageOptions imageOptions = new ImageOptions()
                .setPlaceholder(R.mipmap.f2v6f6sg1mt8zz1s1f9q5_day_night) // 占位图
                .setErrorImage(R.mipmap.f2v6f6sg1mt8zz1s1f9q5_day_night); // 加载失败显示的图片
    }

    /**
     * ImageLoader.display is called with only the view and the address, so no placeholder or error
     * image from this class applies.
     */
    @Override
    public void convert(BaseViewHolder holder, String item) {
        // 获取相册图片 ImageView
        ImageView imageView = holder.getView(R.id.iv_discover_album_cover);
        // 使用 ImageLoader 显示图片
        ImageLoader.display(imageView,item);
    }
}
