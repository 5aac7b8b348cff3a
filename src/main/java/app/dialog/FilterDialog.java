/*
 * A dialog pinned to the top of the screen shows filter options in a wrapping flexbox list and
 * reports the user's choice to a listener. The constructor inflates the layout and wires up the
 * list. Tapping a language or region item checks only that item, logs an event and notifies the
 * listener. The "All" button unchecks every item and sends a new option with item type 0. Check
 * flags are written onto the caller's model objects, so they stay set after the dialog closes.
 * Tapping either root view or pressing back dismisses it.
 */
package app.dialog;

import singleclick.SingleClick;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.permission.dialog.EventReporter;
import app.ui.ToastHelper;
import app.util.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.stream.aplikasi.day_model.DayFilterDicModel;
import com.stream.aplikasi.day_sweet.day_discover.day_ui.DayFilterAdapter;
import com.videochatu.vcs.R;

import java.util.List;

public class FilterDialog extends Dialog implements View.OnClickListener, OnItemChildClickListener {

    public final Context context;
    /**
     * The caller's list is kept as given; its items' check flags are changed in place, and the
     * adapter is filled from it.
     */
    public final List<DayFilterDicModel> filterList;
    public DayFilterAdapter adapter;
    /**
     * Optional, because every notifying step checks it for null first, so selection still updates
     * the list without a listener.
     */
    public OnFilterSelectedListener listener;

    public TextView allButton;
    public RecyclerView recyclerView;

    /**
     * initView runs inside the constructor, so the views and adapter exist before a caller can
     * call setListener or show.
     */
    public FilterDialog(@NonNull Context context, List<DayFilterDicModel> filterList) {
        super(context, R.style.vcsvMsgDialogStyle);
        this.context = context;
        this.filterList = filterList;
        initView();
    }

    public void initView() {
        // Android requires window features to be requested before setContentView adds content, so
        // this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.w1i5s3st3iv3pl1q2n1e7_day_night);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        adjustWindow();
        View rootView = findViewById(R.id.flt_root_view);
        View rootViewBottom = findViewById(R.id.flt_root_view_bottom);
        // Taps on either root view close the dialog through onClick.
        rootView.setOnClickListener(this);
        rootViewBottom.setOnClickListener(this);

        allButton = findViewById(R.id.tv_all);
        allButton.setOnClickListener(this);
        recyclerView = findViewById(R.id.rv_filter_content);
        setupRecycler();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_all) {
            // 在这里处理“All”按钮的点击事件
            for (DayFilterDicModel model : filterList) {
                model.setCheck(false);
            }
            adapter.notifyDataSetChanged();
            if (listener != null) {
                // This option has only item type 0 set; no dict key or other field is filled in.
                DayFilterDicModel option = new DayFilterDicModel();
                option.setItemType(0);
                listener.onFilterSelected(option);
            }
            updateAllButton(true);
        } else if (v.getId() == R.id.flt_root_view) {
            dismiss();
        } else if (v.getId() == R.id.flt_root_view_bottom) {
            dismiss();
        }
    }

    public void setupRecycler() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        // Row direction with wrapping places items left to right and starts a new line when a row
        // is full, so items of different widths pack together.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        adapter = new DayFilterAdapter();

        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(adapter);
        // Only taps on these two child views reach onItemChildClick; other taps on an item are not
        // handled here.
        adapter.addChildClickViewIds(R.id.clt_language_root, R.id.clt_region_root);
        adapter.setOnItemChildClickListener(this);
        adapter.setList(filterList);
    }

    @SingleClick
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The item is taken from this dialog's own adapter by position rather than from the
        // adapter argument.
        DayFilterDicModel selectedDicModel = this.adapter.getItem(position);
        if (view.getId() == R.id.clt_language_root) {
            // Language taps log "E00041" and region taps log "E00042", each with the item's dict
            // key.
            EventReporter.getInstance().reportEvent("E00041", "click", selectedDicModel.getDictKey());
            selectLanguage(selectedDicModel);
        } else if (view.getId() == R.id.clt_region_root) {
            EventReporter.getInstance().reportEvent("E00042", "click", selectedDicModel.getDictKey());
            selectRegion(selectedDicModel);
        }
    }

    /**
     * Single choice: the tapped item is found by identity and checked, and every other item is
     * unchecked, including items of the other kind, so a language pick clears any region pick.
     */
    public void selectLanguage(DayFilterDicModel selectedDicModel) {
        for (DayFilterDicModel model : filterList) {
            if (model == selectedDicModel) {
                selectedDicModel.setCheck(true);
            } else {
                model.setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onFilterSelected(selectedDicModel);
        }
        // A specific pick returns the All button to its unselected look.
        updateAllButton(false);
    }

    /**
     * Same body as selectLanguage, so a region pick likewise clears every other check, including
     * any language pick.
     */
    public void selectRegion(DayFilterDicModel selectedDicModel) {
        for (DayFilterDicModel model : filterList) {
            if (model == selectedDicModel) {
                selectedDicModel.setCheck(true);
            } else {
                model.setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onFilterSelected(selectedDicModel);
        }
        updateAllButton(false);
    }

    /**
     * Pins the window to the top edge at offset 0,0 with width DensityUtils.screenWidth; the
     * height keeps whatever the attributes already held, and nothing changes if there is no
     * window.
     */
    public void adjustWindow() {
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = 0;
            attributes.y = 0;
            attributes.width = DensityUtils.screenWidth;
            window.setAttributes(attributes);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back dismisses the dialog explicitly, and the key event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The two states differ only in background drawable; the text colour is white in both.
     */
    public void updateAllButton(boolean selected) {
        if (selected) {
            allButton.setBackground(getContext().getDrawable(R.drawable.d5m4n1cf2hi7lj6g2d0g3_day_night));
            allButton.setTextColor(ToastHelper.getContext().getColor(R.color.white));
        } else {
            allButton.setBackground(getContext().getDrawable(R.drawable.z2b3b2qp0rn5cm3l2t4x4_day_night));
            allButton.setTextColor(ToastHelper.getContext().getColor(R.color.white));
        }
    }

    /**
     * Receives either the picked item or, for "All", a new option whose item type is 0.
     */
    public interface OnFilterSelectedListener {
        void onFilterSelected(DayFilterDicModel filterOption);
    }
}
