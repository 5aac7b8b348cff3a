/*
 * onCreate reads the arguments, and onCreateView inflates the layout from getLayoutId.
 * onViewCreated gets the view model, sets it on the binding and subscribes to its one-shot UI
 * events with the view's lifecycle. It then runs the setup hooks in a fixed order, ending with
 * viewModel.start() and initData(). onDestroyView undoes this: it closes the dialog, detaches the
 * view model from the lifecycle, calls release() and unbinds. The page also has helpers to open
 * screens, show a loading dialog or toast, and report events.
 */
package com.dallario.streamap.day_base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.trello.rxlifecycle3.components.support.RxFragment;

import app.permission.dialog.EventReporter;
import app.ui.LoadingDialog;
import app.ui.ToastHelper;
import app.video.FragmentHostActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Fragment base: inflates the bound layout, builds the view model (createViewModel, else from the
 * second type argument), follows its UI events and runs its start()/release() hooks. Subclasses
 * override whichever of the hook names they use.
 */
@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public abstract class DayBaseFragment<V extends ViewDataBinding, VM extends DayBaseViewModel> extends RxFragment {
    public V binding;
    public VM viewModel;
    public int variableId;
    public LoadingDialog loadingDialog;
    public long startTime = 0;
    private boolean lazyLoaded;

    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    // The three id getters chain down to getBindingVariableId, which gives 0. Overriding any one
    // of them picks the variable that the view model is bound to.
    public int getBindingVariable() {
        return getVariableId();
    }

    public int getVariableId() {
        return getBindingVariableId();
    }

    public int getBindingVariableId() {
        return 0;
    }

    public VM createViewModel() {
        return null;
    }

    public VM getViewModel() {
        return viewModel;
    }

    /** Reads the arguments; runs in onCreate. */
    public void readArguments() {
    }

    public void initParam() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void observeViewModel() {
    }

    public void initObservers() {
    }

    public void observeData() {
    }

    public void initViewObservable() {
    }

    /** Status bar setup for the page; runs before the views are set up. */
    public void initStatusBar() {
    }

    /** Called when the page's view goes away, to put away the soft keyboard. */
    public void hideKeyboard() {
    }

    /** Runs once, the first time the page is shown (resumed). */
    public void onLazyLoad() {
    }

    /** Runs after every UI observer is registered and before the view model starts. */
    public void onInitComplete() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        variableId = getBindingVariable();
        viewModel = createViewModel();
        if (viewModel == null) {
            Class<?> modelClass = DayBaseViewModel.class;
            // Only the direct superclass is read. If the concrete class does not extend
            // DayBaseFragment directly with real type arguments, a raw or unparameterized
            // superclass falls back to a plain DayBaseViewModel. A second type argument that is
            // itself parameterized fails the cast to Class.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[1];
            }
            // ViewModelProviders scopes the model to this fragment, so a recreated view gets the
            // same instance back.
            viewModel = (VM) ViewModelProviders.of(this).get((Class) modelClass);
        }
        binding.setVariable(variableId, viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The view model observes the fragment's own lifecycle, not the view's, and onDestroyView
        // removes it again. Adding the observer at this point replays the events already passed,
        // such as ON_CREATE, to the view model.
        getLifecycle().addObserver(viewModel);
        viewModel.attach(getActivity());
        observeUiEvents();
        initStatusBar();
        initView();
        initViews();
        observeViewModel();
        initObservers();
        observeData();
        initViewObservable();
        onInitComplete();
        viewModel.start();
        initData();
    }

    private void observeUiEvents() {
        DayBaseViewModel.UiEvents events = viewModel.getUiEvents();
        // Each subscription is tied to the view's lifecycle, so it ends with onDestroyView. A
        // recreated view subscribes once more without doubling the handlers.
        events.getShowLoadingEvent().observe(getViewLifecycleOwner(), this::showLoading);
        events.getDismissLoadingEvent().observe(getViewLifecycleOwner(), v -> dismissLoading());
        events.getShowToastEvent().observe(getViewLifecycleOwner(), this::showToast);
        events.getStartActivityEvent().observe(getViewLifecycleOwner(), params -> {
            // The map comes from DayBaseViewModel.startActivity, which puts the target class under
            // Keys.ACTIVITY and an optional bundle under Keys.BUNDLE. The bundle's entries are
            // merged into the intent's extras.
            Intent intent = new Intent(requireContext(), (Class<?>) params.get(DayBaseViewModel.Keys.ACTIVITY));
            Bundle bundle = (Bundle) params.get(DayBaseViewModel.Keys.BUNDLE);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        });
        events.getStartFragmentEvent().observe(getViewLifecycleOwner(),
                params -> startFragment((String) params.get(DayBaseViewModel.Keys.FRAGMENT), (Bundle) params.get(DayBaseViewModel.Keys.BUNDLE)));
        events.getFinishEvent().observe(getViewLifecycleOwner(), v -> requireActivity().finish());
        events.getBackEvent().observe(getViewLifecycleOwner(), v -> requireActivity().onBackPressed());
    }

    public void startFragment(String name) {
        startFragment(name, null);
    }

    /** Opens the named fragment in the fragment host screen. */
    public void startFragment(String name, @Nullable Bundle bundle) {
        startActivity(fragmentIntent(name, bundle));
    }

    /** Opens the named fragment in the fragment host screen; its result comes to onActivityResult. */
    public void startFragmentForResult(String name, @Nullable Bundle bundle, int requestCode) {
        startActivityForResult(fragmentIntent(name, bundle), requestCode);
    }

    private Intent fragmentIntent(String name, @Nullable Bundle bundle) {
        Intent intent = new Intent(requireContext(), FragmentHostActivity.class);
        // Unlike openActivity, which merges the bundle's entries, this keeps the bundle whole as a
        // nested extra under "bundle", next to the fragment name under "fragment".
        intent.putExtra("fragment", name);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        return intent;
    }

    public void openActivity(Class<?> clz) {
        openActivity(clz, null);
    }

    public void openActivity(Class<?> clz, @Nullable Bundle bundle) {
        Intent intent = new Intent(requireContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String title) {
        // A dialog cannot be shown for a detached page or a finishing activity, so the call is
        // dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The dialog is built once and reused. A call with a null or empty title keeps whatever
        // title the dialog was last given.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        if (!TextUtils.isEmpty(title)) {
            loadingDialog.setTitle(title);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showToast(@StringRes int resId) {
        showToast(getString(resId));
    }

    public void showToast(String text) {
        ToastHelper.show(text);
    }

    /** Reports a click event. */
    public void onEvent(String event) {
        reportEvent(event, "click", null);
    }

    /** Reports a click event on a user (the label is the user id). */
    public void onUserEvent(String event, String userId) {
        reportEvent(event, "click", userId);
    }

    public void reportEvent(String event, String action, String label) {
        EventReporter.getInstance().reportEvent(event, action, label);
    }

    public void trackPageEnter(String page) {
        startTime = System.currentTimeMillis();
        reportEvent(page, "load", null);
    }

    public void trackPageExit(String page) {
        // The label is the time spent in milliseconds since trackPageEnter. For example, entering
        // at 1000 and leaving at 4500 gives "3500". Without an earlier trackPageEnter, startTime
        // is still 0 and the label is the whole current time.
        reportEvent(page, "forward", Long.toString(System.currentTimeMillis() - startTime));
    }

    @Override
    public void onResume() {
        super.onResume();
        // lazyLoaded is not reset when the view is destroyed, so onLazyLoad runs once per fragment
        // instance, not once per view.
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // These steps run before super.onDestroyView, so the keyboard and the dialog are put away
        // while the view and its window still exist. Nulling the dialog makes the next showLoading
        // build a new one.
        hideKeyboard();
        dismissLoading();
        loadingDialog = null;
        super.onDestroyView();
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
            viewModel.release();
        }
        if (binding != null) {
            // unbind detaches the binding from the data it observes. The binding field is not
            // nulled, so it keeps the old views until the next onCreateView.
            binding.unbind();
        }
    }
}
