package org.ixrilix.moa.filter;

import java.util.List;
import java.util.Map;

import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.moa.dao.MoaDao;
import org.ixrilix.moa.vo.CollectorInfoVo;
import org.ixrilix.moa.vo.NewsFilterVo;

/**
 * 수집 필터. 필터 단어는 TB_MOA_FILTER 와 수집 카테고리 매핑(TB_MOA_COL_CATE_FT_M, 그룹은 TB_MOA_COL_CATE_FTG_M),
 * 뉴스 본문 필터는 TB_MOA_NEWS_FILTER 의 NM_TYPE NEWS 단어이다.
 */
public class Filter {

	private static Filter instance;

	private final MoaDao moaDao = JDBCDaoFactory.getDao(MoaDao.class);

	public static synchronized Filter getInstence() {
		if (instance == null) instance = new Filter();
		return instance;
	}

	/**
	 * 뉴스 본문에서 필터 문구(NM_TYPE NEWS)를 지운다.
	 */
	public String doNewsFilter(String writer, String context, String cd_collect) {
		List<NewsFilterVo> filters = moaDao.selectFilterNewsAll();
		if (filters == null) return context;
		for (NewsFilterVo f : filters) {
			if (f.getNM_WORD() == null || f.getNM_WORD().isEmpty()) continue;
			if (!"NEWS".equals(f.getNM_TYPE())) continue;
			context = context.replace(f.getNM_WORD(), "");
		}
		return context;
	}

	/**
	 * 수집처 카테고리에 걸린 필터 단어가 글에 있으면 false (저장하지 않음).
	 */
	public boolean checkFilter(String text, CollectorInfoVo info) {
		if (text == null) return true;
		for (List<Map<String, String>> rows : List.of(moaDao.selectFilterCollectCategory(), moaDao.selectFilterGroupCollectCategory())) {
			if (rows == null) continue;
			for (Map<String, String> row : rows) {
				String word = row.get("NM_FILTER");
				if (word != null && !word.isEmpty() && String.valueOf(info.getCategoryCode()).equals(row.get("CD_COLLECT_CATEGORY")) && text.contains(word)) {
					return false;
				}
			}
		}
		return true;
	}
}
