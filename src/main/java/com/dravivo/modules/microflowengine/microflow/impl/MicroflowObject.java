/*
 * Graph node that pairs an action with its incoming and outgoing flow lists. Flow's constructor
 * fills those lists, and the optimizer test shows actions being replaced in place on the same
 * object.
 */
package com.dravivo.modules.microflowengine.microflow.impl;

import com.dravivo.modules.microflowengine.actions.MicroflowAction;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a microflow: its action and the flows that lead to and from it.
 */
public class MicroflowObject {
	private MicroflowAction microflowAction;
	/**
	 * The lists start empty and are returned by reference, so adding to a returned list changes
	 * this object's flows.
	 */
	private List<Flow> incomingFlows = new ArrayList<>();
	private List<Flow> outgoingFlows = new ArrayList<>();

	/**
	 * @param microflowAction the action, or null for an object without one
	 */
	public MicroflowObject(MicroflowAction microflowAction) {
		this.microflowAction = microflowAction;
	}

	public MicroflowAction getMicroflowAction() {
		return microflowAction;
	}

	/**
	 * Replacing the action keeps the object and its flows, so anything holding the object sees the
	 * new action.
	 */
	public void setMicroflowAction(MicroflowAction microflowAction) {
		this.microflowAction = microflowAction;
	}

	public List<Flow> getIncomingFlows() {
		return incomingFlows;
	}

	public void setIncomingFlows(List<Flow> incomingFlows) {
		this.incomingFlows = incomingFlows;
	}

	public List<Flow> getOutgoingFlows() {
		return outgoingFlows;
	}

	public void setOutgoingFlows(List<Flow> outgoingFlows) {
		this.outgoingFlows = outgoingFlows;
	}
}
