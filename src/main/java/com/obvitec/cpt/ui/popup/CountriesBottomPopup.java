/*
 * Builds and shows a searchable bottom sheet of countries, then reports the row the user taps. The
 * constructor turns the supplied countries into one flat list. It starts with a header row and
 * copies of the preset frequent countries in preset order. A second header follows, then every
 * country sorted by the first letter of the pinyin of its name. onCreate hands that list to a
 * CountryAdapter and wires the search box, which swaps in a filtered list on each edit and
 * restores the full list when the text is emptied. Tapping a non-header row passes it to the
 * listener, hides the keyboard and dismisses.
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
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.hjq.base.BaseAdapter;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.ui.adapter.CountryAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CountriesBottomPopup extends BottomPopupView implements BaseAdapter.OnItemClickListener {
    private ShapeLinearLayout searchLayout;
    private EditText searchEditText;
    private TextView cancelButton;
    private ImageView clearButton;
    private RecyclerView recyclerView;
    private CountryAdapter adapter;
    // 最先显示的常用国家
    private final String[] topCountryCodes =
            new String[]{"CN", "MY", "TH", "VN", "AE", "IN"};

    /**
     * Combined header and country list built once in the constructor; it stays empty when the
     * input is null or empty, and search results are always drawn from it.
     */
    private List<CountryEntity> countries = new ArrayList<>();
    /**
     * May be null, in which case taps on country rows do nothing.
     */
    private OnCountrySelectListener listener;

    public interface OnCountrySelectListener {
        void onCountrySelected(CountryEntity selectedCountry);
    }

    /**
     * Sorts ts_countries in place and writes a first letter into each of its entries, so the
     * caller's list and objects change; every name must be non-empty because its first character
     * is read.
     */
    public CountriesBottomPopup(@NonNull Context context, List<CountryEntity> ts_countries, OnCountrySelectListener listener) {
        super(context);
        if (ts_countries != null && ts_countries.size() > 0) {
            // Copy of the preset codes, used both for membership and, through indexOf, for the
            // display rank.
            List<String> topList = new ArrayList();
            for (int index = 0; index < topCountryCodes.length; index++) {
                // 添加到常用国家列表
                topList.add(topCountryCodes[index]);
            }
            List<CountryEntity> topCountries = new ArrayList<>();
            List<CountryEntity> allCountries = new ArrayList<>();
            for (int index = 0; index < ts_countries.size(); index++) {
                // 查找并标记常用国家
                if (topList.contains(ts_countries.get(index).getCountryCode())) {
                    // A separate copy is made so the top-section row can carry its own item type
                    // and rank while the caller's entry, which also appears in the full list,
                    // keeps its rank untouched for the search filter.
                    CountryEntity countryEntity = new CountryEntity();
                    countryEntity.setName(ts_countries.get(index).getName());
                    countryEntity.setCountryCode(ts_countries.get(index).getCountryCode());
                    countryEntity.setDialingCode(ts_countries.get(index).getDialingCode());
                    countryEntity.setNumberCode(ts_countries.get(index).getNumberCode());
                    countryEntity.setIcon(ts_countries.get(index).getIcon());
                    countryEntity.setSort(ts_countries.get(index).getSort());
                    countryEntity.setItemType(0);
                    String pinyin = Pinyin.toPinyin(countryEntity.getName().charAt(0));
                    countryEntity.setFirstLetter(pinyin.substring(0, 1));
                    // Rank is the code's position in topCountryCodes plus one, e.g. "TH" at index
                    // 2 gets 3; entries outside the preset never get a rank set here.
                    countryEntity.setLocalTopSort(topList.indexOf(countryEntity.getCountryCode()) + 1);
                    topCountries.add(countryEntity);
                }
                String pinyin = Pinyin.toPinyin(ts_countries.get(index).getName().charAt(0));
                ts_countries.get(index).setFirstLetter(pinyin.substring(0, 1));
            }
            // 常用国家排序
            Collections.sort(topCountries, new Comparator<CountryEntity>() {
                @Override
                public int compare(CountryEntity c1, CountryEntity c2) {

                    // Ranks run from 1 to 6, so the subtraction cannot overflow.
                    return c1.getLocalTopSort() - c2.getLocalTopSort();
                }
            });
            // 常用国家的标题
            CountryEntity topCountry = new CountryEntity();
            topCountry.setName(getContext().getString(R.string.country_top_list_title));
            // Item type 1 marks a header row, which onItemClick ignores.
            topCountry.setItemType(1);
            // Inserted only after sorting so the header stays first.
            topCountries.add(0, topCountry);
            // 所有国家列表排序
            Collections.sort(ts_countries, new Comparator<CountryEntity>() {
                @Override
                public int compare(CountryEntity c1, CountryEntity c2) {
                    // Collections.sort is stable, so countries sharing a first letter keep their
                    // input order; letters compare by character code, so case affects the order.
                    return c1.getFirstLetter().compareTo(c2.getFirstLetter());
                }
            });
            // 所有国家列表标题
            CountryEntity allCountry = new CountryEntity();
            allCountry.setName(getContext().getString(R.string.all_countries));
            allCountry.setItemType(1);
            allCountries.add(allCountry);
            for (int index = 0; index < ts_countries.size(); index++) {
                allCountries.add(ts_countries.get(index));
            }
            // A preset country therefore appears twice, as its copy in the top section and as the
            // original in the full list.
            countries.addAll(topCountries);
            countries.addAll(allCountries);
        }
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_country;
    }

    @Override
    public void onCreate() {
        searchLayout = findViewById(R.id.country_search_ll);
        searchEditText = findViewById(R.id.country_search);
        cancelButton = findViewById(R.id.country_cancel);
        clearButton = findViewById(R.id.country_search_clear);
        recyclerView = findViewById(R.id.country_recycler);

        adapter = new CountryAdapter(getContext(), 0);
        adapter.setData(countries);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged, which hides this button and restores
                // the full list.
                searchEditText.setText("");
            }
        });

        // 搜索框内容监听
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    clearButton.setVisibility(View.VISIBLE);
                    ArrayList<CountryEntity> data = new ArrayList<>();
                    for (CountryEntity country : countries) {
                        // Keeps a row when its rank is 0 and its name contains the query ignoring
                        // case, or when its dialing code contains the query exactly as typed; e.g.
                        // "86" keeps every row whose dialing code contains 86, top-section copies
                        // included, while a name query skips those copies because their rank is
                        // non-zero.
                        if (country != null
                                && ((country.getLocalTopSort() == 0 && !TextUtils.isEmpty(country.getName()) && country.getName().toLowerCase().contains(editable.toString().toLowerCase())
                                || country != null && !TextUtils.isEmpty(country.getDialingCode()) && country.getDialingCode().contains(editable.toString())))) {
                            data.add(country);
                        }
                    }
                    // A new list is built on every edit, so countries itself is never altered by
                    // searching.
                    adapter.setData(data);
                } else {
                    clearButton.setVisibility(View.GONE);
                    adapter.setData(countries);
                }
            }
        });
        // 搜索框焦点监听
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Mirrors focus into the container's selected state so its appearance can follow
                // the search box.
                searchLayout.setSelected(hasFocus);
            }
        });
    }

    // 列表点击事件
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Header rows cannot be chosen.
        if (adapter.getItem(position).getItemType() == 1) {
            return;
        }
        // Without a listener the tap neither hides the keyboard nor closes the sheet.
        if (listener != null) {
            listener.onCountrySelected(adapter.getItem(position));
            KeyboardUtils.hideSoftInput(recyclerView);
            dismiss();
        }
    }

}
