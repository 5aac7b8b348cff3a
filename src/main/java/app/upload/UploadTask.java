/*
 * Uploads a local image file in the background and returns the uploader's string result to a
 * callback on the UI thread. The path is turned into a URI first, and the target width and height
 * are rounded down to even numbers.
 */
package app.upload;

import media.ImageUploader;
import app.util.AppInfo;
import app.util.StringUtils;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class UploadTask extends AsyncTask<String, String, String> {

    public final Context context;
    /**
     * Optional listener. Set it before execute to receive the result.
     */
    public ResultCallback2 callback;

    public UploadTask(Context context) {
        this.context = context;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    public interface ResultCallback2 {
        void onResult(String result);
    }

    public void setCallback(ResultCallback2 resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public String doInBackground(String... strings) {
        String png = null;
        try {
            Uri uri;

            if (Build.VERSION.SDK_INT >= 24) {
                String spackageName = AppInfo.getPackageName(context);
                spackageName = spackageName.concat(".fileprovider");
                uri = FileProvider.getUriForFile(context, spackageName, new File(strings[0]));
            } else {
                uri = Uri.fromFile(new File(strings[0]));
            }

            // width and height are rounded down to even values
            int width = Integer.parseInt(strings[2]);
            // For example, 101 becomes 100, and -3 becomes -4, since -3 % 2 is -1.
            if (width % 2 != 0) {
                width = width - 1;
            }
            int height = Integer.parseInt(strings[3]);
            if (height % 2 != 0) {
                height = height - 1;
            }

            png = ImageUploader.getInstance(context).upload(uri, strings[1], width, height, 450000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return png;
    }

    /**
     * When the task completes, this method will be called on the UI thread and
     * the onResult argument will contain the result returned from
     * doInBackground(...)
     */
    @Override
    public void onPostExecute(String result) {
        // The callback receives the result whether it is empty or not, so a failed upload delivers
        // null or empty.
        super.onPostExecute(result);
        if (StringUtils.isEmpty(result)) {
            if (callback != null) {
                callback.onResult(result);
            }
        } else {
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }
}
