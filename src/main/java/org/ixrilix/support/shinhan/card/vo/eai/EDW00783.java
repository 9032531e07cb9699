/*
 * Describes one EDW00783 data row. It holds CED and the three shared key columns, then
 * VOC_GTR_DA_WOD_KEY_VL, VOC_GTR_DA_LA_WOD_KEY_VL and a 10-byte VOC_GTR_DA_LA_WOD_CN. After these
 * come two 100-byte TP_KEY_VL columns and two 200-byte NM columns, interleaved. The widths add up
 * to 14 + 100 + 100 + 10 + 100 + 100 + 10 + 100 + 200 + 100 + 200 = 1034, equal to rowLength, and
 * the accessors only store and return Strings.
 */
package org.ixrilix.support.shinhan.card.vo.eai;

import org.ixrilix.common.data.file.FixedLength;
import org.ixrilix.support.shinhan.card.annotation.InterfaceFile;
import org.ixrilix.support.shinhan.card.vo.ShcEAIBaseVo;

/** EAI 인터페이스 EDW00783: 댓글 문장별 단어 연관. 데이터 행은 CED 와 아래 필드를 고정 폭으로 잇는다. */
@InterfaceFile(name = "EDW00783_$yyyyMMdd$.dat", rowLength = 1034, eaiId = "EDW00783")
public class EDW00783 extends ShcEAIBaseVo {

	@FixedLength(length = 100)
	private String VOC_GTR_DA_KEY_VL;
	@FixedLength(length = 100)
	private String VOC_GTR_DA_CMNT_KEY_VL;
	@FixedLength(length = 10)
	private String VOC_GTR_DA_SNT_LIN_SN;
	/**
	 * VOC_GTR_DA_WOD_KEY_VL is bytes 224–323, the same place as in EDW00784, and
	 * VOC_GTR_DA_LA_WOD_KEY_VL follows at 324–423.
	 */
	@FixedLength(length = 100)
	private String VOC_GTR_DA_WOD_KEY_VL;
	@FixedLength(length = 100)
	private String VOC_GTR_DA_LA_WOD_KEY_VL;
	/**
	 * VOC_GTR_DA_LA_WOD_CN is a 10-byte String at 424–433, so a count must be given as text of at
	 * most ten characters.
	 */
	@FixedLength(length = 10)
	private String VOC_GTR_DA_LA_WOD_CN;
	@FixedLength(length = 100)
	private String VOC_GTR_WOD_TP_KEY_VL;
	/**
	 * VOC_GTR_DA_WOD_NM is bytes 534–733, while in EDW00784 the same name sits at 344–543, so
	 * offsets cannot be copied between the two files.
	 */
	@FixedLength(length = 200)
	private String VOC_GTR_DA_WOD_NM;
	@FixedLength(length = 100)
	private String VOC_LA_WOD_TP_KEY_VL;
	/**
	 * VOC_GTR_DA_LA_WOD_NM, at bytes 834–1033, closes the 1034-byte row.
	 */
	@FixedLength(length = 200)
	private String VOC_GTR_DA_LA_WOD_NM;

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

	public String getVOC_GTR_DA_WOD_KEY_VL() {
		return VOC_GTR_DA_WOD_KEY_VL;
	}

	public void setVOC_GTR_DA_WOD_KEY_VL(String vOC_GTR_DA_WOD_KEY_VL) {
		VOC_GTR_DA_WOD_KEY_VL = vOC_GTR_DA_WOD_KEY_VL;
	}

	public String getVOC_GTR_DA_LA_WOD_KEY_VL() {
		return VOC_GTR_DA_LA_WOD_KEY_VL;
	}

	public void setVOC_GTR_DA_LA_WOD_KEY_VL(String vOC_GTR_DA_LA_WOD_KEY_VL) {
		VOC_GTR_DA_LA_WOD_KEY_VL = vOC_GTR_DA_LA_WOD_KEY_VL;
	}

	public String getVOC_GTR_DA_LA_WOD_CN() {
		return VOC_GTR_DA_LA_WOD_CN;
	}

	public void setVOC_GTR_DA_LA_WOD_CN(String vOC_GTR_DA_LA_WOD_CN) {
		VOC_GTR_DA_LA_WOD_CN = vOC_GTR_DA_LA_WOD_CN;
	}

	public String getVOC_GTR_WOD_TP_KEY_VL() {
		return VOC_GTR_WOD_TP_KEY_VL;
	}

	public void setVOC_GTR_WOD_TP_KEY_VL(String vOC_GTR_WOD_TP_KEY_VL) {
		VOC_GTR_WOD_TP_KEY_VL = vOC_GTR_WOD_TP_KEY_VL;
	}

	public String getVOC_GTR_DA_WOD_NM() {
		return VOC_GTR_DA_WOD_NM;
	}

	public void setVOC_GTR_DA_WOD_NM(String vOC_GTR_DA_WOD_NM) {
		VOC_GTR_DA_WOD_NM = vOC_GTR_DA_WOD_NM;
	}

	public String getVOC_LA_WOD_TP_KEY_VL() {
		return VOC_LA_WOD_TP_KEY_VL;
	}

	public void setVOC_LA_WOD_TP_KEY_VL(String vOC_LA_WOD_TP_KEY_VL) {
		VOC_LA_WOD_TP_KEY_VL = vOC_LA_WOD_TP_KEY_VL;
	}

	public String getVOC_GTR_DA_LA_WOD_NM() {
		return VOC_GTR_DA_LA_WOD_NM;
	}

	public void setVOC_GTR_DA_LA_WOD_NM(String vOC_GTR_DA_LA_WOD_NM) {
		VOC_GTR_DA_LA_WOD_NM = vOC_GTR_DA_LA_WOD_NM;
	}
}
