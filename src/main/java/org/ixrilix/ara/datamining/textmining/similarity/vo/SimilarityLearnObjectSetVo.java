/*
 * Row of TB_ARA_SIM_LEARN_OBJECT_SET: for one object code, the length and minimum equal-value
 * ratio used in learning. SimilarityLearnObjectLength and SimilarityLearnObjectMinPercent carry
 * the same two values as immutable pairs.
 */
package org.ixrilix.ara.datamining.textmining.similarity.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 객체별 유사성 학습 설정 (TB_ARA_SIM_LEARN_OBJECT_SET)
 */
@Table(name = "TB_ARA_SIM_LEARN_OBJECT_SET")
public class SimilarityLearnObjectSetVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_OBJECT;
	/**
	 * Boxed types let a row leave either setting null, unlike the primitives in those pairs, so
	 * unboxing a null value throws.
	 */
	private Integer LTH_OBJECT;
	private Double PCT_MIN_EQUALS_SIM;
	private String FG_DEL = "N";

	public String getCD_OBJECT() {
		return CD_OBJECT;
	}
	public void setCD_OBJECT(String cD_OBJECT) {
		CD_OBJECT = cD_OBJECT;
	}
	public Integer getLTH_OBJECT() {
		return LTH_OBJECT;
	}
	public void setLTH_OBJECT(Integer lTH_OBJECT) {
		LTH_OBJECT = lTH_OBJECT;
	}
	public Double getPCT_MIN_EQUALS_SIM() {
		return PCT_MIN_EQUALS_SIM;
	}
	public void setPCT_MIN_EQUALS_SIM(Double pCT_MIN_EQUALS_SIM) {
		PCT_MIN_EQUALS_SIM = pCT_MIN_EQUALS_SIM;
	}
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
	}
}
