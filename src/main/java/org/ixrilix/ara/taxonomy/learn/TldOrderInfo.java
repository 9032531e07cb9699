package org.ixrilix.ara.taxonomy.learn;

/**
 * A taxonomy learning order (TAXO0014): the taxonomy codes to learn ("A,B,C"), whether the earlier
 * results are truncated first, the disuse word categories ("X,Y") with whether their sub categories
 * count too, and the user who ordered it. Sent as JSON through ClassJsonUtil.
 */
public class TldOrderInfo {
	private String taxonomyCodeArrayValue;
	private boolean isTruncate;
	private String disuseCategoryCodeArrayValue;
	private boolean disuseCategoryGroupUse;
	private String userId;

	public String getTaxonomyCodeArrayValue() {
		return taxonomyCodeArrayValue;
	}
	public void setTaxonomyCodeArrayValue(String taxonomyCodeArrayValue) {
		this.taxonomyCodeArrayValue = taxonomyCodeArrayValue;
	}
	public boolean getIsTruncate() {
		return isTruncate;
	}
	public void setIsTruncate(boolean isTruncate) {
		this.isTruncate = isTruncate;
	}
	public String getDisuseCategoryCodeArrayValue() {
		return disuseCategoryCodeArrayValue;
	}
	public void setDisuseCategoryCodeArrayValue(String disuseCategoryCodeArrayValue) {
		this.disuseCategoryCodeArrayValue = disuseCategoryCodeArrayValue;
	}
	public boolean isDisuseCategoryGroupUse() {
		return disuseCategoryGroupUse;
	}
	public void setDisuseCategoryGroupUse(boolean disuseCategoryGroupUse) {
		this.disuseCategoryGroupUse = disuseCategoryGroupUse;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
