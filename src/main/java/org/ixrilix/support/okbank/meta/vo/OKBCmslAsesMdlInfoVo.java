/*
 * Plain value holder with a getter and setter for each column of a consultation assessment model
 * table row, with no logic of its own.
 */
package org.ixrilix.support.okbank.meta.vo;

import org.ixrilix.common.data.database.Table;

/**
 * Binds the class to this schema-qualified table name through the framework's Table annotation.
 */
@Table(name = "ORAOWN.T_TA_CMSL_ASES_MDL_INFO")
public class OKBCmslAsesMdlInfoVo {


    /**
     *  모델적용일자
     */
    private String MDL_APCL_DT;
    /**
     *  상담평가모형코드
     */
    private String CMSL_ASES_MDL_CD;
    /**
     *  상담평가모형명
     */
    private String CMSL_ASES_MDL_NM;
    /**
     *  기준일자
     */
    private String BASC_DT;
    /**
     *  등록자
     */
    private String REG_ID;
    /**
     *  등록 일시
     */
    private String REG_DTM;
    /**
     *  최종변경자
     */
    private String LST_UPD_ID;
    /**
     *  최종변경일시
     */
    private String LST_UPD_DTM;

    public String getMDL_APCL_DT () {
        return MDL_APCL_DT;
    }

    public void setMDL_APCL_DT (String MDL_APCL_DT) {
        this.MDL_APCL_DT = MDL_APCL_DT;
    }

    public String getCMSL_ASES_MDL_CD () {
        return CMSL_ASES_MDL_CD;
    }

    public void setCMSL_ASES_MDL_CD (String CMSL_ASES_MDL_CD) {
        this.CMSL_ASES_MDL_CD = CMSL_ASES_MDL_CD;
    }

    public String getCMSL_ASES_MDL_NM () {
        return CMSL_ASES_MDL_NM;
    }

    public void setCMSL_ASES_MDL_NM (String CMSL_ASES_MDL_NM) {
        this.CMSL_ASES_MDL_NM = CMSL_ASES_MDL_NM;
    }

    public String getBASC_DT () {
        return BASC_DT;
    }

    public void setBASC_DT (String BASC_DT) {
        this.BASC_DT = BASC_DT;
    }

    public String getREG_ID () {
        return REG_ID;
    }

    public void setREG_ID (String REG_ID) {
        this.REG_ID = REG_ID;
    }

    public String getREG_DTM () {
        return REG_DTM;
    }

    public void setREG_DTM (String REG_DTM) {
        this.REG_DTM = REG_DTM;
    }

    public String getLST_UPD_ID () {
        return LST_UPD_ID;
    }

    public void setLST_UPD_ID (String LST_UPD_ID) {
        this.LST_UPD_ID = LST_UPD_ID;
    }

    public String getLST_UPD_DTM () {
        return LST_UPD_DTM;
    }

    public void setLST_UPD_DTM (String LST_UPD_DTM) {
        this.LST_UPD_DTM = LST_UPD_DTM;
    }

}
