/*
 * End node; the optimizer test shows that when its action reads a list, the retrieve that produced
 * that list is kept.
 */
package com.dravivo.modules.microflowengine.microflow.impl;

import com.dravivo.modules.microflowengine.actions.MicroflowAction;

/**
 * The end of a microflow; its action, if any, names the variable it returns.
 */
public class EndEvent extends MicroflowObject {

	public EndEvent(MicroflowAction microflowAction) {
		super(microflowAction);
	}
}
