/*
 * Hides the loading indicator on the calling DayBaseActivity's view model without sending a
 * result. The caller gets NOT_IMPLEMENT only when the context is not such an activity or has no
 * view model.
 */
package app.bridge;

import app.router.ResultCallback2;
import app.router.RouteAction;

import android.content.Context;

import com.dallario.streamap.day_base.DayBaseActivity;
import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_jsondata.DayResult;

import java.io.Serializable;
import java.util.Map;

public class RefreshHandler implements RouteAction {
    @Override
    public void handle(Context context, String path, Map<String, Serializable> Datas, ResultCallback2 callback) {
        if (context instanceof DayBaseActivity) {
            DayBaseViewModel viewModel = ((DayBaseActivity) context).getViewModel();
            if (viewModel != null) {
                viewModel.hideLoading();
                return;
            }
        }
        callback.onResult(DayResult.NOT_IMPLEMENT);
    }
}
