/*
 * Binds a layout whose only element is a ShapeTextView: the root itself is the whole binding, and
 * bind does no child lookups. It checks for a null root and casts it, so the only failures are a
 * null view or a root of another type.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemParamPresetBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView rootView;

    public CptItemParamPresetBinding(@NonNull ShapeTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShapeTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CptItemParamPresetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemParamPresetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cpt_item_param_preset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemParamPresetBinding bind(@NonNull View rootView) {
        // With no children to find, the null check on the root is bind's only validation; the
        // exception message names the parameter rather than a resource.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CptItemParamPresetBinding((ShapeTextView) rootView);
    }
}
