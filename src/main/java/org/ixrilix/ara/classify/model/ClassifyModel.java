/*
 * Contract for a classify model: predict returns an untyped result for a document, while update
 * and remove apply or withdraw one configuration row.
 */
package org.ixrilix.ara.classify.model;

import org.ixrilix.ara.classify.model.vo.ClassifyModelVo;
import org.ixrilix.ara.datamining.textmining.document.Document;

public interface ClassifyModel {
	public Object predict(Document document);
	public void update(ClassifyModelVo modelVo);
	public void remove(ClassifyModelVo modelVo);
}
