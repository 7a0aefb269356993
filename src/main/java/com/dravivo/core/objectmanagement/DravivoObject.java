/*
 * Holds an object's member values, keyed by member name with letter case ignored, together with
 * the entity the object belongs to. Values are stored and returned without any type check.
 */
package com.dravivo.core.objectmanagement;

import com.dravivo.systemwideinterfaces.core.IDravivoObject;
import com.dravivo.systemwideinterfaces.core.meta.IMetaObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * An object of an entity, its values held by member name. Names match in any letter case, as the
 * database may give column names in upper case.
 */
public class DravivoObject implements IDravivoObject {
	private final IMetaObject metaObject;
	/**
	 * With CASE_INSENSITIVE_ORDER, setting Name and then NAME replaces a single entry, and the key
	 * keeps its first spelling.
	 */
	private final Map<String, Object> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	public DravivoObject(IMetaObject metaObject) {
		this.metaObject = metaObject;
	}

	@Override
	public IMetaObject getMetaObject() {
		return metaObject;
	}

	public Object getValue(String memberName) {
		// An unset member returns null, the same as a member explicitly set to null.
		return values.get(memberName);
	}

	public void setValue(String memberName, Object value) {
		values.put(memberName, value);
	}
}
