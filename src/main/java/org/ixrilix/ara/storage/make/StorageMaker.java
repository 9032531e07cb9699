package org.ixrilix.ara.storage.make;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import com.google.gson.JsonObject;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.ixrilix.ara.bulk.in.DataIn;
import org.ixrilix.ara.datamining.textmining.api.document.DocumentStandardKey;
import org.ixrilix.ara.storage.make.vo.MakeStorageInfoVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.file.FileUtil;

/**
 * Makes a storage on the master (BULK0006, BULK0007): its input is every file of the folder
 * bulk.storage.in.path/storageId (by default bulk/in/storageId; none when missing); StorageRegenarate spreads it over
 * the bulk engines, and the master then keeps a copy of the input as the storage's copy
 * (TB_ARA_STORAGE_COPY), from which StorageRestore can restore it.
 */
public class StorageMaker {

	private static final String[] DATE_PATTERNS = {"yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss", "yyyyMMdd", "yyyy-MM-dd"};

	public static File getInDir(String storageId) {
		return new File(Config.getConfig("bulk.storage.in.path", "bulk/in"), storageId);
	}

	/**
	 * @return SUCCESS, or FAIL and the reason
	 */
	public static String make(String storageId) throws Exception {
		File[] files = getInDir(storageId).listFiles(File::isFile);
		if(files == null) files = new File[0];
		Arrays.sort(files);

		DataIn dataIn = new DataIn();
		dataIn.setInFileList(Arrays.asList(files));
		MakeStorageInfoVo infoVo = JDBCVoUtil.getResultVo(MakeStorageInfoVo.class, "ID_STORAGE='" + storageId.replace("'", "''") + "' AND FG_DEL='N'");
		if(infoVo != null && infoVo.getVAL_FILE_SEPARATOR() != null) dataIn.setDataSeparator(infoVo.getVAL_FILE_SEPARATOR().charAt(0));

		StorageRegenarate regenarate = new StorageRegenarate(storageId);
		if(!regenarate.remake(dataIn)) {
			return "FAIL " + (regenarate.getErrorMessage() == null ? "storage make fail: " + storageId : regenarate.getErrorMessage());
		}

		String copyPath = StorageDataReceiver.getCopyPath(storageId);
		File copyDir = new File(copyPath);
		FileUtil.delete(copyDir);
		copyDir.mkdirs();
		for(File file : files) {
			Files.copy(file.toPath(), new File(copyDir, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		StorageDataReceiver.register(storageId, true, copyPath);
		return "SUCCESS";
	}

	/**
	 * Writes the rows of the Excel file's first sheet, after its heading row, as the storage's
	 * input (ITCTLD: one JSON document a line from the columns id, title, contents, docType,
	 * langCode, date); empty cells are left out, a row without contents is skipped and a row
	 * without id takes its row number. The date is an Excel date or text as yyyyMMdd[HHmmss] or
	 * yyyy-MM-dd[ HH:mm:ss].
	 * @return the number of documents written
	 */
	public static int excelToInput(String storageId, String filePath) throws IOException, ParseException {
		File inDir = getInDir(storageId);
		FileUtil.delete(inDir);
		inDir.mkdirs();
		DataFormatter formatter = new DataFormatter();
		DocumentStandardKey[] keys = {DocumentStandardKey.ID, DocumentStandardKey.TITLE, DocumentStandardKey.CONTENTS,
				DocumentStandardKey.DOC_TYPE, DocumentStandardKey.LANG_CODE};
		int count = 0;
		try (Workbook workbook = WorkbookFactory.create(new File(filePath), null, true);
				BufferedWriter writer = Files.newBufferedWriter(new File(inDir, "excel.data").toPath(), StandardCharsets.UTF_8)) {
			Sheet sheet = workbook.getSheetAt(0);
			for(Row row : sheet) {
				if(row.getRowNum() == 0) continue;
				JsonObject document = new JsonObject();
				for(int i=0;i<keys.length;i++) {
					String value = formatter.formatCellValue(row.getCell(i)).trim();
					if(!value.isEmpty()) document.addProperty(keys[i].key(), value);
				}
				if(!document.has(DocumentStandardKey.CONTENTS.key())) continue;
				if(!document.has(DocumentStandardKey.ID.key())) document.addProperty(DocumentStandardKey.ID.key(), Integer.toString(row.getRowNum()));
				Long time = getTime(row.getCell(keys.length), formatter);
				if(time != null) document.addProperty(DocumentStandardKey.REG_DATA_DATE_TIME.key(), time);
				writer.write(document.toString());
				writer.write('\n');
				count++;
			}
		}
		return count;
	}

	private static Long getTime(Cell cell, DataFormatter formatter) throws ParseException {
		if(cell == null) return null;
		if(cell.getCellType() == CellType.NUMERIC && DateUtil.isCellDateFormatted(cell)) return cell.getDateCellValue().getTime();
		String value = formatter.formatCellValue(cell).trim();
		if(value.isEmpty()) return null;
		for(String pattern : DATE_PATTERNS) {
			if(pattern.length() != value.length()) continue;
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			format.setLenient(false);
			try {
				return format.parse(value).getTime();
			}
			catch(ParseException e) {
				// the next pattern
			}
		}
		throw new ParseException("date not read: " + value, 0);
	}
}
