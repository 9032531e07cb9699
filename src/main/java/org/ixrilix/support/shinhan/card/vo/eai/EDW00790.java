/*
 * Maps one fixed-width EDW00790 row onto six String fields with plain getters and setters. Widths
 * 100 + 10 + 100 + 100 + 100 + 1 = 411, plus the 14 columns outside the fields, give rowLength
 * 425, one more than EDW00789 because of the trailing one-column field.
 */
package org.ixrilix.support.shinhan.card.vo.eai;

import org.ixrilix.common.data.file.FixedLength;
import org.ixrilix.support.shinhan.card.annotation.InterfaceFile;
import org.ixrilix.support.shinhan.card.vo.ShcEAIBaseVo;

/** EAI 인터페이스 EDW00790: 문장별 도메인 카테고리. 데이터 행은 CED 와 아래 필드를 고정 폭으로 잇는다. */
@InterfaceFile(name = "EDW00790_$yyyyMMdd$.dat", rowLength = 425, eaiId = "EDW00790")
public class EDW00790 extends ShcEAIBaseVo {

	@FixedLength(length = 100)
	private String VOC_GTR_DA_KEY_VL;
	@FixedLength(length = 10)
	private String VOC_GTR_DA_SNT_LIN_SN;
	/**
	 * VOC_CZ_KEY_VL is a different field from VOC_GTR_CZ_KEY_VL two fields below; both are 100
	 * columns, at 111–210 and 311–410.
	 */
	@FixedLength(length = 100)
	private String VOC_CZ_KEY_VL;
	/**
	 * Columns 211–310; the same name and width appear in EDW00786 and EDW00794.
	 */
	@FixedLength(length = 100)
	private String VOC_GTR_CHL_KEY_VL;
	@FixedLength(length = 100)
	private String VOC_GTR_CZ_KEY_VL;
	/**
	 * Single column 411, the last of the declared part.
	 */
	@FixedLength(length = 1)
	private String VOC_GTR_DA_SNT_CZ_DIM_F;

	public String getVOC_GTR_DA_KEY_VL() {
		return VOC_GTR_DA_KEY_VL;
	}

	public void setVOC_GTR_DA_KEY_VL(String vOC_GTR_DA_KEY_VL) {
		VOC_GTR_DA_KEY_VL = vOC_GTR_DA_KEY_VL;
	}

	public String getVOC_GTR_DA_SNT_LIN_SN() {
		return VOC_GTR_DA_SNT_LIN_SN;
	}

	public void setVOC_GTR_DA_SNT_LIN_SN(String vOC_GTR_DA_SNT_LIN_SN) {
		VOC_GTR_DA_SNT_LIN_SN = vOC_GTR_DA_SNT_LIN_SN;
	}

	public String getVOC_CZ_KEY_VL() {
		return VOC_CZ_KEY_VL;
	}

	public void setVOC_CZ_KEY_VL(String vOC_CZ_KEY_VL) {
		VOC_CZ_KEY_VL = vOC_CZ_KEY_VL;
	}

	public String getVOC_GTR_CHL_KEY_VL() {
		return VOC_GTR_CHL_KEY_VL;
	}

	public void setVOC_GTR_CHL_KEY_VL(String vOC_GTR_CHL_KEY_VL) {
		VOC_GTR_CHL_KEY_VL = vOC_GTR_CHL_KEY_VL;
	}

	public String getVOC_GTR_CZ_KEY_VL() {
		return VOC_GTR_CZ_KEY_VL;
	}

	public void setVOC_GTR_CZ_KEY_VL(String vOC_GTR_CZ_KEY_VL) {
		VOC_GTR_CZ_KEY_VL = vOC_GTR_CZ_KEY_VL;
	}

	public String getVOC_GTR_DA_SNT_CZ_DIM_F() {
		return VOC_GTR_DA_SNT_CZ_DIM_F;
	}

	public void setVOC_GTR_DA_SNT_CZ_DIM_F(String vOC_GTR_DA_SNT_CZ_DIM_F) {
		VOC_GTR_DA_SNT_CZ_DIM_F = vOC_GTR_DA_SNT_CZ_DIM_F;
	}
}
