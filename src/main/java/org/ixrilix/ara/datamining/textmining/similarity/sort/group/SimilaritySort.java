/*
 * Groups an array of similarity documents into clusters using worker threads. sort() seeds the
 * first group with document 0 and starts one SimilaritySortProcessor. Processors take groups one
 * at a time through getGroupIndex, and newGroup opens a group, and maybe another thread, when the
 * newest group meets a document it does not match. end retires a processor, and the last one to
 * retire triggers endSort, which orders the groups by size and passes this object to the end
 * callback. Group handout, the group list and the processor set change under lock, while inIndex
 * records array indexes already taken into a group.
 */
package org.ixrilix.ara.datamining.textmining.similarity.sort.group;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.common.callback.ObjectCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimilaritySort {
    private static final Logger logger = LoggerFactory.getLogger(SimilaritySort.class);

    SimilarityDocument[] similarityDocumentArray;

    List<SimilaritySortGroup> groupList = new ArrayList<SimilaritySortGroup>();

    /**
     * Processors still running; the sort is over once this set becomes empty.
     */
    Set<SimilaritySortProcessor> similaritySortProcessorSet = new HashSet<SimilaritySortProcessor>();

    private ObjectCallback endCallback;

    public SimilaritySort(SimilarityDocument[] similarityDocumentArray) {
        this.similarityDocumentArray = similarityDocumentArray;

    }

    // 프로세스 갯수
    private int processCount = -1;

    public void setProcessCount(int processCount) {
        this.processCount = processCount;
    }

    public void setEndCallback(ObjectCallback endCallback) {
        this.endCallback = endCallback;
    }

    public void sort() {
        // With no documents the callback gets an empty group array, and with one document it gets
        // a single group; in both cases no thread starts and the callback runs on the caller's
        // thread.
        if (similarityDocumentArray.length == 0) {
            endSort();
            return;
        }
        if (similarityDocumentArray.length == 1) {
            SimilaritySortGroup similaritySortGroup = new SimilaritySortGroup(similarityDocumentArray[0], 0, 0);
            groupList.add(similaritySortGroup);
            endSort();
            return;
        }
        // An unset or non-positive count defaults to one less than the available processors, e.g.
        // 8 gives 7, while 1 stays 1.
        if (processCount < 1) {
            processCount = Runtime.getRuntime().availableProcessors();
            if (processCount > 1) {
                processCount = processCount - 1;
            }
        }
        SimilaritySortGroup similaritySortGroup = new SimilaritySortGroup(similarityDocumentArray[0], 0, 0);
        groupList.add(similaritySortGroup);

        // Only one worker starts here; newGroup adds more as groups appear, up to processCount.
        SimilaritySortProcessor similaritySortProcessor = new SimilaritySortProcessor(this);
        similaritySortProcessorSet.add(similaritySortProcessor);
        Thread t = new Thread(similaritySortProcessor);
        t.start();

    }

    Set<Integer> inIndex = new HashSet<Integer>();
    private int groupIndex = 0;

    /**
     * Hands out group indexes in creation order, each to one caller; returns -1 once every
     * existing group is taken, e.g. with 3 groups and groupIndex already 3.
     */
    int getGroupIndex() {
        synchronized (lock) {
            if (groupIndex == groupList.size()) {
                return -1;
            } else {
                int index = groupIndex;
                groupIndex++;
                return index;
            }
        }
    }

    private final Object lock = new Object();

    /**
     * The processor that empties the set runs endSort, so the end callback runs on that worker
     * thread while lock is held.
     */
    void end(SimilaritySortProcessor similaritySortProcessor) {
        synchronized (lock) {
            similaritySortProcessorSet.remove(similaritySortProcessor);
            if (similaritySortProcessorSet.size() == 0) {
                endSort();
            }
        }
    }

    // 생성된 그룹을 데이터가 많은 순으로 정렬
    private SimilaritySortGroup[] sortGroups;

    /**
     * 전체 데이터의 정렬이 끝났을 때 호출. 2차 처리.
     */
    private void endSort() {
        // Without a callback nothing is sorted and getSortGroups returns null; comparing s2 before
        // s1 sorts sizes descending, e.g. 3,5,1 becomes 5,3,1.
        if (endCallback != null) {
            Comparator<SimilaritySortGroup> sortDesc = new Comparator<SimilaritySortGroup>() {
                @Override
                public int compare(SimilaritySortGroup s1, SimilaritySortGroup s2) {
                    return Long.compare(s2.documentList.size(), s1.documentList.size());
                }
            };
            sortGroups = groupList.toArray(new SimilaritySortGroup[0]);
            Arrays.sort(sortGroups, sortDesc);
            endCallback.callback(this);
        }
    }

    public SimilaritySortGroup[] getSortGroups() {
        return sortGroups;
    }

    /**
     * Only the current last group may open a group, and only once, because the flag is cleared
     * first; the new group is seeded with the unmatched document, and its lastIndex of
     * compareIndex makes its scan start at the next index.
     */
    void newGroup(SimilaritySortGroup similaritySortGroup, int compareIndex) {
        synchronized (lock) {
            if (!similaritySortGroup.isLastGroup) {
                return;
            }
            similaritySortGroup.isLastGroup = false;
            SimilaritySortGroup newGroup = new SimilaritySortGroup(similarityDocumentArray[compareIndex], groupList.size(), compareIndex);
            groupList.add(newGroup);
            if (similaritySortProcessorSet.size() < processCount) {
                SimilaritySortProcessor similaritySortProcessor = new SimilaritySortProcessor(this);
                similaritySortProcessorSet.add(similaritySortProcessor);
                Thread t = new Thread(similaritySortProcessor);
                t.start();
            }
        }
    }

    public List<SimilaritySortGroup> getGroupList() {
        return groupList;
    }

    public static void main(String[] args) {

    }

}
