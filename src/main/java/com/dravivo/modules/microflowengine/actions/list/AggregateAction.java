/*
 * List aggregation that reads its list from an input variable; the optimizer test expects it to be
 * replaced by a database aggregate when that list comes only from a retrieve.
 */
package com.dravivo.modules.microflowengine.actions.list;

import com.dravivo.modules.microflowengine.actions.MicroflowAction;

import java.util.List;
import java.util.Map;

/**
 * Aggregates a list variable; constants aggregateFunction and attributeName.
 */
public class AggregateAction extends MicroflowAction {

	public AggregateAction(Map<String, Object> inputConstants, List<String> inputVariableNames, String outputVariableName) {
		super(inputConstants, inputVariableNames, outputVariableName);
	}
}
