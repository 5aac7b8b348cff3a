package com.stream.aplikasi.day_sweet.day_user.day_fragment

import adapter.SettingAdapter
import singleclick.SingleClick
import app.callinvite.AppConfigManager
import io.ChatActivity
import app.config.AppInfo
import app.home.MainActivity
import app.language.LoginActivity
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.router.Router
import app.activity.ActivityStack
import app.ui.ToastHelper
import app.ui.StatusBarHelper
import app.util.CollectionUtils
import app.util.LanguageManager
import app.util.Logger
import app.video.FragmentHostActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dallario.streamap.day_base.DayBaseApplication
import com.dallario.streamap.day_base.DayBaseFragment
import com.dallario.streamap.day_model.DayErrorItem
import com.stream.aplikasi.databinding.M6p7q5sz4jz3et4f4i2u0DayNightBinding
import com.stream.aplikasi.day_internet.DayAppViewModelFactory
import com.stream.aplikasi.day_model.DaySettingNewModel
import com.stream.aplikasi.day_model.DaySystemUnreadCountEventModel
import com.stream.aplikasi.day_model.day_user.DayUserCenterModel
import com.stream.aplikasi.day_viewmodel.DayNViewModel
import com.videochatu.vcs.R

class DaySettingFragment : DayBaseFragment<M6p7q5sz4jz3et4f4i2u0DayNightBinding, DayNViewModel>(),
    View.OnClickListener, OnItemClickListener {
    var code: String? = null
    var systemUnreadCount = 0
    private var settingAdapter: SettingAdapter? = null
    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.m6p7q5sz4jz3et4f4i2u0_day_night
    }

    override fun readArguments() {
        // requireArguments throws if the fragment was created without arguments. A missing "code"
        // stays null and is passed as is to loadSettings.
        code = requireArguments().getString("code")
        // Defaults to 0 when the key is absent. The value is applied only once a non-empty
        // settings list arrives.
        systemUnreadCount = requireArguments().getInt("systemUnreadCount")
    }

    override fun initView() {
        binding!!.includedBinding.back.setOnClickListener(this)
        binding!!.includedBinding.title.setText(R.string.day_night_str_set_setting)
        binding!!.settingList.layoutManager = LinearLayoutManager(context)
        settingAdapter = SettingAdapter()
        binding!!.settingList.adapter = settingAdapter
        settingAdapter!!.setOnItemClickListener(this)
        onInitComplete()
        viewModel!!.loadSettings(code)
    }

    override fun observeViewModel() {
        viewModel!!.settingListLiveData.observe(this, Observer label@{ settingList: List<DaySettingNewModel?> ->
            hideLoading()
            // An empty or null list leaves the adapter's previous rows and unread count untouched,
            // but loading is still hidden.
            if (CollectionUtils.isEmpty(settingList)) {
                return@label
            }
            settingAdapter!!.setList(settingList)
            settingAdapter!!.setUnreadNumber(systemUnreadCount)
        })
        // Any emission logs out, whatever the Boolean holds. finishAll runs before the login
        // screen opens so that screen is not closed with the rest.
        viewModel!!.operationResultLiveData
            .observe(this, Observer { success: Boolean? ->
                hideLoading()
                viewModel!!.logout()
                ActivityStack.getInstance().finishAll()
                openActivity(LoginActivity::class.java)
            })
        viewModel!!.errorLiveData
            .observe(this, Observer { error: DayErrorItem ->
                Logger.logDebug(
                    TAG,
                    "-->errorCode：" + error.errorCode + "，msg：" + error.errorMessage
                )
                hideLoading()
                showToast(error.errorMessage)
            })
        viewModel!!.userCenterLiveData
            .observe(this, Observer { userCenter: DayUserCenterModel? ->
                if (CollectionUtils.isNotNull(userCenter)) {
                    settingAdapter!!.updateMatchCard(userCenter)
                }
            })
        viewModel!!.unreadCountLiveData
            .observe(this, Observer { info: DaySystemUnreadCountEventModel ->
                settingAdapter?.setUnreadNumber(info.count)
            })
    }

    /**
     * Only hides the keyboard. The loading indicator is hidden by hideLoading in the observers.
     */
    override fun dismissLoading() {
        ToastHelper.hideKeyboard(activity)
    }

    override fun createViewModel(): DayNViewModel {
        return ViewModelProviders.of(
            this,
            DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())
        ).get(
            DayNViewModel::class.java
        )
    }

    fun getPageId(): Int {
        return 28
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code must stay equal to the one passed to startFragmentForResult for the
        // "214181" item, or the language change is never applied here.
        if (resultCode == Activity.RESULT_OK && requestCode == "214181".toInt()) {
            settingAdapter!!.notifyItemChanged(0)
            LanguageManager.applyLanguage(DayBaseApplication.getApplication())
            Logger.logError(TAG, "appLanguage：" + AppInfo.country)
            // Close every other activity, except the host showing this fragment, so the new language applies
            val activities: List<Activity?> = ActivityStack.getActivities()
            for (activity in activities) {
                if (activity is FragmentHostActivity) {
                    // The host whose current fragment is this settings page is skipped so it stays
                    // alive until MainActivity has been opened below.
                    if (CollectionUtils.isNotNull(activity.currentFragment.get()) &&
                        activity.currentFragment.get() is DaySettingFragment
                    ) {
                        continue
                    }
                }
                if (activity != null) {
                    ActivityStack.getInstance().finishActivity(activity)
                }
            }
            // MainActivity is started before the remaining host is finished, so the task is never
            // left without an activity.
            openActivity(MainActivity::class.java)
            requireActivity().finish()
        }
    }

    @SingleClick
    override fun onClick(v: View) {
        if (v === binding!!.includedBinding.back) {
            onEvent("E00080")
            requireActivity().finish()
        }
    }

    @SingleClick
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null item at this position would make this cast throw.
        val model: DaySettingNewModel = settingAdapter!!.getItem(position) as DaySettingNewModel
        when (model.code) {
            "214181" -> {
                onEvent("E00081")
                startFragmentForResult(
                    DaySettingLanguageFragment::class.java.canonicalName,
                    null,
                    "214181".toInt()
                )
            }

            "214183" -> {
                onEvent("E00093")
                Router.navigate(
                    getContext(),
                    model.link,
                    null
                )
            }

            "214184" -> {
                onEvent("E00094")
                Router.navigate(
                    getContext(),
                    model.link,
                    null
                )
            }

            "214185" -> ChatActivity.startChat(
                getContext(),
                AppConfigManager.getInstance().getConfig().systemNotifyId
            )

            "214187" -> {
                onEvent("E00082")
                Router.navigate(
                    getContext(),
                    model.link,
                    null
                )
            }

            "214189" -> {
                onEvent("E00083")
                Router.navigate(
                    getContext(),
                    model.link,
                    null
                )
            }

            "2141810" -> {
                onEvent("E00084")
                Router.navigate(
                    getContext(),
                    model.link,
                    null
                )
            }

            "2141812" -> {
                onEvent("E00085")
                Router.navigate(
                    getContext(),
                    model.link,
                    null
                )
            }

            "2141813" -> {
                onEvent("E00086")
                Router.navigate(
                    getContext(),
                    model.link,
                    null
                )
            }

            "2141814" -> {
                onEvent("E00087")
                viewModel!!.initAppConfig()
                showToast(getString(R.string.day_night_str_setting_clear_cache))
                // Only the tapped row is redrawn, not the whole list.
                adapter.notifyItemChanged(position)
            }

            "2141815" -> {
                onEvent("E00088")
                onInitComplete()
                viewModel!!.submitAction()
            }

            else -> Router.navigate(
                getContext(),
                model.link,
                null
            )
        }
    }

    override fun onPause() {
        super.onPause()
        trackPageExit("P00028")
    }

    override fun onResume() {
        super.onResume()
        trackPageEnter("P00028")
        // Data is reloaded on every resume, including the return from a screen opened by an item.
        viewModel!!.loadUserCenter()
    }

    companion object {
        val TAG: String =
            DaySettingFragment::class.java.simpleName
    }
}
