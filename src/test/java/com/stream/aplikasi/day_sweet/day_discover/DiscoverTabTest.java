package com.stream.aplikasi.day_sweet.day_discover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.stream.aplikasi.day_sweet.day_video.DayVideoFragmentX;
import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callinvite.UserSession;
import app.dialog.FilterDialog;
import app.home.MainActivity;
import app.video.WebPageActivity;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The main screen's discover tab (menu 2120): its pages, the filter and the host lists, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest extends BackendTest {

    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    /** Start -> login page -> visitor login -> the main screen, whose first tab is Discover. */
    private static FragmentActivity mainScreen() {
        AppRunner.launch();
        Activity login = AppRunner.next();
        login.findViewById(R.id.agree_check).performClick();
        AppRunner.settle();
        login.findViewById(R.id.btn_visitor).performClick();
        AppRunner.settle();
        Activity main = AppRunner.next();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return (FragmentActivity) main;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a title of the discover tab's indicator and returns the page then on screen. */
    private static Fragment openPage(FragmentActivity main, String title) {
        View titleView = findText(main.findViewById(R.id.discover_magic_indicator), title);
        assertNotNull(title, titleView);
        titleView.performClick();
        AppRunner.settle();
        ViewPager2 pager = main.findViewById(R.id.discover_view_pager);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DayRootFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page.isResumed()) {
                        assertTrue(page.getView().getParent() != null);
                        return page;
                    }
                }
            }
        }
        throw new AssertionError("no page resumed at " + pager.getCurrentItem());
    }

    private static RecyclerView list(Fragment page) {
        return findList(page.getView());
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nicknames of a page's list, in order. */
    private static List<String> names(Fragment page) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData()) {
            try {
                names.add((String) item.getClass().getMethod("getNickName").invoke(item));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return names;
    }

    @Test
    public void explore() {
        FragmentActivity main = mainScreen();
        System.out.println("TITLES " + AppRunner.visibleTexts(main.findViewById(R.id.discover_magic_indicator)));
        for (String t : Arrays.asList("Like", "Discover", "Popular", "Videos", "New")) {
            Fragment page = openPage(main, t);
            System.out.println("PAGE " + t + " -> " + page.getClass().getSimpleName() + " " + (page instanceof DayVideoFragmentX ? "" : names(page)));
            System.out.println("   " + AppRunner.visibleTexts(page.getView()));
        }
        main.findViewById(R.id.discover_llt_filter).performClick();
        AppRunner.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d + " " + (d == null ? "" : AppRunner.visibleTexts(d.getWindow().getDecorView())));
    }
}
