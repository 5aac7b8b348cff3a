package app.api;

import call.ApiCall;

import params.QueryMap;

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
 * Every call returns an ApiCall wrapping DayBaseResponse. Calls whose payload callers never read
 * use DayNullResult as the type argument, and paged lists use DayBasePageListModel.
 */
public interface StreamApi {
    ApiCall<DayBaseResponse<DayUserBalanceModel>> getUserBalance();

    ApiCall<DayBaseResponse<DayRtmLoginModel>> fetchRtmLogin();

    ApiCall<DayBaseResponse<DayLoginModel>> getLoginInfo();

    ApiCall<DayBaseResponse<DayBasePageListModel<DayGiftModel>>> listGifts(@QueryMap Map<String, Object> body);

    ApiCall<DayBaseResponse<DayNullResult>> sendGift(@QueryMap Map<String, Object> result);

    /**
     * The payload is typed as Object, so a caller must cast the result to whatever shape it
     * expects.
     */
    ApiCall<DayBaseResponse<Object>> postAction(@QueryMap Map<String, Object> body);

    /**
     * This shares its result type with getProviderUserDetail, so either method's result can go to
     * the same consumer.
     */
    ApiCall<DayBaseResponse<DayProviderUserModel>> getProviderUser(String providerId);

    /**
     * Takes Map<String, String>, unlike listGifts and the list methods, which take Map<String,
     * Object>. Non-string values must be converted by the caller before they are put in.
     */
    ApiCall<DayBaseResponse<DayDiscoverMenuModel>> getDiscoverMenu(Map<String, String> body);

    /**
     * This method, getLoginInfo and register all yield DayLoginModel, so every login path produces
     * the same result type.
     */
    ApiCall<DayBaseResponse<DayLoginModel>> loginWithPhone(int type,
                                                           String phone,
                                                           String password,
                                                           String code,
                                                           String utm);

    ApiCall<DayBaseResponse<DayUserModel>> getUser();

    ApiCall<DayBaseResponse<DayProviderUserModel>> getProviderUserDetail(String providerId);

    ApiCall<DayBaseResponse<DayNullResult>> logout();

    /**
     * Takes a typed DayBaseKeyModel rather than a map or separate strings.
     */
    ApiCall<DayBaseResponse<DayNullResult>> verifyKey(DayBaseKeyModel secretKey);

    ApiCall<DayBaseResponse<DayInitModel>> initApp(Map<String, String> description);

    ApiCall<DayBaseResponse<DayBasePageListModel<DayPopularModel>>> listPopular(Map<String, Object> method);

    ApiCall<DayBaseResponse<List<DayDictionaryModel>>> listDictionary(Map<String, String> body);

    /**
     * Paging here is passed as explicit page and pageSize ints. listPopular, listShortVideos,
     * listNewHosts, listDiscover and listLikes instead take any paging values inside their map.
     */
    ApiCall<DayBaseResponse<DayBasePageListModel<DayVideoRecordModel>>> listVideoRecords(String userId, int page,
                                                                                         int pageSize);

    ApiCall<DayBaseResponse<DayNullResult>> reportUser(String userId,
                                                       String reason);

    ApiCall<DayBaseResponse<DayImSetModel>> getImSettings(String userId);

    ApiCall<DayBaseResponse<List<DayCalledTabModel>>> listCalledTabs(String calledTabs);

    ApiCall<DayBaseResponse<DayShortProviderModel>> getShortProvider(String providerId);

    ApiCall<DayBaseResponse<DayNullResult>> submitFeedback(String userId,
                                                           String content,
                                                           String code);

    ApiCall<DayBaseResponse<DayFilterModel>> getFilter();

    ApiCall<DayBaseResponse<DayNullResult>> setFilter(int type,
                                                      String filterType);

    ApiCall<DayBaseResponse<DayBasePageListModel<DayShortVideoModel>>> listShortVideos(Map<String, Object> method);

    ApiCall<DayBaseResponse<DayNullResult>> reportVideo(String videoId, String reason);

    ApiCall<DayBaseResponse<DayNullResult>> sendVideoComment(String videoId, String content);

    /**
     * This method and refreshMatchQueue both return DayMatchQueueModel, so callers can treat their
     * results the same way.
     */
    ApiCall<DayBaseResponse<DayMatchQueueModel>> getMatchQueue();

    ApiCall<DayBaseResponse<DayUserCenterModel>> getUserCenter();

    /**
     * Registration takes one DayRegisterModel, while loginWithPhone takes separate arguments.
     */
    ApiCall<DayBaseResponse<DayLoginModel>> register(DayRegisterModel body);

    /**
     * Takes a batch of ids and returns a List, so a single call covers many users.
     */
    ApiCall<DayBaseResponse<List<DayRelationModel>>> getRelations(List<String> ids);

    ApiCall<DayBaseResponse<DayBasePageListModel<DayNewHostModel>>> listNewHosts(Map<String, Object> method);

    ApiCall<DayBaseResponse<DayAppUpgradeModel>> checkAppUpgrade();

    ApiCall<DayBaseResponse<DayCopyWritingModel>> getCopyWriting(String filterType);

    ApiCall<DayBaseResponse<DayMatchModel>> getMatch();

    ApiCall<DayBaseResponse<DayNullResult>> submitMatchRequest(String expectGender,
                                                               String source,
                                                               String multiSelectExpectCountryId);

    ApiCall<DayBaseResponse<DayRecommendProviderInfoModel>> getRecommendProviderInfo(String providerId);

    ApiCall<DayBaseResponse<DayNullResult>> cancelMatch(String from);

    ApiCall<DayBaseResponse<DayChargeStatusModel>> getChargeStatus(String result);

    /**
     * Same int page and pageSize convention as listFans and listVideoRecords.
     */
    ApiCall<DayBaseResponse<DayBasePageListModel<DayFollowModel>>> listFollows(int page, int pageSize);

    ApiCall<DayBaseResponse<DayUserFuncModel>> getUserFunc(String activityId);

    ApiCall<DayBaseResponse<DayBasePageListModel<DayDiscoverModel>>> listDiscover(Map<String, Object> method);

    ApiCall<DayBaseResponse<DayNullResult>> blockUser(String callId, String blackerId);

    ApiCall<DayBaseResponse<DayNullResult>> cancelFollow(String followUserId);

    ApiCall<DayBaseResponse<DayBasePageListModel<DayFansModel>>> listFans(int page,
                                                                          int pageSize);

    ApiCall<DayBaseResponse<DaySelfUserModel>> getSelfUser(String providerUserId);

    ApiCall<DayBaseResponse<DayRecommendProviderModel>> getRecommendProvider(String fromUserId);

    /**
     * pageSize is passed here, yet the result is a plain List rather than DayBasePageListModel.
     */
    ApiCall<DayBaseResponse<List<DaySpeedHeadModel>>> listSpeedHeads(String expectGender, int pageSize);

    ApiCall<DayBaseResponse<DayNullResult>> rateProvider(String providerId, String rate);

    ApiCall<DayBaseResponse<DayImUserModel>> getImUser(String imUserId);

    ApiCall<DayBaseResponse<DayMainModel>> getMainInfo();

    ApiCall<DayBaseResponse<List<DaySettingNewModel>>> listSettings(String group);

    ApiCall<DayBaseResponse<DayNullResult>> updateSetting(String key, String value);

    ApiCall<DayBaseResponse<DayNullResult>> changePassword(String oldPassword, String newPassword);

    ApiCall<DayBaseResponse<DayMatchQueueModel>> refreshMatchQueue();

    ApiCall<DayBaseResponse<DayAnswerCallModel>> getAnswerCall(String callId);

    ApiCall<DayBaseResponse<DayMatchStateModel>> getMatchState(String callId);

    ApiCall<DayBaseResponse<DayTranslationModel>> translateText(String content, String targetLanguage);

    ApiCall<DayBaseResponse<DayNullResult>> verifyCode(String auth, String loginType);

    ApiCall<DayBaseResponse<DayNullResult>> sendCode(String phone, int type);

    ApiCall<DayBaseResponse<DayProviderChatModel>> getProviderChat(Map<String, String> method);

    /**
     * A batch call like getRelations: one List of ids in, one List of DayImOnlineModel out.
     */
    ApiCall<DayBaseResponse<List<DayImOnlineModel>>> getOnlineStatus(List<String> ids);

    ApiCall<DayBaseResponse<DayBasePageListModel<DayLikeModel>>> listLikes(Map<String, Object> method);

    ApiCall<DayBaseResponse<DayNullResult>> updateProfile(String nickname,
                                                          String avatar,
                                                          String birthday,
                                                          String gender,
                                                          String description);

    /**
     * Like getProviderChat and getDiscoverMenu, this takes a string-only map.
     */
    ApiCall<DayBaseResponse<DayProviderModel>> getProvider(Map<String, String> method);

    ApiCall<DayBaseResponse<DayChannelModel>> fetchChannel(String appId,
                                                           String channelName,
                                                           String uid,
                                                           String sKey,
                                                           String source);
}
