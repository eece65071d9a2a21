/*
 * A LinearLayoutManager that turns a RecyclerView into a snapping picker. A LinearSnapHelper,
 * attached when the view is attached, settles scrolling on the child nearest the centre. Children
 * are scaled, and optionally faded, by their distance from the centre after each layout and before
 * each scroll step. When visibleItemCount is nonzero, onMeasure sizes the list to that many copies
 * of the first item and pads both ends so the first and last items can reach the middle. Each time
 * scrolling goes idle the listener gets the snapped position; instances come from the Builder,
 * which holds the defaults.
 */
package com.obvitec.cpt.manager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class PickerLayoutManager extends LinearLayoutManager {

    /**
     * Kept apart from the superclass state; it chooses horizontal or vertical handling in scaling,
     * measuring and layout.
     */
    private final int orientation;
    /**
     * Number of items the picker sizes itself to show; 0 turns on auto-measure and skips the
     * custom sizing in onMeasure.
     */
    private final int visibleItemCount;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /**
     * Scale, and alpha when enabled, given to a child whose centre is half the parent's extent or
     * more from the middle; a child centred exactly in the middle gets 1.
     */
    private final float minScale;
    private final boolean alphaEnabled;
    /**
     * Set on attach and cleared on detach; onMeasure and the idle callback read it.
     */
    private RecyclerView recyclerView;

    @Nullable
    private OnPickerListener listener;

    private PickerLayoutManager(Context context, int orientation, boolean reverseLayout, int visibleCount, float minScale, boolean alphaEnabled) {
        super(context, orientation, reverseLayout);
        this.visibleItemCount = visibleCount;
        this.orientation = orientation;
        this.alphaEnabled = alphaEnabled;
        this.minScale = minScale;
    }

    /**
     * Auto-measure is used only when no visible count is set; otherwise the onMeasure override
     * does the sizing.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return 0 == visibleItemCount;
    }

    /**
     * Position of the child the snap helper would settle on, or 0 when it finds none, for example
     * when no children are laid out.
     */
    public int getSnapPosition() {
        final View snapView = snapHelper.findSnapView(this);
        return snapView == null ? 0 : getPosition(snapView);
    }

    /**
     * Scales each child linearly from 1 at the centre down to minScale at parentMiddle or more
     * away. Example: width 300 gives parentMiddle 150; with minScale 0.6, a child centred at 225
     * is 75 away, so its scale is -0.4 * 75 / 150 + 1 = 0.8.
     */
    private void applyHorizontalScale() {
        final float parentMiddle = (float) getWidth() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child != null) {
                final float childMiddle = (float) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
                // Clamping the distance to parentMiddle keeps children that sit partly off screen
                // from shrinking below minScale.
                final float stackOutDistance = Math.min(parentMiddle, Math.abs(parentMiddle - childMiddle));
                final float transformation = ((1 - minScale) * -1) * stackOutDistance / parentMiddle + 1;
                child.setScaleX(transformation);
                child.setScaleY(transformation);
                if (alphaEnabled) {
                    child.setAlpha(transformation);
                }
            }
        }
    }

    /**
     * Same rule as the horizontal case, measured along the height with top and bottom edges.
     */
    private void applyVerticalScale() {
        final float parentMiddle = (float) getHeight() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child != null) {
                final float childMiddle = (float) (getDecoratedTop(child) + getDecoratedBottom(child)) / 2;
                final float stackOutDistance = Math.min(parentMiddle, Math.abs(parentMiddle - childMiddle));
                final float transformation = ((1 - minScale) * -1) * stackOutDistance / parentMiddle + 1;
                child.setScaleX(transformation);
                child.setScaleY(transformation);
                if (alphaEnabled) {
                    child.setAlpha(transformation);
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // With clip-to-padding off, items can draw inside the end padding that onMeasure adds.
        recyclerView.setClipToPadding(false);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Pre-layout passes are skipped, so scaling is applied only to the final child positions.
        if (getItemCount() >= 0 && !state.isPreLayout()) {
            if (orientation == RecyclerView.HORIZONTAL) {
                applyHorizontalScale();
            } else if (orientation == RecyclerView.VERTICAL) {
                applyVerticalScale();
            }
        }
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        // Default size from the spec, the padding and the view's minimum size; it stays in effect
        // when there are no items or the visible count is 0.
        int width = RecyclerView.LayoutManager.chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), ViewCompat.getMinimumWidth(recyclerView));
        int height = RecyclerView.LayoutManager.chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), ViewCompat.getMinimumHeight(recyclerView));
        if (state.getItemCount() != 0 && 0 != visibleItemCount) {
            // Only item 0 is measured, and its size stands for every item.
            View child = recycler.getViewForPosition(0);
            measureChildWithMargins(child, widthSpec, heightSpec);
            if (orientation == RecyclerView.HORIZONTAL) {
                int measuredWidth = child.getMeasuredWidth();
                // Example: 5 visible items 100 wide give padding (5 - 1) / 2 * 100 = 200 on the
                // left and right and a width of 500, so item 0 spans 200 to 300 and is centred at
                // 250, the middle. Integer division makes an even count such as 4 pad only 100.
                int verticalPadding = (visibleItemCount - 1) / 2 * measuredWidth;
                recyclerView.setPadding(verticalPadding, 0, verticalPadding, 0);
                width = measuredWidth * visibleItemCount;
            } else if (orientation == RecyclerView.VERTICAL) {
                int measuredHeight = child.getMeasuredHeight();
                // Vertical form of the same sum, giving top and bottom padding from the item
                // height.
                int horizontalPadding = (visibleItemCount - 1) / 2 * measuredHeight;
                recyclerView.setPadding(0, horizontalPadding, 0, horizontalPadding);
                height = measuredHeight * visibleItemCount;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The snapped position is reported each time the scroll state becomes idle.
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            listener.onItemSelected(recyclerView, getSnapPosition());
        }
    }

    public void setOnPickerListener(@Nullable OnPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling runs before the superclass moves the children, so it reflects their positions
        // from before this scroll step.
        applyHorizontalScale();
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        applyVerticalScale();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * Called from onScrollStateChanged with the attached RecyclerView and getSnapPosition().
     */
    public interface OnPickerListener {

        void onItemSelected(RecyclerView recyclerView, int position);
    }

    /**
     * Defaults are vertical, 3 visible items, a minimum scale of 0.6, alpha fading on, no reversal
     * and no listener.
     */
    public static final class Builder {

        private final Context context;
        private int orientation = RecyclerView.VERTICAL;
        private int visibleCount = 3;
        private float minScale = 0.6F;
        private boolean reverseLayout;
        private boolean alphaEnabled = true;
        private PickerLayoutManager.OnPickerListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public PickerLayoutManager build() {
            PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(context, orientation, reverseLayout, visibleCount, minScale, alphaEnabled);
            pickerLayoutManager.setOnPickerListener(listener);
            return pickerLayoutManager;
        }

        public void applyTo(RecyclerView recyclerView) {
            // A new manager is built for each call, so each RecyclerView gets its own instance.
            recyclerView.setLayoutManager(build());
        }

        public Builder setAlphaEnabled(boolean alphaEnabled) {
            this.alphaEnabled = alphaEnabled;
            return this;
        }

        public Builder setVisibleCount(int visibleCount) {
            this.visibleCount = visibleCount;
            return this;
        }

        public Builder setListener(PickerLayoutManager.OnPickerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setReverseLayout(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
            return this;
        }

        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }
    }
}
