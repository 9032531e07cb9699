package org.ixrilix.support.okbank.crypt;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * OK Bank 고객 데이터 복호화(AES). 키 문자열의 UTF-8 바이트가 AES 키이고(32바이트면 AES-256), 암호문은 Base64 이다.
 * 모드는 ECB(패딩 PKCS5) 또는 CBC(IV 는 키의 앞 16바이트).
 */
public class AES256 {
	private String key;
	private String mode = "ECB";
	private SecretKeySpec keySpec;
	private IvParameterSpec iv;

	public void setKey(String key) {
		this.key = key;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void init() throws UnsupportedEncodingException {
		byte[] keyBytes = key.getBytes("UTF-8");
		keySpec = new SecretKeySpec(keyBytes, "AES");
		iv = "ECB".equals(mode) ? null : new IvParameterSpec(keyBytes, 0, 16);
	}

	/**
	 * Base64 암호문을 풀어 UTF-8 문자열로 돌려준다. 키나 암호문이 맞지 않으면 IllegalStateException.
	 */
	public String decrypt(String value) {
		try {
			Cipher cipher = Cipher.getInstance("AES/" + mode + "/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
			return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value)), "UTF-8");
		} catch (GeneralSecurityException | UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
