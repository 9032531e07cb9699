package org.ixrilix.ara.datamining.textmining.learn.novelty.detection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.junit.jupiter.api.Test;

class NoveltyDetectionGroupTest {

	/** A worker that finds no chunk left while another still counts the last one does not end the group; the last merge does. */
	@Test
	void aGroupEndsOnlyAfterItsLastTakenChunkIsMerged() {
		List<NoveltyDetectionGroup> ended = new ArrayList<>();
		NoveltyDetection noveltyDetection = new NoveltyDetection("in", "out", "test_in", "test_out", "temp") {
			@Override
			void endGroup(NoveltyDetectionGroup group) {
				ended.add(group);
			}
		};
		List<Document[]> chunks = new LinkedList<>();
		chunks.add(new Document[0]);
		NoveltyDetectionGroup group = new NoveltyDetectionGroup(noveltyDetection, chunks);

		assertNotNull(group.getDocuments());
		group.makeRule();
		assertEquals(List.of(), ended);

		group.putWordStatsMap(new HashMap<>());
		group.makeRule();
		assertEquals(List.of(group), ended);
	}
}
