/*
 * Checks Database helpers against the live database: sequence stepping, the database clock and the
 * table list.
 */
package org.ixrilix.common.data.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DatabaseTest {

	@Test
	void nextValStepsTheNamedSequenceAndTheClockIsTheDatabases() {
		long first = Long.parseLong(Database.nextVal("SEQ_IXRILIX_JOB_LOG"));
		long second = Long.parseLong(Database.nextVal("SEQ_IXRILIX_JOB_LOG"));
		// Two calls in a row step the sequence by exactly one when nothing else draws from it in
		// between.
		assertEquals(first + 1, second);
		// The database clock must lie within one minute of the JVM's clock.
		assertTrue(Math.abs(Database.getDateTime() - System.currentTimeMillis()) < 60_000);
		assertTrue(Database.getTableNameList().contains("TB_IXRILIX_COMMON_CONFIG"));
	}
}
