/*
 * An activity that displays its dedicated layout resource in onCreate and does nothing else; it
 * has no state or input handling.
 */
package com.stream.aplikasi.night.cljetab26;

import android.app.Activity;
import android.os.Bundle;

import com.videochatu.vcs.R;

public class Mflhwh7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.day_night_com_stream_aplikasi_night_cljetab26_activity_mflhwh7);
    }
}
