/*
 * Describes one EDW00784 data row. It holds CED, the three shared key columns, a word key, two
 * 10-byte columns and a 200-byte name, then a one-byte column, a second key-and-name pair, a type
 * key and twenty-three single-byte columns. The widths add up to 945 bytes before the single-byte
 * columns and 945 + 23 = 968 after them, equal to rowLength. Every field is a String and the
 * accessors only store and return them, so numbers and one-byte values must already be text of the
 * right width when set.
 */
package org.ixrilix.support.shinhan.card.vo.eai;

import org.ixrilix.common.data.file.FixedLength;
import org.ixrilix.support.shinhan.card.annotation.InterfaceFile;
import org.ixrilix.support.shinhan.card.vo.ShcEAIBaseVo;

/** EAI 인터페이스 EDW00784: 댓글 문장별 단어. 데이터 행은 CED 와 아래 필드를 고정 폭으로 잇는다. */
@InterfaceFile(name = "EDW00784_$yyyyMMdd$.dat", rowLength = 968, eaiId = "EDW00784")
public class EDW00784 extends ShcEAIBaseVo {

	@FixedLength(length = 100)
	private String VOC_GTR_DA_KEY_VL;
	@FixedLength(length = 100)
	private String VOC_GTR_DA_CMNT_KEY_VL;
	@FixedLength(length = 10)
	private String VOC_GTR_DA_SNT_LIN_SN;
	/**
	 * VOC_GTR_DA_WOD_KEY_VL is bytes 224–323, the same place as in EDW00783.
	 */
	@FixedLength(length = 100)
	private String VOC_GTR_DA_WOD_KEY_VL;
	/**
	 * VOC_SNT_WH_SR_PSI_VL and VOC_SNT_WH_ED_PSI_VL are 10-byte Strings at 324–333 and 334–343, so
	 * each number must be written as text of at most ten characters.
	 */
	@FixedLength(length = 10)
	private String VOC_SNT_WH_SR_PSI_VL;
	@FixedLength(length = 10)
	private String VOC_SNT_WH_ED_PSI_VL;
	/**
	 * VOC_GTR_DA_WOD_NM takes bytes 344–543; in EDW00783 the same name sits at 534–733.
	 */
	@FixedLength(length = 200)
	private String VOC_GTR_DA_WOD_NM;
	/**
	 * VOC_ETR_WOD_R_FRM_F is the single byte at 544, between the name above and VOC_ETR_WOD_KEY_VL
	 * at 545–644, so it is easy to miss when counting offsets.
	 */
	@FixedLength(length = 1)
	private String VOC_ETR_WOD_R_FRM_F;
	@FixedLength(length = 100)
	private String VOC_ETR_WOD_KEY_VL;
	/**
	 * VOC_ETR_WOD_NM is bytes 645–844 and VOC_GTR_WOD_TP_KEY_VL is 845–944, the last wide column
	 * in the row.
	 */
	@FixedLength(length = 200)
	private String VOC_ETR_WOD_NM;
	@FixedLength(length = 100)
	private String VOC_GTR_WOD_TP_KEY_VL;
	/**
	 * From here on every column is one byte wide, starting with VOC_TMA_SNT_F at 945 and running
	 * through VOC_CZ_WOD_F at 950, six in all.
	 */
	@FixedLength(length = 1)
	private String VOC_TMA_SNT_F;
	@FixedLength(length = 1)
	private String VOC_REVS_SNT_F;
	@FixedLength(length = 1)
	private String VOC_XT_SNT_F;
	@FixedLength(length = 1)
	private String VOC_RCM_WOD_F;
	@FixedLength(length = 1)
	private String VOC_CEX_WOD_F;
	@FixedLength(length = 1)
	private String VOC_CZ_WOD_F;
	/**
	 * VOC_WOD_TP_F1 to VOC_WOD_TP_F17 follow at one byte each; VOC_WOD_TP_Fn sits at offset 950 +
	 * n, so VOC_WOD_TP_F1 is at 951 and VOC_WOD_TP_F17 at 967, the last byte of the 968-byte row.
	 */
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F1;
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F2;
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F3;
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F4;
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F5;
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F6;
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F7;
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F8;
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F9;
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F10;
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F11;
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F12;
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F13;
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F14;
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F15;
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F16;
	/**
	 * Adding an eighteenth VOC_WOD_TP_F column or widening any field moves the total away from
	 * rowLength 968.
	 */
	@FixedLength(length = 1)
	private String VOC_WOD_TP_F17;

	/**
	 * These accessors only copy the reference, with no length check or padding, so a value wider
	 * than its FixedLength width is not caught at this point.
	 */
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

	public String getVOC_SNT_WH_SR_PSI_VL() {
		return VOC_SNT_WH_SR_PSI_VL;
	}

	public void setVOC_SNT_WH_SR_PSI_VL(String vOC_SNT_WH_SR_PSI_VL) {
		VOC_SNT_WH_SR_PSI_VL = vOC_SNT_WH_SR_PSI_VL;
	}

	public String getVOC_SNT_WH_ED_PSI_VL() {
		return VOC_SNT_WH_ED_PSI_VL;
	}

	public void setVOC_SNT_WH_ED_PSI_VL(String vOC_SNT_WH_ED_PSI_VL) {
		VOC_SNT_WH_ED_PSI_VL = vOC_SNT_WH_ED_PSI_VL;
	}

	public String getVOC_GTR_DA_WOD_NM() {
		return VOC_GTR_DA_WOD_NM;
	}

	public void setVOC_GTR_DA_WOD_NM(String vOC_GTR_DA_WOD_NM) {
		VOC_GTR_DA_WOD_NM = vOC_GTR_DA_WOD_NM;
	}

	/**
	 * The one-byte columns accept any String through their setters; nothing here limits them to a
	 * single character.
	 */
	public String getVOC_ETR_WOD_R_FRM_F() {
		return VOC_ETR_WOD_R_FRM_F;
	}

	public void setVOC_ETR_WOD_R_FRM_F(String vOC_ETR_WOD_R_FRM_F) {
		VOC_ETR_WOD_R_FRM_F = vOC_ETR_WOD_R_FRM_F;
	}

	public String getVOC_ETR_WOD_KEY_VL() {
		return VOC_ETR_WOD_KEY_VL;
	}

	public void setVOC_ETR_WOD_KEY_VL(String vOC_ETR_WOD_KEY_VL) {
		VOC_ETR_WOD_KEY_VL = vOC_ETR_WOD_KEY_VL;
	}

	public String getVOC_ETR_WOD_NM() {
		return VOC_ETR_WOD_NM;
	}

	public void setVOC_ETR_WOD_NM(String vOC_ETR_WOD_NM) {
		VOC_ETR_WOD_NM = vOC_ETR_WOD_NM;
	}

	public String getVOC_GTR_WOD_TP_KEY_VL() {
		return VOC_GTR_WOD_TP_KEY_VL;
	}

	public void setVOC_GTR_WOD_TP_KEY_VL(String vOC_GTR_WOD_TP_KEY_VL) {
		VOC_GTR_WOD_TP_KEY_VL = vOC_GTR_WOD_TP_KEY_VL;
	}

	/**
	 * The accessors for the six one-byte columns at 945–950 come next, followed by the seventeen
	 * for VOC_WOD_TP_F1 to VOC_WOD_TP_F17.
	 */
	public String getVOC_TMA_SNT_F() {
		return VOC_TMA_SNT_F;
	}

	public void setVOC_TMA_SNT_F(String vOC_TMA_SNT_F) {
		VOC_TMA_SNT_F = vOC_TMA_SNT_F;
	}

	public String getVOC_REVS_SNT_F() {
		return VOC_REVS_SNT_F;
	}

	public void setVOC_REVS_SNT_F(String vOC_REVS_SNT_F) {
		VOC_REVS_SNT_F = vOC_REVS_SNT_F;
	}

	public String getVOC_XT_SNT_F() {
		return VOC_XT_SNT_F;
	}

	public void setVOC_XT_SNT_F(String vOC_XT_SNT_F) {
		VOC_XT_SNT_F = vOC_XT_SNT_F;
	}

	public String getVOC_RCM_WOD_F() {
		return VOC_RCM_WOD_F;
	}

	public void setVOC_RCM_WOD_F(String vOC_RCM_WOD_F) {
		VOC_RCM_WOD_F = vOC_RCM_WOD_F;
	}

	public String getVOC_CEX_WOD_F() {
		return VOC_CEX_WOD_F;
	}

	public void setVOC_CEX_WOD_F(String vOC_CEX_WOD_F) {
		VOC_CEX_WOD_F = vOC_CEX_WOD_F;
	}

	public String getVOC_CZ_WOD_F() {
		return VOC_CZ_WOD_F;
	}

	public void setVOC_CZ_WOD_F(String vOC_CZ_WOD_F) {
		VOC_CZ_WOD_F = vOC_CZ_WOD_F;
	}

	/**
	 * The numbered accessor pairs follow row order: the number n in VOC_WOD_TP_Fn gives offset 950
	 * + n.
	 */
	public String getVOC_WOD_TP_F1() {
		return VOC_WOD_TP_F1;
	}

	public void setVOC_WOD_TP_F1(String vOC_WOD_TP_F1) {
		VOC_WOD_TP_F1 = vOC_WOD_TP_F1;
	}

	public String getVOC_WOD_TP_F2() {
		return VOC_WOD_TP_F2;
	}

	public void setVOC_WOD_TP_F2(String vOC_WOD_TP_F2) {
		VOC_WOD_TP_F2 = vOC_WOD_TP_F2;
	}

	public String getVOC_WOD_TP_F3() {
		return VOC_WOD_TP_F3;
	}

	public void setVOC_WOD_TP_F3(String vOC_WOD_TP_F3) {
		VOC_WOD_TP_F3 = vOC_WOD_TP_F3;
	}

	public String getVOC_WOD_TP_F4() {
		return VOC_WOD_TP_F4;
	}

	public void setVOC_WOD_TP_F4(String vOC_WOD_TP_F4) {
		VOC_WOD_TP_F4 = vOC_WOD_TP_F4;
	}

	public String getVOC_WOD_TP_F5() {
		return VOC_WOD_TP_F5;
	}

	public void setVOC_WOD_TP_F5(String vOC_WOD_TP_F5) {
		VOC_WOD_TP_F5 = vOC_WOD_TP_F5;
	}

	public String getVOC_WOD_TP_F6() {
		return VOC_WOD_TP_F6;
	}

	public void setVOC_WOD_TP_F6(String vOC_WOD_TP_F6) {
		VOC_WOD_TP_F6 = vOC_WOD_TP_F6;
	}

	public String getVOC_WOD_TP_F7() {
		return VOC_WOD_TP_F7;
	}

	public void setVOC_WOD_TP_F7(String vOC_WOD_TP_F7) {
		VOC_WOD_TP_F7 = vOC_WOD_TP_F7;
	}

	public String getVOC_WOD_TP_F8() {
		return VOC_WOD_TP_F8;
	}

	public void setVOC_WOD_TP_F8(String vOC_WOD_TP_F8) {
		VOC_WOD_TP_F8 = vOC_WOD_TP_F8;
	}

	public String getVOC_WOD_TP_F9() {
		return VOC_WOD_TP_F9;
	}

	public void setVOC_WOD_TP_F9(String vOC_WOD_TP_F9) {
		VOC_WOD_TP_F9 = vOC_WOD_TP_F9;
	}

	public String getVOC_WOD_TP_F10() {
		return VOC_WOD_TP_F10;
	}

	public void setVOC_WOD_TP_F10(String vOC_WOD_TP_F10) {
		VOC_WOD_TP_F10 = vOC_WOD_TP_F10;
	}

	public String getVOC_WOD_TP_F11() {
		return VOC_WOD_TP_F11;
	}

	public void setVOC_WOD_TP_F11(String vOC_WOD_TP_F11) {
		VOC_WOD_TP_F11 = vOC_WOD_TP_F11;
	}

	public String getVOC_WOD_TP_F12() {
		return VOC_WOD_TP_F12;
	}

	public void setVOC_WOD_TP_F12(String vOC_WOD_TP_F12) {
		VOC_WOD_TP_F12 = vOC_WOD_TP_F12;
	}

	public String getVOC_WOD_TP_F13() {
		return VOC_WOD_TP_F13;
	}

	public void setVOC_WOD_TP_F13(String vOC_WOD_TP_F13) {
		VOC_WOD_TP_F13 = vOC_WOD_TP_F13;
	}

	public String getVOC_WOD_TP_F14() {
		return VOC_WOD_TP_F14;
	}

	public void setVOC_WOD_TP_F14(String vOC_WOD_TP_F14) {
		VOC_WOD_TP_F14 = vOC_WOD_TP_F14;
	}

	public String getVOC_WOD_TP_F15() {
		return VOC_WOD_TP_F15;
	}

	public void setVOC_WOD_TP_F15(String vOC_WOD_TP_F15) {
		VOC_WOD_TP_F15 = vOC_WOD_TP_F15;
	}

	public String getVOC_WOD_TP_F16() {
		return VOC_WOD_TP_F16;
	}

	public void setVOC_WOD_TP_F16(String vOC_WOD_TP_F16) {
		VOC_WOD_TP_F16 = vOC_WOD_TP_F16;
	}

	/**
	 * This is the last accessor pair; VOC_WOD_TP_F17 is the final byte of the row, at offset 967.
	 */
	public String getVOC_WOD_TP_F17() {
		return VOC_WOD_TP_F17;
	}

	public void setVOC_WOD_TP_F17(String vOC_WOD_TP_F17) {
		VOC_WOD_TP_F17 = vOC_WOD_TP_F17;
	}
}
