package adapter;

import app.util.AppUtils;

import app.config.AppInfo;

import app.ui.ImageLoader;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.stream.aplikasi.day_model.DaySettingNewModel;
import com.stream.aplikasi.day_model.day_user.DayUserCenterModel;
import com.videochatu.vcs.R;

import badge.BadgeTextView;

/**
 * Settings list with three item types. TYPE_3 rows are bound by convertSetting. Match-card count
 * and unread count come from fields, not items.
 */
public class SettingAdapter extends BaseMultiItemQuickAdapter<DaySettingNewModel, BaseViewHolder> {
    public int unreadNumber = 0;
    public int matchCard;

    public SettingAdapter() {
        super();
        addItemType(TYPE_3, R.layout.i8e3y5rd8yl8cx2b2v4v4_day_night);
        addItemType(TYPE_1, R.layout.j6m8v7rz2lf3xi4t3e2h5_day_night);
        addItemType(TYPE_2, R.layout.h4k5b2iu9kv9kz1f8g8k1_day_night);
    }

    /**
     * The match-card count is read at bind time, so all rows are redrawn to show it.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateMatchCard(DayUserCenterModel data) {
        matchCard = data.getMatchCard();

        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DaySettingNewModel item) {
        switch (item.getItemType()) {
            case TYPE_1:
                convertTypeOne(holder, item);
                break;
            case TYPE_2:
                convertTypeTwo(holder, item);
                break;
            case TYPE_3:
                convertSetting(holder, item);
                break;
            default:
        }
    }

    //======================================================SET UP
    public void convertSetting(BaseViewHolder holder, DaySettingNewModel item) {
        ImageLoader.load(holder.getView(R.id.function_icon_iv), item.getIcon());
        holder.setText(R.id.title_tv, item.getTitle());
        // Content text is hidden by default so a recycled row never shows another row's value.
        // Only the codes below show it again.
        holder.setGone(R.id.content_tv, true);
        switch (item.getCode()) {
            default:
                break;
            case "2141814":
                holder.setGone(R.id.content_tv, false);
                // Shows the app version name.
                holder.setText(R.id.content_tv, AppUtils.getVersionName(DayBaseApplication.getApplication()));
                break;
            case "214181":
                holder.setGone(R.id.content_tv, false);
                holder.setText(R.id.content_tv, AppInfo.country);
                break;
            case "214183": // Match Card
                holder.setGone(R.id.content_tv, false);
                holder.setText(R.id.content_tv, "x" + matchCard);
                holder.setTextColor(R.id.content_tv, getContext().getResources().getColor(R.color.day_night_color_ff5486));
                break;
            case "214185":
                holder.setGone(R.id.unread_number_dk, !"214185".equals(item.getCode()));
                // This second call decides the visibility: the badge shows only when unreadNumber
                // is above zero, e.g. "4".
                holder.setGone(R.id.unread_number_dk, unreadNumber <= 0);
                BadgeTextView badgeUnreadNumber = holder.getView(R.id.unread_number_dk);
                badgeUnreadNumber.setText("" + unreadNumber);


                break;
        }
    }


    /**
     * Stores the count and redraws every row so the badge row picks it up.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
        notifyDataSetChanged();
    }

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    /**
     * TYPE_3 has the value 0, so items whose type is 0 use the settings layout.
     */
    public static final int TYPE_3 = 0;


    public final void convertTypeOne(BaseViewHolder holder, DaySettingNewModel item) {
    }

    public final void convertTypeTwo(BaseViewHolder holder, DaySettingNewModel item) {
    }


}
