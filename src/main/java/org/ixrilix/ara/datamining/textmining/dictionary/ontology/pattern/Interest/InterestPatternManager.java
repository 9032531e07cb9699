/*
 * Keeps the in-memory set of valid interest patterns from TB_PATTERN and refreshes it on each sync
 * call. The lazily created singleton runs a first sync in its constructor and registers itself
 * with the synchronizer manager. Each sync merges new, updated or deleted rows into a map keyed by
 * pattern id and rechecks every mapped pattern. It publishes a fresh array of the valid ones only
 * when something changed.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.ontology.pattern.Interest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.Ixrilix;
import org.ixrilix.common.data.database.jdbc.JdbcObjects;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.ixrilix.meta.MetaDataUtil;
import org.ixrilix.sync.Synchronizer;
import org.ixrilix.sync.SynchronizerManager;

public class InterestPatternManager implements Synchronizer {
	private static class Singleton {
		private final static InterestPatternManager instance = InterestPatternManager.newInstance();
	}

	public static InterestPatternManager getInstance() {
		return Singleton.instance;
	}

	private static InterestPatternManager newInstance() {
		InterestPatternManager instance = new InterestPatternManager();
		SynchronizerManager synchronizerManager = SynchronizerManager.getInstance();
		synchronizerManager.add(instance);
		return instance;

	}

	private InterestPatternManager() {
		sync();
	}

	private long lastTime = 0;
	InterestPattern[] patterns = new InterestPattern[0];
	private final Map<String, InterestPattern> patternMap = new HashMap<>();

	@Override
	public void sync() {
		List<InterestPattern> patternList;
		// The first load takes every undeleted row; later loads take only rows updated after the
		// newest time seen, which may include deletions.
		if (lastTime == 0) {
			patternList = JdbcObjects.getObjList(InterestPattern.class, "FG_DEL ='N'");
		} else {
			Map<Integer, PrepareStatementData> prepareStatementDataMap = MetaDataUtil.newTimeMap(lastTime);
			patternList = JdbcObjects.getObjList(InterestPattern.class, "DT_UPT > ?", prepareStatementDataMap);
		}
		boolean isChange = false;
		if (patternList.size() > 0) {
			for (InterestPattern interestPattern : patternList) {
				if (interestPattern.isDel) {
					patternMap.remove(interestPattern.id);
				} else {
					interestPattern.setData();
					patternMap.put(interestPattern.id, interestPattern);
				}
			}
			isChange = true;
			// Rows come back ordered by DT_UPT ascending, per the table annotation, so the last
			// row carries the newest update time.
			lastTime = patternList.get(patternList.size() - 1).time;
			patternList.clear();
		}

		List<InterestPattern> validList = new ArrayList<>();
		Collection<InterestPattern> patternCollection = patternMap.values();
		for (InterestPattern interestPattern : patternCollection) {
			// Rechecks each pattern against the current ontology data; only a flip in validity
			// counts as a change here.
			if (interestPattern.setData()) {
				isChange = true;
			}
			if (interestPattern.isValid()) {
				validList.add(interestPattern);
			}
		}
		if (isChange) {
			InterestPattern[] patterns = validList.toArray(new InterestPattern[0]);
			validList.clear();
			this.patterns = patterns;
		}
	}

	public InterestPattern[] getPatterns() {
		return patterns;
	}

	public static void main(String[] args) {
		Ixrilix.initMeta();
		InterestPatternManager.getInstance();
	}
}
