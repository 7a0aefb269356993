package com.dravivo.systemwideinterfaces.core;

/**
 * The context an action runs in.
 */
public interface IContext {

	/**
	 * Returns the session of this context, or null when it has none.
	 */
	ISession getSession();

	/**
	 * Returns a copy of this context that is not limited by the user's access rules.
	 */
	IContext createSudoClone();
}
