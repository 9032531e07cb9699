/*
 * Row object for TB_ARA_CLASSIFY_MODEL, fetched and updated through JDBCVoUtil by the model APIs;
 * only VAL_CLASSIFY_MODEL has a setter.
 */
package org.ixrilix.ara.classify.model.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name = "TB_ARA_CLASSIFY_MODEL")
public class ClassifyModelVo
{
	@PrimaryKeyColumn(seq = 1)
	private String ID_CLASSIFY_MODEL;
	private String CD_CATEGORY;
	private String NM_CLASSIFY_MODEL;
	/**
	 * Holds a ClassifyModelType constant name; CreateClassifyModelApi parses it with valueOf, so
	 * it must match a constant exactly.
	 */
	private String TP_CLASSIFY_MODEL;
	private Integer CNT_LIMIT;
	/**
	 * Comma-joined ClassifyRuleLearn ids, written after a COMPARE_LEARNING model is built.
	 */
	private String VAL_CLASSIFY_MODEL;

	private String FG_USE;

	private String FG_DEL;

	/**
	 * Date columns are kept as epoch milliseconds in Long fields.
	 */
	@DateColumn
	private Long DT_REG_FST;
	private String ID_EMP_REG;
	private String ID_DEPT_REG;
	@DateColumn
	private Long DT_UPT_LAST;

	private String ID_EMP_UPT;
	private String ID_DEPT_UPT;

	/**
	 * A new object starts unused and not deleted, with both timestamps set to the creation time;
	 * the two currentTimeMillis calls can differ by a millisecond.
	 */
	public ClassifyModelVo()
	{
		FG_USE = "N";
		FG_DEL = "N";
		DT_REG_FST = System.currentTimeMillis();
		DT_UPT_LAST = System.currentTimeMillis();
	}

	public String getID_CLASSIFY_MODEL()
	{
		return ID_CLASSIFY_MODEL;
	}

	public String getCD_CATEGORY()
	{
		return CD_CATEGORY;
	}

	public String getTP_CLASSIFY_MODEL()
	{
		return TP_CLASSIFY_MODEL;
	}

	public Integer getCNT_LIMIT()
	{
		return CNT_LIMIT;
	}

	public void setVAL_CLASSIFY_MODEL(String VAL_CLASSIFY_MODEL)
	{
		this.VAL_CLASSIFY_MODEL = VAL_CLASSIFY_MODEL;
	}

	public String getVAL_CLASSIFY_MODEL()
	{
		return VAL_CLASSIFY_MODEL;
	}

	public String getFG_USE()
	{
		return FG_USE;
	}

	public String getFG_DEL()
	{
		return FG_DEL;
	}

	public Long getDT_REG_FST()
	{
		return DT_REG_FST;
	}

	public String getID_EMP_REG()
	{
		return ID_EMP_REG;
	}

	public String getID_DEPT_REG()
	{
		return ID_DEPT_REG;
	}

	public Long getDT_UPT_LAST()
	{
		return DT_UPT_LAST;
	}

	public String getID_EMP_UPT()
	{
		return ID_EMP_UPT;
	}

	public String getID_DEPT_UPT()
	{
		return ID_DEPT_UPT;
	}
}
