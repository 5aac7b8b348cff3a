/*
 * Singleton that owns the Agora RTM client and is its event listener. init creates the client once
 * and hands its call manager to RtmCallHelper; login passes the client's result to the caller's
 * callback. Connection changes are stored in connectionState, and a remote-login change posts
 * event 70010. Each peer message is parsed as JSON and goes either to ObjectRegistry when it has
 * eventCode, or as a DayRtmNotifyModel with a typed payload to every registered RtmNotifyListener.
 */
package app.rtc;

import android.app.Application;

import app.callinvite.AppConfigManager;
import app.event.ObjectRegistry;
import app.util.JsonUtils;
import app.util.Logger;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.stream.aplikasi.day_model.DayChargeStatusModel;
import com.stream.aplikasi.day_model.DayChargeVipStatusModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmMarketCallModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmMatchModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmMessageEventModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmNotifyModel;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmStatusCode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's RTM connection. The server's peer messages are JSON: a notification
 * {eventType, payload} goes to the RtmNotifyListeners with its payload typed by eventType; a
 * room event {eventCode, reason, channelName} (70008/70009/70015) is posted to ObjectRegistry as a
 * DayRtmMessageEventModel. Call invitations are handled by RtmCallHelper.
 */
public class DayRtmManager implements RtmClientListener {
    public static final String TAG = "DayRtmManager";
    /**
     * Filled lazily by getInstance.
     */
    public static DayRtmManager instance;

    public RtmClient rtmClient;
    /**
     * Copy-on-write, so a listener may add or remove listeners while onMessageReceived loops over
     * them.
     */
    public final List<RtmNotifyListener> listeners = new CopyOnWriteArrayList<>();
    /** The last RTM connection state (RtmStatusCode.ConnectionState), sent with each keep-alive. */
    public int connectionState = RtmStatusCode.ConnectionState.CONNECTION_STATE_DISCONNECTED;

    /**
     * Synchronized so callers racing on first use get the same instance.
     */
    public static synchronized DayRtmManager getInstance() {
        if (instance == null) {
            instance = new DayRtmManager();
        }
        return instance;
    }

    /**
     * Creates the client once, with the Agora app id of the init config.
     */
    public void init(Application application) {
        // Later calls do nothing, even with another Application.
        if (rtmClient != null) {
            return;
        }
        try {
            String appId = AppConfigManager.getInstance().getConfig().getInitConfig().getAgoraAppId();
            rtmClient = RtmClient.createInstance(application, appId, this);
            RtmCallHelper.getInstance().attach(rtmClient.getRtmCallManager());
        } catch (Exception e) {
            Logger.logError(TAG, "-->rtm init error: " + e.getMessage());
        }
    }

    public void login(String token, String userId, ResultCallback<Object> callback) {
        if (rtmClient == null) {
            // Fails through the callback at once, with no network call.
            callback.onFailure(new ErrorInfo(RtmStatusCode.LoginError.LOGIN_ERR_NOT_INITIALIZED, "rtm not initialized"));
            return;
        }
        // Adapts the client's Void result to the caller's Object callback, which gets null on
        // success.
        rtmClient.login(token, userId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                callback.onFailure(errorInfo);
            }
        });
    }

    // DayBViewModel uses add/removeListener, DayCcViewModel register/unregisterListener.
    public void addListener(RtmNotifyListener listener) {
        // Duplicates, judged by equals, are ignored.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RtmNotifyListener listener) {
        listeners.remove(listener);
    }

    /**
     * Aliases of addListener/removeListener with identical behaviour.
     */
    public void registerListener(RtmNotifyListener listener) {
        addListener(listener);
    }

    public void unregisterListener(RtmNotifyListener listener) {
        removeListener(listener);
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        Logger.logError(TAG, "-->rtm state:" + state + " reason:" + reason);
        connectionState = state;
        // A login elsewhere ends this session, like a NIM kick-out.
        if (reason == RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_REMOTE_LOGIN) {
            ObjectRegistry.getInstance().post(new DayRtmMessageEventModel(70010, null, null));
        }
    }

    @Override
    public void onMessageReceived(RtmMessage message, String peerId) {
        JsonObject json;
        try {
            // Text that is not JSON, or JSON that is not an object such as an array, throws a
            // RuntimeException here; the message is logged and dropped.
            json = JsonParser.parseString(message.getText()).getAsJsonObject();
        } catch (RuntimeException e) {
            Logger.logError(TAG, "-->rtm message not JSON from " + peerId);
            return;
        }
        if (json.has("eventCode")) {
            // The text is parsed a second time into DayRtmMessageEventModel; notify listeners
            // never see these messages.
            ObjectRegistry.getInstance().post(JsonUtils.fromJson(message.getText(), DayRtmMessageEventModel.class));
            return;
        }
        DayRtmNotifyModel<Object> model = new DayRtmNotifyModel<>();
        model.setEventType(json.has("eventType") ? json.get("eventType").getAsString() : null);
        // A message with neither eventCode nor eventType is dropped silently.
        if (model.getEventType() == null) {
            return;
        }
        model.setNoticeId(json.has("noticeId") ? json.get("noticeId").getAsString() : null);
        // json.get returns null when there is no payload key, and payload() then returns null.
        model.setPayload(payload(model.getEventType(), json.get("payload")));
        for (RtmNotifyListener listener : listeners) {
            // Listeners run on the thread this callback is delivered on, in registration order.
            listener.onRtmNotify(model);
        }
    }

    /**
     * The payload's model class for each event type the listeners read; other types keep the
     * payload as its JSON text.
     */
    public static Object payload(String eventType, JsonElement payload) {
        // A missing or JSON-null payload gives null whatever the event type.
        if (payload == null || payload.isJsonNull()) {
            return null;
        }
        Class<?> type;
        // eventType is never null here because onMessageReceived returns early for a null type.
        switch (eventType) {
            case "UP_EVENT_OPEN_VIP_SUCCESS":
            case "UP_EVENT_VIP_EXPIRE":
                type = DayChargeVipStatusModel.class;
                break;
            case "RTM_EVENT_STRATEGY_MESSAGE_RECHARGE_SUCCESS":
                type = DayChargeStatusModel.class;
                break;
            case "RTC_MATCH_NOTIFY":
                type = DayRtmMatchModel.class;
                break;
            case "RTC_EVENT_SALES_CALL":
            case "RTC_SALES_NOTICE":
                type = DayRtmMarketCallModel.class;
                break;
            default:
                // An unlisted type such as "X" with payload {"a":1} yields the String {"a":1}.
                return payload.toString();
        }
        // The element is turned back into text and parsed again into the chosen model class.
        return JsonUtils.fromJson(payload.toString(), type);
    }
}
