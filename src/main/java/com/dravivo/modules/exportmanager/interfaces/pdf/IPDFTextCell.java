/*
 * Text variant of a PDF cell, narrowing its style to a text style.
 */
package com.dravivo.modules.exportmanager.interfaces.pdf;

/**
 * A PDF cell that holds text.
 */
public interface IPDFTextCell extends IPDFCell {

	@Override
	IPDFTextCellStyle getStyle();
}
