-- Phrases: the system code table the phrase meta reads (PhraseMeta, PhraseMetaData,
-- PhraseSummaryExplain, and the sense names NLPStringResult and NluApi print).
--   PT_PHRASE_SCORE    CODE = score key (FIRST_BUSINESS, VERB_CONNECT_CL, INTENTION_QUESTION ...),
--                      CODE_NAME = the factor the phrase score is multiplied by
--   PT_PHRASE_TAXO     CODE = slot number, CODE_NAME = taxonomy code, CODE_DS = sense name
--   PT_PHRASE_ONTOLOGY CODE = ontology analysis code run on every phrase document
--   PT_SUMMARY_EXPLAIN CODE = order, CODE_NAME = explained code, CODE_DS = explanation

CREATE TABLE IF NOT EXISTS SYS_CODE (
	CODE_CATEGORY_ID VARCHAR(100) NOT NULL,
	CODE VARCHAR(100) NOT NULL,
	CODE_NAME VARCHAR(500),
	CODE_DS VARCHAR(1000),
	PRIMARY KEY (CODE_CATEGORY_ID, CODE)
);

INSERT IGNORE INTO SYS_CODE (CODE_CATEGORY_ID, CODE, CODE_NAME, CODE_DS) VALUES
	('PT_PHRASE_SCORE', 'FIRST_BUSINESS', '1.5', '첫 업무 구문'),
	('PT_PHRASE_SCORE', 'STT_CALL_REASON', '1.5', '상담 사유'),
	('PT_PHRASE_SCORE', 'VERB_CONNECT_CL', '1.2', '종결 어미'),
	('PT_PHRASE_SCORE', 'VERB_CONNECT_CE', '0.9', '연결 어미'),
	('PT_PHRASE_SCORE', 'VERB_HIGHLIGHT_S', '1.3', '강조 상'),
	('PT_PHRASE_SCORE', 'VERB_HIGHLIGHT_W', '0.8', '강조 하'),
	('PT_PHRASE_SCORE', 'INTENTION_QUESTION', '1.5', '질문'),
	('PT_PHRASE_SCORE', 'INTENTION_CONFIRM', '1.1', '확인'),
	('PT_PHRASE_SCORE', 'INTENTION_EXPLAIN', '1.2', '설명'),
	('PT_PHRASE_SCORE', 'INTENTION_GREETING', '0.5', '인사'),
	('PT_PHRASE_TAXO', '1', '83', '긍정'),
	('PT_PHRASE_TAXO', '2', '82', '부정'),
	('PT_PHRASE_TAXO', '3', 'T000001', '환불 문의'),
	('PT_PHRASE_ONTOLOGY', 'A000006007001', '환불 요청', NULL),
	('PT_SUMMARY_EXPLAIN', '1', 'STT_A_CALL_REASON', '고객이 연락한 사유');
