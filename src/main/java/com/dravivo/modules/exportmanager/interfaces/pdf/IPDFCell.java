/*
 * This is the contract that text and image cells in a PDF grid share: the content, a column span
 * and an optional style of the cell's own that overrides the grid default.
 */
package com.dravivo.modules.exportmanager.interfaces.pdf;

/**
 * One cell of a PDF grid.
 */
public interface IPDFCell {

	/**
	 * The text of a text cell, or the image location of an image cell.
	 */
	String getContent();

	void setContent(String content);

	int getColSpan();

	/**
	 * The number of columns the cell spans; above 1 the cells it covers are left out.
	 */
	void setColSpan(int colSpan);

	IPDFCellStyle getStyle();

	/**
	 * Gives the cell its own style, so the grid's default style no longer applies to it.
	 */
	void setStyle(IPDFCellStyle style);
}
