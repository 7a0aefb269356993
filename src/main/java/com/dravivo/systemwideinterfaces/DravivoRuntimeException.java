/*
 * Unchecked exception taking either a message alone or a message together with a cause, which
 * keeps the original stack trace.
 */
package com.dravivo.systemwideinterfaces;

/**
 * Unchecked exception for failures that callers are not expected to handle.
 */
public class DravivoRuntimeException extends RuntimeException {

	public DravivoRuntimeException(String message) {
		super(message);
	}

	public DravivoRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
