package com.stream.aplikasi.night.cljetab26;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
    public void eachScreenOpensAndShowsItsLayout() {
        Class<?>[] screens = {Bazdld3Activity.class, Ctllpj9Activity.class, Frvnxb1Activity.class, Gotntf5Activity.class,
                Lhlymg6Activity.class, Mflhwh7Activity.class, Ndgmdi8Activity.class, Oitonl11Activity.class,
                Piuadk10Activity.class, Pujwyc2Activity.class, Qwhage4Activity.class, Tnnmqa0Activity.class};
        for (Class<?> screen : screens) {
            Activity activity = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), screen));
            View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(screen.getSimpleName(), root instanceof FrameLayout && root.isShown());
            assertEquals(screen.getSimpleName(), activity.getColor(R.color.day_night_color_primary),
                    ((ColorDrawable) root.getBackground()).getColor());
        }
    }
}
