/*
 * Builds calendars, time zones and date formats in either UTC or the current session's zone, and
 * looks up System.TimeZone objects by code. Session lookups fall back to UTC when there is no
 * session or the session has no zone. The project's default zone object and the objects for each
 * scheduled-event code are fetched on first use and kept in static caches. Both cache getters are
 * synchronized on the class, which also guards the shared HashMap.
 */
package com.dravivo.util.timezone;

import com.dravivo.core.CoreException;
import com.dravivo.core.component.LocalComponent;
import com.dravivo.systemwideinterfaces.DravivoRuntimeException;
import com.dravivo.systemwideinterfaces.core.IContext;
import com.dravivo.systemwideinterfaces.core.IDravivoObject;
import com.dravivo.systemwideinterfaces.core.ISession;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

public final class TimeZoneUtil {
	/**
	 * May stay null when the project has no default code, so the flag below records separately
	 * that the lookup already ran.
	 */
	private static IDravivoObject defaultTimezoneObject;
	private static boolean defaultTimezoneInitialized;


	private static final Map<String, IDravivoObject> scheduledEventTimezoneObjects = new HashMap<>();

	/**
	 *  This method returns a new calendar in the UTC timezone. 
	 *  Note that this is not the session timezone; in case you need the session TZ, use {@link TimeZoneUtil#getNewCalendarWithSessionTimeZone(IContext)} or {@link TimeZoneUtil#setLocalizedTimeZone(Calendar, IContext)} 
	 * @return the default calendar with UTC timezone
	 */
	public static Calendar getNewUTCCalendar() {
		return Calendar.getInstance(getUTCTimeZone());
	}

	public static Calendar getNewCalendarWithSessionTimeZone(IContext context) {
		// Calendar.getInstance uses the JVM default zone and locale; the zone is then replaced,
		// but the locale stays the JVM default.
		Calendar calendar = Calendar.getInstance();
		setLocalizedTimeZone(calendar, context);
		return calendar;
	}

	public static Calendar getNewCalendarWithCorrectTimeZone(boolean useUtcTimeZone, IContext context) {
		if (useUtcTimeZone) {
			return getNewUTCCalendar();
		}
		else {
			return getNewCalendarWithSessionTimeZone(context);
		}
	}

	public static void setLocalizedTimeZone(Calendar calendar, IContext context) {
		calendar.setTimeZone(getSessionTimeZone(context));
	}

	public static TimeZone getUTCTimeZone() {
		return TimeZone.getTimeZone("UTC");
	}

	public static TimeZone getSessionTimeZone(IContext context) {
		ISession session = context.getSession();
		if (session != null) {
			TimeZone sessionTimeZone = session.getTimeZone();
			if (sessionTimeZone != null) {
				return sessionTimeZone;
			}
			// A session without a zone is treated like no session.
			return getUTCTimeZone();
		}

		// in case there is no session, we return the UTC timezone
		return getUTCTimeZone();
	}

	public static void setTimeZone(DateFormat format, boolean forceUTC, IContext context) {
		if (forceUTC) {
			format.setTimeZone(getUTCTimeZone());
		} else {
			format.setTimeZone(getSessionTimeZone(context));
		}
	}

	public static synchronized IDravivoObject getDefaultTimeZoneObject(IContext context, LocalComponent component) {
		if (!defaultTimezoneInitialized) {
			// The project setting is read only on the first call, because the flag is never
			// cleared here; later changes to the default code are not seen.
			defaultTimezoneObject = retrieveTimeZoneObject(context, component, component.runtime().getModelProjectStore().getProjectSettings().getDefaultTimeZoneCode());
			// The flag is set even for a null result, so an empty default code is not queried
			// again.
			defaultTimezoneInitialized = true;
		}
		return defaultTimezoneObject;
	}

	public static synchronized IDravivoObject getScheduledEventTimeZoneObject(IContext context, LocalComponent component, String eventTimezoneCode) {
		// Objects are cached by code. Only a non-null result is cached, so an empty code is looked
		// up again on the next call.
		return scheduledEventTimezoneObjects.computeIfAbsent(eventTimezoneCode, code -> retrieveTimeZoneObject(context, component, code));
	}

	private static IDravivoObject retrieveTimeZoneObject(IContext context, LocalComponent component, String timeZoneCode) {
		if (StringUtils.isEmpty(timeZoneCode))
			return null;

		try {
			// The query runs under a sudo clone of the context rather than the caller's own
			// context.
			List<IDravivoObject> timezoneObjectList = component.core().retrieveXPathQueryEscaped(context.createSudoClone(),
					"//%s[%s='%s']", "System.TimeZone", "Code", timeZoneCode);
			// An unknown code throws; only an empty code yields null.
			if (timezoneObjectList.size() == 0) {
				throw new DravivoRuntimeException("Error while retrieving timezone object with code " + timeZoneCode);
			}
			// Duplicate codes are only logged, and the first object returned is used.
			if (timezoneObjectList.size() > 1) {
				component.core().getLogger("Core").warn("Found more than one timezone object with code " + timeZoneCode);
			}
			return timezoneObjectList.get(0);
		} catch (CoreException e) {
			// The checked CoreException is wrapped so callers need no throws clause.
			throw new DravivoRuntimeException("Error while retrieving timezone object.", e);
		}
	}
}
