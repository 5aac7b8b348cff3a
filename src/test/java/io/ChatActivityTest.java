package io;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.videochatu.vcs.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.callinvite.UserSession;
import app.video.WebPageActivity;
import main.AppRunner;
import main.BackendTest;

import com.stream.aplikasi.day_sweet.day_im_chat.MessagesTabTest;

import static com.stream.aplikasi.day_sweet.day_im_chat.MessagesTabTest.hostSays;
import static com.stream.aplikasi.day_sweet.day_im_chat.MessagesTabTest.openMessagesTab;
import static com.stream.aplikasi.day_sweet.day_im_chat.MessagesTabTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends BackendTest {

    @After
    public void exitApp() {
        MessagesTabTest.exitIm();
    }

    @Test
    public void aTextSentInChatGoesThroughTheServerAndShowsInTheChat() {
        RecyclerView recent = openMessagesTab();
        hostSays("im100001", "Hello from Lina");
        tapRow(recent, 0);
        Activity chat = AppRunner.next();
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        assertTrue(AppRunner.visibleTexts(chat).contains("Hello from Lina"));

        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("Hi Lina");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        AppRunner.settle();

        assertTrue(AppRunner.visibleTexts(chat).contains("Hi Lina"));
        JsonElement last = null;
        for (JsonElement m : server.snapshot().getAsJsonArray("messages")) last = m;
        assertTrue(last.getAsJsonObject().get("body").getAsString().contains("\"msg\":\"Hi Lina\""));
        assertEquals("100001", last.getAsJsonObject().get("toUserId").getAsString());
        assertEquals(Arrays.asList("Lina", "Hi Lina", "0 minutes ago"), AppRunner.visibleTexts(recent.getChildAt(0)));
    }

    @Test
    public void aGiftWithAnEmptyWalletOpensTheRechargePageAndSpendsNothing() {
        RecyclerView recent = openMessagesTab();
        hostSays("im100001", "Hello from Lina");
        tapRow(recent, 0);
        Activity chat = AppRunner.next();
        chat.findViewById(R.id.gift_btn).performClick();
        AppRunner.settle();
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertEquals("0.0", ((TextView) gifts.findViewById(R.id.balance_tv)).getText().toString());

        gifts.findViewById(R.id.gift_ll).performClick();
        gifts.findViewById(R.id.send_gift_tv).performClick();
        AppRunner.settle();

        // The server answers 4002 (no balance): the init config's recharge page opens for this chat.
        Intent page = Shadows.shadowOf(chat.getApplication()).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith(server.baseUrl() + "/web/recharge.html"));
        assertEquals(0, server.user(UserSession.getInstance().getLoginInfo().getUserId()).get("balance").getAsInt());
    }
}
