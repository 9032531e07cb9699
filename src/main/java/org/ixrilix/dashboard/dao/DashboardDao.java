/*
 * Declares the dashboard batch's data access. Each query method takes a date type, a fact date
 * string and a start and end day, and returns a list of one VO type. The two delete methods take a
 * VO class plus a period and return an int. Many query methods come in M and W pairs whose names
 * differ only in that letter and whose return types match.
 */
package org.ixrilix.dashboard.dao;

import java.util.List;

import org.ixrilix.dashboard.vo.IbkDashMT_CLASSIFY_CATEGORYVo;
import org.ixrilix.dashboard.vo.IbkDashMT_CLASSIFY_COLLECTVo;
import org.ixrilix.dashboard.vo.IbkDashMT_CLASSIFY_WORDVo;
import org.ixrilix.dashboard.vo.IbkDashMT_CLASSIFY_WORD_RELVo;
import org.ixrilix.dashboard.vo.IbkDashMT_COLLECT_STATEVo;
import org.ixrilix.dashboard.vo.IbkDashMT_COLLECT_STATE_WORDVo;
import org.ixrilix.dashboard.vo.IbkDashMT_COLLECT_STATE_WORD_RELVo;
import org.ixrilix.dashboard.vo.IbkDashMT_DICTIONARY_REGVo;
import org.ixrilix.dashboard.vo.IbkDashMT_DICTIONARY_UPTVo;
import org.ixrilix.dashboard.vo.IbkDashMT_DICTIONARY_WORD_REGVo;
import org.ixrilix.dashboard.vo.IbkDashMT_DICTIONARY_WORD_UPTVo;
import org.ixrilix.dashboard.vo.IbkDashMT_ONTOLOGY_ANAL_OUTVo;
import org.ixrilix.dashboard.vo.TB_FT_COLL;
import org.ixrilix.dashboard.vo.TB_FT_COLL_CATE1;
import org.ixrilix.dashboard.vo.TB_FT_RISK_COLL_CATE2;

/**
 * 대시보드 배치의 마트 데이터. 화면 쿼리(DSH0001, SIT0003, DSH0013)와 SQLMapper 쿼리로 기간의 마트 행을 만들고,
 * deleteIBK / deleteIBKWord 로 기간의 마트 행을 지운다.
 */
public interface DashboardDao {

	/**
	 * The three screen queries call their bounds startYmd and endYmd, while the mart methods below
	 * say startDate and endDate; all of them take the same four String arguments in the same
	 * order.
	 */
	List<TB_FT_COLL_CATE1> getDSH0001(String dateType, String factDateStr, String startYmd, String endYmd);

	List<TB_FT_COLL> getSIT0003(String dateType, String factDateStr, String startYmd, String endYmd);

	List<TB_FT_RISK_COLL_CATE2> getDSH0013(String dateType, String factDateStr, String startYmd, String endYmd);

	int deleteIBK(Class<?> voClass, String startDate, String endDate, String dateType);

	/**
	 * Same parameter order as deleteIBK, with the date type last.
	 */
	int deleteIBKWord(Class<?> voClass, String startDate, String endDate, String dateType);

	/**
	 * This and its W twin both return IbkDashMT_CLASSIFY_COLLECTVo, so callers cannot tell M rows
	 * from W rows by type.
	 */
	List<IbkDashMT_CLASSIFY_COLLECTVo> getListIBK_M_0081_01_MT_CLASSIFY_COLLECT(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_CLASSIFY_COLLECTVo> getListIBK_W_0081_01_MT_CLASSIFY_COLLECT(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_COLLECT_STATEVo> getListIBK_M_0081_01_MT_COLLECT_STATE(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_COLLECT_STATEVo> getListIBK_W_0081_01_MT_COLLECT_STATE(String dateType, String factDateStr, String startDate, String endDate);

	/**
	 * The 0081_02 and 0081_03 pairs return the channel word VO and the channel related-word VO.
	 */
	List<IbkDashMT_COLLECT_STATE_WORDVo> getListIBK_M_0081_02(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_COLLECT_STATE_WORDVo> getListIBK_W_0081_02(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_COLLECT_STATE_WORD_RELVo> getListIBK_M_0081_03(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_COLLECT_STATE_WORD_RELVo> getListIBK_W_0081_03(String dateType, String factDateStr, String startDate, String endDate);

	/**
	 * The 0082 pairs skip 02 and return category VOs: counts, then words, then related words.
	 */
	List<IbkDashMT_CLASSIFY_CATEGORYVo> getListIBK_M_0082_01(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_CLASSIFY_CATEGORYVo> getListIBK_W_0082_01(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_CLASSIFY_WORDVo> getListIBK_M_0082_03(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_CLASSIFY_WORDVo> getListIBK_W_0082_03(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_CLASSIFY_WORD_RELVo> getListIBK_M_0082_04(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_CLASSIFY_WORD_RELVo> getListIBK_W_0082_04(String dateType, String factDateStr, String startDate, String endDate);

	/**
	 * Only the 0083_01 set has a D form, and only that form also returns the word-level
	 * registration and update VOs; the W and M forms return just IbkDashMT_DICTIONARY_REGVo and
	 * IbkDashMT_DICTIONARY_UPTVo.
	 */
	List<IbkDashMT_DICTIONARY_REGVo> getListIBK_D_0083_01_MT_DICTIONARY_REG(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_DICTIONARY_UPTVo> getListIBK_D_0083_01_MT_DICTIONARY_UPT(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_DICTIONARY_WORD_REGVo> getListIBK_D_0083_01_MT_DICTIONARY_WORD_REG(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_DICTIONARY_WORD_UPTVo> getListIBK_D_0083_01_MT_DICTIONARY_WORD_UPT(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_DICTIONARY_REGVo> getListIBK_W_0083_01_MT_DICTIONARY_REG(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_DICTIONARY_UPTVo> getListIBK_W_0083_01_MT_DICTIONARY_UPT(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_DICTIONARY_REGVo> getListIBK_M_0083_01_MT_DICTIONARY_REG(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_DICTIONARY_UPTVo> getListIBK_M_0083_01_MT_DICTIONARY_UPT(String dateType, String factDateStr, String startDate, String endDate);

	/**
	 * 0083_02 has W and M forms but no D form, and both return IbkDashMT_ONTOLOGY_ANAL_OUTVo.
	 */
	List<IbkDashMT_ONTOLOGY_ANAL_OUTVo> getListIBK_W_0083_02(String dateType, String factDateStr, String startDate, String endDate);

	List<IbkDashMT_ONTOLOGY_ANAL_OUTVo> getListIBK_M_0083_02(String dateType, String factDateStr, String startDate, String endDate);
}
