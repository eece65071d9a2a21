/*
 * Drives a horizontal tab strip whose items are shown as CharSequence titles. selectedPosition is
 * the one shared piece of state: row binding reads it to set the selected look and the indicator.
 * Clicks go through onItemClick, where an optional OnTabListener can veto the change before
 * setSelectedPosition rebinds the old and new rows. TabAdapterDataObserver rebuilds the layout
 * manager on structural changes and shifts selectedPosition when rows are removed.
 */
package com.obvitec.cpt.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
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

/**
 * 通用tab
 */
public final class CommonTabAdapter extends AppAdapter
        implements BaseAdapter.OnItemClickListener {

    //是否使用大号字体
    public boolean largeText;
    /**
     * When null, every click on another tab is accepted.
     */
    @Nullable
    public OnTabListener tabListener;

    /**
     * Read only during binding, and setIndicatorVisible does not notify, so a change shows only
     * after rows rebind.
     */
    public boolean indicatorVisible = true;

    /**
     * Not bounds-checked here; callers must pass an index that exists.
     */
    public int selectedPosition = 0;

    public CommonTabAdapter(Context context) {
        super(context);
        //设置item点击监听
        setOnItemClickListener(this);

        // Registered only by this constructor, so only tabs built this way keep their selection in
        // step with removals.
        registerAdapterDataObserver(new TabAdapterDataObserver());
    }

    /**
     * Unlike the one-argument constructor, this one skips setOnItemClickListener(this) and does
     * not register TabAdapterDataObserver. Tabs built this way get no layout refresh or selection
     * correction when data changes.
     */
    public CommonTabAdapter(Context context, boolean largeText) {
        super(context);
        this.largeText = largeText;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public void setOnTabListener(@Nullable OnTabListener listener) {
        tabListener = listener;
    }

    public void setSelectedPosition(int position) {
        // Reselecting the current tab returns early and triggers no rebinds.
        if (selectedPosition == position) {
            return;
        }
        // The old row is notified before the field changes, so it rebinds as unselected. Moving
        // from tab 1 to tab 3 rebinds rows 1 and 3 only.
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    public void setIndicatorVisible(boolean visible) {
        // Does not notify, so visible rows keep their old indicator until rebound.
        indicatorVisible = visible;
    }

    /**
     * {@link RecyclerView.Adapter}
     */

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // Horizontal and not reversed, so tab 0 sits at the start edge.
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Without an item animator, the notifyItemChanged calls made on selection rebind rows with
        // no change animation.
        recyclerView.setItemAnimator(null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type is ignored; every row uses the same tab holder, as in createHolder.
        return new ViewHolder();
    }

    /**
     * {@link OnItemClickListener}
     */

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // A click on the current tab neither reselects nor calls the listener.
        if (selectedPosition == position) {
            return;
        }

        if (tabListener == null) {
            setSelectedPosition(position);
            return;
        }

        // The selection moves only if the listener accepts it. The old and new rows are then rebound.
        if (tabListener.onTabSelected(recyclerView, position)) {
            setSelectedPosition(position);
        }
    }

    public interface OnTabListener {

        /**
         * Tab 选择监听
         *
         * @param recyclerView     RecyclerView
         * @param position         索引位置
         * @return                 是否切换到该Tab
         */
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }

    public final class ViewHolder extends BaseAdapter<?>.ViewHolder {
        public final ShapeTextView titleView;
        public final ShapeTextView indicatorView;

        public ViewHolder() {
            super(R.layout.cpt_home_tab_item);
            titleView = itemView.findViewById(R.id.tv_home_tab_title);
            indicatorView = itemView.findViewById(R.id.home_tab_indicator);
        }

        @Override
        public void onBindView(int position) {
            // Items must be CharSequence values, or this cast throws.
            titleView.setText((CharSequence) getItem(position));
            titleView.setSelected(selectedPosition == position);

            if (largeText) {
                // Sizes are set in pixels from dimension resources, with sp_17 for large text and
                // sp_15 otherwise.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonTabAdapter.this.getContext().getResources().getDimensionPixelSize(R.dimen.sp_17));
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonTabAdapter.this.getContext().getResources().getDimensionPixelSize(R.dimen.sp_15));
            }

            if (selectedPosition == position) {
                // INVISIBLE rather than GONE keeps the indicator's space in layout, so hiding it
                // does not shift the title.
                indicatorView.setVisibility(indicatorVisible ? View.VISIBLE : View.INVISIBLE);
            } else {
                indicatorView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 某些特殊情况下，Item 的数量在变化，此处需要重新纠正 LayoutManager 的显示模式。
     */
    public final class TabAdapterDataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            refreshLayoutManager();
        }

        /**
         * Content-only changes leave the layout manager in place.
         */
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshLayoutManager();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshLayoutManager();
            // For example, removing 2 items at position 1 while tab 4 is selected moves the
            // selection to 2. The refreshed layout manager rebinds the rows.
            if (selectedPosition >= positionStart + itemCount) {
                selectedPosition -= itemCount;
            } else if (selectedPosition >= positionStart) {
                selectedPosition = Math.max(0, Math.min(positionStart, getItemCount() - 1));
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }

        /**
         * Does nothing while the adapter is not attached. Otherwise a fresh layout manager forces
         * a full relayout.
         */
        private void refreshLayoutManager() {
            RecyclerView recyclerView = CommonTabAdapter.this.getRecyclerView();
            if (recyclerView == null) {
                return;
            }
            recyclerView.setLayoutManager(CommonTabAdapter.this.generateDefaultLayoutManager(CommonTabAdapter.this.getContext()));
        }
    }
}
