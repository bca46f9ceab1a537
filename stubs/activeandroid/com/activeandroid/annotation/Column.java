/*
 * Small stand-in for ActiveAndroid's @Column, written for this project from its own callers
 * (ActiveAndroid is served by no registry). Not the library's code.
 */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a Model field as a column; an empty name means the field's own name. */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name() default "";
}
