/*
 * Shows short centered toasts with a custom layout, reusing one shared toast so that a new message
 * replaces the text of the old one instead of stacking toasts.
 */
package app.ui;

import app.util.StringUtils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dallario.streamap.R;
import com.dallario.streamap.day_base.DayBaseApplication;

public final class ToastUtils{
	public static Toast lastToast;

	/**
	 * Builds the view from the application context, so callers need no Activity.
	 */
	public static Toast makeToast(String msg){
		LayoutInflater inflater = LayoutInflater.from(DayBaseApplication.getApplication());
		View toastContent = inflater.inflate(R.layout.e5z9q9df2dx2vg7p5k4o6_day_night, null);
		TextView toastMsg = toastContent.findViewById(R.id.toast_msg);
		toastMsg.setText(msg);
		Toast toast = new Toast(DayBaseApplication.getApplication());
		toast.setDuration(Toast.LENGTH_SHORT);
		// Centered, then moved 160 pixels down from the center.
		toast.setGravity(Gravity.CENTER, 0, 160);
		toast.setView(toastContent);
		return toast;
	}

	public static void showToast(String msg){
		if(StringUtils.isEmpty(msg)) return;
		// reuse a single toast and only update its text
		if(lastToast == null) {
			// The first non-empty message creates the shared toast; later calls only change its
			// text before showing it again.
			lastToast = makeToast(msg);
		} else {
			// This finds the message TextView inside the custom view that makeToast set on the
			// toast.
			TextView msgTv = lastToast.getView().findViewById(R.id.toast_msg);
			msgTv.setText(msg);
		}
		lastToast.show();
	}
}
