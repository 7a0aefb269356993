/*
 * Describes the columns of a result in order, together with their count.
 */
package com.dravivo.systemwideinterfaces.connectionbus.data;

import java.util.List;

/**
 * The columns of a query result, in their order.
 */
public interface IDataTableSchema {

	List<IDataColumnSchema> getColumnSchemas();

	int getColumnCount();
}
