// Stand-in for MPAndroidChart's LineDataSet (library not served here): keeps a line's entries,
// label and look (width, colours, circles, dashes, value labels).
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Width, radii and colours start at 0 here, unlike MPAndroidChart's LineDataSet, which gives them
 * non-zero defaults.
 */
public class LineDataSet {

    private final List<Entry> entries;
    private final String label;
    private float lineWidth;
    private float circleRadius;
    private float circleHoleRadius;
    private int circleColor;
    private int circleHoleColor;
    private int color;
    private boolean drawValues = true;
    private float[] dashedLine;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public void setCircleHoleRadius(float holeRadius) {
        this.circleHoleRadius = holeRadius;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public void setCircleHoleColor(int color) {
        this.circleHoleColor = color;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    /**
     * Only keeps the three numbers; MPAndroidChart builds a dash path effect from them.
     */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        this.dashedLine = new float[] {lineLength, spaceLength, phase};
    }
}
