/*
 * Binds a layout whose root view is itself a RecyclerView. Unlike a binding that looks up
 * children, bind does no ID lookups: it casts the root and stores that single instance in both
 * fields. The inflate methods create the layout and delegate to bind, so every binding built
 * through them refers to just one view.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

public final class CptFragmentParentCenterCashbackSettingBinding implements ViewBinding {

    @NonNull
    public final RecyclerView rootRecyclerView;

    /**
     * When the binding comes from bind, this is the same instance as rootRecyclerView. The public
     * constructor, however, accepts two different views.
     */
    @NonNull
    public final RecyclerView contentRecyclerView;

    public CptFragmentParentCenterCashbackSettingBinding(
            @NonNull RecyclerView rootRecyclerView,
            @NonNull RecyclerView contentRecyclerView) {
        this.rootRecyclerView = rootRecyclerView;
        this.contentRecyclerView = contentRecyclerView;
    }

    @NonNull
    public static CptFragmentParentCenterCashbackSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent means layout_* attributes on the root RecyclerView are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptFragmentParentCenterCashbackSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent,
                                                                        boolean attachToParent) {
        // The view is attached by addView only when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.cpt_fragment_parent_center_cashback_setting, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CptFragmentParentCenterCashbackSettingBinding bind(@NonNull View rootView) {
        // Fails with a NullPointerException named after the parameter before the cast is reached.
        if (rootView == null) throw new NullPointerException("rootView");
        // 根视图本身即为列表
        RecyclerView rv = (RecyclerView) rootView;
        return new CptFragmentParentCenterCashbackSettingBinding(rv, rv);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootRecyclerView, not contentRecyclerView. The two are identical only when the
        // binding was built by bind.
        return rootRecyclerView;
    }

    @NonNull
    public RecyclerView getRootRecyclerView() {
        return rootRecyclerView;
    }
}
