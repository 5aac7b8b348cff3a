/*
 * One Robolectric test starts twelve screen activities in turn and checks that each one's content
 * view is shown and was inflated from the layout paired with it in a table.
 */
package com.stream.aplikasi.night.cljetab26;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.videochatu.vcs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import main.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FillerScreensTest {

    @Test
    public void eachScreenOpensWithItsOwnLayout() {
        // Each row pairs an activity class with the layout resource the test expects it to
        // inflate; a new screen needs a row here.
        Object[][] screens = {
                {Bazdld3Activity.class, R.layout.day_night_com_stream_aplikasi_night_cljetab26_activity_bazdld3},
                {Ctllpj9Activity.class, R.layout.day_night_com_stream_aplikasi_night_cljetab26_activity_ctllpj9},
                {Frvnxb1Activity.class, R.layout.day_night_com_stream_aplikasi_night_cljetab26_activity_frvnxb1},
                {Gotntf5Activity.class, R.layout.day_night_com_stream_aplikasi_night_cljetab26_activity_gotntf5},
                {Lhlymg6Activity.class, R.layout.day_night_com_stream_aplikasi_night_cljetab26_activity_lhlymg6},
                {Mflhwh7Activity.class, R.layout.day_night_com_stream_aplikasi_night_cljetab26_activity_mflhwh7},
                {Ndgmdi8Activity.class, R.layout.day_night_com_stream_aplikasi_night_cljetab26_activity_ndgmdi8},
                {Oitonl11Activity.class, R.layout.day_night_com_stream_aplikasi_night_cljetab26_activity_oitonl11},
                {Piuadk10Activity.class, R.layout.day_night_com_stream_aplikasi_night_cljetab26_activity_piuadk10},
                {Pujwyc2Activity.class, R.layout.day_night_com_stream_aplikasi_night_cljetab26_activity_pujwyc2},
                {Qwhage4Activity.class, R.layout.day_night_com_stream_aplikasi_night_cljetab26_activity_qwhage4},
                {Tnnmqa0Activity.class, R.layout.day_night_com_stream_aplikasi_night_cljetab26_activity_tnnmqa0}};
        // The screens are started one after another in the same test without being closed.
        for (Object[] screen : screens) {
            Class<?> type = (Class<?>) screen[0];
            Activity activity = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), type));
            // android.R.id.content is the frame holding the screen's content, so its child 0 is
            // the root view the activity set.
            View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // Each assertion message carries the class's simple name, so a failure names the
            // screen.
            assertTrue(type.getSimpleName(), root.isShown());
            // The view inflated from the screen's own layout file.
            assertEquals(type.getSimpleName(), (int) screen[1], root.getSourceLayoutResId());
        }
    }
}
