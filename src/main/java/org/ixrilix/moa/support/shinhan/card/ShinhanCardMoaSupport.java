/*
 * Polls one configured folder for files whose names contain the MOA date stored in HBase. Each
 * file is parsed according to its name prefix and extension, and every record becomes one row in
 * the collect master table through the DAO. main runs init before start, so the DAO, charset,
 * folder and processed-file extension are set before work runs. Each work cycle sends zipped SA
 * archives through unzipFile and insertIbSangDam, and sends text files to the collector matching
 * their prefix. It then appends the processed extension to each handled file so later cycles skip
 * it, and moves the MOA date forward one day while it is earlier than today.
 */
package org.ixrilix.moa.support.shinhan.card;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FilenameUtils;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.service.IxrilixService;
import org.ixrilix.common.service.Service;
import org.ixrilix.common.util.DateUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.hadoop.hbase.util.HBaseJDBCUtil;
import org.ixrilix.hadoop.hbase.util.HBaseUtil;
import org.ixrilix.moa.support.shinhan.card.dao.ShinhanCardMoaDao;
import org.ixrilix.moa.support.shinhan.card.jdbc.ShinhanCardMoaDaoImplHbase;
import org.ixrilix.moa.support.shinhan.card.vo.CslMinwonVo;
import org.ixrilix.moa.support.shinhan.card.vo.HbaseCollectDataMstVo;
import org.ixrilix.moa.support.shinhan.card.vo.HpgSangdamVo;
import org.ixrilix.moa.support.shinhan.card.vo.ObgChagwanVo;
import org.ixrilix.moa.support.shinhan.card.vo.SoundAnalysisVo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * MOA 수집 서비스
 *
 * EAI 폴더의 MOA 날짜 파일을 읽어 HBase 에 적재한다.
 * </pre>
 */
public class ShinhanCardMoaSupport extends IxrilixService {

    private static final Logger logger = LoggerFactory.getLogger(ShinhanCardMoaSupport.class);

    /**
     * Identifier handed to the IxrilixService constructor.
     */
    private static final String serviceId = "ShinhanCardMoaSupport";

    /**
     * Created only in init, and every collector writes through it, so work must not run before
     * init.
     */
    private ShinhanCardMoaDao shinhanCardMoaDao;

    // 파일명 접두어
    private final String SA_FILE_NAME = "sas_";
    /**
     * This prefix also starts with SA_FILE_NAME. A sas_detail_ file with a zip extension therefore
     * takes the archive branch in work, and only its txt form reaches updateSADetail.
     */
    private final String SA_META_FILE_NAME = "sas_detail_";
    private final String EDW_MEMO_FILE_NAME = "edw_memo_";
    private final String CSL_MW_FILE_NAME = "csl_minwon_";
    private final String HPG_SD_FILE_NAME = "hpg_sangdam_";
    private final String OBG_CG_FILE_NAME = "obg_chagwan_";

    /**
     * Fixed-width data lines must start with this. The homepage and OBG layouts skip these first
     * two bytes, while the complaint layout keeps them inside its 20-byte first field.
     */
    private final String DEFAULT_DATA_PREFIX = "DT";
    private final String DEFAULT_LINE_SPLITTER = "|";
    /**
     * work lower-cases the extension before comparing, so a.TXT is dispatched the same as a.txt.
     */
    private final String DEFAULT_FILE_EXTENSION = "txt";
    private final String SA_FILE_SPLITTER = "_";
    private final String SA_ZIP_FILE_EXTENSION = "zip";
    /**
     * Only unzipped entries with this extension, compared ignoring case, become SA rows. Other
     * entries are passed over without being counted as success or failure.
     */
    private final String SA_FILE_EXTENSION = "info";
    /**
     * yyyyMMdd is zero-padded, so comparing two such strings with compareTo orders them by date,
     * as work relies on at its end.
     */
    private final String DATE_FORMAT = "yyyyMMdd";


    private String collectDate; // 수집일자
    /**
     * Registration time string in yyyy-MM-dd HH:mm:ss.
     */
    private String currTimeStamp;
    private String encodeType;
    private String fileLocation;
    /**
     * Extension that renameFileToMoa appends to handled files. work excludes files already ending
     * in it, which keeps a file from being collected twice.
     */
    private String moaFileExt;

    private Map<String, Map<String, Integer>> resultMap;
    /**
     * Failed file names or raw lines per collect code.
     */
    private Map<String, List<String>> failLogList;

    public ShinhanCardMoaSupport() {
        super(serviceId);
    }

    /**
     * 초기설정
     */
    private void init() {

        setCollectDate();

        // work relies on init having run first, as main arranges; otherwise this DAO and the
        // settings below stay null.
        shinhanCardMoaDao = new ShinhanCardMoaDaoImplHbase();
        collectDate = Config.getConfig("ixrilix.moa.eai.collect.date");

        // Used both to read the files and to turn each line into bytes for fixed-width slicing, so
        // it must name the charset the files were written in.
        encodeType = Config.getConfig("ixrilix.moa.eai.encode.type");
        fileLocation = Config.getConfig("ixrilix.moa.eai.file.location");
        moaFileExt = Config.getConfig("ixrilix.moa.eai.collect.extension");

        // This is set here and refreshed at the start of each cycle. SA, homepage and OBG rows of
        // a cycle share it as DT_REG_FST, while complaint rows take the time of each insert.
        currTimeStamp = DateUtil.getDateYmd((new Date()).getTime(), "yyyy-MM-dd HH:mm:ss");

        resultMap = new HashMap<String, Map<String, Integer>>();
        failLogList = new HashMap<String, List<String>>();

    }   // ------------------ end of init()


    /**
     * 파일이 SA 파일 이름 규칙에 맞으면 ib_sang_dam 테이블 insert.
     *
     * @param fileList
     */
    private void insertIbSangDam(List<File> fileList){

        // The count covers every listed file, including entries that the info-extension check
        // below skips.
        System.out.println("Found SA " + String.format("%,d", fileList.size()) + " files.");
        System.out.println(DateUtil.getDateYmd((new Date()).getTime(), "yyyy-MM-dd HH:mm:ss") + " " + "S002001" + " Moa Start");

        // One reader slot is reused across files. The finally block closes it and resets it to
        // null, so a file whose open fails does not close the previous file's reader again.
        BufferedReader br = null;
        int successCnt = 0, failCnt = 0;
        for(File file : fileList) {

            // Drops only the last extension, so 12345678_AB12_99.info gives 12345678_AB12_99.
            String unzipFileName = FilenameUtils.getBaseName(file.getName());

            // file 확장자가 info 인것만 넣음
            if(SA_FILE_EXTENSION.equalsIgnoreCase(FilenameUtils.getExtension(file.getName()))) {

                // Split runs before the name check. For 12345678_AB12_99 it gives talk date, SA
                // file name and customer number. A trailing empty part is dropped, so
                // 12345678_AB12_ yields only two elements.
                String[] fileInfo = unzipFileName.split(SA_FILE_SPLITTER);

                // 파일 이름 규칙에 맞는것만 들어온다.
                if(unzipFileName.matches("^(\\d){8}_[a-zA-Z0-9]+_\\w*")) {

                    SoundAnalysisVo soundAnalysisVo = new SoundAnalysisVo();
                    soundAnalysisVo.setTalkDate(fileInfo[0]);               // yyyymmdd (talkDate)
                    soundAnalysisVo.setSafileName(fileInfo[1]);             // Safile (safileName)
                    try {
                        // Covers names like 12345678_AB12_ whose third part is dropped by split;
                        // the customer number is then left unset and the row is still written.
                        soundAnalysisVo.setCustomerNo(clientNumberFilter(fileInfo[2]));   // 고객번호 또는 계좌번호
                    } catch (IndexOutOfBoundsException e) {
                    }

                    // 파일 header 삭제후 실제 음성분석 내용 Speech_to_Text
                    if("Y".equals(Config.getConfig("ixrilix.moa.eai.sa.cut.header"))) {
                        try {

                            StringBuilder contents = new StringBuilder();
                            // This reads with the configured encodeType.
                            br = new BufferedReader(new InputStreamReader(new FileInputStream(file), encodeType));
                            String line;
                            int lineIndex = 0;
                            while ((line = br.readLine()) != null) {


                                // The first eight lines are treated as a tagged header. Each one
                                // is consumed here and never reaches the text, even when it
                                // matches no tag.
                                if(++lineIndex <= 8) {

                                    // A voc line needs at least 12 characters. For vocA123456BX
                                    // the code takes A as the customer type, 123456 as the product
                                    // code and B as the monitoring flag.
                                    if(line.startsWith("voc") && line.length() > 11) {
                                        System.out.println(line);
                                        soundAnalysisVo.setCslCustTypeCode(line.substring(3, 4));   // 고객유형코드
                                        soundAnalysisVo.setVocCode(line.substring(4, 10));          // 상품코드
                                        soundAnalysisVo.setAutoFlag(line.substring(10, 11));        // 모니터링 사유
                                    } else if (line.startsWith("en")) {
                                        // replace strips every occurrence of the tag, not only the
                                        // leading one, so a value that itself contains en loses
                                        // those letters too.
                                        soundAnalysisVo.setCslEmpNo(line.replace("en", ""));        // 직원번호
                                    } else if (line.startsWith("day")) {
                                        continue;
                                    } else if (line.startsWith("stm")) {
                                        soundAnalysisVo.setStartTime(line.replace("stm", ""));      // 시작 시간
                                    } else if (line.startsWith("etm")) {
                                        soundAnalysisVo.setEndTime(line.replace("etm", ""));        // 종료 시간
                                    } else if (line.startsWith("hcd")) {
                                        soundAnalysisVo.setBranchCode(line.replace("hcd", ""));     // 지점코드
                                    } else if (line.startsWith("cen")) {
                                        soundAnalysisVo.setCenterCode(line.replace("cen", ""));     // 센터코드
                                    } else if (line.startsWith("sct")) {
                                        soundAnalysisVo.setSctCode(line.replace("sct", ""));        // 부서코드
                                    }
                                    continue;
                                }

                                // Body lines are joined with no separator, so line breaks do not
                                // survive in the stored text.
                                contents.append(line);
                            }

                            soundAnalysisVo.setSpeechToText(contents.toString());

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A read failure skips the insert for this file and counts it as
                            // failed.
                            addFailLog("S002001", unzipFileName);
                            failCnt++;
                            continue;
                        } finally {
                            if (br != null) {
                                try {
                                    br.close();
                                } catch (IOException e) {
                                }
                                br = null;
                            }
                        }
                    }

                    HbaseCollectDataMstVo hbaseCollectDataMstVo = new HbaseCollectDataMstVo();
                    hbaseCollectDataMstVo.setCD_COLLECT("S002001");
                    // Key parts are MOA date, S002001, C001, talk date and SA file name. Two files
                    // with the same date and SA file name map to the same row.
                    hbaseCollectDataMstVo.setID_COLLECT_DATA_MST(createRowkey("S002001", soundAnalysisVo.getTalkDate(), soundAnalysisVo.getSafileName()));
                    hbaseCollectDataMstVo.setSUBJECT(soundAnalysisVo.getSafileName());
                    hbaseCollectDataMstVo.setCONTEXT(soundAnalysisVo.getSpeechToText());
                    hbaseCollectDataMstVo.setWRITER(soundAnalysisVo.getCustomerNo());
                    hbaseCollectDataMstVo.setDT_REG_FST(currTimeStamp);
                    hbaseCollectDataMstVo.setCD_CUSTOMER(soundAnalysisVo.getCustomerNo());
                    hbaseCollectDataMstVo.setID_SOURCE_01(soundAnalysisVo.getTalkDate());
                    hbaseCollectDataMstVo.setID_SOURCE_02(soundAnalysisVo.getSafileName());

                    shinhanCardMoaDao.insertMoaDataMst(hbaseCollectDataMstVo);

                    successCnt++;
                } else {

                    // An info file whose base name fails the pattern is counted as failed and not
                    // inserted.
                    addFailLog("S002001", unzipFileName);
                    failCnt++;
                }
            }
        }


        System.out.println(DateUtil.getDateYmd((new Date()).getTime(), "yyyy-MM-dd HH:mm:ss") + " " + "S002001" + " finish.");
        showMoaResult("S002001", successCnt, failCnt);
    }


    /**
     * EDW 메모 파일의 건수를 출력한다.
     *
     * @param file EDW 메모 파일
     */
    private void collectEdwMemo(File file) {

        // FileUtil reads the whole file into a list of lines using encodeType; the printed count
        // is the number of lines.
        List<String> lineList = FileUtil.getFileContentsList(file, encodeType);
        int successCnt = 0, failCnt = 0;

        System.out.println("Found Memo " + String.format("%,d", lineList.size()) + " files.");
        System.out.println(DateUtil.getDateYmd((new Date()).getTime(), "yyyy-MM-dd HH:mm:ss") + " " + "S002001" + " Moa Start");

    }


    /**
     * 민원 파일 수집
     *
     * @param file 민원 파일
     */
    private void collectCslMinwon(File file) {

        // Reads every line of the file, including the header line and the trailer line, using
        // encodeType.
        List<String> lineList = FileUtil.getFileContentsList(file, encodeType);
        if(!checkFileContents(lineList)) {
            System.out.println("CslMinwon data not exists.");
        }

        // 컬럼별 byte 길이
        int[] cslMwLenArr = {20, 13, 10, 200, 4000, 14, 3, 3, 3, 3};

        int successCnt = 0, failCnt = 0;
        // Starts at 1 and stops before the last index to skip the header and trailer lines. A file
        // with fewer than three lines yields no records.
        for (int i = 1, lineSize = lineList.size(); i < lineSize - 1; i++) {

            String line = lineList.get(i);
            // The gate requires more than 33 characters, but fields are cut by bytes in
            // encodeType. A line can pass here and still be too short in bytes; that case throws
            // and is counted below.
            if (line.startsWith(DEFAULT_DATA_PREFIX) && line.length() > sumOfArray(cslMwLenArr, 1)) {

                try {
                    byte[] lineToByte = line.getBytes(encodeType);

                    CslMinwonVo cslMinwonVo = new CslMinwonVo();
                    // Unlike the other layouts, this first field starts at byte 0 and so includes
                    // the DT prefix.
                    cslMinwonVo.setDataCode(new String(lineToByte, 0, cslMwLenArr[0], encodeType));
                    cslMinwonVo.setReceiveNum(new String(lineToByte, sumOfArray(cslMwLenArr, 0), cslMwLenArr[1], encodeType));
                    cslMinwonVo.setClientsDiffNum(clientNumberFilter(new String(lineToByte, sumOfArray(cslMwLenArr, 1), cslMwLenArr[2], encodeType)));
                    cslMinwonVo.setTitleName(new String(lineToByte, sumOfArray(cslMwLenArr, 2), cslMwLenArr[3], encodeType));
                    cslMinwonVo.setReceiveText(new String(lineToByte, sumOfArray(cslMwLenArr, 3), cslMwLenArr[4], encodeType));
                    cslMinwonVo.setReceiveDate(new String(lineToByte, sumOfArray(cslMwLenArr, 4), cslMwLenArr[5], encodeType));
                    cslMinwonVo.setFssCiCode1(new String(lineToByte, sumOfArray(cslMwLenArr, 5), cslMwLenArr[6], encodeType));
                    cslMinwonVo.setFssCiCode2(new String(lineToByte, sumOfArray(cslMwLenArr, 6), cslMwLenArr[7], encodeType));
                    cslMinwonVo.setFssCiCode3(new String(lineToByte, sumOfArray(cslMwLenArr, 7), cslMwLenArr[8], encodeType));
                    cslMinwonVo.setFssCiCode4(new String(lineToByte, sumOfArray(cslMwLenArr, 8), cslMwLenArr[9], encodeType));

                    // Row key parts are MOA date, S002003, C001 and receipt number. Filtering the
                    // customer number a second time returns it unchanged, because null and already
                    // filtered values are not NULL or *.
                    HbaseCollectDataMstVo hbaseCollectDataMstVo = new HbaseCollectDataMstVo(cslMinwonVo.getReceiveDate(), "S002003",
                            createRowkey("S002003", cslMinwonVo.getReceiveNum())
                            , cslMinwonVo.getTitleName(), cslMinwonVo.getReceiveText(), clientNumberFilter(cslMinwonVo.getClientsDiffNum())
                            , "", DateUtil.getDateYmd((new Date()).getTime(), "yyyy-MM-dd HH:mm:ss"), cslMinwonVo.getClientsDiffNum());
                    hbaseCollectDataMstVo.setID_SOURCE_01(cslMinwonVo.getReceiveNum());

                    shinhanCardMoaDao.insertMoaDataMst(hbaseCollectDataMstVo);
                    successCnt++;

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    // Raised by the String constructor when the byte form is shorter than the
                    // 4,269 bytes the layout needs.
                    addFailLog("S002003", line);
                    failCnt++;
                }
            } else {
                addFailLog("S002003", lineList.get(i));
                failCnt++;
            }
        }

        showMoaResult("S002003", successCnt, failCnt);
    }


    /**
     * 홈페이지 상담
     *
     * @param file 홈페이지 상담 파일
     */
    private void collectHpgSangdam(File file) {

        List<String> lineList = FileUtil.getFileContentsList(file, encodeType);

        // Offsets for the widths declared below are 2, 16, 32, 46, 146, 246, 746, 1246, 1746,
        // 1846, 1856 and 1956. A record spans 5,956 bytes, and the first two bytes hold the DT
        // prefix.
        int lineSize = lineList.size();
        // 첫줄, 마지막줄 제외
        int[] hpgSdLen = {2, 14, 16, 14, 100, 100, 500, 500, 500, 100, 10, 100, 4000};
        HpgSangdamVo hpgSangdamVo;
        byte[] lineToByte;
        int successCnt = 0, failCnt = 0;
        // As with complaints, the first and last lines are skipped as header and trailer.
        for (int i = 1; i < lineSize - 1; i++) {

            String line = lineList.get(i);

            // The 32-character gate is far shorter than the 5,956 bytes sliced below; shorter
            // lines fail in the catch.
            if (line.startsWith(DEFAULT_DATA_PREFIX) && line.length() > sumOfArray(hpgSdLen, 2)) {

                try {
                    lineToByte = line.getBytes(encodeType);

                    hpgSangdamVo = new HpgSangdamVo();
                    // Starts at byte 2, so the DT prefix is left out of the receipt date.
                    hpgSangdamVo.setReceiveDate(new String(lineToByte, hpgSdLen[0], hpgSdLen[1], encodeType));
                    hpgSangdamVo.setLoginId(new String(lineToByte, sumOfArray(hpgSdLen, 1), hpgSdLen[2], encodeType));
                    hpgSangdamVo.setCompleteDate(new String(lineToByte, sumOfArray(hpgSdLen, 2), hpgSdLen[3], encodeType));
                    hpgSangdamVo.setStaffName(new String(lineToByte, sumOfArray(hpgSdLen, 3), hpgSdLen[4], encodeType));
                    hpgSangdamVo.setStatusName(new String(lineToByte, sumOfArray(hpgSdLen, 4), hpgSdLen[5], encodeType));
                    hpgSangdamVo.setqCategoryName(new String(lineToByte, sumOfArray(hpgSdLen, 5), hpgSdLen[6], encodeType));
                    hpgSangdamVo.setaCategoryName(new String(lineToByte, sumOfArray(hpgSdLen, 6), hpgSdLen[7], encodeType));
                    hpgSangdamVo.setTitle(new String(lineToByte, sumOfArray(hpgSdLen, 7), hpgSdLen[8], encodeType));
                    hpgSangdamVo.setCsiName(new String(lineToByte, sumOfArray(hpgSdLen, 8), hpgSdLen[9], encodeType));
                    hpgSangdamVo.setCustomerNo(clientNumberFilter(new String(lineToByte, sumOfArray(hpgSdLen, 9), hpgSdLen[10], encodeType)));
                    hpgSangdamVo.setCustomerGaName(new String(lineToByte, sumOfArray(hpgSdLen, 10), hpgSdLen[11], encodeType));
                    hpgSangdamVo.setContext(new String(lineToByte, sumOfArray(hpgSdLen, 11), hpgSdLen[12], encodeType));


                    HbaseCollectDataMstVo hbaseCollectDataMstVo = new HbaseCollectDataMstVo();
                    hbaseCollectDataMstVo.setCD_COLLECT("S002004");
                    // Key parts are MOA date, S002004, C001, receipt date and login id.
                    hbaseCollectDataMstVo.setID_COLLECT_DATA_MST(createRowkey("S002004", hpgSangdamVo.getReceiveDate(), hpgSangdamVo.getLoginId()));
                    hbaseCollectDataMstVo.setSUBJECT(hpgSangdamVo.getTitle());
                    hbaseCollectDataMstVo.setCONTEXT(hpgSangdamVo.getContext());
                    hbaseCollectDataMstVo.setWRITER(hpgSangdamVo.getCustomerNo());
                    hbaseCollectDataMstVo.setDT_REG_FST(currTimeStamp);
                    hbaseCollectDataMstVo.setCD_CUSTOMER(hpgSangdamVo.getCustomerNo());
                    hbaseCollectDataMstVo.setID_SOURCE_01(hpgSangdamVo.getReceiveDate());
                    hbaseCollectDataMstVo.setID_SOURCE_02(hpgSangdamVo.getLoginId());

                    shinhanCardMoaDao.insertMoaDataMst(hbaseCollectDataMstVo);
                    successCnt++;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    // A line that is too short in bytes ends here; the fields already read from it
                    // are discarded.
                    addFailLog("S002004", line);
                    failCnt++;
                }
            } else {
                // 파일 문자열 불일치
                addFailLog("S002004", lineList.get(i));
                failCnt++;
            }
        }


        showMoaResult("S002004", successCnt, failCnt);

    }


    /**
     * 자기주도형 상담
     *
     * @param file 자기주도형 상담 파일
     */
    private void collectObgChagwan(File file) {

        List<String> lineList = FileUtil.getFileContentsList(file, encodeType);

        // Widths after the two-byte prefix put customer number at byte 2, memo date at 12, memo
        // number at 20 and memo text at 30. A record spans 2,030 bytes.
        int lineSize = lineList.size();
        // 첫줄, 마지막줄 제외
        int[] obgCgLen = {2, 10, 8, 10, 2000};

        int successCnt = 0, failCnt = 0;

        ObgChagwanVo obgChagwanVo;
        for (int i = 1; i < lineSize - 1; i++) {

            String line = lineList.get(i);

            // The line must start with DT and be longer than 20 characters before slicing is
            // attempted.
            if (line.startsWith(DEFAULT_DATA_PREFIX) && line.length() > sumOfArray(obgCgLen, 2)) {

                try {
                    byte[] lineToByte = line.getBytes(encodeType);

                    obgChagwanVo = new ObgChagwanVo();

                    obgChagwanVo.setCustomerNo(clientNumberFilter(new String(lineToByte, obgCgLen[0], obgCgLen[1], encodeType)));
                    obgChagwanVo.setMemoRegDate(new String(lineToByte, sumOfArray(obgCgLen, 1), obgCgLen[2], encodeType));
                    obgChagwanVo.setMemoNo(new String(lineToByte, sumOfArray(obgCgLen, 2), obgCgLen[3], encodeType));
                    obgChagwanVo.setMemoText(new String(lineToByte, sumOfArray(obgCgLen, 3), obgCgLen[4], encodeType));

                    HbaseCollectDataMstVo hbaseCollectDataMstVo = new HbaseCollectDataMstVo();
                    hbaseCollectDataMstVo.setCD_COLLECT("S002005");
                    // Key parts are MOA date, S002005, C001, customer number and memo number. A
                    // customer number filtered to null still goes into the key.
                    hbaseCollectDataMstVo.setID_COLLECT_DATA_MST(createRowkey("S002005", obgChagwanVo.getCustomerNo(), obgChagwanVo.getMemoNo()));
                    // No SUBJECT is set for these rows; the memo text is the only content stored.
                    hbaseCollectDataMstVo.setCONTEXT(obgChagwanVo.getMemoText());
                    hbaseCollectDataMstVo.setWRITER(obgChagwanVo.getCustomerNo());
                    hbaseCollectDataMstVo.setDT_REG_FST(currTimeStamp);
                    hbaseCollectDataMstVo.setCD_CUSTOMER(obgChagwanVo.getCustomerNo());
                    hbaseCollectDataMstVo.setID_SOURCE_01(obgChagwanVo.getCustomerNo());
                    hbaseCollectDataMstVo.setID_SOURCE_02(obgChagwanVo.getMemoRegDate());
                    hbaseCollectDataMstVo.setID_SOURCE_03(obgChagwanVo.getMemoNo());

                    shinhanCardMoaDao.insertMoaDataMst(hbaseCollectDataMstVo);
                    successCnt++;

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    addFailLog("S002005", line);
                    failCnt++;
                }
            } else {
                // 파일 문자열 불일치
                addFailLog("S002005", lineList.get(i));
                failCnt++;
            }
        }


        showMoaResult("S002005", successCnt, failCnt);
    }

    /**
     * SAS_DETAIL 파일의 각 라인을 '|' 로 분리하고 결과를 출력한다.
     *
     * @param file
     */
    private void updateSADetail(File file) {

        // Every line is read, with no header or trailer skipped.
        List<String> lines = FileUtil.getFileContentsList(file, encodeType);

        int successCnt = 0, failCnt = 0;

        for(String line : lines) {

            // split takes a regular expression, and a bare | would mean an empty alternation, so
            // the bar is escaped.
            String[] lineArr = line.split("\\|");

        }



        showMoaResult("S002001", successCnt, failCnt);
    }


    /**
     * MOA 날짜를 기준으로 SA 데이터를 조회한다.
     *
     */
    private void cleanSAData() {


        try {

            // The LIKE pattern matches the keys createRowkey builds for S002001 under the current
            // MOA date, with C001 between the code and the source keys.
            String sql = "SELECT CONVERT_FROM(ROW_KEY, 'UTF8') ROW_KEY, CONVERT_FROM(T.MN.SUBJECT, 'UTF8') SUBJECT FROM ( "
                        + "SELECT ROW_KEY, T.MN "
                        + "FROM IXRILIX.TB_MOA_COLLECT_DATA_MST T "
                        + "WHERE ROW_KEY LIKE '" + getMoaDate() + "%:" + "S002001" + ":C001:%' ) T ";

            JDBCUtil.getResultList(Config.getHbaseConnection(), sql);

        } catch (Exception e) {
            // Query failures are only logged, and the cycle goes on.
            logger.error(ExceptionUtil.getStackTrace(e));
        }
    }


    private void setCollectDate() {


    }

    /**
     * keys must hold at least the collect code, or keys[0] throws. With a code plus two source
     * keys the part array has five slots.
     */
    private String createRowkey(String ... keys) {
        // 행 키는 MOA 날짜:수집코드:C001:원천 키들 (cleanSAData 가 찾는 꼴). 빈 키는 모든 행을 한 행에 덮어쓴다.
        String[] parts = new String[keys.length + 2];
        // getMoaDate queries HBase on each call, so every row key reads the MOA date afresh.
        parts[0] = getMoaDate();
        parts[1] = keys[0];
        parts[2] = "C001";
        // Copies the source keys after the C001 marker, in the order the caller passed them.
        System.arraycopy(keys, 1, parts, 3, keys.length - 1);
        return HBaseUtil.makeRowKey(parts);
    }

    /**
     * "NULL", "*" 값은 null 로 바꾼다.
     *
     * @param clientNumber
     * @return
     */
    private String clientNumberFilter(String clientNumber) {

        // Only exact matches are replaced. A fixed-width value padded with spaces, such as NULL
        // followed by blanks, is returned as it is.
        if("NULL".equals(clientNumber) || "*".equals(clientNumber)) {
            return null;
        }
        return clientNumber;
    }

    /**
     * 파일 내용 검증. 항상 false 를 반환한다.
     *
     * @param lineList
     * @return
     */
    private boolean checkFileContents(List<String> lineList) {

        return false;
    }

    private String getMoaDate() {

        try {
            // A missing connection switches the service to STOP and calls stopService before the
            // query below is attempted.
            Connection conn = Config.getHbaseConnection();
            if(conn == null) {
                setState(Service.State.STOP);
                stopService();
            }
            // Reads the STD_DATE column of the MOA_DATE row as a UTF8 string, expected in yyyyMMdd
            // form.
            String moaDate = JDBCUtil.getResultOne(Config.getHbaseConnection(), "SELECT CONVERT_FROM(T.MN.STD_DATE, 'UTF8') MOA_DATE FROM IXRILIX.TB_ARA_MST_PRE_ANAL_DATE T WHERE ROW_KEY = 'MOA_DATE'");

            return moaDate;

        } catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        // Reached only when the query throws, so callers get null.
        return null;
    }

    /**
     * MOA 날짜에 interval 일 만큼 더한다.
     *
     */
    private void addMoaDate(int interval) {

        // Shifts the stored date by interval days in yyyyMMdd form and writes it back under the
        // same row, family and column that getMoaDate's query reads.
        HBaseJDBCUtil.insertOrUpdate("MOA_DATE", "TB_ARA_MST_PRE_ANAL_DATE", "MN", "STD_DATE", DateUtil.addDateYmd(getMoaDate(), Calendar.DATE, interval, "yyyyMMdd"));
    }

    /**
     * 파일명 뒤에 수집 확장자를 붙인다.
     *
     * @param file
     */
    private void renameFileToMoa(File file) {

        if (!file.isDirectory()) {

            // Uses the same configuration key as moaFileExt. With extension x, a.txt becomes
            // a.txt.x, which work's extension filter then excludes.
            file.renameTo(new File(file.getPath() + "." + Config.getConfig("ixrilix.moa.eai.collect.extension")));
        }
    }

    /**
     * 처리가 제대로 이뤄지지 않은 항목을 추가한다.
     * 수집코드를 key 로 하는 list 가 있을 때만 추가된다.
     *
     * @param collectCode
     * @param failLog
     */
    private void addFailLog(String collectCode, String failLog) {

        if(failLogList.containsKey(collectCode)) {

            failLogList.get(collectCode).add(failLog);
        }
    }


    /**
     * 성공, 실패 건수 println 시키는 메소드
     *
     * @param channelCode
     * @param successCnt
     * @param failCnt
     */
    private void showMoaResult(String channelCode, int successCnt, int failCnt) {

        System.out.println("INFO: " + channelCode + " Moa Result [Success: " + String.format("%,d", successCnt) + ", Fail: " + String.format("%,d", failCnt) + "]");
    }


    /**
     * zip file 압축풀기
     *
     * @param zipFile
     */
    private void unzipFile(File zipFile) {

        // Copies each entry in 1 KB chunks.
        byte[] buffer = new byte[1024];

        ZipInputStream zis = null;
        ZipEntry ze = null;
        try {

            String fileName = FilenameUtils.getBaseName(zipFile.getName());

            // For sas_x.zip this is a sas_x folder beside the archive, the same folder work lists
            // after unzipping.
            File folder = new File(zipFile.getParent() + File.separator + fileName);
            if(!folder.exists()) {
                System.out.println("create directory: " + fileName);
                // mkdir is enough because the parent is the archive's own folder. An existing
                // folder is reused, and its files are overwritten by same-named entries.
                folder.mkdir();
            }

            zis = new ZipInputStream(new FileInputStream(zipFile));
            ze = zis.getNextEntry();

            System.out.println(fileName + " unzipping start..");
            while(ze != null) {

                String entryName = ze.getName();
                File newFile = new File(folder + File.separator + entryName);

                // Entries whose canonical path leaves the target folder, such as ../x, are skipped
                // and not written.
                if (!isInsideFolder(folder, newFile)) {
                    System.out.println("skip entry: " + entryName);
                    ze = zis.getNextEntry();
                    continue;
                }

                if (ze.isDirectory()) {
                    newFile.mkdirs();
                    ze = zis.getNextEntry();
                    continue;
                }
                // A nested file may come before its directory entry, so parent folders are made on
                // demand.
                newFile.getParentFile().mkdirs();

                FileOutputStream fos = new FileOutputStream(newFile);

                int len;
                // read returns -1 at the end of the current entry, which ends the copy for that
                // file.
                while ((len = zis.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }

                fos.close();
                ze = zis.getNextEntry();
            }

            zis.closeEntry();
            zis.close();

            System.out.println(fileName + " unzipping finished.");

        } catch (IOException e) {
            // An I/O error stops unzipping, but files already written stay. work still lists the
            // folder and inserts whatever is there.
            e.printStackTrace();
        }
    }

    private boolean isInsideFolder(File folder, File file) throws IOException {

        // The trailing separator keeps a sibling such as sas_x2 from counting as inside sas_x.
        String base = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * a[0] 부터 a[n] 까지의 합
     *
     * @param a
     * @param n
     * @return
     */
    private int sumOfArray(int[] a, int n) {

        // Recurses down to index 0, so the sum covers a[0] through a[n]; n must be below the array
        // length. For {2, 10, 8}, n = 1 gives 12.
        if (n == 0) {
            return a[n];
        } else {
            return a[n] + sumOfArray(a, n - 1);
        }
    }

    /**
     * 모듈 작업실행
     */
    @Override
    public void work() {

        // Refreshed each cycle so SA, homepage and OBG rows written in this cycle share one
        // registration time.
        currTimeStamp = DateUtil.getDateYmd((new Date()).getTime(), "yyyy-MM-dd HH:mm:ss");

        File eaiFolder = new File(fileLocation);
        File[] files = eaiFolder.listFiles();

        List<File> fileList = new ArrayList<>();
        for(File f : files) {
            fileList.add(f);
        }

        // 파일명 검증후 해당 리스트에 add
        List<File> filterFileList = new ArrayList<>();
        for(File file : fileList) {

            String fileName = file.getName();

            // 수집데이터 확장자가 아닌 모든 data
            if(!moaFileExt.equalsIgnoreCase(FilenameUtils.getExtension(fileName))
                    && fileName.contains(getMoaDate())
                    && !file.isDirectory()) {

                filterFileList.add(file);
                System.out.println("INFO: " + fileName + " is added.");
            }
        }

        if(filterFileList.size() == 0) {
            System.out.println("INFO: " + getMoaDate() + " Collect data not exists.");
        }

        for(File file : filterFileList) {

            String fileName = FilenameUtils.getBaseName(file.getName());
            String fileExtension = FilenameUtils.getExtension(file.getName()).toLowerCase();


            // Any archive whose name starts with sas_ takes this branch, including sas_detail_
            // archives.
            if(fileName.startsWith(SA_FILE_NAME) && fileExtension.equals(SA_ZIP_FILE_EXTENSION)) {

                unzipFile(file);

                // Lists the folder unzipFile created beside the archive, named after the archive's
                // base name.
                List<File> unzipFileList = FileUtil.getFileList(fileLocation + File.separator + fileName);

                // zip file 해체 후 insertIbSangDam
                insertIbSangDam(unzipFileList);

                // 처리가 끝난 zip 파일을 rename
                renameFileToMoa(file);

            } else if (!file.isDirectory() && fileExtension.equals(DEFAULT_FILE_EXTENSION)) {

                // Prefixes are tried in this order. A txt file matching none of them is still
                // renamed below without being read.
                if(fileName.startsWith(EDW_MEMO_FILE_NAME)) {

                    collectEdwMemo(file);

                } else if(fileName.startsWith(CSL_MW_FILE_NAME)) {

                    collectCslMinwon(file);

                } else if(fileName.startsWith(HPG_SD_FILE_NAME)) {

                    collectHpgSangdam(file);

                } else if(fileName.startsWith(OBG_CG_FILE_NAME)) {

                    collectObgChagwan(file);

                } else if(!fileName.startsWith(OBG_CG_FILE_NAME) && fileName.startsWith(SA_META_FILE_NAME)) {

                    // The detail file is split first, and then cleanSAData queries the SA rows of
                    // the current MOA date.
                    updateSADetail(file);

                    cleanSAData();
                }

                // 처리가 끝난 파일을 rename
                renameFileToMoa(file);

            }
        }


        // MOA 날짜가 현재날짜보다 작으면 +1
        if(getMoaDate().compareTo(DateUtil.getDateYmd(Database.getDateTime(), DATE_FORMAT)) < 0) {
            // Advances at most one day per cycle, so a date several days behind catches up over
            // several cycles.
            addMoaDate(1);
        }

    }

    /**
     * 모듈 실행 main
     *
     * @param args
     */
    public static void main(String[] args) {

        ShinhanCardMoaSupport shinhanCardMoaSupport = new ShinhanCardMoaSupport();
        // The polling cycle setting is read as milliseconds and must parse as a long.
        shinhanCardMoaSupport.setCycleMilleSecond(Long.parseLong(Config.getConfig("ixrilix.moa.eai.polling.cycle")));
        shinhanCardMoaSupport.setState(Service.State.START);

        // Bytes in one mebibyte, used to report heap figures in MB.
        final double mb = 1048576;
        Runtime runtime = Runtime.getRuntime();

        System.out.println("##### Northwind MOA 1.13 #####");
        System.out.println("Northwind Moa Module Initialize.");

        System.out.println("##### Heap utilization statistics [MB] #####");
        System.out.println("Used Memory:" + (runtime.totalMemory() - runtime.freeMemory()) / mb);
        System.out.println("Free Memory:" + runtime.freeMemory() / mb);
        System.out.println("Total Memory:" + runtime.totalMemory() / mb);
        System.out.println("Max Memory:" + runtime.maxMemory() / mb + "\n");

        // init must run before start so that work finds the DAO and settings in place.
        shinhanCardMoaSupport.init();

        System.out.println("Northwind Moa Start.");
        shinhanCardMoaSupport.start();

        // This thread never leaves its loop. As a non-daemon thread created by main, it keeps the
        // JVM from exiting after main returns.
        new Thread() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // An interrupted sleep simply starts another one-minute sleep.
                        sleep(60000);

                    } catch (Exception e) {
                        continue;
                    }
                }
            }
        }.start();

    }
}
