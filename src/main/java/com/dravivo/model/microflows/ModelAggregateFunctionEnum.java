/*
 * Declares the constants in the order Sum, Average, Count, Minimum, Maximum, which fixes their
 * ordinal values.
 */
package com.dravivo.model.microflows;

/**
 * The functions an aggregate action can apply to a list.
 */
public enum ModelAggregateFunctionEnum {
	Sum,
	Average,
	Count,
	Minimum,
	Maximum
}
