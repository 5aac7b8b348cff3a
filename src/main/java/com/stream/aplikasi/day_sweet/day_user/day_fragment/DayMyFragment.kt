/*
 * Drives a user-center screen: a pull-to-refresh or a logged-in resume calls fetchUserCenter, and
 * the userCenter observer caches the result, saves the face, nickname, language and VIP status
 * into UserSession, and fills the header and the menu adapter. Only after a non-empty user center
 * arrives does it request the function menu with the code read from the arguments. The userFunc
 * observer then filters and types the menu items before handing them to the adapter. Item clicks
 * are routed by menu code to a web page, a dialog, the settings fragment or Router. A vipStatus
 * emission restarts the whole chain.
 */
package com.stream.aplikasi.day_sweet.day_user.day_fragment

import com.chad.library.adapter.base.listener.OnItemClickListener

import app.router.Router

import app.util.CollectionUtils
import app.util.UrlUtils

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import singleclick.SingleClick

import app.callinvite.UserSession

import dialog.DialogUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dallario.streamap.day_base.DayBaseApplication
import com.dallario.streamap.day_base.DayBaseFragment
import com.stream.aplikasi.databinding.E1q3m4hh4hf4wm8j6e9r8DayNightBinding
import com.stream.aplikasi.day_internet.DayAppViewModelFactory
import com.stream.aplikasi.day_model.DayMenuModel
import com.stream.aplikasi.day_model.day_user.DayUserCenterModel
import com.stream.aplikasi.day_viewmodel.DayEViewModel
import com.videochatu.vcs.R

import adapter.FunctionMenuAdapter
import adapter.UserCenterHeaderView

import app.profile.UserProfileActivity

import app.video.WebPageActivity

/**
 * 我的tab
 */
class DayMyFragment : DayBaseFragment<E1q3m4hh4hf4wm8j6e9r8DayNightBinding, DayEViewModel>(),
    OnRefreshListener, OnItemClickListener {

    /**
     * 用户中心头部布局
     */
    private lateinit var headerView: UserCenterHeaderView

    /**
     * 系统未读消息数量
     */
    private var systemUnreadCount = 0

    /**
     * 菜单列表适配器
     */
    private lateinit var menuAdapter: FunctionMenuAdapter


    /**
     * Read from the "code" argument in readArguments and passed to fetchUserFunc each time a user
     * center loads; it stays null when newInstance was given null.
     */
    private var code: String? = null

    /**
     * Last non-empty user-center model; the userFunc observer copies its VIP status and expiry
     * onto the "21417" item, so it must be set before a menu result is handled.
     */
    private var userInfo: DayUserCenterModel? = null

    override fun getVariableId(): Int {
        return 23
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.e1q3m4hh4hf4wm8j6e9r8_day_night
    }


    /**
     * The view model is scoped to this fragment and built through the app-wide factory, so it
     * survives configuration changes of this fragment.
     */
    override fun createViewModel(): DayEViewModel {
        return ViewModelProviders.of(
            this,
            DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())
        )[DayEViewModel::class.java]
    }


    /**
     * headerView and menuAdapter are lateinit and used by every observer, so they must be assigned
     * here before any observer delivers a value.
     */
    override fun initView() {
        binding!!.refreshLayout.setOnRefreshListener(this)
        binding!!.userList.layoutManager = LinearLayoutManager(context)
        menuAdapter = FunctionMenuAdapter()
        menuAdapter.setOnItemClickListener(this)
        binding!!.userList.adapter = menuAdapter
        headerView = binding!!.mineHeader
        headerView.setClickListener(object : UserCenterHeaderView.UserCenterHeaderListener {

            override fun onHeaderClick() {
                onEvent("E00089")
                // For loginWay 5 the header click only records the event; the edit control is also
                // hidden for that value below.
                if (UserSession.getInstance().loginInfo.loginWay == 5) {
                    return
                }

                // This guard ensures the userId read below comes from a loaded, non-empty user
                // center.
                if (CollectionUtils.isEmpty(viewModel!!.userCenter.value)) {
                    showToast(R.string.day_night_str_base_no_data)
                    return
                }
                val bundle = Bundle()
                bundle.putString("userId", viewModel!!.userCenter.value!!.userId)

                openActivity(UserProfileActivity::class.java, bundle)
            }

            override fun onFollowClick() {
                onEvent("E00090")
                this@DayMyFragment.startFragment(DayFollowFragment::class.java.canonicalName, null)
            }

            override fun onFansClick() {
                onEvent("E00091")
                this@DayMyFragment.startFragment(DayFansFragment::class.java.canonicalName, null)
            }
        })
        // The edit control is visible for every login way except 5.
        headerView.setEditVisible(UserSession.getInstance().loginInfo.loginWay != 5)


        binding!!.footerBinding.loginButton.setOnClickListener {
            startFragment(DayBindLoginFragment::class.java.canonicalName, null)
        }
    }



    override fun readArguments() {
        code = requireArguments().getString("code")
    }

    /**
     * A refresh only reloads the user center; the menu then follows through the observer chain,
     * and the spinner stops in dismissLoading.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel!!.fetchUserCenter()
    }

    override fun observeViewModel() {
        // Empty results are ignored, so the header, the adapter and the cached userInfo keep their
        // previous values.
        viewModel!!.userCenter.observe(this) {
            if (CollectionUtils.isEmpty(it)) {
                return@observe
            }
            userInfo = it
            UserSession.getInstance().saveUserInfo(it.face, it.nickName, it.language)
            headerView.setUserCenterInfo(it)
            headerView.renderTags(context, it)
            menuAdapter.updateUserInfo(it)

            if (CollectionUtils.isNotEmpty(it.vipInfo)) {
                UserSession.getInstance().setVipStatus(it.vipInfo.vipStatus)
            }

            // The menu is fetched only here, after userInfo is set, so the VIP row can read it.
            viewModel!!.fetchUserFunc(code)
        }

        viewModel!!.userFunc.observe(this) {
            dismissLoading()
            // When funcList is empty, the adapter keeps its previous list.
            if (CollectionUtils.isNotEmpty(it.funcList)) {

                val list = mutableListOf<DayMenuModel>()

                // Example under loginWay 5 with items (hideStatus 0, "214184"), (1, "21417"), (0,
                // "21418"): the first is skipped for its code, the second for its hideStatus, and
                // only "21418" is added, with item type 2.
                for (model in it.funcList) {
                    if (model.hideStatus != 0) {
                        continue
                    }

                    if (UserSession.getInstance().loginInfo.loginWay == 5) {
                        if ("214184" == model.code) {
                            continue
                        }
                    }

                    //vip
                    if ("21417" == model.code) {
                        // The "21417" item gets type 1 and every other item gets type 2; the VIP
                        // fields are copied only when userInfo has vipInfo.
                        model.setItemType(1)
                        if (CollectionUtils.isNotEmpty(userInfo!!.vipInfo)) {
                            model.vipStatus = userInfo!!.vipInfo.vipStatus
                            model.expireTime = userInfo!!.vipInfo.vipExpireTime
                        }
                    } else {
                        model.setItemType(2)
                    }


                    list.add(model)
                }
                menuAdapter.setList(list)
            }
            // The current user center is sent to the adapter again after every menu result, even
            // when the list was left unchanged.
            menuAdapter.updateUserInfo(viewModel!!.userCenter.value)
        }

        viewModel!!.errorItem.observe(this) {
            dismissLoading()
            showToast(it.errorMessage)
        }

        // This keeps the latest count so the "21418" click can pass it to settings; empty results
        // keep the old value.
        viewModel!!.systemUnreadCount.observe(this) {
            if (CollectionUtils.isNotEmpty(it)) {
                systemUnreadCount = it.count
            }
        }

        // Any vipStatus emission reloads the user center, which in turn refetches the menu.
        viewModel!!.vipStatus.observe(this) {
            viewModel!!.fetchUserCenter()
        }
    }


    @SingleClick
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's data directly; the cast holds for lists set by this
        // fragment, which contain only DayMenuModel items.
        val model = menuAdapter.data[position] as DayMenuModel

        when (model.code) {
            "21411" -> {
                onEvent("E00092")
                // The link is passed through UrlUtils.appendFullScreen before the web page opens.
                WebPageActivity.startWithUrl(
                    requireContext(),
                    UrlUtils.appendFullScreen(model.link)
                )
            }
            "21417" -> {
                onEvent("E00302")
                DialogUtils.showDialog(context, "P00015", false)
            }

            "21418" -> {
                onEvent("E00095")
                val bundle = Bundle()
                // Settings receives this item's code and the unread count gathered by the
                // systemUnreadCount observer.
                bundle.putString("code", model.code)
                bundle.putInt("systemUnreadCount", systemUnreadCount)
                startFragment(DaySettingFragment::class.java.canonicalName, bundle)
            }

            else ->
                Router.navigate(
                    context, model.link, null
                )
        }
    }


    /**
     * 结束下拉刷新
     */
    override fun dismissLoading() {
        // Ends the pull-to-refresh animation; both the menu and error observers call it.
        binding!!.refreshLayout.finishRefresh()
    }

    /**
     * Does nothing when logged out, leaving the button as it was; otherwise the button is shown
     * only for loginWay 5.
     */
    fun refreshLoginButton() {
        if (!UserSession.getInstance().isLoggedIn) {
            return
        }
        val isVisitor = UserSession.getInstance().loginInfo.loginWay == 5
        setLoginButtonVisible(isVisitor)
    }

    fun setLoginButtonVisible(show: Boolean) {
        binding!!.footerBinding.loginButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance(code: String?): DayMyFragment {
            val fragment = DayMyFragment()
            fragment.arguments = Bundle().apply {
                putString("code", code)
            }
            return fragment
        }
    }

    override fun onPause() {
        super.onPause()
        trackPageExit("P00015")
    }

    override fun onResume() {
        super.onResume()
        trackPageEnter("P00015")
        // The user center is refetched on every resume, but only for a logged-in session.
        // trackPageEnter here pairs with trackPageExit in onPause.
        if (!UserSession.getInstance().isLoggedIn) {
            return
        }
        viewModel!!.fetchUserCenter()
        refreshLoginButton()
    }
}
