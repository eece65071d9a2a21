/*
 * Turns adapter items into a chart through a small set of shared state: scroll offset, zoom scale,
 * content width, visible index range and per-area value ranges. Touch handling writes this state
 * and drawing reads it. Data changes arrive through a DataSetObserver. Touches pass through a
 * GestureDetector and a ScaleGestureDetector into scrollTo, zoom and select, and each of these
 * ends in invalidate. onDraw lays out the areas and recomputes the range and scales in
 * calculateValues before any drawer runs, because the y mappings the drawers call depend on them.
 * A subclass supplies the drawers, the colours and onLoadMore.
 */
package com.github.jalvitra.klinechart;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import com.github.jalvitra.klinechart.base.IAdapter;
import com.github.jalvitra.klinechart.base.IChartDraw;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.github.jalvitra.klinechart.entity.ICandle;
import com.github.jalvitra.klinechart.formatter.ValueFormatter;

import java.util.Locale;

/**
 * The chart's frame: three stacked areas (main, volume, one indicator) with a grid, axis labels,
 * dates, legends, a long-press selector, bid/ask lines, horizontal scrolling and pinch zoom. The
 * drawers set by the subclass draw each bar. Scrolling is kept as the distance from the newest
 * bar, so bars added at either end leave the visible bars in place.
 */
public abstract class BaseKLineChartView extends View {

    /**
     * The main area is split into four bands, giving five lines and five price labels. The width
     * is split into four columns, giving three inner lines and five date positions.
     */
    private static final int GRID_ROWS = 4;
    private static final int GRID_COLUMNS = 4;

    /**
     * Read once at construction; dp() multiplies by it. For example, dp(8) at density 2.5 is 20
     * px.
     */
    protected final float mDensity;
    private final RectF mMainRect = new RectF();
    private final RectF mVolRect = new RectF();
    private final RectF mChildRect = new RectF();
    /**
     * Height of the legend strip above each area and of the date strip below the last one. Both
     * come from the text size in setTextSize.
     */
    private float mTitleHeight;
    private float mBottomHeight;
    /**
     * Width left for bars after the price-label column on the right is reserved. calculateValues
     * sets it while drawing, and every scroll and index calculation reads it, so it stays 0 until
     * the first draw with data.
     */
    private float mContentWidth;

    private IAdapter mAdapter;
    /**
     * Observer events can arrive on any thread. onDataChanged changes view state, so off the main
     * thread it is posted to run there instead.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDataChanged();
            } else {
                post(BaseKLineChartView.this::onDataChanged);
            }
        }

        // An invalidated data set is treated like a changed one: the item count is read again.
        @Override
        public void onInvalidated() {
            onChanged();
        }
    };
    /**
     * Bar count as last read from the adapter. onDraw lowers it further if the adapter now holds
     * fewer items.
     */
    private int mItemCount;

    /**
     * Unscaled widths of a bar slot and of a candle body; both are multiplied by mScale whenever
     * they are read.
     */
    protected float mPointWidth;
    protected float mCandleWidth;
    private float mScale = 1f;
    /**
     * Distance in px from the position where the newest bar ends at the right content edge. 0
     * shows the newest bars and getMaxScroll() shows the oldest at the left; every writer keeps it
     * within those bounds.
     */
    private float mScroll;
    /**
     * First and last visible bar indices, both refreshed in calculateValues.
     */
    private int mStartIndex;
    private int mStopIndex;
    /**
     * Value ranges of the visible bars for each area, which the get...Y methods map onto their
     * rects.
     */
    private float mMainMax, mMainMin, mVolMax, mVolMin, mChildMax, mChildMin;

    protected IChartDraw mMainDraw;
    protected IChartDraw mVolDraw;
    protected IChartDraw mChildDraw;
    private final IValueFormatter mValueFormatter = new ValueFormatter();
    /**
     * Passed with every value to the formatter; setDigit changes it and redraws.
     */
    private int mDigit = 2;

    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectorBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectorBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectorTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectorText2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPriceLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPriceLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPriceBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLoadingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mBackgroundColor;
    protected int mUpColor;
    protected int mDownColor;

    /**
     * Price lines are drawn only while mShowBidAskLine is set. The other three flags then choose
     * which of bid, ask and midpoint appear.
     */
    protected boolean mShowBidAskLine;
    protected boolean mShowBidLine = true;
    protected boolean mShowAskLine = true;
    protected boolean mShowMidLine;

    /**
     * mShowLoading replaces the chart with a central spinner. mLoadingMore draws a small spinner
     * at the left and blocks further onLoadMore calls. mLoadMoreEnd blocks those calls while it is
     * set.
     */
    protected boolean mShowLoading;
    protected boolean mLoadingMore;
    protected boolean mLoadMoreEnd;
    /**
     * Fraction of the visible range to draw, counted from the start index; 1 draws all of it.
     */
    protected float mAnimProgress = 1f;

    /**
     * While set, drags move the selector instead of scrolling, and the selector box is drawn.
     */
    private boolean mLongPress;
    private int mSelectedIndex;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private final OverScroller mScroller;

    /**
     * An 8 dp slot around a 6 dp candle leaves a 2 dp gap between candles at scale 1. setTextSize
     * runs here because the strip heights it sets are needed by the first layout.
     */
    public BaseKLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mPointWidth = dp(8);
        mCandleWidth = dp(6);
        mGridPaint.setStrokeWidth(dp(0.5f));
        mGridPaint.setColor(0x33888888);
        mSelectedLinePaint.setStrokeWidth(dp(0.5f));
        mSelectedLinePaint.setColor(0xFF888888);
        mSelectorBorderPaint.setStyle(Paint.Style.STROKE);
        mSelectorBorderPaint.setStrokeWidth(dp(0.5f));
        mPriceLinePaint.setStrokeWidth(dp(0.5f));
        mPriceLinePaint.setStyle(Paint.Style.STROKE);
        // Dashes 4 dp long with 3 dp gaps.
        mPriceLinePaint.setPathEffect(new DashPathEffect(new float[]{dp(4), dp(3)}, 0));
        mPriceLabelPaint.setColor(0xFFFFFFFF);
        mSelectorBackgroundPaint.setColor(0xE0202020);
        mLoadingPaint.setStyle(Paint.Style.STROKE);
        mLoadingPaint.setStrokeWidth(dp(2));
        setTextSize(sp(10));
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what makes the detector go on to report scroll, fling
                // and long press.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scrolling is ignored during a long press, because the finger moves the selector,
                // and during a pinch, because zoom owns the motion.
                if (mLongPress || mScaleDetector.isInProgress()) {
                    return false;
                }
                // The parent is kept from intercepting only when the move is more horizontal than
                // vertical, so mostly vertical drags can still reach a scrolling parent.
                if (Math.abs(dx) > Math.abs(dy)) {
                    disallowParent(true);
                }
                // dx is positive when the finger moves left. Subtracting it means dragging right
                // raises mScroll and brings older bars into view.
                scrollTo(mScroll - dx);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (mLongPress || mScaleDetector.isInProgress()) {
                    return false;
                }
                // The fling runs along mScroll's own axis, bounded by 0 and the oldest position.
                // computeScroll then feeds each step to scrollTo.
                mScroller.fling((int) mScroll, 0, (int) vx, 0, 0, (int) getMaxScroll(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // No selection is made on an empty chart or during a pinch.
                if (mItemCount == 0 || mScaleDetector.isInProgress()) {
                    return;
                }
                mLongPress = true;
                disallowParent(true);
                select(e.getX());
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX());
                return true;
            }
        });
    }

    protected float dp(float value) {
        return value * mDensity;
    }

    protected float sp(float value) {
        // Unlike dp(), this also follows the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    // ---- data ----

    public void setAdapter(IAdapter adapter) {
        // The old adapter is unhooked first so its changes stop reaching this view. A null adapter
        // leaves the chart empty.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        onDataChanged();
    }

    public IAdapter getAdapter() {
        return mAdapter;
    }

    private void onDataChanged() {
        mItemCount = mAdapter == null ? 0 : mAdapter.getCount();
        // A shorter data set can lower the maximum scroll, so mScroll is clamped to it. The
        // maximum uses mContentWidth from the last draw.
        mScroll = Math.min(mScroll, getMaxScroll());
        invalidate();
    }

    public Object getItem(int position) {
        return mAdapter.getItem(position);
    }

    public void setDigit(int digit) {
        mDigit = digit;
        invalidate();
    }

    public String formatValue(float value) {
        return mValueFormatter.format(value, mDigit);
    }

    public Paint getTextPaint() {
        return mTextPaint;
    }

    /**
     * All text paints share one size. The strip height is the text height plus 2 dp above and 2 dp
     * below. requestLayout follows because the area sizes depend on it.
     */
    public void setTextSize(float size) {
        mTextPaint.setTextSize(size);
        mAxisTextPaint.setTextSize(size);
        mSelectorTextPaint.setTextSize(size);
        mSelectorText2Paint.setTextSize(size);
        mPriceLabelPaint.setTextSize(size);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        mTitleHeight = fm.descent - fm.ascent + dp(4);
        mBottomHeight = mTitleHeight;
        requestLayout();
    }

    // ---- geometry used by the drawers ----

    /** Width of one bar slot at the current zoom. */
    public float getPointWidth() {
        return mPointWidth * mScale;
    }

    public float getCandleWidth() {
        return mCandleWidth * mScale;
    }

    public RectF getMainRect() {
        return mMainRect;
    }

    public int getUpColor() {
        return mUpColor;
    }

    public int getDownColor() {
        return mDownColor;
    }

    /**
     * A linear map with mMainMax at the rect top and mMainMin at the bottom. For example, a rect
     * from 20 to 332 with range 99 to 121 puts 110 at 332 - 0.5 × 312 = 176. The result only holds
     * after calculateValues has set the range for the current frame.
     */
    public float getMainY(float value) {
        return mMainRect.bottom - (value - mMainMin) / (mMainMax - mMainMin) * mMainRect.height();
    }

    /**
     * The same mapping over the volume area, whose minimum calculateValues fixes at 0.
     */
    public float getVolY(float value) {
        return mVolRect.bottom - (value - mVolMin) / (mVolMax - mVolMin) * mVolRect.height();
    }

    /**
     * The same mapping over the indicator area.
     */
    public float getChildY(float value) {
        return mChildRect.bottom - (value - mChildMin) / (mChildMax - mChildMin) * mChildRect.height();
    }

    /**
     * Lets a drawer join two values at given x positions without doing the y scaling itself.
     */
    public void drawMainLine(Canvas canvas, Paint paint, float startX, float startValue, float stopX, float stopValue) {
        canvas.drawLine(startX, getMainY(startValue), stopX, getMainY(stopValue), paint);
    }

    public void drawVolLine(Canvas canvas, Paint paint, float startX, float startValue, float stopX, float stopValue) {
        canvas.drawLine(startX, getVolY(startValue), stopX, getVolY(stopValue), paint);
    }

    public void drawChildLine(Canvas canvas, Paint paint, float startX, float startValue, float stopX, float stopValue) {
        canvas.drawLine(startX, getChildY(startValue), stopX, getChildY(stopValue), paint);
    }

    // ---- scrolling ----

    private float getTranslate() {
        // How far the bar strip is shifted left. If all bars fit in the content width the result
        // is 0 and they start at the left edge. Otherwise, at scroll 0 the newest bar ends at the
        // content edge: with width 300, slot 8 and 100 bars, the shift is 300 - 800 = -500.
        return Math.min(0, mContentWidth - mItemCount * getPointWidth() + mScroll);
    }

    /**
     * Centre of a bar's slot. With shift -500 and slot 8, index 99 sits at -500 + 99.5 × 8 = 296.
     */
    private float getX(int index) {
        return getTranslate() + (index + 0.5f) * getPointWidth();
    }

    /**
     * The inverse of getX, clamped to a real index. With shift -500, x 0 gives floor(500 / 8) =
     * 62.
     */
    private int indexOfX(float x) {
        int index = (int) Math.floor((x - getTranslate()) / getPointWidth());
        return Math.max(0, Math.min(mItemCount - 1, index));
    }

    /**
     * The scroll at which the oldest bar reaches the left edge, e.g. 800 - 300 = 500. It is 0 when
     * all bars fit.
     */
    private float getMaxScroll() {
        return Math.max(0, mItemCount * getPointWidth() - mContentWidth);
    }

    private void scrollTo(float scroll) {
        float max = getMaxScroll();
        // The stored value is clamped, but the raw value is tested below, so a drag past the end
        // still counts as reaching the oldest bar.
        mScroll = Math.max(0, Math.min(max, scroll));
        // Fires on reaching the oldest position with data shown, unless a load is running, loading
        // has ended, or the full spinner is up. mLoadingMore is set first, so later frames of the
        // same drag do not call again until it is cleared.
        if (scroll >= max && mItemCount > 0 && !mLoadingMore && !mLoadMoreEnd && !mShowLoading) {
            mLoadingMore = true;
            onLoadMore();
        }
        invalidate();
    }

    /**
     * Called once when the oldest bar is reached; the subclass asks for older bars.
     */
    protected abstract void onLoadMore();

    /**
     * Keeps the bar under focusX in place. focusIndex is that point in slot units, so the new
     * shift must be focusX - focusIndex × newWidth. Since shift = contentWidth - count × width +
     * scroll, mScroll is solved from that equation. Scale stays between 0.5 and 3, so an 8 dp slot
     * ranges from 4 to 24 dp.
     */
    private void zoom(float factor, float focusX) {
        float oldWidth = getPointWidth();
        float focusIndex = (focusX - getTranslate()) / oldWidth;
        mScale = Math.max(0.5f, Math.min(3f, mScale * factor));
        float newWidth = getPointWidth();
        mScroll = Math.max(0, Math.min(getMaxScroll(), focusX - focusIndex * newWidth - mContentWidth + mItemCount * newWidth));
        invalidate();
    }

    private void disallowParent(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private void select(float x) {
        mSelectedIndex = indexOfX(x);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Advances a fling by one frame through scrollTo. The fling is stopped once it reaches
        // either end, so no frames are spent pushing against a bound.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX());
            if (mScroller.isFinished() || mScroll == 0 || mScroll == getMaxScroll()) {
                mScroller.forceFinished(true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event. The scale detector goes first, so isInProgress is
        // current when the gesture callbacks check it.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling.
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLongPress) {
                    select(event.getX());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling ends the selection and lets the parent intercept again;
                // the redraw removes the selector.
                mLongPress = false;
                disallowParent(false);
                invalidate();
                break;
            default:
                break;
        }
        // Returning true keeps the rest of each gesture coming to this view.
        return true;
    }

    // ---- layout and drawing ----

    private void layoutAreas() {
        // After three legend strips and the date strip, the remaining height is split 60% main,
        // 15% volume and 25% indicator. For example, a 600 px view with 20 px strips leaves 520:
        // main 312, volume 78, and indicator 130 from 450 to 580.
        float height = getHeight() - mTitleHeight * 3 - mBottomHeight;
        float mainHeight = height * 0.6f;
        float volHeight = height * 0.15f;
        mMainRect.set(0, mTitleHeight, getWidth(), mTitleHeight + mainHeight);
        mVolRect.set(0, mMainRect.bottom + mTitleHeight, getWidth(), mMainRect.bottom + mTitleHeight + volHeight);
        mChildRect.set(0, mVolRect.bottom + mTitleHeight, getWidth(), getHeight() - mBottomHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBackgroundColor != 0) {
            canvas.drawColor(mBackgroundColor);
        }
        // Areas are laid out again on every frame, so size and text-size changes need no separate
        // hook.
        layoutAreas();
        drawGrid(canvas);
        // While the full spinner shows, only the background and grid are drawn beneath it.
        if (mShowLoading) {
            drawLoading(canvas, getWidth() / 2f, getHeight() / 2f);
            return;
        }
        if (mAdapter == null) {
            return;
        }
        // The adapter may have shrunk before the posted onDataChanged ran; capping here keeps
        // getItem in range.
        mItemCount = Math.min(mItemCount, mAdapter.getCount());
        if (mItemCount == 0 || mMainDraw == null) {
            return;
        }
        // Must come before any drawer call, because it sets the index range and value scales the
        // drawers use.
        calculateValues();
        canvas.save();
        // Bars are clipped to the content width so they never run under the price labels.
        canvas.clipRect(0, 0, mContentWidth, getHeight());
        // For example, progress 0.5 with start 62 and stop 99 gives last = 62 + round(18.5) = 81.
        int last = mStartIndex + Math.round((mStopIndex - mStartIndex) * mAnimProgress);
        for (int i = mStartIndex; i <= last; i++) {
            Object cur = getItem(i);
            float curX = getX(i);
            // The first bar is passed as its own predecessor, at its own x.
            Object prev = i == 0 ? cur : getItem(i - 1);
            float prevX = i == 0 ? curX : getX(i - 1);
            mMainDraw.drawTranslated(prev, cur, prevX, curX, canvas, this, i);
            if (mVolDraw != null) {
                mVolDraw.drawTranslated(prev, cur, prevX, curX, canvas, this, i);
            }
            if (mChildDraw != null) {
                mChildDraw.drawTranslated(prev, cur, prevX, curX, canvas, this, i);
            }
        }
        canvas.restore();
        drawAxisText(canvas);
        drawPriceLines(canvas);
        // Legends describe the selected bar during a long press and the newest visible bar
        // otherwise.
        int position = mLongPress ? mSelectedIndex : mStopIndex;
        float x = dp(4);
        // Each legend sits in the strip above its area: the main strip starts at 0, the volume
        // strip at the main bottom, and the indicator strip at the volume bottom.
        mMainDraw.drawText(canvas, this, position, x, baseline(0));
        if (mVolDraw != null) {
            mVolDraw.drawText(canvas, this, position, x, baseline(mMainRect.bottom));
        }
        if (mChildDraw != null) {
            mChildDraw.drawText(canvas, this, position, x, baseline(mVolRect.bottom));
        }
        if (mLongPress) {
            drawSelector(canvas);
        }
        if (mLoadingMore) {
            drawLoading(canvas, dp(20), mMainRect.centerY());
        }
    }

    /**
     * Centres one text line vertically in a strip of mTitleHeight starting at top.
     */
    private float baseline(float top) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return top + (mTitleHeight - (fm.descent - fm.ascent)) / 2 - fm.ascent;
    }

    private void calculateValues() {
        // The price-label column is sized from the newest bar's formatted maximum, plus 8 dp.
        String lastValue = formatValue(mMainDraw.getMaxValue(getItem(mItemCount - 1)));
        mContentWidth = getWidth() - mAxisTextPaint.measureText(lastValue) - dp(8);
        // The content width has just changed, which moves the maximum scroll, so mScroll is
        // clamped again before the indices are taken.
        mScroll = Math.min(mScroll, getMaxScroll());
        mStartIndex = indexOfX(0);
        mStopIndex = indexOfX(mContentWidth);
        // The ranges start from opposite extremes so any real value replaces them. If none does,
        // max stays below min and widen handles it.
        mMainMax = mVolMax = mChildMax = -Float.MAX_VALUE;
        mMainMin = mVolMin = mChildMin = Float.MAX_VALUE;
        for (int i = mStartIndex; i <= mStopIndex; i++) {
            Object point = getItem(i);
            mMainMax = max(mMainMax, mMainDraw.getMaxValue(point));
            mMainMin = min(mMainMin, mMainDraw.getMinValue(point));
            if (mVolDraw != null) {
                mVolMax = max(mVolMax, mVolDraw.getMaxValue(point));
            }
            if (mChildDraw != null) {
                mChildMax = max(mChildMax, mChildDraw.getMaxValue(point));
                mChildMin = min(mChildMin, mChildDraw.getMinValue(point));
            }
        }
        // Adds 5% headroom on the main area: a range of 100 to 120 becomes 99 to 121.
        float pad = (mMainMax - mMainMin) * 0.05f;
        mMainMax += pad;
        mMainMin -= pad;
        // Volume is drawn up from zero, so only its maximum comes from the data.
        mVolMin = 0;
        float[] main = widen(mMainMax, mMainMin);
        mMainMax = main[0];
        mMainMin = main[1];
        // Only the maximum is read back, which keeps the volume minimum at 0.
        float[] vol = widen(mVolMax, mVolMin);
        mVolMax = vol[0];
        float[] child = widen(mChildMax, mChildMin);
        mChildMax = child[0];
        mChildMin = child[1];
    }

    /** Gives a range with no valid values, or a flat one, some height so y stays finite. */
    private static float[] widen(float max, float min) {
        // Max below min means no valid value was seen, as in an area with no drawer, so 0 to 1 is
        // used. A flat range is opened by 1% of its value, at least 1e-6: 50 to 50 becomes 49.5 to
        // 50.5.
        if (max < min) {
            return new float[]{1, 0};
        }
        if (max == min) {
            float d = Math.max(Math.abs(max) * 0.01f, 1e-6f);
            return new float[]{max + d, min - d};
        }
        return new float[]{max, min};
    }

    /**
     * NaN and infinite values are skipped so one bad bar cannot stretch the scale.
     */
    private static float max(float a, float b) {
        return Float.isNaN(b) || Float.isInfinite(b) ? a : Math.max(a, b);
    }

    private static float min(float a, float b) {
        return Float.isNaN(b) || Float.isInfinite(b) ? a : Math.min(a, b);
    }

    private void drawGrid(Canvas canvas) {
        // Five lines bound the four main-area bands, then the edges of the other two areas are
        // drawn. The three inner vertical lines run through all three areas.
        float rowSpace = mMainRect.height() / GRID_ROWS;
        for (int i = 0; i <= GRID_ROWS; i++) {
            canvas.drawLine(0, mMainRect.top + rowSpace * i, getWidth(), mMainRect.top + rowSpace * i, mGridPaint);
        }
        canvas.drawLine(0, mVolRect.top, getWidth(), mVolRect.top, mGridPaint);
        canvas.drawLine(0, mVolRect.bottom, getWidth(), mVolRect.bottom, mGridPaint);
        canvas.drawLine(0, mChildRect.top, getWidth(), mChildRect.top, mGridPaint);
        canvas.drawLine(0, mChildRect.bottom, getWidth(), mChildRect.bottom, mGridPaint);
        float columnSpace = getWidth() / (float) GRID_COLUMNS;
        for (int i = 1; i < GRID_COLUMNS; i++) {
            canvas.drawLine(columnSpace * i, mMainRect.top, columnSpace * i, mChildRect.bottom, mGridPaint);
        }
    }

    private void drawAxisText(Canvas canvas) {
        Paint.FontMetrics fm = mAxisTextPaint.getFontMetrics();
        float right = getWidth() - dp(2);
        // The paint is shared, so its alignment is set to RIGHT here for price labels and switched
        // to CENTER below for dates.
        mAxisTextPaint.setTextAlign(Paint.Align.RIGHT);
        float rowSpace = mMainRect.height() / GRID_ROWS;
        for (int i = 0; i <= GRID_ROWS; i++) {
            float y = mMainRect.top + rowSpace * i;
            float value = mMainMax - (mMainMax - mMainMin) * i / GRID_ROWS;
            // The top label hangs below its line so it stays inside the area; the others sit above
            // their lines. With range 99 to 121, row 1 reads 121 - 22 / 4 = 115.5.
            canvas.drawText(formatValue(value), right, i == 0 ? y - fm.ascent : y - fm.descent, mAxisTextPaint);
        }
        if (mVolDraw != null) {
            canvas.drawText(mVolDraw.getValueFormatter().format(mVolMax, mDigit), right, mVolRect.top - fm.ascent, mAxisTextPaint);
        }
        if (mChildDraw != null) {
            IValueFormatter formatter = mChildDraw.getValueFormatter();
            canvas.drawText(formatter.format(mChildMax, mDigit), right, mChildRect.top - fm.ascent, mAxisTextPaint);
            canvas.drawText(formatter.format(mChildMin, mDigit), right, mChildRect.bottom - fm.descent, mAxisTextPaint);
        }
        mAxisTextPaint.setTextAlign(Paint.Align.CENTER);
        float y = mChildRect.bottom + (mBottomHeight - (fm.descent - fm.ascent)) / 2 - fm.ascent;
        float columnSpace = getWidth() / (float) GRID_COLUMNS;
        for (int i = 0; i <= GRID_COLUMNS; i++) {
            // Dates are read at the five column positions, each capped at the content width so it
            // maps to a bar.
            float x = Math.min(columnSpace * i, mContentWidth);
            String date = mAdapter.getDate(indexOfX(x));
            if (date == null) {
                continue;
            }
            float half = mAxisTextPaint.measureText(date) / 2;
            // Each date is centred on its column, then shifted so it stays inside the view.
            canvas.drawText(date, Math.max(half, Math.min(getWidth() - half, columnSpace * i)), y, mAxisTextPaint);
        }
    }

    private void drawPriceLines(Canvas canvas) {
        if (!mShowBidAskLine) {
            return;
        }
        // Lines use the newest bar's bid and ask, whatever range is scrolled into view. A
        // non-candle item or a non-positive price draws nothing.
        Object last = getItem(mItemCount - 1);
        if (!(last instanceof ICandle)) {
            return;
        }
        float bid = ((ICandle) last).getBidPrice();
        float ask = ((ICandle) last).getAskPrice();
        if (mShowBidLine && bid > 0) {
            drawPriceLine(canvas, bid, mDownColor);
        }
        if (mShowAskLine && ask > 0) {
            drawPriceLine(canvas, ask, mUpColor);
        }
        if (mShowMidLine && bid > 0 && ask > 0) {
            drawPriceLine(canvas, (bid + ask) / 2, mTextPaint.getColor());
        }
    }

    private void drawPriceLine(Canvas canvas, float price, int color) {
        // A price outside the visible range is pinned to the range's edge, while the label still
        // shows the real price.
        float y = getMainY(Math.max(mMainMin, Math.min(mMainMax, price)));
        mPriceLinePaint.setColor(color);
        canvas.drawLine(0, y, mContentWidth, y, mPriceLinePaint);
        String text = formatValue(price);
        Paint.FontMetrics fm = mPriceLabelPaint.getFontMetrics();
        float width = mPriceLabelPaint.measureText(text) + dp(4);
        float half = (fm.descent - fm.ascent) / 2 + dp(1);
        mPriceBoxPaint.setColor(color);
        // The label box sits at the right edge, as tall as the text plus 1 dp on each side. The
        // baseline below centres the text on the line.
        canvas.drawRect(getWidth() - width, y - half, getWidth(), y + half, mPriceBoxPaint);
        canvas.drawText(text, getWidth() - width + dp(2), y - (fm.ascent + fm.descent) / 2, mPriceLabelPaint);
    }

    private void drawSelector(Canvas canvas) {
        Object point = getItem(mSelectedIndex);
        float x = getX(mSelectedIndex);
        canvas.drawLine(x, mMainRect.top, x, mChildRect.bottom, mSelectedLinePaint);
        if (!(point instanceof ICandle)) {
            return;
        }
        ICandle candle = (ICandle) point;
        float y = getMainY(candle.getClosePrice());
        canvas.drawLine(0, y, getWidth(), y, mSelectedLinePaint);
        // The change is measured against the previous bar's close, or against the bar's own
        // pre-close for the first bar.
        float previous = mSelectedIndex > 0 ? ((ICandle) getItem(mSelectedIndex - 1)).getClosePrice() : candle.getPreClosePrice();
        float change = candle.getClosePrice() - previous;
        String date = mAdapter.getDate(mSelectedIndex);
        String[] labels = {"Time", "Open", "High", "Low", "Close", "Chg", "Chg%"};
        // A zero previous close shows "--" instead of a percentage. For example, 100 to 102 shows
        // a change of 2 and 2.00%.
        String[] values = {date == null ? "" : date, formatValue(candle.getOpenPrice()), formatValue(candle.getHighPrice()),
                formatValue(candle.getLowPrice()), formatValue(candle.getClosePrice()), formatValue(change),
                previous == 0 ? "--" : String.format(Locale.US, "%.2f%%", change * 100 / previous)};
        Paint.FontMetrics fm = mSelectorTextPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent + dp(2);
        float labelWidth = 0;
        float valueWidth = 0;
        for (int i = 0; i < labels.length; i++) {
            labelWidth = Math.max(labelWidth, mSelectorTextPaint.measureText(labels[i]));
            valueWidth = Math.max(valueWidth, mSelectorText2Paint.measureText(values[i]));
        }
        float padding = dp(5);
        // The widest label plus the widest value, with padding on the left, between them and on
        // the right.
        float width = labelWidth + valueWidth + padding * 3;
        // The box goes on the half away from the selected bar so it does not cover it.
        float left = x > getWidth() / 2f ? padding : getWidth() - width - padding;
        float top = mMainRect.top + padding;
        // Seven rows, plus padding above and below.
        RectF box = new RectF(left, top, left + width, top + lineHeight * labels.length + padding * 2);
        canvas.drawRoundRect(box, dp(3), dp(3), mSelectorBackgroundPaint);
        canvas.drawRoundRect(box, dp(3), dp(3), mSelectorBorderPaint);
        mSelectorText2Paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < labels.length; i++) {
            float baseline = top + padding + lineHeight * i - fm.ascent;
            canvas.drawText(labels[i], left + padding, baseline, mSelectorTextPaint);
            canvas.drawText(values[i], box.right - padding, baseline, mSelectorText2Paint);
        }
    }

    private void drawLoading(Canvas canvas, float cx, float cy) {
        float r = dp(10);
        mLoadingPaint.setColor(mTextPaint.getColor());
        // A 270° arc starting at the top, with a 10 dp radius, drawn in the text colour.
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), -90, 270, false, mLoadingPaint);
    }
}
