/*
 * Runs a CNN model build end to end against the Python stub ML server. It starts the test master
 * and launches the server on a free port with a temporary model directory. It then writes a
 * three-row Excel training file, calls CnnModelBuildFile.complete with a JSON request, and polls
 * model TM1's row until its progress flag starts with TEST. At the end it expects two labels on
 * the row and a model.json under the server's home directory.
 */
package org.ixrilix.ml.cnn.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.engine.TestMaster;
import org.junit.jupiter.api.Test;

class CnnModelBuildFileTest {

	/**
	 * An Excel training file (label in column C, text in column E from the 8th row) is preprocessed
	 * by the ML server's script (stubs/ml), then CnnTrain trains the model on the ML server
	 * (stubs/ml/ml_server.py) and records its end on the model's row.
	 */
	@Test
	void anExcelFileIsPreprocessedAndItsModelTrainedOnTheMlServer() throws Exception {
		// The engine has to be running before the build starts; TestMaster.start returns at once
		// if an instance already exists.
		TestMaster.start();
		Path dir = Files.createTempDirectory("ml");
		// The preprocessing script is linked into the model directory, so the stub's own file is
		// what runs from there.
		Files.createSymbolicLink(dir.resolve("exe_preprocessing.py"), Path.of("stubs/ml/exe_preprocessing.py").toAbsolutePath());
		int port;
		// Binding port 0 lets the system choose a free port, which is released for the server to
		// use.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		Process server = new ProcessBuilder("python3", "stubs/ml/ml_server.py", String.valueOf(port), dir + "/home/").redirectErrorStream(true)
				.redirectOutput(new File("target/ml-server.log")).start();
		try {
			// Waits up to about ten seconds (100 tries, 100 ms apart) for the server to accept a
			// connection. If it never does, the loop ends quietly and the later steps fail
			// instead.
			for (int i = 0; i < 100; i++) {
				try (Socket socket = new Socket("127.0.0.1", port)) {
					break;
				} catch (Exception e) {
					Thread.sleep(100);
				}
			}
			// Points the ML client at the stub's port and at the temporary directory where the
			// script link and the training file live.
			Config.putConfig("ml.rest.api.port", String.valueOf(port));
			Config.putConfig("ml.server.model.dir", dir.toString());
			// Removes any TM1 row left from an earlier run, so the insert does not collide and the
			// poll reads only this run's state.
			JDBCUtil.execute("DELETE FROM TB_ARA_DEEP_LRN_MODEL WHERE ID_DEEP_LRN_MODEL='TM1'");
			JDBCUtil.execute("INSERT INTO TB_ARA_DEEP_LRN_MODEL (ID_DEEP_LRN_MODEL, ID_EMP_REG, SZ_FILTER_1, SZ_FILTER_2, SZ_FILTER_3, SZ_BATCH) VALUES ('TM1', 'u1', '3', '4', '5', '64')");
			// Two rows labelled 분실 and one labelled 배송 give two distinct labels, which is the 2 in
			// the expected 'TEST 2'.
			String[][] rows = { { "분실", "카드를 분실해서 신고하려고 합니다" }, { "분실", "카드 분실 신고 부탁드립니다" }, { "배송", "상품 배송이 늦어서 환불 요청합니다" } };
			try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(dir.resolve("train.xlsx").toFile())) {
				XSSFSheet sheet = workbook.createSheet();
				for (int i = 0; i < rows.length; i++) {
					// Row index 7 is the 8th row, and cell indexes 2 and 4 are columns C and E,
					// the layout the build reads.
					XSSFRow row = sheet.createRow(7 + i);
					row.createCell(2).setCellValue(rows[i][0]);
					row.createCell(4).setCellValue(rows[i][1]);
				}
				workbook.write(out);
			}

			// The request names the user, the model row TM1 and the Excel path; the other values
			// are preprocessing and training parameters, all passed as strings.
			new CnnModelBuildFile().complete("{\"ID_USER\":\"u1\",\"ID_MODEL\":\"TM1\",\"VAL_SHORT_SEN\":\"1\",\"CNT_EXTRACT\":\"10\",\"VAL_CNT_RARE_WORD\":\"1\","
					+ "\"WORD_CLASS\":[\"NNG\"],\"VAL_DI_WORD2VEC\":\"10\",\"EXCEL_FILE_PATH\":\"" + dir.resolve("train.xlsx") + "\"}");
			String sql = "SELECT FG_PROGRESS || ' ' || CNT_LABEL FROM TB_ARA_DEEP_LRN_MODEL WHERE ID_DEEP_LRN_MODEL='TM1'";
			// Polls up to 100 times, 100 ms apart. The || concatenation gives, for example, 'TEST
			// 2' for flag TEST and two labels.
			for (int i = 0; i < 100 && JDBCUtil.getResultOne(sql).startsWith("TEST") == false; i++) {
				Thread.sleep(100);
			}
			assertEquals("TEST 2", JDBCUtil.getResultOne(sql));
			assertTrue(Files.exists(dir.resolve("home/TM1/model/model.json")));
		} finally {
			// Stops the stub server whether or not the assertions passed.
			server.destroy();
		}
	}
}
