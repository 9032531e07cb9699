/*
 * Both the seeded rows and the clearing stay uncommitted on the pooled connection until the
 * finally block rolls them back. So auto-commit has to be off before the first insert, and each
 * assertion reads through the same connection to see the pending state.
 */
package org.ixrilix.meta.clear;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.junit.jupiter.api.Test;

/**
 * The clear steps of MetaClear's main (all but the taxonomy learning truncate, whose TRUNCATE commits) on the
 * thread's connection in one transaction that is rolled back, so the shared meta stays as it was.
 */
class MetaClearTest {

	/**
	 * Inserts one category row. A null parent is written as SQL NULL rather than the text 'null',
	 * and every row is registered by 'kim', whom the last assertion expects to be replaced by
	 * 'admin'.
	 */
	private static void category(String code, String up, int level, String wholeComp, String del) {
		JDBCUtil.execute("INSERT INTO TB_IXRILIX_CATEGORY (CD_CATEGORY, CD_CATEGORY_UP, NM_CATEGORY, LV_CATEGORY, FG_WHOLE_COMP, FG_DEL, ID_EMP_REG) VALUES ('" + code + "', "
				+ (up == null ? "NULL" : "'" + up + "'") + ", '정리', " + level + ", '" + wholeComp + "', '" + del + "', 'kim')");
	}

	@Test
	void privateDeletedAndOrphanedMetaIsCleared() throws Exception {
		Connection conn = ApplicationConnectionPool.getInstance().getConnection();
		conn.setAutoCommit(false);
		try {
			// Of the six rows only MC1 and its child MC1001 are expected to survive: MC2 has
			// FG_WHOLE_COMP 'N', MC2001 sits under it, MC3 is flagged deleted, and MC4001 points
			// to a parent MC4 that is never inserted.
			category("MC1", null, 1, "Y", "N");
			category("MC1001", "MC1", 2, "Y", "N");
			category("MC2", null, 1, "N", "N");
			category("MC2001", "MC2", 2, "Y", "N");
			category("MC3", null, 1, "Y", "Y");
			category("MC4001", "MC4", 2, "Y", "N");
			// The word map row hangs on MC2001, so it is expected to go when that category goes.
			JDBCUtil.execute("INSERT INTO TB_IXRILIX_CATEGORY_WORD_MAP (CD_CATEGORY, CD_WORD) VALUES ('MC2001', 'SK10002')");
			JDBCUtil.execute("INSERT INTO TB_ARA_ONTOLOGY_CATEGORY (CD_ONTOLOGY, NM_ONTOLOGY, LV_ONTOLOGY, FG_WHOLE_COMP, FG_DEL) VALUES ('OMC1', '정리', 1, 'N', 'N')");
			// A user besides 'admin', whose row the user and department clear is expected to
			// remove.
			JDBCUtil.execute("INSERT INTO SYS_USER (USER_ID, DEPT_ID) VALUES ('kim', 'd01')");

			// The steps run in the order MetaClear's main uses; word and categoryRelationTable
			// take the connection as an argument.
			MetaClear.word(conn);
			MetaClear.collectRelationTable();
			MetaClear.categoryRelationTable(conn);
			MetaClear.customRelationTable();
			MetaClear.ontologyRelationTable();
			MetaClear.taxonomyRelationTable(false);
			MetaClear.similarityRelationTable();
			MetaClear.userDeptClear();

			assertEquals("MC1,MC1001", String.join(",", JDBCUtil.getList(conn, "SELECT CD_CATEGORY FROM TB_IXRILIX_CATEGORY WHERE CD_CATEGORY LIKE 'MC%' ORDER BY CD_CATEGORY")));
			assertEquals("0", JDBCUtil.getResultOne(conn, "SELECT COUNT(*) FROM TB_IXRILIX_CATEGORY_WORD_MAP WHERE CD_CATEGORY = 'MC2001'"));
			assertEquals("0", JDBCUtil.getResultOne(conn, "SELECT COUNT(*) FROM TB_ARA_ONTOLOGY_CATEGORY WHERE CD_ONTOLOGY = 'OMC1'"));
			// After userDeptClear only 'admin' is left in SYS_USER, and the surviving category
			// registered by 'kim' now names 'admin'.
			assertEquals("admin", String.join(",", JDBCUtil.getList(conn, "SELECT USER_ID FROM SYS_USER")));
			assertEquals("admin", JDBCUtil.getResultOne(conn, "SELECT ID_EMP_REG FROM TB_IXRILIX_CATEGORY WHERE CD_CATEGORY = 'MC1'"));
		} finally {
			// Rolls back before restoring auto-commit, because under JDBC turning auto-commit back
			// on mid-transaction commits the pending changes.
			conn.rollback();
			conn.setAutoCommit(true);
		}
	}
}
