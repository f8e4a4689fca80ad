/*
 * Singleton descriptor for plugin id set records: it declares four fields (vendor, name, default
 * device type and the device id list), builds each lazily on first request and registers them into
 * the context root's field list. Field access on a PluginIdSetData goes through switches keyed by
 * numeric field id, so each case label must equal the id given to the matching field constructor.
 * Ids not handled here pass to the superclass. The CoreDataObject overloads cast to
 * PluginIdSetData and forward to the typed versions, and newNode supplies fresh data objects of
 * the class getDataClass reports.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreOptionValue;

import unnamed.ContextSource;
import unnamed.CoreOptionRef;
import unnamed.FieldScope;
import unnamed.ListField;
import unnamed.MetadataField;
import unnamed.ReferenceField;

public class PluginIdSet extends ContextSource {
/**
 * Computed once at class load; when assertions are disabled every check below short-circuits
 * before Assertions.checkAssertion is called.
 */
static final boolean assertionsDisabled = !PluginIdSet.class.desiredAssertionStatus();
	/**
	 * Created during static initialization before the field statics below are assigned null, so
	 * the constructor must not call the field getters: a field built there would be cleared and
	 * rebuilt later.
	 */
	public static final PluginIdSet INSTANCE = new PluginIdSet();
	
	private static MetadataField vendorField = null;
	private static MetadataField nameField = null;
	private static ReferenceField defaultDeviceTypeField = null;
	private static ListField deviceIdsField = null;
	
	private PluginIdSet()
	{
		super("APPD_plugin_id_set", 3423);
	}

	@Override
	public void initialize() {
		// Requires the context to be set and to have a root, since the fields are appended
		// straight into the root's field list.
		addFields(getContext().getRoot().getFields());
	}

	@Override
	protected void addFields(List p_list) {
		// Superclass fields are added first, then these four in this order, which fixes their
		// position in the list.
		super.addFields(p_list);
		addField(getVendorField(), p_list);
		addField(getNameField(), p_list);
		addField(getDefaultDeviceTypeField(), p_list);
		addField(getDeviceIdsField(), p_list);
	}

	@Override
	public void resetFields() {
		super.resetFields();
	}

	@Override
	public Class getDataClass() {
		return PluginIdSetData.class;
	}

	protected PluginIdSetData newPluginIdSet()
	{
		return new PluginIdSetData();
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	
public MetadataField getVendorField() {
		if (vendorField == null) {
					// Id 10220 must stay equal to the vendor case label in setStringField and
					// getStringField, or reads and writes fall through to the superclass.
					vendorField = new MetadataField("plugin_vendor", 10220, INSTANCE, null, null, 0, Integer.MAX_VALUE, 264);
			}
if (!assertionsDisabled && !Assertions.checkAssertion((vendorField != null))) {throw new AssertionError();}

		return vendorField;
	}
public MetadataField getNameField() {
		if (nameField == null) {
					nameField = new MetadataField("plugin_name", 10221, INSTANCE, null, null, 0, Integer.MAX_VALUE, 264);
			}
if (!assertionsDisabled && !Assertions.checkAssertion((nameField != null))) {throw new AssertionError();}

		return nameField;
	}
public ReferenceField getDefaultDeviceTypeField() {
		if (defaultDeviceTypeField == null) {
					// References the DeviceTypeKind singleton; its id 10577 is the one
					// setObjectField and getObjectField dispatch on.
					defaultDeviceTypeField = new ReferenceField("default_device_type", 10577, INSTANCE, DeviceTypeKind.INSTANCE, null, 264);
			}
if (!assertionsDisabled && !Assertions.checkAssertion((defaultDeviceTypeField != null))) {throw new AssertionError();}

		return defaultDeviceTypeField;
	}
public ListField getDeviceIdsField() {
		if (deviceIdsField == null) {
					// List field of device id entries serialized by DeviceIdSerializer with shared
					// scope; id 10237 drives the list, count, item and index switches.
					deviceIdsField = new ListField("device_ids", 10237, INSTANCE, DeviceIdSerializer.INSTANCE, FieldScope.SHARED, "device_id", 0, null, 264);
			}
if (!assertionsDisabled && !Assertions.checkAssertion((deviceIdsField != null))) {throw new AssertionError();}

		return deviceIdsField;
	}
	/**
	 * Writes the data object's fields directly: for example p_id 10221 sets name, while 10577 is
	 * not a string id here and goes to the superclass.
	 */
	protected void setStringField(PluginIdSetData p_data, int p_id, final String p_value) {
if (!assertionsDisabled && !Assertions.checkAssertion((p_data != null))) {throw new AssertionError();}
// Zero is treated as no field id; like every check here it only fires when assertions are enabled.
if (!assertionsDisabled && !Assertions.checkAssertion((p_id != 0))) {throw new AssertionError();}

		switch (p_id)
		{
			case 10220:
				p_data.vendor = p_value;
				break;
			case 10221:
				p_data.name = p_value;
				break;
			default:
				super.setStringField(p_data, p_id, p_value);
				break;
		}
	}

	/**
	 * Reads through the data object's getters, unlike the setter, which assigns fields directly.
	 */
	public String getStringField(PluginIdSetData p_data, int p_id) {
if (!assertionsDisabled && !Assertions.checkAssertion((p_data != null))) {throw new AssertionError();}
if (!assertionsDisabled && !Assertions.checkAssertion((p_id != 0))) {throw new AssertionError();}

		switch (p_id)
		{
			case 10220:
				return p_data.getVendor();
			case 10221:
				return p_data.getName();
			default:
				return super.getStringField(p_data, p_id);
		}
	}
	
	protected void setObjectField(PluginIdSetData p_data, int p_id, final CoreOptionValue p_value) {
if (!assertionsDisabled && !Assertions.checkAssertion((p_data != null))) {throw new AssertionError();}
if (!assertionsDisabled && !Assertions.checkAssertion((p_id != 0))) {throw new AssertionError();}

		switch (p_id)
		{
			case 10577:
				// The value must be a CoreOptionRef; any other CoreOptionValue throws
				// ClassCastException here.
				p_data.defaultDeviceType = (CoreOptionRef) p_value;
				break;
			default:
				super.setObjectField(p_data, p_id, p_value);
				break;
		}
	}

	public com.drarovan.ramona.core.CoreOptionValue getObjectField(PluginIdSetData p_data, int p_id) {
if (!assertionsDisabled && !Assertions.checkAssertion((p_data != null))) {throw new AssertionError();}
if (!assertionsDisabled && !Assertions.checkAssertion((p_id != 0))) {throw new AssertionError();}

		switch (p_id)
		{
			case 10577:
				return p_data.getDefaultDeviceType();
			default:
				return super.getObjectField(p_data, p_id);
		}
	}
	
	protected void setListField(PluginIdSetData p_data, int p_id, final List p_list) {
if (!assertionsDisabled && !Assertions.checkAssertion((p_data != null))) {throw new AssertionError();}
if (!assertionsDisabled && !Assertions.checkAssertion((p_id != 0))) {throw new AssertionError();}

		switch (p_id)
		{
			case 10237:
				// Stores the caller's list reference itself; no copy is made here, so later
				// changes to that list show in the data.
				p_data.deviceIds = p_list;
				break;
			default:
				super.setListField(p_data, p_id, p_list);
				break;
		}
	}

	public List getListField(PluginIdSetData p_data, int p_id) {
if (!assertionsDisabled && !Assertions.checkAssertion((p_data != null))) {throw new AssertionError();}
if (!assertionsDisabled && !Assertions.checkAssertion((p_id != 0))) {throw new AssertionError();}

		switch (p_id)
		{
			case 10237:
				return p_data.getDeviceIds();
			default:
				return super.getListField(p_data, p_id);
		}
	}
	
	/**
	 * Only the device id list has a count here; other ids are answered by the superclass.
	 */
	public int getCountField(PluginIdSetData p_data, int p_id) {
if (!assertionsDisabled && !Assertions.checkAssertion((p_data != null))) {throw new AssertionError();}
if (!assertionsDisabled && !Assertions.checkAssertion((p_id != 0))) {throw new AssertionError();}

		switch (p_id)
		{
			case 10237:
				return p_data.getDeviceIdCount();
			default:
				return super.getCountField(p_data, p_id);
		}
	}

	public CoreNode getItemAt(PluginIdSetData p_data, int p_id, int p_index) {
if (!assertionsDisabled && !Assertions.checkAssertion((p_data != null))) {throw new AssertionError();}
if (!assertionsDisabled && !Assertions.checkAssertion((p_id != 0))) {throw new AssertionError();}
// Only the lower bound is checked; the upper bound is left to getDeviceIdAt.
if (!assertionsDisabled && !Assertions.checkAssertion((p_index >= 0))) {throw new AssertionError();}

		switch (p_id)
		{
			case 10237:
				return p_data.getDeviceIdAt(p_index);
			default:
				return super.getItemAt(p_data, p_id, p_index);
		}
	}	
	
	public int indexOfItem(PluginIdSetData p_data, int p_id, CoreNode p_item) {
if (!assertionsDisabled && !Assertions.checkAssertion((p_data != null))) {throw new AssertionError();}
if (!assertionsDisabled && !Assertions.checkAssertion((p_id != 0))) {throw new AssertionError();}
if (!assertionsDisabled && !Assertions.checkAssertion((p_item != null))) {throw new AssertionError();}

		switch (p_id)
		{
			case 10237:
				// The item must be a PluginIdEntry or the cast throws ClassCastException.
				return p_data.indexOfDeviceId((PluginIdEntry)p_item);
			default:
				return super.indexOfItem(p_data, p_id, p_item);
		}
	}		

	// Bridge Methods
	@Override
	public int indexOfItem(CoreDataObject p_data, int p_id, CoreNode p_item) {
		// Casting to PluginIdSetData makes Java pick the typed overload instead of recursing into
		// this one; a data object of another class throws ClassCastException.
		return indexOfItem((PluginIdSetData)p_data, p_id, p_item);	
	}
	@Override
	public CoreNode getItemAt(CoreDataObject p_data, int p_id, int p_index) {
		return getItemAt((PluginIdSetData)p_data, p_id, p_index);	
	}
	@Override
	public int getCountField(CoreDataObject p_data, int p_id) {
		return getCountField((PluginIdSetData)p_data, p_id);	
	}
	@Override
	public List getListField(CoreDataObject p_data, int p_id) {
		return getListField((PluginIdSetData)p_data, p_id);	
	}
	@Override
	protected void setListField(CoreDataObject p_data, int p_id, final List p_list) {
		setListField((PluginIdSetData)p_data, p_id, p_list);	
	}
	@Override
	protected void setObjectField(CoreDataObject p_data, int p_id, final CoreOptionValue p_value) {
		setObjectField((PluginIdSetData)p_data, p_id, p_value);	
	}
	@Override
	public CoreOptionValue getObjectField(CoreDataObject p_data, int p_id) {
		return getObjectField((PluginIdSetData)p_data, p_id);	
	}
	@Override
	protected void setStringField(CoreDataObject p_data, int p_id, final String p_value) {
		setStringField((PluginIdSetData)p_data,p_id, p_value);	
	}
	@Override
	public String getStringField(CoreDataObject p_data, int p_id) {
		return getStringField((PluginIdSetData)p_data, p_id);	
	}
	@Override
	protected CoreNode newNode() {
		// Each call returns a new PluginIdSetData, the same class getDataClass reports.
		return newPluginIdSet();
	}


}
