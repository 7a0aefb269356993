/*
 * A query result: its column schema and its list of rows.
 */
package com.dravivo.systemwideinterfaces.connectionbus.data;

import java.util.List;

/**
 * The result of a query: its schema and its rows.
 */
public interface IDataTable {

	IDataTableSchema getSchema();

	List<IDataRow> getRows();
}
