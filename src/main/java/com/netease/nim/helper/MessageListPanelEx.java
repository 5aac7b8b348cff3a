/*
 * Drives a RecyclerView of one session's chat messages. reload clears the list and asks the SDK's
 * MsgService for up to HISTORY_LIMIT stored messages, while onIncomingMessage and onMsgSend append
 * live ones, skipping any whose UUID is already listed. Changes go through changed(), which
 * notifies the adapter, toggles the empty view and scrolls to the last row. MsgAdapter puts an
 * optional header at position 0 and shifts message rows by one. MessageHolder builds each row in
 * code and reports taps on portraits, the translation line and quick replies to listeners the page
 * sets.
 */
package com.netease.nim.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.api.ChatItemClickListener;
import com.netease.nim.entity.LocalExpInfo;
import com.netease.nim.entity.MsgReplyInfo;
import com.netease.nim.holder.ChatViewHolderBase;
import com.netease.nim.listener.MarketMessageListener;
import com.netease.nim.utils.Container;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.videochatu.vcs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat page's message list: the session's history, then messages sent and received, oldest
 * first, under an optional header. A received text row offers its translation (or a translate
 * button); a strategy message (remote extension "strategyMessage": its quick replies) offers its
 * replies until one is sent (local extension "reply" = "1").
 */
public class MessageListPanelEx {
    /**
     * Upper bound on how many stored messages one reload asks for.
     */
    public static final int HISTORY_LIMIT = 100;

    /**
     * Set by reload, which the constructor calls, so it is present before onIncomingMessage
     * compares session ids against its account.
     */
    public Container container;
    public final RecyclerView messageListView;
    /**
     * Message rows in display order; MsgAdapter reads it directly, so every change must be
     * followed by a notify, as changed() does.
     */
    public final List<IMMessage> items = new ArrayList<>();
    public final MsgAdapter adapter = new MsgAdapter();
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public TextView chatTitleTv;
    public ChatItemClickListener chatItemClickListener;
    public MarketMessageListener marketMsgListener;
    public View headerView;
    public View emptyView;
    public int vipStatus;
    public int userFirstChargeStatus;
    /**
     * Counts reloads so that a history answer arriving after a newer reload can be recognised and
     * dropped.
     */
    private int reloadGeneration;

    /**
     * Stores vipStatus, wires the list to a layout manager and MsgAdapter, then loads the
     * session's history at once through reload.
     */
    public MessageListPanelEx(Container container, RecyclerView messageListView, IMMessage anchor,
                              boolean recordOnly, boolean remote, int vipStatus) {
        this.messageListView = messageListView;
        this.vipStatus = vipStatus;
        messageListView.setLayoutManager(new WrapContentLinearLayoutManager(messageListView.getContext()));
        messageListView.setAdapter(adapter);
        reload(container, anchor);
    }

    /** Shows another session (or the same one afresh) from its stored history. */
    public void reload(Container container, IMMessage anchor) {
        this.container = container;
        // Each reload takes a new number, and its callback captures it. For example, reload A gets
        // 1 and reload B gets 2; when A's history then arrives, 1 != 2, so it does not mix into
        // B's list.
        final int generation = ++reloadGeneration;
        // Emptying and notifying at once means the previous session's rows are gone while the
        // query runs.
        items.clear();
        adapter.notifyDataSetChanged();
        NIMClient.getService(MsgService.class)
                .queryMessageList(container.account, container.sessionType, 0, HISTORY_LIMIT)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> history) {
                        if (generation != reloadGeneration) {
                            return;
                        }
                        // Inserted at index 0, so messages already appended by onIncomingMessage
                        // or onMsgSend while the query ran stay after the history.
                        items.addAll(0, history);
                        changed();
                    }

                    @Override
                    public void onFailed(int code) {
                        // On failure the list keeps whatever it holds, but changed() still updates
                        // the empty view and scroll position.
                        changed();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        changed();
                    }
                });
    }

    /** Adds the messages of this session that arrived. */
    public void onIncomingMessage(List<IMMessage> messages) {
        boolean added = false;
        for (IMMessage message : messages) {
            // Keeps only messages whose session id equals the current account and whose UUID is
            // not yet listed, so a message delivered twice shows once.
            if (container.account.equals(message.getSessionId()) && indexOf(message) < 0) {
                items.add(message);
                added = true;
                // Each newly added message is also checked for quick replies and, if it has any,
                // passed to the market listener with 0 as the first argument.
                notifyMarketMessage(message);
            }
        }
        // One changed() per batch, and none when nothing was added, so a batch for another session
        // causes no redraw or scroll.
        if (added) {
            changed();
        }
    }

    public void onMsgSend(IMMessage message) {
        // A message whose UUID is already listed is not added again, but changed() still runs so
        // its row redraws.
        if (indexOf(message) < 0) {
            items.add(message);
        }
        changed();
    }

    public void setChatTitleTv(TextView chatTitleTv) {
        this.chatTitleTv = chatTitleTv;
    }

    public void setChatItemClickListener(ChatItemClickListener listener) {
        this.chatItemClickListener = listener;
    }

    public void setMarketMsgListener(MarketMessageListener listener) {
        this.marketMsgListener = listener;
    }

    public void setUserFirstChargeStatus(int status) {
        this.userFirstChargeStatus = status;
        adapter.notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        // Only one header is kept, and a later call replaces it. Once this is non-null,
        // MsgAdapter's offset becomes 1 and every message row moves down one position.
        headerView = view;
        adapter.notifyDataSetChanged();
    }

    public void setListEmptyView(View view) {
        // Applies the current emptiness immediately; later changes update it through changed().
        emptyView = view;
        updateEmptyView();
    }

    public void doScrollToBottom() {
        // The count includes the header, so this scrolls to the last message, or to the header
        // alone when there are no messages.
        if (adapter.getItemCount() > 0) {
            messageListView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** Nothing of the panel's own to close; the page handles Back. */
    public boolean onBackPressed() {
        return false;
    }

    /** Redraws rows that may have changed while the page was away (a charge, VIP). */
    public void onResume() {
        adapter.notifyDataSetChanged();
    }

    public void onDestroy() {
        // A null token matches everything, so all pending callbacks and messages on uiHandler are
        // removed.
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Linear scan by UUID that returns the first match or -1; each add therefore costs time in
     * proportion to the list length.
     */
    private int indexOf(IMMessage message) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUuid().equals(message.getUuid())) {
                return i;
            }
        }
        return -1;
    }

    private void changed() {
        adapter.notifyDataSetChanged();
        updateEmptyView();
        doScrollToBottom();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            // Visibility follows items alone, so a visible header does not hide the empty view.
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void notifyMarketMessage(IMMessage message) {
        List<MsgReplyInfo> replies = replies(message);
        // The listener is called only when it is set and the message has at least one reply.
        if (marketMsgListener != null && !replies.isEmpty()) {
            marketMsgListener.onMarketMsgListener(0, message, replies);
        }
    }

    /** The quick replies of a strategy message; empty for any other message. */
    public static List<MsgReplyInfo> replies(IMMessage message) {
        // A message with no remote extension, or without the strategyMessage key, gets a new empty
        // list rather than null.
        Object strategy = message.getRemoteExtension() == null ? null : message.getRemoteExtension().get("strategyMessage");
        if (strategy == null) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        try {
            // The value may be JSON text or an already parsed object such as a List or Map. The
            // latter is turned back into JSON text so both go through the same fromJson call.
            String json = strategy instanceof String ? (String) strategy : gson.toJson(strategy);
            // The anonymous TypeToken subclass keeps the generic List<MsgReplyInfo> type available
            // to Gson at runtime.
            List<MsgReplyInfo> list = gson.fromJson(json, new TypeToken<List<MsgReplyInfo>>() { }.getType());
            // Gson gives null for input such as the literal null, which becomes an empty list
            // here.
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public class MsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_MESSAGE = 1;

        /**
         * Rows before the first message: 1 while a header view is set, otherwise 0.
         */
        private int offset() {
            return headerView == null ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            // For example, three messages plus a header give four rows, with message i at position
            // i + 1.
            return items.size() + offset();
        }

        @Override
        public int getItemViewType(int position) {
            return position < offset() ? TYPE_HEADER : TYPE_MESSAGE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // The header row is an empty LinearLayout frame; the header view itself is put
                // into it at bind time.
                FrameHolder holder = new FrameHolder(new LinearLayout(parent.getContext()));
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return holder;
            }
            return new MessageHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FrameHolder) {
                ViewGroup frame = (ViewGroup) holder.itemView;
                // A view can have only one parent, so the header is first detached from whatever
                // held it, such as a frame bound earlier; addView would otherwise throw
                // IllegalStateException.
                frame.removeAllViews();
                if (headerView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) headerView.getParent()).removeView(headerView);
                }
                frame.addView(headerView);
            } else {
                ((MessageHolder) holder).bind(items.get(position - offset()));
            }
        }
    }

    static class FrameHolder extends RecyclerView.ViewHolder {
        FrameHolder(View view) {
            super(view);
        }
    }

    /** One message: portrait on the sender's side, the text or image, translation, replies. */
    public class MessageHolder extends ChatViewHolderBase {
        /**
         * Only one portrait is visible per row: the left one for incoming messages, the right one
         * for outgoing.
         */
        final ImageView portraitLeft;
        final ImageView portraitRight;
        final LinearLayout bubble;
        final TextView content;
        final ImageView image;
        final TextView translation;
        final LinearLayout replies;

        MessageHolder(Context context) {
            // The row is built in code, not inflated; it fills the list's width and wraps its
            // content's height.
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 8 dp in pixels at this screen's density, e.g. 16 px at density 2.0.
            int pad = dp(context, 8);
            row.setPadding(pad, pad, pad, pad);
            portraitLeft = portrait(context, R.id.message_item_portrait_left);
            portraitRight = portrait(context, R.id.message_item_portrait_right);
            bubble = new LinearLayout(context);
            bubble.setOrientation(LinearLayout.VERTICAL);
            bubble.setPadding(pad, 0, pad, 0);
            content = new TextView(context);
            image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setMaxHeight(dp(context, 180));
            translation = new TextView(context);
            // The translation line and both portraits carry fixed ids, which ChatItemClickListener
            // receives through the tapped view.
            translation.setId(R.id.nim_message_item_translation);
            translation.setOnClickListener(this::onPartClick);
            replies = new LinearLayout(context);
            replies.setOrientation(LinearLayout.VERTICAL);
            bubble.addView(content);
            bubble.addView(image);
            bubble.addView(translation);
            bubble.addView(replies);
            row.addView(portraitLeft);
            // Zero width with weight 1 gives the bubble all the space left between the two 40 dp
            // portraits.
            row.addView(bubble, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(portraitRight);
        }

        private ImageView portrait(Context context, int id) {
            ImageView view = new ImageView(context);
            view.setId(id);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
            view.setOnClickListener(this::onPartClick);
            return view;
        }

        /**
         * Taps are ignored while no listener is set.
         */
        private void onPartClick(View v) {
            if (chatItemClickListener != null) {
                chatItemClickListener.onClickListener(v, this);
            }
        }

        @Override
        protected void refresh() {
            // Direction sets the layout: incoming messages show the left portrait and align the
            // bubble to the start, outgoing ones show the right portrait and align it to the end.
            boolean in = message.getDirect() == MsgDirectionEnum.In;
            portraitLeft.setVisibility(in ? View.VISIBLE : View.GONE);
            portraitRight.setVisibility(in ? View.GONE : View.VISIBLE);
            bubble.setGravity(in ? Gravity.START : Gravity.END);
            // When the sender's info or avatar is missing, any earlier Glide load into the
            // recycled portrait is cleared and the image emptied, so a previous row's picture does
            // not remain.
            NimUserInfo sender = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            if (sender != null && sender.getAvatar() != null) {
                Glide.with(itemView).load(sender.getAvatar()).into(in ? portraitLeft : portraitRight);
            } else {
                ImageView portrait = in ? portraitLeft : portraitRight;
                Glide.with(itemView).clear(portrait);
                portrait.setImageDrawable(null);
            }
            // Image attachments show the image loaded from the attachment's path and hide the
            // text; any other message shows getContent() as text.
            if (message.getAttachment() instanceof ImageAttachment) {
                content.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                Glide.with(itemView).load(((ImageAttachment) message.getAttachment()).getPath()).into(image);
            } else {
                image.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                content.setText(message.getContent());
            }
            showTranslation(in);
            showReplies();
        }

        private void showTranslation(boolean in) {
            // Only incoming messages with content and no attachment get a translation line; all
            // others hide it.
            if (!in || message.getContent() == null || message.getAttachment() != null) {
                translation.setVisibility(View.GONE);
                return;
            }
            String translated = null;
            // The localExpInfo entry is read through toString as JSON into LocalExpInfo. Without
            // an entry or a translationMsg, the line shows the translate prompt instead.
            Object local = message.getLocalExtension() == null ? null : message.getLocalExtension().get("localExpInfo");
            if (local != null) {
                LocalExpInfo info = new Gson().fromJson(local.toString(), LocalExpInfo.class);
                translated = info == null ? null : info.getTranslationMsg();
            }
            translation.setVisibility(View.VISIBLE);
            translation.setText(translated != null ? translated : itemView.getContext().getString(R.string.day_night_str_chat_translate));
        }

        private void showReplies() {
            // Holders are recycled, so the previous message's options are removed before new ones
            // are added.
            replies.removeAllViews();
            // Once the local extension holds reply equal to the string "1", no options are shown
            // at all.
            boolean replied = message.getLocalExtension() != null && "1".equals(message.getLocalExtension().get("reply"));
            if (replied) {
                return;
            }
            for (MsgReplyInfo info : replies(message)) {
                TextView option = new TextView(itemView.getContext());
                option.setText(info.getContent());
                option.setPadding(0, dp(itemView.getContext(), 4), 0, 0);
                // A tap hands the chosen reply and this holder to the market listener; nothing is
                // sent from here.
                option.setOnClickListener(v -> {
                    if (marketMsgListener != null) {
                        marketMsgListener.onMarketMsgItemListener(info, this);
                    }
                });
                replies.addView(option);
            }
        }
    }

    static int dp(Context context, int dp) {
        // Multiplies dp by the display density and rounds to the nearest pixel, e.g. 40 dp at
        // density 2.75 gives 110 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
