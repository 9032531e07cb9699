/*
 * Reads and edits the query after the first '?' of a URL string. It splits the query on '&' and
 * compares the text before each '=' with the key. getValue decodes the first matching value as
 * UTF-8. changeURLQueryValue replaces the first match or appends a new pair. removeURLParam drops
 * every matching pair.
 */
package org.ixrilix.common.network.html;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL 의 쿼리 값을 읽고 바꾸고 지운다.
 */
public class UrlResolver {

	/** key 의 값 (없으면 null) */
	public static String getValue(String url, String key) {
		int q = url.indexOf('?');
		if (q < 0) return null;
		for (String pair : url.substring(q + 1).split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			if (name.equals(key)) {
				// A key with no '=' gives an empty string, not null. A value with a malformed %
				// escape is returned undecoded.
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				try {
					return URLDecoder.decode(value, "UTF-8");
				} catch (IllegalArgumentException | UnsupportedEncodingException e) {
					return value;
				}
			}
		}
		return null;
	}

	/** key 의 값을 value 로 바꾸고, 없으면 덧붙인다. value 는 그대로 들어간다. */
	public static String changeURLQueryValue(String url, String key, String value) {
		return changeURLQueryValue(url, key, value, null);
	}

	/** charSet 이 주어지면 value 를 그 문자셋으로 인코딩해 넣는다. */
	public static String changeURLQueryValue(String url, String key, String value, String charSet) {
		if (key == null || key.length() == 0) return url;
		if (value == null) value = "";
		if (charSet != null && charSet.length() > 0) {
			try {
				value = URLEncoder.encode(value, charSet);
			} catch (UnsupportedEncodingException e) {
			}
		}
		int q = url.indexOf('?');
		// Without a '?', the pair is appended as a new query.
		if (q < 0) return url + "?" + key + "=" + value;
		StringBuilder sb = new StringBuilder(url.substring(0, q + 1));
		boolean found = false;
		String query = url.substring(q + 1);
		if (query.length() > 0) {
			// The -1 limit keeps empty pieces, so "a=1&&b=2" keeps its empty slot when another key
			// changes.
			for (String pair : query.split("&", -1)) {
				String name = pair.indexOf('=') < 0 ? pair : pair.substring(0, pair.indexOf('='));
				if (sb.charAt(sb.length() - 1) != '?') sb.append('&');
				// Only the first match is replaced; later pairs with the same name stay as they
				// were.
				if (name.equals(key) && !found) {
					sb.append(key).append('=').append(value);
					found = true;
				} else {
					sb.append(pair);
				}
			}
		}
		if (!found) {
			if (sb.charAt(sb.length() - 1) != '?') sb.append('&');
			sb.append(key).append('=').append(value);
		}
		return sb.toString();
	}

	/**
	 * Drops every pair whose name equals any of keys.
	 */
	public static String removeURLParam(String url, String... keys) {
		int q = url.indexOf('?');
		if (q < 0) return url;
		StringBuilder sb = new StringBuilder();
		for (String pair : url.substring(q + 1).split("&")) {
			String name = pair.indexOf('=') < 0 ? pair : pair.substring(0, pair.indexOf('='));
			boolean remove = false;
			for (String key : keys) remove |= name.equals(key);
			// Empty pieces from doubled or trailing '&' are dropped too. When no pair is left, the
			// '?' is removed as well.
			if (!remove && pair.length() > 0) sb.append(sb.length() == 0 ? "" : "&").append(pair);
		}
		return sb.length() == 0 ? url.substring(0, q) : url.substring(0, q + 1) + sb;
	}
}
