/*
 * Types a Binary attribute's member as a byte array, adding nothing beyond the attribute the base
 * class keeps.
 */
package com.dravivo.core.objectmanagement.member;

import com.dravivo.core.objectmanagement.DravivoObjectMember;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

/**
 * The member of a Binary attribute.
 */
public class DravivoBinary extends DravivoObjectMember<byte[]> {

	public DravivoBinary(IMetaPrimitive metaPrimitive) {
		super(metaPrimitive);
	}
}
