/*
 * Shows captured document or face images as swipeable pages, each page an ImageView added in code
 * to the inflated slider row. setImages replaces the whole page list, and setVideoPaths feeds it
 * one frame per video, so both kinds of capture use the same pages. A null bitmap leaves its page
 * blank but still counts as a page.
 */
package com.sp.shuftipro_sdk.adapters

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.SliderItemBinding

/**
 * Pages of captured images (front, then back). Tapping a page hands its bitmap to onImageClick,
 * which shows it zoomed; zoomHint is read out as the page's description.
 */
class SliderAdapter(
    private val activity: Activity,
    private val zoomHint: String,
    private val isFace: Boolean,
    private val onImageClick: (Bitmap?) -> Unit
) : RecyclerView.Adapter<SliderAdapter.Holder>() {

    /**
     * Pages in order. A null entry stands for an image or frame that could not be had.
     */
    private val images = ArrayList<Bitmap?>()

    class Holder(val binding: SliderItemBinding, val image: ImageView) : RecyclerView.ViewHolder(binding.root)

    fun setImages(list: List<Bitmap?>) {
        images.clear()
        images.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = SliderItemBinding.inflate(LayoutInflater.from(activity), parent, false)
        val image = ImageView(activity).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // Faces fill the page and may be cropped. Documents are scaled to fit, so the whole
            // card stays in view.
            scaleType = if (isFace) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
            contentDescription = zoomHint
        }
        binding.rootLayout.addView(image)
        return Holder(binding, image)
    }

    override fun getItemCount(): Int = images.size

    /** Shows recorded videos instead, each page as the video's first frame. */
    fun setVideoPaths(paths: List<String>) {
        // Each path is read on the calling thread before the pages change. A path that cannot be
        // read gives a null page instead of stopping the rest.
        setImages(paths.map { path ->
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                retriever.frameAtTime
            } catch (e: Exception) {
                null
            } finally {
                // Released in finally, so each retriever's native resources are freed on failure
                // as well as on success.
                retriever.release()
            }
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bitmap = images[position]
        holder.image.setImageBitmap(bitmap)
        holder.image.setOnClickListener { onImageClick(bitmap) }
    }
}
