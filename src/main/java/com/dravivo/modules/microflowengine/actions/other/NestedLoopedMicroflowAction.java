/*
 * Loop action whose body lives in a separately registered structure, looked up by name, so
 * optimizing the outer flow also reaches the actions inside that body.
 */
package com.dravivo.modules.microflowengine.actions.other;

import com.dravivo.modules.microflowengine.actions.MicroflowAction;

import java.util.List;
import java.util.Map;

/**
 * Loops over a list; constant microflowStructure names the structure of the loop's body.
 */
public class NestedLoopedMicroflowAction extends MicroflowAction {

	public NestedLoopedMicroflowAction(Map<String, Object> inputConstants, List<String> inputVariableNames, String outputVariableName) {
		super(inputConstants, inputVariableNames, outputVariableName);
	}
}
