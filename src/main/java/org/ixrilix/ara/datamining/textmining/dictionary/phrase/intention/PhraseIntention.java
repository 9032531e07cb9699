/*
 * Holds a phrase intention code; the constructor sets only code, leaving name null.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.phrase.intention;

public class PhraseIntention {
	String code;
	String name;
	
	public PhraseIntention( String code ) {
		this.code = code;
	}
	
	
}
