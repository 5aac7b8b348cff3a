package dialog;

import app.callinvite.AppConfigManager;
import app.router.Router;
import app.util.UrlUtils;

import android.content.Context;

import com.stream.aplikasi.day_model.DayPopsModel;
import com.stream.aplikasi.day_model.day_init.DayInitModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the web pages that the init config's pops assign to a page code (VIP, recharge), as
 * full-screen transparent pages over the current screen, the way MainActivity opens its pops.
 */
public class DialogUtils {

    public static void showDialog(Context context, String pageCode, boolean fromChat) {
        openPops(context, pageCode, new HashMap<>());
    }

    /** The recharge page for a call or chat with userId, opened from pageSource. */
    public static void showChargeDialog(Context context, String pageSource, String userId, String pageCode, boolean fromChat) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSource", pageSource);
        params.put("userId", userId);
        openPops(context, pageCode, params);
    }

    /** The profile card page of the call's host. */
    public static void showProfileDialog(Context context, String channelId) {
        Map<String, String> params = new HashMap<>();
        params.put("channelId", channelId);
        DayInitModel config = AppConfigManager.getInstance().getConfig();
        if (config == null) {
            return;
        }
        String page = config.getInitConfig().getFemaleProfile();
        Router.navigate(context, UrlUtils.appendFullTrans(UrlUtils.appendParams(page, params)), null);
    }

    public static void openUrl(Context context, String url) {
        Router.navigate(context, url, null);
    }

    private static void openPops(Context context, String pageCode, Map<String, String> params) {
        DayInitModel config = AppConfigManager.getInstance().getConfig();
        if (config == null || config.getPopsInfos() == null) {
            return;
        }
        for (DayPopsModel model : config.getPopsInfos()) {
            if (pageCode.equals(model.getPageCode())) {
                Router.navigate(context, UrlUtils.appendFullTrans(UrlUtils.appendParams(model.getJumpLink(), params)), null);
            }
        }
    }
}
