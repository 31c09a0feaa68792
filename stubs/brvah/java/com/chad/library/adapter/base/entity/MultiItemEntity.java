/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x
 * (com.chad.library.adapter.base.entity.MultiItemEntity), written from this app's calls only:
 * a row bean that names its view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
