/*
 * Supplies the columns that every EDW interface class inherits. Six belong to the header and
 * trailer rows, and CED is the 14-byte column that opens each data row. All seven are Strings, so
 * dates and counts must already be text of the right width when they are set.
 */
package org.ixrilix.support.shinhan.card.vo;

import org.ixrilix.common.data.file.FixedLength;
import org.ixrilix.support.shinhan.card.annotation.Header;
import org.ixrilix.support.shinhan.card.annotation.Trailer;

/**
 * EAI 인터페이스 파일의 공통 필드. 헤더: 인터페이스 ID, 추출 시작일, 추출 종료일, 전송일. 트레일러: 헤더와 트레일러를 더한
 * 전체 행 수, 데이터 행 수. 데이터 행은 CED(문서 등록 일시)로 시작한다.
 */
public class ShcEAIBaseVo {

	/**
	 * The four 8-byte header columns make the header row 4 × 8 = 32 bytes wide.
	 */
	@Header
	@FixedLength(length = 8)
	private String ITF_ID;
	@Header
	@FixedLength(length = 8)
	private String MTL_ETR_TA_STD;
	@Header
	@FixedLength(length = 8)
	private String MTL_ETR_TA_EDD;
	@Header
	@FixedLength(length = 8)
	private String TI_D;
	/**
	 * The two trailer counts take 10 bytes each, so the trailer row is 20 bytes wide and each
	 * count can hold at most ten digits.
	 */
	@Trailer
	@FixedLength(length = 10)
	private String TO_DA_CT;
	@Trailer
	@FixedLength(length = 10)
	private String TI_RL_DA_CT;
	/**
	 * CED is the only field here with no Header or Trailer mark, so its 14 bytes (offsets 0–13 of
	 * each data row, counting from 0) are included in every subclass's rowLength; EDW00779, which
	 * has no fields of its own, has rowLength 14.
	 */
	@FixedLength(length = 14)
	private String CED;

	public String getITF_ID() {
		return ITF_ID;
	}

	public void setITF_ID(String iTF_ID) {
		ITF_ID = iTF_ID;
	}

	public String getMTL_ETR_TA_STD() {
		return MTL_ETR_TA_STD;
	}

	public void setMTL_ETR_TA_STD(String mTL_ETR_TA_STD) {
		MTL_ETR_TA_STD = mTL_ETR_TA_STD;
	}

	public String getMTL_ETR_TA_EDD() {
		return MTL_ETR_TA_EDD;
	}

	public void setMTL_ETR_TA_EDD(String mTL_ETR_TA_EDD) {
		MTL_ETR_TA_EDD = mTL_ETR_TA_EDD;
	}

	public String getTI_D() {
		return TI_D;
	}

	public void setTI_D(String tI_D) {
		TI_D = tI_D;
	}

	public String getTO_DA_CT() {
		return TO_DA_CT;
	}

	public void setTO_DA_CT(String tO_DA_CT) {
		TO_DA_CT = tO_DA_CT;
	}

	public String getTI_RL_DA_CT() {
		return TI_RL_DA_CT;
	}

	public void setTI_RL_DA_CT(String tI_RL_DA_CT) {
		TI_RL_DA_CT = tI_RL_DA_CT;
	}

	public String getCED() {
		return CED;
	}

	public void setCED(String cED) {
		CED = cED;
	}
}
