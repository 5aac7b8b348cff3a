// Stands in for UCrop of lucksiege's ucrop fork (io.github.lucksiege:ucrop), which is not served. There is no crop
// screen: start() copies the picked image to the output as it is and answers the fragment at once with RESULT_OK
// and the output Uri under "com.yalantis.ucrop.OutputUri", as the crop screen's result would.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        int resultCode = Activity.RESULT_OK;
        try (InputStream in = activity.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(new File(destination.getPath()))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            resultCode = 96;
        }
        fragment.onActivityResult(requestCode, resultCode, new Intent().putExtra(EXTRA_OUTPUT_URI, destination));
    }

    public static class Options {
        public void withAspectRatio(float x, float y) {
        }
    }
}
