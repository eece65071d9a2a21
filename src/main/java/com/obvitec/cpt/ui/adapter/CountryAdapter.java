/*
 * Lists countries mixed with header rows. Each entity's getItemType picks the row kind: type 1 is
 * a header showing only a name, and any other value is a country row with name, a "+"-prefixed
 * dialing code and a flag icon loaded through Glide as a PictureDrawable. Both constructors only
 * pass the context to AppAdapter.
 */
package com.obvitec.cpt.ui.adapter;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseAdapter;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.http.glide.svg.SvgSoftwareCircleLayerSetter;

public class CountryAdapter extends AppAdapter<CountryEntity> {

    public CountryAdapter(@NonNull Context context) {
        super(context);
    }

    public CountryAdapter(Context context, int mode) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must match the types returned by getItemType below; any type other than 1 gets the
        // country row.
        switch (viewType) {
            case 1:
                return new TagViewHolder();
            default:
                return new ViewHolder();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    public final class TagViewHolder extends BaseAdapter<?>.ViewHolder {

        public TextView titleView;

        public TagViewHolder() {
            super(R.layout.cpt_item_list_tag);
            titleView = itemView.findViewById(R.id.item_title);
        }

        @Override
        public void onBindView(int position) {
            // Header rows reuse the entity's name field as their title.
            titleView.setText(CountryAdapter.this.getItem(position).getName());
        }
    }

    public final class ViewHolder extends BaseAdapter<?>.ViewHolder {

        public final AppCompatTextView nameView;
        public final AppCompatTextView codeView;
        public ImageView iconView;

        public ViewHolder() {
            super(R.layout.cpt_item_country);
            nameView = itemView.findViewById(R.id.item_country_name);
            codeView = itemView.findViewById(R.id.item_country_code);
            iconView = itemView.findViewById(R.id.item_country_icon);
        }

        @Override
        public void onBindView(int position) {
            nameView.setText(CountryAdapter.this.getItem(position).getName());
            codeView.setText("+" + CountryAdapter.this.getItem(position).getDialingCode());

            // Glide is bound to the row view, and loading into iconView replaces any earlier
            // request on that view, so a recycled row does not keep a stale flag.
            GlideApp.with(itemView)
                    .as(PictureDrawable.class)
                    .listener(new SvgSoftwareCircleLayerSetter())
                    .load(CountryAdapter.this.getItem(position).getIcon())
                    .into(iconView);
        }
    }
}
