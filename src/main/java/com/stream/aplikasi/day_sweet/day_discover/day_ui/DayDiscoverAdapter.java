/*
 * Binds one discover-list row for each DayDiscoverModel: online status, avatar, name, price,
 * follow button, an optional video frame, a wrapping tag list and a horizontal album strip. On
 * every bind, each row's tag and album RecyclerViews get a new layout manager and a new child
 * adapter. A tap on an album thumbnail goes through AlbumItemClickListener back to
 * showAlbumPreview, which opens an image preview at the tapped index. videoFrameEnabled is shared
 * state that is read on each bind. A partial rebind with payload 1 refreshes only the follow
 * button.
 */
package com.stream.aplikasi.day_sweet.day_discover.day_ui;

import app.image.ImageOptions;

import app.callinvite.AppConfigManager;
import app.ui.ImageLoader;
import app.util.CollectionUtils;
import app.util.StringUtils;

import preview.ImagePreviewBuilder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dallario.streamap.day_dragdrop_view.day_config.DayDiootoConfig;
import com.dallario.streamap.day_dragdrop_view.day_config.DayImageModel;
import com.stream.aplikasi.day_model.DayLabelModel;
import com.stream.aplikasi.day_model.day_discover.DayDiscoverModel;
import com.videochatu.vcs.R;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

/**
 * 发现列表适配器
 * 用于展示发现页面的用户列表信息，包括头像、昵称、在线状态、标签和相册
 */
public class DayDiscoverAdapter extends BaseQuickAdapter<DayDiscoverModel, BaseViewHolder> {

    // 上下文对象，用于各种UI组件的创建和访问
    public final Context context;
    // 头像图片加载配置：占位图
    public final ImageOptions imageOptions = new ImageOptions()
            .setPlaceholder(R.mipmap.o9s4e4qz8zs3ud8b5n0u3_day_night) // 占位图
            .setErrorImage(R.mipmap.o9s4e4qz8zs3ud8b5n0u3_day_night); // 加载失败显示的图片

    /**
     * setVideoFrameEnabled changes this without notifying the adapter, so rows already on screen
     * keep their old frame state until they are bound again.
     */
    public boolean videoFrameEnabled; // 视频框控制变量

    // 构造函数：初始化适配器数据和布局
    public DayDiscoverAdapter(@NonNull Context context, @Nullable List<DayDiscoverModel> data, boolean enableVideoFrame) {
        super(R.layout.u2n1z6nr2hl0vv8e8u1s4_day_night, data);
        this.context = context;
        this.videoFrameEnabled = enableVideoFrame; // 初始化
    }

    // 允许外部更改视频框启用状态
    public void setVideoFrameEnabled(boolean enabled) {
        this.videoFrameEnabled = enabled;
    }

    /**
     * 绑定ViewHolder数据
     * 设置用户的基本信息、在线状态、标签和相册等
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, DayDiscoverModel item) {


        // 根据用户在线状态设置不同的显示效果
        switch (item.getOnline()) {
            // An online value other than 0, 1 or 2 matches no case, so the status view keeps
            // whatever visibility and text a recycled holder last had.
            case 0:  // 离线状态
                holder.setGone(R.id.llt_online_status, true);
                break;
            case 1:  // 空闲状态
                holder.setVisible(R.id.llt_online_status, true);
                holder.setText(R.id.tv_line_status, context.getString(R.string.day_night_str_discover_online));
                holder.setBackgroundResource(R.id.iv_line_status, R.drawable.e8f4e2ow1sw5kg4m1r1e3_day_night);
                break;
            case 2:  // 忙碌状态
                holder.setVisible(R.id.llt_online_status, true);
                holder.setText(R.id.tv_line_status, context.getString(R.string.day_night_str_discover_busy));
                holder.setBackgroundResource(R.id.iv_line_status, R.drawable.d9d2d9xb2ld5nj2z5r1w1_day_night);
                break;
        }

        // 加载用户头像
        ImageLoader.display(holder.getView(R.id.iv_discover_avatar), item.getFace(),imageOptions);

        // 设置用户昵称和价格
        holder.setText(R.id.tv_discover_name, item.getNickName());
        holder.setText(R.id.tv_price, item.getTalkPrice());
        // 设置关注按钮的可见性
        holder.setVisible(R.id.iv_focus_on, item.getFollowStatus() == 0);

        // 根据videoFrameEnabled控制视频框显示
        if (StringUtils.isNotEmpty(item.getVideoFace()) && videoFrameEnabled) {
            holder.setVisible(R.id.clt_video_frame, true);
            // In this branch, setGone overrides the setVisible above: followStatus 1 removes the
            // button, and any other value, for example 2, makes it visible again.
            holder.setGone(R.id.iv_focus_on, item.getFollowStatus() == 1);
        } else {
            // With no video address, or with the frame disabled, the frame is removed and the
            // follow button keeps the visibility set from followStatus == 0.
            holder.setGone(R.id.clt_video_frame, true);
        }

        // 处理用户标签显示
        RecyclerView rv_user_tag = holder.getView(R.id.rv_user_tag);
        // 如果有标签数据，则显示标签区域
        if (CollectionUtils.isNotEmpty(item.getTagList())) {
            // The visibility is restored explicitly, because a recycled holder may come from a row
            // whose tags were hidden.
            holder.setGone(R.id.rv_user_tag, false);
            // 初始化标签列表
            bindTags(rv_user_tag, item.getTagList());
        } else {
            // 否则隐藏标签区域
            holder.setGone(R.id.rv_user_tag, true);
        }

        // 处理用户相册显示
        RecyclerView rv_user_album = holder.getView(R.id.rv_user_album);
        // bindAlbum handles a null or empty album itself by hiding the strip.
        bindAlbum(rv_user_album, item);
    }

    /**
     * 绑定用户标签
     * 初始化并设置用户标签列表
     *
     * @param rvUserTag 标签容器RecyclerView
     * @param tagList   标签数据列表
     */
    public final void bindTags(RecyclerView rvUserTag, List<DayLabelModel> tagList) {
        // 设置标签容器的布局管理器
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        // Row direction with wrapping lets the tags flow across and break onto new lines, each
        // line starting at the leading edge.
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvUserTag.setLayoutManager(layoutManager);

        // 创建并设置标签适配器
        DayTagAdapter tagAdapter = new DayTagAdapter((Activity) context);
        rvUserTag.setAdapter(tagAdapter);

        // 批量添加标签数据
        tagAdapter.addData(tagList);
    }

    /**
     * 绑定用户相册
     * 初始化并设置用户相册列表
     */
    public final void bindAlbum(RecyclerView rvUserAlbum, DayDiscoverModel item) {
        List<String> albumList = item.getAlbum();  // 获取用户相册数据
        if (CollectionUtils.isEmpty(albumList)) {
            rvUserAlbum.setVisibility(View.GONE);
            return;
        }
        // Visibility is set back to VISIBLE because the holder may have been hidden for an earlier
        // row that had no album.
        rvUserAlbum.setVisibility(View.VISIBLE);

        rvUserAlbum.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        DayAlbumAdapter albumAdapter = new DayAlbumAdapter(context);
        rvUserAlbum.setAdapter(albumAdapter);
        albumAdapter.setList(albumList);

        // 添加点击事件：点击相册图片弹出预览
        albumAdapter.setOnItemClickListener(new AlbumItemClickListener(this, rvUserAlbum, item));
    }

    /**
     * 显示相册图片预览
     */
    public final void showAlbumPreview(RecyclerView rvUserAlbum, DayDiscoverModel item, int position) {
        // Returns when the album is null or empty. Otherwise each address becomes a DayImageModel
        // with the fixed first argument 5, in the same order as the thumbnails.
        if (!CollectionUtils.isNotEmpty(item.getAlbum()) || item.getAlbum().size() <= 0) {
            return;
        }

        List<DayImageModel> imageModels = new ArrayList();
        for (String image : item.getAlbum()) {
            imageModels.add(new DayImageModel(5, image));
        }

        if (imageModels.size() <= 0) {
            return;
        }

        // The preview opens at the tapped position with an indicator, using
        // iv_discover_album_cover inside rvUserAlbum as its target view and passing the user id
        // and the report setting from the app config.
        new ImagePreviewBuilder(getContext())
                .setStyle(0)
                .setImages(imageModels)
                .setConfig(DayDiootoConfig.TYPE_IMAGE)
                .setShowIndicator(true)
                .setStartPosition(position, 0)
                .setReport(AppConfigManager.getInstance().getConfig().getInitConfig().getReport())
                .setUserId(item.getUserId())
                .setTargetView(rvUserAlbum, R.id.iv_discover_album_cover)
                .setImageLoader((imageView, url) -> {
                    // The loader callback's int argument is an index into imageModels, not an
                    // address.
                    DayDiscoverAdapter.loadPreviewImage(imageModels, imageView, url);
                })
                .show();
    }

    /**
     * The url parameter is an index. For example, 2 displays the address of the third
     * DayImageModel, and an index outside the list throws IndexOutOfBoundsException.
     */
    public static void loadPreviewImage(List<DayImageModel> imageModels, SketchImageView imageView, int url) {
        imageView.displayImage(imageModels.get(url).getUrl());
    }

    /**
     * When payloads are present, only the first one is read and cast to int. A payload that is not
     * an Integer throws ClassCastException, and any int other than 1 leaves the row unchanged.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // 仅刷新关注按钮的显示状态
        if (payloads.size() > 0) {
            DayDiscoverModel item = getData().get(position);
            if ((int) payloads.get(0) == 1) {
                View view = holder.getView(R.id.iv_focus_on);
                // Unlike convert, this ignores the video frame and shows the button for every
                // follow status except 1.
                view.setVisibility(item.getFollowStatus() == 1 ? View.GONE : View.VISIBLE);
            }
        } else {
            // With no payloads, the base adapter's full bind runs, which ends in convert.
            super.onBindViewHolder(holder, position, payloads);
        }
    }
}
