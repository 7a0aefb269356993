/*
 * Models an entity as a qualified name plus an optional link to the entity it specializes. These
 * links form a chain that file-document checks and SchemeManager walk upward.
 */
package com.dravivo.core.meta;

import com.dravivo.systemwideinterfaces.core.meta.IMetaObject;

/**
 * An entity of the domain model with the entity it specializes, if any.
 */
public class MetaObject implements IMetaObject {
	public static final String FILE_DOCUMENT = "System.FileDocument";

	private final String name;
	private final MetaObject generalization;

	/**
	 * @param name the qualified name, such as Module.Entity
	 * @param generalization the entity this one specializes, or null
	 */
	public MetaObject(String name, MetaObject generalization) {
		this.name = name;
		this.generalization = generalization;
	}

	@Override
	public String getName() {
		return name;
	}

	public MetaObject getGeneralization() {
		return generalization;
	}

	@Override
	public boolean isFileDocument() {
		// Recurses up the chain: an entity counts as a file document when it or any ancestor is
		// named System.FileDocument, such as Shop.Invoice under System.FileDocument.
		return FILE_DOCUMENT.equals(name) || (generalization != null && generalization.isFileDocument());
	}
}
