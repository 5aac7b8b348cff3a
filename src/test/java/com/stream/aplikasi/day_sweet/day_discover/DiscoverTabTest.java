/*
 * Tests the main screen's Discover tab: the indicator titles and ViewPager2 pages built from the
 * server's menu tabs, the speed-match button, and the discover feed with its follow, call, video
 * and profile taps. They also cover the language and region filter, paging of the Popular and New
 * grids, and the Like list. mainScreen, openPage and list are public and are used by other tests
 * to reach the main screen as a visitor and pick a page. Screens the app starts are mostly read as
 * intents through nextIntent rather than opened, so each test stays on the main screen.
 */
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import app.callinvite.UserSession;
import app.dialog.FilterDialog;
import app.home.MainActivity;
import app.video.VideoPlayActivity;
import app.video.WebPageActivity;
import io.VideoInviteActivity;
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
    public static FragmentActivity mainScreen() {
        AppRunner.launch();
        Activity login = AppRunner.next();
        // The agreement box is ticked and settled before the visitor button is tapped.
        login.findViewById(R.id.agree_check).performClick();
        AppRunner.settle();
        login.findViewById(R.id.btn_visitor).performClick();
        AppRunner.settle();
        Activity main = AppRunner.next();
        // The activity's text is the assertion message, so a wrong screen is named in the failure.
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return (FragmentActivity) main;
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text equals text, or null. contentEquals compares against the CharSequence as it is,
     * styled or not.
     */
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
    public static Fragment openPage(FragmentActivity main, String title) {
        // The title is looked up inside the indicator only, so the same text elsewhere on screen
        // is never tapped.
        View titleView = findText(main.findViewById(R.id.discover_magic_indicator), title);
        assertNotNull(title, titleView);
        titleView.performClick();
        AppRunner.settle();
        ViewPager2 pager = main.findViewById(R.id.discover_view_pager);
        // Page fragments are children of DayRootFragment, and the resumed one is taken as the page
        // now shown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DayRootFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page.isResumed()) {
                        // A resumed page must also be attached to the view tree.
                        assertTrue(page.getView().getParent() != null);
                        return page;
                    }
                }
            }
        }
        // pager is read only to name its current item in this failure message.
        throw new AssertionError("no page resumed at " + pager.getCurrentItem());
    }

    public static RecyclerView list(Fragment page) {
        return findList(page.getView());
    }

    /**
     * The same depth-first search as findText, returning the first RecyclerView under the page's
     * view, or null.
     */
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
        // Each item's getNickName is called by reflection, so any item type with that getter
        // works; a missing getter fails the test.
        for (Object item : ((BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData()) {
            try {
                names.add((String) item.getClass().getMethod("getNickName").invoke(item));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return names;
    }

    /** The next screen the app asked for, without opening it. */
    private static Intent nextIntent() {
        // Each call pops the next recorded intent, so consecutive calls read consecutive started
        // screens.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the filter and taps the chip with this text; returns the filter dialog. */
    private static Dialog pickFilter(FragmentActivity main, String text) {
        // Each call reopens the filter from the tab's filter button.
        main.findViewById(R.id.discover_llt_filter).performClick();
        AppRunner.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof FilterDialog && dialog.isShowing());
        RecyclerView chips = dialog.findViewById(R.id.rv_filter_content);
        for (int i = 0; i < chips.getChildCount(); i++) {
            View chip = chips.getChildAt(i);
            // Only laid-out children are searched, so a chip scrolled out of view is not found.
            // The click goes to the language root, or to the region root when the chip has none.
            if (findText(chip, text) != null) {
                View root = chip.findViewById(R.id.clt_language_root);
                (root != null ? root : chip.findViewById(R.id.clt_region_root)).performClick();
                AppRunner.settle();
                return dialog;
            }
        }
        throw new AssertionError("no chip " + text + " in " + AppRunner.visibleTexts(chips));
    }

    /** Pulls a list down to refresh it or up to load its next page, as a finger would, and waits for the answer. */
    private static void pull(SmartRefreshLayout refreshLayout, boolean down) {
        // autoRefresh and autoLoadMore return false when they cannot start. The looper is then run
        // a second ahead so any delay in the layout's pull passes before settling.
        assertTrue(down ? refreshLayout.autoRefresh() : refreshLayout.autoLoadMore());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRunner.settle();
    }

    private static String myId() {
        return String.valueOf(UserSession.getInstance().getLoginInfo().getUserId());
    }

    @Test
    public void discoverTabShowsOnePagePerMenuTabUnderItsTitle() {
        FragmentActivity main = mainScreen();
        // The menu gives five titles in this order, and the pager gets one page for each.
        assertEquals(Arrays.asList("Like", "Discover", "Popular", "Videos", "New"),
                AppRunner.visibleTexts(main.findViewById(R.id.discover_magic_indicator)));
        ViewPager2 pager = main.findViewById(R.id.discover_view_pager);
        assertEquals(5, pager.getAdapter().getItemCount());

        assertTrue(openPage(main, "Popular") instanceof DayPopularFragment);
        // Popular is the third title, so its pager index is 2; Discover's is 1.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(openPage(main, "New") instanceof DayHoneNewHostFragment);
        assertTrue(openPage(main, "Videos") instanceof DayVideoFragmentX);
        assertTrue(openPage(main, "Like") instanceof DayLikeFragment);
        assertTrue(openPage(main, "Discover") instanceof DayDiscoverFragment);
        assertEquals(1, pager.getCurrentItem());

        // Messages, Me, Videos, then back to Discover: the pages follow the main screen's tabs.
        RecyclerView tabBar = main.findViewById(R.id.main_tab_view);
        // The tab bar's children are tapped in turn, ending on the first tab. The indicator and
        // Popular's 12 hosts must come back as before.
        for (int tab : new int[]{3, 4, 1, 0}) {
            tabBar.getChildAt(tab).performClick();
            AppRunner.settle();
        }
        assertEquals(Arrays.asList("Like", "Discover", "Popular", "Videos", "New"),
                AppRunner.visibleTexts(main.findViewById(R.id.discover_magic_indicator)));
        assertEquals(12, names(openPage(main, "Popular")).size());
    }

    @Test
    public void aMenuTabWithoutAPageGetsNoTitle() {
        // The server's seed is edited in place: the first tab of menu 2120 is swapped for a copy
        // with code 21299 and title Soon. The finally block puts the original back, so later tests
        // see the seed unchanged.
        JsonArray tabs = server.seed().getAsJsonObject("menus").getAsJsonObject("2120").getAsJsonArray("tabs");
        JsonElement like = tabs.get(0);
        JsonElement unknown = like.deepCopy();
        unknown.getAsJsonObject().addProperty("code", "21299");
        unknown.getAsJsonObject().addProperty("title", "Soon");
        tabs.set(0, unknown);
        try {
            FragmentActivity main = mainScreen();
            // The swapped tab gets no title, so Popular moves from pager index 2 to 1.
            assertEquals(Arrays.asList("Discover", "Popular", "Videos", "New"),
                    AppRunner.visibleTexts(main.findViewById(R.id.discover_magic_indicator)));
            assertTrue(openPage(main, "Popular") instanceof DayPopularFragment);
            assertEquals(1, ((ViewPager2) main.findViewById(R.id.discover_view_pager)).getCurrentItem());
        } finally {
            tabs.set(0, like);
        }
    }

    @Test
    public void speedMatchButtonOpensTheMenusWebLink() {
        FragmentActivity main = mainScreen();
        View button = main.findViewById(R.id.flt_float_rd);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Intent web = nextIntent();
        assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());
        // The URL is checked only by prefix, so a query string after it still passes.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").startsWith(server.baseUrl() + "/web/speed_match.html"));
    }

    @Test
    public void discoverFeedShowsTheHostsAndFollowGoesToTheServer() {
        FragmentActivity main = mainScreen();
        Fragment discover = openPage(main, "Discover");
        // The feed keeps the server's order: twelve hosts with Lina first.
        assertEquals(Arrays.asList("Lina", "Camila", "Priya", "Sofia", "Ana", "Grace", "Isabela", "Lucia",
                "Beatriz", "Aisha", "Maria", "Emma"), names(discover));
        View card = list(discover).getChildAt(0);
        assertTrue(AppRunner.visibleTexts(card).contains("Lina"));

        // Follow reaches the server, which then lists 100001 under the visitor's follows. A
        // Followed toast appears and the button hides.
        card.findViewById(R.id.iv_focus_on).performClick();
        AppRunner.settle();
        assertEquals("[\"100001\"]", server.user(myId()).get("follows").toString());
        assertEquals("Followed", AppRunner.latestToastText());
        // The row is read from the list again, since the adapter may rebind it after the follow.
        assertEquals(View.GONE, list(discover).getChildAt(0).findViewById(R.id.iv_focus_on).getVisibility());

        card = list(discover).getChildAt(0);
        card.performClick();
        // Each tap starts a screen, and nextIntent pops them in order: the profile, the video
        // invite with pageSource discover, then the video player.
        assertEquals("100001", nextIntent().getStringExtra("userId"));
        card.findViewById(R.id.iv_video_call).performClick();
        Intent call = nextIntent();
        assertEquals(VideoInviteActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("discover", call.getStringExtra("pageSource"));
        card.findViewById(R.id.video_cardView).performClick();
        Intent video = nextIntent();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/media/host1.mp4", video.getStringExtra("videoUrl"));
    }

    @Test
    public void filterReloadsTheListsByLanguageOrRegion() {
        FragmentActivity main = mainScreen();
        Fragment discover = openPage(main, "Discover");
        // The language chip given by this escaped string narrows the feed to Priya and Aisha and
        // sets the tab's label to HI.
        pickFilter(main, "\u0939\u093f\u0928\u094d\u0926\u0940");
        assertEquals(Arrays.asList("Priya", "Aisha"), names(discover));
        assertEquals("HI", ((TextView) main.findViewById(R.id.tv_label)).getText().toString());

        // Picking Brazil replaces the language choice, and pages already built reload by it, each
        // in its own order.
        Dialog dialog = pickFilter(main, "Brazil");
        assertEquals(Arrays.asList("Ana", "Isabela", "Beatriz"), names(discover));
        assertEquals(Arrays.asList("Beatriz", "Isabela", "Ana"), names(openPage(main, "Popular")));
        // The New page is built after the choice: it lists by it too.
        assertEquals(new TreeSet<>(Arrays.asList("Ana", "Beatriz", "Isabela")), new TreeSet<>(names(openPage(main, "New"))));
        // Choosing a chip does not shrink the dialog's list, which still has 11 entries.
        assertEquals(11, ((RecyclerView) dialog.findViewById(R.id.rv_filter_content)).getAdapter().getItemCount());

        // The filter button reopens it, and All is tapped in the dialog held from pickFilter.
        main.findViewById(R.id.discover_llt_filter).performClick();
        dialog.findViewById(R.id.tv_all).performClick();
        AppRunner.settle();
        // All lifts the filter, and the full 12 hosts return.
        assertEquals(12, names(discover).size());
    }

    @Test
    public void popularGridPagesAndOpensTheProfile() {
        FragmentActivity main = mainScreen();
        Fragment popular = openPage(main, "Popular");
        assertEquals(Arrays.asList("Emma", "Lina", "Beatriz", "Camila", "Isabela", "Lucia", "Ana", "Grace",
                "Aisha", "Priya", "Maria", "Sofia"), names(popular));
        RecyclerView grid = list(popular);
        // The cell at position 0 spans two columns of the grid.
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager())
                .getSpanSizeLookup().getSpanSize(0));

        // A load-more pull leaves pendingType 2 and pageNum 1, and the list still has 12 names.
        pull(((DayPopularFragment) popular).binding.refreshLayout, false);
        assertEquals(2, ((DayPopularFragment) popular).viewModel.pendingType);
        assertEquals(1, ((DayPopularFragment) popular).viewModel.pageNum);
        assertEquals(12, names(popular).size());

        grid.getChildAt(0).performClick();
        // The first cell, Emma, opens profile 100009.
        assertEquals("100009", nextIntent().getStringExtra("userId"));
    }

    @Test
    public void newHostsGridPagesAndOpensTheProfile() {
        FragmentActivity main = mainScreen();
        Fragment hosts = openPage(main, "New");
        // The same load-more on New leaves request type 2, and the list stays at 12.
        pull(((DayHoneNewHostFragment) hosts).binding.refreshLayout, false);
        assertEquals(2, ((DayHoneNewHostFragment) hosts).viewModel.getRequestType());
        assertEquals(12, names(hosts).size());
        // The second cell opens profile 100010.
        list(hosts).getChildAt(1).performClick();
        assertEquals("100010", nextIntent().getStringExtra("userId"));
    }

    @Test
    public void likesListShowsTheFollowedHosts() {
        FragmentActivity main = mainScreen();
        Fragment discover = openPage(main, "Discover");
        // Lina, followed here from Discover, is what the Like list shows after a pull-down
        // refresh.
        list(discover).getChildAt(0).findViewById(R.id.iv_focus_on).performClick();
        AppRunner.settle();
        Fragment likes = openPage(main, "Like");
        pull(((DayLikeFragment) likes).binding.refreshLayout, true);
        assertEquals(Arrays.asList("Lina"), names(likes));
        list(likes).getChildAt(0).performClick();
        // Tapping the only row opens Lina's profile, 100001.
        assertEquals("100001", nextIntent().getStringExtra("userId"));
    }
}
