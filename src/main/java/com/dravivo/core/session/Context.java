/*
 * Wraps a session for calls that take a context. A sudo clone is simply a new context on the same
 * session, with nothing else changed.
 */
package com.dravivo.core.session;

import com.dravivo.systemwideinterfaces.core.IContext;
import com.dravivo.systemwideinterfaces.core.ISession;

/**
 * A context on a session; the session may be null.
 */
public class Context implements IContext {
	private final ISession session;

	public Context(ISession session) {
		this.session = session;
	}

	@Override
	public ISession getSession() {
		return session;
	}

	@Override
	public IContext createSudoClone() {
		return new Context(session);
	}
}
