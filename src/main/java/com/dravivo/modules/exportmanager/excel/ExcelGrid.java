/*
 * Collects one sheet's values as a list of rows, each row a list of cells, growing on demand.
 */
package com.dravivo.modules.exportmanager.excel;

import com.dravivo.modules.exportmanager.interfaces.excel.IExcelGrid;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of values for one sheet. Setting a cell beyond the end pads the rows and the row with
 * empty values, so rows stay dense and index equals row.
 */
public class ExcelGrid implements IExcelGrid {
	private List<List<Object>> rows;

	public ExcelGrid() {
		rows = new ArrayList<>();
	}

	@Override
	public void setValue(int rowIndex, int columnIndex, Object value) {
		// Setting cell (2, 3) on an empty grid adds rows 0 to 2, then row 2 gets nulls at
		// positions 0 to 2 before cell 3 is set. A negative index throws
		// IndexOutOfBoundsException.
		while (rowIndex >= rows.size()) {
			rows.add(new ArrayList<>());
		}
		List<Object> row = rows.get(rowIndex);
		while (columnIndex >= row.size()) {
			row.add(null);
		}
		row.set(columnIndex, value);
	}

	public List<List<Object>> getRows() {
		// Returns the live list, which the exporter reads directly.
		return rows;
	}
}
