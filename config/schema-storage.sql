-- Storages (MariaDB). The program's connections run with sql_mode=ORACLE.
-- A storage is a set of documents that the bulk engines keep as files, each engine a part of it;
-- a bulk job reads the storages named in TB_ARA_BULK_JOB_STORAGE on the engines that hold them.

-- 저장소: PATH_STORAGE 는 엔진이 그 저장소의 문서 파일을 두는 폴더(상대 경로면 엔진의 작업 폴더 기준),
-- YMD_DOC 은 문서의 날짜(yyyyMMdd), CNT_TOTAL_DOC 은 문서 수
CREATE TABLE IF NOT EXISTS TB_ARA_STORAGE (
	ID_STORAGE VARCHAR(20) NOT NULL PRIMARY KEY,
	PATH_STORAGE VARCHAR(1000),
	TP_FILE_FORMAT VARCHAR(20),
	VAL_FILE_SEPARATOR VARCHAR(10),
	YMD_DOC VARCHAR(8),
	CNT_TOTAL_DOC INT,
	LTH_CONTENTS_MAX INT,
	LTH_CONTENTS_AVG DOUBLE,
	VL_TOTAL_KB BIGINT,
	FG_DEL CHAR(1) DEFAULT 'N'
);

-- 저장소를 나누어 가진 엔진: PATH_STORAGE 가 있으면 그 엔진의 몫은 그 폴더에, 없으면 TB_ARA_STORAGE.PATH_STORAGE 에 있다
CREATE TABLE IF NOT EXISTS TB_ARA_STORAGE_ENGINE (
	ID_STORAGE VARCHAR(20) NOT NULL,
	CD_ENGINE VARCHAR(20) NOT NULL,
	PATH_STORAGE VARCHAR(1000),
	PRIMARY KEY (ID_STORAGE, CD_ENGINE)
);

-- 저장소 백업 사본: 엔진 CD_ENGINE 이 저장소 전체의 문서 파일 사본을 PATH_STORAGE 폴더에 가지고 있다.
-- 저장소를 가진 엔진이 멈추면(ha.use.flag = Y) 살아 있는 사본의 엔진이 그 저장소를 맡는다(StorageRestore).
CREATE TABLE IF NOT EXISTS TB_ARA_STORAGE_COPY (
	ID_STORAGE VARCHAR(20) NOT NULL,
	CD_ENGINE VARCHAR(20) NOT NULL,
	PATH_STORAGE VARCHAR(1000) NOT NULL,
	PRIMARY KEY (ID_STORAGE, CD_ENGINE)
);
