/*
 * Shows the user's recent chat contacts in a list and fills in each contact's follow and online
 * status through a DayYViewModel. initViews builds the list and adapter over
 * viewModel.recentContacts and starts loadRecentContacts. observeData chains the results: a loaded
 * contact list triggers loadFollowStatus for every contact id, a follow result requests online
 * status for the first rows and redraws, and an online result redraws again. Scrolling to rest
 * requests online status for the visible rows. An empty list is replaced by a header whose
 * personal button switches the host MainActivity to its first tab.
 */
package com.stream.aplikasi.day_sweet.day_im_chat;

import singleclick.SingleClick;

import app.home.MainActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.util.CollectionUtils;
import app.util.Logger;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_base.DayBaseFragment;
import com.dallario.streamap.day_model.DayErrorItem;
import com.netease.nim.helper.WrapContentLinearLayoutManager;
import com.netease.nim.listener.SimpleClickListener;
import com.stream.aplikasi.databinding.U5u0f0om1ze0nz4e2k5r6DayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_sweet.day_im_chat.day_ui.DayMsgAdapter;
import com.stream.aplikasi.day_viewmodel.DayYViewModel;
import com.videochatu.vcs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class DayFollowingFragment extends DayBaseFragment<U5u0f0om1ze0nz4e2k5r6DayNightBinding, DayYViewModel>
        implements OnItemClickListener, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    public static final String TAG = DayFollowingFragment.class.getSimpleName();

    /**
     * Created in initViews, so it is null before then; notifyAdapterChanged checks for that.
     */
    public DayMsgAdapter msgAdapter;

    // 会话相关项点击事件
    public SimpleClickListener<DayMsgAdapter> itemClickListener = new MsgItemClickListener(this);

    /**
     * The code string goes into the arguments Bundle under "code" rather than into a field, so
     * Android keeps it when the fragment is recreated.
     */
    public static DayFollowingFragment newInstance(String code) {
        DayFollowingFragment fragment = new DayFollowingFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DayYViewModel createViewModel() {
        // Scoped to this fragment, so the view model and its loaded recentContacts outlive
        // configuration changes of the fragment.
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(
                DayBaseApplication.getApplication())).get(DayYViewModel.class);
    }

    // 数据绑定变量 id
    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.u5u0f0om1ze0nz4e2k5r6_day_night;
    }

    @Override
    public void initViews() {

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

        binding.messageHeader.personalView.setOnClickListener(this);

        // Both gestures are switched off, so pulling the list does not reach onRefresh or
        // onLoadMore even though the listeners are attached above.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);

        // 使用自定义的 WrapContentLinearLayoutManager
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        binding.messageList.setLayoutManager(layoutManager);
        // The adapter is built over viewModel.recentContacts, and later changes to that data are
        // shown with notifyDataSetChanged rather than by giving the adapter a new list.
        msgAdapter = new DayMsgAdapter(binding.messageList, viewModel.recentContacts);
        msgAdapter.setCallback(viewModel.contactsCallback);
        binding.messageList.setAdapter(msgAdapter);
        // Row taps reach MsgItemClickListener through this touch listener; this method does not
        // register the fragment's own onItemClick.
        binding.messageList.addOnItemTouchListener(itemClickListener);

        // 滑动停止时请求可见项的在线状态
        binding.messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Online status is requested once each time scrolling stops, not while the list is
                // moving. The end index is one past the last visible row: with rows 3 to 10
                // visible, the call covers 3 up to 11, the same exclusive end used in
                // onDataLoaded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    Logger.logError(TAG, "firstPosition: " + firstPosition + "lastPos: " + lastPosition + "newState: " + newState);
                    viewModel.loadOnlineStatus(viewModel.recentContacts, firstPosition, lastPosition + 1);
                }
            }
        });

        // 加载最近联系人列表
        viewModel.loadRecentContacts();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void observeData() {

        // Like the three observers below, this one is bound to the fragment's lifecycle. It
        // receives events only while the fragment is started.
        viewModel.recentLoadedEvent.observe(this, this::refreshContactStatus);

        viewModel.followingEvent.observe(this, this::onDataLoaded);

        viewModel.relationErrorEvent.observe(this, this::onError);

        viewModel.onlineLoadedEvent.observe(this, this::onAdapterRefresh);
    }

    /**
     * Handles recentLoadedEvent. The success flag is ignored and the decision rests on the list
     * itself. For a non-empty list, every contact id is collected in list order and passed to
     * loadFollowStatus.
     */
    private void refreshContactStatus(Boolean success) {
        if (CollectionUtils.isEmpty(viewModel.recentContacts)) {
            showEmptyView(true);
        } else if (CollectionUtils.isNotEmpty(viewModel.recentContacts) && viewModel.recentContacts.size() > 0) {
            showEmptyView(false);
            // 获取联系人的关注状态
            List<String> list = new ArrayList<>();
            for (int i = 0; i < viewModel.recentContacts.size(); i++) {
                list.add(viewModel.recentContacts.get(i).getContactId());
            }
            if (CollectionUtils.isNotEmpty(list)) {
                viewModel.loadFollowStatus(list);
            }
        }
    }

    /**
     * Handles followingEvent. The loading and refresh indicators are cleared first, so they stop
     * on both outcomes. On success, the first rows get an online-status request capped at eight:
     * with 20 contacts the range is 0 to 8, and with 5 it is 0 to 5. On failure, the empty header
     * replaces the list.
     */
    private void onDataLoaded(Boolean success) {
        dismissLoading();
        resetRefreshState();
        if (success) {
            if (CollectionUtils.isNotEmpty(viewModel.recentContacts) && viewModel.recentContacts.size() > 0) {
                // 请求在线状态
                int endPosition = Math.min(viewModel.recentContacts.size(), 8);
                viewModel.loadOnlineStatus(viewModel.recentContacts, 0, endPosition);
            }
            notifyAdapterChanged();
            showEmptyView(false);
        } else {
            showEmptyView(true);
        }
    }

    /**
     * Stops the indicators like onDataLoaded does, but leaves the list and empty view as they were
     * and only shows the error message.
     */
    private void onError(DayErrorItem errorEvent) {
        dismissLoading();
        resetRefreshState();
        showToast(errorEvent.getErrorMessage());
    }

    /**
     * Handles onlineLoadedEvent; the flag is ignored and the list is simply redrawn.
     */
    private void onAdapterRefresh(Boolean success) {
        notifyAdapterChanged();
    }

    /**
     * The header holding the personal button is shown only while the list is hidden, and the other
     * way round.
     */
    public void showEmptyView(boolean show) {
        binding.messageList.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.messageHeader.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one was running.
     */
    public void resetRefreshState() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyAdapterChanged() {
        // The refresh is skipped only when the list is both scrolling and computing a layout; in
        // every other state notifyDataSetChanged runs.
        if (msgAdapter != null) {
            if (binding.messageList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                    || !binding.messageList.isComputingLayout()) {
                msgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the contacts along the same path that initViews starts.
        viewModel.loadRecentContacts();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @SingleClick
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        handlePersonalClick(view);
    }

    private void handlePersonalClick(View view) {
        if (view.getId() == R.id.tv_personal) {
            onEvent("E00343");
            // Assumes the host activity is MainActivity. getActivity returns null once the
            // fragment is detached, and the check below covers that case as well as a destroyed
            // activity.
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null && !mainActivity.isDestroyed()) {
                mainActivity.selectTab(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with trackPageExit in onPause using the same page code, so each period on screen
        // is recorded as one enter and one exit.
        trackPageEnter("P00034");
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageExit("P00034");
    }
}
