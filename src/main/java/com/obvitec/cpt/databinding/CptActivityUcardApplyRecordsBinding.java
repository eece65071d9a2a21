/*
 * Holds the three views of the cpt_activity_ucard_apply_records layout under a RelativeLayout
 * root. inflate inflates the layout and hands its root to bind. bind looks up the recycler, then
 * the filter layout, then its text, and either throws naming the first id it cannot find or stores
 * all three in final fields.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

@SuppressWarnings("all")
public final class CptActivityUcardApplyRecordsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView applyRecordsRecycler;

    @NonNull
    public final ShapeLinearLayout timeFilter;

    @NonNull
    public final DrawableTextView timeText;

    public CptActivityUcardApplyRecordsBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView applyRecordsRecycler, @NonNull ShapeLinearLayout timeFilter,
            @NonNull DrawableTextView timeText) {
        this.rootView = rootView;
        this.applyRecordsRecycler = applyRecordsRecycler;
        this.timeFilter = timeFilter;
        this.timeText = timeText;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CptActivityUcardApplyRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityUcardApplyRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back; parent only supplies layout
        // params, and addView below attaches it, throwing NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.cpt_activity_ucard_apply_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityUcardApplyRecordsBinding bind(@NonNull View rootView) {
        // Tracks the current lookup: if time_filter is absent, apply_records_recycler is found, id
        // becomes R.id.time_filter, the break fires, the exception names time_filter, and
        // time_text is never checked.
        int id;
        missingId: {
            id = R.id.apply_records_recycler;
            RecyclerView applyRecordsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (applyRecordsRecycler == null) {
                break missingId;
            }

            id = R.id.time_filter;
            ShapeLinearLayout timeFilter = ViewBindings.findChildViewById(rootView, id);
            if (timeFilter == null) {
                break missingId;
            }

            id = R.id.time_text;
            DrawableTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // Reached only when all three views exist; the cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new CptActivityUcardApplyRecordsBinding((RelativeLayout) rootView, applyRecordsRecycler,
                    timeFilter, timeText);
        }
        // Converts the failed numeric id into a readable resource name for the message; an id
        // unknown to these resources makes this throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
