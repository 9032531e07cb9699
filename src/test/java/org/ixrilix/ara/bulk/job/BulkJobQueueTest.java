/*
 * Integration test of the bulk job queue, driven through BulkJobConsole against a master engine
 * started once for the class. The setup writes a one-document storage and binds it to engine
 * MASTER01. Each job gets HoldWork as its extract implementation, so the first queued job stays
 * running until it is stopped. The single test checks queue order after add, move up, move down
 * and remove, then checks that stopping the running job lets the next one start.
 */
package org.ixrilix.ara.bulk.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.ixrilix.ara.bulk.console.BulkJobConsole;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.engine.TestMaster;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The master engine of the seed (MASTER01) started in this process; the orders go to its API port
 * as BulkJobConsole sends them.
 */
class BulkJobQueueTest {

	@BeforeAll
	static void startMaster() throws Exception {
		String storagePath = Files.createTempDirectory("storage").toString();
		// One document is enough, because HoldWork blocks on the first document and keeps that job
		// at the head of the queue.
		Files.writeString(Path.of(storagePath, "0.data"), "{\"id\":\"1\",\"contents\":\"작업을 붙잡는 문서\"}\n");
		JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE");
		// With both tables cleared, QS1 becomes the only storage bound to the engine.
		JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE_ENGINE");
		JDBCUtil.execute("INSERT INTO TB_ARA_STORAGE (ID_STORAGE, PATH_STORAGE, FG_DEL) VALUES ('QS1', '" + storagePath + "', 'N')");
		JDBCUtil.execute("INSERT INTO TB_ARA_STORAGE_ENGINE (ID_STORAGE, CD_ENGINE) VALUES ('QS1', 'MASTER01')");
		TestMaster.start();
	}

	private static String newHoldJob() {
		// The two-argument addJob creates a job and returns its ID; the one-argument form queues
		// an existing job and returns a status string.
		String jobId = BulkJobConsole.addJob(new String[] { "QS1" }, "EXTRACT");
		// Inserting this config row makes the job extract through HoldWork.
		JDBCUtil.execute("INSERT INTO TB_ARA_BULK_JOB_CONFIG (ID_BULK_JOB, CD_CONFIG, VAL_CONFIG) VALUES ('" + jobId
				+ "', 'implements.class.name', '" + HoldWork.class.getName() + "')");
		return jobId;
	}

	private static String state(String jobId) {
		return JDBCUtil.getResultOne("SELECT TP_STATE FROM TB_ARA_BULK_JOB WHERE ID_BULK_JOB='" + jobId + "'");
	}

	@Test
	void ordersMoveTheQueueAsTheManagerComputes() throws Exception {
		String first = newHoldJob();
		String second = newHoldJob();
		String third = newHoldJob();

		assertEquals("SUCCESS", BulkJobConsole.addJob(first));
		assertEquals("SUCCESS", BulkJobConsole.addJob(second));
		assertEquals("SUCCESS", BulkJobConsole.addJob(third));
		// Queueing a job that is already in the queue is refused with a FAIL message.
		assertTrue(BulkJobConsole.addJob(third).startsWith("FAIL already job"));
		assertEquals("SUCCESS" + first + "," + second + "," + third, BulkJobConsole.jobListValue());
		assertEquals("WAIT", state(third));

		assertEquals("SUCCESS", BulkJobConsole.moveUp(third));
		assertEquals("SUCCESS" + first + "," + third + "," + second, BulkJobConsole.jobListValue());
		// SEQ_ORD follows the new order: the moved job now reads 2.
		assertEquals("2", JDBCUtil.getResultOne("SELECT SEQ_ORD FROM TB_ARA_BULK_JOB WHERE ID_BULK_JOB='" + third + "'"));
		// the running job keeps the head: nothing moves into the first slot
		assertTrue(BulkJobConsole.moveUp(third).startsWith("FAIL up fail(first)"));

		assertEquals("SUCCESS", BulkJobConsole.moveDown(third));
		assertEquals("SUCCESS" + first + "," + second + "," + third, BulkJobConsole.jobListValue());

		assertEquals("SUCCESS", BulkJobConsole.removeJob(second));
		assertEquals("SUCCESS" + first + "," + third, BulkJobConsole.jobListValue());
		// An unknown job ID fails with a message that ends in that ID.
		assertEquals("FAIL job is null : 999", BulkJobConsole.moveUp("999"));

		assertEquals("SUCCESS", BulkJobConsole.stopNoWait(first));
		// Polls up to 100 times at 100 ms intervals, about 10 seconds, for the next job to start.
		for (int i = 0; i < 100 && !"START".equals(state(third)); i++) Thread.sleep(100);
		assertEquals("START", state(third));
		// The stopped job is recorded in TB_ARA_BULK_JOB_END with state STOP, and it leaves the
		// queue list.
		assertEquals("STOP", JDBCUtil.getResultOne("SELECT TP_STATE FROM TB_ARA_BULK_JOB_END WHERE ID_BULK_JOB='" + first + "'"));
		assertEquals("SUCCESS" + third, BulkJobConsole.jobListValue());
		// Stops the remaining job so its HoldWork loop ends.
		assertEquals("SUCCESS", BulkJobConsole.stopNoWait(third));
	}
}
