/*
 * Runs the start screen. It decides whether to leave at once, hand a deep link or extras route to
 * other screens, wait for the network, or start the init request. Results come back through four
 * LiveData observers, and each handler starts the next request: init, then an optional upgrade
 * check, then login, then user info. The chain ends on MainActivity, LoginActivity or
 * LanguageActivity. A NetworkReceiver is registered only when the device starts offline, retries
 * init once connectivity returns, and is unregistered in onDestroy.
 */
package main

import app.activity.ActivityStack
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.callinvite.AppConfigManager
import app.callinvite.UserSession
import com.dallario.streamap.day_base.DayBaseActivity
import com.stream.aplikasi.databinding.Y1w1f1mr8uu6zo6c9y2d6DayNightBinding
import com.stream.aplikasi.day_internet.DayAppViewModelFactory
import com.stream.aplikasi.day_model.DayAppUpgradeModel
import com.stream.aplikasi.day_model.day_init.DayInitModel
import com.stream.aplikasi.day_model.day_user.DayLoginModel
import com.stream.aplikasi.day_model.day_user.DayUserModel
import com.stream.aplikasi.day_viewmodel.DayHViewModel
import com.videochatu.vcs.R
import app.config.ApiConfig
import app.config.AppInfo
import app.home.MainActivity
import app.language.LanguageActivity
import app.language.LoginActivity
import app.rtc.RtcManager
import app.rtc.RtmCallHelper
import app.ui.CommonDialog
import app.ui.ImageLoader
import app.ui.StatusBarHelper
import update.UpdateDialog
import app.util.AppUtils
import app.util.CollectionUtils
import app.util.ConnectivityUtils
import app.util.ExtraReader
import app.util.Logger
import app.util.StringUtils
import app.util.UrlUtils
import app.video.WebPageActivity

class SplashActivity : DayBaseActivity<Y1w1f1mr8uu6zo6c9y2d6DayNightBinding, DayHViewModel>() {

    /**
     * Created lazily by registerNetworkReceiver and set only after the device was found offline;
     * onDestroy unregisters it when set.
     */
    private var networkReceiver: NetworkReceiver? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.y1w1f1mr8uu6zo6c9y2d6_day_night
    }

    override fun onInitAfterObserve() {
        // Branch order matters: the speaker or invitation state is checked first, and the
        // logged-in test must precede the bare hasOtherActivity test, or a signed-in user would
        // never reach the link handling.
        when {
            shouldExitApp() -> finish()
            ActivityStack.hasOtherActivity() && UserSession.getInstance().isLoggedIn -> 
                handleDeepLinkOrExit()
            ActivityStack.hasOtherActivity() -> finish()
            // Offline with no other screen open: show a toast and let NetworkReceiver call
            // fetchInit later instead of requesting now.
            !ConnectivityUtils.isNetworkConnected() -> {
                showToast(R.string.day_night_str_base_net_error)
                registerNetworkReceiver()
            }
            else -> viewModel!!.fetchInit()
        }
    }

    override fun onInitComplete() {
        viewModel!!.initLiveData.observe(this) { initModel -> onInitResult(this, initModel) }
        viewModel!!.loginLiveData.observe(this) { loginModel -> onLoginResult(this, loginModel) }
        viewModel!!.userLiveData.observe(this) { userModel -> onUserInfo(this, userModel) }
        viewModel!!.upgradeLiveData.observe(this) { upgradeModel -> onUpgradeInfo(this, upgradeModel) }
    }

    override fun initImmersionBar() {
        StatusBarHelper.setup(this, null)
    }

    private fun showUpgradeDialog(upgradeInfo: DayAppUpgradeModel) {
        // No dialog when the offered versionNo is not above the installed version code; for
        // example, 12 offered against 12 installed goes straight to the login check.
        if (upgradeInfo.versionNo <= AppUtils.getVersionCode(this)) {
            checkLoginAndNavigate()
            return
        }

        UpdateDialog(this).apply {
            // updateForce 1 marks the update as forced; whenever the dialog reports closing, the
            // start-up flow resumes with the login check.
            setForceUpdate(upgradeInfo.updateForce == 1)
            setUpdateDesc(upgradeInfo.updateDesc)
            setDownloadUrl(upgradeInfo.downloadLink)
            setOnCloseListener(object : UpdateDialog.OnCloseListener {
                override fun onClose() {
                    checkLoginAndNavigate()
                }
            })
            show()
        }
    }

    /**
     * Shown when init returned nothing and no stored config plus login lets it be skipped; Retry
     * reruns fetchInit and keeps the splash, cancel closes it.
     */
    private fun showNetworkErrorDialog() {
        CommonDialog(this).apply {
            setMessage(resources.getString(R.string.day_night_str_base_net_error))
            setCancelClickListener { dismissAndFinish(this, it) }
            setPositiveButton(resources.getString(R.string.day_night_str_base_retry)) { retryAndDismiss(this, it) }
            show()
        }
    }

    private fun unregisterNetworkReceiver() {
        networkReceiver?.let { unregisterReceiver(it) }
    }

    private fun registerNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = NetworkReceiver()
        }
        IntentFilter().apply {
            addAction("android.net.conn.CONNECTIVITY_CHANGE")
            registerReceiver(networkReceiver, this)
        }
    }


    private fun closeWebPagesByUrls(closeUrls: List<String>) {
        if (CollectionUtils.isNullOrEmpty(closeUrls)) return

        // Finishes every open WebPageActivity whose url contains any entry of closeUrls as a
        // substring.
        ActivityStack.getActivities().forEach { activity ->
            if (activity is WebPageActivity) {
                closeWebPageIfMatches(closeUrls, activity)
            }
        }
    }

    private fun closeWebPageIfMatches(closeUrls: List<String>, webPage: WebPageActivity) {
        closeUrls.forEach { closeUrl ->
            val originUrl = webPage.url
            if (originUrl.contains(closeUrl)) {
                ActivityStack.getInstance().finishActivity(webPage)
            }
        }
    }

    /**
     * True when RtcManager reports the speaker on or RtmCallHelper has a pending invitation; the
     * splash then finishes without starting anything.
     */
    private fun shouldExitApp(): Boolean = 
        RtcManager.getInstance().speakerOn || RtmCallHelper.getInstance().hasPendingInvitation()

    override fun createViewModel(): DayHViewModel {
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(application))[DayHViewModel::class.java]
    }

    private fun navigateOnInitSuccess() {
        // Reached when the init response was empty: it continues with the previously stored init
        // config and login, but only if both exist.
        val hasInitConfig = AppConfigManager.getInstance().initConfig != null
        val isLoggedIn = UserSession.getInstance().isLoggedIn
        
        when {
            hasInitConfig && isLoggedIn -> {
                // Status code 6007 sends the user to LanguageActivity instead of MainActivity;
                // onLoginResult makes the same check.
                if (UserSession.getInstance().loginInfo.statusCode == 6007) {
                    startActivity(prepareIntent(Intent(this, LanguageActivity::class.java)))
                } else {
                    Logger.logError(TAG, "-->initFailure，jump KuviiMainActivity")
                    startActivity3(MainActivity::class.java)
                }
                finish()
            }
            else -> showNetworkErrorDialog()
        }
    }

    private fun handleIntentRoute(): Boolean {
        // Returns true only when the extras hold a non-empty route or tab, after opening
        // MainActivity. The intent.data branch is reached only if handleDeepLink threw, because
        // handleDeepLink returns true whenever data is present.
        return when {
            intent.data != null -> {
                goToMain()
                false
            }
            intent.extras == null -> false
            else -> {
                val route = ExtraReader.getIntentString(intent, "route")
                val tab = ExtraReader.getIntentString(intent, "tab")
                when {
                    StringUtils.isNotEmpty(route) || StringUtils.isNotEmpty(tab) -> {
                        goToMain()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun checkLoginAndNavigate() {
        if (UserSession.getInstance().isLoggedIn()) {
            viewModel!!.fetchLogin()
        } else {
            goToLogin()
        }
    }

    private fun goToLogin() {
        startActivity(prepareIntent(Intent(this, LoginActivity::class.java)))
        finish()
    }

    private fun handleDeepLinkOrExit() {
        // Finishes the splash only if neither the deep link nor the extras produced a route; both
        // helpers may already finish it themselves.
        if (!handleDeepLink() && !handleIntentRoute()) {
            finish()
        }
    }

    // Handles a "main/web" link: closes open web pages matching "closeUrls", then opens "url" if it is on the app's server
    private fun handleDeepLink() = try {
        // Any intent with data ends here: the splash finishes and true is returned even when the
        // host and path are not main and /web. Without data, or when parsing throws, the result is
        // false.
        intent.data?.let { uri ->
            val host = uri.host
            val path = uri.path
            if ("main" == host && "/web" == path) {
                uri.getQueryParameter("url").let { url ->
                    val closeUrls = uri.getQueryParameter("closeUrls")
                    if (StringUtils.isNotEmpty(closeUrls)) {
                        val urls = UrlUtils.splitComma(closeUrls)
                        closeWebPagesByUrls(urls)
                    }
                    // Only hosts are compared, so the scheme, port and path may differ from
                    // ApiConfig.BASE_URL; a null or empty url opens nothing.
                    if (StringUtils.isNotEmpty(url) && Uri.parse(url).host == Uri.parse(ApiConfig.BASE_URL).host) {
                        WebPageActivity.startWithUrl(this, url)
                    }
                }
            }
            finish()
            true
        } ?: false
    } catch (ignored: Exception) {
        false
    }

    private fun goToMain() {
        startActivity(prepareIntent(Intent(this, MainActivity::class.java)))
        finish()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        unregisterNetworkReceiver()
    }

    override fun onPause() {
        super.onPause()
        // Enter and exit events use the same page id, so each resume is paired with a pause for
        // tracking.
        trackPageExit("P00001")
    }

    override fun onResume() {
        super.onResume()
        trackPageEnter("P00001")
    }

    private fun dismissAndFinish(dialog: CommonDialog, view: View) {
        dialog.dismiss()
        finish()
    }

    private fun retryAndDismiss(dialog: CommonDialog, view: View) {
        viewModel!!.fetchInit()
        dialog.dismiss()
    }

    private fun onUpgradeInfo(activity: SplashActivity, info: DayAppUpgradeModel) {
        // Hides the loading indicator that onInitResult showed before fetchUpgrade; an empty
        // upgrade result skips the dialog and goes to the login check.
        activity.dismissLoading()
        if (CollectionUtils.isNotNullOrEmpty(info)) {
            activity.showUpgradeDialog(info)
        } else {
            activity.checkLoginAndNavigate()
        }
    }

    private fun onInitResult(activity: SplashActivity, initInfo: DayInitModel?) {
        if (CollectionUtils.isNullOrEmpty(initInfo)) {
            activity.navigateOnInitSuccess()
            return
        }

        initInfo?.let {
            // Copies values from initConfig into AppInfo and shows the product name and logo, with
            // the launcher icon as the placeholder.
            AppInfo.buildNumber = it.initConfig.h5Version
            AppInfo.region = it.initConfig.appProductLogo
            activity.binding!!.appName.text = it.initConfig.appProductName
            ImageLoader.loadImageWithPlaceholder(
                activity.binding!!.appLogo,
                it.initConfig.appProductLogo,
                R.mipmap.ic_launcher
            )

            // updateStatus 1 runs the upgrade check first, with a loading indicator until
            // onUpgradeInfo; any other value goes straight to the login check.
            if (it.updateStatus == 1) {
                activity.showLoading()
                activity.viewModel!!.fetchUpgrade()
            } else {
                activity.checkLoginAndNavigate()
            }
        } ?: activity.checkLoginAndNavigate()
    }

    private fun onLoginResult(activity: SplashActivity, loginInfo: DayLoginModel?) {
        // An empty login result opens LoginActivity. Otherwise the result is saved before its
        // statusCode is read back from UserSession, so the check sees the fresh value.
        if (CollectionUtils.isNullOrEmpty(loginInfo)) {
            activity.goToLogin()
        } else {
            UserSession.getInstance().saveLogin(loginInfo)
            if (UserSession.getInstance().loginInfo.statusCode == 6007) {
                activity.startActivity(activity.prepareIntent(Intent(activity, LanguageActivity::class.java)))
                activity.finish()
            } else {
                activity.viewModel!!.fetchUser()
            }
        }
    }

    private fun onUserInfo(activity: SplashActivity, userInfo: DayUserModel?) {
        // MainActivity opens whether or not user info came back; only non-empty info is saved.
        if (CollectionUtils.isNotNullOrEmpty(userInfo)) {
            UserSession.getInstance().saveUser(userInfo)
        }
        activity.goToMain()
    }


    inner class NetworkReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Each broadcast received while connected starts a new init request.
            if (ConnectivityUtils.isNetworkConnected()) {
                viewModel!!.fetchInit()
            }
        }
    }

    override fun getVariableId(): Int = 33

    companion object {
        val TAG: String = SplashActivity::class.java.simpleName
    }
}
