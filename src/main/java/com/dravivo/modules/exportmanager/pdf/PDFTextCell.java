/*
 * Holds a text value at a given row and column, with a text cell style. getStyle creates a default
 * style on first use. setStyle swaps in a caller's style and marks the cell as no longer using the
 * default.
 */
package com.dravivo.modules.exportmanager.pdf;

import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFCellStyle;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFTextCell;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFTextCellStyle;

/**
 * Pdf cell that contains text
 */
@Deprecated
public class PDFTextCell extends PDFCell implements IPDFTextCell {

	private IPDFTextCellStyle style;
	
	public PDFTextCell(int row, int column, String value) {
		super(row, column, value);
	}

	@Override
	public IPDFTextCellStyle getStyle() {
		if(style == null) {
			style = new PDFTextCellStyle();
		}
		return style;
	}

	@Override
	public void setStyle(IPDFCellStyle style) {
		// Only a text cell style is accepted; null fails instanceof and is rejected too.
		if(!(style instanceof IPDFTextCellStyle)) {
			throw new IllegalArgumentException("Style should be instanceof IPDFTextCellStyle");
		}
		this.style = (IPDFTextCellStyle) style;
		this.hasDefaultStyle = false;
	}
}
