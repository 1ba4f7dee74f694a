/*
 * Named callable base that takes one Param argument and returns nothing.
 */
package com.obdalia.struct;

public abstract class FunWithParamOnly<Param> extends Function{

    public FunWithParamOnly(String mFunctionName) {
        super(mFunctionName);
    }

    public abstract void funtion(Param data);
}
