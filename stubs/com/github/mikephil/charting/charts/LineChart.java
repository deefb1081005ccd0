// Stand-in for MPAndroidChart's LineChart, written from this app's callers (DashboardActivity,
// ActivityDashboardBinding): a View that draws its LineData's data sets as lines, each scaled
// against the y axis it depends on, with grid lines, axis labels and a legend, and that zooms and
// pans by touch as far as it is allowed to.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends View {

    private static final int GRID_COLOR = Color.LTGRAY;
    private static final int GRID_BACKGROUND_COLOR = Color.rgb(240, 240, 240);
    /** How far the cubic curve's control points reach towards the neighbouring points. */
    private static final float CUBIC_INTENSITY = 0.2f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    /**
     * Never drawn here. MPAndroidChart draws an enabled description's text in the chart's lower
     * right corner.
     */
    private final Description description = new Description();
    private LineData data;
    /**
     * Only stored: nothing here highlights a value or calls this listener. MPAndroidChart
     * highlights the entry under a tap and calls onValueSelected on it.
     */
    private OnChartValueSelectedListener selectionListener;
    private boolean drawGridBackground = false;
    private boolean drawBorders = false;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom = false;
    /** In dp. */
    private float extraBottomOffset = 0f;

    // Set by touch: zoom 1 shows the whole range, pan is in pixels.
    private float zoomX = 1f;
    private float zoomY = 1f;
    private float panX = 0f;
    private float panY = 0f;
    private float lastTouchX;
    private float lastTouchY;
    private final ScaleGestureDetector scaleDetector;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final Path fillPath = new Path();
    private final RectF content = new RectF();
    private final DecimalFormat valueFormat = new DecimalFormat("#.##");

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoom(detector);
                        return true;
                    }
                });
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Scaling along both axes. */
    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /** With pinch zoom both axes scale together; otherwise each follows the fingers' spread along it. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    /** Extra room under the plot, in dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Takes the axes' ranges from the data again (where the app set none); call after the data
     * changed, then invalidate to redraw.
     */
    public void notifyDataSetChanged() {
        if (data == null) return;
        xAxis.calculate(data.getXMin(), data.getXMax());
        axisLeft.calculate(data.getYMin(YAxis.AxisDependency.LEFT), data.getYMax(YAxis.AxisDependency.LEFT));
        axisRight.calculate(data.getYMin(YAxis.AxisDependency.RIGHT), data.getYMax(YAxis.AxisDependency.RIGHT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing without data. MPAndroidChart instead shows its no-data text, "No chart
        // data available." unless the app sets another.
        if (data == null) return;
        float pad = 4 * density;
        float legendHeight = legend.isEnabled() ? textHeight(legend) + pad : 0f;
        float xLabelHeight = labelsShown(xAxis) ? textHeight(xAxis) + pad : 0f;
        content.set(getPaddingLeft() + pad + labelWidth(axisLeft, pad),
                getPaddingTop() + pad + textHeight(axisLeft) / 2,
                getWidth() - getPaddingRight() - pad - labelWidth(axisRight, pad),
                getHeight() - getPaddingBottom() - pad - legendHeight - extraBottomOffset * density - xLabelHeight);
        if (content.width() <= 0 || content.height() <= 0) return;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(content, paint);
        }
        drawGridLines(canvas);

        canvas.save();
        canvas.clipRect(content);
        for (ILineDataSet set : data.getDataSets()) {
            if (set instanceof LineDataSet) drawDataSet(canvas, (LineDataSet) set);
        }
        canvas.restore();

        drawAxisLines(canvas);
        drawYLabels(canvas, axisLeft, content.left - pad, Paint.Align.RIGHT);
        drawYLabels(canvas, axisRight, content.right + pad, Paint.Align.LEFT);
        // The x labels always go below the plot. MPAndroidChart places them by the x axis's
        // position, which is the top unless the app changes it.
        drawXLabels(canvas, content.bottom + pad);
        if (legend.isEnabled()) drawLegend(canvas, getHeight() - getPaddingBottom() - pad, pad);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
    }

    private float toPixelX(float x) {
        float min = xAxis.getAxisMinimum();
        float range = xAxis.getAxisMaximum() - min;
        float fraction = range > 0f ? (x - min) / range : 0.5f;
        return content.left + panX + fraction * content.width() * zoomX;
    }

    private float toPixelY(float y, YAxis axis) {
        float min = axis.getAxisMinimum();
        float range = axis.getAxisMaximum() - min;
        float fraction = range > 0f ? (y - min) / range : 0f;
        return content.bottom + panY - fraction * content.height() * zoomY;
    }

    private boolean labelsShown(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float textHeight(ComponentBase component) {
        paint.setTextSize(component.getTextSize() * density);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    private float labelWidth(YAxis axis, float pad) {
        if (!labelsShown(axis)) return 0f;
        paint.setTextSize(axis.getTextSize() * density);
        float width = 0f;
        for (float value : axis.getLabelValues()) {
            width = Math.max(width, paint.measureText(axis.getValueFormatter().getFormattedValue(value, axis)));
        }
        return width + pad;
    }

    private void drawGridLines(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.75f * density);
        paint.setColor(GRID_COLOR);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            for (float value : axis.getLabelValues()) {
                float y = toPixelY(value, axis);
                if (y >= content.top - 1 && y <= content.bottom + 1) {
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float value : xAxis.getLabelValues()) {
                float x = toPixelX(value);
                if (x >= content.left - 1 && x <= content.right + 1) {
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        Entry[] entries = set.getEntries().toArray(new Entry[0]);
        int count = entries.length;
        if (count == 0) return;
        YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            xs[i] = toPixelX(entries[i].getX());
            ys[i] = toPixelY(entries[i].getY(), axis);
        }
        linePath.reset();
        linePath.moveTo(xs[0], ys[0]);
        for (int i = 1; i < count; i++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                int before = Math.max(i - 2, 0);
                int after = Math.min(i + 1, count - 1);
                linePath.cubicTo(
                        xs[i - 1] + (xs[i] - xs[before]) * CUBIC_INTENSITY,
                        ys[i - 1] + (ys[i] - ys[before]) * CUBIC_INTENSITY,
                        xs[i] - (xs[after] - xs[i - 1]) * CUBIC_INTENSITY,
                        ys[i] - (ys[after] - ys[i - 1]) * CUBIC_INTENSITY,
                        xs[i], ys[i]);
            } else {
                linePath.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            // The area between the line and the axis minimum.
            float base = toPixelY(axis.getAxisMinimum(), axis);
            fillPath.set(linePath);
            fillPath.lineTo(xs[count - 1], base);
            fillPath.lineTo(xs[0], base);
            fillPath.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fillPath, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setColor(set.getColor());
        canvas.drawPath(linePath, paint);
        if (set.isDrawCirclesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) canvas.drawCircle(xs[i], ys[i], 3 * density, paint);
        }
        if (set.isDrawValuesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(set.getValueTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                canvas.drawText(valueFormat.format(entries[i].getY()), xs[i], ys[i] - 5 * density, paint);
            }
        }
    }

    private void drawAxisLines(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            paint.setColor(axisRight.getAxisLineColor());
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!labelsShown(axis)) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize() * density);
        paint.setTextAlign(align);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (float value : axis.getLabelValues()) {
            float y = toPixelY(value, axis);
            if (y < content.top - 1 || y > content.bottom + 1) continue;
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis), x,
                    y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    private void drawXLabels(Canvas canvas, float top) {
        if (!labelsShown(xAxis)) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(xAxis.getTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = top - paint.getFontMetrics().ascent;
        for (float value : xAxis.getLabelValues()) {
            float x = toPixelX(value);
            if (x < content.left - 1 || x > content.right + 1) continue;
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value, xAxis), x, baseline, paint);
        }
    }

    /** One coloured square and label per data set, left to right along the bottom. */
    private void drawLegend(Canvas canvas, float bottom, float pad) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(legend.getTextSize() * density);
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = bottom - metrics.descent;
        float centreY = baseline + (metrics.ascent + metrics.descent) / 2;
        float formSize = 0.8f * (metrics.descent - metrics.ascent);
        float x = getPaddingLeft() + pad;
        List<ILineDataSet> sets = data.getDataSets();
        for (ILineDataSet item : sets) {
            if (!(item instanceof LineDataSet)) continue;
            LineDataSet set = (LineDataSet) item;
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            paint.setColor(set.getColor());
            canvas.drawRect(x, centreY - formSize / 2, x + formSize, centreY + formSize / 2, paint);
            x += formSize + pad;
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, baseline, paint);
            x += paint.measureText(set.getLabel()) + formSize + legend.getStackSpace() * density;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch here offers only dragging and two-finger zoom. MPAndroidChart also zooms on a
        // double tap and keeps a drag moving with deceleration after the finger lifts, both on by
        // default.
        if (!touchEnabled || data == null) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragEnabled
                && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            panX += event.getX() - lastTouchX;
            panY += event.getY() - lastTouchY;
            limitViewport();
            invalidate();
        }
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        return true;
    }

    private void zoom(ScaleGestureDetector detector) {
        float factorX = pinchZoom ? detector.getScaleFactor()
                : spreadRatio(detector.getCurrentSpanX(), detector.getPreviousSpanX());
        float factorY = pinchZoom ? detector.getScaleFactor()
                : spreadRatio(detector.getCurrentSpanY(), detector.getPreviousSpanY());
        // Each zoom keeps the point under the fingers where it is.
        if (scaleXEnabled) {
            float zoom = Math.max(1f, zoomX * factorX);
            float focus = detector.getFocusX() - content.left;
            panX = focus - (focus - panX) * zoom / zoomX;
            zoomX = zoom;
        }
        if (scaleYEnabled) {
            float zoom = Math.max(1f, zoomY * factorY);
            float focus = detector.getFocusY() - content.bottom;
            panY = focus - (focus - panY) * zoom / zoomY;
            zoomY = zoom;
        }
        limitViewport();
        invalidate();
    }

    private static float spreadRatio(float current, float previous) {
        return previous > 0f ? current / previous : 1f;
    }

    /** Keeps the data filling the plot: no panning past its ends. */
    private void limitViewport() {
        panX = Math.min(0f, Math.max(panX, -(zoomX - 1f) * content.width()));
        panY = Math.max(0f, Math.min(panY, (zoomY - 1f) * content.height()));
    }
}
