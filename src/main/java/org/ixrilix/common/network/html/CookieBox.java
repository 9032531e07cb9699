/*
 * Keeps one session's cookies as name-to-value pairs in arrival order. addSetCookie records
 * Set-Cookie header values, and getCookieHeader joins them as "name=value; name=value". Both
 * methods lock the instance.
 */
package org.ixrilix.common.network.html;

import java.net.HttpCookie;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 한 수집 세션의 쿠키를 담는다. 응답의 Set-Cookie 를 받아 두고 다음 요청의 Cookie 헤더로 보낸다.
 */
public class CookieBox {

	private final Map<String, String> cookies = new LinkedHashMap<String, String>();

	public synchronized void addSetCookie(List<String> setCookies) {
		if (setCookies == null) return;
		for (String header : setCookies) {
			try {
				for (HttpCookie cookie : HttpCookie.parse(header)) {
					// An expired cookie, such as one with Max-Age=0, deletes the stored value. A
					// newer value for the same name overwrites it.
					if (cookie.hasExpired()) cookies.remove(cookie.getName());
					else cookies.put(cookie.getName(), cookie.getValue());
				}
			} catch (IllegalArgumentException e) {
			}
		}
	}

	public synchronized String getCookieHeader() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : cookies.entrySet()) {
			if (sb.length() > 0) sb.append("; ");
			sb.append(e.getKey()).append('=').append(e.getValue());
		}
		return sb.toString();
	}
}
