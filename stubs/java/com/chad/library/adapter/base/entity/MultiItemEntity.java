package com.chad.library.adapter.base.entity;

/** Stand-in for com.chad.library (BaseRecyclerViewAdapterHelper 2.x API; not served by any registry here): an item that names its row type. */
public interface MultiItemEntity {
    int getItemType();
}
