/*
 * Custom view that draws a single white rounded stroke. When the view is unselected, the stroke is
 * a flat line along the bottom edge. When it is selected, the stroke rises to a peak at the top
 * centre. init prepares the paint, the reusable path and the dimensions, and onDraw depends on all
 * of them being set before the first draw. Calling setSelected changes which shape the next draw
 * produces.
 */
package com.callelin.zhongou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;

import com.callelin.zhongou.R;

import zjb.com.baselibrary.base.BaseView;

public class XuanXingLine extends BaseView {

    private Paint paint;
    private float dimension1dp;
    private float dimension10dp;
    private Path path;

    public XuanXingLine(Context context) {
        super(context);
    }

    public XuanXingLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XuanXingLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void init() {
        // The 1dp value serves as both the stroke width and the inset from the top and bottom
        // edges. A centred stroke drawn exactly on the edge would otherwise be half clipped.
        dimension1dp = getResources().getDimension(R.dimen.m1);
        dimension10dp = getResources().getDimension(R.dimen.m10);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The m20 corner radius rounds the joints where the line bends, so the peak draws as a
        // smooth hump rather than sharp angles.
        PathEffect pathEffect = new CornerPathEffect(getResources().getDimension(R.dimen.m20));
        paint.setPathEffect(pathEffect);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(dimension1dp);

        path = new Path();
    }

    @Override
    public void initAttr(AttributeSet attrs) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            // Five points are traced here. With width 100, height 50 and a 1-pixel inset, they are
            // (0,49), (20,49), (50,1), (80,49) and (100,49): flat at each fifth, then up to the
            // centre top.
            path.reset();
            path.moveTo(0, getHeight() - dimension1dp);
            path.lineTo(getWidth() / 5f, getHeight() - dimension1dp);
            path.lineTo(getWidth() / 2f, dimension1dp);
            path.lineTo(getWidth() / 5f * 4, getHeight() - dimension1dp);
            path.lineTo(getWidth(), getHeight() - dimension1dp);

            canvas.save();
            canvas.drawPath(path, paint);
            canvas.restore();
        } else {
            // Resetting the path before rebuilding it stops segments from earlier draws from
            // piling up, because the same Path object is reused every frame.
            path.reset();
            path.moveTo(0, getHeight() - dimension1dp);
            path.lineTo(getWidth(), getHeight() - dimension1dp);
            canvas.save();
            canvas.drawPath(path, paint);
            canvas.restore();
        }
    }
}
