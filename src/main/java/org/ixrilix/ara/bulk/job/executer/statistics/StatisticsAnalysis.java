package org.ixrilix.ara.bulk.job.executer.statistics;

import java.util.Map;

import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * What a STATISTICS job counts (implements.class.name): each worker has its own instance, whose
 * statisticsData is a new instance of data.class.name made before init. analysis takes the
 * contents of each document; statistics(other) adds another instance's data to this one's.
 */
public abstract class StatisticsAnalysis {

	protected Object statisticsData;

	public abstract void init();

	public abstract void analysis(String data);

	/**
	 * Each document of the job; by default its contents go to analysis(String).
	 */
	public void analysis(Document document) {
		if(document.getContents() != null) analysis(document.getContents());
	}

	/**
	 * The job's config, set before init.
	 */
	protected Map<String, String> configMap;

	public abstract void statistics(Object statisticsData);

	public Object getStatisticsData() {
		return statisticsData;
	}

	void setStatisticsData(Object statisticsData) {
		this.statisticsData = statisticsData;
	}
}
