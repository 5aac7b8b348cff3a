/*
 * Drives the server and signaling steps of a one-to-one call. Each public request method first
 * calls a DayRepository endpoint through the shared scheduler transformer, and only if that call
 * succeeds does it call the matching RtmCallHelper singleton operation. Results go to the single
 * RoomCallback held in the listener field, which bindListener sets and also registers with the
 * helper. Repository failures are reported with a five-digit code that wraps the HTTP status and
 * message, and helper errors with a four-digit code, so the callback can tell which stage failed.
 * The field is read when each response arrives, so a listener bound later receives the results of
 * earlier requests.
 */
package app.callinvite;

import app.http.BaseObserver;
import app.http.ResultListener;
import app.http.RxSchedulers;

import app.rtc.RoomCallback;
import app.rtc.RtmCallHelper;

import app.data.DayRepository;

import app.util.JsonUtils;

import com.dallario.streamap.day_model.DayErrorItem;
import com.dallario.streamap.day_model.DayNullResult;
import com.stream.aplikasi.day_model.DayAnswerCallModel;
import com.stream.aplikasi.day_model.day_rtcm.DayChannelModel;

public class CallInviteController {
    /**
     * Shared by every request and may be null, which is why each callback checks it before
     * reporting.
     */
    public RoomCallback listener;

    public void bindListener(RoomCallback listener) {
        this.listener = listener;
        // The helper keeps its own registration of the listener, separate from this field.
        RtmCallHelper.getInstance().addListener(listener);
    }

    public void unregisterListener(RoomCallback listener) {
        // Removes only the helper registration; the listener field stays set, so responses to
        // requests already in flight are still delivered to it.
        RtmCallHelper.getInstance().removeListener(listener);
    }

    // 请求频道信息
    public void createChannel(DayRepository repository, String userId, String peerId, String callParam, String pageSource){
        // Fetches a channel for the user and peer, then invites the peer over signaling with that
        // channel as JSON; the peer is invited only if the fetch succeeded.
        repository.fetchChannel(
                "2",
                userId,
                peerId,
                callParam,
                pageSource
        )
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayChannelModel>() {
                    @Override
                    public void onFailure(int statusCode, String message) {
                        if (listener != null) {
                            listener.onRequestFailed(10001, new DayErrorItem(statusCode, message));
                        }
                    }

                    @Override
                    public void onSuccess(DayChannelModel channel) {
                        // Set before serializing, so the page source travels inside the invitation
                        // payload and is also on the object later passed to onChannelChanged.
                        channel.setPageSource(pageSource);
                        String channelJson = JsonUtils.toJson(channel);
                        RtmCallHelper.getInstance().sendInvitation(peerId,channelJson, new ResultListener<Void>() {
                            @Override
                            public void onError(DayErrorItem error) {
                                if (listener != null) {
                                    listener.onRequestFailed(1000, error);
                                }
                            }

                            @Override
                            public void onSuccess(Void aVoid) {
                                if (listener != null) {
                                    // Reported only after the invitation is sent, not when the
                                    // channel is fetched.
                                    listener.onChannelChanged(channel);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Sends the rating first; the invitation tied to channelModelId is refused over signaling only
     * after the rating call succeeds, and onRoomLeft fires only if both steps succeed.
     */
    public void leaveChannel(DayRepository repository, String providerId, String rating, String channelModelId) {
        repository.rateProvider(
                providerId,
                rating
        )
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {
                    @Override
                    public void onFailure(int statusCode, String message) {
                        if (listener != null) {
                            listener.onRequestFailed(10004, new DayErrorItem(statusCode, message));
                        }
                    }

                    @Override
                    public void onSuccess(DayNullResult tokenModel) {
                        RtmCallHelper.getInstance().refuseInvitationByOrderId(channelModelId, new ResultListener<Void>() {
                            @Override
                            public void onError(DayErrorItem error) {
                                if (listener != null) {
                                    listener.onRequestFailed(2001, error);
                                }
                            }

                            @Override
                            public void onSuccess(Void aVoid) {
                                if (listener != null) {
                                    listener.onRoomLeft();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Posts to sendVideoComment, then cancels the local outgoing invitation; the callback receives
     * channelModelId through onTokenReceived only if both succeed, and otherwise code 10003 or
     * 1001 shows which step failed.
     */
    public void rejectCall(DayRepository repository,String userId,String channelModelId){
        repository.sendVideoComment(
                userId,
                channelModelId
        )
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {
                    @Override
                    public void onFailure(int statusCode, String message) {
                        if (listener != null) {
                            listener.onRequestFailed(10003, new DayErrorItem(statusCode, message));
                        }
                    }

                    @Override
                    public void onSuccess(DayNullResult callModel) {
                        RtmCallHelper.getInstance().cancelLocalInvitation(new ResultListener<Void>() {
                            @Override
                            public void onError(DayErrorItem error) {
                                if (listener != null) {
                                    listener.onRequestFailed(1001, error);
                                }
                            }

                            @Override
                            public void onSuccess(Void aVoid) {
                                if (listener != null) {
                                    listener.onTokenReceived(channelModelId);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * The channel must already carry its id, because that id is used to request the answer data.
     */
    public void requestRtcChannel(DayRepository repository, DayChannelModel channel) {
        repository.getAnswerCall(channel.getId())
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayAnswerCallModel>() {
                    @Override
                    public void onFailure(int statusCode, String message) {
                        if (listener != null) {
                            listener.onRequestFailed(10002, new DayErrorItem(statusCode, message));
                        }
                    }

                    @Override
                    public void onSuccess(DayAnswerCallModel model) {
                        // Copies the RTC name, token and uid into the caller's own channel object,
                        // so these fields stay set even if accepting the invitation then fails.
                        channel.setRtcChannelName(model.getRtcChannelName());
                        channel.setRtcToken(model.getRtcToken());
                        channel.setRtcUid(model.getRtcUid());

                        RtmCallHelper.getInstance().acceptInvitation(new ResultListener<Void>() {
                            @Override
                            public void onError(DayErrorItem error) {
                                if (listener != null) {
                                    listener.onRequestFailed(2000, error);
                                }
                            }

                            @Override
                            public void onSuccess(Void aVoid) {
                                if (listener != null) {
                                    // Passes the same mutated channel, which now holds the RTC
                                    // values copied above.
                                    listener.onChannelJoined(channel);
                                }
                            }
                        });
                    }
                });
    }
}
