/*
 * Base activity that binds a data-binding layout to a lifecycle-aware view model and turns the
 * view model's UI events (loading, toast, navigation, finish, back) into Activity actions.
 * onCreate fixes the order: window flags, onPreCreate, status bar, setUpBinding, observeViewModel,
 * the two hooks, viewModel.start, then initData with the intent extras. Subclasses supply the
 * layout and binding variable ids, and they may override the hooks or createViewModel. It also
 * reports page enter and exit timing through reportEvent and gathers result extras that finish
 * hands back to the caller.
 */
package com.dallario.streamap.day_base;

import app.ui.LoadingDialog;
import app.ui.StatusBarHelper;
import app.ui.ToastHelper;

import app.event.SubscriptionRegistry;

import app.permission.dialog.EventReporter;

import app.util.LanguageManager;
import app.util.StringUtils;
import app.util.JsonUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.video.FragmentHostActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * <pre>
 *     desc   : Activity基类
 * </pre>
 */
@SuppressWarnings("unchecked")
public abstract class DayBaseActivity<V extends ViewDataBinding,
        VM extends DayBaseViewModel> extends RxAppCompatActivity {

    public V binding;
    public VM viewModel;
    public int variableId;
    public LoadingDialog loadingDialog;
    /**
     * Used only when finish finds a non-null resultIntent.
     */
    public int resultCode = Activity.RESULT_OK;
    public Intent resultIntent;
    /**
     * Holds the enter timestamp after trackPageEnter. trackPageExit overwrites it with the elapsed
     * milliseconds, so it is meaningful only for an enter/exit pair.
     */
    public long startTime = 0;

    public abstract int getLayoutId(Bundle savedInstanceState);
    public abstract int getVariableId();
    public final void setUpBinding(Bundle savedInstanceState) {
        // 获取布局id
        int layoutId = getLayoutId(savedInstanceState);
        // 布局和数据綁定
        binding = DataBindingUtil.setContentView(this, layoutId);
        // 获取DataBinding变量id
        variableId = getVariableId();
        // 獲取ViewModel對象
        viewModel = createViewModel();
        // A null from createViewModel means the class is read from the generic arguments.
        // setUpBinding must therefore finish before observeViewModel, start and initData, which
        // all dereference viewModel.
        if (viewModel == null) {
            Class<?> modelClass;
            // Only the direct superclass is inspected. Index 1 is the VM argument because V comes
            // first, so a class declared as extending DayBaseActivity<FooBinding, FooViewModel>
            // resolves to FooViewModel.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class<?>) ((ParameterizedType) type)
                        .getActualTypeArguments()[1];
            } else {
                //如果沒有指定泛型参數，則默認使用DayBaseViewModel
                modelClass = DayBaseViewModel.class;
            }
            // Uses the default provider, so the instance lives in this activity's ViewModelStore
            // and survives configuration changes.
            viewModel = (VM) obtainViewModel(this, (Class) modelClass);
        }
        // Exposes the view model to the layout under variableId. Setting the lifecycle owner lets
        // LiveData bound in the layout refresh.
        binding.setVariable(variableId, viewModel);
        binding.setLifecycleOwner(this);
        //关联ViewModel周期管理
        getLifecycle().addObserver(viewModel);
        // The view model gets lifecycle callbacks through the observer and a reference to this
        // activity through attach.
        viewModel.attach(this);
    }

    public void onClick2(String s, String id) {
        // Through trackEvent this reports s as the event, "click" as the action and id as the
        // label.
        trackEvent(s, "click", id);
    }
    /**
     * A null argument is ignored. The result intent is created on first use, and later extras are
     * merged into it so that finish can return them.
     */
    public void appendResultExtras(Intent extras) {
        if (extras == null) {
            return;
        }
        if (resultIntent == null) {
            resultIntent = new Intent();
        }
        resultIntent.putExtras(extras);
    }
    public void trackEvent(String param, String id,
                                             String activityName) {
        reportEvent(param, id, activityName);
    }
    /**
     * Mutates the given intent, copying the launching intent's data URI and all of its extras, and
     * returns the same object.
     */
    public Intent prepareIntent(Intent intent) {
        Intent parentIntent = getIntent();
        intent.setData(parentIntent.getData());
        intent.putExtras(parentIntent);
        return intent;
    }
    /**
     * For example, an enter at 1000 followed by an exit at 4500 stores 3500 and sends "3500" as
     * the label.
     */
    public void trackPageExit(String s) {
        startTime = System.currentTimeMillis() - startTime;
        trackEvent(s, "forward",
                Long.toString(startTime));
    }
    /**
     * Adds dwellTime to the caller's map itself, then sends the whole map as a JSON label.
     */
    public void trackPageExit(String s, Map<String, Object> extraDict) {
        startTime = System.currentTimeMillis() - startTime;
        extraDict.put("dwellTime", startTime);
        trackEvent(s, "forward",
                JsonUtils.mapToJson(extraDict));
    }
    public void trackPageEnter(String s) {
        startTime = System.currentTimeMillis();
        // Records the start time before reporting, so a later trackPageExit can measure dwell
        // time.
        trackEvent(s, "load", null);
    }
    public void trackPageEnter(String s, Map<String, Object> extraDict) {
        startTime = System.currentTimeMillis();
        trackEvent(s, "load", JsonUtils.mapToJson(extraDict));
    }
    /**
     * 註冊ViewModel與View的契約UI回調事件
     */
    public void observeViewModel() {
        // 顯示/隱藏 Loading對話框的事件回調
        viewModel.getUiEvents().getShowLoadingEvent()
                .observe(this, this::onShowLoading);
        // Like every registration here, the observer is bound to this activity's lifecycle. Events
        // reach the handlers only while the activity is at least started, and the observers are
        // removed on destroy.
        viewModel.getUiEvents().getDismissLoadingEvent()
                .observe(this, this::onDismissLoading);
        // 顯示 Toast 對話框的事件回調
        viewModel.getUiEvents().getShowToastEvent()
                .observe(this, this::onShowToast);
        // 跳轉Activity頁面的事件回調
        viewModel.getUiEvents().getStartActivityEvent()
                .observe(this, this::onActivityRequested);
        // 跳轉Fragment頁面的事件回調
        viewModel.getUiEvents().getStartFragmentEvent()
                .observe(this, this::onFragmentRequested);
        // 關閉頁面的事件回調
        viewModel.getUiEvents().getFinishEvent()
                .observe(this, this::onFinishRequested);
        // 返回頁面的事件回調
        viewModel.getUiEvents().getBackEvent()
                .observe(this, this::onBackRequested);
    }
    private void onShowLoading(String title) {
        showLoading(title);
    }
    private void onDismissLoading(Void aVoid) {
        dismissLoading();
    }

    // Toast顯示事件回調
    private void onShowToast(String resId) {
        // Toast顯示
        showToast(resId);
    }
    // Fragment頁面跳轉事件回調
    private void onFragmentRequested(@NonNull Map<String, Object> params) {
        // Missing keys come back as null. A null bundle is handled by startFragment.
        String name = (String) params.get(DayBaseViewModel.Keys.FRAGMENT);
        Bundle bundle = (Bundle) params.get(DayBaseViewModel.Keys.BUNDLE);
        startFragment(name, bundle);
    }
    // Activity頁面跳轉事件回調
    private void onActivityRequested(Map<String, Object> params) {
        Class<?> clz = (Class<?>) params.get(DayBaseViewModel.Keys.ACTIVITY);
        Bundle bundle = (Bundle) params.get(DayBaseViewModel.Keys.BUNDLE);
        startActivity2(clz, bundle);
    }
    // 頁面關閉事件回調
    private void onFinishRequested(Void aVoid) {
        // Goes through the overridden finish, so any collected result is set first.
        finish();
    }
    // 頁面返回事件回調
    private void onBackRequested(Void aVoid) {
        onBackPressed();
    }
    /**
     * 所有UI回調事件註冊之後、ViewModel啟動之前調用
     */
    public void onInitComplete() {
    }

    /**
     * 頁面初始化前的外部配置
     */
    public void onPreCreate() {
    }

    /**
     * 狀態欄配置，可以重寫此方法
     */
    public void initImmersionBar() {
        // Default status bar setup. Runs before setUpBinding, so overrides should not touch
        // binding or viewModel.
        StatusBarHelper.init(this);
    }
    /**
     * 註冊所有UI回調事件之後
     */
    public void onInitAfterObserve() {
    }
    /**
     * 返回null時按泛型參數創建ViewModel
     */
    public VM createViewModel() {
        // The default null makes setUpBinding create the view model from the generic VM argument.
        return null;
    }
    /**
     * 獲取當前ViewModel對象
     */
    public VM getViewModel() {
        return viewModel;
    }
    /**
     * 頁面數據初始化方法
     */
    public void initData() {
        // Extras are null when the activity was launched without any.
        viewModel.init(getIntent().getExtras());
    }
    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }
    /**
     * 获取activity关联的ViewModel
     *
     * @param activity 交互的activity
     * @param <T>      ViewModel 的类型
     * @return 返回activity关联的ViewModel
     */
    public <T extends ViewModel> T obtainViewModel(FragmentActivity activity,
                                                      Class<T> cls) {
        // Repeated calls for the same activity and class return the same stored instance.
        return ViewModelProviders.of(activity).get(cls);
    }

    /**
     * 顯示加載對話框
     */
    public void showLoading() {
        showLoading(null);
    }

    /**
     * 顯示加載對話框
     *
     * @param title 標題
     */
    public void showLoading(String title) {
        // Showing a dialog on a finishing or destroyed activity's window fails, so the call is
        // skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The dialog is created once and reused. An empty or null title keeps the previous title.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (StringUtils.isNotEmpty(title)) {
            loadingDialog.setTitle(title);
        }
        loadingDialog.show();
    }

    /**
     * 隱藏加載對話框
     */
    public void dismissLoading() {
        // Any exception while dismissing, for example once the window is already gone, is
        // swallowed.
        try {
            if (!isFinishing()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * 見名知意，吐司相關
     */
    public void showToast(@StringRes int resId) {
        showToast(getString(resId));
    }

    public void showToast(String text) {
        ToastHelper.show(text);
    }
    /**
     * 見名知意，跳轉一個新的Activity
     *
     * @param clz 所要跳轉的Activity類
     */
    public void startActivity3(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }
    /**
     * 見名知意，跳轉一個新的Activity
     *
     * @param clz 所要跳轉的Activity類
     */
    public void startActivity2(Class<?> clz, @Nullable Bundle bundle) {
        // Extras are added only when a bundle is given.
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
    /**
     * 見名知意，跳轉一個新的Fragment承載的Activity
     */
    public void startFragment(String name, @Nullable Bundle bundle) {
        // The host activity receives the fragment name under "fragment" and the bundle as one
        // nested extra under "bundle", not merged into the intent's extras.
        Intent intent = new Intent(this, FragmentHostActivity.class);
        intent.putExtra("fragment", name);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    public void reportEvent(String event, String action, String label) {
        EventReporter.getInstance().reportEvent(event, action, label);
    }

    /**
     * Wraps the context with the chosen locale before the activity loads any resources.
     */
    @Override
    public void attachBaseContext(Context context) {
        // 绑定语言
        super.attachBaseContext(LanguageManager.applyLocale(context));
    }

    @Override
    public void finish() {
        // Without appended extras no result is set, so the caller gets the platform default result
        // code.
        if (resultIntent != null) {
            setResult(resultCode, resultIntent);
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 防截屏
        Window window = getWindow();
        // FLAG_SECURE blocks screenshots and hides content in the recent-apps preview.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // 屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onPreCreate();
        // 狀態欄配置
        initImmersionBar();
        // 界面綁定
        setUpBinding(savedInstanceState);
        // 註冊ViewModel與View的契約事件回調邏輯
        observeViewModel();
        // 註冊界面事件的回調邏輯
        onInitAfterObserve();
        onInitComplete();
        // ViewModel生命周期管理
        viewModel.start();
        // 页面数据初始化方法
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here avoids leaving a dialog attached to a destroyed window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // 註銷當前頁面所有事件的訂閱
        SubscriptionRegistry.getInstance().unregister(viewModel);

        if (viewModel != null) {
            viewModel.release();
        }
        if (binding != null) {
            binding.unbind();
        }
    }
    public void onEvent(String param) {
        // Reports a click for param with a null label.
        onClick2(param, null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
