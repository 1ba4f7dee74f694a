/*
 * Common base holding the name under which FunctionsManager registers a callable.
 */
package com.obdalia.struct;

public abstract class Function {

    public String mFunctionName;

    public Function(String functionName) {
        mFunctionName = functionName;
    }
}
