/*
 * Row type for TB_ARA_MST_CHANNEL_TOPIC: plain accessors over boxed fields, so any value may be
 * null, plus a getRankIndex that exposes two counts as ranking keys. Lists of it are inserted by
 * WordChannelDaoImpl.insrtMstChannelTopic and WordRefineDaoImpl.inseratChannelTopic, and
 * WordRefineDataDeleteService removes rows whose TP_DATE is H once DT_MST_END is older than its
 * cut-off.
 */
package org.ixrilix.ara.service.refine.word.vo;

import org.ixrilix.ara.datamining.statistics.rank.RankIndex;
import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A topic or word of a channel (collect code) in a time window (H hour, D day, W week, M month), with its counts and points in the window and in all the data (the _TOTAL columns).
 */
@Table(name = "TB_ARA_MST_CHANNEL_TOPIC")
public class MstChannelTopicVo implements RankIndex {
	/**
	 * Composite key, group first: one row per word per analysis group, so a word may recur across
	 * groups but two rows with the same group and CD_WORD collide.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String ID_ANALYSIS_GROUP;
	@PrimaryKeyColumn(seq = 2)
	private String CD_WORD;
	private String WORD_SYLLABLE_KO;
	/**
	 * CNT_TOPIC_TOTAL is not read by getRankIndex; only the window value CNT_TOPIC is ranking key
	 * 1.
	 */
	private Integer CNT_TOPIC_TOTAL;
	private Integer CNT_TOPIC;
	/**
	 * LV_COMPOUND has no _TOTAL twin, unlike the counts around it.
	 */
	private Integer LV_COMPOUND;
	/**
	 * CNT_CONTENTS is ranking key 0; its twin CNT_CONTENTS_TOTAL is not used for ranking.
	 */
	private Integer CNT_CONTENTS;
	private Integer CNT_CONTENTS_TOTAL;
	/**
	 * The PT_ fields are Double and the CNT_ fields Integer; PT_TFIDF through PT_NNTF2 have
	 * PT_..._TOTAL twins declared further down in the same order.
	 */
	private Double PT_TFIDF;
	private Double PT_BTF;
	private Double PT_NTF1;
	private Double PT_NTF2;
	private Double PT_NBTF;
	private Double PT_NNTF1;
	private Double PT_NNTF2;
	/**
	 * AVG_DISTRIBUTION is a Double among Integer counts; its twin AVG_DISTRIBUTION_TOTAL follows
	 * CNT_REVERSE_TOTAL.
	 */
	private Double AVG_DISTRIBUTION;
	/**
	 * Every count from CNT_SUBJECTIVE to CNT_FIRST_NOUN has a _TOTAL twin below, in the same order
	 * except CNT_REVERSE, whose twin is declared ahead of the others.
	 */
	private Integer CNT_SUBJECTIVE;
	private Integer CNT_DESCRIPTION;
	private Integer CNT_DETERMINER;
	private Integer CNT_OBJECTIVE;
	private Integer CNT_SUB;
	private Integer CNT_APPELLATION;
	private Integer CNT_ADVERBIAL;
	private Integer CNT_QUOTATION;
	private Integer CNT_REVERSE;
	private Integer CNT_HABIT;
	/**
	 * WORD_CLASS is text, not a count, and has no _TOTAL twin.
	 */
	private String WORD_CLASS;
	private Integer CNT_POSTPOSITIONS;
	private Integer CNT_VERB_NEAR;
	private Integer CNT_ADJECTIVE_NEAR;
	private Integer CNT_ORIGINAL;
	private Integer CNT_TITLE;
	private Integer CNT_FINAL;
	private Integer CNT_EXCEPTION;
	private Integer CNT_FIRST_NOUN;
	private Double PT_TFIDF_TOTAL;
	private Double PT_BTF_TOTAL;
	private Double PT_NTF1_TOTAL;
	private Double PT_NTF2_TOTAL;
	private Double PT_NBTF_TOTAL;
	private Double PT_NNTF1_TOTAL;
	private Double PT_NNTF2_TOTAL;
	/**
	 * CNT_REVERSE_TOTAL sits here, before AVG_DISTRIBUTION_TOTAL, rather than next to
	 * CNT_HABIT_TOTAL where its window twin's position would put it.
	 */
	private Integer CNT_REVERSE_TOTAL;
	private Double AVG_DISTRIBUTION_TOTAL;
	private Integer CNT_SUBJECTIVE_TOTAL;
	private Integer CNT_DESCRIPTION_TOTAL;
	private Integer CNT_DETERMINER_TOTAL;
	private Integer CNT_OBJECTIVE_TOTAL;
	private Integer CNT_SUB_TOTAL;
	private Integer CNT_APPELLATION_TOTAL;
	private Integer CNT_ADVERBIAL_TOTAL;
	private Integer CNT_QUOTATION_TOTAL;
	private Integer CNT_HABIT_TOTAL;
	private Integer CNT_POSTPOSITIONS_TOTAL;
	private Integer CNT_VERB_NEAR_TOTAL;
	private Integer CNT_ADJECTIVE_NEAR_TOTAL;
	private Integer CNT_ORIGINAL_TOTAL;
	private Integer CNT_TITLE_TOTAL;
	private Integer CNT_FINAL_TOTAL;
	private Integer CNT_EXCEPTION_TOTAL;
	/**
	 * Last of the _TOTAL fields; the fields after it have no totals.
	 */
	private Integer CNT_FIRST_NOUN_TOTAL;
	/**
	 * CD_COLLECT, the two date fields, the flags, the categories and TP_DATE describe where and
	 * when the row applies and have no _TOTAL twins.
	 */
	private String CD_COLLECT;
	@DateColumn
	private Long DT_MST_START;
	@DateColumn
	private Long DT_MST_END;
	/**
	 * FG_CATEGORY_WORD and FG_TOPIC are Strings, not booleans, and are stored exactly as set.
	 */
	private String FG_CATEGORY_WORD;
	private String FG_TOPIC;
	/**
	 * CD_CATEGORY1 and CD_CATEGORY3 sit beside CD_COLLECT; nothing in this class ties them
	 * together.
	 */
	private String CD_CATEGORY1;
	private String CD_CATEGORY3;
	/**
	 * Only rows whose TP_DATE equals the literal 'H' are removed by the retention delete's channel
	 * topic statement; other window kinds stay.
	 */
	private String TP_DATE;
	/**
	 * CNT_REPLY and CNT_VIEW have no _TOTAL twins and are not used by getRankIndex.
	 */
	private Integer CNT_REPLY;
	private Integer CNT_VIEW;

	/**
	 * Every accessor returns or stores its field with no check or conversion, so null passes both
	 * ways; only getRankIndex maps null to 0.
	 */
	public String getID_ANALYSIS_GROUP() {
		return ID_ANALYSIS_GROUP;
	}
	public void setID_ANALYSIS_GROUP(String iD_ANALYSIS_GROUP) {
		ID_ANALYSIS_GROUP = iD_ANALYSIS_GROUP;
	}
	/**
	 * As half of the composite key, CD_WORD is the value two rows of the same group must not
	 * share.
	 */
	public String getCD_WORD() {
		return CD_WORD;
	}
	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
	}
	public String getWORD_SYLLABLE_KO() {
		return WORD_SYLLABLE_KO;
	}
	public void setWORD_SYLLABLE_KO(String wORD_SYLLABLE_KO) {
		WORD_SYLLABLE_KO = wORD_SYLLABLE_KO;
	}
	public Integer getCNT_TOPIC_TOTAL() {
		return CNT_TOPIC_TOTAL;
	}
	public void setCNT_TOPIC_TOTAL(Integer cNT_TOPIC_TOTAL) {
		CNT_TOPIC_TOTAL = cNT_TOPIC_TOTAL;
	}
	/**
	 * getCNT_TOPIC may return null for a row where getRankIndex(1) reports 0.0.
	 */
	public Integer getCNT_TOPIC() {
		return CNT_TOPIC;
	}
	public void setCNT_TOPIC(Integer cNT_TOPIC) {
		CNT_TOPIC = cNT_TOPIC;
	}
	public Integer getLV_COMPOUND() {
		return LV_COMPOUND;
	}
	public void setLV_COMPOUND(Integer lV_COMPOUND) {
		LV_COMPOUND = lV_COMPOUND;
	}
	/**
	 * getCNT_CONTENTS may return null for a row where getRankIndex(0) reports 0.0.
	 */
	public Integer getCNT_CONTENTS() {
		return CNT_CONTENTS;
	}
	public void setCNT_CONTENTS(Integer cNT_CONTENTS) {
		CNT_CONTENTS = cNT_CONTENTS;
	}
	public Integer getCNT_CONTENTS_TOTAL() {
		return CNT_CONTENTS_TOTAL;
	}
	public void setCNT_CONTENTS_TOTAL(Integer cNT_CONTENTS_TOTAL) {
		CNT_CONTENTS_TOTAL = cNT_CONTENTS_TOTAL;
	}
	public Double getPT_TFIDF() {
		return PT_TFIDF;
	}
	public void setPT_TFIDF(Double pT_TFIDF) {
		PT_TFIDF = pT_TFIDF;
	}
	public Double getPT_BTF() {
		return PT_BTF;
	}
	public void setPT_BTF(Double pT_BTF) {
		PT_BTF = pT_BTF;
	}
	public Double getPT_NTF1() {
		return PT_NTF1;
	}
	public void setPT_NTF1(Double pT_NTF1) {
		PT_NTF1 = pT_NTF1;
	}
	public Double getPT_NTF2() {
		return PT_NTF2;
	}
	public void setPT_NTF2(Double pT_NTF2) {
		PT_NTF2 = pT_NTF2;
	}
	public Double getPT_NBTF() {
		return PT_NBTF;
	}
	public void setPT_NBTF(Double pT_NBTF) {
		PT_NBTF = pT_NBTF;
	}
	public Double getPT_NNTF1() {
		return PT_NNTF1;
	}
	public void setPT_NNTF1(Double pT_NNTF1) {
		PT_NNTF1 = pT_NNTF1;
	}
	public Double getPT_NNTF2() {
		return PT_NNTF2;
	}
	public void setPT_NNTF2(Double pT_NNTF2) {
		PT_NNTF2 = pT_NNTF2;
	}
	public Double getAVG_DISTRIBUTION() {
		return AVG_DISTRIBUTION;
	}
	public void setAVG_DISTRIBUTION(Double aVG_DISTRIBUTION) {
		AVG_DISTRIBUTION = aVG_DISTRIBUTION;
	}
	public Integer getCNT_SUBJECTIVE() {
		return CNT_SUBJECTIVE;
	}
	public void setCNT_SUBJECTIVE(Integer cNT_SUBJECTIVE) {
		CNT_SUBJECTIVE = cNT_SUBJECTIVE;
	}
	public Integer getCNT_DESCRIPTION() {
		return CNT_DESCRIPTION;
	}
	public void setCNT_DESCRIPTION(Integer cNT_DESCRIPTION) {
		CNT_DESCRIPTION = cNT_DESCRIPTION;
	}
	public Integer getCNT_DETERMINER() {
		return CNT_DETERMINER;
	}
	public void setCNT_DETERMINER(Integer cNT_DETERMINER) {
		CNT_DETERMINER = cNT_DETERMINER;
	}
	public Integer getCNT_OBJECTIVE() {
		return CNT_OBJECTIVE;
	}
	public void setCNT_OBJECTIVE(Integer cNT_OBJECTIVE) {
		CNT_OBJECTIVE = cNT_OBJECTIVE;
	}
	public Integer getCNT_SUB() {
		return CNT_SUB;
	}
	public void setCNT_SUB(Integer cNT_SUB) {
		CNT_SUB = cNT_SUB;
	}
	public Integer getCNT_APPELLATION() {
		return CNT_APPELLATION;
	}
	public void setCNT_APPELLATION(Integer cNT_APPELLATION) {
		CNT_APPELLATION = cNT_APPELLATION;
	}
	public Integer getCNT_ADVERBIAL() {
		return CNT_ADVERBIAL;
	}
	public void setCNT_ADVERBIAL(Integer cNT_ADVERBIAL) {
		CNT_ADVERBIAL = cNT_ADVERBIAL;
	}
	public Integer getCNT_QUOTATION() {
		return CNT_QUOTATION;
	}
	public void setCNT_QUOTATION(Integer cNT_QUOTATION) {
		CNT_QUOTATION = cNT_QUOTATION;
	}
	public Integer getCNT_REVERSE() {
		return CNT_REVERSE;
	}
	public void setCNT_REVERSE(Integer cNT_REVERSE) {
		CNT_REVERSE = cNT_REVERSE;
	}
	public Integer getCNT_HABIT() {
		return CNT_HABIT;
	}
	public void setCNT_HABIT(Integer cNT_HABIT) {
		CNT_HABIT = cNT_HABIT;
	}
	public String getWORD_CLASS() {
		return WORD_CLASS;
	}
	public void setWORD_CLASS(String wORD_CLASS) {
		WORD_CLASS = wORD_CLASS;
	}
	public Integer getCNT_POSTPOSITIONS() {
		return CNT_POSTPOSITIONS;
	}
	public void setCNT_POSTPOSITIONS(Integer cNT_POSTPOSITIONS) {
		CNT_POSTPOSITIONS = cNT_POSTPOSITIONS;
	}
	public Integer getCNT_VERB_NEAR() {
		return CNT_VERB_NEAR;
	}
	public void setCNT_VERB_NEAR(Integer cNT_VERB_NEAR) {
		CNT_VERB_NEAR = cNT_VERB_NEAR;
	}
	public Integer getCNT_ADJECTIVE_NEAR() {
		return CNT_ADJECTIVE_NEAR;
	}
	public void setCNT_ADJECTIVE_NEAR(Integer cNT_ADJECTIVE_NEAR) {
		CNT_ADJECTIVE_NEAR = cNT_ADJECTIVE_NEAR;
	}
	public Integer getCNT_ORIGINAL() {
		return CNT_ORIGINAL;
	}
	public void setCNT_ORIGINAL(Integer cNT_ORIGINAL) {
		CNT_ORIGINAL = cNT_ORIGINAL;
	}
	public Integer getCNT_TITLE() {
		return CNT_TITLE;
	}
	public void setCNT_TITLE(Integer cNT_TITLE) {
		CNT_TITLE = cNT_TITLE;
	}
	public Integer getCNT_FINAL() {
		return CNT_FINAL;
	}
	public void setCNT_FINAL(Integer cNT_FINAL) {
		CNT_FINAL = cNT_FINAL;
	}
	public Integer getCNT_EXCEPTION() {
		return CNT_EXCEPTION;
	}
	public void setCNT_EXCEPTION(Integer cNT_EXCEPTION) {
		CNT_EXCEPTION = cNT_EXCEPTION;
	}
	public Integer getCNT_FIRST_NOUN() {
		return CNT_FIRST_NOUN;
	}
	public void setCNT_FIRST_NOUN(Integer cNT_FIRST_NOUN) {
		CNT_FIRST_NOUN = cNT_FIRST_NOUN;
	}
	public Double getPT_TFIDF_TOTAL() {
		return PT_TFIDF_TOTAL;
	}
	public void setPT_TFIDF_TOTAL(Double pT_TFIDF_TOTAL) {
		PT_TFIDF_TOTAL = pT_TFIDF_TOTAL;
	}
	public Double getPT_BTF_TOTAL() {
		return PT_BTF_TOTAL;
	}
	public void setPT_BTF_TOTAL(Double pT_BTF_TOTAL) {
		PT_BTF_TOTAL = pT_BTF_TOTAL;
	}
	public Double getPT_NTF1_TOTAL() {
		return PT_NTF1_TOTAL;
	}
	public void setPT_NTF1_TOTAL(Double pT_NTF1_TOTAL) {
		PT_NTF1_TOTAL = pT_NTF1_TOTAL;
	}
	public Double getPT_NTF2_TOTAL() {
		return PT_NTF2_TOTAL;
	}
	public void setPT_NTF2_TOTAL(Double pT_NTF2_TOTAL) {
		PT_NTF2_TOTAL = pT_NTF2_TOTAL;
	}
	public Double getPT_NBTF_TOTAL() {
		return PT_NBTF_TOTAL;
	}
	public void setPT_NBTF_TOTAL(Double pT_NBTF_TOTAL) {
		PT_NBTF_TOTAL = pT_NBTF_TOTAL;
	}
	public Double getPT_NNTF1_TOTAL() {
		return PT_NNTF1_TOTAL;
	}
	public void setPT_NNTF1_TOTAL(Double pT_NNTF1_TOTAL) {
		PT_NNTF1_TOTAL = pT_NNTF1_TOTAL;
	}
	public Double getPT_NNTF2_TOTAL() {
		return PT_NNTF2_TOTAL;
	}
	public void setPT_NNTF2_TOTAL(Double pT_NNTF2_TOTAL) {
		PT_NNTF2_TOTAL = pT_NNTF2_TOTAL;
	}
	public Integer getCNT_REVERSE_TOTAL() {
		return CNT_REVERSE_TOTAL;
	}
	public void setCNT_REVERSE_TOTAL(Integer cNT_REVERSE_TOTAL) {
		CNT_REVERSE_TOTAL = cNT_REVERSE_TOTAL;
	}
	public Double getAVG_DISTRIBUTION_TOTAL() {
		return AVG_DISTRIBUTION_TOTAL;
	}
	public void setAVG_DISTRIBUTION_TOTAL(Double aVG_DISTRIBUTION_TOTAL) {
		AVG_DISTRIBUTION_TOTAL = aVG_DISTRIBUTION_TOTAL;
	}
	public Integer getCNT_SUBJECTIVE_TOTAL() {
		return CNT_SUBJECTIVE_TOTAL;
	}
	public void setCNT_SUBJECTIVE_TOTAL(Integer cNT_SUBJECTIVE_TOTAL) {
		CNT_SUBJECTIVE_TOTAL = cNT_SUBJECTIVE_TOTAL;
	}
	public Integer getCNT_DESCRIPTION_TOTAL() {
		return CNT_DESCRIPTION_TOTAL;
	}
	public void setCNT_DESCRIPTION_TOTAL(Integer cNT_DESCRIPTION_TOTAL) {
		CNT_DESCRIPTION_TOTAL = cNT_DESCRIPTION_TOTAL;
	}
	public Integer getCNT_DETERMINER_TOTAL() {
		return CNT_DETERMINER_TOTAL;
	}
	public void setCNT_DETERMINER_TOTAL(Integer cNT_DETERMINER_TOTAL) {
		CNT_DETERMINER_TOTAL = cNT_DETERMINER_TOTAL;
	}
	public Integer getCNT_OBJECTIVE_TOTAL() {
		return CNT_OBJECTIVE_TOTAL;
	}
	public void setCNT_OBJECTIVE_TOTAL(Integer cNT_OBJECTIVE_TOTAL) {
		CNT_OBJECTIVE_TOTAL = cNT_OBJECTIVE_TOTAL;
	}
	public Integer getCNT_SUB_TOTAL() {
		return CNT_SUB_TOTAL;
	}
	public void setCNT_SUB_TOTAL(Integer cNT_SUB_TOTAL) {
		CNT_SUB_TOTAL = cNT_SUB_TOTAL;
	}
	public Integer getCNT_APPELLATION_TOTAL() {
		return CNT_APPELLATION_TOTAL;
	}
	public void setCNT_APPELLATION_TOTAL(Integer cNT_APPELLATION_TOTAL) {
		CNT_APPELLATION_TOTAL = cNT_APPELLATION_TOTAL;
	}
	public Integer getCNT_ADVERBIAL_TOTAL() {
		return CNT_ADVERBIAL_TOTAL;
	}
	public void setCNT_ADVERBIAL_TOTAL(Integer cNT_ADVERBIAL_TOTAL) {
		CNT_ADVERBIAL_TOTAL = cNT_ADVERBIAL_TOTAL;
	}
	public Integer getCNT_QUOTATION_TOTAL() {
		return CNT_QUOTATION_TOTAL;
	}
	public void setCNT_QUOTATION_TOTAL(Integer cNT_QUOTATION_TOTAL) {
		CNT_QUOTATION_TOTAL = cNT_QUOTATION_TOTAL;
	}
	public Integer getCNT_HABIT_TOTAL() {
		return CNT_HABIT_TOTAL;
	}
	public void setCNT_HABIT_TOTAL(Integer cNT_HABIT_TOTAL) {
		CNT_HABIT_TOTAL = cNT_HABIT_TOTAL;
	}
	public Integer getCNT_POSTPOSITIONS_TOTAL() {
		return CNT_POSTPOSITIONS_TOTAL;
	}
	public void setCNT_POSTPOSITIONS_TOTAL(Integer cNT_POSTPOSITIONS_TOTAL) {
		CNT_POSTPOSITIONS_TOTAL = cNT_POSTPOSITIONS_TOTAL;
	}
	public Integer getCNT_VERB_NEAR_TOTAL() {
		return CNT_VERB_NEAR_TOTAL;
	}
	public void setCNT_VERB_NEAR_TOTAL(Integer cNT_VERB_NEAR_TOTAL) {
		CNT_VERB_NEAR_TOTAL = cNT_VERB_NEAR_TOTAL;
	}
	public Integer getCNT_ADJECTIVE_NEAR_TOTAL() {
		return CNT_ADJECTIVE_NEAR_TOTAL;
	}
	public void setCNT_ADJECTIVE_NEAR_TOTAL(Integer cNT_ADJECTIVE_NEAR_TOTAL) {
		CNT_ADJECTIVE_NEAR_TOTAL = cNT_ADJECTIVE_NEAR_TOTAL;
	}
	public Integer getCNT_ORIGINAL_TOTAL() {
		return CNT_ORIGINAL_TOTAL;
	}
	public void setCNT_ORIGINAL_TOTAL(Integer cNT_ORIGINAL_TOTAL) {
		CNT_ORIGINAL_TOTAL = cNT_ORIGINAL_TOTAL;
	}
	public Integer getCNT_TITLE_TOTAL() {
		return CNT_TITLE_TOTAL;
	}
	public void setCNT_TITLE_TOTAL(Integer cNT_TITLE_TOTAL) {
		CNT_TITLE_TOTAL = cNT_TITLE_TOTAL;
	}
	public Integer getCNT_FINAL_TOTAL() {
		return CNT_FINAL_TOTAL;
	}
	public void setCNT_FINAL_TOTAL(Integer cNT_FINAL_TOTAL) {
		CNT_FINAL_TOTAL = cNT_FINAL_TOTAL;
	}
	public Integer getCNT_EXCEPTION_TOTAL() {
		return CNT_EXCEPTION_TOTAL;
	}
	public void setCNT_EXCEPTION_TOTAL(Integer cNT_EXCEPTION_TOTAL) {
		CNT_EXCEPTION_TOTAL = cNT_EXCEPTION_TOTAL;
	}
	public Integer getCNT_FIRST_NOUN_TOTAL() {
		return CNT_FIRST_NOUN_TOTAL;
	}
	public void setCNT_FIRST_NOUN_TOTAL(Integer cNT_FIRST_NOUN_TOTAL) {
		CNT_FIRST_NOUN_TOTAL = cNT_FIRST_NOUN_TOTAL;
	}
	public String getCD_COLLECT() {
		return CD_COLLECT;
	}
	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}
	public Long getDT_MST_START() {
		return DT_MST_START;
	}
	public void setDT_MST_START(Long dT_MST_START) {
		DT_MST_START = dT_MST_START;
	}
	/**
	 * A row whose DT_MST_END is null never matches DT_MST_END < ? in SQL, so the retention delete
	 * leaves it.
	 */
	public Long getDT_MST_END() {
		return DT_MST_END;
	}
	public void setDT_MST_END(Long dT_MST_END) {
		DT_MST_END = dT_MST_END;
	}
	public String getFG_CATEGORY_WORD() {
		return FG_CATEGORY_WORD;
	}
	public void setFG_CATEGORY_WORD(String fG_CATEGORY_WORD) {
		FG_CATEGORY_WORD = fG_CATEGORY_WORD;
	}
	public String getFG_TOPIC() {
		return FG_TOPIC;
	}
	public void setFG_TOPIC(String fG_TOPIC) {
		FG_TOPIC = fG_TOPIC;
	}
	public String getCD_CATEGORY1() {
		return CD_CATEGORY1;
	}
	public void setCD_CATEGORY1(String cD_CATEGORY1) {
		CD_CATEGORY1 = cD_CATEGORY1;
	}
	public String getCD_CATEGORY3() {
		return CD_CATEGORY3;
	}
	public void setCD_CATEGORY3(String cD_CATEGORY3) {
		CD_CATEGORY3 = cD_CATEGORY3;
	}
	/**
	 * setTP_DATE accepts any string; only 'H' is matched by the retention delete.
	 */
	public String getTP_DATE() {
		return TP_DATE;
	}
	public void setTP_DATE(String tP_DATE) {
		TP_DATE = tP_DATE;
	}
	public Integer getCNT_REPLY() {
		return CNT_REPLY;
	}
	public void setCNT_REPLY(Integer cNT_REPLY) {
		CNT_REPLY = cNT_REPLY;
	}
	public Integer getCNT_VIEW() {
		return CNT_VIEW;
	}
	public void setCNT_VIEW(Integer cNT_VIEW) {
		CNT_VIEW = cNT_VIEW;
	}

	/** As WordStatistics ranks: 0 the document count, 1 the word count. */
	@Override
	public double getRankIndex(int index) {
		// Example: CNT_CONTENTS 12 and CNT_TOPIC null give getRankIndex(0) = 12.0 and
		// getRankIndex(1) = 0.0; the Integer unboxes and widens to double exactly.
		switch (index) {
		case 0:
			// The null check must come before unboxing; without it a row with no document count
			// would throw NullPointerException.
			return CNT_CONTENTS == null ? 0 : CNT_CONTENTS;
		case 1:
			return CNT_TOPIC == null ? 0 : CNT_TOPIC;
		}
		// Any other index, negative ones included, falls through to 0 instead of throwing, so
		// ranking on index 2 sees every row as equal.
		return 0;
	}
}
