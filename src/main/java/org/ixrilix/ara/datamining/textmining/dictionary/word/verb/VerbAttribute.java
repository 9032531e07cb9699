/*
 * Holds seven type fields for an ending or verb. Each starts at its enum's default: DF for six of
 * them and N for highlight. Each type is read and replaced on its own through a plain getter and
 * setter.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.verb;

/**
 * 용언 속성: the connect, highlight, nature, opinion, sense, situation and honorific types an ending
 * (or verb) carries in the word table. A new attribute holds the default of every type, so no
 * getter returns null.
 */
public class VerbAttribute {

	private VerbConnectType verbConnectType = VerbConnectType.DF;
	/**
	 * VerbHighlightType has no DF constant, so its middle level N serves as the default.
	 */
	private VerbHighlightType verbHighlightType = VerbHighlightType.N;
	private VerbNatureType verbNatureType = VerbNatureType.DF;
	private VerbOpinionType verbOpinionType = VerbOpinionType.DF;
	private VerbSenseType verbSenseType = VerbSenseType.DF;
	private VerbSituationType verbSituationType = VerbSituationType.DF;
	/**
	 * VerbHonorificType and VerbSituationType each have DF as their only constant.
	 */
	private VerbHonorificType verbHonorificType = VerbHonorificType.DF;

	/**
	 * The getters return the field itself, and the values are shared enum constants, so two
	 * attributes can be compared type by type with ==.
	 */
	public VerbConnectType getVerbConnectType() {
		return verbConnectType;
	}

	public void setVerbConnectType(VerbConnectType verbConnectType) {
		this.verbConnectType = verbConnectType;
	}

	public VerbHighlightType getVerbHighlightType() {
		return verbHighlightType;
	}

	public void setVerbHighlightType(VerbHighlightType verbHighlightType) {
		this.verbHighlightType = verbHighlightType;
	}

	public VerbNatureType getVerbNatureType() {
		return verbNatureType;
	}

	public void setVerbNatureType(VerbNatureType verbNatureType) {
		this.verbNatureType = verbNatureType;
	}

	public VerbOpinionType getVerbOpinionType() {
		return verbOpinionType;
	}

	public void setVerbOpinionType(VerbOpinionType verbOpinionType) {
		this.verbOpinionType = verbOpinionType;
	}

	public VerbSenseType getVerbSenseType() {
		return verbSenseType;
	}

	public void setVerbSenseType(VerbSenseType verbSenseType) {
		this.verbSenseType = verbSenseType;
	}

	public VerbSituationType getVerbSituationType() {
		return verbSituationType;
	}

	public void setVerbSituationType(VerbSituationType verbSituationType) {
		this.verbSituationType = verbSituationType;
	}

	public VerbHonorificType getVerbHonorificType() {
		return verbHonorificType;
	}

	public void setVerbHonorificType(VerbHonorificType verbHonorificType) {
		this.verbHonorificType = verbHonorificType;
	}
}
