/*
 * Reads named entries from the properties the runtime was started with. Those properties are kept,
 * not copied, so later changes to them show here.
 */
package com.dravivo.core.impl;

import java.util.Properties;

/**
 * The settings of the project, read from the settings the runtime was started with.
 */
public class ProjectSettings {
	private final Properties settings;

	public ProjectSettings(Properties settings) {
		this.settings = settings;
	}

	/**
	 * Returns setting DefaultTimeZoneCode, or an empty text when it is not set.
	 */
	public String getDefaultTimeZoneCode() {
		return settings.getProperty("DefaultTimeZoneCode", "");
	}
}
