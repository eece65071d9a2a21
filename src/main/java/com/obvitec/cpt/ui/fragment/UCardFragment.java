/*
 * Lists the signed-in user's payment cards and lets the user reveal each card's balance. initData
 * starts two requests, one for the user's own cards and one for the card products that can be
 * applied for. Each success handler refills its own list and then re-renders the recycler, so the
 * two responses may arrive in either order. Rendering copies only the user's own cards into the
 * adapter, and it shows an empty view with a button to the application tab when there are none. A
 * card's balance is fetched on the first tap and cached on its entity, and a login event retries
 * both requests while the page is still loading.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.MyUCardEntity;
import com.obvitec.cpt.entity.UCardInfoEntity;
import com.obvitec.cpt.event.DiscoverSwitchToUCardEvent;
import com.obvitec.cpt.event.LoginEvent;
import com.obvitec.cpt.http.cptapi.MyUCardApi;
import com.obvitec.cpt.http.cptapi.UCardBalanceApi;
import com.obvitec.cpt.http.cptapi.UCardListApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.UCardDetailActivity;
import com.obvitec.cpt.ui.activity.UCardIntroduceActivity;
import com.obvitec.cpt.util.UserUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UCardFragment extends AppFragment<MainActivity> {

    private RecyclerView mUcardRecycler;

    /**
     * mAllCardList is the list handed to the adapter; mMyCardList and mCardInfoList hold the last
     * successful response of each request and are refilled in place, never reassigned.
     */
    private List<MultiItemEntity> mAllCardList;
    private List<MultiItemEntity> mMyCardList;
    private List<MultiItemEntity> mCardInfoList;

    private UCardAdapter mUCardAdapter;

    public static UCardFragment newInstance() {
        Bundle args = new Bundle();

        UCardFragment fragment = new UCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_ucard;
    }

    @Override
    public void initData() {

        // The request callbacks reach mUCardAdapter and mUcardRecycler, which initView creates, so
        // initView must have run before any response arrives.
        mAllCardList = new ArrayList<>();
        mMyCardList = new ArrayList<>();
        mCardInfoList = new ArrayList<>();

        refreshAllPageData();
    }

    @Override
    public void initView() {

        // Paired with the unregister in onDestroy; EventBus rejects registering the same
        // subscriber twice, so this must run only once per fragment instance.
        EventBus.getDefault().register(this);

        mUcardRecycler = (RecyclerView) findViewById(R.id.ucard_recycler);
        mUcardRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts with no data; the first successful response supplies the list through
        // refreshRecyclerData.
        mUCardAdapter = new UCardAdapter(null);
        mUcardRecycler.setAdapter(mUCardAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both guards must pass, so the page must still be loading and the user must now be logged in;
     * otherwise the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (!isLoading()) {
            return;
        }
        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }

        // 登录以后，页面仍处于 loading 状态时刷新数据
        requestUCardList();
        requestMyUCard();
    }

    /**
     * These static accessors take the fragment explicitly; the request callbacks and the adapter
     * call them with UCardFragment.this to reach private state.
     */
    public static UCardAdapter getUCardAdapter(UCardFragment fragment) {
        return fragment.mUCardAdapter;
    }

    public static List getMyCardList(UCardFragment fragment) {
        return fragment.mMyCardList;
    }

    public static List getCardInfoList(UCardFragment fragment) {
        return fragment.mCardInfoList;
    }

    public static void refreshRecycler(UCardFragment fragment) {
        fragment.refreshRecyclerData();
    }

    public static void fetchUCardBalance(UCardFragment fragment, MyUCardEntity entity) {
        fragment.getUCardBalance(entity);
    }

    /**
     * Both requests return early when the user is not logged in, so calling this while logged out
     * changes nothing.
     */
    public void refreshAllPageData() {
        requestMyUCard();
        requestUCardList();
    }

    /**
     * Rebuilds the shown list from the owned cards only, so the products in mCardInfoList are not
     * added here. The empty view and its button listener are set again on every call, and the
     * adapter shows that view when mMyCardList is empty.
     */
    private void refreshRecyclerData() {
        mAllCardList.clear();
        mAllCardList.addAll(mMyCardList);
        mUCardAdapter.setNewData(mAllCardList);
        mUCardAdapter.setEmptyView(R.layout.cpt_layout_recycler_noucard_empty, mUcardRecycler);
        mUCardAdapter.getEmptyView().findViewById(R.id.noucard_apply_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到发现fragment
                MainActivity.start(getContext(), DiscoverFragment.class);

                // 并且自动跳转到办卡 tab
                EventBus.getDefault().post(new DiscoverSwitchToUCardEvent());
            }
        });
    }

    private void requestMyUCard() {

        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }

        EasyHttp.get(this)
                .api(new MyUCardApi())
                .request(new HttpCallback<HttpData<List<MyUCardEntity>>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSucceed(HttpData<List<MyUCardEntity>> result) {

                        // Cleared before the result is checked, so a null or empty response
                        // empties the list and the page falls back to the empty view; a failure
                        // leaves the previous cards in place.
                        mMyCardList.clear();

                        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
                            for (MyUCardEntity entity : result.getData()) {
                                mMyCardList.add(entity);
                            }
                        }

                        refreshRecycler(UCardFragment.this);
                    }

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });

    }

    private void requestUCardList() {

        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }

        EasyHttp.get(this)
                .api(new UCardListApi())
                .request(new HttpCallback<HttpData<List<UCardInfoEntity>>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSucceed(HttpData<List<UCardInfoEntity>> result) {

                        mCardInfoList.clear();

                        // Products with status 0 are dropped and every other status is kept; an
                        // empty data list just adds nothing.
                        if (result != null && result.getData() != null) {
                            for (UCardInfoEntity entity : result.getData()) {
                                if (entity.getStatus() != 0) {
                                    mCardInfoList.add(entity);
                                }
                            }
                        }

                        // Puts applied products before unapplied ones. Pairs with the same flag
                        // compare equal, and Collections.sort is stable, so they keep server
                        // order: A(unapplied), B(applied), C(unapplied) becomes B, A, C.
                        Collections.sort(mCardInfoList, new Comparator<MultiItemEntity>() {
                            @Override
                            public int compare(MultiItemEntity multiItemEntity, MultiItemEntity t1) {

                                if (multiItemEntity instanceof UCardInfoEntity && t1 instanceof UCardInfoEntity) {
                                    UCardInfoEntity card1 = (UCardInfoEntity) multiItemEntity;
                                    UCardInfoEntity card2 = (UCardInfoEntity) t1;

                                    if (card1.getApply() && card2.getApply()) {
                                        return 0;
                                    }

                                    if (card1.getApply() && !card2.getApply()) {
                                        return -1;
                                    }

                                    if (!card1.getApply() && card2.getApply()) {
                                        return 1;
                                    }


                                }

                                // Reached when both apply flags match or when either item is not a
                                // UCardInfoEntity.
                                return 0;
                            }
                        });

                        refreshRecycler(UCardFragment.this);
                    }

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    /**
     * Requests one card's balance by its id. A non-null balance marks the card visible, is stored
     * on the entity, and only that row is redrawn, found by the entity's position in the adapter
     * data; a null result or null data leaves the card unchanged.
     */
    private void getUCardBalance(MyUCardEntity myUCardEntity) {

        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }

        if (myUCardEntity == null) {
            return;
        }

        UCardBalanceApi balanceApi = new UCardBalanceApi();
        balanceApi.setCardId(myUCardEntity.getId());

        EasyHttp.get(this)
                .api(balanceApi)
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        if (result == null) {
                            return;
                        }

                        if (result.getData() == null) {
                            return;
                        }

                        // Stored on the entity itself, so later taps on the eye only toggle
                        // visibility and send no new request.
                        myUCardEntity.setBalanceVisible(1);
                        myUCardEntity.setBalance(result.getData());
                        getUCardAdapter(UCardFragment.this).notifyItemChanged(getUCardAdapter(UCardFragment.this).getData().indexOf(myUCardEntity));
                    }
                });
    }

    /**
     * An inner class, because convert calls the fragment's getString, getResources and static
     * helpers with UCardFragment.this.
     */
    public class UCardAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        /**
         * Type 1 rows must be MyUCardEntity and type 2 rows UCardInfoEntity, since convert casts
         * each item by its type.
         */
        public UCardAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(1, R.layout.cpt_item_ucard);
            addItemType(2, R.layout.cpt_item_ucard_type);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {

            if (item.getItemType() == 1) {

                // 已经有的卡：
                // 1、点击 “查询”，跳转到 UCardDetailActivity
                // 2、点击 “小眼睛”，从 getUCardBalance 获取到余额，然后赋值给 balance text，显示出来

                final MyUCardEntity card = (MyUCardEntity) item;
                helper.setText(R.id.item_ucard_name, card.getCardName());
                helper.setText(R.id.item_ucard_num, card.getBankNo());
                // Types 0 and 1 get the visa artwork and every other type the master artwork.
                if (card.getCardType() == 1 || card.getCardType() == 0) {
                    helper.setImageResource(R.id.item_ucard_icon, R.mipmap.ucard_visa_front);
                } else {
                    helper.setImageResource(R.id.item_ucard_icon, R.mipmap.ucard_master_front);
                }

                helper.setText(R.id.item_ucard_query, R.string.query);
                helper.getView(R.id.item_ucard_query).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UCardDetailActivity.start(UCardFragment.this.getContext(), card);
                    }
                });

                // Only 1 reveals the balance; any other value shows the closed eye and asterisks.
                if (card.getBalanceVisible() == 1) {
                    helper.setImageResource(R.id.item_ucard_eye_icon, R.mipmap.eye_open);
                    helper.setText(R.id.item_ucard_balance, card.getBalance());
                } else {
                    helper.setImageResource(R.id.item_ucard_eye_icon, R.mipmap.eye_close);
                    helper.setText(R.id.item_ucard_balance, "****");
                }

                helper.getView(R.id.item_ucard_eye).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                //显示隐藏卡余额。

                                if (TextUtils.isEmpty(card.getBalance())) {
                                    // 余额为空，需要从接口获取数据
                                    fetchUCardBalance(UCardFragment.this, card);
                                } else {
                                    // 余额不为空表示余额现在已经有值，点击切换显示隐藏
                                    card.setBalanceVisible(1 - card.getBalanceVisible());
                                    // With visibility 0 or 1, the expression 1 - value flips it: 0
                                    // becomes 1 and 1 becomes 0. Only this row is redrawn.
                                    notifyItemChanged(getUCardAdapter(UCardFragment.this).getData().indexOf(card));
                                }
                            }
                        });


            } else if (item.getItemType() == 2) {

                // 可以办的卡 cell

                final UCardInfoEntity info = (UCardInfoEntity) item;
                // Same mapping as for owned cards: 0 and 1 are visa, anything else is master.
                if (info.getType() == 1 || info.getType() == 0) {
                    helper.setImageResource(R.id.item_ucard_icon, R.mipmap.ucard_visa_front);
                } else {
                    helper.setImageResource(R.id.item_ucard_icon, R.mipmap.ucard_master_front);
                }
                helper.setText(R.id.item_ucard_title, info.getCardName());
                // Each fee value is formatted into a string resource, so these resources must take
                // exactly one format argument.
                helper.setText(R.id.item_ucard_yearfeedesc, getString(R.string.year_fee_colon, info.getYearFee()));
                helper.setText(R.id.item_ucard_rechargefeedesc, getString(R.string.recharge_fee_colon, info.getRechargeFee()));
                helper.setText(R.id.item_ucard_desc, info.getCardDesc());

                ShapeTextView applyNowButton = (ShapeTextView) helper.getView(R.id.item_ucard_apply);
                // Rows are recycled, so each branch sets the full background again. An applied row
                // clears the gradient so the solid disabled color shows, and an unapplied row sets
                // the gradient back; otherwise a reused view could keep the other state.
                if (info.getApply()) {
                    applyNowButton.setText(R.string.applied);

                    ShapeDrawableBuilder builder = applyNowButton.getShapeDrawableBuilder();
                    builder.setSolidColor(getResources().getColor(R.color.common_button_disable_color));
                    builder.setSolidGradientColors(null);
                    builder.intoBackground();
                } else {
                    applyNowButton.setText(R.string.apply_now);

                    ShapeDrawableBuilder builder = applyNowButton.getShapeDrawableBuilder();
                    builder.setSolidGradientOrientation(0);
                    builder.setSolidGradientColors(new int[]{
                            getResources().getColor(R.color.button_start_color),
                            getResources().getColor(R.color.button_end_color)
                    });
                    builder.intoBackground();
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Taps on applied products do nothing, but the listener is still replaced
                        // on every bind so a recycled row never keeps an older product's listener.
                        if (!info.getApply()) {
                            // 没有申请时，点击跳转到申请页面
                            UCardIntroduceActivity.start(UCardFragment.this.getContext(), info);
                        }
                    }
                });

            }

        }
    }

}
