/*
 * Maps one fixed-width EDW00785 row to a plain bean: each private String field carries a
 * @FixedLength width, and each getter/setter pair only reads or assigns its field. The widths
 * declared here sum to 4215 (100 + 100 + 10 + 4000 + 5 × 1), which is 14 short of rowLength 4229.
 * The same 14-column gap appears in every class of this package, including EDW00787, which
 * declares rowLength 14 and no fields, so a width change here must be matched in rowLength.
 */
package org.ixrilix.support.shinhan.card.vo.eai;

import org.ixrilix.common.data.file.FixedLength;
import org.ixrilix.support.shinhan.card.annotation.InterfaceFile;
import org.ixrilix.support.shinhan.card.vo.ShcEAIBaseVo;

/** EAI 인터페이스 EDW00785: 댓글 문장. 데이터 행은 CED 와 아래 필드를 고정 폭으로 잇는다. */
@InterfaceFile(name = "EDW00785_$yyyyMMdd$.dat", rowLength = 4229, eaiId = "EDW00785")
public class EDW00785 extends ShcEAIBaseVo {

	/**
	 * Columns 1–100 of the declared part, counting after CED in declaration order; the same name
	 * and 100-column width recur in every other class here.
	 */
	@FixedLength(length = 100)
	private String VOC_GTR_DA_KEY_VL;
	@FixedLength(length = 100)
	private String VOC_GTR_DA_CMNT_KEY_VL;
	@FixedLength(length = 10)
	private String VOC_GTR_DA_SNT_LIN_SN;
	/**
	 * The 4000-column text takes columns 211–4210, so it dominates the row; raising it means
	 * raising rowLength by the same amount.
	 */
	@FixedLength(length = 4000)
	private String VOC_GTR_DA_SNT_TT;
	@FixedLength(length = 1)
	private String VOC_TIL_F;
	@FixedLength(length = 1)
	private String VOC_TMA_SNT_F;
	@FixedLength(length = 1)
	private String VOC_REVS_SNT_F;
	@FixedLength(length = 1)
	private String VOC_XT_SNT_F;
	@FixedLength(length = 1)
	private String VOC_MAJ_SNT_F;

	/**
	 * Returns null until the setter has assigned a value, since a String field starts as null.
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

	public String getVOC_GTR_DA_SNT_TT() {
		return VOC_GTR_DA_SNT_TT;
	}

	public void setVOC_GTR_DA_SNT_TT(String vOC_GTR_DA_SNT_TT) {
		VOC_GTR_DA_SNT_TT = vOC_GTR_DA_SNT_TT;
	}

	public String getVOC_TIL_F() {
		return VOC_TIL_F;
	}

	public void setVOC_TIL_F(String vOC_TIL_F) {
		VOC_TIL_F = vOC_TIL_F;
	}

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

	public String getVOC_MAJ_SNT_F() {
		return VOC_MAJ_SNT_F;
	}

	public void setVOC_MAJ_SNT_F(String vOC_MAJ_SNT_F) {
		VOC_MAJ_SNT_F = vOC_MAJ_SNT_F;
	}
}
