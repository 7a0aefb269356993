package com.dravivo.systemwideinterfaces.core.meta;

/**
 * Describes one entity of the domain model.
 */
public interface IMetaObject {

	/**
	 * Returns the qualified name, such as Module.Entity.
	 */
	String getName();

	/**
	 * Returns true for System.FileDocument and each of its specializations.
	 */
	boolean isFileDocument();
}
