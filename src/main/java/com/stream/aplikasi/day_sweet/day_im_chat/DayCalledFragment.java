/*
 * Shows a paged list of call records held in DayTViewModel's recentContacts, which the adapter
 * wraps, so a row position in the click handlers indexes that same list. initView wires
 * pull-to-refresh, load-more and the adapter, then asks for the tabs for the code argument and for
 * page 1. LiveData observers send each result to a handler: a first page, an appended page, an
 * error, new tabs, a recommended provider, or an online-status change. An empty first page hides
 * the list and shows a recommendation card. Tapping the card opens that provider's profile, or
 * else switches MainActivity to its first tab. Choosing a tab sets viewModel.listType before
 * reloading, so the next request uses that filter.
 */
package com.stream.aplikasi.day_sweet.day_im_chat;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import singleclick.SingleClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_base.DayBaseFragment;
import com.dallario.streamap.day_model.DayErrorItem;
import com.netease.nim.helper.WrapContentLinearLayoutManager;
import com.stream.aplikasi.databinding.FragmentCalledDayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DayCalledTabModel;
import com.stream.aplikasi.day_model.DayVideoRecordModel;
import com.stream.aplikasi.day_model.day_chat.DayRecommendProviderInfoModel;
import com.stream.aplikasi.day_model.day_chat.DayUserRtcCallRecordsModel;
import com.stream.aplikasi.day_sweet.day_im_chat.day_ui.DayCalledAdapter;
import com.stream.aplikasi.day_viewmodel.DayTViewModel;
import com.videochatu.vcs.R;

import dialog.DialogUtils;

import app.home.MainActivity;

import io.VideoInviteActivity;

import app.profile.ProfileActivity;

import app.callinvite.UserSession;

import app.ui.ImageLoader;
import app.ui.ToastHelper;

import app.util.CollectionUtils;
import app.util.ConnectivityUtils;
import app.util.StringUtils;

import widget.FaceAvatarView;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 来电记录列表
 */
public class DayCalledFragment extends DayBaseFragment<FragmentCalledDayNightBinding, DayTViewModel>
        implements
        OnRefreshListener,
        OnLoadMoreListener,
        OnItemClickListener,
        OnItemChildClickListener,
        View.OnClickListener {
    /**
     * Filled by readArguments from the "code" key and passed once to loadCalledTabs; the fragment
     * must be built through newInstance so that an arguments Bundle exists.
     */
    public String code;
    /**
     * Built over viewModel.recentContacts, so the adapter and the click handlers read the same
     * list object.
     */
    public DayCalledAdapter adapter;
    /**
     * Set when a recommendation arrives and cleared on error 4014; while it is null, a card tap
     * falls through to handleMainCallTap.
     */
    public DayRecommendProviderInfoModel recommendProvider;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void observeViewModel() {
        // Every observer uses the fragment as lifecycle owner, so results that arrive while it is
        // stopped are delivered when it starts again.
        viewModel.recentContactsLiveData.observe(this, this::onCalledListLoaded);
        viewModel.loadMoreLiveData.observe(this, this::appendCalledList);
        viewModel.errorLiveData.observe(this, this::onErrorItem);
        viewModel.rtcCallRecordLiveData.observe(this, this::onCallRecordChanged);
        viewModel.calledTabLiveData.observe(this, this::onTabsLoaded);
        viewModel.recommendProviderLiveData.observe(this, this::showRecommendProvider);
        viewModel.onlineUpdatedLiveData.observe(this, this::onRefreshSignal);
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        code = args.getString("code");
    }

    @Override
    public int getBindingVariableId() {
        return 20;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_called_day_night;
    }

    @Override
    public void initView() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.itemInfoBinding.viewRecommend.setOnClickListener(this);

        // 创建适配器
        adapter = new DayCalledAdapter(viewModel.recentContacts);
        // The call icon must be registered as a child-click view, or onItemChildClick never fires
        // for it.
        adapter.addChildClickViewIds(R.id.iv_called_call);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

        // Kept as a local because the scroll listener below reads its visible range.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.callList.setLayoutManager(layoutManager);
        binding.callList.setAdapter(adapter);

        // Tabs come from the code argument; the first page of records is then requested as page 1
        // under the current listType.
        viewModel.loadCalledTabs(code);

        viewModel.loadRecentContacts(1);

        binding.callList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Online status is requested only once scrolling settles, for the visible rows
                // only; the end is passed as last + 1, so with rows 3 to 9 visible the call
                // receives 3 and 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    viewModel.fetchOnlineStatus(viewModel.recentContacts, firstVisibleItemPosition, lastVisibleItemPosition + 1);
                }
            }
        });
    }

    private void onCalledListLoaded(List<DayVideoRecordModel> list) {
        // Stops the loading indicator and both refresh animations first, whether or not the page
        // has data.
        resetListState();
        if (CollectionUtils.isNotEmpty(list)) {
            setEmptyState(false);

            adapter.setList(list);

            // The size is read from the view model's list rather than the argument, and at most
            // the first 8 rows are queried: 5 rows give (0, 5), 20 rows give (0, 8).
            if (viewModel.recentContacts.size() > 0) {
                viewModel.fetchOnlineStatus(viewModel.recentContacts, 0, Math.min(viewModel.recentContacts.size(), 8));
            }
        } else {
            // An empty or null page swaps the list for the recommendation card and asks for a
            // provider to fill it.
            setEmptyState(true);
            viewModel.loadRecommendProvider("");
        }
    }

    private void appendCalledList(List<DayVideoRecordModel> models) {
        // Load-more results are appended at the end and never change the empty-state view.
        resetListState();
        adapter.addData(models);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page exit and enter tracking are paired on the same page id.
        trackPageExit("P00035");
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageEnter("P00035");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh starts again from page 1 under the current listType.
        viewModel.refreshRecentContacts(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passes a fixed 2; the view model decides which page that means.
        viewModel.loadNextPage(2);
    }

    private void onErrorItem(DayErrorItem error) {
        resetListState();

        // Code 4014 is handled as an empty result rather than a failure: the card is shown with
        // the default face and any earlier recommendation is dropped, so a later tap goes to the
        // main tab. Any other error only shows its message.
        if (error.getErrorCode() == 4014) {
            setEmptyState(true);

            // An empty URL with an error drawable makes the loader show the default face.
            ImageLoader.load(binding.itemInfoBinding.ivFace, "",
                    new RequestOptions().error(R.mipmap.ic_default_face_day_night));

            recommendProvider = null;
        } else {
            showToast(error.getErrorMessage());
        }
    }

    private void showRecommendProvider(DayRecommendProviderInfoModel recommendProvider) {
        // The field is stored before the avatar loads, so the card's click target matches the face
        // being shown.
        this.recommendProvider = recommendProvider;

        loadAvatar(binding.itemInfoBinding.ivFace, recommendProvider.getFace());
    }

    private void onRefreshSignal(Boolean action) {
        // The Boolean value is ignored; any emission redraws the whole list.
        notifyListChanged();
    }

    /**
     * Reloads page 1 under the current listType, for example after a tab change; the request is
     * skipped while the list is both scrolling and computing its layout.
     */
    public void reloadCalledList() {
        showLoading();

        if (binding.callList.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                && binding.callList.isComputingLayout()) {
            return;
        }

        viewModel.refreshRecentContacts(1);
    }

    public void setEmptyState(boolean isEmpty) {
        // The list and the card are always shown one at a time.
        binding.callList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.itemInfoBinding.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    public void resetListState() {
        // Both refresh and load-more are finished, because either one may be in progress when a
        // result or an error arrives.
        hideLoading();

        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public DayTViewModel createViewModel() {
        // Scoped to this fragment, so each instance gets its own view model and list.
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())).get(DayTViewModel.class);
    }

    public static DayCalledFragment newInstance(String code) {
        DayCalledFragment fragment = new DayCalledFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SingleClick
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only the call icon reacts here; a missing network stops the call before the invite
        // screen opens with the row's provider id and the source "called".
        if (view.getId() == R.id.iv_called_call) {
            onEvent("E00312");

            if (!ConnectivityUtils.isNetworkAvailable()) {
                ToastHelper.show(ToastHelper.getString(R.string.day_night_str_base_net_error));
                return;
            }

            VideoInviteActivity.start(getContext(), viewModel.recentContacts.get(position).getProviderId(), "called");
        }
    }

    /**
     * Checks the network first, then whether the session may call: if not, a dialog is shown for
     * page P00035; otherwise the host's first tab is selected. The cast assumes the host activity
     * is MainActivity.
     */
    public void handleMainCallTap() {
        if (!ConnectivityUtils.isNetworkAvailable()) {
            ToastHelper.show(ToastHelper.getString(R.string.day_night_str_base_net_error));
            return;
        }

        if (!UserSession.getInstance().canCall()) {
            onEvent("E00341");
            DialogUtils.showDialog(getContext(), "P00035", false);
            return;
        }

        onEvent("E00339");

        MainActivity activity = (MainActivity) getActivity();
        if (activity != null && !activity.isDestroyed()) {
            activity.selectTab(0);
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Opens the recommended provider's profile, otherwise switches to the main tab
        if (CollectionUtils.isNotEmpty(recommendProvider)) {
            // A profile opens only when the provider id is non-empty, behind the same network and
            // canCall checks as handleMainCallTap but with its own event ids; an empty id falls
            // back to the main-tab path.
            if (StringUtils.isNotEmpty(recommendProvider.getProviderId())) {
                if (!ConnectivityUtils.isNetworkAvailable()) {
                    ToastHelper.show(ToastHelper.getString(R.string.day_night_str_base_net_error));
                    return;
                }

                if (!UserSession.getInstance().canCall()) {
                    onEvent("E00340");

                    DialogUtils.showDialog(getContext(), "P00035", false);
                    return;
                }

                onEvent("E00338");

                ProfileActivity.launchProfile(getContext(), recommendProvider.getProviderId());
            } else {
                handleMainCallTap();
            }
        } else {
            handleMainCallTap();
        }
    }

    private void onCallRecordChanged(DayUserRtcCallRecordsModel records) {
        // Any change to the call records reloads page 1 and does not patch rows in place.
        viewModel.loadRecentContacts(1);
    }

    @Override
    @SingleClick
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onEvent("E00313");

        if (!ConnectivityUtils.isNetworkAvailable()) {
            ToastHelper.show(ToastHelper.getString(R.string.day_night_str_base_net_error));
            return;
        }

        // Reads the data from the adapter field rather than the listener parameter; both refer to
        // the same list.
        ProfileActivity.launchProfile(getContext(), ((DayVideoRecordModel) this.adapter.getData().get(position)).getProviderId());
    }

    private void onTabsLoaded(List<DayCalledTabModel> tabs) {
        if (CollectionUtils.isNotEmpty(tabs)) {
            setupTabs(tabs);
        }
    }

    public final void setupTabs(List<DayCalledTabModel> tabs) {
        // Empty or null tabs leave the tab bar untouched.
        if (CollectionUtils.isEmpty(tabs)) {
            return;
        }

        binding.tabCalled.setBackgroundResource(R.drawable.bg_called_tab_day_night);

        List<String> tabTitles = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            tabTitles.add(tabs.get(i).getTitle());
        }

        binding.tabCalled.setTitle(tabTitles);
        binding.tabCalled.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0, 1 and 2 map listType to "", "1" and "2"; any higher position
                // changes nothing and does not reload.
                switch (tab.getPosition()) {
                    case 0:
                        viewModel.listType = "";
                        reloadCalledList();
                        break;
                    case 1:
                        viewModel.listType = "1";
                        reloadCalledList();
                        break;
                    case 2:
                        viewModel.listType = "2";
                        reloadCalledList();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void loadAvatar(FaceAvatarView imageView, String url) {
        // The image is first preloaded through Glide; once it is ready, the decoded drawable is
        // loaded into the view in a second request. If loading fails, the view keeps what it
        // already shows. Returning false lets Glide carry on with its default handling.
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_face_placeholder_day_night))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Glide.with(DayCalledFragment.this)
                                .load(resource)
                                .into(imageView);
                        return false;
                    }
                }).preload();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyListChanged() {
        // The adapter is null until initView runs, so an early signal does nothing.
        if (adapter != null) {
            // RecyclerView throws if told of changes while it computes a layout, so the refresh is
            // skipped when the list is both scrolling and computing its layout.
            if (binding.callList.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                    && binding.callList.isComputingLayout()) {
                return;
            }

            adapter.notifyDataSetChanged();
        }
    }
}
