package update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.ui.CommonDialog;
import app.ui.ToastHelper;

/**
 * The new-version prompt shown at start: the update notes, an "update" button that opens the
 * download link, and (unless the update is forced) a close button that lets the start go on.
 */
public class UpdateDialog extends CommonDialog {
    public interface OnCloseListener {
        void onClose();
    }

    private String downloadUrl;
    private boolean forceUpdate;
    private OnCloseListener onCloseListener;

    public UpdateDialog(Context context) {
        super(context);
        setAffirmClickListener(this::openDownload);
        setNegativeButton(context.getString(android.R.string.cancel), this::close);
    }

    public void setForceUpdate(boolean force) {
        forceUpdate = force;
        setCancelable(!force);
        // a forced update offers no way past the prompt
        cancelButton.setVisibility(force ? View.GONE : View.VISIBLE);
    }

    public void setUpdateDesc(String desc) {
        setMessage(desc);
    }

    public void setDownloadUrl(String url) {
        downloadUrl = url;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
    }

    private void openDownload(View v) {
        if (TextUtils.isEmpty(downloadUrl)) return;
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            ToastHelper.show("browser not found");
        }
        if (!forceUpdate) close(v);
    }

    private void close(View v) {
        dismiss();
        if (onCloseListener != null) onCloseListener.onClose();
    }
}
