/*
 * Gets the device's coordinates for a caller and answers through the callback with either a
 * JSON-encoded location or an error code. For a DayBaseActivity, handle first checks that location
 * services are on, then asks for fine and coarse location permission, and calls requestLocation
 * only if permission is granted. Any other context goes straight to requestLocation. handle sets
 * the viewModel, resultSender and context fields, and the later permission and location callbacks
 * read them, so handle must run before those callbacks.
 */
package app.bridge;

import app.permission.dialog.PermissionDialog;
import app.router.ResultCallback2;
import app.router.RouteAction;
import app.ui.ToastHelper;
import app.util.ConnectivityUtils;
import app.util.JsonUtils;
import app.util.LocationHelper;

import app.permission.PermissionRequest;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dallario.streamap.R;
import com.dallario.streamap.day_base.DayBaseActivity;
import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_jsondata.DayLocation;
import com.dallario.streamap.day_jsondata.DayResult;

import java.io.Serializable;
import java.util.Map;

public class LocationHandler implements RouteAction {
    public DayBaseViewModel<?> viewModel;
    public PermissionDialog resultSender;
    public Context context;

    /**
     * Always reports code "1000" with the localized permission text, and the throwable does not
     * appear in the result.
     */
    public static void sendLocationError(ResultCallback2 callback, Throwable e) {
        callback.onResult(DayResult.failStr("1000",
                ToastHelper.getString(R.string.day_night_str_permission_please_enable)));
    }

    /**
     * If permission is refused, the user sees the location permission dialog and the caller still
     * gets the "1000" error, so both branches lead to an answer.
     */
    private void onPermissionResult(ResultCallback2 callback, Boolean aBoolean) {
        if (aBoolean) {
            requestLocation(callback);
        } else {
            resultSender.showLocationPermissionDialog("");
            sendLocationError(callback, null);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void handle(Context context, String action, Map<String, Serializable> extra, ResultCallback2 callback) {
        resultSender = new PermissionDialog(context);
        this.context = context;
        if (context instanceof DayBaseActivity) {
            viewModel = ((DayBaseActivity) context).getViewModel();
            // When location services are off, only the dialog is shown and the method returns
            // without calling the callback.
            if (!ConnectivityUtils.isLocationEnabled(context)) {
                resultSender.showLocationPermissionDialog("");
                return;
            } else {
                // Both the grant result and a failure of the permission request itself are routed
                // to the callback.
                new PermissionRequest((FragmentActivity) context).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(aBoolean -> onPermissionResult(callback, aBoolean), throwable -> sendLocationError(callback, throwable));
                return;
            }
        }
        requestLocation(callback);
    }


    /**
     * Reads the view model again from the context so a loading indicator can be shown, and every
     * location or error result hides it before answering.
     */
    public final void requestLocation(ResultCallback2 callback) {
        if (context instanceof DayBaseActivity) {
            viewModel = ((DayBaseActivity) context).getViewModel();
        }
        if (viewModel != null) viewModel.showLoading();
        LocationHelper locationHelper = new LocationHelper();
        locationHelper.setLocationCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationReceived(double latitude, double longitude) {
                if (viewModel != null) viewModel.hideLoading();
                callback.onResult(DayResult.success(JsonUtils.toJson(new DayLocation(latitude, longitude))));
            }

            @Override
            public void onLocationError(String errorCode, String errorMessage) {
                if (viewModel != null) viewModel.hideLoading();
                callback.onResult(DayResult.failStr(errorCode, errorMessage));
            }
        });
        // The callback is registered before updates start, so any result that startLocationUpdates
        // delivers has a receiver.
        locationHelper.startLocationUpdates();
    }
}
