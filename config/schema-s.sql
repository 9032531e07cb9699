-- Sentence dictionary (S): sentence extractors and their rules, string groups, summary modules.
-- An extractor's code is the document type it serves; DEFAULT serves every other type, SPLIT splits one
-- sentence into parts (Sentence.getSplitSentenceList).
SET NAMES utf8mb4;

CREATE TABLE IF NOT EXISTS TB_ARA_SEN_EXTRACT (
	CD_EXTRACT VARCHAR(50) NOT NULL PRIMARY KEY,
	NM_EXTRACT VARCHAR(200),
	CNT_MIN_STRING INT NOT NULL DEFAULT 0,
	FG_COMPARE CHAR(1) NOT NULL DEFAULT 'N',
	FG_CONNECT_END CHAR(1) NOT NULL DEFAULT 'N',
	FG_STT_OFFSET CHAR(1) NOT NULL DEFAULT 'N',
	FG_DEL CHAR(1) NOT NULL DEFAULT 'N'
);

-- TP_CONDITION: STRING (VAL_CONDITION is the string) or STRING_GROUP (VAL_CONDITION is a CD_GROUP).
-- TP_FRONT / TP_BACK: the character before / after the string: ALL, SPACE (blank or none), KOREAN, NOT_NUMBER.
CREATE TABLE IF NOT EXISTS TB_ARA_SEN_CONDITION (
	CD_EXTRACT VARCHAR(50) NOT NULL,
	SEQ_CONDITION INT NOT NULL,
	TP_CONDITION VARCHAR(20) NOT NULL,
	VAL_CONDITION VARCHAR(200) NOT NULL,
	FG_INCLUDE CHAR(1) NOT NULL DEFAULT 'Y',
	TP_FRONT VARCHAR(20) NOT NULL DEFAULT 'ALL',
	TP_BACK VARCHAR(20) NOT NULL DEFAULT 'ALL',
	FG_COMPARE CHAR(1) NOT NULL DEFAULT 'N',
	FG_DEL CHAR(1) NOT NULL DEFAULT 'N',
	PRIMARY KEY (CD_EXTRACT, SEQ_CONDITION)
);

CREATE TABLE IF NOT EXISTS TB_ARA_SEN_COMPARE (
	CD_EXTRACT VARCHAR(50) NOT NULL,
	SEQ_COMPARE INT NOT NULL,
	FG_FRONT CHAR(1) NOT NULL DEFAULT 'N',
	FG_EQUAL CHAR(1) NOT NULL DEFAULT 'N',
	TP_COMPARE VARCHAR(20) NOT NULL,
	VAL_COMPARE VARCHAR(200) NOT NULL,
	FG_DEL CHAR(1) NOT NULL DEFAULT 'N',
	PRIMARY KEY (CD_EXTRACT, SEQ_COMPARE)
);

-- CD_EXCEPTION_RANGE: URL, EMAIL, NUMBER, QUOTATION, BRACKET
CREATE TABLE IF NOT EXISTS TB_ARA_SEN_EXCEPTION_RANGE (
	CD_EXTRACT VARCHAR(50) NOT NULL,
	CD_EXCEPTION_RANGE VARCHAR(50) NOT NULL,
	FG_DEL CHAR(1) NOT NULL DEFAULT 'N',
	PRIMARY KEY (CD_EXTRACT, CD_EXCEPTION_RANGE)
);

CREATE TABLE IF NOT EXISTS TB_ARA_SEN_USER_SYMBOL (
	CD_EXTRACT VARCHAR(50) NOT NULL,
	TP_USER VARCHAR(20) NOT NULL,
	SYMBOL_USER VARCHAR(50) NOT NULL,
	FG_DEL CHAR(1) NOT NULL DEFAULT 'N',
	PRIMARY KEY (CD_EXTRACT, TP_USER)
);

-- S4: sentence-final forms, S5: connective endings (SPLIT), S6: noun stems before 다/요, S7: 다 and 요, FINAL / EXCEPTION / REVERSE: sentence attributes
-- (a sentence starting with one of the strings gets the attribute).
CREATE TABLE IF NOT EXISTS TB_ARA_SEN_GROUP_STRING (
	CD_GROUP VARCHAR(50) NOT NULL,
	VAL_STRING VARCHAR(200) NOT NULL,
	FG_DEL CHAR(1) NOT NULL DEFAULT 'N',
	PRIMARY KEY (CD_GROUP, VAL_STRING)
);

CREATE TABLE IF NOT EXISTS TB_ARA_SUMMARY_MST (
	ID_SUMMARY_MST VARCHAR(50) NOT NULL PRIMARY KEY,
	TP_SUMMARY_MST VARCHAR(50),
	VAL_JSON_SUMMARY_INFO TEXT,
	VAL_JSON_SUMMARY_DATA TEXT
);

INSERT IGNORE INTO TB_ARA_SEN_EXTRACT (CD_EXTRACT, NM_EXTRACT, CNT_MIN_STRING, FG_COMPARE, FG_CONNECT_END, FG_STT_OFFSET) VALUES
	('DEFAULT', '기본 문장추출', 2, 'Y', 'N', 'N'),
	('STT', 'STT 상담 문장추출', 2, 'Y', 'N', 'Y'),
	('SPLIT', '문장 나누기', 2, 'N', 'N', 'N');

-- A lone 다 / 요 after a Korean syllable ends a sentence unless the compare rule finds a noun stem before it
-- (S6: 바다, 보다, 필요, 중요 ...).
INSERT IGNORE INTO TB_ARA_SEN_CONDITION (CD_EXTRACT, SEQ_CONDITION, TP_CONDITION, VAL_CONDITION, FG_INCLUDE, TP_FRONT, TP_BACK, FG_COMPARE) VALUES
	('DEFAULT', 1, 'STRING', '.', 'Y', 'NOT_NUMBER', 'SPACE', 'N'),
	('DEFAULT', 2, 'STRING', '?', 'Y', 'ALL', 'SPACE', 'N'),
	('DEFAULT', 3, 'STRING', '!', 'Y', 'ALL', 'SPACE', 'N'),
	('DEFAULT', 4, 'STRING_GROUP', 'S4', 'Y', 'ALL', 'SPACE', 'N'),
	('DEFAULT', 5, 'STRING', CHAR(10 USING utf8mb4), 'Y', 'ALL', 'ALL', 'N'),
	('DEFAULT', 6, 'STRING_GROUP', 'S7', 'Y', 'KOREAN', 'SPACE', 'Y'),
	('STT', 1, 'STRING', '.', 'Y', 'NOT_NUMBER', 'SPACE', 'N'),
	('STT', 2, 'STRING', '?', 'Y', 'ALL', 'SPACE', 'N'),
	('STT', 3, 'STRING', '!', 'Y', 'ALL', 'SPACE', 'N'),
	('STT', 4, 'STRING_GROUP', 'S4', 'Y', 'ALL', 'SPACE', 'N'),
	('STT', 5, 'STRING', CHAR(10 USING utf8mb4), 'Y', 'ALL', 'ALL', 'N'),
	('STT', 6, 'STRING_GROUP', 'S7', 'Y', 'KOREAN', 'SPACE', 'Y'),
	('SPLIT', 1, 'STRING', ',', 'Y', 'ALL', 'SPACE', 'N'),
	('SPLIT', 2, 'STRING_GROUP', 'S5', 'Y', 'KOREAN', 'SPACE', 'N');

INSERT IGNORE INTO TB_ARA_SEN_COMPARE (CD_EXTRACT, SEQ_COMPARE, FG_FRONT, FG_EQUAL, TP_COMPARE, VAL_COMPARE) VALUES
	('DEFAULT', 1, 'Y', 'N', 'STRING_GROUP', 'S6'),
	('STT', 1, 'Y', 'N', 'STRING_GROUP', 'S6');

INSERT IGNORE INTO TB_ARA_SEN_EXCEPTION_RANGE (CD_EXTRACT, CD_EXCEPTION_RANGE) VALUES
	('DEFAULT', 'URL'), ('DEFAULT', 'EMAIL'), ('DEFAULT', 'QUOTATION'),
	('SPLIT', 'QUOTATION'), ('SPLIT', 'BRACKET');

INSERT IGNORE INTO TB_ARA_SEN_USER_SYMBOL (CD_EXTRACT, TP_USER, SYMBOL_USER) VALUES
	('STT', 'A', 'A:'), ('STT', 'Q', 'Q:');

INSERT IGNORE INTO TB_ARA_SEN_GROUP_STRING (CD_GROUP, VAL_STRING) VALUES
	('S4', '니다'), ('S4', '습니까'), ('S4', '입니까'), ('S4', '었다'), ('S4', '았다'), ('S4', '였다'), ('S4', '했다'),
	('S4', '겠다'), ('S4', '한다'), ('S4', '된다'), ('S4', '는다'), ('S4', '이다'), ('S4', '있다'), ('S4', '없다'),
	('S4', '같다'), ('S4', '싶다'), ('S4', '좋다'), ('S4', '많다'), ('S4', '어요'), ('S4', '아요'), ('S4', '해요'),
	('S4', '세요'), ('S4', '네요'), ('S4', '까요'), ('S4', '지요'), ('S4', '군요'), ('S4', '데요'), ('S4', '예요'),
	('S4', '에요'), ('S4', '나요'), ('S4', '가요'), ('S4', '래요'), ('S4', '게요'), ('S4', '워요'), ('S4', '줘요'),
	('S4', '봐요'), ('S4', '와요'), ('S4', '져요'), ('S4', '죠'),
	('S5', '는데'), ('S5', '지만'), ('S5', '면서'), ('S5', '니까'), ('S5', '어서'), ('S5', '아서'), ('S5', '해서'),
	('S5', '으면'), ('S5', '더니'),
	('S6', '바'), ('S6', '보'), ('S6', '필'), ('S6', '중'), ('S6', '수'), ('S6', '주'), ('S6', '개'), ('S6', '강'), ('S6', '소'),
	('S7', '다'), ('S7', '요'),
	('FINAL', '결국'), ('FINAL', '결론적으로'), ('FINAL', '마지막으로'), ('FINAL', '따라서'), ('FINAL', '그러므로'),
	('EXCEPTION', '다만'), ('EXCEPTION', '단,'), ('EXCEPTION', '예외적으로'),
	('REVERSE', '그러나'), ('REVERSE', '하지만'), ('REVERSE', '그런데'), ('REVERSE', '반면'), ('REVERSE', '그렇지만');
