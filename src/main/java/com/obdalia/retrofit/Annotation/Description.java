/*
 * Attaches a descriptive string to a class or interface; it is retained at runtime, and the value
 * may be omitted.
 */
package com.obdalia.retrofit.Annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//描述相关
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})   //类加注解
public @interface Description {
    public String value() default "";
}
