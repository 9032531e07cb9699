package org.ixrilix.common.position;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The positions where something (an object) was found in a text. NULL_DATA stands for "nothing
 * found" and holds no position.
 */
public class PositionData {

	public static final PositionData NULL_DATA = new PositionData(Collections.<PositionIndex>emptyList());

	private List<PositionIndex> positionIndexList;

	public PositionData(List<? extends PositionIndex> positionIndexList) {
		this.positionIndexList = new ArrayList<PositionIndex>(positionIndexList);
	}

	/**
	 * True when at least one position was found.
	 */
	public boolean isData() {
		return !positionIndexList.isEmpty();
	}

	public List<PositionIndex> getPositionIndexList() {
		return positionIndexList;
	}
}
