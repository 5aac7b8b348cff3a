/*
 * Shows short videos in a vertical list that pages one full item at a time, and plays the video on
 * the page that settles on screen. The view model's videoList is the one data list: the adapter is
 * built on it, and the observers rebind rows when the view model reports new data, provider info,
 * errors or a block result. Page events from the layout manager drive playVideoAt and
 * stopPlaybackAt. loadMode records which reload was last requested, so onInitComplete can choose
 * between going back to the top and staying on currentPosition. onPause saves the playback offset
 * and pauses, onResume replays the current page, and taps on a row or on its child views pause,
 * open profile or chat, call, or open the block/report menu.
 */
package com.stream.aplikasi.day_sweet.day_video

import io.ChatActivity
import io.VideoInviteActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.VideoView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.repository.ApiService
import app.repository.Repository
import singleclick.SingleClick
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dallario.streamap.day_base.DayBaseApplication
import com.dallario.streamap.day_base.DayBaseFragment
import com.dallario.streamap.day_model.DayBaseBlockAndFollowModel
import com.dallario.streamap.day_model.DayErrorItem
import com.stream.aplikasi.databinding.W1u3h3kj3ct1yd8z3f5t2DayNightBinding
import com.stream.aplikasi.day_common.DayViewPagerLayoutManager
import com.stream.aplikasi.day_internet.DayAppViewModelFactory
import com.stream.aplikasi.day_model.DayShortProviderModel
import com.stream.aplikasi.day_model.DayShortVideoModel
import com.stream.aplikasi.day_viewmodel.DayBbViewModel
import com.videochatu.vcs.R
import decoration.SpaceItemDecoration2
import dialog.DialogUtils
import app.http.ApiClient
import app.http.BaseObserver
import app.http.RxSchedulers
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import app.callinvite.AppConfigManager
import app.callinvite.UserSession
import app.profile.ProfileActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.router.Router
import app.ui.BlockMenuDialog
import app.ui.CommonDialog
import app.ui.ToastHelper
import app.util.CollectionUtils
import app.util.ConnectivityUtils
import app.util.Logger
import app.util.StringUtils
import app.util.UrlUtils
import app.util.VideoPlayerHelper
import app.util.ViewUtils
import viewpager.OnViewPagerListener
import widget.EmptyView
import java.util.HashMap

class DayVideoFragment : DayBaseFragment<W1u3h3kj3ct1yd8z3f5t2DayNightBinding, DayBbViewModel>(),
    OnRefreshListener, OnLoadMoreListener, View.OnClickListener,
    OnItemChildClickListener, OnItemClickListener {
    /**
     * Set true in onResume. Every start() call checks it together with isActive.
     */
    private var isVisible = false
    /**
     * Set at the end of a playVideoAt that passed all its guards. Until then, onItemClick ignores
     * taps.
     */
    private var hasStartedPlayback = false
    /**
     * True between onResume and onPause, so a video prepared while the fragment is paused is not
     * started.
     */
    private var isActive = false
    private var layoutManager: DayViewPagerLayoutManager? = null
    private var adapter: DayVideoAdapter? = null
    /**
     * Offset in milliseconds saved by pauseVideoAt. A value above 0 makes the next play or resume
     * seek there. Every page change resets it to 0.
     */
    private var playbackPosition = 0
    /**
     * Copied from onPageSelected. While true, onPageRelease leaves the released video running.
     */
    private var isBottom: Boolean = false
    /**
     * -1 means no page has been selected yet, and onResume then skips playback.
     */
    private var currentPosition: Int = -1
    /**
     * 1 after the initial load or load-more, 2 after pull-to-refresh. onInitComplete reads it once
     * the list has been laid out again.
     */
    private var loadMode: Int = 1
    /**
     * Set after a block removes the current item, so the next mode-1 onInitComplete keeps
     * currentPosition instead of jumping back to 0. It is cleared there.
     */
    private var isBlocked: Boolean = false

    private val pageChangeListener: OnViewPagerListener = object : OnViewPagerListener {
        // Playback restarts only when the selected index actually changes. Re-selecting the same
        // page keeps the running video.
        override fun onPageSelected(position: Int, bottom: Boolean) {
            playbackPosition = 0
            Logger.logError(TAG, "-->onPageSelected->isBottom->" + bottom + "," + position)
            if (currentPosition != position) {
                playVideoAt(position)
            }
            currentPosition = position
            this@DayVideoFragment.isBottom = bottom
        }

        override fun onPageRelease(isNext: Boolean, position: Int) {
            // Only forward releases of a page other than index 0 stop playback, and only when the
            // last selected page was not at the bottom.
            if (isNext && position > 0) {
                if (!this@DayVideoFragment.isBottom) {
                    stopPlaybackAt(position)
                }
            }
        }

        override fun onInitComplete() {
            // In mode 1, playback restarts from index 0 unless a block just removed an item, in
            // which case the same index is kept. In mode 2, the current index is kept. Both paths
            // restart from offset 0 in mode 1 and refresh the row's provider info.
            if (loadMode == 1) {
                if (isBlocked) {
                    isBlocked = false
                } else {
                    currentPosition = 0
                }
                Logger.logError(TAG, "-->currentPlayPosition:" + currentPosition)
                playbackPosition = 0
                playVideoAt(currentPosition)
                checkBlockStatus(currentPosition)
            } else if (loadMode == 2) {
                playVideoAt(currentPosition)
                checkBlockStatus(currentPosition)
            }
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.w1u3h3kj3ct1yd8z3f5t2_day_night
    }

    override fun getBindingVariable(): Int {
        return 31
    }

    override fun onLazyLoad() {
    }

    /**
     * Pull-to-refresh asks the view model with argument 2 and marks the reload as mode 2.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel!!.loadMoreVideos(2)
        loadMode = 2
    }

    /**
     * Load-more asks the view model with argument 1 and marks the reload as mode 1, which sends
     * playback back to index 0 in onInitComplete.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel!!.refreshVideos(1)
        loadMode = 1
    }

    @SingleClick
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val obj =
            viewModel!!.videoList[position]
        if (CollectionUtils.isNullOrEmpty(obj)) return
        when (view.id) {
            R.id.video_more -> {
                onEvent("E00306")
                if (!ConnectivityUtils.isConnected()) {
                    ToastHelper.show(ToastHelper.getString(R.string.day_night_str_base_net_error))
                    return
                }
                loadBlockAndFollowStatus(obj.videoUrl, obj.userId)
            }
            R.id.iv_user_header -> {
                onEvent("E00303")
                if (!ConnectivityUtils.isConnected()) {
                    ToastHelper.show(ToastHelper.getString(R.string.day_night_str_base_net_error))
                    return
                }
                ProfileActivity.launchProfile(context, obj.getUserId())
            }
            R.id.iv_chat -> {
                onEvent("E00304")
                if (!ConnectivityUtils.isConnected()) {
                    ToastHelper.show(ToastHelper.getString(R.string.day_night_str_base_net_error))
                    return
                }
                // Chat opens only when the provider info and its IM id are both present.
                if (CollectionUtils.isNullOrEmpty(obj.providerInfo) || StringUtils.isEmpty(
                        obj.providerInfo.imId
                    )
                ) return
                ChatActivity.startChat(context, obj.providerInfo.imId)
            }
            R.id.iv_call -> {
                onEvent("E00305")
                startCall(position)
            }

        }
    }

    /**
     * Toggles the tapped row between playing (playState 1) and paused (0). The row is then rebound
     * with a payload so the adapter can update only part of it.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (hasStartedPlayback) {
            val data =
                viewModel!!.videoList[position]
            if (CollectionUtils.isNullOrEmpty(data)) return
            if (data.playState == 1) {
                onEvent("E00309")
                data.playState = 0
                pauseVideoAt(position)
            } else {
                onEvent("E00310")
                data.playState = 1
                resumeVideoAt(position)
            }
            adapter.notifyItemChanged(position, 1003)
        }
    }

    /**
     * The adapter receives the view model's list object itself, so any change to videoList shows
     * after a notify call. loadVideos(1) starts the first load once all listeners are attached.
     */
    override fun initView() {
        binding!!.refreshLayout.setOnRefreshListener(this)
        binding!!.refreshLayout.setOnLoadMoreListener(this)
        layoutManager = DayViewPagerLayoutManager(context, LinearLayoutManager.VERTICAL)
        layoutManager!!.setOnViewPagerListener(pageChangeListener)
        binding!!.videoList.layoutManager = layoutManager
        adapter = DayVideoAdapter(requireContext(), viewModel!!.videoList)
        val v = EmptyView(requireActivity())
        v.setBackgroundResource(R.drawable.c7z5y3jk2rr6he3l2k0k0_day_night)
        adapter!!.setEmptyView(v)
        adapter!!.addChildClickViewIds(
            R.id.video_more,
            R.id.iv_user_header,
            R.id.iv_call,
            R.id.iv_chat
        )
        adapter!!.setOnItemChildClickListener(this)
        adapter!!.setOnItemClickListener(this)
        binding!!.videoList.setAdapter(adapter)

        binding!!.videoList.addItemDecoration(SpaceItemDecoration2(0, 0))
        viewModel!!.loadVideos(1)
    }

    override fun observeViewModel() {
        // New data ends both refresh states and rebinds every row. The layout manager then reports
        // onInitComplete, which starts playback.
        viewModel!!.hasDataEvent.observe(this) { hasData ->

            dismissLoading()
            finishLoading()
            adapter!!.notifyDataSetChanged()

        }
        viewModel!!.errorEvent.observe(this) { errorItem: DayErrorItem ->
            dismissLoading()
            finishLoading()
            showToast(errorItem.errorMessage)
        }
        // Rebinds only the row whose provider info arrived, with a payload so the adapter can
        // update only part of the row.
        viewModel!!.providerChangedEvent.observe(this) { positionChanged ->

            adapter!!.notifyItemChanged(
                positionChanged!!, 1002
            )

        }
        viewModel!!.toggleResultEvent.observe(this) { result ->
            if (result == 1) {
                showToast(R.string.block_success)
                isBlocked = true
                Logger.logError(TAG, "-->block remove index:" + currentPosition)
                viewModel!!.videoList.removeAt(currentPosition)
                Logger.logError(TAG, "-->data size:" + viewModel!!.videoList.size)
                if (currentPosition >= viewModel!!.videoList.size - 1) {
                    onRefresh(binding!!.refreshLayout)
                } else {
                    adapter!!.notifyDataSetChanged()
                }
            } else {
                showToast(R.string.unblock_success)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Pausing stores the offset in playbackPosition, and onResume seeks back to it.
     */
    override fun onPause() {
        super.onPause()
        trackPageExit("P00027")
        isActive = false
        if (adapter != null) {
            Logger.logError(TAG, "-->onVideoPause")
            pauseVideoAt(currentPosition)
        }
    }

    /**
     * Replays the current page. playVideoAt seeks to the saved offset when it is above 0 and
     * starts the player, since isActive is now true.
     */
    override fun onResume() {
        super.onResume()
        trackPageEnter("P00027")
        isVisible = true
        isActive = true
        if (adapter != null) {
            if (currentPosition != -1) {
                playVideoAt(currentPosition)
            }
        }
    }

    override fun createViewModel(): DayBbViewModel {
        return ViewModelProviders.of(
            this, DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())
        )
            .get(DayBbViewModel::class.java)
    }

    override fun onClick(v: View) {
    }

    /**
     * Despite its name, this only loads provider info for the user at the position, after checking
     * bounds and that the user id is not empty.
     */
    private fun checkBlockStatus(position: Int) {
        if (CollectionUtils.isNullOrEmpty(
                adapter!!.data
            )
        ) return
        if (position >= adapter!!.data.size) return
        val data =
            adapter!!.data[position] as DayShortVideoModel
        val userId = data.userId
        if (StringUtils.isEmpty(userId)) return
        viewModel!!.loadProviderInfo(userId, position)
    }

    /**
     * Asks for confirmation before sending the action to updateLikeStatus. The dialog dismisses
     * itself after the call.
     */
    private fun showBlockDialog(action: Int, userId: String) {
        val dialog = CommonDialog(requireContext())
        dialog.setMessage(R.string.block_tips_msg)
        dialog.setPositiveButton(ToastHelper.getString(R.string.day_night_str_base_ok)) { v ->
            viewModel!!.updateLikeStatus(action, userId)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * 加载拉黑和关注状态
     */
    private fun loadBlockAndFollowStatus(reportUrl: String, userId: String) {
        showLoading()
        val apiService = Repository.create(
            ApiClient.getInstance().createService(
                ApiService::class.java
            )
        )
        apiService.getBlockAndFollowStatus(userId)
            .compose(RxSchedulers.schedulersTransformer())
            .subscribe(object : BaseObserver<DayBaseBlockAndFollowModel>() {
                override fun onSuccess(blockAndFollowInfo: DayBaseBlockAndFollowModel) {
                    dismissLoading()
                    showMoreDialog(reportUrl, userId, blockAndFollowInfo.blackFlag)
                }

                override fun onFailure(code: Int, errorMsg: String) {
                    Logger.logInfo(
                        TAG,
                        "-->getBlockAndFollowStatus onFailure: code=" + code + ",msg=" + errorMsg
                    )
                    dismissLoading()
                }
            })
    }

    /**
     * Block action 0 goes through the confirmation dialog, and any other action is sent at once.
     * Report opens the configured report URL with the video URL, report type "3" and the signed-in
     * user's id appended.
     */
    private fun showMoreDialog(reportUrl: String, userId: String, blockFlag: Int) {
        val dialog = BlockMenuDialog(requireContext(), blockFlag)
        dialog.setOnMenuItemClickListener(object : BlockMenuDialog.OnMenuItemClickListener {
            override fun onBlockClick(action: Int) {
                if (action == 0) {
                    showBlockDialog(action, userId)
                } else {
                    viewModel!!.updateLikeStatus(action, userId)
                }
            }

            override fun onReportClick() {
                onEvent("E00308")
                val config =
                    AppConfigManager.instance().config.initConfig.report
                val params: MutableMap<String, String> = HashMap()
                params["reportUrl"] = reportUrl
                params["reportType"] = "3"
                val selfUserId: String = UserSession.instance().userInfo.userId
                params["userId"] = selfUserId
                val url = UrlUtils.appendParams(config, params)
                Router.navigate(context, url, null)
            }
        })
        dialog.show()
    }

    /**
     * Both refresh states are finished, because either a refresh or a load-more may be in
     * progress.
     */
    private fun finishLoading() {
        binding!!.refreshLayout.finishRefresh()
        binding!!.refreshLayout.finishLoadMore()
    }

    /**
     * The trigger message is sent before the login check, so it is sent even for logged-out users,
     * who then get the login dialog. The call starts only with non-empty item and provider info.
     */
    private fun startCall(position: Int) {
        if (!ConnectivityUtils.isConnected()) {
            ToastHelper.show(ToastHelper.getString(R.string.day_night_str_base_net_error))
            return
        }
        val data =
            viewModel!!.videoList[position]
        if (CollectionUtils.shouldSendTrigger(data)) {
            viewModel!!.sendTriggerMsg(data.userId, 7)
        }
        if (!UserSession.instance().isLogin) {
            DialogUtils.showDialog(context, "P00027", false)
            return
        }
        if (CollectionUtils.isNullOrEmpty(data)) {
            return
        }
        val providerInfo: DayShortProviderModel = data.providerInfo
        if (CollectionUtils.isNullOrEmpty(providerInfo)) {
            return
        }
        VideoInviteActivity.start(context, providerInfo.userId, "video")
    }

    /**
     * The loading icon hides itself after 2000 ms unless hideLoading cancels that first.
     */
    private fun showLoadingThenHide(v: ImageView) {
        v.visibility = View.VISIBLE
        ViewUtils.hideDelayed(v, 2000)
    }

    /**
     * Cancels the pending delayed hide, so it cannot fire against a view that is being reused.
     */
    private fun hideLoading(v: ImageView) {
        v.visibility = View.GONE
        ViewUtils.cancelDelayed(v)
    }

    /**
     * Plays the row at the position only if its view is laid out and it has a video URL. Each
     * missing piece returns quietly.
     */
    private fun playVideoAt(position: Int) {
        if (CollectionUtils.isNullOrEmpty(
                adapter!!.data
            )
        ) return
        if (position >= adapter!!.data.size) return
        val data =
            adapter!!.data[position] as DayShortVideoModel
        val videoUrl = data.videoUrl
        val coverUrl = data.videoCoverUrl
        if (StringUtils.isEmpty(videoUrl)) return
        // An empty first child means the list has no laid-out rows yet, which happens before the
        // first layout pass.
        if (binding!!.videoList.getChildAt(0) == null) return
        val layoutManager: RecyclerView.LayoutManager? = layoutManager
        if (layoutManager == null) return
        layoutManager.findViewByPosition(position) ?: return
        val userId =
            (adapter!!.data[position] as DayShortVideoModel).userId
        if (StringUtils.isEmpty(userId)) return
        // Provider info is refreshed each time a page starts, before any player work.
        viewModel!!.loadProviderInfo(userId, position)

        (adapter!!.data[position] as DayShortVideoModel).playState = 1
        val videoIconPlay = layoutManager.findViewByPosition(position)!!
            .findViewById<ImageView>(R.id.iv_play)
        val ivCover = layoutManager.findViewByPosition(position)!!
            .findViewById<ImageView>(R.id.iv_cover)
        val videoLoading = layoutManager.findViewByPosition(position)!!
            .findViewById<ImageView>(R.id.iv_video_loading)
        val videoPlayer = layoutManager.findViewByPosition(position)!!
            .findViewById<VideoView>(R.id.ib_video_player)
        if (videoIconPlay != null) {
            videoIconPlay.setVisibility(View.GONE)
        }

        // The cover is shown over the player until the player reports prepared.
        if (ivCover != null){
            if (getActivity() != null) {
                Glide.with(requireActivity()).load(coverUrl).into(ivCover)
                ivCover.visibility = View.VISIBLE
            }
        }

        // Without the loading icon or the player, the method stops here. In that case the row is
        // already marked as playing, but hasStartedPlayback stays unchanged.
        if (videoLoading == null) return
        showLoadingThenHide(videoLoading)
        if (videoPlayer == null) return
        // A player that is already running is left alone, so returning to the same page does not
        // restart it.
        if (videoPlayer.isPlaying()) return
        VideoPlayerHelper.playVideo(context, videoPlayer, videoUrl)
        VideoPlayerHelper.setErrorListener(videoPlayer)
        // replay the same video when it finishes
        videoPlayer.setOnCompletionListener { mp ->
            VideoPlayerHelper.playVideo(context, videoPlayer, videoUrl)
            if (isVisible && isActive) {
                videoPlayer.start()
            }
        }
        // With a saved offset, the player seeks instead of registering the prepared listener that
        // hides the loading icon and cover.
        if (playbackPosition > 0) {
            videoPlayer.seekTo(playbackPosition)
        } else {
            videoPlayer.setOnPreparedListener { mp ->
                hideLoading(videoLoading)
                mp.setVolume(1f, 1f) // 设置音量
                ivCover!!.visibility = View.GONE
            }
        }
        // When paused or not yet visible, the video is loaded but not started. onResume starts it
        // later.
        if (isVisible && isActive) {
            videoPlayer.start()
        }
        hasStartedPlayback = true
    }

    /**
     * Saves the offset before pausing, so both onResume and resumeVideoAt can continue from it.
     */
    private fun pauseVideoAt(position: Int) {
        if (CollectionUtils.isNullOrEmpty(
                adapter!!.data
            )
        ) return
        if (position >= adapter!!.data.size) return
        if (binding!!.videoList.getChildAt(0) == null) return
        val layoutManager: RecyclerView.LayoutManager? = layoutManager
        if (layoutManager == null) return
        layoutManager.findViewByPosition(position) ?: return
        if (StringUtils.isEmpty(
                (adapter!!.data[position] as DayShortVideoModel).videoUrl
            )
        ) return
        val videoPlayer = layoutManager.findViewByPosition(position)!!
            .findViewById<VideoView>(R.id.ib_video_player)
        if (videoPlayer != null) {
            playbackPosition = videoPlayer.getCurrentPosition()
            videoPlayer.pause()
        }
    }

    /**
     * Continues the row's player from the saved offset. If the row has no play icon, the method
     * returns before touching the player.
     */
    private fun resumeVideoAt(position: Int) {
        if (CollectionUtils.isNullOrEmpty(
                adapter!!.data
            )
        ) return
        if (position >= adapter!!.data.size) return
        if (StringUtils.isEmpty(
                (adapter!!.data[position] as DayShortVideoModel).videoUrl
            )
        ) return
        val layoutManager: RecyclerView.LayoutManager? = layoutManager
        if (layoutManager == null) return
        layoutManager.findViewByPosition(position) ?: return
        val videoIconPlay = layoutManager.findViewByPosition(position)!!
            .findViewById<ImageView>(R.id.iv_play)
        if (videoIconPlay == null) return
        videoIconPlay.setVisibility(View.GONE)
        val videoPlayer = layoutManager.findViewByPosition(position)!!
            .findViewById<VideoView>(R.id.ib_video_player)
        if (videoPlayer != null) {
            if (playbackPosition > 0) {
                videoPlayer.seekTo(playbackPosition)
            }
            videoPlayer.start()
        }
    }

    /**
     * Releases the player of a page scrolled past. playbackPosition is left as it is, and the next
     * onPageSelected resets it.
     */
    private fun stopPlaybackAt(position: Int) {
        if (CollectionUtils.isNullOrEmpty(
                adapter!!.data
            )
        ) return
        if (position >= adapter!!.data.size) return
        if (StringUtils.isEmpty(
                (adapter!!.data[position] as DayShortVideoModel).videoUrl
            )
        ) return
        val layoutManager: RecyclerView.LayoutManager? = layoutManager
        if (layoutManager == null) return
        layoutManager.findViewByPosition(position) ?: return
        val videoPlayer = layoutManager.findViewByPosition(position)!!
            .findViewById<VideoView>(R.id.ib_video_player)
        videoPlayer?.stopPlayback()
    }

    companion object {
        private val TAG: String = DayVideoFragment::class.java.simpleName
    }
}
