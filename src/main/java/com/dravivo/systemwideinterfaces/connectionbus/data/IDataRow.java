/*
 * Reads row values by column index within a context; the generic return type leaves the cast to
 * the caller.
 */
package com.dravivo.systemwideinterfaces.connectionbus.data;

import com.dravivo.systemwideinterfaces.core.IContext;

/**
 * One row of a query result.
 */
public interface IDataRow {

	IDataTableSchema getSchema();

	/**
	 * Returns the value of the column at the given index, as the database gave it.
	 */
	<T> T getValue(IContext context, int columnIndex);
}
