/*
 * Runtime session that gives access to its component and to its user's time zone, which may be
 * null.
 */
package com.dravivo.systemwideinterfaces.core;

import com.dravivo.core.component.LocalComponent;

import java.util.TimeZone;

/**
 * A session of the runtime.
 */
public interface ISession {

	LocalComponent getComponent();

	/**
	 * Returns the time zone of the session's user, or null when none is set.
	 */
	TimeZone getTimeZone();
}
