package com.stream.aplikasi.day_sweet.day_im_chat;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.videochatu.vcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.callinvite.UserSession;
import app.home.MainActivity;
import main.AppRunner;
import main.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest extends BackendTest {

    @After
    public void exitApp() {
        AppRunner.exitApp();
    }

    /** From the start: visitor login, then the Messages tab of MainActivity; returns its recent-chat list. */
    public static RecyclerView openMessagesTab() {
        AppRunner.launch();
        Activity login = AppRunner.next();
        login.findViewById(R.id.agree_check).performClick();
        AppRunner.settle();
        login.findViewById(R.id.btn_visitor).performClick();
        AppRunner.settle();
        Activity main = AppRunner.next();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        ((RecyclerView) main.findViewById(R.id.main_tab_view)).getChildAt(3).performClick();
        AppRunner.settle();
        return main.findViewById(R.id.message_rlv);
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
        hostSays("im100002", "Hi, it is Camila");
        assertEquals("Camila", AppRunner.visibleTexts(list.getChildAt(0)).get(0));
    }
}
