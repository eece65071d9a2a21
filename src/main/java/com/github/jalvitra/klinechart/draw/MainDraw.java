/*
 * Draws the main price area for each pair of consecutive points. It draws a candle, or a
 * close-price segment with an optional gradient fill down to the bottom of the main rect. It then
 * draws the overlay segments for the current Status. overlay() turns a point into an array of
 * overlay values, and paints() gives the matching paints by index. drawTranslated, drawText,
 * getMaxValue and getMinValue all build on these two, so the values, colours, labels and range
 * stay in step. A value of 0 means "not drawn", and all four methods skip it.
 */
package com.github.jalvitra.klinechart.draw;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.DataHelper;
import com.github.jalvitra.klinechart.base.IChartDraw;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.github.jalvitra.klinechart.entity.ICandle;
import com.github.jalvitra.klinechart.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The main area: candles, or a close line ("LINE_TYPE" and "MOUNTAIN_TYPE" fill below it,
 * "CLOSE_LINE_TYPE" does not), with the overlay the status picks (MA, EMA, BOLL, BBI or none).
 * MA and EMA lines follow the configured slots; a slot with isDraw false is left out.
 */
public class MainDraw implements IChartDraw<ICandle> {

    /**
     * There are eight ARGB colours, one per MA or EMA slot; the BOLL paints take the first three
     * as defaults.
     */
    private static final int[] SLOT_COLORS = {0xFF5F2DB7, 0xFF782DB7, 0xFFB72D4F, 0xFFB7352D,
            0xFFB72D90, 0xFFB72D82, 0xFF36B72D, 0xFF2D4CB7};

    private final Paint mCandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds one paint per slot; its length of 8 matches the cap of 8 that overlay() puts on the MA
     * and EMA arrays.
     */
    private final Paint[] mSlotPaints = new Paint[SLOT_COLORS.length];
    private final Paint[] mBollPaints = new Paint[3];
    private final Path mPath = new Path();
    /**
     * Top and bottom of the main rect that the fill gradient was last built for; -1 forces a build
     * on the first filled segment.
     */
    private float mShaderTop = -1;
    private float mShaderBottom = -1;

    private Status mStatus = Status.MA;
    private String mKlineType = "CANDLE_TYPE";
    private List<DataHelper.MAConfig> mMAConfigs = new ArrayList<>(DataHelper.getMAParams());
    /**
     * Starts empty, so the EMA status draws no overlay until setEMAConfig is called.
     */
    private List<DataHelper.EMAConfig> mEMAConfigs = new ArrayList<>();
    private String mBollLabel = "BOLL(20,20,2)";
    private String mBbiLabel = "BBI(3,6,12,24)";
    private float mCandleLineWidth = 1;
    private boolean mCandleSolid = true;

    public MainDraw() {
        for (int i = 0; i < mSlotPaints.length; i++) {
            mSlotPaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            mSlotPaints[i].setColor(SLOT_COLORS[i]);
        }
        for (int i = 0; i < mBollPaints.length; i++) {
            mBollPaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBollPaints[i].setColor(SLOT_COLORS[i]);
        }
        mLinePaint.setColor(0xFF2D82B7);
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    private boolean isCandle() {
        return "CANDLE_TYPE".equals(mKlineType);
    }

    @Override
    public void drawTranslated(@Nullable ICandle lastPoint, @NonNull ICandle curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // On the first point there is no previous point, so the current point is reused and each
        // overlay segment has zero length.
        ICandle last = lastPoint == null ? curPoint : lastPoint;
        if (isCandle()) {
            drawCandle(canvas, view, curPoint, curX);
        } else {
            // The fill is skipped for CLOSE_LINE_TYPE and for a segment of zero width, such as the
            // first point, where lastX equals curX.
            if (!"CLOSE_LINE_TYPE".equals(mKlineType) && lastX != curX) {
                RectF rect = view.getMainRect();
                // The gradient is rebuilt only when the main rect's top or bottom moves. It runs
                // from the line colour at alpha 0x55 at the top to the same colour fully
                // transparent at the bottom.
                if (rect.top != mShaderTop || rect.bottom != mShaderBottom) {
                    mShaderTop = rect.top;
                    mShaderBottom = rect.bottom;
                    int color = mLinePaint.getColor();
                    mFillPaint.setShader(new LinearGradient(0, rect.top, 0, rect.bottom,
                            (color & 0x00FFFFFF) | 0x55000000, color & 0x00FFFFFF, Shader.TileMode.CLAMP));
                }
                // Builds a closed quad from the two close points straight down to the rect bottom,
                // so adjacent segments tile into one filled area.
                mPath.reset();
                mPath.moveTo(lastX, view.getMainY(last.getClosePrice()));
                mPath.lineTo(curX, view.getMainY(curPoint.getClosePrice()));
                mPath.lineTo(curX, rect.bottom);
                mPath.lineTo(lastX, rect.bottom);
                mPath.close();
                canvas.drawPath(mPath, mFillPaint);
            }
            view.drawMainLine(canvas, mLinePaint, lastX, last.getClosePrice(), curX, curPoint.getClosePrice());
        }
        float[] a = overlay(last);
        float[] b = overlay(curPoint);
        Paint[] paints = paints();
        for (int i = 0; i < b.length; i++) {
            // Both ends must be non-zero; a slot that is switched off or not yet filled gives 0
            // and leaves a gap instead of a line dropping to zero.
            if (a[i] != 0 && b[i] != 0) {
                view.drawMainLine(canvas, paints[i], lastX, a[i], curX, b[i]);
            }
        }
    }

    private void drawCandle(Canvas canvas, BaseKLineChartView view, ICandle point, float x) {
        boolean up = point.getClosePrice() >= point.getOpenPrice();
        mCandlePaint.setColor(up ? view.getUpColor() : view.getDownColor());
        float half = view.getCandleWidth() / 2;
        float open = view.getMainY(point.getOpenPrice());
        float close = view.getMainY(point.getClosePrice());
        float top = Math.min(open, close);
        // The body is forced to be at least 1 pixel tall; open and close at the same y=200 give
        // top 200 and bottom 201, so a flat candle stays visible.
        float bottom = Math.max(Math.max(open, close), top + 1);
        // Only rising candles become hollow outlines when mCandleSolid is false; falling candles
        // are always filled.
        mCandlePaint.setStyle(up && !mCandleSolid ? Paint.Style.STROKE : Paint.Style.FILL);
        mCandlePaint.setStrokeWidth(mCandleLineWidth);
        canvas.drawRect(x - half, top, x + half, bottom, mCandlePaint);
        // The wicks are reset to FILL, so a hollow body does not turn them into outlines.
        mCandlePaint.setStyle(Paint.Style.FILL);
        float line = mCandleLineWidth / 2;
        // The upper wick runs from the high to the body top and the lower wick from the body
        // bottom to the low, each mCandleLineWidth wide.
        canvas.drawRect(x - line, view.getMainY(point.getHighPrice()), x + line, top, mCandlePaint);
        canvas.drawRect(x - line, bottom, x + line, view.getMainY(point.getLowPrice()), mCandlePaint);
    }

    /** The overlay values of one point in slot order; 0 where a slot is off or not filled yet. */
    private float[] overlay(ICandle p) {
        switch (mStatus) {
            case MA: {
                // The array has one entry per config, capped at 8 because only eight getters
                // exist; a disabled, null or non-positive-period config yields 0 at its index.
                float[] values = new float[Math.min(mMAConfigs.size(), 8)];
                for (int i = 0; i < values.length; i++) {
                    DataHelper.MAConfig config = mMAConfigs.get(i);
                    values[i] = config != null && config.isDraw && config.period > 0 ? maValue(p, i) : 0;
                }
                return values;
            }
            case EMA: {
                float[] values = new float[Math.min(mEMAConfigs.size(), 8)];
                for (int i = 0; i < values.length; i++) {
                    DataHelper.EMAConfig config = mEMAConfigs.get(i);
                    values[i] = config != null && config.isDraw && config.period > 0 ? emaValue(p, i) : 0;
                }
                return values;
            }
            case BOLL:
                return new float[]{p.getUp(), p.getMb(), p.getDn()};
            case BBI:
                return new float[]{p.getBBI()};
            default:
                return new float[0];
        }
    }

    private Paint[] paints() {
        // BBI has a single value, so it uses slot paint 0.
        return mStatus == Status.BOLL ? mBollPaints : mSlotPaints;
    }

    /**
     * The value is picked by slot index, not by period: slot 0 reads getMA5Price even if its
     * config period is 7. Any slot from 7 up reads the last getter.
     */
    private static float maValue(ICandle p, int slot) {
        switch (slot) {
            case 0: return p.getMA5Price();
            case 1: return p.getMA10Price();
            case 2: return p.getMA20Price();
            case 3: return p.getMA30Price();
            case 4: return p.getMA60Price();
            case 5: return p.getMA120Price();
            case 6: return p.getMA250Price();
            default: return p.getMA500Price();
        }
    }

    private static float emaValue(ICandle p, int slot) {
        switch (slot) {
            case 0: return p.getEMA5Price();
            case 1: return p.getEMA10Price();
            case 2: return p.getEMA20Price();
            case 3: return p.getEMA30Price();
            case 4: return p.getEMA60Price();
            case 5: return p.getEMA120Price();
            case 6: return p.getEMA250Price();
            default: return p.getEMA500Price();
        }
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        ICandle point = (ICandle) view.getItem(position);
        float[] values = overlay(point);
        Paint[] paints = paints();
        // BOLL and BBI get a leading label, and x advances by its measured width so the values
        // follow it.
        if (mStatus == Status.BOLL || mStatus == Status.BBI) {
            String label = (mStatus == Status.BOLL ? mBollLabel : mBbiLabel) + "  ";
            canvas.drawText(label, x, y, view.getTextPaint());
            x += view.getTextPaint().measureText(label);
        }
        String[] names = mStatus == Status.BOLL ? new String[]{"UP", "MB", "DN"} : null;
        // Disabled MA and EMA slots are skipped, and x advances only for the texts drawn, so the
        // shown entries pack together with no gaps.
        for (int i = 0; i < values.length; i++) {
            String name;
            if (mStatus == Status.MA) {
                DataHelper.MAConfig config = mMAConfigs.get(i);
                if (config == null || !config.isDraw || config.period <= 0) {
                    continue;
                }
                name = "MA" + config.period;
            } else if (mStatus == Status.EMA) {
                DataHelper.EMAConfig config = mEMAConfigs.get(i);
                if (config == null || !config.isDraw || config.period <= 0) {
                    continue;
                }
                name = "EMA" + config.period;
            } else {
                // BOLL names index into UP, MB and DN; the only other status with values left here
                // is BBI.
                name = names == null ? "BBI" : names[i];
            }
            String text = name + ":" + view.formatValue(values[i]) + "  ";
            canvas.drawText(text, x, y, paints[i]);
            x += paints[i].measureText(text);
        }
    }

    @Override
    public float getMaxValue(ICandle point) {
        // A candle's range uses high and low, and the line types use only the close. Overlay
        // values of 0 are ignored, so unfilled slots do not stretch the range down to zero.
        float max = isCandle() ? point.getHighPrice() : point.getClosePrice();
        for (float value : overlay(point)) {
            if (value != 0) {
                max = Math.max(max, value);
            }
        }
        return max;
    }

    @Override
    public float getMinValue(ICandle point) {
        float min = isCandle() ? point.getLowPrice() : point.getClosePrice();
        for (float value : overlay(point)) {
            if (value != 0) {
                min = Math.min(min, value);
            }
        }
        return min;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // Returns a fresh formatter on every call.
        return new ValueFormatter();
    }

    public void setStatus(Status status) {
        // Null maps to NONE, for which overlay() returns an empty array and nothing is drawn.
        mStatus = status == null ? Status.NONE : status;
    }

    public void setKlineType(String klineType) {
        mKlineType = klineType;
    }

    public void setMAConfig(List<DataHelper.MAConfig> configs) {
        // The list is copied, so later changes to the caller's list are not seen; a config list
        // longer than 8 is cut off by overlay().
        mMAConfigs = new ArrayList<>(configs);
    }

    public void setEMAConfig(List<DataHelper.EMAConfig> configs) {
        mEMAConfigs = new ArrayList<>(configs);
    }

    public void setBOLLLabel(String label) {
        mBollLabel = label;
    }

    public void setBBILabel(String label) {
        mBbiLabel = label;
    }

    /** Colour of MA/EMA slot 0 to 7. */
    public void setSlotColor(int slot, int color) {
        // The slot must be 0 to 7; any other index throws ArrayIndexOutOfBoundsException.
        mSlotPaints[slot].setColor(color);
    }

    public void setBOLLColors(int up, int mb, int dn) {
        mBollPaints[0].setColor(up);
        mBollPaints[1].setColor(mb);
        mBollPaints[2].setColor(dn);
    }

    public void setCandleLineWidth(float width) {
        mCandleLineWidth = width;
    }

    public void setCandleSolid(boolean solid) {
        mCandleSolid = solid;
    }

    /**
     * This sets the close line and every overlay paint; the candle wick and outline width come
     * from setCandleLineWidth instead.
     */
    public void setLineWidth(float width) {
        mLinePaint.setStrokeWidth(width);
        for (Paint paint : mSlotPaints) {
            paint.setStrokeWidth(width);
        }
        for (Paint paint : mBollPaints) {
            paint.setStrokeWidth(width);
        }
    }

    public void setTextSize(float textSize) {
        for (Paint paint : mSlotPaints) {
            paint.setTextSize(textSize);
        }
        for (Paint paint : mBollPaints) {
            paint.setTextSize(textSize);
        }
    }
}
