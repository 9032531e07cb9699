/*
 * Drains FileExportDataStore on each work call and writes one delimited text file per VO class
 * through FileUtil. VOs whose file could not be written stay in this instance's failed map. On the
 * next call they are placed ahead of newly taken VOs of the same class, so rows are retried in
 * arrival order.
 */
package org.ixrilix.common.data.file;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.Table;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.service.IxrilixService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each cycle writes the VOs gathered in FileExportDataStore to files, one file per VO class, in
 * the folder application.vo.export.file.location. A file is named after the table
 * (TABLE_yyyyMMddHHmmssSSS.extension) and holds one row per VO, its field values joined by the
 * export tag; @DateColumn values are written with the export date format.
 */
public class FileExportService extends IxrilixService {

	private static final Logger logger = LoggerFactory.getLogger(FileExportService.class);

	private final Map<Class<?>, List<Object>> failed = new HashMap<Class<?>, List<Object>>();

	public FileExportService(String serviceId) {
		super(serviceId);
	}

	@Override
	public void work() {
		// The retry lists are copied out and failed is cleared first, because export refills
		// failed during this same pass.
		Map<Class<?>, List<Object>> voMap = new HashMap<Class<?>, List<Object>>(failed);
		failed.clear();
		for (Map.Entry<Class<?>, List<Object>> taken : FileExportDataStore.getInstance().take().entrySet()) {
			List<Object> list = new ArrayList<Object>(taken.getValue());
			if (voMap.containsKey(taken.getKey())) {
				// Older failed VOs go in front of the new ones of the same class.
				list.addAll(0, voMap.get(taken.getKey()));
			}
			voMap.put(taken.getKey(), list);
		}
		for (Map.Entry<Class<?>, List<Object>> entry : voMap.entrySet()) {
			try {
				export(entry.getKey(), entry.getValue());
			} catch (IllegalAccessException e) {
				logger.error("vo file export fail: " + entry.getKey().getName(), e);
			}
		}
	}

	private void export(Class<?> voClass, List<Object> voList) throws IllegalAccessException {
		String tag = Config.getVoFileExportTag();
		// Every field from getFieldArray is written, not only @Column fields, in the same order
		// for the header and the rows.
		Field[] fields = JDBCVoUtil.getFieldArray(voClass);
		SimpleDateFormat dateFormat = new SimpleDateFormat(Config.getVoFileExportDateFomatter());

		StringBuilder sb = new StringBuilder();
		if (Config.getVoFileExportHasColumnHeader()) {
			for (int i = 0; i < fields.length; i++) {
				if (i > 0) {
					sb.append(tag);
				}
				sb.append(fields[i].getName());
			}
			sb.append('\n');
		}
		for (Object vo : voList) {
			for (int i = 0; i < fields.length; i++) {
				if (i > 0) {
					sb.append(tag);
				}
				fields[i].setAccessible(true);
				Object value = fields[i].get(vo);
				// A null leaves its cell empty, but the separator is still written, so columns
				// stay aligned: fields A, B, C with B null and tag | give 1||3.
				if (value == null) {
					continue;
				}
				// A @DateColumn value is read as a Number of epoch milliseconds.
				if (fields[i].getAnnotation(DateColumn.class) != null) {
					sb.append(dateFormat.format(new Date(((Number) value).longValue())));
				} else {
					// CR and LF become spaces so each VO stays on one line.
					sb.append(value.toString().replace("\r", " ").replace("\n", " "));
				}
			}
			sb.append('\n');
		}

		Table table = voClass.getAnnotation(Table.class);
		String name = table != null ? table.name() : voClass.getSimpleName();
		String path = Config.getVoFileExportLocation();
		String fileName = (path.endsWith("/") ? path : path + "/") + name + "_"
				+ new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + "." + Config.getVoFileExportExtension();
		if (FileUtil.fileOutput(sb.toString(), Config.getVoFileExportCharset(), fileName, false)) {
			logger.info("vo file export: " + fileName + " (" + voList.size() + ")");
		} else {
			logger.error("vo file export fail: " + fileName + " (" + voList.size() + ")");
			// The list is kept for the next cycle, whose file gets a new timestamp.
			failed.put(voClass, voList);
		}
	}
}
