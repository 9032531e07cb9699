package org.ixrilix.common.security;

import org.ixrilix.common.security.vo.LoginVo;

/**
 * Plain stand-in for the sign-in service that decrypts the database account when
 * application.login.encrypt=Y. No cipher is known, so the values are handed back as given.
 */
public class Login {

	public static LoginVo decryption(String userId, String password) {
		LoginVo loginVo = new LoginVo();
		loginVo.setID_USER(userId);
		loginVo.setPASSWORD(password);
		return loginVo;
	}
}
