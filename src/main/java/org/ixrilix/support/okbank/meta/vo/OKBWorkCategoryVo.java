/*
 * Value holder for a work category's code and name, read through the framework's Table annotation
 * with a fixed row filter.
 */
package org.ixrilix.support.okbank.meta.vo;

import org.ixrilix.common.data.database.Table;

/**
 * The where fragment keeps only rows whose code starts with C003, that are not parent categories
 * and are not deleted.
 */
@Table(name = "TB_CQM_WORK_CATEGORY", where = "CD_WORK_CATEGORY LIKE 'C003%' AND FG_PARENTS = 'N'" + " AND FG_DEL = 'N'")
public class OKBWorkCategoryVo {


    private String CD_WORK_CATEGORY;
    private String NM_WORK_CATEGORY;


    public String getCD_WORK_CATEGORY () { return CD_WORK_CATEGORY; }
    public void setCD_WORK_CATEGORY (String CD_WORK_CATEGORY ) { this.CD_WORK_CATEGORY  = CD_WORK_CATEGORY ; }
    public String getNM_WORK_CATEGORY () { return NM_WORK_CATEGORY; }
    public void setNM_WORK_CATEGORY (String NM_WORK_CATEGORY ) { this.NM_WORK_CATEGORY  = NM_WORK_CATEGORY ; }

}
