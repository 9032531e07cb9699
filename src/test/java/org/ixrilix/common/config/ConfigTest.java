/*
 * Checks how Config layers values: the file first, then rows of TB_IXRILIX_COMMON_CONFIG on
 * reLoad, and engine settings pushed to observers. After each test the table is emptied and Config
 * reloaded, so every test starts from the file values alone.
 */
package org.ixrilix.common.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigTest {

	@AfterEach
	void clearRows() {
		JDBCUtil.execute("DELETE FROM TB_IXRILIX_COMMON_CONFIG");
		// Reloading after the delete drops any row values that would otherwise leak into the next
		// test.
		Config.reLoad();
	}

	@Test
	void aTableRowOverridesTheFileAndARowWithoutValueKeepsIt() {
		Config.reLoad();
		assertEquals("10", Config.getConfig("category.result.limit.count"));
		assertNull(Config.getConfig("no.such.setting"));

		JDBCUtil.execute("INSERT INTO TB_IXRILIX_COMMON_CONFIG (CD_CONFIG, VAL_CONFIG, FG_DEL) VALUES ('category.result.limit.count', '25', 'N')");
		// A row whose VAL_CONFIG is NULL leaves the file's value (N) in place instead of clearing
		// it.
		JDBCUtil.execute("INSERT INTO TB_IXRILIX_COMMON_CONFIG (CD_CONFIG, VAL_CONFIG, FG_DEL) VALUES ('application.login.encrypt', NULL, 'N')");
		Config.reLoad();

		// getInteger parses the row's string 25 into an int.
		assertEquals(25, Config.getInteger("category.result.limit.count"));
		assertEquals("N", Config.getConfig("application.login.encrypt"));
		assertNull(Config.getConfig("no.such.setting"));
	}

	@Test
	void engineSettingsShieldTheirKeysFromTableRowsAndTellTheObservers() {
		List<Map<String, String>> told = new ArrayList<>();
		// The observer records each map it is handed; removing it before the table steps keeps
		// later changes out of the list.
		ConfigObserver observer = told::add;
		Config.addConfigObserver(observer);
		Config.putEngineConfig(Map.of("category.result.limit.count", "3"));
		Config.removeConfigObserver(observer);
		assertEquals(List.of(Map.of("category.result.limit.count", "3")), told);

		JDBCUtil.execute("INSERT INTO TB_IXRILIX_COMMON_CONFIG (CD_CONFIG, VAL_CONFIG, FG_DEL) VALUES ('category.result.limit.count', '25', 'N')");
		Config.reLoad();
		// reLoad drops the engine value, and the row may not take the key back
		assertEquals("10", Config.getConfig("category.result.limit.count"));
		// An empty engine map is pushed last so the engine value does not carry over to other
		// tests.
		Config.putEngineConfig(Map.of());
	}
}
