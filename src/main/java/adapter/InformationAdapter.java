/*
 * Binds information entries to a single row layout, showing each entry's icon, title and content
 * value. The base adapter calls convert once for each visible row.
 */
package adapter;

import android.content.Context;

import app.ui.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stream.aplikasi.day_model.day_user.DayInformationModel;
import com.videochatu.vcs.R;

public class InformationAdapter extends BaseQuickAdapter<DayInformationModel, BaseViewHolder> {
    public InformationAdapter(Context context) {
        super(R.layout.q1e2l8hi0ld3jw2p8s1j3_day_night);
    }

    @Override
    public void convert(BaseViewHolder holder, DayInformationModel item) {
        ImageLoader.load(holder.getView(R.id.iv_icon), item.getIcon());
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_value, item.getContent());
    }
}
