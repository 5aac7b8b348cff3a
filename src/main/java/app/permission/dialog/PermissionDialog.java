/*
 * Shows CommonDialog prompts asking the user to allow storage access or to turn on location
 * services. In each prompt, the positive button opens the matching system settings screen through
 * ConnectivityUtils and then closes the dialog, while the negative button only closes it.
 */
package app.permission.dialog;

import app.ui.CommonDialog;
import app.util.ConnectivityUtils;
import app.util.StringUtils;

import android.content.Context;
import android.view.View;

import com.dallario.streamap.R;

public class PermissionDialog {
    public final Context context;

    public PermissionDialog(Context context) {
        this.context = context;
    }

    /**
     * 显示权限设置弹窗
     */
    public void showStoragePermissionDialog(String nonPermissionText) {
        // The caller's text is used when StringUtils.isNotEmpty accepts it; otherwise a default
        // string resource supplies the message.
        String tips = StringUtils.isNotEmpty(nonPermissionText) ? nonPermissionText : context.getString(R.string.day_night_str_permission_please_enable);

        CommonDialog dialog = new CommonDialog(context);
        dialog.setMessage(tips);
        // Each handler is given the dialog so that it can close it; the clicked View is passed
        // along but ignored.
        dialog.setPositiveButton(
                context.getString(R.string.day_night_str_permission_go_to_setting),
                v -> openAppSettings(dialog, v)
        );
        dialog.setNegativeButton(
                context.getString(R.string.day_night_str_permission_not_open_for_now),
                v -> dismissDialog(dialog, v)
        );
        dialog.show();
    }

    /**
     * 显示定位权限弹窗
     */
    public void showLocationPermissionDialog(String nonPermissionText) {
        // Uses the same fallback as the storage prompt, with a location-services default message.
        String tips = StringUtils.isNotEmpty(nonPermissionText) ? nonPermissionText : context.getString(R.string.day_night_str_permission_please_turn_on_location_services);

        CommonDialog dialog = new CommonDialog(context);
        dialog.setMessage(tips);
        dialog.setPositiveButton(
                context.getString(R.string.day_night_str_permission_go_to_setting),
                v -> openLocationSettings(dialog, v)
        );
        dialog.setNegativeButton(
                context.getString(R.string.day_night_str_permission_not_open_for_now),
                v -> dismissLocationDialog(dialog, v)
        );
        dialog.show();
    }

    /**
     * Launches the app settings screen first and closes this dialog afterwards.
     */
    private void openAppSettings(CommonDialog dialog, View v) {
        ConnectivityUtils.openAppSettings(context);
        dialog.dismiss();
    }

    public static void dismissDialog(CommonDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Launches the location settings screen first and closes this dialog afterwards.
     */
    private void openLocationSettings(CommonDialog dialog, View v) {
        ConnectivityUtils.openLocationSettings(context);
        dialog.dismiss();
    }

    public static void dismissLocationDialog(CommonDialog dialog, View v) {
        dialog.dismiss();
    }
}
