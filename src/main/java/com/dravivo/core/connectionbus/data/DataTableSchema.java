/*
 * Holds the ordered column list shared by a table and its rows. The column count is the list's
 * size, so a row's value index runs from 0 to getColumnCount() - 1.
 */
package com.dravivo.core.connectionbus.data;

import com.dravivo.systemwideinterfaces.connectionbus.data.IDataColumnSchema;
import com.dravivo.systemwideinterfaces.connectionbus.data.IDataTableSchema;

import java.util.List;

/**
 * The columns of a query result.
 */
public class DataTableSchema implements IDataTableSchema {
	private final List<IDataColumnSchema> columnSchemas;

	public DataTableSchema(List<IDataColumnSchema> columnSchemas) {
		this.columnSchemas = columnSchemas;
	}

	@Override
	public List<IDataColumnSchema> getColumnSchemas() {
		return columnSchemas;
	}

	@Override
	public int getColumnCount() {
		return columnSchemas.size();
	}
}
