/*
 * Models an attribute by its parent entity, name, type and virtual flag. Every other interface
 * method returns a fixed null, zero or false, so callers learn nothing further from this class.
 * The decimal and numeric checks are set lookups on the type.
 */
package com.dravivo.core.meta;

import com.dravivo.systemwideinterfaces.core.IContext;
import com.dravivo.systemwideinterfaces.core.meta.IMetaEnumValue;
import com.dravivo.systemwideinterfaces.core.meta.IMetaEnumeration;
import com.dravivo.systemwideinterfaces.core.meta.IMetaObject;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

import java.util.Collection;
import java.util.EnumSet;
import java.util.UUID;

/**
 * An attribute of an entity. Only its entity, name, type and whether it is virtual are modelled.
 */
public class MetaPrimitive implements IMetaPrimitive {
	/**
	 * Currency, Decimal and Float count as decimal, and every decimal type is also in the numeric
	 * set.
	 */
	private static final EnumSet<PrimitiveType> DECIMAL_TYPES = EnumSet.of(PrimitiveType.Currency, PrimitiveType.Decimal, PrimitiveType.Float);
	/**
	 * The numeric set adds the whole-number types, so Long, for example, is numeric but not
	 * decimal.
	 */
	private static final EnumSet<PrimitiveType> NUMERIC_TYPES = EnumSet.of(PrimitiveType.AutoNumber, PrimitiveType.Currency, PrimitiveType.Decimal, PrimitiveType.Float, PrimitiveType.Integer, PrimitiveType.Long);

	private final IMetaObject parent;
	private final String name;
	private final PrimitiveType type;
	private final boolean virtual;

	public MetaPrimitive(IMetaObject parent, String name, PrimitiveType type, boolean virtual) {
		this.parent = parent;
		this.name = name;
		this.type = type;
		this.virtual = virtual;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getModelGUID() {
		// No model identifier is kept, so this is always null.
		return null;
	}

	@Override
	public PrimitiveType getType() {
		return type;
	}

	@Override
	public boolean isVirtual() {
		return virtual;
	}

	@Override
	public String getDefaultValue() {
		return null;
	}

	@Override
	public int getLength() {
		return 0;
	}

	@Override
	public String getVirtualActionName() {
		return null;
	}

	@Override
	public Collection<? extends IMetaEnumValue> getEnumValues() {
		return null;
	}

	@Override
	public boolean hasMetaDataAccess(IContext context) {
		return false;
	}

	@Override
	public IMetaEnumeration getEnumeration() {
		return null;
	}

	@Override
	public boolean shouldLocalizeDate() {
		return false;
	}

	@Override
	public IMetaObject getParent() {
		return parent;
	}

	@Override
	public boolean isDecimal() {
		// A null type gives false here and in isNumeric, because EnumSet.contains returns false
		// for null.
		return DECIMAL_TYPES.contains(type);
	}

	@Override
	public boolean isNumeric() {
		return NUMERIC_TYPES.contains(type);
	}
}
