package org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.analysis.component;

import org.ixrilix.common.position.PositionIndex;

/**
 * One hit of an analysis data, as inclusive indexes into the sentence sum value of its range. A
 * hit is position valid when it met a position rule; the reference position is then the hit of the
 * rule's reference data it was measured against.
 */
public class AnalysisData extends PositionIndex {
	private PositionIndex refPosition = null;

	public AnalysisData(int startIndex, int endIndex) {
		super(startIndex, endIndex);
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	public boolean isPositionValid() {
		return refPosition != null;
	}

	public PositionIndex getRefPosition() {
		return refPosition;
	}

	public void setRefPosition(PositionIndex refPosition) {
		this.refPosition = refPosition;
	}
}
