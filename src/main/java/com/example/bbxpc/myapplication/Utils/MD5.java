/*
 * Makes lowercase hex MD5 digests and one-line Base64 text, and keeps the second of the latest
 * signature in one static field shared by all callers. A caller building a header calls
 * getSignature and then getSignatureTime, in that order, so the time it sends is the same one that
 * was hashed.
 */
package com.example.bbxpc.myapplication.Utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Password hashing and the request signature of the Caa header: the signature is the MD5 of
 * "action:time", time in seconds, and getSignatureTime() gives the time the last signature used.
 */
public class MD5 {
    private static long signatureTime;

    public static String getMd5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            // Each byte is formatted as two zero-padded hex digits, so the digest always comes out
            // as 32 characters; the byte 0x0a gives "0a".
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized String getSignature(String action) {
        // Milliseconds are cut down to whole seconds, so 12345678 ms becomes 12345 and the hashed
        // text is action + ":12345".
        signatureTime = System.currentTimeMillis() / 1000;
        return getMd5(action + ":" + signatureTime);
    }

    public static synchronized long getSignatureTime() {
        return signatureTime;
    }

    /**
     * Base64 on one line, as a header needs it; urlSafe picks the URL alphabet.
     */
    public static String Base64(String s, boolean urlSafe) {
        int flags = android.util.Base64.NO_WRAP | (urlSafe ? android.util.Base64.URL_SAFE : 0);
        return android.util.Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), flags);
    }
}
