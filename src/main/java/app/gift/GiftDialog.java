/*
 * Builds a bottom-anchored gift picker dialog with a paged grid of gifts, a dot indicator per
 * page, a balance label and a send button. The constructor calls initDialog, which calls
 * createContentLayout; that method uses countPages, then builds each page with createPageGrid and
 * its dot with createDot. Because page grids are built in page order, gridAdapters holds one
 * adapter per page at that page's index. selectGift uses that list to unmark the previous gift and
 * mark the new one, storing it in selectedGift. GiftClickListener reads selectedGift and passes it
 * to listener.onSendGift.
 */
package app.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.DensityUtils;

import com.stream.aplikasi.day_model.day_chat.DayGiftModel;
import com.videochatu.vcs.R;

import java.util.ArrayList;
import java.util.List;

public class GiftDialog implements DialogInterface.OnDismissListener {

    public final Context context;
    public final List<DayGiftModel> gifts;
    /**
     * One grid adapter per page, appended in page order, so the list index equals the page number
     * that selectGift uses.
     */
    public final List<BaseAdapter> gridAdapters = new ArrayList<>();
    /**
     * -1 means nothing is selected yet; otherwise this and selectedIndex locate the selected gift
     * in gridAdapters.
     */
    public int selectedPage = -1;
    public int selectedIndex = -1;
    public GiftSelectListener listener;
    public LinearLayout contentView;

    public TextView balanceView;

    public Dialog dialog;
    /**
     * Read by GiftClickListener through getSelectedGift; stays null until selectGift runs.
     */
    public DayGiftModel selectedGift;

    public GiftDialog(@NonNull Context context, @NonNull List<DayGiftModel> gifts, @NonNull GiftSelectListener listener) {
        this.context = context;
        this.gifts = gifts;
        this.listener = listener;
        // Must run after listener is set, because building the content calls
        // listener.onContentCreated.
        this.initDialog();
    }

    public static DayGiftModel getSelectedGift(GiftDialog giftDialog) {
        return giftDialog.selectedGift;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Inflates one page-indicator dot; only the dot for page 0 starts enabled, and its view id
     * becomes its page index.
     */
    public final ImageView createDot(Context context, final int index) {
        View view = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.i3r3q8cx0gj8wi9e9v9p1_day_night, null);
        ImageView img = view.findViewById(R.id.point);
        if (index == 0) {
            img.setEnabled(true);
        } else {
            img.setEnabled(false);
        }
        img.setId(index);
        return img;
    }


    /**
     * Rounds up to whole pages: 17 gifts with 4 columns and 2 rows give 17 / 8 = 2 with remainder
     * 1, so 3 pages; 16 gifts give exactly 2; an empty list gives 0.
     */
    public final int countPages(final List<DayGiftModel> items, final int column, final int row, List<View> views) {
        int count = items.size();
        int page_count = count / (column * row);

        if (count % (column * row) != 0) {
            page_count++;
        }
        return page_count;
    }

    public final void initDialog() {
        // The null check builds the content and Dialog only once, so gridAdapters is filled only
        // once.
        if (contentView == null) {
            contentView = this.createContentLayout(context, gifts, 4, 2);
            dialog = new Dialog(context, R.style.ActionSheetDialogStyle2);
            dialog.setContentView(contentView);
            dialog.setOnDismissListener(this);
            Window window = dialog.getWindow();
            if (window != null) {
                // Bottom-left gravity, zero offsets and the screen width together pin the dialog
                // along the full bottom edge.
                window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                WindowManager.LayoutParams params = window.getAttributes();
                params.x = 0;
                params.y = 0;
                params.width = DensityUtils.screenWidth;
                window.setAttributes(params);
            }
        }
    }

    public final LinearLayout createContentLayout(Context context,
                                                  List<DayGiftModel> gifts,
                                                  int column,
                                                  int row) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View content = layoutInflater.inflate(R.layout.o4l6n4fr7vj7fv8y1f4v0_day_night, null);
        LinearLayout contentView = (LinearLayout) content;
        balanceView = contentView.findViewById(R.id.balance_tv);
        ViewPager viewPager = contentView.findViewById(R.id.viewpager);
        final LinearLayout dotsLayout = contentView.findViewById(R.id.face_dots_container);
        View sendGiftTv = contentView.findViewById(R.id.send_gift_tv);
        // A tap on the send button goes through GiftClickListener's repeat-tap check before it
        // reaches listener.onSendGift.
        sendGiftTv.setOnClickListener(new GiftClickListener(this));
        listener.onContentCreated();

        // With 8 or fewer gifts in the 4 by 2 layout everything fits on one page, so the dots are
        // hidden.
        if (gifts.size() <= column * row) {
            dotsLayout.setVisibility(View.GONE);
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                try {
                    for (int j = 0; j < dotsLayout.getChildCount(); j++) {
                        // Dots are added in the same order as pages, so the child at position i
                        // belongs to page i; only that dot is enabled.
                        dotsLayout.getChildAt(j).setEnabled(i == j);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        // Clears any dots already in the container so the loop below leaves exactly one per page.
        dotsLayout.removeAllViews();

        int pageCount;
        List<View> views = new ArrayList<>();
        pageCount = countPages(gifts, column, row, views);

        // Each pass builds the grid for page i together with its dot, which keeps page, dot and
        // gridAdapters indexes aligned.
        for (int i = 0; i < pageCount; i++) {
            views.add(createPageGrid(context, gifts, column, row, i));
            // Each dot is 6 dp square, with a 5 dp margin on its left and right.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(
                    context,
                    6),
                    DensityUtils.dpToPx(context,
                            6));
            layoutParams.setMargins(DensityUtils.dpToPx(context,
                    5),
                    0,
                    DensityUtils.dpToPx(context,
                            5),
                    0);
            dotsLayout.addView(createDot(context, i), layoutParams);
        }
        GiftPagerAdapter adapter = new GiftPagerAdapter(views);
        viewPager.setAdapter(adapter);

        // When gifts is empty no dots are added, hence the check.
        if (dotsLayout.getChildCount() > 0) {
            dotsLayout.getChildAt(0).setSelected(true);
        }

        return contentView;
    }

    /**
     * 选中礼物。
     *
     * @param page  页码
     * @param index 页内位置
     */
    public void selectGift(int page, int index) {
        if (listener != null) {
            listener.onSelectionStart();
        }
        // 先取消之前选中的礼物。
        if (selectedPage != -1 || selectedIndex != -1) {
            BaseAdapter preAdapter = gridAdapters.get(selectedPage);
            DayGiftModel preModel = (DayGiftModel) preAdapter.getItem(selectedIndex);
            preModel.setSelect(false);
            preAdapter.notifyDataSetInvalidated();
        }
        // page must be the index of a built page, or gridAdapters.get throws; index is the
        // position within that page's slice.
        selectedIndex = index;
        selectedPage = page;
        BaseAdapter adapter = gridAdapters.get(selectedPage);
        DayGiftModel model = (DayGiftModel) adapter.getItem(selectedIndex);
        model.setSelect(true);
        selectedGift = model;
        adapter.notifyDataSetInvalidated();

    }

    public void setBalance(Double balance) {
        if (balanceView != null) {
            // Appending to an empty string uses Double's text form, so 10 shows as 10.0 and null
            // shows as null.
            balanceView.setText(balance + "");
        }
    }

    /**
     * 根据页码、列数和行数创建指定页的礼物表格
     *
     * @param gifts      所有礼物信息
     * @param column     列数
     * @param row        行数
     * @param pageNumber 当前页数
     * @return 返回指定页数的礼物表格
     */
    public final View createPageGrid(Context context,
                                     List<DayGiftModel> gifts,
                                     int column,
                                     int row,
                                     int pageNumber) {
        GridView gridView = new GridView(context);
        gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setSelector(R.color.transparent);


        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

        gridView.setNumColumns(GridView.AUTO_FIT);
        List<DayGiftModel> subGifts = new ArrayList<>();
        int itemsPerPage = column * row;
        // For page 2 of 17 gifts at 8 per page, the start is 16 and the end would be 24, past the
        // list, so only the gift at 16 goes on that page.
        int startIndex = pageNumber * itemsPerPage;
        int endIndex = startIndex + itemsPerPage;
        if (endIndex > gifts.size()) {
            subGifts.addAll(gifts.subList(startIndex, gifts.size()));
        } else {
            subGifts.addAll(gifts.subList(startIndex, endIndex));
        }
        // The slice list is new, but its gift objects are the same ones held in gifts, so
        // setSelect in selectGift changes the shared models.
        GiftAdapter giftAdapter = new GiftAdapter(context, subGifts, pageNumber);
        gridView.setAdapter(giftAdapter);
        giftAdapter.setClickListener(this);
        gridView.setNumColumns(column);
        // Appended rather than set by index, so pages must be built in ascending order from 0 for
        // the page numbers to match.
        gridAdapters.add(giftAdapter);
        return gridView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * Serves page views built in advance; each view is its own key, so isViewFromObject is an
     * identity check.
     */
    public static class GiftPagerAdapter extends PagerAdapter {
        public List<View> views;

        public GiftPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void startUpdate(View container) {
        }

        /**
         * Removes the view from the pager but keeps it in the list, so instantiateItem can add it
         * again later.
         */
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views != null ? views.size() : 0;
        }

        /**
         * Adds the stored view at child position 0 and returns that view as the page key.
         */
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            return views.get(position);
        }

        public void finishUpdate(View container) {
        }

        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        public Parcelable saveState() {
            // Nothing is saved, so the pager has no adapter state to pass back to restoreState.
            return null;
        }
    }

    /**
     * onContentCreated fires while the content is still being built, before any page exists;
     * onSelectionStart fires at the start of every selectGift call.
     */
    public interface GiftSelectListener {
        void onSendGift(DayGiftModel gift);

        void onContentCreated();

        void onSelectionStart();
    }

}
