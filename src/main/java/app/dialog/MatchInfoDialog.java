/*
 * Shows a user's nickname as the dialog message and the avatar in the icon view. It wraps the
 * confirm button so the dialog closes before the caller's listener runs.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.CommonDialog;
import app.ui.ImageLoader;

/** A user card (round avatar and nickname) over the confirm dialog, e.g. when a host is busy. */
public class MatchInfoDialog extends CommonDialog {
    public interface OnConfirmListener {
        void onConfirm();
    }

    public MatchInfoDialog(Context context) {
        super(context);
    }

    public void setUserInfo(String nickName, String face) {
        setMessage(nickName);
        // 72 dp in pixels, used for both sides; for example, at density 3.0 this is 216 px.
        int size = (int) (72 * getContext().getResources().getDisplayMetrics().density);
        iconView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        iconView.setVisibility(View.VISIBLE);
        ImageLoader.loadAvatar(iconView, face);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        setAffirmClickListener(v -> {
            // Dismiss first, then notify. The listener is called without a null check.
            dismiss();
            listener.onConfirm();
        });
    }
}
