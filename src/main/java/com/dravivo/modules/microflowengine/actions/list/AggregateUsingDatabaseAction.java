/*
 * Database-side aggregation that needs no list variable. The entity, XPath constraint, function
 * and attribute travel as input constants, which a static helper builds before the super call.
 */
package com.dravivo.modules.microflowengine.actions.list;

import com.dravivo.core.component.LocalComponent;
import com.dravivo.model.microflows.ModelAggregateFunctionEnum;
import com.dravivo.modules.microflowengine.actions.MicroflowAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Aggregates the objects of an entity in the database, without retrieving them as a list.
 */
public class AggregateUsingDatabaseAction extends MicroflowAction {

	/**
	 * Keeps entity, xpathConstraint, aggregateFunction and attributeName as its input constants.
	 * @param variableName the variable that receives the result
	 */
	public AggregateUsingDatabaseAction(LocalComponent component, String entity, String xpathConstraint, ModelAggregateFunctionEnum aggregateFunction, String attributeName, String variableName) {
		// The input variable list is empty because the objects are aggregated by the database
		// instead of being read from a variable; the helper is static because no instance exists
		// before super runs.
		super(constants(entity, xpathConstraint, aggregateFunction, attributeName), new ArrayList<>(), variableName);
	}

	private static Map<String, Object> constants(String entity, String xpathConstraint, ModelAggregateFunctionEnum aggregateFunction, String attributeName) {
		// HashMap accepts null values, so a null constraint is still stored under its key.
		Map<String, Object> constants = new HashMap<>();
		constants.put("entity", entity);
		constants.put("xpathConstraint", xpathConstraint);
		constants.put("aggregateFunction", aggregateFunction);
		constants.put("attributeName", attributeName);
		return constants;
	}
}
