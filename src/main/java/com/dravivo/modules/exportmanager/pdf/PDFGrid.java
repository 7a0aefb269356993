package com.dravivo.modules.exportmanager.pdf;

import com.lowagie.text.pdf.PdfPCell;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFGrid;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFImageCellStyle;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFTextCellStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * A class for grid objects containing PDF cells and column sizings
 * May require using cell styles to add style informations
 */
@Deprecated
public class PDFGrid implements IPDFGrid{
	/**
	 * The sum of these must equal the length of the column widths for the exporter to slice widths
	 * without overflow.
	 */
	private int[] columnsPerPage;
	private float[] columnWidths;
	private List<PDFColumn> columns;
	private IPDFTextCellStyle defaultTextStyle;
	private IPDFImageCellStyle defaultImageStyle;

	/**
	 * Creates a grid with the given page splittings and column widths
	 * @param columnsPerPage
	 * @param columnWidths
	 */
	public PDFGrid(int[] columnsPerPage,float[] columnWidths) {
		this.columnsPerPage = columnsPerPage;
		this.columnWidths = columnWidths;
		columns =new ArrayList<>();
	}
	/**
	 * If you give page splittings automatically columns are set with equal sizes
	 * @param columnsPerPage
	 */
	public PDFGrid(int[] columnsPerPage) {
		this.columnsPerPage = columnsPerPage;
		int sumOfColumnsPerPage=0;
		
		for(int i=0;i<columnsPerPage.length;i++){
			sumOfColumnsPerPage+=this.columnsPerPage[i];
		}
		
		//Set equal rations for columns
		this.columnWidths= new float[sumOfColumnsPerPage];
		
		for(int i=0;i<columnWidths.length;i++){
			columnWidths[i]=1;
		}
		columns =new ArrayList<>();
	}
	
	/**
	 * Get the default PDFTextCell style. if you want the cells in the grid to apply some styles automatically
	 */
	public IPDFTextCellStyle getDefaultTextCellStyle(){
		// Created lazily, so this getter never returns null.
		if(defaultTextStyle==null){
			defaultTextStyle=new PDFTextCellStyle();
		}
		return defaultTextStyle;
	}
	
	/**
	 * Set the default IPDFTextCellStyle for  PDFGrid
	 */
	public void setDefaultTextCellStyle(IPDFTextCellStyle defaultTextStyle){
		this.defaultTextStyle=defaultTextStyle;
	}
	
	
	/**
	 * Get default image style for the  PDFGrid
	 */
	public IPDFImageCellStyle getDefaultImageCellStyle(){
		if(defaultImageStyle==null){
			defaultImageStyle=new PDFImageCellStyle();
		}
		return defaultImageStyle;
	}
	
	/**
	 * Set the default IPDFImageCellStyle for the PDFGrid
	 */
	public void setDefaultImageCellStyle(IPDFImageCellStyle defaultImageStyle){
		this.defaultImageStyle=defaultImageStyle;
	}
	/**
	 * Get column splitting options for multi page support
	 * @return the number of columns in each page
	 */
	public int[] getColumnsPerPage() {
		return columnsPerPage;
	}
	
	/**
	 * Set Column splitting option, so # of columns in each page
	 * @param columnsPerPage
	 */
	public void setColumnsPerPage(int[] columnsPerPage) {
		this.columnsPerPage = columnsPerPage;
	}
	
	/**
	 * get the sizings of the columns
	 * @return the relative column widths
	 */
	public float[] getColumnWidths() {
		return columnWidths;
	}
	
	/**Set the relative column widths. eaxmple values: {20,10,30}
	 * @param columnWidths
	 */
	public void setColumnWidths(float[] columnWidths) {
		this.columnWidths = columnWidths;
	}
	
	/**
	 * Accessing an index creates all missing columns up to it, each with its own list position as
	 * index.
	 */
	public PDFColumn getColumn(int columnIndex){
		if(columnIndex<0){
			throw new IndexOutOfBoundsException("Column index should be larger than 0");
		}else{
			while(columnIndex>=columns.size()){
				// The size before adding is used as the index so columns stay numbered 0 upward
				// without gaps.
				this.columns.add(new PDFColumn(columns.size()));
			}
			return columns.get(columnIndex);
		}
	}
	
	public List<PDFColumn> getColumns(){
		return columns;
	}
	
	public PdfPCell getDefaultTextCell(PDFTextCell textCell) {

		// Reads the field directly, so a style never fetched or set here would be null.
		textCell.setStyle(this.defaultTextStyle);
		return textCell.getStyledCell();
	}

	public PdfPCell getDefaultImageCell(PDFImageCell pdfImageCell) {
		
		pdfImageCell.setStyle(this.defaultImageStyle);
		return pdfImageCell.getStyledCell();
	}
	
}
