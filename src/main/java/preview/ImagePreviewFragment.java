/*
 * Shows one preview page and reports its load to the activity's progress hook. newInstance packs
 * the url, position, type, animation flag and origin into arguments, and onCreateView builds a
 * black FrameLayout holding a full-size SketchImageView. onViewCreated then starts loading,
 * through ImagePreviewBuilder.contentListener when one is set and else straight from the url. The
 * progress ring from ImagePreviewActivity.pagerHook is added before the load, and the display
 * listener removes it or marks it failed. Taps call finishPreview on the activity.
 */
package preview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallario.streamap.day_dragdrop_view.day_config.DayContentViewOriginModel;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.decode.ImageAttrs;
import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.DisplayListener;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;

/**
 * One page of the image preview: the picture over a black background, with the progress ring
 * while it loads (failed when the load fails). A tap or Back closes the preview.
 */
public class ImagePreviewFragment extends Fragment {
    /**
     * Set in onCreateView; onViewCreated and getContentView rely on that having run first.
     */
    private SketchImageView imageView;

    public static ImagePreviewFragment newInstance(String url, int position, int type, boolean shouldShowAnimation,
                                                   DayContentViewOriginModel originModel) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("position", position);
        args.putInt("type", type);
        args.putBoolean("shouldShowAnimation", shouldShowAnimation);
        // The origin goes in as a Parcelable, so DayContentViewOriginModel must implement
        // Parcelable for this call to compile.
        args.putParcelable("originModel", originModel);
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        imageView = new SketchImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same position keys the progress ring in pagerHook and is passed to the image loader,
        // so it must match the picture's index in the builder's list.
        int position = requireArguments().getInt("position");
        // pagerHook is static and stays null unless the builder's style was 0; every use below
        // checks it again because the listener runs later.
        if (ImagePreviewActivity.pagerHook != null) {
            // The cast holds because onCreateView returns a FrameLayout as the page root.
            ImagePreviewActivity.pagerHook.addProgressView(position, (FrameLayout) view);
            ImagePreviewActivity.pagerHook.start(position);
        }
        imageView.setDisplayListener(new DisplayListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onCompleted(Drawable drawable, ImageFrom imageFrom, ImageAttrs imageAttrs) {
                if (ImagePreviewActivity.pagerHook != null) {
                    ImagePreviewActivity.pagerHook.remove(position);
                }
            }

            @Override
            public void onError(ErrorCause cause) {
                if (ImagePreviewActivity.pagerHook != null) {
                    ImagePreviewActivity.pagerHook.onFailed(position);
                }
            }

            @Override
            public void onCanceled(CancelCause cause) {
            }
        });
        // contentListener is static, so the loader set by the last builder serves every page; only
        // without one is the url argument used.
        if (ImagePreviewBuilder.contentListener != null) {
            ImagePreviewBuilder.contentListener.loadImage(imageView, position);
        } else {
            imageView.displayImage(requireArguments().getString("url"));
        }
        imageView.setOnClickListener(v -> handleBack());
        ImagePreviewActivity activity = (ImagePreviewActivity) requireActivity();
        // Only the page that is current when its view is created calls markNotFirstLoad.
        if (activity.isCurrentPage(position)) activity.markNotFirstLoad();
    }

    public View getContentView() {
        return imageView;
    }

    /** Closes the preview through the activity, which hands this page's view back to the caller. */
    public void handleBack() {
        ((ImagePreviewActivity) requireActivity()).finishPreview();
    }
}
