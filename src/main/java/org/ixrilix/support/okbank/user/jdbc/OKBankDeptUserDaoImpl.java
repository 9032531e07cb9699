/*
 * Wraps department writes and a user-existence lookup behind OKBankDeptUserDao, handing raw SQL to
 * JDBCUtil and value objects such as SysDeptVo to JDBCVoUtil.
 */
package org.ixrilix.support.okbank.user.jdbc;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.support.okbank.user.dao.OKBankDeptUserDao;
import org.ixrilix.support.okbank.user.vo.SysDeptVo;

public class OKBankDeptUserDaoImpl implements OKBankDeptUserDao{

	@Override
	public int deleteAllDept() {
		// No WHERE clause, so every row of SYS_DEPARTMENT is targeted.
		return JDBCUtil.execute("DELETE SYS_DEPARTMENT ");
	}

	@Override
	public int insertDept(SysDeptVo deptVo) {
		return JDBCVoUtil.insert(deptVo);
	}

	@Override
	public boolean isAlreadyUser(String userId) {
		// single quotes are doubled so the id stays inside the SQL literal
		String already = JDBCUtil.getResultOne("SELECT USER_ID FROM SYS_USER WHERE USER_ID='"+String.valueOf(userId).replace("'", "''")+"'");
		// Any non-null first value counts as an existing user; a null userId becomes the text null
		// through String.valueOf, so it only matches a USER_ID equal to that text.
		if(already==null){
			return false;
		}else{
			return true;
		}
	}


}
