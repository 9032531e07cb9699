/*
 * Reads the counsel category source rows and empties the target category table for the batch.
 */
package org.ixrilix.support.okbank.info.dao;

import java.util.List;

import org.ixrilix.support.okbank.info.vo.OKBankPreCounselVo;

public interface OKBankCounselDao {
	/**
	 * 상담유형정보 조회
	 */
	public List<OKBankPreCounselVo> getCounselVoList();
	
	public void deleteCounsel();
}
