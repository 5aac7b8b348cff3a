/*
 * Holds initialization configuration as a mutable bean of private fields, each with a plain getter
 * and setter and no checks, so whatever a setter receives is what the matching getter later
 * returns. Nine int fields are given explicit starting values that stand until a setter overwrites
 * them. Every other field starts at the Java default of null, 0 or 0.0f. Only two getters change
 * what they hand back: getH5Version substitutes "" when StringUtils.isEmpty reports the stored
 * value empty, and getImEnableNotice substitutes "0" for null. No state is shared beyond the
 * instance, and no call order is needed.
 */
package com.stream.aplikasi.day_model.day_init;

import app.util.StringUtils;

/**
 * Describe: 初始化配置信息
 */
public class DayInitConfigModel{
    /**
     * The field starts with two capitals, so its accessors are spelled getIMEnvDev and setIMEnvDev
     * rather than the usual lower-case form. Any code reaching this property by name must use that
     * exact spelling.
     */
    private String IMEnvDev;
    private String agoraAppId;
    /**
     * Starts at 3 rather than 0, so an instance whose setter is never called still reports 3.
     * Nothing checks the range, so setAppPopUpCountdown can replace it with zero or a negative
     * number.
     */
    private int appPopUpCountdown = 3;
    private String appProductImage;
    private String appProductLoginBackgroundImage;
    private String appProductLogo;
    private String appProductLogoFont;
    private String appProductName;
    private String appUmsPrivateProtocol;
    private String appUmsProtocol;
    private String buyMatchCard;
    private String callPage;
    /**
     * The eleven int fields cocoa through cocok all start at 0 and have only plain accessors.
     * Nothing in this class reads them. An unset field and one explicitly set to 0 therefore look
     * the same to callers.
     */
    private int cocoa;
    private int cocob;
    private int cococ;
    private int cocod;
    private int cocoe;
    private int cocof;
    private int cocog;
    private int cocoh;
    private int cocoi;
    private int cocoj;
    private int cocok;
    private String customer;
    private String defaultRingtone;
    private String evaluate;
    private String fbAppIdForAnd;
    private String fbLoginProtocolSchemeForAnd;
    private String femaleProfile;
    private String googleServerClientIdForAnd;
    private String guideLink;
    private String h5Version;
    private String imEnableNotice;
    private String imRechargeGuide;
    private String imRiskWarning;
    private String insufficientBalance;
    private String insufficientMatchingCards;
    private String matchImageByIndexBlack;
    private String matchImageByIndexWhite;
    /**
     * Stays 0.0f until setOneMeijin runs, so a caller cannot tell an unset value from an explicit
     * zero. No rounding or range check is applied on the way in or out.
     */
    private float oneMeijin;
    private String phoneLoginPageFont;
    private String phoneLoginPageFontImage;
    private String providerInfoEdit;
    private String providerRegisterLink;
    private String recordsOfConsumption;
    private String report;
    /**
     * Several timing settings are held as String rather than int: this one, the two rtcForward
     * timeouts, the two rtcQueue intervals and targetUserTimeOut. Any numeric use needs parsing by
     * the caller, and each reads as null when never set.
     */
    private String rtcAcceptTimeout;
    /**
     * Defaults to 15. Together with rtcJoinChannelTimeOut and rtcOnFirstRemoteVideoDecodedTimeOut,
     * it is one of three int timing fields that start at 15, unlike the String timing fields
     * beside them, which start at null.
     */
    private int rtcChannelInviteCountdown = 15;
    private String rtcForwardAcceptTimeout;
    private String rtcForwardInviteTimeout;
    private int rtcJoinChannelTimeOut = 15;
    private int rtcOnFirstRemoteVideoDecodedTimeOut = 15;
    private String rtcQueueIndexInterval;
    private String rtcQueueInfoInterval;
    /**
     * Defaults to 5, and rtcRecommendFailCount below defaults to 10. Both are returned unchanged
     * by their getters and can be overwritten with any int, including 0 or a negative number.
     */
    private int rtcRecommendCountdown = 5;
    private int rtcRecommendFailCount = 10;
    private String skuId;
    private String targetUserTimeOut;
    /**
     * Starts at 1, and umsKeepaliveIntvl starts at 10, so an instance that never received these
     * settings still reports 1 and 10. The enable flag is an int, not a boolean, so any int passes
     * through unchecked.
     */
    private int umsKeepaliveEnable = 1;
    private int umsKeepaliveIntvl = 10;
    private String userInfoEdit;
    private String vipPage;
    /**
     * The explicit 0 is the same value Java already gives an int field. The getter returns
     * whatever int was last stored.
     */
    private int imEnableTranslate = 0;
    public String getAgoraAppId() {
        return agoraAppId;
    }

    public int getAppPopUpCountdown() {
        return appPopUpCountdown;
    }

    public String getAppProductImage() {
        return appProductImage;
    }

    public String getAppProductLoginBackgroundImage() {
        return appProductLoginBackgroundImage;
    }

    public String getAppProductLogo() {
        return appProductLogo;
    }

    public String getAppProductLogoFont() {
        return appProductLogoFont;
    }

    public String getAppProductName() {
        return appProductName;
    }

    public String getAppUmsPrivateProtocol() {
        return appUmsPrivateProtocol;
    }

    public String getAppUmsProtocol() {
        return appUmsProtocol;
    }

    public String getBuyMatchCard() {
        return buyMatchCard;
    }

    public String getCallPage() {
        return callPage;
    }

    public int getCocoa() {
        return cocoa;
    }

    public int getCocob() {
        return cocob;
    }

    public int getCococ() {
        return cococ;
    }

    public int getCocod() {
        return cocod;
    }

    public int getCocoe() {
        return cocoe;
    }

    public int getCocof() {
        return cocof;
    }

    public int getCocog() {
        return cocog;
    }

    public int getCocoh() {
        return cocoh;
    }

    public int getCocoi() {
        return cocoi;
    }

    public int getCocoj() {
        return cocoj;
    }

    public int getCocok() {
        return cocok;
    }

    public String getCustomer() {
        return customer;
    }

    public String getDefaultRingtone() {
        return defaultRingtone;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getFbAppIdForAnd() {
        return fbAppIdForAnd;
    }

    public String getFbLoginProtocolSchemeForAnd() {
        return fbLoginProtocolSchemeForAnd;
    }

    public String getFemaleProfile() {
        return femaleProfile;
    }

    public String getGoogleServerClientIdForAnd() {
        return googleServerClientIdForAnd;
    }

    public String getGuideLink() {
        return guideLink;
    }

    /**
     * Returns "" whenever StringUtils.isEmpty reports the stored value empty, and the stored value
     * otherwise. For example, after setH5Version("") this yields "", and after setH5Version("2")
     * it yields "2". The field itself is never rewritten, so the substitution happens again on
     * every read.
     */
    public String getH5Version() {
        return StringUtils.isEmpty(h5Version)?"":  h5Version;
    }

    public String getIMEnvDev() {
        return IMEnvDev;
    }

    public String getImEnableNotice() {
        // Only null is replaced by "0". An empty string or any other text comes back as stored, so
        // unlike getH5Version this getter does not treat "" as missing. Unset returns "0",
        // setImEnableNotice("1") then returns "1", and setImEnableNotice("") then returns "".
        return imEnableNotice == null ? "0":imEnableNotice;
    }

    /**
     * Returns the stored int as is. The default is 0, and any other int a setter supplies is kept
     * without a range check.
     */
    public int getImEnableTranslate() {
        return imEnableTranslate;
    }

    public String getImRechargeGuide() {
        return imRechargeGuide;
    }

    public String getImRiskWarning() {
        return imRiskWarning;
    }

    public String getInsufficientBalance() {
        return insufficientBalance;
    }

    public String getInsufficientMatchingCards() {
        return insufficientMatchingCards;
    }

    public String getMatchImageByIndexBlack() {
        return matchImageByIndexBlack;
    }

    public String getMatchImageByIndexWhite() {
        return matchImageByIndexWhite;
    }

    /**
     * Returns 0.0f on a fresh instance. Callers that divide by or compare against this value
     * receive the raw float with no guard here.
     */
    public float getOneMeijin() {
        return oneMeijin;
    }

    public String getPhoneLoginPageFont() {
        return phoneLoginPageFont;
    }

    public String getPhoneLoginPageFontImage() {
        return phoneLoginPageFontImage;
    }

    public String getProviderInfoEdit() {
        return providerInfoEdit;
    }

    public String getProviderRegisterLink() {
        return providerRegisterLink;
    }

    public String getRecordsOfConsumption() {
        return recordsOfConsumption;
    }

    public String getReport() {
        return report;
    }

    public String getRtcAcceptTimeout() {
        return rtcAcceptTimeout;
    }

    /**
     * Returns 15 unless setRtcChannelInviteCountdown has replaced it. The int getters for the
     * join-channel and first-remote-video timeouts behave the same way with their own default of
     * 15.
     */
    public int getRtcChannelInviteCountdown() {
        return rtcChannelInviteCountdown;
    }

    public String getRtcForwardAcceptTimeout() {
        return rtcForwardAcceptTimeout;
    }

    public String getRtcForwardInviteTimeout() {
        return rtcForwardInviteTimeout;
    }

    public int getRtcJoinChannelTimeOut() {
        return rtcJoinChannelTimeOut;
    }

    public int getRtcOnFirstRemoteVideoDecodedTimeOut() {
        return rtcOnFirstRemoteVideoDecodedTimeOut;
    }

    public String getRtcQueueIndexInterval() {
        return rtcQueueIndexInterval;
    }

    public String getRtcQueueInfoInterval() {
        return rtcQueueInfoInterval;
    }

    public int getRtcRecommendCountdown() {
        return rtcRecommendCountdown;
    }

    public int getRtcRecommendFailCount() {
        return rtcRecommendFailCount;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getTargetUserTimeOut() {
        return targetUserTimeOut;
    }

    public int getUmsKeepaliveEnable() {
        return umsKeepaliveEnable;
    }

    public int getUmsKeepaliveIntvl() {
        return umsKeepaliveIntvl;
    }

    public String getUserInfoEdit() {
        return userInfoEdit;
    }

    public String getVipPage() {
        return vipPage;
    }

    public void setAgoraAppId(String agoraAppId) {
        this.agoraAppId = agoraAppId;
    }

    /**
     * Overwrites the default of 3 unconditionally. Calling it with 0 leaves the getter returning
     * 0, not the default.
     */
    public void setAppPopUpCountdown(int appPopUpCountdown) {
        this.appPopUpCountdown = appPopUpCountdown;
    }

    public void setAppProductImage(String appProductImage) {
        this.appProductImage = appProductImage;
    }

    public void setAppProductLoginBackgroundImage(String appProductLoginBackgroundImage) {
        this.appProductLoginBackgroundImage = appProductLoginBackgroundImage;
    }

    public void setAppProductLogo(String appProductLogo) {
        this.appProductLogo = appProductLogo;
    }

    public void setAppProductLogoFont(String appProductLogoFont) {
        this.appProductLogoFont = appProductLogoFont;
    }

    public void setAppProductName(String appProductName) {
        this.appProductName = appProductName;
    }

    public void setAppUmsPrivateProtocol(String appUmsPrivateProtocol) {
        this.appUmsPrivateProtocol = appUmsPrivateProtocol;
    }

    public void setAppUmsProtocol(String appUmsProtocol) {
        this.appUmsProtocol = appUmsProtocol;
    }

    public void setBuyMatchCard(String buyMatchCard) {
        this.buyMatchCard = buyMatchCard;
    }

    public void setCallPage(String callPage) {
        this.callPage = callPage;
    }

    public void setCocoa(int cocoa) {
        this.cocoa = cocoa;
    }

    public void setCocob(int cocob) {
        this.cocob = cocob;
    }

    public void setCococ(int cococ) {
        this.cococ = cococ;
    }

    public void setCocod(int cocod) {
        this.cocod = cocod;
    }

    public void setCocoe(int cocoe) {
        this.cocoe = cocoe;
    }

    public void setCocof(int cocof) {
        this.cocof = cocof;
    }

    public void setCocog(int cocog) {
        this.cocog = cocog;
    }

    public void setCocoh(int cocoh) {
        this.cocoh = cocoh;
    }

    public void setCocoi(int cocoi) {
        this.cocoi = cocoi;
    }

    public void setCocoj(int cocoj) {
        this.cocoj = cocoj;
    }

    public void setCocok(int cocok) {
        this.cocok = cocok;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setDefaultRingtone(String defaultRingtone) {
        this.defaultRingtone = defaultRingtone;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setFbAppIdForAnd(String fbAppIdForAnd) {
        this.fbAppIdForAnd = fbAppIdForAnd;
    }

    public void setFbLoginProtocolSchemeForAnd(String fbLoginProtocolSchemeForAnd) {
        this.fbLoginProtocolSchemeForAnd = fbLoginProtocolSchemeForAnd;
    }

    public void setFemaleProfile(String femaleProfile) {
        this.femaleProfile = femaleProfile;
    }

    public void setGoogleServerClientIdForAnd(String googleServerClientIdForAnd) {
        this.googleServerClientIdForAnd = googleServerClientIdForAnd;
    }

    public void setGuideLink(String guideLink) {
        this.guideLink = guideLink;
    }

    /**
     * Stores the raw value, including null or an empty string. The field can still hold either,
     * because getH5Version applies the "" substitution only on read.
     */
    public void setH5Version(String h5Version) {
        this.h5Version = h5Version;
    }

    public void setIMEnvDev(String IMEnvDev) {
        this.IMEnvDev = IMEnvDev;
    }

    /**
     * Accepts null and stores it. Afterwards getImEnableNotice reports "0", while an empty string
     * given here is returned as "" by that getter.
     */
    public void setImEnableNotice(String imEnableNotice) {
        this.imEnableNotice = imEnableNotice;
    }

    public void setImEnableTranslate(int imEnableTranslate) {
        this.imEnableTranslate = imEnableTranslate;
    }

    public void setImRechargeGuide(String imRechargeGuide) {
        this.imRechargeGuide = imRechargeGuide;
    }

    public void setImRiskWarning(String imRiskWarning) {
        this.imRiskWarning = imRiskWarning;
    }

    public void setInsufficientBalance(String insufficientBalance) {
        this.insufficientBalance = insufficientBalance;
    }

    public void setInsufficientMatchingCards(String insufficientMatchingCards) {
        this.insufficientMatchingCards = insufficientMatchingCards;
    }

    public void setMatchImageByIndexBlack(String matchImageByIndexBlack) {
        this.matchImageByIndexBlack = matchImageByIndexBlack;
    }

    public void setMatchImageByIndexWhite(String matchImageByIndexWhite) {
        this.matchImageByIndexWhite = matchImageByIndexWhite;
    }

    public void setOneMeijin(float oneMeijin) {
        this.oneMeijin = oneMeijin;
    }

    public void setPhoneLoginPageFont(String phoneLoginPageFont) {
        this.phoneLoginPageFont = phoneLoginPageFont;
    }

    public void setPhoneLoginPageFontImage(String phoneLoginPageFontImage) {
        this.phoneLoginPageFontImage = phoneLoginPageFontImage;
    }

    public void setProviderInfoEdit(String providerInfoEdit) {
        this.providerInfoEdit = providerInfoEdit;
    }

    public void setProviderRegisterLink(String providerRegisterLink) {
        this.providerRegisterLink = providerRegisterLink;
    }

    public void setRecordsOfConsumption(String recordsOfConsumption) {
        this.recordsOfConsumption = recordsOfConsumption;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setRtcAcceptTimeout(String rtcAcceptTimeout) {
        this.rtcAcceptTimeout = rtcAcceptTimeout;
    }

    /**
     * No lower bound is enforced. Passing 0 or a negative value replaces the default of 15 as
     * given.
     */
    public void setRtcChannelInviteCountdown(int rtcChannelInviteCountdown) {
        this.rtcChannelInviteCountdown = rtcChannelInviteCountdown;
    }

    public void setRtcForwardAcceptTimeout(String rtcForwardAcceptTimeout) {
        this.rtcForwardAcceptTimeout = rtcForwardAcceptTimeout;
    }

    public void setRtcForwardInviteTimeout(String rtcForwardInviteTimeout) {
        this.rtcForwardInviteTimeout = rtcForwardInviteTimeout;
    }

    public void setRtcJoinChannelTimeOut(int rtcJoinChannelTimeOut) {
        this.rtcJoinChannelTimeOut = rtcJoinChannelTimeOut;
    }

    public void setRtcOnFirstRemoteVideoDecodedTimeOut(int rtcOnFirstRemoteVideoDecodedTimeOut) {
        this.rtcOnFirstRemoteVideoDecodedTimeOut = rtcOnFirstRemoteVideoDecodedTimeOut;
    }

    public void setRtcQueueIndexInterval(String rtcQueueIndexInterval) {
        this.rtcQueueIndexInterval = rtcQueueIndexInterval;
    }

    public void setRtcQueueInfoInterval(String rtcQueueInfoInterval) {
        this.rtcQueueInfoInterval = rtcQueueInfoInterval;
    }

    public void setRtcRecommendCountdown(int rtcRecommendCountdown) {
        this.rtcRecommendCountdown = rtcRecommendCountdown;
    }

    public void setRtcRecommendFailCount(int rtcRecommendFailCount) {
        this.rtcRecommendFailCount = rtcRecommendFailCount;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setTargetUserTimeOut(String targetUserTimeOut) {
        this.targetUserTimeOut = targetUserTimeOut;
    }

    /**
     * Replaces the default of 1 with any int. Nothing here restricts it to particular values, so
     * callers interpreting it must handle unexpected numbers.
     */
    public void setUmsKeepaliveEnable(int umsKeepaliveEnable) {
        this.umsKeepaliveEnable = umsKeepaliveEnable;
    }

    /**
     * Replaces the default interval of 10 with any int, including 0 or a negative value, exactly
     * as given.
     */
    public void setUmsKeepaliveIntvl(int umsKeepaliveIntvl) {
        this.umsKeepaliveIntvl = umsKeepaliveIntvl;
    }

    public void setUserInfoEdit(String userInfoEdit) {
        this.userInfoEdit = userInfoEdit;
    }

    public void setVipPage(String vipPage) {
        this.vipPage = vipPage;
    }
}
