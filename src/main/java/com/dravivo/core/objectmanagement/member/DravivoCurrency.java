/*
 * Types a Currency attribute's member as BigDecimal, the same value type as Decimal, and only
 * passes the attribute to the base class.
 */
package com.dravivo.core.objectmanagement.member;

import com.dravivo.core.objectmanagement.DravivoObjectMember;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

import java.math.BigDecimal;

/**
 * The member of a Currency attribute.
 */
public class DravivoCurrency extends DravivoObjectMember<BigDecimal> {

	public DravivoCurrency(IMetaPrimitive metaPrimitive) {
		super(metaPrimitive);
	}
}
