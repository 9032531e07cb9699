package org.ixrilix.ara.bulk.job.executer.statistics;

/**
 * What a STATISTICS job counts (implements.class.name): each worker has its own instance, whose
 * statisticsData is a new instance of data.class.name made before init. analysis takes the
 * contents of each document; statistics(other) adds another instance's data to this one's.
 */
public abstract class StatisticsAnalysis {

	protected Object statisticsData;

	public abstract void init();

	public abstract void analysis(String data);

	public abstract void statistics(Object statisticsData);

	public Object getStatisticsData() {
		return statisticsData;
	}

	void setStatisticsData(Object statisticsData) {
		this.statisticsData = statisticsData;
	}
}
