/*
 * Shows a searchable bottom sheet for picking a region. The constructor copies the given regions
 * into its own list, tags each with a first letter taken from its name, marks the one whose code
 * equals currentCode, and sorts by that letter. In onCreate, the search field filters that list
 * into the adapter by a case-insensitive name match. A row tap moves the selected flag to the
 * tapped region, reports it to the listener at once, and closes the sheet 500 ms later.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.hjq.base.BaseAdapter;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.RegionEntity;
import com.obvitec.cpt.ui.adapter.RegionAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChooseRegionBottomPopup extends BottomPopupView {

    /**
     * Holds the full sorted list. Filtering never changes it and only hands subsets to the
     * adapter, so both the empty-query reset and the selection clearing work from this list.
     */
    public List<RegionEntity> regions = new ArrayList<>();
    public EditText searchEdit;
    public ImageView clearButton;
    public TextView cancelView;
    public RecyclerView recyclerView;
    public RegionAdapter adapter;
    public ShapeLinearLayout searchLayout;

    public interface OnRegionSelectListener {
        void onRegionSelected(RegionEntity region);
    }
    public OnRegionSelectListener listener;

    public ChooseRegionBottomPopup(@NonNull Context context, List<RegionEntity> regions, String currentCode, OnRegionSelectListener listener) {
        super(context);

        // Every region needs a non-empty name, because charAt(0) is read, and a non-null code,
        // because equals is called on it; otherwise the constructor throws. The selected flag is
        // written on the caller's entity objects, so any region whose code differs from
        // currentCode is reset to false.
        for (int i = 0; i < regions.size(); i++) {
            // Pinyin.toPinyin converts the name's first character and substring(0, 1) keeps one
            // letter. A Chinese first character yields the first letter of its pinyin; a name such
            // as Brazil yields B.
            regions.get(i).setFirstLetter(Pinyin.toPinyin(regions.get(i).getName().charAt(0)).substring(0, 1));
            regions.get(i).setSelected(regions.get(i).getCode().equals(currentCode));
            this.regions.add(regions.get(i));
        }

        // Collections.sort is stable, so regions sharing a first letter keep the order in which
        // they were passed in. Names are not compared beyond that letter.
        Collections.sort(this.regions, new Comparator<RegionEntity>() {
            @Override
            public int compare(RegionEntity o1, RegionEntity o2) {
                return o1.getFirstLetter().compareTo(o2.getFirstLetter());
            }
        });

        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_region_list;
    }

    @Override
    public void onCreate() {
        searchLayout = findViewById(R.id.country_search_ll);
        searchEdit = findViewById(R.id.country_search);
        cancelView = findViewById(R.id.country_cancel);
        clearButton = findViewById(R.id.country_search_clear);
        recyclerView = findViewById(R.id.country_recycler);

        cancelView.setOnClickListener(v -> dismiss());
        clearButton.setOnClickListener(v -> {
            searchEdit.setText("");
        });
        // The watcher reads the adapter field only when the text changes. By then the rest of
        // onCreate has assigned it.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query, including one emptied by the clear button, hides that button and
                // restores the whole sorted list.
                if (TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(View.GONE);
                    adapter.setData(regions);
                } else {
                    clearButton.setVisibility(View.VISIBLE);

                    // Matching is a case-insensitive substring test on the name, and entries with
                    // a null or empty name are skipped. For example, the query "CH" keeps "China"
                    // and "Chile" but drops "Canada".
                    ArrayList<RegionEntity> filterRegions = new ArrayList<>();
                    for (RegionEntity region : regions) {
                        if (region != null && !TextUtils.isEmpty(region.getName())
                                && region.getName()
                                .toLowerCase()
                                .contains(s.toString().toLowerCase())) {
                            filterRegions.add(region);
                        }
                    }

                    adapter.setData(filterRegions);
                }
            }
        });
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Mirrors the field's focus in the surrounding layout's selected state.
                searchLayout.setSelected(hasFocus);
            }
        });

        adapter = new RegionAdapter(getContext(), 0);
        adapter.setData(regions);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final RecyclerView recyclerView, View itemView, int position) {
                // Walks the full list rather than the filtered one, so a previously selected
                // region hidden by the current query is cleared as well. Its row is redrawn only
                // when indexOf finds it in the adapter's current data.
                for (RegionEntity item : regions) {
                    if (item.isSelected()) {
                        item.setSelected(false);
                        int index = adapter.getData().indexOf(item);
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
                        }
                    }
                }

                adapter.getItem(position).setSelected(true);
                adapter.notifyItemChanged(position);

                // The listener is told at once. Only the close waits 500 ms, so the new selection
                // is visible before the sheet goes away.
                if (listener != null) {
                    listener.onRegionSelected(adapter.getItem(position));
                }

                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 500);
            }
        });

        recyclerView.setAdapter(adapter);
    }

}
