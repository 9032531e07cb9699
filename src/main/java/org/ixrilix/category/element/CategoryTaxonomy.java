package org.ixrilix.category.element;

/**
 * A category found by a taxonomy whose document point lies between point and maxPoint (inclusive;
 * no upper bound when maxPoint is null).
 */
public class CategoryTaxonomy {
	private String categoryCode;
	private double point;
	private Double maxPoint;

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public double getPoint() {
		return point;
	}

	public void setPoint(double point) {
		this.point = point;
	}

	public Double getMaxPoint() {
		return maxPoint;
	}

	public void setMaxPoint(Double maxPoint) {
		this.maxPoint = maxPoint;
	}
}
