/*
 * ping fills a TRTCStatistics with two values. One is the active network's type name. The other is
 * the time in milliseconds taken to open a TCP connection to IMClient.serverAddress(). Nothing is
 * kept between calls, so each call measures afresh.
 */
package com.talrera.compose.util

import android.content.Context
import android.net.ConnectivityManager
import com.talrera.compose.bean.TRTCStatistics
import com.talrera.compose.im.IMClient
import com.talrera.compose.main.ComposeManager
import java.net.Socket

/**
 * Measures the network during play: the time to open a connection to the IM server, and the
 * network type. It blocks up to 2 s, so it is called off the main thread.
 */
object PingManager {

    fun ping(): TRTCStatistics {
        val statistics = TRTCStatistics()
        statistics.netType = netType()
        // Any failure, a timeout or an unreachable server alike, gives -1, so -1 means no
        // measurement.
        statistics.rtt = try {
            // Example: 35,000,000 ns between the two readings gives 35 ms.
            val start = System.nanoTime()
            // The 2000 is the connect timeout in ms; use closes the socket whether connect
            // succeeds or throws.
            Socket().use { it.connect(IMClient.serverAddress(), 2000) }
            ((System.nanoTime() - start) / 1_000_000).toInt()
        } catch (e: Exception) {
            -1
        }
        return statistics
    }

    private fun netType(): String {
        // A missing context, a missing manager and no active network all give "NONE".
        val cm = ComposeManager.mContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.typeName ?: "NONE"
    }
}
