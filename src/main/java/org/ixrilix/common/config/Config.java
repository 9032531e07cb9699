/*
 * Holds the application's settings in one process-wide Properties table that every static getter
 * reads. The table is filled first from an XML properties file at CONFIG_PATH and then from
 * CommonConfigVo rows of the common config table, and values pushed through putEngineConfig take
 * precedence over database rows. The single instance is built when the class initializes: its
 * constructor takes the config and logback paths from ConfigSet and loads only when ConfigSet asks
 * for an initial load, so code that sets a path later must call reLoad itself. memoryUpdate polls
 * the table for rows newer than the last DT_UPT_LAST seen. putEngineConfig, updateConfig and
 * memoryUpdate pass their changed entries to the registered ConfigObserver objects. The class also
 * keeps shared HBase and Hive JDBC connections, which it opens on demand and registers with
 * JDBCConnectionManager.
 */
package org.ixrilix.common.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.ixrilix.common.config.vo.CommonConfigVo;
import org.ixrilix.common.data.DataType;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCConnectionManager;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.JdbcDataType;
import org.ixrilix.common.data.database.jdbc.JdbcObjects;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.ixrilix.common.data.database.jdbc.connection.ConnectionFactory;
import org.ixrilix.common.log.IxrilixLogger;
import org.ixrilix.common.security.Login;
import org.ixrilix.common.security.vo.LoginVo;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Config {

	private static final Logger logger = LoggerFactory.getLogger(Config.class);
	public static final String LOGBACK_XML_PATH = "log.path.logback.xml";
	/** 탭 특수문자 */
	public static final char START_SPLIT = 0x2200;
	public static final char END_SPLIT = 0x0414;
	public static final String DEFAULT_SPLIT = "\u2021"; // double Dagger

	public static final String EXECUTE_CONNECTION = "EXECUTE_CONNECTION";
	public static final String SELECT_CONNECTION = "SELECT_CONNECTION";

	/**
	 * One timestamp layout in three notations: the Java pattern and the Oracle pattern both give
	 * forms such as 2020-01-31 13:05:09, while the compact form gives 20200131130509.
	 */
	public static final String DATE_FORMAT_JAVA = "yyyy-MM-dd HH:mm:ss";
	public static final String DATE_FORMAT_FOR_DATE_UTIL = "yyyyMMddHHmmss";
	public static final String DATE_FORMAT_ORACLE = "YYYY-MM-DD HH24:MI:SS";

	/**
	 * Keys for the main database; loadConfigDB uses the driver class when it is set and falls back
	 * to the type, and it may decrypt the user and password first.
	 */
	public static final String DB_TYPE = "application.database.type";
	public static final String DB_DRIVER_CLASS = "application.database.driver.class";
	public static final String DB_URL = "application.database.url";
	public static final String DB_USER = "application.database.user.name";
	public static final String DB_PASSWORD = "application.database.user.password";

	public static final String API_SERVER_IP = "application.api.server.ip";
	public static final String API_SERVER_PORT = "application.api.server.port";
	public static final String API_SERVERICE_PORT = "application.api.service.port";

	public static final String DICTIONARY_FILE_HOME = "ara.dictionary.file.home";

	public static final String HBASE_MASTER_IP = "hbase.master";
	public static final String HBASE_ZOOKEEPER_IP = "hbase.zookeeper.quorum";
	public static final String HBASE_ZOOKEEPER_PORT = "hbase.zookeeper.property.clientPort";

	public static final String MAPRDB_ENABLE = "maprdb.enable";
	public static final String MAPRDB_FOLDER_PATH = "maprdb.folder.path";

	/**
	 * setHbase and getHbaseConnection read the HBase URL, user and password keys;
	 * HBASE_CONNECTION_ID is the name under which that connection is registered with
	 * JDBCConnectionManager.
	 */
	public static final String HBASE_JDBC = "application.hbase.jdbc";
	public static final String HBASE_URL = "application.hbase.url";
	public static final String HBASE_USER = "application.hbase.user.name";
	public static final String HBASE_PASSWORD = "application.hbase.user.password";
	public static final String HBASE_CONNECTION_ID = "HBASE_CONNECTION";

	public static final String HBASE_CUSTOM_ANALYSIS_QUERY = "application.ara.custom.analysis.query";
	public static final String HBASE_ARA_DATA_FETCH_SIZE = "application.ara.data.fetch.size";

    /**
     * Keys for the Hive connection, read by setHive and getHiveConnection; HIVE_CONNECTION_ID is
     * its JDBCConnectionManager name.
     */
    public static final String HIVE_USE = "application.hive.use";
    public static final String HIVE_JDBC = "application.database.hive.driver.class";
    public static final String HIVE_URL = "application.database.hive.url";
    public static final String HIVE_USER = "application.database.hive.user.name";
    public static final String HIVE_PASSWORD = "application.database.hive.user.password";
    public static final String HIVE_CONNECTION_ID = "HIVE_CONNECTION";

	/**
	 * Keys read by the VO export getters below; the hasSize, hasColumnHeader, exportFinishedFile
	 * and eai.enabled values are compared with the exact string true.
	 */
	public static final String VO_EXPORT_FILE_LOCATION = "application.vo.export.file.location";
	public static final String VO_EXPORT_CTL_FILE_LOCATION = "application.vo.export.ctl.file.location";
	public static final String VO_EXPORT_FILE_EXTENSION = "application.vo.export.file.extension";
	public static final String VO_EXPORT_FILE_HASE_SIZE = "application.vo.export.file.hasSize";
	public static final String VO_EXPORT_FILE_HAS_COLUMN_HEADER = "application.vo.export.file.hasColumnHeader";
	public static final String VO_EXPORT_FILE_DATE_FORMATTER = "application.vo.export.file.dateFormatter";
	public static final String VO_EXPORT_FILE_EXPORT_FINISHED_FILE = "application.vo.export.file.exportFinishedFile";
	public static final String VO_EXPORT_FILE_TAG = "application.vo.export.file.tag";
	public static final String VO_EXPORT_FILE_CHARSET = "application.vo.export.file.charset";
	public static final String VO_EXPORT_FILE_EAI_ENABLED = "application.vo.export.file.eai.enabled";
	public static final String VO_EXPORT_FILE_EAI_FORDER_PATH = "application.vo.export.file.eai.folderPath";
	public static final String VO_EXPORT_FILE_EAI_SHELL_NAME = "application.vo.export.file.eai.shell.name";
	public static final String VO_EXPORT_CTL_FILE_EAI_SHELL_NAME = "application.vo.export.ctl.file.eai.shell.name";

	public static final String HBASE_DATE_ARA_MST_DATE_TYPE = "application.hbase.ara.mst.date.type";
	public static final String HBASE_DATE_ARA_SUB_DATE_TYPE = "application.hbase.ara.sub.date.type";
	public static final String HBASE_DATE_ARA_REFINE_DATE_TYPE = "application.hbase.ara.refine.date.type";

	public static final String HBASE_DATE_ARA_DASH_DATE_TYPE = "application.hbase.dash.date.type";

	/**
	 * Schedule flags are compared with the exact string true; the run delay must parse as a long.
	 */
	public static final String DASHBOARD_RUN_TYPE = "application.dashboard.run.db.type";
	public static final String DASHBOARD_SCHDULE_5M_ENABLED = "application.dashboard.schedule.5M.enabled";
	public static final String DASHBOARD_SCHDULE_H_ENABLED = "application.dashboard.schedule.H.enabled";
	public static final String DASHBOARD_SCHDULE_6H_ENABLED = "application.dashboard.schedule.6H.enabled";
	public static final String DASHBOARD_SCHDULE_D_ENABLED = "application.dashboard.schedule.D.enabled";
	public static final String DASHBOARD_SCHDULE_W_ENABLED = "application.dashboard.schedule.W.enabled";
	public static final String DASHBOARD_SCHDULE_M_ENABLED = "application.dashboard.schedule.M.enabled";
	public static final String DASHBOARD_SCHDULE_RUN_DELAY_MIN =
			"application.dashboard.schedule.run.delay.min";
	public static final String MODULE_LIMIT_DATE = "application.module.limit.date";

	public static final String RUN_REFINE_SERVICE = "application.module.run.refine.service";
	public static final String RISK_ENABLED = "application.module.risk.enabled";

	/**
	 * Created while the class initializes, so the constructor, and any reLoad it starts, runs the
	 * first time any member of Config is touched.
	 */
	private static Config instance = new Config();

	/**
	 * reLoad clears this table and the file and database loads refill it; putConfig,
	 * putEngineConfig, updateConfig and memoryUpdate change single keys in place.
	 */
	private Properties props;
	private static String CONFIG_PATH;
	private static String LOG_CONFIG_PATH = null;

	/**
	 * Derives logback.xml beside the config file only when no log path is set yet; for example
	 * conf/app.xml run from /opt/x gives /opt/x/conf/logback.xml. It does not reload settings, so
	 * a reLoad call must follow.
	 */
	public static void setConfigPath(String configPath) {
		CONFIG_PATH = configPath;
		if (LOG_CONFIG_PATH == null) LOG_CONFIG_PATH =
				new File(CONFIG_PATH).getAbsoluteFile().getParentFile().getAbsolutePath() + "/logback.xml";
		IxrilixLogger.setLogBackPath(LOG_CONFIG_PATH);
	}

	/**
	 * Replaces both paths unconditionally, unlike the one-argument form, which keeps an existing
	 * log path.
	 */
	public static void setConfigPath(String configPath, String logPath) {
		CONFIG_PATH = configPath;
		LOG_CONFIG_PATH = logPath;
		IxrilixLogger.setLogBackPath(logPath);
	}

	public static void setLogConfigPath(String logPath) {
		LOG_CONFIG_PATH = logPath;
		IxrilixLogger.setLogBackPath(logPath);
	}
	public static String getLogConfigPath() {
		return LOG_CONFIG_PATH;
	}
	/**
	 * Reapplies the current log path to the logger without changing it.
	 */
	public static void logConfigLoad() {
		IxrilixLogger.setLogBackPath(LOG_CONFIG_PATH);
	}

	/** config 설정파일의 값이 DB방식인지 체크 (application.db.execute.flag=N or application.db.execute.flag=Y */
	private boolean isDbExecute = true;

	private static final String DB_EXECUTE_FLAG = "application.db.execute.flag";


	/** Vo파일 생성 하는지 체크 (application.vo.file.export.flag=N or application.vo.file.export.flag=Y */
	private static final String VO_FILE_EXPORT_FLAG = "application.vo.file.export.flag";


	/** ANAL_DOC데이터가 HBase인지 Mapr-DB인지를 판단 */
	private static final String ANAL_DOC_HBASE_FLAG = "ara.anal.doc.hbase.analysis.flag";

	/**
	 * Fills the paths from ConfigSet and creates the property table and the observer list before
	 * any load, because reLoad and addConfigObserver use both.
	 */
	private Config() {
		CONFIG_PATH = ConfigSet.getPath();
		logger.debug("config path: " + CONFIG_PATH);
		LOG_CONFIG_PATH = ConfigSet.getLogbackConfigPath();
		IxrilixLogger.setLogBackPath(LOG_CONFIG_PATH);
		logger.debug("log path: " + LOG_CONFIG_PATH);
		logger.debug("config create ");
		instance = this;
		this.props = new Properties();
		configObserverList = new ArrayList<ConfigObserver>();

		// 초기 로딩 실패는 로그 없이 무시한다.
		try {
			// Loads the file and the database but passes false for error logging; with the empty
			// catch below, a failed first load leaves the table empty and reports nothing.
			if (ConfigSet.isInitLoad()) {
				reLoad(true, false);
			}
		} catch (Exception e) {
		}
	}

	private DataType analDocExtractDataType = DataType.DATABASE;

	/**
	 * Rebuilds the table: the file is always read, and the database rows, the document extract
	 * type and the execute flag only when isDBConnect is true.
	 */
	public static void reLoad(boolean isDBConnect, boolean isDBErrorLog) {
		// Clearing also drops keys set by putConfig, updateConfig or putEngineConfig; only file
		// and database values come back here.
		instance.props.clear();
		boolean isLoadEnd = loadConfigFile();
		// If the file cannot be read, the method returns with the table empty and the database is
		// not consulted.
		if (!isLoadEnd) return;

		if (isDBConnect) {

			try {
				loadConfigDB();
			} catch (Exception e) {
				if (isDBErrorLog) logger.error(ExceptionUtil.getStackTrace(e));
			}

			// valueOf needs the exact enum constant name; a missing key or an unknown name throws,
			// the exception is swallowed, and the previous data type stays.
			String analDocDataTypeValue = getConfig("ara.anal.doc.extract.data.type");
			try {
				instance.analDocExtractDataType = DataType.valueOf(analDocDataTypeValue);
			} catch (Exception e) {
			}

			// Only the exact value N switches to file export mode; nothing in this class sets the
			// flag back to true.
			String dbExecuteFlag = getConfig(DB_EXECUTE_FLAG);
			if (dbExecuteFlag != null && dbExecuteFlag.equals("N")) instance.isDbExecute = false;
		}
	}

	/**
	 * Same as reLoad(true, true), so a database load failure is logged with its stack trace.
	 */
	public static void reLoad() {
		reLoad(true, true);
	}

	private boolean isHbase = false;
	/**
	 * True only after setHbase has found the use flag set to a value other than N.
	 */
	public static boolean isHbase() {
		return instance.isHbase;
	}
	/**
	 * A missing application.hbase.use counts as N; the check ignores case, so any other value,
	 * such as Y or yes, enables HBase and opens the connection at once.
	 */
	public static void setHbase(boolean isEncrypt) {
		String fgHbaseUse = Config.getConfig("application.hbase.use");
		if (fgHbaseUse == null) fgHbaseUse = "N";
		fgHbaseUse = fgHbaseUse.toUpperCase();
		if (fgHbaseUse.equals("N")) return;
		instance.isHbase = true;
		try {
			instance.hbaseConn = ConnectionFactory.newConnection("drill", Config.getConfig(Config.HBASE_URL),
					Config.getConfig(Config.HBASE_USER), Config.getConfig(Config.HBASE_PASSWORD));
			JDBCConnectionManager.putConnection(HBASE_CONNECTION_ID, instance.hbaseConn);
			assert instance.hbaseConn != null : "hbase connection error";
		} catch (Exception e) {
			IxrilixLogger.error(Config.class, e);
			// A connection failure is logged and then ends the whole JVM with exit status 0.
			System.exit(0);
		}
	}




    private boolean isHive = false;
    public static boolean isHive() {
        return instance.isHive;
    }
    /**
     * Mirrors setHbase for Hive: a missing or N value of HIVE_USE returns, and any other value
     * opens the connection or exits the JVM on failure.
     */
    public static void setHive(boolean isEncrypt) {
        String fgHiveUse = getConfig(HIVE_USE);
        if (fgHiveUse == null) fgHiveUse = "N";
        fgHiveUse = fgHiveUse.toUpperCase();
        if (fgHiveUse.equals("N")) return;
        instance.isHive = true;
        try {
            instance.hiveConn = ConnectionFactory.newConnection("hive",
                    Config.getConfig(HIVE_URL),
                    Config.getConfig(HIVE_USER), Config.getConfig(HIVE_PASSWORD));
            JDBCConnectionManager.putConnection(HIVE_CONNECTION_ID, instance.hiveConn);
            assert instance.hiveConn != null : "hive connection error";
        } catch (Exception e) {
            IxrilixLogger.error(Config.class, e);
            System.exit(0);
        }
    }



	public static DataType getAnalDocExtractDataType() {
		return instance.analDocExtractDataType;
	}

	/**
	 * Shared by all callers of getHbaseConnection and registered under HBASE_CONNECTION_ID.
	 */
	private Connection hbaseConn = null;

	/**
	 * Synchronized so that concurrent callers do not each open a replacement when the shared
	 * connection is missing or closed.
	 */
	public static synchronized Connection getHbaseConnection() {
		try {
			// The old registry entry and connection are closed before a new one is made; the inner
			// catch absorbs failures of either close, for example when the field is still null.
			if (instance.hbaseConn == null || instance.hbaseConn.isClosed()) {
				try {
					JDBCConnectionManager.closeConnection(HBASE_CONNECTION_ID);
					instance.hbaseConn.close();
				} catch (Exception e) { }
				instance.hbaseConn = ConnectionFactory.newConnection("drill", Config.getConfig(Config.HBASE_URL),
						Config.getConfig(Config.HBASE_USER), Config.getConfig(Config.HBASE_PASSWORD));
				JDBCConnectionManager.putConnection(HBASE_CONNECTION_ID, instance.hbaseConn);
			}
		} catch (Exception e) {
			// Reached if isClosed or the first newConnection throws; one more attempt is made, and
			// if that also fails the method can return null.
			JDBCConnectionManager.closeConnection(HBASE_CONNECTION_ID);
			try {
				instance.hbaseConn.close();
				instance.hbaseConn = null;
			} catch (Exception e1) {}
			try {
				instance.hbaseConn = ConnectionFactory.newConnection("drill",
						getConfig(HBASE_URL),
						getConfig(HBASE_USER),
						getConfig(HBASE_PASSWORD));
				JDBCConnectionManager.putConnection(HBASE_CONNECTION_ID, instance.hbaseConn);
			} catch (Exception e1) { }
		}
		// Checked only when assertions are enabled with -ea; otherwise a null connection is
		// returned silently.
		assert instance.hbaseConn != null : "hbase connection error";
		return instance.hbaseConn;
	}




    private Connection hiveConn = null;
    /**
     * Counts consecutive failed probes of the Hive connection; each successful newConnection
     * resets it to 0.
     */
    private AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * Unlike the HBase getter this one is not synchronized, and it also probes the connection with
     * select 1 before returning it.
     */
    public static Connection getHiveConnection() {
        try {
            if (instance.hiveConn == null || instance.hiveConn.isClosed()) {
                try {
                    JDBCConnectionManager.closeConnection(HIVE_CONNECTION_ID);
                    instance.hiveConn.close();
                } catch (Exception e) { }
                instance.hiveConn = ConnectionFactory.newConnection("hive",
                        Config.getConfig(HIVE_URL),
                        Config.getConfig(HIVE_USER), Config.getConfig(HIVE_PASSWORD));
                JDBCConnectionManager.putConnection(HIVE_CONNECTION_ID, instance.hiveConn);
                // Resets the retry budget because a new connection has just been opened.
                instance.retryCount.set(0);
            }
        } catch (Exception e) {
            JDBCConnectionManager.closeConnection(HIVE_CONNECTION_ID);
            try {
                instance.hiveConn.close();
                instance.hiveConn = null;
            } catch (Exception e1) {}
            try {
                instance.hiveConn = ConnectionFactory.newConnection("hive",
                        getConfig(HIVE_URL),
                        getConfig(HIVE_USER),
                        getConfig(HIVE_PASSWORD));
                JDBCConnectionManager.putConnection(HIVE_CONNECTION_ID, instance.hiveConn);
                instance.retryCount.set(0);
            } catch (Exception e1) { }
        }
        assert instance.hiveConn != null : "hive connection error";
        try {
            // The probe runs on every call, so each handed-out connection has just answered a
            // query.
            JDBCUtil.execute(instance.hiveConn, "select 1");
        } catch (Exception e) {
            // After five counted failures the method gives up and returns null instead of trying
            // again.
            if (instance.retryCount.get() >= 5) return null;
            logger.error("Try reconnect to hive.");
            instance.retryCount.incrementAndGet();
            try {
                instance.hiveConn.close();
            } catch (Exception e1) {}
            instance.hiveConn = null;
            // The field is nulled so the recursive call takes the reopen path above; for example,
            // if reopening throws each time, the count rises 1, 2, 3, 4, 5 and the sixth call
            // returns null.
            return getHiveConnection();
        }
        return instance.hiveConn;
    }
	/**
	 * config 설정파일중 application.db.execute.flag=N 설정 값이 있다면 파일 export모드(false), 없다면 database모드(true)임을 반환
	 */
	public static boolean isDbExecute() {
		return instance.isDbExecute;
	}


	/**
	 * config 설정파일중 application.vo.file.export.flag=N 설정 값이 있다면 vo파일 export생성 안함. 없으면 생성
	 */
	public static boolean isVoFileExport() {
		// 값이 없으면 무조건 생성
		return !"N".equals(instance.props.getProperty(VO_FILE_EXPORT_FLAG));
	}


	/** config설정 파일을 읽어온다. */
	public static boolean loadConfigFile() {
		try {
			// Try-with-resources closes the stream; loadFromXML expects the XML properties format
			// and adds its keys to whatever the table holds.
			try (InputStream configInputStream = new FileInputStream(new File(CONFIG_PATH))) {
				instance.props.loadFromXML(configInputStream);
			}
		} catch (Exception e1) {
			// Any failure, including a null CONFIG_PATH, a missing file or malformed XML, yields
			// false with no log.
			return false;
		}
		return true;
	}


	/**
	 * config설정 파일 중 database 가 connection 이 되어있다면 database config 설정을 불러와서 저장해 놓는다.
	 */
	public static void loadConfigDB() throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException {
		// The driver class wins over the type, so the type is used only when no driver class key
		// exists.
		String typeOrDriverClass = getDatabaseDriverClass();
		if (typeOrDriverClass == null) typeOrDriverClass = getDatabaseType();
		Connection conn = null;
		try {
			// application.login.encrypt must be present: a missing key makes trim throw, and
			// reLoad then catches the exception.
			String encryptFlag = Config.getConfig("application.login.encrypt");
			encryptFlag = encryptFlag.trim();
			String userId = getDatabaseUser();
			String password = getDatabasePassword();
			encryptFlag = encryptFlag.toUpperCase();
			// Only Y, in any case and with blank space trimmed, makes Login.decryption turn the
			// stored pair into the real user id and password.
			if ("Y".equals(encryptFlag)) {
				LoginVo loginVo = Login.decryption(userId, password);
				userId = loginVo.getID_USER();
				password = loginVo.getPASSWORD();
			}
			// A private connection that is always closed in the finally block; it is not the
			// shared HBase or Hive one.
			conn = ConnectionFactory.newConnection(typeOrDriverClass, getDatabaseUrl(), userId, password);

			List<CommonConfigVo> commonConfigVoList =
					JDBCVoUtil.getResultList(conn, CommonConfigVo.class, null);
			if (commonConfigVoList.size() > 0) {
				logger.debug("TB_IXRILIX_COMMON_CONFIG new: " + commonConfigVoList.size());
				// Stores the DT_UPT_LAST of the last row returned; memoryUpdate uses it as the
				// lower bound for later polls.
				instance.updateTime = commonConfigVoList.get(commonConfigVoList.size() - 1).getDT_UPT_LAST();
				for (CommonConfigVo commonConfigVo : commonConfigVoList) {
					// DB config는 엔진 config보다 우선순위가 낮다.
					if (instance.engineConfig.containsKey(commonConfigVo.getCD_CONFIG())) continue;
					// Rows with a null value are skipped, so the file value for that key stays.
					if (commonConfigVo.getVAL_CONFIG() != null) instance.props.setProperty(commonConfigVo.getCD_CONFIG(),
							commonConfigVo.getVAL_CONFIG());
				}
				commonConfigVoList.clear();
			}
		} catch (Exception e) {
			throw e;
		} finally {
			try {
				// Runs whether the load succeeds or throws, and a failure to close is ignored.
				if (conn != null) conn.close();
			} catch (Exception e) {}
		}
	}

	/** 설정값을 얻는다 */
	public static String getConfig(String key) {
		// Returns null when the key is absent; an empty string value is returned as it is.
		return instance.props.getProperty(key);
	}

	/** 설정값을 얻는다. 설정값이 없을 경우 기본값이 반환 됨 */
	public static String getConfig(String key, String defaultValue) {
		// The default applies only when the key is absent, not when its value is empty.
		return instance.props.getProperty(key, defaultValue);
	}

	/** 설정값을 Long으로 얻는다. 예외 발생시 기본값(null)을 반환한다. */
	public static Long getLong(String key) {
		return getLong(key, null);
	}

	/** 설정값을 Long으로 얻는다. 예외 발생시 기본값(defaultValue)을 반환한다. */
	public static Long getLong(String key, Long defaultValue) {
		String resultValue = getConfig(key);
		if (resultValue == null) return defaultValue;
		resultValue = resultValue.trim();
		try {
			// Blank space is trimmed first, so " 42 " gives 42; a value such as abc logs the stack
			// trace and returns the default.
			return Long.parseLong(resultValue);
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			return defaultValue;
		}
	}

	/** 설정값을 Integer타입으로 얻는다. 예외 발생시 null을 반환한다. */
	public static Integer getInteger(String key) {
		return getInteger(key, null);
	}

	/** 설정값을 Integer타입으로 얻는다. 예외 발생시 defaultValue를 반환한다. */
	public static Integer getInteger(String key, Integer defaultValue) {
		String resultValue = getConfig(key);
		if (resultValue == null) return defaultValue;
		resultValue = resultValue.trim();
		try {
			return Integer.parseInt(resultValue);
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			return defaultValue;
		}
	}

	/** 설정값을 int 로 얻는다(CallAverageDaoImpl). 값이 없거나 숫자가 아니면 0. */
	public static int getConfigInt(String key) {
		// A missing key or a non-numeric value both give 0 through the default.
		return getInteger(key, 0);
	}

	/** 설정값을 Double타입으로 얻는다. 예외 발생시 null을 반환한다. */
	public static Double getDouble(String key) {
		return getDouble(key, null);
	}

	/** 설정값을 Double타입으로 얻는다. 예외 발생시 defaultValue를 반환한다. */
	public static Double getDouble(String key, Double defaultValue) {
		String resultValue = getConfig(key);
		if (resultValue == null) return defaultValue;
		resultValue = resultValue.trim();
		try {
			return Double.parseDouble(resultValue);
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			return defaultValue;
		}
	}

	public static Boolean getBoolean(String key) {
		return getBoolean(key, null);
	}

	/**
	 * Case is ignored after trimming: " yes " matches neither Y nor true nor N nor false, so it is
	 * logged and the default is returned.
	 */
	public static Boolean getBoolean(String key, Boolean defaultValue) {
		String resultValue = getConfig(key);
		if (resultValue == null) return defaultValue;
		resultValue = resultValue.trim();
		if (resultValue.toUpperCase().equals("Y") || resultValue.toLowerCase().equals("true"))
			return true;
		else if (resultValue.toUpperCase().equals("N") || resultValue.toLowerCase().equals("false"))
			return false;
		logger.error("config value error (N,Y) or (true, false) -> " + resultValue);
		return defaultValue;
	}

	public static String getDatabaseType() {
		return instance.props.getProperty(DB_TYPE);
	}

	public static String getDatabaseDriverClass() {
		return instance.props.getProperty(DB_DRIVER_CLASS);
	}

	public static String getDatabaseUrl() {
		return instance.props.getProperty(DB_URL);
	}

	public static String getDatabaseUser() {
		return instance.props.getProperty(DB_USER);
	}

	/**
	 * Writes only to memory: no observer is notified, and the next reLoad removes the value.
	 */
	public static void putConfig(String key, String value) {
		instance.props.setProperty(key, value);
	}

	public static String getDatabasePassword() {
		return instance.props.getProperty(DB_PASSWORD);
	}

	private static String DICTIONARY_HOME_PATH = null;

	/**
	 * Computed once and cached; later reloads do not change it. A relative value is resolved
	 * against the working directory, so the default dic/ run from /app gives /app/dic/.
	 */
	public static String getDicHomePath() {
		if (DICTIONARY_HOME_PATH == null) {
			String path = getConfig(DICTIONARY_FILE_HOME, "dic/");
			File file = new File(path);
			path = file.getAbsolutePath();
			// /, \ 기호로 끝나지 않는 경우 자동으로 붙여준다
			if (path.endsWith("/") == false && path.endsWith("\\") == false)
				DICTIONARY_HOME_PATH = path + "/";
			else DICTIONARY_HOME_PATH = path;
		}
		return DICTIONARY_HOME_PATH;
	}

	public static String getHBaseMasterIP() {
		return instance.props.getProperty(HBASE_MASTER_IP);
	}

	public static String getHBaseZooKeeperIP() {
		return instance.props.getProperty(HBASE_ZOOKEEPER_IP);
	}

	public static String getHBaseZooKeeperPort() {
		return instance.props.getProperty(HBASE_ZOOKEEPER_PORT);
	}

	public static String getMapRDBFolderPath() {
		return instance.props.getProperty(MAPRDB_FOLDER_PATH);
	}

	public static String getMapRDBEnable() {
		return instance.props.getProperty(MAPRDB_ENABLE);
	}

	public static String getVoFileExportLocation() {
		return instance.props.getProperty(VO_EXPORT_FILE_LOCATION);
	}

	public static String getVoCtlFileExportLocation() {
		return instance.props.getProperty(VO_EXPORT_CTL_FILE_LOCATION);
	}

	public static String getVoFileExportExtension() {
		return instance.props.getProperty(VO_EXPORT_FILE_EXTENSION);
	}

	public static boolean getVoFileExportHasSize() {
		// The key must be present: a missing key makes equals run on null and throw
		// NullPointerException, and the match is case-sensitive, so TRUE gives false.
		return instance.props.getProperty(VO_EXPORT_FILE_HASE_SIZE).equals("true");
	}

	public static boolean getVoFileExportHasColumnHeader() {
		return instance.props.getProperty(VO_EXPORT_FILE_HAS_COLUMN_HEADER).equals("true");
	}

	public static String getVoFileExportDateFomatter() {
		return instance.props.getProperty(VO_EXPORT_FILE_DATE_FORMATTER);
	}

	public static boolean getVoFileExportHasFinishedFile() {
		return instance.props.getProperty(VO_EXPORT_FILE_EXPORT_FINISHED_FILE).equals("true");
	}

	public static String getVoFileExportTag() {
		return instance.props.getProperty(VO_EXPORT_FILE_TAG);
	}

	public static String getVoFileExportCharset() {
		return instance.props.getProperty(VO_EXPORT_FILE_CHARSET);
	}

	public static boolean getVoFileEAIEnabled() {
		return instance.props.getProperty(VO_EXPORT_FILE_EAI_ENABLED).equals("true");
	}

	public static String getVoFileEAIFolderPath() {
		return instance.props.getProperty(VO_EXPORT_FILE_EAI_FORDER_PATH);
	}

	public static String getVoFileEAIFolderShellName() {
		return instance.props.getProperty(VO_EXPORT_FILE_EAI_SHELL_NAME);
	}

	public static String getVoCtlFileEAIFolderShellName() {
		return instance.props.getProperty(VO_EXPORT_CTL_FILE_EAI_SHELL_NAME);
	}

	public static String getHbaseAraMstDateType() {
		return instance.props.getProperty(HBASE_DATE_ARA_MST_DATE_TYPE);
	}

	public static String getHbaseAraSubDateType() {
		return instance.props.getProperty(HBASE_DATE_ARA_SUB_DATE_TYPE);
	}

	public static String getHbaseAraRefineDateType() {
		return instance.props.getProperty(HBASE_DATE_ARA_REFINE_DATE_TYPE);
	}

	public static String getHbaseAraDashDateType() {
		return instance.props.getProperty(HBASE_DATE_ARA_DASH_DATE_TYPE);
	}

	public static String getDashboardRunType() {
		return instance.props.getProperty(DASHBOARD_RUN_TYPE);
	}

	public static boolean getDashboardSchedule5MEnabled() {
		return instance.props.getProperty(DASHBOARD_SCHDULE_5M_ENABLED).equals("true");
	}

	public static boolean getDashboardScheduleHEnabled() {
		return instance.props.getProperty(DASHBOARD_SCHDULE_H_ENABLED).equals("true");
	}

	public static boolean getDashboardSchedule6HEnabled() {
		return instance.props.getProperty(DASHBOARD_SCHDULE_6H_ENABLED).equals("true");
	}

	public static boolean getDashboardScheduleDEnabled() {
		return instance.props.getProperty(DASHBOARD_SCHDULE_D_ENABLED).equals("true");
	}

	public static boolean getDashboardScheduleWEnabled() {
		return instance.props.getProperty(DASHBOARD_SCHDULE_W_ENABLED).equals("true");
	}

	public static boolean getDashboardScheduleMEnabled() {
		return instance.props.getProperty(DASHBOARD_SCHDULE_M_ENABLED).equals("true");
	}

	public static long getDashboardScheduleRunDelayMin() {
		// Throws NumberFormatException when the key is missing or not a whole number.
		return Long.parseLong(instance.props.getProperty(DASHBOARD_SCHDULE_RUN_DELAY_MIN));
	}

	public static String getModuleLimitDate() {
		return instance.props.getProperty(MODULE_LIMIT_DATE);
	}

	public static boolean getRunRefineService() {
		return instance.props.getProperty(RUN_REFINE_SERVICE).equals("true");
	}

	public static boolean getRiskEnabled() {
		return instance.props.getProperty(RISK_ENABLED).equals("true");
	}

	public static String getHbaseAraCustomAnalysisQuery() {
		return instance.props.getProperty(HBASE_CUSTOM_ANALYSIS_QUERY);
	}

	public static String getHbaseAraDataFetchSize() {
		String fetchSize = instance.props.getProperty(HBASE_ARA_DATA_FETCH_SIZE);
		// A missing or empty value falls back to 2000; any other text is returned unchecked.
		if (fetchSize == null || fetchSize.equals("")) fetchSize = "2000";
		return fetchSize;
	}

	public static boolean getAnalDocHbaseEnabled() {
		// Requires the key and the exact uppercase Y.
		return instance.props.getProperty(ANAL_DOC_HBASE_FLAG).equals("Y");
	}

	public static String getConfigPath() {
		return CONFIG_PATH;
	}

	private long updateTime = 0;
	private Map<String, String> engineConfig = Collections.emptyMap();

	/**
	 * A null value removes the key; otherwise the value overwrites file and database values. The
	 * map passed in is kept as engineConfig, so its keys then shadow database rows in loadConfigDB
	 * and memoryUpdate.
	 */
	public static synchronized void putEngineConfig(Map<String, String> configMap) {
		Set<String> keySet = configMap.keySet();
		for (String key : keySet) {
			String value = configMap.get(key);
			if (value == null) instance.props.remove(key);
			else instance.props.put(key, value);
		}
		instance.engineConfig = configMap;
		notifyConfig(configMap);
	}

	/**
	 * Applies values like putEngineConfig but leaves engineConfig alone, so a later database row
	 * for the same key can overwrite them in memoryUpdate.
	 */
	public static synchronized void updateConfig(Map<String, String> configMap) {
		Set<String> keySet = configMap.keySet();
		for (String key : keySet) {
			String value = configMap.get(key);
			if (value == null) instance.props.remove(key);
			else instance.props.put(key, value);
		}
		notifyConfig(configMap);
	}
	/**
	 * Reads only rows not marked deleted whose DT_UPT_LAST is later than the stored updateTime,
	 * applies them, and notifies observers of the keys it changed; any error is logged and the
	 * table keeps its earlier state for rows not yet applied.
	 */
	public static synchronized void memoryUpdate() {
		Map<String, String> configMap = new HashMap<>();
		try {

			Map<Integer, PrepareStatementData> prepareStatementDataMap =
					new HashMap<Integer, PrepareStatementData>();
			PrepareStatementData prepareStatementData = new PrepareStatementData();
			// updateTime starts at 0 and is set by loadConfigDB or by an earlier poll, so the
			// first poll after a load sees only newer rows.
			prepareStatementData.setData(instance.updateTime);
			prepareStatementData.setType(JdbcDataType.DATE_TIME);
			prepareStatementDataMap.put(1, prepareStatementData);
			List<CommonConfigVo> commonConfigVoList = JDBCVoUtil.getResultList(CommonConfigVo.class,
					"DT_UPT_LAST > ? AND FG_DEL ='N'", prepareStatementDataMap);
			if (commonConfigVoList.size() > 0) {
				logger.debug("TB_IXRILIX_COMMON_CONFIG update: " + commonConfigVoList.size());
				// Advanced before the loop, so rows skipped below are still counted as seen and
				// are not fetched again.
				instance.updateTime = commonConfigVoList.get(commonConfigVoList.size() - 1).getDT_UPT_LAST();
				for (CommonConfigVo commonConfigVo : commonConfigVoList) {
					// DB config는 엔진 config보다 우선순위가 낮다.
					if (commonConfigVo.getVAL_CONFIG() == null
							|| instance.engineConfig.containsKey(commonConfigVo.getCD_CONFIG()))
						continue;
					instance.props.setProperty(commonConfigVo.getCD_CONFIG(), commonConfigVo.getVAL_CONFIG());
					configMap.put(commonConfigVo.getCD_CONFIG(), commonConfigVo.getVAL_CONFIG());
				}
				commonConfigVoList.clear();
			}
			if (configMap.size() > 0) {
			}
			// notifyConfig returns at once when no key changed.
			notifyConfig(configMap);
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}

	/**
	 * observerLock guards the observer list; notifyLock makes notifications from different threads
	 * run one after another.
	 */
	private static final Object observerLock = new Object();
	private static final Object notifyLock = new Object();
	private List<ConfigObserver> configObserverList;

	public static void addConfigObserver(ConfigObserver configObserver) {
		synchronized (observerLock) {
			instance.configObserverList.add(configObserver);
		}
	}

	public static void removeConfigObserver(ConfigObserver configObserver) {
		synchronized (observerLock) {
			instance.configObserverList.remove(configObserver);
		}
	}

	/**
	 * Observers run on the calling thread, inside synchronized methods when called from
	 * putEngineConfig, updateConfig or memoryUpdate.
	 */
	private static void notifyConfig(Map<String, String> configMap) {
		if (configMap.size() < 1) return;
		ConfigObserver[] configObserverArray = null;
		synchronized (observerLock) {
			// A snapshot taken under the lock lets observers be added or removed while a
			// notification is running without changing the loop.
			configObserverArray = instance.configObserverList.toArray(new ConfigObserver[instance.configObserverList.size()]);
		}
		synchronized (notifyLock) {
			for (ConfigObserver configObserver : configObserverArray) {
				// An exception thrown by an observer stops the loop, and later observers are not
				// notified of this change.
				configObserver.updateConfig(configMap);
			}
		}
	}

	public static String getDbConfig(String key) {
		// 작은따옴표를 이스케이프하여 SQL 문자열 리터럴을 벗어나지 못하게 한다.
		String escapedKey = key == null ? null : key.replace("'", "''");
		// Reads the database directly on each call and ignores the in-memory table, so it also
		// sees values that memoryUpdate has not yet loaded.
		return JDBCUtil.getResultOne("SELECT VAL_CONFIG FROM TB_IXRILIX_COMMON_CONFIG WHERE CD_CONFIG='" + escapedKey + "'");
	}

	/**
	 * Lists every key in sorted order as key:value, one per line.
	 */
	public static String memoryView() {
		String[] keys = instance.props.keySet().toArray(new String[instance.props.size()]);
		Arrays.sort(keys);
		StringBuilder sb = new StringBuilder();
		for (String key : keys) {
			sb.append("\n").append(key).append(":").append(instance.props.getProperty(key));
		}
		// Drops the leading newline; an empty table gives an empty string.
		return sb.length() == 0 ? "" : sb.substring(1);
	}

	/**
	 * Writes the key to the database only; the in-memory value changes when a later memoryUpdate
	 * or reLoad reads the row back.
	 */
	public static void setDb(String key, String value) {
		CommonConfig commonConfig = new CommonConfig();
		commonConfig.key = key;
		commonConfig.value = value;
		commonConfig.isDelete = false;
		commonConfig.updateTime = Database.getDateTime();
		JdbcObjects.insertOrUpdate(commonConfig, false);
	}

	public static void main(String[] args) {
		System.out.println(Config.getConfig("category.result.limit.count"));
	}
}
