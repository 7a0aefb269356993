/*
 * Keeps the domain model in two maps keyed by qualified name: entities by Module.Entity and
 * attributes by Module.Entity.Attribute. An entity must be registered before lookups or
 * generalization walks can reach it. An unknown name yields null from the getters but a
 * CoreException from getSuperNames. Adding a second entry under an existing name replaces the
 * first.
 */
package com.dravivo.core.component;

import com.dravivo.core.CoreException;
import com.dravivo.core.meta.MetaObject;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The domain model: the entities and their attributes, by qualified name.
 */
public class SchemeManager {
	private final Map<String, MetaObject> metaObjects = new HashMap<>();
	private final Map<String, IMetaPrimitive> metaPrimitives = new HashMap<>();

	public SchemeManager() {
		// Every model starts with these two system entities, so they can be looked up before any
		// other entity is added.
		addMetaObject(new MetaObject(MetaObject.FILE_DOCUMENT, null));
		addMetaObject(new MetaObject("System.TimeZone", null));
	}

	public void addMetaObject(MetaObject metaObject) {
		// The map is keyed by getName, so the names must be qualified for Core's XPath entity
		// lookups to find them.
		metaObjects.put(metaObject.getName(), metaObject);
	}

	/**
	 * Returns the entity with the given qualified name, or null when it is unknown.
	 */
	public MetaObject getMetaObject(String name) {
		return metaObjects.get(name);
	}

	/**
	 * Returns the names of all entities the given entity specializes, the nearest first.
	 * @throws CoreException when the entity is unknown
	 */
	public Collection<String> getSuperNames(String entity) throws CoreException {
		MetaObject metaObject = getMetaObject(entity);
		if (metaObject == null) {
			throw new CoreException("Unknown entity " + entity);
		}
		List<String> superNames = new ArrayList<>();
		// The walk follows generalization links until it reaches null. For Shop.Invoice under
		// Shop.Document under System.FileDocument, it returns Shop.Document, then
		// System.FileDocument. An entity without a generalization gives an empty list.
		for (MetaObject generalization = metaObject.getGeneralization(); generalization != null; generalization = generalization.getGeneralization()) {
			superNames.add(generalization.getName());
		}
		return superNames;
	}

	/**
	 * Adds an attribute under its qualified name, Module.Entity.Attribute.
	 */
	public void addMetaPrimitive(IMetaPrimitive metaPrimitive) {
		// The key is built from the parent entity's name, so parent Shop.Order with attribute Code
		// gives Shop.Order.Code. A null parent throws NullPointerException.
		metaPrimitives.put(metaPrimitive.getParent().getName() + "." + metaPrimitive.getName(), metaPrimitive);
	}

	/**
	 * Returns the attribute with the given qualified name, or null when it is unknown.
	 */
	public IMetaPrimitive getMetaPrimitive(String qualifiedName) {
		return metaPrimitives.get(qualifiedName);
	}
}
