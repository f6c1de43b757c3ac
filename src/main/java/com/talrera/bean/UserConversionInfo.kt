/*
 * Holds one conversion entry; only id has a default, so the other values must be passed.
 */
package com.talrera.bean

data class UserConversionInfo(
        var bgUrl: String,
        var id: Int = 0,
        var bgImage: String,
        var url: String,
        var conversionInLayoutVos: List<ConversionInLayoutVos>?
)
