/*
 * Robolectric tests of the chat screen opened from the messages tab. A seeded host sends a message
 * over the IM server, the test opens that conversation from the recent-chats list, and then drives
 * text, gift, image, translation, menu and strategy-reply actions. Checks read the backend
 * server's snapshot and user records, the IM server's stored messages and the chat's message list.
 * A static recent-chats list is shared between the helpers so a later tap can reopen the same
 * chat, and MessagesTabTest.exitIm runs after each test.
 */
package io;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nim.holder.ChatViewHolderBase;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.videochatu.vcs.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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
        // The host's message puts that conversation at row 0 of the recent chats, which the tap
        // opens.
        hostSays("im100001", "Hello from Lina");
        tapRow(recent, 0);
        Activity chat = AppRunner.next();
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        assertTrue(AppRunner.visibleTexts(chat).contains("Hello from Lina"));
        // The host's blurred avatar shows behind the chat: first in the root, so drawn under the content.
        View mask = chat.findViewById(R.id.iv_chat_root_view_mask);
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertEquals(0, ((ViewGroup) mask.getParent()).indexOfChild(mask));

        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("Hi Lina");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        AppRunner.settle();

        assertTrue(AppRunner.visibleTexts(chat).contains("Hi Lina"));
        // The loop keeps the last element, the message the server stored most recently.
        JsonElement last = null;
        for (JsonElement m : server.snapshot().getAsJsonArray("messages")) last = m;
        assertTrue(last.getAsJsonObject().get("body").getAsString().contains("\"msg\":\"Hi Lina\""));
        // The server addresses the message by user id 100001, while the IM side uses the account
        // im100001.
        assertEquals("100001", last.getAsJsonObject().get("toUserId").getAsString());
        // The recent-chats row now shows the host's name, the sent text and a relative time of
        // zero minutes.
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

        // The gift tile is clicked and then send, with no settling between, so the selection must
        // take effect at once.
        gifts.findViewById(R.id.gift_ll).performClick();
        gifts.findViewById(R.id.send_gift_tv).performClick();
        AppRunner.settle();

        // The server answers 4002 (no balance): the init config's recharge page opens for this chat.
        Intent page = Shadows.shadowOf(chat.getApplication()).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith(server.baseUrl() + "/web/recharge.html"));
        // The balance still reads 0, so nothing was taken for the refused gift.
        assertEquals(0, server.user(UserSession.getInstance().getLoginInfo().getUserId()).get("balance").getAsInt());
    }

    /**
     * Set by the chat helper and read by reopenChat, so reopening works only after that helper has
     * run in the same test.
     */
    private static RecyclerView recent;

    /** From the start (camera, microphone and storage granted) to the chat with Lina, opened from her message in the recent chats. */
    private static Activity chatWithLina() {
        // Camera, microphone and storage are granted before the chat opens, so the tests run with
        // these permissions already held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        recent = openMessagesTab();
        hostSays("im100001", "Hello from Lina");
        tapRow(recent, 0);
        return AppRunner.next();
    }

    /** Back in the recent chats, the row tapped again a second later (a quicker repeat tap is ignored). */
    private static ChatActivity reopenChat() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tapRow(recent, 0);
        return (ChatActivity) AppRunner.next();
    }

    @Test
    public void anImagePickedInChatGoesThroughTheServerAndTheImServer() throws Exception {
        Activity chat = chatWithLina();
        chat.findViewById(R.id.picture_button).performClick();
        // The photo file is kept to compare with the path held by the newest message row.
        File photo = AppRunner.pickPhoto();

        JsonElement last = null;
        for (JsonElement m : server.snapshot().getAsJsonArray("messages")) last = m;
        assertEquals(1, last.getAsJsonObject().get("messageType").getAsInt());
        // The IM server's query for the host's and this user's accounts must return an image
        // message as its first entry.
        IMMessage got = NimServer.messages("im100001", UserSession.getInstance().getLoginInfo().getImId(), 0, 1).get(0);
        assertEquals(MsgTypeEnum.image, got.getMsgType());
        RecyclerView list = ((ChatActivity) chat).binding.messageList;
        // The last adapter position is looked up among laid-out views, so that row must be on
        // screen; its holder's attachment path must be the picked photo's.
        View row = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        assertEquals(photo.getPath(), ((ImageAttachment) ((ChatViewHolderBase) list.getChildViewHolder(row)).getMessage().getAttachment()).getPath());
    }

    @Test
    public void aGiftFromAFilledWalletSpendsItsPriceAndShowsInTheChat() {
        Activity chat = chatWithLina();
        String me = UserSession.getInstance().getLoginInfo().getUserId();
        // A completed purchase of coins_600 puts 600 in the wallet before the gift panel opens.
        server.completePurchase(me, "coins_600");
        chat.findViewById(R.id.gift_btn).performClick();
        AppRunner.settle();
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertEquals("600.0", ((TextView) gifts.findViewById(R.id.balance_tv)).getText().toString());

        gifts.findViewById(R.id.gift_ll).performClick();
        gifts.findViewById(R.id.send_gift_tv).performClick();
        AppRunner.settle();
        // Sending the gift takes its price, 600 - 10 = 590, and the gift's name shows in the chat.
        assertEquals(590, server.user(me).get("balance").getAsInt());
        assertTrue(AppRunner.visibleTexts(chat).contains("Rose"));

        chat.findViewById(R.id.gift_btn).performClick();
        AppRunner.settle();
        // Read from the first dialog object, so reopening the panel must update that same dialog's
        // balance text.
        assertEquals("590.0", ((TextView) gifts.findViewById(R.id.balance_tv)).getText().toString());
    }

    @Test
    public void translationIsSetForTheChatAndTranslatesOnTapAndOnArrival() {
        Activity chat = chatWithLina();
        RecyclerView list = ((ChatActivity) chat).binding.messageList;
        chat.findViewById(R.id.translate_button).performClick();
        AppRunner.settle();
        View settings = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((View) AppRunner.findText(settings, "Español").getParent()).performClick();
        AppRunner.findText(settings, "Translate").performClick();
        AppRunner.settle();
        JsonObject saved = server.user(UserSession.getInstance().getLoginInfo().getUserId());
        // The choice is saved on the server per conversation, translateStatus 1 under im100001,
        // and the target language as a user setting.
        assertEquals(1, saved.getAsJsonObject("translate").getAsJsonObject("im100001").get("translateStatus").getAsInt());
        assertEquals("es", saved.getAsJsonObject("settings").get("translateLanguage").getAsString());

        // Tapping Translate under the received message translates it into Spanish.
        AppRunner.findText(list, "Translate").performClick();
        AppRunner.settle();
        assertTrue(AppRunner.visibleTexts(list).contains("hola from Lina"));
        // the settings hold when the chat is opened again
        chat.findViewById(R.id.back_tv).performClick();
        list = reopenChat().binding.messageList;
        // A new message from the host arrives already translated, with no tap.
        hostSays("im100001", "Thanks, friend");
        assertTrue(AppRunner.visibleTexts(list).contains("gracias, amigo"));

        // a picture from her has no text to translate and shows as it is
        int rows = list.getAdapter().getItemCount();
        // A picture message from the host to this user's IM account is built by hand and routed by
        // the IM server; only the added row is checked.
        IMMessage picture = new IMMessage(null, UserSession.getInstance().getLoginInfo().getImId(), SessionTypeEnum.P2P, MsgTypeEnum.image);
        picture.setFromAccount("im100001");
        picture.setAttachment(new ImageAttachment(new File(chat.getCacheDir(), "lina.jpg"), "lina.jpg"));
        NimServer.route(picture, null);
        AppRunner.settle();
        assertEquals(rows + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void theMenuReportsBlocksAndUnblocksTheHost() {
        Activity chat = chatWithLina();
        chat.findViewById(R.id.more_tv).performClick();
        AppRunner.settle();
        AppRunner.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Report").performClick();
        AppRunner.settle();
        Intent report = Shadows.shadowOf(chat.getApplication()).getNextStartedActivity();
        // The report URL carries only the host's user id as its query.
        assertEquals(server.baseUrl() + "/web/report.html?userId=100001", report.getStringExtra("url"));

        chat.findViewById(R.id.more_tv).performClick();
        AppRunner.settle();
        AppRunner.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Block").performClick();
        AppRunner.settle();
        // Blocking asks for confirmation; OK is clicked in the dialog opened by Block.
        AppRunner.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        AppRunner.settle();
        JsonObject me = server.user(UserSession.getInstance().getLoginInfo().getUserId());
        // The blacklist holds exactly the host's id, and the chat finishes with blockStatus 1 in
        // its result; 0 is the default read when the extra is missing.
        assertEquals("[\"100001\"]", me.get("blacklist").toString());
        assertTrue(chat.isFinishing());
        assertEquals(1, Shadows.shadowOf(chat).getResultIntent().getIntExtra("blockStatus", 0));

        // The blocked chat has finished, so it is reopened from the recent chats to reach the menu
        // again.
        chat = reopenChat();
        chat.findViewById(R.id.more_tv).performClick();
        AppRunner.settle();
        // Unblock needs no confirmation: one click empties the blacklist and shows a toast.
        AppRunner.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Unblock").performClick();
        AppRunner.settle();
        assertEquals("[]", server.user(me.get("userId").getAsString()).get("blacklist").toString());
        assertEquals("Unblocked", AppRunner.latestToastText());
    }

    @Test
    public void theHostsCardHerStrategyRepliesAndTheVideoCallButton() {
        RecyclerView recent = openMessagesTab();
        Map<String, Object> ext = new HashMap<>();
        // The strategy extra holds one quick reply with record id r1, reply id q1 and its text,
        // delivered along with the host's text message.
        ext.put("strategyMessage", "[{\"recordDetailId\":\"r1\",\"id\":\"q1\",\"content\":\"Sure, call me\"}]");
        NimServer.deliver("im100001", UserSession.getInstance().getLoginInfo().getImId(), MsgTypeEnum.text, "Shall we talk?", ext, null);
        AppRunner.settle();
        tapRow(recent, 0);
        Activity chat = AppRunner.next();
        RecyclerView list = ((ChatActivity) chat).binding.messageList;
        // The header joins name and age with a comma, and the host's card in the list shows
        // "US,21".
        assertEquals("Lina,21", ((TextView) chat.findViewById(R.id.name_tv)).getText().toString());
        assertTrue(AppRunner.visibleTexts(list).contains("US,21"));

        AppRunner.findText(list, "Sure, call me").performClick();
        AppRunner.settle();
        JsonElement reply = null;
        for (JsonElement m : server.snapshot().getAsJsonArray("strategyMessages")) reply = m;
        // The tapped reply is recorded as kind reply, with its recordDetailId and its id sent as
        // replyId; the option then leaves the list.
        assertEquals("reply", reply.getAsJsonObject().get("kind").getAsString());
        assertEquals("r1", reply.getAsJsonObject().get("recordDetailId").getAsString());
        assertEquals("q1", reply.getAsJsonObject().get("replyId").getAsString());
        assertEquals(null, AppRunner.findText(list, "Sure, call me"));

        chat.findViewById(R.id.video_call_svga).performClick();
        // Read without settling, so the button starts VideoInviteActivity at once, with pageSource
        // naming the IM conversation.
        Intent call = Shadows.shadowOf(chat.getApplication()).getNextStartedActivity();
        assertEquals(VideoInviteActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("imConversation", call.getStringExtra("pageSource"));
    }
}
