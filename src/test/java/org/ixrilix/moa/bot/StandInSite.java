/*
 * Runs the stub web site as a child process, waits until it accepts connections, points HtmlUtil's
 * site address at it and loads the seed collect rows. All of this happens in the constructor, so a
 * test holds one instance in try-with-resources and close stops the process.
 */
package org.ixrilix.moa.bot;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.network.html.HtmlUtil;

/** Starts stubs/web/site.py on a free port, points HtmlUtil at it and loads stubs/web/collect-rows.sql. */
class StandInSite implements AutoCloseable {

	private final Process process;

	StandInSite() throws Exception {
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		process = new ProcessBuilder("python3", "stubs/web/site.py", String.valueOf(port)).redirectErrorStream(true)
				.redirectOutput(new File("target/stand-in-site.log")).start();
		// Up to 100 tries, 100 ms apart; if the site never answers, the loop just ends.
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				break;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
		Config.updateConfig(Map.of(HtmlUtil.SITE_ADDRESS, "http://127.0.0.1:" + port));
		String rows = new String(Files.readAllBytes(new File("stubs/web/collect-rows.sql").toPath()), StandardCharsets.UTF_8);
		// Strips whole-line -- comments, then splits on a semicolon that ends a line, so a
		// semicolon in the middle of a line stays part of its statement.
		for (String sql : rows.replaceAll("(?m)^--.*$", "").split(";\\s*\n")) {
			if (!sql.isBlank()) JDBCUtil.execute(sql);
		}
	}

	@Override
	public void close() {
		// Only the process is stopped; the site address in config and the loaded rows remain.
		process.destroy();
	}
}
