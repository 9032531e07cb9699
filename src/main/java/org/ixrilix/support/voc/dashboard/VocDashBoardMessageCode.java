package org.ixrilix.support.voc.dashboard;

/**
 * VOC 대시보드 일 분석의 진행 상태와 중단 사유. dbcode 가 MT_V_HIS.TP_STATUS 에 들어간다.
 */
public enum VocDashBoardMessageCode {
	Init("00"), Start("10"), StartWordRanking("11"), EndWordRanking("12"), StartRelation("13"), EndRelation("14"),
	StartLogicTree("15"), EndLogicTree("16"), Complete("20"),
	TaxCodeNull("91"), LogicTreePCodeNull("92"), DateY("93"), DateM("94"), DateD("95"), WorkNull("96"),
	WorkSizeNumberExp("97");

	private final String dbcode;

	private VocDashBoardMessageCode(String dbcode) {
		this.dbcode = dbcode;
	}

	public String getDbcode() {
		return dbcode;
	}
}
