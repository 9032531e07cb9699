/*
 * Holds one row of TB_IXRILIX_CUSTOMER_SEG_MAP. CustomerManager reads rows whose CD_CUSTOMER
 * matches and whose FG_DEL is 'N', and the orderBy on CD_SEGMENT is what puts its segment array in
 * code order.
 */
package org.ixrilix.customer.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * One customer to segment mapping.
 */
@Table(name = "TB_IXRILIX_CUSTOMER_SEG_MAP", orderBy = "CD_SEGMENT")
public class CustomerSegmentMapVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_CUSTOMER;
	@PrimaryKeyColumn(seq = 2)
	private String CD_SEGMENT;
	/**
	 * Starts as "N", the value CustomerManager's query filters on, so a new instance passes that
	 * filter unless a setter changes it.
	 */
	private String FG_DEL = "N";
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_CUSTOMER() {
		return CD_CUSTOMER;
	}
	public void setCD_CUSTOMER(String cD_CUSTOMER) {
		CD_CUSTOMER = cD_CUSTOMER;
	}
	public String getCD_SEGMENT() {
		return CD_SEGMENT;
	}
	public void setCD_SEGMENT(String cD_SEGMENT) {
		CD_SEGMENT = cD_SEGMENT;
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
