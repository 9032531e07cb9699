package org.ixrilix.common.data.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the table a value object maps to. where is a fixed condition added to every read of the
 * type, orderBy the column order of its reads. Without a name the class name is the table name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {

	String name() default "";

	String where() default "";

	String orderBy() default "";
}
