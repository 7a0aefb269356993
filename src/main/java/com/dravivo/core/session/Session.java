/*
 * Ties a user's session to the component it runs on and to the user's time zone. Both are fixed at
 * construction, and a null time zone means the user has none set.
 */
package com.dravivo.core.session;

import com.dravivo.core.component.LocalComponent;
import com.dravivo.systemwideinterfaces.core.ISession;

import java.util.TimeZone;

/**
 * A session on a component, with the time zone of its user.
 */
public class Session implements ISession {
	private final LocalComponent component;
	private final TimeZone timeZone;

	/**
	 * @param timeZone the user's time zone, or null when none is set
	 */
	public Session(LocalComponent component, TimeZone timeZone) {
		this.component = component;
		this.timeZone = timeZone;
	}

	@Override
	public LocalComponent getComponent() {
		return component;
	}

	@Override
	public TimeZone getTimeZone() {
		return timeZone;
	}
}
