/*
 * Lists test samples given to setData, which replaces all rows. Each row shows either a sample
 * card or a tips panel, chosen by the item's success flag. A tap anywhere on the row hands the
 * whole model to onClick.
 */
package com.sp.shuftipro_sdk.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.TestIdsItemBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.views.fragment.TestIdModel

/** The test samples: a card per sample document, and the tips entry last. A tap picks one. */
class TestIdAdapter(private val onClick: (TestIdModel) -> Unit) :
    RecyclerView.Adapter<BindingHolder<TestIdsItemBinding>>() {

    private val items = ArrayList<TestIdModel>()

    fun setData(list: List<TestIdModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(TestIdsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindingHolder<TestIdsItemBinding>, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.setColors(AppColors)
        // Only true marks the tips entry. Both false and null show a sample card.
        val isTip = item.success == true
        binding.layoutTestIdAuthority.visibility = if (isTip) View.GONE else View.VISIBLE
        binding.exploreDocumentationLayout.visibility = if (isTip) View.VISIBLE else View.GONE
        if (isTip) {
            binding.tvExploreDocumentation.text = item.securityFeature
            binding.tvNeedMoreOption.text = item.tip
        } else {
            item.frontImg?.let { binding.ivSingleId.setImageResource(it) }
            // The label joins the flag and the document type with two spaces, dropping whichever
            // is null. With no flag, the label is just the type.
            binding.tvPassport.text = listOfNotNull(item.flag?.let { CountryFlags.getCountryFlag(it) }, item.docType)
                .joinToString("  ")
        }
        binding.root.setOnClickListener { onClick(item) }
    }
}
