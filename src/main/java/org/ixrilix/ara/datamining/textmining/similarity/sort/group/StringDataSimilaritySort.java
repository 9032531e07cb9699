/*
 * Runs a two-stage pipeline over strings held in a SimStringDataStore. sort() starts a
 * SimDocMiningProcess to turn the data into similarity documents, and that process's end callback
 * passes the resulting array to a SimilaritySort. The grouping result reaches the caller only
 * through the end callback given to this class, which is forwarded to SimilaritySort. main loads
 * lines from a file, groups them and prints each group's titles.
 */
package org.ixrilix.ara.datamining.textmining.similarity.sort.group;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.sort.IndexStringData;
import org.ixrilix.ara.datamining.textmining.similarity.sort.SimDocMiningProcess;
import org.ixrilix.ara.datamining.textmining.similarity.sort.SimStringDataStore;
import org.ixrilix.common.callback.ObjectCallback;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.time.RunningTime;
import org.ixrilix.common.time.TimeUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StringDataSimilaritySort {
    private static final Logger logger = LoggerFactory.getLogger(StringDataSimilaritySort.class);

    private SimStringDataStore dataStore;

    private ObjectCallback endCallback;

    public StringDataSimilaritySort(SimStringDataStore dataStore) {
        this.dataStore = dataStore;
    }

    public void setEndCallback(ObjectCallback endCallback) {
        this.endCallback = endCallback;
    }

    // 프로세스 갯수
    private int processCount = -1;

    public void setProcessCount(int processCount) {
        this.processCount = processCount;
    }

    private Set<String> ids = new HashSet<String>();

    public void sort() {		// 데이터 셋을 비교하기 위한 문서셋을 생성

        RunningTime runningTime = new RunningTime();
        // Same default as SimilaritySort, one less than the available processors (e.g. 4 gives 3),
        // resolved here so the value forwarded to SimilaritySort is already positive.
        if (processCount < 1) {
            processCount = Runtime.getRuntime().availableProcessors();
            if (processCount > 1) {
                processCount = processCount - 1;
            }
        }
        SimDocMiningProcess documentMiningProcess = new SimDocMiningProcess(dataStore);
        // The mining threshold is fixed at 0.5 and cannot be changed through this class.
        documentMiningProcess.setMinPercent(0.5);

        ObjectCallback miningCallback = new ObjectCallback() {
            @Override
            public void callback(Object obj) {
                // Runs when mining ends: reads the mined array, logs its size and the mining time,
                // then starts grouping with this instance's thread count and end callback, which
                // finally receives the SimilaritySort.
                SimilarityDocument[] similarityDocumentArray = documentMiningProcess.getSimilarityDocumentArray();
                logger.debug("document mining size: " + similarityDocumentArray.length);
                logger.debug("textmining time: " + TimeUtil.getTimeValue(runningTime.getRunningTime()));

                SimilaritySort similaritySort = new SimilaritySort(similarityDocumentArray);
                similaritySort.setProcessCount(
                        StringDataSimilaritySort
                                .this.processCount);
                similaritySort.setEndCallback(
                        StringDataSimilaritySort
                                .this.endCallback);
                similaritySort.sort();
            }
        };
        documentMiningProcess.setEndCallback(miningCallback);
        documentMiningProcess.mining();
    }

    /**
     * Running total of documents across all printed groups; it is static because the anonymous
     * callback in main updates it.
     */
    static int checkCount = 0;

    public static void main(String[] args) {
        Ixrilix.initMeta();
        SimStringDataStore dataStore = new SimStringDataStore();
        String contents = FileUtil.getFileContents(new File("data/news.md"), "UTF-8");
        String[] array = contents.split("\n");

        // At most 200 lines are read and handed to the store in batches of 10, e.g. 200 lines give
        // 20 full batches, while 95 lines give 9 batches plus a leftover batch of 5 flushed after
        // the loop.
        int totalCount = 200;
        int count = 0;
        int splitCount = 10;

        List<IndexStringData> addList = new ArrayList<IndexStringData>();
        for (String data : array) {
            IndexStringData indexStringData = new IndexStringData();
            indexStringData.setData(data);
            indexStringData.setIndex(count);
            count++;
            addList.add(indexStringData);
            if (addList.size() >= splitCount) {
                dataStore.add(addList.toArray(new IndexStringData[0]));
                addList.clear();
            }
            // Checked after the line is added, so exactly totalCount lines are taken when the file
            // has that many.
            if (totalCount <= count) {
                break;
            }
        }
        if (addList.size() > 0) {
            dataStore.add(addList.toArray(new IndexStringData[0]));
            addList.clear();
        }

        // Created before sort() starts mining and read when the callback begins, so the logged
        // time covers mining and grouping but not the printing.
        RunningTime runningTime = new RunningTime();

        ObjectCallback callback = new ObjectCallback() {
            @Override
            public void callback(Object obj) {
                long runTime = runningTime.getRunningTime();

                SimilaritySort similaritySort = (SimilaritySort) obj;
                SimilaritySortGroup[] groups = similaritySort.getSortGroups();
                // Groups arrive largest first; each is printed as a separator line followed by the
                // titles of its documents.
                for (int i = 0; i < groups.length; i++) {
                    SimilaritySortGroup similaritySortGroup = groups[i];
                    System.out.println("==============================");

                    List<Document> documentList = similaritySortGroup.getDocumentList();
                    for (Document document : documentList) {
                        System.out.println(document.getTitle());
                    }
                    // Adds the group sizes together; the total is logged with the elapsed time.
                    checkCount += similaritySortGroup.getDocumentList().size();

                }
                logger.debug("sort time: " + TimeUtil.getTimeValue(runTime) + ", " + checkCount);
            }
        };
        StringDataSimilaritySort stringDataSimilaritySort = new StringDataSimilaritySort(dataStore);
        stringDataSimilaritySort.setEndCallback(callback);
        stringDataSimilaritySort.sort();
    }
}
