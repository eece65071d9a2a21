/*
 * Shows a bottom sheet for picking a symbol, with a synthetic "ALL" entry at the top and a text
 * box that filters the list. The constructor copies the caller's list, and initViews prepends the
 * ALL entry, builds the adapter and wires the row click, close, clear and search handlers. A
 * tapped row becomes selectedSymbol and the list is redrawn, then the listener receives the popup
 * and the symbol; the sheet itself does not dismiss on selection, leaving that to the listener or
 * the close button. The inner adapter reads selectedSymbol to highlight the matching rows.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SymbolEntity;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class SelectSymbolBottomPopup extends BottomPopupView {
    public TextView titleView;
    public ImageView closeButton;
    public ShapeLinearLayout searchLayout;
    public EditText searchEdit;
    public ImageView clearButton;
    public RecyclerView recyclerView;
    public SymbolAdapter adapter;
    public List<SymbolEntity> symbols;
    public SymbolEntity selectedSymbol;
    public OnSymbolSelectedListener listener;

    public interface OnSymbolSelectedListener {
        void onSymbolSelected(SelectSymbolBottomPopup popup, SymbolEntity symbol);
    }

    public SelectSymbolBottomPopup(@NonNull Context context, List<SymbolEntity> symbols, SymbolEntity selectedSymbol, OnSymbolSelectedListener listener) {
        super(context);
        this.listener = listener;
        this.selectedSymbol = selectedSymbol;
        // Copying means inserting the ALL entry later does not alter the caller's list; a null
        // list makes this constructor throw.
        this.symbols = new ArrayList<>(symbols);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_select_symbol;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.bottom_sheet_title);
        closeButton = findViewById(R.id.bottom_close);
        searchLayout = findViewById(R.id.search_layout);
        searchEdit = findViewById(R.id.search_edit);
        clearButton = findViewById(R.id.search_clear);
        recyclerView = findViewById(R.id.symbol_recycler);

        // The entry is identified by the symbol code "ALL", which is what the adapter compares
        // when deciding whether it is the highlighted row.
        SymbolEntity allSymbol = new SymbolEntity();
        allSymbol.setShowName(getContext().getString(R.string.all_symbols));
        allSymbol.setSymbol("ALL");
        symbols.add(0, allSymbol);

        adapter = new SymbolAdapter(symbols);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // 点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlighting is decided by comparing getSymbol values in convert, so every row
                // sharing the tapped symbol code is drawn as selected.
                SelectSymbolBottomPopup.this.selectedSymbol = SelectSymbolBottomPopup.this.adapter.getItem(position);
                // A full refresh is needed because the previously highlighted row must also be
                // redrawn in the normal color.
                SelectSymbolBottomPopup.this.adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onSymbolSelected(SelectSymbolBottomPopup.this, selectedSymbol);
                }

            }
        });

        // 关闭事件
        closeButton.setOnClickListener(v -> {
            SelectSymbolBottomPopup.this.dismiss();
        });
        // Emptying the text fires afterTextChanged with empty input, which restores the full list
        // and hides this button.
        clearButton.setOnClickListener(v -> searchEdit.setText(""));
        // 搜索事件
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    // The unfiltered list is restored, including the ALL entry at position 0.
                    adapter.setNewData(symbols);
                    clearButton.setVisibility(GONE);
                } else {
                    clearButton.setVisibility(VISIBLE);
                    String input = s.toString();
                    List<SymbolEntity> filterList = new ArrayList<>();
                    for (SymbolEntity symbol : symbols) {
                        // Matching is a case-sensitive substring test on the display name, so
                        // typing "usd" does not match a name containing "USD".
                        if (symbol.getDisplayName().contains(input)) {
                            filterList.add(symbol);
                        }
                    }

                    // The adapter gets a new filtered list while symbols itself stays whole for
                    // the next search; row positions in click callbacks refer to this filtered
                    // data.
                    adapter.setNewData(filterList);
                }
            }
        });
    }

    /**
     * Declared as a non-static inner class so that convert can read the popup's current
     * selectedSymbol.
     */
    public class SymbolAdapter extends BaseQuickAdapter<SymbolEntity, BaseViewHolder> {

        public SymbolAdapter(@Nullable List<SymbolEntity> data) {
            super(R.layout.cpt_item_symbol_select, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, SymbolEntity itemData) {
            helper.setText(R.id.item_title, itemData.getDisplayName());

            Resources resources = getResources();
            int color;
            // The selected row gets the accent color and all others the hint color, with rows
            // matched by symbol code.
            if (selectedSymbol != null && selectedSymbol.getSymbol().equals(itemData.getSymbol())) {
                color = resources.getColor(R.color.common_day_black_night_accent);
            } else {
                color = resources.getColor(R.color.common_text_hint_color);
            }
            helper.setTextColor(R.id.item_title, color);

            // The remark view's visibility follows the same symbol-code match that chose the title
            // color.
            helper.setGone(R.id.item_remark, selectedSymbol != null && selectedSymbol.getSymbol().equals(itemData.getSymbol()));
        }
    }
}
