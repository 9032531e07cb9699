/*
 * Holds one phrase's analysis results as a mutable record: its text and position, ten taxonomy
 * codes with matching scores, a large set of flag strings, extracted role values and sentiment
 * fields. Every member except the document id is a private field with a plain getter and setter
 * that store and return the reference unchanged, with no validation, copying or cross-field logic.
 * The document id is left abstract, so only a subclass can be instantiated, and that subclass
 * decides where the id is kept. Defaults differ by group: the phrase score and the ten taxonomy
 * scores start at 0.0, the flags at "N", and every other field at null. Setters can be called in
 * any order.
 */
package org.ixrilix.ara.visual.vo;

/**
 * The class is abstract only because of the two document-id accessors. It declares no constructor,
 * so subclasses get the implicit no-argument one, and the field initializers below set all
 * defaults at construction.
 */
public abstract class VisualSentencePhraseVo {

    /**
     * Subclasses must store the id themselves, since this class declares no field for it. Nothing
     * here reads the id, so its format and whether it may be null are up to the subclass.
     */
    public abstract void setDocId(String docId);

    public abstract String getDocId();

    /**
     * Ten taxonomy code slots with no initializer, so each reads null until set. Each slot matches
     * by number the PT_TAXO score below, but the class does not tie the two together: setting a
     * code leaves its score at whatever it held, which is 0.0 on a fresh object.
     */
    private String CD_TAXO_01;
    private String CD_TAXO_02;
    private String CD_TAXO_03;
    private String CD_TAXO_04;
    private String CD_TAXO_05;
    private String CD_TAXO_06;
    private String CD_TAXO_07;
    private String CD_TAXO_08;
    private String CD_TAXO_09;
    private String CD_TAXO_10;

    /**
     * Returns null until setCD_TAXO_01 has stored a value; the same holds for the other nine code
     * getters.
     */
    public String getCD_TAXO_01() {
        return CD_TAXO_01;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, which is why the
     * bare assignment targets the field. Renaming the parameter to exactly the field name would
     * make this a self-assignment that leaves the field unchanged. The same pattern holds for
     * every setter in the class.
     */
    public void setCD_TAXO_01(String cD_TAXO_01) {
        CD_TAXO_01 = cD_TAXO_01;
    }

    public String getCD_TAXO_02() {
        return CD_TAXO_02;
    }

    public void setCD_TAXO_02(String cD_TAXO_02) {
        CD_TAXO_02 = cD_TAXO_02;
    }

    public String getCD_TAXO_03() {
        return CD_TAXO_03;
    }

    public void setCD_TAXO_03(String cD_TAXO_03) {
        CD_TAXO_03 = cD_TAXO_03;
    }

    public String getCD_TAXO_04() {
        return CD_TAXO_04;
    }

    public void setCD_TAXO_04(String cD_TAXO_04) {
        CD_TAXO_04 = cD_TAXO_04;
    }

    public String getCD_TAXO_05() {
        return CD_TAXO_05;
    }

    public void setCD_TAXO_05(String cD_TAXO_05) {
        CD_TAXO_05 = cD_TAXO_05;
    }

    public String getCD_TAXO_06() {
        return CD_TAXO_06;
    }

    public void setCD_TAXO_06(String cD_TAXO_06) {
        CD_TAXO_06 = cD_TAXO_06;
    }

    public String getCD_TAXO_07() {
        return CD_TAXO_07;
    }

    public void setCD_TAXO_07(String cD_TAXO_07) {
        CD_TAXO_07 = cD_TAXO_07;
    }

    public String getCD_TAXO_08() {
        return CD_TAXO_08;
    }

    public void setCD_TAXO_08(String cD_TAXO_08) {
        CD_TAXO_08 = cD_TAXO_08;
    }

    public String getCD_TAXO_09() {
        return CD_TAXO_09;
    }

    public void setCD_TAXO_09(String cD_TAXO_09) {
        CD_TAXO_09 = cD_TAXO_09;
    }

    public String getCD_TAXO_10() {
        return CD_TAXO_10;
    }

    public void setCD_TAXO_10(String cD_TAXO_10) {
        CD_TAXO_10 = cD_TAXO_10;
    }

    /**
     * These boxed scores start at 0.0, so a fresh object returns 0.0 rather than null and callers
     * can unbox them directly. A setter given null replaces that default, after which unboxing the
     * getter's result, as in getPT_TAXO_01() + 1, throws NullPointerException.
     */
    private Double PT_PHRASE = 0.0;
    private Double PT_TAXO_01 = 0.0;
    private Double PT_TAXO_02 = 0.0;
    private Double PT_TAXO_03 = 0.0;
    private Double PT_TAXO_04 = 0.0;
    private Double PT_TAXO_05 = 0.0;
    private Double PT_TAXO_06 = 0.0;
    private Double PT_TAXO_07 = 0.0;
    private Double PT_TAXO_08 = 0.0;
    private Double PT_TAXO_09 = 0.0;
    private Double PT_TAXO_10 = 0.0;

    /**
     * Returns the stored Double reference itself. Because Double is immutable, a caller cannot
     * change the score through it and must call the setter instead.
     */
    public Double getPT_PHRASE() {
        return PT_PHRASE;
    }

    public void setPT_PHRASE(Double pT_PHRASE) {
        PT_PHRASE = pT_PHRASE;
    }

    /**
     * Returns 0.0 on a fresh object because of the field initializer. Each numbered score getter
     * reads only its own field, and no method looks a score up by index.
     */
    public Double getPT_TAXO_01() {
        return PT_TAXO_01;
    }

    public void setPT_TAXO_01(Double pT_TAXO_01) {
        PT_TAXO_01 = pT_TAXO_01;
    }

    public Double getPT_TAXO_02() {
        return PT_TAXO_02;
    }

    public void setPT_TAXO_02(Double pT_TAXO_02) {
        PT_TAXO_02 = pT_TAXO_02;
    }

    public Double getPT_TAXO_03() {
        return PT_TAXO_03;
    }

    public void setPT_TAXO_03(Double pT_TAXO_03) {
        PT_TAXO_03 = pT_TAXO_03;
    }

    public Double getPT_TAXO_04() {
        return PT_TAXO_04;
    }

    public void setPT_TAXO_04(Double pT_TAXO_04) {
        PT_TAXO_04 = pT_TAXO_04;
    }

    public Double getPT_TAXO_05() {
        return PT_TAXO_05;
    }

    public void setPT_TAXO_05(Double pT_TAXO_05) {
        PT_TAXO_05 = pT_TAXO_05;
    }

    public Double getPT_TAXO_06() {
        return PT_TAXO_06;
    }

    public void setPT_TAXO_06(Double pT_TAXO_06) {
        PT_TAXO_06 = pT_TAXO_06;
    }

    public Double getPT_TAXO_07() {
        return PT_TAXO_07;
    }

    public void setPT_TAXO_07(Double pT_TAXO_07) {
        PT_TAXO_07 = pT_TAXO_07;
    }

    public Double getPT_TAXO_08() {
        return PT_TAXO_08;
    }

    public void setPT_TAXO_08(Double pT_TAXO_08) {
        PT_TAXO_08 = pT_TAXO_08;
    }

    public Double getPT_TAXO_09() {
        return PT_TAXO_09;
    }

    public void setPT_TAXO_09(Double pT_TAXO_09) {
        PT_TAXO_09 = pT_TAXO_09;
    }

    public Double getPT_TAXO_10() {
        return PT_TAXO_10;
    }

    public void setPT_TAXO_10(Double pT_TAXO_10) {
        PT_TAXO_10 = pT_TAXO_10;
    }

    /**
     * Position and grouping data with no initializers, so all six fields start null. The Integer
     * fields must be null-checked before unboxing.
     */
    private Integer NB_LINE;
    /**
     * Group and sequence numbers are kept as Strings despite the NB prefix. Any ordering on them
     * is therefore textual unless they are parsed first: "10" sorts before "9".
     */
    private String NB_PHRASE_GROUP;
    private String NB_PHRASE_SEQ;
    private String TP_USER;
    /**
     * Start and end indices are stored independently. No setter compares them, so a start greater
     * than the end, or a null on only one side, is accepted as given.
     */
    private Integer IDX_START;
    private Integer IDX_END;

    /**
     * Phrase text and type descriptors, all null by default. TP_HIGHLIGHT is stored separately
     * from the FG_HIGHLIGHT flag below, and writing one never updates the other.
     */
    private String VAL_PHRASE;
    private String PHRASE_CLASS;
    private String TP_NATURE;
    private String TP_OPINION;
    private String TP_SITUATION;
    private String TP_CONNECT;
    private String TP_HIGHLIGHT;
    private String TP_SENSE;

    /**
     * Thirty-eight flag fields across this group and the ones below, each initialized to the
     * string "N", so an untouched flag reads "N" rather than null. Setters accept any string,
     * including null, lowercase text or values other than "N", and store it unchanged.
     */
    private String FG_QUESTION = "N";
    private String FG_CONFIRM = "N";
    private String FG_RETURN = "N";
    private String FG_EXPLAIN = "N";
    private String FG_HIGHLIGHT = "N";
    private String FG_GREETING = "N";
    private String FG_POSITIVE_REPLY = "N";
    private String FG_NEGATIVE_REPLY = "N";
    private String FG_EMPHASIS = "N";
    private String FG_REVERSE = "N";
    private String FG_DOMAIN = "N";
    private String FG_BASE = "N";

    /**
     * These flags also default to "N". All flags are independent, so nothing prevents several of
     * them, for instance FG_REQUEST and FG_NONE, from being set together.
     */
    private String FG_REQUEST = "N";
    private String FG_CLAIM = "N";
    private String FG_SIMPLE_RESPONSE = "N";
    private String FG_NONE = "N";

    /**
     * FG_IMPORTANT_Q and FG_IMPORTANT_A are separate fields from FG_IMPORTANT_QUESTION and
     * FG_IMPORTANT_REQUEST; setting one pair does not change the other.
     */
    private String FG_IMPORTANT_Q = "N";
    private String FG_IMPORTANT_A = "N";

    private String FG_IMPORTANT_QUESTION = "N";
    private String FG_IMPORTANT_REQUEST = "N";

    private String FG_FIRST_BUSINESS = "N";

    /**
     * Twelve flags sharing the FG_STT_ prefix, each defaulting to "N" like the rest.
     */
    private String FG_STT_CALL_REASON = "N";
    private String FG_STT_PERSONAL_CHECK = "N";
    private String FG_STT_COMMON_CHECK = "N";
    private String FG_STT_BUSINESS_INQUIRY = "N";
    private String FG_STT_ANOTHER_QUESTION = "N";
    private String FG_STT_SITUATION_CHECK = "N";
    private String FG_STT_RECALL_ADVICE = "N";
    private String FG_STT_STORE_ADVICE = "N";
    private String FG_STT_CALL_REASON_EXCEPT = "N";
    /**
     * FG_STT_CALL_REASON_INDUCE and FG_STT_CALL_INDUCE_REASON differ only in word order, yet they
     * are distinct fields with distinct accessors. Writing through one leaves the other at its own
     * value.
     */
    private String FG_STT_CALL_REASON_INDUCE = "N";
    private String FG_STT_CALL_INDUCE_REASON = "N";
    private String FG_STT_NEVER_CONTAINS = "N";

    /**
     * Five FG_FINANCE_ flags, also defaulting to "N".
     */
    private String FG_FINANCE_LOAN = "N";
    private String FG_FINANCE_DEPOSIT = "N";
    private String FG_FINANCE_REMITTANCE = "N";
    private String FG_FINANCE_TRANSFER = "N";
    private String FG_FINANCE_ERROR = "N";

    /**
     * Extracted value strings with no initializer, so each reads null until its setter runs. An
     * empty string and null stay distinct, since nothing converts between them.
     */
    private String VAL_DOMAIN;
    private String VAL_WHO;
    private String VAL_WHEN;
    private String VAL_WHERE;
    private String VAL_WHAT;
    private String VAL_HOW;
    private String VAL_WHY;
    private String VAL_OBJECT;
    private String VAL_SUBJECT;
    private String VAL_PREDICATE;

    /**
     * VAL_ONTOLOGY, VAL_PERSON, VAL_PLACE and VAL_JOB are plain strings with null defaults.
     * Nothing here parses or splits them, so any internal structure is left to callers.
     */
    private String VAL_ONTOLOGY;
    private String VAL_PERSON;
    private String VAL_PLACE;
    private String VAL_JOB;

    /**
     * Each of the pairs that follow, such as VAL_NO with VAL_NO_DELETED, or VAL_NOA_CLOSE_SUM with
     * VAL_NOA_CLOSE_SUM_DELETED, is two unrelated fields as far as this class goes. No accessor
     * moves a value between partners or derives one from the other.
     */
    private String VAL_NA;
    private String VAL_ONTOLOGY_NA;

    private String VAL_NO;
    private String VAL_NO_DELETED;

    private String VAL_NOA;
    private String VAL_NOAP;

    private String VAL_NOA_CLOSE_SUM;
    private String VAL_NOA_CLOSE_SUM_DELETED;

    private String VAL_LAST_PREDICATE;

    private String VAL_SENSE_POSITIVE;
    private String VAL_SENSE_NEGATIVE;
    /**
     * Unlike the PT_TAXO scores, these two sentiment scores have no initializer and so start null.
     * On a fresh object, an expression such as getPT_SENSE_POSITIVE() - getPT_SENSE_NEGATIVE()
     * throws NullPointerException until both are set.
     */
    private Double PT_SENSE_POSITIVE;
    private Double PT_SENSE_NEGATIVE;

    /**
     * Returns the boxed Integer, which is null until set; unboxing it into an int before the
     * setter has run throws NullPointerException.
     */
    public Integer getNB_LINE() {
        return NB_LINE;
    }

    public void setNB_LINE(Integer nB_LINE) {
        NB_LINE = nB_LINE;
    }

    public String getNB_PHRASE_GROUP() {
        return NB_PHRASE_GROUP;
    }

    public void setNB_PHRASE_GROUP(String nB_PHRASE_GROUP) {
        NB_PHRASE_GROUP = nB_PHRASE_GROUP;
    }

    public String getNB_PHRASE_SEQ() {
        return NB_PHRASE_SEQ;
    }

    public void setNB_PHRASE_SEQ(String nB_PHRASE_SEQ) {
        NB_PHRASE_SEQ = nB_PHRASE_SEQ;
    }

    public String getTP_USER() {
        return TP_USER;
    }

    public void setTP_USER(String tP_USER) {
        TP_USER = tP_USER;
    }

    /**
     * Null until set. Like IDX_END, it carries no bound tied to the length of VAL_PHRASE.
     */
    public Integer getIDX_START() {
        return IDX_START;
    }

    public void setIDX_START(Integer iDX_START) {
        IDX_START = iDX_START;
    }

    public Integer getIDX_END() {
        return IDX_END;
    }

    public void setIDX_END(Integer iDX_END) {
        IDX_END = iDX_END;
    }

    public String getVAL_PHRASE() {
        return VAL_PHRASE;
    }

    public void setVAL_PHRASE(String vAL_PHRASE) {
        VAL_PHRASE = vAL_PHRASE;
    }

    public String getPHRASE_CLASS() {
        return PHRASE_CLASS;
    }

    public void setPHRASE_CLASS(String pHRASE_CLASS) {
        PHRASE_CLASS = pHRASE_CLASS;
    }

    public String getTP_NATURE() {
        return TP_NATURE;
    }

    public void setTP_NATURE(String tP_NATURE) {
        TP_NATURE = tP_NATURE;
    }

    public String getTP_OPINION() {
        return TP_OPINION;
    }

    public void setTP_OPINION(String tP_OPINION) {
        TP_OPINION = tP_OPINION;
    }

    public String getTP_SITUATION() {
        return TP_SITUATION;
    }

    public void setTP_SITUATION(String tP_SITUATION) {
        TP_SITUATION = tP_SITUATION;
    }

    public String getTP_CONNECT() {
        return TP_CONNECT;
    }

    public void setTP_CONNECT(String tP_CONNECT) {
        TP_CONNECT = tP_CONNECT;
    }

    public String getTP_HIGHLIGHT() {
        return TP_HIGHLIGHT;
    }

    public void setTP_HIGHLIGHT(String tP_HIGHLIGHT) {
        TP_HIGHLIGHT = tP_HIGHLIGHT;
    }

    public String getTP_SENSE() {
        return TP_SENSE;
    }

    public void setTP_SENSE(String tP_SENSE) {
        TP_SENSE = tP_SENSE;
    }

    /**
     * Returns the stored flag as is. On a fresh object it is "N", so "N".equals(getFG_QUESTION())
     * is true until the setter stores a different string. Putting the literal on the left also
     * makes that test return false, rather than throw, if null was stored.
     */
    public String getFG_QUESTION() {
        return FG_QUESTION;
    }

    /**
     * Stores any string unchanged; no normalization such as trimming or upper-casing is applied,
     * so "n" and "N" remain different values.
     */
    public void setFG_QUESTION(String fG_QUESTION) {
        FG_QUESTION = fG_QUESTION;
    }

    public String getFG_CONFIRM() {
        return FG_CONFIRM;
    }

    public void setFG_CONFIRM(String fG_CONFIRM) {
        FG_CONFIRM = fG_CONFIRM;
    }

    public String getFG_RETURN() {
        return FG_RETURN;
    }

    public void setFG_RETURN(String fG_RETURN) {
        FG_RETURN = fG_RETURN;
    }

    public String getFG_EXPLAIN() {
        return FG_EXPLAIN;
    }

    public void setFG_EXPLAIN(String fG_EXPLAIN) {
        FG_EXPLAIN = fG_EXPLAIN;
    }

    /**
     * Reads the "N"-defaulted flag, not TP_HIGHLIGHT, whose getter returns null on a fresh object.
     */
    public String getFG_HIGHLIGHT() {
        return FG_HIGHLIGHT;
    }

    public void setFG_HIGHLIGHT(String fG_HIGHLIGHT) {
        FG_HIGHLIGHT = fG_HIGHLIGHT;
    }

    public String getFG_GREETING() {
        return FG_GREETING;
    }

    public void setFG_GREETING(String fG_GREETING) {
        FG_GREETING = fG_GREETING;
    }

    public String getFG_POSITIVE_REPLY() {
        return FG_POSITIVE_REPLY;
    }

    public void setFG_POSITIVE_REPLY(String fG_POSITIVE_REPLY) {
        FG_POSITIVE_REPLY = fG_POSITIVE_REPLY;
    }

    public String getFG_NEGATIVE_REPLY() {
        return FG_NEGATIVE_REPLY;
    }

    public void setFG_NEGATIVE_REPLY(String fG_NEGATIVE_REPLY) {
        FG_NEGATIVE_REPLY = fG_NEGATIVE_REPLY;
    }

    public String getFG_EMPHASIS() {
        return FG_EMPHASIS;
    }

    public void setFG_EMPHASIS(String fG_EMPHASIS) {
        FG_EMPHASIS = fG_EMPHASIS;
    }

    public String getFG_REVERSE() {
        return FG_REVERSE;
    }

    public void setFG_REVERSE(String fG_REVERSE) {
        FG_REVERSE = fG_REVERSE;
    }

    public String getFG_DOMAIN() {
        return FG_DOMAIN;
    }

    public void setFG_DOMAIN(String fG_DOMAIN) {
        FG_DOMAIN = fG_DOMAIN;
    }

    public String getFG_BASE() {
        return FG_BASE;
    }

    public void setFG_BASE(String fG_BASE) {
        FG_BASE = fG_BASE;
    }

    public String getFG_REQUEST() {
        return FG_REQUEST;
    }

    public void setFG_REQUEST(String fG_REQUEST) {
        FG_REQUEST = fG_REQUEST;
    }

    public String getFG_CLAIM() {
        return FG_CLAIM;
    }

    public void setFG_CLAIM(String fG_CLAIM) {
        FG_CLAIM = fG_CLAIM;
    }

    public String getFG_SIMPLE_RESPONSE() {
        return FG_SIMPLE_RESPONSE;
    }

    public void setFG_SIMPLE_RESPONSE(String fG_SIMPLE_RESPONSE) {
        FG_SIMPLE_RESPONSE = fG_SIMPLE_RESPONSE;
    }

    public String getFG_NONE() {
        return FG_NONE;
    }

    public void setFG_NONE(String fG_NONE) {
        FG_NONE = fG_NONE;
    }

    public String getFG_IMPORTANT_Q() {
        return FG_IMPORTANT_Q;
    }

    public void setFG_IMPORTANT_Q(String fG_IMPORTANT_Q) {
        FG_IMPORTANT_Q = fG_IMPORTANT_Q;
    }

    public String getFG_IMPORTANT_A() {
        return FG_IMPORTANT_A;
    }

    public void setFG_IMPORTANT_A(String fG_IMPORTANT_A) {
        FG_IMPORTANT_A = fG_IMPORTANT_A;
    }

    /**
     * Reads FG_IMPORTANT_QUESTION, not FG_IMPORTANT_Q; the two are stored apart and can hold
     * different values.
     */
    public String getFG_IMPORTANT_QUESTION() {
        return FG_IMPORTANT_QUESTION;
    }

    public void setFG_IMPORTANT_QUESTION(String fG_IMPORTANT_QUESTION) {
        FG_IMPORTANT_QUESTION = fG_IMPORTANT_QUESTION;
    }

    public String getFG_IMPORTANT_REQUEST() {
        return FG_IMPORTANT_REQUEST;
    }

    public void setFG_IMPORTANT_REQUEST(String fG_IMPORTANT_REQUEST) {
        FG_IMPORTANT_REQUEST = fG_IMPORTANT_REQUEST;
    }


    public String getFG_FIRST_BUSINESS() {
        return FG_FIRST_BUSINESS;
    }

    public void setFG_FIRST_BUSINESS(String fG_FIRST_BUSINESS) {
        FG_FIRST_BUSINESS = fG_FIRST_BUSINESS;
    }

    public String getFG_STT_CALL_REASON() {
        return FG_STT_CALL_REASON;
    }

    public void setFG_STT_CALL_REASON(String fG_STT_CALL_REASON) {
        FG_STT_CALL_REASON = fG_STT_CALL_REASON;
    }

    public String getFG_STT_PERSONAL_CHECK() {
        return FG_STT_PERSONAL_CHECK;
    }

    public void setFG_STT_PERSONAL_CHECK(String fG_STT_PERSONAL_CHECK) {
        FG_STT_PERSONAL_CHECK = fG_STT_PERSONAL_CHECK;
    }

    public String getFG_STT_COMMON_CHECK() {
        return FG_STT_COMMON_CHECK;
    }

    public void setFG_STT_COMMON_CHECK(String fG_STT_COMMON_CHECK) {
        FG_STT_COMMON_CHECK = fG_STT_COMMON_CHECK;
    }

    public String getFG_STT_BUSINESS_INQUIRY() {
        return FG_STT_BUSINESS_INQUIRY;
    }

    public void setFG_STT_BUSINESS_INQUIRY(String fG_STT_BUSINESS_INQUIRY) {
        FG_STT_BUSINESS_INQUIRY = fG_STT_BUSINESS_INQUIRY;
    }

    public String getFG_STT_ANOTHER_QUESTION() {
        return FG_STT_ANOTHER_QUESTION;
    }

    public void setFG_STT_ANOTHER_QUESTION(String fG_STT_ANOTHER_QUESTION) {
        FG_STT_ANOTHER_QUESTION = fG_STT_ANOTHER_QUESTION;
    }

    public String getFG_STT_SITUATION_CHECK() {
        return FG_STT_SITUATION_CHECK;
    }

    public void setFG_STT_SITUATION_CHECK(String fG_STT_SITUATION_CHECK) {
        FG_STT_SITUATION_CHECK = fG_STT_SITUATION_CHECK;
    }

    public String getFG_STT_RECALL_ADVICE() {
        return FG_STT_RECALL_ADVICE;
    }

    public void setFG_STT_RECALL_ADVICE(String fG_STT_RECALL_ADVICE) {
        FG_STT_RECALL_ADVICE = fG_STT_RECALL_ADVICE;
    }

    public String getFG_STT_STORE_ADVICE() {
        return FG_STT_STORE_ADVICE;
    }

    public void setFG_STT_STORE_ADVICE(String fG_STT_STORE_ADVICE) {
        FG_STT_STORE_ADVICE = fG_STT_STORE_ADVICE;
    }

    public String getFG_STT_CALL_REASON_EXCEPT() {
        return FG_STT_CALL_REASON_EXCEPT;
    }

    public void setFG_STT_CALL_REASON_EXCEPT(String fG_STT_CALL_REASON_EXCEPT) {
        FG_STT_CALL_REASON_EXCEPT = fG_STT_CALL_REASON_EXCEPT;
    }

    public String getFG_STT_CALL_REASON_INDUCE() {
        return FG_STT_CALL_REASON_INDUCE;
    }

    public void setFG_STT_CALL_REASON_INDUCE(String fG_STT_CALL_REASON_INDUCE) {
        FG_STT_CALL_REASON_INDUCE = fG_STT_CALL_REASON_INDUCE;
    }

    /**
     * These accessors serve FG_STT_CALL_INDUCE_REASON; the neighbouring
     * getFG_STT_CALL_REASON_INDUCE reads a different field.
     */
    public String getFG_STT_CALL_INDUCE_REASON() {
        return FG_STT_CALL_INDUCE_REASON;
    }

    public void setFG_STT_CALL_INDUCE_REASON(String fG_STT_CALL_INDUCE_REASON) {
        FG_STT_CALL_INDUCE_REASON = fG_STT_CALL_INDUCE_REASON;
    }

    public String getFG_STT_NEVER_CONTAINS() {
        return FG_STT_NEVER_CONTAINS;
    }

    public void setFG_STT_NEVER_CONTAINS(String fG_STT_NEVER_CONTAINS) {
        FG_STT_NEVER_CONTAINS = fG_STT_NEVER_CONTAINS;
    }


    /**
     * Each finance flag accessor reads and writes only its own field. No method here clears the
     * other finance flags when one is set, so several can hold non-"N" values at once.
     */
    public String getFG_FINANCE_LOAN() {
        return FG_FINANCE_LOAN;
    }

    public void setFG_FINANCE_LOAN(String fG_FINANCE_LOAN) {
        FG_FINANCE_LOAN = fG_FINANCE_LOAN;
    }

    public String getFG_FINANCE_DEPOSIT() {
        return FG_FINANCE_DEPOSIT;
    }

    public void setFG_FINANCE_DEPOSIT(String fG_FINANCE_DEPOSIT) {
        FG_FINANCE_DEPOSIT = fG_FINANCE_DEPOSIT;
    }

    public String getFG_FINANCE_REMITTANCE() {
        return FG_FINANCE_REMITTANCE;
    }

    public void setFG_FINANCE_REMITTANCE(String fG_FINANCE_REMITTANCE) {
        FG_FINANCE_REMITTANCE = fG_FINANCE_REMITTANCE;
    }

    public String getFG_FINANCE_TRANSFER() {
        return FG_FINANCE_TRANSFER;
    }

    public void setFG_FINANCE_TRANSFER(String fG_FINANCE_TRANSFER) {
        FG_FINANCE_TRANSFER = fG_FINANCE_TRANSFER;
    }

    public String getFG_FINANCE_ERROR() {
        return FG_FINANCE_ERROR;
    }

    public void setFG_FINANCE_ERROR(String fG_FINANCE_ERROR) {
        FG_FINANCE_ERROR = fG_FINANCE_ERROR;
    }

    public String getVAL_DOMAIN() {
        return VAL_DOMAIN;
    }

    public void setVAL_DOMAIN(String vAL_DOMAIN) {
        VAL_DOMAIN = vAL_DOMAIN;
    }

    public String getVAL_WHO() {
        return VAL_WHO;
    }

    public void setVAL_WHO(String vAL_WHO) {
        VAL_WHO = vAL_WHO;
    }

    public String getVAL_WHEN() {
        return VAL_WHEN;
    }

    public void setVAL_WHEN(String vAL_WHEN) {
        VAL_WHEN = vAL_WHEN;
    }

    public String getVAL_WHERE() {
        return VAL_WHERE;
    }

    public void setVAL_WHERE(String vAL_WHERE) {
        VAL_WHERE = vAL_WHERE;
    }

    public String getVAL_WHAT() {
        return VAL_WHAT;
    }

    public void setVAL_WHAT(String vAL_WHAT) {
        VAL_WHAT = vAL_WHAT;
    }

    public String getVAL_HOW() {
        return VAL_HOW;
    }

    public void setVAL_HOW(String vAL_HOW) {
        VAL_HOW = vAL_HOW;
    }

    public String getVAL_WHY() {
        return VAL_WHY;
    }

    public void setVAL_WHY(String vAL_WHY) {
        VAL_WHY = vAL_WHY;
    }

    public String getVAL_OBJECT() {
        return VAL_OBJECT;
    }

    public void setVAL_OBJECT(String vAL_OBJECT) {
        VAL_OBJECT = vAL_OBJECT;
    }

    public String getVAL_SUBJECT() {
        return VAL_SUBJECT;
    }

    public void setVAL_SUBJECT(String vAL_SUBJECT) {
        VAL_SUBJECT = vAL_SUBJECT;
    }

    public String getVAL_PREDICATE() {
        return VAL_PREDICATE;
    }

    public void setVAL_PREDICATE(String vAL_PREDICATE) {
        VAL_PREDICATE = vAL_PREDICATE;
    }

    public String getVAL_ONTOLOGY() {
        return VAL_ONTOLOGY;
    }

    public void setVAL_ONTOLOGY(String vAL_ONTOLOGY) {
        VAL_ONTOLOGY = vAL_ONTOLOGY;
    }

    public String getVAL_PERSON() {
        return VAL_PERSON;
    }

    public void setVAL_PERSON(String vAL_PERSON) {
        VAL_PERSON = vAL_PERSON;
    }

    public String getVAL_PLACE() {
        return VAL_PLACE;
    }

    public void setVAL_PLACE(String vAL_PLACE) {
        VAL_PLACE = vAL_PLACE;
    }

    public String getVAL_JOB() {
        return VAL_JOB;
    }

    public void setVAL_JOB(String vAL_JOB) {
        VAL_JOB = vAL_JOB;
    }

    public String getVAL_NA() {
        return VAL_NA;
    }

    public void setVAL_NA(String vAL_NA) {
        VAL_NA = vAL_NA;
    }

    public String getVAL_ONTOLOGY_NA() {
        return VAL_ONTOLOGY_NA;
    }

    public void setVAL_ONTOLOGY_NA(String vAL_ONTOLOGY_NA) {
        VAL_ONTOLOGY_NA = vAL_ONTOLOGY_NA;
    }

    public String getVAL_NO() {
        return VAL_NO;
    }

    public void setVAL_NO(String vAL_NO) {
        VAL_NO = vAL_NO;
    }

    /**
     * Returns VAL_NO_DELETED independently of VAL_NO; setting VAL_NO, even to null, neither fills
     * nor clears this field.
     */
    public String getVAL_NO_DELETED() {
        return VAL_NO_DELETED;
    }

    public void setVAL_NO_DELETED(String vAL_NO_DELETED) {
        VAL_NO_DELETED = vAL_NO_DELETED;
    }

    public String getVAL_NOA() {
        return VAL_NOA;
    }

    public void setVAL_NOA(String vAL_NOA) {
        VAL_NOA = vAL_NOA;
    }

    public String getVAL_NOAP() {
        return VAL_NOAP;
    }

    public void setVAL_NOAP(String vAL_NOAP) {
        VAL_NOAP = vAL_NOAP;
    }

    public String getVAL_NOA_CLOSE_SUM() {
        return VAL_NOA_CLOSE_SUM;
    }

    public void setVAL_NOA_CLOSE_SUM(String vAL_NOA_CLOSE_SUM) {
        VAL_NOA_CLOSE_SUM = vAL_NOA_CLOSE_SUM;
    }

    /**
     * Read independently of VAL_NOA_CLOSE_SUM. Despite its name, nothing in this class sums or
     * copies a value into it.
     */
    public String getVAL_NOA_CLOSE_SUM_DELETED() {
        return VAL_NOA_CLOSE_SUM_DELETED;
    }

    public void setVAL_NOA_CLOSE_SUM_DELETED(String vAL_NOA_CLOSE_SUM_DELETED) {
        VAL_NOA_CLOSE_SUM_DELETED = vAL_NOA_CLOSE_SUM_DELETED;
    }

    public String getVAL_LAST_PREDICATE() {
        return VAL_LAST_PREDICATE;
    }

    public void setVAL_LAST_PREDICATE(String vAL_LAST_PREDICATE) {
        VAL_LAST_PREDICATE = vAL_LAST_PREDICATE;
    }

    public String getVAL_SENSE_POSITIVE() {
        return VAL_SENSE_POSITIVE;
    }

    public void setVAL_SENSE_POSITIVE(String vAL_SENSE_POSITIVE) {
        VAL_SENSE_POSITIVE = vAL_SENSE_POSITIVE;
    }

    public String getVAL_SENSE_NEGATIVE() {
        return VAL_SENSE_NEGATIVE;
    }

    public void setVAL_SENSE_NEGATIVE(String vAL_SENSE_NEGATIVE) {
        VAL_SENSE_NEGATIVE = vAL_SENSE_NEGATIVE;
    }

    /**
     * Returns null on a fresh object, since PT_SENSE_POSITIVE has no initializer, unlike PT_PHRASE
     * and the PT_TAXO fields.
     */
    public Double getPT_SENSE_POSITIVE() {
        return PT_SENSE_POSITIVE;
    }

    public void setPT_SENSE_POSITIVE(Double pT_SENSE_POSITIVE) {
        PT_SENSE_POSITIVE = pT_SENSE_POSITIVE;
    }

    public Double getPT_SENSE_NEGATIVE() {
        return PT_SENSE_NEGATIVE;
    }

    /**
     * Stores the reference as given, null included. No range or sign is enforced, so a negative,
     * zero or positive number is accepted alike.
     */
    public void setPT_SENSE_NEGATIVE(Double pT_SENSE_NEGATIVE) {
        PT_SENSE_NEGATIVE = pT_SENSE_NEGATIVE;
    }
}
