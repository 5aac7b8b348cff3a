/*
 * Checks runtime permissions and gives the answer as a single Boolean. Any permission not yet held
 * is requested from the system through a headless fragment attached to the activity. The check is
 * deferred until subscription, so each subscriber sees the current grant state. The fragment is
 * found by tag, or added once, and then reused; each ask replaces its subject, so only the latest
 * request receives the result.
 */
package app.permission;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permission request as an Observable: emits true once when every permission is granted,
 * otherwise false. Already granted permissions answer at once; the rest are asked through a
 * headless fragment of the activity.
 */
public class PermissionRequest {
    private static final String TAG = "PermissionRequest";
    private final FragmentActivity activity;

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        // defer runs the check when the Observable is subscribed to, not when request is called.
        return Observable.defer(() -> {
            // Every permission must already be granted; an empty list passes the loop and answers
            // true.
            if (isGranted(permissions)) return Observable.just(true);
            return requestFragment().ask(permissions);
        });
    }

    public boolean isGranted(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private RequestFragment requestFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment at once, so it exists before ask launches the
            // request, and a later call finds it by tag instead of adding a second one.
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that asks the system and receives its answer. */
    public static class RequestFragment extends Fragment {
        private PublishSubject<Boolean> result;
        /**
         * Registered in a field initializer, that is while the fragment is being constructed,
         * which the activity result API requires before the fragment is started.
         */
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        Observable<Boolean> ask(String[] permissions) {
            result = PublishSubject.create();
            launcher.launch(permissions);
            // take(1) completes the stream after the single answer.
            return result.take(1);
        }

        private void onResult(Map<String, Boolean> grants) {
            // An answer that arrives with no pending request is ignored.
            if (result == null) return;
            // An empty result map counts as denied; otherwise every value must be true.
            boolean granted = !grants.isEmpty();
            for (Boolean g : grants.values()) granted &= Boolean.TRUE.equals(g);
            result.onNext(granted);
            result.onComplete();
        }
    }
}
