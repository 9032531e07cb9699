/*
 * A row of the API code table, annotated with the where clause FG_DEL = 'N'. ApiServer looks up
 * CD_API and loads NM_CLASS from the first matching row as an ApiMessage.
 */
package org.ixrilix.open.api.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** API 코드표 (TB_IXRILIX_API): 8자 코드와 그 코드를 처리하는 ApiMessage 클래스. */
@Table(name = "TB_IXRILIX_API", where = "FG_DEL = 'N'")
public class ApiVo {
	@PrimaryKeyColumn
	private String CD_API;
	private String NM_CLASS;

	public String getCD_API() {
		return CD_API;
	}
	public void setCD_API(String cD_API) {
		CD_API = cD_API;
	}
	public String getNM_CLASS() {
		return NM_CLASS;
	}
	public void setNM_CLASS(String nM_CLASS) {
		NM_CLASS = nM_CLASS;
	}
}
