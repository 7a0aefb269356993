/*
 * Unlike TestRuntime, this starts the runtime before the tables exist. Each export fills its own
 * file document, whose Name and Contents are then written to disk.
 */
package com.dravivo.example;

import com.dravivo.core.component.LocalComponent;
import com.dravivo.core.impl.MxRuntimeImpl;
import com.dravivo.core.objectmanagement.DravivoObject;
import com.dravivo.core.session.Context;
import com.dravivo.core.session.Session;
import com.dravivo.modules.exportmanager.ExportManagerModule;
import com.dravivo.systemwideinterfaces.core.IContext;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

/**
 * Starts the runtime on an in-memory database and writes a PDF and an xlsx file from one query
 * into target/.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// DATABASE_TO_UPPER=FALSE keeps identifiers in the case they are written in, whereas the
		// tests, which run without it, see the headers NAME and PRICE.
		String url = "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1;DATABASE_TO_UPPER=FALSE";
		Properties settings = new Properties();
		settings.setProperty("DatabaseJdbcUrl", url);
		LocalComponent component = MxRuntimeImpl.start(settings).getMainComponent();
		try (Statement statement = DriverManager.getConnection(url).createStatement()) {
			statement.execute("CREATE SCHEMA Shop");
			statement.execute("CREATE TABLE Shop.Product (Name VARCHAR(50), Price DECIMAL(10,2))");
			statement.execute("INSERT INTO Shop.Product VALUES ('Bicycle', 499.00), ('Helmet', 59.95), ('Lamp', 24.50)");
		}
		IContext context = new Context(new Session(component, null));
		String oql = "SELECT Name, Price FROM Shop.Product ORDER BY Name";

		DravivoObject pdf = new DravivoObject(component.schemeManager().getMetaObject("System.FileDocument"));
		// { 2 } puts both columns on one page, and { 3, 1 } gives one width per column, 3 for Name
		// and 1 for Price; false leaves the header row out, since the tests show that true adds
		// it.
		ExportManagerModule.generatePDF(context, pdf, "products.pdf", oql, new int[] { 2 }, new float[] { 3, 1 }, false);
		write(pdf);

		DravivoObject xlsx = new DravivoObject(component.schemeManager().getMetaObject("System.FileDocument"));
		// true writes the column names as the first row.
		ExportManagerModule.generateXLS(context, xlsx, "products.xlsx", oql, true);
		write(xlsx);
	}

	private static void write(DravivoObject fileDocument) throws Exception {
		// Name and Contents are the attributes the export filled in; Contents holds the whole file
		// as bytes.
		Path path = Files.write(Path.of("target", (String) fileDocument.getValue("Name")), (byte[]) fileDocument.getValue("Contents"));
		System.out.println(path + ": " + Files.size(path) + " bytes");
	}
}
