/*
 * Describes one EDW00780 data row: CED, two 100-byte keys, a 10-byte String at bytes 214–223, a
 * 100-byte key and a 20-byte score, giving 14 + 100 + 100 + 10 + 100 + 20 = 344 bytes, equal to
 * rowLength. The class only holds values.
 */
package org.ixrilix.support.shinhan.card.vo.eai;

import org.ixrilix.common.data.file.FixedLength;
import org.ixrilix.support.shinhan.card.annotation.InterfaceFile;
import org.ixrilix.support.shinhan.card.vo.ShcEAIBaseVo;

/** EAI 인터페이스 EDW00780: 댓글 문장별 택소노미 점수. 데이터 행은 CED 와 아래 필드를 고정 폭으로 잇는다. */
@InterfaceFile(name = "EDW00780_$yyyyMMdd$.dat", rowLength = 344, eaiId = "EDW00780")
public class EDW00780 extends ShcEAIBaseVo {

	/**
	 * The first three columns after CED match EDW00781 to EDW00784 in name, width and offset,
	 * bytes 14–223.
	 */
	@FixedLength(length = 100)
	private String VOC_GTR_DA_KEY_VL;
	@FixedLength(length = 100)
	private String VOC_GTR_DA_CMNT_KEY_VL;
	@FixedLength(length = 10)
	private String VOC_GTR_DA_SNT_LIN_SN;
	@FixedLength(length = 100)
	private String TXNM_KEY_VL;
	/**
	 * TXNM_SCR_VL is a String here at bytes 324–343, unlike the Double scores in EDW00768, so a
	 * number has to be turned into text before it is set.
	 */
	@FixedLength(length = 20)
	private String TXNM_SCR_VL;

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

	public String getTXNM_KEY_VL() {
		return TXNM_KEY_VL;
	}

	public void setTXNM_KEY_VL(String tXNM_KEY_VL) {
		TXNM_KEY_VL = tXNM_KEY_VL;
	}

	public String getTXNM_SCR_VL() {
		return TXNM_SCR_VL;
	}

	public void setTXNM_SCR_VL(String tXNM_SCR_VL) {
		TXNM_SCR_VL = tXNM_SCR_VL;
	}
}
