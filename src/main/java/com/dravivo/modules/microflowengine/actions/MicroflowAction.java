/*
 * Holds the data that every microflow action carries; subclasses only pass these values up, and
 * the optimizer test reads them back to see which variables an action reads and writes.
 */
package com.dravivo.modules.microflowengine.actions;

import java.util.List;
import java.util.Map;

/**
 * An action of a microflow: its constant inputs by name, the variables it reads and the variable
 * it writes.
 */
public class MicroflowAction {
	private final Map<String, Object> inputConstants;
	private final List<String> inputVariableNames;
	private final String outputVariableName;
	/**
	 * Not set by the constructor, so it stays null until setErrorHandlingType is called.
	 */
	private String errorHandlingType;

	public MicroflowAction(Map<String, Object> inputConstants, List<String> inputVariableNames, String outputVariableName) {
		// The map and list are kept as given, not copied, so later changes made by the caller show
		// through the getters.
		this.inputConstants = inputConstants;
		this.inputVariableNames = inputVariableNames;
		this.outputVariableName = outputVariableName;
	}

	public Map<String, Object> getInputConstants() {
		return inputConstants;
	}

	public List<String> getInputVariableNames() {
		return inputVariableNames;
	}

	public String getOutputVariableName() {
		return outputVariableName;
	}

	public String getErrorHandlingType() {
		return errorHandlingType;
	}

	public void setErrorHandlingType(String errorHandlingType) {
		this.errorHandlingType = errorHandlingType;
	}
}
