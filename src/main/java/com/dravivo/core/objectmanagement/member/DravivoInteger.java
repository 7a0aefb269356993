/*
 * Types an Integer attribute's member as Integer and adds nothing beyond the attribute the base
 * class keeps.
 */
package com.dravivo.core.objectmanagement.member;

import com.dravivo.core.objectmanagement.DravivoObjectMember;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

/**
 * The member of an Integer attribute.
 */
public class DravivoInteger extends DravivoObjectMember<Integer> {

	public DravivoInteger(IMetaPrimitive metaPrimitive) {
		super(metaPrimitive);
	}
}
