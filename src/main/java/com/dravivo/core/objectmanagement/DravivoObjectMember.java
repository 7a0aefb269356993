/*
 * Base for typed member values. It holds only the attribute a member belongs to, and each subclass
 * fixes the value's Java type through the type parameter.
 */
package com.dravivo.core.objectmanagement;

import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

/**
 * The value of one attribute of an object.
 * @param <T> the type of the value
 */
public abstract class DravivoObjectMember<T> {
	private final IMetaPrimitive metaPrimitive;

	protected DravivoObjectMember(IMetaPrimitive metaPrimitive) {
		this.metaPrimitive = metaPrimitive;
	}

	/**
	 * Returns the attribute this member belongs to.
	 */
	public IMetaPrimitive getMetaPrimitive() {
		return metaPrimitive;
	}
}
