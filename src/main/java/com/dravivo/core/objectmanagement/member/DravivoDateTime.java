/*
 * Types a DateTime attribute's member as java.util.Date; the constructor only hands the attribute
 * to the base class.
 */
package com.dravivo.core.objectmanagement.member;

import com.dravivo.core.objectmanagement.DravivoObjectMember;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

import java.util.Date;

/**
 * The member of a DateTime attribute.
 */
public class DravivoDateTime extends DravivoObjectMember<Date> {

	public DravivoDateTime(IMetaPrimitive metaPrimitive) {
		super(metaPrimitive);
	}
}
