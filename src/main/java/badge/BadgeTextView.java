/*
 * Draws itself in code with no layout attributes: red background, centered white text and a little
 * horizontal padding.
 */
package badge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A small red pill holding an unread count. */
public class BadgeTextView extends AppCompatTextView {
    public BadgeTextView(Context context) {
        this(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        // A radius far beyond any badge height rounds both ends fully, giving the pill shape.
        bg.setCornerRadius(999);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // 4dp in px: at density 2.0 this is 8px, on the left and right only.
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
    }
}
