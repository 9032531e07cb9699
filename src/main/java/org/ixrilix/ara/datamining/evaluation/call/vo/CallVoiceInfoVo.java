/*
 * Holds per-call voice measures for TB_CQM_VOICE_INFO: silence and overlap lengths and counts,
 * OVER and UNDER counters for volume and speed, and average volume and speed. Only ID_CALL is
 * marked as key, so this type keys on the call alone, while CallVoiceSpeakerInfoVo splits similar
 * measures by speaker.
 */
package org.ixrilix.ara.datamining.evaluation.call.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 통화의 음성 정보(TB_CQM_VOICE_INFO): 상담원 문장의 묵음, 겹침, 음량과 속도.
 */
@Table(name = "TB_CQM_VOICE_INFO")
public class CallVoiceInfoVo {
	@PrimaryKeyColumn
	private String ID_CALL;
	@DateColumn
	private Long YMD_BASE;
	/**
	 * These two fields repeat the fields of the same name in CallInfoVo for the call.
	 */
	private String ID_ANSWER;
	private String CD_REC_KEY;
	/**
	 * Length fields are boxed Long and count fields boxed Integer. Units are not fixed by this
	 * class, and no setter checks that a count is non-negative.
	 */
	private Long LTH_STT;
	private Long LTH_SILENCE;
	private Integer CNT_SILENCE;
	/**
	 * LTH_CONFRONT and CNT_CONFRONT pair up like LTH_SILENCE and CNT_SILENCE: one Long length and
	 * one Integer count.
	 */
	private Long LTH_CONFRONT;
	private Integer CNT_CONFRONT;
	/**
	 * Volume and speed each get separate OVER and UNDER Integer fields rather than one signed
	 * value, so each can be set or left null on its own.
	 */
	private Integer CNT_VOICE_VOL_OVER;
	private Integer CNT_VOICE_VOL_UNDER;
	private Integer CNT_VOICE_SPD_OVER;
	private Integer CNT_VOICE_SPD_UNDER;
	/**
	 * Averages are boxed Doubles. A null average is distinct from 0.0 and must be checked before
	 * arithmetic.
	 */
	private Double AVG_VOICE_VOL;
	private Double AVG_VOICE_SPEED;

	public String getID_CALL() {
		return ID_CALL;
	}
	public void setID_CALL(String ID_CALL) {
		this.ID_CALL = ID_CALL;
	}
	public Long getYMD_BASE() {
		return YMD_BASE;
	}
	public void setYMD_BASE(Long YMD_BASE) {
		this.YMD_BASE = YMD_BASE;
	}
	public String getID_ANSWER() {
		return ID_ANSWER;
	}
	public void setID_ANSWER(String ID_ANSWER) {
		this.ID_ANSWER = ID_ANSWER;
	}
	public String getCD_REC_KEY() {
		return CD_REC_KEY;
	}
	public void setCD_REC_KEY(String CD_REC_KEY) {
		this.CD_REC_KEY = CD_REC_KEY;
	}
	public Long getLTH_STT() {
		return LTH_STT;
	}
	public void setLTH_STT(Long LTH_STT) {
		this.LTH_STT = LTH_STT;
	}
	public Long getLTH_SILENCE() {
		return LTH_SILENCE;
	}
	public void setLTH_SILENCE(Long LTH_SILENCE) {
		this.LTH_SILENCE = LTH_SILENCE;
	}
	public Integer getCNT_SILENCE() {
		return CNT_SILENCE;
	}
	public void setCNT_SILENCE(Integer CNT_SILENCE) {
		this.CNT_SILENCE = CNT_SILENCE;
	}
	public Long getLTH_CONFRONT() {
		return LTH_CONFRONT;
	}
	public void setLTH_CONFRONT(Long LTH_CONFRONT) {
		this.LTH_CONFRONT = LTH_CONFRONT;
	}
	public Integer getCNT_CONFRONT() {
		return CNT_CONFRONT;
	}
	public void setCNT_CONFRONT(Integer CNT_CONFRONT) {
		this.CNT_CONFRONT = CNT_CONFRONT;
	}
	public Integer getCNT_VOICE_VOL_OVER() {
		return CNT_VOICE_VOL_OVER;
	}
	public void setCNT_VOICE_VOL_OVER(Integer CNT_VOICE_VOL_OVER) {
		this.CNT_VOICE_VOL_OVER = CNT_VOICE_VOL_OVER;
	}
	public Integer getCNT_VOICE_VOL_UNDER() {
		return CNT_VOICE_VOL_UNDER;
	}
	public void setCNT_VOICE_VOL_UNDER(Integer CNT_VOICE_VOL_UNDER) {
		this.CNT_VOICE_VOL_UNDER = CNT_VOICE_VOL_UNDER;
	}
	public Integer getCNT_VOICE_SPD_OVER() {
		return CNT_VOICE_SPD_OVER;
	}
	public void setCNT_VOICE_SPD_OVER(Integer CNT_VOICE_SPD_OVER) {
		this.CNT_VOICE_SPD_OVER = CNT_VOICE_SPD_OVER;
	}
	public Integer getCNT_VOICE_SPD_UNDER() {
		return CNT_VOICE_SPD_UNDER;
	}
	public void setCNT_VOICE_SPD_UNDER(Integer CNT_VOICE_SPD_UNDER) {
		this.CNT_VOICE_SPD_UNDER = CNT_VOICE_SPD_UNDER;
	}
	public Double getAVG_VOICE_VOL() {
		return AVG_VOICE_VOL;
	}
	public void setAVG_VOICE_VOL(Double AVG_VOICE_VOL) {
		this.AVG_VOICE_VOL = AVG_VOICE_VOL;
	}
	public Double getAVG_VOICE_SPEED() {
		return AVG_VOICE_SPEED;
	}
	public void setAVG_VOICE_SPEED(Double AVG_VOICE_SPEED) {
		this.AVG_VOICE_SPEED = AVG_VOICE_SPEED;
	}
}
