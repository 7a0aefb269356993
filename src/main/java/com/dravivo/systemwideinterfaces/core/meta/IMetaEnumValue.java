package com.dravivo.systemwideinterfaces.core.meta;

/**
 * One value of an enumeration in the domain model.
 */
public interface IMetaEnumValue {
}
