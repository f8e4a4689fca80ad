/*
 * Abstract base whose bridge accessors each answer in one of two ways: the context, source,
 * params, list-view, settings and ref accessors return the shared MetadataCompanion singleton,
 * while the data, container, tree, view, root, node and clone accessors return whatever
 * copyAsVst3Metadata produces.
 */
package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.CoreCopier;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.MetadataHolder;

public abstract class MetadataBase extends ContainerBase implements MetadataHolder {
	protected final void resetState()
	{
	}

	protected MetadataBase() {
	}

	

public Vst3Metadata copyAsVst3Metadata()
{
	// The cast requires the runtime object to be a Vst3Metadata; any other subclass gets a
	// ClassCastException from every accessor that routes here.
	return (Vst3Metadata) new CoreCopier().copy((Vst3Metadata) this);
}




	/**
	 * Every instance returns the same singleton, so nothing reached through the companion is
	 * per-instance.
	 */
	public MetadataCompanion getCompanion() {
		return MetadataCompanion.INSTANCE;
	}
	
	// Bridge Methods
	@Override
	public ContextSource getSource() {
		return getCompanion();
	}
	@Override
	public CoreDataObject getCoreData() {
		return copyAsVst3Metadata();
	}
	@Override
	public PluginContext getPluginContext() {
		return getCompanion();
	}
	@Override
	public ContainerBase getContainer() {
		return copyAsVst3Metadata();
	}
	@Override
	public ParamSource getParams() {
		return getCompanion();
	}
	@Override
	public TreeNode getTree() {
		return copyAsVst3Metadata();
	}
	@Override
	public ListView getListView() {
		return getCompanion();
	}
	@Override
	public View getView() {
		return copyAsVst3Metadata();
	}
	@Override
	public SettingsView getSettings() {
		return getCompanion();
	}
	@Override
	public MetadataNode getRoot() {
		return copyAsVst3Metadata();
	}
	@Override
	public CoreNode getNode() {
		return copyAsVst3Metadata();
	}
	@Override
	public ContextRef getRef() {
		return getCompanion();
	}	
	@Override
	public Object clone() {
		// Clone goes through the copier instead of Object.clone, so Cloneable and
		// CloneNotSupportedException are never involved.
		return copyAsVst3Metadata();
	}	

}
