/*
 * Tags a class or interface with an ApiManager.HttpType constant, readable by reflection at
 * runtime; unlike BaseUrl, the value must be given.
 */
package com.obdalia.retrofit.Annotation;

import com.obdalia.retrofit.api.ApiManager;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})   //类加注解
public @interface HttpType {
    public ApiManager.HttpType value();
}
