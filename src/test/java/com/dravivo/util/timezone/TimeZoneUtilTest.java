/*
 * Checks TimeZoneUtil in two ways. Calendars and date formats take the session's time zone or fall
 * back to UTC. Time zone objects are found either from the DefaultTimeZoneCode setting or by code
 * among the System.TimeZone rows. Tests that need stored data start a component through the start
 * helper, which passes the setting and any SQL statements to TestRuntime, and then query through
 * that component's context.
 */
package com.dravivo.util.timezone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dravivo.TestRuntime;
import com.dravivo.core.component.LocalComponent;
import com.dravivo.core.objectmanagement.DravivoObject;
import com.dravivo.core.session.Context;
import com.dravivo.core.session.Session;
import com.dravivo.systemwideinterfaces.DravivoRuntimeException;
import com.dravivo.systemwideinterfaces.core.IContext;

import java.text.DateFormat;
import java.util.Properties;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class TimeZoneUtilTest {
	private static final TimeZone AMSTERDAM = TimeZone.getTimeZone("Europe/Amsterdam");
	private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

	@Test
	void calendarsAndFormatsTakeTheSessionZoneOrUtc() {
		IContext amsterdam = new Context(new Session(null, AMSTERDAM));
		IContext noZone = new Context(new Session(null, null));
		// The three contexts cover a session with a zone, a session whose zone is null, and no
		// session at all; the last two must both fall back to UTC.
		IContext noSession = new Context(null);
		assertEquals(UTC, TimeZoneUtil.getNewUTCCalendar().getTimeZone());
		assertEquals(AMSTERDAM, TimeZoneUtil.getNewCalendarWithSessionTimeZone(amsterdam).getTimeZone());
		assertEquals(UTC, TimeZoneUtil.getNewCalendarWithSessionTimeZone(noZone).getTimeZone());
		assertEquals(UTC, TimeZoneUtil.getNewCalendarWithSessionTimeZone(noSession).getTimeZone());
		// A true flag forces UTC whatever the session's zone is; false uses the session zone.
		assertEquals(UTC, TimeZoneUtil.getNewCalendarWithCorrectTimeZone(true, amsterdam).getTimeZone());
		assertEquals(AMSTERDAM, TimeZoneUtil.getNewCalendarWithCorrectTimeZone(false, amsterdam).getTimeZone());

		DateFormat format = DateFormat.getDateTimeInstance();
		// setTimeZone follows the same flag rule and changes the given format in place.
		TimeZoneUtil.setTimeZone(format, false, amsterdam);
		assertEquals(AMSTERDAM, format.getTimeZone());
		TimeZoneUtil.setTimeZone(format, true, amsterdam);
		assertEquals(UTC, format.getTimeZone());
	}

	private static LocalComponent start(String name, String defaultCode, String... statements) throws Exception {
		Properties settings = new Properties();
		settings.setProperty("DefaultTimeZoneCode", defaultCode);
		return TestRuntime.start(name, settings, statements);
	}

	@Test
	void defaultTimeZoneObjectIsTheSettingsCode() throws Exception {
		LocalComponent unknown = start("tzunknown", "Mars/Olympus");
		// An unknown code in the settings is refused with DravivoRuntimeException instead of
		// yielding an object.
		assertThrows(DravivoRuntimeException.class, () -> TimeZoneUtil.getDefaultTimeZoneObject(TestRuntime.context(unknown), unknown));

		LocalComponent component = start("tzdefault", "Europe/Amsterdam");
		DravivoObject timeZone = (DravivoObject) TimeZoneUtil.getDefaultTimeZoneObject(TestRuntime.context(component), component);
		assertEquals("Europe/Amsterdam", timeZone.getValue("Code"));
		assertEquals("System.TimeZone", timeZone.getMetaObject().getName());
	}

	/**
	 * The SQL doubles the quote, so the stored code is Bob's Zone, held in two rows, plus one UTC
	 * row; the default code is left empty.
	 */
	@Test
	void scheduledEventTimeZoneObjectIsLookedUpByCode() throws Exception {
		// Rows are only added when the table is empty, so these three stay alone
		LocalComponent component = start("tzevent", "", "CREATE SCHEMA System", "CREATE TABLE System.TimeZone (Code VARCHAR(255))",
				"INSERT INTO System.TimeZone VALUES ('Bob''s Zone'), ('Bob''s Zone'), ('UTC')");
		IContext context = TestRuntime.context(component);
		// Lookup goes by the stored rows only: Europe/Amsterdam is absent, so it throws.
		assertThrows(DravivoRuntimeException.class, () -> TimeZoneUtil.getScheduledEventTimeZoneObject(context, component, "Europe/Amsterdam"));
		// An empty code means no time zone and yields null instead of an exception.
		assertNull(TimeZoneUtil.getScheduledEventTimeZoneObject(context, component, ""));
		// The code contains a quote and matches two rows, yet the lookup still returns one object
		// with the quote intact.
		DravivoObject timeZone = (DravivoObject) TimeZoneUtil.getScheduledEventTimeZoneObject(context, component, "Bob's Zone");
		assertEquals("Bob's Zone", timeZone.getValue("Code"));
		timeZone = (DravivoObject) TimeZoneUtil.getScheduledEventTimeZoneObject(context, component, "UTC");
		assertEquals("UTC", timeZone.getValue("Code"));
	}
}
