/*
 * Shows liked users in a three-column grid with pull-to-refresh and load-more. The adapter is
 * built over the view model's likeList, so the view model fills that list and the fragment only
 * redraws when loadMoreEvent fires. errorEvent closes the indicators and shows the message as a
 * toast. initData reads the page position from the arguments, and initView passes it to the view
 * model before the first request.
 */
package com.stream.aplikasi.day_sweet.day_discover;

import app.util.ExtraReader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_base.DayBaseFragment;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.databinding.R1r2r5hj8tr9ue6w5f8e2DayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DayLikeModel;
import com.stream.aplikasi.day_sweet.day_discover.day_ui.DayLikeAdapter;
import com.stream.aplikasi.day_viewmodel.DayWViewModel;
import com.videochatu.vcs.R;

import widget.EmptyView;

import app.profile.ProfileActivity;

/**
 * 模块名称：喜欢页面
 */
public class DayLikeFragment extends DayBaseFragment<R1r2r5hj8tr9ue6w5f8e2DayNightBinding, DayWViewModel> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Page position read back from the arguments in initData; initView copies it into
     * viewModel.loadedCount.
     */
    public int pageIndex;
    public DayLikeAdapter adapter;

    /**
     * Stores the position in the arguments Bundle, where initData reads it back.
     */
    public static DayLikeFragment newInstance(int position) {
        DayLikeFragment fragment = new DayLikeFragment();
        Bundle arg = new Bundle();
        arg.putInt("pageIndex", position);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void initData() {
        pageIndex = ExtraReader.getBundleInt(getArguments(), "pageIndex");
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.r1r2r5hj8tr9ue6w5f8e2_day_night;
    }

    @Override
    public int getVariableId() {
        return 5;
    }

    @Override
    public void initView() {
        // Seeds the view model's loadedCount with the page position before any request is made.
        viewModel.loadedCount = pageIndex;
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter works over the view model's likeList instead of a list held by the fragment,
        // which is why onDataChanged only has to notify it.
        adapter = new DayLikeAdapter(viewModel.likeList);
        adapter.setOnItemClickListener(this::onItemClick);
        EmptyView emptyView = new EmptyView(getActivity());
        adapter.setEmptyView(emptyView);
        binding.recyclerView.setAdapter(adapter);
        // The first load passes 1, the same value onRefresh passes.
        viewModel.requestLikes(1);
    }

    @Override
    public void observeData() {
        viewModel.loadMoreEvent.observe(this, this::onDataChanged);
        viewModel.errorEvent.observe(this, this::showError);
    }

    @Override
    public DayWViewModel createViewModel() {
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())).get(DayWViewModel.class);
    }

    /**
     * Takes the model from the adapter's data at the tapped position and opens that user's
     * profile, with no login check here.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DayLikeModel model = (DayLikeModel) this.adapter.getData().get(position);
        ProfileActivity.launchProfile(getContext(), model.getUserId());
    }

    private void showError(DayErrorItem errorItem) {
        dismissLoading();
        finishRefreshAndLoadMore();
        showToast(errorItem.getErrorMessage());
    }

    /**
     * isEmpty is not read: every event triggers a full redraw, and the empty view covers a list
     * with no items.
     */
    private void onDataChanged(Boolean isEmpty) {
        dismissLoading();
        finishRefreshAndLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passes 2, while a refresh passes 1.
        viewModel.loadMore(2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.refreshLikes(1);
    }

    /**
     * Closes both indicators because the success and error callbacks do not know which gesture
     * started the request.
     */
    public void finishRefreshAndLoadMore() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }
}
