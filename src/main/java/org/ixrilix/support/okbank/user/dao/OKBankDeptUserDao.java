/*
 * Department DAO contract: check whether a user id exists, delete all departments, and insert one
 * department.
 */
package org.ixrilix.support.okbank.user.dao;

import org.ixrilix.support.okbank.user.vo.SysDeptVo;

public interface OKBankDeptUserDao {

    public boolean isAlreadyUser(String userId);
    
    public int deleteAllDept();
    
    public int insertDept(SysDeptVo deptVo);
}
