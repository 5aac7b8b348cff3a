package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.dallario.streamap.day_model.DayNullResult;
import com.stream.aplikasi.day_model.day_chat.DayImSetModel;
import com.videochatu.vcs.R;

import app.data.DayRepository;
import app.http.BaseObserver;
import app.http.RxSchedulers;

/**
 * The chat's translate switch for one peer: turning it on or off saves the peer's translate
 * status (translate/saveSet) and reports the saved state to the listener.
 */
public class TranslateDialog {
    public interface Listener {
        void onTranslateToggled(boolean on);

        void onLanguageSelected(String language);

        void onError(int errorCode, String errorMsg);
    }

    private final Context context;
    private final DayImSetModel settings;
    private String targetUserId;
    private DayRepository repository;

    private TranslateDialog(Context context, DayImSetModel settings) {
        this.context = context;
        this.settings = settings;
    }

    public static TranslateDialog create(Context context, DayImSetModel settings) {
        return new TranslateDialog(context, settings);
    }

    /** The peer whose messages are translated. */
    public TranslateDialog setLanguage(String targetUserId) {
        this.targetUserId = targetUserId;
        return this;
    }

    public TranslateDialog setRepository(DayRepository repository) {
        this.repository = repository;
        return this;
    }

    /** Shows the dialog; the listener hears each saved change. */
    public TranslateDialog setListener(Listener listener) {
        Switch toggle = new Switch(context);
        toggle.setText(R.string.day_night_str_chat_translate);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        toggle.setPadding(pad, pad, pad, pad);
        toggle.setChecked(settings.getTranslateStatus() == 1);
        toggle.setOnCheckedChangeListener((CompoundButton button, boolean on) ->
                repository.reportVideo(targetUserId, on ? "1" : "0")
                        .compose(RxSchedulers.schedulersTransformer())
                        .subscribe(new BaseObserver<DayNullResult>() {
                            @Override
                            public void onSuccess(DayNullResult result) {
                                listener.onTranslateToggled(on);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                button.setChecked(!on);
                                listener.onError(code, msg);
                            }
                        }));
        new AlertDialog.Builder(context).setView(toggle).show();
        return this;
    }
}
