/*
 * Checks the xlsx export on the shared shop table by reading the produced bytes back through POI.
 * Hand-filled grids each become one sheet, and query exports are checked with database headers,
 * with mapped header names and without any headers.
 */
package com.dravivo.modules.exportmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dravivo.TestRuntime;
import com.dravivo.core.component.LocalComponent;
import com.dravivo.core.objectmanagement.DravivoObject;
import com.dravivo.modules.exportmanager.interfaces.excel.IExcelGrid;
import com.dravivo.systemwideinterfaces.core.IContext;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExcelExportTest {
	/**
	 * Sorted by name, so the rows come out as Bicycle, Helmet, Lamp, and the null price falls in
	 * row 2 when headers are on.
	 */
	private static final String OQL = "SELECT Name, Price FROM Shop.Product ORDER BY Name";
	private static LocalComponent component;
	private static IContext context;

	@BeforeAll
	static void start() throws Exception {
		component = TestRuntime.startShop("excel");
		context = TestRuntime.context(component);
	}

	/**
	 * Parses the Contents bytes back into a workbook; callers close it with try-with-resources.
	 */
	private static XSSFWorkbook workbook(DravivoObject fileDocument) throws Exception {
		return new XSSFWorkbook(new ByteArrayInputStream((byte[]) fileDocument.getValue("Contents")));
	}

	@Test
	void gridsBecomeSheets() throws Exception {
		IExcelGrid grid = ExportManagerModule.createExcelGrid();
		grid.setValue(0, 0, "Total");
		grid.setValue(0, 2, 12.5);
		// A null value leaves no cell at all, which the assert on row 1 checks.
		grid.setValue(1, 1, null);
		IExcelGrid second = ExportManagerModule.createExcelGrid();
		second.setValue(0, 0, 7);

		DravivoObject fileDocument = TestRuntime.fileDocument(component);
		ExportManagerModule.generateXLS(context, fileDocument, "Report", List.of(grid, second));

		assertEquals("Report", fileDocument.getValue("Name"));
		try (XSSFWorkbook workbook = workbook(fileDocument)) {
			assertEquals(2, workbook.getNumberOfSheets());
			// Sheets take the file name, with a number added from the second sheet on: Report,
			// then Report2.
			Row row = workbook.getSheet("Report").getRow(0);
			assertEquals(CellType.STRING, row.getCell(0).getCellType());
			assertEquals("Total", row.getCell(0).getStringCellValue());
			// Column 1 was never set, so row 0 has no cell there instead of an empty one.
			assertNull(row.getCell(1));
			assertEquals(12.5, row.getCell(2).getNumericCellValue());
			assertNull(workbook.getSheet("Report").getRow(1).getCell(1));
			assertEquals(7, workbook.getSheet("Report2").getRow(0).getCell(0).getNumericCellValue());
		}
	}

	@Test
	void queriesWithAndWithoutHeaders() throws Exception {
		DravivoObject twoQueries = TestRuntime.fileDocument(component);
		// Two queries give two sheets; the second counts the three products, so its row 1, below
		// the header, holds 3.
		ExportManagerModule.generateXLS(context, twoQueries, "Products", List.of(OQL, "SELECT COUNT(*) AS Products FROM Shop.Product"), true);
		try (XSSFWorkbook workbook = workbook(twoQueries)) {
			Sheet products = workbook.getSheet("Products");
			// Headers come from the database column names, which H2 reports in upper case under
			// this URL.
			assertEquals("NAME", products.getRow(0).getCell(0).getStringCellValue());
			assertEquals(499, products.getRow(1).getCell(1).getNumericCellValue());
			// Helmet's NULL price leaves its cell missing, in line with the null rule of setValue.
			assertNull(products.getRow(2).getCell(1));
			assertEquals(3, workbook.getSheet("Products2").getRow(1).getCell(0).getNumericCellValue());
		}

		DravivoObject mapped = TestRuntime.fileDocument(component);
		// The list replaces the header texts in column order, so the header of column 1 reads Euro
		// instead of PRICE.
		ExportManagerModule.generateXLS(context, mapped, "Mapped", OQL, true, List.of("Product", "Euro"));
		try (XSSFWorkbook workbook = workbook(mapped)) {
			assertEquals("Euro", workbook.getSheetAt(0).getRow(0).getCell(1).getStringCellValue());
		}

		DravivoObject bare = TestRuntime.fileDocument(component);
		ExportManagerModule.generateXLS(context, bare, "Bare", OQL, false);
		try (XSSFWorkbook workbook = workbook(bare)) {
			assertEquals("Bicycle", workbook.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
			// Without headers, the three products fill rows 0 to 2 and nothing more.
			assertEquals(3, workbook.getSheetAt(0).getPhysicalNumberOfRows());
		}
	}
}
