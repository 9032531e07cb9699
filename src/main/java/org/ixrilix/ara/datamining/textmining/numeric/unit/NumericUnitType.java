package org.ixrilix.ara.datamining.textmining.numeric.unit;

/**
 * What a unit measures. NumericExtract gives a number word the WordElement of the same name, if
 * there is one; UNDEFINED gives none.
 */
public enum NumericUnitType {
	UNDEFINED,
	PRICE,
	PERCENT,
	AGE,
	DISPLACEMENT,
	DISTANCE,
	SEATER,
	WEIGHT,
	YEAR,
	YEAR_MODEL,
	MONTH,
	WEEK,
	DAY,
	TIME,
	COUNT,
	ADDRESS,
	DATA_SIZE,
	SPEED
}
