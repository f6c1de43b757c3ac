/*
 * Produces random tokens from one shared, lazily created SecureRandom: either random bytes run
 * through a MessageDigest and hex encoded, or 32 raw random bytes Base64 encoded with the encoder
 * chosen by SDK level.
 */
package com.talrera.compose.util

import android.os.Build
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Base64

object HashGenerator {

    /**
     * Created on first use; API 26 and above gets the platform's strong instance, older levels the
     * default one.
     */
    private val secureRandomHolder = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SecureRandom.getInstanceStrong()
        } else {
            SecureRandom()
        }
    }

    private fun toHexString(data: ByteArray): String {
        val hexString = StringBuilder()
        for (aData in data) {
            // Masking with 0xFF maps each byte to 0–255 and single digits are zero padded, so byte
            // -1 becomes "ff" and 10 becomes "0a", always two chars per byte.
            val hex = Integer.toHexString(aData.toInt() and 0xFF)
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }
        return hexString.toString()
    }

    /**
     * length sets only the size of the random input; the output is twice the digest size, e.g. 64
     * hex chars for SHA-256 or 32 for MD5, and an unknown algorithm returns an empty string.
     */
    fun generateRandomHash(algorithm: String = "SHA-256", length: Int = 32): String {
        val randomBytes = ByteArray(length)
        secureRandom.nextBytes(randomBytes)

        return try {
            val digest = MessageDigest.getInstance(algorithm)
            val hashBytes = digest.digest(randomBytes)
            toHexString(hashBytes)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Both branches give padded, unwrapped output, so 32 bytes always encode to 44 characters.
     */
    fun generateRandomHashBase64(): String {
        val randomBytes = ByteArray(32)
        secureRandom.nextBytes(randomBytes)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(randomBytes)
        } else {
            android.util.Base64.encodeToString(randomBytes, android.util.Base64.NO_WRAP)
        }
    }

    private val secureRandom: SecureRandom
        get() = secureRandomHolder.value

    fun generateRandomMD5(): String {
        return generateRandomHash("MD5", 16)
    }

    fun generateRandomSHA256(): String {
        return generateRandomHash("SHA-256")
    }
}
