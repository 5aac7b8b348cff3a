/*
 * Shows an image cropped to fill its bounds and clipped to an oval fitted to the view, so a square
 * view shows a circle.
 */
package widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** A round avatar image: the picture is clipped to a circle. */
public class FaceAvatarView extends AppCompatImageView {
    public FaceAvatarView(Context context) {
        this(context, null);
    }

    public FaceAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval is taken from the view's width and height each time the outline is
                // built, so it follows the current size.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}
