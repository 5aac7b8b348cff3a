/*
 * Shows a user's followers in a pull-to-refresh list, and opens a follower's profile when a row is
 * tapped. The adapter is built over the view model's fansList. Initial, refresh and load-more
 * requests all go through DayXViewModel. Results arrive on loadMoreEvent and failures on
 * errorEvent. Both handlers dismiss loading, end any refresh or load-more animation, and then
 * either redraw the whole list or show the error message.
 */
package com.stream.aplikasi.day_sweet.day_user.day_fragment

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import singleclick.SingleClick
import adapter.DayFansAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.profile.ProfileActivity
import app.ui.StatusBarHelper
import app.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dallario.streamap.day_base.DayBaseApplication
import com.dallario.streamap.day_base.DayBaseFragment
import com.stream.aplikasi.databinding.FansDayNightBinding
import com.stream.aplikasi.day_internet.DayAppViewModelFactory
import com.stream.aplikasi.day_model.day_user.DayFansModel
import com.stream.aplikasi.day_viewmodel.DayXViewModel
import com.videochatu.vcs.R
import widget.EmptyView

class DayFansFragment : DayBaseFragment<FansDayNightBinding, DayXViewModel>(),
    View.OnClickListener,
    OnRefreshListener,
    OnLoadMoreListener,
    OnItemClickListener{

    var adapter: DayFansAdapter? = null

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fans_day_night
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // data binding variable id
    override fun getBindingVariable(): Int = 9

    @SingleClick
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The field adapter, not the parameter, supplies the data; when the list is empty a tap
        // does nothing.
        if (CollectionUtils.isNotEmpty(this.adapter!!.data)) {
            val bundle = Bundle()
            val item = this.adapter!!.data[position] as DayFansModel
            // The profile screen receives the follower's fromUserId under the "userId" key.
            bundle.putString("userId", item.fromUserId)
            openActivity(ProfileActivity::class.java, bundle)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel!!.loadMoreFans(2)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel!!.refreshFans(1)
    }

    override fun initView() {
        binding!!.includedBinding.backButton.setOnClickListener(this)
        binding!!.includedBinding.titleView.setText(R.string.day_night_str_user_followers)
        binding!!.refreshLayout.setOnRefreshListener(this)
        binding!!.refreshLayout.setOnLoadMoreListener(this)
        binding!!.fansList.layoutManager = LinearLayoutManager(context)
        // The adapter must exist before the first request below, since loadMoreEvent redraws
        // through it.
        adapter = DayFansAdapter(viewModel!!.fansList)
        adapter!!.setOnItemClickListener(this)
        adapter!!.setEmptyView(EmptyView(requireContext()))
        binding!!.fansList.adapter = adapter
        onInitComplete()
        // The first page is requested only after the list, listeners and empty view are wired.
        viewModel!!.requestFans(1)
    }

    /**
     * Refresh, load-more and the first request all report back through these two events.
     */
    override fun observeViewModel() {
        viewModel!!.loadMoreEvent.observe(this,
            {
                dismissLoading()
                finishRefreshing()
                // The whole list is redrawn rather than only the changed rows.
                adapter!!.notifyDataSetChanged()
            })
        viewModel!!.errorEvent.observe(this,
            {
                dismissLoading()
                finishRefreshing()
                showToast(it.errorMessage)
            })
    }

    override fun hideLoading() {
        StatusBarHelper.applyImmersion(activity)
    }

    /**
     * Both are called because either a refresh or a load-more may be running, and each call ends
     * whichever one is active.
     */
    fun finishRefreshing() {
        binding!!.refreshLayout.finishRefresh()
        binding!!.refreshLayout.finishLoadMore()
    }

    /**
     * The view model is scoped to this fragment and built through the application-wide factory.
     */
    override fun createViewModel(): DayXViewModel {
        return ViewModelProviders.of(
            this,
            DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())
        )
            .get(DayXViewModel::class.java)
    }

    @SingleClick
    override fun onClick(view: View) {
        // Only the header's back button is handled; it closes the whole host activity.
        if (view === binding!!.includedBinding.backButton) {
            requireActivity().finish()
        }
    }
}
