/*
 * Field-level marker annotation with no members, kept at runtime so reflection can find the fields
 * it tags.
 */
package com.obdalia.retrofit.Annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})   //成员加注解
public @interface value {
}
