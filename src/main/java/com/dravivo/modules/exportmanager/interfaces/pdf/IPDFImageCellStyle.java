/*
 * Adds how an image is scaled and placed horizontally to the shared border and background
 * settings.
 */
package com.dravivo.modules.exportmanager.interfaces.pdf;

/**
 * How an image sits in a PDF image cell.
 */
public interface IPDFImageCellStyle extends IPDFCellStyle {

	/**
	 * True scales the image to fit the cell; false keeps its own size.
	 */
	void setShouldFitToCell(boolean shouldFitToCell);

	void setHorizontalAlignment(HorizontalAlignment horizontalAlignment);
}
