/*
 * Turns the analysis results of one document into fixed-layout interface records and writes each
 * record out through ShcFileUtil.makeEAIFile, instead of storing rows through a database. Each
 * method reads one kind of result list from VisualDataManager. Some methods first collapse
 * repeated entries through a HashMap. Each builds one record per entry and writes it. Every record
 * gets the same header fields: ITF_ID equal to its record class name, three date fields holding
 * the current date as yyyyMMdd, and CED holding the document's registration data time as
 * yyyyMMddHHmmss. Master methods key records by the document id. Sub methods put the parent id in
 * the data key and the document's own id in the comment key.
 */
package org.ixrilix.support.shinhan.card.jdbc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.service.vo.mst.MstOntologyVo;
import org.ixrilix.ara.service.vo.mst.MstSenDomainCategoryVo;
import org.ixrilix.ara.service.vo.mst.MstSenWordCodeVo;
import org.ixrilix.ara.service.vo.mst.MstSenWordRelationVo;
import org.ixrilix.ara.service.vo.mst.MstSentenceVo;
import org.ixrilix.ara.service.vo.mst.MstTaxPointVo;
import org.ixrilix.ara.service.vo.mst.MstTaxSenPointVo;
import org.ixrilix.ara.service.vo.sub.SubOntologyVo;
import org.ixrilix.ara.service.vo.sub.SubSenDomainCategoryVo;
import org.ixrilix.ara.service.vo.sub.SubSenWordCodeVo;
import org.ixrilix.ara.service.vo.sub.SubSenWordRelationVo;
import org.ixrilix.ara.service.vo.sub.SubSentenceVo;
import org.ixrilix.ara.service.vo.sub.SubTaxSenPointVo;
import org.ixrilix.ara.visual.VisualDataManager;
import org.ixrilix.common.util.DateUtil;
import org.ixrilix.support.shinhan.card.ShcFileUtil;
import org.ixrilix.support.shinhan.card.dao.ShcDao;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00768;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00780;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00781;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00782;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00783;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00784;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00785;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00786;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00788;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00789;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00790;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00791;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00792;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00793;
import org.ixrilix.support.shinhan.card.vo.eai.EDW00794;

/**
 * The class has no fields, so calls share no state and each method's output depends only on its
 * Document argument and the clock; the shown code imposes no order between the insert methods.
 */
public class ShcDaoImplFile implements ShcDao {

	/**
	 * Builds a single wide record per document: header fields, up to six remapping codes, and up
	 * to 29 taxonomy scores, each placed in its own numbered column by matching a fixed code.
	 */
	@Override
	public void insertTaxonomyMartData(Document document) {
		// Document-level taxonomy scores, one entry per taxonomy code, read through
		// VisualDataManager with the master score type.
		List<MstTaxPointVo> visualSenTaxonomyVo = VisualDataManager.getTaxPointVoList(document,MstTaxPointVo.class);		
		
		EDW00768 shinhanCardDWTaxoVo = new EDW00768();

		// The interface id is the same string as the record class name, so a file can be matched
		// to its layout; every method in this class follows that pairing.
		shinhanCardDWTaxoVo.setITF_ID("EDW00768");
		// The start date, end date and TI_D all take the current date in yyyyMMdd, so a record
		// always covers a single day; this method reads the clock separately for each of them.
		shinhanCardDWTaxoVo.setMTL_ETR_TA_STD(DateUtil.getDateYmd(System.currentTimeMillis(), "yyyyMMdd"));
		shinhanCardDWTaxoVo.setMTL_ETR_TA_EDD(DateUtil.getDateYmd(System.currentTimeMillis(), "yyyyMMdd"));
		shinhanCardDWTaxoVo.setTI_D(DateUtil.getDateYmd(System.currentTimeMillis(), "yyyyMMdd"));
		// CED comes from the document's registration data time, formatted with seconds, not from
		// the clock, so re-sending a document keeps the same CED.
		shinhanCardDWTaxoVo.setCED(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
		shinhanCardDWTaxoVo.setVOC_GTR_CHL_KEY_VL(document.getCollectCode());
		shinhanCardDWTaxoVo.setVOC_GTR_DA_KEY_VL(document.getId());
		shinhanCardDWTaxoVo.setCLNN(document.getCustomerCode());
		
		// This timestamp goes only to makeEAIFile together with the record; it is read after the
		// date fields above.
		Long time = System.currentTimeMillis();
		List<String> reMappingCodeList = document.getPreMappingCodeList();
		// Only the first six remapping codes are kept. With eight codes, indexes 0 to 5 fill
		// VOC_R_KEY_VL1 to VL6 and indexes 6 and 7 are dropped. With two codes, only VL1 and VL2
		// are set and the other four keep whatever the new record starts with.
		for (int i = 0; i < reMappingCodeList.size(); i++) {
			if (i == 0)
				shinhanCardDWTaxoVo.setVOC_R_KEY_VL1(reMappingCodeList.get(0));
			if (i == 1)
				shinhanCardDWTaxoVo.setVOC_R_KEY_VL2(reMappingCodeList.get(1));
			if (i == 2)
				shinhanCardDWTaxoVo.setVOC_R_KEY_VL3(reMappingCodeList.get(2));
			if (i == 3)
				shinhanCardDWTaxoVo.setVOC_R_KEY_VL4(reMappingCodeList.get(3));
			if (i == 4)
				shinhanCardDWTaxoVo.setVOC_R_KEY_VL5(reMappingCodeList.get(4));
			if (i == 5)
				shinhanCardDWTaxoVo.setVOC_R_KEY_VL6(reMappingCodeList.get(5));
		}

		// Each score entry is checked against every fixed code below. There is no else, so at most
		// one branch matches per entry, and entries whose code is not in the table are skipped. If
		// the same code appears twice, the later entry's score overwrites the earlier one in its
		// column.
		for(MstTaxPointVo senTaxVo : visualSenTaxonomyVo) {
			String taxonomyCode = senTaxVo.getCD_TAXONOMY();
			// The score goes through its string form and back to a double. A score of 3.5 becomes
			// "3.5" and then 3.5, so the column receives the same numeric value. The code expects
			// every entry to carry both a code and a score.
			String taxonomyPoint = senTaxVo.getPT_TAXONOMY().toString();
			// The code-to-column table is fixed in this method: VL1 to VL29 each belong to exactly
			// one code, and the column numbers do not follow the code order. Adding a code means
			// adding both a branch here and a matching setter on the record.
			if(taxonomyCode.equals("U051002001")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL1(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U051002002")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL2(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U051001001")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL3(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U051001002")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL4(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U054001")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL5(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U054002")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL6(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U054003")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL7(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U054004")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL8(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U054005")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL9(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U054006")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL10(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U054007")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL11(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U054008")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL12(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U054009")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL13(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U054010")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL14(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U052001")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL15(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U052002")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL16(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U052003")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL17(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U052004")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL18(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U052005")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL19(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U052006")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL20(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U055001")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL21(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U055002")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL22(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U072002")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL23(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U051002004")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL24(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U055003")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL25(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U055004")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL26(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U072006")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL27(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U072005")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL28(Double.parseDouble(taxonomyPoint));
			}
			if(taxonomyCode.equals("U072007")) {
				shinhanCardDWTaxoVo.setTXNM_SCR_VL29(Double.parseDouble(taxonomyPoint));
			}						
		}

		// One file write per call, even when no code matched, in which case every score column is
		// left unset.
		ShcFileUtil.makeEAIFile(shinhanCardDWTaxoVo,time);
	}

	/**
	 * Writes one header record for a master document. It copies the document's identity, title,
	 * writer, counts and URL, fills the fields this source does not supply with fixed values, and
	 * adds up to six remapping codes.
	 */
	@Override
	public void insertMstData(Document document) {
		EDW00794 vo = new EDW00794();
		// Captured for the file write only; the date fields below read the clock again instead of
		// reusing it.
		Long time = System.currentTimeMillis();
		vo.setCED(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
		vo.setITF_ID("EDW00794");
		vo.setMTL_ETR_TA_STD(DateUtil.getDateYmd(System.currentTimeMillis(), "yyyyMMdd"));
		vo.setMTL_ETR_TA_EDD(DateUtil.getDateYmd(System.currentTimeMillis(), "yyyyMMdd"));
		vo.setTI_D(DateUtil.getDateYmd(System.currentTimeMillis(), "yyyyMMdd"));
		vo.setVOC_GTR_DA_KEY_VL(document.getId());
		vo.setVOC_GTR_CHL_KEY_VL(document.getCollectCode());
		vo.setVOC_GTR_CZ_KEY_VL(document.getKeywordCategoryCode());
		// The duplicate-check key, web key, tag title, category tag and ranking fields are always
		// sent as empty strings.
		vo.setVOC_GTR_DA_DUP_CHK_VL("");
		vo.setVOC_GTR_DA_TIL_NM(document.getTitle());
		vo.setVOC_GTR_DA_WRT_K_NM(document.getWriter());
		// View and reply counts become strings by concatenation, so a count of 12 is sent as "12".
		vo.setVOC_GTR_DA_QY_CN(document.getViewCount()+"");
		vo.setVOC_GTR_DA_CMNT_CN(document.getReplyCount()+"");
		// Recommend and un-recommend counts are always "0", whatever the document holds.
		vo.setVOC_GTR_DA_RCM_CN("0");
		vo.setVOC_GTR_DA_URCM_CN("0");
		vo.setVOC_GTR_DA_WB_KEY_VL("");
		vo.setVOC_GTR_DA_URL_AR(document.getUrl());
		// Fixed flags: this field and VOC_ALS_F are always "Y", and VOC_IEX_F is always "N".
		vo.setTAS_DSB_XRS_F("Y");
		// The registration data time is sent in its raw string form here, while VOC_WRT_DT below
		// carries the same value formatted as yyyyMMddHHmmss.
		vo.setVOC_RGTR_DT(document.getRegDataDateTime()+"");
		vo.setVOC_ALS_F("Y");
		vo.setVOC_IEX_F("N");
		vo.setVOC_GTR_DA_T_TIL_NM("");
		vo.setVOC_GTR_CZ_TAG_VL("");
		vo.setNI_RGK_EN("");
		vo.setRGK_DCD("");
		vo.setCLNN(document.getCustomerCode());
		vo.setVOC_WRT_DT(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
		// RG_DT uses getRegDateTime, a different getter from the getRegDataDateTime used for CED
		// and VOC_WRT_DT.
		vo.setRG_DT(DateUtil.getDateYmd(document.getRegDateTime(), "yyyyMMddHHmmss"));
		
		List<String> reMappingCodeList = document.getPreMappingCodeList();
		// Same six-slot rule as in insertTaxonomyMartData: codes beyond the sixth are ignored and
		// missing slots stay unset.
		for(int i=0; i < reMappingCodeList.size(); i++) {
			if(i==0) vo.setVOC_R_KEY_VL1(reMappingCodeList.get(0));
			if(i==1) vo.setVOC_R_KEY_VL2(reMappingCodeList.get(1));
			if(i==2) vo.setVOC_R_KEY_VL3(reMappingCodeList.get(2));
			if(i==3) vo.setVOC_R_KEY_VL4(reMappingCodeList.get(3));
			if(i==4) vo.setVOC_R_KEY_VL5(reMappingCodeList.get(4));
			if(i==5) vo.setVOC_R_KEY_VL6(reMappingCodeList.get(5));
		}

		ShcFileUtil.makeEAIFile(vo,time);
	}

	/**
	 * Writes one record per analysed sentence of a master document. An empty sentence list writes
	 * nothing.
	 */
	@Override
	public void insertMstSentence(Document document) {
		List<MstSentenceVo> sentenceVoList = VisualDataManager.getSenteceVoList(document,MstSentenceVo.class);
		// One timestamp is used for every sentence, so all records from this call share the same
		// dates and the same file timestamp.
		Long time = System.currentTimeMillis();
		
		for (MstSentenceVo sentenceVo : sentenceVoList) {
			EDW00793 vo = new EDW00793();
			vo.setCED(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
			vo.setITF_ID("EDW00793");
			vo.setMTL_ETR_TA_STD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setMTL_ETR_TA_EDD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setTI_D(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setVOC_GTR_DA_KEY_VL(document.getId());
			// Each sentence needs a line number, because it is turned into a string with toString.
			vo.setVOC_GTR_DA_SNT_LIN_SN(sentenceVo.getNB_LINE().toString());
			vo.setVOC_GTR_DA_SNT_TT(sentenceVo.getSENTENCE());
			// The title, final, reverse, exception and important flags are copied through
			// unchanged from the sentence entry.
			vo.setVOC_TIL_F(sentenceVo.getFG_TITLE());
			vo.setVOC_TMA_SNT_F(sentenceVo.getFG_FINAL());
			vo.setVOC_REVS_SNT_F(sentenceVo.getFG_REVERSE());
			vo.setVOC_XT_SNT_F(sentenceVo.getFG_EXCEPTION());
			vo.setVOC_MAJ_SNT_F(sentenceVo.getFG_IMPORTANT());

			ShcFileUtil.makeEAIFile(vo,time);
		}
	}

	/**
	 * Writes one record per word occurrence of a master document after collapsing repeated
	 * entries. Each record carries the word's line, positions, extracted form, class and seventeen
	 * type flags.
	 */
	@Override
	public void insertMstSenWord(Document document) {
		List<MstSenWordCodeVo> wordCodeVoList = VisualDataManager.getWordCodeVoList(document, MstSenWordCodeVo.class);
		
		Map<String,MstSenWordCodeVo> simpleWordVoMap = new HashMap<String,MstSenWordCodeVo>();
		for(MstSenWordCodeVo wordCodeVo : wordCodeVoList) {
			// The key joins collect-data id, line, word code and start index with no separator.
			// Entries that agree on all four are reduced to one, the later entry replacing the
			// earlier. The same word starting at two positions on a line stays as two records.
			simpleWordVoMap.put(wordCodeVo.getID_COLLECT_DATA_MST() + wordCodeVo.getNB_LINE() + wordCodeVo.getCD_WORD() + wordCodeVo.getIDX_START(), wordCodeVo); 
		}
		// The list is rebuilt from the map's key set, so records are written in HashMap order, not
		// in the order VisualDataManager returned them.
		wordCodeVoList = new ArrayList<MstSenWordCodeVo>();
		for(String simpleWordCode : simpleWordVoMap.keySet()) {
			wordCodeVoList.add(simpleWordVoMap.get(simpleWordCode));
		}
		
		// One timestamp is shared by every word record written by this call.
		Long time = System.currentTimeMillis();
		for (MstSenWordCodeVo wordCodeVo : wordCodeVoList) {
			EDW00792 vo = new EDW00792();

			vo.setCED(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
			vo.setITF_ID("EDW00792");
			vo.setMTL_ETR_TA_STD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setMTL_ETR_TA_EDD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setTI_D(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setVOC_GTR_DA_KEY_VL(document.getId());
			vo.setVOC_GTR_DA_SNT_LIN_SN(wordCodeVo.getNB_LINE()+"");
			vo.setVOC_GTR_DA_WOD_KEY_VL(wordCodeVo.getCD_WORD());
			// Start and end positions inside the sentence are sent as strings by concatenation,
			// for example 4 and 7 become "4" and "7".
			vo.setVOC_SNT_WH_SR_PSI_VL(wordCodeVo.getIDX_START() + "");
			vo.setVOC_SNT_WH_ED_PSI_VL(wordCodeVo.getIDX_END() + "");
			vo.setVOC_GTR_DA_WOD_NM(wordCodeVo.getWORD_SYLLABLE_KO());
			vo.setVOC_ETR_WOD_R_FRM_F(wordCodeVo.getFG_ORIGINAL());
			vo.setVOC_ETR_WOD_KEY_VL(wordCodeVo.getCD_WORD_EXTRACT());
			vo.setVOC_ETR_WOD_NM(wordCodeVo.getWORD_SYLLABLE_EXTRACT());
			vo.setVOC_GTR_WOD_TP_KEY_VL(wordCodeVo.getWORD_CLASS());
			vo.setVOC_TMA_SNT_F(wordCodeVo.getFG_FINAL());
			vo.setVOC_REVS_SNT_F(wordCodeVo.getFG_REVERSE());
			vo.setVOC_XT_SNT_F(wordCodeVo.getFG_EXCEPTION());
			vo.setVOC_RCM_WOD_F(wordCodeVo.getFG_RECOMMEND());
			vo.setVOC_CEX_WOD_F(wordCodeVo.getFG_COMPOUND());
			vo.setVOC_CZ_WOD_F(wordCodeVo.getFG_CATEGORY_WORD());
			// The numbered type-flag columns F1 to F17 take the word flags in the order listed
			// here. Reordering these lines moves flags into different columns of the record.
			vo.setVOC_WOD_TP_F1(wordCodeVo.getFG_POSTPOSITIONS());
			vo.setVOC_WOD_TP_F2(wordCodeVo.getFG_VERB_NEAR());
			vo.setVOC_WOD_TP_F3(wordCodeVo.getFG_ADJECTIVE_NEAR());
			vo.setVOC_WOD_TP_F4(wordCodeVo.getFG_FIRST_NOUN());
			vo.setVOC_WOD_TP_F5(wordCodeVo.getFG_TITLE());
			vo.setVOC_WOD_TP_F6(wordCodeVo.getFG_PERSON());
			vo.setVOC_WOD_TP_F7(wordCodeVo.getFG_PLACE());
			vo.setVOC_WOD_TP_F8(wordCodeVo.getFG_JOB());
			vo.setVOC_WOD_TP_F9(wordCodeVo.getFG_SUBJECTIVE());
			vo.setVOC_WOD_TP_F10(wordCodeVo.getFG_DESCRIPTION());
			vo.setVOC_WOD_TP_F11(wordCodeVo.getFG_DETERMINER());
			vo.setVOC_WOD_TP_F12(wordCodeVo.getFG_OBJECTIVE());
			vo.setVOC_WOD_TP_F13(wordCodeVo.getFG_SUB());
			vo.setVOC_WOD_TP_F14(wordCodeVo.getFG_APPELLATION());
			vo.setVOC_WOD_TP_F15(wordCodeVo.getFG_ADVERBIAL());
			vo.setVOC_WOD_TP_F16(wordCodeVo.getFG_QUOTATION());
			vo.setVOC_WOD_TP_F17(wordCodeVo.getFG_HABIT());

			ShcFileUtil.makeEAIFile(vo,time);
		}
	}

	/**
	 * One record per distinct line, word code and related word code. Repeated entries of the same
	 * relation are reduced to one before writing.
	 */
	@Override
	public void insertMstSenWordRelation(Document document) {
		Long time = System.currentTimeMillis();
		// Relation entries come back with the master relation type; the reduction below runs
		// before any record is built.
		List<MstSenWordRelationVo> wordSenRelationVoList = VisualDataManager.getSenWordRelationVoList(document,MstSenWordRelationVo.class);

		Map<String,MstSenWordRelationVo> simpleRelationVoMap = new HashMap<String,MstSenWordRelationVo>();
		for(MstSenWordRelationVo wordSenRelationVo : wordSenRelationVoList) {
			// Keyed by line, word code and related word code, so each distinct relation is written
			// once. A later entry with the same key replaces the earlier one.
			simpleRelationVoMap.put(wordSenRelationVo.getNB_LINE() + "|" + wordSenRelationVo.getCD_WORD() + "|" + wordSenRelationVo.getCD_WORD_RELATION(), wordSenRelationVo); 
		}
		// As in insertMstSenWord, the rebuilt list follows HashMap iteration order, so the file
		// order is not the input order.
		wordSenRelationVoList = new ArrayList<MstSenWordRelationVo>();
		for(String simpleRelationCode : simpleRelationVoMap.keySet()) {
			wordSenRelationVoList.add(simpleRelationVoMap.get(simpleRelationCode));
		}
		
		// Each record pairs a word with its related word, giving the code, class and syllable for
		// both.
		for (MstSenWordRelationVo wordSenRelationVo : wordSenRelationVoList) {
			EDW00791 vo = new EDW00791();
			vo.setCED(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
			vo.setITF_ID("EDW00791");
			vo.setMTL_ETR_TA_STD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setMTL_ETR_TA_EDD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setTI_D(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setVOC_GTR_DA_KEY_VL(document.getId());
			vo.setVOC_GTR_DA_SNT_LIN_SN(wordSenRelationVo.getNB_LINE().toString());
			vo.setVOC_GTR_DA_WOD_KEY_VL(wordSenRelationVo.getCD_WORD());
			vo.setVOC_GTR_DA_LA_WOD_KEY_VL(wordSenRelationVo.getCD_WORD_RELATION());
			// The relation count is taken from the surviving entry only; counts of entries dropped
			// by the reduction are not added in.
			vo.setVOC_GTR_DA_LA_WOD_CN(wordSenRelationVo.getCNT_WORD_RELATION()+"");
			vo.setVOC_GTR_WOD_TP_KEY_VL(wordSenRelationVo.getWORD_CLASS());
			vo.setVOC_GTR_DA_WOD_NM(wordSenRelationVo.getWORD_SYLLABLE());
			vo.setVOC_LA_WOD_TP_KEY_VL(wordSenRelationVo.getWORD_CLASS_R());
			vo.setVOC_GTR_DA_LA_WOD_NM(wordSenRelationVo.getWORD_SYLLABLE_R());

			ShcFileUtil.makeEAIFile(vo,time);
		}
	}

	/**
	 * Writes one record per sentence domain category entry of a master document, with no
	 * reduction, so repeated entries produce repeated records.
	 */
	@Override
	public void insertMstSenDomainCategory(Document document) {
		Long time = System.currentTimeMillis();
		List<MstSenDomainCategoryVo> domainCategoryVoList = VisualDataManager.getSenDomainCategoryVoList(document,MstSenDomainCategoryVo.class);

		for (MstSenDomainCategoryVo domainCategoryVo : domainCategoryVoList) {
			EDW00790 vo = new EDW00790();
			vo.setCED(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
			vo.setITF_ID("EDW00790");
			vo.setMTL_ETR_TA_STD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setMTL_ETR_TA_EDD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setTI_D(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setVOC_GTR_DA_KEY_VL(document.getId());
			vo.setVOC_GTR_DA_SNT_LIN_SN(domainCategoryVo.getNB_LINE().toString());
			// The category, collect code and keyword category are taken from the entry itself, not
			// from the document as in insertMstData.
			vo.setVOC_CZ_KEY_VL(domainCategoryVo.getCD_CATEGORY());
			vo.setVOC_GTR_CHL_KEY_VL(domainCategoryVo.getCD_COLLECT());
			vo.setVOC_GTR_CZ_KEY_VL(domainCategoryVo.getCD_KEYWORD_CATEGORY());
			vo.setVOC_GTR_DA_SNT_CZ_DIM_F(domainCategoryVo.getFG_DIM());

			ShcFileUtil.makeEAIFile(vo,time);
		}
	}

	/**
	 * Writes one record per ontology entry of a master document. Unlike insertSubSenOntology, the
	 * list is not reduced first, so repeated entries are all written.
	 */
	@Override
	public void insertMstSenOntology(Document document) {
		Long time = System.currentTimeMillis();
		List<MstOntologyVo> ontologyVoList = VisualDataManager.getOntologyVoList(document,MstOntologyVo.class);

		for (MstOntologyVo ontologyVo : ontologyVoList) {
			EDW00789 vo = new EDW00789();
			vo.setCED(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
			vo.setITF_ID("EDW00789");
			vo.setMTL_ETR_TA_STD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setMTL_ETR_TA_EDD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setTI_D(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setVOC_GTR_DA_KEY_VL(document.getId());
			vo.setVOC_GTR_DA_SNT_LIN_SN(ontologyVo.getNB_LINE().toString());
			vo.setOTLG_KEY_VL(ontologyVo.getCD_ONTOLOGY());
			vo.setOTLG_ALS_KEY_VL(ontologyVo.getCD_ONTOLOGY_ANALYSIS());
			// The sentence range is sent through toString, so each entry must carry one.
			vo.setVOC_GTR_DA_SNT_RNG_VL(ontologyVo.getNB_SENTENCE_RANGE().toString());

			ShcFileUtil.makeEAIFile(vo,time);
		}
	}

	/**
	 * Writes one record per line-level taxonomy score, with no fixed-code filter. This differs
	 * from insertTaxonomyMartData, where only the codes in its table are kept.
	 */
	@Override
	public void insertMstSenTaxonomy(Document document) {
		Long time = System.currentTimeMillis();
		List<MstTaxSenPointVo> visualSenTaxonomyVoList = VisualDataManager.getTaxSenPointVoList(document,MstTaxSenPointVo.class);

		for (MstTaxSenPointVo visualSenTaxonomyVo : visualSenTaxonomyVoList) {
			EDW00788 vo = new EDW00788();
			vo.setCED(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
			vo.setITF_ID("EDW00788");
			vo.setMTL_ETR_TA_STD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setMTL_ETR_TA_EDD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setTI_D(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setVOC_GTR_DA_KEY_VL(document.getId());
			vo.setVOC_GTR_DA_SNT_LIN_SN(visualSenTaxonomyVo.getNB_LINE().toString());
			vo.setTXNM_KEY_VL(visualSenTaxonomyVo.getCD_TAXONOMY());
			// The score stays a string here, while the document-level method parses it to a
			// double.
			vo.setTXNM_SCR_VL(visualSenTaxonomyVo.getPT_TAXONOMY().toString());
			ShcFileUtil.makeEAIFile(vo,time);
		}
	}

	/**
	 * Writes one header record for a sub document. It carries fewer fields than insertMstData: no
	 * URL, customer code or remapping codes.
	 */
	@Override
	public void insertSubData(Document document) {
		EDW00786 vo = new EDW00786();
		Long time = System.currentTimeMillis();
		vo.setCED(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
		vo.setITF_ID("EDW00786");
		vo.setMTL_ETR_TA_STD(DateUtil.getDateYmd(time, "yyyyMMdd"));
		vo.setMTL_ETR_TA_EDD(DateUtil.getDateYmd(time, "yyyyMMdd"));
		vo.setTI_D(DateUtil.getDateYmd(time, "yyyyMMdd"));
		// The data key takes the parent id and the comment key takes this document's id, which
		// links the sub record to its master record.
		vo.setVOC_GTR_DA_KEY_VL(document.getParentsId());
		vo.setVOC_GTR_DA_CMNT_KEY_VL(document.getId());
		vo.setVOC_GTR_CHL_KEY_VL(document.getCollectCode());
		vo.setVOC_GTR_CZ_KEY_VL(document.getKeywordCategoryCode());
		vo.setVOC_GTR_DA_TIL_NM(document.getTitle());
		vo.setVOC_GTR_DA_WRT_K_NM(document.getWriter());
		vo.setVOC_GTR_DA_QY_CN(document.getViewCount()+"");
		vo.setVOC_GTR_DA_CMNT_CN(document.getReplyCount()+"");
		vo.setVOC_GTR_DA_RCM_CN("0");
		vo.setVOC_GTR_DA_URCM_CN("0");
		// Same fixed flags as the master header: analysis flag "Y", the other flag "N".
		vo.setVOC_ALS_F("Y");
		vo.setVOC_IEX_F("N");
		vo.setNI_RGK_EN("");
		vo.setRGK_DCD("");
		vo.setVOC_WRT_DT(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
		// VOC_RG_DT holds what the master header sends as RG_DT, formatted from getRegDateTime.
		vo.setVOC_RG_DT(DateUtil.getDateYmd(document.getRegDateTime(), "yyyyMMddHHmmss"));
		
		ShcFileUtil.makeEAIFile(vo,time);
	}

	/**
	 * Sub counterpart of insertMstSentence. It writes one record per sentence and adds the parent
	 * id and comment key to each record.
	 */
	@Override
	public void insertSubSentence(Document document) {
		List<SubSentenceVo> sentenceVoList = VisualDataManager.getSenteceVoList(document,SubSentenceVo.class);
		// Shared by all sentence records of this call, as in the master method.
		Long time = System.currentTimeMillis();
		
		for (SubSentenceVo sentenceVo : sentenceVoList) {
			EDW00785 vo = new EDW00785();
			vo.setCED(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
			vo.setITF_ID("EDW00785");
			vo.setMTL_ETR_TA_STD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setMTL_ETR_TA_EDD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setTI_D(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setVOC_GTR_DA_KEY_VL(document.getParentsId());
			vo.setVOC_GTR_DA_CMNT_KEY_VL(document.getId());
			vo.setVOC_GTR_DA_SNT_LIN_SN(sentenceVo.getNB_LINE().toString());
			vo.setVOC_GTR_DA_SNT_TT(sentenceVo.getSENTENCE());
			vo.setVOC_TIL_F(sentenceVo.getFG_TITLE());
			vo.setVOC_TMA_SNT_F(sentenceVo.getFG_FINAL());
			vo.setVOC_REVS_SNT_F(sentenceVo.getFG_REVERSE());
			vo.setVOC_XT_SNT_F(sentenceVo.getFG_EXCEPTION());
			vo.setVOC_MAJ_SNT_F(sentenceVo.getFG_IMPORTANT());

			ShcFileUtil.makeEAIFile(vo,time);
		}
	}

	/**
	 * Sub counterpart of insertMstSenWord, differing in its reduction key and in carrying the
	 * parent and comment keys.
	 */
	@Override
	public void insertSubSenWord(Document document) {
		List<SubSenWordCodeVo> wordCodeVoList = VisualDataManager.getWordCodeVoList(document, SubSenWordCodeVo.class);
		
		Map<String,SubSenWordCodeVo> simpleWordVoMap = new HashMap<String,SubSenWordCodeVo>();
		for(SubSenWordCodeVo wordCodeVo : wordCodeVoList) {
			// Unlike the master key, the start index is left out. Every occurrence of one word
			// code on one line collapses to a single record, and that record keeps the positions
			// of the last entry seen.
			simpleWordVoMap.put(wordCodeVo.getID_COLLECT_DATA_MST() + wordCodeVo.getNB_LINE() + wordCodeVo.getCD_WORD() , wordCodeVo); 
		}
		// Output order follows the HashMap, not the input list.
		wordCodeVoList = new ArrayList<SubSenWordCodeVo>();
		for(String simpleWordCode : simpleWordVoMap.keySet()) {
			wordCodeVoList.add(simpleWordVoMap.get(simpleWordCode));
		}
		
		// One timestamp for every word record of this call.
		Long time = System.currentTimeMillis();
		for (SubSenWordCodeVo wordCodeVo : wordCodeVoList) {
			EDW00784 vo = new EDW00784();

			vo.setCED(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
			vo.setITF_ID("EDW00784");
			vo.setMTL_ETR_TA_STD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setMTL_ETR_TA_EDD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setTI_D(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setVOC_GTR_DA_KEY_VL(document.getParentsId());
			vo.setVOC_GTR_DA_CMNT_KEY_VL(document.getId());
			vo.setVOC_GTR_DA_SNT_LIN_SN(wordCodeVo.getNB_LINE() + "");
			vo.setVOC_GTR_DA_WOD_KEY_VL(wordCodeVo.getCD_WORD());
			vo.setVOC_SNT_WH_SR_PSI_VL(wordCodeVo.getIDX_START() + "");
			vo.setVOC_SNT_WH_ED_PSI_VL(wordCodeVo.getIDX_END() + "");
			vo.setVOC_GTR_DA_WOD_NM(wordCodeVo.getWORD_SYLLABLE_KO());
			vo.setVOC_ETR_WOD_R_FRM_F(wordCodeVo.getFG_ORIGINAL());
			vo.setVOC_ETR_WOD_KEY_VL(wordCodeVo.getCD_WORD_EXTRACT());
			vo.setVOC_ETR_WOD_NM(wordCodeVo.getWORD_SYLLABLE_EXTRACT());
			vo.setVOC_GTR_WOD_TP_KEY_VL(wordCodeVo.getWORD_CLASS());
			vo.setVOC_TMA_SNT_F(wordCodeVo.getFG_FINAL());
			vo.setVOC_REVS_SNT_F(wordCodeVo.getFG_REVERSE());
			vo.setVOC_XT_SNT_F(wordCodeVo.getFG_EXCEPTION());
			vo.setVOC_RCM_WOD_F(wordCodeVo.getFG_RECOMMEND());
			vo.setVOC_CEX_WOD_F(wordCodeVo.getFG_COMPOUND());
			vo.setVOC_CZ_WOD_F(wordCodeVo.getFG_CATEGORY_WORD());
			vo.setVOC_WOD_TP_F1(wordCodeVo.getFG_POSTPOSITIONS());
			vo.setVOC_WOD_TP_F2(wordCodeVo.getFG_VERB_NEAR());
			vo.setVOC_WOD_TP_F3(wordCodeVo.getFG_ADJECTIVE_NEAR());
			vo.setVOC_WOD_TP_F4(wordCodeVo.getFG_FIRST_NOUN());
			vo.setVOC_WOD_TP_F5(wordCodeVo.getFG_TITLE());
			vo.setVOC_WOD_TP_F6(wordCodeVo.getFG_PERSON());
			vo.setVOC_WOD_TP_F7(wordCodeVo.getFG_PLACE());
			vo.setVOC_WOD_TP_F8(wordCodeVo.getFG_JOB());
			vo.setVOC_WOD_TP_F9(wordCodeVo.getFG_SUBJECTIVE());
			vo.setVOC_WOD_TP_F10(wordCodeVo.getFG_DESCRIPTION());
			vo.setVOC_WOD_TP_F11(wordCodeVo.getFG_DETERMINER());
			vo.setVOC_WOD_TP_F12(wordCodeVo.getFG_OBJECTIVE());
			vo.setVOC_WOD_TP_F13(wordCodeVo.getFG_SUB());
			vo.setVOC_WOD_TP_F14(wordCodeVo.getFG_APPELLATION());
			vo.setVOC_WOD_TP_F15(wordCodeVo.getFG_ADVERBIAL());
			vo.setVOC_WOD_TP_F16(wordCodeVo.getFG_QUOTATION());
			vo.setVOC_WOD_TP_F17(wordCodeVo.getFG_HABIT());

			ShcFileUtil.makeEAIFile(vo,time);
		}
	}

	/**
	 * Sub counterpart of insertMstSenWordRelation, with the same one-row-per-relation reduction.
	 */
	@Override
	public void insertSubSenWordRelation(Document document) {
		Long time = System.currentTimeMillis();
		List<SubSenWordRelationVo> wordSenRelationVoList = VisualDataManager.getSenWordRelationVoList(document,SubSenWordRelationVo.class);

		Map<String,SubSenWordRelationVo> simpleRelationVoMap = new HashMap<String,SubSenWordRelationVo>();
		for(SubSenWordRelationVo wordSenRelationVo : wordSenRelationVoList) {
			// Same rule as the master relation: one row per line, word code and related word code,
			// last entry wins, written in HashMap order.
			simpleRelationVoMap.put(wordSenRelationVo.getNB_LINE() + "|" + wordSenRelationVo.getCD_WORD() + "|" + wordSenRelationVo.getCD_WORD_RELATION(), wordSenRelationVo); 
		}
		// The list is rebuilt from the map, one entry per distinct key.
		wordSenRelationVoList = new ArrayList<SubSenWordRelationVo>();
		for(String simpleRelationCode : simpleRelationVoMap.keySet()) {
			wordSenRelationVoList.add(simpleRelationVoMap.get(simpleRelationCode));
		}
		
		for (SubSenWordRelationVo wordSenRelationVo : wordSenRelationVoList) {
			EDW00783 vo = new EDW00783();
			vo.setCED(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
			vo.setITF_ID("EDW00783");
			vo.setMTL_ETR_TA_STD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setMTL_ETR_TA_EDD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setTI_D(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setVOC_GTR_DA_KEY_VL(document.getParentsId());
			vo.setVOC_GTR_DA_CMNT_KEY_VL(document.getId());
			vo.setVOC_GTR_DA_SNT_LIN_SN(wordSenRelationVo.getNB_LINE().toString());
			vo.setVOC_GTR_DA_WOD_KEY_VL(wordSenRelationVo.getCD_WORD());
			vo.setVOC_GTR_DA_LA_WOD_KEY_VL(wordSenRelationVo.getCD_WORD_RELATION());
			// The relation count comes from the single surviving entry for each key.
			vo.setVOC_GTR_DA_LA_WOD_CN(wordSenRelationVo.getCNT_WORD_RELATION()+"");
			vo.setVOC_GTR_WOD_TP_KEY_VL(wordSenRelationVo.getWORD_CLASS());
			vo.setVOC_GTR_DA_WOD_NM(wordSenRelationVo.getWORD_SYLLABLE());
			vo.setVOC_LA_WOD_TP_KEY_VL(wordSenRelationVo.getWORD_CLASS_R());
			vo.setVOC_GTR_DA_LA_WOD_NM(wordSenRelationVo.getWORD_SYLLABLE_R());

			ShcFileUtil.makeEAIFile(vo,time);
		}
	}

	/**
	 * Sub counterpart of insertMstSenDomainCategory: no reduction, one record per entry, with
	 * parent and comment keys added.
	 */
	@Override
	public void insertSubSenDomainCategory(Document document) {
		Long time = System.currentTimeMillis();
		List<SubSenDomainCategoryVo> domainCategoryVoList = VisualDataManager.getSenDomainCategoryVoList(document,SubSenDomainCategoryVo.class);

		for (SubSenDomainCategoryVo domainCategoryVo : domainCategoryVoList) {
			EDW00782 vo = new EDW00782();
			vo.setCED(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
			vo.setITF_ID("EDW00782");
			vo.setMTL_ETR_TA_STD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setMTL_ETR_TA_EDD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setTI_D(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setVOC_GTR_DA_KEY_VL(document.getParentsId());
			vo.setVOC_GTR_DA_CMNT_KEY_VL(document.getId());
			vo.setVOC_GTR_DA_SNT_LIN_SN(domainCategoryVo.getNB_LINE().toString());
			vo.setVOC_CZ_KEY_VL(domainCategoryVo.getCD_CATEGORY());
			vo.setVOC_GTR_CHL_KEY_VL(domainCategoryVo.getCD_COLLECT());
			vo.setVOC_GTR_CZ_KEY_VL(domainCategoryVo.getCD_KEYWORD_CATEGORY());
			vo.setVOC_GTR_DA_SNT_CZ_DIM_F(domainCategoryVo.getFG_DIM());

			ShcFileUtil.makeEAIFile(vo,time);
		}
	}

	/**
	 * Sub counterpart of insertMstSenOntology, with a reduction step the master method does not
	 * have.
	 */
	@Override
	public void insertSubSenOntology(Document document) {
		Long time = System.currentTimeMillis();
		List<SubOntologyVo> ontologyVoList = VisualDataManager.getOntologyVoList(document,SubOntologyVo.class);
		
		Map<String,SubOntologyVo> simpleOntologyVoMap = new HashMap<String,SubOntologyVo>();
		for(SubOntologyVo ontologyVo : ontologyVoList) {
			// The key joins collect-data id, line and ontology code with no separator. Entries
			// sharing all three keep only the last one, so its analysis code and sentence range
			// are what get written.
			simpleOntologyVoMap.put(ontologyVo.getID_COLLECT_DATA_MST() + ontologyVo.getNB_LINE() + ontologyVo.getCD_ONTOLOGY(), ontologyVo); 
		}
		// The rebuilt list follows HashMap order, so record order in the output is not the input
		// order.
		ontologyVoList = new ArrayList<SubOntologyVo>();
		for(String simpleOntologyCode : simpleOntologyVoMap.keySet()) {
			ontologyVoList.add(simpleOntologyVoMap.get(simpleOntologyCode));
		}

		for (SubOntologyVo ontologyVo : ontologyVoList) {
			EDW00781 vo = new EDW00781();
			vo.setCED(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
			vo.setITF_ID("EDW00781");
			vo.setMTL_ETR_TA_STD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setMTL_ETR_TA_EDD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setTI_D(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setVOC_GTR_DA_KEY_VL(document.getParentsId());
			vo.setVOC_GTR_DA_CMNT_KEY_VL(document.getId());
			vo.setVOC_GTR_DA_SNT_LIN_SN(ontologyVo.getNB_LINE().toString());
			vo.setOTLG_KEY_VL(ontologyVo.getCD_ONTOLOGY());
			vo.setOTLG_ALS_KEY_VL(ontologyVo.getCD_ONTOLOGY_ANALYSIS());
			// Each surviving entry must carry a sentence range, since it is converted with
			// toString.
			vo.setVOC_GTR_DA_SNT_RNG_VL(ontologyVo.getNB_SENTENCE_RANGE().toString());

			ShcFileUtil.makeEAIFile(vo,time);
		}
	}

	/**
	 * Sub counterpart of insertMstSenTaxonomy. It writes every line-level score with no code
	 * filter, using the parent id as the data key and the document id as the comment key.
	 */
	@Override
	public void insertSubSenTaxonomy(Document document) {
		Long time = System.currentTimeMillis();
		List<SubTaxSenPointVo> visualSenTaxonomyVoList = VisualDataManager.getTaxSenPointVoList(document,SubTaxSenPointVo.class);

		for (SubTaxSenPointVo visualSenTaxonomyVo : visualSenTaxonomyVoList) {
			EDW00780 vo = new EDW00780();
			vo.setCED(DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMddHHmmss"));
			vo.setITF_ID("EDW00780");
			vo.setMTL_ETR_TA_STD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setMTL_ETR_TA_EDD(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setTI_D(DateUtil.getDateYmd(time, "yyyyMMdd"));
			vo.setVOC_GTR_DA_KEY_VL(document.getParentsId());
			vo.setVOC_GTR_DA_CMNT_KEY_VL(document.getId());
			vo.setVOC_GTR_DA_SNT_LIN_SN(visualSenTaxonomyVo.getNB_LINE().toString());
			vo.setTXNM_KEY_VL(visualSenTaxonomyVo.getCD_TAXONOMY());
			// The score is sent as its string form, as in the master line-level method.
			vo.setTXNM_SCR_VL(visualSenTaxonomyVo.getPT_TAXONOMY().toString());		
			
			// An empty score list writes no file for this call.
			ShcFileUtil.makeEAIFile(vo,time);
		}		
	}
}
