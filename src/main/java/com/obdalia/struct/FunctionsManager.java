/*
 * Lazily created singleton registry that keeps named callables in four maps, one per callable
 * shape, and runs them by name. The addFunction overloads choose a map from the argument's static
 * type and return the manager for chaining. The invokeFunc overloads choose a map from their own
 * arguments. A missing name is never thrown to the caller: a FunctionException is built, caught
 * and its stack trace printed, and the result-returning calls give null. The same name may appear
 * in several maps, because each shape is looked up separately.
 */
package com.obdalia.struct;

import android.text.TextUtils;

import java.util.HashMap;

public class FunctionsManager {

    /**
     * Each map is keyed by mFunctionName, so adding a second callable with the same name to one
     * map replaces the first.
     */
    private HashMap<String, FunNoParamNoResult> mFunNoParamNoResult = new HashMap<>();
    private HashMap<String, FunWithResultOnly> mFunWithResultOnly = new HashMap<>();
    private HashMap<String, FunWithParamOnly> mFunWithParamOnly = new HashMap<>();
    private HashMap<String, FunWithParamAndResult> mFunWithParamAndResult = new HashMap<>();

    private FunctionsManager() {
    }

    private static FunctionsManager instance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static FunctionsManager getInstance() {
        if (instance == null) {
            instance = new FunctionsManager();
        }
        return instance;
    }

    public FunctionsManager addFunction(FunNoParamNoResult function) {
        mFunNoParamNoResult.put(function.mFunctionName, function);
        return this;
    }

    public FunctionsManager addFunction(FunWithResultOnly function) {
        mFunWithResultOnly.put(function.mFunctionName, function);
        return this;
    }

    public FunctionsManager addFunction(FunWithParamOnly function) {
        mFunWithParamOnly.put(function.mFunctionName, function);
        return this;
    }

    public FunctionsManager addFunction(FunWithParamAndResult function) {
        mFunWithParamAndResult.put(function.mFunctionName, function);
        return this;
    }

    public void invokeFunc(String functionName) {
        // A null or empty name returns at once, without any lookup.
        if (TextUtils.isEmpty(functionName)) return;
        if (mFunNoParamNoResult != null) {
            FunNoParamNoResult func = mFunNoParamNoResult.get(functionName);
            if (func != null) {
                func.funtion();
            } else {
                try {
                    throw new FunctionException("Has no this function :" + functionName);
                } catch (FunctionException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs the named result-only callable. When result is non-null, Class.cast checks the value
     * and throws ClassCastException on a mismatch, while a null value passes through. For example,
     * invokeFunc("now", Long.class) returns the Long the callable produced.
     */
    public <Result> Result invokeFunc(String functionName, Class<Result> result) {
        Result data = null;
        if (TextUtils.isEmpty(functionName)) return data;
        if (mFunWithResultOnly != null) {
            FunWithResultOnly func = mFunWithResultOnly.get(functionName);
            if (func != null) {
                data = (Result) func.funtion();
                if (result != null) {
                    data = result.cast(data);
                }
            } else {
                try {
                    throw new FunctionException("Has no this function :" + functionName);
                } catch (FunctionException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * A call such as invokeFunc(name, String.class) binds to the Class<Result> overload, not this
     * one, so a Class object cannot be passed as a Param here.
     */
    public <Param> void invokeFunc(String functionName, Param param) {
        if (TextUtils.isEmpty(functionName)) return;
        if (mFunWithParamOnly != null) {
            FunWithParamOnly func = mFunWithParamOnly.get(functionName);
            if (func != null) {
                func.funtion(param);
            } else {
                try {
                    throw new FunctionException("Has no this function :" + functionName);
                } catch (FunctionException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * func is a raw type, so param reaches funtion without a type check here.
     */
    public <Result, Param> Result invokeFunc(String functionName, Param param, Class<Result> result) {
        Result data = null;
        if (TextUtils.isEmpty(functionName)) return data;
        if (mFunWithParamAndResult != null) {
            FunWithParamAndResult func = mFunWithParamAndResult.get(functionName);
            if (func != null) {
                data = (Result) func.funtion(param);
                if (result != null) {
                    data = result.cast(data);
                }
            } else {
                try {
                    throw new FunctionException("Has no this function :" + functionName);
                } catch (FunctionException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }


}
