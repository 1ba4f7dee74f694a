/*
 * Compares version strings as numbers, one dotted part at a time, and treats the shorter one as
 * padded with zeros.
 */
package com.example.bbxpc.myapplication.Utils;

public class VersionUtils {
    /**
     * Compares dotted versions part by part: -1 when a is lower, 1 when higher, 0 when equal
     * ("1.2" equals "1.2.0"; a missing or non-number part counts as 0).
     */
    public static int compareVersion(String a, String b) {
        // A null version splits into no parts, so it compares like "0".
        String[] x = a == null ? new String[0] : a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = part(x, i), q = part(y, i);
            if (p != q)
                return p < q ? -1 : 1;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            // Parts are parsed as numbers, so "1.10" is higher than "1.9", which a plain string
            // comparison would get the other way round.
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
