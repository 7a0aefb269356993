/*
 * Image variant of a PDF cell, narrowing its style to an image style.
 */
package com.dravivo.modules.exportmanager.interfaces.pdf;

/**
 * A PDF cell that holds an image, its content being the image location.
 */
public interface IPDFImageCell extends IPDFCell {

	@Override
	IPDFImageCellStyle getStyle();
}
