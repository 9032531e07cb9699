/*
 * Describes one data row of the EDW00768 file. After the inherited 14-byte CED come nine 100-byte
 * String keys and twenty-nine 20-byte Double values, so the row is 14 + 9 × 100 + 29 × 20 = 1494
 * bytes, the same as rowLength. The class only holds values: it is filled through its setters and
 * read through its getters, and the header and trailer values sit in the inherited ShcEAIBaseVo
 * fields. The $yyyyMMdd$ part of the file name is a date pattern, so files written on different
 * days get different names.
 */
package org.ixrilix.support.shinhan.card.vo.eai;

import org.ixrilix.common.data.file.FixedLength;
import org.ixrilix.support.shinhan.card.annotation.InterfaceFile;
import org.ixrilix.support.shinhan.card.vo.ShcEAIBaseVo;

/** EAI 인터페이스 EDW00768: 택소노미 점수 요약 (문서 하나에 한 행). 데이터 행은 CED 와 아래 필드를 고정 폭으로 잇는다. */
@InterfaceFile(name = "EDW00768_$yyyyMMdd$.dat", rowLength = 1494, eaiId = "EDW00768")
public class EDW00768 extends ShcEAIBaseVo {

	/**
	 * VOC_GTR_CHL_KEY_VL, VOC_GTR_DA_KEY_VL and CLNN take bytes 14–113, 114–213 and 214–313 in
	 * that order; moving one field shifts the offset of every column after it.
	 */
	@FixedLength(length = 100)
	private String VOC_GTR_CHL_KEY_VL;
	@FixedLength(length = 100)
	private String VOC_GTR_DA_KEY_VL;
	@FixedLength(length = 100)
	private String CLNN;
	/**
	 * VOC_R_KEY_VL1 to VOC_R_KEY_VL6 are 100 bytes each and fill bytes 314–913; VOC_R_KEY_VLn
	 * starts at 314 + 100 × (n − 1), so VOC_R_KEY_VL4 starts at 614.
	 */
	@FixedLength(length = 100)
	private String VOC_R_KEY_VL1;
	@FixedLength(length = 100)
	private String VOC_R_KEY_VL2;
	@FixedLength(length = 100)
	private String VOC_R_KEY_VL3;
	@FixedLength(length = 100)
	private String VOC_R_KEY_VL4;
	@FixedLength(length = 100)
	private String VOC_R_KEY_VL5;
	@FixedLength(length = 100)
	private String VOC_R_KEY_VL6;
	/**
	 * TXNM_SCR_VL1 to TXNM_SCR_VL29 start at byte 914 and take 20 bytes each; TXNM_SCR_VLn starts
	 * at 914 + 20 × (n − 1), so TXNM_SCR_VL10 is bytes 1094–1113. They are boxed Doubles, so an
	 * unset score stays null rather than 0.0, and this class does no number formatting itself.
	 */
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL1;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL2;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL3;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL4;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL5;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL6;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL7;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL8;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL9;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL10;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL11;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL12;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL13;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL14;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL15;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL16;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL17;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL18;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL19;
	/**
	 * TXNM_SCR_VL20 is bytes 1294–1313; the scores are numbered in the order they sit in the row.
	 */
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL20;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL21;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL22;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL23;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL24;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL25;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL26;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL27;
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL28;
	/**
	 * TXNM_SCR_VL29 ends at byte 1493, the last of 1494; adding a score or changing any width
	 * moves the total away from rowLength 1494.
	 */
	@FixedLength(length = 20)
	private Double TXNM_SCR_VL29;

	/**
	 * These accessors only store and return the reference, with no trimming, padding or length
	 * check, so a key longer than 100 characters is not caught at this point.
	 */
	public String getVOC_GTR_CHL_KEY_VL() {
		return VOC_GTR_CHL_KEY_VL;
	}

	public void setVOC_GTR_CHL_KEY_VL(String vOC_GTR_CHL_KEY_VL) {
		VOC_GTR_CHL_KEY_VL = vOC_GTR_CHL_KEY_VL;
	}

	public String getVOC_GTR_DA_KEY_VL() {
		return VOC_GTR_DA_KEY_VL;
	}

	public void setVOC_GTR_DA_KEY_VL(String vOC_GTR_DA_KEY_VL) {
		VOC_GTR_DA_KEY_VL = vOC_GTR_DA_KEY_VL;
	}

	public String getCLNN() {
		return CLNN;
	}

	public void setCLNN(String cLNN) {
		CLNN = cLNN;
	}

	/**
	 * The six VOC_R_KEY_VL accessor pairs all have the same shape; the number in each name gives
	 * its place in the row, with VOC_R_KEY_VL1 first at byte 314.
	 */
	public String getVOC_R_KEY_VL1() {
		return VOC_R_KEY_VL1;
	}

	public void setVOC_R_KEY_VL1(String vOC_R_KEY_VL1) {
		VOC_R_KEY_VL1 = vOC_R_KEY_VL1;
	}

	public String getVOC_R_KEY_VL2() {
		return VOC_R_KEY_VL2;
	}

	public void setVOC_R_KEY_VL2(String vOC_R_KEY_VL2) {
		VOC_R_KEY_VL2 = vOC_R_KEY_VL2;
	}

	public String getVOC_R_KEY_VL3() {
		return VOC_R_KEY_VL3;
	}

	public void setVOC_R_KEY_VL3(String vOC_R_KEY_VL3) {
		VOC_R_KEY_VL3 = vOC_R_KEY_VL3;
	}

	public String getVOC_R_KEY_VL4() {
		return VOC_R_KEY_VL4;
	}

	public void setVOC_R_KEY_VL4(String vOC_R_KEY_VL4) {
		VOC_R_KEY_VL4 = vOC_R_KEY_VL4;
	}

	public String getVOC_R_KEY_VL5() {
		return VOC_R_KEY_VL5;
	}

	public void setVOC_R_KEY_VL5(String vOC_R_KEY_VL5) {
		VOC_R_KEY_VL5 = vOC_R_KEY_VL5;
	}

	public String getVOC_R_KEY_VL6() {
		return VOC_R_KEY_VL6;
	}

	public void setVOC_R_KEY_VL6(String vOC_R_KEY_VL6) {
		VOC_R_KEY_VL6 = vOC_R_KEY_VL6;
	}

	/**
	 * The score accessors take and return Double, so null passes through in both directions and
	 * any code that reads a score has to allow for it.
	 */
	public Double getTXNM_SCR_VL1() {
		return TXNM_SCR_VL1;
	}

	public void setTXNM_SCR_VL1(Double tXNM_SCR_VL1) {
		TXNM_SCR_VL1 = tXNM_SCR_VL1;
	}

	public Double getTXNM_SCR_VL2() {
		return TXNM_SCR_VL2;
	}

	public void setTXNM_SCR_VL2(Double tXNM_SCR_VL2) {
		TXNM_SCR_VL2 = tXNM_SCR_VL2;
	}

	public Double getTXNM_SCR_VL3() {
		return TXNM_SCR_VL3;
	}

	public void setTXNM_SCR_VL3(Double tXNM_SCR_VL3) {
		TXNM_SCR_VL3 = tXNM_SCR_VL3;
	}

	public Double getTXNM_SCR_VL4() {
		return TXNM_SCR_VL4;
	}

	public void setTXNM_SCR_VL4(Double tXNM_SCR_VL4) {
		TXNM_SCR_VL4 = tXNM_SCR_VL4;
	}

	public Double getTXNM_SCR_VL5() {
		return TXNM_SCR_VL5;
	}

	public void setTXNM_SCR_VL5(Double tXNM_SCR_VL5) {
		TXNM_SCR_VL5 = tXNM_SCR_VL5;
	}

	public Double getTXNM_SCR_VL6() {
		return TXNM_SCR_VL6;
	}

	public void setTXNM_SCR_VL6(Double tXNM_SCR_VL6) {
		TXNM_SCR_VL6 = tXNM_SCR_VL6;
	}

	public Double getTXNM_SCR_VL7() {
		return TXNM_SCR_VL7;
	}

	public void setTXNM_SCR_VL7(Double tXNM_SCR_VL7) {
		TXNM_SCR_VL7 = tXNM_SCR_VL7;
	}

	public Double getTXNM_SCR_VL8() {
		return TXNM_SCR_VL8;
	}

	public void setTXNM_SCR_VL8(Double tXNM_SCR_VL8) {
		TXNM_SCR_VL8 = tXNM_SCR_VL8;
	}

	public Double getTXNM_SCR_VL9() {
		return TXNM_SCR_VL9;
	}

	public void setTXNM_SCR_VL9(Double tXNM_SCR_VL9) {
		TXNM_SCR_VL9 = tXNM_SCR_VL9;
	}

	/**
	 * The accessors from TXNM_SCR_VL10 onward have the same shape; only the byte offset, 914 + 20
	 * × (n − 1), differs between them.
	 */
	public Double getTXNM_SCR_VL10() {
		return TXNM_SCR_VL10;
	}

	public void setTXNM_SCR_VL10(Double tXNM_SCR_VL10) {
		TXNM_SCR_VL10 = tXNM_SCR_VL10;
	}

	public Double getTXNM_SCR_VL11() {
		return TXNM_SCR_VL11;
	}

	public void setTXNM_SCR_VL11(Double tXNM_SCR_VL11) {
		TXNM_SCR_VL11 = tXNM_SCR_VL11;
	}

	public Double getTXNM_SCR_VL12() {
		return TXNM_SCR_VL12;
	}

	public void setTXNM_SCR_VL12(Double tXNM_SCR_VL12) {
		TXNM_SCR_VL12 = tXNM_SCR_VL12;
	}

	public Double getTXNM_SCR_VL13() {
		return TXNM_SCR_VL13;
	}

	public void setTXNM_SCR_VL13(Double tXNM_SCR_VL13) {
		TXNM_SCR_VL13 = tXNM_SCR_VL13;
	}

	public Double getTXNM_SCR_VL14() {
		return TXNM_SCR_VL14;
	}

	public void setTXNM_SCR_VL14(Double tXNM_SCR_VL14) {
		TXNM_SCR_VL14 = tXNM_SCR_VL14;
	}

	public Double getTXNM_SCR_VL15() {
		return TXNM_SCR_VL15;
	}

	public void setTXNM_SCR_VL15(Double tXNM_SCR_VL15) {
		TXNM_SCR_VL15 = tXNM_SCR_VL15;
	}

	public Double getTXNM_SCR_VL16() {
		return TXNM_SCR_VL16;
	}

	public void setTXNM_SCR_VL16(Double tXNM_SCR_VL16) {
		TXNM_SCR_VL16 = tXNM_SCR_VL16;
	}

	public Double getTXNM_SCR_VL17() {
		return TXNM_SCR_VL17;
	}

	public void setTXNM_SCR_VL17(Double tXNM_SCR_VL17) {
		TXNM_SCR_VL17 = tXNM_SCR_VL17;
	}

	public Double getTXNM_SCR_VL18() {
		return TXNM_SCR_VL18;
	}

	public void setTXNM_SCR_VL18(Double tXNM_SCR_VL18) {
		TXNM_SCR_VL18 = tXNM_SCR_VL18;
	}

	public Double getTXNM_SCR_VL19() {
		return TXNM_SCR_VL19;
	}

	public void setTXNM_SCR_VL19(Double tXNM_SCR_VL19) {
		TXNM_SCR_VL19 = tXNM_SCR_VL19;
	}

	public Double getTXNM_SCR_VL20() {
		return TXNM_SCR_VL20;
	}

	public void setTXNM_SCR_VL20(Double tXNM_SCR_VL20) {
		TXNM_SCR_VL20 = tXNM_SCR_VL20;
	}

	public Double getTXNM_SCR_VL21() {
		return TXNM_SCR_VL21;
	}

	public void setTXNM_SCR_VL21(Double tXNM_SCR_VL21) {
		TXNM_SCR_VL21 = tXNM_SCR_VL21;
	}

	public Double getTXNM_SCR_VL22() {
		return TXNM_SCR_VL22;
	}

	public void setTXNM_SCR_VL22(Double tXNM_SCR_VL22) {
		TXNM_SCR_VL22 = tXNM_SCR_VL22;
	}

	public Double getTXNM_SCR_VL23() {
		return TXNM_SCR_VL23;
	}

	public void setTXNM_SCR_VL23(Double tXNM_SCR_VL23) {
		TXNM_SCR_VL23 = tXNM_SCR_VL23;
	}

	public Double getTXNM_SCR_VL24() {
		return TXNM_SCR_VL24;
	}

	public void setTXNM_SCR_VL24(Double tXNM_SCR_VL24) {
		TXNM_SCR_VL24 = tXNM_SCR_VL24;
	}

	public Double getTXNM_SCR_VL25() {
		return TXNM_SCR_VL25;
	}

	public void setTXNM_SCR_VL25(Double tXNM_SCR_VL25) {
		TXNM_SCR_VL25 = tXNM_SCR_VL25;
	}

	public Double getTXNM_SCR_VL26() {
		return TXNM_SCR_VL26;
	}

	public void setTXNM_SCR_VL26(Double tXNM_SCR_VL26) {
		TXNM_SCR_VL26 = tXNM_SCR_VL26;
	}

	public Double getTXNM_SCR_VL27() {
		return TXNM_SCR_VL27;
	}

	public void setTXNM_SCR_VL27(Double tXNM_SCR_VL27) {
		TXNM_SCR_VL27 = tXNM_SCR_VL27;
	}

	public Double getTXNM_SCR_VL28() {
		return TXNM_SCR_VL28;
	}

	public void setTXNM_SCR_VL28(Double tXNM_SCR_VL28) {
		TXNM_SCR_VL28 = tXNM_SCR_VL28;
	}

	/**
	 * This is the last accessor pair; TXNM_SCR_VL29 fills bytes 1474–1493, the final 20 bytes of
	 * the row.
	 */
	public Double getTXNM_SCR_VL29() {
		return TXNM_SCR_VL29;
	}

	public void setTXNM_SCR_VL29(Double tXNM_SCR_VL29) {
		TXNM_SCR_VL29 = tXNM_SCR_VL29;
	}
}
