package org.ixrilix.category;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;

/**
 * The name of the dictionary category each word is mapped to (TB_IXRILIX_CATEGORY_WORD_MAP),
 * read again by sync. A word of several categories takes the first by category code.
 */
public class DictionaryCategoryNameManager {

	private static final DictionaryCategoryNameManager instance = new DictionaryCategoryNameManager();

	public static DictionaryCategoryNameManager getInstance() {
		return instance;
	}

	private volatile Map<String, String> nameMap = null;

	private DictionaryCategoryNameManager() {
	}

	public void sync() {
		Map<String, String> map = new HashMap<String, String>();
		List<Map<String, String>> rowList = JDBCUtil.getResultList("SELECT M.CD_WORD, C.NM_CATEGORY FROM TB_IXRILIX_CATEGORY_WORD_MAP M, TB_IXRILIX_CATEGORY C "
				+ "WHERE C.CD_CATEGORY = M.CD_CATEGORY AND M.FG_DEL = 'N' AND C.FG_DEL = 'N' ORDER BY M.CD_CATEGORY DESC");
		for(Map<String, String> row : rowList) {
			map.put(row.get("CD_WORD"), row.get("NM_CATEGORY"));
		}
		nameMap = map;
	}

	/**
	 * Read at the first call when sync has not run yet.
	 * @return null when the word is in no category
	 */
	public String getName(String wordCode) {
		if(wordCode == null) return null;
		if(nameMap == null) sync();
		return nameMap.get(wordCode);
	}
}
