/*
 * A popup attached to an input that suggests full email addresses by joining the typed text with a
 * fixed list of host suffixes. filterSuggestions does all the work: it is called at the end of
 * onCreate and is public for later calls, and it either lists every suffix, lists those matching
 * the part after '@', or closes the popup. A row tap reports the whole suggested address to the
 * listener.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.ArrayList;
import java.util.List;

public class EmailHostPopup extends AttachPopupView {

    public OnListener listener;
    public RecyclerView emailRecycler;
    public EmailHostAdapter emailAdapter;
    /**
     * Order here sets the order of the suggestion rows.
     */
    public final String[] hostSuffixes = {"@gmail.com","@hotmail.com","@outlook.com","@yahoo.com","@icloud.com","@qq.com"};

    public String inputText;

    public EmailHostPopup(@NonNull Context context, String aInputText,
                          OnListener listener) {
        super(context);

        this.inputText = aInputText;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_email_host;
    }

    @Override
    public void onCreate() {
        // Starts empty; filterSuggestions fills it at the end of onCreate.
        emailAdapter = new EmailHostAdapter(null);
        emailRecycler = findViewById(R.id.email_recycler);
        emailRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        emailRecycler.setAdapter(emailAdapter);
        emailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onHostSelected(emailAdapter.getItem(position));
                }
            }
        });

        filterSuggestions(inputText);
    }

    /**
     * 根据输入内容联动显示/隐藏后缀列表
     */
    public void filterSuggestions(String input) {
        this.inputText = input;
        if (TextUtils.isEmpty(this.inputText) || !this.inputText.contains("@")) {
            List<String> defaultEmailList = new ArrayList<>();
            for (int i = 0; i < hostSuffixes.length; i++) {
                defaultEmailList.add(new StringBuilder().append(input).append(
                        hostSuffixes[i]).toString());
            }

            // Before onCreate the adapter is null, so only inputText is stored.
            if (emailAdapter != null) {
                emailAdapter.setNewData(defaultEmailList);
            }

            return;
        }

        String at = input.substring(input.indexOf("@"));
        List<String> filtered = new ArrayList<>();
        for (int i = 0; i < hostSuffixes.length; i++) {
            if (hostSuffixes[i].startsWith(at)) {
                filtered.add(input.substring(0, input.indexOf("@")) + hostSuffixes[i]);
            }
        }

        // Closes when nothing matches, or when the single match equals the typed text ignoring
        // case, as with the input "@qq.com".
        if (!filtered.isEmpty() && !(filtered.size() == 1 && filtered.get(0).equalsIgnoreCase(input))) {
            if (emailAdapter != null) {
                emailAdapter.setNewData(filtered);
            }
        } else {
            this.dismiss();
        }
    }

    public class EmailHostAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public EmailHostAdapter(@Nullable List<String> data) {
            super(R.layout.cpt_item_email_host, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.item_text, item);
        }
    }

    public interface OnListener {
        void onHostSelected(String selectedHost);
    }
}
