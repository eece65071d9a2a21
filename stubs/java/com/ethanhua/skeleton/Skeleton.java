package com.ethanhua.skeleton;

import android.view.View;

/** Stand-in for com.ethanhua.skeleton (not served by any registry here): the entry point; bind(view) starts a placeholder for that view. */
public final class Skeleton {

    private Skeleton() {
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
