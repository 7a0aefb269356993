/*
 * Ties one runtime to the services of a component. Each component gets its own domain model and
 * microflow engine. Its core is built over the given connection with that same domain model, so
 * entities added through schemeManager() are the ones XPath queries find. The accessors return the
 * same instances every time.
 */
package com.dravivo.core.component;

import com.dravivo.core.impl.MxRuntimeImpl;
import com.dravivo.modules.microflowengine.MicroflowEngineModule;

import java.sql.Connection;

/**
 * A component of the runtime, giving access to its core, domain model and microflow engine.
 */
public class LocalComponent {
	private final MxRuntimeImpl runtime;
	private final SchemeManager schemeManager = new SchemeManager();
	private final MicroflowEngineModule microflowEngine = new MicroflowEngineModule();
	private final Core core;

	public LocalComponent(MxRuntimeImpl runtime, Connection connection) {
		this.runtime = runtime;
		this.core = new Core(connection, schemeManager);
	}

	public Core core() {
		return core;
	}

	public SchemeManager schemeManager() {
		return schemeManager;
	}

	public MicroflowEngineModule microflowEngine() {
		return microflowEngine;
	}

	public MxRuntimeImpl runtime() {
		return runtime;
	}
}
