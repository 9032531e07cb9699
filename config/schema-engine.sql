-- Ixrilix engines, servers and the API code table (MariaDB).

-- 서버: 엔진들이 도는 기계와 그 서버 관리 API(ServerConsole)의 주소
CREATE TABLE IF NOT EXISTS TB_IXRILIX_SERVER (
	CD_SERVER VARCHAR(20) NOT NULL PRIMARY KEY,
	NM_SERVER VARCHAR(100),
	VAL_IP VARCHAR(100),
	NB_PORT_API INT,
	FG_DEL CHAR(1) DEFAULT 'N'
);

-- 엔진: 엔진 코드, 서버, 주소(IP, 호스트 이름)와 API 포트
CREATE TABLE IF NOT EXISTS TB_IXRILIX_ENGINE (
	CD_ENGINE VARCHAR(20) NOT NULL PRIMARY KEY,
	NM_ENGINE VARCHAR(100),
	CD_SERVER VARCHAR(20),
	VAL_IP VARCHAR(100),
	VAL_HOST VARCHAR(200),
	NB_PORT_API INT,
	FG_DEL CHAR(1) DEFAULT 'N'
);

-- 엔진 설정: 엔진별 설정값(공통 설정보다 우선). bulk.master.flag = Y 인 엔진이 마스터
CREATE TABLE IF NOT EXISTS TB_IXRILIX_ENGINE_CONFIG (
	CD_ENGINE VARCHAR(20) NOT NULL,
	CD_CONFIG VARCHAR(200) NOT NULL,
	VAL_CONFIG VARCHAR(4000),
	FG_DEL CHAR(1) DEFAULT 'N',
	PRIMARY KEY (CD_ENGINE, CD_CONFIG)
);

-- API 코드표: 8자 코드와 그 코드를 처리하는 ApiMessage 클래스 (코드와 같은 이름의 클래스는 없어도 찾는다)
CREATE TABLE IF NOT EXISTS TB_IXRILIX_API (
	CD_API CHAR(8) NOT NULL PRIMARY KEY,
	NM_CLASS VARCHAR(300) NOT NULL,
	FG_DEL CHAR(1) DEFAULT 'N'
);

INSERT IGNORE INTO TB_IXRILIX_API (CD_API, NM_CLASS) VALUES
	('PING0001', 'org.ixrilix.open.api.system.PingApi'),
	('CLSMDL01', 'org.ixrilix.ara.classify.model.api.CreateClassifyModelApi'),
	('CLSMDL02', 'org.ixrilix.ara.classify.model.api.ClassifyModelTestApi'),
	('TOPIC001', 'org.ixrilix.ara.classification.model.topic.api.TopicLearningApi'),
	('SQI00001', 'org.ixrilix.ara.datamining.evaluation.sqi.api.SQIRegisterAnalysisContentsApi'),
	('SQI00002', 'org.ixrilix.ara.datamining.evaluation.sqi.api.SQIModelValidateApi'),
	('SQI00003', 'org.ixrilix.ara.datamining.evaluation.sqi.api.SQIReanalysisApi'),
	('SQI00004', 'org.ixrilix.ara.datamining.evaluation.sqi.api.SQIDetailedCategoryValidateApi');

-- 이 기계 위의 마스터 엔진과 슬레이브 엔진
INSERT IGNORE INTO TB_IXRILIX_SERVER (CD_SERVER, NM_SERVER, VAL_IP, NB_PORT_API) VALUES
	('SERVER01', 'local', '127.0.0.1', 17000);

INSERT IGNORE INTO TB_IXRILIX_ENGINE (CD_ENGINE, NM_ENGINE, CD_SERVER, VAL_IP, VAL_HOST, NB_PORT_API) VALUES
	('MASTER01', 'master engine', 'SERVER01', '127.0.0.1', 'localhost', 17001),
	('SLAVE001', 'slave engine', 'SERVER01', '127.0.0.1', 'localhost', 17002);

INSERT IGNORE INTO TB_IXRILIX_ENGINE_CONFIG (CD_ENGINE, CD_CONFIG, VAL_CONFIG) VALUES
	('MASTER01', 'bulk.master.flag', 'Y'),
	('MASTER01', 'bulk.engine.flag', 'Y'),
	('MASTER01', 'bulk.benchmark.point', '1'),
	('MASTER01', 'bulk.message.receive.port', '17101'),
	('MASTER01', 'bulk.job.path', 'bulk/job'),
	('SLAVE001', 'bulk.engine.flag', 'Y'),
	('SLAVE001', 'bulk.benchmark.point', '1'),
	('SLAVE001', 'bulk.message.receive.port', '17102'),
	('SLAVE001', 'bulk.job.path', 'bulk/SLAVE001/job');
