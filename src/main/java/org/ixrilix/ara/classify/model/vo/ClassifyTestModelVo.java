/*
 * Link row tying a test to the classify model it uses; the two fields form a composite key, with
 * ID_TEST ordered before ID_CLASSIFY_MODEL.
 */
package org.ixrilix.ara.classify.model.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name = "TB_ARA_CLASSIFY_TEST_MODEL")
public class ClassifyTestModelVo
{
	@PrimaryKeyColumn(seq = 0)
	private String ID_TEST;
	@PrimaryKeyColumn(seq = 1)
	private String ID_CLASSIFY_MODEL;

	public void setID_TEST(String ID_TEST)
	{
		this.ID_TEST = ID_TEST;
	}

	public void setID_CLASSIFY_MODEL(String ID_CLASSIFY_MODEL)
	{
		this.ID_CLASSIFY_MODEL = ID_CLASSIFY_MODEL;
	}
}
