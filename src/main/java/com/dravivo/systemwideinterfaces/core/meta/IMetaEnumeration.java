package com.dravivo.systemwideinterfaces.core.meta;

/**
 * An enumeration of the domain model.
 */
public interface IMetaEnumeration {
}
