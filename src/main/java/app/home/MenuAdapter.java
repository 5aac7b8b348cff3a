/*
 * Builds each tab cell in code and binds an entry's icon, title color and unread count in convert.
 * The three view ids are generated once, when the class loads. Both onCreateDefViewHolder and
 * convert use them, so views made in the first step are found by id in the second. Lookups go
 * through each holder, so every cell can reuse the same ids.
 */
package app.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stream.aplikasi.day_model.DayMenuModel;

import java.util.List;

import app.ui.ImageLoader;
import app.ui.ToastHelper;

/**
 * The main screen's tab bar: one cell per home menu entry with its icon (the active one when
 * selected), its title in the entry's normal or selected color, and an unread badge.
 */
public class MenuAdapter extends BaseQuickAdapter<DayMenuModel, BaseViewHolder> {
    private static final int ICON_ID = View.generateViewId();
    private static final int TITLE_ID = View.generateViewId();
    private static final int BADGE_ID = View.generateViewId();

    /**
     * The context is not kept. Layout id 0 is passed because the cell view is built in
     * onCreateDefViewHolder, not inflated.
     */
    public MenuAdapter(Context context, List<DayMenuModel> data) {
        super(0, data);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        // Full width and 56 dp tall; children are centered vertically.
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 56)));

        FrameLayout iconFrame = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icon.setId(ICON_ID);
        // The 26 dp icon sits centered in a 44 by 30 dp frame, which leaves room for the badge to
        // overlap its top-end corner.
        iconFrame.addView(icon, new FrameLayout.LayoutParams(dp(context, 26), dp(context, 26), Gravity.CENTER));
        TextView badge = new TextView(context);
        badge.setId(BADGE_ID);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        badge.setPadding(dp(context, 4), 0, dp(context, 4), 0);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.RED);
        // An 8 dp radius on a 14 dp tall background rounds the ends fully, giving a dot for one
        // digit and a pill for more.
        dot.setCornerRadius(dp(context, 8));
        badge.setBackground(dot);
        iconFrame.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 14), Gravity.TOP | Gravity.END));
        cell.addView(iconFrame, new LinearLayout.LayoutParams(dp(context, 44), dp(context, 30)));

        TextView title = new TextView(context);
        title.setId(TITLE_ID);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        title.setGravity(Gravity.CENTER);
        cell.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DayMenuModel item) {
        // The selected state picks the active icon, and the title color below is chosen the same
        // way.
        ImageLoader.load((ImageView) holder.getView(ICON_ID), item.isSelect() ? item.getIconActive() : item.getIcon());
        TextView title = holder.getView(TITLE_ID);
        title.setText(item.getTitle());
        // parseColor can return null. In that case the title's text color is left as it was.
        Integer color = ToastHelper.parseColor(item.isSelect() ? item.getSelectColor() : item.getNormalColor());
        if (color != null) {
            title.setTextColor(color);
        }
        TextView badge = holder.getView(BADGE_ID);
        int count = item.getMsgCount();
        // Hidden at zero or below. Above 99 the text is capped: 150 shows 99+, and 7 shows 7. The
        // text is set even while hidden.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    private static int dp(Context context, int value) {
        // Converts dp to pixels with the display density and truncates: 56 dp at density 2.75
        // gives 154 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
