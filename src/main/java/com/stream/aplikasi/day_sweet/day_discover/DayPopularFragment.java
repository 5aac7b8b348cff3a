/*
 * Shows a paged four-column grid of user cards inside a pull-to-refresh layout, backed by a view
 * model created for this fragment. initParam reads the page index from the arguments, and initView
 * copies it into the view model, wires the list and adapter, and starts the first load. Pages and
 * errors come back through two LiveData observers. The view model's pendingType decides whether a
 * page replaces the list or is added to its end, and both paths stop the refresh and load-more
 * spinners. Tapping a card opens a profile, and tapping its call icon starts a video invite.
 */
package com.stream.aplikasi.day_sweet.day_discover;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import singleclick.SingleClick;

import io.VideoInviteActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_base.DayBaseFragment;
import com.dallario.streamap.day_model.DayBasePageListModel;
import com.dallario.streamap.day_model.DayErrorItem;
import com.netease.nim.helper.WrapContentGridLayoutManager;
import com.stream.aplikasi.databinding.B7g1y2gm0tb5er3j0e1y5DayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DayFilterEventModel;
import com.stream.aplikasi.day_model.day_discover.DayPopularModel;
import com.stream.aplikasi.day_sweet.day_discover.day_ui.DayPopularAdapter;
import com.stream.aplikasi.day_viewmodel.DayPViewModel;
import com.videochatu.vcs.R;

import decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.profile.ProfileActivity;

import app.util.CollectionUtils;
import app.util.ConnectivityUtils;
import app.util.DensityUtils;
import app.util.ExtraReader;

import widget.EmptyView;

public class DayPopularFragment extends DayBaseFragment<B7g1y2gm0tb5er3j0e1y5DayNightBinding, DayPViewModel> implements OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener, OnItemClickListener {
    /**
     * Filled by initParam from the "pageIndex" argument, so initParam must run before initView
     * reads it.
     */
    public int pageIndex;

    public DayPopularAdapter adapter;
    public List<DayPopularModel> models;

    /**
     * The "pageIndex" key must match the one initParam reads, or the fragment gets the default
     * from ExtraReader.
     */
    public static DayPopularFragment newInstance(int pageIndex) {
        DayPopularFragment fragment = new DayPopularFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", pageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.b7g1y2gm0tb5er3j0e1y5_day_night;
    }
    // Data-binding variable id of the view model
    @Override
    public int getBindingVariable() {
        return 7;
    }
    @Override
    public void initView() {
        // The index is only handed to the view model here; the fragment does not use it anywhere
        // else.
        viewModel.pageTotal = pageIndex;
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Four spans is the total that getSpanSize divides, so changing it means changing the span
        // values too.
        binding.listView.setLayoutManager(new WrapContentGridLayoutManager(getActivity(), 4));

        models = new ArrayList<>();
        adapter = new DayPopularAdapter(getActivity(), models);
        adapter.setGridSpanSizeLookup((manager, viewType, position) -> getSpanSize(manager, viewType, position));
        // Only views registered by id reach onItemChildClick, so the call icon needs this line.
        adapter.addChildClickViewIds(R.id.iv_video_call);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        FrameLayout emptyNurseView = new EmptyView(getActivity());
        emptyNurseView.setBackgroundResource(R.drawable.c7z5y3jk2rr6he3l2k0k0_day_night);
        adapter.setEmptyView(emptyNurseView);
        binding.listView.setAdapter(adapter);
        int dp12 = DensityUtils.dp2px(getContext(), 12.0F);
        binding.listView.addItemDecoration(new SpaceItemDecoration(dp12));
        // The first page is requested only after the adapter is attached, so its results have a
        // list to fill.
        // A filter choice the root made before this page was built applies to its first load.
        DayRootFragment root = (DayRootFragment) getParentFragment();
        if (root.selectedFilters != null) {
            viewModel.onFilterChanged(new DayFilterEventModel(root.currentPage, root.selectedFilters));
        } else {
            viewModel.loadPage(1);
        }
    }
    @Override
    public void initParam() {
        pageIndex = ExtraReader.getBundleInt(getArguments(), "pageIndex");
    }
    @Override
    public void initViewObservable() {
        viewModel.pageLiveData.observe(this, this::onPageLoaded);
        viewModel.errorLiveData.observe(this, this::onLoadError);
    }
    /**
     * Both are finished because one handler serves refresh and load-more alike and cannot tell
     * which one is running.
     */
    public void finishLoading() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }
    @Override
    public DayPViewModel createViewModel() {
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())).get(DayPViewModel.class);
    }

    /**
     * Notifies only the new range: with 10 items shown and 5 arriving, positions 10 to 14 are
     * reported inserted.
     */
    public void appendItems(List<DayPopularModel> list) {
        int startPosition = models.size();
        models.addAll(list);
        adapter.notifyItemRangeInserted(startPosition, list.size());
    }
    /**
     * The removal notice is skipped when the list is already empty, so there is never a notice for
     * zero items.
     */
    public void replaceItems(List<DayPopularModel> list) {
        int clearCount = models.size();
        if (models.size() > 0) {
            models.clear();
            adapter.notifyItemRangeRemoved(0, clearCount);
        }
        models.addAll(list);
        adapter.notifyDataSetChanged();
    }
    private void onPageLoaded(DayBasePageListModel listModel) {
        dismissLoading();
        finishLoading();
        // An empty load-more page steps the page number back
        if (CollectionUtils.isEmpty(listModel.getList()) && viewModel.pendingType == 2)
            viewModel.pageNum--;
        // Only pendingType 1 replaces the list; every other value, including 2, appends to it.
        if (viewModel.pendingType == 1)
            replaceItems(listModel.getList());
        else
            appendItems(listModel.getList());
    }
    private void onLoadError(DayErrorItem error) {
        dismissLoading();
        finishLoading();
        showToast(error.getErrorMessage());
    }
    // Type 1 items take half of the 4-column row, type 2 items the whole row
    private int getSpanSize(GridLayoutManager layoutManager, int viewType, int position) {
        // Item types other than 1 get the whole row.
        int spanSize = 4;
        // Reads from the same list the adapter was built with, so position indexes straight into
        // models.
        int itemType = adapter.getData().get(position).getItemType();
        // Worked case: two type-1 items each take 2 of the 4 spans and share one row, while a
        // type-2 item fills a row alone.
        switch (itemType) {
            case 1:
                spanSize = 2;
                break;
            case 2:
                spanSize = 4;
                break;
            default:
                break;
        }
        return spanSize;
    }

    @Override
    @SingleClick
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.iv_video_call) {
            // The offline check runs before the item is read, so no event is logged and no invite
            // starts without a network.
            if (!ConnectivityUtils.isNetworkAvailable()) {
                showToast(R.string.day_night_str_base_net_error);
                return;
            }
            DayPopularModel ret = models.get(position);
            // The event is logged before the invite screen opens, so it is recorded even if the
            // launch then fails.
            onUserEvent("E00130", ret.getUserId());
            VideoInviteActivity.start(getContext(), ret.getUserId(), "popular");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The 1 passed here is the pendingType value that onPageLoaded treats as a replace.
        viewModel.refresh(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The 2 passed here is the pendingType value for which an empty page rolls pageNum back.
        viewModel.loadNextPage(2);
    }

    @Override
    @SingleClick
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Uses the field adapter, which is the same one that delivers this click, so position
        // refers to the same data.
        ProfileActivity.launchProfile(getContext(), this.adapter.getData().get(position).getUserId());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page id as onResume, so each enter event has a matching exit.
        trackPageExit("P00009");
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageEnter("P00009");
    }
}
