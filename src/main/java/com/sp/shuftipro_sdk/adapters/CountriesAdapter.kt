/*
 * Keeps the full list and a shown list. Binding reads the shown list, and the filter replaces it
 * and redraws every row. Each row splits its string at the first "&&" into code and name.
 */
package com.sp.shuftipro_sdk.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.CountryItemsBinding
import com.sp.shuftipro_sdk.listener.CountryNameListener
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.CountryFlags

/**
 * Country rows from "ISO&&Name" strings, with the flag beside the name; the search text filters
 * them by name or code, and a tap tells the listener the name and the code.
 */
class CountriesAdapter(
    private val context: Context,
    private val countries: List<String>,
    private val listener: CountryNameListener
) : RecyclerView.Adapter<CountriesAdapter.Holder>(), Filterable {

    /**
     * Starts as the full list and returns to it on an empty query.
     */
    private var shown: List<String> = countries

    class Holder(val binding: CountryItemsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(CountryItemsBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = shown.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val iso = shown[position].substringBefore("&&")
        // A string without "&&" is used whole as both code and name; "US&&" shows the code as the
        // name.
        val name = shown[position].substringAfter("&&").ifEmpty { iso }
        holder.binding.setColors(AppColors)
        holder.binding.tvCountryflag.text = CountryFlags.getCountryFlag(iso)
        holder.binding.Intro.text = name
        // The listener gets the name as shown, so it may be the code.
        holder.binding.root.setOnClickListener { listener.onCountrySelected(name, iso) }
    }

    /** Shows only the countries whose name or code contains the text. */
    fun filter(text: String) {
        getFilter().filter(text)
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread.
     */
    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim().orEmpty()
            // Matches the whole entry, ignoring case, so "de" keeps "DE&&Germany" and also
            // "SE&&Sweden".
            val list = if (query.isEmpty()) countries else countries.filter { it.contains(query, ignoreCase = true) }
            return FilterResults().apply {
                values = list
                count = list.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Missing or wrongly typed results fall back to the full list.
            shown = results?.values as? List<String> ?: countries
            notifyDataSetChanged()
        }
    }
}
