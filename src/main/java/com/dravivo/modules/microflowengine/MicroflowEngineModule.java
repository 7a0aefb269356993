/*
 * Registers microflow structures by name. The optimizer test registers a loop body here under the
 * name that a nested-loop action's constants point to.
 */
package com.dravivo.modules.microflowengine;

import com.dravivo.modules.microflowengine.microflowstructure.MicroflowStructure;

import java.util.HashMap;
import java.util.Map;

/**
 * The microflow engine: it holds the microflow structures by name.
 */
public class MicroflowEngineModule {
	private final Map<String, MicroflowStructure> microflowStructures = new HashMap<>();

	/**
	 * Returns the structure registered under the name, or null.
	 */
	public MicroflowStructure getMicroflowStructure(String name) {
		return microflowStructures.get(name);
	}

	public void addMicroflowStructure(String name, MicroflowStructure microflowStructure) {
		// A second call with the same name replaces the earlier structure, as HashMap.put does.
		microflowStructures.put(name, microflowStructure);
	}
}
