/*
 * Maps one fixed-width EDW00794 row to 29 String fields, each with a getter and setter that only
 * read or assign it. The declared widths total 5685 columns, and rowLength 5699 adds the 14
 * columns outside them, making this the widest row among these classes. Four 1000-column texts (4
 * × 1000 = 4000) account for most of it. EDW00786 repeats many of these names and widths but not
 * the full set.
 */
package org.ixrilix.support.shinhan.card.vo.eai;

import org.ixrilix.common.data.file.FixedLength;
import org.ixrilix.support.shinhan.card.annotation.InterfaceFile;
import org.ixrilix.support.shinhan.card.vo.ShcEAIBaseVo;

/** EAI 인터페이스 EDW00794: 수집 문서. 데이터 행은 CED 와 아래 필드를 고정 폭으로 잇는다. */
@InterfaceFile(name = "EDW00794_$yyyyMMdd$.dat", rowLength = 5699, eaiId = "EDW00794")
public class EDW00794 extends ShcEAIBaseVo {

	/**
	 * Four 100-column keys fill columns 1–400.
	 */
	@FixedLength(length = 100)
	private String VOC_GTR_DA_KEY_VL;
	@FixedLength(length = 100)
	private String VOC_GTR_CHL_KEY_VL;
	@FixedLength(length = 100)
	private String VOC_GTR_CZ_KEY_VL;
	@FixedLength(length = 100)
	private String VOC_GTR_DA_DUP_CHK_VL;
	/**
	 * Columns 401–1400 and 1401–1600, in the same order and widths as in EDW00786.
	 */
	@FixedLength(length = 1000)
	private String VOC_GTR_DA_TIL_NM;
	@FixedLength(length = 200)
	private String VOC_GTR_DA_WRT_K_NM;
	/**
	 * Four 10-column fields at 1601–1640, held as unparsed Strings.
	 */
	@FixedLength(length = 10)
	private String VOC_GTR_DA_QY_CN;
	@FixedLength(length = 10)
	private String VOC_GTR_DA_CMNT_CN;
	@FixedLength(length = 10)
	private String VOC_GTR_DA_RCM_CN;
	@FixedLength(length = 10)
	private String VOC_GTR_DA_URCM_CN;
	/**
	 * Columns 1641–1740, followed by the 1000-column field at 1741–2740.
	 */
	@FixedLength(length = 100)
	private String VOC_GTR_DA_WB_KEY_VL;
	@FixedLength(length = 1000)
	private String VOC_GTR_DA_URL_AR;
	/**
	 * Single column 2741, then a 14-column field at 2742–2755 and two more single columns at
	 * 2756–2757.
	 */
	@FixedLength(length = 1)
	private String TAS_DSB_XRS_F;
	@FixedLength(length = 14)
	private String VOC_RGTR_DT;
	@FixedLength(length = 1)
	private String VOC_ALS_F;
	@FixedLength(length = 1)
	private String VOC_IEX_F;
	/**
	 * Columns 2758–3757 and 3758–4757 hold two further 1000-column fields back to back.
	 */
	@FixedLength(length = 1000)
	private String VOC_GTR_DA_T_TIL_NM;
	@FixedLength(length = 1000)
	private String VOC_GTR_CZ_TAG_VL;
	/**
	 * Three 100-column fields run 4758–5057.
	 */
	@FixedLength(length = 100)
	private String NI_RGK_EN;
	@FixedLength(length = 100)
	private String RGK_DCD;
	@FixedLength(length = 100)
	private String CLNN;
	/**
	 * Two 14-column fields at 5058–5071 and 5072–5085; the second is named RG_DT here but
	 * VOC_RG_DT in EDW00786.
	 */
	@FixedLength(length = 14)
	private String VOC_WRT_DT;
	@FixedLength(length = 14)
	private String RG_DT;
	/**
	 * VOC_R_KEY_VL1 to VOC_R_KEY_VL6 are six separate 100-column members, the n-th starting at
	 * 5086 + 100 × (n − 1); VOC_R_KEY_VL6 therefore spans 5586–5685 and ends the declared part.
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
	 * Returns null until the setter has assigned a value, since a String field starts as null.
	 */
	public String getVOC_GTR_DA_KEY_VL() {
		return VOC_GTR_DA_KEY_VL;
	}

	public void setVOC_GTR_DA_KEY_VL(String vOC_GTR_DA_KEY_VL) {
		VOC_GTR_DA_KEY_VL = vOC_GTR_DA_KEY_VL;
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

	public String getVOC_GTR_DA_DUP_CHK_VL() {
		return VOC_GTR_DA_DUP_CHK_VL;
	}

	public void setVOC_GTR_DA_DUP_CHK_VL(String vOC_GTR_DA_DUP_CHK_VL) {
		VOC_GTR_DA_DUP_CHK_VL = vOC_GTR_DA_DUP_CHK_VL;
	}

	public String getVOC_GTR_DA_TIL_NM() {
		return VOC_GTR_DA_TIL_NM;
	}

	public void setVOC_GTR_DA_TIL_NM(String vOC_GTR_DA_TIL_NM) {
		VOC_GTR_DA_TIL_NM = vOC_GTR_DA_TIL_NM;
	}

	public String getVOC_GTR_DA_WRT_K_NM() {
		return VOC_GTR_DA_WRT_K_NM;
	}

	public void setVOC_GTR_DA_WRT_K_NM(String vOC_GTR_DA_WRT_K_NM) {
		VOC_GTR_DA_WRT_K_NM = vOC_GTR_DA_WRT_K_NM;
	}

	public String getVOC_GTR_DA_QY_CN() {
		return VOC_GTR_DA_QY_CN;
	}

	public void setVOC_GTR_DA_QY_CN(String vOC_GTR_DA_QY_CN) {
		VOC_GTR_DA_QY_CN = vOC_GTR_DA_QY_CN;
	}

	public String getVOC_GTR_DA_CMNT_CN() {
		return VOC_GTR_DA_CMNT_CN;
	}

	public void setVOC_GTR_DA_CMNT_CN(String vOC_GTR_DA_CMNT_CN) {
		VOC_GTR_DA_CMNT_CN = vOC_GTR_DA_CMNT_CN;
	}

	public String getVOC_GTR_DA_RCM_CN() {
		return VOC_GTR_DA_RCM_CN;
	}

	public void setVOC_GTR_DA_RCM_CN(String vOC_GTR_DA_RCM_CN) {
		VOC_GTR_DA_RCM_CN = vOC_GTR_DA_RCM_CN;
	}

	public String getVOC_GTR_DA_URCM_CN() {
		return VOC_GTR_DA_URCM_CN;
	}

	public void setVOC_GTR_DA_URCM_CN(String vOC_GTR_DA_URCM_CN) {
		VOC_GTR_DA_URCM_CN = vOC_GTR_DA_URCM_CN;
	}

	public String getVOC_GTR_DA_WB_KEY_VL() {
		return VOC_GTR_DA_WB_KEY_VL;
	}

	public void setVOC_GTR_DA_WB_KEY_VL(String vOC_GTR_DA_WB_KEY_VL) {
		VOC_GTR_DA_WB_KEY_VL = vOC_GTR_DA_WB_KEY_VL;
	}

	public String getVOC_GTR_DA_URL_AR() {
		return VOC_GTR_DA_URL_AR;
	}

	public void setVOC_GTR_DA_URL_AR(String vOC_GTR_DA_URL_AR) {
		VOC_GTR_DA_URL_AR = vOC_GTR_DA_URL_AR;
	}

	public String getTAS_DSB_XRS_F() {
		return TAS_DSB_XRS_F;
	}

	public void setTAS_DSB_XRS_F(String tAS_DSB_XRS_F) {
		TAS_DSB_XRS_F = tAS_DSB_XRS_F;
	}

	public String getVOC_RGTR_DT() {
		return VOC_RGTR_DT;
	}

	public void setVOC_RGTR_DT(String vOC_RGTR_DT) {
		VOC_RGTR_DT = vOC_RGTR_DT;
	}

	public String getVOC_ALS_F() {
		return VOC_ALS_F;
	}

	public void setVOC_ALS_F(String vOC_ALS_F) {
		VOC_ALS_F = vOC_ALS_F;
	}

	public String getVOC_IEX_F() {
		return VOC_IEX_F;
	}

	public void setVOC_IEX_F(String vOC_IEX_F) {
		VOC_IEX_F = vOC_IEX_F;
	}

	public String getVOC_GTR_DA_T_TIL_NM() {
		return VOC_GTR_DA_T_TIL_NM;
	}

	public void setVOC_GTR_DA_T_TIL_NM(String vOC_GTR_DA_T_TIL_NM) {
		VOC_GTR_DA_T_TIL_NM = vOC_GTR_DA_T_TIL_NM;
	}

	public String getVOC_GTR_CZ_TAG_VL() {
		return VOC_GTR_CZ_TAG_VL;
	}

	public void setVOC_GTR_CZ_TAG_VL(String vOC_GTR_CZ_TAG_VL) {
		VOC_GTR_CZ_TAG_VL = vOC_GTR_CZ_TAG_VL;
	}

	public String getNI_RGK_EN() {
		return NI_RGK_EN;
	}

	public void setNI_RGK_EN(String nI_RGK_EN) {
		NI_RGK_EN = nI_RGK_EN;
	}

	public String getRGK_DCD() {
		return RGK_DCD;
	}

	public void setRGK_DCD(String rGK_DCD) {
		RGK_DCD = rGK_DCD;
	}

	public String getCLNN() {
		return CLNN;
	}

	public void setCLNN(String cLNN) {
		CLNN = cLNN;
	}

	public String getVOC_WRT_DT() {
		return VOC_WRT_DT;
	}

	public void setVOC_WRT_DT(String vOC_WRT_DT) {
		VOC_WRT_DT = vOC_WRT_DT;
	}

	public String getRG_DT() {
		return RG_DT;
	}

	public void setRG_DT(String rG_DT) {
		RG_DT = rG_DT;
	}

	/**
	 * The six numbered accessors are separate methods, so there is no indexed way to reach
	 * VOC_R_KEY_VL1 to VOC_R_KEY_VL6.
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
}
