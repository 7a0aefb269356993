/*
 * Wraps a failure's cause in an unchecked exception, keeping that cause for callers that unwrap
 * it.
 */
package com.dravivo.core;

/**
 * Carries a core failure where no checked exception may be thrown, such as in a comparator.
 */
public class CoreRuntimeException extends RuntimeException {

	public CoreRuntimeException(Throwable cause) {
		super(cause);
	}
}
