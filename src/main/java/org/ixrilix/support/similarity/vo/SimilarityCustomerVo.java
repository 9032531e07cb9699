package org.ixrilix.support.similarity.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 고객 데이터와 유사 분류 객체의 연결: STT 데이터의 CD_CUSTOMER 키(점으로 나눈 경로) 값이 CD_SIM 의 객체
 * CD_OBJECT 로 말해져야 할 값이다.
 */
@Table(name = "TB_ARA_SIM_CUSTOMER", where = "FG_DEL = 'N'")
public class SimilarityCustomerVo {
	private String CD_CUSTOMER;
	private String CD_SIM;
	private String CD_OBJECT;

	public String getCD_CUSTOMER() {
		return CD_CUSTOMER;
	}
	public void setCD_CUSTOMER(String cD_CUSTOMER) {
		CD_CUSTOMER = cD_CUSTOMER;
	}
	public String getCD_SIM() {
		return CD_SIM;
	}
	public void setCD_SIM(String cD_SIM) {
		CD_SIM = cD_SIM;
	}
	public String getCD_OBJECT() {
		return CD_OBJECT;
	}
	public void setCD_OBJECT(String cD_OBJECT) {
		CD_OBJECT = cD_OBJECT;
	}
}
