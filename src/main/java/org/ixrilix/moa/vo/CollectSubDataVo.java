/*
 * Holds one comment, reply or review answer, linked to a parent record through id_Collect_Data_Mst
 * and to itself through id_Collect_Data_Sub. It only stores values: the int counts read 0 until
 * set and the strings read null.
 */
package org.ixrilix.moa.vo;


/**
 * 수집한 글의 댓글/답글/리뷰 답변 한 건.
 */
public class CollectSubDataVo {
	private String id_Collect_Data_Mst;
	private String id_Collect_Data_Sub;
	/**
	 * The registration time is kept as an unparsed String, so no date format is applied here.
	 */
	private String dt_Data_Reg;
	private String context;
	private String writer;
	/**
	 * The counts are primitive ints, so an absent value cannot be told apart from a real 0.
	 */
	private int cnt_Replay;
	private int cnt_Positive;
	private int cnt_Negative;
	private String cd_Data_Sub_Type;
	/**
	 * sub_Level is a String rather than a number, and nothing here parses it.
	 */
	private String sub_Level;
	private String subject;
	/**
	 * cnt_Views, like the other counters, reads 0 until set.
	 */
	private int cnt_Views;

	public String getId_Collect_Data_Mst() {
		return id_Collect_Data_Mst;
	}

	public void setId_Collect_Data_Mst(String id_Collect_Data_Mst) {
		this.id_Collect_Data_Mst = id_Collect_Data_Mst;
	}

	public String getId_Collect_Data_Sub() {
		return id_Collect_Data_Sub;
	}

	public void setId_Collect_Data_Sub(String id_Collect_Data_Sub) {
		this.id_Collect_Data_Sub = id_Collect_Data_Sub;
	}

	public String getDt_Data_Reg() {
		return dt_Data_Reg;
	}

	public void setDt_Data_Reg(String dt_Data_Reg) {
		this.dt_Data_Reg = dt_Data_Reg;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getWriter() {
		return writer;
	}

	public void setWriter(String writer) {
		this.writer = writer;
	}

	public int getCnt_Replay() {
		return cnt_Replay;
	}

	public void setCnt_Replay(int cnt_Replay) {
		this.cnt_Replay = cnt_Replay;
	}

	public int getCnt_Positive() {
		return cnt_Positive;
	}

	public void setCnt_Positive(int cnt_Positive) {
		this.cnt_Positive = cnt_Positive;
	}

	public int getCnt_Negative() {
		return cnt_Negative;
	}

	public void setCnt_Negative(int cnt_Negative) {
		this.cnt_Negative = cnt_Negative;
	}

	public String getCd_Data_Sub_Type() {
		return cd_Data_Sub_Type;
	}

	public void setCd_Data_Sub_Type(String cd_Data_Sub_Type) {
		this.cd_Data_Sub_Type = cd_Data_Sub_Type;
	}

	public String getSub_Level() {
		return sub_Level;
	}

	public void setSub_Level(String sub_Level) {
		this.sub_Level = sub_Level;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public int getCnt_Views() {
		return cnt_Views;
	}

	public void setCnt_Views(int cnt_Views) {
		this.cnt_Views = cnt_Views;
	}

}
