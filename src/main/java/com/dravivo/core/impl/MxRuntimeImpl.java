/*
 * Starts the runtime. It opens one JDBC connection from the settings and makes sure the
 * System.TimeZone table exists and is filled. It then builds the runtime, with its settings store
 * and main component, over that connection. The started runtime is kept in a static field, so
 * getInstance returns null until a start succeeds and the last started runtime after that. Any SQL
 * failure during start becomes a CoreException and leaves the previous instance in place.
 */
package com.dravivo.core.impl;

import com.dravivo.core.CoreException;
import com.dravivo.core.component.LocalComponent;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.TimeZone;

/**
 * The runtime: it connects to the database and holds the model project and the main component.
 */
public class MxRuntimeImpl {
	private static MxRuntimeImpl instance;

	private final ModelProjectStore modelProjectStore;
	private final LocalComponent mainComponent;

	private MxRuntimeImpl(Properties settings, Connection connection) {
		modelProjectStore = new ModelProjectStore(new ProjectSettings(settings));
		mainComponent = new LocalComponent(this, connection);
	}

	/**
	 * Starts the runtime on the database of setting DatabaseJdbcUrl, creating and filling the
	 * System.TimeZone table when it is missing or empty, and keeps it as the instance.
	 * @param settings the settings, such as DatabaseJdbcUrl and DefaultTimeZoneCode
	 * @return the started runtime
	 * @throws CoreException when the database cannot be reached or prepared
	 */
	public static synchronized MxRuntimeImpl start(Properties settings) throws CoreException {
		try {
			Connection connection = DriverManager.getConnection(settings.getProperty("DatabaseJdbcUrl"));
			// This runs before the runtime is constructed, so a failure here assigns no new
			// instance.
			createTimeZones(connection);
			instance = new MxRuntimeImpl(settings, connection);
			return instance;
		} catch (SQLException e) {
			throw new CoreException("Unable to start the runtime", e);
		}
	}

	private static void createTimeZones(Connection connection) throws SQLException {
		try (Statement statement = connection.createStatement()) {
			// IF NOT EXISTS makes both statements do nothing on a database prepared earlier, so
			// start can run against it again.
			statement.execute("CREATE SCHEMA IF NOT EXISTS System");
			statement.execute("CREATE TABLE IF NOT EXISTS System.TimeZone (Code VARCHAR(255))");
			try (ResultSet resultSet = statement.executeQuery("SELECT COUNT(*) FROM System.TimeZone")) {
				// COUNT(*) always returns exactly one row, so the result of next() is not checked.
				resultSet.next();
				// Any existing row skips the fill, so a table filled earlier is kept as it is.
				if (resultSet.getInt(1) > 0) {
					return;
				}
			}
		}
		try (PreparedStatement insert = connection.prepareStatement("INSERT INTO System.TimeZone (Code) VALUES (?)")) {
			// Adds one row per time zone ID the JVM knows, all sent in a single batch.
			for (String code : TimeZone.getAvailableIDs()) {
				insert.setString(1, code);
				insert.addBatch();
			}
			insert.executeBatch();
		}
	}

	public static MxRuntimeImpl getInstance() {
		return instance;
	}

	public LocalComponent getMainComponent() {
		return mainComponent;
	}

	public ModelProjectStore getModelProjectStore() {
		return modelProjectStore;
	}
}
