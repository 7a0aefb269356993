/*
 * Declares the border and background settings shared by text and image cell styles, plus the
 * horizontal alignment choices, each carrying the matching alignment constant of the PDF library's
 * Element class.
 */
package com.dravivo.modules.exportmanager.interfaces.pdf;

import com.lowagie.text.Element;
import com.dravivo.modules.exportmanager.interfaces.Common.BorderSide;

import java.awt.Color;

/**
 * The borders and background of a PDF cell.
 */
public interface IPDFCellStyle {

	enum HorizontalAlignment {
		LEFT(Element.ALIGN_LEFT),
		CENTER(Element.ALIGN_CENTER),
		RIGHT(Element.ALIGN_RIGHT);

		private final int hAlign;

		HorizontalAlignment(int hAlign) {
			this.hAlign = hAlign;
		}

		/**
		 * Returns the library constant to hand to a cell's horizontal alignment, so callers never
		 * pass raw ints.
		 */
		public int hAlign() {
			return hAlign;
		}
	}

	void setBorderColor(BorderSide side, Color color);

	/**
	 * Sets the border width of a side; 0 switches the side off.
	 */
	void setBorderWidth(BorderSide side, float width);

	Color getBackGroundColor();

	void setBackGroundColor(Color backGroundColor);
}
