/*
 * Builds one JSON POST request by chaining calls. post makes the client for a URL, and each data
 * call adds a member to the client's single JSON object. send writes that object as UTF-8, reads
 * the response body and passes it to the listener: success on a status below 400, error on any
 * exception or error status.
 */
package org.ixrilix.common.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * A JSON REST request: post(url).data(name, value)... .send(listener) posts the data as one JSON
 * object and hands the response body to the listener, in the calling thread.
 */
public class RestClient {
	/**
	 * Used for both the connect and the read timeout, in milliseconds, so each is 60 seconds.
	 */
	private static final int TIMEOUT = 60000;
	private static final Gson gson = new Gson();

	private final String url;
	private final JsonObject data = new JsonObject();

	private RestClient(String url) {
		this.url = url;
	}

	public static RestClient post(String url) {
		return new RestClient(url);
	}

	/**
	 * Gson turns the value into a JSON tree, so objects nest and null becomes JSON null. A
	 * repeated name replaces the earlier member.
	 */
	public RestClient data(String name, Object value) {
		data.add(name, gson.toJsonTree(value));
		return this;
	}

	public void send(RestEventListener listener) {
		String response;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(data.toString().getBytes(StandardCharsets.UTF_8));
			}
			int status = connection.getResponseCode();
			// Statuses of 400 and above come from the error stream, which may be null and then
			// gives an empty body.
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			try (InputStream body = in) {
				response = body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8);
			}
			// Throwing here sends an error status, with its body text, to listener.error instead
			// of success.
			if (status >= 400) {
				throw new IOException("HTTP " + status + " " + url + ": " + response);
			}
		} catch (Exception e) {
			listener.error(e);
			return;
		}
		listener.success(response);
	}
}
