package org.ixrilix.batch.common;

import java.util.HashMap;
import java.util.Map;

import org.ixrilix.batch.common.vo.TaxonomyCategoryVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;

/**
 * 택소노미 분류를 이름으로 찾는다: 상위 코드 아래에서 이름이 같은 분류의 코드. 만들 때 삭제되지 않은
 * TB_ARA_TAXONOMY_CATEGORY 를 읽는다(날짜 분류: 연도 > 월 > 일).
 */
public class TaxonomyCategoryUtil {

	private final Map<String, String> codeMap = new HashMap<String, String>();

	public TaxonomyCategoryUtil() {
		for (TaxonomyCategoryVo vo : JDBCVoUtil.getResultList(TaxonomyCategoryVo.class, "FG_DEL = 'N'"))
			codeMap.put(vo.getCD_TAXONOMY_UP() + "\t" + vo.getNM_TAXONOMY(), vo.getCD_TAXONOMY());
	}

	/** parent 아래 이름이 name 인 분류의 코드, 없으면 null. */
	public String getCode(String name, String parent) {
		return codeMap.get(parent + "\t" + name);
	}
}
