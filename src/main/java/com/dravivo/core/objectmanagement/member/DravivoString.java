/*
 * Types a String attribute's member as String and adds nothing beyond the attribute the base class
 * keeps.
 */
package com.dravivo.core.objectmanagement.member;

import com.dravivo.core.objectmanagement.DravivoObjectMember;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

/**
 * The member of a String attribute.
 */
public class DravivoString extends DravivoObjectMember<String> {

	public DravivoString(IMetaPrimitive metaPrimitive) {
		super(metaPrimitive);
	}
}
