/*
 * Types a Float attribute's member as Double and adds nothing beyond the attribute the base class
 * keeps.
 */
package com.dravivo.core.objectmanagement.member;

import com.dravivo.core.objectmanagement.DravivoObjectMember;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

/**
 * The member of a Float attribute.
 */
public class DravivoFloat extends DravivoObjectMember<Double> {

	public DravivoFloat(IMetaPrimitive metaPrimitive) {
		super(metaPrimitive);
	}
}
