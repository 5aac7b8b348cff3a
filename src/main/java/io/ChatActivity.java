/*
 * Runs a one-to-one chat screen for the contact whose id arrives in the "contactId" intent extra,
 * and treats the configured system-notify id as a read-only inbox with fewer controls. After the
 * base class calls onPreCreate, onInitComplete and onInitAfterObserve in turn, the screen asks the
 * view model for the contact's user, provider and IM records and wires a message panel into the
 * list. Results come back through LiveData observers, each bound to one handler, which update the
 * header, the gift dialog, block state and VIP-dependent views. Gift animations are queued in
 * svgaUrls and played one at a time, with the SVGA callback moving the queue along. Clicks on the
 * toolbar and on message items are routed by view identity or id, and many of them open the charge
 * dialog or the video invite screen.
 */
package io;

import singleclick.SingleClick;
import app.callinvite.AppConfigManager;
import app.callinvite.UserSession;
import app.chat.ui.ProviderChatView;
import dialog.DialogUtils;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import app.event.ObjectRegistry;
import app.gift.GiftDialog;
import app.image.ImageOptions;
import app.dialog.MatchInfoDialog;
import app.permission.dialog.EventReporter;
import app.profile.ProfileActivity;
import app.profile.UserProfileActivity;
import app.router.Router;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADrawable;
import com.bumptech.glide.load.MultiTransformation;
import app.ui.BlockMenuDialog;
import app.ui.CommonDialog;
import app.ui.GlideImageEngine;
import app.ui.ToastHelper;
import app.util.CollectionUtils;
import app.util.JsonUtils;
import app.util.KeyboardHeightWatcher;
import app.util.Logger;
import app.util.ConnectivityUtils;
import app.util.StringUtils;
import app.util.UrlUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.dallario.streamap.day_base.DayBaseActivity;
import com.dallario.streamap.day_model.DayErrorItem;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.netease.nim.api.ChatItemClickListener;
import com.netease.nim.entity.MsgReplyInfo;
import com.netease.nim.holder.ChatViewHolderBase;
import com.netease.nim.listener.MarketMessageListener;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.stream.aplikasi.databinding.T9l4y9ek4wr5ub7m6g7j0DayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DayChargeVipStatusModel;
import com.stream.aplikasi.day_model.DayNimUserModel;
import com.stream.aplikasi.day_model.DaySystemUnreadCountEventModel;
import com.stream.aplikasi.day_model.day_chat.DayGiftModel;
import com.stream.aplikasi.day_model.day_chat.DayImUserModel;
import com.stream.aplikasi.day_model.day_user.DayProviderChatModel;
import com.stream.aplikasi.day_viewmodel.DayLViewModel;
import com.videochatu.vcs.R;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener, market-message listener and chat-item listener, so the message
 * panel calls back into this activity for item taps and replies.
 */
public class ChatActivity extends DayBaseActivity<T9l4y9ek4wr5ub7m6g7j0DayNightBinding, DayLViewModel> implements View.OnClickListener, MarketMessageListener, ChatItemClickListener
{
    public static final String TAG = ChatActivity.class.getSimpleName();
    /**
     * Starts as an empty string and is replaced in onPreCreate by the extra that startChat and
     * startChatForResult store; every fetch and report below is keyed by it.
     */
    public String contactId = "";
    /**
     * Created lazily on the first gift-list result and then reused; later gift taps refresh the
     * balance instead of building a new dialog.
     */
    public GiftDialog giftDialog;
    public ProviderChatView providerInfoHeader;

    /**
     * FIFO queue of gift animation URLs. The head entry stays in the list while it is decoded and
     * played, and onFinished removes it only after playback ends.
     */
    public final List<URL> svgaUrls = new ArrayList<>();

    /**
     * Set while a decode is in flight so that playSvgaQueue cannot start a second decode of the
     * same head URL.
     */
    private boolean svgaDownloading = false;

    /**
     * Set by markPendingCharge before the charge dialog opens; onResume then calls the message
     * panel's onResume once and clears the flag.
     */
    public boolean pendingVideoRecord = false;

    @Override
    public void onPreCreate()
    {
        super.onPreCreate();
        // Runs before onInitAfterObserve, so contactId is set before any fetch uses it.
        contactId = getIntent().getStringExtra("contactId");
    }

    @Override
    public void onInitComplete()
    {
        super.onInitComplete();
        // Each observer is bound to this activity's lifecycle and sends one LiveData to one
        // handler; the fetches in onInitAfterObserve produce the values these handlers receive.
        viewModel.nimUserLiveData.observe(this, dayNimUserModel -> showUserName(dayNimUserModel));
        viewModel.providerChatLiveData.observe(this, providerChatModel -> onProviderChatLoaded(providerChatModel));
        viewModel.errorLiveData.observe(this, dayErrorItem -> onErrorItem(dayErrorItem));
        viewModel.imUserLiveData.observe(this, dayImUserModel -> onImUserLoaded(dayImUserModel));
        viewModel.sendSuccessLiveData.observe(this, aBoolean -> clearInputIfEmpty(aBoolean));
        viewModel.collapseInputLiveData.observe(this, aBoolean -> onPermissionResult(aBoolean));
        viewModel.giftListLiveData.observe(this, list -> showGiftDialog(list));
        viewModel.balanceLiveData.observe(this, aDouble -> onGiftProgress(aDouble));
        viewModel.svgaUrlLiveData.observe(this, url -> onSvgaUrlAdded(url));
        viewModel.giftSentLiveData.observe(this, aBoolean -> refreshGiftDialog(aBoolean));
        viewModel.blackStatusLiveData.observe(this, aInt -> onBlockResult(aInt));
        viewModel.vipStatusLiveData.observe(this, vipModel -> onChargeStatusChanged(vipModel));
    }

    /**
     * Sets the title from the NIM user; bindProviderInfo also writes this view, so whichever of
     * the two runs last decides the title.
     */
    private void showUserName(final DayNimUserModel userModel)
    {
        binding.nameText.setText(userModel.getName());
    }

    private void onProviderChatLoaded(final DayProviderChatModel dayProviderChatModel)
    {
        // Loading is dismissed before the null check, so an empty result still clears the spinner.
        dismissLoading();
        if (CollectionUtils.isNull(dayProviderChatModel))
        {
            return;
        }

        bindProviderInfo(dayProviderChatModel);
    }

    private void onErrorItem(DayErrorItem dayErrorItem)
    {
        dismissLoading();
        // Code 4002 opens the charge dialog, 4003 shows the user card built from
        // viewModel.nimUser, and any other code shows the server's message as a toast.
        if (dayErrorItem.getErrorCode() == 4002)
        {
            openChargePage();
        }
        else if (dayErrorItem.getErrorCode() == 4003)
        {
            showUserCard();
        }
        else
        {
            showToast(dayErrorItem.getErrorMessage());
        }
    }

    private void onImUserLoaded(DayImUserModel imUserModel)
    {
        dismissLoading();
        // The block menu needs a non-null black status, because BlockMenuDialog is built from it
        // and its choice is passed back to toggleBlackStatus.
        if (CollectionUtils.isNotNull(imUserModel) && CollectionUtils.isNotNull(imUserModel.getBlackStatus()))
        {
            showBlockMenu(imUserModel);
        }
    }

    /**
     * Despite the name, clears the input whenever the send result is true and leaves the text
     * alone on failure.
     */
    private void clearInputIfEmpty(Boolean isSuccess)
    {
        if (isSuccess)
        {
            binding.chatTextLayout.inputEditText.setText("");
        }
    }

    private void onInputFocusChanged(View view, boolean hasFocus)
    {
        // The hint is cleared on every focus change; onResume puts it back only when the input is
        // empty.
        binding.chatTextLayout.inputEditText.setHint("");
        updateSendButton(binding.chatTextLayout.inputEditText);
        if (hasFocus)
        {
            onEvent("E00067");
            // When the input gains focus and the user is not VIP, the charge prompt dialog opens
            // at once.
            if (!UserSession.getInstance().isVip())
            {
                DialogUtils.showDialog(this, "P00014", false);
            }
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState)
    {
        return R.layout.t9l4y9ek4wr5ub7m6g7j0_day_night;
    }

    @Override
    public int getVariableId()
    {
        return 10;
    }

    @Override
    public DayLViewModel createViewModel()
    {
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(getApplication())).get(DayLViewModel.class);
    }

    @Override
    public void onInitAfterObserve()
    {
        // sessionId is set before the fetches and the panel setup, which all work on this contact.
        viewModel.sessionId = contactId;
        bindClickListeners();
        viewModel.fetchNimUser(contactId);
        // The system-notify contact has no provider profile, so fetchProviderChat is skipped for
        // it; the same check below also skips fetchImUser.
        if (!contactId.equals(AppConfigManager.getInstance().getConfig().getSystemNotifyId()))
        {
            viewModel.fetchProviderChat(contactId);
        }
        // The message panel must be created here before anything below uses
        // viewModel.messagePanel.
        viewModel.initMessagePanel(this, binding.messageList, contactId);
        viewModel.messagePanel.setChatTitleTv(binding.nameText);
        viewModel.messagePanel.setChatItemClickListener(this);
        // The header is built before any provider data arrives; bindProviderInfo fills it later
        // and skips it while it is still null.
        providerInfoHeader = new ProviderChatView(this, contactId);
        binding.chatTextLayout.inputEditText.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChanged(v, hasFocus));
        KeyboardHeightWatcher.attach(this, new KeyboardHeightWatcher.KeyboardChangeListener()
        {
            @Override
            public void onKeyboardShown(int height)
            {
                // Scrolls the list to the bottom each time the soft keyboard opens, so the newest
                // messages stay visible above it.
                viewModel.messagePanel.doScrollToBottom();
            }

            @Override
            public void onKeyboardHidden(int height)
            {
            }
        });
        binding.chatTextLayout.inputEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Re-checks the send button after every edit, so it stays disabled while the text
                // is empty or only whitespace.
                updateSendButton(binding.chatTextLayout.inputEditText);
            }
        });
        viewModel.messagePanel.setMarketMsgListener(this);
        // Sets the VIP views from the current session first; the system branch below then hides
        // them again.
        refreshVipViews();
        if (!contactId.equals(AppConfigManager.getInstance().getConfig().getSystemNotifyId()))
        {
            viewModel.fetchImUser(contactId, false);
        }
        binding.rechargeGuideText.setText(AppConfigManager.getInstance().getConfig().getInitConfig().getImRechargeGuide());
        binding.riskWarningText.setText(AppConfigManager.getInstance().getConfig().getInitConfig().getImRiskWarning());
        if (contactId.equals(AppConfigManager.getInstance().getConfig().getSystemNotifyId()))
        {
            // add empty
            viewModel.setEmptyView(binding.emptyView);
            binding.onlineStatusLayout.setVisibility(View.GONE);
            binding.chatTextLayout.vipBadge.setVisibility(View.GONE);
            binding.backText.setBackgroundResource(R.drawable.b4r3x6nj1xl6so0j4h0t1_day_night);
            binding.moreText.setVisibility(View.INVISIBLE);
            // clean system unread count
            ObjectRegistry.getInstance().post(new DaySystemUnreadCountEventModel(0));
            hideVipViews();
        }
        else
        {
            // Non-system chats show the provider info view as the list's first row.
            viewModel.messagePanel.addHeaderView(providerInfoHeader);
        }
    }

    public final void showBlockDialog(final int status)
    {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setMessage(R.string.block_tips_msg);
        // The positive button goes through onBlockConfirmed, which shows loading, sends the toggle
        // and closes this dialog.
        commonDialog.setPositiveButton(ToastHelper.getString(R.string.day_night_str_base_ok), (v) -> onBlockConfirmed(status, commonDialog, v));
        commonDialog.show();
    }

    private void onPermissionResult(Boolean isPermission)
    {
        // Driven by collapseInputLiveData: a false value hides the soft keyboard and a true value
        // does nothing.
        if (!isPermission)
        {
            ToastHelper.hideKeyboard(this);
        }
    }

    private void showGiftDialog(List<DayGiftModel> giftModels)
    {
        giftDialog = new GiftDialog(this, giftModels, new GiftDialog.GiftSelectListener()
        {
            @Override
            public void onContentCreated()
            {
                // Once the dialog content exists, the balance is fetched; onGiftProgress then sets
                // it on the dialog and shows it again.
                viewModel.fetchUserBalance();
            }

            @Override
            public void onSelectionStart()
            {
                EventReporter.getInstance().reportEvent("E00071", "click", null);
            }

            @Override
            public void onSendGift(DayGiftModel giftItem)
            {
                if (giftItem == null)
                {
                    // Sending with no gift selected only shows a toast, and no request is made.
                    showToast(getString(R.string.day_night_str_gift_choose_gift));
                }
                else
                {
                    if (!ConnectivityUtils.isConnected())
                    {
                        ToastHelper.showToast(ToastHelper.getString(R.string.day_night_str_base_net_error));
                        return;
                    }
                    // The report params are the recipient id and gift id serialized as JSON, sent
                    // just before the gift request.
                    Map<String, Object> map = new HashMap<>();
                    map.put("toUserId", contactId);
                    map.put("itemId", giftItem.getId());
                    String params = JsonUtils.mapToJson(map);
                    EventReporter.getInstance().reportEvent("E00072", "click", params);
                    viewModel.sendGift(giftItem);
                }
            }
        });
        giftDialog.show();
    }

    /**
     * Receives the user's balance, not progress; it is ignored until the gift dialog exists.
     */
    private void onGiftProgress(Double balance)
    {
        if (giftDialog != null)
        {
            giftDialog.setBalance(balance);
            giftDialog.show();
        }
    }

    private void onSvgaUrlAdded(URL url)
    {
        // Appends the URL to the queue; playSvgaQueue returns at once if an animation is playing
        // or decoding, and the queued URL waits for onFinished.
        svgaUrls.add(url);
        playSvgaQueue();
    }

    private void onBlockConfirmed(int status, CommonDialog dialog, View view)
    {
        showLoading();
        viewModel.toggleBlackStatus(status);
        dialog.dismiss();
    }

    /**
     * Closes the gift dialog whenever the sent result arrives, whatever its boolean value.
     */
    private void refreshGiftDialog(Boolean isSend)
    {
        giftDialog.dismiss();
    }

    public final void markPendingCharge()
    {
        // The flag makes the next onResume, after the charge dialog closes, call the message
        // panel's onResume.
        pendingVideoRecord = true;
        DialogUtils.showDialog(this, "P00014", false);
    }

    public final void openChargePage()
    {
        // Fires a message event for this contact before opening the charge dialog.
        viewModel.triggerMessageEvent(contactId, 4);
        DialogUtils.showChargeDialog(this, "P00014", contactId, "P00014", false);
    }

    public final void playSvgaQueue()
    {
        // Three guards keep playback serial: an animation is running, a decode is in flight, or
        // the queue is empty.
        if (binding.svgaImage.isAnimating() || svgaDownloading || svgaUrls.size() == 0)
        {
            return;
        }
        svgaDownloading = true;
        SVGAParser parser = new SVGAParser(this);
        // Only the head URL is decoded; it stays in the queue until svgaCallback.onFinished
        // removes it.
        parser.decodeFromURL(svgaUrls.get(0), new SVGAParser.ParseCompletion()
        {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onComplete(SVGAVideoEntity videoItem)
            {
                svgaDownloading = false;
                SVGADrawable svga = new SVGADrawable(videoItem);
                binding.svgaImage.setImageDrawable(svga);
                // Playback finishing calls svgaCallback, which bindClickListeners attached;
                // without it the queue would stop after the first animation.
                binding.svgaImage.startAnimation();
            }

            @Override
            public void onError()
            {
                // A failed decode drops every queued URL, not just the head, and resets the flag
                // so later URLs can play.
                svgaDownloading = false;
                svgaUrls.clear();
                Logger.logError(TAG, "---->SVGAParser onError");
            }
        });
    }

    public SVGACallback svgaCallback = new SVGACallback()
    {
        @Override
        public void onRepeat()
        {
        }

        @Override
        public void onStep(int frame, double percentage)
        {
        }

        @Override
        public void onFinished()
        {
            // Removes the entry that just played, then starts the next one if any are left; for
            // example, with three URLs queued, two remain and the second is decoded.
            if (svgaUrls.size() > 0)
            {
                svgaUrls.remove(0);
            }
            if (svgaUrls.size() > 0)
            {
                playSvgaQueue();
            }
        }

        @Override
        public void onPause()
        {
        }
    };

    private void onBlockResult(Integer status)
    {
        dismissLoading();
        // Status 0 means the contact was unblocked and the chat stays open; any other value closes
        // the screen and returns the IM user's current black status to the caller as
        // "blockStatus".
        if (status == 0)
        {
            showToast(getString(R.string.unblock_success));
        }
        else
        {
            showToast(getString(R.string.block_success));
            Intent intent = new Intent();
            intent.putExtra("blockStatus", viewModel.getImUser().getBlackStatus());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The contact id goes under the "contactId" key, which onPreCreate reads; use this variant
     * when the caller needs the block result from onBlockResult.
     */
    public static void startChatForResult(Activity context, String contactId, int requestCode)
    {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("contactId", contactId);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startChat(Context context, String contactId)
    {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("contactId", contactId);
        context.startActivity(intent);
    }

    public final void updateSendButton(EditText editText)
    {
        String content = editText.getText().toString();
        // The send layout is enabled only when text remains after StringUtils.removeWhitespace.
        binding.chatTextLayout.sendLayout.setEnabled(!TextUtils.isEmpty(StringUtils.removeWhitespace(content)));
    }

    public final void hideVipViews()
    {
        binding.chatTextLayout.vipBadge.setVisibility(View.GONE);
        binding.rechargeAreaLayout.setVisibility(View.GONE);
    }

    private void onChargeStatusChanged(DayChargeVipStatusModel vipStatusModel)
    {
        refreshVipViews();
        // The panel gets 1 when the VIP status string is exactly "1", and 0 for any other value,
        // including null.
        viewModel.messagePanel.setUserFirstChargeStatus("1".equals(vipStatusModel.getVipStatus()) ? 1 : 0);
    }

    public final void openConversationPage()
    {
        // Checks connectivity again even when the caller has already checked, so every entry point
        // shows the network toast before starting the video invite.
        if (!ConnectivityUtils.isConnected())
        {
            ToastHelper.showToast(ToastHelper.getString(R.string.day_night_str_base_net_error));
            return;
        }
        VideoInviteActivity.start(this, contactId, "imConversation");
    }

    public final void refreshVipViews()
    {
        // Status 0 shows the recharge area and hides the badge, status 1 does the reverse, and any
        // other value hides both.
        binding.rechargeAreaLayout.setVisibility(UserSession.getInstance().getUserInfo().getVipStatus() == 0 ? View.VISIBLE : View.GONE);
        binding.chatTextLayout.vipBadge.setVisibility(UserSession.getInstance().getUserInfo().getVipStatus() == 1 ? View.VISIBLE : View.GONE);
    }

    public final void updateOnlineState(String status)
    {
        // Empty status and "offline" both hide the indicator; any other non-empty value shows it.
        if (StringUtils.isEmpty(status))
        {
            binding.onlineStatusLayout.setVisibility(View.GONE);
        }
        else
        {
            binding.onlineStatusLayout.setVisibility("offline".equals(status) ? View.GONE : View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindProviderInfo(DayProviderChatModel providerChatModel)
    {
        updateOnlineState(providerChatModel.getOnlineState());
        // The nickname is cut to 16 characters and joined to the age with a comma, for example
        // "Ann" and 24 give "Ann,24".
        String nickNameString = StringUtils.truncate(providerChatModel.getNickName(), 16);
        binding.nameText.setText(nickNameString + "," + providerChatModel.getAge());
        binding.rootMaskImage.setVisibility(View.VISIBLE);
        if (providerInfoHeader != null)
        {
            providerInfoHeader.setProviderChatInfo(providerChatModel);
        }
        // The provider's face is drawn blurred and tinted as a full-screen backdrop behind the
        // chat.
        MultiTransformation<Bitmap> options = new MultiTransformation<>(new BlurTransformation(25, 3), new ColorFilterTransformation(Color.parseColor("#4D241050")));
        Glide.with(this).load(providerChatModel.getFace()).apply(ImageOptions.bitmapTransform(options)).into(binding.rootMaskImage);
    }

    public final void bindClickListeners()
    {
        binding.backText.setOnClickListener(this);
        binding.moreText.setOnClickListener(this);
        binding.chatTextLayout.giftButton.setOnClickListener(this);
        binding.chatTextLayout.imageButton.setOnClickListener(this);
        binding.chatTextLayout.sendButton.setOnClickListener(this);
        binding.chatTextLayout.panelLayout.setOnClickListener(this);
        binding.chatTextLayout.translateButton.setOnClickListener(this);
        binding.videoCallSvga.setOnClickListener(this);
        binding.rechargeGuideText.setOnClickListener(this);
        // Registers the SVGA callback that advances the animation queue after each playback.
        binding.svgaImage.setCallback(svgaCallback);
    }

    public final void showUserCard()
    {
        MatchInfoDialog callCard = new MatchInfoDialog(this);
        // Reads viewModel.nimUser directly, so it relies on the NIM user having loaded before
        // error 4003 arrives.
        callCard.setUserInfo(viewModel.nimUser.getName(), viewModel.nimUser.getAvatar());
        callCard.show();
    }

    public final void toggleGiftPanel()
    {
        if (!ConnectivityUtils.isConnected())
        {
            ToastHelper.showToast(ToastHelper.getString(R.string.day_night_str_base_net_error));
            return;
        }
        // The first successful call loads the gift list, which creates the dialog; later calls
        // only refresh the balance, which shows the existing dialog again.
        if (giftDialog == null)
        {
            viewModel.fetchGiftList();
        }
        else
        {
            viewModel.fetchUserBalance();
        }
    }

    public final void showBlockMenu(final DayImUserModel dayImUserModel)
    {
        BlockMenuDialog blockMenuDialog = new BlockMenuDialog(this, dayImUserModel.getBlackStatus());
        blockMenuDialog.setOnMenuItemClickListener(new BlockMenuDialog.OnMenuItemClickListener()
        {
            @Override
            public void onBlockClick(int status)
            {
                onEvent("E00069");
                // Status 0 goes through a confirmation dialog before toggling; other statuses are
                // sent at once. Either way the loading spinner is closed in onBlockResult.
                if (status == 0)
                {
                    showBlockDialog(status);
                }
                else
                {
                    showLoading();
                    viewModel.toggleBlackStatus(status);
                }
            }

            @Override
            public void onReportClick()
            {
                onEvent("E00070");
                String reportUrl = AppConfigManager.getInstance().getConfig().getInitConfig().getReport();
                Map<String, String> params = new HashMap<>();
                params.put("userId", dayImUserModel.getUserId());
                // The contact's userId is appended as a query parameter to the configured report
                // URL before routing.
                reportUrl = UrlUtils.appendParams(reportUrl, params);
                Router.navigate(ChatActivity.this, reportUrl, null);
            }
        });
        blockMenuDialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            LinearLayout inputLayout = binding.chatTextLayout.inputLayout;
            FrameLayout panelLayout = binding.chatTextLayout.panelLayout;
            // A press outside both the input row and the panel clears input focus, which lets
            // onInputFocusChanged reset the hint and send state.
            if (ToastHelper.isTouchOutside(inputLayout, ev) && ToastHelper.isTouchOutside(panelLayout, ev))
            {
                ToastHelper.clearFocus(inputLayout);
            }
        }
        // The event is always passed on, so clearing focus never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed()
    {
        // The message panel handles back first, then the activity finishes as usual.
        viewModel.messagePanel.onBackPressed();
        super.onBackPressed();
    }

    @Override
    @SingleClick
    public void onClick(View view)
    {
        if (view == binding.backText)
        {
            onEvent("E00061");
            finish();
        }
        else if (view == binding.moreText)
        {
            onEvent("E00062");
            // Loads the IM user; its result goes to onImUserLoaded, which opens the block and
            // report menu.
            viewModel.loadImUser(contactId);
        }
        else if (view == binding.chatTextLayout.sendButton)
        {
            onClick2("E00064", contactId);
            // Text is trimmed before sending; the input is cleared only when sendSuccessLiveData
            // reports true.
            viewModel.sendText(binding.chatTextLayout.inputEditText.getText().toString().trim());
        }
        else if (view == binding.chatTextLayout.imageButton)
        {
            onEvent("E00065");
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setCropEngine((CropFileEngine) null).setImageEngine(GlideImageEngine.getInstance()).setMaxSelectNum(1)
                    .forResult(new OnResultCallbackListener<LocalMedia>()
                    {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result)
                        {
                            if (CollectionUtils.isNotNull(result))
                            {
                                // Only one image can be picked and no crop is applied; the first
                                // result's real path is sent.
                                viewModel.sendImage(result.get(0).getRealPath());
                            }
                        }

                        @Override
                        public void onCancel()
                        {

                        }
                    });
        }
        else if (view == binding.chatTextLayout.giftButton)
        {
            onEvent("E00066");
            // The keyboard is hidden before the gift flow so the dialog is not covered.
            ToastHelper.hideKeyboard(this);
            toggleGiftPanel();
        }
        else if (view == binding.chatTextLayout.panelLayout || view == binding.videoCallSvga)
        {
            onClick2("E00220", contactId);
            if (!ConnectivityUtils.isConnected())
            {
                showToast(R.string.day_night_str_base_net_error);
                return;
            }
            openConversationPage();
        }
        else if (view == binding.rechargeGuideText)
        {
            onClick2("E00219", contactId);
            // VIP users go straight to the charge dialog; others get the prompt dialog and the
            // pending flag.
            if (UserSession.getInstance().isVip())
            {
                openChargePage();
            }
            else
            {
                markPendingCharge();
            }
        }
        else if (view == binding.chatTextLayout.translateButton)
        {
            onEvent("E00334");
            viewModel.showTranslateDialog(this, contactId);
        }
    }

    @Override
    public void onMarketMsgListener(int type, IMMessage message, List<MsgReplyInfo> msgReplyInfoList)
    {

    }

    @Override
    public void onMarketMsgItemListener(MsgReplyInfo msgReplyInfo, ChatViewHolderBase holderBase)
    {
        // Passes the reply's record id, id and content, plus the tapped holder, to the view model.
        viewModel.replyToMessage(msgReplyInfo.getRecordDetailId(), msgReplyInfo.getId(), msgReplyInfo.getContent(), holderBase);
    }

    @Override
    public void onMarketMsgReply(IMMessage message)
    {
        // Waits a random number of seconds taken from StringUtils.randomInRange(2, 5), for example
        // 3 becomes 3000 ms, before the message is passed on through the panel's UI handler.
        int randomDelay = StringUtils.randomInRange(2, 5);
        viewModel.messagePanel.uiHandler.postDelayed(() -> resendMessage(message), randomDelay * 1000L);
    }

    private void resendMessage(IMMessage message)
    {
        // Hands the delayed message to viewModel.sendLoadingImage.
        viewModel.sendLoadingImage(message);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        trackPageExit("P00014");
        ToastHelper.hideKeyboard(this);
        // Clearing focus here lets onResume restore the hint or the cursor from a clean state.
        binding.chatTextLayout.inputEditText.clearFocus();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        trackPageEnter("P00014");
        // Restores trimmed text and puts the cursor at its end; an empty input gets the prompt
        // hint back instead.
        String text = binding.chatTextLayout.inputEditText.getText().toString().trim();
        if (StringUtils.isEmpty(text))
        {
            binding.chatTextLayout.inputEditText.setHint(R.string.day_night_str_enter_something);
        }
        else
        {
            binding.chatTextLayout.inputEditText.setText(text);
            binding.chatTextLayout.inputEditText.setSelection(text.length());
        }
        // Runs the panel's resume step once after a charge prompt, then clears the flag so later
        // resumes skip it.
        if (pendingVideoRecord)
        {
            viewModel.messagePanel.onResume();
            pendingVideoRecord = false;
        }
    }

    @Override
    @SingleClick
    public void onClickListener(View v, ChatViewHolderBase holder)
    {
        if (v.getId() == R.id.nim_message_item_translation)
        {
            viewModel.translateMessage(holder);
        }
        else if (v.getId() == R.id.message_item_portrait_left)
        {
            // The left avatar needs the NIM user and its extra info; until both are loaded, a
            // loading toast is shown.
            if (CollectionUtils.isNull(viewModel.nimUser) || (CollectionUtils.isNull(viewModel.nimUser.getUserExtInfo())))
            {
                showToast(R.string.day_night_str_base_loading);
            }
            else
            {
                // Tapping the avatar in the system inbox does nothing.
                if (contactId.equals(AppConfigManager.getInstance().getConfig().getSystemNotifyId()))
                {
                    return;
                }
                ProfileActivity.launchProfile(this, viewModel.nimUser.getUserExtInfo().getUserId());
            }
        }
        else if (v.getId() == R.id.message_item_portrait_right)
        {
            Bundle bundle = new Bundle();
            // The right avatar always opens the signed-in user's own profile, whatever message was
            // tapped.
            bundle.putString("userId", UserSession.getInstance().getUserInfo().getUserId());
            startActivity2(UserProfileActivity.class, bundle);
        }
        else if (v.getId() == R.id.message_item_top_up)
        {
            if (UserSession.getInstance().isVip())
            {
                openChargePage();
            }
            else
            {
                markPendingCharge();
            }
        }
        else if (v.getId() == R.id.video_record_cl)
        {
            // The flag is cleared first; markPendingCharge below sets it again when the user is
            // not VIP.
            pendingVideoRecord = false;
            if (CollectionUtils.isNull(viewModel.nimUser) || CollectionUtils.isNull(viewModel.nimUser.getUserExtInfo()))
            {
                onEvent("E00103");
            }
            else
            {
                // When the contact's user id is known it is added to the report; otherwise only
                // the event code is sent.
                onClick2("E00103", viewModel.nimUser.getUserExtInfo().getUserId());
            }
            if (UserSession.getInstance().isVip())
            {
                openConversationPage();
            }
            else
            {
                markPendingCharge();
            }
        }
    }
}
