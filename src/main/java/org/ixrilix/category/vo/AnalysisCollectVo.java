/*
 * A row of the collect table, read by CategoryDaoImpl in update-time order and carrying only the
 * codes, flags and time needed for category analysis.
 */
package org.ixrilix.category.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The analysis flag of a collect: FG_ANALYSIS "N" keeps its documents out of category analysis.
 */
@Table(name = "TB_MOA_COLLECT", orderBy = "DT_UPT_LAST")
public class AnalysisCollectVo {
	@PrimaryKeyColumn
	private String CD_COLLECT;
	private String FG_ANALYSIS;
	private String FG_DEL;
	/**
	 * DT_UPT_LAST is marked as a date column and held as a Long. It is the column
	 * CategoryDaoImpl's incremental read filters on with DT_UPT_LAST > ?.
	 */
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}
	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}
	public String getFG_ANALYSIS() {
		return FG_ANALYSIS;
	}
	public void setFG_ANALYSIS(String fG_ANALYSIS) {
		FG_ANALYSIS = fG_ANALYSIS;
	}
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
	}
	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
}
