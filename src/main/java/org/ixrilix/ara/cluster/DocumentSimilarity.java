/*
 * Scores how similar two texts or Document objects are, as a number or as a yes/no answer. When
 * both texts are at most one character long, the score comes from character coverage in
 * compareSyllable. Otherwise both documents are text-mined and their word codes pruned by
 * removeOverlabWord. Each sentence then becomes a binary vector over the source's distinct word
 * codes, and the score is the mean, over source sentences, of each one's best cosine match against
 * the target sentences, optionally scaled by a length ratio. isSimilarDocByJustWord instead
 * compares sets of word codes, and the Document overloads rewrite the contents of the documents
 * passed in.
 */
package org.ixrilix.ara.cluster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.service.vo.mst.MstSenWordCodeVo;
import org.ixrilix.ara.service.vo.mst.MstSentenceVo;
import org.ixrilix.ara.visual.VisualDataManager;
import org.ixrilix.ara.visual.vo.VisualSentenceWordCodeVo;
import org.ixrilix.common.string.Remove;

public class DocumentSimilarity {
	
	private static final int SYLLABLE_COMPARE_LIMIT = 1;
	/**
	 * Length ratio above which the mined path treats two lengths as equal: a ratio of 0.85 becomes
	 * 1, while 0.5 still halves the score.
	 */
	private static final double LENGTH_COMPARE_LIMIT = 0.8;
	private static final double MATCH_WEIGHT = 0.5;
	private static final double HALF_MATCH_WEIGHT = 0.25;
	
	/**
	 * Every Document built from a raw string gets this fixed type and language code before mining.
	 */
	private static final String DEFAULT_DOC_TYPE = "NEWS";
	private static final String DEFAULT_LANG_CODE = "KO";
	
	@Deprecated
	public static double CompareDocument(String source, String target) {
		return CompareDocument(source, target, false);
	}
	
	@Deprecated
	public static double CompareDocument(String source, String target, boolean lengthCompare) {
		boolean shortSyllableCompare = false;
		if(source.length() <= SYLLABLE_COMPARE_LIMIT) {
			shortSyllableCompare = true;
		}
		return compareDocument(source, target, lengthCompare);
	}
	
	public static double compareDocument(String source, String target) {
		return compareDocument(source, target, false);
	}
	
	public static double compareDocument(String source, String target, boolean lengthCompare) {
		// A null on either side scores 0 before any Document is built or mined.
		if(source == null || target == null) {
			return 0;
		}
		
		// Newlines become two spaces so that line breaks still separate tokens; both strings then
		// pass through Remove.spaceContinue.
		if(source != null) source = source.replace("\n", "  ").trim();
		if(target != null) target = target.replace("\n", "  ").trim();
		
		source = Remove.spaceContinue(source);
		target = Remove.spaceContinue(target);
		
		//compare document을 위해 Document 생성
		Document sourceDoc = new Document();
		Document targetDoc = new Document();
		
		//document type, lang code를 설정 
		sourceDoc.setDocType(DEFAULT_DOC_TYPE);
		sourceDoc.setLangCode(DEFAULT_LANG_CODE);
		sourceDoc.setContents(source);
		sourceDoc.setTitleNotMining();
		targetDoc.setDocType(DEFAULT_DOC_TYPE);
		targetDoc.setLangCode(DEFAULT_LANG_CODE);
		targetDoc.setContents(target);
		targetDoc.setTitleNotMining();
		
		return compareDocument(sourceDoc, targetDoc, lengthCompare);
	}
	
	/**
	 * Returns the fraction of source characters covered by greedy runs that occur anywhere in
	 * target. Example: source "abcx", target "zabc": "abc" is found, so i jumps past it; 'x' is
	 * not found, so 1 of 4 characters is unmatched and the result is 0.75.
	 */
	public static double compareSyllable(String source, String target) {
		
		StringBuilder result = new StringBuilder();
		
		// Whitespace is stripped from both, so it never counts as matched or unmatched.
		source = source.replace(" ", "").replace("\t", "").replace("\n", "");
		target = target.replace(" ", "").replace("\t", "").replace("\n", "");
		
		// long로 문장 비교 - multi syllable combine
		
		//String 길이 한번만 받기
		int sourceLen  = source.length();
		
		for(int i=0; i < sourceLen; i++) {
			String nowChar = String.format("%c", source.charAt(i));
			
			if(target.contains(nowChar)) {
				
				// Extends the run one character at a time while the longer substring is still
				// contained in target, stopping at the first failure.
				StringBuilder combine = new StringBuilder(nowChar);
				int plusLen = 0;
				for(int j=i+1; j < sourceLen; j++) {
					combine.append(String.format("%c", source.charAt(j)));
					if(target.contains(combine))
						plusLen++;
					else
						break;
				}
				// Skips the characters consumed by the run, and the continue keeps the first
				// character out of the unmatched buffer.
				i += plusLen;
				continue;
			}
			
			result.append(nowChar);
		}
		
		// Result is 1 minus the unmatched share of the stripped source length.
		return (1.0 - ((result.length() * 1.0) / (source.length() * 1.0)));
		
	}

	/**
	 * Prints a sample score for two hashtag strings that share a prefix.
	 */
	public static void main(String[] args) {
		
		System.out.println(compareDocument(
				"#%제네시스 #구매 #혜택 #위치 (WHERE)",
				"#%제네시스 #구매 #혜택 #위치 #문의 #정답(WHERE)",
				false));

	}
	
	@Deprecated
	public static double CompareDocument(Document source, Document target) {
		return compareDocument(source, target);
	}
	
	public static double compareDocument(Document source, Document target) {
		return compareDocument(source, target, false);
	}
	
	public static double compareDocument(Document source, Document target, boolean lengthCompare) {
		
		// Title and contents are joined, with null read as empty, and the joined lengths decide
		// the path and the length ratio.
		String sourceContents = (source.getTitle() != null ? source.getTitle() : "") + 
				(source.getContents() != null ? source.getContents() : "");
		
		String targetContents = (target.getTitle() != null ? target.getTitle() : "") +
				(target.getContents() != null ? target.getContents() : "");
		
		boolean shortSyllableCompare = false;
		if(sourceContents.length() <= 1 && targetContents.length() <= 1) {
			shortSyllableCompare = true;
		}
		
		// The syllable path runs only when both texts are exactly one character; if one is empty
		// and the other is one character, the mined path is used.
		if(shortSyllableCompare && sourceContents.length() >= 1 && targetContents.length() >= 1) {
			double syllablePoint = compareSyllable(sourceContents, targetContents);
			
			if(lengthCompare) {
				double lenDiff = -1d;
				if(sourceContents.length() <= targetContents.length())
					lenDiff = (sourceContents.length() + 0d) / (targetContents.length() + 0d);
				else
					lenDiff = (targetContents.length() + 0d) / (sourceContents.length() + 0d);

				// Both lengths are 1 here, so the ratio is 1 and the syllable score is returned
				// unchanged.
				return syllablePoint * lenDiff;
			}
			
			return syllablePoint;
		} else {
			// The caller's Document objects are modified in place here and below.
			if(source.getContents() != null) source.setContents(source.getContents().replace("\n", "  ").trim());
			if(target.getContents() != null) target.setContents(target.getContents().replace("\n", "  ").trim());
			
			// Mining runs only for a document not yet mined; an already mined document is scored
			// from its existing sentences and word codes.
			if(!source.isTextMining()) TextMining.mining(source);
			if(!target.isTextMining()) TextMining.mining(target);
			
			// Two documents without sentences score 0.
			if(source.getSentenceList().size() == 0 && target.getSentenceList().size() == 0) {
				return 0.0D;
			}
			
			if(source.getContents() != null)
				source.setContents(Remove.spaceContinue(source.getContents()));
			if(target.getContents() != null)
				target.setContents(Remove.spaceContinue(target.getContents()));
			
			//source sentence
			List<MstSentenceVo> sourceSentenceVoList = VisualDataManager.getSenteceVoList(source, MstSentenceVo.class);
			//target sentence
			List<MstSentenceVo> targetSentenceVoList = VisualDataManager.getSenteceVoList(target, MstSentenceVo.class);
			//source word code
			List<MstSenWordCodeVo> sourceWordCodeVoList = VisualDataManager.getWordCodeVoList(source, MstSenWordCodeVo.class);
			
			// Only the source is pruned with removeStructure true, so only source entries with
			// identical spans can drop themselves.
			removeOverlabWord(sourceWordCodeVoList, true);
			
			//target word code
			List<MstSenWordCodeVo> targetWordCodeVoList = VisualDataManager.getWordCodeVoList(target, MstSenWordCodeVo.class);
			
			removeOverlabWord(targetWordCodeVoList, false);
			
			//sorted group to duple
			SortedSet<String> sortedWordQniqueList = new TreeSet<String>();
			
			Map<String, Integer> wordPointerMap = new HashMap<>();
			
			//make group list 
			for(MstSenWordCodeVo wordCodeVo : sourceWordCodeVoList) {
				sortedWordQniqueList.add(wordCodeVo.getCD_WORD());
			}
			
			int pointer = 0;
			for(String sortedWordQnique : sortedWordQniqueList) {
				wordPointerMap.put(sortedWordQnique, pointer++);
			}
			
			//create score matrix
			double[][] sourceMatrix = new double[sourceSentenceVoList.size()][sortedWordQniqueList.size()];
			double[][] targetMatrix = new double[targetSentenceVoList.size()][sortedWordQniqueList.size()];
			double[] maxPercentList = new double[sourceSentenceVoList.size()];
			
			//matrix current my line to 1 
			for(MstSenWordCodeVo sourceWordCodeVo : sourceWordCodeVoList) {
				if(wordPointerMap.get(sourceWordCodeVo.getCD_WORD()) == null)
					continue;
				
				// NB_LINE is treated as a 1-based sentence number and must not exceed that
				// document's sentence count, or the row index is out of range.
				int linePointer = sourceWordCodeVo.getNB_LINE() -1;
				int wordPointer = wordPointerMap.get(sourceWordCodeVo.getCD_WORD());
				
				// Presence is binary, so a word repeated in a sentence still counts once.
				sourceMatrix[linePointer][wordPointer] = 1;
			}
			
			for(MstSenWordCodeVo targetWordCodeVo : targetWordCodeVoList) {				
				if(wordPointerMap.get(targetWordCodeVo.getCD_WORD()) == null)
					continue;
				
				int linePointer = targetWordCodeVo.getNB_LINE() -1;
				int wordPointer = wordPointerMap.get(targetWordCodeVo.getCD_WORD());
				
				targetMatrix[linePointer][wordPointer] = 1;
			}
			
			// Each source sentence keeps its best cosine over all target sentences. Example:
			// source row [1,1] against target row [1,0] gives 1/(√2·1) ≈ 0.707.
			for(int i=0; i<sourceMatrix.length; i++){			
				double[] mat1 = sourceMatrix[i];
				double maxPercent = 0;
				for(int j=0; j<targetMatrix.length; j++){
					double[] mat2 = targetMatrix[j];
					
					double resultPoint = cosineSimilarity(mat1, mat2);
					// Starting from 0 with >= keeps the maximum; a source sentence scores 0 when
					// no target sentence shares a word.
					if(resultPoint >= maxPercent){
						maxPercent = resultPoint;
					}
				}
				maxPercentList[i] = maxPercent;
			}
			
			// total percent
			double cosinePercent = 0;
			for(double maxPercent : maxPercentList){
				cosinePercent += maxPercent;
			}
			// Averaging over source sentences makes the score asymmetric: extra target sentences
			// lower it only through the length ratio.
			cosinePercent = cosinePercent/maxPercentList.length;
			
			double weight = 1;
				
			// With weight 1 this clamps the mean to at most 1.
			double result = cosinePercent * weight >= 1? 1 : cosinePercent * weight;
			
			if(lengthCompare) {
				double lenDiff = -1d;
				if(sourceContents.length() <= targetContents.length())
					lenDiff = (sourceContents.length() + 0d) / (targetContents.length() + 0d);
				else
					lenDiff = (targetContents.length() + 0d) / (sourceContents.length() + 0d);
				
				// Example: lengths 90 and 100 give 0.9, which becomes 1 and leaves the score
				// unchanged; lengths 40 and 100 multiply the score by 0.4.
				if(lenDiff > LENGTH_COMPARE_LIMIT) lenDiff = 1d;
				
				return lenDiff * result;
			}
			
			return result;
		}
	}
	
	/**
	 * Drops redundant entries from the given list in place. Entries of class SYMBOL, RECOMMEND or
	 * INTEREST_TOPIC always go. For other pairs whose character spans nest, the rules depend on
	 * VERB/ADJECTIVE class, the KO and extracted syllable forms, and FG_ORIGINAL. Candidates are
	 * collected first and removed after both loops, so the list is never changed while it is being
	 * iterated.
	 */
	private static void removeOverlabWord(List<MstSenWordCodeVo> sourceWordCodeVoList, boolean removeStructure) {
		
		List<MstSenWordCodeVo> removeList = new ArrayList<>();
		
		for(MstSenWordCodeVo mstSenWordCodeVo : sourceWordCodeVoList){
			if(mstSenWordCodeVo.getWORD_CLASS().startsWith("SYMBOL") ||
					mstSenWordCodeVo.getWORD_CLASS().startsWith("RECOMMEND") ||
					mstSenWordCodeVo.getWORD_CLASS().startsWith("INTEREST_TOPIC"))
			{
				removeList.add(mstSenWordCodeVo);
				continue;
			}
			
			for(MstSenWordCodeVo loopMstSenWordCodeVo : sourceWordCodeVoList){
				// An entry is never compared with itself, and RECOMMEND or INTEREST_TOPIC partners
				// are skipped, while SYMBOL partners are still compared.
				if(mstSenWordCodeVo == loopMstSenWordCodeVo ||
						loopMstSenWordCodeVo.getWORD_CLASS().startsWith("RECOMMEND") ||
						loopMstSenWordCodeVo.getWORD_CLASS().startsWith("INTEREST_TOPIC")) 
				{
					continue;
				}
				
				// True when the current entry's span lies inside the other entry's span, bounds
				// inclusive.
				if( mstSenWordCodeVo.getIDX_START() >= loopMstSenWordCodeVo.getIDX_START() && 
						mstSenWordCodeVo.getIDX_START() <= loopMstSenWordCodeVo.getIDX_END() &&
						mstSenWordCodeVo.getIDX_END() >= loopMstSenWordCodeVo.getIDX_START() && 
						mstSenWordCodeVo.getIDX_END() <= loopMstSenWordCodeVo.getIDX_END()) 
				{
					// If either entry is a verb or adjective, the outer entry is dropped only when
					// the current extracted form equals its KO form; the continue bypasses the
					// span rules below.
					if(mstSenWordCodeVo.getWORD_CLASS().equals("VERB") || 
							mstSenWordCodeVo.getWORD_CLASS().equals("ADJECTIVE") ||
							loopMstSenWordCodeVo.getWORD_CLASS().equals("VERB") ||
							loopMstSenWordCodeVo.getWORD_CLASS().equals("ADJECTIVE"))
					{
						if(mstSenWordCodeVo.getWORD_SYLLABLE_EXTRACT().equals(loopMstSenWordCodeVo.getWORD_SYLLABLE_KO()) && !removeList.contains(loopMstSenWordCodeVo)){
							removeList.add(loopMstSenWordCodeVo);
						}
						
						continue;
					}
					
					// Identical spans: with removeStructure set, the current entry drops itself
					// when its KO form differs from its extracted form.
					if(mstSenWordCodeVo.getIDX_START().intValue() == loopMstSenWordCodeVo.getIDX_START().intValue() && 
							mstSenWordCodeVo.getIDX_END().intValue() == loopMstSenWordCodeVo.getIDX_END().intValue()) 
					{
						if(removeStructure && !mstSenWordCodeVo.getWORD_SYLLABLE_KO().equals(mstSenWordCodeVo.getWORD_SYLLABLE_EXTRACT()) && !removeList.contains(mstSenWordCodeVo)) {
							removeList.add(mstSenWordCodeVo);
						}
					} else {
						// Strictly nested spans: the containing entry is dropped when its KO form
						// is at least as long as the inner one's, so the inner word is kept.
						if(loopMstSenWordCodeVo.getWORD_SYLLABLE_KO().length() >= mstSenWordCodeVo.getWORD_SYLLABLE_KO().length() && 
								!mstSenWordCodeVo.getWORD_CLASS().equals("VERB") &&
								!mstSenWordCodeVo.getWORD_CLASS().equals("ADJECTIVE")) {
							if(!removeList.contains(loopMstSenWordCodeVo)){
								removeList.add(loopMstSenWordCodeVo);
							}
						} else if((mstSenWordCodeVo.getWORD_CLASS().equals("VERB") ||
										mstSenWordCodeVo.getWORD_CLASS().equals("ADJECTIVE")) &&
									mstSenWordCodeVo.getFG_ORIGINAL().equals("N") &&
									!removeList.contains(loopMstSenWordCodeVo)) 
						{
							removeList.add(loopMstSenWordCodeVo);
						}
					}
				} else if (mstSenWordCodeVo.getWORD_CLASS().equals("VERB") ||
							mstSenWordCodeVo.getWORD_CLASS().equals("ADJECTIVE")){
					
					// A verb or adjective whose span meets the other's only at these boundary
					// conditions removes the other entry when FG_ORIGINAL is "N".
					if((mstSenWordCodeVo.getIDX_START() >= loopMstSenWordCodeVo.getIDX_START() && mstSenWordCodeVo.getIDX_END() <= loopMstSenWordCodeVo.getIDX_START() ) ||
						(mstSenWordCodeVo.getIDX_START() >= loopMstSenWordCodeVo.getIDX_END() && mstSenWordCodeVo.getIDX_END() <= loopMstSenWordCodeVo.getIDX_END()))
					{
						if(mstSenWordCodeVo.getFG_ORIGINAL().equals("N") &&
								!removeList.contains(loopMstSenWordCodeVo))
						{
							removeList.add(loopMstSenWordCodeVo);
						}
					}
				}			
			}
		}
		
		if(removeList.size() > 0){
			for(MstSenWordCodeVo mstSenWordCodeVo : removeList){
				sourceWordCodeVoList.remove(mstSenWordCodeVo);  
			}
		}
	}
	
	/**
	 * Computes dot(a,b)/(|a|·|b|) and returns 0 when either vector is all zeros. Only docVector1's
	 * length is iterated, so docVector2 must be at least as long. Example: [1,0,1] and [1,1,1]
	 * give 2/(√2·√3) ≈ 0.816.
	 */
	public static double cosineSimilarity(double[] docVector1, double[] docVector2) {
        double dotProduct = 0.0;
        double magnitude1 = 0.0;
        double magnitude2 = 0.0;
        double cosineSimilarity = 0.0;

        for (int i = 0; i < docVector1.length; i++) //docVector1 and docVector2 must be of same length
        {
            dotProduct += docVector1[i] * docVector2[i];  //a.b
            magnitude1 += Math.pow(docVector1[i], 2);  //(a^2)
            magnitude2 += Math.pow(docVector2[i], 2); //(b^2)
        }

        magnitude1 = Math.sqrt(magnitude1);//sqrt(a^2)
        magnitude2 = Math.sqrt(magnitude2);//sqrt(b^2)

        if ((magnitude1 != 0) && (magnitude2 != 0)) {
            cosineSimilarity = dotProduct / (magnitude1 * magnitude2);
        } else {
            return 0.0;
        }
        return cosineSimilarity;
    }
	
	/**
	 * Builds documents as compareDocument does, but without the null check or the newline and
	 * space normalisation.
	 */
	public static boolean isSimilarDocByJustWord(String sourceStr, String targetStr) {
		//compare document을 위해 Document 생성
		Document sourceDoc = new Document();
		Document targetDoc = new Document();
		
		//document type, lang code를 설정 
		sourceDoc.setDocType(DEFAULT_DOC_TYPE);
		sourceDoc.setLangCode(DEFAULT_LANG_CODE);
		sourceDoc.setContents(sourceStr);
		sourceDoc.setTitleNotMining();
		
		targetDoc.setDocType(DEFAULT_DOC_TYPE);
		targetDoc.setLangCode(DEFAULT_LANG_CODE);
		targetDoc.setContents(targetStr);
		targetDoc.setTitleNotMining();
		
		return isSimilarDocByJustWord(sourceDoc, targetDoc);
	}
	
	/**
	 * Returns true only when the two word-code sets are within 70% of each other in size and more
	 * than 70% of the source codes also occur in the target.
	 */
	public static boolean isSimilarDocByJustWord(Document source, Document target) {
		if(!source.isTextMining()) TextMining.mining(source);
		if(!target.isTextMining()) TextMining.mining(target);
		
		//source word code
		List<MstSenWordCodeVo> sourceWordCodeVoList = VisualDataManager.getWordCodeVoList(source, MstSenWordCodeVo.class);
		
		List<MstSenWordCodeVo> targetWordCodeVoList = VisualDataManager.getWordCodeVoList(target, MstSenWordCodeVo.class);
		
		Set<String> sourceWordCodeList = new HashSet<>();
		Set<String> targetWordCodeList = new HashSet<>();
		
		for(VisualSentenceWordCodeVo sourceWordCodeVo : sourceWordCodeVoList) {
			// Only RECOMMEND entries are skipped here; SYMBOL and INTEREST_TOPIC codes still
			// count.
			if(sourceWordCodeVo.getWORD_CLASS().startsWith("RECOMMEND")) {
				continue;
			}
			sourceWordCodeList.add(sourceWordCodeVo.getCD_WORD());
		}
		
		for(VisualSentenceWordCodeVo targetWordCodeVo : targetWordCodeVoList) {
			if(targetWordCodeVo.getWORD_CLASS().startsWith("RECOMMEND")) {
				continue;
			}
			targetWordCodeList.add(targetWordCodeVo.getCD_WORD());
		}
		
		int sourceWordLen = sourceWordCodeList.size();
		int targetWordLen = targetWordCodeList.size();
		
		// Size gate: 10 source codes against 6 target codes fails, since 7 > 6.
		if(sourceWordLen * 0.7 > targetWordLen || targetWordLen * 0.7 > sourceWordLen) {
			return false;
		}else {
			Set<String> sourceRemovedWordCodeList = new HashSet<>();
			// Collects source codes absent from the target set; the inner loop tests membership
			// one code at a time.
			for(String sourceWordCode : sourceWordCodeList) {
				boolean isIn = false;
				for(String targetRemovedWordCode : targetWordCodeList) {
					if(sourceWordCode.equals(targetRemovedWordCode)) {
						isIn = true;
						break;
					}
				}
				if(isIn == false) {
					sourceRemovedWordCodeList.add(sourceWordCode);
				}
			}
			
			int sourceRemovedWordLen = sourceRemovedWordCodeList.size();
			
			// Example: with 10 source codes, 8 shared gives 8 > 7 and true, while 7 shared gives
			// false; two empty sets give 0 > 0 and false.
			if(sourceWordLen - sourceRemovedWordLen > sourceWordLen * 0.7) {
				return true;
			}else {
				return false;
			}
		}
	}
}
