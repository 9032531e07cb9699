/*
 * Holds one collected post: subject and body fields, writer details, counters and a score, plus
 * three child collections for sub-entries, additional data and attachments. It is a plain bean in
 * which each field has a getter and setter, no field is derived from another, and the lists are
 * shared by reference.
 */
package org.ixrilix.moa.vo;

import java.util.*;
import org.ixrilix.moa.vol.MstAddDataVo;

/**
 * 수집한 글 한 건 (본문, 댓글/리뷰 subDatas, 추가정보 mstAddDataList, 첨부파일).
 */
public class CollectDataVo {
	/**
	 * Field names mix cases, such as id_Collect_Data_Mst and cd_collect_category, and the
	 * accessors copy that casing, so renaming a field changes its accessor names too.
	 */
	private String subject;
	/**
	 * context, content and plainContext are three independent strings; setting one never updates
	 * the others.
	 */
	private String context;
	/**
	 * The registration date is a String here, whereas CollectDataInfoVo and CollectFacebookPostVo
	 * keep theirs as a Long.
	 */
	private String dt_Data_Reg;
	private String data_Url;
	private String id_Collect_Data_Mst;
	/**
	 * Declared as LinkedList rather than List, so the setter only takes a LinkedList; it starts
	 * empty.
	 */
	private LinkedList<CollectSubDataVo> subDatas = new LinkedList<>();
	/**
	 * mstAddDataList and attachedFiles start as empty ArrayLists, so the getters return non-null
	 * lists until a setter passes null. Callers append to the returned live lists.
	 */
	private List<MstAddDataVo> mstAddDataList = new ArrayList<>();
	private String cd_Collect;
	/**
	 * Each AttachedFileVo carries only an id string.
	 */
	private List<AttachedFileVo> attachedFiles = new ArrayList<>();
	private String content;
	private String writer;
	private String cd_Hash;
	/**
	 * The int counters default to 0 and cannot be null, so a missing count and a zero count look
	 * the same.
	 */
	private int cnt_Positive;
	/**
	 * A Double, so an absent score stays null rather than 0.
	 */
	private Double SC_EVALUATION;
	/**
	 * A separate counter; nothing ties it to the size of subDatas.
	 */
	private int cnt_Replay;
	private String cd_Keyword_Category;
	private int cnt_View;
	private int cnt_Negative;
	private String cd_collect_category;
	private String writer_Email;
	private String writer_Homepage;
	private String plainContext;
	private String search_Keyword;

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getDt_Data_Reg() {
		return dt_Data_Reg;
	}

	public void setDt_Data_Reg(String dt_Data_Reg) {
		this.dt_Data_Reg = dt_Data_Reg;
	}

	public String getData_Url() {
		return data_Url;
	}

	public void setData_Url(String data_Url) {
		this.data_Url = data_Url;
	}

	public String getId_Collect_Data_Mst() {
		return id_Collect_Data_Mst;
	}

	public void setId_Collect_Data_Mst(String id_Collect_Data_Mst) {
		this.id_Collect_Data_Mst = id_Collect_Data_Mst;
	}

	public LinkedList<CollectSubDataVo> getSubDatas() {
		return subDatas;
	}

	public void setSubDatas(LinkedList<CollectSubDataVo> subDatas) {
		this.subDatas = subDatas;
	}

	public List<MstAddDataVo> getMstAddDataList() {
		return mstAddDataList;
	}

	public void setMstAddDataList(List<MstAddDataVo> mstAddDataList) {
		this.mstAddDataList = mstAddDataList;
	}

	public String getCd_Collect() {
		return cd_Collect;
	}

	public void setCd_Collect(String cd_Collect) {
		this.cd_Collect = cd_Collect;
	}

	public List<AttachedFileVo> getAttachedFiles() {
		return attachedFiles;
	}

	public void setAttachedFiles(List<AttachedFileVo> attachedFiles) {
		this.attachedFiles = attachedFiles;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getWriter() {
		return writer;
	}

	public void setWriter(String writer) {
		this.writer = writer;
	}

	public String getCd_Hash() {
		return cd_Hash;
	}

	public void setCd_Hash(String cd_Hash) {
		this.cd_Hash = cd_Hash;
	}

	public int getCnt_Positive() {
		return cnt_Positive;
	}

	public void setCnt_Positive(int cnt_Positive) {
		this.cnt_Positive = cnt_Positive;
	}

	public Double getSC_EVALUATION() {
		return SC_EVALUATION;
	}

	public void setSC_EVALUATION(Double SC_EVALUATION) {
		this.SC_EVALUATION = SC_EVALUATION;
	}

	public int getCnt_Replay() {
		return cnt_Replay;
	}

	public void setCnt_Replay(int cnt_Replay) {
		this.cnt_Replay = cnt_Replay;
	}

	public String getCd_Keyword_Category() {
		return cd_Keyword_Category;
	}

	public void setCd_Keyword_Category(String cd_Keyword_Category) {
		this.cd_Keyword_Category = cd_Keyword_Category;
	}

	public int getCnt_View() {
		return cnt_View;
	}

	public void setCnt_View(int cnt_View) {
		this.cnt_View = cnt_View;
	}

	public int getCnt_Negative() {
		return cnt_Negative;
	}

	public void setCnt_Negative(int cnt_Negative) {
		this.cnt_Negative = cnt_Negative;
	}

	public String getCd_collect_category() {
		return cd_collect_category;
	}

	public void setCd_collect_category(String cd_collect_category) {
		this.cd_collect_category = cd_collect_category;
	}

	public String getWriter_Email() {
		return writer_Email;
	}

	public void setWriter_Email(String writer_Email) {
		this.writer_Email = writer_Email;
	}

	public String getWriter_Homepage() {
		return writer_Homepage;
	}

	public void setWriter_Homepage(String writer_Homepage) {
		this.writer_Homepage = writer_Homepage;
	}

	public String getPlainContext() {
		return plainContext;
	}

	public void setPlainContext(String plainContext) {
		this.plainContext = plainContext;
	}

	public String getSearch_Keyword() {
		return search_Keyword;
	}

	public void setSearch_Keyword(String search_Keyword) {
		this.search_Keyword = search_Keyword;
	}

}
