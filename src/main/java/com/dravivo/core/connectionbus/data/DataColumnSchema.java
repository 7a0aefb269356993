/*
 * Holds one column's name for a data table schema; the name is fixed at construction and only read
 * afterwards.
 */
package com.dravivo.core.connectionbus.data;

import com.dravivo.systemwideinterfaces.connectionbus.data.IDataColumnSchema;

/**
 * One column of a query result, named by the result's column label.
 */
public class DataColumnSchema implements IDataColumnSchema {
	private final String name;

	public DataColumnSchema(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}
}
