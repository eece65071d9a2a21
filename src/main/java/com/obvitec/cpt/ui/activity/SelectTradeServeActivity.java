/*
 * Lets the caller pick a trade server from a list fetched from the server, and returns the pick
 * through OnTradeServeListener. start puts the current server, if any, into the intent under
 * ITNENT_KEY_TRADE_SERVE and launches this screen for a result. Its callback turns the result code
 * and extra into exactly one of onSelect, onCancel or onError. Inside the screen,
 * mCurrentTradeServe is shared by three steps: the intent sets it, the row binder reads it to
 * place the check mark, and a tap replaces it and sends it back as the result.
 */
package com.obvitec.cpt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseActivity;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.entity.TradeServerListEntity;
import com.obvitec.cpt.http.cptapi.TradeServerListApi;
import com.obvitec.cpt.http.model.HttpData;

import java.util.List;

public class SelectTradeServeActivity extends AppActivity {

    /**
     * The same key carries the current server into this screen and the chosen server back out.
     */
    public static final String ITNENT_KEY_TRADE_SERVE = "trade_serve";
    private TradeServerListEntity mCurrentTradeServe;
    private List<TradeServerListEntity> mTradeServerList;
    private RecyclerView mDarkmodeRecycler;
    private ModeAdapter mModeAdapter;

    public static void start(AppActivity activity, TradeServerListEntity serveListEntity, OnTradeServeListener listener) {
        Intent intent = new Intent(activity, SelectTradeServeActivity.class);
        // When no server is passed, the extra is absent, initData reads null and no row gets a
        // check mark.
        if (serveListEntity != null){
            intent.putExtra(ITNENT_KEY_TRADE_SERVE, serveListEntity);
        }
        activity.startActivityForResult(intent, new BaseActivity.OnActivityCallback() {

            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                // A null listener means the result is dropped silently.
                if (listener == null) {
                    return;
                }
                // Result code -2 is reported to onError with the generic unknown-error text, not
                // as a cancel.
                if (resultCode == -2) {
                    listener.onError(activity.getString(R.string.common_unknown_error));
                    return;
                }
                if (resultCode == RESULT_OK) {
                    TradeServerListEntity tradeServeEntity = null;
                    // A result of RESULT_OK with no intent, or with no server in it, counts as a
                    // cancel.
                    if (data != null){
                        tradeServeEntity = data.getParcelableExtra(ITNENT_KEY_TRADE_SERVE);
                    }

                    if (tradeServeEntity != null) {
                        listener.onSelect(tradeServeEntity);
                    }
                    else {
                        listener.onCancel();
                    }
                } else {
                    // Any other code, such as RESULT_CANCELED after pressing back, also calls
                    // onCancel.
                    listener.onCancel();
                }

            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_select_trade_serve;
    }

    @Override
    public void initView() {
        mDarkmodeRecycler = findViewById(R.id.darkmode_recycler);
    }

    @Override
    public void initData() {
        mCurrentTradeServe = getIntent().getParcelableExtra(ITNENT_KEY_TRADE_SERVE);
        mModeAdapter = new ModeAdapter(this);
        mModeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                mCurrentTradeServe = mModeAdapter.getItem(position);
                // The server is sent back as a Parcelable extra under the same key that start
                // reads in its callback.
                setResult(RESULT_OK, new Intent().putExtra(ITNENT_KEY_TRADE_SERVE, mCurrentTradeServe));
                finish();
            }

        });
        mDarkmodeRecycler.setAdapter(mModeAdapter);
        // The adapter is attached first and stays empty until the request succeeds.
        requestTradeServerList();
    }

    private void requestTradeServerList() {
        EasyHttp.get(this).api(new TradeServerListApi())
                .request(new HttpCallback<HttpData<List<TradeServerListEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<TradeServerListEntity>> data) {
                        // A null response or null payload leaves the adapter's current contents
                        // unchanged.
                        if (data != null && data.getData() != null){
                            mTradeServerList = data.getData();
                            mModeAdapter.setData(mTradeServerList);
                        }
                    }
                });
    }

    public class ModeAdapter extends AppAdapter<TradeServerListEntity> {

        public ModeAdapter(@NonNull Context context) {
            super(context);
        }


        @Override
        public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
            return new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        }

        @NonNull
        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        public class ViewHolder extends AppAdapter<?>.ViewHolder {

            public final TextView titleView;
            public final ImageView remarkView;

            public ViewHolder() {
                super(R.layout.cpt_item_trade_serve);
                titleView = itemView.findViewById(R.id.item_title);
                remarkView = itemView.findViewById(R.id.item_remark);
            }

            @Override
            public void onBindView(int position) {
                TradeServerListEntity tradeServeListEntity = getItem(position);
                titleView.setText(tradeServeListEntity.getName());
                // Rows are matched to the current server by getValue() with equals, so each listed
                // server needs a non-null value. The check is shown only when a current server
                // exists.
                remarkView.setVisibility(mCurrentTradeServe != null && tradeServeListEntity.getValue().equals(mCurrentTradeServe.getValue()) ? View.VISIBLE : View.INVISIBLE);
                // The last row hides its divider; for example, with 3 servers, position 2 has
                // none.
                itemView.findViewById(R.id.divider_line).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * The listener gets one of these calls per finished selection screen, chosen in start's result
     * callback.
     */
    public interface OnTradeServeListener {

        /**
         * 选中某个交易服务器
         *
         * @param tradeServeListEntity       交易服务器
         */
        void onSelect(TradeServerListEntity tradeServeListEntity);

        /**
         * 取消选择
         */
        void onCancel();

        /**
         * 获取失败
         */
        void onError(String message);
    }
}
