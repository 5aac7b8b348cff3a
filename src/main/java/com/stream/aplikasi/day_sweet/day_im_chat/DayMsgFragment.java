/*
 * Shows the message tab: the recent-contact list with online status, a header shown while the list
 * is empty, and an ad banner. initView wires the list, adapter and touch listener to the view
 * model and starts fetching contacts. observeViewModel then reacts to the view model's LiveData by
 * loading online status for the first rows, showing the banner, hiding it for VIP users and
 * refreshing the adapter. When scrolling stops, online status is loaded for the visible rows.
 * Unread counts from ReminderManager are posted as an event, and a debounced tap on the personal
 * view switches MainActivity to its first tab.
 */
package com.stream.aplikasi.day_sweet.day_im_chat;

import app.image.ImageOptions;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import singleclick.ClickAspect;
import singleclick.SingleClick;
import app.callinvite.UserSession;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import app.event.ObjectRegistry;
import app.home.MainActivity;
import app.ui.ImageLoader;
import app.util.CollectionUtils;
import app.util.Logger;
import app.util.StringUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_base.DayBaseFragment;
import com.netease.nim.helper.WrapContentLinearLayoutManager;
import com.netease.nim.listener.SimpleClickListener;
import com.netease.nim.reminder.ReminderItem;
import com.netease.nim.reminder.ReminderManager;
import com.stream.aplikasi.databinding.MessageDayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DayAllMsgCountEventModel;
import com.stream.aplikasi.day_model.DayChargeVipStatusModel;
import com.stream.aplikasi.day_model.day_other.DayAdsModel;
import com.stream.aplikasi.day_sweet.day_im_chat.day_ui.DayMsgAdapter;
import com.stream.aplikasi.day_viewmodel.DayDViewModel;
import com.videochatu.vcs.R;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public class DayMsgFragment extends DayBaseFragment<MessageDayNightBinding, DayDViewModel> implements View.OnClickListener, OnRefreshListener, ReminderManager.UnreadNumChangedCallback {
    /**
     * Used as the log tag when the scroll listener reports visible positions.
     */
    public static final String tag = DayMsgFragment.class.getSimpleName();
    /**
     * Read from the arguments by readArguments; when it is not empty, initView and every VIP
     * status change load the discover menu for it.
     */
    public String code;
    /**
     * Built by initClickPointcut when the class loads and used to build every onClick join point.
     */
    public static JoinPoint.StaticPart clickPointcut;
    /**
     * Null until the first onClick looks it up by reflection; later clicks reuse it.
     */
    public static Annotation clickAnnotation;

    static {
        initClickPointcut();
    }

    @Override
    public int getVariableId() {
        return 21;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.message_day_night;
    }

    public static DayMsgFragment newInstance(String code) {
        DayMsgFragment messageFragment = new DayMsgFragment();
        Bundle bundle = new Bundle();
        // The code is stored under the key "code" so that readArguments can read it back from
        // getArguments.
        bundle.putString("code", code);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    @Override
    public void initView() {
        // Registered here and removed in onDestroy; between those two calls, unread changes arrive
        // at onUnreadNumChanged.
        ReminderManager.getInstance().registerUnreadNumChangedCallback(this);
        binding.messageHeader.personalView.setOnClickListener(this);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        binding.messageList.setLayoutManager(manager);
        // The adapter shares the view model's recentContacts list, so changes to that list appear
        // once refreshAdapter notifies the adapter.
        adapter = new DayMsgAdapter(binding.messageList, viewModel.recentContacts);
        adapter.setCallback(viewModel.recentContactsCallback);
        binding.messageList.setAdapter(adapter);
        // Row taps are handled by itemClickListener, which is created with the fragment, so it
        // already exists when initView runs.
        binding.messageList.addOnItemTouchListener(itemClickListener);
        viewModel.fetchRecentContacts();

        binding.messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Online status is loaded only when the list comes to rest. The last visible
                // position is inclusive, so adding one gives an end in the same form as
                // loadRecentItems uses; for example, visible rows 4 to 11 load the range 4 to 12.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstPosition = manager.findFirstVisibleItemPosition();
                    int lastPosition = manager.findLastVisibleItemPosition();
                    Logger.logError(tag, "firstPosition: " + firstPosition + " lastPos: " + lastPosition +" newState: "+newState);
                    viewModel.loadOnlineStatus(viewModel.recentContacts, firstPosition, lastPosition + 1);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        if (StringUtils.isNotEmpty(code)) {
            viewModel.loadDiscoverMenu(code);
        }
    }

    @Override
    public void readArguments() {
        super.readArguments();
        // If there are no arguments, code stays null and no discover menu is loaded.
        if (getArguments() != null) {
            code = getArguments().getString("code");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void observeViewModel() {
        super.observeViewModel();

        // Each observer is bound to this fragment's lifecycle and calls the handler method named
        // here.
        viewModel.contactsLoaded.observe(this, this::loadRecentItems);

        viewModel.ads.observe(this, this::showBanner);

        viewModel.vipStatus.observe(this, this::onVipStatusChanged);
        viewModel.onlineUpdated.observe(this, this::onRefreshFinished);
    }

    public final void updateEmptyView() {
        // The header is visible only while the list has no contacts; otherwise it is removed from
        // the layout.
        binding.messageHeader.getRoot().setVisibility(viewModel.recentContacts.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public DayDViewModel createViewModel() {
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())).get(DayDViewModel.class);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshAdapter() {
        // The adapter is notified only if it exists and either the list's scroll state is 0 (idle)
        // or no layout pass is running.
        if (adapter != null && (binding.messageList.getScrollState() == 0 || !binding.messageList.isComputingLayout())) {
            adapter.notifyDataSetChanged();
        }
    }


    public final void showBanner(List<DayAdsModel.AdsDTO> models) {
        // A null or empty list returns at once and leaves the banner's visibility unchanged.
        if (CollectionUtils.isEmpty(models)) return;
        if (models.size() <= 0) return;
        ImageOptions imageOptions = new ImageOptions()
                .transform(new CenterCrop())
                .placeholder(R.mipmap.banner_placeholder_day_night)
                .error(R.mipmap.banner_placeholder_day_night);
        binding.messageBanner.setVisibility(View.VISIBLE);
        List<DayAdsModel.AdsDTO> dataList = new ArrayList<>();
        for (DayAdsModel.AdsDTO adsDTO : models) {
            // Only ads whose hideStatus is 0 go to the banner.
            if (adsDTO.getHideStatus() == 0) {
                dataList.add(adsDTO);
            }
        }
        // Auto-looping is turned on only when there are at least two ads.
        binding.messageBanner.isAutoLoop(dataList.size() > 1);
        binding.messageBanner.setAdapter(new BannerImageAdapter<DayAdsModel.AdsDTO>(dataList) {
            @Override
            public void onBindView(BannerImageHolder holder, DayAdsModel.AdsDTO data, int position, int size) {
                ImageLoader imageLoader = null;
                imageLoader.load(holder.imageView, dataList.get(position).getIcon(), imageOptions);
            }
        });
        // Each call sets a new BannerClickListener that holds this fragment for its context.
        binding.messageBanner.setOnBannerListener(new DayMsgFragment$BannerClickListener(this));
    }

    private void loadRecentItems(Boolean refresh) {
        // Load online status for the first contacts of the list
        if (CollectionUtils.isNotEmpty(viewModel.recentContacts) && viewModel.recentContacts.size() > 0) {
            // Status is loaded for at most the first eight contacts: 20 contacts give the range 0
            // to 8, and 5 contacts give 0 to 5.
            int min = Math.min(viewModel.recentContacts.size(), 8);
            viewModel.loadOnlineStatus(viewModel.recentContacts, 0, min);
        }
        updateEmptyView();
        refreshAdapter();
    }

    private void onVipStatusChanged(DayChargeVipStatusModel vipStatusModel) {
        // Visibility comes from the session's user info, not from the observed model: a VIP status
        // of 1 hides the banner, and any other value shows it.
        binding.messageBanner.setVisibility(UserSession.getInstance().getUserInfo().getVipStatus() == 1 ? View.GONE : View.VISIBLE);

        if (StringUtils.isNotEmpty(code)) {
            viewModel.loadDiscoverMenu(code);
        }
    }

    private void onRefreshFinished(Boolean refresh) {
        refreshAdapter();
    }

    /**
     * Created with the fragment and attached to the list in initView; it holds this fragment to
     * reach its context.
     */
    public final SimpleClickListener<DayMsgAdapter> itemClickListener = new DayMsgFragment$ItemClickListener(this);

    @SingleClick
    @Override
    public void onClick(View v) {
        // Routes the click through the single-click aspect
        try {
            // The view is the single argument of the join point, so its toString becomes part of
            // the debounce key.
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = clickAnnotation;
            // The first click reads the SingleClick annotation from onClick by reflection and
            // caches it for later clicks.
            if (annotation == null) {
                annotation = DayMsgFragment.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }

            handleClickAspect(this, v, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void initClickPointcut() {
        Factory factory;
        clickPointcut = (factory = new Factory("DayMsgFragment.java", DayMsgFragment.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.stream.aplikasi.day_sweet.day_im_chat.DayMsgFragment", "android.view.View", "v", "", "void"), 282);
    }

    // Ignores a repeated call of the same method within the interval of the annotation
    public static final void handleClickAspect(DayMsgFragment fragment, View view, JoinPoint joinPoint, ClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // The key looks like Type.onClick(view) and is built from the signature's class and method
        // names plus the view's toString.
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String text = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder builder = new StringBuilder(text + "." + methodName);
        builder.append("(");
        Object[] args;
        int length = (args = proceedingJoinPoint.getArgs()).length;

        for (int index = 0; index < length; ++index) {
            Object arg = args[index];
            if (index == 0) {
                builder.append(arg);
            } else {
                builder.append(", ");
                builder.append(arg);
            }
        }

        text = builder.append(")").toString();
        long now = System.currentTimeMillis();
        // A click is dropped only when it repeats the last key within value() ms. The last key and
        // time are held by the aspect and updated by the list and banner handlers as well, so a
        // click on another target in between lets this one through.
        if (now - ClickAspect.getLastClickTime(aspect) < singleClick.value() && text.equals(ClickAspect.getLastSignature(aspect))) {
            Logger.logError(ClickAspect.getTag(), "SingleClick");
            Logger.logError(ClickAspect.getTag(), String.format("%s quick click：%s", singleClick.value(), text));
        } else {
            ClickAspect.setLastClickTime(aspect, now);
            ClickAspect.setLastSignature(aspect, text);
            handleClick(fragment, view, proceedingJoinPoint);
        }
    }

    public static final void handleClick(DayMsgFragment fragment, View view, JoinPoint joinPoint) {
        // Only the tv_personal view is handled. It reports an event, then selects tab 0 only if
        // the host activity exists and is not destroyed.
        if (view.getId() == R.id.tv_personal) {
            fragment.onEvent("E00342");
            MainActivity activity = (MainActivity) fragment.getActivity();
            if (activity != null && !activity.isDestroyed()) {
                activity.selectTab(0);
            }
        }
    }

    /**
     * Null until initView creates it; refreshAdapter checks for null before notifying.
     */
    public DayMsgAdapter adapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView, so the reminder manager stops calling this
        // fragment after it is destroyed.
        ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this);
    }

    @Override
    public void onUnreadNumChanged(ReminderItem item) {
        // A null item is ignored; otherwise its unread count is posted for other listeners.
        if (item != null) {
            ObjectRegistry.getInstance().post(new DayAllMsgCountEventModel(item.getUnread()));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with trackPageEnter in onResume, using the same page code, so each visible period
        // is tracked as an enter and an exit.
        trackPageExit("P00013");
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageEnter("P00013");
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The unchecked cast to T lets checked exceptions leave onClick unchanged, without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
