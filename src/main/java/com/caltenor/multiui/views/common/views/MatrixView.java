package com.caltenor.multiui.views.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of the half-circle lists (class subjects, library collections, kinder menu). Given the height
 * of the list that holds it, the row is drawn shifted sideways along a half circle whose diameter
 * is that height: rows in the middle of the list stay in place and rows towards the top and bottom
 * move away from the circle's side.
 */
public class MatrixView extends LinearLayout {

    private int parentHeight = 0;
    private long identificacion;

    public MatrixView(Context context) {
        super(context);
    }

    public MatrixView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatrixView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Height of the list holding the row; 0 (a list not laid out yet) draws the row unshifted.
     */
    public void setParentHeight(int parentHeight) {
        this.parentHeight = parentHeight;
        invalidate();
    }

    /**
     * Identification of the element the row shows.
     */
    public void setIdentificacion(long identificacion) {
        this.identificacion = identificacion;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (parentHeight <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        float radius = parentHeight / 2f;
        float distanceFromCenter = Math.min(Math.abs(getTop() + getHeight() / 2f - radius), radius);
        float offset = radius - (float) Math.sqrt(radius * radius - distanceFromCenter * distanceFromCenter);
        canvas.save();
        canvas.translate(offset, 0);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
