/*
 * Lists dictionary entries as language names and marks the entry whose key equals the translate
 * language of the attached settings model by drawing it in a dark color, with all other entries in
 * a lighter one.
 */
package app.chat.ui;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stream.aplikasi.day_model.DayDictionaryModel;
import com.stream.aplikasi.day_model.day_chat.DayImSetModel;
import com.videochatu.vcs.R;

public class LanguageAdapter extends BaseQuickAdapter<DayDictionaryModel, BaseViewHolder> {
    public DayImSetModel imSetModel;

    public LanguageAdapter() {
        super(R.layout.d8z6u5js8gx3jn8l3s1z4_day_night);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DayDictionaryModel item) {
        // setImSetModel has to be called before rows are bound, because this comparison reads
        // imSetModel on every bind.
        if (item.getDictKey().equals(imSetModel.getTranslateLanguage())) {
            helper.setTextColor(R.id.language_tv, Color.parseColor("#222222"));
        } else {
            helper.setTextColor(R.id.language_tv, Color.parseColor("#999DB9"));
        }
        helper.setText(R.id.language_tv, item.getDictValue());
    }

    public void setImSetModel(DayImSetModel imSetModel) {
        this.imSetModel = imSetModel;
    }
}
