/*
 * Builds and shows a dialog holding a switch for automatic translation and a list of languages,
 * both bound to one DayImSetModel. The builder calls must come in order: create, then setLanguage
 * with the peer id and setRepository, before setListener. setListener shows the dialog, and show
 * immediately loads the language dictionary through the repository. Flipping the switch saves the
 * status for the peer, and tapping a language saves it as the translateLanguage setting; every
 * failure goes to Listener.onError.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.LanguageAdapter;
import app.data.DayRepository;
import app.http.BaseObserver;
import app.http.RxSchedulers;

import com.dallario.streamap.day_model.DayNullResult;
import com.stream.aplikasi.day_model.DayDictionaryModel;
import com.stream.aplikasi.day_model.day_chat.DayImSetModel;
import com.videochatu.vcs.R;

import java.util.List;
import java.util.Map;

/**
 * The translation settings of one conversation (chat or call): automatic translation on or off
 * (/ums/setting/translate/saveSet for the peer) and the language to translate into, chosen from
 * the native_language dictionary and saved as the "translateLanguage" setting. Shown once the
 * listener is set.
 */
public class TranslateDialog {
    /**
     * Each request's answer calls this listener, so it has to be set before any request is made.
     */
    public interface Listener {
        void onTranslateToggled(boolean switchStatus);

        void onLanguageSelected(String language);

        void onError(int errorCode, String errorMsg);
    }

    public final Context context;
    public final DayImSetModel settings;
    public String targetUserId;
    public DayRepository repository;
    public Listener listener;
    /**
     * One adapter lives as long as the dialog; show gives it the settings, and saveLanguage
     * redraws it after a language is saved.
     */
    public final LanguageAdapter adapter = new LanguageAdapter();

    private TranslateDialog(Context context, DayImSetModel settings) {
        this.context = context;
        this.settings = settings;
    }

    public static TranslateDialog create(Context context, DayImSetModel settings) {
        return new TranslateDialog(context, settings);
    }

    /** The peer whose conversation these settings belong to. */
    public TranslateDialog setLanguage(String targetUserId) {
        this.targetUserId = targetUserId;
        return this;
    }

    public TranslateDialog setRepository(DayRepository repository) {
        this.repository = repository;
        return this;
    }

    /**
     * Setting the listener is also what shows the dialog, so the peer id and repository must
     * already be in place.
     */
    public TranslateDialog setListener(Listener listener) {
        this.listener = listener;
        show();
        return this;
    }

    public void show() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        Switch toggle = new Switch(context);
        toggle.setText(R.string.day_night_str_chat_translate);
        // The switch starts checked only when the stored status is 1; any other value shows it
        // off.
        toggle.setChecked(settings.getTranslateStatus() == 1);
        // The listener is attached after setChecked, so the initial state does not trigger a save;
        // each later flip sends a request at once.
        toggle.setOnCheckedChangeListener((button, checked) -> saveStatus(checked));
        RecyclerView languages = new RecyclerView(context);
        languages.setLayoutManager(new LinearLayoutManager(context));
        adapter.setImSetModel(settings);
        // The tapped row's dictKey is the value saved as the language.
        adapter.setOnItemClickListener((a, view, position) -> saveLanguage(adapter.getItem(position).getDictKey()));
        languages.setAdapter(adapter);
        content.addView(toggle);
        content.addView(languages);
        // The dialog appears before the dictionary has loaded; the list fills when loadLanguages'
        // answer arrives.
        new AlertDialog.Builder(context).setView(content).show();
        loadLanguages();
    }

    public final void loadLanguages() {
        Map<String, String> params = new ArrayMap<>();
        params.put("dictType", "native_language");
        repository.listDictionary(params).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<List<DayDictionaryModel>>() {
            @Override
            public void onSuccess(List<DayDictionaryModel> list) {
                adapter.setList(list);
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    public final void saveStatus(boolean on) {
        // Sends "1" for on and "0" for off; on failure the switch keeps the state the user gave
        // it, and the listener receives the error.
        repository.reportVideo(targetUserId, on ? "1" : "0").compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayNullResult>() {
            @Override
            public void onSuccess(DayNullResult result) {
                listener.onTranslateToggled(on);
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    public final void saveLanguage(String language) {
        repository.reportUser("translateLanguage", language).compose(RxSchedulers.schedulersTransformer()).subscribe(new BaseObserver<DayNullResult>() {
            @Override
            public void onSuccess(DayNullResult result) {
                // The local settings change only after the server accepts; then the adapter is
                // redrawn from them and the listener is told.
                settings.setTranslateLanguage(language);
                adapter.notifyDataSetChanged();
                listener.onLanguageSelected(language);
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }
}
