package org.ixrilix.ara.datamining.textmining.summary.meta;

/**
 * Constant names are read verbatim as JSON keys via name(), so renaming one changes the key.
 */
public enum SummaryDataJsonKey {
    ord_data,          // 순서 키
    max_count,          // 최대 카운트
    talker,           // 화자 리스트 키
    start_sen,        // 시작 문장 키
    end_sen,
    continue_sen,
    phrase_intention,
    except_phrase_intention,
    noa_type,
    duplicate_remove,
    remove_type,
    order_type,
    noa_order_type,
    include_word_remove
    ;

    public static String getListKey() {
        return "data";
    }
}
