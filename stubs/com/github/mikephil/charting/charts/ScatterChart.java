package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Plain stand-in for the charting library (com.github.mikephil.charting), written for this
 * project: each entry of a visible data set is drawn as a filled shape in the set's colour.
 */
public class ScatterChart extends BarLineChartBase<ScatterData> {
    /**
     * This stub has only two shapes, whereas MPAndroidChart's enum also has TRIANGLE, CROSS, X,
     * CHEVRON_UP and CHEVRON_DOWN.
     */
    public enum ScatterShape {
        SQUARE, CIRCLE
    }

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No value labels are drawn beside the points, which MPAndroidChart's data sets draw by
     * default.
     */
    @Override
    protected void drawData(Canvas canvas) {
        if (mData == null) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        List<IScatterDataSet> dataSets = mData.getDataSets();
        for (int i = 0; i < dataSets.size(); i++) {
            IScatterDataSet set = dataSets.get(i);
            if (!set.isVisible()) {
                continue;
            }
            float half = Utils.convertDpToPixel(set.getScatterShapeSize()) / 2f;
            mPaint.setColor(set.getColor());
            List<Entry> entries = set.getEntries();
            for (int j = 0; j < entries.size(); j++) {
                float px = toPixelX(entries.get(j).getX());
                float py = toPixelY(entries.get(j).getY());
                if (set.getScatterShape() == ScatterShape.CIRCLE) {
                    canvas.drawCircle(px, py, half, mPaint);
                } else {
                    canvas.drawRect(px - half, py - half, px + half, py + half, mPaint);
                }
            }
        }
    }
}
