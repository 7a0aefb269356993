/*
 * Types a HashString attribute's member as a String; the class only hands the attribute to the
 * base class.
 */
package com.dravivo.core.objectmanagement.member;

import com.dravivo.core.objectmanagement.DravivoObjectMember;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

/**
 * The member of a HashString attribute.
 */
public class DravivoHashString extends DravivoObjectMember<String> {

	public DravivoHashString(IMetaPrimitive metaPrimitive) {
		super(metaPrimitive);
	}
}
