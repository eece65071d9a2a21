package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for com.ethanhua.skeleton (not served by any registry here): swaps the bound view in its parent for the skeleton layout (same place and layout params)
 * and swaps it back on hide. The shimmer colour, angle and duration are kept but no shimmer is
 * animated.
 */
public class ViewSkeletonScreen implements SkeletonScreen {
    private final View actualView;
    private final int layoutResId;
    private final int shimmerColor;
    private final int shimmerAngle;
    private final int shimmerDuration;
    private View skeletonView;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        layoutResId = builder.layoutResId;
        shimmerColor = builder.shimmerColor;
        shimmerAngle = builder.shimmerAngle;
        shimmerDuration = builder.shimmerDuration;
    }

    @Override
    public void show() {
        ViewGroup parent = actualView.getParent() instanceof ViewGroup ? (ViewGroup) actualView.getParent() : null;
        if (parent == null || skeletonView != null || layoutResId == 0) {
            return;
        }
        skeletonView = LayoutInflater.from(actualView.getContext()).inflate(layoutResId, parent, false);
        int index = parent.indexOfChild(actualView);
        ViewGroup.LayoutParams params = actualView.getLayoutParams();
        parent.removeViewAt(index);
        skeletonView.setId(actualView.getId());
        parent.addView(skeletonView, index, params);
    }

    @Override
    public void hide() {
        if (skeletonView == null) {
            return;
        }
        ViewGroup parent = skeletonView.getParent() instanceof ViewGroup ? (ViewGroup) skeletonView.getParent() : null;
        if (parent != null && actualView.getParent() == null) {
            int index = parent.indexOfChild(skeletonView);
            parent.removeViewAt(index);
            parent.addView(actualView, index, skeletonView.getLayoutParams());
        }
        skeletonView = null;
    }

    /** Collects the layout and shimmer settings; show() builds and shows the screen. */
    public static class Builder {
        private final View view;
        private int layoutResId;
        private int shimmerColor;
        private int shimmerAngle = 20;
        private int shimmerDuration = 1000;

        public Builder(View view) {
            this.view = view;
            this.shimmerColor = 0x66FFFFFF;
        }

        public Builder load(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder color(int colorResId) {
            this.shimmerColor = ContextCompat.getColor(view.getContext(), colorResId);
            return this;
        }

        public Builder angle(int angle) {
            this.shimmerAngle = angle;
            return this;
        }

        public Builder duration(int duration) {
            this.shimmerDuration = duration;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
