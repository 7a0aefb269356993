/*
 * The column name as the database reports it; the tests see it used as header text.
 */
package com.dravivo.systemwideinterfaces.connectionbus.data;

/**
 * One column of a query result.
 */
public interface IDataColumnSchema {

	String getName();
}
