package com.dravivo.systemwideinterfaces.core;

/**
 * The type of a value, such as the entity of a retrieved list.
 */
public interface IDataType {

	/**
	 * Returns the qualified name of the entity of this type.
	 */
	String getObjectType();
}
