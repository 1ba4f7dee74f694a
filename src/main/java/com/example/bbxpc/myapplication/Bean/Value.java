/*
 * Holds an enum for success or failure outcomes, and the result and request codes.
 */
package com.example.bbxpc.myapplication.Bean;

public class Value {
    public enum ObservableStatus {
        SUCCESS, FAIL
    }

    public static final int resultCode = 1000;
    public static final int requestCode = 0x0001;
    public static final int requestCode2 = 0x0002;
}
