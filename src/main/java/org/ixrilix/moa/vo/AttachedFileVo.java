/*
 * Holds one attached file as a single string id, id_Collect_Data_Mst, with a getter and setter.
 */
package org.ixrilix.moa.vo;


/**
 * 수집 데이터 값 객체.
 */
public class AttachedFileVo {
	private String id_Collect_Data_Mst;

	public String getId_Collect_Data_Mst() {
		return id_Collect_Data_Mst;
	}

	public void setId_Collect_Data_Mst(String id_Collect_Data_Mst) {
		this.id_Collect_Data_Mst = id_Collect_Data_Mst;
	}

}
