/*
 * Models a channel as a node with string and boolean attributes, four ChannelInput links, a fixed
 * set of owned port and bus objects, and two owned child lists, devices and slots. Subclasses
 * supply each port through an abstract create method; initLinks builds and owns them all, and load
 * rebuilds any the document did not restore. Each attribute, link or list change follows the same
 * order: skip if nothing changes, record it, update the field, run an on...Changed hook, then
 * notify the dispatcher kept for this instance in a static listener map. releaseListeners drops
 * this instance's entries from those maps, and copies go through NodeCopier.
 */
package com.drarovan.flt.prefs;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.BooleanPropertyRef;
import com.drarovan.ramona.core.CoreContainerItem;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.LinkPropertyRef;
import com.drarovan.ramona.core.NodeCopier;
import com.drarovan.ramona.core.StringPropertyRef;
import com.drarovan.ramona.serial.DocumentReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.Channel;
import unnamed.ChannelBus;
import unnamed.ChannelInput;
import unnamed.ColorSpace;
import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.Element;
import unnamed.Grouping;
import unnamed.ListChangeDispatcher;
import unnamed.ListListener;
import unnamed.Member;
import unnamed.Meter;
import unnamed.RefTarget;
import unnamed.ReferenceStrength;
import unnamed.TrackRoot;
import unnamed.TrackTypePort;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;
import unnamed.ValueSink;
import unnamed.VolumePort;

/**
 * Abstract base for channel types.
 */
public abstract class AbstractChannel extends CoreNode implements Channel
{
	// ===== attributes ============================================================================

	/** Storage for attribute title. */
	protected String title = "";

	/** Storage for attribute subtitle. */
	protected String subtitle = "";

	/** Storage for attribute comment. */
	protected String comment = "";

	/** Storage for link primaryInput. */
	protected ChannelInput primaryInput;

	/** Storage for link secondaryInput. */
	protected ChannelInput secondaryInput;

	/** Storage for link tertiaryInput. */
	protected ChannelInput tertiaryInput;

	/** Storage for link mainOutput. */
	protected ChannelInput mainOutput;

	/** Storage for port mixerPort. */
	protected MixerPort mixerPort;

	/** Storage for port sendsPort. */
	protected SendsPort sendsPort;

	/** Storage for port panPort. */
	protected PanPort panPort;

	/** Storage for port volumePort. */
	protected VolumePort volumePort;

	/** Storage for port mutePort. */
	protected EditingPreferenceValues mutePort;

	/** Storage for port soloPort. */
	protected SoloPort soloPort;

	/** Storage for port armPort. */
	protected Duplicable armPort;

	/** Storage for port metersPort. */
	protected ClockSyncSetting metersPort;

	/** Storage for port automationPort. */
	protected DefaultFlags automationPort;

	/** Storage for port routingPort. */
	protected RoutingPort routingPort;

	/** Storage for port devicesBus. */
	protected ChannelBus devicesBus;

	/** Storage for port clipsBus. */
	protected ChannelBus clipsBus;

	/** Storage for port scenesBus. */
	protected ChannelBus scenesBus;

	/** Storage for port slotsBus. */
	protected ChannelBus slotsBus;

	/** Storage for port lanesBus. */
	protected ChannelBus lanesBus;

	/** Storage for port grouping. */
	protected Grouping grouping;

	/** Storage for port fader. */
	protected ParameterSnapshot fader;

	/** Storage for port meter. */
	protected Meter meter;

	/** Storage for port modulation. */
	protected DefaultPathPreferences modulation;

	/** Storage for port sidechain. */
	protected PanelPreference sidechain;

	/** Storage for list devices. */
	protected List devices;

	/** Storage for list slots. */
	protected List slots;

	/** Storage for attribute label. */
	protected String label = "";

	/** Storage for attribute displayName. */
	protected String displayName = "";

	/** Storage for attribute muted. */
	protected boolean muted = false;

	/** Storage for attribute soloed. */
	protected boolean soloed = false;

	/** Storage for attribute colorName. */
	protected String colorName = "";

	/** Storage for port colorSpace. */
	protected ColorSpace colorSpace;

	/** Storage for port trackType. */
	protected TrackTypePort trackType;

	/** Storage for attribute visible. */
	protected boolean visible = true;

	/** Storage for port trackGroup. */
	protected FileSetting trackGroup;

	/** Storage for port trackRoot. */
	protected TrackRoot trackRoot;

	/** Storage for attribute active. */
	protected boolean active = true;

	/**
	 * Does no setup itself; the port and bus fields stay null until initLinks or load fills them,
	 * and the list fields stay null until the first insert.
	 */
	protected AbstractChannel()
	{
	}

	/**
	 * Sets the four links and the soloed flag straight into their fields, with no
	 * recordLinkChange, no ownership transfer, no registerChild and no listener event. It is
	 * final, so subclasses cannot change this path. Each link is asserted to be non-null.
	 */
	protected final void setLinks(
		ChannelInput primaryInput, ChannelInput secondaryInput, ChannelInput tertiaryInput, ChannelInput mainOutput,
		boolean soloed
	)
	{
		assert LIB.readCodeGenFlag( primaryInput != null  );   this.primaryInput = primaryInput;
		assert LIB.readCodeGenFlag( secondaryInput != null  );   this.secondaryInput = secondaryInput;
		assert LIB.readCodeGenFlag( tertiaryInput != null  );   this.tertiaryInput = tertiaryInput;
		assert LIB.readCodeGenFlag( mainOutput != null  );   this.mainOutput = mainOutput;
		// The soloed flag is written directly here, so neither onSoloedChanged nor the soloed
		// listeners see this value; applySoloed is the path that records and notifies.
		this.soloed = soloed;
	}

	/**
	 * Builds every port and bus through the subclass factories, then attaches each to this channel
	 * under its own schema property. All creates run before any setOwner call, so the order of the
	 * two blocks matters only to factories that read other port fields.
	 */
	@Override
	protected void initLinks()
	{
		// The superclass setup runs first, before any port of this class exists.
		super.initLinks();
		this.mixerPort = createMixerPort();
		this.sendsPort = createSendsPort();
		this.panPort = createPanPort();
		this.volumePort = createVolumePort();
		this.mutePort = createMutePort();
		this.soloPort = createSoloPort();
		this.armPort = createArmPort();
		this.metersPort = createMetersPort();
		this.automationPort = createAutomationPort();
		this.routingPort = createRoutingPort();
		this.devicesBus = createDevicesBus();
		this.clipsBus = createClipsBus();
		this.scenesBus = createScenesBus();
		this.slotsBus = createSlotsBus();
		this.lanesBus = createLanesBus();
		this.grouping = createGrouping();
		this.fader = createFader();
		this.meter = createMeter();
		this.modulation = createModulation();
		this.sidechain = createSidechain();
		this.colorSpace = createColorSpace();
		this.trackType = createTrackType();
		this.trackGroup = createTrackGroup();
		this.trackRoot = createTrackRoot();
		// Every port's owner is set to this channel under the matching schema property. A factory
		// that returned null would make the setOwner call throw NullPointerException.
		mixerPort.setOwner( schema().mixerPortProperty(), this );
		sendsPort.setOwner( schema().sendsPortProperty(), this );
		panPort.setOwner( schema().panPortProperty(), this );
		volumePort.setOwner( schema().volumePortProperty(), this );
		mutePort.setOwner( schema().mutePortProperty(), this );
		soloPort.setOwner( schema().soloPortProperty(), this );
		armPort.setOwner( schema().armPortProperty(), this );
		metersPort.setOwner( schema().metersPortProperty(), this );
		automationPort.setOwner( schema().automationPortProperty(), this );
		routingPort.setOwner( schema().routingPortProperty(), this );
		devicesBus.setOwner( schema().devicesBusProperty(), this );
		clipsBus.setOwner( schema().clipsBusProperty(), this );
		scenesBus.setOwner( schema().scenesBusProperty(), this );
		slotsBus.setOwner( schema().slotsBusProperty(), this );
		lanesBus.setOwner( schema().lanesBusProperty(), this );
		grouping.setOwner( schema().groupingProperty(), this );
		fader.setOwner( schema().faderProperty(), this );
		meter.setOwner( schema().meterProperty(), this );
		modulation.setOwner( schema().modulationProperty(), this );
		sidechain.setOwner( schema().sidechainProperty(), this );
		colorSpace.setOwner( schema().colorSpaceProperty(), this );
		trackType.setOwner( schema().trackTypeProperty(), this );
		trackGroup.setOwner( schema().trackGroupProperty(), this );
		trackRoot.setOwner( schema().trackRootProperty(), this );
	}

	/**
	 * Subclass hooks for the owned sub-objects. initLinks and load call setOwner on the result
	 * straight away, so each hook must return a new non-null object that has no owner yet.
	 */
	protected abstract MixerPort createMixerPort();
	protected abstract SendsPort createSendsPort();
	protected abstract PanPort createPanPort();
	protected abstract VolumePort createVolumePort();
	protected abstract EditingPreferenceValues createMutePort();
	protected abstract SoloPort createSoloPort();
	protected abstract Duplicable createArmPort();
	protected abstract ClockSyncSetting createMetersPort();
	protected abstract DefaultFlags createAutomationPort();
	protected abstract RoutingPort createRoutingPort();
	protected abstract ChannelBus createDevicesBus();
	protected abstract ChannelBus createClipsBus();
	protected abstract ChannelBus createScenesBus();
	protected abstract ChannelBus createSlotsBus();
	protected abstract ChannelBus createLanesBus();
	protected abstract Grouping createGrouping();
	protected abstract ParameterSnapshot createFader();
	protected abstract Meter createMeter();
	protected abstract DefaultPathPreferences createModulation();
	protected abstract PanelPreference createSidechain();
	protected abstract ColorSpace createColorSpace();
	protected abstract TrackTypePort createTrackType();
	protected abstract FileSetting createTrackGroup();
	protected abstract TrackRoot createTrackRoot();

	/**
	 * Reads the node through the superclass, then creates and owns every port or bus that the
	 * document left null. Ports that the read did restore are kept as they are, so after a normal
	 * return every port field is set.
	 */
	@Override
	public void load( DocumentReader reader ) throws InvalidDocumentException
	{
		// The superclass read must come first; the null checks below only make sense once it has
		// filled whatever fields the document holds.
		super.load( reader );

		// This null check and the matching ones below replace only missing ports, so a port
		// restored from the document is never overwritten with a fresh one.
		if ( this.mixerPort == null )
		{
			this.mixerPort = createMixerPort();
			mixerPort.setOwner( schema().mixerPortProperty(), this );
		}

		if ( this.sendsPort == null )
		{
			this.sendsPort = createSendsPort();
			sendsPort.setOwner( schema().sendsPortProperty(), this );
		}

		if ( this.panPort == null )
		{
			this.panPort = createPanPort();
			panPort.setOwner( schema().panPortProperty(), this );
		}

		if ( this.volumePort == null )
		{
			this.volumePort = createVolumePort();
			volumePort.setOwner( schema().volumePortProperty(), this );
		}

		if ( this.mutePort == null )
		{
			this.mutePort = createMutePort();
			mutePort.setOwner( schema().mutePortProperty(), this );
		}

		if ( this.soloPort == null )
		{
			this.soloPort = createSoloPort();
			soloPort.setOwner( schema().soloPortProperty(), this );
		}

		if ( this.armPort == null )
		{
			this.armPort = createArmPort();
			armPort.setOwner( schema().armPortProperty(), this );
		}

		if ( this.metersPort == null )
		{
			this.metersPort = createMetersPort();
			metersPort.setOwner( schema().metersPortProperty(), this );
		}

		if ( this.automationPort == null )
		{
			this.automationPort = createAutomationPort();
			automationPort.setOwner( schema().automationPortProperty(), this );
		}

		if ( this.routingPort == null )
		{
			this.routingPort = createRoutingPort();
			routingPort.setOwner( schema().routingPortProperty(), this );
		}

		if ( this.devicesBus == null )
		{
			this.devicesBus = createDevicesBus();
			devicesBus.setOwner( schema().devicesBusProperty(), this );
		}

		if ( this.clipsBus == null )
		{
			this.clipsBus = createClipsBus();
			clipsBus.setOwner( schema().clipsBusProperty(), this );
		}

		if ( this.scenesBus == null )
		{
			this.scenesBus = createScenesBus();
			scenesBus.setOwner( schema().scenesBusProperty(), this );
		}

		if ( this.slotsBus == null )
		{
			this.slotsBus = createSlotsBus();
			slotsBus.setOwner( schema().slotsBusProperty(), this );
		}

		if ( this.lanesBus == null )
		{
			this.lanesBus = createLanesBus();
			lanesBus.setOwner( schema().lanesBusProperty(), this );
		}

		if ( this.grouping == null )
		{
			this.grouping = createGrouping();
			grouping.setOwner( schema().groupingProperty(), this );
		}

		if ( this.fader == null )
		{
			this.fader = createFader();
			fader.setOwner( schema().faderProperty(), this );
		}

		if ( this.meter == null )
		{
			this.meter = createMeter();
			meter.setOwner( schema().meterProperty(), this );
		}

		if ( this.modulation == null )
		{
			this.modulation = createModulation();
			modulation.setOwner( schema().modulationProperty(), this );
		}

		if ( this.sidechain == null )
		{
			this.sidechain = createSidechain();
			sidechain.setOwner( schema().sidechainProperty(), this );
		}

		if ( this.colorSpace == null )
		{
			this.colorSpace = createColorSpace();
			colorSpace.setOwner( schema().colorSpaceProperty(), this );
		}

		if ( this.trackType == null )
		{
			this.trackType = createTrackType();
			trackType.setOwner( schema().trackTypeProperty(), this );
		}

		if ( this.trackGroup == null )
		{
			this.trackGroup = createTrackGroup();
			trackGroup.setOwner( schema().trackGroupProperty(), this );
		}

		if ( this.trackRoot == null )
		{
			this.trackRoot = createTrackRoot();
			trackRoot.setOwner( schema().trackRootProperty(), this );
		}
	}

	/**
	 * Removes this channel's dispatcher from each static listener map, then lets the superclass
	 * release its own. The maps are static and keyed by instance, so without this step they would
	 * keep holding this channel and its dispatchers. It asserts that the node is not yet disposed,
	 * so it has to run before disposal. A map that was never created is skipped.
	 */
	@Override
	public void releaseListeners()
	{
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( titleListeners != null )
		{
			titleListeners.remove( this );
		}
		if ( subtitleListeners != null )
		{
			subtitleListeners.remove( this );
		}
		if ( commentListeners != null )
		{
			commentListeners.remove( this );
		}
		if ( primaryInputListeners != null )
		{
			primaryInputListeners.remove( this );
		}
		if ( secondaryInputListeners != null )
		{
			secondaryInputListeners.remove( this );
		}
		if ( tertiaryInputListeners != null )
		{
			tertiaryInputListeners.remove( this );
		}
		if ( mainOutputListeners != null )
		{
			mainOutputListeners.remove( this );
		}
		if ( childListListeners != null )
		{
			childListListeners.remove( this );
		}
		if ( slotListListeners != null )
		{
			slotListListeners.remove( this );
		}
		if ( nameListeners != null )
		{
			nameListeners.remove( this );
		}
		if ( schemaListeners != null )
		{
			schemaListeners.remove( this );
		}
		if ( muteListeners != null )
		{
			muteListeners.remove( this );
		}
		if ( soloListeners != null )
		{
			soloListeners.remove( this );
		}
		if ( armListeners != null )
		{
			armListeners.remove( this );
		}
		if ( visibilityListeners != null )
		{
			visibilityListeners.remove( this );
		}
		if ( activeListeners != null )
		{
			activeListeners.remove( this );
		}
		// The superclass releases its listeners last, after every map of this class has dropped
		// this instance.
		super.releaseListeners();
	}

	/**
	 * Deep-copies through NodeCopier. Both casts require the concrete object to be a ChannelCopy;
	 * any other subclass gets a ClassCastException here, and so do getCopyBase, getCopyRef and
	 * clone, which all call this method.
	 */
	public ChannelCopy copy()
	{
		return (ChannelCopy) (new NodeCopier()).copy(  (ChannelCopy) this );
	}

	/**
	 * Returns the shared Schema singleton. Every property used for recording changes, setting
	 * ownership and building references is looked up through it, so all channels use the same
	 * property objects.
	 */
	public Schema schema()
	{
		return Schema.INSTANCE;
	}

	/**
	 * Static, so one map serves every channel instance; its key is the channel and its value that
	 * channel's ValueChangeDispatcher. It stays null until the first title listener is added.
	 */
	private static HashMap titleListeners;

	/**
	 * Builds a new reference on each call. setTitle passes it as the source of title events.
	 */
	public StringPropertyRef titleRef()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return new StringPropertyRef( this, schema().titleProperty() );
	}

	public String getTitle()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return title;
	}

	/**
	 * Protected, so only this class and its subclasses change the title. A value equal to the
	 * current title does nothing: no record, no hook, no event. Otherwise the change is recorded,
	 * the field updated, the hook run, and then any listeners on this instance are notified with
	 * the new and old values.
	 */
	protected void setTitle( String value )
	{
		assert isAccessible();
		assert value != null;  

		// equals compares contents, so setting "Bus" when the title is already "Bus" produces no
		// record and no event, even if it is a different String object.
		if ( !value.equals( title ) )
		{
			// The change is recorded before the field is overwritten, so while recordStringChange
			// runs the field still holds the old title.
			recordStringChange( schema().titleProperty(), this, value );
			String oldTitle = title;
			title = value;
			// The subclass hook sees the new value in the field and gets the old one as its
			// argument, and it runs before any listener hears of the change.
			onTitleChanged( oldTitle );
			// The map stays null until a listener is added anywhere, and this channel may have no
			// entry even when the map exists, hence both checks.
			if ( titleListeners != null )
			{
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) titleListeners.get( this );

				if (dispatcher != null)
				{
					// A new reference object is built for each event; listeners get the new value
					// first and the old one second.
					dispatcher.fireValueChanged( titleRef(), value, oldTitle );
				}
			}
		}
	}

	/**
	 * Empty here; subclasses override it to react to a title change before listeners are told.
	 */
	protected void onTitleChanged( String oldValue )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
	}

	/**
	 * Creates the static map on first use, then one dispatcher for this channel the first time it
	 * gains a listener; later listeners join that dispatcher. The listener must be non-null, and
	 * adding to a disposed node is asserted against.
	 */
	public void addTitleListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( titleListeners == null )
		{
			titleListeners = new HashMap();
		}
		ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) titleListeners.get( this );

		if ( dispatcher == null )
		{
			dispatcher = new ValueChangeDispatcher();
			titleListeners.put( this, dispatcher );
		}
		dispatcher.addListener( listener );
	}

	/**
	 * Removes the listener from this channel's dispatcher and drops the dispatcher from the map
	 * once it has no listeners left. A missing map or dispatcher makes this a no-op when
	 * assertions are off.
	 */
	public void removeTitleListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( titleListeners != null );
		if ( titleListeners != null )
		{
			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) titleListeners.get( this );

			if ( dispatcher != null )
			{
				dispatcher.removeListener( listener );
				// Dropping the empty dispatcher means the next setTitle finds no entry and skips
				// building an event at all.
				if ( dispatcher.getListenerCount() == 0 )
				{
					titleListeners.remove( this );
				}
			}
		}
	}

	/**
	 * Same layout as the title map: static, keyed by channel, created by the first
	 * addSubtitleListener.
	 */
	private static HashMap subtitleListeners;

	public StringPropertyRef subtitleRef()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return new StringPropertyRef( this, schema().subtitleProperty() );
	}

	public String getSubtitle()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return subtitle;
	}

	/**
	 * The only way to change the subtitle, and it is protected. It follows the title path: skip
	 * equal values, record, assign, run onSubtitleChanged, then notify.
	 */
	protected void applySubtitle( String value )
	{
		assert isAccessible();
		assert value != null;  

		if ( !value.equals( subtitle ) )
		{
			recordStringChange( schema().subtitleProperty(), this, value );
			String oldSubtitle = subtitle;
			subtitle = value;
			onSubtitleChanged( oldSubtitle );
			if ( subtitleListeners != null )
			{
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) subtitleListeners.get( this );

				if (dispatcher != null)
				{
					dispatcher.fireValueChanged( subtitleRef(), value, oldSubtitle );
				}
			}
		}
	}

	protected void onSubtitleChanged( String oldValue )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
	}

	/**
	 * Lazily creates the shared map and this channel's dispatcher, as addTitleListener does.
	 */
	public void addSubtitleListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( subtitleListeners == null )
		{
			subtitleListeners = new HashMap();
		}
		ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) subtitleListeners.get( this );

		if ( dispatcher == null )
		{
			dispatcher = new ValueChangeDispatcher();
			subtitleListeners.put( this, dispatcher );
		}
		dispatcher.addListener( listener );
	}

	/**
	 * Drops this channel's map entry when its last subtitle listener goes.
	 */
	public void removeSubtitleListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( subtitleListeners != null );
		if ( subtitleListeners != null )
		{
			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) subtitleListeners.get( this );

			if ( dispatcher != null )
			{
				dispatcher.removeListener( listener );
				if ( dispatcher.getListenerCount() == 0 )
				{
					subtitleListeners.remove( this );
				}
			}
		}
	}

	/**
	 * Static map of comment dispatchers keyed by channel, null until a comment listener is first
	 * added.
	 */
	private static HashMap commentListeners;

	public StringPropertyRef commentRef()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return new StringPropertyRef( this, schema().commentProperty() );
	}

	public String getComment()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return comment;
	}

	/**
	 * Protected setter for the comment. An equal string is ignored; otherwise the change is
	 * recorded while the field still holds the old value, then assigned, hooked and announced.
	 */
	protected void setComment( String value )
	{
		assert isAccessible();
		assert value != null;  

		if ( !value.equals( comment ) )
		{
			recordStringChange( schema().commentProperty(), this, value );
			String oldComment = comment;
			comment = value;
			onCommentChanged( oldComment );
			if ( commentListeners != null )
			{
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) commentListeners.get( this );

				if (dispatcher != null)
				{
					dispatcher.fireValueChanged( commentRef(), value, oldComment );
				}
			}
		}
	}

	protected void onCommentChanged( String oldValue )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
	}

	/**
	 * Creates the comment map and this channel's dispatcher on demand.
	 */
	public void addCommentListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( commentListeners == null )
		{
			commentListeners = new HashMap();
		}
		ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) commentListeners.get( this );

		if ( dispatcher == null )
		{
			dispatcher = new ValueChangeDispatcher();
			commentListeners.put( this, dispatcher );
		}
		dispatcher.addListener( listener );
	}

	/**
	 * Removes the listener and drops the map entry once it is empty.
	 */
	public void removeCommentListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( commentListeners != null );
		if ( commentListeners != null )
		{
			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) commentListeners.get( this );

			if ( dispatcher != null )
			{
				dispatcher.removeListener( listener );
				if ( dispatcher.getListenerCount() == 0 )
				{
					commentListeners.remove( this );
				}
			}
		}
	}

	/**
	 * Static map of link-change dispatchers for the primary input, keyed by channel.
	 */
	private static HashMap primaryInputListeners;

	public ChannelInput getPrimaryInput()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return primaryInput;
	}

	/**
	 * Public entry that takes any RefTarget and casts it; a target that is not a ChannelInput
	 * fails the assertion or, with assertions off, the cast throws ClassCastException.
	 */
	public void setPrimaryInput( RefTarget target )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( target instanceof ChannelInput );
		assert LIB.readCodeGenFlag ( isAccessible() );
		applyPrimaryInput( (ChannelInput) target );
	}

	/**
	 * Replaces the primary input link. The schema decides whether the link is strong; a strong
	 * link makes this channel the owner of the new input and registers it as a child, and releases
	 * the old input's owner only after listeners have been told. An input equal to the current one
	 * changes nothing. For example, with a strong property and input B replacing A: record, field
	 * set to B, B owned and registered, hook(A), event(B, A), then A's owner cleared.
	 */
	protected void applyPrimaryInput( ChannelInput input )
	{
		assert input != null;  
		assert input instanceof ChannelInput;
		assert isAccessible();
		// The strength is read from the schema property on each call, not stored on the channel.
		boolean strong = schema().primaryInputProperty().getStrength() == ReferenceStrength.STRONG;

		// equals is called on the new input, so a null input would throw NullPointerException
		// here, before anything is recorded.
		if ( !input.equals( primaryInput ) )
		{
			// Recorded before the field changes, with false passed as the last argument on every
			// link change in this class.
			recordLinkChange( schema().primaryInputProperty(), this, input, false );
			ChannelInput oldPrimaryInput = primaryInput;
			primaryInput = input;
			// The new input becomes owned and registered before the hook and listeners run, so
			// they already see it attached to this channel.
			if ( (input != null) && strong )
			{
				input.setOwner( schema().primaryInputProperty(), this );
				registerChild( input );
			}
			onPrimaryInputChanged( oldPrimaryInput );
			if ( primaryInputListeners != null )
			{
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) primaryInputListeners.get( this );

				if (dispatcher != null)
				{
					// No reference method exists for the primary input, so the event reference is
					// built inline for each notification.
					dispatcher.fireValueChanged( new LinkPropertyRef( this, schema().primaryInputProperty() ), input, oldPrimaryInput );
				}
			}
			// The old input loses its owner last, after the hook and listeners have run, so they
			// can still reach it in its owned state.
			if ( (oldPrimaryInput != null) && strong )
			{
				oldPrimaryInput.setOwner( (ValueSink) null, (CoreNode) null );
			}
		}
	}

	protected void onPrimaryInputChanged( ChannelInput oldValue )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
	}

	/**
	 * Creates the map and this channel's dispatcher on first use.
	 */
	public void addPrimaryInputListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( primaryInputListeners == null )
		{
			primaryInputListeners = new HashMap();
		}
		ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) primaryInputListeners.get( this );

		if ( dispatcher == null )
		{
			dispatcher = new ValueChangeDispatcher();
			primaryInputListeners.put( this, dispatcher );
		}
		dispatcher.addListener( listener );
	}

	/**
	 * Unlike the attribute removers, this one also asserts that the listener is non-null.
	 */
	public void removePrimaryInputListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( primaryInputListeners != null );
		if ( primaryInputListeners != null )
		{
			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) primaryInputListeners.get( this );

			if ( dispatcher != null )
			{
				dispatcher.removeListener( listener );
				if ( dispatcher.getListenerCount() == 0 )
				{
					primaryInputListeners.remove( this );
				}
			}
		}
	}

	/**
	 * Static dispatcher map for the secondary input link, keyed by channel.
	 */
	private static HashMap secondaryInputListeners;

	public ChannelInput getSecondaryInput()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return secondaryInput;
	}

	/**
	 * Builds a new link reference on each call; applySecondaryInput builds its own for events
	 * instead of calling this.
	 */
	public LinkPropertyRef secondaryInputRef()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return new LinkPropertyRef( this, schema().secondaryInputProperty() );
	}

	/**
	 * Casts the target to ChannelInput and delegates; a target of another type fails the cast.
	 */
	public void setSecondaryInput( RefTarget target )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( target instanceof ChannelInput );
		assert LIB.readCodeGenFlag ( isAccessible() );
		applySecondaryInput( (ChannelInput) target );
	}

	/**
	 * Same steps as applyPrimaryInput against the secondary input property: skip an equal input,
	 * record, assign, own and register if strong, hook, notify, then clear the old input's owner
	 * if strong.
	 */
	protected void applySecondaryInput( ChannelInput input )
	{
		assert input != null;  
		assert input instanceof ChannelInput;
		assert isAccessible();
		boolean strong = schema().secondaryInputProperty().getStrength() == ReferenceStrength.STRONG;

		if ( !input.equals( secondaryInput ) )
		{
			recordLinkChange( schema().secondaryInputProperty(), this, input, false );
			ChannelInput oldSecondaryInput = secondaryInput;
			secondaryInput = input;
			if ( (input != null) && strong )
			{
				input.setOwner( schema().secondaryInputProperty(), this );
				registerChild( input );
			}
			onSecondaryInputChanged( oldSecondaryInput );
			if ( secondaryInputListeners != null )
			{
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) secondaryInputListeners.get( this );

				if (dispatcher != null)
				{
					dispatcher.fireValueChanged( new LinkPropertyRef( this, schema().secondaryInputProperty() ), input, oldSecondaryInput );
				}
			}
			// Releasing the old input after notification keeps it owned while listeners handle the
			// event.
			if ( (oldSecondaryInput != null) && strong )
			{
				oldSecondaryInput.setOwner( (ValueSink) null, (CoreNode) null );
			}
		}
	}

	protected void onSecondaryInputChanged( ChannelInput oldValue )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
	}

	/**
	 * Lazily creates the secondary input map and this channel's dispatcher.
	 */
	public void addSecondaryInputListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( secondaryInputListeners == null )
		{
			secondaryInputListeners = new HashMap();
		}
		ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) secondaryInputListeners.get( this );

		if ( dispatcher == null )
		{
			dispatcher = new ValueChangeDispatcher();
			secondaryInputListeners.put( this, dispatcher );
		}
		dispatcher.addListener( listener );
	}

	/**
	 * Drops this channel's entry once its dispatcher has no listeners.
	 */
	public void removeSecondaryInputListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( secondaryInputListeners != null );
		if ( secondaryInputListeners != null )
		{
			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) secondaryInputListeners.get( this );

			if ( dispatcher != null )
			{
				dispatcher.removeListener( listener );
				if ( dispatcher.getListenerCount() == 0 )
				{
					secondaryInputListeners.remove( this );
				}
			}
		}
	}

	/**
	 * Static dispatcher map for the tertiary input link.
	 */
	private static HashMap tertiaryInputListeners;

	public ChannelInput getTertiaryInput()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return tertiaryInput;
	}

	public LinkPropertyRef tertiaryInputRef()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return new LinkPropertyRef( this, schema().tertiaryInputProperty() );
	}

	/**
	 * Casts and delegates; only ChannelInput targets are accepted.
	 */
	public void setTertiaryInput( RefTarget target )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( target instanceof ChannelInput );
		assert LIB.readCodeGenFlag ( isAccessible() );
		applyTertiaryInput( (ChannelInput) target );
	}

	/**
	 * Mirrors applyPrimaryInput for the tertiary input, including the strong-link ownership
	 * hand-over: new input owned before the events, old input released after them.
	 */
	protected void applyTertiaryInput( ChannelInput input )
	{
		assert input != null;  
		assert input instanceof ChannelInput;
		assert isAccessible();
		boolean strong = schema().tertiaryInputProperty().getStrength() == ReferenceStrength.STRONG;

		if ( !input.equals( tertiaryInput ) )
		{
			recordLinkChange( schema().tertiaryInputProperty(), this, input, false );
			ChannelInput oldTertiaryInput = tertiaryInput;
			tertiaryInput = input;
			if ( (input != null) && strong )
			{
				input.setOwner( schema().tertiaryInputProperty(), this );
				registerChild( input );
			}
			onTertiaryInputChanged( oldTertiaryInput );
			if ( tertiaryInputListeners != null )
			{
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) tertiaryInputListeners.get( this );

				if (dispatcher != null)
				{
					dispatcher.fireValueChanged( new LinkPropertyRef( this, schema().tertiaryInputProperty() ), input, oldTertiaryInput );
				}
			}
			if ( (oldTertiaryInput != null) && strong )
			{
				oldTertiaryInput.setOwner( (ValueSink) null, (CoreNode) null );
			}
		}
	}

	protected void onTertiaryInputChanged( ChannelInput oldValue )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
	}

	/**
	 * Creates the map and dispatcher on demand.
	 */
	public void addTertiaryInputListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( tertiaryInputListeners == null )
		{
			tertiaryInputListeners = new HashMap();
		}
		ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) tertiaryInputListeners.get( this );

		if ( dispatcher == null )
		{
			dispatcher = new ValueChangeDispatcher();
			tertiaryInputListeners.put( this, dispatcher );
		}
		dispatcher.addListener( listener );
	}

	/**
	 * Removes the listener and the empty dispatcher.
	 */
	public void removeTertiaryInputListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( tertiaryInputListeners != null );
		if ( tertiaryInputListeners != null )
		{
			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) tertiaryInputListeners.get( this );

			if ( dispatcher != null )
			{
				dispatcher.removeListener( listener );
				if ( dispatcher.getListenerCount() == 0 )
				{
					tertiaryInputListeners.remove( this );
				}
			}
		}
	}

	/**
	 * Static dispatcher map for the main output link.
	 */
	private static HashMap mainOutputListeners;

	public ChannelInput getMainOutput()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return mainOutput;
	}

	public LinkPropertyRef mainOutputRef()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return new LinkPropertyRef( this, schema().mainOutputProperty() );
	}

	/**
	 * Casts the target to ChannelInput, the same type as the inputs, and delegates.
	 */
	public void setMainOutput( RefTarget target )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( target instanceof ChannelInput );
		assert LIB.readCodeGenFlag ( isAccessible() );
		applyMainOutput( (ChannelInput) target );
	}

	/**
	 * Replaces the main output with the same steps as the input links: an equal output is ignored;
	 * a strong property moves ownership to the new output before notification and clears the old
	 * output's owner afterwards.
	 */
	protected void applyMainOutput( ChannelInput output )
	{
		assert output != null;  
		assert output instanceof ChannelInput;
		assert isAccessible();
		boolean strong = schema().mainOutputProperty().getStrength() == ReferenceStrength.STRONG;

		if ( !output.equals( mainOutput ) )
		{
			recordLinkChange( schema().mainOutputProperty(), this, output, false );
			ChannelInput oldMainOutput = mainOutput;
			mainOutput = output;
			if ( (output != null) && strong )
			{
				output.setOwner( schema().mainOutputProperty(), this );
				registerChild( output );
			}
			onMainOutputChanged( oldMainOutput );
			if ( mainOutputListeners != null )
			{
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) mainOutputListeners.get( this );

				if (dispatcher != null)
				{
					dispatcher.fireValueChanged( new LinkPropertyRef( this, schema().mainOutputProperty() ), output, oldMainOutput );
				}
			}
			if ( (oldMainOutput != null) && strong )
			{
				oldMainOutput.setOwner( (ValueSink) null, (CoreNode) null );
			}
		}
	}

	protected void onMainOutputChanged( ChannelInput oldValue )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
	}

	/**
	 * Creates the map and this channel's dispatcher on first use.
	 */
	public void addMainOutputListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( mainOutputListeners == null )
		{
			mainOutputListeners = new HashMap();
		}
		ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) mainOutputListeners.get( this );

		if ( dispatcher == null )
		{
			dispatcher = new ValueChangeDispatcher();
			mainOutputListeners.put( this, dispatcher );
		}
		dispatcher.addListener( listener );
	}

	/**
	 * Removes the listener and drops the empty dispatcher.
	 */
	public void removeMainOutputListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( mainOutputListeners != null );
		if ( mainOutputListeners != null )
		{
			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) mainOutputListeners.get( this );

			if ( dispatcher != null )
			{
				dispatcher.removeListener( listener );
				if ( dispatcher.getListenerCount() == 0 )
				{
					mainOutputListeners.remove( this );
				}
			}
		}
	}

	/**
	 * These port getters read the field without the accessibility assertion the attribute getters
	 * use, and return null if neither initLinks nor load has run.
	 */
	public MixerPort getMixerPort()
	{
		return this.mixerPort;
	}

	public SendsPort getSendsPort()
	{
		return this.sendsPort;
	}

	public PanPort getPanPort()
	{
		return this.panPort;
	}

	public VolumePort getVolumePort()
	{
		return this.volumePort;
	}

	public EditingPreferenceValues getMutePort()
	{
		return this.mutePort;
	}

	public SoloPort getSoloPort()
	{
		return this.soloPort;
	}

	public Duplicable getArmPort()
	{
		return this.armPort;
	}

	public ClockSyncSetting getMetersPort()
	{
		return this.metersPort;
	}

	public DefaultFlags getAutomationPort()
	{
		return this.automationPort;
	}

	public RoutingPort getRoutingPort()
	{
		return this.routingPort;
	}

	public ChannelBus getDevicesBus()
	{
		return this.devicesBus;
	}

	public ChannelBus getClipsBus()
	{
		return this.clipsBus;
	}

	public ChannelBus getScenesBus()
	{
		return this.scenesBus;
	}

	public ChannelBus getSlotsBus()
	{
		return this.slotsBus;
	}

	public ChannelBus getLanesBus()
	{
		return this.lanesBus;
	}

	public Grouping getGrouping()
	{
		return this.grouping;
	}

	public ParameterSnapshot getFader()
	{
		return this.fader;
	}

	public Meter getMeter()
	{
		return this.meter;
	}

	public DefaultPathPreferences getModulation()
	{
		return this.modulation;
	}

	public PanelPreference getSidechain()
	{
		return this.sidechain;
	}

	/**
	 * Holds the device list dispatchers: static, keyed by channel, null until addDeviceListener
	 * first runs.
	 */
	private static HashMap childListListeners;

	/**
	 * Returns a read-only view, so callers cannot change the list around the recording and events
	 * in insertDevice; a channel with no devices gets the shared empty list.
	 */
	public List getDeviceList()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return devices == null ? Collections.EMPTY_LIST : Collections.unmodifiableList( devices );
	}

	public CoreContainerItem devicesRef()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return new CoreContainerItem( this, schema().devicesProperty() );
	}

	/**
	 * A null list counts as empty, so this is 0 both before the first insert and after
	 * clearDevices.
	 */
	public int deviceCount()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return (devices == null) ? 0 : devices.size();
	}

	/**
	 * The index is checked only by assertions; with them off, a bad index makes ArrayList throw
	 * IndexOutOfBoundsException, and an empty channel throws NullPointerException because the list
	 * is still null.
	 */
	public NamedGroupCopy getDevice( int index )
	{
		assert LIB.readCodeGenFlag ( index >= 0 );
		assert LIB.readCodeGenFlag ( index < deviceCount() );
		assert LIB.readCodeGenFlag ( isAccessible() );
		return (NamedGroupCopy) devices.get( index );
	}

	/**
	 * Returns -1 when there is no list or the device is absent; matching uses the list's
	 * equals-based indexOf.
	 */
	public int indexOfDevice( Member device )
	{
		assert LIB.readCodeGenFlag ( device != null );
		assert LIB.readCodeGenFlag ( device instanceof NamedGroupCopy );
		assert LIB.readCodeGenFlag ( isAccessible() );
		return (devices == null) ? -1 : devices.indexOf( device );
	}

	/**
	 * Public insertion at a position; all the work happens in insertDevice.
	 */
	public void addDevice( NamedGroupCopy device, int index )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		insertDevice( device, index );
	}

	/**
	 * Appends at the current count. With two devices it inserts at index 2, and listeners get an
	 * added event with start 2 and count 1.
	 */
	public final void addDevice( NamedGroupCopy device )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		addDevice( device, deviceCount() );
	}

	/**
	 * Inserts an unowned device at index, from 0 up to the current count inclusive. The list is
	 * created on first use, the insertion is recorded, the device is added, given this channel as
	 * owner and registered as a child, and then list listeners are told one item was added at that
	 * index.
	 */
	public void insertDevice( NamedGroupCopy device, int index )
	{
		// A null device is rejected with an exception even when assertions are disabled, unlike
		// the other preconditions here.
		if ( device == null )
		{
			throw new IllegalArgumentException();
		}
		assert LIB.readCodeGenFlag ( ( devices == null ) || !devices.contains( device) );
		assert LIB.readCodeGenFlag ( device.getOwner() == null );
		assert LIB.readCodeGenFlag ( (index >= 0) && (index <= deviceCount()) );
		assert LIB.readCodeGenFlag ( isAccessible() );
		// The list is created on the first insert only; clearDevices sets it back to null.
		if ( devices == null )
		{
			devices = new ArrayList();
		}
		// Recorded before the list changes, so the record is made against the list as it was.
		recordInsert( schema().devicesProperty(), this, device, index );
		devices.add( index, device );
		// Ownership and child registration follow the add, so the device is already in the list
		// when it learns its owner.
		device.setOwner( schema().devicesProperty(), this );
		registerChild( device );
		if ( childListListeners != null )
		{
			ListChangeDispatcher dispatcher = (ListChangeDispatcher) childListListeners.get( this );

			if (dispatcher != null)
			{
				// Each insert reports a single item at its index; one event per device.
				dispatcher.fireItemsAdded( new CoreContainerItem( this, schema().devicesProperty() ), index, 1 );
			}
		}
	}

	/**
	 * Removes the device held at index. The discard flag is only passed to recordRemove. Listeners
	 * are told before the list changes, and the device's owner is cleared last.
	 */
	protected void removeDeviceAt( NamedGroupCopy device, int index, boolean discard )
	{
		assert LIB.readCodeGenFlag ( device != null );
		assert LIB.readCodeGenFlag ( devices != null );
		assert LIB.readCodeGenFlag ( devices.contains(device) );
		assert LIB.readCodeGenFlag ( device.getOwner() == this );
		assert LIB.readCodeGenFlag ( (index >= 0) && (index < devices.size()) );
		assert LIB.readCodeGenFlag ( ((NamedGroupCopy) devices.get( index )).equals( device ) );
		assert LIB.readCodeGenFlag ( isAccessible() );
		recordRemove( schema().devicesProperty(), this, device, index, discard );
		// Listeners hear of the removal while the device is still in the list at index and still
		// owned by this channel.
		if ( childListListeners != null )
		{
			ListChangeDispatcher dispatcher = (ListChangeDispatcher) childListListeners.get( this );

			if (dispatcher != null)
			{
				dispatcher.fireItemsRemoved( new CoreContainerItem( this, schema().devicesProperty() ), index, 1 );
			}
		}
		devices.remove( index );
		device.setOwner( (ValueSink) null, (CoreNode) null );
	}

	/**
	 * Removes all devices at once with one recorded clear and one removed event covering the whole
	 * list, then clears each device's owner. An empty or missing list does nothing.
	 */
	protected void clearDevices()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		if ( (devices != null) && !devices.isEmpty() )
		{
			recordClear( schema().devicesProperty(), this );
			if ( childListListeners != null )
			{
				ListChangeDispatcher dispatcher = (ListChangeDispatcher) childListListeners.get( this );

				if (dispatcher != null)
				{
					// The event reports start 0 and the full size before anything is removed; with
					// three devices that is (0, 3).
					dispatcher.fireItemsRemoved(
						new CoreContainerItem( this, schema().devicesProperty() ), 0,
						devices.size()
					);
				}
			}
			Iterator iter = devices.iterator();

			while ( iter.hasNext() )
			{
				((NamedGroupCopy) iter.next()).setOwner( (ValueSink) null, (CoreNode) null );
			}
			// The list is dropped rather than emptied, so deviceCount returns 0 and getDeviceList
			// returns the shared empty list until the next insert.
			devices = null;
		}
	}

	/**
	 * One ListChangeDispatcher per channel; the listener is registered against a new devices
	 * reference built by devicesRef.
	 */
	public void addDeviceListener( ListListener listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( childListListeners == null )
		{
			childListListeners = new HashMap();
		}
		ListChangeDispatcher dispatcher = (ListChangeDispatcher) childListListeners.get( this );

		if ( dispatcher == null )
		{
			dispatcher = new ListChangeDispatcher();
			childListListeners.put( this, dispatcher );
		}
		dispatcher.addListener( devicesRef(), listener );
	}

	/**
	 * Removes the listener under a fresh devices reference and drops the dispatcher when isEmpty
	 * reports no listeners left.
	 */
	public void removeDeviceListener( ListListener listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( childListListeners != null );
		if ( childListListeners != null )
		{
			ListChangeDispatcher dispatcher = (ListChangeDispatcher) childListListeners.get( this );

			if ( dispatcher != null )
			{
				dispatcher.removeListener( devicesRef(), listener );
				if ( dispatcher.isEmpty() )
				{
					childListListeners.remove( this );
				}
			}
		}
	}

	/**
	 * Static, channel-keyed map of dispatchers for the slot list, created on first
	 * addSlotListener.
	 */
	private static HashMap slotListListeners;

	/**
	 * Read-only view of the slots, or the shared empty list while none exist.
	 */
	public List getSlotList()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return slots == null ? Collections.EMPTY_LIST : Collections.unmodifiableList( slots );
	}

	public CoreContainerItem slotListRef()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return new CoreContainerItem( this, schema().slotsProperty() );
	}

	/**
	 * A null list counts as zero slots.
	 */
	public int slotCount()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return (slots == null) ? 0 : slots.size();
	}

	/**
	 * As with getDevice, the bounds are enforced only by assertions.
	 */
	public PathSetting getSlot( int index )
	{
		assert LIB.readCodeGenFlag ( index >= 0 );
		assert LIB.readCodeGenFlag ( index < slotCount() );
		assert LIB.readCodeGenFlag ( isAccessible() );
		return (PathSetting) slots.get( index );
	}

	/**
	 * Returns -1 when the list is null or the slot is absent.
	 */
	public int indexOfSlot( Element slot )
	{
		assert LIB.readCodeGenFlag ( slot != null );
		assert LIB.readCodeGenFlag ( slot instanceof PathSetting );
		assert LIB.readCodeGenFlag ( isAccessible() );
		return (slots == null) ? -1 : slots.indexOf( slot );
	}

	public void addSlot( PathSetting slot, int index )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		insertSlot( slot, index );
	}

	/**
	 * Finds the slot's index and delegates; a slot that is not in the list gives index -1, which
	 * the assertions in removeSlotAt reject.
	 */
	public void removeSlot( PathSetting slot, boolean discard )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		removeSlotAt( slot, slots.indexOf( slot ), discard );
	}

	/**
	 * Same steps as insertDevice for slots: reject null, create the list lazily, record, add at
	 * index, set owner and register, then announce one added item.
	 */
	public void insertSlot( PathSetting slot, int index )
	{
		if ( slot == null )
		{
			throw new IllegalArgumentException();
		}
		assert LIB.readCodeGenFlag ( ( slots == null ) || !slots.contains( slot) );
		assert LIB.readCodeGenFlag ( slot.getOwner() == null );
		assert LIB.readCodeGenFlag ( (index >= 0) && (index <= slotCount()) );
		assert LIB.readCodeGenFlag ( isAccessible() );
		if ( slots == null )
		{
			slots = new ArrayList();
		}
		recordInsert( schema().slotsProperty(), this, slot, index );
		slots.add( index, slot );
		slot.setOwner( schema().slotsProperty(), this );
		registerChild( slot );
		if ( slotListListeners != null )
		{
			ListChangeDispatcher dispatcher = (ListChangeDispatcher) slotListListeners.get( this );

			if (dispatcher != null)
			{
				dispatcher.fireItemsAdded( new CoreContainerItem( this, schema().slotsProperty() ), index, 1 );
			}
		}
	}

	/**
	 * Same order as removeDeviceAt: record, notify while the slot is still present, remove from
	 * the list, then clear its owner.
	 */
	protected void removeSlotAt( PathSetting slot, int index, boolean discard )
	{
		assert LIB.readCodeGenFlag ( slot != null );
		assert LIB.readCodeGenFlag ( slots != null );
		assert LIB.readCodeGenFlag ( slots.contains(slot) );
		assert LIB.readCodeGenFlag ( slot.getOwner() == this );
		assert LIB.readCodeGenFlag ( (index >= 0) && (index < slots.size()) );
		assert LIB.readCodeGenFlag ( ((PathSetting) slots.get( index )).equals( slot ) );
		assert LIB.readCodeGenFlag ( isAccessible() );
		recordRemove( schema().slotsProperty(), this, slot, index, discard );
		if ( slotListListeners != null )
		{
			ListChangeDispatcher dispatcher = (ListChangeDispatcher) slotListListeners.get( this );

			if (dispatcher != null)
			{
				dispatcher.fireItemsRemoved( new CoreContainerItem( this, schema().slotsProperty() ), index, 1 );
			}
		}
		slots.remove( index );
		slot.setOwner( (ValueSink) null, (CoreNode) null );
	}

	/**
	 * One record and one removed event for the whole list, then each slot is disowned and the list
	 * set back to null. Nothing happens when there are no slots.
	 */
	protected void clearSlots()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		if ( (slots != null) && !slots.isEmpty() )
		{
			recordClear( schema().slotsProperty(), this );
			if ( slotListListeners != null )
			{
				ListChangeDispatcher dispatcher = (ListChangeDispatcher) slotListListeners.get( this );

				if (dispatcher != null)
				{
					// Reports start 0 and the current size before the list is cleared.
					dispatcher.fireItemsRemoved(
						new CoreContainerItem( this, schema().slotsProperty() ), 0,
						slots.size()
					);
				}
			}
			Iterator iter = slots.iterator();

			while ( iter.hasNext() )
			{
				((PathSetting) iter.next()).setOwner( (ValueSink) null, (CoreNode) null );
			}
			slots = null;
		}
	}

	/**
	 * Lazily creates the slot map and this channel's dispatcher, and registers the listener under
	 * a new slot list reference.
	 */
	public void addSlotListener( ListListener listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( slotListListeners == null )
		{
			slotListListeners = new HashMap();
		}
		ListChangeDispatcher dispatcher = (ListChangeDispatcher) slotListListeners.get( this );

		if ( dispatcher == null )
		{
			dispatcher = new ListChangeDispatcher();
			slotListListeners.put( this, dispatcher );
		}
		dispatcher.addListener( slotListRef(), listener );
	}

	/**
	 * Drops the dispatcher from the map when it has no listeners left.
	 */
	public void removeSlotListener( ListListener listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( slotListListeners != null );
		if ( slotListListeners != null )
		{
			ListChangeDispatcher dispatcher = (ListChangeDispatcher) slotListListeners.get( this );

			if ( dispatcher != null )
			{
				dispatcher.removeListener( slotListRef(), listener );
				if ( dispatcher.isEmpty() )
				{
					slotListListeners.remove( this );
				}
			}
		}
	}

	/**
	 * Holds the dispatchers for label changes, keyed by channel.
	 */
	private static HashMap nameListeners;

	/**
	 * Builds a new string reference to the label property; applyLabel uses it as the event source.
	 */
	public StringPropertyRef activeRef()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return new StringPropertyRef( this, schema().labelProperty() );
	}

	public String getLabel()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return label;
	}

	/**
	 * Public setter; the comparison, recording and events are all in applyLabel.
	 */
	public void setLabel( String value )
	{
		assert isAccessible();
		applyLabel( value );
	}

	/**
	 * Ignores a label equal to the current one; otherwise records the change before assigning,
	 * runs onLabelChanged, then notifies label listeners through nameListeners.
	 */
	protected void applyLabel( String value )
	{
		assert isAccessible();
		assert value != null;  

		if ( !value.equals( label ) )
		{
			recordStringChange( schema().labelProperty(), this, value );
			String oldLabel = label;
			label = value;
			onLabelChanged( oldLabel );
			if ( nameListeners != null )
			{
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) nameListeners.get( this );

				if (dispatcher != null)
				{
					dispatcher.fireValueChanged( activeRef(), value, oldLabel );
				}
			}
		}
	}

	protected void onLabelChanged( String oldValue )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
	}

	/**
	 * Registers a label listener in nameListeners, creating the map and this channel's dispatcher
	 * as needed.
	 */
	public void addLabelListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( nameListeners == null )
		{
			nameListeners = new HashMap();
		}
		ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) nameListeners.get( this );

		if ( dispatcher == null )
		{
			dispatcher = new ValueChangeDispatcher();
			nameListeners.put( this, dispatcher );
		}
		dispatcher.addListener( listener );
	}

	/**
	 * Removes the listener and drops the empty dispatcher from nameListeners.
	 */
	public void removeLabelListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( nameListeners != null );
		if ( nameListeners != null )
		{
			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) nameListeners.get( this );

			if ( dispatcher != null )
			{
				dispatcher.removeListener( listener );
				if ( dispatcher.getListenerCount() == 0 )
				{
					nameListeners.remove( this );
				}
			}
		}
	}

	/**
	 * Holds the dispatchers for displayName changes, keyed by channel.
	 */
	private static HashMap schemaListeners;

	public StringPropertyRef displayNameRef()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return new StringPropertyRef( this, schema().displayNameProperty() );
	}

	public String getDisplayName()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return displayName;
	}

	/**
	 * Protected, the only setter for the display name. Follows the same order as the other string
	 * attributes: compare, record, assign, hook, notify through schemaListeners.
	 */
	protected void applyDisplayName( String value )
	{
		assert isAccessible();
		assert value != null;  

		if ( !value.equals( displayName ) )
		{
			recordStringChange( schema().displayNameProperty(), this, value );
			String oldDisplayName = displayName;
			displayName = value;
			onDisplayNameChanged( oldDisplayName );
			if ( schemaListeners != null )
			{
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) schemaListeners.get( this );

				if (dispatcher != null)
				{
					dispatcher.fireValueChanged( displayNameRef(), value, oldDisplayName );
				}
			}
		}
	}

	protected void onDisplayNameChanged( String oldValue )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
	}

	/**
	 * Registers in schemaListeners, creating the map and dispatcher as needed.
	 */
	public void addDisplayNameListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( schemaListeners == null )
		{
			schemaListeners = new HashMap();
		}
		ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) schemaListeners.get( this );

		if ( dispatcher == null )
		{
			dispatcher = new ValueChangeDispatcher();
			schemaListeners.put( this, dispatcher );
		}
		dispatcher.addListener( listener );
	}

	/**
	 * Drops this channel's entry in schemaListeners when its last listener goes.
	 */
	public void removeDisplayNameListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( schemaListeners != null );
		if ( schemaListeners != null )
		{
			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) schemaListeners.get( this );

			if ( dispatcher != null )
			{
				dispatcher.removeListener( listener );
				if ( dispatcher.getListenerCount() == 0 )
				{
					schemaListeners.remove( this );
				}
			}
		}
	}

	/**
	 * Static map of dispatchers for the muted flag.
	 */
	private static HashMap muteListeners;

	public BooleanPropertyRef mutedBinding()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return new BooleanPropertyRef( this, schema().mutedProperty() );
	}

	public boolean isMuted()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return muted;
	}

	/**
	 * Public setter; the work is in applyMuted.
	 */
	public void setMuted( boolean value )
	{
		assert isAccessible();
		applyMuted( value );
	}

	/**
	 * Booleans are compared with !=, so setting the flag to its current value does nothing. A real
	 * change is recorded with recordBooleanChange before the field flips, then the hook runs and
	 * listeners get the new and old values.
	 */
	protected void applyMuted( boolean value )
	{
		assert isAccessible();

		if ( value != muted )
		{
			recordBooleanChange( schema().mutedProperty(), this, value );
			boolean oldMuted = muted;
			muted = value;
			onMutedChanged( oldMuted );
			if ( muteListeners != null )
			{
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) muteListeners.get( this );

				if (dispatcher != null)
				{
					dispatcher.fireValueChanged( mutedBinding(), value, oldMuted );
				}
			}
		}
	}

	protected void onMutedChanged( boolean oldValue )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
	}

	/**
	 * Creates the map and this channel's dispatcher on demand.
	 */
	public void addMutedListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( muteListeners == null )
		{
			muteListeners = new HashMap();
		}
		ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) muteListeners.get( this );

		if ( dispatcher == null )
		{
			dispatcher = new ValueChangeDispatcher();
			muteListeners.put( this, dispatcher );
		}
		dispatcher.addListener( listener );
	}

	/**
	 * Removes the listener and the empty dispatcher.
	 */
	public void removeMutedListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( muteListeners != null );
		if ( muteListeners != null )
		{
			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) muteListeners.get( this );

			if ( dispatcher != null )
			{
				dispatcher.removeListener( listener );
				if ( dispatcher.getListenerCount() == 0 )
				{
					muteListeners.remove( this );
				}
			}
		}
	}

	/**
	 * Static map of dispatchers for the soloed flag.
	 */
	private static HashMap soloListeners;

	public BooleanPropertyRef soloedBinding()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return new BooleanPropertyRef( this, schema().soloedProperty() );
	}

	public boolean isSoloed()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return soloed;
	}

	/**
	 * Unlike setLinks, this path records the change and notifies listeners.
	 */
	public void setSoloed( boolean value )
	{
		assert isAccessible();
		applySoloed( value );
	}

	/**
	 * Same as applyMuted for the soloed flag: skip if unchanged, record, assign, hook, notify.
	 */
	protected void applySoloed( boolean value )
	{
		assert isAccessible();

		if ( value != soloed )
		{
			recordBooleanChange( schema().soloedProperty(), this, value );
			boolean oldSoloed = soloed;
			soloed = value;
			onSoloedChanged( oldSoloed );
			if ( soloListeners != null )
			{
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) soloListeners.get( this );

				if (dispatcher != null)
				{
					dispatcher.fireValueChanged( soloedBinding(), value, oldSoloed );
				}
			}
		}
	}

	protected void onSoloedChanged( boolean oldValue )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
	}

	/**
	 * Creates the map and dispatcher on first use.
	 */
	public void addSoloedListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( soloListeners == null )
		{
			soloListeners = new HashMap();
		}
		ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) soloListeners.get( this );

		if ( dispatcher == null )
		{
			dispatcher = new ValueChangeDispatcher();
			soloListeners.put( this, dispatcher );
		}
		dispatcher.addListener( listener );
	}

	/**
	 * Drops this channel's entry once it has no soloed listeners.
	 */
	public void removeSoloedListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( soloListeners != null );
		if ( soloListeners != null )
		{
			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) soloListeners.get( this );

			if ( dispatcher != null )
			{
				dispatcher.removeListener( listener );
				if ( dispatcher.getListenerCount() == 0 )
				{
					soloListeners.remove( this );
				}
			}
		}
	}

	/**
	 * Holds the dispatchers for colorName changes, keyed by channel.
	 */
	private static HashMap armListeners;

	public StringPropertyRef colorNameRef()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return new StringPropertyRef( this, schema().colorNameProperty() );
	}

	public String getColorName()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return colorName;
	}

	/**
	 * Public setter for the color name; delegates to applyColorName.
	 */
	public void setColorName( String value )
	{
		assert isAccessible();
		applyColorName( value );
	}

	/**
	 * An equal string is ignored; otherwise recorded, assigned, hooked, then announced through
	 * armListeners with colorNameRef as the source.
	 */
	protected void applyColorName( String value )
	{
		assert isAccessible();
		assert value != null;  

		if ( !value.equals( colorName ) )
		{
			recordStringChange( schema().colorNameProperty(), this, value );
			String oldColorName = colorName;
			colorName = value;
			onColorNameChanged( oldColorName );
			if ( armListeners != null )
			{
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) armListeners.get( this );

				if (dispatcher != null)
				{
					dispatcher.fireValueChanged( colorNameRef(), value, oldColorName );
				}
			}
		}
	}

	protected void onColorNameChanged( String oldValue )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
	}

	/**
	 * Registers in armListeners, creating the map and this channel's dispatcher if needed.
	 */
	public void addColorNameListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( armListeners == null )
		{
			armListeners = new HashMap();
		}
		ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) armListeners.get( this );

		if ( dispatcher == null )
		{
			dispatcher = new ValueChangeDispatcher();
			armListeners.put( this, dispatcher );
		}
		dispatcher.addListener( listener );
	}

	/**
	 * Removes the listener and the empty dispatcher from armListeners.
	 */
	public void removeColorNameListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( armListeners != null );
		if ( armListeners != null )
		{
			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) armListeners.get( this );

			if ( dispatcher != null )
			{
				dispatcher.removeListener( listener );
				if ( dispatcher.getListenerCount() == 0 )
				{
					armListeners.remove( this );
				}
			}
		}
	}

	/**
	 * Plain field read like the other port getters; null until initLinks or load has run.
	 */
	public ColorSpace getColorSpace()
	{
		return this.colorSpace;
	}

	public TrackTypePort getTrackType()
	{
		return this.trackType;
	}

	/**
	 * Static map of dispatchers for the visible flag, which starts as true.
	 */
	private static HashMap visibilityListeners;

	public BooleanPropertyRef visibleBinding()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return new BooleanPropertyRef( this, schema().visibleProperty() );
	}

	public boolean isVisible()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return visible;
	}

	/**
	 * Public setter for visibility; delegates to applyVisible.
	 */
	public void setVisible( boolean value )
	{
		assert isAccessible();
		applyVisible( value );
	}

	/**
	 * Starting from true, setVisible(true) is a no-op; setVisible(false) records the change, sets
	 * the field, calls onVisibleChanged(true) and fires (false, true).
	 */
	protected void applyVisible( boolean value )
	{
		assert isAccessible();

		if ( value != visible )
		{
			recordBooleanChange( schema().visibleProperty(), this, value );
			boolean oldVisible = visible;
			visible = value;
			onVisibleChanged( oldVisible );
			if ( visibilityListeners != null )
			{
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) visibilityListeners.get( this );

				if (dispatcher != null)
				{
					dispatcher.fireValueChanged( visibleBinding(), value, oldVisible );
				}
			}
		}
	}

	protected void onVisibleChanged( boolean oldValue )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
	}

	/**
	 * Creates the map and this channel's dispatcher on first use.
	 */
	public void addVisibleListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( visibilityListeners == null )
		{
			visibilityListeners = new HashMap();
		}
		ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) visibilityListeners.get( this );

		if ( dispatcher == null )
		{
			dispatcher = new ValueChangeDispatcher();
			visibilityListeners.put( this, dispatcher );
		}
		dispatcher.addListener( listener );
	}

	/**
	 * Drops the dispatcher when its last listener is removed.
	 */
	public void removeVisibleListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( visibilityListeners != null );
		if ( visibilityListeners != null )
		{
			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) visibilityListeners.get( this );

			if ( dispatcher != null )
			{
				dispatcher.removeListener( listener );
				if ( dispatcher.getListenerCount() == 0 )
				{
					visibilityListeners.remove( this );
				}
			}
		}
	}

	public FileSetting getTrackGroup()
	{
		return this.trackGroup;
	}

	public TrackRoot getTrackRoot()
	{
		return this.trackRoot;
	}

	/**
	 * Static map of dispatchers for the active flag, which also starts as true.
	 */
	private static HashMap activeListeners;

	public BooleanPropertyRef activeBinding()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return new BooleanPropertyRef( this, schema().activeProperty() );
	}

	public boolean isActive()
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		return active;
	}

	/**
	 * Public setter for the active flag; delegates to applyActive.
	 */
	public void setActive( boolean value )
	{
		assert isAccessible();
		applyActive( value );
	}

	/**
	 * Same pattern as the other flags: no effect when unchanged; otherwise record, assign, hook
	 * with the old value, then notify listeners with new and old.
	 */
	protected void applyActive( boolean value )
	{
		assert isAccessible();

		if ( value != active )
		{
			recordBooleanChange( schema().activeProperty(), this, value );
			boolean oldActive = active;
			active = value;
			onActiveChanged( oldActive );
			if ( activeListeners != null )
			{
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) activeListeners.get( this );

				if (dispatcher != null)
				{
					dispatcher.fireValueChanged( activeBinding(), value, oldActive );
				}
			}
		}
	}

	protected void onActiveChanged( boolean oldValue )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
	}

	/**
	 * Lazily creates the map and this channel's dispatcher.
	 */
	public void addActiveListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( listener != null );
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( !isDisposed() );
		if ( activeListeners == null )
		{
			activeListeners = new HashMap();
		}
		ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) activeListeners.get( this );

		if ( dispatcher == null )
		{
			dispatcher = new ValueChangeDispatcher();
			activeListeners.put( this, dispatcher );
		}
		dispatcher.addListener( listener );
	}

	/**
	 * Removes the listener and drops the empty dispatcher.
	 */
	public void removeActiveListener( ValueListener2 listener )
	{
		assert LIB.readCodeGenFlag ( isAccessible() );
		assert LIB.readCodeGenFlag ( activeListeners != null );
		if ( activeListeners != null )
		{
			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) activeListeners.get( this );

			if ( dispatcher != null )
			{
				dispatcher.removeListener( listener );
				if ( dispatcher.getListenerCount() == 0 )
				{
					activeListeners.remove( this );
				}
			}
		}
	}

	/**
	 * Each call makes a new deep copy, so the ChannelCopy cast in copy applies here too.
	 */
	@Override
	public CoreNode getCopyBase()
	{
		return this.copy();
	}

	/**
	 * The context source is the shared schema, the same object for every channel.
	 */
	@Override
	public ContextSource getContextSource()
	{
		return this.schema();
	}

	/**
	 * Also returns a new copy on each call; no copy is cached between calls.
	 */
	@Override
	public CoreDataObject getCopyRef()
	{
		return this.copy();
	}

	/**
	 * Returns the schema singleton, as getContextSource does.
	 */
	@Override
	public ContextRef getContextRef()
	{
		return this.schema();
	}

	/**
	 * Delegates to copy instead of Object.clone, so the result is a NodeCopier copy and no
	 * CloneNotSupportedException can come from here.
	 */
	@Override
	public Object clone()
	{
		return this.copy();
	}
}
