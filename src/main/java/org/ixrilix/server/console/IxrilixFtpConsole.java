/*
 * Each public call opens a new FTP control connection, logs in, does its work and sends QUIT on
 * close. FtpSession takes the host from the server row and checks each reply code by its prefix.
 * It opens a separate data connection for each upload, using the port from the PASV reply.
 */
package org.ixrilix.server.console;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.ixrilix.common.config.Config;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.server.vo.ServerVo;

/**
 * Hands files to a server (TB_IXRILIX_SERVER.VAL_IP) through its FTP service: port ftp.port
 * (21), account ftp.user / ftp.password. Passive mode, binary transfers.
 */
public class IxrilixFtpConsole {

	/**
	 * Copies the local file to remotePath on the server, making the missing folders.
	 */
	public static void sendFile(String serverCode, String localPath, String remotePath) throws IOException {
		try (FtpSession session = new FtpSession(serverCode)) {
			// "/a/b/f.txt" gives "/a/b". A path with no slash gives "", for which mkdirs creates
			// nothing.
			String dir = remotePath.substring(0, Math.max(remotePath.lastIndexOf('/'), 0));
			session.mkdirs(dir);
			session.store(remotePath, Files.readAllBytes(Paths.get(localPath)));
		}
	}

	/**
	 * Makes the folder and its missing parents on the server.
	 */
	public static void mkdirs(String serverCode, String remotePath) throws IOException {
		try (FtpSession session = new FtpSession(serverCode)) {
			session.mkdirs(remotePath);
		}
	}

	private static class FtpSession implements AutoCloseable {
		private final String host;
		private final Socket socket;
		private final BufferedReader reader;
		private final Writer writer;

		FtpSession(String serverCode) throws IOException {
			// get(0) fails when no server row has this code, and that happens before any socket is
			// opened.
			ServerVo serverVo = EngineUtil.getVoList(ServerVo.class, "CD_SERVER = ?", serverCode).get(0);
			host = serverVo.getVAL_IP();
			socket = new Socket(host, Integer.parseInt(Config.getConfig("ftp.port", "21")));
			try {
				reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
				expect(reply(), "2");
				String code = command("USER " + Config.getConfig("ftp.user", "anonymous"));
				// A 3xx reply to USER means a password is wanted; any other reply must be 2xx.
				if (code.startsWith("3")) {
					expect(command("PASS " + Config.getConfig("ftp.password", "")), "2");
				} else {
					expect(code, "2");
				}
				expect(command("TYPE I"), "2");
			} catch (IOException | RuntimeException e) {
				// The socket is closed here because the caller's close() never runs when the
				// constructor throws. A failure to close is attached to the first error as a
				// suppressed exception.
				try {
					socket.close();
				} catch (IOException closeError) {
					e.addSuppressed(closeError);
				}
				throw e;
			}
		}

		void mkdirs(String path) throws IOException {
			StringBuilder dir = new StringBuilder();
			// "/a/b" sends MKD /a and then MKD /a/b, building each prefix in turn. The replies are
			// not checked.
			for (String part : path.split("/")) {
				if (part.isEmpty()) continue;
				dir.append('/').append(part);
				// 550 when the folder is already there
				command("MKD " + dir);
			}
		}

		void store(String path, byte[] data) throws IOException {
			String pasv = command("PASV");
			expect(pasv, "227");
			String[] parts = pasv.substring(pasv.indexOf('(') + 1, pasv.indexOf(')')).split(",");
			// The last two numbers give the port: (…,19,137) gives 19*256+137 = 5001. The address
			// in the reply is not used; the control host is.
			int port = Integer.parseInt(parts[4].trim()) * 256 + Integer.parseInt(parts[5].trim());
			try (Socket dataSocket = new Socket(host, port)) {
				// The data connection is opened before STOR, and a 1xx preliminary reply must
				// arrive before any data is written.
				expect(command("STOR " + path), "1");
				try (OutputStream out = dataSocket.getOutputStream()) {
					out.write(data);
				}
			}
			// Closing the data stream marks the end of the file, and only then does the server
			// send its final 2xx reply.
			expect(reply(), "2");
		}

		private String command(String line) throws IOException {
			writer.write(line + "\r\n");
			writer.flush();
			return reply();
		}

		/**
		 * The last line of a reply (a multi-line reply ends with "nnn ").
		 */
		private String reply() throws IOException {
			String line = reader.readLine();
			if (line == null) throw new IOException("FTP connection closed");
			// For example, "230-Welcome" starts a multi-line reply, and lines are skipped until
			// one begins with "230 ".
			if (line.length() > 3 && line.charAt(3) == '-') {
				String end = line.substring(0, 3) + " ";
				while ((line = reader.readLine()) != null && !line.startsWith(end)) {
				}
				if (line == null) throw new IOException("FTP connection closed");
			}
			return line;
		}

		private static void expect(String reply, String codePrefix) throws IOException {
			if (!reply.startsWith(codePrefix)) throw new IOException("FTP: " + reply);
		}

		@Override
		public void close() throws IOException {
			try {
				// The socket is closed in finally, even if sending QUIT or reading its reply
				// fails.
				command("QUIT");
			} finally {
				socket.close();
			}
		}
	}
}
