/*
 * Runs the app's main screen: a ViewPager2 of tab pages, a grid of menu tabs beneath it, and a
 * loading frame with a match button on top, all fed by a ViewModel through LiveData. At startup
 * onInitAfterObserve starts RTM and IM, shows the loading frame, asks for the main menu and logs
 * into RTM. When the menu arrives, setupNavigation builds one fragment per known menu code, the
 * pager adapter and the tab grid, and then handles the launching intent. The fragments list, menus
 * and selectedIndex are shared state that selectTab keeps in step, and tab indexes from intents
 * and unread counts are resolved against them. RTM errors lead to retries or error dialogs, and
 * onDestroy removes the observers, service and callbacks that startup registered.
 */
package app.home;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.billing.BillingManager;
import app.callinvite.AppConfigManager;
import app.callinvite.UserSession;
import app.config.AppInfo;
import app.event.ObjectRegistry;
import app.image.ImageOptions;
import app.im.ImManager;
import app.permission.PermissionRequest;
import app.router.ResultCallback2;
import app.router.Router;
import app.rtc.DayRtmManager;
import app.rtc.RtcManager;
import app.activity.ActivityStack;
import app.ui.StatusBarHelper;
import app.ui.CommonDialog;
import app.ui.ImageLoader;
import app.ui.ToastHelper;
import app.util.CollectionUtils;
import app.util.ExtraReader;
import app.util.Logger;
import app.util.UrlUtils;
import app.util.ViewUtils;
import web.WebPageFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.dallario.streamap.day_base.DayBaseActivity;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_base.DayBaseFragment;
import com.dallario.streamap.day_jsondata.DayResult;
import com.dallario.streamap.day_model.DayBaseAppStateModel;
import com.dallario.streamap.day_model.DayBaseStateChangeModel;
import com.dallario.streamap.day_model.DayBaseWebNotifyEvent;
import com.dallario.streamap.day_model.DayErrorItem;
import com.netease.nim.reminder.ReminderItem;
import com.netease.nim.reminder.ReminderManager;
import com.stream.aplikasi.databinding.V2i7v6ul8jx2rs1j4y3c9DayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DayMainModel;
import com.stream.aplikasi.day_model.DayMenuModel;
import com.stream.aplikasi.day_model.DayPopsModel;
import com.stream.aplikasi.day_sweet.day_discover.DayRootFragment;
import com.stream.aplikasi.day_sweet.day_im_chat.DayMsgRootFragment;
import com.stream.aplikasi.day_sweet.day_user.day_fragment.DayMyFragment;
import com.stream.aplikasi.day_sweet.day_video.DayVideoFragmentX;
import com.stream.aplikasi.day_viewmodel.DayCcViewModel;
import com.videochatu.vcs.R;

import main.SplashActivity;

import app.main.MainApplication;

import push.KeepAliveService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for unread-count changes and tab-grid clicks; setupMenu hands this
 * activity to the MenuAdapter as its item click listener.
 */
public class MainActivity extends DayBaseActivity<V2i7v6ul8jx2rs1j4y3c9DayNightBinding , DayCcViewModel>  implements ReminderManager.UnreadNumChangedCallback, OnItemClickListener, View.OnClickListener {

    public static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Pages in the order setupNavigation creates them. The pager adapter hands out these same
     * instances by position, so a menu code with no matching case adds no page and the later
     * positions shift down.
     */
    public final List<DayBaseFragment> fragments = new ArrayList<>();

    /**
     * Set by setupMenu from the navigation list and null until the main menu arrives; selectTab,
     * refreshBackground and onItemClick read it without a null check, so they rely on
     * setupNavigation having run.
     */
    public List<DayMenuModel> menus ;

    public MenuAdapter menuAdapter;

    /**
     * Position last passed to selectTab; -1 means no call yet, so the first call goes through even
     * with 0.
     */
    public int selectedIndex = -1;


    /**
     * Time in ms of the back press that last showed the exit toast; 0 makes the first press always
     * fall outside the 2-second window.
     */
    public long lastBackPressTime = 0;

    /**
     * Counts RTM error 70012. It starts at 1 and is pre-incremented, so the first error reports 2
     * and the third reaches 4, which opens the network-error dialog.
     */
    public int errorRetryCount = 1;

    /**
     * Kept in a field so onDestroy removes the very instance observeForever added; a fresh method
     * reference there would be a different object and would stay registered.
     */
    private final Observer<DayBaseAppStateModel> appStateObserver = this::onAppStateChanged;

    private void refreshBackground(View view) {

        // Needs at least three tabs, because the code below reads position 2.
        if (menus.size()<=2){return;}

        // Clicking the loading icon jumps to the third tab and restyles the tab bar and icon as
        // onItemClick does: code 2150 gets the first background and the black match image, any
        // other code the second background and the white image.
        selectTab(2);

            if (menus.get(2).getCode().equals("2150")){
                binding.tabView.setBackgroundResource(R.drawable.y5o4f9fc4ql2sf2i4q1p1_day_night);
            }else {
                binding.tabView.setBackgroundResource(R.drawable.u5w4f8tc6cu1ij7u8o0l9_day_night);
            }

            if (menus.get(2).getCode().equals("2150")){
                ImageLoader.load(binding.loadingIcon, AppConfigManager.getInstance().getConfig().getInitConfig().getMatchImageByIndexBlack(),imageOptions);
            }else {
                ImageLoader.load(binding.loadingIcon, AppConfigManager.getInstance().getConfig().getInitConfig().getMatchImageByIndexWhite(),imageOptions);
            }


    }

    private void onLoginErrorRetry(CommonDialog dialog, View view) {
        dialog.dismiss();
        viewModel.logoutToLogin();
    }

    private void onNetErrorRetry(CommonDialog dialog, View view) {
        dialog.dismiss();
        // 关闭所有Activity，除了当前的
        List<Activity> activities = ActivityStack.getActivities();
        // Finishes every other activity in the stack, skipping MainActivity instances and null
        // entries, then restarts from SplashActivity and finishes this one, so the app starts over
        // from the splash screen.
        for(Activity activity: activities){
            if(activity instanceof MainActivity || activity == null){
                continue;
            }
            ActivityStack.getInstance().finishActivity(activity);
        }

        startActivity3(SplashActivity.class);
        finish();
    }

    private void onAppStateChanged(DayBaseAppStateModel dayBaseAppStateModel) {
        final int appState = dayBaseAppStateModel.getAppState();
        // State 1 stops the keep-alive service; every other state starts it.
        if(1 == appState){
            openSecondaryPage();
        }else{
            openPrimaryPage();
        }
    }

    private void onStateChanged(DayBaseStateChangeModel stateModel) {
        int index = stateModel.getTabIndex();
        // Indexes past the last built page are dropped. The tab extras in
        // handleIntent post the position of the tab's menu code here.
        if(index >= fragments.size()){
            return;
        }

        selectTab(index);
    }

    /**
     * 异步获取google play的Advertising ID信息
     */
    public static void fetchAdId(){
        try {
            // getAdvertisingIdInfo blocks on Google Play services and must not run on the main
            // thread, which is why startAdIdFetch calls this method from a new thread.
            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(DayBaseApplication.getApplication());
            AppInfo.adId = idInfo.getId();
            Logger.logError(TAG, "-->getAdId ad_id：" + AppInfo.adId);
        }catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e){
            // When the ID cannot be read, AppInfo.adId keeps its previous value, and
            // submitThirdInfo below still runs.
            Logger.logDebug(TAG, "-->getAdId error：" + e.getMessage());
        }
        MainApplication.submitThirdInfo();
    }

    private void onPermissionResult(Boolean isGranted){
        // The result covers the camera, audio and storage request; a denial only shows a toast and
        // nothing is asked again.
        if (!isGranted){
            showToast(R.string.day_night_str_permission_please_enable);
        }
    }

    private void onErrorOccurred(DayErrorItem errorItem) {
        showToast(errorItem.getErrorMessage());

        // Every error hides the loading frame, not only the RTM ones.
        hideLaunchAd();

        //RTM系列错误
        if(70012 == errorItem.getErrorCode()){
            // Reports event E00217 with the new count. Trace: the count starts at 1, the first
            // error makes it 2 and reconnects, the second makes it 3 and reconnects, and the third
            // makes it 4, which is above 3, so the network-error dialog opens instead. Nothing
            // here resets the count.
            onClick2("E00217", String.valueOf(++errorRetryCount));
            if(errorRetryCount > 3){
                showNetErrorDialog();
            }else{
                reconnectRtm();
            }
        }else if(70013 == errorItem.getErrorCode()){
            // 70013 opens the login-error dialog, whose retry button logs out to the login page;
            // any other code gets only the toast.
            showLoginErrorDialog();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        selectTab(position);
        // The tab with code 2130 gets a dark status bar; every other tab gets a light one.
        ToastHelper.setStatusBarDark(this,menus.get(position).getCode().equals("2130")? true : false);
        binding.tabView.setBackgroundResource(menus.get(position).getCode().equals("2150")? R.drawable.y5o4f9fc4ql2sf2i4q1p1_day_night :R.drawable.u5w4f8tc6cu1ij7u8o0l9_day_night);
        if (menus.get(position).getCode().equals("2150")){
            ImageLoader.load(binding.loadingIcon, AppConfigManager.getInstance().getConfig().getInitConfig().getMatchImageByIndexBlack());
        }else {
            ImageLoader.load(binding.loadingIcon, AppConfigManager.getInstance().getConfig().getInitConfig().getMatchImageByIndexWhite());
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceStateate) {
        return R.layout.v2i7v6ul8jx2rs1j4y3c9_day_night;
    }

    @Override
    public DayCcViewModel createViewModel() {
        // Built through the shared factory with the application, so the ViewModel outlives
        // configuration changes of this activity.
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(getApplication())).get(DayCcViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initImmersionBar() {
        StatusBarHelper.applyImmersion(this);
        ToastHelper.setStatusBarDark(this,false);
    }

    /**
     * Used for the match-image loads in setupNavigation and refreshBackground; the same mipmap
     * serves as both placeholder and error image.
     */
    public final ImageOptions imageOptions = new ImageOptions()
            .centerCrop()
            .placeholder(R.mipmap.n9f1i9nv6kf4sn3z4h8o9_day_night)
            .error(R.mipmap.n9f1i9nv6kf4sn3z4h8o9_day_night);

    @Override
    public void onInitComplete() {
        // The first three observers are bound to this activity's lifecycle. appStateLiveData uses
        // observeForever, so it keeps delivering even while the activity is stopped and must be
        // removed by hand in onDestroy.
        viewModel.mainMenuLiveData.observe(this, this::setupNavigation);
        viewModel.errorLiveData.observe(this, this::onErrorOccurred);
        viewModel.stateChangeLiveData.observe(this, this::onStateChanged);
        viewModel.appStateLiveData.observeForever(appStateObserver);
    }

    public void setupNavigation(DayMainModel mainModel) {
        // Each navigation entry maps to a page by its code. Both 2160 and 2170 load the entry's
        // link in a web page, and 2170 also shows the match icon. Codes without a case get no page
        // but still get a tab from setupMenu.
        for (DayMenuModel menu : mainModel.getNavigation()) {
            switch (menu.getCode()) {
                case "2120":
                    fragments.add(DayRootFragment.newInstance(menu.getCode()));
                    break;
                case "2130":
                    fragments.add(DayMsgRootFragment.newInstance(menu.getCode()));
                    break;
                case "2140":
                    fragments.add(DayMyFragment.newInstance(menu.getCode()));
                    break;
                case "2150":
                    fragments.add(DayVideoFragmentX.newInstance());
                    break;
                case "2160":
                    fragments.add(WebPageFragment.newInstance(menu.getLink()));
                    break;
                case "2170":
                    fragments.add(WebPageFragment.newInstance(menu.getLink()));
                    binding.loadingIcon.setVisibility(View.VISIBLE);
                    ImageLoader.load(binding.loadingIcon, AppConfigManager.getInstance().getConfig().getInitConfig().getMatchImageByIndexWhite(),imageOptions);
                    break;
            }
        }


          // The adapter returns the prebuilt fragments instead of creating new ones. setupMenu
          // must run before handleIntent below, because tabIndex looks codes up in menus.
          binding.contentPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
              @NonNull
              @Override
              public Fragment createFragment(int position) {
                  return fragments.get(position);
              }

              @Override
              public int getItemCount() {
                  return fragments.size();
              }
          });

        // 初始化菜单
        setupMenu(mainModel.getNavigation());
        // 降低启动页
        hideLaunchAd();

        // 展示弹窗
        showPopups(mainModel);

        // 运营位弹框
        showStartupPops();

        // 处理(首次启动的)推送通知
        handleIntent(getIntent());

        // 点击匹配图标切换到第三个标签
        binding.loadingIcon.setOnClickListener(this::refreshBackground);
    }

    /**
     * Only logs scroll events; the page itself is changed by selectTab.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            Logger.logError(getTag(), "-->onPageScrollStateChanged state："+state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Logger.logError(TAG, "-->onPageScrolled, position:"+position);
        }

        @Override
        public void onPageSelected(int index) {
            Logger.logError(getTag(), "-->onPageSelected index："+index);
        }
    };

    public static String getTag() {
        return TAG;
    }

    public final Lifecycle fragmentLifecycle = new Lifecycle() {
        @Override
        public void addObserver(@NonNull LifecycleObserver lifecycleObserver) {

        }

        @Override
        public void removeObserver(@NonNull LifecycleObserver lifecycleObserver) {

        }

        @NonNull
        @Override
        public State getCurrentState() {
            return null;
        }
    };

    // 开启服务
    public final void openPrimaryPage(){
        // Called at startup and whenever the app state is anything other than 1.
        KeepAliveService.start(this);
    }

    // 结束服务
    public final void openSecondaryPage(){
        // Called from onDestroy and when the app state becomes 1.
        KeepAliveService.stop(this);
    }

    public final void showLoginErrorDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage(R.string.day_night_str_login_rtm_login_error);
        // The lambda captures the dialog so the retry handler can dismiss it before acting.
        dialog.setPositiveButton(getString(R.string.day_night_str_base_retry), view -> onLoginErrorRetry(dialog, view));
        dialog.show();
    }

    public final void showNetErrorDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage(R.string.day_night_str_login_rtm_login_net_error);
        dialog.setPositiveButton(getString(R.string.day_night_str_base_retry), view -> onNetErrorRetry(dialog, view));
        dialog.show();
    }

    public final void reconnectRtm() {
        // Reconnects by having the ViewModel request a fresh RTM token.
        viewModel.fetchRtmToken();
    }

    // 展示载入匹配页
    public final void showLaunchAd() {
        binding.loadingFrame.setVisibility(View.VISIBLE);
        // The match button's animation starts after 2000 ms; hideLaunchAd cancels it.
        ViewUtils.animateDelayed(binding.matchButton, 2000L);
    }

    // 隐藏载入页
    public final void hideLaunchAd() {
        binding.loadingFrame.setVisibility(View.GONE);
        ViewUtils.cancelAnimation(binding.matchButton);
    }

    @Override
    public void onInitAfterObserve() {
        // 初始化RTM
        DayRtmManager.getInstance().init(DayBaseApplication.getApplication());
        // 确保IM登录状态
        ImManager.getInstance().ensureLoggedIn();

        // 解除ViewModel回调
        viewModel.releaseCallback();
        // The activity is handed to the ViewModel only after the ViewModel's earlier callbacks are
        // released.
        viewModel.setContext(this);

        // 显示载入匹配页
        showLaunchAd();
        // 获取AdID
        startAdIdFetch();

        // Swiping is turned off, so the page changes only through selectTab: tab clicks, the
        // loading icon and tab intents.
        binding.contentPager.setUserInputEnabled(false);
        // Keeps up to four pages on each side of the current one, so with five or fewer pages all
        // of them stay alive once created.
        binding.contentPager.setOffscreenPageLimit(4);
        binding.contentPager.registerOnPageChangeCallback(pageChangeCallback);

        // 获取主菜单
        viewModel.fetchMainMenu();
        // 初始化登录RTM
        viewModel.loginRtm(UserSession.getInstance().getLoginInfo().getRtmToken(), UserSession.getInstance().getLoginInfo().getUserId());

        // 注册消息数改变回调
        ReminderManager.getInstance().registerUnreadNumChangedCallback(this);
        // 获取权限
        requestPermissions();

        // 开启服务
        openPrimaryPage();

        // Only obtains the BillingManager singleton at startup; onDestroy releases it.
        initAnalytics();

    }

    public void selectTab(int index){
        // Selecting the current tab again is ignored, which also skips the adapter refresh.
        if(selectedIndex == index){
            return;
        }
        selectedIndex = index;
        // false switches the page without the scroll animation.
        binding.contentPager.setCurrentItem(index, false);
        // 更新下状态
        for(int i=0; i<menus.size(); i++){
            // Exactly one menu is marked selected; an index past the end of menus leaves none
            // marked.
            menus.get(i).setSelect(i == index);
        }
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // The forever observer goes first, so no app-state change arrives during teardown.
        viewModel.appStateLiveData.removeObserver(appStateObserver);
        // 结束服务
        openSecondaryPage();
        // 释放计费相关资源
        BillingManager.getInstance().onDestroy();
        ObjectRegistry.getInstance().clear();
        // 释放视频
        RtcManager.getInstance().release();
        // Unregistered before super.onDestroy, so the reminder manager no longer calls back into
        // this activity.
        ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this);

        super.onDestroy();
    }

    /**
     * subscribe delivers the grant result to onPermissionResult; CheckResult is suppressed because
     * the value subscribe returns is not kept.
     */
    @SuppressLint("CheckResult")
    public final void requestPermissions() {
        //权限申请
        new PermissionRequest(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResult);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While logged in, Back never leaves the screen: it is consumed and posts a
            // NOTIFY_MATCH_CANCEL event.
            if (UserSession.getInstance().isLoggedIn()) {
                DayBaseWebNotifyEvent webNotifyEvent = new DayBaseWebNotifyEvent<>();
                webNotifyEvent.setNotifyId("NOTIFY_MATCH_CANCEL");
                ObjectRegistry.getInstance().post(webNotifyEvent);

                return true;
            } else {
                if (System.currentTimeMillis() - lastBackPressTime > 2000) { // 如果此次按返回的时间距离上次超过了2秒，就不做处理

                    showToast(R.string.day_night_str_base_app_exit);

                    lastBackPressTime = System.currentTimeMillis(); // 将最新的时间当做是上一次
                    return true;
                } else {
                    // Example: the toast shows at t=10000, and the next press at 11500 is 1500 ms
                    // later, so the app exits; that press then still falls through to
                    // super.onKeyDown.
                    ActivityStack.getInstance().exitApp();
                }
            }
        }


        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents that reach the running activity are routed the same way as the launching one.
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent){
        try {
            //页面点击跳转Action
            final Uri uri = intent.getData();
            // A data URI comes first; otherwise the extras are checked for a route, and only then
            // for a tab.
            if(uri != null){
                Router.navigateToUri(this, uri, new ResultCallback2() {
                    @Override
                    public void onResult(DayResult dayResult) {
                        Logger.logError(MainActivity.getTag(), "-->handlePush uri onResult:" + dayResult.toJsonStr());
                    }
                });
            }else{
                final Bundle bundle = intent.getExtras();
                if(CollectionUtils.isEmpty(bundle)){
                    return;
                }
                // A non-empty route extra is opened as a link, and any tab extra is then ignored.
                final String route = ExtraReader.getIntentString(intent, "route");
                // 跳转到指定页面
                if(!TextUtils.isEmpty(route)){
                    Logger.logDebug(TAG, "route="+route);
                    Router.navigateLink(this, route, new ResultCallback2() {
                        @Override
                        public void onResult(DayResult dayResult) {
                            Logger.logError(MainActivity.getTag(), "-->handlePush route onResult:" + dayResult.toJsonStr());
                        }
                    });
                }else{
                    // 跳转到TAB页
                    final String tab = ExtraReader.getIntentString(intent, "tab");
                    if(!TextUtils.isEmpty(tab)){
                        switch (tab){
                            case "square":
                                // Tab names map to menu codes, and unknown names do nothing. The
                                // index is posted rather than applied here, so onStateChanged
                                // selects it later on the main thread and drops it when tabIndex
                                // found no such tab.
                                viewModel.stateChangeLiveData.postValue(new DayBaseStateChangeModel(tabIndex("2120")));
                                break;
                            case "match":
                                viewModel.stateChangeLiveData.postValue(new DayBaseStateChangeModel(tabIndex("2170")));
                                break;
                            case "im":
                                viewModel.stateChangeLiveData.postValue(new DayBaseStateChangeModel(tabIndex("2130")));
                                break;
                            case "my":
                                viewModel.stateChangeLiveData.postValue(new DayBaseStateChangeModel(tabIndex("2140")));
                                break;
                        }
                    }
                }
            }
        }catch (Throwable ex){
            // Any failure while routing is caught and only logged, so a bad intent cannot break
            // setupNavigation.
            Logger.logDebug(TAG, "-->handlePush Error");
        }
    }

    /** The position of the tab with this menu code; past the last page (so dropped) when there is none. */
    private int tabIndex(String code) {
        // Example: menus coded 2120, 2150 and 2130 give 2 for 2130. 2140 is absent, so the result
        // is fragments.size(), which onStateChanged ignores. A null menus list gives the same
        // fallback.
        for (int i = 0; menus != null && i < menus.size(); i++) {
            if (code.equals(menus.get(i).getCode())) {
                return i;
            }
        }
        return fragments.size();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onUnreadNumChanged(ReminderItem item) {
        // Unread updates that arrive before the menu loads are dropped.
        if (CollectionUtils.isEmpty(menus)) {
            return;
        }
        int index = -1;
        // The unread count goes to the tab whose position matches the DayMsgRootFragment page. If
        // there is no such page, no tab is updated.
        for (int i = 0; i < fragments.size(); i++) {
            DayBaseFragment fragment = fragments.get(i);
            if (fragment instanceof DayMsgRootFragment) {
                index = i;
                break;
            }
        }
        // Also skips the update when the message page's position lies beyond the menus list.
        if (index >= 0 && index < menus.size()) {
            menus.get(index).setMsgCount(item.getUnread());
            menuAdapter.notifyDataSetChanged();
        }
    }

    public final void setupMenu(List<DayMenuModel> menuModels) {
        // A null or empty list becomes a new empty one, so menus is not null after this call.
        if (CollectionUtils.isEmpty(menuModels)) {
            menuModels = new ArrayList<>();
        }
        this.menus = menuModels;
        if (menuModels.size() > 0) {
            // Marks the first tab selected without going through selectTab, so selectedIndex stays
            // -1 until a later selection.
            menuModels.get(0).setSelect(true);
        }
        menuAdapter = new MenuAdapter(this, menuModels);
        menuAdapter.setOnItemClickListener(this);

        // GridLayoutManager needs a span count of at least one, so an empty menu still gets one
        // column; otherwise each tab gets its own column in a single row.
        if (menuModels.size() < 1) {
            binding.tabView.setLayoutManager(new GridLayoutManager(this, 1));
        } else {
            binding.tabView.setLayoutManager(new GridLayoutManager(this, menuModels.size()));
        }
        binding.tabView.setAdapter(menuAdapter);
    }

    public final void showPopups(DayMainModel mainModel) {
        if (CollectionUtils.isEmpty(mainModel.getNavigation())) {
            return;
        }
        // Popups are filtered by the first navigation entry's code, the tab shown at start.
        List<DayPopsModel> popupModels = viewModel.filterPopsByPageCode(mainModel.getNavigation().get(0).getCode(), mainModel);
        if (CollectionUtils.isEmpty(popupModels)) {
            return;
        }
        for (DayPopsModel pops : popupModels) {
            // Each matching popup is opened by routing to its jump link after
            // UrlUtils.appendFullTrans; no result callback is passed.
            Router.navigate(this, UrlUtils.appendFullTrans(pops.getJumpLink()), null);
        }
    }

    public final void showStartupPops() {
        // Startup popups come straight from the ViewModel rather than from the menu response, and
        // they are opened the same way.
        List<DayPopsModel> popupModels = viewModel.getPopsInfos2();
        if (CollectionUtils.isEmpty(popupModels)) {
            return;
        }
        for (DayPopsModel pops : popupModels) {
            Router.navigate(this, UrlUtils.appendFullTrans(pops.getJumpLink()), null);
        }
    }

    public final void initAnalytics() {
        BillingManager.getInstance();
    }

    public final void startAdIdFetch() {
        // Runs fetchAdId on a plain background thread, because the ad-ID lookup blocks.
        new Thread(MainActivity::fetchAdId).start();
    }
}
