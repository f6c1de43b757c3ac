/*
 * Wraps a nullable list of award entries, each with number, image, message and type.
 */
package com.talrera.bean

data class DriveTrafficInfo(
        val awardVos: List<TrafficEntity>?
) {
    data class TrafficEntity(
            val awardNum: Int,
            val awardImg: String,
            val awardMsg: String,
            val awardType: String
    )
}
