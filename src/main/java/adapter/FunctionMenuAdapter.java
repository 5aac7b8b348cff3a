/*
 * Renders a two-kind menu list: one layout for VIP rows and another for function rows, chosen by
 * each item's item type. The base adapter calls convert per row, which dispatches to convertVip or
 * convertFunction. updateUserInfo stores the balance and match-card count in shared fields and
 * redraws every row, so function rows read the latest values. Function rows pick their background
 * and divider from their place in the list.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;

import app.ui.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stream.aplikasi.day_model.DayMenuModel;
import com.stream.aplikasi.day_model.day_user.DayUserCenterModel;
import com.videochatu.vcs.R;

public class FunctionMenuAdapter extends BaseMultiItemQuickAdapter<DayMenuModel, BaseViewHolder> {

    public String userBalance;
    public int matchCard;
    // VIP
    public static final int TYPE_VIP = 1;
    // 功能项
    public static final int TYPE_FUNCTION = 2;

    public FunctionMenuAdapter() {
        super();
        // Registers the layout for each item type; convert's switch must use the same two
        // constants, or rows of a new type render with nothing bound.
        addItemType(TYPE_VIP, R.layout.c7b8n4xy4pz7yd7r2v8c0_day_night);
        addItemType(TYPE_FUNCTION, R.layout.x1p4e7cs5tu9ed5z2g6z4_day_night);
    }

    @Override
    public void convert(BaseViewHolder holder, DayMenuModel item) {
        switch (item.getItemType()) {
            case TYPE_VIP:
                convertVip(holder, item);
                break;
            case TYPE_FUNCTION:
                convertFunction(holder, item);
                break;
            // Unknown item types are left unbound.
            default:
        }
    }

    /**
     * Redraws all rows rather than one, because any function row may show the balance or the
     * count.
     */
    public void updateUserInfo(DayUserCenterModel data) {
        userBalance = data.getUserBalance();
        matchCard = data.getMatchCard();
        notifyDataSetChanged();
    }

    public final void convertFunction(BaseViewHolder holder, DayMenuModel item) {
        ImageLoader.load(holder.getView(R.id.function_icon_iv), item.getIcon());
        ImageView contentIcon = holder.getView(R.id.function_content_icon_iv);
        // Only the row with code "21411" shows the balance and the extra icon. Every other row
        // blanks the text and hides the icon, which also clears what a recycled holder showed
        // before. Until updateUserInfo runs, userBalance is null.
        if ("21411".equals(item.getCode())) {
            holder.setText(R.id.function_content_tv, userBalance);
            contentIcon.setVisibility(View.VISIBLE);
            ImageLoader.load(contentIcon, R.mipmap.l6b5l8bk1zl4tg6c8e0u0_day_night);
        } else {
            holder.setText(R.id.function_content_tv, "");
            contentIcon.setVisibility(View.GONE);
        }
        holder.setText(R.id.function_title_tv, item.getTitle());
        // Runs after the text was blanked above, so the row with code "214183" ends up showing the
        // count. For example, matchCard 3 gives "x3", and before any update it gives "x0".
        if (item.getCode().equals("214183")) {
            holder.setText(R.id.function_content_tv, "x" + matchCard);
        }
        // Background and divider depend on the item's position
        if (holder.getLayoutPosition() == 1) {
            holder.setBackgroundResource(R.id.function_item_view, R.drawable.f9m4h1cm0lv7jz6e6g6h7_day_night);
            holder.setGone(R.id.v_line, false);
        } else if (holder.getLayoutPosition() - getItemCount() == -1) {
            holder.setBackgroundResource(R.id.function_item_view, R.drawable.s4h3m6jo3lv2vn6d2p4z4_day_night);
            holder.setGone(R.id.v_line, true);
        } else {
            holder.setBackgroundResource(R.id.function_item_view, R.drawable.n2u6h2rd6wm7lr9j6w4u5_day_night);
            holder.setGone(R.id.v_line, false);
        }
    }

    public final void convertVip(BaseViewHolder holder, DayMenuModel item) {
        holder.setText(R.id.function_vip_tv, "" + item.getTitle());
        // The expiry text is hidden when vipStatus is 0, but it is still filled in, so it shows
        // whenever the status is anything else.
        holder.setGone(R.id.tv_vip_expire_time, item.getVipStatus() == 0);
        holder.setText(R.id.tv_vip_expire_time, getContext().getString(R.string.day_night_str_vip_expire_time) + item.getExpireTime());
    }

}
