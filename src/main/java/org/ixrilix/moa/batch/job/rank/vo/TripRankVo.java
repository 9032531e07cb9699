/*
 * Holds one row of the table named in @Table as private fields, with getters and setters that only
 * read and assign. No field is marked @PrimaryKeyColumn. ID_TRIP_RANK and CD_COLLECT are plain
 * Strings, and CD_COLLECT has the same name as the code field of CollectMapVo.
 */
package org.ixrilix.moa.batch.job.rank.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_LOT_TRIP_RANK 행.
 */
@Table(name = "TB_LOT_TRIP_RANK")
public class TripRankVo {
	private String VAL_LOCATION;
	private Integer CNT_LOCATION;
	/**
	 * A boxed Integer, so an unset rank reads as null. Nothing here keeps it unique or positive.
	 */
	private Integer NO_RANK;
	/**
	 * Five separate Integer fields, one for each number 1 to 5, rather than an array; a caller
	 * summing them must handle each one being null.
	 */
	private Integer CNT_RATING1;
	private Integer CNT_RATING2;
	private Integer CNT_RATING3;
	private Integer CNT_RATING4;
	private Integer CNT_RATING5;
	private String CD_COLLECT;
	private String ID_TRIP_RANK;

	public String getVAL_LOCATION() {
		return VAL_LOCATION;
	}

	public void setVAL_LOCATION(String VAL_LOCATION) {
		this.VAL_LOCATION = VAL_LOCATION;
	}

	public Integer getCNT_LOCATION() {
		return CNT_LOCATION;
	}

	public void setCNT_LOCATION(Integer CNT_LOCATION) {
		this.CNT_LOCATION = CNT_LOCATION;
	}

	public Integer getNO_RANK() {
		return NO_RANK;
	}

	public void setNO_RANK(Integer NO_RANK) {
		this.NO_RANK = NO_RANK;
	}

	public Integer getCNT_RATING1() {
		return CNT_RATING1;
	}

	public void setCNT_RATING1(Integer CNT_RATING1) {
		this.CNT_RATING1 = CNT_RATING1;
	}

	public Integer getCNT_RATING2() {
		return CNT_RATING2;
	}

	public void setCNT_RATING2(Integer CNT_RATING2) {
		this.CNT_RATING2 = CNT_RATING2;
	}

	public Integer getCNT_RATING3() {
		return CNT_RATING3;
	}

	public void setCNT_RATING3(Integer CNT_RATING3) {
		this.CNT_RATING3 = CNT_RATING3;
	}

	public Integer getCNT_RATING4() {
		return CNT_RATING4;
	}

	public void setCNT_RATING4(Integer CNT_RATING4) {
		this.CNT_RATING4 = CNT_RATING4;
	}

	public Integer getCNT_RATING5() {
		return CNT_RATING5;
	}

	public void setCNT_RATING5(Integer CNT_RATING5) {
		this.CNT_RATING5 = CNT_RATING5;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String CD_COLLECT) {
		this.CD_COLLECT = CD_COLLECT;
	}

	public String getID_TRIP_RANK() {
		return ID_TRIP_RANK;
	}

	public void setID_TRIP_RANK(String ID_TRIP_RANK) {
		this.ID_TRIP_RANK = ID_TRIP_RANK;
	}

}
