/*
 * Lets the user choose which services appear in a home shortcut grid, picking from the full
 * service catalogue that GreenDBUtils loads from the local database. A default mode shows the
 * chosen icons in a 7-column grid. An edit mode swaps in a draggable 4-column grid of eight slots,
 * padded with blank entries, and Done writes the new order back to the database. Both grids and
 * the catalogue grid below them read the same mHomeServiceList, so every change is followed by a
 * rebuild of the padded edit copy and a refresh of the other adapters. The activity also acts as
 * the ServiceEntryRouter.Handler: it shows account and transfer-type popups, opens the help
 * center, starts the agreement screens and finds or opens a demo account.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.AgreenmentEntity;
import com.obvitec.cpt.greendao.GreenDBUtils;
import com.obvitec.cpt.greendao.HomeServiceListEntity;
import com.obvitec.cpt.greendao.ServiceListEntity;
import com.obvitec.cpt.http.cptapi.AccountDemoApi;
import com.obvitec.cpt.http.cptapi.DemoAccountOpenApi;
import com.obvitec.cpt.http.cptapi.UserAgreementApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.parentcenter.ParentCenterAuditStatusActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterMainActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterSignAgreementActivity;
import com.obvitec.cpt.ui.popup.SelectAccountBottomPopup;
import com.obvitec.cpt.ui.popup.TransferTypeBottomPopup;
import com.obvitec.cpt.util.AppsFlyerUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Its state has two parts: the chosen home services and the full catalogue, both read from
 * GreenDBUtils in initData, plus mMode, which decides which adapter the top grid uses and how the
 * catalogue draws its add buttons.
 */
public class ServiceListActivity extends AppActivity implements ServiceEntryRouter.Handler {

    private AppCompatImageView mIvBack;
    private Toolbar mTbTitle;
    private TextView mTvTitle;
    private AppCompatImageView mIvCustomer;
    private TextView mDone;
    private ImageView mArrowIcon;
    private RecyclerView mServiceHomeRecycler;
    /**
     * HomeServiceAdapter is built on this exact list, so it is edited in place (clear/addAll, add,
     * remove) to keep the adapter in sync. The reset path replaces the reference and must then
     * hand the new list to the adapter.
     */
    private List<HomeServiceListEntity> mHomeServiceList;
    private HomeServiceAdapter mHomeServiceAdapter;
    private HomeServiceEditAdapter mHomeServiceEditAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private ImageView mEditHomeView;
    private RecyclerView mCommonCunfRecycler;
    private CommonServiceAdapter mCommonServiceAdapter;
    /**
     * Holds the catalogue rows bound to CommonServiceAdapter. The reset path reloads it from the
     * database and passes it back in with replaceData.
     */
    private List<ServiceListEntity> mAllServiceList;
    /**
     * 当前模式（默认和编辑）
     */
    private int mMode = 0;
    /**
     * These codes are passed as showType to showAccountToRechargePopup to pick where the chosen
     * account goes: recharge, withdraw or transfer.
     */
    private final int OPTION_RECHARGE = 1; // 充值
    private final int OPTION_WITHDRAW = 2; // 提现
    private final int OPTION_TRANSFER = 3; // 转账

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_service_list;
    }

    @Override
    public void initView() {
        mTbTitle = findViewById(R.id.tb_title);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mIvCustomer = findViewById(R.id.iv_customer);
        mDone = findViewById(R.id.done);
        mArrowIcon = findViewById(R.id.arrow_icon);
        mServiceHomeRecycler = findViewById(R.id.service_home_recycler);
        mEditHomeView = findViewById(R.id.edit_home_view);
        mCommonCunfRecycler = findViewById(R.id.common_cunf_recycler);

        ImmersionBar.setTitleBar(this, mTbTitle);
        // The four views all go to onClick below, which tells them apart by reference.
        setOnClickListener(mIvBack, mIvCustomer, mDone, mEditHomeView);
    }

    @Override
    public void initData() {
        // 从数据库加载所有服务
        mAllServiceList = GreenDBUtils.getInstance().loadServices();
        // 从数据库加载用户的首页服务配置
        mHomeServiceList = GreenDBUtils.getInstance().loadHomeServiceList();
        // 如果首页服务列表为空，设置默认值
        if (mHomeServiceList == null || mHomeServiceList.isEmpty()) {
            // Only a logged-in user with user info and user type 2 gets getDefaultHomeServices.
            // Every other logged-in user, and every guest, gets the financing defaults. The reset
            // handler in HomeServiceEditAdapter repeats this same choice.
            if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getUserInfo() != null){
                if (2 == UserUtil.getInstance().getUserInfo().getUserType()) {
                    mHomeServiceList = GreenDBUtils.getInstance().getDefaultHomeServices();
                } else {
                    mHomeServiceList = GreenDBUtils.getInstance().getDefaultFinancingHomeServices();
                }
            }else {
                mHomeServiceList = GreenDBUtils.getInstance().getDefaultFinancingHomeServices();
            }
        }

        // Seven columns match the default-mode layout that refreshUIByMode sets again. Edit mode
        // switches this grid to four columns.
        mServiceHomeRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        mHomeServiceAdapter = new HomeServiceAdapter(mHomeServiceList);

        // The adapter must exist before refreshHomeServiceEditList runs, because that method calls
        // setNewData on it. It starts with null data and gets the padded list right away.
        mHomeServiceEditAdapter = new HomeServiceEditAdapter(null);
        refreshHomeServiceEditList();

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mHomeServiceEditAdapter) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                                  @NonNull RecyclerView.ViewHolder target) {
                // Adapter positions cover the whole padded edit list, real services and blank
                // slots together.
                int from = source.getAdapterPosition();
                int to = target.getAdapterPosition();
                //对于空的布局禁止位置交换
                if (from >= getHomeServiceList(ServiceListActivity.this).size() || to >= getHomeServiceList(ServiceListActivity.this).size()) {
                    return false;
                }
                // Moves between two filled slots go to the library callback, which reorders the
                // edit adapter's own padded copy. mHomeServiceList gets the new order only when
                // Done rebuilds it from the adapter data.
                return super.onMove(recyclerView, source, target);
            }
        };
        mItemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mServiceHomeRecycler);
        // The drag is tied to the item_not_empty view, which convert shows for filled slots and
        // hides for blank ones.
        mHomeServiceEditAdapter.enableDragItem(mItemTouchHelper, R.id.item_not_empty);

        mHomeServiceEditAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        });


        // The default-mode adapter is set first. The refreshUIByMode call below sets it again and
        // applies the matching visibility.
        mServiceHomeRecycler.setAdapter(mHomeServiceAdapter);

        mCommonCunfRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        // The catalogue adapter reads the home list and mMode through the static accessors to
        // decide each add button's visibility.
        mCommonServiceAdapter = new CommonServiceAdapter(mAllServiceList);
        mCommonCunfRecycler.setAdapter(mCommonServiceAdapter);
        //第一次默认切换到默认模式
        refreshUIByMode();
    }

    private void refreshHomeServiceEditList() {
        // Copies the home list so that padding and drag reordering never touch mHomeServiceList
        // itself.
        List newList = new ArrayList(getHomeServiceList(this));
        // Pads the copy to eight slots: five services get three blanks, so the list has eight
        // entries. With eight or more services the loop runs zero times and nothing is added.
        for (int i = 0; i < 8 - mHomeServiceList.size(); i++) {
            newList.add(new HomeServiceListEntity());
        }
        mHomeServiceEditAdapter.setNewData(newList);
    }

    /**
     * Builds the home-grid form of a catalogue entry by copying icon, name resource, key and jump
     * URL. It stamps the current user's id, or "guest" when there is no user info, so saved rows
     * belong to one user.
     */
    private HomeServiceListEntity createHomeServiceFromServiceListEntity(ServiceListEntity serviceListEntity) {
        HomeServiceListEntity homeServiceListEntity = new HomeServiceListEntity();
        homeServiceListEntity.setServiceIconRes(serviceListEntity.getServiceIconRes());
        homeServiceListEntity.setServiceNameRes(serviceListEntity.getServiceNameRes());
        homeServiceListEntity.setKey(serviceListEntity.getKey());
        homeServiceListEntity.setJumpUrl(serviceListEntity.getJumpUrl());
        homeServiceListEntity.setUserId(UserUtil.getInstance().getUserInfo() != null ? String.valueOf(UserUtil.getInstance().getUserInfo().getId()) : "guest");
        return homeServiceListEntity;
    }

    /**
     * Does the reverse copy of the same four fields. No user id is set, because catalogue entries
     * carry none.
     */
    private ServiceListEntity createServiceListEntityFromHomeServiceListEntity(HomeServiceListEntity homeServiceListEntity) {
        ServiceListEntity serviceListEntity = new ServiceListEntity();
        serviceListEntity.setServiceIconRes(homeServiceListEntity.getServiceIconRes());
        serviceListEntity.setServiceNameRes(homeServiceListEntity.getServiceNameRes());
        serviceListEntity.setKey(homeServiceListEntity.getKey());
        serviceListEntity.setJumpUrl(homeServiceListEntity.getJumpUrl());
        return serviceListEntity;
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Back closes the screen, the customer icon opens the help center, Done saves the edit,
        // and the edit icon enters edit mode.
        if (v == mIvBack) {
            finish();
        } else if (v == mIvCustomer) {
            openHelpCenter();
        } else if (v == mDone) {
            // Keeps only the slots that have a key, in their current dragged order, which drops
            // the blank padding entries.
            ArrayList<HomeServiceListEntity> newHomeServiceList = new ArrayList<>();
            for (HomeServiceListEntity entity : mHomeServiceEditAdapter.getData()) {
                if (!TextUtils.isEmpty(entity.getKey())) {
                    // The rank comes from the slot position: the first slot gets 7 and the seventh
                    // gets 1, so the value falls as the position rises. The entities are the same
                    // objects that mHomeServiceList holds, so this changes them in place.
                    entity.setUserSort(7 - mHomeServiceEditAdapter.getData().indexOf(entity));
                    entity.setUserId(UserUtil.getInstance().getUserInfo() != null ?String.valueOf(UserUtil.getInstance().getUserInfo().getId()) : "guest");
                    newHomeServiceList.add(entity);
                }
            }

            // At least one service must stay. On an empty result the screen stays in edit mode and
            // nothing is saved.
            if (newHomeServiceList.isEmpty()) {
                toast(R.string.home_service_keep_at_least_one);
                // The click is tracked here because the early return skips the tracking call at
                // the end of the method.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Clearing and refilling the same list, instead of assigning a new one, keeps
            // HomeServiceAdapter bound to the updated data.
            mHomeServiceList.clear();
            mHomeServiceList.addAll(newHomeServiceList);

            // The mode switch comes before the save, so the default grid shows the new list even
            // while the database write is still running.
            mMode = 0;
            refreshUIByMode();
            // 保存用户配置到数据库
            GreenDBUtils.getInstance().saveHomeServiceList(mHomeServiceList);
        } else if (v == mEditHomeView) {
            // Entering edit mode only swaps the views. The edit adapter already holds the padded
            // list from the last refresh.
            mMode = 1;
            refreshUIByMode();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Switches the top grid between its two adapters and layouts and shows or hides the controls
     * for each mode.
     */
    private void refreshUIByMode() {
        if (mMode == 0) {
            mEditHomeView.setVisibility(View.VISIBLE);
            mIvCustomer.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.GONE);
            // Each switch sets both the adapter and a new GridLayoutManager, because the two modes
            // use different column counts (7 and 4).
            mServiceHomeRecycler.setAdapter(mHomeServiceAdapter);
            mServiceHomeRecycler.setLayoutManager(new GridLayoutManager(this, 7));
            mArrowIcon.setVisibility(View.VISIBLE);
        } else {
            mEditHomeView.setVisibility(View.GONE);
            mIvCustomer.setVisibility(View.GONE);
            mDone.setVisibility(View.VISIBLE);
            // In edit mode the eight padded slots fill two rows of four.
            mServiceHomeRecycler.setAdapter(mHomeServiceEditAdapter);
            mServiceHomeRecycler.setLayoutManager(new GridLayoutManager(this, 4));
            mArrowIcon.setVisibility(View.GONE);
        }
        //首页服务列表刷新，则同时也刷新大所有服务列表
        mCommonServiceAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the user's agreement record and opens one of three screens depending on agreement
     * status and audit status. On a failed request nothing happens.
     */
    @Override
    public void getAgreenmentInfo() {
        EasyHttp.get(this)
                .api(new UserAgreementApi())
                .request(new HttpCallback<HttpData<AgreenmentEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<AgreenmentEntity> result) {
                        if (result.getData() == null) return;

                        // Status 5 opens the audit-status screen, but only if
                        // ParentCenterAuditStatusActivity can map the audit status to a UI state.
                        // Otherwise the checks go on to the next case.
                        if (result.getData().getAgentAgreementStatus() == 5 && ParentCenterAuditStatusActivity.apiAuditStatusToUi(result.getData().getAuditStatus()) != null) {
                            ParentCenterAuditStatusActivity.Companion.startWithInfo(getActivity(), result.getData());
                        } else if (result.getData() != null && result.getData().getAgentAgreementStatus() == 4 && result.getData().getAuditStatus() == 2) {
                            ParentCenterMainActivity.Companion.start(getActivity());
                        } else {
                            // Any other mix, such as status 5 with an audit status that cannot be
                            // mapped, goes to the signing screen.
                            ParentCenterSignAgreementActivity.Companion.startWithEntity(getActivity(), result.getData());
                        }

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * Binds the eight-slot padded list in edit mode. Filled slots show a title, an icon and a
     * minus control. Blank slots show nothing, except the last one, which shows the reset image.
     */
    public class HomeServiceEditAdapter extends BaseItemDraggableAdapter<HomeServiceListEntity, BaseViewHolder> {
        public HomeServiceEditAdapter(@Nullable List<HomeServiceListEntity> data) {
            super(R.layout.cpt_item_home_service_edit_list, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, HomeServiceListEntity entity) {
            // A slot counts as filled when its key is non-null. The two views are toggled in
            // opposite directions so each slot shows only one of them.
            if (entity.getKey() != null) {
                holder.setGone(R.id.item_not_empty, true);
                holder.setGone(R.id.item_img_empty, false);

                // serviceNameRes must name an existing string resource. If it doesn't,
                // getIdentifier returns 0 and getString throws Resources.NotFoundException.
                int stringid = getResources().getIdentifier(entity.getServiceNameRes(), "string", getPackageName());
                String title = getResources().getString(stringid);

                holder.setText(R.id.item_title, title);

                ImageView img = (ImageView) holder.getView(R.id.item_img);
                img.setImageResource(resolveServiceIcon(entity.getServiceIconRes()));
            } else {
                holder.setGone(R.id.item_not_empty, false);
                holder.setGone(R.id.item_img_empty, true);
                // Position 7 is the last of the eight slots. When it is blank it carries the reset
                // image, and the click handler below treats that position as the reset control.
                if (holder.getLayoutPosition() == 7) {
                    holder.setImageResource(R.id.item_img_empty, R.mipmap.home_j_reset);
                } else {
                    holder.setImageDrawable(R.id.item_img_empty, null);
                }
            }
            // The listener is set on every bind, so a recycled holder always removes the entity it
            // is showing right now.
            holder.getView(R.id.item_add_minus).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {

                    // Removes the entity from the real list, not from the padded copy. The edit
                    // list is then rebuilt so a blank slot takes its place.
                    getHomeServiceList(ServiceListActivity.this).remove(entity);
                    refreshHomeServiceEditList();
                    //首页服务列表刷新，则同时也刷新大所有服务列表
                    getHomeServiceAdapter(ServiceListActivity.this).notifyDataSetChanged();
                    // The catalogue is refreshed because the removed service is no longer in the
                    // home list, which changes that service's add-button visibility.
                    getCommonServiceAdapter(ServiceListActivity.this).notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The reset runs on any click on position 7 while in edit mode.
                    if (getMode(ServiceListActivity.this) == 1 && holder.getLayoutPosition() == 7) {
                        // 点击"重置"按钮：删除数据库中该用户的所有首页服务配置，并获取默认的首页服务列表
                        setAllServiceList(ServiceListActivity.this, GreenDBUtils.getInstance().loadServices());
                        // Deletes the user's saved home configuration. The default list picked
                        // below is not saved at this point.
                        GreenDBUtils.getInstance().clearUserHomeServiceList();

                        if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getUserInfo() != null){
                            if (2 == UserUtil.getInstance().getUserInfo().getUserType()) {
                                setHomeServiceList(ServiceListActivity.this, GreenDBUtils.getInstance().getDefaultHomeServices());
                            } else {
                                setHomeServiceList(ServiceListActivity.this, GreenDBUtils.getInstance().getDefaultFinancingHomeServices());
                            }
                        }else {
                            setHomeServiceList(ServiceListActivity.this, GreenDBUtils.getInstance().getDefaultFinancingHomeServices());
                        }



                        // setHomeServiceList replaced the list reference, so the edit copy is
                        // rebuilt from the new list. Both display adapters then get the new lists,
                        // because they still hold the old references.
                        refreshHomeServiceEditList();
                        // 同时刷新首页和全部服务列表
                        getHomeServiceAdapter(ServiceListActivity.this).setNewData(getHomeServiceList(ServiceListActivity.this));
                        getCommonServiceAdapter(ServiceListActivity.this).replaceData(getAllServiceList(ServiceListActivity.this));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Used in default mode, it shows only each chosen service's icon, looked up by name through
     * resolveServiceIcon.
     */
    public class HomeServiceAdapter extends BaseQuickAdapter<HomeServiceListEntity, BaseViewHolder> {
        public HomeServiceAdapter(@Nullable List<HomeServiceListEntity> data) {
            super(R.layout.cpt_item_home_service_list, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, HomeServiceListEntity entity) {
            holder.setImageResource(R.id.item_img, resolveServiceIcon(entity.getServiceIconRes()));
        }
    }

    /**
     * Shows every catalogue service with its icon and title. Its add button lets the user append a
     * service to the home list, and in default mode tapping a tile opens that service.
     */
    public class CommonServiceAdapter extends BaseQuickAdapter<ServiceListEntity, BaseViewHolder> {
        public CommonServiceAdapter(@Nullable List<ServiceListEntity> data) {
            super(R.layout.cpt_item_service_edit_list, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ServiceListEntity entity) {
            holder.setImageResource(R.id.item_img, resolveServiceIcon(entity.getServiceIconRes()));

            // Like the edit adapter, this needs serviceNameRes to match a string resource, or
            // getString throws.
            int stringid = getResources().getIdentifier(entity.getServiceNameRes(), "string", getPackageName());
            String title = getResources().getString(stringid);

            holder.setText(R.id.item_title, title);
            // In default mode with fewer than seven home services, the add button is hidden. In
            // every other case it shows only for services whose key is not in the home list yet.
            if (getMode(ServiceListActivity.this) == 0 && getHomeServiceList(ServiceListActivity.this).size() < 7) {
                holder.setVisible(R.id.item_add_minus, false);
            } else {
                boolean isInHomeServiceList = false;
                for (HomeServiceListEntity homeServiceListEntity : (List<HomeServiceListEntity>) getHomeServiceList(ServiceListActivity.this)) {
                    // Each home entry must have a non-null key, because equals is called on it.
                    if (homeServiceListEntity.getKey().equals(entity.getKey())) {
                        isInHomeServiceList = true;
                        break;
                    }
                }

                holder.setVisible(R.id.item_add_minus, !isInHomeServiceList);
            }

            holder.getView(R.id.item_add_minus).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Adds only while there are fewer than seven home services. A tap at seven or
                    // more does nothing apart from tracking.
                    if (getHomeServiceList(ServiceListActivity.this).size() < 7) {
                        getHomeServiceList(ServiceListActivity.this).add(createHomeServiceForActivity(ServiceListActivity.this, entity));
                        getHomeServiceAdapter(ServiceListActivity.this).notifyDataSetChanged();

                        refreshHomeServiceEditList();
                        // Redraws this tile so its add button hides now that the service is in the
                        // home list.
                        notifyItemChanged(holder.getLayoutPosition());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Tiles open their service only in default mode. In edit mode a tap is just
                    // tracked.
                    if (getMode(ServiceListActivity.this) == 0) {
                        ServiceEntryRouter.route(ServiceListActivity.this, entity.getKey(), entity.getJumpUrl(), ServiceListActivity.this);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Finds the icon by resource name, trying mipmap first and then drawable. If neither exists
     * the result is 0.
     */
    private int resolveServiceIcon(String iconName) {
        int id = getResources().getIdentifier(iconName, "mipmap", getPackageName());
        if (id == 0) {
            id = getResources().getIdentifier(iconName, "drawable", getPackageName());
        }
        return id;
    }


    /**
     * These static accessors pass the activity's fields and private methods to the inner adapters
     * and their listeners, always through a given activity instance.
     */
    public static HomeServiceAdapter getHomeServiceAdapter(ServiceListActivity activity) {
        return activity.mHomeServiceAdapter;
    }

    /**
     * Returns the raw list type, so callers cast it to List<HomeServiceListEntity> when they need
     * typed elements.
     */
    public static List getHomeServiceList(ServiceListActivity activity) {
        return activity.mHomeServiceList;
    }

    /**
     * Replaces the reference without telling any adapter. Callers must rebuild the edit list and
     * hand the new list to HomeServiceAdapter themselves.
     */
    public static void setHomeServiceList(ServiceListActivity activity, List homeServiceList) {
        activity.mHomeServiceList = homeServiceList;
    }

    public static HomeServiceListEntity createHomeServiceForActivity(ServiceListActivity activity, ServiceListEntity entity) {
        return activity.createHomeServiceFromServiceListEntity(entity);
    }

    public static void refreshHomeServiceEditListForActivity(ServiceListActivity activity) {
        activity.refreshHomeServiceEditList();
    }

    public static void openDemoAccountForActivity(ServiceListActivity activity) {
        activity.openDemoAccount();
    }

    public static int resolveServiceIconForActivity(ServiceListActivity activity, String iconName) {
        return activity.resolveServiceIcon(iconName);
    }

    public static CommonServiceAdapter getCommonServiceAdapter(ServiceListActivity activity) {
        return activity.mCommonServiceAdapter;
    }

    public static List getAllServiceList(ServiceListActivity activity) {
        return activity.mAllServiceList;
    }

    public static void setAllServiceList(ServiceListActivity activity, List allServiceList) {
        activity.mAllServiceList = allServiceList;
    }

    public static int getMode(ServiceListActivity activity) {
        return activity.mMode;
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android needs that
     * flag to start an activity from a non-Activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ServiceListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ==================== ServiceEntryRouter.Handler 接口实现 ====================

    @Override
    public void showAccountToRechargePopup(List<AccountEntity> accounts, int showType, int rechargeType) {
        // Shows a bottom sheet listing the given accounts and sends the chosen account's id to
        // recharge, withdraw or transfer according to showType. rechargeType is used only for
        // transfers.
        XPopup.Builder xPopupBuilder = new XPopup.Builder(this);
        PopupInfo popupInfo = xPopupBuilder.popupInfo;
        popupInfo.isViewMode = false;
        // Turns off the automatic soft input and auto-dismiss in the builder's shared PopupInfo.
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;

        // The popup is built directly rather than through the builder, so the configured PopupInfo
        // is attached by hand further down.
        BasePopupView popupView = new SelectAccountBottomPopup(this, getString(R.string.select_account), accounts, new SelectAccountBottomPopup.OnAccountSelectedListener() {
                    @Override
                    public void onAccountSelected(AccountEntity account) {
                        // 处理账户选择
                        if (showType == OPTION_RECHARGE) {
                            // 跳转到充值流程
                            RechargeTypeActivity.start(getActivity(), account.getId());
                            //跟踪事件
                            SensorsDataUtils.trackDepositPrepareEvent("Deposit via Android Home");
                            AppsFlyerUtils.depositClickEvent();
                        } else if (showType == OPTION_WITHDRAW) {
                            // 跳转到提现流程
                            WithdrawActivity.start(getActivity(), account.getId());
                            SensorsDataUtils.trackDepositPrepareEvent("Withdraw via Android Home");
                        } else if (showType == OPTION_TRANSFER) {
                            // 跳转到转账流程
                            TransferActivity.start(getContext(),account.getId(),rechargeType);
                        }
                    }
                });
        // The settings made above apply only because of this assignment, which must happen before
        // show.
        popupView.popupInfo = xPopupBuilder.popupInfo;
        popupView.show();
    }

    /**
     * 显示转账类型选择弹窗
     */
    @Override
    public void showTransferPopup() {
        // Opens a bottom sheet of transfer types. Choosing a type either asks for an account or
        // goes straight to the transfer screen.
        XPopup.Builder xPopupBuilder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = xPopupBuilder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.hasShadowBg = Boolean.TRUE;

        BasePopupView popupView = new TransferTypeBottomPopup(getContext(), new TransferTypeBottomPopup.OnTransferTypeSelectedListener() {
                    @Override
                    public void onTypeSelected(int rechargeType) {

                        // The accounts are copied into a new list so that adding the stock account
                        // below leaves UserUtil's list untouched. A null list becomes an empty
                        // one.
                        List<AccountEntity> accounts = UserUtil.getInstance().getAllAccounts();
                        List<AccountEntity> transferAccounts = null;
                        if ( accounts != null) {
                            transferAccounts = new ArrayList<>(accounts);
                        } else {
                            transferAccounts = new ArrayList<>();
                        }
                        // The stock account, when present, is added as a transfer candidate.
                        if (UserUtil.getInstance().getStockAccount() != null){
                            transferAccounts.add(UserUtil.getInstance().getStockAccount());
                        }
                        // With two or more candidates the user picks one. For example, one regular
                        // account plus a stock account gives two, so the picker opens.
                        if (transferAccounts.size() > 1){
                            showAccountToRechargePopup(transferAccounts,OPTION_TRANSFER,rechargeType);
                        }else {
                            // With zero or one candidate the active account is used, whether or
                            // not it is that candidate. With no active account the user sees an
                            // error toast.
                            if (UserUtil.getInstance().getActiveAccount() != null) {
                                TransferActivity.start(getActivity(), UserUtil.getInstance().getActiveAccount().getId(), rechargeType);
                            } else {
                                toast(R.string.current_account_error);
                            }
                        }
                    }
                });
        popupView.popupInfo = xPopupBuilder.popupInfo;
        popupView.show();
    }

    @Override
    public void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * Asks the server for an existing demo account. If one exists the app switches into demo mode;
     * if none exists it opens a new one.
     */
    @Override
    public void queryDemoAccount() {
        EasyHttp.get(this)
                .api(new AccountDemoApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<AccountEntity> data) {
                        // Stores the returned account before switching, because the demo flow
                        // reads it from UserUtil.
                        if (data.getData() != null) {
                            UserUtil.getInstance().setDemoAccount(data.getData());
                            switchToDemoAccount();
                        } else {
                            openDemoAccount();
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failures go only to the callback's default handling. No new account is
                        // opened on a failed request.
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    /**
     * Turns on simulate mode, starts the demo splash with the "demo" argument and closes this
     * screen.
     */
    @Override
    public void switchToDemoAccount() {
        ConfigUtil.getInstance().setSimulateMode(true);
        DemoSplashActivity.start(this, "demo");
        finish();
    }


    /**
     * Asks the server to open a demo account. On success with data it switches to demo mode; on
     * success with no data it offers a retry dialog.
     */
    private void openDemoAccount() {
        EasyHttp.post(this)
                .api(new DemoAccountOpenApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<AccountEntity> data) {
                        if (data.getData() != null) {
                            UserUtil.getInstance().setDemoAccount(data.getData());
                            switchToDemoAccount();
                        } else {
                            // The dialog's only action is the retry confirm button.
                            MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                                    // 标题可以不用填写
                                    .setTitle(R.string.simulation_trade)
                                    // 内容必须要填写
                                    .setMessage(R.string.demo_account_open_failed)
                                    // 确定按钮文本
                                    .setConfirm(R.string.status_layout_retry);
                            builder.mListener = new MessageDialog.OnListener() {

                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            // Retry starts again at queryDemoAccount rather than
                                            // openDemoAccount, so an account opened in the
                                            // meantime is found and used instead of a second one
                                            // being requested.
                                            queryDemoAccount();
                                        }
                                    };
                            builder.show();
                        }

                    }
                });
    }
}
