/*
 * Shows the language dictionary in a two-column grid, lets the user toggle entries, and saves the
 * selection through the view model. initData starts the list load. The observers set up in
 * onInitAfterObserve refresh the grid when the list loads or a selection changes, show errors as
 * toasts, and open MainActivity once the submit completes. Pressing save with nothing selected
 * shows the screen title as a toast and submits nothing.
 */
package app.language;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dallario.streamap.day_base.DayBaseActivity;
import com.stream.aplikasi.databinding.LanguageDayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DayDictionaryModel;
import com.stream.aplikasi.day_sweet.day_login.day_ui.DayLanguageAdapter;
import com.stream.aplikasi.day_viewmodel.DayUViewModel;
import com.videochatu.vcs.R;

import app.home.MainActivity;

/**
 * Asks a user whose login answered status 6007 for their native language(s): up to two picks
 * from the "native_language" dictionary, saved with completeUserInfo, then opens the main screen.
 */
public class LanguageActivity extends DayBaseActivity<LanguageDayNightBinding, DayUViewModel> {
    private DayLanguageAdapter adapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.language_day_night;
    }

    @Override
    public int getVariableId() {
        return 12;
    }

    @Override
    public DayUViewModel createViewModel() {
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(getApplication())).get(DayUViewModel.class);
    }

    @Override
    public void onInitAfterObserve() {
        adapter = new DayLanguageAdapter(viewModel.languageList);
        binding.languageRlv.setLayoutManager(new GridLayoutManager(this, 2));
        binding.languageRlv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            DayDictionaryModel model = viewModel.languageList.get(position);
            // The model's flag is flipped first and the view model is told afterwards, so it sees
            // the new state; any limit on the number of picks is left to the view model.
            model.setSelected(!model.isSelected());
            viewModel.onLanguageSelected(model, position);
        });
        binding.languageTvSave.setOnClickListener(v -> {
            if (viewModel.selectedList.isEmpty()) {
                // With nothing selected, the title text is shown as the hint and the loading
                // indicator is never started.
                showToast(binding.lanTitle.getText().toString());
                return;
            }
            showLoading();
            viewModel.submitSelectedLanguages();
        });
        viewModel.languageLoadedLiveData.observe(this, loaded -> adapter.notifyDataSetChanged());
        viewModel.refreshLiveData.observe(this, changed -> adapter.notifyDataSetChanged());
        viewModel.errorLiveData.observe(this, error -> showToast(error.getErrorMessage()));
        // The emitted value is not checked; any emission closes this screen and opens the main
        // one.
        viewModel.submitLiveData.observe(this, done -> {
            dismissLoading();
            startActivity(prepareIntent(new Intent(this, MainActivity.class)));
            // finish removes this screen from the back stack, so pressing back from the main
            // screen does not return here.
            finish();
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadLanguageList();
    }
}
