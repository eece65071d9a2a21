/*
 * Rows come from the strings given to setStringData, and a null array gives an empty list. When no
 * list or row layout is bound, this stub builds a rounded list and padded text rows in code, while
 * the library inflates its own default layouts.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for com.lxj.xpopup (not served by any registry here): an attach popup listing strings
 * (with optional icons). A caller's own layouts may be bound: the list layout holds a RecyclerView
 * with id recyclerView, each row layout a TextView tv_text and an optional ImageView iv_image.
 * Tapping a row tells the OnSelectListener and, unless autoDismiss is off, dismisses the popup.
 */
public class AttachListPopupView extends AttachPopupView {
    /** Gravity of the row texts. */
    public int contentGravity = Gravity.CENTER;
    /** Row shown as selected, or -1. */
    public int checkedPosition = -1;
    private final int bindLayoutId;
    private final int bindItemLayoutId;
    private String[] data = new String[0];
    private int[] iconIds;
    private OnSelectListener selectListener;

    public AttachListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setContentGravity(int gravity) {
        contentGravity = gravity;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    public void onCreate() {
        RecyclerView list = bindLayoutId != 0 ? findViewById(R.id.recyclerView) : null;
        if (list == null) {
            list = new RecyclerView(getContext());
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(info().isDarkTheme ? 0xFF2A2A2A : Color.WHITE);
            bg.setCornerRadius(dp(8));
            list.setBackground(bg);
            contentContainer.addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row;
                if (bindItemLayoutId != 0) {
                    row = LayoutInflater.from(parent.getContext()).inflate(bindItemLayoutId, parent, false);
                } else {
                    TextView text = new TextView(parent.getContext());
                    text.setId(R.id.tv_text);
                    int pad = (int) dp(14);
                    text.setPadding(pad, pad, pad, pad);
                    text.setTextColor(info().isDarkTheme ? Color.WHITE : 0xFF222222);
                    text.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    row = text;
                }
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                View row = holder.itemView;
                TextView text = row.findViewById(R.id.tv_text);
                if (text != null) {
                    text.setText(data[position]);
                    text.setGravity(contentGravity | Gravity.CENTER_VERTICAL);
                }
                ImageView icon = row.findViewById(R.id.iv_image);
                if (icon != null) {
                    boolean hasIcon = iconIds != null && position < iconIds.length;
                    icon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
                    if (hasIcon) {
                        icon.setImageResource(iconIds[position]);
                    }
                }
                row.setSelected(position == checkedPosition);
                row.setOnClickListener(v -> {
                    // The row as laid out under the finger: a list refreshed between the touch and the click has
                    // no adapter position until its next layout, and the click would be lost.
                    int at = holder.getLayoutPosition();
                    if (at == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (selectListener != null) {
                        selectListener.onSelect(at, data[at]);
                    }
                    if (!Boolean.FALSE.equals(info().autoDismiss)) {
                        dismiss();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return data.length;
            }
        });
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
