/*
 * Checks the PDF export through the text extracted from each page. It covers a styled grid split
 * over pages, query exports with given headers or database headers, argument checks on grids and
 * file documents, and per-side borders read directly from a styled PdfPCell.
 */
package com.dravivo.modules.exportmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravivo.TestRuntime;
import com.dravivo.core.CoreException;
import com.dravivo.core.component.LocalComponent;
import com.dravivo.core.meta.MetaObject;
import com.dravivo.core.objectmanagement.DravivoObject;
import com.dravivo.modules.exportmanager.interfaces.Common.BorderSide;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFCellStyle.HorizontalAlignment;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFGrid;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFImageCell;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFTextCell;
import com.dravivo.modules.exportmanager.interfaces.pdf.IPDFTextCellStyle;
import com.dravivo.modules.exportmanager.pdf.PDFTextCellStyle;
import com.dravivo.systemwideinterfaces.core.IContext;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PDFExportTest {
	private static final String OQL = "SELECT Name, Price FROM Shop.Product ORDER BY Name";
	private static LocalComponent component;
	private static IContext context;

	@BeforeAll
	static void start() throws Exception {
		component = TestRuntime.startShop("pdf");
		context = TestRuntime.context(component);
	}

	/**
	 * Extracts each page's text in order; the reader numbers pages from 1, hence i + 1.
	 */
	private static String[] pages(DravivoObject fileDocument) throws Exception {
		PdfReader reader = new PdfReader((byte[]) fileDocument.getValue("Contents"));
		String[] pages = new String[reader.getNumberOfPages()];
		for (int i = 0; i < pages.length; i++) {
			pages[i] = new PdfTextExtractor(reader).getTextFromPage(i + 1);
		}
		return pages;
	}

	@Test
	void styledGridIsSplitOverPages(@TempDir File folder) throws Exception {
		File png = new File(folder, "dot.png");
		// A 4 by 4 image written to a temporary folder gives the image cell a real file to load.
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
		// { 2, 2 } puts two columns on each of two pages, so four widths are needed, one per
		// column.
		IPDFGrid grid = ExportManagerModule.createPDFGrid(new int[] { 2, 2 }, new float[] { 2, 1, 1, 1 });
		for (int column = 0; column < 4; column++) {
			IPDFTextCell cell = grid.getColumn(column).getPDFTextCell(0);
			cell.setContent("Head" + column);
			IPDFTextCellStyle style = cell.getStyle();
			style.setFontStyle("Helvetica", 14, IPDFTextCellStyle.FontStyle.BOLDITALIC, Color.BLUE);
			style.setVerticalAlignment(IPDFTextCellStyle.VerticalAlignment.MIDDLE);
			// Width 0 on ALL removes every border, as bordersPerSideOrAll checks.
			style.setBorderWidth(BorderSide.ALL, 0);
			style.setBackGroundColor(Color.YELLOW);
			cell.setStyle(style);
		}
		grid.getColumn(0).getPDFTextCell(1).setContent("Spanning");
		// Span 2 makes this cell cover column 1 of row 1, which is therefore left out.
		grid.getColumn(0).getPDFTextCell(1).setColSpan(2);
		IPDFImageCell image = grid.getColumn(2).getPDFImageCell(1);
		image.setContent(png.getPath());
		image.getStyle().setShouldFitToCell(true);
		image.getStyle().setHorizontalAlignment(HorizontalAlignment.CENTER);
		// Setting the style back makes it the cell's own, so the grid's default image style stops
		// applying to it.
		image.setStyle(image.getStyle());
		// An image that cannot be loaded is logged and leaves its cell empty
		grid.getColumn(3).getPDFImageCell(1).setContent("missing.png");
		// Changes the shared default after the header cells got their own styles, so only cells
		// without a style of their own become right-aligned.
		grid.getDefaultTextCellStyle().setHorizontalAlignment(HorizontalAlignment.RIGHT);
		// Column 1 stops at row 1 and column 0 at row 2, so the last cell of column 1 stays in its row
		grid.getColumn(0).getPDFTextCell(2).setContent("Short");
		grid.getColumn(1).getPDFTextCell(3).setContent("Late");

		DravivoObject fileDocument = TestRuntime.fileDocument(component);
		ExportManagerModule.generatePDF(context, fileDocument, "grid.pdf", grid, true);

		assertEquals("grid.pdf", fileDocument.getValue("Name"));
		String[] pages = pages(fileDocument);
		// Columns 0 and 1 land on page 1 and columns 2 and 3 on page 2, as set by { 2, 2 }.
		assertEquals(2, pages.length);
		// (?s) lets \s* match across line breaks between cells; the image cells add no text, so
		// page 2 holds only the two headers.
		assertTrue(pages[0].matches("(?s)Head0\\s*Head1\\s*Spanning\\s*Short\\s*Late\\s*"), pages[0]);
		assertTrue(pages[1].matches("(?s)Head2\\s*Head3\\s*"), pages[1]);
	}

	@Test
	void queryWithAndWithoutHeaders() throws Exception {
		DravivoObject named = TestRuntime.fileDocument(component);
		// { 1, 1 } puts Name alone on page 1 and Price alone on page 2, and the header list
		// replaces the database names in column order.
		ExportManagerModule.generatePDF(context, named, "named.pdf", OQL, List.of("Product", "Euro"), new int[] { 1, 1 }, new float[] { 1, 1 }, false, 20, 20, 20, 20);
		String[] pages = pages(named);
		assertEquals(2, pages.length);
		assertTrue(pages[0].matches("(?s)Product\\s*Bicycle\\s*Helmet\\s*Lamp\\s*"), pages[0]);
		// Here a NULL price is printed as the text null, whereas the Excel export leaves that cell
		// empty.
		assertTrue(pages[1].matches("(?s)Euro\\s*499\\s*null\\s*24\\s*"), pages[1]);

		DravivoObject plain = TestRuntime.fileDocument(component);
		ExportManagerModule.generatePDF(context, plain, "plain.pdf", OQL, new int[] { 2 }, new float[] { 1, 1 }, true);
		// true takes the headers from the database column names, which are upper case under this
		// H2 URL.
		assertTrue(pages(plain)[0].matches("(?s)NAME\\s*PRICE\\s*Bicycle\\s*499.*"), pages(plain)[0]);
	}

	@Test
	void gridAndFileDocumentAreChecked() {
		// { 2, 1 } asks for 2 + 1 = 3 columns but gives only two widths, so the grid is refused.
		assertThrows(IllegalArgumentException.class, () -> ExportManagerModule.createPDFGrid(new int[] { 2, 1 }, new float[] { 1, 1 }));
		IPDFGrid grid = ExportManagerModule.createPDFGrid(new int[] { 1 });
		// A null file document fails with CoreException.
		assertThrows(CoreException.class, () -> ExportManagerModule.generatePDF(context, null, "none.pdf", grid, false));
		DravivoObject notAFile = new DravivoObject(new MetaObject("Shop.Product", null));
		// An entity with no FileDocument parent is refused as the target.
		assertThrows(CoreException.class, () -> ExportManagerModule.generatePDF(context, notAFile, "product.pdf", grid, false));
		// A MetaObject whose parent is System.FileDocument counts as a file document, so
		// specializations are accepted as targets too.
		MetaObject image = new MetaObject("Shop.Image", component.schemeManager().getMetaObject("System.FileDocument"));
		assertTrue(image.isFileDocument());
	}

	@Test
	void bordersPerSideOrAll() {
		PDFTextCellStyle style = new PDFTextCellStyle();
		style.setBorderWidth(BorderSide.RIGHT, 0);
		style.setBorderWidth(BorderSide.TOP, 3);
		// getStyledCell builds a PdfPCell from the style, which lets the test read the borders
		// without producing a PDF.
		PdfPCell cell = style.getStyledCell("text");
		// Right is off while left keeps its border, so setting one side leaves the others
		// untouched.
		assertFalse(cell.hasBorder(Rectangle.RIGHT));
		assertTrue(cell.hasBorder(Rectangle.LEFT));
		assertEquals(3, cell.getBorderWidthTop());

		style.setBorderWidth(BorderSide.ALL, 0);
		// ALL with width 0 clears the whole border mask.
		assertEquals(0, style.getStyledCell("text").getBorder());
	}
}
