/*
 * Describes the remote calls of a Retrofit service, one method per call, each returning an RxJava
 * Observable of a DayBaseResponse envelope that wraps a typed payload. Callers pass request data
 * in one of three forms: explicit scalar parameters, a Map of named values, or a model object such
 * as DayRegisterModel or DayBaseKeyModel. They then subscribe to the Observable to receive the
 * parsed envelope. The interface holds no state and enforces no call order; any sequencing between
 * calls is left to the code that uses it.
 */
package app.api;

import io.reactivex.Observable;

import retrofit2.http.Body;

import com.dallario.streamap.day_model.DayBaseKeyModel;
import com.dallario.streamap.day_model.DayBasePageListModel;
import com.dallario.streamap.day_model.DayBaseResponse;
import com.dallario.streamap.day_model.DayNullResult;
import com.stream.aplikasi.day_model.DayAnswerCallModel;
import com.stream.aplikasi.day_model.DayAppUpgradeModel;
import com.stream.aplikasi.day_model.DayCalledTabModel;
import com.stream.aplikasi.day_model.DayChargeStatusModel;
import com.stream.aplikasi.day_model.DayCopyWritingModel;
import com.stream.aplikasi.day_model.DayDictionaryModel;
import com.stream.aplikasi.day_model.DayFilterModel;
import com.stream.aplikasi.day_model.DayLikeModel;
import com.stream.aplikasi.day_model.DayMainModel;
import com.stream.aplikasi.day_model.DayMatchModel;
import com.stream.aplikasi.day_model.DayMatchQueueModel;
import com.stream.aplikasi.day_model.DayMatchStateModel;
import com.stream.aplikasi.day_model.DayRelationModel;
import com.stream.aplikasi.day_model.DaySelfUserModel;
import com.stream.aplikasi.day_model.DaySettingNewModel;
import com.stream.aplikasi.day_model.DayShortProviderModel;
import com.stream.aplikasi.day_model.DayShortVideoModel;
import com.stream.aplikasi.day_model.DaySpeedHeadModel;
import com.stream.aplikasi.day_model.DayTranslationModel;
import com.stream.aplikasi.day_model.DayVideoRecordModel;
import com.stream.aplikasi.day_model.day_chat.DayGiftModel;
import com.stream.aplikasi.day_model.day_chat.DayImSetModel;
import com.stream.aplikasi.day_model.day_chat.DayImUserModel;
import com.stream.aplikasi.day_model.day_chat.DayRecommendProviderInfoModel;
import com.stream.aplikasi.day_model.day_chat.DayRecommendProviderModel;
import com.stream.aplikasi.day_model.day_discover.DayDiscoverMenuModel;
import com.stream.aplikasi.day_model.day_discover.DayDiscoverModel;
import com.stream.aplikasi.day_model.day_discover.DayNewHostModel;
import com.stream.aplikasi.day_model.day_discover.DayPopularModel;
import com.stream.aplikasi.day_model.day_init.DayInitModel;
import com.stream.aplikasi.day_model.day_login.DayRegisterModel;
import com.stream.aplikasi.day_model.day_rtcm.DayChannelModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmLoginModel;
import com.stream.aplikasi.day_model.day_user.DayFansModel;
import com.stream.aplikasi.day_model.day_user.DayFollowModel;
import com.stream.aplikasi.day_model.day_user.DayImOnlineModel;
import com.stream.aplikasi.day_model.day_user.DayLoginModel;
import com.stream.aplikasi.day_model.day_user.DayProviderChatModel;
import com.stream.aplikasi.day_model.day_user.DayProviderModel;
import com.stream.aplikasi.day_model.day_user.DayProviderUserModel;
import com.stream.aplikasi.day_model.day_user.DayUserBalanceModel;
import com.stream.aplikasi.day_model.day_user.DayUserCenterModel;
import com.stream.aplikasi.day_model.day_user.DayUserFuncModel;
import com.stream.aplikasi.day_model.day_user.DayUserModel;

import java.util.List;
import java.util.Map;

/**
 * Every call returns an Observable wrapping DayBaseResponse. Calls whose payload callers never read
 * use DayNullResult as the type argument, and paged lists use DayBasePageListModel.
 */
public interface StreamApi {
    Observable<DayBaseResponse<DayUserBalanceModel>> getUserBalance();

    Observable<DayBaseResponse<DayRtmLoginModel>> fetchRtmLogin();

    Observable<DayBaseResponse<DayLoginModel>> getLoginInfo();

    Observable<DayBaseResponse<DayBasePageListModel<DayGiftModel>>> listGifts(@Body Map<String, Object> body);

    Observable<DayBaseResponse<DayNullResult>> sendGift(@Body Map<String, Object> result);

    /**
     * The payload type is Object, so nothing here fixes its shape. Subscribers must inspect or
     * cast whatever the converter produces before using it.
     */
    Observable<DayBaseResponse<Object>> postAction(@Body Map<String, Object> body);

    /**
     * Returns the same DayProviderUserModel as getProviderUserDetail for the same kind of
     * providerId argument, so code reading provider users can handle either response with one
     * model.
     */
    Observable<DayBaseResponse<DayProviderUserModel>> getProviderUser(String providerId);

    Observable<DayBaseResponse<DayDiscoverMenuModel>> getDiscoverMenu(Map<String, String> body);

    /**
     * The int type comes first, ahead of the string credentials. Password and code are both
     * present, so a caller fills whichever its chosen type needs and passes the other as it sees
     * fit.
     */
    Observable<DayBaseResponse<DayLoginModel>> loginWithPhone(int type,
                                                           String phone,
                                                           String password,
                                                           String code,
                                                           String utm);

    Observable<DayBaseResponse<DayUserModel>> getUser();

    Observable<DayBaseResponse<DayProviderUserModel>> getProviderUserDetail(String providerId);

    Observable<DayBaseResponse<DayNullResult>> logout();

    /**
     * The key travels as a DayBaseKeyModel object rather than a map or loose strings, so adding a
     * field to that model changes what this call sends.
     */
    Observable<DayBaseResponse<DayNullResult>> verifyKey(DayBaseKeyModel secretKey);

    /**
     * The map holds only String values, unlike the Map<String, Object> parameters elsewhere, so
     * numbers or nested values must be turned into strings before they are put in.
     */
    Observable<DayBaseResponse<DayInitModel>> initApp(Map<String, String> description);

    Observable<DayBaseResponse<DayBasePageListModel<DayPopularModel>>> listPopular(Map<String, Object> method);

    /**
     * The payload is a plain List rather than a DayBasePageListModel, so all dictionary entries
     * for the given map come back in one response with no paging.
     */
    Observable<DayBaseResponse<List<DayDictionaryModel>>> listDictionary(Map<String, String> body);

    /**
     * Unlike the map-based list calls, paging here is explicit. Page and pageSize are separate
     * ints next to the userId, so the caller advances pages by calling again with a new page
     * value.
     */
    Observable<DayBaseResponse<DayBasePageListModel<DayVideoRecordModel>>> listVideoRecords(String userId, int page,
                                                                                         int pageSize);

    Observable<DayBaseResponse<DayNullResult>> reportUser(String userId,
                                                       String reason);

    Observable<DayBaseResponse<DayImSetModel>> getImSettings(String userId);

    /**
     * A single String goes in and a List of tabs comes back, so one value selects a whole group of
     * entries.
     */
    Observable<DayBaseResponse<List<DayCalledTabModel>>> listCalledTabs(String calledTabs);

    Observable<DayBaseResponse<DayShortProviderModel>> getShortProvider(String providerId);

    Observable<DayBaseResponse<DayNullResult>> submitFeedback(String userId,
                                                           String content,
                                                           String code);

    Observable<DayBaseResponse<DayFilterModel>> getFilter();

    /**
     * Pairs with getFilter, which reads the DayFilterModel back. A setting made here is visible to
     * the caller only after a later getFilter call.
     */
    Observable<DayBaseResponse<DayNullResult>> setFilter(int type,
                                                      String filterType);

    Observable<DayBaseResponse<DayBasePageListModel<DayShortVideoModel>>> listShortVideos(Map<String, Object> method);

    Observable<DayBaseResponse<DayNullResult>> reportVideo(String videoId, String reason);

    Observable<DayBaseResponse<DayNullResult>> sendVideoComment(String videoId, String content);

    Observable<DayBaseResponse<DayMatchQueueModel>> getMatchQueue();

    Observable<DayBaseResponse<DayUserCenterModel>> getUserCenter();

    /**
     * Returns the same DayLoginModel as loginWithPhone and getLoginInfo, so a successful
     * registration can be handled by the same code path as a login.
     */
    Observable<DayBaseResponse<DayLoginModel>> register(DayRegisterModel body);

    /**
     * One call carries a whole list of ids and returns a List rather than a page, so the caller
     * controls the batch size by how many ids it passes.
     */
    Observable<DayBaseResponse<List<DayRelationModel>>> getRelations(List<String> ids);

    Observable<DayBaseResponse<DayBasePageListModel<DayNewHostModel>>> listNewHosts(Map<String, Object> method);

    Observable<DayBaseResponse<DayAppUpgradeModel>> checkAppUpgrade();

    Observable<DayBaseResponse<DayCopyWritingModel>> getCopyWriting(String filterType);

    Observable<DayBaseResponse<DayMatchModel>> getMatch();

    /**
     * The multi-select country argument is a single String, so several selections must be packed
     * into that one value by the caller.
     */
    Observable<DayBaseResponse<DayNullResult>> submitMatchRequest(String expectGender,
                                                               String source,
                                                               String multiSelectExpectCountryId);

    Observable<DayBaseResponse<DayRecommendProviderInfoModel>> getRecommendProviderInfo(String providerId);

    Observable<DayBaseResponse<DayNullResult>> cancelMatch(String from);

    Observable<DayBaseResponse<DayChargeStatusModel>> getChargeStatus(String result);

    /**
     * Paging is explicit with page and pageSize ints, the same scheme as listFans and
     * listVideoRecords.
     */
    Observable<DayBaseResponse<DayBasePageListModel<DayFollowModel>>> listFollows(int page, int pageSize);

    Observable<DayBaseResponse<DayUserFuncModel>> getUserFunc(String activityId);

    Observable<DayBaseResponse<DayBasePageListModel<DayDiscoverModel>>> listDiscover(Map<String, Object> method);

    Observable<DayBaseResponse<DayNullResult>> blockUser(String callId, String blackerId);

    Observable<DayBaseResponse<DayNullResult>> cancelFollow(String followUserId);

    Observable<DayBaseResponse<DayBasePageListModel<DayFansModel>>> listFans(int page,
                                                                          int pageSize);

    Observable<DayBaseResponse<DaySelfUserModel>> getSelfUser(String providerUserId);

    Observable<DayBaseResponse<DayRecommendProviderModel>> getRecommendProvider(String fromUserId);

    /**
     * Takes a pageSize but no page number, so each call can only ask for how many entries to
     * return, not which page.
     */
    Observable<DayBaseResponse<List<DaySpeedHeadModel>>> listSpeedHeads(String expectGender, int pageSize);

    Observable<DayBaseResponse<DayNullResult>> rateProvider(String providerId, String rate);

    Observable<DayBaseResponse<DayImUserModel>> getImUser(String imUserId);

    Observable<DayBaseResponse<DayMainModel>> getMainInfo();

    Observable<DayBaseResponse<List<DaySettingNewModel>>> listSettings(String group);

    Observable<DayBaseResponse<DayNullResult>> updateSetting(String key, String value);

    Observable<DayBaseResponse<DayNullResult>> changePassword(String oldPassword, String newPassword);

    /**
     * Returns the same DayMatchQueueModel as getMatchQueue and takes no arguments, so both calls
     * can be handled by one consumer of that model.
     */
    Observable<DayBaseResponse<DayMatchQueueModel>> refreshMatchQueue();

    Observable<DayBaseResponse<DayAnswerCallModel>> getAnswerCall(String callId);

    Observable<DayBaseResponse<DayMatchStateModel>> getMatchState(String callId);

    Observable<DayBaseResponse<DayTranslationModel>> translateText(String content, String targetLanguage);

    Observable<DayBaseResponse<DayNullResult>> verifyCode(String auth, String loginType);

    Observable<DayBaseResponse<DayNullResult>> sendCode(String phone, int type);

    Observable<DayBaseResponse<DayProviderChatModel>> getProviderChat(Map<String, String> method);

    /**
     * Like getRelations, this batches a list of ids into a single request and returns a List of
     * results rather than a paged wrapper.
     */
    Observable<DayBaseResponse<List<DayImOnlineModel>>> getOnlineStatus(List<String> ids);

    Observable<DayBaseResponse<DayBasePageListModel<DayLikeModel>>> listLikes(Map<String, Object> method);

    Observable<DayBaseResponse<DayNullResult>> updateProfile(String nickname,
                                                          String avatar,
                                                          String birthday,
                                                          String gender,
                                                          String description);

    /**
     * The String-only map means every request value, numeric ones included, must be converted to
     * text by the caller.
     */
    Observable<DayBaseResponse<DayProviderModel>> getProvider(Map<String, String> method);

    /**
     * All five arguments are Strings, including uid, so numeric identifiers have to be converted
     * to text before this call is made.
     */
    Observable<DayBaseResponse<DayChannelModel>> fetchChannel(String appId,
                                                           String channelName,
                                                           String uid,
                                                           String sKey,
                                                           String source);
}
