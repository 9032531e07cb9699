package org.ixrilix.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Run order of a class the engine finds and runs by itself (initializers, synchronizers). Lower seq
 * runs first; Integer.MAX_VALUE runs last.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Priority {

	int seq();
}
