package com.dravivo.modules.exportmanager.interfaces.excel;

/**
 * A grid of values by row and column, exported as one sheet.
 */
public interface IExcelGrid {

	/**
	 * Sets the value of a cell; a number becomes a numeric cell, null an empty cell and anything
	 * else its text.
	 */
	void setValue(int rowIndex, int columnIndex, Object value);
}
