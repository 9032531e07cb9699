/*
 * Holds one fixed-width EDW00786 row as String fields with @FixedLength widths and pass-through
 * accessors. Four 100-column keys, a 1000-column and a 200-column text, four 10-column fields, two
 * 1-column fields, two 100-column fields and two 14-column fields sum to 1870, and rowLength 1884
 * adds the 14 columns outside these fields. EDW00794 repeats many of these names and widths but
 * not the full set.
 */
package org.ixrilix.support.shinhan.card.vo.eai;

import org.ixrilix.common.data.file.FixedLength;
import org.ixrilix.support.shinhan.card.annotation.InterfaceFile;
import org.ixrilix.support.shinhan.card.vo.ShcEAIBaseVo;

/** EAI 인터페이스 EDW00786: 댓글 (수집 문서의 하위 문서). 데이터 행은 CED 와 아래 필드를 고정 폭으로 잇는다. */
@InterfaceFile(name = "EDW00786_$yyyyMMdd$.dat", rowLength = 1884, eaiId = "EDW00786")
public class EDW00786 extends ShcEAIBaseVo {

	/**
	 * Columns 1–100 and 101–200 hold the same two keys that EDW00785 starts with, in the same
	 * order and widths.
	 */
	@FixedLength(length = 100)
	private String VOC_GTR_DA_KEY_VL;
	@FixedLength(length = 100)
	private String VOC_GTR_DA_CMNT_KEY_VL;
	/**
	 * Columns 201–300 and 301–400 hold two more 100-column keys.
	 */
	@FixedLength(length = 100)
	private String VOC_GTR_CHL_KEY_VL;
	@FixedLength(length = 100)
	private String VOC_GTR_CZ_KEY_VL;
	/**
	 * Columns 401–1400; at 1000 columns this is the widest field of the row.
	 */
	@FixedLength(length = 1000)
	private String VOC_GTR_DA_TIL_NM;
	/**
	 * Columns 1401–1600, matching the name and width used in EDW00794.
	 */
	@FixedLength(length = 200)
	private String VOC_GTR_DA_WRT_K_NM;
	/**
	 * The four 10-column fields run 1601–1640 of the declared part; each is kept as a String, so
	 * no numeric parsing or range check happens in this class.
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
	 * Single-column fields at 1641 and 1642; a setter accepts any String, so fitting a value into
	 * one column is not done here.
	 */
	@FixedLength(length = 1)
	private String VOC_ALS_F;
	@FixedLength(length = 1)
	private String VOC_IEX_F;
	/**
	 * Two 100-column fields at 1643–1742 and 1743–1842.
	 */
	@FixedLength(length = 100)
	private String NI_RGK_EN;
	@FixedLength(length = 100)
	private String RGK_DCD;
	/**
	 * The last two fields take 1843–1856 and 1857–1870, which closes the 1870 declared columns.
	 */
	@FixedLength(length = 14)
	private String VOC_WRT_DT;
	@FixedLength(length = 14)
	private String VOC_RG_DT;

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

	public String getVOC_WRT_DT() {
		return VOC_WRT_DT;
	}

	public void setVOC_WRT_DT(String vOC_WRT_DT) {
		VOC_WRT_DT = vOC_WRT_DT;
	}

	public String getVOC_RG_DT() {
		return VOC_RG_DT;
	}

	/**
	 * The setter assigns the reference as given, with no trimming or padding, as does every setter
	 * in these classes.
	 */
	public void setVOC_RG_DT(String vOC_RG_DT) {
		VOC_RG_DT = vOC_RG_DT;
	}
}
