/*
 * Gives a component its data access over one shared JDBC connection. Raw query text becomes an
 * in-memory table of rows. A restricted XPath form becomes a list of entity objects, each built
 * with the domain model. File content is read into a document's members. Both query paths take
 * names from the result's column labels, so the names the database reports decide the column and
 * member names. Every SQL failure surfaces as a CoreException carrying the query text. The
 * connection itself is never closed here; each call closes only the statements and result sets it
 * opens.
 */
package com.dravivo.core.component;

import com.dravivo.core.CoreException;
import com.dravivo.core.connectionbus.data.DataColumnSchema;
import com.dravivo.core.connectionbus.data.DataRow;
import com.dravivo.core.connectionbus.data.DataTable;
import com.dravivo.core.connectionbus.data.DataTableSchema;
import com.dravivo.core.objectmanagement.DravivoObject;
import com.dravivo.systemwideinterfaces.connectionbus.data.IDataColumnSchema;
import com.dravivo.systemwideinterfaces.connectionbus.data.IDataRow;
import com.dravivo.systemwideinterfaces.connectionbus.data.IDataTable;
import com.dravivo.systemwideinterfaces.connectionbus.data.IDataTableSchema;
import com.dravivo.systemwideinterfaces.core.IContext;
import com.dravivo.systemwideinterfaces.core.IDravivoObject;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The core of a component: queries and file storage over the database connection.
 * Entity Module.Entity is table Entity in schema Module.
 */
public class Core {
	/**
	 * The XPath form //Module.Entity, optionally with one constraint [Attribute='value'].
	 */
	private static final Pattern XPATH = Pattern.compile("//([\\w.]+)(?:\\[(\\w+)='((?:[^']|'')*)'\\])?");

	private final Connection connection;
	/**
	 * Supplies the entity definition attached to each object built from an XPath query.
	 */
	private final SchemeManager schemeManager;

	public Core(Connection connection, SchemeManager schemeManager) {
		this.connection = connection;
		this.schemeManager = schemeManager;
	}

	/**
	 * Runs the query text as it is. The columns are named by the result's column labels.
	 */
	public IDataTable retrieveOQLDataTable(IContext context, String oql) throws CoreException {
		// Both the statement and the result set close when the block ends, including when reading
		// the metadata or a row throws.
		try (Statement statement = connection.createStatement(); ResultSet resultSet = statement.executeQuery(oql)) {
			ResultSetMetaData metaData = resultSet.getMetaData();
			List<IDataColumnSchema> columns = new ArrayList<>();
			// JDBC numbers columns from 1 while the schema list is 0-based, so schema column 0 is
			// result column 1.
			for (int i = 1; i <= metaData.getColumnCount(); i++) {
				// The label is used rather than the column name, so a column aliased with AS is
				// named by its alias.
				columns.add(new DataColumnSchema(metaData.getColumnLabel(i)));
			}
			// This one schema instance is shared by every row, so a row's getSchema returns the
			// table's schema.
			IDataTableSchema schema = new DataTableSchema(columns);
			List<IDataRow> rows = new ArrayList<>();
			while (resultSet.next()) {
				// Each row gets its own array; an empty result yields a table with its columns but
				// no rows.
				Object[] values = new Object[columns.size()];
				for (int i = 0; i < values.length; i++) {
					// Array index i holds result column i + 1, which keeps the row's values in
					// schema order.
					values[i] = resultSet.getObject(i + 1);
				}
				rows.add(new DataRow(schema, values));
			}
			return new DataTable(schema, rows);
		} catch (SQLException e) {
			// The query text goes into the message so the failing query can be identified.
			throw new CoreException("Unable to run query " + oql, e);
		}
	}

	/**
	 * Fills the format with the arguments, each quote doubled, and retrieves the objects of the
	 * resulting XPath query; the constraint's value is passed to the database as a parameter.
	 */
	public List<IDravivoObject> retrieveXPathQueryEscaped(IContext context, String format, String... args) throws CoreException {
		// Quotes are doubled before formatting, so a quote inside an argument stays part of the
		// quoted constraint value instead of closing it.
		Object[] escapedArgs = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			// A null argument throws NullPointerException here, before any query runs.
			escapedArgs[i] = args[i].replace("'", "''");
		}
		// For example, format //Shop.Order[Code='%s'] with argument it's becomes
		// //Shop.Order[Code='it''s'].
		String xpath = String.format(format, escapedArgs);
		Matcher matcher = XPATH.matcher(xpath);
		// matches requires the whole text to fit the pattern, so anything more, such as a second
		// constraint or another path step, is rejected.
		if (!matcher.matches()) {
			throw new CoreException("Unsupported XPath query " + xpath);
		}
		// Group 1 is the entity. Group 2 is the attribute, or null when no constraint was given.
		// Group 3 is the value, still escaped.
		String entity = matcher.group(1);
		String attribute = matcher.group(2);
		// Module.Entity is used as schema.table, and the entity and attribute go into the text as
		// matched, which the pattern limits to word characters and dots. The value is bound as a
		// parameter. The example above gives SELECT * FROM Shop.Order WHERE Code = ?.
		String sql = "SELECT * FROM " + entity + (attribute == null ? "" : " WHERE " + attribute + " = ?");
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			if (attribute != null) {
				// The doubled quotes are undone because the value is bound as a parameter, not
				// quoted in SQL, so it''s is bound as it's.
				statement.setString(1, matcher.group(3).replace("''", "'"));
			}
			try (ResultSet resultSet = statement.executeQuery()) {
				ResultSetMetaData metaData = resultSet.getMetaData();
				List<IDravivoObject> objects = new ArrayList<>();
				while (resultSet.next()) {
					// getMetaObject returns null for an entity never added to the scheme manager,
					// and the object then carries a null entity.
					DravivoObject object = new DravivoObject(schemeManager.getMetaObject(entity));
					for (int i = 1; i <= metaData.getColumnCount(); i++) {
						// Each column label becomes a member name; DravivoObject ignores letter
						// case, so CODE and Code reach the same member.
						object.setValue(metaData.getColumnLabel(i), resultSet.getObject(i));
					}
					objects.add(object);
				}
				return objects;
			}
		} catch (SQLException e) {
			// The message holds the formatted XPath, not the SQL built from it.
			throw new CoreException("Unable to run query " + xpath, e);
		}
	}

	/**
	 * Reads the content whole and sets it as member Contents, with member Name set to the file
	 * name.
	 */
	public void storeFileDocumentContent(IContext context, IDravivoObject fileDocument, String fileName, InputStream content) throws CoreException {
		try {
			// The cast requires the concrete DravivoObject; any other IDravivoObject
			// implementation throws ClassCastException.
			DravivoObject document = (DravivoObject) fileDocument;
			// readAllBytes reads the stream to its end and holds the whole content in memory; the
			// stream is not closed here, so the caller still owns it.
			document.setValue("Contents", content.readAllBytes());
			// Name is set only after the content was read, so a read failure leaves both members
			// unchanged.
			document.setValue("Name", fileName);
		} catch (IOException e) {
			throw new CoreException("Unable to store the content of " + fileName, e);
		}
	}

	public Logger getLogger(String name) {
		return LoggerFactory.getLogger(name);
	}

	/**
	 * Returns the attribute with the given qualified name, Module.Entity.Attribute, or null.
	 */
	public IMetaPrimitive getMetaPrimitive(String qualifiedName) {
		// Attributes are found only after SchemeManager.addMetaPrimitive has registered them.
		return schemeManager.getMetaPrimitive(qualifiedName);
	}
}
