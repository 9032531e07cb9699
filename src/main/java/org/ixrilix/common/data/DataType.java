package org.ixrilix.common.data;

/** Where analysis data goes: the database, or files (Config: ara.anal.doc.extract.data.type). */
public enum DataType {
	DATABASE,
	FILE
}
