package com.obvitec.cpt.ui.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.greendao.GreenDBUtils;
import com.obvitec.cpt.greendao.QuotesColumnEntity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.adapter.QuotesAdapter;
import com.obvitec.cpt.ui.adapter.QuotesEditableAdapter;
import com.obvitec.cpt.ui.adapter.QuotesNameAdapter;
import com.obvitec.cpt.ui.adapter.QuotesNewAdapter;
import java.util.List;

/**
 * Quotes list fragment. This part holds the column sort state and keeps every header's sort icons
 * in line with it before handing the sorted list to all adapters.
 */
public final class QuotesItemFragment extends AppFragment<MainActivity> {

    private ImageView mBuyPriceSortIcon;
    private LinearLayout mCustomTypeHeader;
    private ImageView mLastestPriceDefaultSortIcon;
    private ImageView mNameCustomSortIcon;
    private ImageView mNameDefaultSortIcon;
    private ImageView mNameSortIcon;
    private ImageView mSellPriceSortIcon;
    /**
     * When false, sortByField returns at once and leaves the sort state, the icons and the adapter
     * data untouched.
     */
    private boolean mSupportSort;
    private ImageView mTodayRoseDefaultSortIcon;
    private ImageView mTodayRoseSortIcon;

    /** 当前排序字段：1,2,3,4.. 0 为不排序 */
    private int mSortField = 0;
    /** 当前排序类型：升序，降序，默认 */
    private int mSortType = 0;
    /**
     * Only the value 1 is checked here. With it, sort icons are also updated on the per-column
     * views inside mCustomTypeHeader, found by the column's position among the visible columns.
     */
    private int mDisplayMode = 0;

    /**
     * Up to four adapters can show the same symbol list, and each non-null one receives the sorted
     * result.
     */
    private QuotesNewAdapter mQuotesDefaultAdapter;
    private QuotesNameAdapter mQuotesNameAdapter;
    private QuotesAdapter mQuotesAdapter;
    private QuotesEditableAdapter mQuotesEditableAdapter;

    /**
     * 处理排序
     * @param sortField 排序的字段  1: 名称，2：买入, 3:卖出 .......
     */
    private void sortByField(int sortField) {
        // This check comes before any reset, so a page without sorting keeps whatever icons it
        // already shows.
        if(!mSupportSort) return;
        // Stays false for any sortField outside 1..9, so such values change no state and trigger
        // no re-sort.
        boolean isNeedSort = false;

        // Every field follows the same cycle. A click on a different field starts ascending (1),
        // and repeated clicks go 1 -> 2 (descending) -> 0 (default) -> 1. mSortField keeps the
        // field even at type 0, so the click after a reset falls to the last branch and starts
        // ascending again.
        if (sortField == 1) {
            // Resetting first means only the clicked field shows ascending or descending
            // afterwards, and the previous field's icons return to default without extra
            // bookkeeping.
            resetAllSortIcon();
            // Name has three fixed icons, one per header layout, and all three are set together so
            // that every layout shows the same state. Name has no per-column icon lookup, so its
            // icon in the custom header is not touched.
            if (mSortField != 1) {
                mSortType = 1;
                mNameSortIcon.setImageResource(R.drawable.sort_asc);
                mNameDefaultSortIcon.setImageResource(R.drawable.sort_asc);
                mNameCustomSortIcon.setImageResource(R.drawable.sort_asc);
            } else if (mSortType == 1) {
                mSortType = 2;
                mNameSortIcon.setImageResource(R.drawable.sort_desc);
                mNameDefaultSortIcon.setImageResource(R.drawable.sort_desc);
                mNameCustomSortIcon.setImageResource(R.drawable.sort_desc);
            } else if (mSortType == 2) {
                mSortType = 0;
                mNameSortIcon.setImageResource(R.drawable.sort_default);
                mNameDefaultSortIcon.setImageResource(R.drawable.sort_default);
                mNameCustomSortIcon.setImageResource(R.drawable.sort_default);
            } else {
                mSortType = 1;
                mNameSortIcon.setImageResource(R.drawable.sort_asc);
                mNameDefaultSortIcon.setImageResource(R.drawable.sort_asc);
                mNameCustomSortIcon.setImageResource(R.drawable.sort_asc);
            }
            // Assigned after the branch test, because the test compares against the field from the
            // previous click.
            mSortField = 1;
            isNeedSort = true;

        } else if (sortField == 2) {
            resetAllSortIcon();
            // -1 means no visible column with this code was found, so only the fixed header icon
            // changes.
            int buyPriceIndex = -1;
            // The visible column list is read from the database on every click. In any other mode
            // the index stays -1.
            if (mDisplayMode == 1) {
                List<QuotesColumnEntity> allColumns;
                allColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

                for (int i = 0; i < allColumns.size(); i++) {
                    // Columns are matched by code, not by position, and the first match wins if a
                    // code appears twice. Every visible column needs a non-null code, because
                    // equals is called on it.
                    if (allColumns.get(i).getCode().equals("buy_price")) {
                        // This is the position among the visible columns. It must match the order
                        // in which the custom header numbered its views, or another column's icon
                        // will change.
                        buyPriceIndex = i;
                        break;
                    }
                }
            }
            if (mSortField != 2) {
                mSortType = 1;
                mBuyPriceSortIcon.setImageResource(R.drawable.sort_asc);
                if (buyPriceIndex >= 0) {
                    // The view is looked up as an "id" resource inside mCustomTypeHeader and cast
                    // to ImageView, so the view found must be an ImageView. The lookup is repeated
                    // in every branch because only the drawable differs.
                    ImageView buyPriceSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(buyPriceIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    // A visible column whose view is not in the header gives null and is skipped
                    // instead of throwing.
                    if (buyPriceSortIcon != null) {
                        buyPriceSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            } else if (mSortType == 1) {
                mSortType = 2;
                mBuyPriceSortIcon.setImageResource(R.drawable.sort_desc);
                if (buyPriceIndex >= 0) {
                    ImageView buyPriceSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(buyPriceIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (buyPriceSortIcon != null) {
                        buyPriceSortIcon.setImageResource(R.drawable.sort_desc);
                    }
                }
            } else if (mSortType == 2) {
                mSortType = 0;
                mBuyPriceSortIcon.setImageResource(R.drawable.sort_default);
                if (buyPriceIndex >= 0) {
                    ImageView buyPriceSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(buyPriceIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (buyPriceSortIcon != null) {
                        buyPriceSortIcon.setImageResource(R.drawable.sort_default);
                    }
                }
            } else {
                mSortType = 1;
                mBuyPriceSortIcon.setImageResource(R.drawable.sort_asc);
                if (buyPriceIndex >= 0) {
                    ImageView buyPriceSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(buyPriceIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (buyPriceSortIcon != null) {
                        buyPriceSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            }
            mSortField = 2;
            isNeedSort = true;

        } else if (sortField == 3) {
            resetAllSortIcon();

            // Same lookup as for buy price, keyed on the code "sell_price".
            int sellPriceIndex = -1;
            if (mDisplayMode == 1) {
                List<QuotesColumnEntity> allColumns;
                allColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

                for (int i = 0; i < allColumns.size(); i++) {
                    if (allColumns.get(i).getCode().equals("sell_price")) {
                        sellPriceIndex = i;
                        break;
                    }
                }
            }
            if (mSortField != 3) {
                mSortType = 1;
                mSellPriceSortIcon.setImageResource(R.drawable.sort_asc);
                // The latest-price icon of the default layout follows sell-price sorting, so it
                // gets the same drawable as mSellPriceSortIcon in every branch.
                mLastestPriceDefaultSortIcon.setImageResource(R.drawable.sort_asc);
                if (sellPriceIndex >= 0) {
                    ImageView sellPriceSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(sellPriceIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (sellPriceSortIcon != null) {
                        sellPriceSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            } else if (mSortType == 1) {
                mSortType = 2;
                mSellPriceSortIcon.setImageResource(R.drawable.sort_desc);
                mLastestPriceDefaultSortIcon.setImageResource(R.drawable.sort_desc);
                if (sellPriceIndex >= 0) {
                    ImageView sellPriceSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(sellPriceIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (sellPriceSortIcon != null) {
                        sellPriceSortIcon.setImageResource(R.drawable.sort_desc);
                    }
                }
            } else if (mSortType == 2) {
                mSortType = 0;
                mSellPriceSortIcon.setImageResource(R.drawable.sort_default);
                mLastestPriceDefaultSortIcon.setImageResource(R.drawable.sort_default);
                if (sellPriceIndex >= 0) {
                    ImageView sellPriceSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(sellPriceIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (sellPriceSortIcon != null) {
                        sellPriceSortIcon.setImageResource(R.drawable.sort_default);
                    }
                }
            } else {
                mSortType = 1;
                mSellPriceSortIcon.setImageResource(R.drawable.sort_asc);
                mLastestPriceDefaultSortIcon.setImageResource(R.drawable.sort_asc);
                if (sellPriceIndex >= 0) {
                    ImageView sellPriceSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(sellPriceIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (sellPriceSortIcon != null) {
                        sellPriceSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            }
            mSortField = 3;
            isNeedSort = true;

        } else if (sortField == 4) {
            resetAllSortIcon();

            // Same lookup, keyed on the code "today_rose".
            int todayRoseIndex = -1;
            if (mDisplayMode == 1) {
                List<QuotesColumnEntity> allColumns;
                allColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

                for (int i = 0; i < allColumns.size(); i++) {
                    if (allColumns.get(i).getCode().equals("today_rose")) {
                        todayRoseIndex = i;
                        break;
                    }
                }
            }

            if (mSortField != 4) {
                mSortType = 1;
                mTodayRoseSortIcon.setImageResource(R.drawable.sort_asc);
                // Today rose has a second fixed icon in the default layout, and it is kept equal
                // to mTodayRoseSortIcon in every branch.
                mTodayRoseDefaultSortIcon.setImageResource(R.drawable.sort_asc);
                if (todayRoseIndex >= 0) {
                    ImageView todayRoseSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(todayRoseIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (todayRoseSortIcon != null) {
                        todayRoseSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            } else if (mSortType == 1) {
                mSortType = 2;
                mTodayRoseSortIcon.setImageResource(R.drawable.sort_desc);
                mTodayRoseDefaultSortIcon.setImageResource(R.drawable.sort_desc);
                if (todayRoseIndex >= 0) {
                    ImageView todayRoseSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(todayRoseIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (todayRoseSortIcon != null) {
                        todayRoseSortIcon.setImageResource(R.drawable.sort_desc);
                    }
                }
            } else if (mSortType == 2) {
                mSortType = 0;
                mTodayRoseSortIcon.setImageResource(R.drawable.sort_default);
                mTodayRoseDefaultSortIcon.setImageResource(R.drawable.sort_default);
                if (todayRoseIndex >= 0) {
                    ImageView todayRoseSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(todayRoseIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (todayRoseSortIcon != null) {
                        todayRoseSortIcon.setImageResource(R.drawable.sort_default);
                    }
                }
            } else {
                mSortType = 1;
                mTodayRoseSortIcon.setImageResource(R.drawable.sort_asc);
                mTodayRoseDefaultSortIcon.setImageResource(R.drawable.sort_asc);
                if (todayRoseIndex >= 0) {
                    ImageView todayRoseSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(todayRoseIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (todayRoseSortIcon != null) {
                        todayRoseSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            }
            mSortField = 4;
            isNeedSort = true;

        } else if (sortField == 5) {
            resetAllSortIcon();

            // Spread, high, low, time and sleep have no fixed header icons, so their state is
            // shown only through the custom header. mSortField and mSortType still change in every
            // display mode.
            int spreadIndex = -1;
            if (mDisplayMode == 1) {
                List<QuotesColumnEntity> allColumns;
                allColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

                for (int i = 0; i < allColumns.size(); i++) {
                    if (allColumns.get(i).getCode().equals("spread")) {
                        spreadIndex = i;
                        break;
                    }
                }
            }

            // With no custom-header view found, this click changes the sort state but no icon
            // shows it.
            if (mSortField != 5) {
                mSortType = 1;
                if (spreadIndex >= 0) {
                    ImageView spreadSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(spreadIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (spreadSortIcon != null) {
                        spreadSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            } else if (mSortType == 1) {
                mSortType = 2;
                if (spreadIndex >= 0) {
                    ImageView spreadSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(spreadIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (spreadSortIcon != null) {
                        spreadSortIcon.setImageResource(R.drawable.sort_desc);
                    }
                }
            } else if (mSortType == 2) {
                mSortType = 0;
                if (spreadIndex >= 0) {
                    ImageView spreadSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(spreadIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (spreadSortIcon != null) {
                        spreadSortIcon.setImageResource(R.drawable.sort_default);
                    }
                }
            } else {
                mSortType = 1;
                if (spreadIndex >= 0) {
                    ImageView spreadSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(spreadIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (spreadSortIcon != null) {
                        spreadSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            }
            mSortField = 5;
            isNeedSort = true;

        } else if (sortField == 6) {
            resetAllSortIcon();

            // Same pattern as spread, keyed on the code "high".
            int highIndex = -1;
            if (mDisplayMode == 1) {
                List<QuotesColumnEntity> allColumns;
                allColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

                for (int i = 0; i < allColumns.size(); i++) {
                    if (allColumns.get(i).getCode().equals("high")) {
                        highIndex = i;
                        break;
                    }
                }
            }

            if (mSortField != 6) {
                mSortType = 1;
                if (highIndex >= 0) {
                    ImageView highSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(highIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (highSortIcon != null) {
                        highSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            } else if (mSortType == 1) {
                mSortType = 2;
                if (highIndex >= 0) {
                    ImageView highSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(highIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (highSortIcon != null) {
                        highSortIcon.setImageResource(R.drawable.sort_desc);
                    }
                }
            } else if (mSortType == 2) {
                mSortType = 0;
                if (highIndex >= 0) {
                    ImageView highSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(highIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (highSortIcon != null) {
                        highSortIcon.setImageResource(R.drawable.sort_default);
                    }
                }
            } else {
                mSortType = 1;
                if (highIndex >= 0) {
                    ImageView highSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(highIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (highSortIcon != null) {
                        highSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            }
            mSortField = 6;
            isNeedSort = true;

        } else if (sortField == 7) {

            resetAllSortIcon();

            // Same pattern as spread, keyed on the code "low".
            int lowIndex = -1;
            if (mDisplayMode == 1) {
                List<QuotesColumnEntity> allColumns;
                allColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

                for (int i = 0; i < allColumns.size(); i++) {
                    if (allColumns.get(i).getCode().equals("low")) {
                        lowIndex = i;
                        break;
                    }
                }
            }

            if (mSortField != 7) {
                mSortType = 1;
                if (lowIndex >= 0) {
                    ImageView lowSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(lowIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (lowSortIcon != null) {
                        lowSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            } else if (mSortType == 1) {
                mSortType = 2;
                if (lowIndex >= 0) {
                    ImageView lowSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(lowIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (lowSortIcon != null) {
                        lowSortIcon.setImageResource(R.drawable.sort_desc);
                    }
                }
            } else if (mSortType == 2) {
                mSortType = 0;
                if (lowIndex >= 0) {
                    ImageView lowSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(lowIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (lowSortIcon != null) {
                        lowSortIcon.setImageResource(R.drawable.sort_default);
                    }
                }
            } else {
                mSortType = 1;
                if (lowIndex >= 0) {
                    ImageView lowSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(lowIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (lowSortIcon != null) {
                        lowSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            }
            mSortField = 7;
            isNeedSort = true;

        } else if (sortField == 8) {

            resetAllSortIcon();

            // Same pattern as spread, keyed on the code "time".
            int timeIndex = -1;
            if (mDisplayMode == 1) {
                List<QuotesColumnEntity> allColumns;
                allColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

                for (int i = 0; i < allColumns.size(); i++) {
                    if (allColumns.get(i).getCode().equals("time")) {
                        timeIndex = i;
                        break;
                    }
                }
            }

            if (mSortField != 8) {
                mSortType = 1;
                if (timeIndex >= 0) {
                    ImageView timeSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(timeIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (timeSortIcon != null) {
                        timeSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            } else if (mSortType == 1) {
                mSortType = 2;
                if (timeIndex >= 0) {
                    ImageView timeSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(timeIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (timeSortIcon != null) {
                        timeSortIcon.setImageResource(R.drawable.sort_desc);
                    }
                }
            } else if (mSortType == 2) {
                mSortType = 0;
                if (timeIndex >= 0) {
                    ImageView timeSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(timeIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (timeSortIcon != null) {
                        timeSortIcon.setImageResource(R.drawable.sort_default);
                    }
                }
            } else {
                mSortType = 1;
                if (timeIndex >= 0) {
                    ImageView timeSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(timeIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (timeSortIcon != null) {
                        timeSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            }
            mSortField = 8;
            isNeedSort = true;

        } else if (sortField == 9) {
            resetAllSortIcon();

            // timeIndex is reused from field 8, but here it holds the position of the column coded
            // "sleep".
            int timeIndex = -1;
            if (mDisplayMode == 1) {
                List<QuotesColumnEntity> allColumns;
                allColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

                for (int i = 0; i < allColumns.size(); i++) {
                    // Matches the column code "sleep", not "time".
                    if (allColumns.get(i).getCode().equals("sleep")) {
                        timeIndex = i;
                        break;
                    }
                }
            }

            if (mSortField != 9) {
                mSortType = 1;
                if (timeIndex >= 0) {
                    ImageView timeSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(timeIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (timeSortIcon != null) {
                        timeSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            } else if (mSortType == 1) {
                mSortType = 2;
                if (timeIndex >= 0) {
                    ImageView timeSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(timeIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (timeSortIcon != null) {
                        timeSortIcon.setImageResource(R.drawable.sort_desc);
                    }
                }
            } else if (mSortType == 2) {
                mSortType = 0;
                if (timeIndex >= 0) {
                    ImageView timeSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(timeIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (timeSortIcon != null) {
                        timeSortIcon.setImageResource(R.drawable.sort_default);
                    }
                }
            } else {
                mSortType = 1;
                if (timeIndex >= 0) {
                    ImageView timeSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(timeIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (timeSortIcon != null) {
                        timeSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            }
            mSortField = 9;
            isNeedSort = true;

        }
        // A re-sort runs for every handled click, including the click that brings the type back to
        // 0. It runs only after mSortField and mSortType hold this click's values.
        if (isNeedSort) {

            // execute sort operation and set new datas to adapter-s
            List<SymbolEntity> sortedData = dealSort();

            // The same list instance is passed to every adapter that exists. Adapters that are
            // still null are skipped and do not receive this order here.
            if (mQuotesAdapter != null) {
                mQuotesAdapter.setNewData(sortedData);
            }
            if (mQuotesDefaultAdapter != null) {
                mQuotesDefaultAdapter.setNewData(sortedData);
            }
            if (mQuotesNameAdapter != null) {
                mQuotesNameAdapter.setNewData(sortedData);
            }

            if (mQuotesEditableAdapter != null) {
                mQuotesEditableAdapter.setNewData(sortedData);
            }
        }
    }
}
