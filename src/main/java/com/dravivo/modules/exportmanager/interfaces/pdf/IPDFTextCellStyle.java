/*
 * Adds font and alignment on both axes to the shared cell style. The enums wrap the PDF library's
 * Font style constants and Element vertical alignment constants, so callers pick a named value
 * instead of an int.
 */
package com.dravivo.modules.exportmanager.interfaces.pdf;

import com.lowagie.text.Element;
import com.lowagie.text.Font;

import java.awt.Color;

/**
 * The font and alignment of a PDF text cell.
 */
public interface IPDFTextCellStyle extends IPDFCellStyle {

	enum FontStyle {
		NORMAL(Font.NORMAL),
		BOLD(Font.BOLD),
		ITALIC(Font.ITALIC),
		BOLDITALIC(Font.BOLDITALIC);

		private final int style;

		FontStyle(int style) {
			this.style = style;
		}

		public int style() {
			return style;
		}
	}

	enum VerticalAlignment {
		TOP(Element.ALIGN_TOP),
		MIDDLE(Element.ALIGN_MIDDLE),
		BOTTOM(Element.ALIGN_BOTTOM);

		private final int vAlign;

		VerticalAlignment(int vAlign) {
			this.vAlign = vAlign;
		}

		public int vAlign() {
			return vAlign;
		}
	}

	/**
	 * All four font properties are given in one call, so there is no separate call to change only
	 * the size or only the colour.
	 */
	void setFontStyle(String fontName, float fontSize, FontStyle fontStyle, Color fontColor);

	void setVerticalAlignment(VerticalAlignment verticalAlignment);

	void setHorizontalAlignment(HorizontalAlignment horizontalAlignment);
}
