/*
 * Builds a small schema of one table and one sequence, has DatabaseValidator write it out as a
 * standard file, then changes the live schema step by step. After each change it checks that
 * validation fails and that the logged report holds the DDL that would bring the database back to
 * the standard. The report is captured by attaching a Logback ListAppender to the validator's
 * logger around each run.
 */
package org.ixrilix.meta.validation.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.meta.validation.ValidationLevel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

class DatabaseValidatorTest {

	/**
	 * Runs after every test, including a failed one, so these objects never reach other tests; IF
	 * EXISTS covers objects the test body already dropped.
	 */
	@AfterEach
	void dropTestObjects() {
		JDBCUtil.execute("DROP TABLE IF EXISTS VT_CHECK");
		JDBCUtil.execute("DROP SEQUENCE IF EXISTS SEQ_VT_CHECK");
		JDBCUtil.execute("DROP SEQUENCE IF EXISTS SEQ_VT_EXTRA");
	}

	/** validate + showValidationResult on the standard file: the result and the logged report. */
	private static String validate(String file, ValidationLevel expected) {
		// A ListAppender that was not started ignores the events it receives. The logger is forced
		// to INFO so the report lines are recorded whatever level the logging configuration sets.
		ListAppender<ILoggingEvent> appender = new ListAppender<>();
		appender.start();
		Logger logger = (Logger) LoggerFactory.getLogger(DatabaseValidator.class);
		logger.setLevel(ch.qos.logback.classic.Level.INFO);
		logger.addAppender(appender);
		DatabaseValidator validator = new DatabaseValidator(file);
		assertTrue(validator.possibleValidation());
		validator.validate();
		validator.showValidationResult();
		// Detached before the result assertion, so a failing check does not leave the appender on
		// the shared logger.
		logger.detachAppender(appender);
		assertEquals(expected, validator.getValidationResult());
		// Joins every formatted message with newlines, so callers can search the whole report with
		// contains.
		return appender.list.stream().map(ILoggingEvent::getFormattedMessage).collect(Collectors.joining("\n"));
	}

	@Test
	void aCompleteSchemaPassesAndEachDifferenceGetsItsFix() throws Exception {
		JDBCUtil.execute("CREATE TABLE VT_CHECK (A VARCHAR(10) NOT NULL, B INT)");
		JDBCUtil.execute("CREATE SEQUENCE SEQ_VT_CHECK");
		File file = Files.createTempFile("standard_db_meta", "").toFile();
		// Writes the current schema as the standard, so it has to run after VT_CHECK and
		// SEQ_VT_CHECK exist for them to be part of it.
		assertTrue(new DatabaseValidator(file.getPath()).makeValidation());

		assertTrue(validate(file.getPath(), ValidationLevel.SUCCESS).contains("VALIDATION SUCCESS!"));

		// a sequence the standard lacks fails the validation, though every table matches
		JDBCUtil.execute("CREATE SEQUENCE SEQ_VT_EXTRA");
		assertTrue(validate(file.getPath(), ValidationLevel.FAIL).contains("DROP SEQUENCE SEQ_VT_EXTRA ;"));
		JDBCUtil.execute("DROP SEQUENCE SEQ_VT_EXTRA");

		// a column that differs from the standard is moved back to it
		JDBCUtil.execute("ALTER TABLE VT_CHECK MODIFY A VARCHAR(20) NULL");
		String report = validate(file.getPath(), ValidationLevel.FAIL);
		// The length and the nullability each come back as a separate MODIFY statement: one
		// restores VARCHAR(10), the other NOT NULL.
		assertTrue(report.contains("ALTER TABLE VT_CHECK MODIFY ( A VARCHAR(10)  );"), report);
		assertTrue(report.contains("ALTER TABLE VT_CHECK MODIFY ( A  NOT NULL  );"), report);

		// a missing table and sequence are created, an unknown sequence is dropped
		JDBCUtil.execute("DROP TABLE VT_CHECK");
		JDBCUtil.execute("DROP SEQUENCE SEQ_VT_CHECK");
		JDBCUtil.execute("CREATE SEQUENCE SEQ_VT_EXTRA");
		// With the table and the standard sequence gone and an extra sequence present, a single
		// run reports all three differences.
		report = validate(file.getPath(), ValidationLevel.FAIL);
		assertTrue(report.contains("[STANDARD] [TABLE] 'VT_CHECK' IS ONLY IN STANDARD TABLE LIST."), report);
		// B was created as plain INT, yet the standard's DDL spells it INT(10) DEFAULT NULL NULL,
		// so the expected text repeats the generator's output exactly, double spaces included.
		assertTrue(report.contains("CREATE TABLE VT_CHECK ( \n\t A VARCHAR(10)  NOT NULL  ,\n\t B INT(10)  DEFAULT NULL NULL  \n);"), report);
		assertTrue(report.contains("[STANDARD] [SEQUENCE] 'SEQ_VT_CHECK' IS ONLY IN STANDARD SEQUENCE LIST."), report);
		assertTrue(report.contains("CREATE SEQUENCE SEQ_VT_CHECK START WITH 1"), report);
		assertTrue(report.contains("DROP SEQUENCE SEQ_VT_EXTRA ;"), report);
	}
}
