/*
 * Writes and ships fixed-width EAI interface files, and loads zipped call transcripts into the
 * taxonomy document table. For each record object, makeEAIFile appends one row to a dated .ing
 * file and writes a header row first when the file is new. The file name, row length and field
 * widths are all read from annotations on the object's class. sendEAIFile later renames the .ing
 * file to its final name, stores the row counts in the object, appends a trailer row through
 * endEAIFile, runs the configured shell script and renames the file to .end. Writers and the
 * sender coordinate through per-file lock objects kept in one shared map.
 */
package org.ixrilix.support.shinhan.card;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.output.FileWriterWithEncoding;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.file.FixedLength;
import org.ixrilix.common.string.FixedString;
import org.ixrilix.common.util.DateUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.meta.tables.TB_ARA_TAXONOMY_MAKE_DOC;
import org.ixrilix.moa.support.shinhan.card.vo.SoundAnalysisVo;
import org.ixrilix.support.shinhan.card.annotation.Header;
import org.ixrilix.support.shinhan.card.annotation.InterfaceFile;
import org.ixrilix.support.shinhan.card.annotation.Trailer;
import org.ixrilix.support.shinhan.card.vo.ShcEAIBaseVo;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00768;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00779;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00780;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00781;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00782;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00783;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00784;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00785;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00786;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00787;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00788;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00789;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00790;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00791;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00792;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00793;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00794;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShcFileUtil {

	private static Logger logger = LoggerFactory.getLogger(ShcFileUtil.class);
	/**
	 * Encoding of every written EAI file, also passed to FixedString when each field is padded to
	 * its width.
	 */
	private final static String CHARSET = "EUC-KR";
	/**
	 * Marks the start and end of the date pattern inside an interface file name; see
	 * convertDateFile.
	 */
	private final static String DATE_SPLITTER = "$";
	/**
	 * Separates the date, file name and customer number parts of each zip entry's base name.
	 */
	private final static String SA_FILE_SPLITTER = "_";

	/**
	 * Holds one monitor object per file path. getFileLock and sendEAIFile, both static
	 * synchronized on the outer class, are the only code that reads or changes the map.
	 */
	private static class FileLocker {
		public static Map<String, Object> lockMap = new HashMap<String, Object>();
	}

	/**
	 * Appends one data row for vo to the day's .ing file and returns 1, or -1 when reflection or
	 * writing fails; date picks the day substituted into the file name. Fields that carry neither
	 * Header nor Trailer are written in the order JDBCVoUtil.getFieldArray returns them, each
	 * padded to its FixedLength width.
	 */
	@SuppressWarnings("unused")
	public static <T> int makeEAIFile(T vo, long date) {

		int result = -1;

		Class<?> voClass = vo.getClass();
		InterfaceFile exportedFile = voClass.getAnnotation(InterfaceFile.class);

		Field[] fields = JDBCVoUtil.getFieldArray(voClass);
		final int fieldsLen = fields.length;

		String path = Config.getVoFileExportLocation();
		String fileName = exportedFile.name();
		// The export location gets a trailing slash when it lacks one, and then the annotated name
		// is appended.
		fileName = (path.endsWith("/") ? path : path + "/") + exportedFile.name();

		String yesterdayFileName = fileName;

		fileName = convertDateFile(fileName, date) + ".ing";
		// The previous day's name is built from the same pattern with date minus 86,400,000 ms,
		// exactly 24 hours earlier.
		yesterdayFileName = convertDateFile(yesterdayFileName, date - (24 * 60 * 60 * 1000)) + ".ing";

		FileWriterWithEncoding fw = null;

		try {
			File eaiFile = new File(fileName);
			// All callers writing the same path share one monitor, so the existence check, the
			// header write and the row append below cannot interleave with another thread's.
			Object fileLock = getFileLock(fileName);
			StringBuilder sb = new StringBuilder();
			int blankLength = exportedFile.rowLength();

			synchronized (fileLock) {
				// Only a path that is not yet a regular file gets a header. An unsent .ing file
				// from the previous day is renamed to today's name instead and kept whole, header
				// and rows included, so no second header is written.
				if (!eaiFile.isFile()) {
					boolean yesterdayFileRename = false;
					File yeterdayFile = new File(yesterdayFileName);
					if (yeterdayFile.exists()) {
						logger.info(yesterdayFileName + " is exist. rename old file to new file : " + fileName);
						yeterdayFile.renameTo(eaiFile);
						yesterdayFileRename = true;
					}

					if (!yesterdayFileRename) {
						// The header line holds only Header-annotated fields in field order.
						// blankLength starts at the annotated row length and loses each field
						// width, and the rest is filled with padding; a row length of 100 with
						// header widths 8 and 12 leaves 80 blank positions.
						fw = new FileWriterWithEncoding(fileName, CHARSET, true);
						Header header;
						StringBuilder headerContents = new StringBuilder();
						for (int i = 0; i < fieldsLen; i++) {
							fields[i].setAccessible(true);
							Object object = fields[i].get(vo);
							String key = fields[i].getName();
							String value = null;
							header = fields[i].getAnnotation(Header.class);

							if (header != null) {
								if ((key != null) && (object != null)) {
									value = object.toString().replace("\n", "");
								}
								FixedLength fixedLength = fields[i].getAnnotation(FixedLength.class);
								value = FixedString.fix(value, fixedLength.length(), CHARSET);
								blankLength -= fixedLength.length();
								headerContents.append(value);
							}
						}
						headerContents.append(FixedString.fix("", blankLength, CHARSET)).append("\n");
						fw.write(headerContents.toString());
						fw.flush();
						// The header writer is closed here and a fresh append writer is opened
						// below, so both branches reach the row step the same way.
						fw.close();
					}
				}
				fw = new FileWriterWithEncoding(fileName, CHARSET, true);
			for (int i = 0; i < fieldsLen; i++) {
				fields[i].setAccessible(true);
				Object object = fields[i].get(vo);
				String key = fields[i].getName();
				String value = null;
				// A null field value stays null and is passed to FixedString.fix as null.
				DateColumn dateColumn = fields[i].getAnnotation(DateColumn.class);
				Header header = fields[i].getAnnotation(Header.class);
				Trailer trailer = fields[i].getAnnotation(Trailer.class);

				if ((header == null) && (trailer == null)) {
					if ((key != null) && (object != null)) {
						value = object.toString().replace("\n", "");
					}

					// Date columns hold epoch milliseconds and are written as yyyy/MM/dd HH:mm:ss.
					// A null value makes Long.parseLong throw NumberFormatException, which the
					// IllegalArgumentException handler catches, so the call returns -1.
					if (dateColumn != null) {
						value = DateUtil.getDateYmd(Long.parseLong(value), "yyyy/MM/dd HH:mm:ss");
					}

					FixedLength fixedLength = fields[i].getAnnotation(FixedLength.class);
					value = FixedString.fix(value, fixedLength.length(), CHARSET);
					sb.append(value);
				}
			}
			sb.append("\n");
			// The row is written under the same lock as the header step, so rows from concurrent
			// callers stay whole lines and do not interleave.
				fw.write(sb.toString());
				fw.flush();
			}
			result = 1;
		} catch (IllegalArgumentException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			result = -1;
		} catch (IllegalAccessException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			result = -1;
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			result = -1;
		} finally {
			// On success the writer was already flushed; closing it again has no effect, and any
			// close failure is ignored.
			try {
				if (fw != null) {
					fw.close();
				}
			} catch (IOException e) {
				// do nothing.
			}
		}
		return result;
	}

	/**
	 * Returns the monitor stored for fileName and creates and stores a new one on first request.
	 * Because the method is static synchronized, lookup and insert happen atomically, so two
	 * threads asking for the same new path get the same object.
	 */
	private static synchronized Object getFileLock(String fileName) {
		Object fileLock = FileLocker.lockMap.get(fileName);

		if (fileLock == null) {
			fileLock = new Object();
			FileLocker.lockMap.put(fileName, fileLock);
		}

		return fileLock;
	}

	/**
	 * Appends the trailer row to the file at its final dated name, without the .ing suffix.
	 * Trailer fields are filled to their widths and the rest of rowLength is padded, as with the
	 * header. Errors are only logged. sendEAIFile calls this after renaming the .ing file, so the
	 * trailer lands after the last data row.
	 */
	@SuppressWarnings("unused")
	public static synchronized <T> void endEAIFile(T vo, long date) {

		Class<?> voClass = vo.getClass();
		InterfaceFile exportedFile = voClass.getAnnotation(InterfaceFile.class);

		Field[] fields = JDBCVoUtil.getFieldArray(voClass);
		final int fieldsLen = fields.length;

		String path = Config.getVoFileExportLocation();
		String fileName = exportedFile.name();
		fileName = (path.endsWith("/") ? path : path + "/") + exportedFile.name();
		fileName = convertDateFile(fileName, date);

		FileWriterWithEncoding fw = null;

		try {
			fw = new FileWriterWithEncoding(fileName, CHARSET, true);
			int blankLength = exportedFile.rowLength();
			for (int i = 0; i < fieldsLen; i++) {
				fields[i].setAccessible(true);
				Object object = fields[i].get(vo);
				String key = fields[i].getName();
				String value = null;
				DateColumn dateColumn = fields[i].getAnnotation(DateColumn.class);
				Trailer trailer = fields[i].getAnnotation(Trailer.class);

				if (trailer != null) {
					if ((key != null) && (object != null)) {
						value = object.toString().replace("\n", "");
					}

					// As in makeEAIFile, trailer date fields are epoch milliseconds formatted as
					// yyyy/MM/dd HH:mm:ss.
					if (dateColumn != null) {
						value = DateUtil.getDateYmd(Long.parseLong(value), "yyyy/MM/dd HH:mm:ss");
					}

					FixedLength fixedLength = fields[i].getAnnotation(FixedLength.class);
					// Each trailer width is subtracted as it is written, so the final padding is
					// rowLength minus the sum of all trailer widths.
					blankLength -= fixedLength.length();
					value = FixedString.fix(value, fixedLength.length(), CHARSET);
					fw.write(value);
				}
			}
			fw.write(FixedString.fix("", blankLength, CHARSET) + "\n");

			fw.flush();
		} catch (IllegalArgumentException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (IllegalAccessException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		} finally {
			try {
				if (fw != null) {
					fw.close();
				}
			} catch (IOException e) {
				// do nothing.
			}
		}
	}

	/**
	 * Counts line terminators by skipping through the whole file with a LineNumberReader. Each row
	 * written by this class ends in a newline, so the result equals the row count. Returns -1 when
	 * the file cannot be opened or read.
	 */
	public static int getLineCount(String fileName) {
		int result = -1;

		LineNumberReader lnr = null;
		FileReader fr = null;
		try {
			fr = new FileReader(new File(fileName));
			lnr = new LineNumberReader(fr);

			lnr.skip(Long.MAX_VALUE);
			result = lnr.getLineNumber();
		} catch (FileNotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		} finally {
			try {
				if (lnr != null) {
					lnr.close();
				}
			} catch (IOException e) {
				// Do nothing.
			}

			try {
				if (fr != null) {
					fr.close();
				}
			} catch (IOException e) {
				// Do nothing.
			}
		}

		return result;
	}

	/**
	 * Replaces the first $pattern$ section of fileName with date formatted by that pattern and
	 * keeps the text on both sides; names without $ come back unchanged. For example,
	 * out/A_$yyyyMMdd$.dat becomes out/A_ followed by the eight-digit day and .dat. A single $
	 * with no closing one makes indexOf return -1, and substring throws.
	 */
	public static String convertDateFile(String fileName, long date) {

		if (fileName.contains(DATE_SPLITTER)) {
			int fileStartIdx = fileName.indexOf(DATE_SPLITTER) + 1;
			int fileEndIdx = fileName.indexOf(DATE_SPLITTER, fileName.indexOf(DATE_SPLITTER) + 1);
			String formatter = fileName.substring(fileStartIdx, fileEndIdx);
			StringBuilder result = new StringBuilder(fileName.substring(0, fileName.indexOf(DATE_SPLITTER)));

			result.append(DateUtil.getDateYmd(date, formatter));
			result.append(fileName.substring(fileEndIdx + 1));
			return result.toString();
		} else {
			return fileName;
		}
	}

	/**
	 * Finalizes and ships one interface file and returns false when no .ing file exists or any
	 * step throws. Being static synchronized, it also blocks endEAIFile and getFileLock calls from
	 * other threads for its whole run, so new makeEAIFile calls wait until it ends.
	 */
	public static synchronized <T> boolean sendEAIFile(ShcEAIBaseVo vo, long date) {
		boolean result = false;
		Class<?> voClass = vo.getClass();
		InterfaceFile exportedFile = voClass.getAnnotation(InterfaceFile.class);

		String path = Config.getVoFileExportLocation();
		String fileName = exportedFile.name();
		fileName = (path.endsWith("/") ? path : path + "/") + exportedFile.name();

		fileName = convertDateFile(fileName, date);

		String ingFileName = fileName + ".ing";
		String endFileName = fileName + ".end";

		InputStream is = null;
		InputStream es = null;
		InputStreamReader isr = null;
		InputStreamReader esr = null;
		BufferedReader bfr = null;

		try {
			File file = new File(ingFileName);
			File endFile = new File(endFileName);
			String line;
			if (!file.exists()) {
				logger.warn(file.getAbsolutePath() + " is not exist. send EAI Failed.");
				return false;
			} else {
				// A .end file left by an earlier send under the same name is moved aside with the
				// current day appended, so the final rename does not collide with it.
				if (endFile.exists()) {
					endFile.renameTo(new File(endFileName + "." + DateUtil.getDateYmd(System.currentTimeMillis())));
				}
				Object fileLock = getFileLock(ingFileName);
				// Holding the writers' monitor keeps makeEAIFile from appending while the file is
				// renamed, counted and closed with its trailer.
				synchronized (fileLock) {
					logger.info("File Name : " + file.getName());
					file.renameTo(new File(fileName));
					logger.info(file.getName() + " TO " + fileName);
					file = new File(fileName);
					// At this point the header is the only line that is not data, so one is
					// subtracted; the total adds back the header and the trailer. A header plus 5
					// rows gives a line count of 6, a data count of 5 and a total of 7.
					int lineCnt = getLineCount(fileName) - 1;
					vo.setTO_DA_CT(Integer.toString(lineCnt + 2));
					vo.setTI_RL_DA_CT(Integer.toString(lineCnt));

					endEAIFile(vo, date);

					logger.info("EAI CALL STARTED. ");
					String eaiId = exportedFile.eaiId();
					String eaiShellFileName = exportedFile.eaiShellFileName();
					String dateStr = DateUtil.getDateYmd(date, "yyyyMMdd");

					// The script receives the interface id and the send day as both start and end
					// date, through sh -c, so the shell resolves the annotated script name.
					String[] command = { "/bin/sh", "-c", eaiShellFileName + " " + eaiId + " -DS " + dateStr + " -DT " + dateStr };
					logger.info(command.toString());
					// Standard error is merged into standard output, which is read and logged while
					// the process runs.
					Process ps = new ProcessBuilder(command).redirectErrorStream(true).start();

					is = ps.getInputStream();
					isr = new InputStreamReader(is);
					bfr = new BufferedReader(isr);
					while ((line = bfr.readLine()) != null) {
						logger.info(line);
					}
					// With the streams merged, the error stream yields nothing more and this loop
					// ends at once.
					es = ps.getErrorStream();
					esr = new InputStreamReader(es);
					bfr = new BufferedReader(esr);
					while ((line = bfr.readLine()) != null) {
						logger.info(line);
					}

					// Output is drained before waitFor, so the script cannot stall on a full pipe.
					ps.waitFor();
					logger.info("EAI CALL ENDED.");
					ps.destroy();
					file.renameTo(new File(fileName + ".end"));
					// The lock entry is dropped once the file is .end. Unless a previous day's
					// .ing file exists, the next makeEAIFile for this day starts a new .ing file
					// with a fresh header and a new monitor.
					FileLocker.lockMap.remove(ingFileName);
					result = true;
				}
			}
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		} finally {
			try {
				if (bfr != null) {
					bfr.close();
				}
			} catch (IOException e) {
				// Do nothing.
			}
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				// Do nothing.
			}
			try {
				if (es != null) {
					es.close();
				}
			} catch (IOException e) {
				// Do nothing.
			}
			try {
				if (isr != null) {
					isr.close();
				}
			} catch (IOException e) {
				// Do nothing.
			}
			try {
				if (esr != null) {
					esr.close();
				}
			} catch (IOException e) {
				// Do nothing.
			}
		}
		return result;
	}

	/**
	 * Sends each of the 17 interface types for the same day in turn. Each call's result is
	 * ignored, so one missing or failed file does not stop the rest.
	 */
	public static void sendEAIAllFile(long time) {
		sendEAIFile(new EDW00768(), time);
		sendEAIFile(new EDW00779(), time);
		sendEAIFile(new EDW00780(), time);
		sendEAIFile(new EDW00781(), time);
		sendEAIFile(new EDW00782(), time);
		sendEAIFile(new EDW00783(), time);
		sendEAIFile(new EDW00784(), time);
		sendEAIFile(new EDW00785(), time);
		sendEAIFile(new EDW00786(), time);
		sendEAIFile(new EDW00787(), time);
		sendEAIFile(new EDW00788(), time);
		sendEAIFile(new EDW00789(), time);
		sendEAIFile(new EDW00790(), time);
		sendEAIFile(new EDW00791(), time);
		sendEAIFile(new EDW00792(), time);
		sendEAIFile(new EDW00793(), time);
		sendEAIFile(new EDW00794(), time);

	}

	/**
	 * 전달되어온 압축파일에서 Insert를 위한 text를 추출한다. 
	 */
	public static boolean insertSATaxonomyDoc(String filePath, String taxonomyCode) {
		File zipFile = new File(filePath);
		// Only an existing regular file whose path ends in zip is processed; anything else returns
		// false without touching the database.
		if (zipFile.isFile() && filePath.endsWith("zip")) {
			byte[] buffer = new byte[1024];
			ZipInputStream zis = null;
			try {
				String baseName = FilenameUtils.getBaseName(zipFile.getName());
				File folder = new File(zipFile.getParent() + File.separator + baseName);
				if (!folder.exists()) {
					logger.info("create directory: " + baseName);
					folder.mkdir();
				}

				zis = new ZipInputStream(new FileInputStream(zipFile));
				ZipEntry ze = zis.getNextEntry();
				logger.info(baseName + " unzipping start..");
				while (ze != null) {
					// Only the entry's base name is used: its directory part and extension are
					// dropped before it is split.
					String fileName = FilenameUtils.getBaseName(ze.getName());
					StringBuilder fileContents = new StringBuilder();
					ByteArrayOutputStream fileBytes = new ByteArrayOutputStream();
					int readLength;
					// ZipInputStream.read returns -1 at the end of the current entry, so this loop
					// collects exactly one entry's bytes, decoded below as UTF-8.
					while ((readLength = zis.read(buffer)) > 0) {
						fileBytes.write(buffer, 0, readLength);
					}
					fileContents.append(new String(fileBytes.toByteArray(), "UTF-8"));

					// The parts are date, file name and an optional customer number. A name with
					// fewer than two parts throws at fileInfo[1], and the outer catch skips the
					// entry. A missing third part only leaves the customer number unset.
					String[] fileInfo = fileName.split(SA_FILE_SPLITTER);

					SoundAnalysisVo soundAnalysisVo = new SoundAnalysisVo();
					try {
						soundAnalysisVo.setTalkDate(fileInfo[0]);
						soundAnalysisVo.setSafileName(fileInfo[1]);
						try {
							soundAnalysisVo.setCustomerNo(clientNumberFilter(fileInfo[2]));
						} catch (IndexOutOfBoundsException e) {
						}
						StringBuilder contents = new StringBuilder();
						String[] lineList = fileContents.toString().split("\n");
						for (int lineIndex = 0; lineIndex < lineList.length; lineIndex++) {
							String line = lineList[lineIndex];
							// Indexes 0 through 8 carry tagged metadata, and every later line is
							// speech text joined with no separator. A tagged line past index 8 is
							// therefore kept as text.
							if (lineIndex <= 8) {
								// A voc line must exceed 11 characters. Characters 3, 4 to 9 and
								// 10 give the customer type, the VOC code and the auto flag, so
								// vocA123456YZ yields A, 123456 and Y.
								if (line.startsWith("voc") && line.length() > 11) {
									logger.info(line);
									soundAnalysisVo.setCslCustTypeCode(line.substring(3, 4));
									soundAnalysisVo.setVocCode(line.substring(4, 10));
									soundAnalysisVo.setAutoFlag(line.substring(10, 11));
								} else if (line.startsWith("en")) {
									// The value is the line with the tag text removed wherever it
									// occurs in the line.
									soundAnalysisVo.setCslEmpNo(line.replace("en", ""));
								} else if (line.startsWith("day")) {
									continue;
								} else if (line.startsWith("stm")) {
									soundAnalysisVo.setStartTime(line.replace("stm", ""));
								} else if (line.startsWith("etm")) {
									soundAnalysisVo.setEndTime(line.replace("etm", ""));
								} else if (line.startsWith("hcd")) {
									soundAnalysisVo.setBranchCode(line.replace("hcd", ""));
								} else if (line.startsWith("cen")) {
									soundAnalysisVo.setCenterCode(line.replace("cen", ""));
								} else if (line.startsWith("sct")) {
									soundAnalysisVo.setSctCode(line.replace("sct", ""));
								}
							} else {
								contents.append(line);
							}
						}
						soundAnalysisVo.setSpeechToText(contents.toString());

						TB_ARA_TAXONOMY_MAKE_DOC makeDocVo = new TB_ARA_TAXONOMY_MAKE_DOC();
						// Each inserted document takes its key from the database sequence, with
						// the U prefix added by the query itself.
						String seq = JDBCUtil.getResultOne("SELECT 'U' || SEQ_ARA_TAXONOMY_MAKE_DOC_U.NEXTVAL FROM DUAL");
						makeDocVo.setCD_TAXONOMY(taxonomyCode);
						makeDocVo.setCD_TAXONOMY_MAKE_DOC(seq);
						makeDocVo.setCD_LANG("KO");
						makeDocVo.setCD_COLLECT("S002001");
						makeDocVo.setDT_DATA_REG(System.currentTimeMillis());
						makeDocVo.setVAL_TITLE(fileName);
						makeDocVo.setVAL_CONTENTS(soundAnalysisVo.getSpeechToText());
						makeDocVo.setFG_USE("Y");
						makeDocVo.setTP_REFERENCE_DOC("UPLOAD");
						makeDocVo.setTP_DOC("CALLS_SILENT_SPACE");
						makeDocVo.setWRITER(soundAnalysisVo.getCslEmpNo());
						makeDocVo.setDT_REG_FST(System.currentTimeMillis());
						// The customer column stays unset when the name had no third part, or when
						// that part was NULL or *.
						makeDocVo.setCD_CUSTOMER(soundAnalysisVo.getCustomerNo());
						JDBCVoUtil.insert(makeDocVo);
					} catch (Exception e) {
						logger.error(ExceptionUtil.getStackTrace(e));
					}
					ze = zis.getNextEntry();
				}

				zis.closeEntry();
				zis.close();
				logger.info(baseName + " unzipping finished.");

				// True means the archive was read to its end, even if some entries failed to
				// insert.
				return true;
			} catch (IOException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			} finally {
				try {
					if (zis != null) {
						zis.close();
					}
				} catch (IOException e) {
					// Do nothing.
				}
			}
		}

		return false;
	}

	/**
	 * Treats the literal texts NULL and * in an entry name as an absent customer number.
	 */
	private static String clientNumberFilter(String clientNumber) {
		if ("NULL".equals(clientNumber) || "*".equals(clientNumber)) {
			return null;
		} else {
			return clientNumber;
		}
	}

	public static void main(String[] args) {
		// Configuration is loaded first, because every file path starts from
		// Config.getVoFileExportLocation.
		Config.getConfig(" ");
		// 그날(args[0] yyyyMMdd, 없으면 오늘)의 EAI 파일들을 트레일러로 닫아 보낸다.
		sendEAIAllFile(args.length > 0 ? DateUtil.getDateTime(args[0], "yyyyMMdd") : System.currentTimeMillis());
	}
}
