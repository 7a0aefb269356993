/*
 * Types an Enum attribute's member as a String and only passes the attribute through to the base
 * class.
 */
package com.dravivo.core.objectmanagement.member;

import com.dravivo.core.objectmanagement.DravivoObjectMember;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

/**
 * The member of an Enum attribute.
 */
public class DravivoEnum extends DravivoObjectMember<String> {

	public DravivoEnum(IMetaPrimitive metaPrimitive) {
		super(metaPrimitive);
	}
}
