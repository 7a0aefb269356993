/*
 * Builds a PDF table whose columns are reached by index and grow on demand, while two default
 * styles cover every text or image cell that has no style of its own.
 */
package com.dravivo.modules.exportmanager.interfaces.pdf;

/**
 * A grid of PDF cells by column and row, with the default styles of its cells.
 */
public interface IPDFGrid {

	/**
	 * Returns the column at the given index, creating it and all before it when missing.
	 */
	IPDFColumn getColumn(int columnIndex);

	/**
	 * The style of the text cells that have no style of their own.
	 */
	IPDFTextCellStyle getDefaultTextCellStyle();

	void setDefaultTextCellStyle(IPDFTextCellStyle defaultTextStyle);

	/**
	 * The style of the image cells that have no style of their own.
	 */
	IPDFImageCellStyle getDefaultImageCellStyle();

	void setDefaultImageCellStyle(IPDFImageCellStyle defaultImageStyle);
}
