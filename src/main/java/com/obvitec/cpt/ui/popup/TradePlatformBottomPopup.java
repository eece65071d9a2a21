/*
 * Shows a bottom sheet that lists trading platforms and reports the one the user taps. onCreate
 * fills a RecyclerView through PlatformAdapter. Each row marks itself selected when its platform
 * code matches selectedPlatform, picks an icon and a name from that code, and nests a TipsAdapter
 * list built from the row's description. Tapping the row, or any of its description lines, passes
 * that row's item to the listener and then dismisses the popup.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.CanOpenBisinessTypeEntity;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * desc   : 开户交易平台选择
 */
public class TradePlatformBottomPopup extends BottomPopupView {

    public RecyclerView recyclerView;
    public List<CanOpenBisinessTypeEntity.Platforms> platforms;
    public OnPlatformSelectListener listener;
    /**
     * Must be non-null by the time rows bind, because every convert call reads its platform code
     * to decide the selected state.
     */
    public CanOpenBisinessTypeEntity.Platforms selectedPlatform;

    public TradePlatformBottomPopup(@NonNull Context context, List<CanOpenBisinessTypeEntity.Platforms> platforms, CanOpenBisinessTypeEntity.Platforms selectedPlatform,
                                    OnPlatformSelectListener listener) {
        super(context);
        this.platforms = platforms;
        this.selectedPlatform = selectedPlatform;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_trade_platform;
    }

    @Override
    public void onCreate() {
        recyclerView = findViewById(R.id.platform_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PlatformAdapter adapter = new PlatformAdapter(platforms);
        recyclerView.setAdapter(adapter);
    }

    public class PlatformAdapter extends BaseQuickAdapter<CanOpenBisinessTypeEntity.Platforms, BaseViewHolder> {

        public PlatformAdapter(List<CanOpenBisinessTypeEntity.Platforms> data) {
            super(R.layout.cpt_item_trade_platform, data);
        }

        @Override
        public void convert(BaseViewHolder holder, CanOpenBisinessTypeEntity.Platforms item) {
            // A row shows as selected when its code equals the preselected entry's code.
            holder.itemView.setSelected(item.getPlatform() == selectedPlatform.getPlatform());
            // Code 1 picks R.mipmap.mt4, code 2 picks R.mipmap.mt5, and any other code falls back
            // to R.mipmap.mt_logo.
            holder.setImageResource(R.id.item_platform_icon, item.getPlatform() == 1 ? R.mipmap.mt4 : (item.getPlatform() == 2 ? R.mipmap.mt5 : R.mipmap.mt_logo));
            // The name has only two branches: code 1 gets R.string.mt4, and every other code gets
            // R.string.mt5, including codes that got the fallback icon.
            holder.setText(R.id.item_platform_name, item.getPlatform() == 1 ? TradePlatformBottomPopup.this.getContext().getResources().getString(R.string.mt4) : TradePlatformBottomPopup.this.getContext().getResources().getString(R.string.mt5));
            MeasureHeightRecyclerView descRecycler = holder.getView(R.id.desc_recycler);
            descRecycler.setLayoutManager(new LinearLayoutManager(TradePlatformBottomPopup.this.getContext()));
            // The description is split on the literal "<br>" marker, one tip row per piece. For
            // example, "A<br>B" becomes the two rows "A" and "B". A null or empty description
            // gives an empty list, so no tips show.
            TipsAdapter tipsAdapter = new TipsAdapter(TextUtils.isEmpty(item.getPlatformDesc()) ? new ArrayList<>() : Arrays.asList(item.getPlatformDesc().split("<br>")));
            descRecycler.setAdapter(tipsAdapter);

            // The listener is called without a null check, so one must be supplied. It is notified
            // before the popup is dismissed.
            holder.itemView.setOnClickListener(v -> {
                listener.onSelect(item);
                TradePlatformBottomPopup.this.dismiss();
            });

            // Tapping a description line selects the same item as tapping the row itself.
            tipsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    listener.onSelect(item);
                    TradePlatformBottomPopup.this.dismiss();
                }
            });
        }
    }

    /**
     * Binds each description string to one text view. Clicks are handled by the listener that
     * PlatformAdapter attaches.
     */
    public class TipsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TipsAdapter(List<String> data) {
            super(R.layout.cpt_item_tips, data);
        }

        @Override
        public void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.item_tips, item);
        }
    }

    /**
     * Receives the tapped platform entry just before the popup closes.
     */
    public interface OnPlatformSelectListener {
        void onSelect(CanOpenBisinessTypeEntity.Platforms item);
    }
}
