/*
 * Seeds the bulk-job configuration tables. configSet writes definition rows, each a configuration
 * code with a data type and a description. It then writes binding rows that attach a code to a job
 * type, with a required flag and a default value. sna does the same for the SNA job type and also
 * writes one common configuration value. Each method reuses one mutable VO per table and
 * overwrites its fields before each JDBCVoUtil.insertOrUpdate call, so a field a block does not
 * set keeps the value from the previous write. main runs only sna.
 */
package org.ixrilix.ara.bulk.set;

import org.ixrilix.ara.bulk.job.executer.BulkJobType;
import org.ixrilix.ara.bulk.job.vo.BulkJobTypeConfVo;
import org.ixrilix.ara.bulk.set.vo.BulkJobConfCaseVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.meta.tables.TB_IXRILIX_COMMON_CONFIG;

public class BulkJobTypeConfigSet {
	/**
	 * These values go into TP_DATA of each definition row: counts and limits use INTEGER,
	 * comma-separated lists, class names, paths and modes use STRING, and Y/N switches use FLAG.
	 */
	public static final String INTEGER = "INTEGER";
	public static final String STRING = "STRING";
	public static final String FLAG = "FLAG";
	
	/**
	 * Writes all definitions and bindings except the SNA-only ones. Every binding here names a
	 * code whose definition row was written earlier in this same method, first in one batch of
	 * definitions and later with each new definition placed just before its bindings.
	 */
	public static void configSet() {
		// One definition VO serves every code in this method, and each block sets all three
		// fields, so no type or description leaks from the previous code into the next row.
		BulkJobConfCaseVo caseVo = new BulkJobConfCaseVo();
		
		caseVo.setCD_CONFIG("word.extract.count");
		caseVo.setTP_DATA(INTEGER);
		// The description says ties at the cut-off rank are all extracted, so with TOPIC's default
		// of 500 a job can return more than 500 words when several share the 500th rank.
		caseVo.setDS_EXPLAN("단어 추출 건수(공동 순위일경우 공동순위 전체추출)");
		JDBCVoUtil.insertOrUpdate(caseVo, true);

		caseVo.setCD_CONFIG("compound.extract.count");
		caseVo.setTP_DATA(INTEGER);
		caseVo.setDS_EXPLAN("복합어 추출 건수(공동 순위일경우 공동순위 전체추출)");
		JDBCVoUtil.insertOrUpdate(caseVo, true);



		// Per the description, this STRING value is read as a comma-separated list, so one stored
		// text holds several category codes.
		caseVo.setCD_CONFIG("disuse.category.code.array");
		caseVo.setTP_DATA(STRING);
		caseVo.setDS_EXPLAN("불용카테고리 코드 배열 \",\"을 기준으로 인식");
		JDBCVoUtil.insertOrUpdate(caseVo, true);

		caseVo.setCD_CONFIG("word.class.array");
		caseVo.setTP_DATA(STRING);
		caseVo.setDS_EXPLAN("단어 품사 배열 \",\"을 기준으로 인식");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		caseVo.setCD_CONFIG("word.class.detail.array");
		caseVo.setTP_DATA(STRING);
		caseVo.setDS_EXPLAN("단어 상세 품사 배열 \",\"을 기준으로 인식");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		// array.max.length, level.min, level.max and space.max are bound only to PATTERN below,
		// and no other job type gets defaults for them.
		caseVo.setCD_CONFIG("array.max.length");
		caseVo.setTP_DATA(INTEGER);
		caseVo.setDS_EXPLAN("배열 최대 길이");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		// level.min and level.max bound a range; with PATTERN's defaults of 3 and 5 below, levels
		// 3, 4 and 5 fall inside it.
		caseVo.setCD_CONFIG("level.min");
		caseVo.setTP_DATA(INTEGER);
		caseVo.setDS_EXPLAN("최소 레벨");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		caseVo.setCD_CONFIG("level.max");
		caseVo.setTP_DATA(INTEGER);
		caseVo.setDS_EXPLAN("최대 레벨");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		caseVo.setCD_CONFIG("space.max");
		caseVo.setTP_DATA(INTEGER);
		caseVo.setDS_EXPLAN("최대 거리");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		caseVo.setCD_CONFIG("syllable.min.length");
		caseVo.setTP_DATA(INTEGER);
		caseVo.setDS_EXPLAN("음절 최소 길이");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		// FLAG codes take Y or N, as every default bound to a FLAG code in this file shows.
		caseVo.setCD_CONFIG("noun.ending.flag");
		caseVo.setTP_DATA(FLAG);
		caseVo.setDS_EXPLAN("명사형 연결어미 사용여부(명사뒤에 올수있는 형태의 단어)");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		caseVo.setCD_CONFIG("word.class.out.array");
		caseVo.setTP_DATA(STRING);
		caseVo.setDS_EXPLAN("단어품사 제외 배열 \",\"을 기준으로 인식");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		caseVo.setCD_CONFIG("word.class.detail.out.array");
		caseVo.setTP_DATA(STRING);
		caseVo.setDS_EXPLAN("단어상세품사 제외 배열 \",\"을 기준으로 인식");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		// One binding VO is reused for every job-type row. Each block in this method sets job
		// type, code, required flag and default, so every row it writes is fully specified.
		BulkJobTypeConfVo jobConfVo = new BulkJobTypeConfVo();
		
		// Defaults are stored as text whatever the code's TP_DATA, so the INTEGER default 500 is
		// written as the string "500".
		jobConfVo.setTP_BULK_JOB(BulkJobType.TOPIC.toString());
		jobConfVo.setCD_CONFIG("word.extract.count");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("500");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.TOPIC.toString());
		jobConfVo.setCD_CONFIG("compound.extract.count");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("500");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.TOPIC.toString());
		jobConfVo.setCD_CONFIG("disuse.category.code.array");
		jobConfVo.setFG_NOT_NULL("N");
		// A null default means this binding carries no preset value for the list.
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.TOPIC.toString());
		jobConfVo.setCD_CONFIG("disuse.category.code.array");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		// Setting FG_NOT_NULL before CD_CONFIG changes nothing, because the row is written only at
		// insertOrUpdate, after all four fields hold their values.
		jobConfVo.setTP_BULK_JOB(BulkJobType.TOPIC.toString());
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setCD_CONFIG("syllable.min.length");
		jobConfVo.setVAL_DEFAULT("2");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.TOPIC.toString());
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setCD_CONFIG("word.class.array");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.TOPIC.toString());
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setCD_CONFIG("word.class.detail.array");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.TOPIC.toString());
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setCD_CONFIG("word.class.out.array");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.TOPIC.toString());
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setCD_CONFIG("word.class.detail.out.array");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		// PATTERN bindings start here. Unlike TOPIC, PATTERN gets a NOUN word-class default and
		// the length, level and spacing limits.
		jobConfVo.setTP_BULK_JOB(BulkJobType.PATTERN.toString());
		jobConfVo.setCD_CONFIG("disuse.category.code.array");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.PATTERN.toString());
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setCD_CONFIG("word.class.array");
		// NOUN is a one-element list in the comma-separated format the word.class.array definition
		// describes.
		jobConfVo.setVAL_DEFAULT("NOUN");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.PATTERN.toString());
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setCD_CONFIG("syllable.min.length");
		jobConfVo.setVAL_DEFAULT("2");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.PATTERN.toString());
		jobConfVo.setCD_CONFIG("array.max.length");
		jobConfVo.setFG_NOT_NULL("N");
		// PATTERN caps the array length at 7.
		jobConfVo.setVAL_DEFAULT("7");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.PATTERN.toString());
		jobConfVo.setCD_CONFIG("level.min");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("3");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.PATTERN.toString());
		jobConfVo.setCD_CONFIG("level.max");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("5");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.PATTERN.toString());
		jobConfVo.setCD_CONFIG("space.max");
		jobConfVo.setFG_NOT_NULL("N");
		// space.max defaults to 8 for PATTERN. pattern.start.end.max.space, bound below,
		// separately allows 40 between a pattern's start and end words.
		jobConfVo.setVAL_DEFAULT("8");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.PATTERN.toString());
		jobConfVo.setCD_CONFIG("noun.ending.flag");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("N");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		// From here on, each new code is defined right before its bindings. Because the definition
		// VO gets all three fields again, the codes written earlier keep their own rows.
		caseVo.setCD_CONFIG("pattern.level.extract.count");
		caseVo.setTP_DATA(INTEGER);
		caseVo.setDS_EXPLAN("패턴에서의 레벨별 추출 건수");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.PATTERN.toString());
		jobConfVo.setCD_CONFIG("pattern.level.extract.count");
		jobConfVo.setFG_NOT_NULL("N");
		// The description makes this a per-level count, so with levels 3 to 5 and this default of
		// 1000 each of the three levels is capped at 1000 extractions.
		jobConfVo.setVAL_DEFAULT("1000");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		caseVo.setCD_CONFIG("pattern.start.end.max.space");
		caseVo.setTP_DATA(INTEGER);
		caseVo.setDS_EXPLAN("패턴에서의 시작단어와 끝단어의 최대거리");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.PATTERN.toString());
		jobConfVo.setCD_CONFIG("pattern.start.end.max.space");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("40");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		// This flag gets the default Y for PATTERN, TOPIC, COLLECT_DAILY_STATE,
		// INTEREST_KEYWORD_DAILY and CLASSIFY_DAILY here, and for SNA in sna.
		caseVo.setCD_CONFIG("disuse.category.group.use.flag");
		caseVo.setTP_DATA(FLAG);
		caseVo.setDS_EXPLAN("불용카테고리그룹 사용 여부");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.PATTERN.toString());
		jobConfVo.setCD_CONFIG("disuse.category.group.use.flag");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("Y");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.TOPIC.toString());
		jobConfVo.setCD_CONFIG("disuse.category.group.use.flag");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("Y");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.COLLECT_DAILY_STATE.toString());
		jobConfVo.setCD_CONFIG("disuse.category.group.use.flag");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("Y");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.INTEREST_KEYWORD_DAILY.toString());
		jobConfVo.setCD_CONFIG("disuse.category.group.use.flag");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("Y");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.COLLECT_DAILY_STATE.toString());
		jobConfVo.setCD_CONFIG("disuse.category.code.array");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.INTEREST_KEYWORD_DAILY.toString());
		jobConfVo.setCD_CONFIG("disuse.category.code.array");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.CLASSIFY_DAILY.toString());
		jobConfVo.setCD_CONFIG("disuse.category.code.array");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.CLASSIFY_DAILY.toString());
		jobConfVo.setCD_CONFIG("disuse.category.group.use.flag");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("Y");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		// syllable.min.length defaults to 2 for every job type it is bound to here: TOPIC,
		// PATTERN, CLASSIFY_DAILY, COLLECT_DAILY_STATE and INTEREST_KEYWORD_DAILY. sna gives SNA
		// the same default.
		jobConfVo.setTP_BULK_JOB(BulkJobType.CLASSIFY_DAILY.toString());
		jobConfVo.setCD_CONFIG("syllable.min.length");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("2");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.COLLECT_DAILY_STATE.toString());
		jobConfVo.setCD_CONFIG("syllable.min.length");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("2");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.INTEREST_KEYWORD_DAILY.toString());
		jobConfVo.setCD_CONFIG("syllable.min.length");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("2");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		// These three codes hold class names as plain strings. The bindings below give none of
		// them a default value.
		caseVo.setCD_CONFIG("data.class.name");
		caseVo.setTP_DATA(STRING);
		caseVo.setDS_EXPLAN("데이터 클래스명");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		caseVo.setCD_CONFIG("data.handler.class.name");
		caseVo.setTP_DATA(STRING);
		caseVo.setDS_EXPLAN("데이터 핸들러 클래스명");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		caseVo.setCD_CONFIG("implements.class.name");
		caseVo.setTP_DATA(STRING);
		caseVo.setDS_EXPLAN("구현 클래스명");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		// FG_NOT_NULL Y with a null default marks implements.class.name as required for EXTRACT
		// while supplying no fallback value.
		jobConfVo.setTP_BULK_JOB(BulkJobType.EXTRACT.toString());
		jobConfVo.setCD_CONFIG("implements.class.name");
		jobConfVo.setFG_NOT_NULL("Y");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.STATISTICS.toString());
		jobConfVo.setCD_CONFIG("implements.class.name");
		jobConfVo.setFG_NOT_NULL("Y");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		// For STATISTICS, data.class.name is required but data.handler.class.name below is
		// optional, though both have null defaults.
		jobConfVo.setTP_BULK_JOB(BulkJobType.STATISTICS.toString());
		jobConfVo.setCD_CONFIG("data.class.name");
		jobConfVo.setFG_NOT_NULL("Y");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.STATISTICS.toString());
		jobConfVo.setCD_CONFIG("data.handler.class.name");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		// As with word extraction, the description says equal ranks at the cut-off are all taken.
		// Both neologism counts default to 300 for NEOLOGISM_KO.
		caseVo.setCD_CONFIG("neologism.rank.extract.count");
		caseVo.setTP_DATA(INTEGER);
		caseVo.setDS_EXPLAN("신조어 랭크기준 추출 건수 동일랭크는 전부 추출 ");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		caseVo.setCD_CONFIG("neologism.ko.ending.rank.extract.count");
		caseVo.setTP_DATA(INTEGER);
		caseVo.setDS_EXPLAN("한국어 신조어에서의 명사연결어미 랭크기준 추출 건수 동일랭크는 전부 추출 ");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.NEOLOGISM_KO.toString());
		jobConfVo.setCD_CONFIG("neologism.rank.extract.count");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("300");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.NEOLOGISM_KO.toString());
		jobConfVo.setCD_CONFIG("neologism.ko.ending.rank.extract.count");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("300");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		caseVo.setCD_CONFIG("extract.write.length");
		caseVo.setTP_DATA(INTEGER);
		caseVo.setDS_EXPLAN("추출할때 중간 기록하는 글자 수");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		// Per the description, this is the number of characters after which extraction writes
		// intermediate output, so the default of 500000 flushes roughly every half million
		// characters.
		jobConfVo.setTP_BULK_JOB(BulkJobType.EXTRACT.toString());
		jobConfVo.setCD_CONFIG("extract.write.length");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("500000");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		caseVo.setCD_CONFIG("extract.out.dir.path");
		caseVo.setTP_DATA(STRING);
		caseVo.setDS_EXPLAN("추출 디렉토리 경로 - 지정하지않을경우 job디렉토리 사용");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		// The description says that when no path is set, the job directory is used, which is why
		// the default stays null here.
		jobConfVo.setTP_BULK_JOB(BulkJobType.EXTRACT.toString());
		jobConfVo.setCD_CONFIG("extract.out.dir.path");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		caseVo.setCD_CONFIG("category.in.code.array");
		caseVo.setTP_DATA(STRING);
		caseVo.setDS_EXPLAN("포함 카테고리 코드 배열 \",\"을 기준으로 인식");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.CLASSIFY_DAILY.toString());
		jobConfVo.setCD_CONFIG("category.in.code.array");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		caseVo.setCD_CONFIG("category.detail.all.flag");
		caseVo.setTP_DATA(FLAG);
		caseVo.setDS_EXPLAN("전체카테고리 출력여부");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		

		// This is the only required binding in configSet that also has a non-null default:
		// CLASSIFY_DAILY starts with N, so the full category list is not output unless turned on.
		jobConfVo.setTP_BULK_JOB(BulkJobType.CLASSIFY_DAILY.toString());
		jobConfVo.setCD_CONFIG("category.detail.all.flag");
		jobConfVo.setFG_NOT_NULL("Y");
		jobConfVo.setVAL_DEFAULT("N");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		caseVo.setCD_CONFIG("category.detail.rank");
		caseVo.setTP_DATA(INTEGER);
		caseVo.setDS_EXPLAN("상세정보(토픽,릴레이션)를 표현할 카테고리 랭킹");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.CLASSIFY_DAILY.toString());
		jobConfVo.setCD_CONFIG("category.detail.rank");
		jobConfVo.setFG_NOT_NULL("N");
		// Per the description, categories up to rank 30 get the detail output of topics and
		// relations for CLASSIFY_DAILY.
		jobConfVo.setVAL_DEFAULT("30");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		caseVo.setCD_CONFIG("compound.in.extract.flag");
		caseVo.setTP_DATA(FLAG);
		caseVo.setDS_EXPLAN("복합단어내 단어 추출여부");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		// compound.in.extract.flag defaults to N for CLASSIFY_DAILY and COLLECT_DAILY_STATE, but
		// TOPIC below gets Y.
		jobConfVo.setTP_BULK_JOB(BulkJobType.CLASSIFY_DAILY.toString());
		jobConfVo.setCD_CONFIG("compound.in.extract.flag");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("N");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.COLLECT_DAILY_STATE.toString());
		jobConfVo.setCD_CONFIG("compound.in.extract.flag");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("N");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);

		jobConfVo.setTP_BULK_JOB(BulkJobType.TOPIC.toString());
		jobConfVo.setCD_CONFIG("compound.in.extract.flag");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("Y");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);

		caseVo.setCD_CONFIG("fg.bmt");
		caseVo.setTP_DATA(FLAG);
		// Per the description, N sends rows to the MT table instead of the BMT mart. All three job
		// types bound below default to N.
		caseVo.setDS_EXPLAN("BMT 마트에 데이터 입력여부 N일경우 MT테이블로 insert, default: N");
		JDBCVoUtil.insertOrUpdate(caseVo, true);

		jobConfVo.setTP_BULK_JOB(BulkJobType.COLLECT_DAILY_STATE.toString());
		jobConfVo.setCD_CONFIG("fg.bmt");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("N");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);

		caseVo.setCD_CONFIG("bmt.ref.classify.job.id");
		caseVo.setTP_DATA(STRING);
		// Only COLLECT_DAILY_STATE is bound to this code, with no default. The description ties it
		// to the classify job that the daily collect-channel job refers to.
		caseVo.setDS_EXPLAN("수집채널 일별에서 참조하는 문서분류 job id");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.COLLECT_DAILY_STATE.toString());
		jobConfVo.setCD_CONFIG("bmt.ref.classify.job.id");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);

		jobConfVo.setTP_BULK_JOB(BulkJobType.CLASSIFY_DAILY.toString());
		jobConfVo.setCD_CONFIG("fg.bmt");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("N");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);

		jobConfVo.setTP_BULK_JOB(BulkJobType.INTEREST_KEYWORD_DAILY.toString());
		jobConfVo.setCD_CONFIG("fg.bmt");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("N");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		caseVo.setCD_CONFIG("stats.data.min.count");
		caseVo.setTP_DATA(INTEGER);
		// The description says a minimum of 2 or more drops count-1 entries in each transfer unit.
		// With TOPIC and PATTERN defaulting to 2, an item reported once in a unit is dropped,
		// while one reported twice is kept.
		caseVo.setDS_EXPLAN("통계에서 사용되는 데이터 최소 전달 건수, 많은데이터 분석 통계에서의 불필요한 데이터 삭제를 위한 설정, 2이상이면 전송단위마다 1은 삭제되므로 데이터 누락이 있을 수 있음");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.TOPIC.toString());
		jobConfVo.setCD_CONFIG("stats.data.min.count");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("2");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setTP_BULK_JOB(BulkJobType.PATTERN.toString());
		jobConfVo.setCD_CONFIG("stats.data.min.count");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("2");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
	}
	
	/**
	 * Defines the three SNA-specific codes and binds SNA to seven codes with eight writes. It then
	 * stores a common default for the preprocessing class.
	 */
	public static void sna() {
		BulkJobConfCaseVo caseVo = new BulkJobConfCaseVo();
		
		caseVo.setCD_CONFIG("relation.max.count");
		caseVo.setTP_DATA(INTEGER);
		caseVo.setDS_EXPLAN("관계 키워드 최대 개수");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		caseVo.setCD_CONFIG("job.preprocessing.class.name");
		caseVo.setTP_DATA(STRING);
		caseVo.setDS_EXPLAN("작업 전처리 클래스 명");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		caseVo.setCD_CONFIG("sna.mode");
		caseVo.setTP_DATA(STRING);
		// Per the description, W runs word-centred and R relation-centred. The SNA binding below
		// leaves the mode without a default.
		caseVo.setDS_EXPLAN("SNA 실행모드 W(단어중심), R(관계중심)");
		JDBCVoUtil.insertOrUpdate(caseVo, true);
		
		BulkJobTypeConfVo jobConfVo = new BulkJobTypeConfVo();
		
		// TP_BULK_JOB is set only here. The later blocks rely on the reused VO still holding SNA,
		// so a block that sets another job type placed among them would move the rows after it to
		// that type.
		jobConfVo.setTP_BULK_JOB(BulkJobType.SNA.toString());
		// This code and the next three are defined only in configSet, not in sna, so these
		// bindings refer to definition rows that sna does not write itself.
		jobConfVo.setCD_CONFIG("disuse.category.code.array");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setCD_CONFIG("disuse.category.group.use.flag");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("Y");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setCD_CONFIG("syllable.min.length");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("2");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setCD_CONFIG("word.extract.count");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT("500");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setCD_CONFIG("relation.max.count");
		jobConfVo.setFG_NOT_NULL("N");
		// SNA defaults to at most 10 relation keywords.
		jobConfVo.setVAL_DEFAULT("10");
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setCD_CONFIG("job.preprocessing.class.name");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setCD_CONFIG("job.preprocessing.class.name");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		jobConfVo.setCD_CONFIG("sna.mode");
		jobConfVo.setFG_NOT_NULL("N");
		jobConfVo.setVAL_DEFAULT(null);
		JDBCVoUtil.insertOrUpdate(jobConfVo, true);
		
		// The bindings leave job.preprocessing.class.name without a default. This common-config
		// row instead stores a concrete class name as VAL_CONFIG, and its description marks it as
		// the default preprocessing class for all configurable jobs.
		TB_IXRILIX_COMMON_CONFIG config = new TB_IXRILIX_COMMON_CONFIG();
		
		config.setCD_CONFIG("job.preprocessing.class.name");
		config.setVAL_CONFIG("org.ixrilix.ara.bulk.job.preprocessing.NerDurationPreprocessing");
		config.setDS_EXPLAN("작업 기본 전처리 클래스(설정 가능한 전체 작업)");
		JDBCVoUtil.insertOrUpdate(config, true);
	}
	
	/**
	 * Runs only the SNA seeding. configSet is not called, so the SNA bindings to codes defined
	 * there refer to definitions that only an earlier configSet run writes.
	 */
	public static void main(String[] args) {
		sna();
	}
}
