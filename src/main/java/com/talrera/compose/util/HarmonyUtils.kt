/*
 * Reads device build information to detect the OS brand and version: a reflective system-property
 * lookup feeds isHarmonyOS4, a reflective vendor BuildEx call feeds isHarmonyOS, and
 * getHarmonyDisplayVersion returns Build.DISPLAY, logging the value it read.
 */
package com.talrera.compose.util

import android.os.Build
import android.text.TextUtils
import java.lang.reflect.Method

/**
 * 获取鸿蒙信息
 */
object HarmonyUtils {

    /**
     * Calls the hidden static SystemProperties.get(String) by reflection; a null or empty result,
     * or any thrown error, yields defaultValue.
     */
    private fun getSystemProperty(propName: String, defaultValue: String): String {
        try {
            val spClz = Class.forName("android.os.SystemProperties")
            val method: Method = spClz.getDeclaredMethod("get", String::class.java)
            val value = method.invoke(spClz, propName) as String?
            if (!TextUtils.isEmpty(value)) {
                return value!!
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return defaultValue
    }

    /**
     * Returns true only when BuildEx.getOsBrand() can be called and equals "Harmony" ignoring
     * case; any reflection failure, such as the class being absent, returns false.
     */
    private fun isHarmonyBrand(): Boolean {
        try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
            return "Harmony".equals(osBrand.toString(), ignoreCase = true)
        } catch (e: Throwable) {
            return false
        }
    }

    fun isHarmonyOS4(): Boolean {
        val version = getSystemProperty("hw_sc.build.platform.version", "")

        LogUtil.dx("HarmonyUtils： version=$version")

        return !version.isNullOrEmpty() && version.contains("4.")
    }

    fun isHarmonyOS(): Boolean {
        return isHarmonyBrand()
    }

    fun getHarmonyDisplayVersion(): String? {
        val display = Build.DISPLAY

        LogUtil.dx("HarmonyUtils： display=$display")

        return display
    }

}
