package com.dravivo.modules.exportmanager;

import com.dravivo.core.CoreException;
import com.dravivo.modules.exportmanager.excel.ExcelExporter;
import com.dravivo.modules.exportmanager.excel.ExcelGrid;
import com.dravivo.modules.exportmanager.interfaces.excel.IExcelGrid;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFGrid;
import com.dravivo.modules.exportmanager.pdf.PDFExporter;
import com.dravivo.modules.exportmanager.pdf.PDFGrid;
import com.dravivo.systemwideinterfaces.core.IContext;
import com.dravivo.systemwideinterfaces.core.IDravivoObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ExportManagerModule is the main part of the exportManager module.
 * It creates the grids and generates the files, delegating the actual work to the exporter classes.
 * Each Cell and Grid specific operation takes place in the corresponding classes
 */
public class ExportManagerModule {

	//PDF Generation methods
	/**
	 * Crete PDF Grid object with the custom number of columns per page.
	 * @deprecated
	 * @param columnsPerPage The number of columns in each page
	 * @param columnWidths The relative widths of the columns, from the left to right(It consists of the total of column numbers)
	 * @return The Crated {@link com.dravivo.modules.exportmanager.pdf.PDFGrid} object
	 */
	@Deprecated
	public static IPDFGrid createPDFGrid(int[] columnsPerPage, float[] columnWidths) {
		// Sum the page splits so they can be matched against the width array; for example {3,2}
		// gives 5, which needs exactly five widths.
		int sumOfColumnsPerPage = 0;
		for (int i = 0; i < columnsPerPage.length; i++) {
			sumOfColumnsPerPage = sumOfColumnsPerPage + columnsPerPage[i];
		}
		// Without this check, page slicing in the exporter would index past the widths array or
		// leave widths unused.
		if (sumOfColumnsPerPage != columnWidths.length) {
			throw new IllegalArgumentException("The sum of columnsperpage must be equal to the number of columnWidths");
		}
		return new PDFGrid(columnsPerPage, columnWidths);
	}

	/**
	 * Crete PDF Grid object with the custom number of columns per page, all columns having equal widths.
	 * @deprecated
	 * @param columnsPerPage The number of columns in each page
	 * @return {@link com.dravivo.modules.exportmanager.pdf.PDFGrid} object
	 */
	@Deprecated
	public static IPDFGrid createPDFGrid(int[] columnsPerPage) {
		// Widths are derived here as all equal, so only the page splits must be supplied.
		return new PDFGrid(columnsPerPage);
	}

	/**
	 * Creates a Excel grid object, that is used for data export
	 * @return Created IExcelGrid object
	 */
	public static IExcelGrid createExcelGrid() {
		return new ExcelGrid();
	}

	/**
	 * Generate an Excel file from a single Excel grid
	 * @param context The context to use
	 * @param fileDocument the file document to fill, this file document should be an empty file document
	 * @param excelGrid The IExcelGrid object that has the contents and styles of the Excel file
	 * @return The given file document as filled with the content from the excelGrid
	 * @throws CoreException
	 */
	public static IDravivoObject generateXLS(IContext context, IDravivoObject fileDocument, String sheetName, IExcelGrid excelGrid) throws CoreException {
		// A single grid is wrapped in a one-element list so the same multi-sheet exporter path
		// builds the workbook.
		List<IExcelGrid> grids = new ArrayList<>();
		grids.add(excelGrid);
		// The session's component is passed so the exporter can reach the core for storing the
		// file content.
		return ExcelExporter.generateXLS(context.getSession().getComponent(), context, fileDocument, sheetName, grids);
	}

	/**
	 * Generate an Excel file using an List of Excel grid objects as sheets
	 * @param context
	 * @param fileDocument
	 * @param grids A List if excelgrid objects will be used to build each sheet of a workboox
	 * @return The filled with th data file document 
	 * @throws CoreException 
	 */
	public static IDravivoObject generateXLS(IContext context, IDravivoObject fileDocument, String sheetName, List<IExcelGrid> grids) throws CoreException{
		return ExcelExporter.generateXLS(context.getSession().getComponent(), context, fileDocument, sheetName, grids);
	}

	/**
	 * Generate an Excel file using OQL statements and a boolean value for headers
	 * @param context
	 * @param fileDocument
	 * @param sqlQuery
	 * @param withHeaders
	 * @return The filled with th data file document 
	 * @throws CoreException 
	 */
	public static IDravivoObject generateXLS(IContext context, IDravivoObject fileDocument, String sheetName, List<String> sqlQuery, boolean withHeaders) throws CoreException {
		// A null field mapping is passed, so the exporter takes its own course for column names.
		return ExcelExporter.generateXLS(context.getSession().getComponent(), context, fileDocument, sheetName, sqlQuery, withHeaders, null);
	}

	/**
	 * Generate an Excel file using an OQL statement and a boolean value for headers.
	 * @param context
	 * @param fileDocument an empty file document to fill with the query results
	 * @param sqlQuery The OQL query to fill the xlsx file
	 * @param withHeaders A flag to enable headers on top of each column
	 * @return The filled with th data file document 
	 * @throws CoreException 
	 */
	public static IDravivoObject generateXLS(IContext context, IDravivoObject fileDocument, String sheetName, String sqlQuery, boolean withHeaders) throws CoreException{
		// The single query is wrapped in a list to reuse the multi-query exporter overload.
		List<String> queries = new ArrayList<>();
		queries.add(sqlQuery);

		return ExcelExporter.generateXLS(context.getSession().getComponent(), context, fileDocument, sheetName, queries, withHeaders, null);
	}

	/**
	 * @param context
	 * @param fileDocument
	 * @param sqlQuery
	 * @param withHeaders
	 * @param fieldMapping
	 * @return The filled with th data file document 
	 * @throws CoreException
	 */
	public static IDravivoObject generateXLS(IContext context, IDravivoObject fileDocument, String sheetName, String sqlQuery, boolean withHeaders, List<String> fieldMapping) throws CoreException{
		List<String> queries = new ArrayList<>();
		queries.add(sqlQuery);
		// Same as the single-query overload, but the field mapping list is forwarded instead of
		// null.
		return ExcelExporter.generateXLS(context.getSession().getComponent(), context, fileDocument, sheetName, queries, withHeaders, fieldMapping);
	}

	/**
	 * Generate a PDF file to the file document, by specifying a PDF grid object and page margins.
	 * @param context The current context 
	 * @param fileDocument The File Document to fill with the generated content
	 * @param sheetName the file name of the generated document
	 * @param pdfGrid The PDFGrid object that contains styles
	 * @param landscape the boolean value to enable landscape orientation
	 * @param marginLeft  the margin on the left side of the paper.
	 * @param marginRight the margin on the right side of the paper
	 * @param marginTop the margin on the top of the paper
	 * @param marginBottom the margin at the bottom of the paper
	 * @return The filled file document
	 * @throws CoreException
	 */
	@Deprecated
	public static IDravivoObject generatePDF(IContext context, IDravivoObject fileDocument, String sheetName, IPDFGrid pdfGrid, boolean landscape, float marginLeft, float marginRight, float marginTop, float marginBottom) throws CoreException {
		// Note the exporter takes the context first and the component second, the reverse of the
		// Excel exporter.
		return PDFExporter.generatePDF(context, context.getSession().getComponent(), fileDocument, sheetName, pdfGrid, landscape,marginLeft,marginRight,marginTop,marginBottom);
	}

	@Deprecated
	public static IDravivoObject generatePDF(IContext context,IDravivoObject fileDocument, String sheetName, IPDFGrid pdfGrid, boolean landscape) throws CoreException {
		// Defaults give no side margins and 36 units at top and bottom.
		return PDFExporter.generatePDF(context, context.getSession().getComponent(), fileDocument, sheetName, pdfGrid, landscape,0,0,36f,36f);
	}

	@Deprecated
	public static IDravivoObject generatePDF(IContext context,IDravivoObject fileDocument, String sheetName, String oql, List<String> headers, int[] columnsPerPage, float[] columnWidths, boolean landscape, float marginLeft, float marginRight, float marginTop, float marginBottom) throws CoreException {
		return PDFExporter.generatePDF(context, context.getSession().getComponent(), fileDocument, sheetName,oql, headers, columnsPerPage, columnWidths, landscape,marginLeft,marginRight,marginTop,marginBottom);
	}

	@Deprecated
	public static IDravivoObject generatePDF(IContext context, IDravivoObject fileDocument, String sheetName, String oql, List<String> headers, int[] pageSplittings,float[] columnWidthPercentage ,boolean landscape) throws CoreException {
		// Uses the same default margins as the grid overload: 0 left and right, 36 top and bottom.
		return PDFExporter.generatePDF(context, context.getSession().getComponent(), fileDocument, sheetName,oql, headers, pageSplittings, columnWidthPercentage, landscape ,0,0,36f,36f);
	}

	@Deprecated
	public static IDravivoObject generatePDF(IContext context, IDravivoObject fileDocument, String sheetName,String oql, int[] pageSplittings,float[] columnWidthPercentage ,boolean landscape) throws CoreException {
		// Passing null headers makes the exporter use the query's column names in the first row.
		return PDFExporter.generatePDF(context, context.getSession().getComponent(), fileDocument, sheetName,oql, null, pageSplittings, columnWidthPercentage, landscape ,0,0,36f,36f);
	}

}
