/*
 * Shows one provider's profile page: the id passed in the launching intent drives a view-model
 * load, and the observed provider data fills a media banner with a matching thumbnail strip,
 * price, online state, follow button, basic information, self-introduction and tags. Clicks on the
 * header and bottom bar go through one switch that checks connectivity before it toggles follow,
 * opens chat, starts a video invitation or shows a block and report menu. Banner pages that hold
 * videos start playing when selected and are paused otherwise, and each album item's play state
 * and progress are stored on its model so a later tap can resume. Block and chat screens return
 * through request codes that may close the page, and page enter and exit tracking runs on resume
 * and pause.
 */
package app.profile;

import app.ui.CommonDialog;
import app.ui.BlockMenuDialog;
import app.ui.StatusBarHelper;
import app.ui.ToastHelper;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import singleclick.SingleClick;

import app.util.CollectionUtils;
import app.util.ConnectivityUtils;
import app.util.DensityUtils;
import app.util.Logger;
import app.util.StringUtils;
import app.util.UrlUtils;
import app.util.VideoPlayerHelper;
import app.util.ViewUtils;

import app.callinvite.AppConfigManager;
import app.callinvite.UserSession;

import decoration.SpaceItemDecoration2;

import app.router.Router;

import io.ChatActivity;
import io.VideoInviteActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.DayProviderMediaAdapter;
import adapter.ImageViewHolder;
import adapter.InformationAdapter;
import adapter.LabelAdapter;
import adapter.MediaBannerAdapter;
import adapter.VideoViewHolder;

import preview.ImagePreviewBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dallario.streamap.day_base.DayBaseActivity;
import com.dallario.streamap.day_dragdrop_view.day_config.DayDiootoConfig;
import com.dallario.streamap.day_dragdrop_view.day_config.DayImageModel;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.databinding.B6f5m0pt7km9pv9l5c0f9DayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.day_user.DayProviderMediaModel;
import com.stream.aplikasi.day_model.day_user.DayProviderModel;
import com.stream.aplikasi.day_viewmodel.DayGViewModel;
import com.videochatu.vcs.R;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.panpf.sketch.SketchImageView;

/**
 * Binds a generated data-binding class and DayGViewModel through the base activity, and acts as
 * its own click listener for the header and action views.
 */
public class ProfileActivity extends DayBaseActivity<B6f5m0pt7km9pv9l5c0f9DayNightBinding, DayGViewModel> implements View.OnClickListener {

    /**
     * Simple class name, used as the log tag when video playback calls throw.
     */
    public static final String TAG = ProfileActivity.class.getSimpleName();

    /**
     * Profile owner's id from the "userId" intent extra; it is sent with the load request, the
     * page tracking events and banner click events.
     */
    public String userId;
    /**
     * Created in setupBasicInfoList only when the provider has basic information, so it stays null
     * until then.
     */
    public InformationAdapter basicInfoAdapter;
    /**
     * Created in setupTagList only when operation tags exist.
     */
    public LabelAdapter tagAdapter;
    /**
     * Recreated on each provider bind; its holder cache is indexed by banner position and is read
     * to reach video holders.
     */
    public MediaBannerAdapter mediaPagerAdapter;
    /**
     * Thumbnail strip adapter; its data is the album list that the image preview is built from.
     */
    public DayProviderMediaAdapter thumbAdapter;
    /**
     * Set when the video invitation is opened so that a later back press skips the view model's
     * leave events; nothing in this class sets it back to false.
     */
    public boolean videoRequested; // 是否请求过视频通话

    /**
     * 跳转个人页
     */
    public static void launchProfile(Context context, String userId) {
        // Plain start with no result; onPreCreate reads the id back under the same "userId" key.
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * 跳转个人页
     *
     * @param userId   用户id
     * @param launcher 启动器
     */
    public static void launchProfileForResult(Context context, String userId, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("userId", userId);
        // With a null launcher the page still opens, but no result reaches the caller.
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Reads the id that the load request in onInitAfterObserve and the tracking calls rely on.
     */
    @Override public void onPreCreate() {
        userId = getIntent().getStringExtra("userId");
    }

    @Override public void onInitAfterObserve() {

        // Listeners are bound before the data arrives, so the clicks that need provider data check
        // the live data value and show a no-data toast while it is empty.
        bindClickListeners();

        // 请求用户详情
        showLoading();
        // The loading indicator shown here is dismissed by bindProviderData on success or by
        // showErrorItem on failure.
        viewModel.loadProviderInfo(userId);
    }

    @Override public void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base setup, so the helper's status bar settings are applied last.
        StatusBarHelper.setStatusBar(this, null);
    }

    @Override public void onInitComplete() {
        // 添加对数据的观察
        viewModel.providerLiveData.observe(this, data -> {
            // Each emission rebinds the whole page and recreates the banner, thumbnail and list
            // adapters.
            bindProviderData(data);
        });

        viewModel.followStatusLiveData.observe(this, status -> {
            // Follow, unfollow, block and unblock results all arrive on this single integer
            // stream.
            showFollowResult(status);
        });


        // 添加对错误数据的观察
        viewModel.errorLiveData.observe(this, item -> {
            // Errors only dismiss loading and show a toast; the page keeps whatever it already
            // shows.
            showErrorItem(item);
        });
    }

    // 离开页面时触发事件
    public void triggerLeaveEvents() {
        // 请求视频通话时，不触发事件
        if (!videoRequested) {
            // Within this class only onBackPressed calls this, so a page closed by finish after a
            // block skips these events.
            viewModel.triggerEvents();
        }
    }

    /**
     * 处理返回键
     */
    @Override public void onBackPressed() {
        // Events fire before the default back handling closes the activity.
        triggerLeaveEvents();
        super.onBackPressed();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onPause() {
        super.onPause();

        HashMap<String, Object> params = new HashMap<>();
        params.put("toUserId", userId);
        // Paired with trackPageEnter in onResume under the same page code and toUserId, so each
        // visible period is reported as one enter and one exit.
        trackPageExit("P00019", params);
    }

    @Override public void onResume() {
        super.onResume();

        HashMap<String, Object> params = new HashMap<>();
        params.put("toUserId", userId);
        trackPageEnter("P00019", params);
    }

    @Override public int getVariableId() {
        return 25;
    }

    @Override public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.b6f5m0pt7km9pv9l5c0f9_day_night;
    }

    @Override public DayGViewModel createViewModel() {
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(getApplication()))
                .get(DayGViewModel.class);
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        // Each bound view routes to onClick, which dispatches on the view id.
        binding.videoLabelText.setOnClickListener(this);
        binding.topBackText.setOnClickListener(this);
        binding.messageLayout.setOnClickListener(this);
        binding.videoLayout.setOnClickListener(this);
        binding.focusText.setOnClickListener(this);
    }


    /**
     * 10000 is the request code of the image preview started in showImagePreview, and 20000 is the
     * request code of the chat started from the message button; both results can carry a block
     * status.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (10000 == requestCode || 20000 == requestCode) {
            handleBlockResult(resultCode, data);
        }
    }

    // 点击事件
    @SingleClick @Override public void onClick(View v) {
        // Each branch that needs the network checks connectivity first and returns with a toast,
        // so no request is made while offline.
        switch (v.getId()) {
            case R.id.user_tv_top_more:
                // 处理更多功能按钮选择
                onEvent("E00058");
                if (!ConnectivityUtils.isNetworkConnected()) {
                    showToast(ToastHelper.getString(R.string.day_night_str_base_net_error));
                    return;
                }
                showMoreMenu();
                break;

            case R.id.user_tv_top_back:
                // 处理返回按钮点击事件
                onEvent("E00052");
                onBackPressed();
                break;

            case R.id.tv_focus_on:
                // 处理关注按钮点击事件
                onEvent("E00053");
                if (!ConnectivityUtils.isNetworkConnected()) {
                    showToast(ToastHelper.getString(R.string.day_night_str_base_net_error));
                    return;
                }
                viewModel.toggleFollow();
                break;

            case R.id.llt_message:
                // 处理发送消息点击事件
                onEvent("E00054");
                if (!ConnectivityUtils.isNetworkConnected()) {
                    showToast(ToastHelper.getString(R.string.day_night_str_base_net_error));
                    return;
                }
                // Chat needs the loaded IM id; without data or with an empty id, only a toast is
                // shown.
                if (viewModel.providerLiveData.getValue() != null
                        && StringUtils.isNotEmpty(viewModel.providerLiveData.getValue().getImId())) {
                    ChatActivity.startChatForResult(this, viewModel.providerLiveData.getValue().getImId(),
                            20000);
                } else {
                    showToast(ToastHelper.getString(R.string.day_night_str_base_no_data));
                }
                break;

            case R.id.clt_video:
                // 处理发起视频按钮点击事件
                onEvent("E00055");
                if (!ConnectivityUtils.isNetworkConnected()) {
                    showToast(R.string.day_night_str_base_net_error);
                    return;
                }
                // Stops the invitation from opening before the provider has loaded.
                if (CollectionUtils.isEmpty(viewModel.providerLiveData.getValue())) {
                    showToast(ToastHelper.getString(R.string.day_night_str_base_no_data));
                    return;
                }
                // Set before the invitation starts so a later back press skips the leave events.
                videoRequested = true;
                openPersonalPage();
                break;
        }
    }

    // 打开视频邀请页面
    public final void openPersonalPage() {
        // Uses the user id from the loaded model rather than the intent extra, with the literal
        // "personal" as the last argument.
        VideoInviteActivity.start(this, viewModel.providerLiveData.getValue().getUserId(), "personal");
    }

    // 处理拉黑成功页面关闭
    public final void handleBlockResult(int resultCode, Intent data) {
        // Finishes only when the result is OK and the "blockStatus" extra is 1; when the extra is
        // absent it reads as -1 and the page stays open.
        if (resultCode == Activity.RESULT_OK && data.getIntExtra("blockStatus", -1) == 1) {
            finish();
        }
    }

    // 绑定用户数据
    private void bindProviderData(DayProviderModel model) {
        // Loading is dismissed before the empty check so that an empty result does not leave the
        // indicator showing.
        dismissLoading();
        if (CollectionUtils.isEmpty(model)) {
            return;
        }
        updatePrice(model);
        // The banner's page listener calls thumbAdapter, which setupAlbumList creates on the next
        // line, so both must run in the same bind.
        setupBanner(model);
        setupAlbumList(model);
        updateFollowButton(model);
        bindUserInfo(model);
    }

    // 绑定用户信息
    public final void bindUserInfo(DayProviderModel model) {
        binding.messageText.setText(model.getNickName());
        updateOnlineStatus(model.getOnline());
        binding.userIdText.setText("ID：" + model.getUserCode());

        // 处理用户基本信息
        if (CollectionUtils.isNotEmpty(model.getBasicInformationList())) {
            // A fresh adapter is created on each bind, so new data replaces the previous list
            // instead of being appended to it.
            setupBasicInfoList();
            basicInfoAdapter.addData(model.getBasicInformationList());
        }
        // 处理用户描述信息
        if (!StringUtils.isEmpty(model.getSelfIntroduction())) {
            // The label and the text are shown or hidden together.
            binding.descLabelText.setVisibility(View.VISIBLE);
            binding.descText.setVisibility(View.VISIBLE);
            binding.descText.setText(model.getSelfIntroduction());
        } else {
            binding.descLabelText.setVisibility(View.GONE);
            binding.descText.setVisibility(View.GONE);
        }
        // 处理用户标签信息
        if (CollectionUtils.isNotEmpty(model.getOperationTagList())) {
            // The tag title and the tag list share visibility, so neither appears without the
            // other.
            binding.nicknameText.setVisibility(View.VISIBLE);
            binding.personalTagList.setVisibility(View.VISIBLE);
            setupTagList();
            tagAdapter.addData(model.getOperationTagList());
        } else {
            binding.nicknameText.setVisibility(View.GONE);
            binding.personalTagList.setVisibility(View.GONE);
        }
    }

    // 更新价格
    public final void updatePrice(DayProviderModel model) {
        // Price is hidden unless the session allows it; the shown text arrives already formatted
        // from the model.
        if (!UserSession.getInstance().isShowPrice()) {
            binding.priceWrap.setVisibility(View.GONE);
        } else {
            binding.priceWrap.setVisibility(View.VISIBLE);
            binding.personalLabelText.setText(model.getVideoPriceFormat());
        }
    }

    // 更新在线状态
    public final void updateOnlineStatus(int onlineStatus) {
        // Statuses 0, 1 and 2 each select a drawable; any other value leaves the previous
        // background in place.
        switch (onlineStatus) {
            case 0:
                binding.lineStatusIcon.setBackgroundResource(R.drawable.c2d3r3jv0mb0kr3k8x7s8_day_night);
                break;
            case 1:
                binding.lineStatusIcon.setBackgroundResource(R.drawable.e8f4e2ow1sw5kg4m1r1e3_day_night);
                break;
            case 2:
                binding.lineStatusIcon.setBackgroundResource(R.drawable.d9d2d9xb2ld5nj2z5r1w1_day_night);
                break;
        }
    }

    // 更新关注按钮状态
    public final void updateFollowButton(DayProviderModel model) {
        // Follow status 1 shows the unfollow text and its drawable, and any other value shows the
        // follow state; after a follow result, the label changes only if the live-data model
        // already holds the new status.
        binding.focusText.setText(getString(
                model.getFollowStatus() == 1 ? R.string.day_night_str_user_unfollow
                        : R.string.day_night_str_user_follow));

        binding.focusText.setBackgroundResource(
                model.getFollowStatus() == 1 ? R.drawable.g4z3w8fl2xd0gr0z2w4x6_day_night
                        : R.drawable.r1g0r7ux8zh6zb8n1w4r8_day_night);
    }

    // 显示错误状态
    private void showErrorItem(DayErrorItem item) {
        dismissLoading();
        showToast(item.getErrorMessage());
    }

    // 设置相册缩略图列表
    public final void setupAlbumList(DayProviderModel model) {
        // The strip is horizontal and not reversed.
        binding.bannerIndicatorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        thumbAdapter = new DayProviderMediaAdapter(model.getProviderAlbumList());
        // A thumbnail tap moves the banner, whose page listener then handles video and selects the
        // thumbnail, so the two stay in step.
        thumbAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick @Override public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                    int position) {
                // 缩略图点击后，切换banner
                setBannerPage(position);
            }
        });
        // Spacing of 10 dp, converted to pixels for the current screen.
        binding.bannerIndicatorList.addItemDecoration(
                new SpaceItemDecoration2(DensityUtils.dp2px(this, 10F), 0));
        binding.bannerIndicatorList.setAdapter(thumbAdapter);
    }

    // 设置banner页
    public final void setBannerPage(int position) {
        binding.mediaBanner.setCurrentItem(position);
    }

    // 设置banner
    public final void setupBanner(DayProviderModel model) {
        // Banner and thumbnails are built from the same album list, so banner position i and
        // thumbnail i refer to the same item.
        mediaPagerAdapter = new MediaBannerAdapter(this, model.getProviderAlbumList());
        binding.mediaBanner.setAdapter(mediaPagerAdapter);
        // The listener captures this bind's model, so page changes act on that album list.
        binding.mediaBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // banner页发生改变，开启或关闭视频，并选中缩略图
                selectAlbumPage(position, model);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Ties the banner to this activity's lifecycle.
        binding.mediaBanner.addBannerLifecycleObserver(this);
        binding.mediaBanner.setOnBannerListener(new OnBannerListener() {
            @SingleClick @Override public void OnBannerClick(Object data, int position) {
                onClick2("E00057", getProviderId());
                // Banner data is cast to the album item model, which relies on the adapter holding
                // DayProviderMediaModel items.
                toggleVideoPlayback(((DayProviderMediaModel) data), position);
            }
        });
    }

    // 点击banner：视频播放/暂停，图片放大
    public final void toggleVideoPlayback(DayProviderMediaModel data, int position) {
        // Only video and image holders are handled; a holder of any other type ignores the tap.
        RecyclerView.ViewHolder holder = mediaPagerAdapter.getHolderCache().get(position);
        if (holder instanceof VideoViewHolder) {
            try {
                VideoViewHolder viewHolder = (VideoViewHolder) holder;
                // 处理视频播放/暂停逻辑
                if (data.getPlayState() == 1) {
                    // 正在播放 -> 暂停
                    data.setPlayState(0);
                    pauseVideo(viewHolder, data);
                } else {
                    // 暂停/刚初始化 -> 播放
                    data.setPlayState(1);
                    // Resumes from the progress that pauseVideo stored on the model, so pausing
                    // and tapping again continues from the same spot.
                    viewHolder.videoView.seekTo(data.getPlayProgress());
                    viewHolder.videoView.start();
                    viewHolder.videoStateIv.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Player failures are logged only, so a tap never crashes the page.
                Logger.logDebug(TAG, "-->error:" + e.getMessage());
            }
        } else if (holder instanceof ImageViewHolder) {
            // 放大图片
            List<DayProviderMediaModel> albums = thumbAdapter.getData();
            if (CollectionUtils.isEmpty(albums)) {
                return;
            }
            // Type codes map one to one: 1 becomes 3 and uses the video cover, while 2, 3 and 4
            // become 4, 5 and 6 and use the item url; items of any other type are left out.
            List<DayImageModel> images = new ArrayList<>();
            for (DayProviderMediaModel album : albums) {
                if (album.getType() == 1) {
                    images.add(new DayImageModel(3, album.getVideoFaceCover()));
                } else if (album.getType() == 2) {
                    images.add(new DayImageModel(4, album.getUrl()));
                } else if (album.getType() == 3) {
                    images.add(new DayImageModel(5, album.getUrl()));
                } else if (album.getType() == 4) {
                    images.add(new DayImageModel(6, album.getUrl()));
                }
            }
            // The banner position is passed as the preview's start index.
            showImagePreview(images, position);
        }
    }

    // 视频相册选中
    public final void selectAlbumPage(int position, DayProviderModel model) {
        // Cache index i is treated as album index i. Example: with holders video, image, video and
        // position 2, index 0 is paused and its progress saved, index 1 is skipped, index 2 is set
        // up to play, and then thumbnail 2 is highlighted.
        for (int i = 0; i < mediaPagerAdapter.getHolderCache().size(); i++) {
            RecyclerView.ViewHolder holder = mediaPagerAdapter.getHolderCache().get(i);
            if (holder instanceof VideoViewHolder) {
                VideoViewHolder viewHolder = (VideoViewHolder) holder;
                if (i == position) {
                    // 选中当前页，播放视频
                    setupVideoPlayer(viewHolder, model.getProviderAlbumList().get(position));
                } else {
                    // 暂停其他页的视频
                    pauseVideo(viewHolder, model.getProviderAlbumList().get(i));
                }
            }
        }
        thumbAdapter.selectItem(position);
    }

    // 配置视频播放
    public final void setupVideoPlayer(VideoViewHolder holder, DayProviderMediaModel model) {
        // Any exception from the player setup is logged, and the page keeps working.
        try {
            // 设置视频地址
            VideoPlayerHelper.playVideo(this, holder.videoView, model.getUrl());
            // 配置播放器
            VideoPlayerHelper.setErrorListener(holder.videoView);
            // 播放完成后重新播放
            holder.videoView.setOnCompletionListener(mp -> replayVideo(holder, model, mp));
            // On preparation, playback either starts at once or waits for the first rendered frame
            // before the cover is hidden.
            holder.videoView.setOnPreparedListener(mp -> onVideoPrepared(holder, model, mp));
            // 状态修改
            if (model.getPlayState() == 1) {
                // Items already marked as playing hide their overlays straight away.
                resetVideoView(holder);
            }
            // 获取焦点
            holder.videoView.requestFocus();
        } catch (Exception e) {
            Logger.logDebug(TAG, "-->error:" + e.getMessage());
        }
    }

    // 暂停视频播放
    public final void pauseVideo(VideoViewHolder holder, DayProviderMediaModel data) {
        // Storing the position lets toggleVideoPlayback seek back to it; the pause icon is then
        // shown over the video.
        holder.videoView.pause();
        data.setPlayProgress(holder.videoView.getCurrentPosition());
        holder.videoStateIv.setVisibility(View.VISIBLE);
        holder.videoStateIv.setImageResource(R.mipmap.u7h0t5ue3vl7cf6h2h7u3_day_night);
    }

    // 播放完成后重新播放
    private void replayVideo(VideoViewHolder holder, DayProviderMediaModel model, MediaPlayer mp) {
        // Completion reloads the same url and starts it again, so album videos loop.
        VideoPlayerHelper.playVideo(this, holder.videoView, model.getUrl());
        holder.videoView.start();
    }

    // 视频准备就绪
    private void onVideoPrepared(VideoViewHolder holder, DayProviderMediaModel model, MediaPlayer player) {
        // A player that is not yet playing is started here and its overlays hidden at once; one
        // that is already playing keeps its cover until the first frame renders.
        if (!player.isPlaying()) {
            // 未播放时直接播放
            player.start();
            resetVideoView(holder);
            model.setPlayState(1);
        } else {
            // 开始渲染后再隐藏封面
            player.setOnInfoListener((mp, what, extra) -> handleVideoRenderStart(holder, model, mp, what, extra));
        }
    }

    /**
     * Returns true only for the rendering-start info, which marks that event as handled; other
     * info codes return false and leave the cover visible.
     */
    private boolean handleVideoRenderStart(VideoViewHolder holder, DayProviderMediaModel model, MediaPlayer mp,
            int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            resetVideoView(holder);
            model.setPlayState(1);
            return true;
        }
        return false;
    }

    /**
     * Called whenever an item starts or is found playing, so the spinner, pause icon and cover
     * always disappear together.
     */
    public final void resetVideoView(VideoViewHolder holder) {
        // 停止加载
        ViewUtils.cancelAnimation(holder.loadingIv);
        // 隐藏加载View
        holder.loadingIv.setVisibility(View.GONE);
        // 隐藏暂停按钮
        holder.videoStateIv.setVisibility(View.GONE);
        // 隐藏封面
        holder.videoFaceCover.setVisibility(View.GONE);
    }

    /**
     * 展示点击图片
     */
    public final void showImagePreview(List<DayImageModel> images, int position) {
        if (CollectionUtils.isNotEmpty(images) && images.size() > 0) {
            DayProviderModel userModel = viewModel.providerLiveData.getValue();
            // The preview needs a loaded provider; without one, nothing opens.
            if (userModel == null) {
                return;
            }
            // 打开大尺图
            ImagePreviewBuilder builder = new ImagePreviewBuilder(this);
            // Started with request code 10000, whose result onActivityResult passes to
            // handleBlockResult; the report url comes from app config, the user id is this page's
            // intent id, and the strip's cover views serve as transition targets.
            builder.setStyle(0)
                    .setImages(images)
                    .setReport(AppConfigManager.getInstance()
                            .getConfig()
                            .getInitConfig()
                            .getReport())
                    .setUserId(getProviderId())
                    .setConfig(DayDiootoConfig.TYPE_IMAGE)
                    .setFullScreen(true)
                    .setStartPosition(position, 0)
                    .setTargetView(binding.bannerIndicatorList, R.id.iv_album_cover)
                    .setImageLoader((view, index) -> loadImageInto(images, view, index))
                    .startForResult(10000);
        }
    }

    // 加载图片
    public static void loadImageInto(List<DayImageModel> images, SketchImageView view, int position) {
        // Static loader handed to the preview; it displays the url at the requested index of the
        // same list.
        view.displayImage(images.get(position)
                .getUrl());
    }

    // 展示基本信息列表
    public final void setupBasicInfoList() {
        // Vertical list.
        binding.tagList.setLayoutManager(new LinearLayoutManager(this));
        basicInfoAdapter = new InformationAdapter(this);
        binding.tagList.setAdapter(basicInfoAdapter);
    }

    // 展示操作标签列表
    public final void setupTagList() {
        // Tags flow left to right, wrap onto new lines, stretch to the line height and pack at the
        // start.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.personalTagList.setLayoutManager(layoutManager);
        tagAdapter = new LabelAdapter(this);
        binding.personalTagList.setAdapter(tagAdapter);
    }

    // 展示关注结果
    private void showFollowResult(Integer status) {
        dismissLoading();
        // Statuses 0 and 1 refresh the follow button from the live-data model, 2 closes the page
        // after the toast, and 3 only shows a toast; any other value only dismisses loading.
        switch (status) {
            case 0:
                showToast(R.string.day_night_str_user_unfollow_success);
                // 更新关注标签
                updateFollowButton(viewModel.providerLiveData.getValue());
                break;
            case 1:
                showToast(R.string.day_night_str_user_follow_success);
                updateFollowButton(viewModel.providerLiveData.getValue());
                break;
            case 2:
                showToast(R.string.block_success);
                finish();
                break;
            case 3:
                showToast(R.string.unblock_success);
                break;
        }
    }

    // 展开更多菜单
    public final void showMoreMenu() {
        // The menu is built from the model at the moment of the click, and the listeners below
        // close over it.
        DayProviderModel model = viewModel.providerLiveData.getValue();
        if (CollectionUtils.isEmpty(model)) {
            showToast(R.string.day_night_str_base_no_data);
            return;
        }
        // The current black status decides what the menu offers and is passed back to
        // onBlockClick.
        BlockMenuDialog dialog = new BlockMenuDialog(this, model.getBlackStatus());
        dialog.setOnMenuItemClickListener(new BlockMenuDialog.OnMenuItemClickListener() {
            @Override public void onBlockClick(int blackStatus) {
                onEvent("E00059");
                // Status 0 asks for confirmation before blocking; any other status removes the
                // block right away and shows a loading indicator.
                if (blackStatus == 0) {
                    // 拉入黑名单
                    showBlockDialog(blackStatus, model);
                } else {
                    // 移除黑名单
                    showLoading();
                    viewModel.toggleBlack(blackStatus, model.getUserId());
                }
            }

            @Override public void onReportClick() {
                onEvent("E00060");
                // The report page url comes from app config with a userId parameter appended, and
                // it is opened through the router.
                String url = AppConfigManager.getInstance()
                        .getConfig()
                        .getInitConfig()
                        .getReport();
                Map<String, String> params = new HashMap<>();
                params.put("userId", model.getUserId());
                url = UrlUtils.appendParams(url, params);
                Router.navigate(ProfileActivity.this, url, null);
            }
        });
        dialog.show();
    }

    /**
     * Only the positive button sends the block request.
     */
    public final void showBlockDialog(int blackStatus, DayProviderModel model) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage(R.string.block_tips_msg);
        dialog.setPositiveButton(ToastHelper.getString(R.string.day_night_str_base_ok),
                v -> confirmBlockAction(blackStatus, model, dialog, v));

        dialog.show();
    }

    // 点击了拉黑
    private void confirmBlockAction(int blackStatus, DayProviderModel model, CommonDialog dialog, View v) {
        // Loading stays visible until the follow-status or error observer dismisses it.
        showLoading();
        viewModel.toggleBlack(blackStatus, model.getUserId());
        dialog.dismiss();
    }

    /**
     * Returns the intent id, not the loaded model's id, for banner click events and the preview.
     */
    private String getProviderId() {
        return userId;
    }
}
