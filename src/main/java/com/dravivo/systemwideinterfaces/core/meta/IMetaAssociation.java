package com.dravivo.systemwideinterfaces.core.meta;

import com.dravivo.systemwideinterfaces.core.IContext;

import java.util.UUID;

/**
 * Describes one association in the domain model, running from getParent() to getChild().
 */
public interface IMetaAssociation {

	@Deprecated
	enum AssociationCascadingDeletion {
		DONOTCASCADE,
		CASCADEONDELETEPARENT,
		CASCADEONDELETECHILD,
		CASCADEONDELETEBOTH
	}
	
	/**
	 * Defines the standard Delete-Behaviour for a ParentObject.
 	 */
	enum DeleteBehaviourParent {
		DELETEPARENTBUTKEEPCHILDS,
		DELETEPARENTANDCHILDSASWELL,
		DELETEPARENTONLYIFITHASNOCHILDS
	}
	/**
	 * Defines the standard Delete-Behaviour for a ChildObject.
 	 */	
	enum DeleteBehaviourChild {
		DELETECHILDBUTKEEPPARENTS,
		DELETECHILDANDPARENTSASWELL,
		DELETECHILDONLYIFITHASNOPARENTS
	}
	

	String getName();
	
	/**
	 * Returns the model GUID of this IMetaAssociation.
	 */
	UUID getModelGUID();
	
	/**
	 * REFERENCE and REFERENCESET are the two kinds of association that getType() reports.
	 */
	enum AssociationType {
		REFERENCE,
		REFERENCESET
	}

	AssociationType getType();
	
	/**
	 * Returns the IMetaObject from where the IMetaAssociation is originating.
	 */
	IMetaObject getParent();

	/**
	 * Returns the IMetaObject that is the target of a reference via this IMetaAssociation.
	 */
	IMetaObject getChild();

	boolean hasMetaDataAccess(IContext context);

	/**
	 * The message key and the delete behaviour of the same side are read as a pair, one for the
	 * parent side and one for the child side.
	 */
	String getDeleteBehaviourParentMessageKey();

	DeleteBehaviourParent getDeleteBehaviourParent();
	
	String getDeleteBehaviourChildMessageKey();
	
	DeleteBehaviourChild getDeleteBehaviourChild();

	AssociationOwner getOwner();
	
/**
 * Reported by getOwner(); the only values are DEFAULT and BOTH.
 */
public enum AssociationOwner {
	DEFAULT,
 	BOTH
 	}
}
