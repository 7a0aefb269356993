/*
 * Pairs one schema with its rows as the query code builds them. The list passed in is kept and
 * returned as is, so a change made through either reference shows through the other.
 */
package com.dravivo.core.connectionbus.data;

import com.dravivo.systemwideinterfaces.connectionbus.data.IDataRow;
import com.dravivo.systemwideinterfaces.connectionbus.data.IDataTable;
import com.dravivo.systemwideinterfaces.connectionbus.data.IDataTableSchema;

import java.util.List;

/**
 * A query result held in memory.
 */
public class DataTable implements IDataTable {
	private final IDataTableSchema schema;
	private final List<IDataRow> rows;

	public DataTable(IDataTableSchema schema, List<IDataRow> rows) {
		this.schema = schema;
		this.rows = rows;
	}

	@Override
	public IDataTableSchema getSchema() {
		return schema;
	}

	@Override
	public List<IDataRow> getRows() {
		return rows;
	}
}
