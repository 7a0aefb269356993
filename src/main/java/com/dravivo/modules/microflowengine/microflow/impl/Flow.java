/*
 * Directed edge between two microflow objects that adds itself to both ends when it is built, so
 * at creation the objects' flow lists and the flow agree.
 */
package com.dravivo.modules.microflowengine.microflow.impl;

/**
 * A flow from one microflow object to the next, with the case value it is taken for.
 */
public class Flow {
	private MicroflowObject origin;
	private MicroflowObject destination;
	/**
	 * Case value that selects this flow at a split; the tests leave it null on plain sequence
	 * flows.
	 */
	private final String flowValue;
	private final boolean errorHandler;

	/**
	 * Creates the flow and adds it to the origin's outgoing and the destination's incoming flows.
	 */
	public Flow(MicroflowObject origin, MicroflowObject destination, String flowValue, boolean errorHandler) {
		this.origin = origin;
		this.destination = destination;
		this.flowValue = flowValue;
		this.errorHandler = errorHandler;
		// Both lists are updated here, so callers create a flow with new and do not add it
		// themselves; a null origin or destination throws NullPointerException.
		origin.getOutgoingFlows().add(this);
		destination.getIncomingFlows().add(this);
	}

	public MicroflowObject getOrigin() {
		return origin;
	}

	/**
	 * Changes only this field; the flow lists of the old and new objects are left as they are.
	 */
	public void setOrigin(MicroflowObject origin) {
		this.origin = origin;
	}

	public MicroflowObject getDestination() {
		return destination;
	}

	public void setDestination(MicroflowObject destination) {
		this.destination = destination;
	}

	public String getFlowValue() {
		return flowValue;
	}

	public boolean isErrorHandler() {
		return errorHandler;
	}
}
