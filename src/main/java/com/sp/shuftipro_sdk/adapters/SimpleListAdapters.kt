/*
 * Holds the small list adapters of the SDK screens, all built on BindingHolder, which keeps a
 * row's generated binding so onBindViewHolder can reach its views directly. Each adapter takes its
 * rows once, at construction. PhoneNumberAdapter alone narrows the rows it shows, through its
 * Filter. Adapters with a callback report taps or check changes through the function passed to
 * their constructor. Every row binding gets the shared AppColors before its text is set, and
 * ResultAdapter is open so MLReasonAdapter can show a second list of reasons with the same row
 * layout.
 */
package com.sp.shuftipro_sdk.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.DropdownItemBinding
import com.sp.shuftipro_sdk.databinding.LanguageItemsBinding
import com.sp.shuftipro_sdk.databinding.PhoneCountryItemsBinding
import com.sp.shuftipro_sdk.databinding.ResultReasonItemsBinding
import com.sp.shuftipro_sdk.databinding.SpItemSupportedTypesBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.IconTextModel
import com.sp.shuftipro_sdk.models.eddModel.CheckModel
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PhoneCode
import com.sp.shuftipro_sdk.utilities.CountryFlags

/** Row holder of any binding. */
class BindingHolder<B : androidx.databinding.ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

/** Options of a single-choice question; a tap gives the option's name and position. */
class SimpleDropDownAdapter(
    private val activity: Activity,
    private val items: List<String>,
    private val onSelected: (String, Int) -> Unit
) : RecyclerView.Adapter<BindingHolder<LanguageItemsBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(LanguageItemsBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindingHolder<LanguageItemsBinding>, position: Int) {
        holder.binding.setColors(AppColors)
        holder.binding.titleText.text = items[position]
        // The name is read with the position the row was bound at. The index passed along is read
        // at tap time, and it is -1 (NO_POSITION) if the row has already left the adapter.
        holder.binding.root.setOnClickListener { onSelected(items[position], holder.bindingAdapterPosition) }
    }
}

/** Options of a multiple-choice question with check boxes; each change gives the row and position. */
class CheckListAdapter(
    private val activity: Activity,
    private val items: List<CheckModel>,
    private val onChanged: (CheckModel, Int) -> Unit
) : RecyclerView.Adapter<BindingHolder<DropdownItemBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(DropdownItemBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindingHolder<DropdownItemBinding>, position: Int) {
        val item = items[position]
        holder.binding.setColors(AppColors)
        // Clears the old listener first. A recycled row still carries the listener of the item it
        // showed before, and setting isChecked below would otherwise fire it and flip that other
        // item's state.
        holder.binding.checkBox.setOnCheckedChangeListener(null)
        holder.binding.checkBox.text = item.name
        holder.binding.checkBox.isChecked = item.isChecked
        holder.binding.checkBox.setOnCheckedChangeListener { _, checked ->
            item.isChecked = checked
            onChanged(item, holder.bindingAdapterPosition)
        }
    }
}

/** Dialling codes with flags; a tap gives the code picked. */
class PhoneNumberAdapter(
    private val activity: Activity,
    private val items: List<PhoneCode>,
    private val onSelected: (PhoneCode) -> Unit
) : RecyclerView.Adapter<BindingHolder<PhoneCountryItemsBinding>>(), Filterable {

    /** The rows shown: all codes, or those whose country or code matches the search. */
    private var shown: List<PhoneCode> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(PhoneCountryItemsBinding.inflate(LayoutInflater.from(activity), parent, false))

    /**
     * Counts the filtered rows, not all codes, so positions in onBindViewHolder index into shown.
     */
    override fun getItemCount(): Int = shown.size

    override fun onBindViewHolder(holder: BindingHolder<PhoneCountryItemsBinding>, position: Int) {
        val item = shown[position]
        holder.binding.setColors(AppColors)
        // The first column shows a flag built from the country code rather than the code itself.
        holder.binding.textFirst.text = CountryFlags.getCountryFlag(item.countryCode)
        holder.binding.textSecond.text = item.countryName
        holder.binding.textThird.text = item.countryCallingCode
        // Passes the bound PhoneCode itself, so the pick stays correct while filtering shifts
        // positions.
        holder.binding.root.setOnClickListener { onSelected(item) }
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread, so
     * shown is only replaced on the main thread.
     */
    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Null or blank input becomes an empty query, which restores the full list.
            val query = constraint?.toString()?.trim().orEmpty()
            val matches = if (query.isEmpty()) items else items.filter {
                // Country names match case-insensitively and calling codes as plain substrings. A
                // query of "ind" matches a country named "India", and "44" matches a code such as
                // "+44". A null name or code counts as empty and cannot match the non-empty query
                // that reaches this branch.
                it.countryName.orEmpty().contains(query, true) || it.countryCallingCode.orEmpty().contains(query)
            }
            return FilterResults().apply { values = matches; count = matches.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // If the results are missing or hold a value that is not a list, every code is shown
            // rather than none.
            shown = results?.values as? List<PhoneCode> ?: items
            notifyDataSetChanged()
        }
    }
}

/** Decline reasons of the result screen, one per row. */
open class ResultAdapter(private val reasons: ArrayList<String>) :
    RecyclerView.Adapter<BindingHolder<ResultReasonItemsBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ResultReasonItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = reasons.size

    override fun onBindViewHolder(holder: BindingHolder<ResultReasonItemsBinding>, position: Int) {
        holder.binding.setColors(AppColors)
        holder.binding.reasonText.text = reasons[position]
    }
}

/** Reasons the automatic checks gave, shown like the decline reasons. */
class MLReasonAdapter(reasons: ArrayList<String>) : ResultAdapter(reasons)

/** The document types a service accepts, with icons. */
class RequirementSupportedTypeAdapter(private val items: List<IconTextModel>) :
    RecyclerView.Adapter<BindingHolder<SpItemSupportedTypesBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(SpItemSupportedTypesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindingHolder<SpItemSupportedTypesBinding>, position: Int) {
        holder.binding.setColors(AppColors)
        holder.binding.setIconText(items[position])
        holder.binding.iconImage.setImageResource(items[position].icon)
        holder.binding.typeText.text = items[position].text
    }
}
