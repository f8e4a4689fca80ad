/*
 * Singleton descriptor for VST3 plugin metadata: it lazily creates two fields, device id and
 * device version, and appends them after the superclass fields to the static
 * AbstractMetadata.fieldList. Five string field ids (994, 995, 996, 998 and 3160) are mapped onto
 * Vst3PluginData through six switches: one getter, one setter that assigns fields directly, and
 * four setters that each call a different family of data-object methods. Ids outside those five go
 * to the superclass. Two sets of bridge overloads, for MetadataObject and CoreDataObject, cast to
 * Vst3PluginData and forward to the typed versions.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

import unnamed.MetadataField;
import unnamed.ValueListener2;

public class Vst3PluginMetadata extends AbstractMetadata {
/**
 * Evaluated once at class load; when assertions are disabled the checks below never reach
 * Assertions.checkAssertion.
 */
static final boolean assertionsDisabled = !Vst3PluginMetadata.class.desiredAssertionStatus();
	/**
	 * Built during static initialization before the field statics are set to null, so the
	 * constructor must not use the field getters.
	 */
	public static final Vst3PluginMetadata INSTANCE = new Vst3PluginMetadata();
	
	private static MetadataField deviceIdField = null;
	private static MetadataField deviceVersionField = null;
	
	private Vst3PluginMetadata()
	{
		super("vst3_plugin_metadata", 1709);
	}

	@Override
	public void initialize() {
		// Fields are appended to the static AbstractMetadata.fieldList rather than to a list owned
		// by this instance or a context root.
		addFields(AbstractMetadata.fieldList);
	}

	@Override
	protected void addFields(List p_list) {
		super.addFields(p_list);
		addField(getDeviceIdField(), p_list);
		addField(getDeviceVersionField(), p_list);
	}

	@Override
	public void resetFields() {
		super.resetFields();
	}

	@Override
	public Class getDataClass() {
		return Vst3PluginData.class;
	}

	protected Vst3PluginData newLib()
	{
		return new Vst3PluginData();
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	
public MetadataField getDeviceIdField() {
		if (deviceIdField == null) {
					// Id 994 must match the case label used for the device id in every switch
					// below.
					deviceIdField = new MetadataField("vst_device_id", 994, INSTANCE, null, null, 0, Integer.MAX_VALUE, 394);
			}
if (!assertionsDisabled && !Assertions.checkAssertion((deviceIdField != null))) {throw new AssertionError();}

		return deviceIdField;
	}
public MetadataField getDeviceVersionField() {
		if (deviceVersionField == null) {
					// Id 3160 must match the device version case in every switch below.
					deviceVersionField = new MetadataField("device_version", 3160, INSTANCE, null, null, 0, Integer.MAX_VALUE, 394);
			}
if (!assertionsDisabled && !Assertions.checkAssertion((deviceVersionField != null))) {throw new AssertionError();}

		return deviceVersionField;
	}
	/**
	 * Assigns the data object's fields directly; for example p_id 996 sets vendor and 997 falls to
	 * the superclass. Only 994 and 3160 have fields created in this class, yet 995, 996 and 998
	 * are handled here too.
	 */
	protected void setStringField(Vst3PluginData p_data, int p_id, final String p_value) {
if (!assertionsDisabled && !Assertions.checkAssertion((p_data != null))) {throw new AssertionError();}
if (!assertionsDisabled && !Assertions.checkAssertion((p_id != 0))) {throw new AssertionError();}

		switch (p_id)
		{
			case 994:
				p_data.deviceId = p_value;
				break;
			case 995:
				p_data.name = p_value;
				break;
			case 996:
				p_data.vendor = p_value;
				break;
			case 998:
				p_data.deviceType = p_value;
				break;
			case 3160:
				p_data.deviceVersion = p_value;
				break;
			default:
				super.setStringField(p_data, p_id, p_value);
				break;
		}
	}

	/**
	 * Reads through the getters for the same five ids the setters handle.
	 */
	public String getStringField(Vst3PluginData p_data, int p_id) {
if (!assertionsDisabled && !Assertions.checkAssertion((p_data != null))) {throw new AssertionError();}
if (!assertionsDisabled && !Assertions.checkAssertion((p_id != 0))) {throw new AssertionError();}

		switch (p_id)
		{
			case 994:
				return p_data.getDeviceId();
			case 995:
				return p_data.getName();
			case 996:
				return p_data.getVendor();
			case 998:
				return p_data.getDeviceType();
			case 3160:
				return p_data.getDeviceVersion();
			default:
				return super.getStringField(p_data, p_id);
		}
	}
	
	/**
	 * Goes through the plain setX setters rather than assigning fields, so any work those setters
	 * do besides storing the value takes effect.
	 */
	public void setStringFieldById(final Vst3PluginData p_obj, final int p_fieldId, final String p_value) {
if (!assertionsDisabled && !Assertions.checkAssertion((p_obj != null))) {throw new AssertionError();}
if (!assertionsDisabled && !Assertions.checkAssertion((p_fieldId != 0))) {throw new AssertionError();}

		switch (p_fieldId)
		{
		case 994:
			p_obj.setDeviceId(p_value);
			break;
		case 995:
			p_obj.setName(p_value);
			break;
		case 996:
			p_obj.setVendor(p_value);
			break;
		case 998:
			p_obj.setDeviceType(p_value);
			break;
		case 3160:
			p_obj.setDeviceVersion(p_value);
			break;
		default:
			super.setStringFieldById(p_obj, p_fieldId, p_value);
		}
	}
	
	/**
	 * Same id mapping as setStringFieldById, but calls the setXRaw family.
	 */
	public void setStringFieldByIdAlt(final Vst3PluginData p_obj, final int p_fieldId, final String p_value) {
if (!assertionsDisabled && !Assertions.checkAssertion((p_obj != null))) {throw new AssertionError();}
if (!assertionsDisabled && !Assertions.checkAssertion((p_fieldId != 0))) {throw new AssertionError();}

		switch (p_fieldId)
		{
		case 994:
			p_obj.setDeviceIdRaw(p_value);
			break;
		case 995:
			p_obj.setNameRaw(p_value);
			break;
		case 996:
			p_obj.setVendorRaw(p_value);
			break;
		case 998:
			p_obj.setDeviceTypeRaw(p_value);
			break;
		case 3160:
			p_obj.setDeviceVersionRaw(p_value);
			break;
		default:
			super.setStringFieldByIdAlt(p_obj, p_fieldId, p_value);
		}
	}
	
	/**
	 * Takes a ValueListener2 instead of a String and calls the setXTyped family for each id.
	 */
	public void setTypedField(final Vst3PluginData p_obj, final int p_fieldId, final ValueListener2 p_value) {
if (!assertionsDisabled && !Assertions.checkAssertion((p_obj != null))) {throw new AssertionError();}
if (!assertionsDisabled && !Assertions.checkAssertion((p_fieldId != 0))) {throw new AssertionError();}

		switch (p_fieldId)
		{
		case 994:
			p_obj.setDeviceIdTyped(p_value);
			break;
		case 995:
			p_obj.setNameTyped(p_value);
			break;
		case 996:
			p_obj.setVendorTyped(p_value);
			break;
		case 998:
			p_obj.setDeviceTypeTyped(p_value);
			break;
		case 3160:
			p_obj.setDeviceVersionTyped(p_value);
			break;
		default:
			super.setTypedField(p_obj, p_fieldId, p_value);
		}
	}
	
	/**
	 * Same ids as setTypedField, routed to the setXValue family instead.
	 */
	public void setTypedFieldById(final Vst3PluginData p_obj, final int p_fieldId, final ValueListener2 p_value) {
if (!assertionsDisabled && !Assertions.checkAssertion((p_obj != null))) {throw new AssertionError();}
if (!assertionsDisabled && !Assertions.checkAssertion((p_fieldId != 0))) {throw new AssertionError();}

		switch (p_fieldId)
		{
		case 994:
			p_obj.setDeviceIdValue(p_value);
			break;
		case 995:
			p_obj.setNameValue(p_value);
			break;
		case 996:
			p_obj.setVendorValue(p_value);
			break;
		case 998:
			p_obj.setDeviceTypeValue(p_value);
			break;
		case 3160:
			p_obj.setDeviceVersionValue(p_value);
			break;
		default:
			super.setTypedFieldById(p_obj, p_fieldId, p_value);
		}
	}
	

	// Bridge Methods
	@Override
	public void setTypedFieldById(final MetadataObject p_obj, final int p_fieldId, final ValueListener2 p_value) {
		// Each MetadataObject bridge casts to Vst3PluginData so the typed overload is chosen; any
		// other data class throws ClassCastException.
		setTypedFieldById((Vst3PluginData)p_obj, p_fieldId, p_value);	
	}
	@Override
	public void setTypedField(final MetadataObject p_obj, final int p_fieldId, final ValueListener2 p_value) {
		setTypedField((Vst3PluginData)p_obj, p_fieldId, p_value);	
	}
	@Override
	public void setStringFieldByIdAlt(final MetadataObject p_obj, final int p_fieldId, final String p_value) {
		setStringFieldByIdAlt((Vst3PluginData)p_obj, p_fieldId, p_value);	
	}
	@Override
	public void setStringFieldById(final MetadataObject p_obj, final int p_fieldId, final String p_value) {
		setStringFieldById((Vst3PluginData)p_obj, p_fieldId, p_value);	
	}
	@Override
	public String getStringField(MetadataObject p_data, int p_id) {
		return getStringField((Vst3PluginData)p_data, p_id);	
	}
	@Override
	protected void setStringField(MetadataObject p_data, int p_id, final String p_value) {
		setStringField((Vst3PluginData)p_data,p_id, p_value);	
	}


	// Bridge Methods
	@Override
	public void setTypedFieldById(final CoreDataObject p_obj, final int p_fieldId, final ValueListener2 p_value) {
		// The CoreDataObject bridges forward to the same typed methods, so both entry points share
		// one mapping.
		setTypedFieldById((Vst3PluginData)p_obj, p_fieldId, p_value);	
	}
	@Override
	public void setTypedField(final CoreDataObject p_obj, final int p_fieldId, final ValueListener2 p_value) {
		setTypedField((Vst3PluginData)p_obj, p_fieldId, p_value);	
	}
	@Override
	public void setStringFieldByIdAlt(final CoreDataObject p_obj, final int p_fieldId, final String p_value) {
		setStringFieldByIdAlt((Vst3PluginData)p_obj, p_fieldId, p_value);	
	}
	@Override
	public void setStringFieldById(final CoreDataObject p_obj, final int p_fieldId, final String p_value) {
		setStringFieldById((Vst3PluginData)p_obj, p_fieldId, p_value);	
	}
	@Override
	protected void setStringField(final CoreDataObject p_obj, final int p_fieldId, final String p_value) {
		setStringField((Vst3PluginData)p_obj, p_fieldId, p_value);	
	}
	@Override
	public String getStringField(CoreDataObject p_data, int p_id) {
		return getStringField((Vst3PluginData)p_data, p_id);	
	}


	@Override
	protected CoreNode newNode() {
		// Returns a new Vst3PluginData, matching getDataClass.
		return newLib();
	}


}
