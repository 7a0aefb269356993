/*
 * Types a Boolean attribute's member as Boolean; the class only passes the attribute through to
 * the base class.
 */
package com.dravivo.core.objectmanagement.member;

import com.dravivo.core.objectmanagement.DravivoObjectMember;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

/**
 * The member of a Boolean attribute.
 */
public class DravivoBoolean extends DravivoObjectMember<Boolean> {

	public DravivoBoolean(IMetaPrimitive metaPrimitive) {
		super(metaPrimitive);
	}
}
