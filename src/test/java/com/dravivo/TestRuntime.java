/*
 * Test helper that creates a fresh in-memory H2 database, runs setup SQL on it and starts the
 * runtime against it. Each test class passes its own name, so their databases stay apart.
 */
package com.dravivo;

import com.dravivo.core.component.LocalComponent;
import com.dravivo.core.impl.MxRuntimeImpl;
import com.dravivo.core.objectmanagement.DravivoObject;
import com.dravivo.core.session.Context;
import com.dravivo.core.session.Session;
import com.dravivo.systemwideinterfaces.core.IContext;

import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

/**
 * Starts the runtime on an in-memory database of its own for a test.
 */
public final class TestRuntime {

	/**
	 * Starts the runtime with the given settings on database name, after running the statements on it.
	 */
	public static LocalComponent start(String name, Properties settings, String... statements) throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after this setup connection closes,
		// so the runtime later opens the same tables and rows.
		String url = "jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1";
		try (Statement statement = DriverManager.getConnection(url).createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
		// The URL is set only after the statements run, so the runtime starts on tables that
		// already exist; the given settings object is changed in place.
		settings.setProperty("DatabaseJdbcUrl", url);
		return MxRuntimeImpl.start(settings).getMainComponent();
	}

	/**
	 * Starts the runtime with table Shop.Product of three rows, one without a price.
	 */
	public static LocalComponent startShop(String name) throws Exception {
		return start(name, new Properties(), "CREATE SCHEMA Shop", "CREATE TABLE Shop.Product (Name VARCHAR(50), Price INT)",
				"INSERT INTO Shop.Product VALUES ('Bicycle', 499), ('Helmet', NULL), ('Lamp', 24)");
	}

	public static IContext context(LocalComponent component) {
		return new Context(new Session(component, null));
	}

	public static DravivoObject fileDocument(LocalComponent component) {
		return new DravivoObject(component.schemeManager().getMetaObject("System.FileDocument"));
	}
}
