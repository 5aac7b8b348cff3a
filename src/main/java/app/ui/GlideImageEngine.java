package app.ui;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallario.streamap.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * ImageEngine implementation. Each load method returns without loading anything when
 * ActivityCompatHelper.assertValidRequest rejects the context.
 */
public class GlideImageEngine implements ImageEngine {

    public static GlideImageEngine instance;

    /**
     * Created lazily and shared. The second null check inside the lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static GlideImageEngine getInstance() {
        if (null == instance) {
            synchronized (GlideImageEngine.class) {
                if (null == instance) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.DaaD0D0_2.DaaDa00(context)
                .DaaDD0()
                .a00000D(url)
                .DaaaDa0(180, 180)
                .Daaaaa(0.5F)
                .a00Da0(new CenterCrop(), new RoundedCorners(8))
                .DaaaDaD(R.drawable.ps_image_placeholder)
                .aa0a0Da(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.DaaD0D0_2.DaaDa00(context)
                .DaaDa00(url)
                .DaaaDa0(200, 200)
                .DaaD0Da()
                .DaaaDaD(R.drawable.ps_image_placeholder)
                .aa0a0Da(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.DaaD0D0_2.DaaDa00(context)
                .DaaDa00(url)
                .aa0a0Da(imageView);
    }

    @Override
    public void loadImageBitmap(@NonNull Context context, @NonNull String url, int width, int height, OnCallbackListener<Bitmap> callback) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.DaaD0D0_2.DaaDa00(context)
                .DaaDD0()
                .DaaaDa0(width, height)
                .a00000D(url)
                .a0DDD0a(new app.target.ImageLoaderUtils<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable app.transition.LoadTransition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onCall(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (callback != null) {
                            callback.onCall(null);
                        }
                    }

                    // Left empty, so the callback is never told when a request is cleared.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    /**
     * Unlike the load methods, pauseRequests and resumeRequests do not check the context first.
     */
    @Override
    public void pauseRequests(Context context) {
        com.bumptech.glide.DaaD0D0_2.DaaDa00(context).DaaDa0a();
    }

    @Override
    public void resumeRequests(Context context) {
        com.bumptech.glide.DaaD0D0_2.DaaDa00(context).DaaDa();
    }
}
