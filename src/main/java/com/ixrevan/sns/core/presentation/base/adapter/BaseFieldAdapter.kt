package com.ixrevan.sns.core.presentation.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a form list: binds one item into its view. */
abstract class BaseFieldAdapter(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bindItem(item: Any, position: Int)
}
