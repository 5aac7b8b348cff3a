package dialog;

import app.callinvite.AppConfigManager;
import app.router.Router;
import app.util.UrlUtils;

import android.content.Context;

import com.stream.aplikasi.day_model.day_init.DayInitModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the init config's VIP and recharge (insufficientBalance) pages as full-screen transparent
 * pages over the current screen. The page code is not a key to the config's pops: MainActivity
 * opens every one of those at each start.
 */
public class DialogUtils {

    public static void showDialog(Context context, String pageCode, boolean fromChat) {
        openPage(context, AppConfigManager.getInstance().getConfig().getInitConfig().getVipPage(), new HashMap<>());
    }

    /** The recharge page for a call or chat with userId, opened from pageSource. */
    public static void showChargeDialog(Context context, String pageSource, String userId, String pageCode, boolean fromChat) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSource", pageSource);
        params.put("userId", userId);
        openPage(context, AppConfigManager.getInstance().getConfig().getInitConfig().getInsufficientBalance(), params);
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

    private static void openPage(Context context, String page, Map<String, String> params) {
        Router.navigate(context, UrlUtils.appendFullTrans(UrlUtils.appendParams(page, params)), null);
    }
}
