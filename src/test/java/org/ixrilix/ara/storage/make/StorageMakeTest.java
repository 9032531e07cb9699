/*
 * Builds a bulk storage from a JSON-lines input file, checks the storage tables, and reads the
 * documents back. A shared temporary directory holds both the input (in/<id>) and the made storage
 * (storage/<id>). The master is started once before any test and pointed at that input path, and
 * the slave's bulk flag is restored after all tests.
 */
package org.ixrilix.ara.storage.make;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonObject;

import org.ixrilix.ara.bulk.console.BulkConsole;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.storage.StorageLoad;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.engine.TestMaster;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A storage made through BulkConsole.makeStorage (BULK0006) on the master engine started here, the
 * only bulk engine while the test runs, and read back with StorageLoad.
 */
class StorageMakeTest {

	/**
	 * This is the temporary root shared by every test in the class; the storage helper writes
	 * under it, and the assertions resolve paths against it.
	 */
	static Path dir;

	@BeforeAll
	static void startMaster() throws Exception {
		dir = Files.createTempDirectory("storagemake");
		// The bulk flag is switched off before the master starts, so the master reads it at
		// startup.
		JDBCUtil.execute("UPDATE TB_IXRILIX_ENGINE_CONFIG SET VAL_CONFIG = 'N' WHERE CD_ENGINE = 'SLAVE001' AND CD_CONFIG = 'bulk.engine.flag'");
		TestMaster.start();
		// The input path is set after the master starts, so makeStorage looks for docs.data under
		// dir/in/<id>.
		Config.putConfig("bulk.storage.in.path", dir.resolve("in").toString());
	}

	@AfterAll
	static void slaveBack() {
		// Sets the slave's bulk flag back to Y so later test classes find the configuration as
		// before.
		JDBCUtil.execute("UPDATE TB_IXRILIX_ENGINE_CONFIG SET VAL_CONFIG = 'Y' WHERE CD_ENGINE = 'SLAVE001' AND CD_CONFIG = 'bulk.engine.flag'");
	}

	/**
	 * Gson escapes a newline inside contents as a backslash-n, so each document stays on one input
	 * line; the line break only comes back once the contents are parsed.
	 */
	static String doc(String id, String contents) {
		JsonObject object = new JsonObject();
		object.addProperty("id", id);
		object.addProperty("contents", contents);
		return object.toString();
	}

	/** The storage row and its input file. */
	static void storage(String id, String... lines) throws Exception {
		// The old row is deleted first so the insert does not collide on a rerun.
		JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE WHERE ID_STORAGE = '" + id + "'");
		JDBCUtil.execute("INSERT INTO TB_ARA_STORAGE (ID_STORAGE, PATH_STORAGE, TP_FILE_FORMAT) VALUES ('" + id + "', '" + dir.resolve("storage").resolve(id) + "', 'ITCTLD')");
		Files.createDirectories(dir.resolve("in").resolve(id));
		// Writes one JSON document per line, followed by a final newline; three documents give the
		// three lines that CNT_TOTAL_DOC counts.
		Files.writeString(dir.resolve("in").resolve(id).resolve("docs.data"), String.join("\n", lines) + "\n");
	}

	@Test
	void madeStorageIsCountedCopiedAndReadBack() throws Exception {
		storage("MK1", doc("m1", "은행 창구 앞에 사람들이 길게 줄을 섰다."), doc("m2", "첫눈이 내린 아침 공원은 조용했다."), doc("m3", "시장 상인들은 추석 대목을 기다린다."));

		assertEquals("SUCCESS", BulkConsole.makeStorage("MK1"));

		assertEquals("3", JDBCUtil.getResultOne("SELECT CNT_TOTAL_DOC FROM TB_ARA_STORAGE WHERE ID_STORAGE = 'MK1'"));
		assertEquals("Y", JDBCUtil.getResultOne("SELECT FG_COMPLETE FROM TB_ARA_STORAGE WHERE ID_STORAGE = 'MK1'"));
		// The engine's storage path is the storage path with the engine code appended, and the
		// copy path below uses copy_ plus the engine code.
		assertEquals(dir.resolve("storage/MK1/MASTER01").toString(), JDBCUtil.getResultOne("SELECT PATH_STORAGE FROM TB_ARA_STORAGE_ENGINE WHERE ID_STORAGE = 'MK1' AND CD_ENGINE = 'MASTER01'"));
		assertEquals(dir.resolve("storage/MK1/copy_MASTER01").toString(), JDBCUtil.getResultOne("SELECT PATH_STORAGE FROM TB_ARA_STORAGE_COPY WHERE ID_STORAGE = 'MK1' AND CD_ENGINE = 'MASTER01'"));

		StorageLoad load = new StorageLoad(new String[] { "MK1" }, 1);
		load.load();
		// A TreeMap orders the entries by id, so toString gives m1, m2, m3 whatever order the
		// loader returns them in.
		Map<String, String> read = new TreeMap<String, String>();
		// getDocument returns null once the storage is exhausted, which ends the loop.
		Document document;
		while ((document = load.getDocument()) != null) read.put(document.getId(), document.getContents());
		assertEquals("{m1=은행 창구 앞에 사람들이 길게 줄을 섰다., m2=첫눈이 내린 아침 공원은 조용했다., m3=시장 상인들은 추석 대목을 기다린다.}", read.toString());
	}

	@Test
	void separatorInContentsAndUnknownStorageFail() throws Exception {
		storage("MK2", doc("n1", "첫 줄\n둘째 줄"));
		assertTrue(BulkConsole.makeStorage("MK2").startsWith("FAIL"));
		// A failed make records no engine row for the storage.
		assertNull(JDBCUtil.getResultOne("SELECT CD_ENGINE FROM TB_ARA_STORAGE_ENGINE WHERE ID_STORAGE = 'MK2'"));

		// An id with no storage row fails, and the exception name is carried in the message.
		assertTrue(BulkConsole.makeStorage("MK404").startsWith("FAIL java.lang.NullPointerException"));
	}
}
