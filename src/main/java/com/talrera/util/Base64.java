/*
 * Decodes standard Base64 text with the platform decoder in DEFAULT mode.
 */
package com.talrera.util;

/** Standard Base64 (the server's sensitive-word list comes in it). */
public class Base64 {

    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
