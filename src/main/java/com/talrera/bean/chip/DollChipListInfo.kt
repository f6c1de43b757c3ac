/*
 * Mutable record pairing num with totalNum, plus a nullable list of nested item records.
 */
package com.talrera.bean.chip

class DollChipListInfo {
    /**
     * name and image start as empty strings, while the other text and list fields start as null.
     */
    var name = ""
    var image = ""
    var dolls: List<DollChipItemInfo>? = null


    var dollId: String? = null

    /**
     * 碎片数量
     */
    var num = 0
    var totalNum = 0


    class DollChipItemInfo {
        var catchTime: Long = 0
        var image: String? = null
        var leftTime: Long = 0
    }
}
