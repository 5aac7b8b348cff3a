package main;

import android.app.Activity;
import android.widget.TextView;

import com.videochatu.vcs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsSplashScreen() {
        Activity activity = AppRunner.launch();

        assertTrue(activity instanceof SplashActivity);
        assertNotNull(activity.findViewById(R.id.splash_app_logo));
        TextView name = activity.findViewById(R.id.splash_app_name);
        assertEquals(activity.getString(R.string.app_name), name.getText().toString());
    }
}
