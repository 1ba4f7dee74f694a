/*
 * Marks a class or interface with a base-address string, kept at runtime so reflection can read
 * it; the value may be omitted.
 */
package com.obdalia.retrofit.Annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//基地址相关
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})   //类加注解
public @interface BaseUrl {
    public String value() default "";
}
