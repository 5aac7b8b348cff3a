/*
 * Fragment that builds a tabbed pager from a menu loaded by its view model. It reads a code from
 * its arguments and asks the view model to load that menu in initView. On each menu update it
 * rebuilds the page list and a matching title strip, so the two stay aligned by index. Title
 * clicks move the pager, and a page-change callback forwards pager scrolling to the indicator so
 * the highlight follows swipes; the callback is removed on destroy. Errors from the view model
 * show as toasts.
 */
package com.stream.aplikasi.day_sweet.day_im_chat;

import app.util.CollectionUtils;
import app.util.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_base.DayBaseFragment;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.databinding.MessageAllDayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DayMenuModel;
import com.stream.aplikasi.day_model.day_discover.DayDiscoverMenuModel;
import com.stream.aplikasi.day_viewmodel.DayFViewModel;
import com.videochatu.vcs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages root screen (home menu "2130"): one pager page per tab of its menu, the recent chats
 * (21311), the chats of followed hosts (21312) and the call history (21313).
 */
public class DayMsgRootFragment extends DayBaseFragment<MessageAllDayNightBinding, DayFViewModel> {

    /** Pager pages in tab order; the pager adapter hands out these same instances. */
    public final List<DayBaseFragment> fragments = new ArrayList<>();

    /**
     * Filled by readArguments from the "code" argument and passed to loadMenu in initView.
     */
    public String code;

    /**
     * Use this factory: readArguments reads the "code" key from the arguments, and a fragment made
     * with the bare constructor has no arguments to read.
     */
    public static DayMsgRootFragment newInstance(String code) {
        DayMsgRootFragment fragment = new DayMsgRootFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.message_all_day_night;
    }

    @Override
    public int getBindingVariable() {
        return 19;
    }

    @Override
    public void readArguments() {
        // getArguments() is null when the fragment was not made through newInstance, which makes
        // this line throw.
        code = getArguments().getString("code");
    }

    @Override
    public DayFViewModel createViewModel() {
        // The view model is scoped to this fragment, so it survives configuration changes for as
        // long as the fragment does.
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())).get(DayFViewModel.class);
    }

    @Override
    public void initView() {
        // Keeps one page on each side of the current one created and laid out, so a neighbor is
        // ready before a swipe reaches it.
        binding.msgAllViewPager.setOffscreenPageLimit(1);
        viewModel.loadMenu(code);
    }

    @Override
    public void observeViewModel() {
        // Observing with the fragment as owner stops delivery once the fragment is destroyed.
        viewModel.errorLiveData.observe(this, this::onErrorChanged);
        viewModel.menuLiveData.observe(this, this::onMenuChanged);
    }

    private void onErrorChanged(DayErrorItem errorItem) {
        showToast(errorItem.getErrorMessage());
    }

    private void onMenuChanged(DayDiscoverMenuModel model) {
        setupTabs(model.getTabs());
    }

    /** Tabs whose code has no page type are dropped, so the titles cover exactly the pages. */
    public final void setupTabs(List<DayMenuModel> menus) {
        // A null or empty tab list keeps whatever pages and titles were already shown.
        if (CollectionUtils.isEmpty(menus)) {
            return;
        }
        // Cleared before refilling, so a repeated menu update does not append a second set of
        // pages.
        fragments.clear();
        List<DayMenuModel> pageMenus = new ArrayList<>();
        for (DayMenuModel menuModel : menus) {
            // Example: codes 21311, 9999 and 21313 give pages [DayMsgFragment, DayCalledFragment]
            // and titles for 21311 and 21313, so index 1 maps to the same tab in both lists.
            switch (menuModel.getCode()) {
                case "21311":
                    fragments.add(DayMsgFragment.newInstance(menuModel.getCode()));
                    break;
                case "21312":
                    fragments.add(DayFollowingFragment.newInstance(menuModel.getCode()));
                    break;
                case "21313":
                    fragments.add(DayCalledFragment.newInstance(menuModel.getCode()));
                    break;
                default:
                    // continue skips the pageMenus.add below, which keeps unknown codes out of the
                    // titles as well as the pages.
                    continue;
            }
            pageMenus.add(menuModel);
        }
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode makes the titles share the bar's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pageMenus.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A pill behind the selected title, inset by its radius in the 48dp bar (as on the discover root).
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float radius = DensityUtils.dpToPx(context, 5.0);
                // With a 5dp radius the pill is 48 - 2*5 = 38dp tall, inset 5dp horizontally and
                // from the bottom.
                indicator.setLineHeight(DensityUtils.dpToPx(context, 48.0) - radius * 2);
                indicator.setXOffset(radius);
                indicator.setYOffset(radius);
                indicator.setRoundRadius(DensityUtils.dpToPx(context, 21.0));
                indicator.setColors(Color.parseColor("#B83156"), Color.parseColor("#1F3DB4"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(pageMenus.get(index).getTitle());
                titleView.setTextSize(16f);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setNormalColor(Color.parseColor("#222222"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                // index is the tab position, which equals the page position because pages and
                // titles were filled in step.
                titleView.setOnClickListener(v -> binding.msgAllViewPager.setCurrentItem(index));
                return titleView;
            }
        });
        binding.msgAllMagicIndicator.setNavigator(commonNavigator);
        // The pages are this fragment's children and follow its lifecycle.
        binding.msgAllViewPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            // Reads the list live, so the count matches whatever setupTabs last filled.
            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // The indicator does not track the pager on its own; without this callback, swipes would
        // not move the highlight.
        binding.msgAllViewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Forwards each pager event unchanged to the indicator, so its highlight follows the drag as
     * well as the settled page.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            binding.msgAllMagicIndicator.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            binding.msgAllMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            binding.msgAllMagicIndicator.onPageSelected(position);
        }
    };

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so the pager stops calling into this fragment's
        // binding once it goes away.
        binding.msgAllViewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        super.onDestroy();
    }
}
