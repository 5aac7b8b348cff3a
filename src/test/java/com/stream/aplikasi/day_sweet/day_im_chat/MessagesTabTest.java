package com.stream.aplikasi.day_sweet.day_im_chat;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.callinvite.UserSession;
import app.home.MainActivity;
import com.stream.aplikasi.day_sweet.day_discover.DiscoverTabTest;
import io.DayCallInviteActivity;
import io.VideoInviteActivityTest;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest extends BackendTest {

    @After
    public void exitApp() {
        exitIm();
    }

    /**
     * VideoInviteActivityTest.exitCalls plus the IM client and manager a process exit would end, and the IM SDK's
     * services with the observers the app registered (a chat left open would translate the next test's messages).
     */
    public static void exitIm() {
        VideoInviteActivityTest.exitCalls();
        NIMClient.setAccount(null);
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(NIMClient.class, "services")).clear();
        app.im.ImManager.instance = null;
    }

    /** The main screen of the last openMessagesTab. */
    public static FragmentActivity main;

    /** From the start: visitor login, then the Messages tab of MainActivity; returns its recent-chat list. */
    public static RecyclerView openMessagesTab() {
        return openMessagesTab(DiscoverTabTest.mainScreen());
    }

    private static RecyclerView openMessagesTab(FragmentActivity main) {
        MessagesTabTest.main = main;
        RecyclerView tabs = main.findViewById(R.id.main_tab_view);
        tabs.getChildAt(3).performClick();
        AppRunner.settle();
        return main.findViewById(R.id.message_rlv);
    }

    /** Taps a title of the messages tab's indicator and returns the page then on screen. */
    public static Fragment openPage(String title) {
        AppRunner.findText(main.findViewById(R.id.msg_all_magic_indicator), title).performClick();
        AppRunner.settle();
        for (Fragment root : main.getSupportFragmentManager().getFragments()) {
            if (root instanceof DayMsgRootFragment) {
                for (Fragment page : root.getChildFragmentManager().getFragments()) {
                    if (page.isResumed()) {
                        return page;
                    }
                }
            }
        }
        throw new AssertionError("no page resumed for " + title);
    }

    /** The host calls the user over RTM (the stand-in plays her) and the user hangs up. */
    private static void declineCallFrom(String hostId) {
        server.hostInvite(hostId, UserSession.getInstance().getLoginInfo().getUserId());
        AppRunner.settle();
        Activity page = AppRunner.next();
        assertTrue(String.valueOf(page), page instanceof DayCallInviteActivity);
        page.findViewById(R.id.call_invite_hang_up).performClick();
        AppRunner.settle();
    }

    /** A host's message as the IM server delivers it to the logged-in user. */
    public static void hostSays(String hostImId, String text) {
        NimServer.deliver(hostImId, UserSession.getInstance().getLoginInfo().getImId(), MsgTypeEnum.text, text, null, null);
        AppRunner.settle();
    }

    /** Taps a list row the way a finger does (the row listener reads touch events). */
    public static void tapRow(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRunner.settle();
    }

    @Test
    public void aHostsMessageHeadsTheRecentChatsWithItsUnreadCount() {
        RecyclerView list = openMessagesTab();
        hostSays("im100001", "Hello from Lina");

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Lina", "Hello from Lina", "0 minutes ago", "1"), AppRunner.visibleTexts(list.getChildAt(0)));
        assertEquals(Arrays.asList("1", "Messages"), AppRunner.visibleTexts(((RecyclerView) main.findViewById(R.id.main_tab_view)).getChildAt(3)));
        hostSays("im100002", "Hi, it is Camila");
        assertEquals("Camila", AppRunner.visibleTexts(list.getChildAt(0)).get(0));
    }

    @Test
    public void theMessagesTabHostsMessagesFollowingAndCallsPages() {
        openMessagesTab();
        assertEquals(Arrays.asList("Messages", "Following", "Calls"),
                AppRunner.visibleTexts(main.findViewById(R.id.msg_all_magic_indicator)));
        assertTrue(openPage("Following") instanceof DayFollowingFragment);
        Fragment calls = openPage("Calls");
        assertTrue(calls instanceof DayCalledFragment);
        // No calls yet: the history's tabs over the recommendation.
        assertEquals(Arrays.asList("All", "Outgoing", "Incoming", "Call her now"), AppRunner.visibleTexts(calls.getView()));
        assertTrue(openPage("Messages") instanceof DayMsgFragment);
    }

    @Test
    public void onlyAFollowedHostsChatShowsUnderFollowing() {
        FragmentActivity main = DiscoverTabTest.mainScreen();
        // Follows Lina, the first host of the discover feed.
        DiscoverTabTest.list(DiscoverTabTest.openPage(main, "Discover")).getChildAt(0).findViewById(R.id.iv_focus_on).performClick();
        AppRunner.settle();
        openMessagesTab(main);
        hostSays("im100001", "Hello from Lina");
        hostSays("im100002", "Hi, it is Camila");

        RecyclerView following = openPage("Following").getView().findViewById(R.id.following_rlv);
        assertEquals(1, following.getAdapter().getItemCount());
        assertEquals("Lina", AppRunner.visibleTexts(following.getChildAt(0)).get(0));
    }

    @Test
    public void callHistoryShowsUnderCallsAndARefreshReplacesIt() {
        openMessagesTab();
        declineCallFrom("100006");
        Fragment calls = openPage("Calls");
        RecyclerView list = calls.getView().findViewById(R.id.rv_called);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppRunner.visibleTexts(list.getChildAt(0)).contains("Sofia"));

        declineCallFrom("100007");
        assertTrue(((SmartRefreshLayout) calls.getView().findViewById(R.id.called_refresh)).autoRefresh());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRunner.settle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(AppRunner.visibleTexts(list.getChildAt(0)).contains("Ana"));
        // Calling back from the newest row calls its host (the rows and the list behind them agree).
        list.getChildAt(0).findViewById(R.id.iv_called_call).performClick();
        assertEquals("100007", shadowOf(main.getApplication()).getNextStartedActivity().getStringExtra("userId"));
    }
}
