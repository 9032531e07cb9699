/*
 * Maps one TB_ARA_TAXONOMY_WORD row keyed by taxonomy and word code. The row holds names, String
 * flags, Integer counts and Double points, with _PROB columns for several of the points. Five
 * flags have initializers: FG_USER, FG_USE, FG_DISUSE and FG_TEXT_PATTERN_LEARN start at 'N' and
 * FG_MODULE at 'Y', so a new object holds those values before any setter runs. Every other field
 * starts null. TaxonomyWordVo maps the same table with a smaller column set and other initial
 * values.
 */
package org.ixrilix.ara.taxonomy.make.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A word of a taxonomy as MakeTaxonomy makes it (flags start as the table defaults, used words are
 * marked): the word, its flags, counts in the taxonomy's documents and its comparison group, and its points.
 */
@Table(name = "TB_ARA_TAXONOMY_WORD")
public class MakeTaxonomyWordVo {
	/**
	 * The key is composite, taxonomy first and word second, so the same CD_WORD under two
	 * taxonomies makes two separate rows.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	@PrimaryKeyColumn(seq = 2)
	private String CD_WORD;
	private String WORD_SYLLABLE_KO;
	private String WORD_CLASS;
	/**
	 * FG_USE starts at 'N' here, but TaxonomyWordVo starts it at 'Y', so an object of this class
	 * built without setFG_USE holds 'N'.
	 */
	private String FG_USER = "N";
	private String FG_USE = "N";
	private String FG_MODULE = "Y";
	@DateColumn
	private Long DT_REG_FST;
	/**
	 * TaxonomyWordVo names this column as the read order for the same table.
	 */
	@DateColumn
	private Long DT_UPT_LAST;
	/**
	 * This class has FG_DISUSE but no FG_DEL field, while TaxonomyWordVo on the same table does
	 * have FG_DEL.
	 */
	private String FG_DISUSE = "N";
	/**
	 * Has no initializer, unlike the 'N' in TaxonomyWordVo.
	 */
	private String FG_ESSENTIAL_WORD;
	/**
	 * TaxonomyWordVo starts REVISE_WORD at 1.0; this class does not.
	 */
	private Double REVISE_WORD;
	/**
	 * The counts are Integer, so an unset count is null rather than 0, and unboxing a null count
	 * to int throws NullPointerException.
	 */
	private Integer CNT_WORD;
	private Integer CNT_CONTENTS;
	/**
	 * FG_SYLLABLE_SEARCH also has no initializer here, while TaxonomyWordVo starts it at 'N'.
	 */
	private String FG_SYLLABLE_SEARCH;
	/**
	 * The CNT_CG_ pair is stored as columns separate from CNT_WORD and CNT_CONTENTS; nothing in
	 * this class derives one pair from the other.
	 */
	private Integer CNT_CG_WORD;
	private Integer CNT_CG_CONTENTS;
	private Double AVG_DISTRIBUTION;
	/**
	 * The points are Double, so an unscored point is null, which is distinct from 0.0.
	 */
	private Double PT_ARA_SCORE;
	private Double PT_TFIDF;
	private Double PT_BTF;
	/**
	 * PT_NTF1, PT_NTF2, PT_NNTF1 and PT_NNTF2 are the only points that TaxonomyWordVo also maps;
	 * PT_NBTF, which sits among them, is not mapped there.
	 */
	private Double PT_NTF1;
	private Double PT_NTF2;
	private Double PT_NBTF;
	private Double PT_NNTF1;
	private Double PT_NNTF2;
	private Integer CNT_ACTION_LEARN;
	/**
	 * TaxonomyWordVo maps none of these five flags.
	 */
	private String FG_PERSON;
	private String FG_PLACE;
	private String FG_JOB;
	private String FG_RECOMMEND;
	private String FG_COMPOUND;
	/**
	 * These eighteen Integer counts, through CNT_EXCEPTION, have no counterpart in TaxonomyWordVo.
	 */
	private Integer CNT_SUBJECTIVE;
	private Integer CNT_DESCRIPTION;
	private Integer CNT_DETERMINER;
	private Integer CNT_OBJECTIVE;
	private Integer CNT_SUB;
	private Integer CNT_APPELLATION;
	private Integer CNT_ADVERBIAL;
	private Integer CNT_QUOTATION;
	private Integer CNT_HABIT;
	private Integer CNT_FIRST_NOUN;
	private Integer CNT_POSTPOSITIONS;
	private Integer CNT_VERB_NEAR;
	private Integer CNT_ADJECTIVE_NEAR;
	private Integer CNT_ORIGINAL;
	private Integer CNT_TITLE;
	private Integer CNT_FINAL;
	private Integer CNT_REVERSE;
	private Integer CNT_EXCEPTION;
	/**
	 * PT_DW_SUM and PT_WORD_SUMMARY have no _PROB column in this class.
	 */
	private Double PT_DW_SUM;
	private Double PT_WORD_SUMMARY;
	private Integer CNT_ACTION_WORD;
	private Integer CNT_IMPORTANT_SENTENCE;
	/**
	 * Holds one point per user algorithm slot; the names match CD_USER_ALGORITM1 and
	 * CD_USER_ALGORITM2 of MakeTaxonomyCategoryVo. Neither point has a _PROB column.
	 */
	private Double PT_USER_ALGORITM1;
	private Double PT_USER_ALGORITM2;
	/**
	 * Each _PROB field is independent of the point with the same name; nothing in this class
	 * computes one from the other.
	 */
	private Double PT_ARA_PROB;
	private Double PT_BTF_PROB;
	private Double PT_TFIDF_PROB;
	private Double PT_NTF1_PROB;
	private Double PT_NTF2_PROB;
	private Double PT_NBTF_PROB;
	private Double PT_NNTF1_PROB;
	private Double PT_NNTF2_PROB;
	private Double PT_LDA;
	private Double PT_LDA_PROB;
	private Integer CNT_SYLLABLE;
	private Integer CNT_SYLLABLE_CONTENTS;
	private Integer CNT_SEARCH_TOPIC;
	private String FG_TEXT_PATTERN_LEARN = "N";

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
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
	public String getWORD_CLASS() {
		return WORD_CLASS;
	}
	public void setWORD_CLASS(String wORD_CLASS) {
		WORD_CLASS = wORD_CLASS;
	}
	/**
	 * Flag getters return whatever was last set, which may be null or any String; the initial 'N'
	 * or 'Y' holds only until a setter overwrites it.
	 */
	public String getFG_USER() {
		return FG_USER;
	}
	/**
	 * The value is not checked: setFG_USER(null) replaces the 'N' default with null.
	 */
	public void setFG_USER(String fG_USER) {
		FG_USER = fG_USER;
	}
	public String getFG_USE() {
		return FG_USE;
	}
	public void setFG_USE(String fG_USE) {
		FG_USE = fG_USE;
	}
	public String getFG_MODULE() {
		return FG_MODULE;
	}
	public void setFG_MODULE(String fG_MODULE) {
		FG_MODULE = fG_MODULE;
	}
	public Long getDT_REG_FST() {
		return DT_REG_FST;
	}
	public void setDT_REG_FST(Long dT_REG_FST) {
		DT_REG_FST = dT_REG_FST;
	}
	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
	public String getFG_DISUSE() {
		return FG_DISUSE;
	}
	public void setFG_DISUSE(String fG_DISUSE) {
		FG_DISUSE = fG_DISUSE;
	}
	public String getFG_ESSENTIAL_WORD() {
		return FG_ESSENTIAL_WORD;
	}
	public void setFG_ESSENTIAL_WORD(String fG_ESSENTIAL_WORD) {
		FG_ESSENTIAL_WORD = fG_ESSENTIAL_WORD;
	}
	/**
	 * May return null; passing the result where a double is expected throws NullPointerException
	 * on unboxing.
	 */
	public Double getREVISE_WORD() {
		return REVISE_WORD;
	}
	public void setREVISE_WORD(Double rEVISE_WORD) {
		REVISE_WORD = rEVISE_WORD;
	}
	/**
	 * The same null rule applies to every Integer count getter, down to getCNT_SEARCH_TOPIC.
	 */
	public Integer getCNT_WORD() {
		return CNT_WORD;
	}
	public void setCNT_WORD(Integer cNT_WORD) {
		CNT_WORD = cNT_WORD;
	}
	public Integer getCNT_CONTENTS() {
		return CNT_CONTENTS;
	}
	public void setCNT_CONTENTS(Integer cNT_CONTENTS) {
		CNT_CONTENTS = cNT_CONTENTS;
	}
	public String getFG_SYLLABLE_SEARCH() {
		return FG_SYLLABLE_SEARCH;
	}
	public void setFG_SYLLABLE_SEARCH(String fG_SYLLABLE_SEARCH) {
		FG_SYLLABLE_SEARCH = fG_SYLLABLE_SEARCH;
	}
	public Integer getCNT_CG_WORD() {
		return CNT_CG_WORD;
	}
	public void setCNT_CG_WORD(Integer cNT_CG_WORD) {
		CNT_CG_WORD = cNT_CG_WORD;
	}
	public Integer getCNT_CG_CONTENTS() {
		return CNT_CG_CONTENTS;
	}
	public void setCNT_CG_CONTENTS(Integer cNT_CG_CONTENTS) {
		CNT_CG_CONTENTS = cNT_CG_CONTENTS;
	}
	public Double getAVG_DISTRIBUTION() {
		return AVG_DISTRIBUTION;
	}
	public void setAVG_DISTRIBUTION(Double aVG_DISTRIBUTION) {
		AVG_DISTRIBUTION = aVG_DISTRIBUTION;
	}
	/**
	 * Point getters may return null for an unscored word, so any arithmetic on the result needs a
	 * null check first.
	 */
	public Double getPT_ARA_SCORE() {
		return PT_ARA_SCORE;
	}
	public void setPT_ARA_SCORE(Double pT_ARA_SCORE) {
		PT_ARA_SCORE = pT_ARA_SCORE;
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
	public Integer getCNT_ACTION_LEARN() {
		return CNT_ACTION_LEARN;
	}
	public void setCNT_ACTION_LEARN(Integer cNT_ACTION_LEARN) {
		CNT_ACTION_LEARN = cNT_ACTION_LEARN;
	}
	public String getFG_PERSON() {
		return FG_PERSON;
	}
	public void setFG_PERSON(String fG_PERSON) {
		FG_PERSON = fG_PERSON;
	}
	public String getFG_PLACE() {
		return FG_PLACE;
	}
	public void setFG_PLACE(String fG_PLACE) {
		FG_PLACE = fG_PLACE;
	}
	public String getFG_JOB() {
		return FG_JOB;
	}
	public void setFG_JOB(String fG_JOB) {
		FG_JOB = fG_JOB;
	}
	public String getFG_RECOMMEND() {
		return FG_RECOMMEND;
	}
	public void setFG_RECOMMEND(String fG_RECOMMEND) {
		FG_RECOMMEND = fG_RECOMMEND;
	}
	public String getFG_COMPOUND() {
		return FG_COMPOUND;
	}
	public void setFG_COMPOUND(String fG_COMPOUND) {
		FG_COMPOUND = fG_COMPOUND;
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
	public Integer getCNT_HABIT() {
		return CNT_HABIT;
	}
	public void setCNT_HABIT(Integer cNT_HABIT) {
		CNT_HABIT = cNT_HABIT;
	}
	public Integer getCNT_FIRST_NOUN() {
		return CNT_FIRST_NOUN;
	}
	public void setCNT_FIRST_NOUN(Integer cNT_FIRST_NOUN) {
		CNT_FIRST_NOUN = cNT_FIRST_NOUN;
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
	public Integer getCNT_REVERSE() {
		return CNT_REVERSE;
	}
	public void setCNT_REVERSE(Integer cNT_REVERSE) {
		CNT_REVERSE = cNT_REVERSE;
	}
	public Integer getCNT_EXCEPTION() {
		return CNT_EXCEPTION;
	}
	public void setCNT_EXCEPTION(Integer cNT_EXCEPTION) {
		CNT_EXCEPTION = cNT_EXCEPTION;
	}
	public Double getPT_DW_SUM() {
		return PT_DW_SUM;
	}
	public void setPT_DW_SUM(Double pT_DW_SUM) {
		PT_DW_SUM = pT_DW_SUM;
	}
	public Double getPT_WORD_SUMMARY() {
		return PT_WORD_SUMMARY;
	}
	public void setPT_WORD_SUMMARY(Double pT_WORD_SUMMARY) {
		PT_WORD_SUMMARY = pT_WORD_SUMMARY;
	}
	public Integer getCNT_ACTION_WORD() {
		return CNT_ACTION_WORD;
	}
	public void setCNT_ACTION_WORD(Integer cNT_ACTION_WORD) {
		CNT_ACTION_WORD = cNT_ACTION_WORD;
	}
	public Integer getCNT_IMPORTANT_SENTENCE() {
		return CNT_IMPORTANT_SENTENCE;
	}
	public void setCNT_IMPORTANT_SENTENCE(Integer cNT_IMPORTANT_SENTENCE) {
		CNT_IMPORTANT_SENTENCE = cNT_IMPORTANT_SENTENCE;
	}
	/**
	 * Each slot's point is read on its own; nothing here reads the algorithm codes.
	 */
	public Double getPT_USER_ALGORITM1() {
		return PT_USER_ALGORITM1;
	}
	public void setPT_USER_ALGORITM1(Double pT_USER_ALGORITM1) {
		PT_USER_ALGORITM1 = pT_USER_ALGORITM1;
	}
	public Double getPT_USER_ALGORITM2() {
		return PT_USER_ALGORITM2;
	}
	public void setPT_USER_ALGORITM2(Double pT_USER_ALGORITM2) {
		PT_USER_ALGORITM2 = pT_USER_ALGORITM2;
	}
	/**
	 * Each _PROB getter and setter reads or writes only its own field.
	 */
	public Double getPT_ARA_PROB() {
		return PT_ARA_PROB;
	}
	public void setPT_ARA_PROB(Double pT_ARA_PROB) {
		PT_ARA_PROB = pT_ARA_PROB;
	}
	public Double getPT_BTF_PROB() {
		return PT_BTF_PROB;
	}
	public void setPT_BTF_PROB(Double pT_BTF_PROB) {
		PT_BTF_PROB = pT_BTF_PROB;
	}
	public Double getPT_TFIDF_PROB() {
		return PT_TFIDF_PROB;
	}
	public void setPT_TFIDF_PROB(Double pT_TFIDF_PROB) {
		PT_TFIDF_PROB = pT_TFIDF_PROB;
	}
	public Double getPT_NTF1_PROB() {
		return PT_NTF1_PROB;
	}
	public void setPT_NTF1_PROB(Double pT_NTF1_PROB) {
		PT_NTF1_PROB = pT_NTF1_PROB;
	}
	public Double getPT_NTF2_PROB() {
		return PT_NTF2_PROB;
	}
	public void setPT_NTF2_PROB(Double pT_NTF2_PROB) {
		PT_NTF2_PROB = pT_NTF2_PROB;
	}
	public Double getPT_NBTF_PROB() {
		return PT_NBTF_PROB;
	}
	public void setPT_NBTF_PROB(Double pT_NBTF_PROB) {
		PT_NBTF_PROB = pT_NBTF_PROB;
	}
	public Double getPT_NNTF1_PROB() {
		return PT_NNTF1_PROB;
	}
	public void setPT_NNTF1_PROB(Double pT_NNTF1_PROB) {
		PT_NNTF1_PROB = pT_NNTF1_PROB;
	}
	public Double getPT_NNTF2_PROB() {
		return PT_NNTF2_PROB;
	}
	public void setPT_NNTF2_PROB(Double pT_NNTF2_PROB) {
		PT_NNTF2_PROB = pT_NNTF2_PROB;
	}
	public Double getPT_LDA() {
		return PT_LDA;
	}
	public void setPT_LDA(Double pT_LDA) {
		PT_LDA = pT_LDA;
	}
	public Double getPT_LDA_PROB() {
		return PT_LDA_PROB;
	}
	public void setPT_LDA_PROB(Double pT_LDA_PROB) {
		PT_LDA_PROB = pT_LDA_PROB;
	}
	public Integer getCNT_SYLLABLE() {
		return CNT_SYLLABLE;
	}
	public void setCNT_SYLLABLE(Integer cNT_SYLLABLE) {
		CNT_SYLLABLE = cNT_SYLLABLE;
	}
	public Integer getCNT_SYLLABLE_CONTENTS() {
		return CNT_SYLLABLE_CONTENTS;
	}
	public void setCNT_SYLLABLE_CONTENTS(Integer cNT_SYLLABLE_CONTENTS) {
		CNT_SYLLABLE_CONTENTS = cNT_SYLLABLE_CONTENTS;
	}
	public Integer getCNT_SEARCH_TOPIC() {
		return CNT_SEARCH_TOPIC;
	}
	public void setCNT_SEARCH_TOPIC(Integer cNT_SEARCH_TOPIC) {
		CNT_SEARCH_TOPIC = cNT_SEARCH_TOPIC;
	}
	/**
	 * Returns 'N' for a new object until setFG_TEXT_PATTERN_LEARN changes it.
	 */
	public String getFG_TEXT_PATTERN_LEARN() {
		return FG_TEXT_PATTERN_LEARN;
	}
	/**
	 * Accepts any String, including null.
	 */
	public void setFG_TEXT_PATTERN_LEARN(String fG_TEXT_PATTERN_LEARN) {
		FG_TEXT_PATTERN_LEARN = fG_TEXT_PATTERN_LEARN;
	}
}
