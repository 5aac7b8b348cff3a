/*
 * Hosts a row of tabs over a ViewPager2 whose pages and titles are built from a discover menu the
 * view model loads for the code argument, plus a filter button and a floating entry button. Menu
 * data flows from the view model's live data into setupTabs, which builds the page list, title
 * navigator and pager adapter, and hands entries keyed "func" to showVideoEntry; the speed-head
 * list that follows drives a banner that re-posts itself on the main handler. Filter data builds a
 * dialog whose choice updates the filter bar and is broadcast with the current page index through
 * ObjectRegistry. Clicks pass through a duplicate-tap guard built on AspectJ join points before
 * handleFilterClick acts on them, and onDestroy clears the banner callback and pager listener the
 * other steps register.
 */
package com.stream.aplikasi.day_sweet.day_discover;

import app.image.ImageOptions;

import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.Logger;
import app.util.StringUtils;
import app.util.UrlUtils;

import singleclick.ClickAspect;
import singleclick.SingleClick;

import app.dialog.FilterDialog;

import org.aspectj.lang.reflect.MethodSignature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;

import org.aspectj.runtime.reflect.Factory;

import app.event.ObjectRegistry;



import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.ui.ImageLoader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_base.DayBaseFragment;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.databinding.Y8e2q0qw9ps3kl7c1n0z1DayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DayFilterDicModel;
import com.stream.aplikasi.day_model.DayFilterEventModel;
import com.stream.aplikasi.day_model.DayFilterModel;
import com.stream.aplikasi.day_model.DayMenuModel;
import com.stream.aplikasi.day_model.DaySpeedHeadModel;
import com.stream.aplikasi.day_model.day_discover.DayDiscoverMenuModel;
import com.stream.aplikasi.day_sweet.day_video.DayVideoFragmentX;
import com.stream.aplikasi.day_viewmodel.DaySViewModel;
import com.videochatu.vcs.R;

import app.daynight.DayNightMatchActivity;
import app.video.WebPageActivity;
import web.WebPageFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class DayRootFragment extends DayBaseFragment<Y8e2q0qw9ps3kl7c1n0z1DayNightBinding, DaySViewModel> implements View.OnClickListener {

    public static final String TAG = DayRootFragment.class.getSimpleName();

    /**
     * Pages in pager order; setupTabs rebuilds it, the pager adapter serves instances from it and
     * adjustFloatingButton looks pages up by position, so its order must match the navigator
     * titles.
     */
    public final List<DayBaseFragment> fragments = new ArrayList<>();
    /**
     * Main-thread handler that schedules bannerRunnable; onDestroy removes pending posts from it.
     */
    public final Handler handler = DayBaseApplication.getMainHandler();

    /**
     * Menu code from the arguments, set by readArguments and passed to loadDiscoverMenu.
     */
    public String code;
    /**
     * Menu entries keyed "func" that get no tab; setupTabs adds to it without clearing it, and
     * showVideoEntry scans it for the entry that enables the floating button.
     */
    public final List<DayMenuModel> funcMenus = new ArrayList<>();

    /**
     * Index of the selected pager page, kept by onPageSelected and sent with each filter event so
     * listeners can tell which page it is for.
     */
    public int currentPage = 0;
    /**
     * Item type of the last chosen filter; it picks the filter icon while the dialog is open and
     * after it closes.
     */
    public int filterItemType = 0;

    /**
     * Link of the floating-button entry; when empty, the button opens the match screen instead.
     */
    public String extraLink;

    /**
     * Null until filter data first arrives; replaced each time filterLiveData emits.
     */
    public FilterDialog filterDialog;
    /**
     * Created on the first filter choice and passed with filter events.
     */
    public List<DayFilterDicModel> selectedFilters;

    public DayRootFragment() {

    }

    /**
     * Stores code under the "code" key that readArguments reads back, so the value comes back when
     * the fragment is recreated from its arguments.
     */
    public static DayRootFragment newInstance(String code) {
        DayRootFragment fragment = new DayRootFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.y8e2q0qw9ps3kl7c1n0z1_day_night;
    }

    @Override
    public int getBindingVariable() {
        return 8;
    }

    @Override
    public void initView() {
        // Keeps one page on each side of the current one alive in the pager.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.filterButton.setOnClickListener(this);
        binding.floatingButton.setOnClickListener(this);
        // Both loads answer through live data watched in observeViewModel: the menu result
        // triggers setupTabs and the filter result builds the dialog.
        viewModel.loadDiscoverMenu(code);
        viewModel.loadFilter();
    }

    @Override
    public void readArguments() {
        // initView passes code to the view model, so this must have run before it.
        Bundle args = getArguments();
        code = args.getString("code");
    }

    @Override
    public DaySViewModel createViewModel() {
        // Scoped to this fragment, so the view model lives as long as this fragment rather than
        // its activity.
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())).get(DaySViewModel.class);
    }

    @Override
    public void observeViewModel() {
        // Each observer is tied to this fragment's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.errorLiveData.observe(this, this::onErrorChanged);
        viewModel.discoverMenuLiveData.observe(this, this::onDiscoverMenuChanged);
        viewModel.filterLiveData.observe(this, this::onFilterModelChanged);
        viewModel.speedHeadLiveData.observe(this, this::onSpeedHeadsChanged);
    }

    private void onErrorChanged(DayErrorItem errorItem) {
        showToast(errorItem.getErrorMessage());
    }

    private void onDiscoverMenuChanged(DayDiscoverMenuModel model) {
        setupTabs(model.getTabs());
    }

    private void onFilterModelChanged(DayFilterModel filterModel) {
        // Ends the loading shown by handleFilterClick when it had to request filter data; the
        // dialog is only built here, not shown, so it opens on the next tap of the filter button.
        hideLoading();
        createFilterDialog();
    }

    private void onSpeedHeadsChanged(List<DaySpeedHeadModel> speedHeads) {
        // A null or empty list starts nothing and leaves any banner already rolling as it was.
        if (CollectionUtils.isEmpty(speedHeads)) {
            return;
        }
        startBanner(speedHeads);
    }

    /**
     * An empty or null menu list leaves the current tabs and pager untouched. Note that func
     * entries and entries that add no page are removed from the caller's list itself, so the
     * navigator count and titles cover exactly the pages, in the same order.
     */
    public final void setupTabs(List<DayMenuModel> discoverMenus) {
        if (CollectionUtils.isEmpty(discoverMenus)) {
            return;
        }
        // Earlier pages are dropped first so page indexes restart at zero.
        fragments.clear();
        List<DayMenuModel> pagelessMenus = new ArrayList<>();
        // For example, menus [A code 21211, F keyed func, B with an unknown code and link type 1,
        // C code 21213] give pages LikeFragment(0) and PopularFragment(1); F goes to funcMenus, B
        // is pageless, and discoverMenus ends as [A, C] to match.
        for (int i = 0; i < discoverMenus.size(); i++) {
            DayMenuModel menuModel = discoverMenus.get(i);
            Logger.logError(TAG, "-->tabCode:" + menuModel.getCode() + ",title:" + menuModel.getTitle() + ",key:" + menuModel.getKey());
            if ("func".equals(menuModel.getKey())) {
                funcMenus.add(menuModel);
            } else {
                // The page's index is its final position in the pager.
                int pageCount = fragments.size();
                addMenuFragment(menuModel, pageCount);
                // An unchanged size means addMenuFragment added nothing for this entry, so its
                // title must not get a tab.
                if (fragments.size() == pageCount) {
                    pagelessMenus.add(menuModel);
                }
            }
        }
        discoverMenus.removeAll(pagelessMenus);
        // Func entries leave discoverMenus here, and if one has code 21215 the floating button is
        // turned on.
        if (funcMenus.size() > 0) {
            for (DayMenuModel mModel : funcMenus) {
                discoverMenus.remove(mModel);
            }
            showVideoEntry();
        }
        binding.magicIndicator.setBackgroundResource(R.drawable.z4k6b6np4qn1xz3e1p4u9_day_night);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their own widths and the bar can scroll instead of
        // splitting its width evenly.
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the trimmed discoverMenus, so the title count equals fragments.size().
                return discoverMenus.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = createTitleView(context, discoverMenus.get(index).getTitle());
                titleView.setOnClickListener(v -> onTitleClick(index, v));
                return titleView;
            }

            // Moves the pager and places the floating button at once; the page-change callback
            // places it again when the page is selected.
            private void onTitleClick(int index, View v) {
                binding.viewPager.setCurrentItem(index);
                adjustFloatingButton(index);
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        // The adapter returns the prebuilt instances rather than new ones, so each page keeps the
        // fields set by its newInstance call. The pages are this fragment's children and follow
        // its lifecycle.
        final FragmentStateAdapter fragmentAdapter = new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        binding.viewPager.setAdapter(fragmentAdapter);
        // This callback keeps the title bar in step with swipes and records the selected page.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Appends at most one page for a menu entry, chosen by its code; index is the position the
     * page will take, which the page types that accept it receive through newInstance. Code 21214
     * takes no index, and any other code adds a web page only when its link type is "2", so
     * callers detect an added page by a change in fragments.size().
     */
    public final void addMenuFragment(DayMenuModel menuModel, int index) {
        switch (menuModel.getCode()) {
            case "21211":
                fragments.add(DayLikeFragment.newInstance(index));
                break;
            case "21212":
                fragments.add(DayDiscoverFragment.newInstance(index));
                break;
            case "21213":
                fragments.add(DayPopularFragment.newInstance(index));
                break;
            case "21214":
                fragments.add(DayVideoFragmentX.newInstance());
                break;
            case "21216":
                fragments.add(DayHoneNewHostFragment.newInstance(index, menuModel.getCode()));
                break;
            default:
                if ("2".equals(menuModel.getLinkType())) {
                    fragments.add(WebPageFragment.newInstance(menuModel.getLink()));
                }
                break;
        }
    }

    /**
     * Only the first func entry with code 21215 counts: it sets extraLink, shows the floating
     * button and requests speed heads, whose arrival starts the banner through
     * onSpeedHeadsChanged. Without such an entry the button keeps the visibility the layout gives
     * it.
     */
    public final void showVideoEntry() {
        for (DayMenuModel funcMenuModel : funcMenus) {
            if ("21215".equals(funcMenuModel.getCode())) {
                extraLink = funcMenuModel.getLink();
                binding.floatingButton.setVisibility(View.VISIBLE);
                viewModel.loadSpeedHeaders();
                break;
            }
        }
    }

    /**
     * Builds the pill behind the selected title: its height is the dp_42 dimension minus twice a
     * 5dp inset, and the same inset is used as the x and y offsets, so on a bar of that height the
     * pill keeps a 5dp margin; corners are rounded by 21dp.
     */
    public final IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        float lineHeight = context.getResources().getDimension(R.dimen.dp_42);
        float radius = DensityUtils.dpToPx(context, 5.0);
        indicator.setLineHeight(lineHeight - radius * 2);
        indicator.setXOffset(radius);
        indicator.setRoundRadius(DensityUtils.dpToPx(context, 21.0));
        indicator.setYOffset(radius);
        indicator.setColors(Color.parseColor("#B83156"), Color.parseColor("#1F3DB4"));
        return indicator;
    }

    /**
     * Dark text when idle and white when selected, so the selected title reads against the
     * indicator pill; the 19dp padding on each side sets each tab's width because adjust mode is
     * off.
     */
    public final SimplePagerTitleView createTitleView(Context context, String title) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(title);
        titleView.setTextSize(16f);
        titleView.setPadding(DensityUtils.dpToPx(context, 19.0), 0, DensityUtils.dpToPx(context, 19.0), 0);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setNormalColor(Color.parseColor("#222222"));
        titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
        return titleView;
    }

    /**
     * Shows one randomly picked speed head and schedules bannerRunnable for 5000 ms later, which
     * calls back here, so the image changes every five seconds until the callback is removed. Once
     * the activity is gone or destroyed it returns without rescheduling, which ends the loop.
     */
    public final void startBanner(List<DaySpeedHeadModel> headModels) {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        int bannerIndex = StringUtils.randomInRange(0, headModels.size());
        ImageLoader.load(binding.speedHeadImage, headModels.get(bannerIndex).getDictValue());
        // Removing first keeps at most one pending post, even when new data restarts the banner
        // before the next tick.
        handler.removeCallbacks(bannerRunnable);
        handler.postDelayed(bannerRunnable, 5000);
    }

    public final Runnable bannerRunnable = () -> rollBanner();

    /**
     * Reads the latest list from the live data on each tick, so a newer speed-head list replaces
     * the old one on the next roll.
     */
    private void rollBanner() {
        List<DaySpeedHeadModel> headModels = viewModel.speedHeadLiveData.getValue();
        startBanner(headModels);
    }

    private void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Forwards pager scroll events to the title bar so the indicator follows swipes, and keeps
     * currentPage and the floating button in step with the selected page.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            Logger.logError(TAG, "-->onPageScrollStateChanged state：" + state);
            binding.magicIndicator.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            Logger.logError(TAG, "-->onPageSelected index：" + position);
            binding.magicIndicator.onPageSelected(position);
            setCurrentPage(position);
            adjustFloatingButton(position);
        }
    };

    /**
     * Moves the floating button for the page at position: 100dp above the bottom on the end side
     * for the popular page, 186dp for the discover page, and 200dp on the start side for the video
     * page, each 32dp in from that side. Other pages leave its layout unchanged, and a GONE button
     * is skipped, though an INVISIBLE one is still moved.
     */
    public final void adjustFloatingButton(int position) {
        if (binding.floatingButton.getVisibility() == View.GONE) {
            return;
        }
        DayBaseFragment baseFragment = fragments.get(position);
        if (baseFragment instanceof DayPopularFragment) {
            int marginLeft = DensityUtils.dpToPx(getContext(), 32.0F);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int marginBottom = DensityUtils.dpToPx(getContext(), 100.0F);
            // Margins are absolute left and right while gravity END follows layout direction, so
            // in right-to-left layouts the side margin moves to the left to stay on the end side.
            if (isRtl(binding.getRoot())) {
                layoutParams.setMargins(marginLeft, 0, 0, marginBottom);
            } else {
                layoutParams.setMargins(0, 0, marginLeft, marginBottom);
            }
            layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            binding.floatingButton.setLayoutParams(layoutParams);
        } else if (baseFragment instanceof DayDiscoverFragment) {
            int marginLeft = DensityUtils.dpToPx(getContext(), 32.0F);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int marginBottom = DensityUtils.dpToPx(getContext(), 186.0F);
            if (isRtl(binding.getRoot())) {
                layoutParams.setMargins(marginLeft, 0, 0, marginBottom);
            } else {
                layoutParams.setMargins(0, 0, marginLeft, marginBottom);
            }
            layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            binding.floatingButton.setLayoutParams(layoutParams);
        } else if (baseFragment instanceof DayVideoFragmentX) {
            int marginLeft = DensityUtils.dpToPx(getContext(), 32.0F);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int marginBottom = DensityUtils.dpToPx(getContext(), 200.0F);
            // Mirrors the end-side cases: the side margin goes on the start side, which is the
            // right in right-to-left layouts.
            if (isRtl(binding.getRoot())) {
                layoutParams.setMargins(0, 0, marginLeft, marginBottom);
            } else {
                layoutParams.setMargins(marginLeft, 0, 0, marginBottom);
            }
            layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
            binding.floatingButton.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reads the resolved layout direction of the given view; callers pass the binding root.
     */
    @SuppressLint("WrongConstant")
    public final boolean isRtl(View v) {
        return v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Filter Logic
     */
    private void onFilterSelected(DayFilterDicModel filterDic) {
        // The chosen filter replaces the previous selection and its type drives the bar; the event
        // then carries the current page index with an empty list for type 0, or with the selection
        // list otherwise.
        filterDialog.dismiss();
        if (selectedFilters == null) {
            selectedFilters = new ArrayList<>();
        }
        updateSelectedFilters(filterDic);
        filterItemType = filterDic.getItemType();
        updateFilterBar(filterDic);
        if (filterDic.getItemType() == 0) {
            ObjectRegistry.getInstance().post(new DayFilterEventModel(currentPage, new ArrayList<>()));
        } else {
            ObjectRegistry.getInstance().post(new DayFilterEventModel(currentPage, selectedFilters));
        }
    }

    private void onFilterDismissed(DialogInterface dialogInterface) {
        // Returns the icon from its dialog-open look to the one the bar uses for the current
        // filter type, the same icons updateFilterBar sets.
        setFilterIconByType(filterItemType);
    }

    /**
     * Type 2 shows the key text in upper case, type 3 shows the value as an image, and 0 or any
     * other type hides both and clears the button background. An empty key leaves whatever text
     * the view already had.
     */
    public final void updateFilterBar(DayFilterDicModel filterDic) {
        switch (filterDic.getItemType()) {
            case 2:
                binding.dictKeyText.setVisibility(View.VISIBLE);
                binding.dictValueImage.setVisibility(View.GONE);
                if (StringUtils.isNotEmpty(filterDic.getDictKey())) {
                    binding.dictKeyText.setText(filterDic.getDictKey().toUpperCase());
                }
                binding.filterIcon.setImageResource(R.mipmap.m4p9o0om6dq1ke8m7j9z7_day_night);
                binding.filterButton.setBackgroundResource(R.drawable.h1j2m1lt9oo1rv9y0h3q3_day_night);
                break;
            case 3:
                ImageOptions options = new ImageOptions().centerCrop()
                        .placeholder(R.drawable.j6x1j2im7ku6cw7v2e4g6_day_night).error(R.drawable.j6x1j2im7ku6cw7v2e4g6_day_night);
                binding.dictKeyText.setVisibility(View.GONE);
                binding.dictValueImage.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(filterDic.getDictValue())) {
                    ImageLoader.loadWithOptions(binding.dictValueImage, filterDic.getDictValue(), options);
                } else {
                    ImageLoader.loadWithOptions(binding.dictValueImage, "", options);
                }
                binding.filterIcon.setImageResource(R.mipmap.z5u1c8rq0qq2zk6n6r6t8_day_night);
                binding.filterButton.setBackgroundResource(R.drawable.h1j2m1lt9oo1rv9y0h3q3_day_night);
                break;
            case 0:
            default:
                binding.dictKeyText.setVisibility(View.GONE);
                binding.dictValueImage.setVisibility(View.GONE);
                binding.filterIcon.setImageResource(R.mipmap.v0w6m5tm7id0pn3k0d9z3_day_night);
                binding.filterButton.setBackground(null);
                break;
        }
    }

    /**
     * Icons shown while the dialog is open; types other than 2 and 3 use the same icon as the
     * closed state.
     */
    public final void setFilterIconForDialog(int filterItemType) {
        switch (filterItemType) {
            case 2:
                binding.filterIcon.setImageResource(R.mipmap.c1e7v6cb3vm2ri9t4q6r6_day_night);
                break;
            case 3:
                binding.filterIcon.setImageResource(R.mipmap.q0p8n5lw0zw1gy9t7f2t9_day_night);
                break;
            default:
                binding.filterIcon.setImageResource(R.mipmap.v0w6m5tm7id0pn3k0d9z3_day_night);
                break;
        }
    }

    /**
     * Closed-state icons, matching the ones updateFilterBar sets for each type.
     */
    public final void setFilterIconByType(int filterItemType) {
        switch (filterItemType) {
            case 2:
                binding.filterIcon.setImageResource(R.mipmap.m4p9o0om6dq1ke8m7j9z7_day_night);
                break;
            case 3:
                binding.filterIcon.setImageResource(R.mipmap.z5u1c8rq0qq2zk6n6r6t8_day_night);
                break;
            default:
                binding.filterIcon.setImageResource(R.mipmap.v0w6m5tm7id0pn3k0d9z3_day_night);
                break;
        }
    }

    /**
     * Leaves selectedFilters holding only selectedFilter, so each event carries at most one
     * filter; selectedFilters must be non-null, which onFilterSelected ensures.
     */
    public final void updateSelectedFilters(DayFilterDicModel selectedFilter) {
        selectedFilters.clear();
        DayFilterDicModel sameTypeFilter = null;
        for (DayFilterDicModel filterModel : selectedFilters) {
            if (filterModel == selectedFilter) {
                return;
            }
            if (filterModel.getItemType() == selectedFilter.getItemType()) {
                sameTypeFilter = filterModel;
                break;
            }
        }
        if (CollectionUtils.isNonNull(sameTypeFilter)) {
            selectedFilters.remove(sameTypeFilter);
        }
        selectedFilters.add(selectedFilter);
    }

    /**
     * Built from the view model's filterDicList rather than the emitted model; each arrival of
     * filter data replaces the reference with a new dialog, whose choice and dismissal feed
     * onFilterSelected and onFilterDismissed.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void createFilterDialog() {
        filterDialog = new FilterDialog(getContext(), viewModel.filterDicList);
        filterDialog.setListener(this::onFilterSelected);
        filterDialog.setOnDismissListener(this::onFilterDismissed);
    }

    @Override
    public void onDestroy() {
        // Stops the banner loop so the main handler no longer runs it or holds this fragment after
        // destruction, and detaches the pager callback registered in setupTabs.
        handler.removeCallbacks(bannerRunnable);
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Forwards the hidden state only to the first child page that is added and visible; other
        // children are not told.
        super.onHiddenChanged(hidden);
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.isAdded() && fragment.isVisible()) {
                fragment.onHiddenChanged(hidden);
                break;
            }
        }
    }

    /**
     * Lifecycle
     */
    @Override
    public void onPause() {
        super.onPause();
        // Exit and entry are tracked under the same page code, paired through onPause and
        // onResume.
        trackPageExit("P00007");
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageEnter("P00007");
    }

    /**
     * AOP
     */
    public static JoinPoint.StaticPart clickStaticPart;

    static {
        // Runs at class load so clickStaticPart exists before any click arrives.
        initJoinPoints();
    }

    /**
     * Describes onClick(View) as a method-execution join point; onClick builds each click's join
     * point from this static part.
     */
    public static void initJoinPoints() {
        Factory makeSjp = new Factory("DayRootFragment.java", DayRootFragment.class);
        clickStaticPart = makeSjp.makeSJP("method-execution", makeSjp.makeMethodSig("1", "onClick",
                "com.stream.aplikasi.day_sweet.day_discover.DayRootFragment", "android.view.View", "v", "", "void"), 507);
    }

    /**
     * SingleClick annotation of onClick, looked up by reflection on the first click and cached for
     * all instances.
     */
    public static Annotation clickAnnotation;

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // Wraps this click as a join point whose only argument is the clicked view, which
            // handleSingleClick uses to build the click's key.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            ClickAspect aspectOf = ClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = DayRootFragment.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            handleSingleClick(this, view, joinPoint, aspectOf, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, checked or not, without wrapping it.
            throw rethrow(th);
        }
    }

    /**
     * Drops a click when the same key was accepted less than singleClick.value() ms ago. The key
     * is the declaring type, method name and arguments, e.g. the class name plus ".onClick(" plus
     * the view's string form and ")", so a tap on another view does not match. With a value of
     * 500, a second tap on the same view 300 ms after the last accepted one is dropped, while one
     * 600 ms later passes. Only accepted clicks update the time and key stored in the shared
     * ClickAspect.
     */
    public static final void handleSingleClick(DayRootFragment fragment, View view, JoinPoint joinPoint, ClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String type = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder stringBuilder = new StringBuilder(type + "." + methodName);
        stringBuilder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i == 0) {
                stringBuilder.append(arg);
            } else {
                stringBuilder.append(", ").append(arg);
            }
        }
        stringBuilder.append(")");
        String requestMark = stringBuilder.toString();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - ClickAspect.getLastClickTime(aspectOf) < singleClick.value() && requestMark.equals(ClickAspect.getLastSignature(aspectOf))) {
            Logger.logError(ClickAspect.getTag(), "SingleClick");
            Logger.logError(ClickAspect.getTag(), String.format("%s quick click：%s", singleClick.value(), requestMark));
            return;
        }
        ClickAspect.setLastClickTime(aspectOf, currentTimeMillis);
        ClickAspect.setLastSignature(aspectOf, requestMark);
        handleFilterClick(fragment, view, proceedingJoinPoint);
    }

    /**
     * For the filter button it shows the existing dialog and switches to the open-state icon, or,
     * when no dialog exists yet, shows loading and requests filter data again. For the floating
     * button it opens extraLink full screen in a web page, or the match screen when there is no
     * link. Any other view does nothing.
     */
    public static final void handleFilterClick(DayRootFragment fragment, View v, JoinPoint joinPoint) {
        if (v == fragment.binding.filterButton) {
            fragment.onEvent("E00040");
            if (fragment.filterDialog != null) {
                Logger.logError(TAG, "-->filter Dialog show");
                fragment.filterDialog.show();
                fragment.setFilterIconForDialog(fragment.filterItemType);
            } else {
                Logger.logError(TAG, "-->filter Dialog request");
                fragment.showLoading();
                fragment.viewModel.loadFilter();
            }
        } else if (v == fragment.binding.floatingButton) {
            fragment.onEvent("E00307");
            if (StringUtils.isNotEmpty(fragment.extraLink)) {
                WebPageActivity.startWithUrl(fragment.getContext(), UrlUtils.appendFullScreen(fragment.extraLink));
            } else {
                DayNightMatchActivity.start(fragment.getContext());
            }
        }
    }

    /**
     * Casts to an unchecked type parameter so a checked throwable can leave onClick, which
     * declares none; it never returns, and its return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
