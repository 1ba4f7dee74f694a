/*
 * Named callable base for actions that take no argument and return nothing.
 */
package com.obdalia.struct;

public abstract class FunNoParamNoResult extends Function {

    public FunNoParamNoResult(String mFunctionName) {
        super(mFunctionName);
    }

    public abstract void funtion();

}
