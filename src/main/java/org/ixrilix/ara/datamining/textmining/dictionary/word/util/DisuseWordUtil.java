package org.ixrilix.ara.datamining.textmining.dictionary.word.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;

/**
 * 불용어 분류: the words mapped (TB_IXRILIX_CATEGORY_WORD_MAP) to the given categories are left out of
 * a job's results. With group use, a category also takes in its sub categories (their codes start
 * with its code).
 */
public class DisuseWordUtil {

	/** codeArrayValue: "A,B,C" as a setting holds it; groupUse "Y" or "N". */
	public static Set<String> getDisuseWordCodeSet(String codeArrayValue, String groupUse) {
		if (codeArrayValue == null || codeArrayValue.trim().length() == 0) return null;
		return getDisuseWordCodeSet(codeArrayValue.split(","), groupUse);
	}

	public static Set<String> getDisuseWordCodeSet(String[] codeArray, String groupUse) {
		return getDisuseWordCodeSet(codeArray, "Y".equalsIgnoreCase(groupUse));
	}

	/** null when no category is given; else the word codes of the categories (empty if none). */
	public static Set<String> getDisuseWordCodeSet(String[] codeArray, boolean isGroupUse) {
		if (codeArray == null || codeArray.length == 0) return null;
		Set<String> wordCodeSet = new HashSet<String>();
		String sql = "SELECT CD_WORD FROM TB_IXRILIX_CATEGORY_WORD_MAP WHERE FG_DEL = 'N' AND "
				+ (isGroupUse ? "CD_CATEGORY LIKE CONCAT(?, '%')" : "CD_CATEGORY = ?");
		try {
			Connection conn = ApplicationConnectionPool.getInstance().getConnection();
			try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
				for (String code : codeArray) {
					if (code == null || code.trim().length() == 0) continue;
					pstmt.setString(1, code.trim());
					try (ResultSet rs = pstmt.executeQuery()) {
						while (rs.next()) wordCodeSet.add(rs.getString(1));
					}
				}
			}
		} catch (SQLException e) {
			throw new IllegalStateException("disuse word read error", e);
		}
		return wordCodeSet;
	}
}
