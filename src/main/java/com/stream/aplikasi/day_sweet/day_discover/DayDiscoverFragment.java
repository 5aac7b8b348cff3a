/*
 * Shows a vertical, one-item-per-page list of discover items whose muted preview videos autoplay,
 * with pull-to-refresh and load-more. The page index comes from the arguments. The first request
 * is either a plain page-1 load or a filtered load, if the parent root fragment already holds
 * filters. View model events drive the rest: a list result rebinds the adapter and restarts
 * playback, a follow result rebinds one row, and an error shows a prompt. The fields
 * currentPlayPosition, seekPosition, resumed and loadMode are shared by the pager callbacks, the
 * lifecycle hooks and the playback helpers, so each of them reads state the others write.
 */
package com.stream.aplikasi.day_sweet.day_discover;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.ExtraReader;
import app.util.Logger;
import app.util.StringUtils;
import app.util.UrlUtils;
import app.util.VideoPlayerHelper;
import app.util.ViewUtils;

import app.router.Router;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.callinvite.AppConfigManager;

import singleclick.SingleClick;

import viewpager.OnViewPagerListener;

import app.dialog.MatchInfoDialog;

import decoration.SpaceItemDecoration2;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.profile.ProfileActivity;
import app.video.VideoPlayActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_base.DayBaseFragment;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.databinding.DiscoverDayNightBinding;
import com.stream.aplikasi.day_common.DayViewPagerLayoutManager;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DayFilterEventModel;
import com.stream.aplikasi.day_model.day_discover.DayDiscoverModel;
import com.stream.aplikasi.day_sweet.day_discover.day_ui.DayDiscoverAdapter;
import com.stream.aplikasi.day_viewmodel.DayZViewModel;
import com.videochatu.vcs.R;

import widget.EmptyView;

import io.VideoInviteActivity;

/**
 * Acts as its own refresh, load-more and item-child click listener, so the callbacks below are
 * wired straight to the refresh layout and the adapter.
 */
public class DayDiscoverFragment extends DayBaseFragment<DiscoverDayNightBinding, DayZViewModel> implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, OnItemChildClickListener {
    public static final String tag = DayDiscoverFragment.class.getSimpleName();
    public DayDiscoverAdapter adapter;
    public DayViewPagerLayoutManager layoutManager;
    public int pageIndex;
    /**
     * True only between onResume and onPause; every path that calls VideoView.start checks it
     * first, so nothing starts playing while the page is paused.
     */
    public boolean resumed = false;
    /**
     * A value of -1 means no page has been selected yet, and onPause and onResume then skip all
     * video handling.
     */
    public int currentPlayPosition = -1;
    /**
     * Offset in milliseconds saved by pauseVideoAt and used by playVideo to seek back; it is reset
     * to 0 whenever a new page is selected or a refresh result arrives.
     */
    public int seekPosition = 0;
    /**
     * Last bottom flag reported by the pager; while it is true, onPageRelease leaves the released
     * video running.
     */
    public boolean isBottom = false;
    // 1: refresh, 2: load more
    public int loadMode = 1;

    /**
     * Stores the index under "pageIndex", the key readArguments reads back.
     */
    public static DayDiscoverFragment newInstance(int pageIndex) {
        DayDiscoverFragment homeDiscoverFragment = new DayDiscoverFragment();
        Bundle args = new Bundle();
        args.putInt("pageIndex", pageIndex);
        homeDiscoverFragment.setArguments(args);
        return homeDiscoverFragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.discover_day_night;
    }

    @Override
    public int getBindingVariable() {
        return 6;
    }

    @Override
    public DayZViewModel createViewModel() {
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())).get(DayZViewModel.class);
    }

    @Override
    public void readArguments() {
        pageIndex = ExtraReader.getBundleInt(getArguments(), "pageIndex");
    }

    @Override
    public void initView() {
        // The view model needs the page index before either of the requests below is made.
        viewModel.pageIndex=pageIndex;
        // A filter choice the root made before this page was built applies to its first load.
        DayRootFragment root = (DayRootFragment) getParentFragment();
        if (root.selectedFilters != null) {
            viewModel.onFilterChanged(new DayFilterEventModel(root.currentPage, root.selectedFilters));
        } else {
            viewModel.requestPage(1);
        }
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        layoutManager = new DayViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        // Item spacing of 15dp and 10dp, converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration2(DensityUtils.dp2px(getContext(), 15f), DensityUtils.dp2px(getContext(), 10f)));
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter wraps viewModel.discoverList itself, so after the view model fills that
        // list, notifyDataSetChanged is enough to show the new rows.
        adapter = new DayDiscoverAdapter(getActivity(), viewModel.discoverList, resumed);
        binding.recyclerView.setAdapter(adapter);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Logger.logError("TAG", "onPageSelected: position " + position + ", isBottom: " + isBottom + ", currentPlayPosition: " + currentPlayPosition);
                // A newly selected page always starts from the beginning rather than from an
                // offset saved for another row.
                seekPosition = 0;
                if (currentPlayPosition != position) {  //判断 position和上次的position是否相等的，相等就不播放了
                    playVideo(position);
                }
                currentPlayPosition = position;
                DayDiscoverFragment.this.isBottom = isBottom;
            }

            @Override
            public void onInitComplete() {
                Logger.logError("TAG", "onInitComplete:");
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Logger.logError("TAG", "onPageRelease: isNext： " + isNext + ", position: " + position);
                // Only releases reported with isNext stop a video, and then only when the position
                // is above 0 and the last selection was not at the bottom; for example, releasing
                // position 0 never stops anything.
                if (isNext) {
                    if (position > 0 && !isBottom) {
                        stopVideoAt(position);
                    }
                }
            }
        });
        EmptyView emptyView = new EmptyView(getActivity());
        adapter.setEmptyView(emptyView);
        adapter.addChildClickViewIds(R.id.iv_focus_on, R.id.iv_video_call, R.id.video_cardView);
        adapter.setOnItemChildClickListener(this);
        // Opening a profile records the tapped row, so when the page comes back, onResume replays
        // that row's video.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            onUserEvent("E00044", ((DayDiscoverModel) adapter.getData().get(position)).getUserId());
            ProfileActivity.launchProfile(getContext(), ((DayDiscoverModel) adapter.getData().get(position)).getUserId());
            currentPlayPosition = position;
        });
    }

    @Override
    public void observeViewModel() {
        // Each list result, whether from a refresh or a load-more, is handled by onRefreshResult.
        viewModel.hasMoreLiveEvent.observe(this,this::onRefreshResult);
        viewModel.followLiveEvent.observe(this, this::onFollowSuccess);
        viewModel.errorLiveEvent.observe(this, this::onError);
    }

    /**
     * Ends the refresh and load-more indicators, rebinds every row, then chooses playback by
     * loadMode. Mode 1 (refresh) restarts at row 0 from offset 0. Mode 2 (load more) replays the
     * current row, which playVideo ignores if that row is already playing.
     */
    private void onRefreshResult(Boolean hasMore) {
        dismissLoading();
        resetVideoPlayer();
        adapter.notifyDataSetChanged();
        if (loadMode == 1) {
            currentPlayPosition = 0;
            seekPosition = 0;
            playVideo(0);
        } else if (loadMode == 2){
            playVideo(currentPlayPosition);
        }
    }

    private void onFollowSuccess(DayDiscoverModel user) {
        // Payload 1 asks the adapter for a partial rebind of just that row instead of a full
        // rebind.
        adapter.notifyItemChanged(user.getCurPosition(),1);
        showToast(getString(R.string.day_night_str_user_follow_success));
    }

    private void onError(DayErrorItem errorItem) {
        dismissLoading();
        resetVideoPlayer();
        // Code 4002 opens the route built from the init config's getInsufficientBalance value,
        // code 4003 opens the match info dialog, and every other code shows the server's message
        // as a toast.
        if (errorItem.getErrorCode()== 4002) {
            String email = AppConfigManager.getInstance().getConfig().getInitConfig().getInsufficientBalance();
            Router.navigate(getContext(), UrlUtils.appendFullTrans(email), null);
        } else if (errorItem.getErrorCode()== 4003) {
            showUserDialog();
        } else {
            showToast(errorItem.getErrorMessage());
        }

    }

    public final void showUserDialog() {
        MatchInfoDialog matchInfoDialog = new MatchInfoDialog(getContext());
        // The dialog is shown even when no item is selected; it then simply lacks the name and
        // face.
        DayDiscoverModel discoverModel = viewModel.getSelectedItem();
        if (CollectionUtils.isNotNull(discoverModel)) {
            matchInfoDialog.setUserInfo(discoverModel.getNickName(), discoverModel.getFace());
        }
        matchInfoDialog.show();
    }

    /**
     * Gives up quietly when there is no data, the position is out of range, the item has no video
     * URL, no child is laid out, the row's view or its loading or video views are missing, or the
     * video is already playing. Because the row view must exist, a call made before layout does
     * nothing, and a later page selection or onResume retries.
     */
    public final void playVideo(final int position) {
        if (CollectionUtils.isEmpty(adapter.getData())) return;
        if (position >= adapter.getData().size()) return;
        String videoFace = ((DayDiscoverModel) adapter.getData().get(position)).getVideoFace();
        if (StringUtils.isEmpty(videoFace)) return;
        if (binding.recyclerView.getChildAt(0)==null) return;
        if (layoutManager!=null && layoutManager.findViewByPosition(position) != null) {
            ImageView loadingView = layoutManager.findViewByPosition(position).findViewById(R.id.iv_loading);
            if (loadingView == null) return;
            VideoView videoView = layoutManager.findViewByPosition(position).findViewById(R.id.video_player);
            if (videoView == null) return;
            if (videoView.isPlaying()) {
                return;
            }

            showLoading(loadingView);
            VideoPlayerHelper.playVideo(getContext(), videoView, videoFace);
            VideoPlayerHelper.setErrorListener(videoView);

            // On completion the same URL is loaded again, so the preview loops.
            videoView.setOnCompletionListener(mediaPlayer -> onVideoCompletion(videoView, videoFace, mediaPlayer));
            // When resuming from a saved offset, the player seeks instead of installing a prepared
            // listener, so onVideoPrepared (which hides the spinner and mutes) only runs on fresh
            // starts.
            if (seekPosition > 0) {
                videoView.seekTo(seekPosition);
            } else {
                videoView.setOnPreparedListener(mediaPlayer -> onVideoPrepared(loadingView, videoView, mediaPlayer));
            }
            // While paused, the video is loaded but not started; onResume calls playVideo again to
            // start it.
            if (resumed) {
                loadingView.setVisibility(View.VISIBLE);
                videoView.start();
            }
        }
    }

    /**
     * Only ends the refresh and load-more indicators; no VideoView is touched here.
     */
    public void resetVideoPlayer() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    private void onVideoCompletion(VideoView videoView, String videoFace, MediaPlayer mediaPlayer) {
        // Reloads the URL into the same view, and restarts it only if the page is still resumed at
        // that moment.
        VideoPlayerHelper.playVideo(getContext(), videoView, videoFace);
        if (resumed) {
            videoView.start();
        }
    }

    private void onVideoPrepared(ImageView loadingView, VideoView videoView, MediaPlayer mediaPlayer) {
        hideLoading(loadingView);
        // Volume 0 on both channels keeps the autoplay preview muted.
        mediaPlayer.setVolume(0, 0);
        //执行这一步的时候可能fragment已经 onStop 了
        if (!videoView.isPlaying() && resumed) {
            videoView.start();
        }
    }

    /**
     * Acts only on page index 1. It saves the play offset before pausing, so a pause at 4200 ms
     * sets seekPosition to 4200, and the next playVideo seeks back there.
     */
    public final void pauseVideoAt(int position) {
        if (pageIndex != 1) return;
        if (CollectionUtils.isEmpty(adapter.getData())) return;
        if (position >= adapter.getData().size()) return;
        if (binding.recyclerView.getChildAt(0)==null) return;
        if (layoutManager!=null && layoutManager.findViewByPosition(position) != null) {
            String videoFace = ((DayDiscoverModel) adapter.getData().get(position)).getVideoFace();
            if (StringUtils.isEmpty(videoFace)) return;
            VideoView videoView = layoutManager.findViewByPosition(position).findViewById(R.id.video_player);
            if (videoView != null && videoView.isPlaying()) {
                seekPosition = videoView.getCurrentPosition();
                videoView.pause();
            }
        }
    }

    /**
     * stopPlayback ends the video instead of pausing it, and no offset is saved, so replaying this
     * row starts from the beginning.
     */
    public final void stopVideoAt(int position) {
        if (CollectionUtils.isEmpty(adapter.getData())) return;
        if (position >= adapter.getData().size()) return;
        String videoFace = ((DayDiscoverModel) adapter.getData().get(position)).getVideoFace();
        if (StringUtils.isEmpty(videoFace)) return;
        if (layoutManager!=null && layoutManager.findViewByPosition(position) != null) {
            VideoView videoView = layoutManager.findViewByPosition(position).findViewById(R.id.video_player);
            if (videoView != null) {
                videoView.stopPlayback();
            }
        }
    }


    /**
     * The rotation is cancelled before the view is hidden, so the animation does not keep running
     * on a gone view.
     */
    public final void hideLoading(ImageView loadingView) {
        ViewUtils.cancelAnimation(loadingView);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Spins the loading icon with a 2000 ms rotation until hideLoading is called.
     */
    public final void showLoading(ImageView loadingView) {
        loadingView.setVisibility(View.VISIBLE);
        ViewUtils.rotate(loadingView, 2000L);
    }


    @Override
    public void onPause() {
        super.onPause();
        trackPageExit("P00008");
        // resumed is cleared first, so prepared or completion callbacks that arrive after this
        // point will not start playback.
        resumed = false;
        if (adapter != null && currentPlayPosition != -1) {
            Logger.logError(tag, "-->onVideoPause");
            // Rebinds the current row with video frames turned off before its video is paused.
            adapter.setVideoFrameEnabled(resumed);
            adapter.notifyItemChanged(currentPlayPosition);
            pauseVideoAt(currentPlayPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageEnter("P00008");
        // resumed must be true before playVideo, because playVideo starts the video only when it
        // is set.
        resumed = true;
        if (adapter != null && currentPlayPosition != -1) {
            Logger.logError(tag, "-->onVideoResume");
            adapter.setVideoFrameEnabled(resumed);
            adapter.notifyItemChanged(currentPlayPosition);
            playVideo(currentPlayPosition);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.logError(tag, "hidden : -->" + hidden);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh sends 1 and load-more sends 2, matching the loadMode values that onRefreshResult
        // branches on.
        viewModel.refresh(1);
        loadMode = 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadMore(2);
        loadMode = 2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SingleClick
    @SuppressLint("NonConstantResourceId")
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.iv_focus_on:
                onEvent("E00045");
                // The position goes to the view model with the item; the follow event later
                // rebinds the row at that item's getCurPosition.
                viewModel.followUser((DayDiscoverModel) this.adapter.getData().get(position),position);
                break;
            case R.id.iv_video_call:
                // Reads from viewModel.discoverList, the same list the adapter wraps, so the index
                // matches the clicked row.
                DayDiscoverModel user = viewModel.discoverList.get(position);
                onUserEvent("E00047", user.getUserId());
                VideoInviteActivity.start(getContext(),user.getUserId(), "discover");
                break;
            case R.id.video_cardView:
                onUserEvent("E00046", ((DayDiscoverModel) this.adapter.getData().get(position)).getUserId());
                // The inline preview is stopped before the full player opens, so two copies of the
                // video do not play at once.
                stopVideoAt(position);
                reportVideoPlay(position);
                break;
            default:
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
    }

    public final void reportVideoPlay(int position) {
        DayDiscoverModel videoItem = (DayDiscoverModel) adapter.getData().get(position);
        // Opens the full player with the video URL, the report setting from the init config, and
        // the owner's user id.
        VideoPlayActivity.launchWithReport(getContext(), videoItem.getVideoFace(), AppConfigManager.getInstance().getConfig().getInitConfig().getReport(), videoItem.getUserId());

    }

}
