/*
 * Named callable base that takes no argument and returns a Result.
 */
package com.obdalia.struct;

public abstract class FunWithResultOnly<Result> extends Function{

    public FunWithResultOnly(String mFunctionName) {
        super(mFunctionName);
    }

    public abstract Result funtion();
}
