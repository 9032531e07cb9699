/*
 * Creates the summary module for a master row; every module type, including unknown ones, yields a
 * CounselSummaryModule.
 */
package org.ixrilix.ara.datamining.textmining.summary.module;

public class SummaryModuleFactory {

    public static SummaryModule getSummaryModule(String moduleType, String id, String info, String data){
        switch (moduleType) {
            case "COUNSEL" :
                return new CounselSummaryModule(id, info, data);
            default :
                return new CounselSummaryModule(id, info, data);
        }
    }
}
