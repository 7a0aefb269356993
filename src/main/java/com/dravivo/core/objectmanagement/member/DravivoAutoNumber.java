/*
 * Types an AutoNumber attribute's member as Long and adds nothing beyond the attribute the base
 * class keeps.
 */
package com.dravivo.core.objectmanagement.member;

import com.dravivo.core.objectmanagement.DravivoObjectMember;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

/**
 * The member of an AutoNumber attribute.
 */
public class DravivoAutoNumber extends DravivoObjectMember<Long> {

	public DravivoAutoNumber(IMetaPrimitive metaPrimitive) {
		super(metaPrimitive);
	}
}
