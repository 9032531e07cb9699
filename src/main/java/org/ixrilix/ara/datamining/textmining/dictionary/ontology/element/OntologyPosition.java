package org.ixrilix.ara.datamining.textmining.dictionary.ontology.element;

import org.ixrilix.ara.datamining.textmining.dictionary.ontology.vo.OntologyPositionVo;
import org.ixrilix.common.position.PositionIndex;

/**
 * Where a hit must lie against a hit of the reference data: before it (B), after it (A) or on
 * either side, with at most distance characters between them (null: any distance). For example B
 * with distance 2 accepts "환불" in "환불 해줘" measured against "해줘" (one character between).
 */
public class OntologyPosition {
	private final String refDataCode;
	private final String positionType;
	private final Integer distance;

	public OntologyPosition(OntologyPositionVo positionVo) {
		refDataCode = positionVo.getCD_ONTOLOGY_DATA_REF();
		positionType = positionVo.getTP_POSITION();
		distance = positionVo.getNB_DISTANCE();
	}

	String getRefDataCode() {
		return refDataCode;
	}

	boolean isValid(PositionIndex hit, PositionIndex ref) {
		int gap;
		if (hit.getEndIndex() < ref.getStartIndex()) {
			if ("A".equals(positionType)) {
				return false;
			}
			gap = ref.getStartIndex() - hit.getEndIndex() - 1;
		} else if (hit.getStartIndex() > ref.getEndIndex()) {
			if ("B".equals(positionType)) {
				return false;
			}
			gap = hit.getStartIndex() - ref.getEndIndex() - 1;
		} else {
			return false;
		}
		return distance == null || gap <= distance;
	}
}
