/*
 * One column of a PDF grid, holding its cells in row order. The typed getters grow the list on
 * demand, so any non-negative row index is valid for them.
 */
package com.dravivo.modules.exportmanager.pdf;

import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFColumn;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFImageCell;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFTextCell;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PDFColumn implements IPDFColumn{
	private int columnIndex; 
	private List<PDFCell> cells;
	
	public PDFColumn(int columnIndex){
		this.columnIndex=columnIndex;
		cells=new ArrayList<>();
	}	
	
	public int getColumnIndex() {
		return columnIndex;
	}

	public IPDFTextCell getPDFTextCell(int rowIndex){
		if(rowIndex<0) {
			throw new IndexOutOfBoundsException("Column index should be larger than 0");
		}
		// Fills every missing row up to rowIndex with an empty text cell. For example, asking an
		// empty column for row 2 adds rows 0, 1 and 2. If an image cell already sits at rowIndex,
		// the cast throws ClassCastException.
		while(rowIndex>=cells.size()){
			cells.add(new PDFTextCell(cells.size(),columnIndex,""));
		}
		return (IPDFTextCell)cells.get(rowIndex);
	}

	public IPDFImageCell getPDFImageCell(int rowIndex) {
		if(rowIndex<0) {
			throw new IndexOutOfBoundsException("Column index should be larger than 0");
		}
		// Pads with empty image cells; an existing text cell at rowIndex fails the cast.
		while(rowIndex>=cells.size()){
			cells.add(new PDFImageCell(cells.size(),columnIndex,""));
		}
		return (IPDFImageCell)cells.get(rowIndex);
	}

	public PDFCell getPDFCell(int rowIndex) {
		// Does not grow the list, so callers must stay below getRowCount.
		return cells.get(rowIndex);
	}

	public int getRowCount() {
		return cells.size();
	}
}
