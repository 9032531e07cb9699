/*
 * Holds the training settings of a CNN model with fixed defaults. There is no constructor taking
 * values, and extractCount is the only field with a setter, so every other getter always returns
 * its default. Values keep a textual form: word class lists as comma-separated names, switches as
 * "Y" or "N", and filter sizes and batch size as strings rather than numbers.
 */
package org.ixrilix.ara.classification.model.cnn;

/**
 * The training parameters of a CNN model (TB_ARA_DEEP_LRN_MODEL): the words extracted for it and
 * the network's settings.
 */
public class CnnParameter {
	private Integer shortSentenceValue = 5;
	/**
	 * Starts at 0 and is the only value callers can change.
	 */
	private Integer extractCount = 0;
	private Integer rareWordCount = 1;
	private Integer word2vecDiValue = 100;
	/**
	 * Comma-separated names, read as one string.
	 */
	private String extractWordClass = "NOUN,VERB,ADJECTIVE";
	private String detailWordClass = "UNDEFINED,NNG,NNP,NNB,NR,NP,VV,VA";
	private String isCompound = "Y";
	private String isRecCompound = "Y";
	private String isCompoundOverlap = "Y";
	private String useDisuseGroup = "N";
	/**
	 * The three filter sizes are separate string fields, not a list.
	 */
	private String filterSize1 = "3";
	private String filterSize2 = "4";
	private String filterSize3 = "5";
	private Integer filterCount = 128;
	private Double dropOutPercent = 0.5;
	private String batchSize = "64";
	private Double lambdaPoint = 0.0;
	private Integer epochCount = 10;
	private Double learnPercent = 0.9;

	public Integer getShortSentenceValue() {
		return shortSentenceValue;
	}

	public Integer getExtractCount() {
		return extractCount;
	}

	/**
	 * Accepts null, which getExtractCount then returns as is.
	 */
	public void setExtractCount(Integer extractCount) {
		this.extractCount = extractCount;
	}

	public Integer getRareWordCount() {
		return rareWordCount;
	}

	public Integer getWord2vecDiValue() {
		return word2vecDiValue;
	}

	public String getExtractWordClass() {
		return extractWordClass;
	}

	public String getDetailWordClass() {
		return detailWordClass;
	}

	public String getIsCompound() {
		return isCompound;
	}

	public String getIsRecCompound() {
		return isRecCompound;
	}

	public String getIsCompoundOverlap() {
		return isCompoundOverlap;
	}

	public String getUseDisuseGroup() {
		return useDisuseGroup;
	}

	public String getFilterSize1() {
		return filterSize1;
	}

	public String getFilterSize2() {
		return filterSize2;
	}

	public String getFilterSize3() {
		return filterSize3;
	}

	public Integer getFilterCount() {
		return filterCount;
	}

	public Double getDropOutPercent() {
		return dropOutPercent;
	}

	public String getBatchSize() {
		return batchSize;
	}

	public Double getLambdaPoint() {
		return lambdaPoint;
	}

	public Integer getEpochCount() {
		return epochCount;
	}

	public Double getLearnPercent() {
		return learnPercent;
	}
}
