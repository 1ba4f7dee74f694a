/*
 * Checked exception whose message is the given code string.
 */
package com.obdalia.struct;

public class FunctionException extends java.lang.Exception {

    public FunctionException(String code) {
        super(code);
    }
}
