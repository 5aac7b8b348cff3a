/*
 * Shows short videos one per screen in a RecyclerView paged by DayViewPagerLayoutManager, plays
 * the selected page's VideoView, pauses it when the fragment pauses and starts it again on resume.
 * Data comes from DayBbViewModel.videoList, and refresh and load-more requests go to the view
 * model. loadType records which request is pending, so that onInitComplete knows whether to
 * restart at position 0 or replay the current page. Observers on the view model's events rebind
 * the adapter, show errors and drop a blocked user's video. Taps on item children pass a
 * per-method repeat-click check before opening a call, chat, profile or block/report menu, and a
 * tap on the item body toggles pause and resume.
 */
package com.stream.aplikasi.day_sweet.day_video;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.http.ApiClient;
import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.video.WebPageActivity;

import app.util.ViewUtils;
import app.util.Logger;
import app.util.ConnectivityUtils;
import app.util.CollectionUtils;
import app.util.StringUtils;
import app.util.UrlUtils;
import app.util.VideoPlayerHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import singleclick.SingleClick;
import singleclick.ClickAspect;

import viewpager.OnViewPagerListener;

import app.callinvite.AppConfigManager;
import app.callinvite.UserSession;

import dialog.DialogUtils;

import org.aspectj.lang.reflect.MethodSignature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;

import org.aspectj.runtime.internal.Conversions;

import org.aspectj.runtime.reflect.Factory;

import app.repository.ApiService;
import app.repository.Repository;

import decoration.SpaceItemDecoration;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BlockMenuDialog;
import app.ui.CommonDialog;
import app.ui.ToastHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_base.DayBaseFragment;
import com.dallario.streamap.day_model.DayBaseBlockAndFollowModel;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.databinding.FragmentDayVideoBinding;
import com.stream.aplikasi.day_common.DayViewPagerLayoutManager;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DayShortProviderModel;
import com.stream.aplikasi.day_model.DayShortVideoModel;
import com.stream.aplikasi.day_viewmodel.DayBbViewModel;
import com.videochatu.vcs.R;

import widget.EmptyView;

import io.ChatActivity;
import io.VideoInviteActivity;

import app.profile.ProfileActivity;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

/**
 * Vertical paging feed of short videos: one item fills the screen, the selected page plays, and
 * playback follows the fragment's pause and resume. Item-child clicks are filtered through
 * ClickAspect.
 */
public class DayVideoFragmentX extends DayBaseFragment<FragmentDayVideoBinding, DayBbViewModel>
        implements OnItemChildClickListener, OnItemClickListener, View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Static descriptor of the execution of onItemChildClick, built once in initJoinPoints and
     * passed to Factory.makeJP on every child click.
     */
    public static JoinPoint.StaticPart itemChildClickJoinPoint = null;
    /**
     * The SingleClick annotation of onItemChildClick, read by reflection on the first click and
     * reused afterwards; null until then.
     */
    public static Annotation singleClickAnnotation;
    public static final String TAG;
    /**
     * Created in initView; gives the page callbacks and the findViewByPosition lookups that every
     * play, pause and release method uses to reach a page's VideoView.
     */
    public DayViewPagerLayoutManager layoutManager;
    /**
     * Null until initView runs, which is why onPause and onResume check it before touching
     * playback.
     */
    public DayVideoAdapterX videoAdapter;
    /**
     * Set on the first onResume and never cleared here; together with isForeground it gates every
     * VideoView.start call, so a video prepared earlier is loaded but not started.
     */
    public boolean hasResumed = false;
    /**
     * Set once playVideo has prepared a player; until then onItemClick ignores taps on the item
     * body.
     */
    public boolean videoStarted = false;
    /**
     * True between onResume and onPause, so a completion-loop restart or a late playVideo call
     * does not start sound while the fragment is hidden.
     */
    public boolean isForeground = false;
    // playback progress in milliseconds, used to resume the current video
    public int playProgress = 0;
    // 1 = refresh, 2 = load more
    public int loadType = 1;
    /**
     * Adapter position of the page being played, or -1 before any page is selected; onResume skips
     * playback while it is -1.
     */
    public int currentPlayPosition = -1;
    /**
     * Last bottom flag reported by onPageSelected; onPageRelease leaves the player alone while
     * this is true.
     */
    public boolean isBottom = false;
    /**
     * Set when a block removes the current video, so the next refresh-type init keeps
     * currentPlayPosition (which now holds the following video) instead of jumping back to 0.
     */
    public boolean blockRemoved = false;
    /**
     * Paging callbacks from layoutManager; they drive which page plays and which player is
     * stopped.
     */
    public final OnViewPagerListener pageListener = new OnViewPagerListener() {
        @Override
        public void onPageSelected(int position, boolean bottom) {
            // Clears the saved progress so a newly selected page starts at its beginning instead
            // of seeking to the previous page's stopped position.
            playProgress = 0;
            Logger.logDebug(TAG, "onPageSelected->isBottom->" + bottom + "," + position);
            // Selecting the page that is already playing does not restart it.
            if (currentPlayPosition != position) {
                playVideo(position);
            }
            currentPlayPosition = position;
            isBottom = bottom;
        }

        @Override
        public void onPageRelease(boolean isNext, int position) {
            // Stops a player only when scrolling forward past the first item and not at the
            // bottom; for example isNext=true with position 0 leaves the player running.
            if (isNext && position > 0 && !isBottom) {
                releaseVideo(position);
            }
        }

        @Override
        public void onInitComplete() {
            // After a refresh the feed restarts at position 0 unless a block removal just
            // happened; then the flag is consumed and the same index, now holding the next video,
            // plays.
            if (loadType == 1) {
                if (blockRemoved) {
                    blockRemoved = false;
                } else {
                    currentPlayPosition = 0;
                }
                Logger.logDebug(TAG, "-->currentPlayPosition:" + currentPlayPosition);
                playProgress = 0;
                playVideo(currentPlayPosition);
                loadUserStatus(currentPlayPosition);
            } else if (loadType == 2) {
                playVideo(currentPlayPosition);
                loadUserStatus(currentPlayPosition);
            }
        }
    };

    static {
        // The join point must exist before any click reaches onItemChildClick, so it is built first in the
        // static initializer.
        initJoinPoints();
        TAG = DayVideoFragmentX.class.getSimpleName();
    }

    // Drops repeated clicks on the same method and arguments within the SingleClick interval.
    public static final void singleClickAdvice(DayVideoFragmentX fragment, BaseQuickAdapter adapter, View view, int position,
            JoinPoint joinPoint, ClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // Builds a key "DeclaringClass.method(arg0, arg1, ...)" from each argument's toString, so
        // a repeat tap on the same view at the same position gives an equal key, while a different
        // position gives a new key and passes.
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String className = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder builder = new StringBuilder(className + "." + methodName);
        builder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            if (index == 0) {
                builder.append(arg);
            } else {
                builder.append(", ");
                builder.append(arg);
            }
        }
        String methodKey = builder.append(")").toString();
        long currentTimeMillis = System.currentTimeMillis();
        // Both tests must hold: for example, with an interval of 500 ms, a second identical tap
        // 300 ms later is dropped, but a tap on another position 300 ms later is kept.
        if (currentTimeMillis - ClickAspect.getLastClickTime(aspect) < singleClick.value()
                && methodKey.equals(ClickAspect.getLastSignature(aspect))) {
            Logger.logDebug(ClickAspect.getTag(), "SingleClick");
            Logger.logDebug(ClickAspect.getTag(),
                    String.format("%s quick click\uff1a%s", Long.valueOf(singleClick.value()), methodKey));
            return;
        }
        // Time and key live in the aspect instance from aspectOf, so the last accepted click is
        // shared by every method it guards, and a click on another method replaces the key.
        ClickAspect.setLastClickTime(aspect, currentTimeMillis);
        ClickAspect.setLastSignature(aspect, methodKey);
        // The join point itself is passed on as the last argument, since the same object is both
        // the JoinPoint and the ProceedingJoinPoint.
        onItemChildClickBody(fragment, adapter, view, position, proceedingJoinPoint);
    }

    public static final void onItemChildClickBody(DayVideoFragmentX fragment, BaseQuickAdapter adapter, View view, int position,
            JoinPoint joinPoint) {
        // The position comes from the adapter and indexes the view model's list directly; an empty
        // or null model ends the click.
        DayShortVideoModel model = fragment.viewModel.videoList.get(position);
        if (CollectionUtils.isEmpty(model)) {
            return;
        }
        // Each branch logs its event before the connectivity check, so the event is recorded even
        // when the action is refused for lack of network.
        switch (view.getId()) {
            case R.id.iv_call:
                fragment.onEvent("E00305");
                if (!ConnectivityUtils.isConnected()) {
                    fragment.showToast(R.string.day_night_str_base_net_error);
                    return;
                }
                // startVideoCall repeats the connectivity check itself, since it can be reached on
                // its own.
                fragment.startVideoCall(position);
                break;
            case R.id.iv_chat:
                fragment.onEvent("E00304");
                if (!ConnectivityUtils.isConnected()) {
                    ToastHelper.showToast(ToastHelper.getString(R.string.day_night_str_base_net_error));
                    return;
                }
                // Chat opens only once provider info has been loaded for this item and carries an
                // IM id; otherwise the tap ends silently.
                if (!CollectionUtils.isEmpty(model.getProviderInfo())
                        && !StringUtils.isEmpty(model.getProviderInfo().getImId())) {
                    ChatActivity.startChat(fragment.getContext(), model.getProviderInfo().getImId());
                    break;
                }
                return;
            case R.id.iv_user_header:
                fragment.onEvent("E00303");
                if (!ConnectivityUtils.isConnected()) {
                    ToastHelper.showToast(ToastHelper.getString(R.string.day_night_str_base_net_error));
                    return;
                }
                ProfileActivity.launchProfile(fragment.getContext(), model.getUserId());
                break;
            case R.id.video_more:
                fragment.onEvent("E00306");
                if (!ConnectivityUtils.isConnected()) {
                    ToastHelper.showToast(ToastHelper.getString(R.string.day_night_str_base_net_error));
                    return;
                }
                // The block and follow status is fetched first, because the menu it opens depends
                // on the returned blackFlag.
                fragment.checkBlockStatus(model.getVideoUrl(), model.getUserId());
                break;
            default:
                break;
        }
    }

    public static void initJoinPoints() {
        Factory factory;
        // The signature strings (modifier, declaring class, parameter types, parameter names,
        // return type) must match the declaration of onItemChildClick, which the join point
        // describes.
        itemChildClickJoinPoint = (factory = new Factory("DayVideoFragmentX.java", DayVideoFragmentX.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemChildClick", "com.stream.aplikasi.day_sweet.day_video.DayVideoFragmentX",
                "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                "void"), 399);
    }

    public static DayVideoFragmentX newInstance() {
        return new DayVideoFragmentX();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps on the item body do nothing until a player has been set up.
        if (videoStarted) {
            DayShortVideoModel model = viewModel.videoList.get(position);
            if (CollectionUtils.isEmpty(model)) {
                return;
            }
            // playState 1 is the value playVideo sets when it starts a page; each tap flips it
            // between 1 and 0 and pauses or resumes to match.
            if (model.getPlayState() == 1) {
                onEvent("E00309");
                model.setPlayState(0);
                pauseVideo(position);
            } else {
                onEvent("E00310");
                model.setPlayState(1);
                resumeVideo(position);
            }
            // A partial rebind with payload 1003 lets the adapter refresh only the play-state part
            // of the item.
            adapter.notifyItemChanged(position, Integer.valueOf(1003));
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // loadType is set to 2 so the next onInitComplete keeps the current page instead of
        // resetting to the top.
        viewModel.loadMoreVideos(2);
        loadType = 2;
    }

    @Override
    @SingleClick
    @SuppressLint("NonConstantResourceId")
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Any Throwable, including checked exceptions from the reflective lookup, is rethrown
        // unchanged through sneakyThrow.
        try {
            // The fragment is both this and target, and position is boxed so all three arguments
            // can go into the key built in singleClickAdvice.
            JoinPoint joinPoint = Factory.makeJP(itemChildClickJoinPoint, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            ClickAspect aspect = ClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = singleClickAnnotation;
            // The annotation is looked up by reflection once and cached statically. The lookup
            // uses the literal name "onItemChildClick", so renaming the method makes
            // getDeclaredMethod throw.
            if (annotation == null) {
                annotation = DayVideoFragmentX.class
                        .getDeclaredMethod("onItemChildClick", BaseQuickAdapter.class, View.class, int.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            // The click body runs only through singleClickAdvice, which decides whether it
            // proceeds.
            singleClickAdvice(this, adapter, view, position, joinPoint, aspect, proceedingJoinPoint,
                    (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // loadType 1 tells onInitComplete to restart at the first video, unless a block removal is
        // pending.
        viewModel.refreshVideos(1);
        loadType = 1;
    }

    @Override
    public void initView() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        (layoutManager = new DayViewPagerLayoutManager(getContext(), 1)).setOnViewPagerListener(pageListener);
        binding.recyclerView.setLayoutManager(layoutManager);
        videoAdapter = new DayVideoAdapterX(getActivity(), viewModel.videoList);
        FrameLayout emptyView = new EmptyView(getContext());
        emptyView.setBackgroundResource(R.drawable.bg_day_video_empty);
        videoAdapter.setEmptyView(emptyView);
        // Only these four child ids are reported to onItemChildClick; other child taps fall
        // through to onItemClick.
        videoAdapter.addChildClickViewIds(R.id.video_more, R.id.iv_user_header, R.id.iv_call, R.id.iv_chat);
        videoAdapter.setOnItemChildClickListener(this);
        videoAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(videoAdapter);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
        // The first load uses type 1 while loadType starts at 1, so the first init is handled as a
        // refresh and plays position 0.
        viewModel.loadVideos(1);
    }

    @Override
    public void initObservers() {
        // Both refresh and load-more indicators are finished because the event does not say which
        // request produced the data.
        viewModel.hasDataEvent.observe(this, loaded -> {
            dismissLoading();
            finishRefreshAndLoadMore();
            videoAdapter.notifyDataSetChanged();
        });
        viewModel.errorEvent.observe(this, item -> {
            dismissLoading();
            finishRefreshAndLoadMore();
            showToast(item.getErrorMessage());
        });
        // The event carries the adapter position whose provider info changed; payload 1002 limits
        // the rebind to that part of the item.
        viewModel.providerChangedEvent.observe(this, position -> {
            videoAdapter.notifyItemChanged(position.intValue(), Integer.valueOf(1002));
        });
        // Result 1 shows the block message and drops the current video; any other value shows the
        // unblock message and leaves the list unchanged.
        viewModel.toggleResultEvent.observe(this, result -> {
            if (result.intValue() == 1) {
                showToast(R.string.block_success);
                blockRemoved = true;
                String tag = TAG;
                Logger.logDebug(tag, "-->block remove index:" + currentPlayPosition);
                // The player is stopped before the item is removed, while the position still maps
                // to the removed item's view.
                releaseVideo(currentPlayPosition);
                viewModel.videoList.remove(currentPlayPosition);
                Logger.logDebug(tag, "-->data size:" + viewModel.videoList.size());
                // With 5 videos and index 3 removed, size becomes 4 and 3 >= 3 asks for more
                // videos; with index 1 removed, 1 >= 3 is false and the list is only rebound.
                if (currentPlayPosition >= viewModel.videoList.size() - 1) {
                    onLoadMore(binding.refreshLayout);
                } else {
                    videoAdapter.notifyDataSetChanged();
                }
            } else {
                showToast(R.string.unblock_success);
            }
        });
    }

    /**
     * Stops the page's player if its view is laid out; positions past the list, pages with no
     * video URL and off-screen pages are ignored.
     */
    public void releaseVideo(int position) {
        if (CollectionUtils.isEmpty(videoAdapter.getData())) {
            return;
        }
        if (position >= videoAdapter.getData().size()) {
            return;
        }
        if (StringUtils.isEmpty(videoAdapter.getData().get(position).getVideoUrl())) {
            return;
        }
        LinearLayoutManager manager = layoutManager;
        if (manager != null && manager.findViewByPosition(position) != null) {
            VideoView videoView = (VideoView) layoutManager.findViewByPosition(position).findViewById(R.id.ib_video_player);
            if (videoView != null) {
                videoView.stopPlayback();
            }
        }
    }

    /**
     * Shows the loading image and rotates it over 2000 ms until stopLoadingAnim hides it and
     * cancels the animation.
     */
    public final void startLoadingAnim(ImageView view) {
        view.setVisibility(View.VISIBLE);
        ViewUtils.rotate(view, 2000L);
    }

    /**
     * Asks for confirmation and sends the block request only when OK is pressed; the result
     * arrives through toggleResultEvent.
     */
    public final void showBlockDialog(int type, String userId) {
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setMessage(R.string.block_tips_msg);
        dialog.setPositiveButton(ToastHelper.getString(R.string.day_night_str_base_ok), view -> {
            viewModel.updateLikeStatus(type, userId);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Saves the player's position into playProgress before pausing, so resumeVideo or a later
     * playVideo can seek back to it.
     */
    public void pauseVideo(int position) {
        if (CollectionUtils.isEmpty(videoAdapter.getData())) {
            return;
        }
        if (position >= videoAdapter.getData().size()) {
            return;
        }
        // With no child laid out, no page view can be found, so nothing is paused or saved.
        if (binding.recyclerView.getChildAt(0) == null) {
            return;
        }
        LinearLayoutManager manager = layoutManager;
        if (manager != null && manager.findViewByPosition(position) != null) {
            if (StringUtils.isEmpty(videoAdapter.getData().get(position).getVideoUrl())) {
                return;
            }
            VideoView videoView = (VideoView) layoutManager.findViewByPosition(position).findViewById(R.id.ib_video_player);
            if (videoView != null) {
                playProgress = videoView.getCurrentPosition();
                videoView.pause();
            }
        }
    }

    /**
     * Hides the play icon and starts the page's player again from playProgress; if the icon view
     * is missing, it returns without starting.
     */
    public void resumeVideo(int position) {
        if (CollectionUtils.isEmpty(videoAdapter.getData())) {
            return;
        }
        if (position >= videoAdapter.getData().size()) {
            return;
        }
        if (StringUtils.isEmpty(videoAdapter.getData().get(position).getVideoUrl())) {
            return;
        }
        LinearLayoutManager manager = layoutManager;
        if (manager != null && manager.findViewByPosition(position) != null) {
            ImageView playView = (ImageView) layoutManager.findViewByPosition(position).findViewById(R.id.iv_play);
            if (playView == null) {
                return;
            }
            playView.setVisibility(View.GONE);
            VideoView videoView = (VideoView) layoutManager.findViewByPosition(position).findViewById(R.id.ib_video_player);
            if (videoView != null) {
                int progress = playProgress;
                // A progress of 0 means no pause was saved, so the player continues from wherever
                // it stands.
                if (progress > 0) {
                    videoView.seekTo(progress);
                }
                videoView.start();
            }
        }
    }

    /**
     * Both are finished because the same handlers end refresh and load-more requests alike.
     */
    public void finishRefreshAndLoadMore() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Shows a loading indicator while the status request runs; both success and failure dismiss
     * it, and only success opens the menu.
     */
    public final void checkBlockStatus(String videoUrl, String userId) {
        showLoading();
        Repository.create(ApiClient.getInstance().createService(ApiService.class)).getBlockAndFollowStatus(userId)
                .compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayBaseBlockAndFollowModel>() {
            @Override
            public void onFailure(int code, String msg) {
                Logger.logError(TAG, "-->getBlockAndFollowStatus onFailure: code=" + code + ",msg=" + msg);
                DayVideoFragmentX.this.dismissLoading();
            }

            @Override
            public void onSuccess(DayBaseBlockAndFollowModel model) {
                DayVideoFragmentX.this.dismissLoading();
                showMoreDialog(videoUrl, userId, model.getBlackFlag());
            }
        });
    }

    public final void stopLoadingAnim(ImageView view) {
        view.setVisibility(View.GONE);
        ViewUtils.cancelAnimation(view);
    }

    /**
     * Requests provider info for the user of the given page; empty lists, positions past the end
     * and items without a user id are skipped.
     */
    public final void loadUserStatus(int position) {
        if (CollectionUtils.isEmpty(videoAdapter.getData())) {
            return;
        }
        if (position >= videoAdapter.getData().size()) {
            return;
        }
        String userId = videoAdapter.getData().get(position).getUserId();
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        viewModel.loadProviderInfo(userId, position);
    }

    @Override
    public DayBbViewModel createViewModel() {
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication()))
                .get(DayBbViewModel.class);
    }

    /**
     * Menu type 0 asks for confirmation before updating; any other type is sent at once.
     */
    public final void showMoreDialog(String videoUrl, String userId, int blackFlag) {
        BlockMenuDialog dialog = new BlockMenuDialog(getContext(), blackFlag);
        dialog.setOnMenuItemClickListener(new BlockMenuDialog.OnMenuItemClickListener() {
            @Override
            public void onBlockClick(int type) {
                if (type == 0) {
                    showBlockDialog(type, userId);
                } else {
                    viewModel.updateLikeStatus(type, userId);
                }
            }

            @Override
            public void onReportClick() {
                onEvent("E00308");
                // The report page URL is the configured report address with the video URL, report
                // type 3 and the signed-in user's id added as parameters.
                String report = AppConfigManager.getInstance().getConfig().getInitConfig().getReport();
                Map<String, String> map = new HashMap<>();
                map.put("reportUrl", videoUrl);
                map.put("reportType", String.valueOf(3));
                map.put("userId", UserSession.getInstance().getUser().getUserId());
                String url = UrlUtils.appendParams(report, map);
                WebPageActivity.start(DayVideoFragmentX.this.getContext(), url, null);
            }
        });
        dialog.show();
    }

    /**
     * Opens a video invite to the provider of the page, provided there is network, the user is VIP
     * and provider info has been loaded.
     */
    public final void startVideoCall(int position) {
        if (!ConnectivityUtils.isConnected()) {
            ToastHelper.showToast(ToastHelper.getString(R.string.day_night_str_base_net_error));
            return;
        }
        DayShortVideoModel model = viewModel.videoList.get(position);
        // The trigger message is sent before the VIP check, so a tap by a non-VIP user still sends
        // it.
        if (CollectionUtils.isNotEmpty(model)) {
            viewModel.sendTriggerMsg(model.getUserId(), 7);
        }
        // Non-VIP users get a dialog instead of a call and stop here.
        if (!UserSession.getInstance().isVip()) {
            DialogUtils.showDialog(getContext(), "P00027", false);
            return;
        }
        if (CollectionUtils.isEmpty(model)) {
            return;
        }
        DayShortProviderModel providerInfo = model.getProviderInfo();
        if (CollectionUtils.isEmpty(providerInfo)) {
            return;
        }
        VideoInviteActivity.start(getContext(), providerInfo.getUserId(), "video");
    }

    /**
     * Prepares and, when the fragment is in the foreground, starts the page's video: it loads
     * provider info, marks the item as playing, shows the cover and the loading spinner, and only
     * then hands the URL to the player.
     */
    public void playVideo(int position) {
        if (CollectionUtils.isEmpty(videoAdapter.getData())) {
            return;
        }
        if (position >= videoAdapter.getData().size()) {
            return;
        }
        String videoUrl = videoAdapter.getData().get(position).getVideoUrl();
        String videoCoverUrl = videoAdapter.getData().get(position).getVideoCoverUrl();
        if (StringUtils.isEmpty(videoUrl)) {
            return;
        }
        // With nothing laid out the page view cannot be found, so playback waits for a later page
        // callback or resume.
        if (binding.recyclerView.getChildAt(0) == null) {
            return;
        }
        LinearLayoutManager manager = layoutManager;
        if (manager != null && manager.findViewByPosition(position) != null) {
            String userId = videoAdapter.getData().get(position).getUserId();
            if (StringUtils.isEmpty(userId)) {
                return;
            }
            viewModel.loadProviderInfo(userId, position);
            videoAdapter.getData().get(position).setPlayState(1);
            ImageView playView = (ImageView) layoutManager.findViewByPosition(position).findViewById(R.id.iv_play);
            if (playView != null) {
                playView.setVisibility(View.GONE);
            }
            ImageView coverView = (ImageView) layoutManager.findViewByPosition(position).findViewById(R.id.iv_cover);
            if (coverView != null && getActivity() != null) {
                Glide.with(getActivity()).load(videoCoverUrl).into(coverView);
                coverView.setVisibility(View.VISIBLE);
            }
            ImageView loadingView = (ImageView) layoutManager.findViewByPosition(position).findViewById(R.id.iv_video_loading);
            // Without a loading view the method stops here, before any player call, leaving the
            // cover visible.
            if (loadingView == null) {
                return;
            }
            startLoadingAnim(loadingView);
            VideoView videoView = (VideoView) layoutManager.findViewByPosition(position).findViewById(R.id.ib_video_player);
            if (videoView == null) {
                return;
            }
            // A player that is already running only has its overlays removed, so it is not
            // reloaded from the start.
            if (videoView.isPlaying()) {
                stopLoadingAnim(loadingView);
                if (coverView != null) {
                    coverView.setVisibility(View.GONE);
                }
                return;
            }
            VideoPlayerHelper.playVideo(getContext(), videoView, videoUrl);
            VideoPlayerHelper.setErrorListener(videoView);
            // loop: reload the same video when playback completes
            videoView.setOnCompletionListener(player -> {
                VideoPlayerHelper.playVideo(getContext(), videoView, videoUrl);
                if (hasResumed && isForeground) {
                    videoView.start();
                }
            });
            // With saved progress the player seeks to it and no prepared listener is set on this
            // call; with zero progress the listener stops the spinner, sets full volume and hides
            // the cover once the source is ready.
            int progress = playProgress;
            if (progress > 0) {
                videoView.seekTo(progress);
            } else {
                videoView.setOnPreparedListener(player -> {
                    stopLoadingAnim(loadingView);
                    player.setVolume(1.0F, 1.0F);
                    coverView.setVisibility(View.GONE);
                });
            }
            if (hasResumed && isForeground) {
                videoView.start();
            }
            // Set even when start is deferred to onResume, so item taps work as soon as a player
            // exists.
            videoStarted = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageExit("P00027");
        // Clearing this first stops the completion loop from restarting playback while the
        // fragment is hidden.
        isForeground = false;
        if (videoAdapter != null) {
            Logger.logDebug(TAG, "-->onVideoPause");
            // pauseVideo stores the current position in playProgress, which onResume's playVideo
            // then seeks back to.
            pauseVideo(currentPlayPosition);
        }
    }

    @Override
    public void onResume() {
        // Replays the current page; since a paused VideoView is not playing, playVideo reloads the
        // URL and seeks to the saved progress.
        super.onResume();
        trackPageEnter("P00027");
        hasResumed = true;
        isForeground = true;
        if (videoAdapter != null) {
            int position = currentPlayPosition;
            if (position != -1) {
                playVideo(position);
            }
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_day_video;
    }

    @Override
    public void initData() {}

    @Override
    public int getVariableId() {
        return 31;
    }

    @Override
    public void onClick(View view) {}

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown without wrapping;
     * the RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
