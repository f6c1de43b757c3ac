/*
 * Fragments collected out of the total needed, for example 3 of 10.
 */
package com.talrera.bean.chip

/**
 * 房间娃娃的碎片进度
 */
class RoomChipInfo {
    var fragmentNum = 0
    var total = 0
}
