/*
 * Adapts tab clicks in the sector ranking popup to a static entry on the popup, passing the
 * captured popup and item list with the clicked RecyclerView and position.
 */
package com.obvitec.cpt.ui.quote;

import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.cpt.ui.adapter.CommonTabAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 板块弹窗中 Tab 切换的处理适配。
 *
 * 将 Tab 点击事件委托给 {@link MarketSectorRankBottomPopup} 的选中逻辑。
 */
public final class MarketSectorTabListener implements CommonTabAdapter.OnTabListener {
    @NotNull
    public final MarketSectorRankBottomPopup popup;
    @NotNull
    public final List items;

    public MarketSectorTabListener(@NotNull MarketSectorRankBottomPopup popup, @NotNull List items) {
        this.popup = popup;
        this.items = items;
    }

    @Override
    public boolean onTabSelected(@NotNull RecyclerView recyclerView, int position) {
        MarketSectorRankBottomPopup.onTabSelectedEntry(this.popup, this.items, recyclerView, position);
        // Returns true unconditionally, regardless of what the entry point does with the position.
        return true;
    }
}
