/*
 * Ordered collection of a microflow's objects whose first entry counts as the start.
 */
package com.dravivo.modules.microflowengine.microflowstructure;

import com.dravivo.modules.microflowengine.microflow.impl.MicroflowObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The objects of a microflow, the start object first.
 */
public class MicroflowStructure {
	private final List<MicroflowObject> microflowObjects;

	public MicroflowStructure(List<MicroflowObject> microflowObjects) {
		// The caller's list is copied, but getMicroflowObjects returns this copy itself, so
		// changes made through the getter stay in the structure.
		this.microflowObjects = new ArrayList<>(microflowObjects);
	}

	public List<MicroflowObject> getMicroflowObjects() {
		return microflowObjects;
	}

	public MicroflowObject getStartMicroflowObject() {
		// With an empty list this throws IndexOutOfBoundsException.
		return microflowObjects.get(0);
	}
}
