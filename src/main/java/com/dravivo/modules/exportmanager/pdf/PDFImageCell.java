/*
 * A PDF cell whose content is an image file path, with its own image style created when first
 * requested.
 */
package com.dravivo.modules.exportmanager.pdf;

import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFCellStyle;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFImageCell;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFImageCellStyle;

@Deprecated
public class PDFImageCell extends PDFCell implements IPDFImageCell {
	private IPDFImageCellStyle style;

	/**
	 * Construct a PDF cell with properties
	 * @param rowNr
	 * @param columnNr
	 * @param fullFilePath
	 */
	public PDFImageCell(int rowNr, int columnNr,String fullFilePath) {
		super(rowNr, columnNr,fullFilePath);
	}

	public IPDFImageCellStyle getStyle() {
		// Creating the style here does not clear hasDefaultStyle, so the exporter can still apply
		// the grid default.
		if(style==null){
			style=new PDFImageCellStyle();
		} 
		return style;
	}

	public void setStyle(IPDFCellStyle style) {
		// Only image styles are accepted. Setting one clears hasDefaultStyle, so the exporter uses
		// this style.
		if(!(style instanceof IPDFImageCellStyle)){
			throw new IllegalArgumentException("Style should be instanceof IPDFImageCellStyle");
		}else{
			this.style = (IPDFImageCellStyle)style;
			this.hasDefaultStyle=false;
		}	
	}
}
