/*
 * Maps a common setting row for JdbcObjects, which stores only the @Column fields, each under its
 * column name.
 */
package org.ixrilix.common.config;

import org.ixrilix.common.data.database.Table;
import org.ixrilix.common.data.database.annotation.Column;
import org.ixrilix.common.data.database.annotation.DateTime;
import org.ixrilix.common.data.database.annotation.FlagBoolean;
import org.ixrilix.common.data.database.annotation.PrimaryKey;

/** 공통 설정 한 행 (Config.setDb가 JdbcObjects로 저장한다). */
@Table(name = "TB_IXRILIX_COMMON_CONFIG")
class CommonConfig {
	@PrimaryKey(seq = 1)
	@Column(name = "CD_CONFIG")
	String key;

	@Column(name = "VAL_CONFIG")
	String value;

	/**
	 * Kept as a boolean in Java and written as a Y/N flag in FG_DEL.
	 */
	@FlagBoolean
	@Column(name = "FG_DEL")
	boolean isDelete;

	@DateTime
	@Column(name = "DT_UPT_LAST")
	long updateTime;
}
