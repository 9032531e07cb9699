/*
 * Maps one TB_ARA_SIM_GP_DOC row per document of a stored group. The grouping id, relation group
 * number and group number place the row under a SimGpGp row. The storage, id, title, contents,
 * type and language are copied from the grouped Document.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.storage;

import org.ixrilix.common.data.database.Table;
import org.ixrilix.common.data.database.annotation.Column;
import org.ixrilix.common.data.database.annotation.PrimaryKey;
import org.ixrilix.common.data.database.annotation.Sequence;

@Table(name = "TB_ARA_SIM_GP_DOC")
public class SimGpDoc {

	/**
	 * The key comes from its own sequence, so the row never depends on the group or document
	 * fields being unique.
	 */
	@PrimaryKey(seq = 1)
	@Column(name = "ID_DOC_GP")
	@Sequence(name = "SEQ_ARA_SIM_GP_DOC")
	String gpDocId;

	@Column(name = "ID_GROUPING")
	String groupingId;

	/**
	 * Together with groupingId it matches a SimGpRelGp key, and with gpNumber it matches a SimGpGp
	 * key.
	 */
	@Column(name = "NO_REL_GP")
	int relGpNumber;

	@Column(name = "NO_GP")
	int gpNumber;

	@Column(name = "ID_STORAGE")
	String storageId;

	@Column(name = "ID_DOC")
	String storageDocId;

	@Column(name = "VAL_TITLE")
	String title;

	@Column(name = "VAL_CONTENTS")
	String contents;

	@Column(name = "TP_DOC")
	String docType;

	@Column(name = "CD_LANG")
	String lang;
}
