/*
 * Frames string messages over one socket. sendMessage writes a four-byte big-endian length, then
 * the UTF-8 bytes, then flushes; receiveMessage reads the length and then exactly that many bytes.
 * Both ends must frame the same way, because the length counts bytes, not characters.
 */
package org.ixrilix.open.api;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * API 소켓 하나의 주고받기. 메시지 하나는 길이(int) 와 UTF-8 바이트로 보낸다.
 */
public class ApiCommunication {
	private final Socket socket;
	private final DataInputStream in;
	private final DataOutputStream out;

	public ApiCommunication(Socket socket) throws IOException {
		this.socket = socket;
		this.in = new DataInputStream(socket.getInputStream());
		this.out = new DataOutputStream(socket.getOutputStream());
	}

	public void sendMessage(String message) {
		try {
			byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
			// The prefix is the byte count, not message.length(): "é" is one char but two UTF-8
			// bytes, so its prefix is 2.
			out.writeInt(bytes.length);
			out.write(bytes);
			out.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String receiveMessage() throws IOException {
		// This call blocks until four bytes arrive. If the peer closes first, readInt throws
		// EOFException, which ApiServer treats as a normal disconnect.
		int length = in.readInt();
		byte[] bytes = new byte[length];
		in.readFully(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
