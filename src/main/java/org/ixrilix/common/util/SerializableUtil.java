package org.ixrilix.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;

/**
 * 객체를 Java 직렬화 후 Base64 문자열로 저장하고, 그 문자열에서 객체를 다시 만든다.
 */
public class SerializableUtil {

	/**
	 * 객체를 직렬화하여 Base64 문자열로 반환한다. 객체는 Serializable 이어야 한다.
	 */
	public static String encodeBase64(Object object) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(object);
		}
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	/**
	 * encodeBase64 로 만든 문자열에서 객체를 복원한다.
	 */
	public static Object makeObject(String base64) throws IOException, ClassNotFoundException {
		byte[] bytes = Base64.getDecoder().decode(base64);
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
			return in.readObject();
		}
	}
}
