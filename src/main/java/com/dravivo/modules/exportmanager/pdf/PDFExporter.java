package com.dravivo.modules.exportmanager.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.dravivo.core.CoreException;
import com.dravivo.core.component.LocalComponent;
import com.dravivo.core.util.LowMemoryOutputStream;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFGrid;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFTextCell;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFTextCellStyle;
import com.dravivo.systemwideinterfaces.connectionbus.data.IDataColumnSchema;
import com.dravivo.systemwideinterfaces.connectionbus.data.IDataRow;
import com.dravivo.systemwideinterfaces.connectionbus.data.IDataTable;
import com.dravivo.systemwideinterfaces.core.IContext;
import com.dravivo.systemwideinterfaces.core.IDravivoObject;

import java.awt.Color;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * This class has all methods that export the PDF files, each method corresponds to generatePDF methods of ExportManagerModule.
 */
@Deprecated
public class PDFExporter {
	
	//Main entry point

	/**
	 * Creates a PDF file from an OQL query, using the column names or the given headers as the first row
	 * @param context
	 * @param componentContext
	 * @param fileDocument
	 * @param sheetName
	 * @param oql
	 * @param headers
	 * @param columnsPerPage
	 * @param columnWidths
	 * @param landscape
	 * @param marginLeft
	 * @param marginRight
	 * @param marginTop
	 * @param marginBottom
	 * @return The filled file document
	 * @throws CoreException
	 */
	public static IDravivoObject generatePDF(IContext context, LocalComponent componentContext,IDravivoObject fileDocument, String sheetName, String oql, List<String> headers, int[] columnsPerPage, float[] columnWidths ,boolean landscape, float marginLeft, float marginRight, float marginTop, float marginBottom) throws CoreException {
		
		// Column count and order of the grid follow the query result schema.
		IDataTable dataTable = componentContext.core().retrieveOQLDataTable(context, oql);
		
		PDFGrid pdfGrid  = new PDFGrid(columnsPerPage, columnWidths);
		
		List<IDataColumnSchema> columnProperties = dataTable.getSchema().getColumnSchemas();
		int columnIndex=0;
		for(IDataColumnSchema column: columnProperties){
			// Row 0 is reserved for headers; data rows start at 1.
			IPDFTextCell tc = pdfGrid.getColumn(columnIndex).getPDFTextCell(0);
			if(headers==null){
				tc.setContent(column.getName());
			}else{
				// A non-null headers list must have at least as many entries as result columns.
				tc.setContent(headers.get(columnIndex));
			}
			//Set default style for headers
			IPDFTextCellStyle style = tc.getStyle();
			style.setFontStyle("TimesNewRoman", 12,IPDFTextCellStyle.FontStyle.BOLD, Color.BLACK);
			tc.setStyle(style);
			columnIndex++;
		}		
		
		int rowIndex=1;
		for(IDataRow dataRow:dataTable.getRows()){
			for(int i=0;i<dataRow.getSchema().getColumnCount();i++){
				// A null value becomes the text "null" through String.valueOf.
				pdfGrid.getColumn(i).getPDFTextCell(rowIndex).setContent(String.valueOf((Object) dataRow.getValue(context, i)));
			}
			rowIndex++;
		}

		return generatePDF(context,componentContext, fileDocument, sheetName, pdfGrid, landscape,marginLeft,marginRight,marginTop,marginBottom);

	}
	
	/**
	 * 
	 * @param context
	 * @param componentContext
	 * @param fileDocument
	 * @param outputFilename The file name to store the generated content under
	 * @param pdfGrid
	 * @param landscape
	 * @param marginLeft
	 * @param marginRight
	 * @param marginTop
	 * @param marginBottom
	 * @return The filled file document
	 * @throws CoreException
	 */
	public static IDravivoObject generatePDF(IContext context, LocalComponent componentContext,IDravivoObject fileDocument, String outputFilename, IPDFGrid iPdfGrid,boolean landscape, float marginLeft, float marginRight, float marginTop, float marginBottom) throws CoreException {
		// Validated before any rendering so a bad target fails fast.
		checkFileObject(fileDocument);
		Document document = landscape ? new Document(PageSize.A4.rotate()): new Document();
		document.setMargins(marginLeft,marginRight,marginTop,marginBottom);
		List<PdfPTable> pdfTables=new ArrayList<>();
		try{
			final LowMemoryOutputStream lowMemoryOutputStream= new LowMemoryOutputStream();
			final PdfWriter writer=PdfWriter.getInstance(document,lowMemoryOutputStream);
			
			
			// This first pass renders into a throwaway stream only so the tables get laid out and
			// row heights become known.
			document.open();

			constructTables((PDFGrid)iPdfGrid,document, pdfTables);
			//align the row heights over all pages
			calculateRowHeights(pdfTables);
			
			document.close();
			writer.close();
			lowMemoryOutputStream.close();

		} catch(Exception e){
			throw new CoreException("Unable to generate pdf file",e);
		}

		// The second pass writes the final document with the aligned row heights.
		final Document finalDocument = landscape ? new Document(PageSize.A4.rotate()): new Document();
		try{
			// The input stream is taken before writing; its content is read only when storing,
			// after the document is closed.
			try (LowMemoryOutputStream lowMemoryOutputStream= new LowMemoryOutputStream();
					InputStream inputStream=lowMemoryOutputStream.getInputStream()) {
				
				//As pages are ready, generated the final result with the exact height		
				finalDocument.setMargins(marginLeft,marginRight,marginTop,marginBottom);

				final PdfWriter finalWriter=PdfWriter.getInstance(finalDocument,lowMemoryOutputStream);
				finalDocument.open();
				
				for(PdfPTable pdfPTable:pdfTables){
					finalDocument.add(pdfPTable);
					// Each table goes on its own page, so each page split is one page.
					finalDocument.newPage();
				}
				
				finalDocument.close();
				finalWriter.close();
				
				componentContext.core().storeFileDocumentContent(context, fileDocument, outputFilename, inputStream);
				
			}
			return fileDocument;
		} catch(Exception e){
			throw new CoreException("Unable to generate pdf file",e);
		}

	}

	/**
	 * Ensures that the fileDocument object exists and it is an instance of FileDocument entity
	 * @param fileDocument
	 * @throws CoreException
	 */
	private static void checkFileObject(IDravivoObject fileDocument) throws CoreException {
		if(fileDocument==null){
			throw new CoreException("File object should not be null");
		}else if(!fileDocument.getMetaObject().isFileDocument()){
			throw new CoreException("The file object shoul be a subclass of System.FileDocument");
		}
	}

	/**
	 * 
	 * @param pdfGrid The pdf grid to be converted to a pdf file
	 * @param document The document the tables are added to
	 * @param pdfTables Receives the created table of each page
	 * @throws Exception
	 */
	private static void constructTables(PDFGrid pdfGrid,Document document,List<PdfPTable> pdfTables) throws Exception{
		//number of columns on each page
		int[] pageSplittings = pdfGrid.getColumnsPerPage();
		//max number of rows in columns
		int rowCount=0;
		
		// Columns are created lazily, so the list may be shorter than the widths array if some
		// columns were never touched.
		List<PDFColumn> columns=pdfGrid.getColumns();

		//find max number of rows, which determines the number of rows to add to the table
		for (PDFColumn column : columns) {
			if(column.getRowCount()>rowCount){
				rowCount=column.getRowCount();
			}
		}
		
		int startPos=0;
		//handle multiple page splitting
		for(int i=0;i<pageSplittings.length;i++){
			if(i!=0){
				// Start position is the running sum of earlier splits; for splits {3,2} the second
				// page covers columns 3 to 4.
				startPos=startPos+pageSplittings[i-1];
			}
			//find the position of the columns, that may differ by each iterarion and column count
			int beginOfColumn=startPos;
			int endOfColumn=beginOfColumn+pageSplittings[i]-1;
			float[] pageColumnWidths=new float[endOfColumn-beginOfColumn+1];
			//create new float array, for widths
			for(int columnIndex=beginOfColumn;columnIndex<=endOfColumn;columnIndex++){
				pageColumnWidths[columnIndex-beginOfColumn]=pdfGrid.getColumnWidths()[columnIndex];
			}
			
			
			PdfPTable pdfTable = new PdfPTable(pageColumnWidths);
						
			//handle column spanning, and using styles
			for(int rowIndex=0;rowIndex<rowCount;rowIndex++){
				for(int columnIndex=beginOfColumn;columnIndex<=endOfColumn;columnIndex++){
					PDFColumn column = pdfGrid.getColumn(columnIndex);
					// A column shorter than this row gets an empty text cell, so the cells of later
					// columns in that row keep their place.
					PDFCell unstyledPdfCell = rowIndex<column.getRowCount() ? column.getPDFCell(rowIndex) : new PDFTextCell(rowIndex,columnIndex,"");
					PdfPCell styledPdfCell=null;
					// The default style getter never returns null as it creates one lazily, so
					// this test always passes.
					if(unstyledPdfCell.hasDefaultStyle()&&unstyledPdfCell instanceof PDFTextCell&&pdfGrid.getDefaultTextCellStyle()!=null){
						styledPdfCell=pdfGrid.getDefaultTextCell((PDFTextCell)unstyledPdfCell);
					}else if(unstyledPdfCell.hasDefaultStyle()&&unstyledPdfCell instanceof PDFImageCell&&pdfGrid.getDefaultImageCellStyle()!=null){
						styledPdfCell=pdfGrid.getDefaultImageCell((PDFImageCell)unstyledPdfCell);
					}else{
						styledPdfCell =unstyledPdfCell.getStyledCell();	
					}
					int colSpan = unstyledPdfCell.getColSpan();
					if(colSpan>1){
						//Apply with extra columns, rows will not be spanned
						styledPdfCell.setColspan(unstyledPdfCell.getColSpan());
						// Skips the columns the span covers; their own cells are not added.
						columnIndex=columnIndex+colSpan-1;	
					}
					
					pdfTable.addCell(styledPdfCell);
				}
			}
			
			// Adds a trailing empty cell.
			pdfTable.addCell("");
			pdfTables.add(pdfTable);
			document.add(pdfTable);
			document.newPage();
		}
	}

	/**
	 * Gives each row the largest height it has in any of the tables, so all pages have the same row heights
	 * @param pdfTables
	 */
	private static void calculateRowHeights(List<PdfPTable> pdfTables){
		//to hold each row independently 
		List<Float> rowHeights=new ArrayList<>();
		
		for(PdfPTable pdfTable:pdfTables){
			for(int i=0;i<pdfTable.size();i++){
				// Tables may have different row counts; the list grows to the longest one.
				if(i>=rowHeights.size())
					rowHeights.add(pdfTable.getRowHeight(i));
				else if(pdfTable.getRowHeight(i)>rowHeights.get(i))
					rowHeights.set(i, pdfTable.getRowHeight(i));
			}
		}
		
		for(PdfPTable pdfTable:pdfTables){
			for(int i=0;i<pdfTable.size();i++){
				// Each row is set to the maximum height that row index reaches in any table, so
				// rows line up across pages.
				pdfTable.getRow(i).setMaxHeights(rowHeights.get(i));
			}
		}


	}

}
