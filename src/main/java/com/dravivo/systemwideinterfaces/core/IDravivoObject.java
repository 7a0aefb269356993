/*
 * Domain object whose meta object gives its entity name and tells whether it is a file document.
 */
package com.dravivo.systemwideinterfaces.core;

import com.dravivo.systemwideinterfaces.core.meta.IMetaObject;

/**
 * An object of an entity of the domain model.
 */
public interface IDravivoObject {

	IMetaObject getMetaObject();
}
