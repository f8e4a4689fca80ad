/*
 * Edits clip events on their tracks: start and end resizing, moving, trimming, time-mapped
 * dragging, grid stretching, fade lengths and curves, crossfade borders, resets, colors,
 * navigation and state output. Interactive edits follow begin, update and end-or-cancel calls.
 * Begin captures one value per resolved event into originalValues. Each update rewrites the events
 * from those values plus an absolute delta, and end or cancel closes the transaction, releases the
 * session and clears the shared fields. Outside direct mode a transaction stays open across the
 * drag; in direct mode updates go to hooks and the end call commits one undo step. One-shot
 * operations wrap an apply method in an UndoStep, while fade and crossfade previews install or
 * update an ActiveEdit on the owning session.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreSession;
import com.drarovan.ramona.core.DelayedRunner;
import com.drarovan.ramona.core.ProcessingScope;
import com.drarovan.ramona.core.SelectionCollector;
import com.drarovan.ramona.core.StateWriter;
import com.drarovan.ramona.core.UndoStep;

/** Fade capabilities for event edit actions.
  */
public abstract class AbstractFadeEditAction extends BaseEditAction
{
/**
 * Maps each captured event to the Double read by the reader given to captureOriginals: start
 * positions for start edits and moves, FadeReader values for end edits. applyOffset, applyMinEdit
 * and applyMaxEdit add the current delta to these values, so each update is measured from the
 * captured state and not from the previous update. Null outside an edit.
 */
private Map				originalValues;
/**
 * Selection given to beginEdit or beginKeepingEdit, kept so that update, end and cancel can pass
 * it on. Set to null when the edit finishes or when its transaction fails to begin.
 */
private Collection		selection;
/**
 * Node passed as evtPath when the edit began; forwarded unchanged to the apply and commit methods.
 */
private CoreNode			anchor;
/**
 * Session resolved from the selection when an edit or move starts and released when it ends. It is
 * null while no edit runs, and after a failed transaction begin in beginEdit or beginKeepingEdit.
 */
private EditSession		editSession;
/**
 * Latest delta given to updateEdit or updateKeepingEdit. In direct modes endEdit and
 * endKeepingEdit commit with this value, so it has to survive until the end call. Reset to 0 at
 * begin, end and cancel.
 */
private double			delta;
/**
 * cursorOnLeftSide from beginKeepingEdit, passed on as the last argument of the end-edit apply and
 * commit methods.
 */
private boolean			keepMode;

/**
 * Converts between stored curve values and the normalized position that applyFadeCurve and
 * applyFadeCurveLinked shift by delta and clamp to 0.01..0.99 before converting back.
 */
private final CurveModel fadeCurve = CurveModel.create( 0.0, 2.0, 1.0, CurveShape.CUBE_ROOT, CurveShape.CUBE_ROOT, ValueScale.DECIBEL, Alignment.CENTER );

/** When true, start edits run without an ongoing transaction: updates go to
  * onDragUpdate() and the change is committed by beginDragEdit() when the edit ends. */
public boolean isDirectEdit()
{
	// The default false means beginEdit opens a ResizeEdit transaction and updateEdit previews
	// inside it.
	return false;
}

/** When true, end edits run without an ongoing transaction: updates go to
  * beginStretchEdit() and the change is committed by beginOverlapEdit() when the edit ends. */
public boolean isDirectFade()
{
	// The default false means beginKeepingEdit opens a KeepEdit transaction and updateKeepingEdit
	// previews inside it.
	return false;
}

/** Whether crossfade moves are additionally limited by the fade limits of the involved events. */
protected boolean isLinkedFade()
{
	// With the default false, applyCrossfadeMove adds delta unchanged, and getFadeInLimit,
	// getFadeOutLimit and getFadeOffset are not read.
	return false;
}

/**
 * A target whose event is not editable is refused. Otherwise a request filter, if present, decides
 * by matching the event against the request name; without a filter every editable event is
 * accepted.
 */
@Override
public boolean acceptsTarget( EditRequest request, CoreNode path )
{
	ClipEvent event = asEvent( path );
	assert AssertUtil.check( event != null );
	if (!event.isEditable())
	{
		return false;
	}
	
	NameFilter filter = request.getFilter();
	if (filter != null)
	{
		String s = request.getName();
		assert AssertUtil.check( s != null );
		// With assertions disabled and a null name, the filter is bypassed and the target is
		// accepted by the final return.
		if (s != null)
		{
			return filter.matches( event, s );
		}
	}
	
	return true;
}

/**
 * A path that already is an EditTarget is returned as is; any other path is cast to ClipEvent and
 * that event's target is returned.
 */
@Override
public EditTarget toTarget( CoreNode path, EditRequest request )
{
	return path instanceof EditTarget ? (EditTarget) path : asEvent( path ).getTarget();
}

/**
 * The owner is the nearest EditSession ancestor of the event. The fade and crossfade methods below
 * take their session from here through the event path.
 */
@Override
public EditSession getOwner( CoreNode path )
{
	return asEvent( path ).getAncestor( EditSession.class );
}

@Override
public double getPosition( CoreNode path )
{
	return asEvent( path ).getStart();
}

@Override
public double getLength( CoreNode path )
{
	return asEvent( path ).getLength();
}

/**
 * Unchecked cast: each node handed to these methods is treated as a ClipEvent, and a node of
 * another type throws ClassCastException here.
 */
public ClipEvent asEvent( CoreNode path )
{
	return (ClipEvent) path;
}

public double getEventPosition( CoreNode evtPath )
{
	return asEvent( evtPath ).getStart();
}

/** Returns the node to use when selecting. Subclasses might want to select a parent object.
  */
public CoreNode selectTarget( ClipEvent event, CoreNode hint )
{
	return event;
}

/** Resolves the appropriate events within the selection. Subclasses may filter or replace them.
  */
public Collection resolveEvents( Collection collection )
{
	// Returns the collection unchanged by default. Most per-event loops here call this first,
	// while applyDrag and applyFadeAmount iterate the collection as passed.
	return collection;
}

@Override
public boolean isAllowed()
{
	return true;
}

@Override
public boolean canApplyTo( Collection collection )
{
	return true;
}

/**
 * Runs as one session.execute call. The name uses FadeMode.MOVE, the check lambda requires each
 * resolved event to belong to the session, and the action locks each event that is still on its
 * track. Without a session nothing happens.
 */
@Override
public void applyToEvents( List events, EventUpdater eventUpdater )
{
	List events2 = toEventList( events );
	EditSession session = sessionOf( events2 );
	if (session != null)
	{
		session.execute( getActionName( events, FadeMode.MOVE ),
			() -> allSameOwner( session, events ),
			() -> selectEvents( session, events2 ) );
	}
}

/**
 * Identity hook. Its result feeds sessionOf and selectEvents, while the ownership check still
 * reads the original list.
 */
protected List toEventList( List events ) { return events; }

/** Final step of applyToEvents(): handles every resolved event that is still part of its track. */
protected void selectEvents( EditSession session, Collection events )
{
	// Events are resolved again here, so a subclass filter in resolveEvents applies to the action
	// as well as to allSameOwner. With assertions off, an event whose track is null or no longer
	// lists it is skipped rather than failing.
	for (ClipEvent event : (Collection<ClipEvent>) resolveEvents( events ))
	{
		TrackLane track = event.getTrack();
		assert AssertUtil.check( track != null );
		assert AssertUtil.check( track.getEvents().contains( event ) );
		if (track != null && track.getEvents().contains( event ))
		{
			selectEvent( event, track );
		}
	}
}

/**
 * Locks the event in its track. This is the whole per-event effect of applyToEvents unless a
 * subclass overrides it.
 */
protected void selectEvent( ClipEvent event, TrackLane track )
{
	track.setLocked( event, true );
}

/**
 * Returns false at the first resolved event whose nearest EditSession ancestor is not the given
 * session; an empty resolved collection yields true.
 */
protected boolean allSameOwner( EditSession session, Collection events )
{
	for (ClipEvent event : (Collection<ClipEvent>) resolveEvents( events ))
	{
		if (event.getAncestor( EditSession.class ) != session)
		{
			return false;
		}
	}
	return true;
}

/**
 * canApplyTo returns true by default, so selectionMatches alone decides unless a subclass narrows
 * it.
 */
@Override
public boolean canApply( Collection events )
{
	return selectionMatches( events ) && canApplyTo( events );
}

/**
 * AppConfig.beginGroup() runs before execute. Inside the action the adjustment is applied first,
 * and then applyToEvents runs; it starts its own execute call with the MOVE name and locks the
 * events.
 */
@Override
public void adjustEvents( FadeCurve curve, List events, double delta )
{
	EditSession session = sessionOf( events );
	if (session != null)
	{
		AppConfig.beginGroup();
		session.execute( getActionName( events, FadeMode.ADJUST ),
			() -> allSameOwner( session, events ),
			() ->
			{
				applyAdjustment( curve, events, delta );
				applyToEvents( events, null );
			} );
	}
}

/**
 * Requires an editing state and valid events, checked only by assertions. Changes go through
 * FadeEditor.apply inside a StretchStep, with a FadeMapper wrapping this action and a TimeSpan
 * built by the device mapper from the grid's x, count, y and z.
 */
@Override
public void applyStretch( Collection events, BaseDevice deviceState )
{
	assert AssertUtil.check( isEditing() );
	assert AssertUtil.check( isValid( events ) );
	EditSession session = sessionOf( events );
	if (session != null)
	{
		GridSettings grid = session.getDocument().getGrid();
		double currentMin = grid.getMinValue();
		double currentMax = grid.getMaxValue();
		
		// Stops when deviceState is null or when neither grid bound is greater than zero; a NaN
		// bound also counts as not greater. Example: min 0 and max 0 stop here, min 0 and max 2
		// proceed.
		if (deviceState == null || !(currentMin > 0.0) && !(currentMax > 0.0))
		{
			return;
		}
		
		// If the step fails to begin, no span is built, no event changes and end is not called.
		UndoStep step = new StretchStep( this, session, events );
		if (step.begin( session, getStretchName( events ) ))
		{
			TimeSpan span = deviceState.getMapper().create( grid.getX(), grid.getCount(), grid.getY(), grid.getZ() );
			FadeEditor.apply( events, new FadeMapper( this ), currentMin, currentMax, grid.getMapper(), span );
			step.end();
		}
	}
}

/** Sets the track bounds to the start and length of the specified event. */
protected void setEventBounds( ClipEvent event, TrackLane track, EventBounds bounds )
{
	double qx = event.getLength();
	track.setBounds( event.getStart(), qx );
}

// -- trimming + stretching -------------------------------------

@Override
public void trimEvents( Collection events, BaseDevice deviceState )
{
	// Runs applyTrimEvents inside a TrimStep labelled with captureableNames. Without a session, or
	// when the step does not begin, no event changes.
	EditSession session = sessionOf( events );
	if (session != null)
	{
		UndoStep step = new TrimStep( this, session, events );
		if (step.begin( session, captureableNames( events ) ))
		{
			applyTrimEvents( session, events, deviceState );
			step.end();
		}
	}
}

/**
 * For each resolved event, the track's nextAt is asked from one TICK after the event's start. When
 * it returns an event, this event's end moves to that event's start, so a gap is closed and an
 * overlap is cut; when it returns null the event stays as it is.
 */
protected void applyTrimEvents( EditSession session, Collection events, BaseDevice deviceState )
{
	for (ClipEvent event : (Collection<ClipEvent>) resolveEvents( events ))
	{
		ClipEvent nextChild = event.getTrack().nextAt( event.getStart() + BeatMath.TICK );
		if (nextChild != null)
		{
			event.setEnd( nextChild.getStart() );
		}
	}
}

/**
 * Same step pattern as trimEvents, but with a DragStep, collectionNames for the label and
 * applyDrag as the change.
 */
@Override
public void stretchEvents( Collection events, BaseDevice deviceState )
{
	EditSession session = sessionOf( events );
	if (session != null)
	{
		UndoStep step = new DragStep( this, session, events );
		if (step.begin( session, collectionNames( events ) ))
		{
			applyDrag( session, events, deviceState );
			step.end();
		}
	}
}

/**
 * Works in two passes over the events as passed. The first pass unlocks each distinct event, sets
 * its start to the mapper's conversion of its original start and records that original per track;
 * duplicates in the input are skipped through draggedEvents. The second pass sets each start again
 * from the recorded original and attaches the event, so no event is attached before all have been
 * unlocked and moved. The casts need SampleEvent events on ClipTrack tracks.
 */
private void applyDrag( EditSession session, Collection events, BaseDevice deviceState )
{
	Collection events2 = resolveEvents( events );
	TimeGrid timeline = session.getDocument().getTimeline();
	TimeMapper mapper = deviceState.getMapper();
	
	Set draggedEvents = new HashSet( events.size() );
	// Track to a map of event and original start; events2 only supplies the size hint.
	Map temporaryLayout = new HashMap( events2.size() );
	
	for (CoreNode evtPath : (Collection<CoreNode>) events)
	{
		SampleEvent event = (SampleEvent) asEvent( evtPath );
		if (draggedEvents.contains( event )) continue;
		
		double originalStart = getEventPosition( evtPath );
		// Example: an original start of 4.0 that the mapper converts to 4.5 is set to 4.5 now, and
		// 4.0 is stored and converted again to 4.5 before the attach below.
		double mappedStart = mapper.convert( timeline, originalStart );
		ClipTrack clipTrack = (ClipTrack) event.getTrack();
		
		clipTrack.setLocked( event, false );
		event.setStart( mappedStart );
		
		// remember the original position per track
		Map undoMap;
		if (temporaryLayout.containsKey( clipTrack ))
		{
			undoMap = (Map) temporaryLayout.get( clipTrack );
		}
		else
		{
			undoMap = new HashMap( 8 );
			temporaryLayout.put( clipTrack, undoMap );
		}
		undoMap.put( event, originalStart );
		
		draggedEvents.add( event );
	}

	// re-add all dragged events to their tracks
	for (Iterator iterator1 = temporaryLayout.entrySet().iterator(); iterator1.hasNext();)
	{
		Map.Entry mapEntry2 = (Map.Entry) iterator1.next();
		TrackLane track = (TrackLane) mapEntry2.getKey();
		Map undoMap = (Map) mapEntry2.getValue();
		
		for (Iterator iterator2 = undoMap.entrySet().iterator(); iterator2.hasNext();)
		{
			Map.Entry entry = (Map.Entry) iterator2.next();
			SampleEvent event = (SampleEvent) entry.getKey();
			event.setStart(
				mapper.convert( timeline, ((Double) entry.getValue()).doubleValue())
			);
			track.attach( event );
		}
	}
}

/** Adds the track keys of the resolved events to the collector, or invalidates it
  * if an event belongs to another session. */
protected void collectSelection( SelectionCollector collector, EditSession session, Collection events )
{
	// Stops at the first resolved event from another session after invalidating the collector;
	// track keys added before that point stay in it. A key is added once per event, so events
	// sharing a track pass the same key more than once.
	for (ClipEvent event : (Collection<ClipEvent>) resolveEvents( events ))
	{
		if (session != event.getAncestor( EditSession.class ))
		{
			collector.invalidate();
			return;
		}
		collector.add( event.getTrack().getKey() );
	}
}

// -- alt + drag -------------------------------------------

@Override
public void adjustFadeTime( Collection events, double delta )
{
	// A zero delta or a missing session leaves everything unchanged. The session is released
	// before execute, which receives the TIME name, an ownership check over the resolved events,
	// the move action, the session and a DelayedRunner built with this action and 2000.
	if (delta == 0.0)
	{
		return;
	}
	
	EditSession session = sessionOf( events );
	if (session == null)
	{
		return;
	}
	
	session.release();
	
	session.execute( getActionName( events, FadeMode.TIME ),
		() -> allBelongTo( session, events ),
		() -> applyFadeAmount( events, delta ),
		session, new DelayedRunner( this, 2000 ) );
}

/**
 * Groups the events as passed by track, keeping each event once per list, then calls moveAll once
 * per track with the same delta. Example: A, B and A on one track and C on another give the lists
 * [A, B] and [C]. Tracks are visited in HashMap order, which is unspecified.
 */
protected void applyFadeAmount( Collection events, double delta )
{
	Map temporaryLayout = new HashMap();
	for (CoreNode evtPath : (Collection<CoreNode>) events)
	{
		ClipEvent event = asEvent( evtPath );
		TrackLane track = event.getTrack();
		
		List list;
		if (temporaryLayout.containsKey( track ))
		{
			list = (List) temporaryLayout.get( track );
		}
		else
		{
			list = new ArrayList();
			temporaryLayout.put( track, list );
		}
		
		if (!list.contains( event ))
		{
			list.add( event );
		}
	}

	// move the collected events track by track
	for (Iterator iterator = temporaryLayout.entrySet().iterator(); iterator.hasNext();)
	{
		Map.Entry mapEntry = (Map.Entry) iterator.next();
		TrackLane track = (TrackLane) mapEntry.getKey();
		List list = (List) mapEntry.getValue();
		track.moveAll( list, delta );
	}
}

/**
 * Same check as allSameOwner; adjustFadeTime passes this one to execute.
 */
protected boolean allBelongTo( EditSession session, Collection events )
{
	for (ClipEvent event : (Collection<ClipEvent>) resolveEvents( events ))
	{
		if (session != event.getAncestor( EditSession.class ))
		{
			return false;
		}
	}
	return true;
}

/**
 * Identity hook applied to each computed start in applyOffset and applyMinEdit, which both pass
 * direction 0. Its result is then quantized in applyOffset and capped in applyMinEdit.
 */
protected double passThrough( CoreNode evtPath, double actualValue, int direction )
{
	assert AssertUtil.require( evtPath != null );
	return actualValue;
}

/**
 * Counterpart for the end value in applyMaxEdit; its result is floored at the minimum length
 * afterwards.
 */
protected double passThroughChecked( CoreNode evtPath, double value, int side )
{
	assert AssertUtil.check( evtPath != null );
	return value;
}

/**
 * Smallest length an event keeps in applyMinEdit and applyMaxEdit; one TICK unless overridden.
 */
protected double getMinimumDelta( ClipEvent event )
{
	return BeatMath.TICK;
}

/**
 * When true, the apply methods unlock the event before writing its position and attach it again
 * afterwards; events without a track are written directly.
 */
protected boolean hasOwner( ClipEvent event )
{
	return event.getTrack() != null;
}

// ----[ internal ]-------------------------------------

protected void applyOffset( double delta )
{
	// Each captured start plus delta goes through passThrough and BeatMath.quantize before it is
	// written, so delta 0 puts each event back on its quantized original start. Example: original
	// 3.0 and delta 1.25 give quantize(4.25). originalValues must be set, which beginMove does
	// only when its transaction began; moveBy and cancelMoveEdit check the transaction first.
	for (Iterator iterator = originalValues.entrySet().iterator(); iterator.hasNext();)
	{
		Map.Entry mapEntry = (Map.Entry) iterator.next();
		ClipEvent evt = (ClipEvent) mapEntry.getKey();
		TrackLane track = evt.getTrack();
		double value = passThrough( evt, ((Double) mapEntry.getValue()).doubleValue() + delta, 0 );
		boolean hasOwner = hasOwner( evt );
		if (hasOwner)
		{
			track.setLocked( evt, false );
		}
		evt.setStart( BeatMath.quantize( value ) );
		if (hasOwner)
		{
			track.attach( evt );
		}
	}

}

/**
 * Replaces the map instead of merging into it, so values from an earlier capture are dropped. The
 * consumers cast each value to Double, so the reader has to return Double objects.
 */
protected void captureOriginals( Collection events, ValueReader reader )
{
	originalValues = new HashMap( events.size() );
	for (ClipEvent event : (Collection<ClipEvent>) events)
	{
		originalValues.put( event, reader.read( event ) );
	}
}

/**
 * Requires a non-empty selection and, outside direct mode, no open transaction. The start values
 * of the resolved events are captured first. If the ResizeEdit cannot begin, transaction,
 * selection and editSession are cleared, so later updates write nothing and endEdit releases
 * nothing.
 */
@Override
public void beginEdit( Collection selection, CoreNode evtPath, EditSession session )
{
	assert AssertUtil.require( selection.isEmpty() == false );
	this.delta = 0.0;
	this.selection = selection;
	this.anchor = evtPath;
	this.editSession = sessionOf( selection );
	
	Collection events = resolveEvents( selection );
	captureOriginals( events, PositionReader.READER );
	if (!isDirectEdit())
	{
		assert AssertUtil.require( transaction == null );
		transaction = new ResizeEdit( this, events );
		if (!transaction.begin( editSession, getAdjustStartName( selection ), null, true ))
		{
			transaction = null;
			this.selection = null;
			this.editSession = null;
		}
	}
}

/**
 * In direct mode the change is committed here through beginDragEdit, using the stored selection,
 * anchor and last delta with the session argument; this is why it runs before the fields are
 * cleared. Otherwise the open transaction is ended. The stored session is then released and all
 * edit state reset.
 */
@Override
public void endEdit( EditSession session )
{
	if (isDirectEdit())
	{
		beginDragEdit( selection, anchor, delta, session );
	}
	else if (transaction != null)
	{
		transaction.end();
		transaction = null;
	}
	
	if (editSession != null)
	{
		editSession.release();
	}
	editSession = null;
	originalValues = null;
	selection = null;
	anchor = null;
	delta = 0.0;
}

/**
 * With the default empty onDragUpdate, a direct edit has written nothing yet, so only the session
 * is released. In both modes all edit state is reset at the end.
 */
@Override
public void cancelEdit()
{
	if (isDirectEdit())
	{
		editSession.release();
	}
	else if (transaction != null)
	{
		// Replaying delta 0 writes the captured starts back before the transaction ends, which
		// undoes the preview.
		applyMinEdit( selection, anchor, 0.0, editSession, null );
		transaction.end();
		transaction = null;
	}
	
	editSession = null;
	originalValues = null;
	selection = null;
	anchor = null;
	delta = 0.0;
}

/**
 * The delta is absolute, measured from the captured starts: updates of 1.0 and then 1.5 leave each
 * start at original + 1.5, not + 2.5. Outside direct mode the starts are rewritten and the
 * session's views refreshed; in direct mode the value goes to onDragUpdate.
 */
@Override
public void updateEdit( double delta, EditSession session )
{
	this.delta = delta;
	if (isDirectEdit())
	{
		onDragUpdate( selection, anchor, delta, session );
	}
	else if (transaction != null)
	{
		applyMinEdit( selection, anchor, delta, editSession, null );
		SessionViews.forSession( (CoreSession) editSession ).refresh();
	}
}

/**
 * Same sequence as beginEdit, but it captures values through FadeReader, opens a KeepEdit named
 * with getAdjustEndName and stores cursorOnLeftSide for the later calls.
 */
@Override
public void beginKeepingEdit( Collection selection, CoreNode evtPath, boolean cursorOnLeftSide )
{
	assert AssertUtil.require( selection.isEmpty() == false );
	this.delta = 0.0;
	this.selection = selection;
	this.anchor = evtPath;
	this.editSession = sessionOf( selection );
	this.keepMode = cursorOnLeftSide;
	
	Collection events = resolveEvents( selection );
	captureOriginals( events, FadeReader.READER );
	
	// initiate lasting transaction
	if (!isDirectFade())
	{
		assert AssertUtil.require( transaction == null );
		transaction = new KeepEdit( this, events );
		if (!transaction.begin( editSession, getAdjustEndName( selection ), null, true ))
		{
			transaction = null;
			this.selection = null;
			this.editSession = null;
		}
	}
}

/**
 * Direct mode commits through beginOverlapEdit, which receives the stored editSession and not a
 * parameter. The session is then released and the edit state reset.
 */
@Override
public void endKeepingEdit()
{
	if (isDirectFade())
	{
		beginOverlapEdit( selection, anchor, delta, editSession, keepMode );
	}
	else if (transaction != null)
	{
		transaction.end();
		transaction = null;
	}
	
	if (editSession != null)
	{
		editSession.release();
	}
	editSession = null;
	originalValues = null;
	selection = null;
	anchor = null;
	delta = 0.0;
}

/**
 * Outside direct mode, replaying delta 0 through applyMaxEdit writes the captured values back
 * before the transaction ends.
 */
@Override
public void cancelKeepingEdit()
{
	if (isDirectFade())
	{
		editSession.release();
	}
	else if (transaction != null)
	{
		applyMaxEdit( selection, anchor, 0.0, editSession, null, keepMode );
		transaction.end();
		transaction = null;
	}
	
	editSession = null;
	originalValues = null;
	selection = null;
	anchor = null;
	delta = 0.0;
}

/**
 * As in updateEdit, delta is absolute from the captured values. In direct mode beginStretchEdit
 * creates or updates a StretchEdit on the session instead of writing the events.
 */
@Override
public void updateKeepingEdit( double delta )
{
	this.delta = delta;
	if (isDirectFade())
	{
		beginStretchEdit( selection, anchor, delta, editSession, keepMode );
	}
	else if (transaction != null)
	{
		applyMaxEdit( selection, anchor, delta, editSession, null, keepMode );
		SessionViews.forSession( (CoreSession) editSession ).refresh();
	}
}

/** Called for every update of a direct start edit (see isDirectEdit()). */
protected void onDragUpdate( Collection evCollection, CoreNode evtPath, double delta, EditSession session )
{}

/** Commits a direct start edit (see isDirectEdit()) as an undo step. */
@SuppressWarnings("unused" )
protected void beginDragEdit( Collection evCollection, CoreNode evtPath, double delta, EditSession session )
{
	// Originals are captured again from the current starts, so the committed step applies delta
	// to the state at commit time. The map is dropped afterwards.
	session.release();
	// The events captured here are handed to BeginDragStep, and applyMinEdit with a null edit
	// rewrites them within that step; if the step fails to begin, nothing is written.
	Collection events = resolveEvents( evCollection );
	captureOriginals( events, PositionReader.READER );
	UndoStep step = new BeginDragStep( this, events );
	if (step.begin( session, getAdjustStartName( evCollection ) ))
	{
		applyMinEdit( evCollection, evtPath, delta, session, null );
		step.end();
	}
	originalValues = null;
}

/** Commits a direct end edit (see isDirectFade()) as an undo step. */
@SuppressWarnings("unused" )
public void beginOverlapEdit( Collection evCollection, CoreNode evtPath, double delta, EditSession session, boolean cursorOnLeftSide )
{
	// Mirrors beginDragEdit for end edits: the session is released, values are captured through
	// FadeReader, and applyMaxEdit runs inside a BeginOverlapStep before the map is dropped.
	session.release();
	Collection events = resolveEvents( evCollection );
	captureOriginals( events, FadeReader.READER );
	UndoStep step = new BeginOverlapStep( this, events );
	if (step.begin( session, getAdjustEndName( evCollection ) ))
	{
		applyMaxEdit( evCollection, evtPath, delta, session, null, cursorOnLeftSide );
		step.end();
	}
	originalValues = null;
}

/**
 * Writes starts only when edit is null; the callers in this class all pass null, and a non-null
 * edit makes the call do nothing. Each captured start plus delta goes through passThrough and then
 * the minimum-length cap before the resize.
 */
public void applyMinEdit( Collection evCollection, CoreNode evtPath, double delta, EditSession session, ActiveEdit edit )
{
	if (edit == null)
	{
		for (Iterator iterator = originalValues.entrySet().iterator(); iterator.hasNext();)
		{
			Map.Entry mapEntry = (Map.Entry) iterator.next();
			ClipEvent evt = (ClipEvent) mapEntry.getKey();
			TrackLane track = evt.getTrack();
			double pos = passThrough( evt, ((Double) mapEntry.getValue()).doubleValue() + delta, 0 );
			
			// The edited start is capped so at least getMinimumDelta() (one TICK by default) of
			// length remains. Example: end 4.0 allows at most 4.0 - TICK.
			pos = Math.min( pos, evt.getEnd() - getMinimumDelta( evt ) );
			boolean hasOwner = hasOwner( evt );
			
			if (hasOwner)
			{
				track.setLocked( evt, false );
			}
			// The start is changed through resize, with the event's current start passed as well.
			// The event is unlocked before and attached after only when it has a track.
			evt.resize( pos, true, null, evt.getStart(), 0 );

			if (hasOwner)
			{
				track.attach( evt );
			}
		}
	}
}

/**
 * Keeps at most one StretchEdit on the session: an existing one is updated with the new absolute
 * delta; otherwise a new one is created for the selection, given the delta and installed.
 */
public void beginStretchEdit( Collection evCollection, CoreNode evtPath, double delta, EditSession session, boolean cursorOnLeftSide )
{
	ActiveEdit edit = session.getEdit();
	if (edit instanceof StretchEdit)
	{
		((StretchEdit) edit).update( delta );
	}
	else
	{
		// create new transaction...
		StretchEdit stretchEdit = new StretchEdit( session, this, evCollection );
		stretchEdit.update( delta );
		session.setEdit( stretchEdit );
	}
}

/**
 * Counterpart of applyMinEdit for the end: each captured value plus delta goes through
 * passThroughChecked, is floored at start + getMinimumDelta and is written with setEnd. Example:
 * start 2.0, captured 5.0 and delta -4.0 give 1.0, which is raised to 2.0 + TICK. A non-null edit
 * skips the loop.
 */
public void applyMaxEdit( Collection evCollection, CoreNode evtPath, double delta, EditSession session, ActiveEdit edit, boolean dec )
{
	if (edit == null)
	{
		for (Iterator iterator = originalValues.entrySet().iterator(); iterator.hasNext();)
		{
			Map.Entry mapEntry = (Map.Entry) iterator.next();
			ClipEvent evt = (ClipEvent) mapEntry.getKey();
			TrackLane track = evt.getTrack();
			double pos = passThroughChecked( evt, ((Double) mapEntry.getValue()).doubleValue() + delta, 0 );
			pos = Math.max( pos, evt.getStart() + getMinimumDelta( evt ) );
			boolean hasOwner = hasOwner( evt );
			if (hasOwner)
			{
				track.setLocked( evt, false );
			}
			
			evt.setEnd( pos );

			if (hasOwner)
			{
				track.attach( evt );
			}
		}
	}
}

/**
 * Each label is a localized action name, a space and getEventsLabel of the selection.
 */
protected String getAdjustStartName( Collection selection )
{
	return Localizer.get( "action.adjust_event_start.name" ) + " " + getEventsLabel( selection );
}

protected String getAdjustEndName( Collection selection )
{
	return Localizer.get( "action.adjust_event_end.name" ) + " " + getEventsLabel( selection );
}

protected String getMoveName( Collection selection )
{
	return Localizer.get( "action.move.name" ) + " " + getEventsLabel( selection );
}

@Override
public void applyFadeEvents( List events, double delta, BaseDevice deviceState )
{}

@Override
public void previewFadeEvents( List events, double delta, BaseDevice deviceState )
{}

/**
 * Requires no open transaction. The session is stored before begin and kept even when begin fails.
 * endMove and cancelMoveEdit call release on it without a null check, so they must follow
 * beginMove. Start values are captured only after a successful begin.
 */
@Override
public void beginMove( Collection evCollection )
{
	assert AssertUtil.require( transaction == null );
	
	Collection events = resolveEvents( evCollection );
	editSession = sessionOf( evCollection );
	this.transaction = new CollectionWriter( this, events );
	
	if (transaction.begin( editSession, getMoveName( evCollection ), null, true ))
	{
		captureOriginals( events, PositionReader.READER );
	}
	else
	{
		transaction = null;
	}
}

@Override
public void endMove()
{
	if (transaction != null)
	{
		transaction.end();
		transaction = null;
	}
	editSession.release();
	editSession = null;
	originalValues = null;
}

@Override
public void cancelMoveEdit()
{
	if (transaction != null)
	{
		// applyOffset(0) writes the quantized captured starts back before the transaction ends,
		// which undoes the preview.
		applyOffset( 0.0 );
		transaction.end();
		transaction = null;
	}
	editSession.release();
	editSession = null;
	originalValues = null;
}

/**
 * Delta is absolute from the captured starts; nothing happens when beginMove could not open its
 * transaction.
 */
@Override
public void moveBy( double delta )
{
	if (transaction != null)
	{
		applyOffset( delta );
		SessionViews.forSession( (CoreSession) editSession ).refresh();
	}
}

/** Collects all AudioEvents within an arbitrary collection.
  @see AudioEvent */
protected Collection getEventsIn( List events )
{
	// Only AudioEvents among the resolved events take part in the fade and crossfade methods that
	// use this; other event types are dropped here.
	return EventFilter.ofType( resolveEvents( events ), AudioEvent.class );
}

/**
 * The session comes from the owner of eventPath, not from the events, and it is released before
 * the undo step begins. The commit flag is passed as applyFadeTime's dec argument, so it decides
 * whether overlapping siblings change too.
 */
@Override
public void adjustFadeInTime( List events, CoreNode eventPath, double delta, boolean commit, FadeCurve curve )
{
	Collection evCollection = getEventsIn( events );
	EditSession session = getOwner( eventPath );
	session.release();
	
	UndoStep step = new AdjustFadeInTimeStep( this, evCollection );
	if (step.begin( session, "Adjust Fade-In Time" ))
	{
		applyFadeTime( evCollection, (AudioEvent) asEvent( eventPath ), delta, commit, null );
		step.end();
	}		
}

/**
 * Reuses the session's active FadeInTimeEdit when EventFilter.matches accepts the current events
 * against that edit's events, updating it with delta. Otherwise a new edit replaces the active
 * one. The session is not released on this path.
 */
@Override
public void previewFadeInTime( List events, CoreNode eventPath, double delta, boolean committed, FadeCurve curve )
{
	Collection evCollection = getEventsIn( events );
	EditSession session = getOwner( eventPath );
	ActiveEdit edit = session.getEdit();
	
	if (edit instanceof FadeInTimeEdit)
	{
		FadeInTimeEdit fadeEdit = (FadeInTimeEdit) edit;
		if (EventFilter.matches( evCollection, fadeEdit.getEvents() ))
		{
			fadeEdit.update( delta );
			return;
		}
	}
	AudioEvent audioEvent = (AudioEvent) asEvent( eventPath );
	session.setEdit( new FadeInTimeEdit( curve, this, evCollection, audioEvent, delta, committed ) );		
}

/**
 * Like adjustFadeInTime, but commit becomes the flag of applyFadeTimeLinked, and curve is passed
 * on because its minimum fade bounds how far an overlap can grow.
 */
@Override
public void adjustFadeOutTime( List events, CoreNode eventPath, double delta, boolean commit, FadeCurve curve )
{
	Collection evCollection = getEventsIn( events );
	EditSession session = getOwner( eventPath );
	session.release();
	
	UndoStep step = new AdjustFadeOutTimeStep( this, evCollection );
	if (step.begin( session, "Adjust Fade-Out Time" ))
	{
		applyFadeTimeLinked( evCollection, (AudioEvent) asEvent( eventPath ), delta, commit, curve, null );
		step.end();
	}		
}

/**
 * Same reuse rule as previewFadeInTime, applied to FadeOutTimeEdit.
 */
@Override
public void previewFadeOutTime( List events, CoreNode eventPath, double delta, boolean committed, FadeCurve curve )
{
	Collection evCollection = getEventsIn( events );
	EditSession session = getOwner( eventPath );
	ActiveEdit edit = session.getEdit();
	
	if (edit instanceof FadeOutTimeEdit)
	{
		FadeOutTimeEdit fadeEdit = (FadeOutTimeEdit) edit;
		if (EventFilter.matches( evCollection, fadeEdit.getEvents() ))
		{
			fadeEdit.update( delta );
			return;
		}
	}
	AudioEvent audioEvent = (AudioEvent) asEvent( eventPath );
	session.setEdit( new FadeOutTimeEdit( curve, this, evCollection, audioEvent, delta, committed ) );		
}

/**
 * Shifts each fade-in curve by delta in normalized curve space inside an AdjustFadeInCurveStep. No
 * mapper is passed, so each event's own curve is read.
 */
@Override
public void adjustFadeInCurve( List events, CoreNode eventPath, double delta, FadeCurve curve )
{
	Collection evCollection = getEventsIn( events );
	EditSession session = getOwner( eventPath );
	session.release();
	
	UndoStep step = new AdjustFadeInCurveStep( this, evCollection );
	if (step.begin( session, "Adjust Fade-In Curve" ))
	{
		applyFadeCurve( evCollection, (AudioEvent) asEvent( eventPath ), delta, null );
		step.end();
	}		
}

/**
 * Same reuse rule as the other previews, applied to FadeInCurveEdit.
 */
@Override
public void previewFadeInCurve( List events, CoreNode eventPath, double delta, FadeCurve curve )
{
	Collection evCollection = getEventsIn( events );
	EditSession session = getOwner( eventPath );
	ActiveEdit edit = session.getEdit();
	
	if (edit instanceof FadeInCurveEdit)
	{
		FadeInCurveEdit curveEdit = (FadeInCurveEdit) edit;
		if (EventFilter.matches( evCollection, curveEdit.getEvents() ))
		{
			curveEdit.update( delta );
			return;
		}
	}
	AudioEvent audioEvent = (AudioEvent) asEvent( eventPath );
	session.setEdit( new FadeInCurveEdit( curve, this, evCollection, audioEvent, delta ) );		
}

/**
 * commit becomes the dec flag of applyFadeCurveLinked, so the other sibling's fade-in curve is
 * shifted as well.
 */
@Override
public void adjustFadeOutCurve( List events, CoreNode eventPath, double delta, boolean commit, FadeCurve curve )
{
	Collection evCollection = getEventsIn( events );
	EditSession session = getOwner( eventPath );
	session.release();
	
	UndoStep step = new AdjustFadeOutCurveStep( this, evCollection );
	if (step.begin( session, "Adjust Fade-Out Curve" ))
	{
		applyFadeCurveLinked( evCollection, (AudioEvent) asEvent( eventPath ), delta, commit, null );
		step.end();
	}		
}

/**
 * Same reuse rule, applied to FadeOutCurveEdit.
 */
@Override
public void previewFadeOutCurve( List events, CoreNode eventPath, double delta, boolean committed, FadeCurve curve )
{
	Collection evCollection = getEventsIn( events );
	EditSession session = getOwner( eventPath );
	ActiveEdit edit = session.getEdit();
	
	if (edit instanceof FadeOutCurveEdit)
	{
		FadeOutCurveEdit curveEdit = (FadeOutCurveEdit) edit;
		if (EventFilter.matches( evCollection, curveEdit.getEvents() ))
		{
			curveEdit.update( delta );
			return;
		}
	}
	AudioEvent audioEvent = (AudioEvent) asEvent( eventPath );
	session.setEdit( new FadeOutCurveEdit( curve, this, evCollection, audioEvent, delta, committed ) );		
}

/** Modifies the fade-in times of all passed events and, if dec is set, the fade-out
  * of the overlapping siblings, optionally mapped against an EventMapper. */
public void applyFadeTime( Collection evCollection, AudioEvent master, double delta, boolean dec, EventMapper procrustes )
{
	// With a partner, the event first takes over the partner's fade-out, and the sibling and base
	// fade-in come from the partner; otherwise both come from the event itself. The new fade-in is
	// base + delta and is written last, between ProcessingScope.begin() and end().
	for (AudioEvent evAudio : (Collection<AudioEvent>) evCollection)
	{
		AudioEvent link = (AudioEvent) evAudio.getPartner();
		AudioEvent sibling;
		double fadeIn;
		if (link != null)
		{
			evAudio.setFadeOut( link.getFadeOut() );
			sibling = link.getSibling( false );
			fadeIn = link.getFadeIn();
		}
		else
		{
			sibling = evAudio.getSibling( false );
			fadeIn = evAudio.getFadeIn();
		}
		
		double newFadeIn = fadeIn + delta;
		if (dec && sibling != null)
		{
			AudioEvent cellSibling = procrustes != null ? procrustes.map( sibling ) : sibling;
			
			// fadeLength is read from the unmapped sibling, while the writes below go to the
			// mapped cellSibling.
			double fadeLength = sibling.getFadeOut();
			if (newFadeIn < 0.0)
			{
				// A negative fade-in is floored at the sibling's fade-in minus its max fade.
				// Example: sibling fade-in 0 and max fade 4 allow values down to -4.
				newFadeIn = Math.max( newFadeIn, sibling.getFadeIn() - sibling.getMaxFade() );
				// && binds tighter than ||. The handover happens when the old fade-in was
				// non-negative, or when adding the sibling's fade-out crosses zero in either
				// direction between the old and the new value. Example: fade-in 0.5 and delta -1.5
				// give -1.0; the first test holds, the sibling's fade-out becomes 1.0 and the
				// fade-in -1.0.
				if (
					fadeIn >= 0.0 ||
					fadeIn + fadeLength <= 0.0 && newFadeIn + fadeLength >= 0.0 ||
					fadeIn + fadeLength >= 0.0 && newFadeIn + fadeLength <= 0.0
					) 
				{
					// the negative fade-in is taken over by the sibling's fade-out
					cellSibling.setFadeOut( -newFadeIn );
					// Reading the value back mirrors into the fade-in whatever value setFadeOut
					// actually stored.
					newFadeIn = -cellSibling.getFadeOut();
				}
			}
			else
			{
				// Going from a negative to a non-negative fade-in clears the sibling's fade-out;
				// otherwise a mapped copy receives the original sibling's fade-out.
				if (fadeIn < 0.0)
				{
					cellSibling.setFadeOut( 0.0 );
				}
				else if (cellSibling != sibling)
				{
					cellSibling.setFadeOut( fadeLength );
				}
			}
		}
		ProcessingScope.begin();
		evAudio.setFadeIn( newFadeIn );
		ProcessingScope.end();
	}
}

/** Modifies the fade-out times of all passed events and, if flag is set, the
  * overlapping siblings, optionally mapped against an EventMapper. */
public void applyFadeTimeLinked( Collection events, AudioEvent master, double delta, boolean flag, FadeCurve curve, EventMapper procrustes )
{
	// The reference event is the partner when one exists, and its fade-in is copied to this event.
	// The reference's fade-out and max fade are the base values, and overlap keeps that max fade
	// as the length to restore.
	for (AudioEvent evAudio : (Collection<AudioEvent>) events)
	{
		AudioEvent link = (AudioEvent) evAudio.getPartner();
		AudioEvent targetEvent;
		double fadeOut;
		double overlap;
		if (link != null)
		{
			targetEvent = link;
			fadeOut = link.getFadeOut();
			overlap = link.getMaxFade();
			evAudio.setFadeIn( link.getFadeIn() );
		}
		else
		{
			targetEvent = evAudio;
			fadeOut = evAudio.getFadeOut();
			overlap = evAudio.getMaxFade();
		}
		
		AudioEvent overlapEvent = targetEvent.getOtherSibling( false );
		AudioEvent crossSibling;
		boolean handled = false;
		// Growing needs the flag and another sibling. When that sibling's fade-in is negative,
		// delta moves the border both ways within [offset, sibling max fade - curve min fade];
		// otherwise only a delta beyond the current fade-out starts an overlap.
		if (flag && overlapEvent != null)
		{
			crossSibling = procrustes != null ? procrustes.map( overlapEvent ) : overlapEvent;
			double offset = overlapEvent.getFadeIn();
			if (offset < 0.0)
			{
				// Example: offset -1, delta 0.5, sibling max fade 3 and min fade 0.5 give extra =
				// clamp(0.5, -1, 2.5) = 0.5. The event length becomes overlap + 0.5, the sibling
				// starts 0.5 later with fade-in -1.5, and the fade-out grows by 0.5.
				double extra = MathUtil.clamp(
					delta,
					offset,
					Math.max( 0.0, overlapEvent.getMaxFade() - curve.getMinFade() )
				);
				evAudio.setLength( overlap + extra );
				crossSibling.resize( overlapEvent.getStart() + extra, true, null, crossSibling.getStart(), 0 );
				crossSibling.setFadeIn( offset - extra );
				evAudio.setFadeOut( fadeOut + extra );
				handled = true;
			}
			else if (delta - fadeOut > 0.0)
			{
				// only extend overlap up to maxFade!
				double extra = MathUtil.clamp(
					delta - fadeOut,
					0.0,
					Math.max( 0.0, overlapEvent.getMaxFade() - curve.getMinFade() )
				);
				// Example: fade-out 1, delta 1.75 and cap 2.5 give extra 0.75. The sibling's
				// fade-in becomes -0.75, and the event's fade-out is set to 0.75, read back from
				// the sibling.
				evAudio.setLength( overlap + extra );
				crossSibling.resize( overlapEvent.getStart() + extra, true, null, crossSibling.getStart(), 0 );
				crossSibling.setFadeIn( Math.min( offset, 0.0 ) - extra );
				evAudio.setFadeOut( -1.0 * crossSibling.getFadeIn() );
				handled = true;
			}
		}
		else
		{
			crossSibling = null;
		}
		
		if (!handled)
		{
			// In this path the fade-out is reduced by delta, while the two growing branches add
			// extra to it.
			evAudio.setFadeOut( fadeOut - delta );
			
			// If changing the fade-out altered this event's max fade (its length), the length is
			// restored. The sibling is resized to start at the event's end, and its fade-in is
			// captured before the resize and written back after it.
			if (evAudio.getMaxFade() != overlap)
			{
				evAudio.setLength( overlap );
				if (crossSibling != null)
				{
					double curveIn = overlapEvent.getFadeIn();
					crossSibling.resize( evAudio.getEnd(), true, null, crossSibling.getStart(), 0 );
					crossSibling.setFadeIn( curveIn );
				}
			}
		}
	}
}

/**
 * With a mapper, the partner's curve-in is the base, so such events need a partner; the mapper
 * itself is only tested for null. Example: base normalized 0.5 and delta 0.6 give 1.1, which is
 * clamped to 0.99, and the curve value at 0.99 is written.
 */
public void applyFadeCurve( Collection evCollection, AudioEvent master, double delta, CurveMapper procrustes )
{
	for (AudioEvent evAudio : (Collection<AudioEvent>) evCollection)
	{
		double curveShape;
		if (procrustes != null)
		{
			AudioEvent link = (AudioEvent) evAudio.getPartner();
			curveShape = link.getCurveIn();
		}
		else
		{
			curveShape = evAudio.getCurveIn();
		}
		
		// keep the normalized curve value inside (0.01, 0.99)
		curveShape = MathUtil.clamp( fadeCurve.getNormalized( curveShape ) + delta, 0.01, 0.99 );
		
		evAudio.setCurveIn( fadeCurve.getValue( curveShape ) );
	}
}

/**
 * Shifts the fade-out curve as applyFadeCurve shifts the fade-in. With dec, the fade-in curve of
 * the base event's other sibling is shifted by the same delta; it is read from the unmapped
 * sibling and written to its mapped counterpart.
 */
public void applyFadeCurveLinked( Collection evCollection, AudioEvent master, double delta, boolean dec, CurveMapper procrustes )
{
	for (AudioEvent fromEvent : (Collection<AudioEvent>) evCollection)
	{
		AudioEvent linkEvent = procrustes != null ? (AudioEvent) fromEvent.getPartner() : fromEvent;
		double curveShape = linkEvent.getCurveOut();

		double v = MathUtil.clamp( fadeCurve.getNormalized( curveShape ) + delta, 0.01, 0.99 );
		
		fromEvent.setCurveOut( fadeCurve.getValue( v ) );
		
		if (dec)
		{
			AudioEvent backward = dec ? linkEvent.getOtherSibling( false ) : null;
			if (backward != null)
			{
				AudioEvent otherAudio = procrustes != null ? procrustes.map( backward ) : backward;
				assert AssertUtil.require( otherAudio != null );
				
				curveShape = backward.getCurveIn();
				
				// keep the normalized curve value inside (0.01, 0.99)
				v = MathUtil.clamp( fadeCurve.getNormalized( curveShape ) + delta, 0.01, 0.99 );
				
				otherAudio.setCurveIn( fadeCurve.getValue( v ) );
			}
		}
	}
}

// crossfade handle
@Override
public void adjustCrossfadePosition( List events, CoreNode eventPath, double targetPos, FadeCurve curve )
{
	// Preview path for dragging a crossfade: an active CrossfadeMoveEdit over matching events is
	// updated with targetPos; otherwise a new one is created and installed on the owner session.
	Collection evCollection = getEventsIn( events );
	EditSession session = getOwner( eventPath );
	ActiveEdit edit = session.getEdit();

	if (edit instanceof CrossfadeMoveEdit)
	{
		CrossfadeMoveEdit moveEdit = (CrossfadeMoveEdit) edit;
		if (EventFilter.matches( evCollection, moveEdit.getEvents() ))
		{
			moveEdit.update( targetPos );
			return;
		}
	}

	AudioEvent audioEvent = (AudioEvent) asEvent( eventPath );
	session.setEdit( new CrossfadeMoveEdit( session, targetPos, curve, this, evCollection, audioEvent ) );
}

/**
 * Commit path: releases the session and runs applyCrossfadeMove inside a MoveCrossfadeStep.
 * targetPos arrives there as the delta added to each event's start.
 */
@Override
protected void moveCrossfade( List events, CoreNode eventPath, double targetPos, FadeCurve curve )
{
	Collection evCollection = getEventsIn( events );
	EditSession session = getOwner( eventPath );
	session.release();

	UndoStep step = new MoveCrossfadeStep( this, evCollection );
	if (step.begin( session, "Move Crossfade" ))
	{
		applyCrossfadeMove( evCollection, (AudioEvent) asEvent( eventPath ), targetPos, curve, null );
		step.end();
	}		
}

/**
 * For each event, a partner supplies the base start and the sibling from getSibling(false), and
 * the event is first resized to the partner's start. The sibling's end and the event's start are
 * then set to the same clamped position, so the border moves without leaving a gap.
 */
public void applyCrossfadeMove( Collection evCollection, AudioEvent master, double delta, FadeCurve curve, CrossfadeMoveEdit moveEdit )
{
	for (AudioEvent inputEvent : (Collection<AudioEvent>) evCollection)
	{
		AudioEvent targetEvent = (AudioEvent) inputEvent.getPartner();
		AudioEvent evFrom;
		double targetPos;
		if (targetEvent != null)
		{
			targetPos = targetEvent.getStart();
			evFrom = targetEvent.getSibling( false );
			inputEvent.resize( targetPos, true, null, targetPos, 0 );
		}
		else
		{
			targetPos = inputEvent.getStart();
			evFrom = inputEvent.getSibling( false );
		}
		
		if (evFrom != null)
		{
			// With a move edit, the mapped sibling's end is first reset to the base start before
			// the new border is applied.
			AudioEvent evTo = moveEdit != null ? moveEdit.map( evFrom ) : evFrom;
			assert AssertUtil.require( evTo != null );
			if (moveEdit != null)
			{
				evTo.setEnd( targetPos );
			}
			
			// minOffset keeps the border at least as far from the sibling's start as the larger of
			// its fade-out and the size of the event's fade-in.
			double minOffset = Math.max( evFrom.getFadeOut(), Math.abs( inputEvent.getFadeIn() ) );
			// newPos is clamped first by the linked fade limits (only when isLinkedFade() is
			// true), then to [evFrom start + minOffset, inputEvent end - curve min fade], then
			// quantized. Example without linking: targetPos 8, delta 3, evFrom start 2, minOffset
			// 1, end 10, min fade 0.5 gives clamp(11, 3, 9.5) = 9.5.
			double newPos = BeatMath.quantize(
				MathUtil.clamp(
					targetPos + 
					(isLinkedFade()
						? MathUtil.clamp( 
							delta,
							minOffset - getFadeInLimit( inputEvent ),
							getFadeOffset( evFrom ) - getFadeOutLimit( evFrom )
						  )
						: delta
					),
					evFrom.getStart() + minOffset,
					inputEvent.getEnd() - curve.getMinFade()
				)
			);
			
			// With a non-negative delta the event's start is written before the sibling's end;
			// otherwise the sibling's end goes first.
			if (delta >= 0.0)
			{
				inputEvent.resize( newPos, true, null, targetPos, 0 );
				evTo.setEnd( newPos );
			}
			else
			{
				evTo.setEnd( newPos );
				inputEvent.resize( newPos, true, null, targetPos, 0 );
			}
		}
	}
}

/**
 * True as soon as one resolved event is an AudioEvent; fade lengths are not inspected.
 */
@Override
public boolean containsFades( Collection events )
{
	return hasAnyFade( events );
}

protected boolean hasAnyFade( Collection events )
{
	for (ClipEvent event : (Collection<ClipEvent>) resolveEvents( events ))
	{
		if (event instanceof AudioEvent)
		{
			return true;
		}
	}
	return false;
}

@Override
public void autoFade( Collection evCollection, boolean mouseRight, boolean mouseMiddle, boolean mouseLeft )
{
	// Inside one AutoFadeStep, each resolved AudioEvent gets the configured fade time as fade-in
	// length, the same time as fade-out length (negated when mouseLeft is set), curve-in 1.0 and
	// the default fade-in shape. Example: fade time 0.25 with mouseLeft gives fade-out -0.25. When
	// the event's sibling is in the same selection, the sibling also gets that fade-in length,
	// curve-out 1.0 and the default fade-out shape.
	Collection events = resolveEvents( evCollection );
	UndoStep step = new AutoFadeStep( this, events );
	if (step.begin( sessionOf( evCollection ), "Auto Fade" ))
	{
		for (ClipEvent event : (Collection<ClipEvent>) events)
		{
			if (event instanceof AudioEvent)
			{
				AudioEvent audioEvent = (AudioEvent) event;
				double fadeTime = AppConfig.get().getAutoFadeTime();
				double fadeOut = mouseLeft ? -fadeTime : fadeTime;
				
				audioEvent.setFadeInLength( fadeTime );
				
				AudioEvent sibling = audioEvent.getSibling( false );
				double length = 1.0;
				FadeShape shape = DefaultShapes.DEFAULT;
				if (sibling != null && events.contains( sibling ))
				{
					audioEvent.setFadeOutLength( fadeOut );
					audioEvent.setCurveIn( length );
					audioEvent.setFadeInShape( shape );
					sibling.setFadeInLength( fadeTime );
					sibling.setCurveOut( length );
					sibling.setFadeOutShape( shape );
				}
				else
				{
					audioEvent.setFadeOutLength( fadeOut );
					audioEvent.setCurveIn( length );
					audioEvent.setFadeInShape( shape );
				}
			}
		}
		step.end();
	}
}

/**
 * Zeroes both fades of each resolved AudioEvent in one undo step; other events are skipped.
 */
@Override
public void resetFades( Collection evCollection, boolean mouseRight, boolean mouseMiddle )
{
	Collection events = resolveEvents( evCollection );
	UndoStep step = new ResetFadesStep( this, events );
	if (step.begin( sessionOf( evCollection ), "Reset Fades" ))
	{
		for (ClipEvent event : (Collection<ClipEvent>) events)
		{
			if (event instanceof AudioEvent)
			{
				AudioEvent audioEvent = (AudioEvent) event;
				audioEvent.setFadeIn( 0.0 );
				audioEvent.setFadeOut( 0.0 );
			}
		}
		step.end();
	}
}

/**
 * Only the fade-in is reset; siblings are left alone.
 */
@Override
public void resetFadeIn( Collection evCollection, CoreNode eventPath, FadeCurve curve )
{
	Collection events = resolveEvents( evCollection );
	UndoStep step = new ResetFadeInStep( this, events );
	if (step.begin( sessionOf( evCollection ), "Reset Fade In" ))
	{
		for (ClipEvent event : (Collection<ClipEvent>) events)
		{
			if (event instanceof AudioEvent)
			{
				AudioEvent audioEvent = (AudioEvent) event;
				audioEvent.setFadeIn( 0.0 );
			}
		}
		step.end();
	}
}

/**
 * Besides the event's fade-out, the fade-in of its other sibling is zeroed too, whether or not
 * that sibling is selected.
 */
@Override
public void resetFadeOut( Collection evCollection, CoreNode eventPath, FadeCurve curve, boolean dec )
{
	Collection events = resolveEvents( evCollection );
	UndoStep step = new ResetFadeOutStep( this, events );
	if (step.begin( sessionOf( evCollection ), "Reset Fade Out" ))
	{
		for (ClipEvent event : (Collection<ClipEvent>) events)
		{
			if (event instanceof AudioEvent)
			{
				AudioEvent audioEvent = (AudioEvent) event;
				audioEvent.setFadeOut( 0.0 );
				AudioEvent sibling = audioEvent.getOtherSibling( false );
				if (sibling != null)
				{
					sibling.setFadeIn( 0.0 );
				}
			}
		}
		step.end();
	}
}

/**
 * 1.0 is the same curve value that autoFade writes.
 */
@Override
public void resetFadeInCurve( Collection evCollection, CoreNode eventPath, FadeCurve curve )
{
	Collection events = resolveEvents( evCollection );
	UndoStep step = new ResetFadeInCurveStep( this, events );
	if (step.begin( sessionOf( evCollection ), "Reset Fade In Curve" ))
	{
		for (ClipEvent event : (Collection<ClipEvent>) events)
		{
			if (event instanceof AudioEvent)
			{
				AudioEvent audioEvent = (AudioEvent) event;
				audioEvent.setCurveIn( 1.0 );
			}
		}
		step.end();
	}
}

/**
 * Resets the curve-out and the other sibling's curve-in together, as resetFadeOut does for the
 * lengths.
 */
@Override
public void resetFadeOutCurve( Collection evCollection, CoreNode eventPath, FadeCurve curve, boolean dec )
{
	Collection events = resolveEvents( evCollection );
	UndoStep step = new ResetFadeOutCurveStep( this, events );
	if (step.begin( sessionOf( evCollection ), "Reset Fade Out Curve" ))
	{
		for (ClipEvent event : (Collection<ClipEvent>) events)
		{
			if (event instanceof AudioEvent)
			{
				AudioEvent audioEvent = (AudioEvent) event;
				audioEvent.setCurveOut( 1.0 );
				AudioEvent sibling = audioEvent.getOtherSibling( false );
				if (sibling != null)
				{
					sibling.setCurveIn( 1.0 );
				}
			}
		}
		step.end();
	}
}

/**
 * S_CURVE turns into SLOPE, and every other shape into S_CURVE.
 */
@Override
public void toggleFadeInShape( Collection evCollection, CoreNode eventPath, FadeCurve curve )
{
	Collection events = resolveEvents( evCollection );
	UndoStep step = new ToggleFadeInShapeStep( this, events );
	if (step.begin( sessionOf( evCollection ), "Toggle Fade In Shape" ))
	{
		for (ClipEvent event : (Collection<ClipEvent>) events)
		{
			if (event instanceof AudioEvent)
			{
				AudioEvent audioEvent = (AudioEvent) event;
				audioEvent.setFadeInShape( audioEvent.getFadeInShape() == FadeShape.S_CURVE ? FadeShape.SLOPE : FadeShape.S_CURVE );
			}
		}
		step.end();
	}
}

/**
 * One new shape is computed per event and written both to its fade-out and to the other sibling's
 * fade-in, so the two stay equal.
 */
@Override
public void toggleFadeOutShape( Collection evCollection, CoreNode eventPath, FadeCurve curve, boolean dec )
{
	Collection events = resolveEvents( evCollection );
	UndoStep step = new ToggleFadeOutShapeStep( this, events );
	if (step.begin( sessionOf( evCollection ), "Toggle Fade Out Shape" ))
	{
		for (ClipEvent event : (Collection<ClipEvent>) events)
		{
			if (event instanceof AudioEvent)
			{
				AudioEvent audioEvent = (AudioEvent) event;
				FadeShape shape = audioEvent.getFadeOutShape() == FadeShape.S_CURVE ? FadeShape.SLOPE : FadeShape.S_CURVE;
				audioEvent.setFadeOutShape( shape );
				AudioEvent sibling = audioEvent.getOtherSibling( false );
				if (sibling != null)
				{
					sibling.setFadeInShape( shape );
				}
			}
		}
		step.end();
	}
}

// ----[ internal ]-------------------------------------------------------

@SuppressWarnings("unused" )
protected double getFadeInLimit( ClipEvent event )
{
	// NaN by default. The three limits are read only when isLinkedFade() returns true; the lower
	// bound of the linked clamp is minOffset minus this fade-in limit.
	return Double.NaN;
}

/**
 * The upper bound of the linked clamp is getFadeOffset minus this limit.
 */
@SuppressWarnings("unused" )
protected double getFadeOutLimit( ClipEvent event )
{
	return Double.NaN;
}

/**
 * Default offset 0 for that upper bound.
 */
@SuppressWarnings("unused" )
protected double getFadeOffset( ClipEvent event )
{
	return 0.0;
}

/**
 * A null handle gives a null node and so no result; otherwise the first event of the handle's
 * track is returned, mapped through selectTarget.
 */
@Override
public TargetHandle findFirst( EditRequest request, TargetHandle handle )
{
	CoreNode node = getFirstChild( handle != null ? ((TargetRef) handle).getNode() : null );
	return node != null ? TargetRef.of( node ) : null;
}

/**
 * Same as findFirst, for the last event of the track.
 */
@Override
public TargetHandle findLast( EditRequest request, TargetHandle handle )
{
	CoreNode node = getLastChild( handle != null ? ((TargetRef) handle).getNode() : null );
	return node != null ? TargetRef.of( node ) : null;
}

/**
 * The handle must be a non-null TargetRef; the result is the event before it on its track, or null
 * at the first index.
 */
@Override
public TargetHandle findPrevious( EditRequest request, TargetHandle handle, boolean finer )
{
	CoreNode node = getPreviousSibling( ((TargetRef) handle).getNode() );
	return node != null ? TargetRef.of( node ) : null;
}

/**
 * The handle must be a non-null TargetRef; the result is the event after it on its track, or null
 * at the last index.
 */
@Override
public TargetHandle findNext( EditRequest request, TargetHandle handle, boolean finer )
{
	CoreNode node = getNextSibling( ((TargetRef) handle).getNode() );
	return node != null ? TargetRef.of( node ) : null;
}

/**
 * A null node and an empty track both give null; the reference node is passed to selectTarget as
 * the hint.
 */
public CoreNode getFirstChild( CoreNode nodePath )
{
	if (nodePath != null)
	{
		TrackLane track = asEvent( nodePath ).getTrack();
		if (track.size() > 0)
		{
			return selectTarget( track.get( 0 ), nodePath );
		}
	}
	return null;
}

public CoreNode getLastChild( CoreNode nodePath )
{
	if (nodePath != null)
	{
		TrackLane track = asEvent( nodePath ).getTrack();
		int size = track.size();
		if (size > 0)
		{
			return selectTarget( track.get( size - 1 ), nodePath );
		}
	}
	return null;
}

/**
 * Example: on a track of three events, the event at index 2 has no next sibling because 2 < 2
 * fails.
 */
@Override
public CoreNode getNextSibling( CoreNode nodePath )
{
	ClipEvent event = asEvent( nodePath );
	TrackLane track = event.getTrack();
	int pos = track.indexOf( event );
	if (pos < track.size() - 1)
	{
		return selectTarget( track.get( pos + 1 ), nodePath );
	}
	else
	{
		return null;
	}
}

/**
 * The event at index 0 has no previous sibling.
 */
public CoreNode getPreviousSibling( CoreNode nodePath )
{
	ClipEvent event = asEvent( nodePath );
	TrackLane track = event.getTrack();
	int pos = track.indexOf( event );
	if (pos > 0)
	{
		return selectTarget( track.get( pos - 1 ), nodePath );
	}
	else
	{
		return null;
	}
}

/**
 * Adds the inclusive index range between the two events in ascending order, whichever comes first.
 * Example: reference at 5 and cursor at 2 add indices 2 through 5. Events on different tracks add
 * nothing, and with assertions off a missing index also adds nothing.
 */
@Override
public void collectRange( EditRequest request, TargetHandle refHandle, TargetHandle cursorHandle, Collection out )
{
	CoreNode refPath = ((TargetRef) refHandle).getNode();
	CoreNode cursorPath = ((TargetRef) cursorHandle).getNode();
	ClipEvent evRef = asEvent( refPath );
	ClipEvent evCursor = asEvent( cursorPath );
	
	TrackLane track = evRef.getTrack();
	if (track == evCursor.getTrack())
	{
		int posRef = track.indexOf( evRef );
		int posCursor = track.indexOf( evCursor );
		assert AssertUtil.check( posRef >= 0 );
		assert AssertUtil.check( posCursor >= 0 );
		if (posRef >= 0 && posCursor >= 0)
		{
			for (int k = Math.min( posRef, posCursor ); k <= Math.max( posRef, posCursor ); k++)
			{
				out.add( selectTarget( track.get( k ), refPath ) );
			}
		}
	}
}

// --------[ State ]-----------------------------------------------

@Override
protected void writeState( StateWriter writer, StateTemplate template )
{
	// After the superclass state, the optional parameter is written through writeIndexedState when
	// its id is non-zero; a zero id means there is none.
	super.writeState( writer, template );
	int optionalParamId = getOptionalParamId();
	if (optionalParamId != 0)
	{
		assert AssertUtil.check( template.get( optionalParamId ).matches( template.get( 221 ) ) );
		writeIndexedState( optionalParamId, writer, template );
	}
}

/**
 * Writes the given id and then a fixed id pair from the template. The id must be non-zero and
 * present in the template.
 */
protected final void writeIndexedState( int paramId, StateWriter writer, StateTemplate template )
{
	assert AssertUtil.check( paramId != 0 );
	assert AssertUtil.check( template.get( paramId ) != null );
	assert AssertUtil.check( template.get( paramId ).matches( template.get( 221 ) ) );
	writer.write( template, paramId, 543 );
	writer.write( template, 274, 687 );
}

@Override
protected void writeStateWithIndex( StateWriter writer, StateLayout layout )
{
	// The main parameter id is written unconditionally after the superclass state, and the
	// optional one only when it is non-zero.
	super.writeStateWithIndex( writer, layout );
	int mainParamId = getMainParamId();
	assert AssertUtil.check( layout.get( mainParamId ).matches( layout.get( 274 ) ) );
	writer.write( layout, mainParamId, 687 );
	
	int optionalParamId = getOptionalParamId();
	if (optionalParamId != 0)
	{
		assert AssertUtil.check( layout.get( optionalParamId ).matches( layout.get( 221 ) ) );
		writer.write( layout, optionalParamId, 543 );
	}
}

/**
 * Writes five fixed entries to the layout and reads no instance state.
 */
protected void writeDefaultState( StateWriter writer, StateLayout layout )
{
	writer.write( layout, 264, 655 );
	writer.write( layout, 264, 2982 );
	writer.write( layout, 264, 11966 );
	writer.write( layout, 125, 302 );
	writer.write( layout, 106, 251 );
}

/**
 * Subclasses supply the ids; returning 0 from getOptionalParamId turns off the optional writes in
 * both state methods.
 */
protected abstract int getOptionalParamId();
protected abstract int getMainParamId();

@Override
public double getEventValue( CoreNode evtPath, BaseDevice deviceState )
{
	// When enabled, the value is the start of the next event on the track, or else the value of
	// the track's device parameter. When disabled, or when neither exists, it falls back to the
	// event's length. Example: an event followed by one starting at 8.0 yields 8.0.
	if (isEnabled())
	{
		CoreNode nextChild = getNextSibling( evtPath );
		if (nextChild != null)
		{
			return getPosition( nextChild );
		}
		TrackLane track = asEvent( evtPath ).getTrack();
		if (track != null)
		{
			Parameter parameter = deviceState.getParameter( track );
			if (parameter != null)
			{
				return parameter.getValue();
			}
		}
	}
	return getLength( evtPath );
}

@Override
public void applyColor( List events, ClipColor color )
{
	// Opens an ApplyColorStep and passes each resolved event to applyColorTo; with the empty
	// default only the step is begun and ended.
	UndoStep step = new ApplyColorStep( this );
	if (step.begin( sessionOf( events ), "Change Color" ))
	{
		for (ClipEvent event : (Collection<ClipEvent>) resolveEvents( events ))
		{
			applyColorTo( event, color );
		}
		step.end();
	}
}

/**
 * Empty hook, called once per resolved event by applyColor.
 */
protected void applyColorTo( ClipEvent event, ClipColor color )
{}
}
