// Replacement for BaseRecyclerViewAdapterHelper 2.x (not served here): a row whose item type picks its layout in
// BaseMultiItemQuickAdapter. Kotlin, so that Kotlin rows override the property and Java rows getItemType().
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
