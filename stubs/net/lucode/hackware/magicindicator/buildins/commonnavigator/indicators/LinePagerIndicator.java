// Stand-in for MagicIndicator's LinePagerIndicator (library not served): a rounded bar under the
// selected tab, filled with a gradient of the given colours.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<PositionData> positions;
    private int selected;
    private float lineHeight;
    private float xOffset;
    private float yOffset;
    private float roundRadius;
    private Integer[] colors;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions == null || selected >= positions.size() || colors == null || colors.length == 0) return;
        PositionData p = positions.get(selected);
        float bottom = getHeight() - yOffset;
        rect.set(p.mLeft + xOffset, bottom - lineHeight, p.mRight - xOffset, bottom);
        // MagicIndicator's LinePagerIndicator gives the line one solid colour, chosen from colors
        // by page position and blended while scrolling; this stub instead fills it with a gradient
        // from the first to the last colour.
        if (colors.length > 1) {
            paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, colors[0], colors[colors.length - 1],
                    Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
            paint.setColor(colors[0]);
        }
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
