/*
 * Caches lookup rows from several database tables in memory and answers code, name and level
 * lookups against them. update builds one SQL query per OKBankName, runs each through JDBCVoUtil
 * into OKBankNameVo rows, and addNameMeta groups those rows by code into a map stored under that
 * name. The getters read that map under the same lock update holds, so a reader waits during a
 * reload and then sees the finished map. update must run before any getter, since the getters
 * assume the name's map is already present.
 */
package org.ixrilix.support.okbank.name;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.log.IxrilixLogger;
import org.ixrilix.support.okbank.name.vo.OKBankNameVo;
import org.slf4j.Logger;

public class OKBankNameMeta {

    /**
     * Holder idiom: INSTANCE is built only when getInstance first touches this class, and JVM
     * class initialization guarantees one instance.
     */
    private static class SingleTonHolder{
        private static final OKBankNameMeta INSTANCE = new OKBankNameMeta();
    }

    private OKBankNameMeta(){}

    public static OKBankNameMeta getInstance(){
        return SingleTonHolder.INSTANCE;
    }

    private Logger logger = IxrilixLogger.getLogger(OKBankNameMeta.class);

    /**
     * Outer key is the query name, inner key is the CD column value, and each list holds every row
     * sharing that code in result order.
     */
    Map<
        OKBankName,
        Map<
        String,
        List<OKBankNameData>
    >
    > nameMetaMap = new HashMap<>();



    /**
     * Guards both the nameMetaMap reference and its contents; update and every getter synchronize
     * on it.
     */
    private Object lock = new Object();

    public void update() {
        synchronized (lock){
            logger.debug("OKBankNameMeta Update!");
            // A fresh map drops all rows from the previous load before the queries refill it.
            nameMetaMap = new HashMap<>();
            Map<OKBankName, String> queryMap = new HashMap<>();
            querySetting(queryMap);

            for(OKBankName okBankName : queryMap.keySet()){
                String query = queryMap.get(okBankName);
                List<OKBankNameVo> nameVoList = JDBCVoUtil.getSqlResultList(OKBankNameVo.class, query);
                addNameMeta(okBankName, nameVoList);
            }
        }
    }

    /**
     * Every query aliases its columns to CD, NM, DATA and LV, the four values addNameMeta reads
     * from OKBankNameVo.
     */
    private void querySetting(Map<OKBankName, String> queryMap) {
        StringBuilder sql;

        sql = new StringBuilder();
        // For each category A, counts the non-deleted categories whose up code is A's code; a
        // category with no children has no row, because this is an inner join.
        sql.append(" SELECT A.CD_SIM CD, A.NM_SIM NM, COUNT(A.CD_SIM ) DATA ,A.LV_SIM LV FROM TB_ARA_SIM_CATEGORY A , TB_ARA_SIM_CATEGORY B ");
        sql.append(" WHERE B.CD_SIM_UP = A.CD_SIM                                                                                           ");
        sql.append(" AND A.FG_DEL = 'N' AND B.FG_DEL = 'N'                                                                                  ");
        sql.append(" GROUP BY A.CD_SIM , A.NM_SIM,A.LV_SIM                                                                                  ");
        queryMap.put(OKBankName.SIM_LEVEL_COUNT, sql.toString());

        sql = new StringBuilder();
        // Prefix LIKE matches the mapped category and every category whose code extends it,
        // keeping SQI types only; rows are keyed by work category with the category code as DATA.
        sql.append(" SELECT A.CD_WORK_CATEGORY CD ,  B.NM_SIM NM ,  B.CD_SIM DATA , B.LV_SIM LV FROM ");
        sql.append(" TB_CQM_WORK_SIM_MAP A , TB_ARA_SIM_CATEGORY B                                   ");
        sql.append(" WHERE B.TP_SIM = 'SQI'                                                          ");
        sql.append(" AND B.CD_SIM LIKE A.CD_SIM  || '%' AND B.FG_DEL = 'N'                           ");
        queryMap.put(OKBankName.WORK_SIM_SIMNAME_SQI, sql.toString());

        sql = new StringBuilder();
        sql.append(" SELECT A.CD_WORK_CATEGORY CD ,  B.NM_SIM NM ,  B.CD_SIM DATA , B.LV_SIM LV FROM ");
        sql.append(" TB_CQM_WORK_SIM_MAP A , TB_ARA_SIM_CATEGORY B                                   ");
        sql.append(" WHERE B.TP_SIM = 'ITEM'                                                          ");
        sql.append(" AND B.CD_SIM LIKE A.CD_SIM  || '%' AND B.FG_DEL = 'N'                           ");
        queryMap.put(OKBankName.WORK_SIM_SIMNAME_ITEM, sql.toString());

        sql = new StringBuilder();
        // Same as the two queries above but without the type filter, so both SQI and ITEM
        // categories are returned.
        sql.append(" SELECT A.CD_WORK_CATEGORY CD ,  B.NM_SIM NM ,  B.CD_SIM DATA , B.LV_SIM LV FROM ");
        sql.append(" TB_CQM_WORK_SIM_MAP A , TB_ARA_SIM_CATEGORY B                                   ");
        sql.append(" WHERE 1=1                                                                       ");
        sql.append(" AND B.CD_SIM LIKE A.CD_SIM  || '%' AND B.FG_DEL = 'N'                           ");
        queryMap.put(OKBankName.WORK_SIM_SIMNAME, sql.toString());


        sql = new StringBuilder();
        sql.append(" SELECT CD_WORK_CATEGORY CD , NM_WORK_CATEGORY NM , LV_WORK_CATEGORY LV , CD_WORK_CATEGORY_UP DATA FROM TB_CQM_WORK_CATEGORY A WHERE FG_DEL = 'N' ");
        queryMap.put(OKBankName.TB_CQM_WORK_CATEGORY, sql.toString());

        sql = new StringBuilder();
        sql.append("SELECT CD_SIM CD, NM_SIM NM, LV_SIM LV, PCT_EVAL_SCORE DATA FROM TB_ARA_SIM_CATEGORY WHERE FG_DEL = 'N'");
        queryMap.put(OKBankName.TB_ARA_SIM_CATEGORY_SCORE, sql.toString());

        sql = new StringBuilder();
        sql.append("SELECT CD_SIM CD, NM_SIM NM, LV_SIM LV, CD_SIM_UP DATA FROM TB_ARA_SIM_CATEGORY WHERE FG_DEL = 'N'");
        queryMap.put(OKBankName.TB_ARA_SIM_CATEGORY_UPCODE, sql.toString());

        sql = new StringBuilder();
        // Per work category, counts categories whose up code is one of its mapped codes; LV is the
        // constant 1.
        sql.append(" SELECT A.CD , A.NM , COUNT(B.CD_SIM) DATA , 1 LV FROM (                                                            ");
        sql.append(" SELECT B.CD_WORK_CATEGORY CD , B.NM_WORK_CATEGORY NM, A.CD_SIM FROM TB_CQM_WORK_SIM_MAP A , TB_CQM_WORK_CATEGORY B ");
        sql.append(" WHERE A.CD_WORK_CATEGORY = B.CD_WORK_CATEGORY                                                                      ");
        sql.append(" AND B.FG_DEL = 'N' ) A , TB_ARA_SIM_CATEGORY B                                                                     ");
        sql.append(" WHERE B.CD_SIM_UP = A.CD_SIM AND B.FG_DEL = 'N'                                                                    ");
        sql.append(" GROUP BY  A.CD , A.NM                                                                                              ");
        queryMap.put(OKBankName.WORK_SIM_COUNT, sql.toString());

        sql = new StringBuilder();
        sql.append(" SELECT CD_SIM CD , NM_RULE_GROUP NM , 1 LV , PCT_RULE_GROUP_MAX DATA FROM TB_CQM_SQI_RULE_GROUP WHERE FG_DEL = 'N'");
        queryMap.put(OKBankName.TB_CQM_SQI_RULE_GROUP, sql.toString());

        sql = new StringBuilder();
        sql.append(" SELECT CD_CATEGORY CD , NM_CATEGORY NM , NM_CATEGORY_FULL DATA , LV_CATEGORY LV FROM TB_IXRILIX_CATEGORY WHERE TP_CATEGORY = 'DOMAIN_CATEGORY' AND FG_DEL = 'N' AND FG_PARENTS = 'N' ");
        queryMap.put(OKBankName.DOMAIN_CATEGORY, sql.toString());

        sql = new StringBuilder();
        // Keeps the document with the lowest ID_SIM_DOC per CD_SIM, exposing its id as NM and its
        // contents as DATA.
        sql.append(" SELECT CD_SIM CD , ID_SIM_DOC NM , 1 LV , VAL_CONTENTS DATA FROM (\n" +
                " SELECT ROW_NUMBER()OVER(PARTITION BY CD_SIM ORDER BY ID_SIM_DOC) RN , CD_SIM , ID_SIM_DOC , VAL_CONTENTS FROM TB_ARA_SIM_DOC\n" +
                " WHERE FG_DEL = 'N'\n" +
                " ) WHERE RN = 1 ");
        queryMap.put(OKBankName.TB_ARA_SIM_DOC_LV1, sql.toString());
    }

    /**
     * Builds a separate map first, so nameMetaMap gets this name only once all its rows are
     * grouped.
     */
    private void addNameMeta(OKBankName name, List<OKBankNameVo> nameVoList) {
        Map<String, List<OKBankNameData>> nameMeta = new HashMap<>();
        for(OKBankNameVo nameVo : nameVoList){
            OKBankNameData nameData = new OKBankNameData();
            nameData.setCode(nameVo.getCD());
            nameData.setName(nameVo.getNM());
            nameData.setCustomData(nameVo.getDATA());
            nameData.setLevel(nameVo.getLV());

            // Gets or creates the list for this code; rows with the same CD share one list, so a
            // code returned by three rows has three entries.
            List<OKBankNameData> okBankNameDataList = nameMeta.get(nameVo.getCD());
            if(okBankNameDataList == null){
                okBankNameDataList = new ArrayList<>();
            }
            okBankNameDataList.add(nameData);
            nameMeta.put(nameVo.getCD(), okBankNameDataList);

        }

        nameMetaMap.put(name, nameMeta);
    }

    /**
     * Lists are grouped by code, so every entry matches key and the first row's name is returned;
     * the empty-string return is reached only for a key whose list is empty.
     */
    public String getName(OKBankName name, String key){
        synchronized (lock){
            List<OKBankNameData> okBankNameDataList = nameMetaMap.get(name).get(key);
            for(OKBankNameData okBankNameData : okBankNameDataList){
                if(okBankNameData.getCode().equals(key)){
                    return okBankNameData.getName();
                }
            }
            return "";
        }
    }

    /**
     * Same lookup as getName but returns the whole first row for key.
     */
    public OKBankNameData getNameData(OKBankName name, String key){
        synchronized (lock){
            List<OKBankNameData> okBankNameDataList = nameMetaMap.get(name).get(key);
            for(OKBankNameData okBankNameData : okBankNameDataList){
                if(okBankNameData.getCode().equals(key)){
                    return okBankNameData;
                }
            }
            return null;
        }
    }

    /**
     * Since all entries under key share the code key, this returns every DATA value for key when
     * key is in workCategorySet and an empty list otherwise; with WORK_SIM_SIMNAME_SQI that is the
     * category codes mapped to one work category.
     */
    public List<String> getCodeDataList(OKBankName name, String key, Set<String> workCategorySet){
        List<String> resultList = new ArrayList<>();
        synchronized (lock){
            List<OKBankNameData> okBankNameDataList = nameMetaMap.get(name).get(key);
            for(OKBankNameData okBankNameData : okBankNameDataList){
                if(workCategorySet.contains(okBankNameData.getCode())){
                    resultList.add(okBankNameData.getCustomData().toString());
                }
            }
        }

        return resultList;
    }

    /**
     * Collects the codes of all keys starting with the prefix, once per row, so duplicates follow
     * row counts; an empty prefix matches every key, and order follows HashMap iteration.
     */
    public List<String> getCodeList(OKBankName name, String key){
        List<String> resultList = new ArrayList<>();
        synchronized (lock){
            Map<String, List<OKBankNameData>> nameMetaKeyMap = nameMetaMap.get(name);
            for(String nameMetaKey : nameMetaKeyMap.keySet()){
                if(nameMetaKey.startsWith(key)){
                    List<OKBankNameData> okBankNameDataList = nameMetaKeyMap.get(nameMetaKey);
                    for(OKBankNameData okBankNameData : okBankNameDataList){
                        resultList.add(okBankNameData.getCode().toString());
                    }
                }
            }
        }

        return resultList;
    }

    /**
     * Returns rows whose code starts with key; with allChildren every matching row is kept
     * regardless of level, otherwise only rows whose level equals level, skipping rows with no
     * level.
     */
    public List<OKBankNameData> getNameDataList(OKBankName name, String key, int level, boolean allChildren){
        List<OKBankNameData> resultList = new ArrayList<>();
        synchronized (lock){
            Map<String, List<OKBankNameData>> nameDataMap = nameMetaMap.get(name);
            for(String code : nameDataMap.keySet()){
                List<OKBankNameData> okBankNameDataList = nameDataMap.get(code);
                for(OKBankNameData okBankNameData : okBankNameDataList){
                    Integer dataLevel = okBankNameData.getLevel();
                    if(code.startsWith(key)){
                        if(allChildren){
                            resultList.add(okBankNameData);
                        }else{
                            if(dataLevel == null) continue;
                            if(dataLevel.equals(level)){
                                resultList.add(okBankNameData);
                            }

                        }
                    }
                }
            }
        }

        return resultList;
    }

    /**
     * Static initialization calls getInstance, which builds the singleton through the holder
     * class.
     */
    static OKBankNameMeta meta = OKBankNameMeta.getInstance();
    public static void main(String[] args){
        Config.getConfig("");
        meta.update();
        // WORK_SIM_COUNT sets LV to 1 on every row, so level 1 keeps every row whose code starts
        // with C003.
        List<OKBankNameData> nameDataList = meta.getNameDataList(OKBankName.WORK_SIM_COUNT,"C003" , 1, false);

        for(OKBankNameData nameData : nameDataList){

            String code = nameData.getCode();
            String name = nameData.getName();
            // DATA here holds the COUNT column, so it is parsed as an integer for printing.
            int count = Integer.parseInt(nameData.getCustomData().toString());
            System.out.println(code + " " + name + " " + count);
        }
    }
}
