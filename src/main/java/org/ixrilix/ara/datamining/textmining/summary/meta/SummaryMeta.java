/*
 * Holds the process-wide list of summary modules, one per SummaryMstVo row loaded through
 * JDBCVoUtil, each built by SummaryModuleFactory. getSummaryModuleList builds the list lazily on
 * first use, and memoryUpdate rebuilds it on demand, for instance from SummaryMetaUpdate. A
 * rebuild fills a fresh list under the shared lock and only then assigns it to the volatile field,
 * so readers get either the old or the new complete list.
 */
package org.ixrilix.ara.datamining.textmining.summary.meta;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.summary.module.SummaryModule;
import org.ixrilix.ara.datamining.textmining.summary.module.SummaryModuleFactory;
import org.ixrilix.ara.datamining.textmining.summary.vo.SummaryMstVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;

public class SummaryMeta {
    private static class SingleTonHolder {
        private static final SummaryMeta INSTANCE = new SummaryMeta();
    }
    private SummaryMeta(){}
    public static SummaryMeta getInstance(){
        return SummaryMeta.SingleTonHolder.INSTANCE;
    }
    private static final Object lock = new Object();

    /**
     * Set for the duration of memoryUpdate; while it is true, readers go through the lock and so
     * wait for the rebuild to finish.
     */
    private volatile boolean isUpdateState = false;
    List<SummaryMstVo> mstVoList = null;
    volatile List<SummaryModule> summaryModuleList = null;

    public List<SummaryModule> getSummaryModuleList(){
        if(isUpdateState){
            synchronized (lock) {
                if(summaryModuleList == null){
                    memoryUpdate();
                }
                return summaryModuleList;
            }
        }else{
            if(summaryModuleList == null){
                memoryUpdate();
            }
            return summaryModuleList;
        }
    }

    public void memoryUpdate(){
        isUpdateState = true;
        synchronized (lock) {
            List<SummaryModule> newModuleList = new ArrayList<>();
            mstVoList = JDBCVoUtil.getResultList(SummaryMstVo.class);
            for(SummaryMstVo summaryMstVo : mstVoList){
                String summaryMstId = summaryMstVo.getID_SUMMARY_MST();
                String moduleType = summaryMstVo.getTP_SUMMARY_MST();
                String moduleInfo = summaryMstVo.getVAL_JSON_SUMMARY_INFO();
                String moduleData = summaryMstVo.getVAL_JSON_SUMMARY_DATA();
                SummaryModule summaryModule = SummaryModuleFactory.getSummaryModule(moduleType, summaryMstId, moduleInfo, moduleData);
                newModuleList.add(summaryModule);
            }
            // Assigned only after every row has become a module, so a row that fails to build
            // leaves the previous list in place.
            summaryModuleList = newModuleList;
        }
        isUpdateState = false;
    }



}
