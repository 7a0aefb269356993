/*
 * Database retrieve whose returnType constant holds the data type of the list; in the optimizer
 * test, a set limitExpression is one reason the retrieve is kept.
 */
package com.dravivo.modules.microflowengine.actions.mxobject;

import com.dravivo.modules.microflowengine.actions.MicroflowAction;

import java.util.List;
import java.util.Map;

/**
 * Retrieves a list from the database; constants returnType, xpathConstraint, limitExpression and offsetExpression.
 */
public class RetrieveByXPathAction extends MicroflowAction {

	public RetrieveByXPathAction(Map<String, Object> inputConstants, List<String> inputVariableNames, String outputVariableName) {
		super(inputConstants, inputVariableNames, outputVariableName);
	}
}
