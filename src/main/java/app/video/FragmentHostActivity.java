package app.video;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * Hosts one fragment, named by class in the intent extra "fragment" with its arguments in
 * "bundle" (DayBaseActivity.startFragment). After a restart the saved fragment is restored.
 */
public class FragmentHostActivity extends RxAppCompatActivity {
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";
    private static final String FRAGMENT_TAG = "content_fragment_tag";

    public WeakReference<Fragment> currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = savedInstanceState == null ? null : fm.getFragment(savedInstanceState, FRAGMENT_TAG);
        if (fragment == null) {
            fragment = createFragment();
            fm.beginTransaction().replace(android.R.id.content, fragment).commit();
        }
        currentFragment = new WeakReference<>(fragment);
    }

    private Fragment createFragment() {
        String name = getIntent().getStringExtra(FRAGMENT);
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("can not find page fragmentName");
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), name);
        Bundle args = getIntent().getBundleExtra(BUNDLE);
        if (args != null) fragment.setArguments(args);
        return fragment;
    }

    /**
     * Results the fragment asked for itself go to it through the result registry; those of requests its helpers
     * started from this activity (Google and Facebook sign-in) are handed to it here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getActivityResultRegistry().dispatchResult(requestCode, resultCode, data)) return;
        Fragment fragment = currentFragment == null ? null : currentFragment.get();
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Fragment fragment = currentFragment == null ? null : currentFragment.get();
        if (fragment != null && fragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG, fragment);
        }
    }
}
