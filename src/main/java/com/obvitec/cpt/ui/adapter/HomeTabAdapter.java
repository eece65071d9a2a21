/*
 * Drives a horizontal tab strip whose items are titles, with one selected index. The selected
 * tab's title is marked selected and its indicator is visible. Clicks arrive in onItemClick, where
 * an optional OnTabListener can refuse the change. setSelectedPosition rebinds the old and new
 * rows. A registered data observer replaces the layout manager after inserts or full changes, and
 * moves the selected index when rows are removed.
 */
package com.obvitec.cpt.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppAdapter;

public final class HomeTabAdapter extends AppAdapter implements BaseAdapter.OnItemClickListener {
    @Nullable
    public OnTabListener listener;
    /**
     * Index of the highlighted tab, starting at 0. It is compared against bind positions, not item
     * contents.
     */
    public int selectedPosition;

    public HomeTabAdapter(Context context) {
        super(context);
        this.selectedPosition = 0;
        // The adapter listens to its own item clicks, and the observer is registered here so index
        // tracking covers every later data change.
        this.setOnItemClickListener(this);
        this.registerAdapterDataObserver(new HomeTabAdapter.TabAdapterDataObserver());
    }

    @NonNull
    @Override
    public HomeTabAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every view type gets the same tab layout, and the view-type argument is ignored.
        return new HomeTabAdapter.ViewHolder();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void setSelectedPosition(int position) {
        if (this.selectedPosition != position) {
            // The old row is notified before the index is overwritten, otherwise it could not be
            // found to clear its highlight. The new row is notified after, so both rebind.
            this.notifyItemChanged(this.selectedPosition);
            this.selectedPosition = position;
            this.notifyItemChanged(this.selectedPosition);
        }
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Removing the item animator lets notifyItemChanged redraw a tab immediately, without the
        // default change animation.
        recyclerView.setItemAnimator(null);
    }

    @NonNull
    public HomeTabAdapter.ViewHolder newTabViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HomeTabAdapter.ViewHolder();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // Clicking the current tab does nothing. With no listener the tab is always selected. A
        // listener returning false keeps the old selection, and true moves it.
        if (this.selectedPosition != position) {
            if (this.listener == null) {
                this.setSelectedPosition(position);
            } else if (this.listener.onTabSelected(recyclerView, position)) {
                this.setSelectedPosition(position);
            }
        }
    }

    public void setOnTabListener(@Nullable HomeTabAdapter.OnTabListener listener) {
        this.listener = listener;
    }

    public final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        public final ShapeTextView titleView;
        public final ShapeTextView indicatorView;

        public ViewHolder() {
            super(R.layout.cpt_home_tab_item);
            this.titleView = (ShapeTextView) this.itemView.findViewById(R.id.tv_home_tab_title);
            this.indicatorView = (ShapeTextView) this.itemView.findViewById(R.id.home_tab_indicator);
        }

        @Override
        public void onBindView(int position) {
            // Items must be CharSequence titles, because getItem's result is cast directly.
            this.titleView.setText((CharSequence) HomeTabAdapter.this.getItem(position));
            this.titleView.setSelected(HomeTabAdapter.this.selectedPosition == position);
            // INVISIBLE rather than GONE keeps the indicator's space, so tab widths do not shift
            // when the selection moves.
            this.indicatorView.setVisibility(HomeTabAdapter.this.selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface OnTabListener {
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }

    public final class TabAdapterDataObserver extends RecyclerView.AdapterDataObserver {
        private void refreshLayoutManager() {
            RecyclerView recyclerView = HomeTabAdapter.this.getRecyclerView();
            if (recyclerView != null) {
                // Runs only while the adapter is attached, and installs a fresh horizontal manager
                // from generateDefaultLayoutManager.
                recyclerView.setLayoutManager(HomeTabAdapter.this.generateDefaultLayoutManager(HomeTabAdapter.this.getContext()));
            }
        }

        public void onChanged() {
            this.refreshLayoutManager();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            this.refreshLayoutManager();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            this.refreshLayoutManager();
            // If the selected row is after the removed range, it shifts back by the removed count:
            // with selection 5, removing 2 rows at 1 gives 3. If the selected row was inside the
            // range, it moves to positionStart, clamped to the last index and never below 0. No
            // rows are notified here.
            int selected = HomeTabAdapter.this.selectedPosition;
            if (selected >= positionStart + itemCount) {
                HomeTabAdapter.this.selectedPosition = selected - itemCount;
            } else if (selected >= positionStart) {
                HomeTabAdapter.this.selectedPosition = Math.max(0, Math.min(positionStart, HomeTabAdapter.this.getItemCount() - 1));
            }
        }

        /**
         * Changes and moves leave both the layout manager and the selected index untouched.
         */
        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }
}
