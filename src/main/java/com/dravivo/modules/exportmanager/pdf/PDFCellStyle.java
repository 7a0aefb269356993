/*
 * Holds the border and background settings shared by PDF cell styles. Subclasses build the
 * PdfPCell in getStyledCell and call setBorders to copy the border maps onto it.
 */
package com.dravivo.modules.exportmanager.pdf;

import com.lowagie.text.pdf.PdfPCell;
import com.dravivo.modules.exportmanager.interfaces.Common.BorderSide;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFCellStyle;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public abstract class PDFCellStyle implements IPDFCellStyle {

	/**
	 * Both maps are keyed by side. A width stored under BorderSide.ALL overrides every per-side
	 * entry when setBorders runs.
	 */
	protected Map<BorderSide,Color> borderColors;
	protected Map<BorderSide,Float> borderWidths;
	protected Color backGroundColor;

	public PDFCellStyle(){
		borderColors=new HashMap<>();
		borderWidths=new HashMap<>();
	}

	public void setBorderColor(BorderSide side, Color color) {
		borderColors.put(side, color);
	}

	public void setBorderWidth(BorderSide side, float width) {
		borderWidths.put(side,width);
	}

	public Color getBackGroundColor() {
		return backGroundColor;
	}

	public void setBackGroundColor(Color backGroundColor) {
		this.backGroundColor = backGroundColor;
	}

	public abstract PdfPCell getStyledCell(String content);

	protected void setBorders(PdfPCell newCell) {
		//if a border exists for all sides, use ALL
		if(borderWidths.containsKey(BorderSide.ALL)){
			float value=borderWidths.get(BorderSide.ALL);
			if(value==0){
				newCell.setBorder(0);
			}else{
				newCell.setBorderWidth(value);
			}
			newCell.setBorderColor(borderColors.get(BorderSide.ALL));
			newCell.setUseVariableBorders(false);
		}else{
			//Else set each specified border separately
			//Give 0 to disable the border
			if(borderWidths.containsKey(BorderSide.RIGHT)){
				// A width of 0 removes only this side; any colour set for it is still applied
				// below.
				if(borderWidths.get(BorderSide.RIGHT)==0)
					newCell.disableBorderSide(com.lowagie.text.Rectangle.RIGHT);
				else
					newCell.setBorderWidthRight(borderWidths.get(BorderSide.RIGHT));
			}
			if(borderWidths.containsKey(BorderSide.LEFT)){
				if(borderWidths.get(BorderSide.LEFT)==0)
					newCell.disableBorderSide(com.lowagie.text.Rectangle.LEFT);
				else
					newCell.setBorderWidthLeft(borderWidths.get(BorderSide.LEFT));
			}
			if(borderWidths.containsKey(BorderSide.TOP)){
				if(borderWidths.get(BorderSide.TOP)==0)
					newCell.disableBorderSide(com.lowagie.text.Rectangle.TOP);
				else
					newCell.setBorderWidthTop(borderWidths.get(BorderSide.TOP));
			}
			if(borderWidths.containsKey(BorderSide.BOTTOM)){
				if(borderWidths.get(BorderSide.BOTTOM)==0)
					newCell.disableBorderSide(com.lowagie.text.Rectangle.BOTTOM);
				else
					newCell.setBorderWidthBottom(borderWidths.get(BorderSide.BOTTOM));
			}

			// Colours are applied separately from widths, so a side can get a colour without any
			// width entry.
			if(borderColors.containsKey(BorderSide.RIGHT))
				newCell.setBorderColorRight(borderColors.get(BorderSide.RIGHT));
			if(borderColors.containsKey(BorderSide.LEFT))
				newCell.setBorderColorLeft(borderColors.get(BorderSide.LEFT));
			if(borderColors.containsKey(BorderSide.TOP))
				newCell.setBorderColorTop(borderColors.get(BorderSide.TOP));
			if(borderColors.containsKey(BorderSide.BOTTOM))
				newCell.setBorderColorBottom(borderColors.get(BorderSide.BOTTOM));
		}
	}

}
