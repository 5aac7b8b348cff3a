/*
 * Sits between a page and its data. The page attaches itself, and the view model keeps it only
 * through a weak reference. Requests made here are posted to UiEvents or UiState for the page to
 * observe on the main thread. start() and release() each call five hooks, all empty here, for
 * subclasses to fill. receiveData turns a web page's title bar map into UiState values.
 */
package com.dallario.streamap.day_base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.dallario.streamap.day_bus.day_event.DaySingleLiveEvent;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of every view model: holds the repository, follows the page's lifecycle and sends UI
 * requests (loading, toast, page start, finish, back) to the page through {@link #getUiEvents()}.
 * start() and release() run the subclasses' event registration hooks.
 */
@SuppressWarnings("deprecation")
public class DayBaseViewModel<R> extends AndroidViewModel implements LifecycleObserver {
    public R repository;
    /**
     * model and repository start as the same reference, but assigning one later does not change
     * the other.
     */
    public R model;
    private final UiEvents uiEvents = new UiEvents();
    private final UiState uiState = new UiState();
    /**
     * Held weakly because the view model can outlive the activity across a configuration change.
     * getActivity returns null before attach and once the activity has been collected.
     */
    private WeakReference<Activity> activityRef;

    public DayBaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public DayBaseViewModel(@NonNull Application application, R repository) {
        super(application);
        this.repository = repository;
        this.model = repository;
    }

    /**
     * Map keys shared by the startActivity and startFragment posts here and by the page's handlers
     * that unpack them.
     */
    public static final class Keys {
        public static final String ACTIVITY = "CLASS";
        public static final String FRAGMENT = "CANONICAL_NAME";
        public static final String BUNDLE = "BUNDLE";
    }

    /** The page that owns this view model. */
    public void attach(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    /** Called with the page's intent extras after start(). */
    public void init(Bundle extras) {
    }

    /** Called when the page is created: registers every event hook. */
    public void start() {
        registerEvents();
        registerObservers();
        register();
        registerNotify();
        // release() calls its hooks in this same order, not in reverse. Subclasses whose hooks
        // depend on each other must allow for that.
        observeVipStatus();
    }

    /** Called when the page is destroyed: removes every event hook. */
    public void release() {
        unregisterEvents();
        unregisterObservers();
        unregister();
        unregisterNotify();
        stopObservingVipStatus();
    }

    public void registerEvents() {
    }

    public void unregisterEvents() {
    }

    public void registerObservers() {
    }

    public void unregisterObservers() {
    }

    public void register() {
    }

    public void unregister() {
    }

    public void registerNotify() {
    }

    public void unregisterNotify() {
    }

    public void observeVipStatus() {
    }

    public void stopObservingVipStatus() {
    }

    /**
     * The page reads this in onViewCreated. UiEvents has only getters and private fields, so only
     * this view model can post to its events.
     */
    public UiEvents getUiEvents() {
        return uiEvents;
    }

    public UiState getUiState() {
        return uiState;
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String title) {
        // postValue may be called from any thread. The value reaches the page later on the main
        // thread, and if several posts come before that, only the last is delivered.
        uiEvents.showLoading.postValue(title);
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void dismissLoading() {
        uiEvents.dismissLoading.postValue(null);
    }

    public void showToast(String text) {
        uiEvents.showToast.postValue(text);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(Keys.ACTIVITY, clz);
        // A null bundle is stored as well. The page adds extras only when the bundle is not null.
        params.put(Keys.BUNDLE, bundle);
        uiEvents.startActivity.postValue(params);
    }

    public void startFragment(String canonicalName, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(Keys.FRAGMENT, canonicalName);
        params.put(Keys.BUNDLE, bundle);
        // The page's handler opens this fragment by name in its fragment host screen.
        uiEvents.startFragment.postValue(params);
    }

    public void finish() {
        uiEvents.finish.postValue(null);
    }

    /** Closes the loading dialog and finishes the page. */
    public void clearAndFinish() {
        dismissLoading();
        finish();
    }

    public void onBackPressed() {
        uiEvents.back.postValue(null);
    }

    /** The loading dialog a web page asks for (/showLoading), with title as its text. */
    public void setTitle(String title) {
        showLoading(title);
    }

    /** Title bar settings sent by a web page (/setTitleBar). */
    public void receiveData(Map<String, ? extends Serializable> data) {
        if (data == null) {
            return;
        }
        // Each key is applied only if it is present. Values pass through String.valueOf, so a null
        // value under a present key is posted as the text "null".
        if (data.containsKey("title")) uiState.titleText.postValue(String.valueOf(data.get("title")));
        if (data.containsKey("titleColor")) uiState.titleColor.postValue(String.valueOf(data.get("titleColor")));
        if (data.containsKey("toolbarColor")) uiState.toolbarColor.postValue(String.valueOf(data.get("toolbarColor")));
        if (data.containsKey("windowType")) uiState.windowType.postValue(String.valueOf(data.get("windowType")));
        // Boolean.valueOf(String) is true only for "true" in any letter case. So "1", "yes" or a
        // null value all post false.
        if (data.containsKey("loadingHidden")) uiState.loadingHidden.postValue(Boolean.valueOf(String.valueOf(data.get("loadingHidden"))));
        if (data.containsKey("pendingConfirm")) uiState.pendingConfirm.postValue(Boolean.valueOf(String.valueOf(data.get("pendingConfirm"))));
    }

    /**
     * These run as the page's lifecycle reaches each state, because DayBaseFragment adds this
     * object as a lifecycle observer. All of them are empty, for subclasses to override.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    /** One-shot requests from the view model to its page. */
    public static final class UiEvents {
        /**
         * Each event is a DaySingleLiveEvent, so a request is handled once and is not replayed
         * when the page's view is created again.
         */
        private final DaySingleLiveEvent<String> showLoading = new DaySingleLiveEvent<>();
        private final DaySingleLiveEvent<Void> dismissLoading = new DaySingleLiveEvent<>();
        private final DaySingleLiveEvent<String> showToast = new DaySingleLiveEvent<>();
        private final DaySingleLiveEvent<Map<String, Object>> startActivity = new DaySingleLiveEvent<>();
        private final DaySingleLiveEvent<Map<String, Object>> startFragment = new DaySingleLiveEvent<>();
        private final DaySingleLiveEvent<Void> finish = new DaySingleLiveEvent<>();
        private final DaySingleLiveEvent<Void> back = new DaySingleLiveEvent<>();

        public DaySingleLiveEvent<String> getShowLoadingEvent() {
            return showLoading;
        }

        public DaySingleLiveEvent<Void> getDismissLoadingEvent() {
            return dismissLoading;
        }

        public DaySingleLiveEvent<String> getShowToastEvent() {
            return showToast;
        }

        public DaySingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivity;
        }

        public DaySingleLiveEvent<Map<String, Object>> getStartFragmentEvent() {
            return startFragment;
        }

        public DaySingleLiveEvent<Void> getFinishEvent() {
            return finish;
        }

        public DaySingleLiveEvent<Void> getBackEvent() {
            return back;
        }
    }

    /** Title bar state a web page sets. */
    public static final class UiState {
        /**
         * Plain MutableLiveData keeps its last value. So, unlike UiEvents, a recreated view gets
         * the current title bar state again when it observes.
         */
        private final MutableLiveData<String> titleText = new MutableLiveData<>();
        private final MutableLiveData<String> titleColor = new MutableLiveData<>();
        private final MutableLiveData<String> toolbarColor = new MutableLiveData<>();
        private final MutableLiveData<String> windowType = new MutableLiveData<>();
        private final MutableLiveData<Boolean> loadingHidden = new MutableLiveData<>();
        private final MutableLiveData<Boolean> pendingConfirm = new MutableLiveData<>();

        public MutableLiveData<String> titleText() {
            return titleText;
        }

        public MutableLiveData<String> titleColor() {
            return titleColor;
        }

        public MutableLiveData<String> toolbarColor() {
            return toolbarColor;
        }

        public MutableLiveData<String> windowType() {
            return windowType;
        }

        public MutableLiveData<Boolean> loadingHidden() {
            return loadingHidden;
        }

        public MutableLiveData<Boolean> pendingConfirm() {
            return pendingConfirm;
        }
    }
}
