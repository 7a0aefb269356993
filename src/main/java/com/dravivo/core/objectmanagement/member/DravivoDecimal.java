/*
 * Types a Decimal attribute's member as BigDecimal. Because the class is abstract, it is
 * instantiated through a subclass such as DravivoDecimalImpl.
 */
package com.dravivo.core.objectmanagement.member;

import com.dravivo.core.objectmanagement.DravivoObjectMember;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

import java.math.BigDecimal;

/**
 * The member of a Decimal attribute.
 */
public abstract class DravivoDecimal extends DravivoObjectMember<BigDecimal> {

	public DravivoDecimal(IMetaPrimitive metaPrimitive) {
		super(metaPrimitive);
	}
}
