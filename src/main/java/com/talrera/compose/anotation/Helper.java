/*
 * Runtime retention lets the annotation be read by reflection from the interface it marks; it
 * applies to types only and holds one class name.
 */
package com.talrera.compose.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the class (fully qualified) that ComposeManager.create() calls for a service interface.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Helper {
    String value();
}
