/*
 * Base row of the TB_FT_COLL batch mart, bound by @Table: plan and batch ids, a screen id, a
 * period given both as YMD strings and as Long values, a collect channel and keyword category, the
 * positive, negative and reputation scores, a risk level and a document count. TB_FT_COLL_CATE1
 * extends this class with category 1, and TB_FT_RISK_COLL_CATE2 extends that with category 2.
 * Every column here is therefore inherited by both subclasses, so renaming or removing a getter or
 * setter changes all three row types.
 */
package org.ixrilix.dashboard.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.Table;

/** 대시보드 배치 마트 TB_FT_COLL: 기간의 수집 채널별 평판(긍정, 부정 점수와 긍정 비율)과 문서 수 */
@Table(name = "TB_FT_COLL")
public class TB_FT_COLL {

	/**
	 * Boxed Long ids default to null, so a row built in code has no plan or batch until they are
	 * set.
	 */
	private Long ID_PLAN;
	private Long ID_BATCH;
	private String ID_DASH_SCREEN;
	private String TP_DATE;
	private String DT_FT;
	private String DT_START_YMD;
	@DateColumn
	private Long DT_START;
	private String DT_END_YMD;
	/**
	 * Same annotation as DT_START, marking the Long form of the end bound.
	 */
	@DateColumn
	private Long DT_END;
	private String NM_PLAN_URL;
	private String TP_MART;
	/**
	 * Channel code and name come as a pair, like the keyword category pair below.
	 */
	private String CD_COLLECT;
	private String NM_COLLECT;
	private String CD_KEYWORD_CATEGORY;
	private String NM_KEYWORD_CATEGORY;
	/**
	 * The three scores are boxed Doubles, so a score that was never set reads as null, not 0.0.
	 */
	private Double PT_POSITIVE;
	private Double PT_NEGATIVE;
	private Double PT_REPUTATION;
	/**
	 * Boxed Integer; null until set.
	 */
	private Integer LV_RISK;
	/**
	 * Document count for the row's channel and period; boxed, so check before arithmetic.
	 */
	private Integer CNT_COLLECT;

	public Long getID_PLAN() {
		return ID_PLAN;
	}

	public void setID_PLAN(Long iD_PLAN) {
		ID_PLAN = iD_PLAN;
	}

	public Long getID_BATCH() {
		return ID_BATCH;
	}

	public void setID_BATCH(Long iD_BATCH) {
		ID_BATCH = iD_BATCH;
	}

	public String getID_DASH_SCREEN() {
		return ID_DASH_SCREEN;
	}

	public void setID_DASH_SCREEN(String iD_DASH_SCREEN) {
		ID_DASH_SCREEN = iD_DASH_SCREEN;
	}

	public String getTP_DATE() {
		return TP_DATE;
	}

	public void setTP_DATE(String tP_DATE) {
		TP_DATE = tP_DATE;
	}

	public String getDT_FT() {
		return DT_FT;
	}

	public void setDT_FT(String dT_FT) {
		DT_FT = dT_FT;
	}

	public String getDT_START_YMD() {
		return DT_START_YMD;
	}

	public void setDT_START_YMD(String dT_START_YMD) {
		DT_START_YMD = dT_START_YMD;
	}

	public Long getDT_START() {
		return DT_START;
	}

	public void setDT_START(Long dT_START) {
		DT_START = dT_START;
	}

	public String getDT_END_YMD() {
		return DT_END_YMD;
	}

	public void setDT_END_YMD(String dT_END_YMD) {
		DT_END_YMD = dT_END_YMD;
	}

	public Long getDT_END() {
		return DT_END;
	}

	public void setDT_END(Long dT_END) {
		DT_END = dT_END;
	}

	public String getNM_PLAN_URL() {
		return NM_PLAN_URL;
	}

	public void setNM_PLAN_URL(String nM_PLAN_URL) {
		NM_PLAN_URL = nM_PLAN_URL;
	}

	public String getTP_MART() {
		return TP_MART;
	}

	public void setTP_MART(String tP_MART) {
		TP_MART = tP_MART;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}

	public String getNM_COLLECT() {
		return NM_COLLECT;
	}

	public void setNM_COLLECT(String nM_COLLECT) {
		NM_COLLECT = nM_COLLECT;
	}

	public String getCD_KEYWORD_CATEGORY() {
		return CD_KEYWORD_CATEGORY;
	}

	public void setCD_KEYWORD_CATEGORY(String cD_KEYWORD_CATEGORY) {
		CD_KEYWORD_CATEGORY = cD_KEYWORD_CATEGORY;
	}

	public String getNM_KEYWORD_CATEGORY() {
		return NM_KEYWORD_CATEGORY;
	}

	public void setNM_KEYWORD_CATEGORY(String nM_KEYWORD_CATEGORY) {
		NM_KEYWORD_CATEGORY = nM_KEYWORD_CATEGORY;
	}

	public Double getPT_POSITIVE() {
		return PT_POSITIVE;
	}

	public void setPT_POSITIVE(Double pT_POSITIVE) {
		PT_POSITIVE = pT_POSITIVE;
	}

	public Double getPT_NEGATIVE() {
		return PT_NEGATIVE;
	}

	public void setPT_NEGATIVE(Double pT_NEGATIVE) {
		PT_NEGATIVE = pT_NEGATIVE;
	}

	public Double getPT_REPUTATION() {
		return PT_REPUTATION;
	}

	public void setPT_REPUTATION(Double pT_REPUTATION) {
		PT_REPUTATION = pT_REPUTATION;
	}

	public Integer getLV_RISK() {
		return LV_RISK;
	}

	public void setLV_RISK(Integer lV_RISK) {
		LV_RISK = lV_RISK;
	}

	public Integer getCNT_COLLECT() {
		return CNT_COLLECT;
	}

	public void setCNT_COLLECT(Integer cNT_COLLECT) {
		CNT_COLLECT = cNT_COLLECT;
	}
}
