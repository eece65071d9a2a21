/*
 * Lists the user's card applications, optionally filtered by month, and shows a detail popup for
 * one record. Records are fetched over HTTP in requestApplyRecords, once from initData and again
 * each time a month is picked in the bottom month picker. The chosen month is kept in
 * mSelectdMonth and sent as the apply-time filter. The nested RecordAdapter binds each record to a
 * row. Tapping a row's detail view fetches the card detail, copies its pay amount into that record
 * and then opens the detail popup, while the title bar's right action opens the help center.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.MyUCardEntity;
import com.obvitec.cpt.entity.UCardApplyRecordEntity;
import com.obvitec.cpt.http.cptapi.UCardApplyRecordsApi;
import com.obvitec.cpt.http.cptapi.UCardDetailApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.MonthPickerBottomPopup;
import com.obvitec.cpt.ui.popup.UCardApplyRecordsBottomPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class UCardApplyRecordsActivity extends AppActivity {

    private ShapeLinearLayout mTimeFilter;
    private DrawableTextView mTimeText;
    private RecyclerView mApplyRecordsRecycler;
    private RecordAdapter mRecordAdapter;

    /**
     * Last list received from the server; the adapter is handed this same list object.
     */
    private List<UCardApplyRecordEntity> mCardApplyRecordList;
    /**
     * Month filter written as the year followed by a two-digit month, so 2024 and 3 give "202403";
     * it stays null until a month is picked.
     */
    private String mSelectdMonth;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because starting an
     * activity from a non-Activity context requires a new task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UCardApplyRecordsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_ucard_apply_records;
    }


    @Override
    public void initView() {
        mTimeFilter = findViewById(R.id.time_filter);
        mTimeText = findViewById(R.id.time_text);
        mApplyRecordsRecycler = findViewById(R.id.apply_records_recycler);
        mApplyRecordsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; rows arrive through setNewData once the request succeeds.
        mRecordAdapter = new RecordAdapter(null);
        mApplyRecordsRecycler.setAdapter(mRecordAdapter);
        // The fullscreen empty layout is shown while the adapter holds no records.
        mRecordAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty_fullscreen, mApplyRecordsRecycler);
        // Only the time filter is routed to onClick here; the detail tap is wired per row inside
        // the adapter.
        setOnClickListener(mTimeFilter);
    }

    @Override
    public void initData() {
        requestApplyRecords();
    }

    @Override
    public void onRightClick(View view) {
        openHelpCenter();
    }


    @Override
    public void onClick(View v) {
        if (v == mTimeFilter) {
            showChooseMonthPopup();
        }
    }

    private void requestApplyRecords() {
        // Sends the current month filter. A null reply or null payload returns early, so the
        // previous list stays on screen.
        EasyHttp.get(this)
                .api(new UCardApplyRecordsApi().setApplyTime(mSelectdMonth))
                .request(new HttpCallback<HttpData<List<UCardApplyRecordEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<UCardApplyRecordEntity>> data) {
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        mCardApplyRecordList = data.getData();
                        // Replaces the whole adapter list rather than appending to it.
                        mRecordAdapter.setNewData(mCardApplyRecordList);
                    }
                });
    }

    private void showChooseMonthPopup() {
        // The picker range runs from January 2020 to December of the current year plus 50, and
        // tapping outside does not close it.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .asCustom(new MonthPickerBottomPopup(this,
                        2020, 1,
                        Calendar.getInstance().get(Calendar.YEAR) + 50, 12,
                        new MonthPickerBottomPopup.OnListener() {
                            @Override
                            public void onDateSelected(int year, int month) {
                                // The request value and the label differ: year 2024 and month 3
                                // give "202403" for the request and "2024-03" on screen.
                                mSelectdMonth = year + String.format(Locale.US, "%02d", month);
                                mTimeText.setText(year + "-" + String.format("%02d", month));
                                // Reloads the list with the new filter applied.
                                requestApplyRecords();
                            }
                        }))
                .show();
    }

    private void refundCardFee() {

    }


    /**
     * Looks the card up by the record's id. Only after a non-empty reply does it copy the pay
     * amount into the record object held in the list and then open the popup, so the popup always
     * sees that amount.
     */
    private void requestCardDetail(UCardApplyRecordEntity applyRecordEntity) {
        EasyHttp.get(this)
                .api(new UCardDetailApi().setCardId(String.valueOf(applyRecordEntity.getId())))
                .request(new HttpCallback<HttpData<MyUCardEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<MyUCardEntity> data) {
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        applyRecordEntity.setPayAmount(data.getData().getPayAmount());
                        showApplyDetailPopup(applyRecordEntity);
                    }
                });
    }

    private void showApplyDetailPopup(UCardApplyRecordEntity applyRecordEntity) {
        new XPopup.Builder(getContext())
                .hasStatusBarShadow(false)
                .asCustom(new UCardApplyRecordsBottomPopup(getContext(), applyRecordEntity,
                        new UCardApplyRecordsBottomPopup.OnApplyRecordDetailListener() {
                            @Override
                            public void onDetail() {

                            }
                        }))
                .show();
    }

    /**
     * Binds records to cpt_item_ucard_apply_record rows; it is an inner class so that row taps can
     * call the activity's requestCardDetail.
     */
    public class RecordAdapter extends BaseQuickAdapter<UCardApplyRecordEntity,
            BaseViewHolder> {

        public RecordAdapter(@Nullable List<UCardApplyRecordEntity> data) {
            super(R.layout.cpt_item_ucard_apply_record, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, UCardApplyRecordEntity
                applyRecordEntity) {
            helper.setText(R.id.apply_num_view, String.valueOf(applyRecordEntity.getId()));
            helper.setText(R.id.apply_date_view, applyRecordEntity.getCreateTime());
            helper.setText(R.id.post_num_view, applyRecordEntity.getShippingNo());
            helper.setText(R.id.cardname_view, applyRecordEntity.getCardName());
            helper.setText(R.id.item_apply_state_text, applyRecordEntity.getApplyStatusName());
            // Visibility of the shipping-number row depends on whether the record type is 1 or 3.
            helper.setGone(R.id.shipping_order_no_ll,
                    applyRecordEntity.getType() == 1 || applyRecordEntity.getType() == 3);
            ImageView applyStateIcon = helper.getView(R.id.item_apply_state_icon);
            // Statuses 1 to 3, status 4, and statuses 5 to 6 each map to one icon; any other
            // status value sets no image here.
            if (applyRecordEntity.getApplyStatus() == 1
                    || applyRecordEntity.getApplyStatus() == 2
                    || applyRecordEntity.getApplyStatus() == 3) {
                applyStateIcon.setImageResource(R.mipmap.more_fill);
            } else if (applyRecordEntity.getApplyStatus() == 4) {
                applyStateIcon.setImageResource(R.mipmap.card_tick);
            } else if (applyRecordEntity.getApplyStatus() == 5
                    || applyRecordEntity.getApplyStatus() == 6) {
                applyStateIcon.setImageResource(R.mipmap.verify_fail);
            }
            // The listener is set on every bind, so it captures the record currently bound to this
            // reused row.
            helper.getView(R.id.item_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCardDetail(applyRecordEntity);
                }
            });
        }
    }
}
