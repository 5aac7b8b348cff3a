package app.chat.ui;

import app.ui.ImageLoader;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.image.ImageOptions;

import app.util.CollectionUtils;
import app.util.StringUtils;

import singleclick.SingleClick;

import app.callinvite.AppConfigManager;

import app.profile.ProfileActivity;

import app.video.VideoPlayActivity;

import adapter.DayProviderAlbumAdapter;

import preview.ImagePreviewBuilder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallario.streamap.day_dragdrop_view.day_config.DayDiootoConfig;
import com.dallario.streamap.day_dragdrop_view.day_config.DayImageModel;
import com.stream.aplikasi.databinding.U8c7z2ol3xc0ti9s6f7r4DayNightBinding;
import com.stream.aplikasi.day_model.day_user.DayProviderAlbumModel;
import com.stream.aplikasi.day_model.day_user.DayProviderChatModel;
import com.videochatu.vcs.R;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

/**
 * FrameLayout showing one user's region, age and album strip; tapping the container opens that
 * user's profile.
 */
public class ProviderChatView extends FrameLayout {
    public final Context context;
    public final String userId;
    public DayProviderAlbumAdapter albumAdapter;
    public U8c7z2ol3xc0ti9s6f7r4DayNightBinding binding;

    public ProviderChatView(@NonNull Context context, String userId) {
        super(context);
        this.context = context;
        this.userId = userId;
        initView();
    }

    public final void initView() {
        // Inflated without a parent, then attached by addView so the binding root sits inside this
        // FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.u8c7z2ol3xc0ti9s6f7r4_day_night, null, false);
        addView(binding.getRoot());
        binding.containerLayout.setOnClickListener(this::openProfile);
    }

    private void openProfile(View view) {
        // A null or empty userId makes the tap do nothing.
        if (StringUtils.isNotEmpty(userId)) {
            ProfileActivity.launchProfile(context, userId);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setProviderChatInfo(DayProviderChatModel chatModel) {
        // For an empty model nothing is changed, and the container keeps its previous visibility.
        if (CollectionUtils.isEmpty(chatModel)) {
            return;
        }
        binding.containerLayout.setVisibility(View.VISIBLE);
        // Region is cut to 16 characters before being joined with age, e.g. "Jakarta" and 24 give
        // "Jakarta,24".
        String region = StringUtils.truncate(chatModel.getRegion(), 16);
        binding.moreText.setText(region + "," + chatModel.getAge());
        ImageLoader.loadImage(binding.regionIcon, chatModel.getRegionFlag(), new ImageOptions()
                .placeholder(R.mipmap.k7g1i6jq3ce7dw5e1o1y0_day_night));

        // Without album entries the gallery list is left untouched.
        if (CollectionUtils.isEmpty(chatModel.getAlbum())) {
            return;
        }
        binding.galleryList.setVisibility(View.VISIBLE);
        binding.galleryList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Each call builds a new adapter and layout manager. The listener reads the albumAdapter
        // field, so it sees the newest adapter.
        albumAdapter = new DayProviderAlbumAdapter(chatModel.getAlbum());
        albumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (CollectionUtils.isNotEmpty(albumAdapter.getData())) {
                    onAlbumItemClick(albumAdapter.getData().get(position), position);
                }
            }
        });
        binding.galleryList.setAdapter(albumAdapter);
    }

    public void onAlbumItemClick(DayProviderAlbumModel albumModel, int position) {
        // album type 2 is a video, type 1 an image
        if (albumModel.getType() == 2) {
            // Videos go straight to the player with the report config and this user's id, skipping
            // the preview.
            openChat(albumModel.getUrl(), userId);
        } else {
            List<DayProviderAlbumModel> albumModels = albumAdapter.getData();
            if (CollectionUtils.isEmpty(albumModels)) {
                return;
            }
            List<DayImageModel> imageModels = new ArrayList<>();
            // The preview maps album type 2 to model type 3 with the cover picture, and type 1 to
            // type 4 with the url. Other types are skipped, which shifts later indices relative to
            // adapter positions.
            for (DayProviderAlbumModel albumModel1 : albumModels) {
                if (albumModel1.getType() == 2) {
                    imageModels.add(new DayImageModel(3, albumModel1.getVideoCoverPicture()));
                } else if (albumModel1.getType() == 1) {
                    imageModels.add(new DayImageModel(4, albumModel1.getUrl()));
                }
            }
            showImagePreview(imageModels, position);
        }
    }

    public final void openChat(String chatUrl, String userId) {
        VideoPlayActivity.launchWithReport(context, chatUrl,
                AppConfigManager.getInstance().getConfig().getInitConfig().getReport(),
                userId);
    }

    public void showImagePreview(List<DayImageModel> imageModels, int position) {
        if (CollectionUtils.isNotEmpty(imageModels) && imageModels.size() > 0) {
            new ImagePreviewBuilder(context)
                    .setStartIndex(0)
                    .setImages((imageModels))
                    .setReport(AppConfigManager.getInstance().getConfig().getInitConfig().getReport())
                    .setUserId(userId)
                    .setConfig(DayDiootoConfig.TYPE_IMAGE)
                    .setShowVideo(true)
                    .setPosition(position, 0)
                    .setTargetView(binding.galleryList, R.id.iv_album_cover)
                    .setOnImageClickListener((view, index) -> loadPreviewImage(imageModels, view, index))
                    .show();
        }
    }

    private static void loadPreviewImage(List<DayImageModel> imageModels, SketchImageView view, int index) {
        // The index points into the same list given to setImages.
        view.displayImage(imageModels.get(index).getUrl());
    }
}
