/*
 * Encrypts and decrypts single strings with AES in CBC mode, building a fresh Cipher for each
 * call.
 */
package org.ixrilix.support.axa.security;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AXA 와 주고받는 줄의 암호화: AES/CBC/PKCS5Padding, 키는 비밀번호의 UTF-8 바이트(16, 24 또는 32), IV 는 iv 의 UTF-8
 * 바이트(16), 암호문은 Base64.
 */
public class AESNQAUtil {

	public static String aesEncode(String pwd, String iv, String value) throws Exception {
		return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, pwd, iv).doFinal(value.getBytes(StandardCharsets.UTF_8)));
	}

	public static String aesDecode(String pwd, String iv, String value) throws Exception {
		// Surrounding whitespace is trimmed before Base64 decoding, so a value with a trailing
		// newline still decodes.
		return new String(cipher(Cipher.DECRYPT_MODE, pwd, iv).doFinal(Base64.getDecoder().decode(value.trim())), StandardCharsets.UTF_8);
	}

	private static Cipher cipher(int mode, String pwd, String iv) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// Key and IV lengths are not checked here; a wrong length fails in init with an exception.
		cipher.init(mode, new SecretKeySpec(pwd.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
		return cipher;
	}
}
