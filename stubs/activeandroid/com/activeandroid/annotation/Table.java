/*
 * Small stand-in for ActiveAndroid's @Table, written for this project from its own callers
 * (ActiveAndroid is served by no registry). Not the library's code.
 */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the SQLite table of a Model subclass; without it the class's simple name is used. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String name();
}
