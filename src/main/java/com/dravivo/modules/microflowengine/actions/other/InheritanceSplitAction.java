/*
 * Entity split; the optimizer test expects its flows ordered from the most specific entity to the
 * most general, with (empty) last, and an unknown entity to fail.
 */
package com.dravivo.modules.microflowengine.actions.other;

import com.dravivo.modules.microflowengine.actions.MicroflowAction;

import java.util.List;
import java.util.Map;

/**
 * Splits the flow by the entity of an object, one outgoing flow an entity.
 */
public class InheritanceSplitAction extends MicroflowAction {

	public InheritanceSplitAction(Map<String, Object> inputConstants, List<String> inputVariableNames, String outputVariableName) {
		super(inputConstants, inputVariableNames, outputVariableName);
	}
}
