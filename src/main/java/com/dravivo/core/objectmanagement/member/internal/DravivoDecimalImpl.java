/*
 * Gives the abstract Decimal member a concrete class to instantiate; it only passes the attribute
 * up to the base class.
 */
package com.dravivo.core.objectmanagement.member.internal;

import com.dravivo.core.objectmanagement.member.DravivoDecimal;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

/**
 * The member of a Decimal attribute.
 */
public class DravivoDecimalImpl extends DravivoDecimal {

	public DravivoDecimalImpl(IMetaPrimitive metaPrimitive) {
		super(metaPrimitive);
	}
}
