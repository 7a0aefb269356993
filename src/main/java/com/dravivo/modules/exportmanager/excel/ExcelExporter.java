/*
 * Builds xlsx workbooks from grids of values and stores them on a file document. The query variant
 * runs each query through the core and copies the result, with an optional header row, into a
 * grid. It then hands all grids to the grid variant, which turns each grid into one sheet. The
 * workbook is written to a temporary file, then read back whole into the document's Contents, with
 * Name set to sheetName.
 */
package com.dravivo.modules.exportmanager.excel;

import com.dravivo.core.CoreException;
import com.dravivo.core.component.LocalComponent;
import com.dravivo.core.util.LowMemoryOutputStream;
import com.dravivo.modules.exportmanager.interfaces.excel.IExcelGrid;
import com.dravivo.systemwideinterfaces.connectionbus.data.IDataColumnSchema;
import com.dravivo.systemwideinterfaces.connectionbus.data.IDataRow;
import com.dravivo.systemwideinterfaces.connectionbus.data.IDataTable;
import com.dravivo.systemwideinterfaces.core.IContext;
import com.dravivo.systemwideinterfaces.core.IDravivoObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * This class has all methods that export the xlsx files, each method corresponds to generateXLS methods of ExportManagerModule.
 */
public class ExcelExporter {

	/**
	 * Creates a workbook with one sheet a grid, named sheetName, sheetName2, sheetName3 and so on,
	 * and stores it on the file document under sheetName.
	 * @return The filled file document
	 * @throws CoreException
	 */
	public static IDravivoObject generateXLS(LocalComponent componentContext, IContext context, IDravivoObject fileDocument, String sheetName, List<IExcelGrid> grids) throws CoreException {
		// The input stream is opened on the temporary file before anything is written, yet it
		// still reads the complete file later, after the output stream is closed.
		try (XSSFWorkbook workbook = new XSSFWorkbook();
				LowMemoryOutputStream lowMemoryOutputStream = new LowMemoryOutputStream();
				InputStream inputStream = lowMemoryOutputStream.getInputStream()) {
			for (int i = 0; i < grids.size(); i++) {
				// With sheetName Report, the grids produce sheets Report, Report2 and Report3.
				// Index 1 gets suffix 2 because the first sheet has none.
				Sheet sheet = workbook.createSheet(i == 0 ? sheetName : sheetName + (i + 1));
				// Every grid must be an ExcelGrid, since only that class exposes its rows; any
				// other IExcelGrid implementation throws ClassCastException.
				List<List<Object>> rows = ((ExcelGrid) grids.get(i)).getRows();
				for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++) {
					Row row = sheet.createRow(rowIndex);
					List<Object> values = rows.get(rowIndex);
					for (int columnIndex = 0; columnIndex < values.size(); columnIndex++) {
						Object value = values.get(columnIndex);
						// A null value leaves the cell out, so it stays empty.
						if (value instanceof Number) {
							// Every Number is written as a numeric cell through doubleValue, so an
							// Integer 3 and a BigDecimal 3.5 both become doubles.
							row.createCell(columnIndex).setCellValue(((Number) value).doubleValue());
						} else if (value != null) {
							// Any other value, such as a date or a boolean, is written as its
							// toString text.
							row.createCell(columnIndex).setCellValue(value.toString());
						}
					}
				}
			}
			workbook.write(lowMemoryOutputStream);
			// Closing flushes the workbook bytes to the file before the content is read back. The
			// try block closes the stream again at the end, which has no further effect.
			lowMemoryOutputStream.close();
			// The whole file is read into memory here.
			componentContext.core().storeFileDocumentContent(context, fileDocument, sheetName, inputStream);
			return fileDocument;
		} catch (IOException e) {
			// I/O failures of the workbook or the temporary file become a CoreException; a failure
			// while storing the content already arrives as one.
			throw new CoreException("Unable to generate xlsx file", e);
		}
	}

	/**
	 * Creates a workbook with one sheet a query. With headers, the first row holds the field mapping
	 * when one is given, else the query's column names.
	 * @return The filled file document
	 * @throws CoreException
	 */
	public static IDravivoObject generateXLS(LocalComponent componentContext, IContext context, IDravivoObject fileDocument, String sheetName, List<String> queries, boolean withHeaders, List<String> fieldMapping) throws CoreException {
		// Produces one grid per query, in query order, so the first query fills sheet sheetName
		// and the second fills sheetName2.
		List<IExcelGrid> grids = new ArrayList<>();
		for (String query : queries) {
			IDataTable dataTable = componentContext.core().retrieveOQLDataTable(context, query);
			ExcelGrid grid = new ExcelGrid();
			int rowIndex = 0;
			if (withHeaders) {
				List<IDataColumnSchema> columns = dataTable.getSchema().getColumnSchemas();
				for (int i = 0; i < columns.size(); i++) {
					// With a mapping, column i takes mapping entry i. The mapping therefore needs
					// at least as many entries as the query has columns, and any extra entries are
					// ignored.
					grid.setValue(0, i, fieldMapping != null ? fieldMapping.get(i) : columns.get(i).getName());
				}
				// Data then starts at row 1, under the header; without headers it starts at row 0.
				rowIndex++;
			}
			for (IDataRow dataRow : dataTable.getRows()) {
				for (int i = 0; i < dataRow.getSchema().getColumnCount(); i++) {
					// Values are copied as the database returned them, and null values later
					// become empty cells.
					grid.setValue(rowIndex, i, dataRow.getValue(context, i));
				}
				rowIndex++;
			}
			grids.add(grid);
		}
		return generateXLS(componentContext, context, fileDocument, sheetName, grids);
	}
}
