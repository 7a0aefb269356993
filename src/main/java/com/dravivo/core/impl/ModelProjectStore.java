/*
 * Wraps the project settings created at runtime start, so callers reach them through the model
 * project store.
 */
package com.dravivo.core.impl;

/**
 * Holds the model project the runtime runs, with its settings.
 */
public class ModelProjectStore {
	private final ProjectSettings projectSettings;

	public ModelProjectStore(ProjectSettings projectSettings) {
		this.projectSettings = projectSettings;
	}

	public ProjectSettings getProjectSettings() {
		return projectSettings;
	}
}
