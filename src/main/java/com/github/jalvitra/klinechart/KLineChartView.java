/*
 * Builds the chart view on top of BaseKLineChartView by creating drawers for the main area, for
 * volume and for eight indicators, then placing the main, volume and current indicator drawer in
 * the base view's fields. The constructor reads styled XML attributes into sizes, paints and
 * colours. An absent attribute falls back to the base view's value or a built-in default, and the
 * up/down colours are loaded last. The public setters change a drawer or a base-view flag, and
 * most of them invalidate. Loading older bars is a handshake: onLoadMore notifies the listener,
 * the app may call loadMore to show the mark, then calls refreshComplete or refreshEnd when the
 * page arrives.
 */
package com.github.jalvitra.klinechart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.github.jalvitra.klinechart.base.IChartDraw;
import com.github.jalvitra.klinechart.draw.ATRDraw;
import com.github.jalvitra.klinechart.draw.CCIDraw;
import com.github.jalvitra.klinechart.draw.DMADraw;
import com.github.jalvitra.klinechart.draw.KDJDraw;
import com.github.jalvitra.klinechart.draw.LinesDraw;
import com.github.jalvitra.klinechart.draw.MACDDraw;
import com.github.jalvitra.klinechart.draw.MIDraw;
import com.github.jalvitra.klinechart.draw.MainDraw;
import com.github.jalvitra.klinechart.draw.RSIDraw;
import com.github.jalvitra.klinechart.draw.Status;
import com.github.jalvitra.klinechart.draw.VolumeDraw;
import com.github.jalvitra.klinechart.draw.WRDraw;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;

import java.util.List;

/**
 * The K-line chart: candles or a close line with an MA/EMA/BOLL/BBI overlay, volume, and one
 * indicator picked by setChildDraw (0 MACD, 1 KDJ, 2 RSI, 3 WR, 4 CCI, 5 ATR, 6 DMA, 7 MI).
 * Reaching the oldest bar calls the refresh listener once until refreshComplete or refreshEnd.
 */
public class KLineChartView extends BaseKLineChartView {

    /**
     * Asked for older bars when the user scrolls to the left edge.
     */
    public interface KChartRefreshListener {
        /**
         * Receives this view, so the listener can call loadMore, refreshComplete or refreshEnd on
         * the chart that asked.
         */
        void onLoadMoreBegin(KLineChartView chart);
    }

    /**
     * Null until setRefreshListener is called; while null, reaching the left edge asks no one.
     */
    private KChartRefreshListener mRefreshListener;
    /**
     * Kept with its concrete type so the constructor and setters can reach MainDraw methods; the
     * same object is also stored in the base view's mMainDraw.
     */
    private final MainDraw mMainDrawer = new MainDraw();
    private final MACDDraw mMACDDraw = new MACDDraw();
    private final KDJDraw mKDJDraw = new KDJDraw();
    private final RSIDraw mRSIDraw = new RSIDraw();
    private final WRDraw mWRDraw = new WRDraw();
    private final CCIDraw mCCIDraw = new CCIDraw();
    /**
     * ATRDraw and DMADraw are given this view when constructed, unlike the other indicator
     * drawers.
     */
    private final ATRDraw mATRDraw = new ATRDraw(this);
    private final DMADraw mDMADraw = new DMADraw(this);
    private final MIDraw mMIDraw = new MIDraw();
    /**
     * The array order is what setChildDraw's numbers mean (index 0 is MACD, 7 is MI), so
     * reordering it changes what each position selects.
     */
    private final IChartDraw[] mChildDraws = {mMACDDraw, mKDJDraw, mRSIDraw, mWRDraw, mCCIDraw, mATRDraw, mDMADraw, mMIDraw};

    public KLineChartView(Context context) {
        this(context, null);
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0, so no theme style attribute supplies defaults.
        this(context, attrs, 0);
    }

    public KLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        VolumeDraw volumeDraw = new VolumeDraw();
        // The drawers are assigned before any attribute is read, and MACD stays the indicator
        // shown until setChildDraw picks another.
        mMainDraw = mMainDrawer;
        mVolDraw = volumeDraw;
        mChildDraw = mMACDDraw;
        // The TypedArray must be recycled; the finally block does that even if reading an
        // attribute throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KLineChartView);
        try {
            // Each getDimension passes the current base value as its default, so an absent
            // attribute leaves the base view's setting unchanged.
            mPointWidth = a.getDimension(R.styleable.KLineChartView_kc_point_width, mPointWidth);
            mCandleWidth = a.getDimension(R.styleable.KLineChartView_kc_candle_width, mCandleWidth);
            mMainDrawer.setCandleLineWidth(a.getDimension(R.styleable.KLineChartView_kc_candle_line_width, dp(1)));
            mMainDrawer.setCandleSolid(a.getBoolean(R.styleable.KLineChartView_kc_candle_solid, true));
            mMACDDraw.setBarWidth(a.getDimension(R.styleable.KLineChartView_kc_macd_width, 0));
            // The default of 0 is a fully transparent ARGB colour.
            mBackgroundColor = a.getColor(R.styleable.KLineChartView_kc_background_color, 0);
            mGridPaint.setColor(a.getColor(R.styleable.KLineChartView_kc_grid_line_color, mGridPaint.getColor()));
            mGridPaint.setStrokeWidth(a.getDimension(R.styleable.KLineChartView_kc_grid_line_width, mGridPaint.getStrokeWidth()));
            mSelectedLinePaint.setColor(a.getColor(R.styleable.KLineChartView_kc_selected_line_color, mSelectedLinePaint.getColor()));
            mSelectedLinePaint.setStrokeWidth(a.getDimension(R.styleable.KLineChartView_kc_selected_line_width, mSelectedLinePaint.getStrokeWidth()));
            mSelectorBackgroundPaint.setColor(a.getColor(R.styleable.KLineChartView_kc_selector_background_color, mSelectorBackgroundPaint.getColor()));
            mSelectorBorderPaint.setColor(a.getColor(R.styleable.KLineChartView_kc_selector_border_color, 0xFF888888));
            // A value of 0 means not set: the selector paints get this size only when the
            // attribute gives a positive value.
            float selectorTextSize = a.getDimension(R.styleable.KLineChartView_kc_selector_text_size, 0);
            float textSize = a.getDimension(R.styleable.KLineChartView_kc_text_size, sp(10));
            setTextSize(textSize);
            // Applied after setTextSize, so an explicit selector size is the last size written to
            // those two paints.
            if (selectorTextSize > 0) {
                mSelectorTextPaint.setTextSize(selectorTextSize);
                mSelectorText2Paint.setTextSize(selectorTextSize);
            }
            setTextColor(a.getColor(R.styleable.KLineChartView_kc_text_color, 0xFF8A8F99));
            // Axis text starts with the legend colour just set on mTextPaint; setMTextColor can
            // change it later.
            setMTextColor(mTextPaint.getColor());
            // Selector text starts white; no XML attribute sets it.
            setSelectorTextColor(0xFFFFFFFF);
            // One line width and one text size are shared by every drawer: main, volume and all
            // eight indicators.
            float lineWidth = a.getDimension(R.styleable.KLineChartView_kc_line_width, dp(1));
            mMainDrawer.setLineWidth(lineWidth);
            volumeDraw.setLineWidth(lineWidth);
            mATRDraw.setLineWidth(lineWidth);
            mDMADraw.setLineWidth(lineWidth);
            mMainDrawer.setTextSize(textSize);
            volumeDraw.setTextSize(textSize);
            mATRDraw.setTextSize(textSize);
            mDMADraw.setTextSize(textSize);
            // These six drawers are configured in one loop through their shared LinesDraw setters;
            // ATR and DMA are not in this array and are set individually above.
            for (LinesDraw<?> draw : new LinesDraw<?>[]{mMACDDraw, mKDJDraw, mRSIDraw, mWRDraw, mCCIDraw, mMIDraw}) {
                draw.setLineWidth(lineWidth);
                draw.setTextSize(textSize);
            }
            // The three MA colours are also fallbacks: BOLL, MACD, KDJ and RSI each have their own
            // attributes but default to ma5, ma10 and ma20 in that order.
            int ma5 = a.getColor(R.styleable.KLineChartView_kc_ma5_color, 0xFF5F2DB7);
            int ma10 = a.getColor(R.styleable.KLineChartView_kc_ma10_color, 0xFF782DB7);
            int ma20 = a.getColor(R.styleable.KLineChartView_kc_ma20_color, 0xFFB72D4F);
            mMainDrawer.setSlotColor(0, ma5);
            mMainDrawer.setSlotColor(1, ma10);
            mMainDrawer.setSlotColor(2, ma20);
            volumeDraw.setColors(ma5, ma10);
            mMainDrawer.setBOLLColors(a.getColor(R.styleable.KLineChartView_kc_up_color, ma5),
                    a.getColor(R.styleable.KLineChartView_kc_mb_color, ma10),
                    a.getColor(R.styleable.KLineChartView_kc_dn_color, ma20));
            mMACDDraw.setColors(a.getColor(R.styleable.KLineChartView_kc_dif_color, ma5),
                    a.getColor(R.styleable.KLineChartView_kc_dea_color, ma10),
                    a.getColor(R.styleable.KLineChartView_kc_macd_color, ma20));
            mKDJDraw.setColors(a.getColor(R.styleable.KLineChartView_kc_k_color, ma5),
                    a.getColor(R.styleable.KLineChartView_kc_d_color, ma10),
                    a.getColor(R.styleable.KLineChartView_kc_j_color, ma20));
            mRSIDraw.setColors(a.getColor(R.styleable.KLineChartView_kc_rsi1_color, ma5),
                    a.getColor(R.styleable.KLineChartView_kc_rsi2_color, ma10),
                    a.getColor(R.styleable.KLineChartView_kc_ris3_color, ma20));
            // WR, CCI, MI, ATR and DMA have no colour attributes here; they reuse ma5, and ma10
            // for a second line.
            mWRDraw.setColors(ma5);
            mCCIDraw.setColors(ma5);
            mMIDraw.setColors(ma5, ma10);
            mATRDraw.setArtColor(ma5);
            mATRDraw.setTrColor(ma10);
            mDMADraw.setDIFColor(ma5);
            mDMADraw.setAMAColor(ma10);
        } finally {
            a.recycle();
        }
        // The up/down colours come from UpDownColorUtil rather than XML; this runs after recycle
        // because it needs only the context.
        changeUpDownColor();
    }

    public void setRefreshListener(KChartRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    protected void onLoadMore() {
        // Without a listener the request is dropped; nothing here records it for later.
        if (mRefreshListener != null) {
            mRefreshListener.onLoadMoreBegin(this);
        }
    }

    /**
     * Hides the bars and shows the loading mark until refreshComplete or refreshEnd.
     */
    public void justShowLoading() {
        mShowLoading = true;
        invalidate();
    }

    /**
     * Marks an older page as being loaded (the left-edge mark shows).
     */
    public void loadMore() {
        mLoadingMore = true;
        invalidate();
    }

    /**
     * A page arrived: loading marks go away and the left edge may ask again.
     */
    public void refreshComplete() {
        mShowLoading = false;
        mLoadingMore = false;
        invalidate();
    }

    /**
     * No more older bars: loading marks go away and the left edge stops asking.
     */
    public void refreshEnd() {
        // The end flag is set before refreshComplete, so the invalidate in refreshComplete already
        // draws with the flag set.
        mLoadMoreEnd = true;
        refreshComplete();
    }

    public void resetLoadMoreEnd() {
        // Clears the flag set by refreshEnd, so reaching the left edge may call the listener
        // again; no redraw is requested.
        mLoadMoreEnd = false;
    }

    /**
     * "CANDLE_TYPE", "LINE_TYPE", "MOUNTAIN_TYPE" or "CLOSE_LINE_TYPE".
     */
    public void setKlineType(String klineType) {
        mMainDrawer.setKlineType(klineType);
        invalidate();
    }

    public void changeMainDrawType(Status status) {
        mMainDrawer.setStatus(status);
        invalidate();
    }

    /**
     * 0 MACD, 1 KDJ, 2 RSI, 3 WR, 4 CCI, 5 ATR, 6 DMA, 7 MI; other values keep the current one.
     */
    public void setChildDraw(int position) {
        // Positions that are negative or 8 and above are ignored and cause no redraw.
        if (position >= 0 && position < mChildDraws.length) {
            mChildDraw = mChildDraws[position];
            invalidate();
        }
    }

    /** Re-reads the up/down colours after the user switched them. */
    public void changeUpDownColor() {
        // Both colours are read fresh from the context on each call, then one invalidate redraws
        // with them.
        mUpColor = UpDownColorUtil.getUpColor(getContext());
        mDownColor = UpDownColorUtil.getDownColor(getContext());
        invalidate();
    }

    public void changeGreenRedColor() {
        // Another name for changeUpDownColor that does the same work.
        changeUpDownColor();
    }

    /** Draws the visible bars in from left to right. */
    public void startAnimation() {
        // Each call creates and starts its own animator, running from 0 to 1 over 400 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(400);
        animator.addUpdateListener(animation -> {
            // Each frame stores the animated fraction in mAnimProgress for the base view's
            // drawing, then redraws.
            mAnimProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    // ---- colours ----

    /** Legend labels. */
    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    /** Axis prices and dates. */
    public void setMTextColor(int color) {
        mAxisTextPaint.setColor(color);
        invalidate();
    }

    /** Selector labels, and its values until setSelectorText2Color. */
    public void setSelectorTextColor(int color) {
        mSelectorTextPaint.setColor(color);
        mSelectorText2Paint.setColor(color);
    }

    public void setSelectorText2Color(int color) {
        // The selector colour setters do not invalidate; a new colour shows at the next redraw.
        mSelectorText2Paint.setColor(color);
    }

    public void setSelectorBackgroundColor(int color) {
        mSelectorBackgroundPaint.setColor(color);
    }

    public void setSelectorBorderColor(int color) {
        mSelectorBorderPaint.setColor(color);
    }

    // ---- bid/ask lines ----

    public void setShowBidAskLine(boolean show) {
        // Each bid/ask setter stores only its own flag and then redraws.
        mShowBidAskLine = show;
        invalidate();
    }

    public void setShowBidLine(boolean show) {
        mShowBidLine = show;
        invalidate();
    }

    public void setShowAskLine(boolean show) {
        mShowAskLine = show;
        invalidate();
    }

    public void setShowMidLine(boolean show) {
        mShowMidLine = show;
        invalidate();
    }

    // ---- indicator labels (the adapter's set*Params compute the values) ----

    public void setMAConfig(List<DataHelper.MAConfig> configs) {
        // Only the legend labels change here; pass the same list to the adapter's setMAParams so
        // the labels match the computed values.
        mMainDrawer.setMAConfig(configs);
        invalidate();
    }

    public void setEMAConfig(List<DataHelper.EMAConfig> configs) {
        mMainDrawer.setEMAConfig(configs);
        invalidate();
    }

    /**
     * The label setters below do not invalidate; new text appears at the next redraw.
     */
    public void setBOLLPeriod(String label) {
        mMainDrawer.setBOLLLabel(label);
    }

    public void setBBIPeriod(String label) {
        mMainDrawer.setBBILabel(label);
    }

    public void setMACDPeriod(String label) {
        mMACDDraw.setLabel(label);
    }

    public void setKDJPeriod(String label) {
        mKDJDraw.setLabel(label);
    }

    public void setRSIPeriod(String label) {
        mRSIDraw.setLabel(label);
    }

    public void setWRPeriod(String label) {
        mWRDraw.setLabel(label);
    }

    public void setCCIPeriod(String label) {
        mCCIDraw.setLabel(label);
    }

    public void setATRPeriod(String label) {
        mATRDraw.setARTperiod(label);
    }

    public void setDMAPeriod(String label) {
        mDMADraw.setAMAPeriod(label);
    }

    public void setMIPeriod(String label) {
        mMIDraw.setLabel(label);
    }
}
