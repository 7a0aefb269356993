/*
 * Describes one attribute of a meta object: its name, model GUID, type, default value, length,
 * enumeration and virtual-action settings. The nested PrimitiveType enum gives each type two
 * operations: a factory for the DravivoObjectMember that holds a value of that type, and a valueOf
 * converter that coerces a raw value into the type's Java form. Some constants hand conversion to
 * other constants, so AutoNumber and Integer yield java.lang.Long, and Float and Currency yield
 * BigDecimal.
 */
package com.dravivo.systemwideinterfaces.core.meta;

import com.dravivo.core.objectmanagement.DravivoObjectMember;
import com.dravivo.core.objectmanagement.member.DravivoAutoNumber;
import com.dravivo.core.objectmanagement.member.DravivoBinary;
import com.dravivo.core.objectmanagement.member.DravivoBoolean;
import com.dravivo.core.objectmanagement.member.DravivoCurrency;
import com.dravivo.core.objectmanagement.member.DravivoDateTime;
import com.dravivo.core.objectmanagement.member.DravivoDecimal;
import com.dravivo.core.objectmanagement.member.DravivoEnum;
import com.dravivo.core.objectmanagement.member.DravivoFloat;
import com.dravivo.core.objectmanagement.member.DravivoHashString;
import com.dravivo.core.objectmanagement.member.DravivoInteger;
import com.dravivo.core.objectmanagement.member.DravivoLong;
import com.dravivo.core.objectmanagement.member.DravivoString;
import com.dravivo.core.objectmanagement.member.internal.DravivoDecimalImpl;
import com.dravivo.core.util.DataType;
import com.dravivo.systemwideinterfaces.core.IContext;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

public interface IMetaPrimitive {

	static enum PrimitiveType {
		AutoNumber {
			@Override
			public DravivoAutoNumber _createDravivoObjectMember(IMetaPrimitive aProp) {
				return new DravivoAutoNumber(aProp);
			}

			@Override
			public Object valueOf(Object aValue) {
				// Inside this enum the simple name Long resolves to the Long constant, not
				// java.lang.Long, so this calls that constant's valueOf and returns a
				// java.lang.Long; 42 and "42" both give 42L.
				return Long.valueOf(aValue);
			}
		},
		Binary {
			@Override
			public DravivoBinary _createDravivoObjectMember(IMetaPrimitive aProp) {
				return new DravivoBinary(aProp);
			}

			@Override
			public Object valueOf(Object aValue) {
				return aValue;
			}
		},
		Boolean {
			@Override
			public DravivoBoolean _createDravivoObjectMember(IMetaPrimitive aProp) {
				return new DravivoBoolean(aProp);
			}

			@Override
			public Object valueOf(Object aValue) {
				// Objects.toString turns null into "null", which parseBoolean reads as false; only
				// a case-insensitive "true" gives true.
				return java.lang.Boolean.parseBoolean(Objects.toString(aValue));
			}
		},
		@Deprecated
		Currency {
			@Override
			public DravivoCurrency _createDravivoObjectMember(IMetaPrimitive aProp) {
				return new DravivoCurrency(aProp);
			}

			@Override
			public Object valueOf(Object aValue) {
				// Decimal is the Decimal constant here, so the result is a BigDecimal built from
				// the value's string form.
				return Decimal.valueOf(aValue);
			}
		},
		DateTime {
			@Override
			public DravivoDateTime _createDravivoObjectMember(IMetaPrimitive aProp) {
				return new DravivoDateTime(aProp);
			}

			@Override
			public Object valueOf(Object aValue) {
				// A Date passes through unchanged; anything else, null included, is turned into a
				// string and handed to DataType.parseDate.
				return aValue instanceof Date ? aValue : DataType.parseDate(Objects.toString(aValue));
			}
		},
		Decimal {
			@Override
			public DravivoDecimal _createDravivoObjectMember(IMetaPrimitive aProp) {
				return new DravivoDecimalImpl(aProp);
			}

			@Override
			public Object valueOf(Object aValue) {
				// Parsing the string form keeps the exact digits of the text, so "0.1" gives
				// exactly 0.1; a null value becomes "null", and the BigDecimal constructor throws
				// NumberFormatException.
				return new BigDecimal(Objects.toString(aValue));
			}
		},
		Enum {
			@Override
			public DravivoEnum _createDravivoObjectMember(IMetaPrimitive aProp) {
				return new DravivoEnum(aProp);
			}

			@Override
			public Object valueOf(Object aValue) {
				return aValue;
			}
		},
		Float {
			@Override
			public DravivoFloat _createDravivoObjectMember(IMetaPrimitive aProp) {
				return new DravivoFloat(aProp);
			}

			@Override
			public Object valueOf(Object aValue) {
				// The result is a BigDecimal from the Decimal constant, not a java.lang.Float.
				return Decimal.valueOf(aValue);
			}
		},
		Integer {
			@Override
			public DravivoInteger _createDravivoObjectMember(IMetaPrimitive aProp) {
				return new DravivoInteger(aProp);
			}

			@Override
			public Object valueOf(Object aValue) {
				// This delegates to the Long constant, so the result is a java.lang.Long with no
				// check against the int range; 3000000000 passes.
				return Long.valueOf(aValue);
			}
		},
		Long {
			@Override
			public DravivoLong _createDravivoObjectMember(IMetaPrimitive aProp) {
				return new DravivoLong(aProp);
			}

			@Override
			public Object valueOf(Object aValue) {
				// A Number is truncated toward zero by longValue, so 3.9 gives 3, while text must
				// be a plain integer; "3.9" or null throw NumberFormatException.
				return aValue instanceof Number ? ((Number)aValue).longValue() : java.lang.Long.valueOf(Objects.toString(aValue)).longValue();
			}
		},
		String {
			@Override
			public DravivoString _createDravivoObjectMember(IMetaPrimitive aProp) {
				return new DravivoString(aProp);
			}

			@Override
			public Object valueOf(Object aValue) {
				return aValue;
			}
		},
		HashString {
			@Override
			public DravivoHashString _createDravivoObjectMember(IMetaPrimitive aProp) {
				return new DravivoHashString(aProp);
			}

			@Override
			public Object valueOf(Object aValue) {
				return aValue;
			}
		};

		/**
		 * Each constant overrides this, and several reach other constants through it, as traced
		 * above.
		 */
		public abstract Object valueOf(Object aValue);
		/**
		 * Creates the member that holds a value of this type for one object, bound to the
		 * attribute described by aProp.
		 */
		public abstract DravivoObjectMember<?> _createDravivoObjectMember(IMetaPrimitive aProp);
	}

	String getName();

	/**
	 * Returns the model GUID of this IMetaPrimitive.
	 */
	UUID getModelGUID();
	
	PrimitiveType getType();

	boolean isVirtual();

	String getDefaultValue();

	int getLength();

	String getVirtualActionName();

	Collection<? extends IMetaEnumValue> getEnumValues();
	
	boolean hasMetaDataAccess(IContext context);

	IMetaEnumeration getEnumeration();

	boolean shouldLocalizeDate();
	
	IMetaObject getParent();

	public boolean isDecimal();
	
	public boolean isNumeric();

}
