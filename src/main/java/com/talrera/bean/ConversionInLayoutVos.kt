/*
 * Plain holder for an id, an image string and a link, all defaulted.
 */
package com.talrera.bean

data class ConversionInLayoutVos(
        var id: Int = 0,
        var image: String = "",
        var link: String = "")
