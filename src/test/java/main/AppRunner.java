package main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android would: the manifest's launcher activity, then each activity the app starts. */
public final class AppRunner {

    private AppRunner() {
    }

    /**
     * The activity the manifest declares for MAIN/LAUNCHER, created, started and resumed, as at a process start:
     * what an earlier app left in the app's own statics is gone first (exitApp).
     */
    public static Activity launch() {
        exitApp();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        return start(main);
    }

    /** Builds and shows the activity an intent names, as the system would on startActivity. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app asked to start since the last call, shown; null when it asked for none. */
    public static Activity next() {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /**
     * Runs the main looper until the app is quiet: no HTTP call of the app's client running and nothing due on the
     * main looper for a while (HTTP runs on Rx threads and posts back). Waits at most ten seconds.
     */
    public static void settle() {
        okhttp3.Dispatcher http = ((okhttp3.OkHttpClient) app.http.ApiClient.getInstance().retrofit.callFactory())
                .dispatcher();
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            boolean busy = http.runningCallsCount() > 0 || !ShadowLooper.shadowMainLooper().isIdle();
            quiet = busy ? 0 : quiet + 1;
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts a user sees on the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Picks a new 8x8 PNG in the open image picker, as the user would; returns its file. */
    public static File pickPhoto() throws IOException {
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
        picked.setRealPath(photo.getPath());
        picked.setPath(photo.getPath());
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(List.of(picked)));
        settle();
        return photo;
    }

    /** The texts a user sees inside one view (e.g. a tab bar), in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Ends the app as a process exit would, for the next test's fresh Application: the app's own statics outlive
     * Robolectric's reset (the activity stack, and the cached SharedPreferences of the previous Application).
     */
    public static void exitApp() {
        app.activity.ActivityStack.getInstance().exitApp();
        app.cache2.PreferenceUtils.spCache.clear();
        // The image picker's double-tap guard keeps an earlier test's time; each test's clock starts anew.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
    }

    /**
     * Logs a visitor in through the app's own API layer (POST /api/v2/ums/account/userLogin,
     * loginWay 5) and keeps the login as the app does; returns the user id.
     */
    public static String loginVisitor() {
        com.stream.aplikasi.day_model.day_login.DayRegisterModel visitor =
                new com.stream.aplikasi.day_model.day_login.DayRegisterModel(5, null);
        com.stream.aplikasi.day_model.day_user.DayLoginModel login = api.service.RemoteApiImpl
                .getInstance(app.http.ApiClient.getInstance().createService(app.api.AppApiService.class))
                .register(visitor).blockingFirst().getData();
        app.callinvite.UserSession.getInstance().saveLogin(login);
        return login.getUserId();
    }

    /** The text of the latest toast: the app shows its toasts in its own view (ToastUtils), read from there. */
    public static String latestToastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView message = toast.getView().findViewById(com.dallario.streamap.R.id.toast_msg);
        return message.getText().toString();
    }

    /** The first visible view under root whose text is exactly text, or null. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From the launcher to a visitor's MainActivity: agree, "continue as visitor", the main screen shown. */
    public static Activity mainAsVisitor() {
        Activity login = launch();
        login = next();
        login.findViewById(com.videochatu.vcs.R.id.agree_check).performClick();
        login.findViewById(com.videochatu.vcs.R.id.btn_visitor).performClick();
        settle();
        return next();
    }

    /** Like next(), but passes over started intents that name no activity of the app (permission requests, browsers). */
    public static Activity nextScreen() {
        Intent intent;
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return start(intent);
            }
        }
        return null;
    }
}
