/*
 * Tallies documents and how many were classified correctly, and merges another counter's tallies
 * by adding both totals.
 */
package org.ixrilix.ara.classify.test;

public class ClassifyResultCounter {

	private int docCount;
	private int correctCount;
	
	public ClassifyResultCounter()
	{
		docCount = 0;
		correctCount = 0;
	}
	
	/**
	 * Every call counts one document; only the exact flag "Y" counts as correct, so null or "y"
	 * does not.
	 */
	public void count(String correctFlag)
	{
		docCount++;
		
		if ("Y".equals(correctFlag))
			correctCount++;
	}
	
	public int getDocCount()
	{
		return docCount;
	}
	
	public void setDocCount(int docCount)
	{
		this.docCount = docCount;
	}
	
	public int getCorrectCount()
	{
		return correctCount;
	}
	
	public void setCorrectCount(int correctCount)
	{
		this.correctCount = correctCount;
	}
	
	public void updateWithAnotherCounter(ClassifyResultCounter anotherCounter)
	{
		this.docCount += anotherCounter.getDocCount();
		this.correctCount += anotherCounter.getCorrectCount();
	}
}
