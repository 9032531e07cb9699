/*
 * Keys OKBankNameMeta uses to tell its loaded lookup tables apart, one per query.
 */
package org.ixrilix.support.okbank.name;

public enum OKBankName {
    TB_CQM_WORK_CATEGORY,
    TB_ARA_SIM_CATEGORY_SCORE,
    TB_ARA_SIM_CATEGORY_UPCODE,
    SIM_LEVEL_COUNT,
    WORK_SIM_SIMNAME_SQI,
    WORK_SIM_SIMNAME_ITEM,
    WORK_SIM_SIMNAME,
    WORK_SIM_COUNT,
    TB_CQM_SQI_RULE_GROUP,
    DOMAIN_CATEGORY,
    TB_ARA_SIM_DOC_LV1
    ;

}
