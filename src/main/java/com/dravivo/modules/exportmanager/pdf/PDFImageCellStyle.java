package com.dravivo.modules.exportmanager.pdf;

import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfPCell;
import com.dravivo.core.impl.MxRuntimeImpl;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFImageCellStyle;

/**
 * Image cell style
 */
@Deprecated
public class PDFImageCellStyle extends PDFCellStyle implements
		IPDFImageCellStyle {
	private boolean shouldFitToCell;
	private HorizontalAlignment horizontalAlignment;



	/**
	 * @return the shouldFitToCell
	 */
	public boolean isShouldFitToCell() {
		return shouldFitToCell;
	}


	/**
	 * @param shouldFitToCell the shouldFitToCell to set
	 */
	@Override
	public void setShouldFitToCell(boolean shouldFitToCell) {
		this.shouldFitToCell = shouldFitToCell;
	}


	/**
	 * @return the horizontalAlignment
	 */
	public HorizontalAlignment getHorizontalAlignment() {
		return horizontalAlignment;
	}


	/**
	 * @param horizontalAlignment the horizontalAlignment to set
	 */
	@Override
	public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}


	/**
	 * Builds a cell holding the image loaded from content, read as an image location. A failed
	 * load is only logged, so the cell is still built with a null image.
	 */
	@Override
	public PdfPCell getStyledCell(String content) {
		Image image = null;
		try {
			image = Image.getInstance(content);
			
			if(horizontalAlignment != null) {
				image.setAlignment(horizontalAlignment.hAlign());
			}
				
		} catch (Exception e) {
			MxRuntimeImpl.getInstance().getMainComponent().core().getLogger("Core").error("Could not retrieve image '" + content + "'");
		}
		PdfPCell cell;
		// True makes the image scale to fit the cell; false keeps its own size. A null image can
		// only be placed the first way, which leaves the cell empty.
		if(shouldFitToCell || image == null) {
			cell = new PdfPCell(image, true);
		}
		else {
			cell = new PdfPCell(image, false);
		}
		setBorders(cell);

		if(backGroundColor != null) {
			cell.setBackgroundColor(backGroundColor);
		}
		
		return cell;
	}
}
