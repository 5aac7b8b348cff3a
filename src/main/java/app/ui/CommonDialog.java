/*
 * Lays out a white rounded card in code with an optional close mark, an optional icon, a message
 * and a row of two buttons; the cancel button is hidden until it gets an action. The same views
 * serve two styles of use. Plain setters change texts and click actions, while setup plus
 * setListener drive the icon variant. In the icon variant onClose fires only when the dialog is
 * cancelled, not when it is dismissed. Both buttons start out dismissing the dialog, and giving a
 * button its own action replaces that.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's confirm dialog: an optional icon, a message, and a confirm button with an optional
 * cancel button. A button without a listener just closes the dialog.
 */
public class CommonDialog extends Dialog {
    /** Callbacks of the icon variant set up by {@link #setup}. */
    public interface DialogListener {
        void onConfirm();

        void onClose();
    }

    /**
     * Hidden until setCloseEnabled(true). A tap cancels rather than dismisses, and cancelling is
     * what routes to DialogListener.onClose.
     */
    private final TextView closeView;
    protected final ImageView iconView;
    private final TextView messageView;
    private final Button confirmButton;
    protected final Button cancelButton;
    /**
     * Null until setListener. The cancel listener reads it at each cancel, so a later setListener
     * still takes effect.
     */
    private DialogListener listener;

    public CommonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        root.setBackground(bg);

        closeView = new TextView(context);
        closeView.setText("\u2715");
        closeView.setTextColor(Color.GRAY);
        closeView.setVisibility(View.GONE);
        closeView.setOnClickListener(v -> cancel());
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        root.addView(closeView, closeParams);
        iconView = new ImageView(context);
        iconView.setVisibility(View.GONE);
        root.addView(iconView);
        messageView = new TextView(context);
        messageView.setTextColor(Color.BLACK);
        messageView.setTextSize(16);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad / 2, 0, pad);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(v -> dismiss());
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        confirmButton.setOnClickListener(v -> dismiss());
        // Both buttons get equal weight, so when both are visible they split the row in halves.
        // While cancel is GONE, the confirm button fills the row alone.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The card is 280dp wide, e.g. 840px at density 3.0, and its height follows the content.
        setContentView(root, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches never close it, but the back key does until setCloseEnabled(false) turns
        // cancelling off.
        setCanceledOnTouchOutside(false);
        // Runs only when the dialog is cancelled (close mark or back key), not when it is
        // dismissed, so a button that only calls dismiss never reaches onClose.
        setOnCancelListener(d -> {
            if (listener != null) listener.onClose();
        });
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setPositiveButton(String text, View.OnClickListener l) {
        confirmButton.setText(text);
        // The given listener replaces the default dismiss, so it has to close the dialog itself if
        // the dialog should close.
        setAffirmClickListener(l);
    }

    public void setNegativeButton(String text, View.OnClickListener l) {
        cancelButton.setText(text);
        setCancelClickListener(l);
    }

    public void setAffirmClickListener(View.OnClickListener l) {
        confirmButton.setOnClickListener(l);
    }

    /** Shows the cancel button with this action. */
    public void setCancelClickListener(View.OnClickListener l) {
        // Calling this is what makes the cancel button visible; setNegativeButton goes through
        // here too.
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(l);
    }

    /** The icon variant: picture, message and one button (its text HTML when html is true). */
    public void setup(int iconRes, CharSequence message, String confirmText, boolean html) {
        iconView.setImageResource(iconRes);
        iconView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        // Only the icon, the message and the confirm text change; setListener supplies the confirm
        // and close callbacks.
        setButtonText(confirmText, html);
    }

    /** Button text, e.g. a countdown "OK<font color='red'>(5s)</font>" when html is true. */
    public void setButtonText(String text, boolean html) {
        // In legacy HTML mode, tags such as a font colour become styled spans; with html false any
        // markup shows as literal text.
        confirmButton.setText(html ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) : text);
    }

    /** Shows a close mark that cancels the dialog (DialogListener.onClose); back is refused otherwise. */
    public void setCloseEnabled(boolean enabled) {
        closeView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // The close mark and back-key cancelling are switched on and off together.
        setCancelable(enabled);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
        // Replaces the confirm button's action with onConfirm, which no longer dismisses. The
        // listener is called without a null check, so it must be non-null.
        confirmButton.setOnClickListener(v -> listener.onConfirm());
    }
}
