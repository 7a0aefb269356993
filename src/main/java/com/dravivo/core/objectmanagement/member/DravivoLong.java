/*
 * Types a Long attribute's member as Long, the same value type as AutoNumber, passing the
 * attribute to the base class.
 */
package com.dravivo.core.objectmanagement.member;

import com.dravivo.core.objectmanagement.DravivoObjectMember;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

/**
 * The member of a Long attribute.
 */
public class DravivoLong extends DravivoObjectMember<Long> {

	public DravivoLong(IMetaPrimitive metaPrimitive) {
		super(metaPrimitive);
	}
}
