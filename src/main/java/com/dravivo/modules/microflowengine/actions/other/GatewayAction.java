/*
 * Expression split; the optimizer test expects its outgoing flows ordered by case value, Blue
 * before Red, with the (default) case last.
 */
package com.dravivo.modules.microflowengine.actions.other;

import com.dravivo.modules.microflowengine.actions.MicroflowAction;

import java.util.List;
import java.util.Map;

/**
 * Splits the flow by the value of an expression, one outgoing flow a case.
 */
public class GatewayAction extends MicroflowAction {

	public GatewayAction(Map<String, Object> inputConstants, List<String> inputVariableNames, String outputVariableName) {
		super(inputConstants, inputVariableNames, outputVariableName);
	}
}
