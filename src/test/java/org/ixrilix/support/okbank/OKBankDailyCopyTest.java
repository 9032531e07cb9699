/*
 * Runs the mains of OKBankDeptUserService and OKBankInfoService over source rows of institution 77
 * in ORAOWN, then checks the tables they rebuild, SYS_DEPARTMENT and TB_CQM_COUNSEL_CATEGORY,
 * along with the END state of each job's log. Cleanup before and after every test removes the test
 * rows from the shared source tables and sets the comp code config to 77, the institution of every
 * seeded row.
 */
package org.ixrilix.support.okbank;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.support.okbank.info.OKBankInfoService;
import org.ixrilix.support.okbank.user.OKBankDeptUserService;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The daily copies of the bank's departments and counsel types, run by their mains (institution 77: the test's rows in the shared ORAOWN). */
class OKBankDailyCopyTest {

	@BeforeEach
	@AfterEach
	void clean() {
		JDBCUtil.execute("DELETE FROM ORAOWN.T_EBSP_DEPT WHERE INST_CRPN_CD = '77'");
		JDBCUtil.execute("DELETE FROM ORAOWN.T_CNSL_TYP_CD WHERE INST_CRPN_CD = '77'");
		JDBCUtil.execute("DELETE FROM ORAOWN.T_COM_CD_SMLCLAS WHERE SMLCLAS_CD LIKE 'T77%'");
		Config.putConfig("support.okbank.comp.code", "77");
	}

	private static String lastLogState(String type) {
		// Reads the newest log of one type by taking the highest ID_LOG.
		return JDBCUtil.getResultOne("SELECT TP_STATE FROM TB_IXRILIX_JOB_LOG WHERE TP_LOG = '" + type + "' ORDER BY ID_LOG DESC LIMIT 1");
	}

	@Test
	void theDepartmentMainReplacesSysDepartment() {
		// Three levels: @@@ as the parent marks the root, which the expected output shows with Top
		// as its parent and level 1.
		JDBCUtil.execute("INSERT INTO ORAOWN.T_EBSP_DEPT (INST_CRPN_CD, HGRK_DEPT_CD, DEPT_CD, DEPT_NM) VALUES"
				+ " ('77', '@@@', '770', '본부'), ('77', '770', '771', '고객센터'), ('77', '771', '772', '카드팀')");
		OKBankDeptUserService.main(new String[0]);
		// Only the three seeded departments remain, so the main replaces the table's rows instead
		// of merging into them.
		assertEquals("770 Top 1,771 770 2,772 771 3", JDBCUtil.getResultOne(
				"SELECT GROUP_CONCAT(CONCAT(DEPT_ID, ' ', DEPT_ID_UP, ' ', LEVEL_DS) ORDER BY DEPT_ID) FROM SYS_DEPARTMENT"));
		assertEquals("END", lastLogState("DEPT"));
		// the seed's departments back (schema-sqi.sql)
		JDBCUtil.execute("INSERT IGNORE INTO SYS_DEPARTMENT (DEPT_ID, DEPT_NM, DEPT_ID_UP, STATUS) VALUES ('D100', '고객센터', 'D000', 'A'), ('D110', '카드상담팀', 'D100', 'A')");
	}

	@Test
	void theCounselTypeMainReplacesTheCounselCategories() {
		// An old category that must be gone after the run.
		JDBCUtil.execute("INSERT INTO TB_CQM_COUNSEL_CATEGORY (CD_COUNSEL, NM_COUNSEL) VALUES ('OLD', '지난 분류')");
		JDBCUtil.execute("INSERT INTO ORAOWN.T_COM_CD_SMLCLAS (LRGCLAS_CD, SMLCLAS_CD, SMLCLAS_CD_NM) VALUES ('BIZ_TYP_CD', 'T77B', '여신'),"
				+ " ('CNSL_TYP_LRGCLAS_CD', 'T77L', '대출'), ('CNSL_TYP_LRGCLAS_CD', 'T77K', '카드')");
		JDBCUtil.execute("INSERT INTO ORAOWN.T_CNSL_TYP_CD (INST_CRPN_CD, BIZ_TYP_CD, CNSL_TYP_LRGCLAS_CD, SEQ, USE_YN, DEL_YN) VALUES"
				+ " ('77', 'T77B', 'T77L', '5', 'Y', 'N'), ('77', 'T77B', 'T77K', '3', 'Y', 'N')");
		OKBankInfoService.main(new String[0]);
		// the level-2 types are numbered in their SEQ order
		assertEquals("T77B ROOT 1 1,T77BT77K T77B 2 1,T77BT77L T77B 2 2", JDBCUtil.getResultOne(
				"SELECT GROUP_CONCAT(CONCAT(CD_COUNSEL, ' ', CD_COUNSEL_UP, ' ', LV_COUNSEL, ' ', SEQ_ORD) ORDER BY CD_COUNSEL) FROM TB_CQM_COUNSEL_CATEGORY"));
		assertEquals("END", lastLogState("INFO"));
	}
}
