/*
 * Worker that keeps taking the next group from SimilaritySort and scans the later documents
 * against that group's seed, adding matches and asking for a new group at a mismatch. Groups run
 * as a pipeline: each scan trails the group on its left, so a document is offered to earlier
 * groups first, and inIndex keeps a claimed document out of later groups.
 */
package org.ixrilix.ara.datamining.textmining.similarity.sort.group;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentCompare;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentResult;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;

public class SimilaritySortProcessor implements Runnable {
    private SimilaritySort similaritySort;

    SimilaritySortProcessor(SimilaritySort similaritySort) {
        this.similaritySort = similaritySort;
    }

    @Override
    public void run() {
        while (true) {
            int groupIndex = similaritySort.getGroupIndex();
            // No group is left to take, so this processor retires and its thread ends.
            if (groupIndex == -1) {
                similaritySort.end(this);
                return;
            }
            SimilaritySortGroup leftGroup = null;
            boolean isIngFirstGroup = false;
            // Group 0 has no group on its left to wait for.
            if (groupIndex == 0) {
                isIngFirstGroup = true;
            } else {
                leftGroup = similaritySort.groupList.get(groupIndex - 1);
            }
            SimilaritySortGroup similaritySortGroup = similaritySort.groupList.get(groupIndex);
            SimilarityDocument similarityDocument = similaritySortGroup.similarityDocument;

            // The scan starts after lastIndex, which for a new group is the index of its seed.
            for (int compareIndex = similaritySortGroup.lastIndex + 1; compareIndex < similaritySort.similarityDocumentArray.length; compareIndex++) {

                // Polls every 100 ms until the left group has scanned past compareIndex, so any
                // claim it made on this index is already in inIndex; once the left group has
                // ended, this group stops waiting for the rest of its scan.
                if (!isIngFirstGroup) {
                    // 앞 그룹이 현재 위치를 지나거나 끝날 때까지 대기
                    while (true) {
                        synchronized (leftGroup) {
                            if (leftGroup.isEnd) {
                                isIngFirstGroup = true;
                                break;
                            }
                            if (leftGroup.lastIndex > compareIndex) {
                                break;
                            }
                        }
                        try {
                            Thread.sleep(100);
                        } catch (Exception e) {
                        }
                    }
                }

                boolean isClaimed;
                synchronized (similaritySort.inIndex) {
                    isClaimed = similaritySort.inIndex.contains(compareIndex);
                }
                if (!isClaimed) {
                    Document compareDocument = similaritySort.similarityDocumentArray[compareIndex].getDocument();
                    // A match in either direction counts: first the seed against the candidate
                    // document, then the candidate's similarity document against the seed's
                    // document.
                    SimilarityDocumentResult similarityDocumentResult = SimilarityDocumentCompare.compare(similarityDocument, compareDocument);
                    // 유사문서
                    boolean isSim = similarityDocumentResult.isResult();
                    if (!isSim) {    // 기준 문서비교
                        similarityDocumentResult = SimilarityDocumentCompare.compare(similaritySort.similarityDocumentArray[compareIndex],
                                similarityDocument.getDocument());
                        isSim = similarityDocumentResult.isResult();
                    }
                    if (isSim) {    // 유사하면 검색 리슽에 추가
                        similaritySortGroup.documentList.add(compareDocument);
                        synchronized (similaritySort.inIndex) {
                            similaritySort.inIndex.add(compareIndex);    // 처리된 문서임을 표시
                        }
                    } else if (similaritySortGroup.isLastGroup) {
                        similaritySort.newGroup(similaritySortGroup, compareIndex);
                    }
                    // Advancing lastIndex under the group's monitor releases the group waiting on
                    // its right; claimed indexes skip this update.
                    synchronized (similaritySortGroup) {
                        similaritySortGroup.lastIndex = compareIndex;
                    }
                }
            }
            // Marks the scan as finished so the right-hand group stops waiting on this one.
            synchronized (similaritySortGroup) {
                similaritySortGroup.isEnd = true;
            }
        } // while(true)
    } // run
}
