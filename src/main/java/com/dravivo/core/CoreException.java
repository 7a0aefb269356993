/*
 * Defines the checked exception the core throws, with a message and, where one exists, the
 * underlying cause.
 */
package com.dravivo.core;

/**
 * Checked exception for failures of the core, such as a query or a file that cannot be handled.
 */
public class CoreException extends Exception {

	public CoreException(String message) {
		super(message);
	}

	public CoreException(String message, Throwable cause) {
		super(message, cause);
	}
}
