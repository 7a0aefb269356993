/*
 * Checks the PrimitiveType enum in two roles: valueOf(Object) turns loose input into each type's
 * Java value or throws, and _createDravivoObjectMember builds the member class for a MetaPrimitive
 * of that type. The conversion cases fix both the result type and the scale, because BigDecimal
 * equality compares scale as well as value.
 */
package com.dravivo.systemwideinterfaces.core.meta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dravivo.core.meta.MetaObject;
import com.dravivo.core.meta.MetaPrimitive;
import com.dravivo.core.objectmanagement.DravivoObjectMember;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive.PrimitiveType;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.Date;

import org.junit.jupiter.api.Test;

class PrimitiveTypeTest {

	/** Text and null are passed as Object, as otherwise they would pick the enum's own valueOf(String). */
	@Test
	void valuesAreConverted() {
		assertEquals(42L, PrimitiveType.AutoNumber.valueOf((Object) "42"));
		// 3.7 becomes 3, so the fraction is dropped rather than rounded, and the Integer type
		// still yields a Long.
		assertEquals(3L, PrimitiveType.Integer.valueOf(3.7));
		assertEquals(7L, PrimitiveType.Long.valueOf(7));
		assertEquals(true, PrimitiveType.Boolean.valueOf((Object) "TRUE"));
		assertEquals(false, PrimitiveType.Boolean.valueOf((Object) null));
		// The double 0.1 must come back with scale 1, matching the short decimal text rather than
		// the long exact binary expansion that new BigDecimal(0.1) would give.
		assertEquals(new BigDecimal("0.1"), PrimitiveType.Decimal.valueOf(0.1));
		assertEquals(new BigDecimal("2.50"), PrimitiveType.Currency.valueOf((Object) "2.50"));
		assertEquals(new BigDecimal("1.5"), PrimitiveType.Float.valueOf(1.5f));
		assertEquals(Date.from(Instant.parse("2024-01-31T12:00:00Z")), PrimitiveType.DateTime.valueOf((Object) "2024-01-31T12:00:00Z"));
		Date now = new Date();
		// A value already of the target type passes through as the same instance, not a copy.
		assertSame(now, PrimitiveType.DateTime.valueOf(now));
		byte[] bytes = { 1 };
		assertSame(bytes, PrimitiveType.Binary.valueOf(bytes));
		for (PrimitiveType type : new PrimitiveType[] { PrimitiveType.Enum, PrimitiveType.String, PrimitiveType.HashString }) {
			assertEquals("text", type.valueOf((Object) "text"));
		}
	}

	@Test
	void badValuesAreRefused() {
		assertThrows(NumberFormatException.class, () -> PrimitiveType.Long.valueOf((Object) "seven"));
		// Unlike Boolean, which maps null to false, Decimal has no null default and refuses it.
		assertThrows(NumberFormatException.class, () -> PrimitiveType.Decimal.valueOf((Object) null));
		assertThrows(RuntimeException.class, () -> PrimitiveType.DateTime.valueOf((Object) "31-01-2024"));
	}

	@Test
	void eachTypeMakesItsMember() {
		MetaObject car = new MetaObject("Shop.Car", null);
		for (PrimitiveType type : PrimitiveType.values()) {
			MetaPrimitive primitive = new MetaPrimitive(car, "Value", type, false);
			DravivoObjectMember<?> member = type._createDravivoObjectMember(primitive);
			// Only Decimal's member class ends in Impl; every other class name is Dravivo plus the
			// constant's name, e.g. DravivoLong for Long.
			assertEquals("Dravivo" + type.name() + (type == PrimitiveType.Decimal ? "Impl" : ""), member.getClass().getSimpleName());
			assertSame(primitive, member.getMetaPrimitive());
		}
	}
}
