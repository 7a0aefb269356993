/*
 * Holds one result row as an array indexed like the schema's columns, and returns each value cast
 * to whatever type the caller asks for.
 */
package com.dravivo.core.connectionbus.data;

import com.dravivo.systemwideinterfaces.connectionbus.data.IDataRow;
import com.dravivo.systemwideinterfaces.connectionbus.data.IDataTableSchema;
import com.dravivo.systemwideinterfaces.core.IContext;

/**
 * One row of a query result, its values in the order of the schema's columns.
 */
public class DataRow implements IDataRow {
	private final IDataTableSchema schema;
	private final Object[] values;

	public DataRow(IDataTableSchema schema, Object[] values) {
		this.schema = schema;
		this.values = values;
	}

	@Override
	public IDataTableSchema getSchema() {
		return schema;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getValue(IContext context, int columnIndex) {
		// The cast is unchecked, so a wrongly requested type fails only where the caller uses the
		// value. The context is ignored.
		return (T) values[columnIndex];
	}
}
