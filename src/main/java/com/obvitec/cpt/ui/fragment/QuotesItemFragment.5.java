package com.obvitec.cpt.ui.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.TradeModeEvent;
import com.obvitec.cpt.http.cptapi.TradingPairListV2Api;
import com.obvitec.cpt.http.cptapi.ConfigIntReader;
import com.obvitec.cpt.http.cptapi.UserIntReader;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.ConfigTextReader;
import com.obvitec.cpt.http.cptapi.UserStringReader;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.KLineTabsActivity;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.SimulateMainActivity;
import com.obvitec.cpt.ui.activity.ConfigIntAccessor;
import com.obvitec.cpt.ui.activity.UserProfileIntAccessor;
import com.obvitec.cpt.ui.activity.ConfigStringAccessor;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.ui.activity.UserAccountHolder;
import com.obvitec.cpt.ui.adapter.QuotesAdapter;
import com.obvitec.cpt.ui.adapter.QuotesEditableAdapter;
import com.obvitec.cpt.ui.adapter.QuotesNameAdapter;
import com.obvitec.cpt.ui.adapter.QuotesNewAdapter;
import com.obvitec.cpt.ui.adapter.RecommendAdapter;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.ScrollControlledHorizontalScrollView;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * This fragment shows one quotes tab. mAppCategory, mSubCategory and mKeyword decide what is
 * requested, and one of four adapters is placed on the shared mQuotesRecycler.
 */
public final class QuotesItemFragment extends AppFragment<MainActivity> {

    private boolean mIsSelectingMode;

    private int mQuotesType;

    private int mAppCategory;

    private int mSubCategory;

    private String mKeyword;



    private LinearLayout mQuotesLayout;
    private ShapeFrameLayout mHeaderLayout;
    private RecyclerView mQuotesRecycler;
    private QuotesAdapter mQuotesAdapter;
    private QuotesNewAdapter mQuotesDefaultAdapter;
    private QuotesEditableAdapter mQuotesEditableAdapter;

    private LinearLayout mEmptyLayout;
    private RecyclerView mCustomNameRecycler;
    private ScrollControlledHorizontalScrollView mCustomQuotesScroll;
    private QuotesNameAdapter mQuotesNameAdapter;

    private RecommendAdapter mRecommendAdapter;

    /**
     * This list holds every skeleton screen shown, so all of them can be reached when loading
     * ends.
     */
    private List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    private LinearLayout mCustomTypeHeader;

    private ImageView mNameSortIcon;
    private ImageView mNameDefaultSortIcon;
    private ImageView mBuyPriceSortIcon;
    private ImageView mSellPriceSortIcon;
    private ImageView mLastestPriceDefaultSortIcon;
    private ImageView mTodayRoseSortIcon;
    private ImageView mTodayRoseDefaultSortIcon;



    /**
     * Categories 1 to 4 first show the list cached in ConfigUtil, but only when it is not empty.
     * They then still fall through to the network request, so the cached list is replaced when a
     * reply arrives. Category 998 returns early to its own request.
     */
    private void requestTradingPairList(){
        if (mAppCategory==998){
            requestAllMarketSymbolList();
            return ;
        }

        if (mAppCategory== 1){
            ConfigUtil.getInstance().getForexSymbols();
            if (!ConfigUtil.getInstance().getForexSymbols().isEmpty()){
                dealSymbolList(ConfigUtil.getInstance().getForexSymbols());
            }
        }

        if (mAppCategory== 3){
            ConfigUtil.getInstance().getUsSymbols();
            if (!ConfigUtil.getInstance().getUsSymbols().isEmpty()){
                dealSymbolList(ConfigUtil.getInstance().getUsSymbols());
            }
        }

        if (mAppCategory== 4){
            ConfigUtil.getInstance().getHkSymbols();
            if (!ConfigUtil.getInstance().getHkSymbols().isEmpty()){
                dealSymbolList(ConfigUtil.getInstance().getHkSymbols());
            }
        }

        if (mAppCategory== 2){
            ConfigUtil.getInstance().getCfdSymbols();
            if (!ConfigUtil.getInstance().getCfdSymbols().isEmpty()){
                // Sub-category 0 shows the whole CFD list, and any other value shows the cached
                // list for that sub-category.
                if (mSubCategory==0){
                    dealSymbolList(ConfigUtil.getInstance().getCfdSymbols());
                }else {
                    dealSymbolList(ConfigUtil.getInstance().getCfdSubSymbols(mSubCategory));
                }
            }
        }


        // categories 3 and 4 are requested with the stock account
        final boolean stockRequest = mAppCategory == 4 || mAppCategory == 3;
        // The account key and version are read once, before sending. The check in onSucceed
        // compares against these send-time values, not against the values current when the reply
        // arrives.
        final String requestAccountKey = stockRequest
                ? ConfigUtil.getInstance().getAccountKey()
                : ConfigUtil.getInstance().getAccountSuffixKey();
        // Stock categories 3 and 4 read the stock version, and all other categories read the user
        // version. This must stay paired with the key choice above, or the reply check compares
        // the wrong account.
        final long requestAccountVersion = stockRequest
                ? UserUtil.getInstance().getStockVersion()
                : UserUtil.getInstance().getUserVersion();

        // Each of these four values comes from the account when one exists and from config
        // otherwise. A stock request with no stock account sends a null account id.
        String accountId = stockRequest
                ? (UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : null)
                : (UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : null);
        String env = stockRequest
                ? (UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getEnv() : ConfigStringAccessor.getConfigString())
                : (UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigStringReader.read());
        String group = stockRequest
                ? (UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getGroup() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup())
                : (UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigTextReader.read());
        int platform = stockRequest
                ? (UserUtil.getInstance().getStockAccount() != null ? UserProfileIntAccessor.getProfileInt() : ConfigIntAccessor.getConfigInt())
                : (UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read());


        TradingPairListV2Api api = new TradingPairListV2Api();
        api.setSymbol(mKeyword);
        api.setAccountId(accountId);
        api.setEnv(env);
        api.setGroup(group);
        api.setPlatform(platform);
        api.setAppCategory(mAppCategory);
        // Only sub-categories above 1 are sent. For 0 and 1 the field is null, so 5 is sent as 5
        // but 1 is sent as null.
        api.setSubAppCategory(mSubCategory>1?mSubCategory:null);

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<TradingPairListV2Api.Bean> data) {
                        if (!QuotesItemFragment.forwardIsCurrentSymbolListRequest(QuotesItemFragment.this, requestAccountVersion, requestAccountKey, stockRequest)) {
                            return;
                        }
                        // A null reply or a null payload leaves the current list unchanged. onFail
                        // only logs, so the cached list stays on screen.
                        if (data != null && data.getData() != null) {
                            // Only replies for CFD sub-categories above 1 are written back to the
                            // cache. This matches the rule that the request carries the
                            // sub-category only when it is above 1.
                            if (QuotesItemFragment.getAppCategory(QuotesItemFragment.this) == 2 && QuotesItemFragment.getSubCategory(QuotesItemFragment.this)>1){
                                ConfigUtil.getInstance().setCfdSubSymbols(QuotesItemFragment.getSubCategory(QuotesItemFragment.this),data.getData().getSymbols());
                            }
                            QuotesItemFragment.forwardDealSymbolList(QuotesItemFragment.this, data.getData().getSymbols());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onEnd(Call call) {
                        // This runs after both success and failure. It also runs when the reply
                        // was dropped by the account check, so the skeleton never stays up.
                        QuotesItemFragment.forwardHideSkeleton(QuotesItemFragment.this);
                    }

                });
    }

    /**
     * Every sort icon goes back to sort_default, so only the column sorted next shows a direction.
     */
    private void resetAllSortIcon() {
        mNameSortIcon.setImageResource(R.drawable.sort_default);
        mNameDefaultSortIcon.setImageResource(R.drawable.sort_default);
        mBuyPriceSortIcon.setImageResource(R.drawable.sort_default);
        mSellPriceSortIcon.setImageResource(R.drawable.sort_default);
        mLastestPriceDefaultSortIcon.setImageResource(R.drawable.sort_default);
        mTodayRoseSortIcon.setImageResource(R.drawable.sort_default);
        mTodayRoseDefaultSortIcon.setImageResource(R.drawable.sort_default);
        if (mCustomTypeHeader != null) {
            // The custom header must hold ImageViews named column_1_sort_icon through
            // column_8_sort_icon. If any of the eight ids is missing, the lookup returns null and
            // the next line throws.
            for (int i = 1; i <= 8; i++) {
                String viewIdName = "column_" + i + "_sort_icon";
                ImageView sortView = (ImageView) ViewByResourceNameFinder.findViewByResourceName(this, getResources(), viewIdName, "id", mCustomTypeHeader);
                sortView.setImageResource(R.drawable.sort_default);
            }
        }
    }

    /**
     * This gives outside code direct access to this fragment's horizontal scroll view.
     */
    public static ScrollControlledHorizontalScrollView getCustomQuotesScroll(QuotesItemFragment fragment) {
        return fragment.mCustomQuotesScroll;
    }

    private void setQuotesCustomRecycler() {
        mQuotesEditableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With a listener set, a click is only handed back to it, and no symbol is stored
                // and no chart opens.
                if (QuotesItemFragment.getListener(QuotesItemFragment.this) != null) {//回传
                    QuotesItemFragment.getListener(QuotesItemFragment.this).onSymbolClick(QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position));
                } else {
                    // Category 3 becomes the current US stock symbol and category 4 the current HK
                    // stock symbol. Null, 1 and 2 become the general current symbol. Any other
                    // category stores nothing but still opens the chart below.
                    if (QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != null
                            && QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != 1
                            && QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != 2) {
                        if (QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() == 3) {
                            ConfigUtil.getInstance().setCurrentUsStockSymbol(QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position));
                        } else if (QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() == 4) {
                            ConfigUtil.getInstance().setCurrentHkStockSymbol(QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position));
                        }
                    } else {
                        ConfigUtil.getInstance().setCurrentSymbol(QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position));
                    }
                    KLineTabsActivity.start(getActivity(), QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position),QuotesItemFragment.isSimulateTrade(QuotesItemFragment.this));
                }
            }
        });

        // mQuotesRecycler is shared by every setup method, each of which replaces its layout
        // manager and adapter. Only the last one called is in effect.
        mQuotesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mQuotesEditableAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mQuotesRecycler);
        mQuotesRecycler.setAdapter(mQuotesEditableAdapter);
        // Header visibility is decided from the data present at setup time only. Later data
        // changes do not toggle it here.
        mHeaderLayout.setVisibility(mQuotesEditableAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);

        mCustomNameRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCustomNameRecycler.setAdapter(mQuotesNameAdapter);

        // Either the quotes list or the empty layout is shown, never both. A null data list counts
        // as empty.
        if (mQuotesEditableAdapter.getData()!=null && !mQuotesEditableAdapter.getData().isEmpty()){
            mQuotesLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }else {
            mQuotesLayout.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }


    private void setQuotesDefaultRecycler() {
        mQuotesDefaultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (QuotesItemFragment.getListener(QuotesItemFragment.this) != null) {//回传
                    QuotesItemFragment.getListener(QuotesItemFragment.this).onSymbolClick(QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position));
                } else {
                    if (QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != null
                            && QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != 1
                            && QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != 2) {
                        if (QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() == 3) {
                            ConfigUtil.getInstance().setCurrentUsStockSymbol(QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position));
                        } else if (QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() == 4) {
                            ConfigUtil.getInstance().setCurrentHkStockSymbol(QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position));
                        }
                    } else {
                        ConfigUtil.getInstance().setCurrentSymbol(QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position));
                    }
                    KLineTabsActivity.start(getActivity(), QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position),QuotesItemFragment.isSimulateTrade(QuotesItemFragment.this));
                }
            }
        });

        mQuotesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Quotes type 10 gets the no-trade empty view, whose button opens TradeFragment. Other
        // types get the plain empty view.
        if (mQuotesType==10) {
            mQuotesDefaultAdapter.setEmptyView(R.layout.cpt_layout_recycler_notrade_empty, mQuotesRecycler);
            mQuotesDefaultAdapter.getEmptyView().findViewById(R.id.to_trade_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.start(getContext(),TradeFragment.class);
                }
            });
        }else {
            mQuotesDefaultAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mQuotesRecycler);
            // Setting any click listener makes the empty view clickable, so taps on it are
            // consumed and do nothing.
            mQuotesDefaultAdapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        mQuotesRecycler.setAdapter(mQuotesDefaultAdapter);
        mHeaderLayout.setVisibility(mQuotesDefaultAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void setQuotesRecycler() {
        mQuotesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (QuotesItemFragment.getListener(QuotesItemFragment.this) != null) {//回传
                    QuotesItemFragment.getListener(QuotesItemFragment.this).onSymbolClick(QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position));
                } else {
                    if (QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != null
                            && QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != 1
                            && QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != 2) {
                        if (QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() == 3) {
                            ConfigUtil.getInstance().setCurrentUsStockSymbol(QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position));
                        } else if (QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() == 4) {
                            ConfigUtil.getInstance().setCurrentHkStockSymbol(QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position));
                        }
                    } else {
                        ConfigUtil.getInstance().setCurrentSymbol(QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position));
                    }

                    KLineTabsActivity.start(getActivity(), QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position),QuotesItemFragment.isSimulateTrade(QuotesItemFragment.this));
                }
            }
        });

        mQuotesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The icon toggles the favourite state of that row. It needs a login; without one
                // it opens LoginActivity and changes nothing.
                if (view.getId() == R.id.item_quotes_icon) {
                    if (UserUtil.getInstance().isLoggedIn()) {
                        if (QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position).isCollected()) {
                            QuotesItemFragment.forwardDelFavSymbol(QuotesItemFragment.this, QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position));
                        } else {
                            QuotesItemFragment.addFavSymbolFor(QuotesItemFragment.this, QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position));
                        }
                    } else {
                        LoginActivity.start(getContext());
                    }
                } else if (view.getId() == R.id.item_quotes_sell_price) {
                    // Unlike a row click, the price buttons always set the general current symbol,
                    // whatever the item's category.
                    ConfigUtil.getInstance().setCurrentSymbol(QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position));
                    // In simulated trading the trade screen opens inside SimulateMainActivity
                    // instead of MainActivity.
                    if (QuotesItemFragment.isSimulateTrade(QuotesItemFragment.this)){
                        SimulateMainActivity.start(getContext(),TradeFragment.class);
                    }else {
                        MainActivity.start(getContext(),TradeFragment.class);
                    }
                    // Sell passes 0 to TradeModeEvent and buy passes 1. The trade screen is
                    // started first, then the event is posted.
                    EventBus.getDefault().n(new TradeModeEvent(0));
                } else if (view.getId() == R.id.item_quotes_buy_price) {
                    ConfigUtil.getInstance().setCurrentSymbol(QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position));
                    if (QuotesItemFragment.isSimulateTrade(QuotesItemFragment.this)){
                        SimulateMainActivity.start(getContext(),TradeFragment.class);
                    }else {
                        MainActivity.start(getContext(),TradeFragment.class);
                    }
                    EventBus.getDefault().n(new TradeModeEvent(1));
                }
            }
        });
        mQuotesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mQuotesAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mQuotesRecycler);
        mQuotesRecycler.setAdapter(mQuotesAdapter);
        mHeaderLayout.setVisibility(mQuotesAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void setRecommendRecycler() {
        // In selecting mode the recommend list is cleared and shown as a plain list with no
        // header. No add-favourite handler is attached in this mode.
        if (mIsSelectingMode) {
            mRecommendAdapter.setNewData(null);
            mQuotesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecommendAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mQuotesRecycler);
            mQuotesRecycler.setAdapter(mRecommendAdapter);
            mHeaderLayout.setVisibility(View.GONE);
            return;
        }
        // The grid has two columns. Item type 1 spans both columns and every other type takes one.
        // For example, a type-1 row followed by four other items fills three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getAttachActivity(), 2);
        gridLayoutManager.g = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // position从0计数
                int type = QuotesItemFragment.getRecommendAdapter(QuotesItemFragment.this).getItem(position).getItemType();
                if (type == 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        };
        mQuotesRecycler.setLayoutManager(gridLayoutManager);

        mRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.add_fav_button) {
                    // Adding favourites needs both a login and an active account. Otherwise
                    // LoginActivity opens with argument 1.
                    if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getActiveAccount() != null) {
                        List<SymbolEntity> symbols = new ArrayList<>();
                        for (SymbolEntity symbolEntity : QuotesItemFragment.getRecommendAdapter(QuotesItemFragment.this).getData()) {
                            // Only checked items with a non-empty symbol are sent. If nothing
                            // qualifies, a toast is shown and no request is made.
                            if (symbolEntity.isChecked() && !TextUtils.isEmpty(symbolEntity.getSymbol()))
                                symbols.add(symbolEntity);
                        }
                        if (symbols.isEmpty()){
                            Toaster.show(R.string.please_select_symbol);
                            return;
                        }
                        QuotesItemFragment.addAllFavSymbolFor(QuotesItemFragment.this, symbols);
                    }else {
                        LoginActivity.start(getContext(),1);
                    }

                }
            }
        });
        mRecommendAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mQuotesRecycler);
        mQuotesRecycler.setAdapter(mRecommendAdapter);
        mHeaderLayout.setVisibility(View.GONE);
    }


    /**
     * Every call adds a new screen to mSkeletonScreens, so repeated calls add one entry each.
     */
    private void showSkeleton() {
        SkeletonScreen screen = Skeleton.bind(mQuotesLayout)
                .j(R.layout.cpt_skeleton_quotes_type)
                .g(20)
                .h(R.color.skeleton_shimmer_color)
                .i(1500).l();
        mSkeletonScreens.add(screen);
    }

}
