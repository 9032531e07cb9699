/*
 * Prunes application data in place, table by table. It removes rows flagged FG_DEL='Y', rows whose
 * FG_WHOLE_COMP is 'N' or null, tree nodes whose parent code no longer exists, and child rows
 * whose key is gone from the parent table. It then points user and department audit columns at
 * fixed ids. Tree codes are deleted by prefix (LIKE 'code%'), so a node and every code that starts
 * with it go together. Each NOT IN check reads its parent table as earlier statements left it, so
 * the order of calls matters. Every statement goes through the two execute helpers, on JDBCUtil's
 * default path or on a connection the caller passes in.
 */
package org.ixrilix.meta.clear;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.taxonomy.learn.LearnTaxonomy;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.meta.tables.TB_ARA_ONTOLOGY_CATEGORY;
import org.ixrilix.meta.tables.TB_ARA_TAXONOMY_CATEGORY;
import org.ixrilix.meta.tables.TB_IXRILIX_CATEGORY;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MetaClear {

	private static final Logger logger = LoggerFactory.getLogger(MetaClear.class);

	/**
	 * Matches the one SYS_USER and SYS_LOGIN row that userDeptClear keeps, so rewritten audit
	 * columns point at a user that still exists.
	 */
	private static final String USER_ID = "admin";
	private static final String DEPT_ID = "admin";

	/**
	 * Candidate audit column names. A table gets an UPDATE only for the names it is found to have.
	 */
	private static String[] USER_ARRAY = new String[] { "REG_USER_ID", "UPD_USER_ID", "USER_ID_UPD", "USER_ID_REG", "ID_EMP_REG", "ID_EMP_UPT" };
	private static String[] DEPT_ARRAY = new String[] { "ID_DEPT_REG", "ID_DEPT_UPT" };

	/**
	 * Category pruning runs before ontology and taxonomy pruning, because their category-only
	 * checks read TB_IXRILIX_CATEGORY. Unlike main, this leaves words and similarity data alone.
	 */
	public static void clear() {
		userDeptClear();
		collectRelationTable();
		categoryRelationTable();
		customRelationTable();
		ontologyRelationTable();
		taxonomyRelationTable(true);
	}

	/**
	 * Deletes every user and login except 'admin' and empties the login log. It then walks every
	 * other table and overwrites each matching user or department column with USER_ID or DEPT_ID.
	 */
	public static void userDeptClear() {
		execute("DELETE FROM SYS_USER WHERE USER_ID != 'admin'");
		execute("DELETE FROM SYS_LOGIN WHERE USER_ID != 'admin'");
		execute("DELETE FROM SYS_LOGIN_LOG ");

		// The three login tables are taken out of the list, so they are only pruned above and
		// never updated below.
		List<String> tableList = Database.getTableNameList();
		tableList.remove("SYS_LOGIN");
		tableList.remove("SYS_LOGIN_LOG");
		tableList.remove("SYS_USER");

		for (String tableName : tableList) {
			String fieldInfo = JDBCVoUtil.makeFiledValue(tableName);
			for (String userColumn : USER_ARRAY) {
				// The check is a plain substring test on the text from makeFiledValue. A column
				// counts only if that text holds exactly "private String <name>;".
				if (fieldInfo.contains("private String " + userColumn + ";")) {
					// The UPDATE has no WHERE clause, so every row in the table gets the value.
					execute("UPDATE " + tableName + " SET " + userColumn + "='" + USER_ID + "'");
				}
			}
			for (String deptColumn : DEPT_ARRAY) {
				if (fieldInfo.contains("private String " + deptColumn + ";")) {
					execute("UPDATE " + tableName + " SET " + deptColumn + "='" + DEPT_ID + "'");
				}
			}
		}
	}

	/**
	 * Runs the pruning on a commit connection from the pool and wraps any exception, checked or
	 * not, in a RuntimeException.
	 */
	public static void categoryRelationTable() {
		try {
			categoryRelationTable(ApplicationConnectionPool.getInstance().getCommitConnection());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The table list is read once, before any deletes. Later steps compare against
	 * TB_IXRILIX_CATEGORY as it stands after the earlier deletes, so the order matters.
	 */
	public static void categoryRelationTable(Connection conn) throws SQLException {
		// The backup table is emptied outright on each run, whatever it held.
		execute(conn, "DELETE FROM TB_IXRILIX_CATEGORY_BACKUP");

		List<String> tableList = Database.getTableNameList(conn);

		// Rows with FG_WHOLE_COMP 'N' or null go first. Deleting by prefix also takes every code
		// that starts with the selected one: for 'A01' that is A01, A0101, A0102 and so on. A code
		// already removed with its parent just matches nothing.
		List<String> privateCodeList = JDBCUtil.getList(conn, "SELECT CD_CATEGORY FROM TB_IXRILIX_CATEGORY WHERE FG_WHOLE_COMP='N' OR FG_WHOLE_COMP IS NULL");
		for (String privateCode : privateCodeList) {
			execute(conn, "DELETE FROM TB_IXRILIX_CATEGORY WHERE CD_CATEGORY LIKE '" + privateCode + "%'");
		}

		// This list is read after the pass above, so it holds only flagged rows that survived it.
		List<String> deleteCategoryCodeList = JDBCUtil.getList(conn, "SELECT CD_CATEGORY FROM TB_IXRILIX_CATEGORY WHERE FG_DEL='Y'");
		for (String categoryCode : deleteCategoryCodeList) {
			execute(conn, "DELETE FROM TB_IXRILIX_CATEGORY WHERE CD_CATEGORY LIKE '" + categoryCode + "%'");
		}

		// The list is loaded once. For each level 2 or deeper row, a null from getResultOne counts
		// as "parent missing", and the row's whole prefix subtree is removed. A row whose parent
		// was deleted earlier in this loop is still visited and found orphaned, so chains of
		// orphans clear in one pass.
		List<TB_IXRILIX_CATEGORY> categoryList = JDBCVoUtil.getResultList(conn, TB_IXRILIX_CATEGORY.class, "LV_CATEGORY > 1");
		for (TB_IXRILIX_CATEGORY category : categoryList) {
			String upCategory = JDBCUtil.getResultOne(conn, "SELECT CD_CATEGORY FROM TB_IXRILIX_CATEGORY WHERE CD_CATEGORY='" + category.getCD_CATEGORY_UP() + "'");
			if (upCategory == null) {
				execute(conn, "DELETE FROM TB_IXRILIX_CATEGORY WHERE CD_CATEGORY LIKE '" + category.getCD_CATEGORY() + "%'");
			}
		}

		for (String tableName : tableList) {
			// Covers every table whose name contains IXRILIX_CATEGORY, the backup and the category
			// table itself included. "FG_DEL" is again a substring test on the field text.
			if (tableName.contains("IXRILIX_CATEGORY") && !tableName.startsWith("TP_")) {
				String fieldInfo = JDBCVoUtil.makeFiledValue(conn, tableName);
				if (fieldInfo.contains("FG_DEL")) {
					String sql = "DELETE FROM " + tableName + " WHERE FG_DEL='Y'";
					execute(conn, sql);
				}
			}
		}

		for (String tableName : tableList) {
			if ((tableName.startsWith("TB_IXRILIX_") || tableName.startsWith("TB_ARA_")) && !tableName.startsWith("TP_")) {
				// Tables with these prefixes keep their rows even when CD_CATEGORY no longer
				// exists in TB_IXRILIX_CATEGORY.
				if (tableName.startsWith("TB_ARA_DOC_") || tableName.startsWith("TB_ARA_MST_") || tableName.startsWith("TB_ARA_SUB_") || tableName.startsWith("TB_ARA_TLD_")) {
					continue;
				}
				String fieldInfo = JDBCVoUtil.makeFiledValue(conn, tableName);
				if (fieldInfo.contains("private String CD_CATEGORY;")) {
					// Under SQL NOT IN rules, a row whose CD_CATEGORY is NULL gives an unknown
					// result and is kept, not deleted.
					String sql = "DELETE FROM " + tableName + " WHERE CD_CATEGORY NOT IN (SELECT CD_CATEGORY FROM TB_IXRILIX_CATEGORY)";
					execute(conn, sql);
				}
			}
		}

	}

	/**
	 * Empties the three customer tables with no condition. Segment and map rows go before the
	 * customer rows.
	 */
	public static void customRelationTable() {
		execute("DELETE FROM TB_IXRILIX_CUSTOMER_SEGMENT");
		execute("DELETE FROM TB_IXRILIX_CUSTOMER_SEG_MAP");
		execute("DELETE FROM TB_IXRILIX_CUSTOMER");
	}

	/**
	 * Besides collect codes, this also removes TB_IXRILIX_CATEGORY rows whose parent is missing. It
	 * does this on the pool's default path, not on a passed connection.
	 */
	public static void collectRelationTable() {
		// Collect codes follow the same prefix rule as categories: a flagged code takes every code
		// that starts with it.
		List<String> deleteCollectCodeList = JDBCUtil.getList("SELECT CD_COLLECT FROM TB_MOA_COLLECT WHERE FG_DEL='Y'");
		for (String collectCode : deleteCollectCodeList) {
			execute("DELETE FROM TB_MOA_COLLECT WHERE CD_COLLECT LIKE '" + collectCode + "%'");
		}

		// The same orphan-category pass as in categoryRelationTable, here on the default path.
		// Running it here means clear and main both prune orphans before categoryRelationTable
		// runs.
		List<TB_IXRILIX_CATEGORY> categoryList = JDBCVoUtil.getResultList(TB_IXRILIX_CATEGORY.class, "LV_CATEGORY > 1");
		for (TB_IXRILIX_CATEGORY category : categoryList) {
			String upCategory = JDBCUtil.getResultOne("SELECT CD_CATEGORY FROM TB_IXRILIX_CATEGORY WHERE CD_CATEGORY='" + category.getCD_CATEGORY_UP() + "'");
			if (upCategory == null) {
				execute("DELETE FROM TB_IXRILIX_CATEGORY WHERE CD_CATEGORY LIKE '" + category.getCD_CATEGORY() + "%'");
			}
		}

		execute("DELETE FROM TB_MOA_COLLECT WHERE FG_DEL='Y'");
		// The MST and SUB rows are checked against TB_MOA_COLLECT only after all collect deletes
		// are done, so they see the final set of codes.
		execute("DELETE FROM TB_MOA_COLLECT_DATA_MST WHERE CD_COLLECT NOT IN( SELECT CD_COLLECT FROM TB_MOA_COLLECT)");
		execute("DELETE FROM TB_MOA_COLLECT_DATA_SUB WHERE CD_COLLECT NOT IN( SELECT CD_COLLECT FROM TB_MOA_COLLECT)");
	}

	/**
	 * Prunes the ontology tree, then cascades downward: ontology, analysis, analysis data,
	 * position. Each table is checked against the one above it after that one has been pruned. The
	 * category-only check needs TB_IXRILIX_CATEGORY already pruned.
	 */
	public static void ontologyRelationTable() {

		List<String> privateCodeList = JDBCUtil.getList("SELECT CD_ONTOLOGY FROM TB_ARA_ONTOLOGY_CATEGORY WHERE FG_WHOLE_COMP='N' OR FG_WHOLE_COMP IS NULL ");
		for (String privateCode : privateCodeList) {
			execute("DELETE FROM TB_ARA_ONTOLOGY_CATEGORY WHERE CD_ONTOLOGY LIKE '" + privateCode + "%'");
		}

		// Drops a category-only ontology node, and its prefix subtree, when its code is no longer
		// a CD_CATEGORY in TB_IXRILIX_CATEGORY.
		List<String> cateOntologyCodeList = JDBCUtil.getList("SELECT CD_ONTOLOGY FROM TB_ARA_ONTOLOGY_CATEGORY WHERE FG_CATEGORY_ONLY='Y' AND CD_ONTOLOGY NOT IN (SELECT CD_CATEGORY FROM TB_IXRILIX_CATEGORY)");
		for (String ontology : cateOntologyCodeList) {
			execute("DELETE FROM TB_ARA_ONTOLOGY_CATEGORY WHERE CD_ONTOLOGY LIKE '" + ontology + "%'");
		}

		List<String> deleteOntologyCodeList = JDBCUtil.getList("SELECT CD_ONTOLOGY FROM TB_ARA_ONTOLOGY_CATEGORY WHERE FG_DEL='Y'");
		for (String ontology : deleteOntologyCodeList) {
			execute("DELETE FROM TB_ARA_ONTOLOGY_CATEGORY WHERE CD_ONTOLOGY LIKE '" + ontology + "%'");
		}

		// Orphan pass on LV_ONTOLOGY with the same one-load, prefix-delete behaviour as the
		// category pass.
		List<TB_ARA_ONTOLOGY_CATEGORY> ontologyList = JDBCVoUtil.getResultList(TB_ARA_ONTOLOGY_CATEGORY.class, "LV_ONTOLOGY > 1");
		for (TB_ARA_ONTOLOGY_CATEGORY ontology : ontologyList) {
			String upOntology = JDBCUtil.getResultOne("SELECT CD_ONTOLOGY FROM TB_ARA_ONTOLOGY_CATEGORY WHERE CD_ONTOLOGY='" + ontology.getCD_ONTOLOGY_UP() + "'");
			if (upOntology == null) {
				execute("DELETE FROM TB_ARA_ONTOLOGY_CATEGORY WHERE CD_ONTOLOGY LIKE '" + ontology.getCD_ONTOLOGY() + "%'");
			}
		}

		// Analysis rows are pruned by missing ontology before the data table is checked against
		// them, so data under a removed analysis is removed in the same run.
		execute("DELETE FROM TB_ARA_ONTOLOGY_ANALYSIS WHERE CD_ONTOLOGY NOT IN (SELECT CD_ONTOLOGY FROM TB_ARA_ONTOLOGY_CATEGORY)");
		execute("DELETE FROM TB_ARA_ONTOLOGY_ANALYSIS WHERE FG_DEL ='Y'");
		execute("DELETE FROM TB_ARA_ONTOLOGY_ANALYSIS_DATA WHERE CD_ONTOLOGY_ANALYSIS NOT IN (SELECT CD_ONTOLOGY_ANALYSIS FROM TB_ARA_ONTOLOGY_ANALYSIS)");
		execute("DELETE FROM TB_ARA_ONTOLOGY_ANALYSIS_DATA WHERE FG_DEL ='Y'");
		execute("DELETE FROM TB_ARA_ONTOLOGY_POSITION WHERE CD_ONTOLOGY_DATA NOT IN (SELECT CD_ONTOLOGY_DATA FROM TB_ARA_ONTOLOGY_ANALYSIS_DATA)");
		execute("DELETE FROM TB_ARA_ONTOLOGY_POSITION WHERE FG_DEL ='Y'");
		execute("DELETE FROM TB_IXRILIX_CATEGORY_ONTOLOGY_MAP WHERE CD_ONTOLOGY NOT IN (SELECT CD_ONTOLOGY FROM TB_ARA_ONTOLOGY_CATEGORY)");
		// TB_ARA_TAXONOMY_ONTOLOGY is pruned here by both of its ontology keys.
		// taxonomyRelationTable prunes it again by CD_TAXONOMY, so a surviving row must pass all
		// three checks.
		execute("DELETE FROM TB_ARA_TAXONOMY_ONTOLOGY WHERE CD_ONTOLOGY NOT IN (SELECT CD_ONTOLOGY FROM TB_ARA_ONTOLOGY_CATEGORY)");
		execute("DELETE FROM TB_ARA_TAXONOMY_ONTOLOGY WHERE CD_ONTOLOGY_ANALYSIS NOT IN (SELECT CD_ONTOLOGY_ANALYSIS FROM TB_ARA_ONTOLOGY_ANALYSIS)");
		// Pattern rows are not deleted here: their analysis link is cleared and FG_ONTOLOGY_REG
		// set to 'N'. Rows with a NULL link already are not matched by NOT IN and stay as they
		// are.
		execute("UPDATE TB_ARA_TLD_TEXT_PATTERN SET FG_ONTOLOGY_REG ='N', CD_ONTOLOGY_ANALYSIS = NULL WHERE CD_ONTOLOGY_ANALYSIS NOT IN (SELECT CD_ONTOLOGY_ANALYSIS FROM TB_ARA_ONTOLOGY_ANALYSIS)");
	}

	/**
	 * When isDetailTruncate is true, LearnTaxonomy.truncate() runs before any taxonomy row is
	 * pruned. Both callers shown pass true.
	 */
	public static void taxonomyRelationTable(boolean isDetailTruncate) {
		if (isDetailTruncate) {
			new LearnTaxonomy().truncate();
		}

		List<String> privateCodeList = JDBCUtil.getList("SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY WHERE FG_WHOLE_COMP='N' OR FG_WHOLE_COMP IS NULL");
		for (String privateCode : privateCodeList) {
			execute("DELETE FROM TB_ARA_TAXONOMY_CATEGORY WHERE CD_TAXONOMY LIKE '" + privateCode + "%'");
		}

		// Same rule as the ontology step: a category-only taxonomy node goes when its code is not
		// a current CD_CATEGORY.
		List<String> cateTaxonomyCodeList = JDBCUtil.getList("SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY WHERE FG_CATEGORY_ONLY='Y' AND CD_TAXONOMY NOT IN (SELECT CD_CATEGORY FROM TB_IXRILIX_CATEGORY)");
		for (String taxonomy : cateTaxonomyCodeList) {
			execute("DELETE FROM TB_ARA_TAXONOMY_CATEGORY WHERE CD_TAXONOMY LIKE '" + taxonomy + "%'");
		}

		List<String> deleteTaxonomyCodeList = JDBCUtil.getList("SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY WHERE FG_DEL='Y'");
		for (String taxonomy : deleteTaxonomyCodeList) {
			execute("DELETE FROM TB_ARA_TAXONOMY_CATEGORY WHERE CD_TAXONOMY LIKE '" + taxonomy + "%'");
		}

		List<TB_ARA_TAXONOMY_CATEGORY> taxonomyList = JDBCVoUtil.getResultList(TB_ARA_TAXONOMY_CATEGORY.class, "LV_TAXONOMY > 1");
		for (TB_ARA_TAXONOMY_CATEGORY taxonomy : taxonomyList) {
			String upTaxonomy = JDBCUtil.getResultOne("SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY WHERE CD_TAXONOMY='" + taxonomy.getCD_TAXONOMY_UP() + "'");
			if (upTaxonomy == null) {
				execute("DELETE FROM TB_ARA_TAXONOMY_CATEGORY WHERE CD_TAXONOMY LIKE '" + taxonomy.getCD_TAXONOMY() + "%'");
			}
		}

		// Every dependent table below is checked against the taxonomy table in its final state,
		// after the three prefix passes and the orphan pass. The order among these statements does
		// not change the result.
		execute("DELETE FROM TB_IXRILIX_CATEGORY_TAXONOMY_MAP WHERE CD_TAXONOMY NOT IN (SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY)");
		execute("DELETE FROM TB_ARA_TAXONOMY_ONTOLOGY WHERE CD_TAXONOMY NOT IN (SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY)");
		execute("DELETE FROM TB_ARA_TAXONOMY_WORD_REL WHERE CD_TAXONOMY NOT IN (SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY)");
		execute("DELETE FROM TB_ARA_TAXONOMY_SEN_RANGE WHERE CD_TAXONOMY NOT IN (SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY)");
		execute("DELETE FROM TB_ARA_TAXONOMY_COMPARE_GRP WHERE CD_TAXONOMY NOT IN (SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY)");
		execute("DELETE FROM TB_ARA_TAXONOMY_DISUSE_CATE WHERE CD_TAXONOMY NOT IN (SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY)");
		execute("DELETE FROM TB_ARA_TAXONOMY_MAKE_DOC WHERE CD_TAXONOMY NOT IN (SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY)");
		execute("DELETE FROM TB_ARA_TAXONOMY_WORD WHERE CD_TAXONOMY NOT IN (SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY)");
		execute("DELETE FROM TB_ARA_TLD_REL_WORD_MAP WHERE CD_TAXONOMY NOT IN (SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY)");
		execute("DELETE FROM TB_ARA_TLD_REL_PATTERN WHERE CD_TAXONOMY NOT IN (SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY)");
		execute("DELETE FROM TB_ARA_TLD_REL_RESULT_WORD WHERE CD_TAXONOMY NOT IN (SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY)");
		execute("DELETE FROM TB_ARA_TLD_REL_PATTERN_MAP WHERE CD_TAXONOMY NOT IN (SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY)");
		// Text pattern rows that only had their ontology link cleared in ontologyRelationTable are
		// deleted here outright if their taxonomy is gone.
		execute("DELETE FROM TB_ARA_TLD_TEXT_PATTERN WHERE CD_TAXONOMY NOT IN (SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY)");
		execute("DELETE FROM TB_ARA_TAXONOMY_WORD_VECTOR WHERE CD_TAXONOMY NOT IN (SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY)");
		execute("DELETE FROM TB_ARA_TAX_OBJECT_CHANGE WHERE CD_TAXONOMY NOT IN (SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY)");
		execute("DELETE FROM TB_ARA_TAX_OBJECT WHERE CD_TAXONOMY NOT IN (SELECT CD_TAXONOMY FROM TB_ARA_TAXONOMY_CATEGORY)");
	}

	/**
	 * Same wrapper pattern as categoryRelationTable(): a pool commit connection, and any exception
	 * rethrown as a RuntimeException.
	 */
	public static void word() {
		try {
			word(ApplicationConnectionPool.getInstance().getCommitConnection());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Flagged rows go first, then cross-checks. A word with no dictionary row is deleted, then a
	 * dictionary row with no word, so the two tables end up holding only codes present in both.
	 * The remaining tables are then pruned against TB_ARA_WORD.
	 */
	public static void word(Connection conn) {
		execute(conn, "DELETE FROM TB_ARA_WORD WHERE FG_DEL='Y'");
		execute(conn, "DELETE FROM TB_ARA_WORD_DIC WHERE FG_DEL='Y'");
		execute(conn, "DELETE FROM TB_ARA_WORD_SYNONYM WHERE FG_DEL='Y'");
		execute(conn, "DELETE FROM TB_ARA_WORD_CHANGE WHERE FG_DEL='Y'");
		execute(conn, "DELETE FROM TB_ARA_WORD_STRUCTURE WHERE FG_DEL='Y'");
		execute(conn, "DELETE FROM TB_ARA_WORD_CLASS_SUB WHERE FG_DEL='Y'");

		execute(conn, "DELETE FROM TB_ARA_WORD WHERE CD_WORD NOT IN (SELECT CD_WORD FROM TB_ARA_WORD_DIC)");
		execute(conn, "DELETE FROM TB_ARA_WORD_DIC WHERE CD_WORD NOT IN (SELECT CD_WORD FROM TB_ARA_WORD)");
		execute(conn, "DELETE FROM TB_ARA_WORD_SYNONYM WHERE CD_WORD NOT IN (SELECT CD_WORD FROM TB_ARA_WORD)");
		// A synonym row needs both ends: for a pair (W1, W2), the row goes if either W1 or W2 is
		// no longer in TB_ARA_WORD. CD_WORD_CHANGE below gets the same two-sided check.
		execute(conn, "DELETE FROM TB_ARA_WORD_SYNONYM WHERE CD_SYNONYM NOT IN (SELECT CD_WORD FROM TB_ARA_WORD)");
		execute(conn, "DELETE FROM TB_ARA_WORD_CHANGE WHERE CD_WORD NOT IN (SELECT CD_WORD FROM TB_ARA_WORD)");
		execute(conn, "DELETE FROM TB_ARA_WORD_CHANGE WHERE CD_WORD_CHANGE NOT IN (SELECT CD_WORD FROM TB_ARA_WORD)");
		execute(conn, "DELETE FROM TB_ARA_WORD_DISUSE WHERE CD_WORD NOT IN (SELECT CD_WORD FROM TB_ARA_WORD)");
		execute(conn, "DELETE FROM TB_ARA_WORD_STRUCTURE WHERE CD_WORD NOT IN (SELECT CD_WORD FROM TB_ARA_WORD)");
		execute(conn, "DELETE FROM TB_ARA_WORD_CLASS_SUB WHERE CD_WORD NOT IN (SELECT CD_WORD FROM TB_ARA_WORD)");

		execute(conn, "DELETE FROM TB_IXRILIX_CATEGORY_WORD_MAP WHERE CD_WORD NOT IN (SELECT CD_WORD FROM TB_ARA_WORD)");
	}

	/**
	 * The same flag and orphan passes on the similarity tree, without the FG_WHOLE_COMP or
	 * category-only passes. Rows are read as column-name maps, not as table objects.
	 */
	public static void similarityRelationTable() {
		List<String> deleteCodeList = JDBCUtil.getList("SELECT CD_SIM FROM TB_ARA_SIM_CATEGORY WHERE FG_DEL='Y'");
		for (String code : deleteCodeList) {
			execute("DELETE FROM TB_ARA_SIM_CATEGORY WHERE CD_SIM LIKE '" + code + "%'");
		}

		List<Map<String, String>> dataList = JDBCUtil.getResultList("SELECT CD_SIM, CD_SIM_UP FROM TB_ARA_SIM_CATEGORY WHERE LV_SIM > 1");
		for (Map<String, String> data : dataList) {
			String upCode = JDBCUtil.getResultOne("SELECT CD_SIM FROM TB_ARA_SIM_CATEGORY WHERE CD_SIM='" + data.get("CD_SIM_UP") + "'");
			if (upCode == null) {
				execute("DELETE FROM TB_ARA_SIM_CATEGORY WHERE CD_SIM LIKE '" + data.get("CD_SIM") + "%'");
			}
		}

		execute("DELETE FROM TB_ARA_SIM_DOC WHERE FG_DEL ='Y'");
		// Each child table is pruned first by missing parent document, then by its own FG_DEL
		// flag. TB_ARA_SIM_DOC is pruned only by its flag, not against TB_ARA_SIM_CATEGORY.
		execute("DELETE FROM TB_ARA_SIM_DOC_WORD WHERE ID_SIM_DOC NOT IN (SELECT ID_SIM_DOC FROM TB_ARA_SIM_DOC)");
		execute("DELETE FROM TB_ARA_SIM_DOC_WORD WHERE FG_DEL ='Y'");
		execute("DELETE FROM TB_ARA_SIM_DOC_OBJECT WHERE ID_SIM_DOC NOT IN (SELECT ID_SIM_DOC FROM TB_ARA_SIM_DOC)");
		execute("DELETE FROM TB_ARA_SIM_DOC_OBJECT WHERE FG_DEL ='Y'");
		execute("DELETE FROM TB_ARA_SIM_DOC_ONTOLOGY WHERE ID_SIM_DOC NOT IN (SELECT ID_SIM_DOC FROM TB_ARA_SIM_DOC)");
		execute("DELETE FROM TB_ARA_SIM_DOC_ONTOLOGY WHERE FG_DEL ='Y'");
		execute("DELETE FROM TB_ARA_SIM_DOC_SYL WHERE ID_SIM_DOC NOT IN (SELECT ID_SIM_DOC FROM TB_ARA_SIM_DOC)");
		execute("DELETE FROM TB_ARA_SIM_DOC_SYL WHERE FG_DEL ='Y'");
	}

	/**
	 * Logs the statement and its affected-row count only when the count is positive, so statements
	 * that change nothing leave no log line.
	 */
	private static void execute(String sql) {
		int count = JDBCUtil.execute(sql);
		if (count > 0) {
			logger.info("count: " + count + ", execute query: " + sql);
		}
	}

	/**
	 * Same as the default-path helper, but runs on the caller's connection.
	 * categoryRelationTable(conn) and word(conn) use it for all their statements.
	 */
	private static void execute(Connection conn, String sql) {
		int count = JDBCUtil.execute(conn, sql);
		if (count > 0) {
			logger.info("count: " + count + ", execute query: " + sql);
		}
	}

	/**
	 * Loads config first, since every step below reads the database. Unlike clear, it also prunes
	 * words and similarity data, and it runs userDeptClear last.
	 */
	public static void main(String[] args) {
		Config.getConfig("");
		// Words are pruned before the category steps. Nothing in the category, ontology or
		// taxonomy steps reads the word tables.
		word();
		collectRelationTable();
		categoryRelationTable();
		customRelationTable();
		ontologyRelationTable();
		taxonomyRelationTable(true);
		similarityRelationTable();
		userDeptClear();
	}

}
