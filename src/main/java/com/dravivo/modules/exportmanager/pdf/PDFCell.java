/*
 * Base class for the cells of a PDF grid. It keeps a cell's position, content and column span, and
 * builds an iText PdfPCell by passing the content to the style that a subclass supplies. The
 * default-style flag starts true, and the exporter reads it to decide whether the grid's default
 * style takes the place of the cell's own.
 */
package com.dravivo.modules.exportmanager.pdf;

import com.lowagie.text.pdf.PdfPCell;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFCell;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFCellStyle;

/**
 * A Superclass of PDF cells.
 */
@Deprecated
public abstract class PDFCell implements IPDFCell{
	private int row;
	private int column;
	private String content;
	protected boolean hasDefaultStyle;
	/**
	 * Stays 0 unless set; the exporter spans columns only for values above 1.
	 */
	private int colSpan;

	public PDFCell(int rowNr, int columnNr,String content) {
		this.row=rowNr;
		this.column=columnNr;
		this.content=content;
		hasDefaultStyle=true;
	}
	
	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}
	
	public abstract IPDFCellStyle getStyle();

	/**
	 * The cast requires getStyle to return a PDFCellStyle subclass; any other IPDFCellStyle throws
	 * ClassCastException here.
	 */
	public PdfPCell getStyledCell() {
		return ((PDFCellStyle)getStyle()).getStyledCell(content);
	}
	
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean hasDefaultStyle() {
		return hasDefaultStyle;
	}
	
	public void setHasDefaultStyle(boolean hasDefaultStyle){
		this.hasDefaultStyle=hasDefaultStyle;
	}
	
	public int getColSpan() {
		return colSpan;
	}
	public void setColSpan(int colSpan) {
		this.colSpan = colSpan;
	}

}
