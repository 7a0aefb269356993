/*
 * Names a value's type by its entity name, and offers a date parser for ISO-8601 instants.
 */
package com.dravivo.core.util;

import com.dravivo.systemwideinterfaces.core.IDataType;

import java.time.Instant;
import java.util.Date;

/**
 * The type of a value, named by the entity it holds.
 */
public class DataType implements IDataType {
	private final String objectType;

	public DataType(String objectType) {
		this.objectType = objectType;
	}

	@Override
	public String getObjectType() {
		return objectType;
	}

	/**
	 * Parses an ISO-8601 instant, such as 2024-01-31T12:00:00Z.
	 */
	public static Date parseDate(String text) {
		// Instant.parse requires a zone designator, so text without one, such as a bare local
		// date-time, throws DateTimeParseException.
		return Date.from(Instant.parse(text));
	}
}
