/*
 * Builds a bottom sheet in code with three full-width text rows. Each row closes the sheet first
 * and then runs its action, and Block and Report forward that action to the listener if one is
 * set.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "more" sheet on a user: Block (or Unblock when blockStatus is not 0), Report and Cancel.
 * A choice closes the sheet and is passed on with the current block status.
 */
public class BlockMenuDialog extends Dialog {
    public interface OnMenuItemClickListener {
        /** blockStatus 0: the user is not blocked yet, so this is a block request. */
        void onBlockClick(int blockStatus);

        void onReportClick();
    }

    /**
     * Fixed at construction; it picks the first row's label and is handed back unchanged by
     * onBlockClick.
     */
    private final int blockStatus;
    /**
     * Read at click time, so it may be set after construction, even after show; with none set,
     * Block and Report only close the sheet.
     */
    private OnMenuItemClickListener listener;

    public BlockMenuDialog(Context context, int blockStatus) {
        super(context);
        this.blockStatus = blockStatus;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.addView(item(context, blockStatus == 0 ? "Block" : "Unblock", () -> {
            if (listener != null) listener.onBlockClick(this.blockStatus);
        }));
        sheet.addView(item(context, "Report", () -> {
            if (listener != null) listener.onReportClick();
        }));
        // Cancel has no action, so it only dismisses the sheet.
        sheet.addView(item(context, context.getString(android.R.string.cancel), null));
        setContentView(sheet);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Bottom gravity, full width and wrapped height on a transparent window background
            // make the dialog sit as a sheet along the lower edge of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView item(Context context, String text, Runnable action) {
        TextView view = new TextView(context);
        // 16dp in pixels, e.g. 32px at density 2.0.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setTextColor(Color.BLACK);
        view.setText(text);
        view.setOnClickListener(v -> {
            dismiss();
            if (action != null) action.run();
        });
        return view;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }
}
