package com.dravivo.modules.exportmanager.interfaces.pdf;

/**
 * One column of a PDF grid.
 */
public interface IPDFColumn {

	/**
	 * Returns the text cell of the given row; missing rows up to it are added as empty text cells.
	 */
	IPDFTextCell getPDFTextCell(int rowIndex);

	/**
	 * Returns the image cell of the given row; missing rows up to it are added as empty image cells.
	 */
	IPDFImageCell getPDFImageCell(int rowIndex);
}
