/*
 * Models a list of thematic sections, each holding cover items, for a list adapter that shows
 * several item layouts. Thematic reports its layout through MultiItemEntity.itemType, which is
 * computed from showType on each read, so the adapter can choose a view for each section.
 */
package com.talrera.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class NewUserThematic(val list: List<NewUserThematic.Thematic>) {

    /**
     * One section of the list, whose itemType turns showType into a view type: "1" gives 1002, "2"
     * gives 1003, and any other value, including an empty string, falls back to 1001.
     */
    @Keep
    data class Thematic(
        val businessExclusive: String,
        val coverPicList: List<CoverPic>,
        val icon: String,
        val layoutType: String,
        val showType: String,
        val slogen: String,
        val thematicId: Int,
        val title: String,
        val titleColor: String,
        val userType: String
    ) : MultiItemEntity {
        // Maps showType to the adapter's item view type
        override val itemType: Int
            get() = when (showType) {
                "1" -> 1002
                "2" -> 1003
                else -> 1001
            }

        /**
         * One cover item within a section; fields typed Any accept any value, so code reading them
         * must check the runtime type before use.
         */
        @Keep
        data class CoverPic(
            val amount: Int,
            val canSubmit: Int,
            val catchType: String,
            val catch_limit: Any,
            val catch_limit_max: Any,
            val dayTrialNum: Any,
            val dollId: String,
            val name: String,
            val doll_coverl: String,
            val dollsize: String,
            val downfrom: String,
            val goods_score: Int,
            val h5amount: Int,
            val hitAward: Int,
            val icon: String,
            val image1: String,
            val image2: String,
            val isFree: String,
            val isTrial: Int,
            val marketingIconId: String,
            val oldPrice: Int,
            val playTitle: String,
            val preSale: Int,
            val preSaleTime: Int,
            val price: Int,
            val productType: Int,
            val revive: Int,
            val score: Any,
            val setType: Any,
            val sharePic: Any,
            val showDownfrom: String,
            val supportSelect: Any,
            val total_trading_value: Int
        )
    }
}
