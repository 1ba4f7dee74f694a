/*
 * Named callable base that takes one Param argument and returns a Result.
 */
package com.obdalia.struct;

public abstract class FunWithParamAndResult<Result,Param> extends Function{

    public FunWithParamAndResult(String mFunctionName) {
        super(mFunctionName);
    }

    public abstract Result funtion(Param data);
}
