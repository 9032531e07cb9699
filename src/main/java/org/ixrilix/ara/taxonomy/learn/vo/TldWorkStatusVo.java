/*
 * Maps one row of TB_ARA_TLD_STATUS through plain getters and setters; nothing here derives one
 * field from another, so callers must keep the counts, the percentage and the flag consistent
 * themselves.
 */
package org.ixrilix.ara.taxonomy.learn.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The learning progress of one taxonomy category in a TAXO0014 run.
 */
@Table(name = "TB_ARA_TLD_STATUS")
public class TldWorkStatusVo {
	/**
	 * The only primary key column, so the table holds one status row per CD_TAXONOMY;
	 * TldWorkStatusInsertVo maps the same table with just this column.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	/**
	 * Stored as given, not computed from CNT_COMLETE_CONTENTS and CNT_TOTAL_CONTENTS.
	 */
	private Double PER_COMPLETE;
	private Integer CNT_COMLETE_CONTENTS;
	private Integer CNT_TOTAL_CONTENTS;
	private String FG_COMPLETE;
	@DateColumn
	private Long DT_START;
	@DateColumn
	private Long DT_END;

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
	public Double getPER_COMPLETE() {
		return PER_COMPLETE;
	}
	public void setPER_COMPLETE(Double pER_COMPLETE) {
		PER_COMPLETE = pER_COMPLETE;
	}
	public Integer getCNT_COMLETE_CONTENTS() {
		return CNT_COMLETE_CONTENTS;
	}
	public void setCNT_COMLETE_CONTENTS(Integer cNT_COMLETE_CONTENTS) {
		CNT_COMLETE_CONTENTS = cNT_COMLETE_CONTENTS;
	}
	public Integer getCNT_TOTAL_CONTENTS() {
		return CNT_TOTAL_CONTENTS;
	}
	public void setCNT_TOTAL_CONTENTS(Integer cNT_TOTAL_CONTENTS) {
		CNT_TOTAL_CONTENTS = cNT_TOTAL_CONTENTS;
	}
	public String getFG_COMPLETE() {
		return FG_COMPLETE;
	}
	public void setFG_COMPLETE(String fG_COMPLETE) {
		FG_COMPLETE = fG_COMPLETE;
	}
	public Long getDT_START() {
		return DT_START;
	}
	public void setDT_START(Long dT_START) {
		DT_START = dT_START;
	}
	public Long getDT_END() {
		return DT_END;
	}
	public void setDT_END(Long dT_END) {
		DT_END = dT_END;
	}
}
