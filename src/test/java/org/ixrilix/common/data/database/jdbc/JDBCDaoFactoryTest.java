/*
 * Checks that JDBCDaoFactory finds a DAO's implementation by package layout and rejects an
 * interface that has none.
 */
package org.ixrilix.common.data.database.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.ixrilix.support.okbank.info.dao.OKBankCounselDao;
import org.ixrilix.support.okbank.info.jdbc.OKBankCounselDaoImpl;
import org.junit.jupiter.api.Test;

class JDBCDaoFactoryTest {

	@Test
	void theImplementationLivesInTheJdbcPackageBesideTheDaoPackage() {
		// The DAO interface lives in info.dao, and its implementation is OKBankCounselDaoImpl in
		// info.jdbc.
		assertEquals(OKBankCounselDaoImpl.class, JDBCDaoFactory.getDao(OKBankCounselDao.class).getClass());
		// a suffix without its own class falls back to the plain implementation
		assertEquals(OKBankCounselDaoImpl.class, JDBCDaoFactory.getDao(OKBankCounselDao.class, "mariadb").getClass());
		// Runnable has no matching implementation, so the lookup throws IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> JDBCDaoFactory.getDao(Runnable.class));
	}
}
