/*
 * Shows hosts in a two-column grid with pull-to-refresh and load-more, fed by a view model whose
 * hostListLiveData and errorLiveData this fragment observes. initView wires the refresh layout and
 * the adapter around the fragment-owned hostList, then starts the first load with either the
 * parent root's saved filter or page 1. A result replaces the list when the view model reports
 * request type 1 and appends to it otherwise. Both the result path and the error path close the
 * loading and refresh indicators. A tap on a card opens the host's profile and the call icon
 * starts a video call, each only for a logged-in session.
 */
package com.stream.aplikasi.day_sweet.day_discover;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import dialog.DialogUtils;

import decoration.SpaceItemDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.callinvite.UserSession;
import app.profile.ProfileActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_base.DayBaseFragment;
import com.dallario.streamap.day_model.DayBasePageListModel;
import com.dallario.streamap.day_model.DayErrorItem;
import com.netease.nim.helper.WrapContentGridLayoutManager;
import com.stream.aplikasi.databinding.G0m3q0yc8jd9ti3q6k5h2DayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DayFilterEventModel;
import com.stream.aplikasi.day_model.day_discover.DayNewHostModel;
import com.stream.aplikasi.day_sweet.day_discover.day_ui.DayNewHostAdapter;
import com.stream.aplikasi.day_viewmodel.DayVViewModel;
import com.videochatu.vcs.R;

import widget.EmptyView;

import io.VideoInviteActivity;

import java.util.ArrayList;
import java.util.List;
import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.ConnectivityUtils;

/**
 * Acts as its own refresh, load-more, item-click and child-click listener, so every gesture routes
 * back into the view model and hostList.
 */
public class DayHoneNewHostFragment extends DayBaseFragment<G0m3q0yc8jd9ti3q6k5h2DayNightBinding, DayVViewModel> implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener, OnItemChildClickListener {

    public DayNewHostAdapter adapter;
    /**
     * Handed to the adapter in initView; replaceHostList and appendHostList change it in place and
     * then notify the adapter built over it.
     */
    public List<DayNewHostModel> hostList;

    /**
     * Packs the page position and source code into the arguments Bundle so they survive fragment
     * re-creation.
     */
    public static DayHoneNewHostFragment newInstance(int position, String from) {
        DayHoneNewHostFragment fragment = new DayHoneNewHostFragment();
        Bundle arg = new Bundle();
        arg.putInt("pageIndex", position);
        arg.putString("pageCode",from);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageExit("P00037");
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageEnter("P00037");
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.g0m3q0yc8jd9ti3q6k5h2_day_night;
    }

    @Override
    public int getVariableId() {
        return 24;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.list.setLayoutManager(new WrapContentGridLayoutManager(getActivity(), 2));
        hostList = new ArrayList<>();
        adapter = new DayNewHostAdapter(getActivity(), hostList);
        // Registers the call icon for child clicks; without this, onItemChildClick is not
        // triggered for it.
        adapter.addChildClickViewIds(R.id.iv_video_call);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        EmptyView emptyView = new EmptyView(getActivity());
        emptyView.setBackgroundResource(R.drawable.c7z5y3jk2rr6he3l2k0k0_day_night);
        // Shown by the adapter while hostList is empty, for example after a refresh that returns
        // no hosts.
        adapter.setEmptyView(emptyView);
        binding.list.setAdapter(adapter);
        // 12dp converted to pixels for the current density, used as the gap between grid cells.
        final int dp12 = DensityUtils.dp2px(requireContext(), 12.0F);
        binding.list.addItemDecoration(new SpaceItemDecoration(dp12));
        // The first page loads as soon as the view is built, and the result arrives through
        // hostListLiveData.
        // A filter choice the root made before this page was built applies to its first load.
        DayRootFragment root = (DayRootFragment) getParentFragment();
        // Assumes the parent fragment is a DayRootFragment; its currentPage and selectedFilters go
        // into the filter event in place of the default page-1 load.
        if (root.selectedFilters != null) {
            viewModel.onFilterEvent(new DayFilterEventModel(root.currentPage, root.selectedFilters));
        } else {
            viewModel.loadHostPage(1);
        }
    }

    @Override
    public void observeData() {
        // Both observers are bound to this fragment's lifecycle, so results are delivered only
        // while it is at least started.
        viewModel.hostListLiveData.observe(this, model -> {
            onPageListLoaded(model);
        });

        viewModel.errorLiveData.observe(this, item -> {
            showError(item);
        });
    }

    /**
     * Closes the spinner and both refresh indicators first, so they close even when the page comes
     * back empty.
     */
    private void onPageListLoaded(DayBasePageListModel model) {
        dismissLoading();
        finishRefreshAndLoadMore();
        // 请求类型：1 刷新，2 加载更多
        // onLoadMore 下未获取到更多数据 需要重置pageNum
        if (CollectionUtils.isEmpty(model.getList())
                && viewModel.getRequestType() == 2) {
            // Example: a load-more for page 3 that returns nothing moves pageNum back to 2, the
            // last page that had data.
            viewModel.setPageNum(viewModel.getPageNum() - 1);
        }

        // An empty refresh still goes through replaceHostList, which clears the grid so the empty
        // view shows.
        if (viewModel.getRequestType() == 1) {
            replaceHostList(model.getList());
        } else {
            appendHostList(model.getList());
        }
    }

    /**
     * Same UI teardown as a successful load, but the list is left as it was and the message
     * appears as a toast.
     */
    private void showError(DayErrorItem errorItem) {
        dismissLoading();
        finishRefreshAndLoadMore();
        showToast(errorItem.getErrorMessage());
    }


    /**
     * Finishes both indicators because neither callback tracks whether a refresh or a load-more
     * started the request.
     */
    public final void finishRefreshAndLoadMore() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public DayVViewModel createViewModel() {
        // Scoped to this fragment through the application-level factory, so the view model and its
        // page state outlive configuration changes.
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())).get(DayVViewModel.class);
    }

    /**
     * 替换展示的热门数据
     */
    public void replaceHostList(List<DayNewHostModel> hostList) {
        // Example: with 10 hosts shown, rows 0 to 9 are reported removed, the new page is added,
        // then the whole adapter is redrawn.
        int preSize = this.hostList.size();
        if (this.hostList.size() > 0) {
            this.hostList.clear();
            adapter.notifyItemRangeRemoved(0, preSize);
        }
        this.hostList.addAll(hostList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 追加展示的热门数据
     */
    public void appendHostList(List<DayNewHostModel> hostList) {
        // Example: with 20 shown and 10 arriving, positions 20 to 29 are reported inserted without
        // rebinding the existing rows.
        int preSize = this.hostList.size();
        this.hostList.addAll(hostList);
        adapter.notifyItemRangeInserted(preSize, hostList.size());
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tap is tracked before the login check, so logged-out taps are counted too; they get
        // a dialog instead of the profile.
        onEvent("E00352");
        if (!UserSession.getInstance().isLoggedIn()) {
            DialogUtils.showDialog(requireContext(), "P00037", false);
            return;
        }
        DayNewHostModel model = (DayNewHostModel) this.adapter.getData().get(position);
        ProfileActivity.launchProfile(getContext(), model.getUserId());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 2 is the load-more request type, which onPageListLoaded checks to append instead of
        // replace.
        viewModel.loadNextPage(2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 1 is the refresh request type, so the result replaces the whole list.
        viewModel.refreshHosts(1);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only the call icon is handled; other child views return without any action.
        if (view.getId() != R.id.iv_video_call) {
            return;
        }
        // Connectivity is checked first, so offline taps are neither tracked nor checked for
        // login.
        if (!ConnectivityUtils.isNetworkAvailable()) {
            showToast(R.string.day_night_str_base_net_error);
            return;
        }
        // Reads the host from hostList at the adapter position.
        DayNewHostModel hostModel = hostList.get(position);
        onUserEvent("E00351", hostModel.getUserId());
        if (!UserSession.getInstance().isLoggedIn()) {
            DialogUtils.showDialog(requireContext(), "P00037", false);
            return;
        }
        //直接跳转去呼叫
        VideoInviteActivity.start(getContext(), hostModel.getUserId(), "popular");
    }
}
