/*
 * Pairs a category code with an object code, and only makeObjectChange creates one, after checking
 * the object code against the objects ObjectRealizeManager currently holds.
 */
package org.ixrilix.ara.datamining.textmining.object.change;

import org.ixrilix.ara.datamining.textmining.object.ObjectRealizeManager;

/**
 * 공통 객체 변경 (TB_ARA_COMMON_OBJECT_CHANGE): 분류(CD_CATEGORY)의 내용을 객체(CD_OBJECT)로 본다.
 */
public class ObjectChange {
	private final String categoryCode;
	private final String objectCode;

	private ObjectChange(String categoryCode, String objectCode) {
		this.categoryCode = categoryCode;
		this.objectCode = objectCode;
	}

	/**
	 * 코드가 비었거나 객체가 없으면 null
	 */
	public static ObjectChange makeObjectChange(String categoryCode, String objectCode) {
		// The check uses the objects loaded at call time; if a later reload drops that object, an
		// existing instance keeps a code that getObjectRealize no longer finds.
		if (categoryCode == null || objectCode == null || ObjectRealizeManager.getInstance().getObjectRealize(objectCode) == null) {
			return null;
		}
		return new ObjectChange(categoryCode, objectCode);
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public String getObjectCode() {
		return objectCode;
	}
}
