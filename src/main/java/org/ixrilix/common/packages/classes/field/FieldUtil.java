package org.ixrilix.common.packages.classes.field;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Field helpers for VOs.
 */
public class FieldUtil {

	private static final Logger logger = LoggerFactory.getLogger(FieldUtil.class);

	/**
	 * Copies every field of from into the field of the same name in to, for two VOs of different
	 * classes with the same columns (e.g. a job row into its end row). Fields of superclasses count
	 * too. Static fields, and fields that to lacks or whose type differs, are left out.
	 */
	public static void copy(Object from, Object to) {
		for (Class<?> fromClass = from.getClass(); fromClass != Object.class; fromClass = fromClass.getSuperclass()) {
			for (Field fromField : fromClass.getDeclaredFields()) {
				if (Modifier.isStatic(fromField.getModifiers())) {
					continue;
				}
				Field toField = findField(to.getClass(), fromField.getName());
				if (toField == null || Modifier.isStatic(toField.getModifiers()) || Modifier.isFinal(toField.getModifiers())
						|| !toField.getType().equals(fromField.getType())) {
					continue;
				}
				try {
					fromField.setAccessible(true);
					toField.setAccessible(true);
					toField.set(to, fromField.get(from));
				} catch (IllegalAccessException e) {
					logger.error("field copy fail: " + fromField.getName(), e);
				}
			}
		}
	}

	private static Field findField(Class<?> clazz, String name) {
		for (Class<?> c = clazz; c != Object.class; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return null;
	}
}
