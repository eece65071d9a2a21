package com.sp.shuftipro_sdk.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.databinding.EddItemImageBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.eddModel.UploadImageModel

/**
 * The files picked for an upload question: one row each, with a remove button, and an add row
 * while fewer than the limit are picked. onAdd opens the picker; onChanged follows every change.
 */
class SelectedImageRecyclerviewAdapter(
    private val onAdd: () -> Unit,
    private val onChanged: () -> Unit
) : RecyclerView.Adapter<BindingHolder<EddItemImageBinding>>() {

    val bitmaps = ArrayList<UploadImageModel>()
    private var limit = 1

    /** Bytes of all files picked (the screens check the total against their byte limit). */
    val totalMBsofImages: Long get() = bitmaps.sumOf { (it.sizeInMb * 1024 * 1024).toLong() }

    fun setLimit(limit: Int) {
        this.limit = limit
        notifyDataSetChanged()
    }

    /** Adds the picked files, up to the limit. */
    fun setBitmaps(files: ArrayList<UploadImageModel>) {
        for (file in files) {
            if (bitmaps.size < limit && !bitmaps.contains(file)) bitmaps.add(file)
        }
        notifyDataSetChanged()
        onChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(EddItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = bitmaps.size + if (bitmaps.size < limit) 1 else 0

    override fun onBindViewHolder(holder: BindingHolder<EddItemImageBinding>, position: Int) {
        val binding = holder.binding
        if (position == bitmaps.size) {
            binding.icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up)
            binding.icon.setColorFilter(AppColors.themeColor)
            binding.secondaryIcon.visibility = android.view.View.GONE
            binding.root.setOnClickListener { onAdd() }
            return
        }
        val file = bitmaps[position]
        binding.icon.clearColorFilter()
        if (file.bitmap != null) binding.icon.setImageBitmap(file.bitmap) else binding.icon.setImageResource(R.drawable.address1)
        binding.secondaryIcon.visibility = android.view.View.VISIBLE
        binding.root.setOnClickListener(null)
        binding.secondaryIcon.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index in bitmaps.indices) {
                bitmaps.removeAt(index)
                notifyDataSetChanged()
                onChanged()
            }
        }
    }
}
