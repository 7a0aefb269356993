/*
 * Builds a PdfPCell holding text from the fields this style stores. getStyledCell first applies
 * the borders from the parent style. It then adds an optional custom font, the alignments and the
 * background color. The setters only record values, which are read when getStyledCell runs, so
 * they must be called before the cell is built. An alignment or color left null leaves the library
 * default in place.
 */
package com.dravivo.modules.exportmanager.pdf;

import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFTextCellStyle;

import java.awt.Color;

/**
 * Styleable cell that contains text
 */
@Deprecated
public class PDFTextCellStyle extends PDFCellStyle implements
		IPDFTextCellStyle {
	private String fontName;
	private float fontSize;
	private FontStyle fontStyle;
	private Color fontColor;
	private boolean hasCustomFont;
	private HorizontalAlignment horizontalAlignment;
	private VerticalAlignment verticalAlignment;


	@Override
	public PdfPCell getStyledCell(String content) {
		PdfPCell cell = new PdfPCell();
		setBorders(cell);
		// The font branch reads fontStyle.style(), so setFontStyle must receive a non-null
		// fontStyle.
		if(hasCustomFont) {
			cell.setPhrase(new Paragraph(content, FontFactory.getFont(fontName, fontSize, fontStyle.style(), fontColor)));
		}
		else {
			cell.setPhrase(new Paragraph(content));
		}
		if(horizontalAlignment != null) {
			cell.setHorizontalAlignment(horizontalAlignment.hAlign());
		}
		if(verticalAlignment != null) {
			cell.setVerticalAlignment(verticalAlignment.vAlign());
		}
		if(backGroundColor != null) {
			cell.setBackgroundColor(backGroundColor);
		}
		return cell;
	}


	@Override
	public void setFontStyle(String fontName, float fontSize,
			FontStyle fontStyle, Color fontColor) {
		this.fontName = fontName;
		this.fontSize = fontSize;
		this.fontStyle = fontStyle;
		this.fontColor = fontColor;
		// All four font fields are set together, so this flag tells getStyledCell they are ready
		// to use.
		hasCustomFont = true;
	}


	/**
	 * @return the verticalAlignment
	 */
	public VerticalAlignment getVerticalAlignment() {
		return verticalAlignment;
	}


	@Override
	public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}


	/**
	 * @return the horizontalAlignment
	 */
	public HorizontalAlignment getHorizontalAlignment() {
		return horizontalAlignment;
	}


	@Override
	public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}


}
