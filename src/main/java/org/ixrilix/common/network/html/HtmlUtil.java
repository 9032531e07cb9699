/*
 * Fetches a page over HttpURLConnection and returns its body as text. Every shorter getHtml
 * overload fills in defaults and delegates to the eight-argument one. That method rewrites the
 * address to the configured site when one is set, percent-encodes it, and sends the method,
 * headers, cookies and optional body. It stores Set-Cookie replies back into the CookieBox and
 * decodes the body in the given charset. Exceptions and error statuses are logged and give an
 * empty string.
 */
package org.ixrilix.common.network.html;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.ixrilix.common.config.Config;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 웹 페이지를 받아 문자열로 돌려준다. 수집기는 모두 이 클래스로 사이트에 접속한다.
 * 설정 moa.collect.site.address (예: http://127.0.0.1:23380)가 있으면 모든 주소를
 * "그 주소/원래호스트/원래경로?쿼리" 로 바꿔 이 기계의 사이트로 보낸다. 실패하면 빈 문자열을 돌려준다.
 */
public class HtmlUtil {

	private static final Logger logger = LoggerFactory.getLogger(HtmlUtil.class);

	public static final String SITE_ADDRESS = "moa.collect.site.address";

	public static String getHtml(String addr, String charSet) {
		return getHtml(new CookieBox(), addr, charSet, "GET", null, null, false, false);
	}

	/** cookie: Cookie 헤더로 보낼 문자열 */
	public static String getHtml(String cookie, String addr, String charSet, String requestMethod) {
		CookieBox box = new CookieBox();
		// The text is split on semicolons, and each name=value piece is parsed as if it were a
		// Set-Cookie header, so it is sent back as given.
		if (cookie != null && cookie.length() > 0) box.addSetCookie(java.util.Arrays.asList(cookie.split(";\\s*")));
		return getHtml(box, addr, charSet, requestMethod, null, null, false, false);
	}

	public static String getHtml(CookieBox cookie, String addr, String charSet, String requestMethod) {
		return getHtml(cookie, addr, charSet, requestMethod, null, null, false, false);
	}

	public static String getHtml(CookieBox cookie, String addr, String charSet, String requestMethod, Map<String, String> requestProperties) {
		return getHtml(cookie, addr, charSet, requestMethod, requestProperties, null, false, false);
	}

	/** body 를 POST 로 보낸다. */
	public static String getHtml(CookieBox cookie, String addr, String charSet, Map<String, String> requestProperties, String body) {
		// The body is always encoded as UTF-8; charSet only decodes the response.
		return getHtml(cookie, addr, charSet, "POST", requestProperties, body == null ? null : body.getBytes(StandardCharsets.UTF_8), false, false);
	}

	/**
	 * @param isFollowRedirects 리다이렉트를 따라갈지
	 * @param isAutoReferer 요청 주소를 Referer 로 보낼지
	 */
	public static String getHtml(CookieBox cookie, String addr, String charSet, String requestMethod, Map<String, String> requestProperties,
			byte[] content, boolean isFollowRedirects, boolean isAutoReferer) {
		HttpURLConnection conn = null;
		try {
			String target = toAscii(siteAddress(addr));
			conn = (HttpURLConnection) new URL(target).openConnection();
			conn.setInstanceFollowRedirects(isFollowRedirects);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			// With no method given, a body means POST and no body means GET.
			String method = requestMethod == null ? (content == null ? "GET" : "POST") : requestMethod.toUpperCase();
			conn.setRequestMethod(method);
			if (requestProperties != null) {
				for (Map.Entry<String, String> e : requestProperties.entrySet()) {
					// Any Content-Length given is dropped, so the length comes from the bytes the
					// connection actually writes.
					if (!e.getKey().equalsIgnoreCase("content-length")) conn.setRequestProperty(e.getKey(), e.getValue());
				}
			}
			// The Referer is the address as passed in, before the site rewrite and encoding.
			if (isAutoReferer) conn.setRequestProperty("Referer", addr);
			if (cookie != null && cookie.getCookieHeader().length() > 0) conn.setRequestProperty("Cookie", cookie.getCookieHeader());
			// A POST with no body still opens the output and writes zero bytes.
			if (content != null || "POST".equals(method)) {
				conn.setDoOutput(true);
				conn.getOutputStream().write(content == null ? new byte[0] : content);
			}
			int code = conn.getResponseCode();
			// Cookies are stored before the status is checked, so an error response also updates
			// the box.
			if (cookie != null) cookie.addSetCookie(conn.getHeaderFields().get("Set-Cookie"));
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (in == null) return "";
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			in.close();
			// An error response's body is read but discarded; only the status and address are
			// logged.
			if (code >= 400) {
				logger.error("HTTP " + code + " " + addr);
				return "";
			}
			// A null or empty charSet decodes as UTF-8.
			return out.toString(charSet == null || charSet.isEmpty() ? "UTF-8" : charSet);
		} catch (Exception e) {
			logger.error("getHtml error " + addr + " : " + e);
			return "";
		} finally {
			if (conn != null) conn.disconnect();
		}
	}

	/** 주소에 그대로 들어간 비 ASCII 문자와 공백을 UTF-8 퍼센트 인코딩한다 (브라우저와 같이). */
	static String toAscii(String addr) {
		StringBuilder sb = new StringBuilder();
		for (byte b : addr.getBytes(StandardCharsets.UTF_8)) {
			// Bytes of UTF-8 multibyte sequences are negative as Java bytes, and b & 0xff gives
			// their unsigned value. For example, é becomes %C3%A9 and a space becomes %20.
			if (b < 0 || b == ' ') sb.append('%').append(String.format("%02X", b & 0xff));
			else sb.append((char) b);
		}
		return sb.toString();
	}

	/** 설정된 사이트 주소로 바꾼 요청 주소 */
	static String siteAddress(String addr) {
		String site = Config.getConfig(SITE_ADDRESS, "");
		if (site == null || site.isEmpty()) return addr;
		int scheme = addr.indexOf("://");
		String rest = scheme < 0 ? addr : addr.substring(scheme + 3);
		// A slash is added only when the site lacks a trailing one, so exactly one separates the
		// two parts.
		return (site.endsWith("/") ? site : site + "/") + rest;
	}
}
