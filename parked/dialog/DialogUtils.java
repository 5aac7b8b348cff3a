package dialog;

import android.content.Context;

import com.stream.aplikasi.day_model.day_init.DayInitConfigModel;

import java.util.HashMap;
import java.util.Map;

import app.callinvite.AppConfigManager;
import app.router.Router;
import app.util.UrlUtils;

/**
 * Opens the backend's pay pages: the VIP page, the balance (charge) page for a call or chat with a
 * user, the post-call page, or any link. fullTrans shows the page as a transparent overlay.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** The VIP page, opened from the page pageSource (a "Pxxxxx" code). */
    public static void showDialog(Context context, String pageSource, boolean fullTrans) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSource", pageSource);
        open(context, initConfig().getVipPage(), params, fullTrans);
    }

    /** The balance page, for a call or chat with toUserId. */
    public static void showChargeDialog(Context context, String pageSource, String toUserId, String pageCode,
                                        boolean fullTrans) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSource", pageSource);
        params.put("toUserId", toUserId);
        params.put("pageCode", pageCode);
        open(context, initConfig().getInsufficientBalance(), params, fullTrans);
    }

    /** The post-call page of a channel. */
    public static void showProfileDialog(Context context, String channelId) {
        Map<String, String> params = new HashMap<>();
        params.put("channelId", channelId);
        open(context, initConfig().getEvaluate(), params, false);
    }

    public static void openUrl(Context context, String url) {
        Router.navigate(context, url, null);
    }

    private static DayInitConfigModel initConfig() {
        return AppConfigManager.getInstance().getConfig().getInitConfig();
    }

    private static void open(Context context, String url, Map<String, String> params, boolean fullTrans) {
        String link = UrlUtils.appendParams(url, params);
        Router.navigate(context, fullTrans ? UrlUtils.appendFullTrans(link) : link, null);
    }
}
