/*
 * Binds a list of DayGiftModel entries to recycled item views that show icon, name, price and
 * selection state, and turns a tap on an item into a selectGift call on the attached GiftDialog.
 * The adapter holds the list by reference, so selection flags changed on the models show on the
 * next getView. setClickListener returns the adapter for chaining. Until it is called, taps are
 * ignored.
 */
package app.gift;

import app.image.ImageOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ImageLoader;

import singleclick.SingleClick;

import com.stream.aplikasi.day_model.day_chat.DayGiftModel;
import com.videochatu.vcs.R;

import java.util.List;

public class GiftAdapter extends BaseAdapter {
    public final Context context;
    public final List<DayGiftModel> gifts;
    public GiftDialog clickListener;
    /**
     * Fixed per adapter and sent unchanged with every click, so the receiver can tell clicks from
     * different GiftAdapter instances apart.
     */
    public final int index;
    /**
     * Shared by all instances. The same drawable shows while an icon loads and when loading fails.
     */
    public final static ImageOptions displayOptions = new ImageOptions().placeholder(R.mipmap.gift_default_day_night).error(R.mipmap.gift_default_day_night);

    public GiftAdapter(Context c, List<DayGiftModel> g,int i) {
        context = c;
        gifts = g;
        index = i;
    }

    public GiftAdapter setClickListener(GiftDialog c) {
        clickListener = c;
        return this;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int i) {
        return gifts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids move with the items if the list order changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView = view;
        // A view is inflated only when no recycled view is offered. A reused view keeps its old
        // content until each field below is overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift_day_night, viewGroup, false);
        }
        DayGiftModel mGiftBean = gifts.get(i);
        LinearLayout ll = convertView.findViewById(R.id.gift_ll);
        ImageView iconIv = convertView.findViewById(R.id.icon_iv);
        TextView nameTv = convertView.findViewById(R.id.name_tv);
        TextView priceTv = convertView.findViewById(R.id.price_tv);
        ll.setSelected(mGiftBean.isSelect());
        ImageLoader.display(iconIv, mGiftBean.getIcon(), displayOptions);
        nameTv.setText(mGiftBean.getName());
        priceTv.setText(mGiftBean.getPrice());
        convertView.setTag(R.id.gift_tag, mGiftBean);
        // A new listener is set on each bind so that a recycled view reports its current position,
        // not the one it was first built for.
        ll.setOnClickListener(new GiftItemClickListener(this, i));
        return convertView;
    }

    public class GiftItemClickListener implements View.OnClickListener {
        private final int position;
        private final GiftAdapter adapter;

        public GiftItemClickListener(GiftAdapter a, int p) {
            adapter = a;
            position = p;
        }

        // Repeated clicks within the annotation's interval are dropped by the click aspect
        @SingleClick()
        @Override
        public void onClick(View v) {
            // With no listener attached, the tap does nothing.
            if (adapter.clickListener != null) {
                adapter.clickListener.selectGift(adapter.index, position);
            }
        }
    }
}
