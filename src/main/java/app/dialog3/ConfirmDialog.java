/*
 * Shows a modal message dialog with a single button. The constructor builds the window and binds
 * the views, so setMessage and setOnClickListener work right after construction. A button tap
 * notifies the listener and then dismisses the dialog.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.videochatu.vcs.R;

public class ConfirmDialog extends Dialog {

    public TextView messageView;
    public OnConfirmListener listener;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.vcsvSystemDialog);
        setupWindow();
    }

    /**
     * The listener is optional, and dismiss runs even when none is set.
     */
    private void onConfirmClicked(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    public final void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.z8m6v5jd8rm7lq8n4n5j9_day_night);
        // Back presses and outside taps cannot close it, so the button or calling code is the only
        // way to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bindViews();
    }

    public void bindViews() {
        messageView = findViewById(R.id.tv_dialog_msg);
        findViewById(R.id.tv_dialog_btn).setOnClickListener(v -> onConfirmClicked(v));
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
    }

    public void setOnClickListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
