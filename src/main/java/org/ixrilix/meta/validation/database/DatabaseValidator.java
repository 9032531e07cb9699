/*
 * Snapshots the live database's table columns and sequences into a JSON file, and later compares a
 * live database against that file, reporting differences and building SQL that would bring the
 * live side in line. makeValidation writes one JSON object holding a TABLE_SCHEME map and a
 * SEQUENCE map. validate reads that file line by line, and validateTable and validateSequence fill
 * the per-table maps, column counts and one-sided lists held in fields. showValidationResult then
 * feeds those lists to compareTable and compareSequence, which append statements to the shared
 * fixSqlResult, so it must run after validate. No field is ever cleared, so results pile up across
 * repeated calls on one instance.
 */
package org.ixrilix.meta.validation.database;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.output.FileWriterWithEncoding;
import org.json.simple.JSONObject;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.packages.classes.ClassJsonUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.meta.validation.IxrilixValidator;
import org.ixrilix.meta.validation.ValidationLevel;
import org.ixrilix.meta.validation.database.dao.DatabaseValidatorDao;
import org.ixrilix.meta.validation.database.vo.SequenceValidatorVo;
import org.ixrilix.meta.validation.database.vo.TableValidatorVo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatabaseValidator implements IxrilixValidator {

	private static Logger logger = LoggerFactory.getLogger(DatabaseValidator.class);

	private DatabaseValidatorDao dao = JDBCDaoFactory.getDao(DatabaseValidatorDao.class);

	private static final String CHAR_SET = "UTF-8";

	/**
	 * Joins VO fields into ID strings used as map keys, so adjacent fields can't run together into
	 * the same key.
	 */
	private static final String FIELD_SEPARATOR = "§";

	private static final String TABLE_SCHEME = "TABLE_SCHEME";
	private static final String SEQUENCE = "SEQUENCE";

	/**
	 * Path of the standard file: makeValidation writes it, validate reads it and
	 * possibleValidation checks that it exists.
	 */
	private String VALIDATION_FILENAME;

	/**
	 * Starts as FAIL and only validate sets SUCCESS, once the file has opened, so a file that
	 * can't be read leaves the earlier value.
	 */
	private ValidationLevel validationResult = ValidationLevel.FAIL;
	/**
	 * Collects generated SQL from compareSequence and compareTable; it is never reset, so calling
	 * showValidationResult twice appends every statement again.
	 */
	private StringBuilder fixSqlResult = new StringBuilder();

	/**
	 * Table name to its columns, in file order for the standard side and in query order for the
	 * current side; both maps are filled by validateTable.
	 */
	private Map<String, List<TableValidatorVo>> standardTableScheme = new LinkedHashMap<String, List<TableValidatorVo>>();
	private Map<String, List<TableValidatorVo>> currentTableScheme = new LinkedHashMap<String, List<TableValidatorVo>>();

	/**
	 * Table name to just those columns whose full ID has no exact match on the other side; a table
	 * appears here only if at least one of its columns differs.
	 */
	private Map<String, List<TableValidatorVo>> failedStandardTableList = new HashMap<>();
	private Map<String, List<TableValidatorVo>> failedCurrentTableList = new HashMap<>();

	/**
	 * Column count per table; compareTable treats a missing entry on either side as a table that
	 * exists on only one side.
	 */
	private Map<String, Integer> standardTableColumnSizeMap = new HashMap<String, Integer>();
	private Map<String, Integer> currentTableColumnSizeMap = new HashMap<String, Integer>();

	/**
	 * Sequence names found only in the standard file, and only in the live database, respectively.
	 */
	private List<String> failedStandardSequenceList = new ArrayList<>();
	private List<String> failedCurrentSequenceList = new ArrayList<>();

	public DatabaseValidator() {
		// Relative path, resolved against the process working directory.
		VALIDATION_FILENAME = "config/standard_db_meta";
	}

	public DatabaseValidator(String validationFileName) {
		this.VALIDATION_FILENAME = validationFileName;
	}

	@Override
	public boolean makeValidation() {

		boolean makeResult = false;
		FileWriterWithEncoding fw = null;
		try {
			// The false flag overwrites any existing file rather than appending, so each run
			// leaves exactly one snapshot.
			fw = new FileWriterWithEncoding(VALIDATION_FILENAME, CHAR_SET, false);

			List<TableValidatorVo> tableValidatorVoList = dao.getCurrentTableSchema();
			List<SequenceValidatorVo> sequenceValidatorVoList = dao.getCurrentSequenceSchema();

			// !! HashMap을 사용하면 순서가 무작위로 바뀌게 되므로 순서를 항상
			// 유지시켜줄 수 있도록 LinkedHashMap을 사용한다.
			Map<String, String> tableValidatorMap = new LinkedHashMap<String, String>();
			Map<String, String> sequenceValidatorMap = new LinkedHashMap<String, String>();

			for (TableValidatorVo tableValidatorVo : tableValidatorVoList) {
				// Keys are full column IDs, so two columns with identical attributes in the same
				// table would collapse into one entry, the last one winning.
				tableValidatorMap.put(tableValidatorVoToID(tableValidatorVo), ClassJsonUtil.voToJsonString(tableValidatorVo));
			}

			for (SequenceValidatorVo sequenceValidatorVo : sequenceValidatorVoList) {
				sequenceValidatorMap.put(sequenceValidatorVoToID(sequenceValidatorVo), ClassJsonUtil.voToJsonString(sequenceValidatorVo));
			}

			// !! 테이블과 시퀀스 데이터가 동시에 들어가는 해시맵
			Map<String, Map<String, String>> resultMap = new HashMap<String, Map<String, String>>();
			resultMap.put(TABLE_SCHEME, tableValidatorMap);
			resultMap.put(SEQUENCE, sequenceValidatorMap);

			// The whole snapshot goes out as a single line, which matches validate parsing the
			// file one line at a time.
			fw.write(JSONObject.toJSONString(resultMap));
			fw.flush();
			makeResult = true;

		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			makeResult = false;
		} finally {
			try {
				if (fw != null) {
					fw.close();
				}
			} catch (IOException e) {
			}
		}

		logger.info("DATABASE VALIDATION FILE MAKE SUCCESS");

		return makeResult;
	}

	@Override
	public ValidationLevel getValidationResult() {

		return validationResult;
	}

	/**
	 * Writes one report line per name, and for each name appends SQL to fixSqlResult: CREATE for
	 * "STANDARD" (the sequence is missing from the live database), DROP for any other type. For
	 * example, S1 with type STANDARD yields "CREATE SEQUENCE S1 START WITH 1 MAXVALUE
	 * 999999999999999 MINVALUE 0 ;".
	 */
	public StringBuilder compareSequence(List<String> sequenceList, String type) {

		StringBuilder resultString = new StringBuilder();
		String typeAppender = "[" + type + "] ";

		for (String sequence : sequenceList) {

			resultString.append(typeAppender + "[SEQUENCE] '" + sequence + "' IS ONLY IN " + type + " SEQUENCE LIST.\n");

			if (type.equals("STANDARD")) {
				fixSqlResult.append("CREATE SEQUENCE " + sequence + " START WITH 1 MAXVALUE 999999999999999 MINVALUE 0 ;\n");
			} else {
				fixSqlResult.append("DROP SEQUENCE " + sequence + " ;\n");
			}
		}

		return resultString;
	}

	/**
	 * target and compare are the two one-sided lists, and type says which side target is. STANDARD
	 * means target lists columns missing or different in the live database, and CURRENT the
	 * reverse. SQL is buffered in five builders and joined only at the end, so statement kinds
	 * come out grouped rather than interleaved per table.
	 */
	public StringBuilder compareTable(Map<String, List<TableValidatorVo>> target, Map<String, List<TableValidatorVo>> compare, String type) {

		StringBuilder resultString = new StringBuilder();
		StringBuilder fixAlterSql = new StringBuilder();
		StringBuilder fixUpdateSql = new StringBuilder();
		StringBuilder fixDropSql = new StringBuilder();
		StringBuilder fixCreateSql = new StringBuilder();
		StringBuilder fixCommentSql = new StringBuilder();

		String typeAppender = "[" + type + "] ";

		for (String tableName : target.keySet()) {

			Integer currentTableColumnSize = currentTableColumnSizeMap.get(tableName);
			Integer standardTableColumnSize = standardTableColumnSizeMap.get(tableName);

			// A table counts as one-sided only if compare lacks it and a column count is missing
			// on either side. A table on both sides whose differing columns sit only in target
			// therefore falls to the column-by-column branch.
			if (compare.containsKey(tableName) == false && (currentTableColumnSize == null || standardTableColumnSize == null)) {
				resultString.append(typeAppender + "[TABLE] '" + tableName + "' IS ONLY IN " + type + " TABLE LIST.\n");

				StringBuilder fixSql = new StringBuilder();

				if (type.equals("CURRENT")) {

					// A table that only the live database has is dropped whole.
					fixDropSql.append("DROP TABLE " + tableName + ";\n");
				} else {

					fixSql.append("CREATE TABLE " + tableName + " ( \n");

					// Builds CREATE TABLE from the full standard column list, not just the failed
					// columns, so the new table gets every column.
					List<TableValidatorVo> targetTableVoList = standardTableScheme.get(tableName);

					for (TableValidatorVo targetTableVo : targetTableVoList) {

						String TARGET_COLUMN_NAME = targetTableVo.getCOLUMN_NAME();
						String TARGET_DATA_TYPE = targetTableVo.getDATA_TYPE();
						String TARGET_DATA_LENGTH = targetTableVo.getDATA_LENGTH();
						String TARGET_NULLABLE = targetTableVo.getNULLABLE();
						String TARGET_DATA_DEFAULT = targetTableVo.getDATA_DEFAULT();

						if (TARGET_DATA_DEFAULT != null) {
							TARGET_DATA_DEFAULT = TARGET_DATA_DEFAULT.trim();
						}

						fixSql.append("\t " + TARGET_COLUMN_NAME + " ");
						fixSql.append(TARGET_DATA_TYPE);

						// DATE and CLOB columns are written without a length in parentheses.
						if (TARGET_DATA_TYPE.equals("DATE") || TARGET_DATA_TYPE.equals("CLOB")) {
						} else {
							fixSql.append("(" + TARGET_DATA_LENGTH + ") ");
						}

						// A default whose text is "null" is treated as having no default.
						if (TARGET_DATA_DEFAULT != null && TARGET_DATA_DEFAULT.equals("null") == false) {
							fixSql.append(" DEFAULT ").append(TARGET_DATA_DEFAULT);
						}

						if (TARGET_NULLABLE.equals("N")) {
							fixSql.append(" NOT NULL ");
						} else {
							fixSql.append(" NULL ");
						}
						fixSql.append(" ,\n");
					}

					if (type.equals("STANDARD")) {
						// Each column line ends with " ,\n", so cutting two characters removes the
						// comma and newline before closing the statement. For example, "\t ID
						// NUMBER(10)  NOT NULL  ,\n" ends as "\t ID NUMBER(10)  NOT NULL  \n);".
						fixCreateSql.append(fixSql.substring(0, fixSql.length() - 2) + "\n);\n");
					}

				}
			} else {

				List<TableValidatorVo> targetTableVoList = target.get(tableName);

				// When one side lacks the table in its one-sided list, the full scheme of the
				// other side fills in. Column comparison then runs against every column, not just
				// the differing ones.
				if (targetTableVoList == null) {
					if (type.equals("STANDARD")) {
						targetTableVoList = currentTableScheme.get(tableName);
					} else {
						targetTableVoList = standardTableScheme.get(tableName);
					}
				}

				List<TableValidatorVo> compareTableVoList = compare.get(tableName);

				if (compareTableVoList == null) {
					if (type.equals("STANDARD")) {
						compareTableVoList = currentTableScheme.get(tableName);
					} else {
						compareTableVoList = standardTableScheme.get(tableName);
					}
				}

				for (TableValidatorVo targetTableVo : targetTableVoList) {

					String TARGET_COLUMN_NAME = targetTableVo.getCOLUMN_NAME();
					String TARGET_DATA_TYPE = targetTableVo.getDATA_TYPE();
					String TARGET_DATA_LENGTH = targetTableVo.getDATA_LENGTH();
					String TARGET_NULLABLE = targetTableVo.getNULLABLE();
					String TARGET_DATA_DEFAULT = targetTableVo.getDATA_DEFAULT();
					String TARGET_COMMENTS = targetTableVo.getCOMMENTS();

					if (TARGET_DATA_DEFAULT != null) {
						TARGET_DATA_DEFAULT = TARGET_DATA_DEFAULT.trim();
					}

					// Each flag starts true and is cleared only by a column of the same name on
					// the compare side, so a column with no name match keeps columnNotFound true.
					boolean columnNotFound = true;
					boolean nullableDifferent = true;
					boolean dataDefaultDifferent = true;
					boolean dataLengthDifferent = true;
					boolean commentsDifferent = true;

					for (TableValidatorVo compareTableVo : compareTableVoList) {

						String COMPARE_COLUMN_NAME = compareTableVo.getCOLUMN_NAME();
						String COMPARE_DATA_TYPE = compareTableVo.getDATA_TYPE();
						String COMPARE_DATA_LENGTH = compareTableVo.getDATA_LENGTH();
						String COMPARE_NULLABLE = compareTableVo.getNULLABLE();
						String COMPARE_DATA_DEFAULT = compareTableVo.getDATA_DEFAULT();
						String COMPARE_COMMENTS = compareTableVo.getCOMMENTS();

						if (COMPARE_DATA_DEFAULT != null) {
							COMPARE_DATA_DEFAULT = COMPARE_DATA_DEFAULT.trim();
						}

						if (COMPARE_COLUMN_NAME.equals(TARGET_COLUMN_NAME)) {
							columnNotFound = false;

							// Lengths are compared as strings. The data type itself is not
							// compared here, though it is part of the ID that put the column on
							// the list.
							if (COMPARE_DATA_LENGTH.equals(TARGET_DATA_LENGTH)) {
								dataLengthDifferent = false;
							}

							if (COMPARE_NULLABLE != null && COMPARE_NULLABLE.equals(TARGET_NULLABLE)) {
								nullableDifferent = false;
							}

							// A null default on the compare side counts as a match.
							if (COMPARE_DATA_DEFAULT != null && COMPARE_DATA_DEFAULT.equals(TARGET_DATA_DEFAULT)) {
								dataDefaultDifferent = false;

							} else if (COMPARE_DATA_DEFAULT == null) {
								dataDefaultDifferent = false;
							}

							// Comments are compared here, but they are not part of the ID, so a
							// column whose only difference is its comment never reaches this list.
							if (COMPARE_COMMENTS != null && COMPARE_COMMENTS.equals(TARGET_COMMENTS)) {
								commentsDifferent = false;
							} else if (COMPARE_COMMENTS == null) {
								commentsDifferent = false;
							}

							// These statements describe the compare side's column. They are kept
							// only in the CURRENT pass, where compare is the standard side, so the
							// live column would be altered to the standard definition.
							StringBuilder fixSql = new StringBuilder();

							fixSql.append("ALTER TABLE ").append(tableName);
							fixSql.append(" MODIFY ( ").append(COMPARE_COLUMN_NAME).append(" ");
							fixSql.append(COMPARE_DATA_TYPE);

							if (COMPARE_DATA_TYPE.equals("DATE") || COMPARE_DATA_TYPE.equals("CLOB")) {
							} else {
								fixSql.append("(" + COMPARE_DATA_LENGTH + ") ");
							}

							fixSql.append(" );\n");

							if (dataDefaultDifferent == true) {

								fixSql.append("ALTER TABLE ").append(tableName);
								fixSql.append(" MODIFY ( ").append(COMPARE_COLUMN_NAME).append(" ");
								fixSql.append(" DEFAULT ").append(COMPARE_DATA_DEFAULT);
								fixSql.append(" );\n");
							}

							if (nullableDifferent == true) {

								fixSql.append("ALTER TABLE ").append(tableName);
								fixSql.append(" MODIFY ( ").append(COMPARE_COLUMN_NAME).append(" ");

								if (COMPARE_NULLABLE.equals("N")) {
									fixSql.append(" NOT NULL ");
								} else {
									fixSql.append(" NULL ");
								}
								fixSql.append(" );\n");
							}

							if (commentsDifferent == true) {
								fixCommentSql.append("COMMENT ON COLUMN " + tableName + "." + COMPARE_COLUMN_NAME + " IS '" + COMPARE_COMMENTS + "';\n");
							}

							if (nullableDifferent == true && type.equals("CURRENT") && COMPARE_DATA_DEFAULT != null && COMPARE_DATA_DEFAULT.toLowerCase().equals("null") == false) {
								fixUpdateSql.append("UPDATE " + tableName + " SET " + COMPARE_COLUMN_NAME + " = " + COMPARE_DATA_DEFAULT + " WHERE " + COMPARE_COLUMN_NAME + " IS NULL;\n");
							}

							// Restricting MODIFY output to the CURRENT pass means each differing
							// column pair yields these statements once, though both passes visit
							// it.
							if (nullableDifferent == true || dataDefaultDifferent == true || dataLengthDifferent == true || commentsDifferent == true) {

								if (type.equals("CURRENT")) {
									fixAlterSql.append(fixSql);
								}
							}
						}
					}

					// A column absent by name on the other side gets ADD in the STANDARD pass (it
					// is missing from the live database) and DROP COLUMN in the CURRENT pass (only
					// the live database has it).
					if (columnNotFound == true) {
						resultString.append(typeAppender + "[COLUMN] ["+tableName+"] COLUMN '" + TARGET_COLUMN_NAME + "' COLUMN IS NOT IN.\n");

						if (type.equals("STANDARD")) {
							StringBuilder fixSql = new StringBuilder();

							fixSql.append("ALTER TABLE ").append(tableName);
							fixSql.append(" ADD ( ").append(TARGET_COLUMN_NAME).append(" ");
							fixSql.append(TARGET_DATA_TYPE);

							if (TARGET_DATA_TYPE.equals("DATE") || TARGET_DATA_TYPE.equals("CLOB")) {
							} else {
								fixSql.append("(" + TARGET_DATA_LENGTH + ") ");
							}

							if (TARGET_DATA_DEFAULT != null && TARGET_DATA_DEFAULT.equals("null") == false) {
								fixSql.append(" DEFAULT ").append(TARGET_DATA_DEFAULT);
							}

							if (TARGET_NULLABLE.equals("N")) {
								fixSql.append(" NOT NULL ");
							} else {
								fixSql.append(" NULL ");
							}

							// A comment statement is added only when the standard comment is
							// neither null nor the text "null".
							if (TARGET_COMMENTS != null && TARGET_COMMENTS.equals("null") == false) {
								fixCommentSql.append("COMMENT ON COLUMN " + tableName + "." + TARGET_COLUMN_NAME + " IS '" + TARGET_COMMENTS + "';\n");
							}

							fixSql.append(" );\n");
							fixAlterSql.append(fixSql);

						} else {
							StringBuilder fixSql = new StringBuilder();

							fixSql.append("ALTER TABLE ").append(tableName);
							fixSql.append(" DROP COLUMN ").append(TARGET_COLUMN_NAME).append(" ;\n");
							fixAlterSql.append(fixSql);
						}
					}
				}
			}
		}

		// Order of output: drops, creates, null-filling updates, alters, then comments.
		fixSqlResult.append(fixDropSql).append(fixCreateSql).append(fixUpdateSql).append(fixAlterSql).append(fixCommentSql);

		return resultString;
	}

	@Override
	public void showValidationResult() {

		StringBuilder resultString = new StringBuilder("\n");

		// Success requires all four one-sided collections to be empty; no comparison SQL is built
		// in that case.
		if (failedStandardTableList.size() == 0 && failedCurrentTableList.size() == 0 && failedStandardSequenceList.size() == 0 && failedCurrentSequenceList.size() == 0) {
			resultString.append("VALIDATION SUCCESS!");
			logger.info(resultString.toString());

			return;
		}

		resultString.append("TABLE DATA IS SOMTHING CONFLICTED.. DISPLAY RESULT === > \n\n");

		// The STANDARD pass runs first, then the CURRENT pass. Both append to fixSqlResult in that
		// order before it is logged below.
		resultString.append(compareTable(failedStandardTableList, failedCurrentTableList, "STANDARD"));
		resultString.append(compareSequence(failedStandardSequenceList, "STANDARD"));

		resultString.append(compareTable(failedCurrentTableList, failedStandardTableList, "CURRENT"));
		resultString.append(compareSequence(failedCurrentSequenceList, "CURRENT"));

		logger.info(resultString.toString());
		logger.info("\n[FIXED SQL]\n\n" + fixSqlResult.toString());
	}

	@SuppressWarnings("unchecked")
	public void validateTable(Map<String, Object> resultTableMap) {
		// Each value in the file's table map is a column VO stored as JSON under its full ID.
		Map<String, Object> resultMap = (Map<String, Object>) resultTableMap.get(TABLE_SCHEME);
		Map<String, TableValidatorVo> standardValidatorMap = new HashMap<String, TableValidatorVo>();

		for (String resultKey : resultMap.keySet()) {
			TableValidatorVo tableValidatorVo = (TableValidatorVo) ClassJsonUtil.makeVo(resultMap.get(resultKey).toString());
			Integer columnSize = standardTableColumnSizeMap.get(tableValidatorVo.getTABLE_NAME());

			if (columnSize == null) {
				columnSize = 0;
			}
			// Counts the columns per table; for example, three entries for table T leave T mapped
			// to 3.
			standardTableColumnSizeMap.put(tableValidatorVo.getTABLE_NAME(), ++columnSize);

			// Keyed by the ID stored in the file, so comparison below is exact on table, column,
			// type, length, nullable and default.
			standardValidatorMap.put(resultKey, tableValidatorVo);

			String tableName = tableValidatorVo.getTABLE_NAME();
			List<TableValidatorVo> standardTable = standardTableScheme.get(tableName);
			if (standardTable == null) {
				standardTable = new LinkedList<TableValidatorVo>();
			}
			standardTable.add(tableValidatorVo);
			standardTableScheme.put(tableName, standardTable);

		}

		List<TableValidatorVo> tableValidatorVoList = dao.getCurrentTableSchema();
		List<String> currentIdList = new ArrayList<String>();

		List<String> alreadyFindedIdList = new ArrayList<String>();

		for (TableValidatorVo tableValidatorVo : tableValidatorVoList) {
			Integer columnSize = currentTableColumnSizeMap.get(tableValidatorVo.getTABLE_NAME());

			if (columnSize == null) {
				columnSize = 0;
			}

			String tableName = tableValidatorVo.getTABLE_NAME();

			currentTableColumnSizeMap.put(tableValidatorVo.getTABLE_NAME(), ++columnSize);

			List<TableValidatorVo> currentTable = currentTableScheme.get(tableName);
			if (currentTable == null) {
				currentTable = new LinkedList<TableValidatorVo>();
			}
			currentTable.add(tableValidatorVo);
			currentTableScheme.put(tableName, currentTable);

		}

		// Any live column whose full ID is absent from the file goes to the current-side list, so
		// one changed attribute is enough to flag it.
		for (TableValidatorVo tableValidatorVo : tableValidatorVoList) {

			String id = tableValidatorVoToID(tableValidatorVo);
			currentIdList.add(id);

			if (standardValidatorMap.containsKey(id) == false) {

				String tableName = tableValidatorVo.getTABLE_NAME();

				List<TableValidatorVo> failedCurrentTable = failedCurrentTableList.get(tableName);

				if (failedCurrentTable == null) {
					failedCurrentTable = new ArrayList<TableValidatorVo>();
				}
				failedCurrentTable.add(tableValidatorVo);

				failedCurrentTableList.put(tableName, failedCurrentTable);
				alreadyFindedIdList.add(id);

				validationResult = ValidationLevel.FAIL;
			}
		}

		// Standard IDs with no exact live counterpart go to the standard-side list. A column
		// changed on both sides therefore appears in both lists, and compareTable later pairs them
		// by name.
		for (String standardId : standardValidatorMap.keySet()) {
			if (currentIdList.contains(standardId) == false && alreadyFindedIdList.contains(standardId) == false) {

				TableValidatorVo tableValidatorVo = standardValidatorMap.get(standardId);
				String tableName = tableValidatorVo.getTABLE_NAME();

				List<TableValidatorVo> failedStandardTable = failedStandardTableList.get(tableName);
				if (failedStandardTable == null) {
					failedStandardTable = new ArrayList<TableValidatorVo>();
				}
				failedStandardTable.add(tableValidatorVo);
				failedStandardTableList.put(tableName, failedStandardTable);

				validationResult = ValidationLevel.FAIL;
			}
		}
	}

	/**
	 * Sequences are matched by name only, using two nested scans, one in each direction;
	 * attributes other than the name are never compared.
	 */
	@SuppressWarnings("unchecked")
	public void validateSequence(Map<String, Object> resultSequenceMap) {
		Map<String, Object> resultMap = (Map<String, Object>) resultSequenceMap.get(SEQUENCE);

		List<SequenceValidatorVo> sequenceValidatorVoList = dao.getCurrentSequenceSchema();
		List<SequenceValidatorVo> standardSequenceList = new ArrayList<SequenceValidatorVo>();

		for (String resultKey : resultMap.keySet()) {

			SequenceValidatorVo standardSequenceVo = (SequenceValidatorVo) ClassJsonUtil.makeVo(resultMap.get(resultKey).toString());

			standardSequenceList.add(standardSequenceVo);
		}

		for (SequenceValidatorVo sequenceValidatorVo : sequenceValidatorVoList) {

			boolean finded = false;
			for (SequenceValidatorVo standardSequence : standardSequenceList) {
				if (sequenceValidatorVo.getSEQUENCE_NAME().equals(standardSequence.getSEQUENCE_NAME())) {
					finded = true;
				}
			}

			if (!finded) {
				failedCurrentSequenceList.add(sequenceValidatorVo.getSEQUENCE_NAME());
				validationResult = ValidationLevel.FAIL;
			}
		}

		for (SequenceValidatorVo standardSequence : standardSequenceList) {

			boolean finded = false;
			for (SequenceValidatorVo sequenceValidatorVo : sequenceValidatorVoList) {
				if (standardSequence.getSEQUENCE_NAME().equals(sequenceValidatorVo.getSEQUENCE_NAME())) {
					finded = true;
				}
			}

			if (!finded) {
				failedStandardSequenceList.add(standardSequence.getSEQUENCE_NAME());
				validationResult = ValidationLevel.FAIL;
			}
		}
	}

	@Override
	public void validate() {
		File validationFile = new File(VALIDATION_FILENAME);
		FileReader fr = null;
		BufferedReader br = null;

		try {
			fr = new FileReader(validationFile);
			br = new BufferedReader(fr);
			String line;
			// 기준 파일을 읽을 수 있으면 성공에서 시작하고, 다른 행이 하나라도 있으면 FAIL 이 된다.
			validationResult = ValidationLevel.SUCCESS;

			while ((line = br.readLine()) != null) {
				// Each line is expected to hold a full snapshot in the shape makeValidation
				// writes, with TABLE_SCHEME and SEQUENCE keys.
				Map<String, Object> resultMap = ClassJsonUtil.makeOrderedDataMap(line);

				try {
					validateTable(resultMap);
					validateSequence(resultMap);
				} catch (Exception e) {
					validationResult = ValidationLevel.FAIL;
				}
			}
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException e) {
				}
			}

			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
				}
			}
		}
	}

	@Override
	public boolean possibleValidation() {

		File file = new File(VALIDATION_FILENAME);

		// True only when the path exists and is a regular file, not a directory.
		return file.isFile();
	}

	/**
	 * Joins table, column, type, length, nullable and default, each followed by the separator. For
	 * example, T, ID, NUMBER, 10, N and a null default give "T§ID§NUMBER§10§N§null§", since
	 * StringBuilder writes a null as "null". Comments are not included.
	 */
	private String tableValidatorVoToID(TableValidatorVo tableValidatorVo) {

		StringBuilder sb = new StringBuilder();

		sb.append(tableValidatorVo.getTABLE_NAME()).append(FIELD_SEPARATOR);
		sb.append(tableValidatorVo.getCOLUMN_NAME()).append(FIELD_SEPARATOR);
		sb.append(tableValidatorVo.getDATA_TYPE()).append(FIELD_SEPARATOR);
		sb.append(tableValidatorVo.getDATA_LENGTH()).append(FIELD_SEPARATOR);
		sb.append(tableValidatorVo.getNULLABLE()).append(FIELD_SEPARATOR);
		sb.append(tableValidatorVo.getDATA_DEFAULT()).append(FIELD_SEPARATOR);

		return sb.toString();
	}

	/**
	 * The sequence ID is just the name plus a trailing separator.
	 */
	private String sequenceValidatorVoToID(SequenceValidatorVo sequenceValidatorVo) {
		StringBuilder sb = new StringBuilder();

		sb.append(sequenceValidatorVo.getSEQUENCE_NAME()).append(FIELD_SEPARATOR);

		return sb.toString();
	}

}
