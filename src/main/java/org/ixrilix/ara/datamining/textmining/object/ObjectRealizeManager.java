/*
 * Holds the loaded objects three ways: a map by code, an array of masking objects and an array of
 * auto-analysis codes. load() builds fresh collections and then swaps the volatile fields, so a
 * reader never sees a half-built collection, though the three fields are replaced one after
 * another. update() asks the table for rows changed after lastTime and reloads everything if there
 * are any. load() and update() share the instance lock, while the getters read without locking.
 */
package org.ixrilix.ara.datamining.textmining.object;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.object.vo.ObjectRealizeVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.string.StringArray;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.meta.MetaDataUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The objects of TB_ARA_OBJECT in use. ObjectRealizeMetaDataSynchronizer loads them and reloads
 * them all when a row changed.
 */
public class ObjectRealizeManager {
	private static final Logger logger = LoggerFactory.getLogger(ObjectRealizeManager.class);

	private static final ObjectRealize[] EMPTY_ARRAY = new ObjectRealize[0];

	private static final ObjectRealizeManager instance = new ObjectRealizeManager();

	public static ObjectRealizeManager getInstance() {
		return instance;
	}

	private ObjectRealizeManager() {
	}

	private volatile Map<String, ObjectRealize> objectRealizeMap = new HashMap<String, ObjectRealize>();
	private volatile ObjectRealize[] maskingObjectArray = EMPTY_ARRAY;
	private volatile String[] autoAnalysisCodeArray = StringArray.EMPTY_STRING_ARRAY;
	/**
	 * The newest DT_UPT_LAST seen so far; it starts at 0 and is read and written only inside the
	 * synchronized methods.
	 */
	private long lastTime = 0;

	public ObjectRealize getObjectRealize(String code) {
		return objectRealizeMap.get(code);
	}

	public ObjectRealize[] getMaskingObjectArray() {
		return maskingObjectArray;
	}

	public String[] getAutoAnalysisCodeArray() {
		return autoAnalysisCodeArray;
	}

	/**
	 * Reads every used object. An object whose expression does not compile is logged and left out.
	 */
	synchronized void load() {
		// Only rows that are not deleted and are in use become objects, so a row switched off
		// disappears on the next full load.
		List<ObjectRealizeVo> voList = JDBCVoUtil.getResultList(ObjectRealizeVo.class, "FG_DEL = 'N' AND FG_USE = 'Y'");
		Map<String, ObjectRealize> objectRealizeMap = new HashMap<String, ObjectRealize>();
		List<ObjectRealize> maskingList = new ArrayList<ObjectRealize>();
		List<String> autoAnalysisCodeList = new ArrayList<String>();
		for (ObjectRealizeVo objectRealizeVo : voList) {
			// Every row read moves the mark, including rows that fail to build below, so a broken
			// row does not set off a reload on each update().
			if (objectRealizeVo.getDT_UPT_LAST() != null && objectRealizeVo.getDT_UPT_LAST() > lastTime) {
				lastTime = objectRealizeVo.getDT_UPT_LAST();
			}
			ObjectRealize objectRealize;
			try {
				objectRealize = new ObjectRealize(objectRealizeVo);
			} catch (Exception e) {
				logger.error(objectRealizeVo.getCD_OBJECT() + " " + ExceptionUtil.getStackTrace(e));
				continue;
			}
			objectRealizeMap.put(objectRealize.getCode(), objectRealize);
			if (objectRealize.isMasking()) {
				maskingList.add(objectRealize);
			}
			if (objectRealize.isAutoAnalysis()) {
				autoAnalysisCodeList.add(objectRealize.getCode());
			}
		}
		this.objectRealizeMap = objectRealizeMap;
		this.maskingObjectArray = maskingList.toArray(new ObjectRealize[maskingList.size()]);
		this.autoAnalysisCodeArray = autoAnalysisCodeList.toArray(new String[autoAnalysisCodeList.size()]);
		logger.debug("object load: " + objectRealizeMap.size());
	}

	/**
	 * Reloads when any row, deleted ones included, changed after the last load.
	 */
	synchronized void update() {
		List<ObjectRealizeVo> changeList = JDBCVoUtil.getResultList(ObjectRealizeVo.class, "DT_UPT_LAST > ?",
				MetaDataUtil.newTimeMap(lastTime));
		if (changeList.size() == 0) {
			return;
		}
		// Takes the last row's time as the new mark, which is the newest one only if rows come
		// back in DT_UPT_LAST order as the @Table orderBy asks; load() then raises it further if a
		// live row is newer.
		lastTime = changeList.get(changeList.size() - 1).getDT_UPT_LAST();
		load();
	}
}
