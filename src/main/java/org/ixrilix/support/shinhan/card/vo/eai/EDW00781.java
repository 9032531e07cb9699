/*
 * Describes one EDW00781 data row: after CED come the three key columns shared with EDW00780, then
 * three 100-byte Strings, giving 14 + 100 + 100 + 10 + 3 × 100 = 524 bytes, equal to rowLength.
 * Each accessor only stores or returns its String.
 */
package org.ixrilix.support.shinhan.card.vo.eai;

import org.ixrilix.common.data.file.FixedLength;
import org.ixrilix.support.shinhan.card.annotation.InterfaceFile;
import org.ixrilix.support.shinhan.card.vo.ShcEAIBaseVo;

/** EAI 인터페이스 EDW00781: 댓글 문장별 온톨로지. 데이터 행은 CED 와 아래 필드를 고정 폭으로 잇는다. */
@InterfaceFile(name = "EDW00781_$yyyyMMdd$.dat", rowLength = 524, eaiId = "EDW00781")
public class EDW00781 extends ShcEAIBaseVo {

	@FixedLength(length = 100)
	private String VOC_GTR_DA_KEY_VL;
	@FixedLength(length = 100)
	private String VOC_GTR_DA_CMNT_KEY_VL;
	/**
	 * VOC_GTR_DA_SNT_LIN_SN is a 10-byte String at bytes 214–223, so it is set as text of at most
	 * ten characters, not as a number.
	 */
	@FixedLength(length = 10)
	private String VOC_GTR_DA_SNT_LIN_SN;
	/**
	 * OTLG_KEY_VL, OTLG_ALS_KEY_VL and VOC_GTR_DA_SNT_RNG_VL take bytes 224–323, 324–423 and
	 * 424–523; the last of them ends the row.
	 */
	@FixedLength(length = 100)
	private String OTLG_KEY_VL;
	@FixedLength(length = 100)
	private String OTLG_ALS_KEY_VL;
	@FixedLength(length = 100)
	private String VOC_GTR_DA_SNT_RNG_VL;

	public String getVOC_GTR_DA_KEY_VL() {
		return VOC_GTR_DA_KEY_VL;
	}

	public void setVOC_GTR_DA_KEY_VL(String vOC_GTR_DA_KEY_VL) {
		VOC_GTR_DA_KEY_VL = vOC_GTR_DA_KEY_VL;
	}

	public String getVOC_GTR_DA_CMNT_KEY_VL() {
		return VOC_GTR_DA_CMNT_KEY_VL;
	}

	public void setVOC_GTR_DA_CMNT_KEY_VL(String vOC_GTR_DA_CMNT_KEY_VL) {
		VOC_GTR_DA_CMNT_KEY_VL = vOC_GTR_DA_CMNT_KEY_VL;
	}

	public String getVOC_GTR_DA_SNT_LIN_SN() {
		return VOC_GTR_DA_SNT_LIN_SN;
	}

	public void setVOC_GTR_DA_SNT_LIN_SN(String vOC_GTR_DA_SNT_LIN_SN) {
		VOC_GTR_DA_SNT_LIN_SN = vOC_GTR_DA_SNT_LIN_SN;
	}

	public String getOTLG_KEY_VL() {
		return OTLG_KEY_VL;
	}

	public void setOTLG_KEY_VL(String oTLG_KEY_VL) {
		OTLG_KEY_VL = oTLG_KEY_VL;
	}

	public String getOTLG_ALS_KEY_VL() {
		return OTLG_ALS_KEY_VL;
	}

	public void setOTLG_ALS_KEY_VL(String oTLG_ALS_KEY_VL) {
		OTLG_ALS_KEY_VL = oTLG_ALS_KEY_VL;
	}

	public String getVOC_GTR_DA_SNT_RNG_VL() {
		return VOC_GTR_DA_SNT_RNG_VL;
	}

	public void setVOC_GTR_DA_SNT_RNG_VL(String vOC_GTR_DA_SNT_RNG_VL) {
		VOC_GTR_DA_SNT_RNG_VL = vOC_GTR_DA_SNT_RNG_VL;
	}
}
