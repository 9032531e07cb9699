package org.ixrilix.common.risk.vo;

/** 수집 문서에서 읽은 리스크 감지 후보 문서 (TB_RISK_SENSING_VOC 와 같은 컬럼). */
public class RiskSensingVocVo extends RiskSensingVocInsertVo {
}
