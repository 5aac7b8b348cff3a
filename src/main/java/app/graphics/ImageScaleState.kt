/*
 * Computes the scale and translation that place an image of a given size inside a view for each
 * ImageView scale type, and keeps the result in mutable fields. computeTransform resets the fields
 * and then fills them, so callers read the fields after calling it. fillWidth marks that the width
 * ratio was chosen as the uniform scale; for FIT_XY it marks that the width ratio is the larger
 * one.
 */
package app.graphics

import android.widget.ImageView
import android.widget.ImageView.ScaleType.CENTER
import android.widget.ImageView.ScaleType.CENTER_CROP
import android.widget.ImageView.ScaleType.CENTER_INSIDE
import android.widget.ImageView.ScaleType.FIT_CENTER
import android.widget.ImageView.ScaleType.FIT_END
import android.widget.ImageView.ScaleType.FIT_START
import android.widget.ImageView.ScaleType.FIT_XY

class ImageScaleState {
    var translateX = 0f
    var translateY = 0f
    var scaleX = 1F
    var scaleY = 1F
    var fillWidth = false

    fun reset() {
        translateX = 0f
        translateY = 0f
        scaleX = 1F
        scaleY = 1F
        fillWidth = false
    }

    fun computeTransform(
        viewWidth: Float,
        viewHeight: Float,
        imageWidth: Float,
        imageHeight: Float,
        scaleType: ImageView.ScaleType
    ) {
        // If any size is zero, the method returns before reset, so the fields keep the previous
        // result.
        if (viewWidth == 0F || viewHeight == 0F || imageWidth == 0F || imageHeight == 0F) {
            return
        }
        reset()
        val imageAspect = imageWidth / imageHeight // 原图宽高比例
        val viewAspect = viewWidth / viewHeight // 控件宽高比例
        val scaleByHeight =
            viewHeight / imageHeight // 把原图纵向放大或缩小imageViewHeight/imageHeight(横向一样放大或缩小，保持宽高等比)
        val scaleByWidth =
            viewWidth / imageWidth // 把原图横向放大或缩小imageViewWidth/imageWidth(纵向一样放大或缩小，保持宽高等比)
        // Example: a 1000x500 image in a 1080x1920 view has an image aspect of 2 against a view
        // aspect of 0.5625, with scaleByHeight 3.84 and scaleByWidth 1.08.
        when (scaleType) {
            CENTER -> {
                translateX = (viewWidth - imageWidth).div(2)
                translateY = (viewHeight - imageHeight).div(2)
            }

            // In the example the image is wider than the view, so it takes the height ratio 3.84
            // to cover the view, and translateX is (1080 - 3840) / 2 = -1380, which crops equally
            // on both sides.
            CENTER_CROP -> if (imageAspect > viewAspect) {
                fillWidth = false
                scaleX = scaleByHeight
                scaleY = scaleByHeight
                translateX = (viewWidth - imageWidth * scaleByHeight).div(2)
            } else {
                fillWidth = true
                scaleX = scaleByWidth
                scaleY = scaleByWidth
                translateY = (viewHeight - imageHeight * scaleByWidth).div(2)
            }

            // Only an image strictly smaller than the view on both axes stays unscaled and
            // centered; any other image scales exactly as it would for FIT_CENTER.
            CENTER_INSIDE -> if (imageWidth < viewWidth && imageHeight < viewHeight) {
                translateX = (viewWidth - imageWidth).div(2)
                translateY = (viewHeight - imageHeight).div(2)
            } else if (imageAspect > viewAspect) {
                fillWidth = true
                scaleX = scaleByWidth
                scaleY = scaleByWidth
                translateY = (viewHeight - imageHeight * scaleByWidth).div(2)
            } else {
                fillWidth = false
                scaleX = scaleByHeight
                scaleY = scaleByHeight
                translateX = (viewWidth - imageWidth * scaleByHeight).div(2)
            }

            // The example takes the width ratio 1.08 so the whole image fits, giving translateY
            // (1920 - 540) / 2 = 690.
            FIT_CENTER -> if (imageAspect > viewAspect) {
                fillWidth = true
                scaleX = scaleByWidth
                scaleY = scaleByWidth
                translateY = (viewHeight - imageHeight * scaleByWidth).div(2)
            } else {
                fillWidth = false
                scaleX = scaleByHeight
                scaleY = scaleByHeight
                translateX = (viewWidth - imageWidth * scaleByHeight).div(2)

            }

            // Uses the same scale as FIT_CENTER with no offset, so the image sits at the top-left.
            FIT_START -> if (imageAspect > viewAspect) {
                fillWidth = true
                scaleX = scaleByWidth
                scaleY = scaleByWidth
            } else {
                fillWidth = false
                scaleX = scaleByHeight
                scaleY = scaleByHeight
            }

            // The whole leftover space becomes the offset, which pushes the image to the bottom or
            // right edge; in the example translateY is 1380.
            FIT_END -> if (imageAspect > viewAspect) {
                fillWidth = true
                scaleX = scaleByWidth
                scaleY = scaleByWidth
                translateY = (viewHeight - imageHeight * scaleByWidth)
            } else {
                fillWidth = false
                scaleX = scaleByHeight
                scaleY = scaleByHeight
                translateX = (viewWidth - imageWidth * scaleByHeight)
            }

            FIT_XY ->
                //横向和纵向分别缩放，铺满控件
                if (scaleByWidth > scaleByHeight) {
                    fillWidth = true
                    scaleX = scaleByWidth
                    scaleY = scaleByHeight
                } else {
                    fillWidth = false
                    scaleX = scaleByWidth
                    scaleY = scaleByHeight
                }

            else -> {
                fillWidth = true
                scaleX = scaleByWidth
                scaleY = scaleByWidth // 默认按宽度等比缩放，不偏移
            }
        }
    }
}
