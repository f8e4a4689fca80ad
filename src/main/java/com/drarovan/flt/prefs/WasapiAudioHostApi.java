/*
 * Singleton type descriptor for WasapiAudioHostApiData, extending AudioHostApiType with three
 * boolean properties and three events that each carry one string device_id argument. Property and
 * event descriptors are built on the first getter call and cached in static fields. Generic
 * callers reach a data object through the Data, Holder and Object override families; each override
 * casts its argument to WasapiAudioHostApiData and forwards to one typed switch method. Each
 * switch handles the ids it knows and passes any other id to the superclass.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.EventDefinition;
import unnamed.EventArgument;
import unnamed.BooleanProperty;
import unnamed.StringType;
import unnamed.VoidType;
import unnamed.ValueListener2;

public class WasapiAudioHostApi extends AudioHostApiType {

	/**
	 * Private, so INSTANCE is the only instance; the superclass receives the type name and a
	 * numeric id.
	 */
	private WasapiAudioHostApi() {
		super("wasapi_audio_host_api", 1244);
	}

	@Override
	public void initParentType() {
		setParentType(AudioHostApiType.PARENT_TYPE);
	}
	/**
	 * Adds the superclass's properties first, then this type's three booleans and three events in
	 * a fixed order; calling the getters here also forces their lazy creation.
	 */
	@Override
	protected void collectProperties(List list) {
		super.collectProperties(list);
		addProperty(this.getAlwaysUseDefaultDevice(), list);
		addProperty(this.getExclusiveMode(), list);
		addProperty(this.getHasAudioClient3(), list);
		addProperty(this.getDeviceAddedEvent(), list);
		addProperty(this.getDefaultRendererDeviceChangedEvent(), list);
		addProperty(this.getDefaultCaptureDeviceChangedEvent(), list);
	}
	@Override
	public void initialize() {
		super.initialize();
	}

	@Override
	public Class getDataClass() {
		return WasapiAudioHostApiData.class;
	}
	/**
	 * createNode returns this fresh data object, matching the class reported by getDataClass.
	 */
	protected WasapiAudioHostApiData createNativeState() {
		return new WasapiAudioHostApiData();
	}
	@Override
	public boolean isAbstract() {
		return false;
	}

	/**
	 * Built on first call and cached in a static field, so later calls return the same descriptor;
	 * its id 5888 is the key the switch methods below use for it.
	 */
	public BooleanProperty getAlwaysUseDefaultDevice() {
		if (alwaysUseDefaultDevice == null) {
			alwaysUseDefaultDevice = new BooleanProperty("always_use_default_device", 5888, WasapiAudioHostApi.INSTANCE, true, 394);
		}
		assert CodeGenSupport.readCodeGenFlag(alwaysUseDefaultDevice != null);

		return alwaysUseDefaultDevice;
	}

	/**
	 * Cached the same way; id 4859 selects it in the switch methods.
	 */
	public BooleanProperty getExclusiveMode() {
		if (exclusiveMode == null) {
			exclusiveMode = new BooleanProperty("exclusive_mode", 4859, WasapiAudioHostApi.INSTANCE, false, 394);
		}
		assert CodeGenSupport.readCodeGenFlag(exclusiveMode != null);
		return exclusiveMode;
	}

	/**
	 * Cached the same way; id 5928 selects it in the switch methods.
	 */
	public BooleanProperty getHasAudioClient3() {
		if (hasAudioClient3 == null) {
			hasAudioClient3 = new BooleanProperty("has_audioclient3_interface", 5928, INSTANCE, false, 394);
		}
		assert CodeGenSupport.readCodeGenFlag(hasAudioClient3 != null);
		return hasAudioClient3;
	}

	/**
	 * Declares a void event with one string argument; its id 5889 is the one invokeFunction routes
	 * to onDeviceAdded.
	 */
	public EventDefinition getDeviceAddedEvent() {
		if (deviceAddedEvent == null) {
			deviceAddedEvent =
				new EventDefinition("device_added", 5889, WasapiAudioHostApi.INSTANCE, VoidType.getInstance(),
					new EventArgument[] {
						new EventArgument("device_id", StringType.getInstance())
					},
					false
				);
		}
		assert CodeGenSupport.readCodeGenFlag(deviceAddedEvent != null);
		return deviceAddedEvent;
	}

	/**
	 * Same shape as the device-added event; id 5890 routes to onDefaultRendererDeviceChanged.
	 */
	public EventDefinition getDefaultRendererDeviceChangedEvent() {
		if (defaultRendererChangedEvent == null) {
			defaultRendererChangedEvent =
				new EventDefinition("default_renderer_device_changed", 5890, WasapiAudioHostApi.INSTANCE, VoidType.getInstance(),
					new EventArgument[] {
						new EventArgument("device_id", StringType.getInstance())
					},
					false
				);
		}
		assert CodeGenSupport.readCodeGenFlag(defaultRendererChangedEvent != null);
		return defaultRendererChangedEvent;
	}

	/**
	 * Same shape again; id 5891 routes to onDefaultCaptureDeviceChanged.
	 */
	public EventDefinition getDefaultCaptureDeviceChangedEvent() {
		if (defaultCaptureChangedEvent == null) {
			defaultCaptureChangedEvent =
				new EventDefinition("default_capture_device_changed", 5891, WasapiAudioHostApi.INSTANCE, VoidType.getInstance(),
					new EventArgument[] {
						new EventArgument("device_id", StringType.getInstance())
					},
					false
				);
		}
		assert CodeGenSupport.readCodeGenFlag(defaultCaptureChangedEvent != null);
		return defaultCaptureChangedEvent;
	}

	/**
	 * Writes the state's fields directly, whereas setBooleanProperty goes through the state's set
	 * methods. Ids 4859, 5928 and 5888 are the three properties declared above, and 4638, 4639 and
	 * 5824 are also handled here. Any other id goes to the superclass's storeDataBooleanField, and
	 * id 0 is rejected by assertion.
	 */
	protected void storeBooleanField(WasapiAudioHostApiData state, int id, boolean value) {
		assert CodeGenSupport.readCodeGenFlag(state != null);
		assert CodeGenSupport.readCodeGenFlag(id != 0);
	 	switch (id) {
			case 4859:
				state.muted = value;
				break;
			case 5928:
			 	state.solo = value;
				break;
			case 5888:
				state.enabled = value;
				break;
			case 4638:
				state.setting4638 = value;
				break;
			case 4639:
				state.setting4639 = value;
				break;
			case 5824:
				state.setting5824 = value;
				break;
			default:
			 	super.storeDataBooleanField(state, id, value);
				break;
		}
	}

	/**
	 * Reads through the state's is methods for the same six ids that storeBooleanField writes; any
	 * other id is answered by the superclass.
	 */
	public boolean getBooleanProperty(WasapiAudioHostApiData state, int id) {
		assert CodeGenSupport.readCodeGenFlag(state != null);
		assert CodeGenSupport.readCodeGenFlag(id != 0);
	 	switch (id) {
			case 4859:
				return state.isMuted();
			case 5928:
			 	return state.isSolo();
			case 5888:
				return state.isEnabled();
			case 4638:
				return state.isSetting4638();
			case 4639:
				return state.isSetting4639();
			case 5824:
				return state.isSetting5824();
			default:
			 	return super.getDataBooleanProperty(state, id);
		}
	}

	/**
	 * Handles only the three declared properties through the state's apply methods; 4638, 4639,
	 * 5824 and any other id pass to the superclass's applyObjectBooleanProperty.
	 */
	public void applyBooleanProperty(WasapiAudioHostApiData state, int id, boolean value) {
		assert CodeGenSupport.readCodeGenFlag(state != null);
		assert CodeGenSupport.readCodeGenFlag(id != 0);
	 	switch (id) {
			case 4859:
				state.applyMuted(value);
				break;
			case 5928:
			 	state.applySolo(value);
				break;
			case 5888:
				state.applyEnabled(value);
				break;
			default:
			 	super.applyObjectBooleanProperty((com.drarovan.ramona.core.CoreDataObject) state, id, value);
				break;
		}
	}

	/**
	 * Goes through the state's set methods for the six ids; for example, id 5888 with true calls
	 * state.setEnabled(true).
	 */
	public void setBooleanProperty(WasapiAudioHostApiData state, int id, boolean value) {
		assert CodeGenSupport.readCodeGenFlag(state != null);
		assert CodeGenSupport.readCodeGenFlag(id != 0);
	 	switch (id) {
			case 4859:
				state.setMuted(value);
				break;
			case 5928:
			 	state.setSolo(value);
				break;
			case 5888:
				state.setEnabled(value);
				break;
			case 4638:
				state.setSetting4638(value);
				break;
			case 4639:
				state.setSetting4639(value);
				break;
			case 5824:
				state.setSetting5824(value);
				break;
			default:
			 	super.setDataBooleanProperty(state, id, value);
				break;
		}
	}

	/**
	 * Every listener arriving through addDataListener, addHolderListener or addObjectListener ends
	 * here, whatever its value type; unknown ids go to the superclass's addDataListener.
	 */
	public void addBooleanListener(WasapiAudioHostApiData state, int id, ValueListener2<Boolean> listener) {
		assert CodeGenSupport.readCodeGenFlag(state != null);
		assert CodeGenSupport.readCodeGenFlag(id != 0);
	 	switch (id) {
			case 4859:
				state.addMutedListener(listener);
				break;
			case 5928:
			 	state.addSoloListener(listener);
				break;
			case 5888:
				state.addEnabledListener(listener);
				break;
			case 4638:
				state.addSetting4638Listener(listener);
				break;
			case 4639:
				state.addSetting4639Listener(listener);
				break;
			case 5824:
				state.addSetting5824Listener(listener);
				break;
			default:
			 	super.addDataListener(state, id, listener);
				break;
		}
	}

	/**
	 * Mirrors addBooleanListener id for id, so a listener must be removed under the same id it was
	 * added with.
	 */
	public void removeBooleanListener(WasapiAudioHostApiData state, int id, ValueListener2<Boolean> listener) {
		assert CodeGenSupport.readCodeGenFlag(state != null);
		assert CodeGenSupport.readCodeGenFlag(id != 0);
	 	switch (id) {
			case 4859:
				state.removeMutedListener(listener);
				break;
			case 5928:
			 	state.removeSoloListener(listener);
				break;
			case 5888:
				state.removeEnabledListener(listener);
				break;
			case 4638:
				state.removeSetting4638Listener(listener);
				break;
			case 4639:
				state.removeSetting4639Listener(listener);
				break;
			case 5824:
				state.removeSetting5824Listener(listener);
				break;
			default:
			 	super.removeDataListener(state, id, listener);
				break;
		}
	}


	/**
	 * Arguments are read by position, strings through toString and other types by cast, so a short
	 * list throws IndexOutOfBoundsException, a wrong type throws ClassCastException, and a null
	 * string argument throws NullPointerException. Only id 10000 and ids passed to the superclass
	 * return a value; every other handled id returns null. Example: id 5890 with args ["x"] calls
	 * state.onDefaultRendererDeviceChanged("x") and returns null.
	 */
	public Object invokeFunction(WasapiAudioHostApiData state, int id, List args) {
		assert CodeGenSupport.readCodeGenFlag(state != null);
		assert CodeGenSupport.readCodeGenFlag(id != 0);
	 	switch (id) {
			case 5673:
	 			state.function5673();
				break;
			case 5670:
	 			state.function5670();
				break;
			case 5676:
				state.function5676(args.get(0).toString(), (DeviceSettings)args.get(1));
				break;
			case 5671:
	 			state.function5671(args.get(0).toString(), args.get(1).toString(), (DeviceSettings)(args.get(2)), args.get(3).toString(), args.get(4).toString(), args.get(5).toString());
				break;
			case 5672:
	 			state.function5672(args.get(0).toString(), args.get(1).toString(), (DeviceSettings)(args.get(2)), args.get(3).toString(), args.get(4).toString(), args.get(5).toString());
				break;
			case 10000:
	 			return state.function10000((SecondaryItem)args.get(0));
			case 7428:
	 			state.function7428((SecondaryItem)args.get(0));
				break;
			case 7430:
	 			state.function7430((SecondaryItem)args.get(0));
				break;
			// These three ids match the event descriptors above, so invoking an event's id lands
			// on the matching handler of the state.
			case 5889:
	 			state.onDeviceAdded(args.get(0).toString());
				break;
			case 5890:
				state.onDefaultRendererDeviceChanged(args.get(0).toString());
				break;
			case 5891:
	 			state.onDefaultCaptureDeviceChanged(args.get(0).toString());
				break;
			default:
	 			return super.invokeDataFunction(state, id, args);
		}
		return null;
	}

	/**
	 * The Data overrides below only cast and forward; a data object that is not a
	 * WasapiAudioHostApiData throws ClassCastException.
	 */
	@Override
	public Object invokeDataFunction(AudioHostApiData data, int id, List list) {
		return invokeFunction((WasapiAudioHostApiData)data, id, list);
	}

	@Override
	public void removeDataListener(AudioHostApiData data, int id, ValueListener2 listener) {
		removeBooleanListener((WasapiAudioHostApiData)data, id, listener);
	}

	@Override
	public void addDataListener(AudioHostApiData data, int id, ValueListener2 listener) {
		addBooleanListener((WasapiAudioHostApiData)data, id, listener);
	}

	@Override
	public void setDataBooleanProperty(AudioHostApiData data, int id, boolean value) {
		setBooleanProperty((WasapiAudioHostApiData)data, id, value);
	}

	@Override
	public boolean getDataBooleanProperty(AudioHostApiData data, int id) {
		return getBooleanProperty((WasapiAudioHostApiData)data, id);
	}

	@Override
	protected void storeDataBooleanField(AudioHostApiData data, int id, boolean value) {
		storeBooleanField((WasapiAudioHostApiData)data, id, value);
	}

	/**
	 * Holder overrides cast the CopyHolder straight to WasapiAudioHostApiData and forward in the
	 * same way.
	 */
	@Override
	public Object invokeHolderFunction(CopyHolder holder, int id, List list) {
		return invokeFunction((WasapiAudioHostApiData)holder, id, list);
	}

	@Override
	public void removeHolderListener(CopyHolder holder, int id, ValueListener2 listener) {
		removeBooleanListener((WasapiAudioHostApiData)holder, id, listener);
	}

	@Override
	public void addHolderListener(CopyHolder holder, int id, ValueListener2 listener) {
		addBooleanListener((WasapiAudioHostApiData)holder, id, listener);
	}

	@Override
	public void setHolderBooleanProperty(CopyHolder holder, int id, boolean value) {
		setBooleanProperty((WasapiAudioHostApiData)holder, id, value);
	}

	@Override
	public boolean getHolderBooleanProperty(CopyHolder holder, int id) {
		return getBooleanProperty((WasapiAudioHostApiData)holder, id);
	}

	@Override
	protected void storeHolderBooleanField(CopyHolder holder, int id, boolean value) {
		storeBooleanField((WasapiAudioHostApiData)holder, id, value);
	}

	/**
	 * Object overrides forward the same way, and this family alone also reaches
	 * applyBooleanProperty.
	 */
	@Override
	public Object invokeObjectFunction(com.drarovan.ramona.core.CoreDataObject object, int id, List list) {
		return invokeFunction((WasapiAudioHostApiData)object, id, list);
	}

	@Override
	public void removeObjectListener(com.drarovan.ramona.core.CoreDataObject object, int id, ValueListener2 listener) {
		removeBooleanListener((WasapiAudioHostApiData)object, id, listener);
	}

	@Override
	public void addObjectListener(com.drarovan.ramona.core.CoreDataObject object, int id, ValueListener2 listener) {
		addBooleanListener((WasapiAudioHostApiData)object, id, listener);
	}

	@Override
	public void setObjectBooleanProperty(com.drarovan.ramona.core.CoreDataObject object, int id, boolean value) {
		setBooleanProperty((WasapiAudioHostApiData)object, id, value);
	}

	@Override
	public void applyObjectBooleanProperty(com.drarovan.ramona.core.CoreDataObject object, int id, boolean value) {
		applyBooleanProperty((WasapiAudioHostApiData)object, id, value);
	}

	@Override
	protected void storeObjectBooleanField(com.drarovan.ramona.core.CoreDataObject object, int id, boolean value) {
		storeBooleanField((WasapiAudioHostApiData)object, id, value);
	}

	@Override
	public boolean getObjectBooleanProperty(com.drarovan.ramona.core.CoreDataObject object, int id) {
		return getBooleanProperty((WasapiAudioHostApiData)object, id);
	}

	/**
	 * New nodes are fresh WasapiAudioHostApiData objects from createNativeState.
	 */
	@Override
	protected com.drarovan.ramona.core.CoreNode createNode() {
		return createNativeState();
	}


 	/**
 	 * The shared descriptor that the property and event constructors above name as their owning
 	 * type.
 	 */
 	public static final WasapiAudioHostApi INSTANCE = new WasapiAudioHostApi();

	/**
	 * Each is filled in by its getter on first call and then shared by all callers.
	 */
	private static BooleanProperty alwaysUseDefaultDevice = null;
	private static BooleanProperty exclusiveMode = null;
	private static BooleanProperty hasAudioClient3 = null;
	private static EventDefinition deviceAddedEvent = null;
	private static EventDefinition defaultRendererChangedEvent = null;
	private static EventDefinition defaultCaptureChangedEvent = null;
}
