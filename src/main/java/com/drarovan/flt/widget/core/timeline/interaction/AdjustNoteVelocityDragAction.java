/*
 * Vertical drag that shifts the velocity of notes through the widget's event editor.
 * beginEventEditing gathers the distinct note models and opens a velocity edit. Each
 * updateEditEvents call folds the drag delta into a clamped offset and, on the first call, starts
 * a repeating audition task. finishEventEditing or cancelEventEditing closes the edit and stops
 * that task, and a finish also stores the reference note's velocity as its owner's default.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.CursorStyles;
import com.drarovan.flt.widget.core.timeline.NoteSequenceWidget;
import com.drarovan.windowing_system.CursorStyle;
import com.drarovan.windowing_system.SystemCursorStyles;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;

import unnamed.EventHandle;
import unnamed.EventModel;
import unnamed.MathUtil;
import unnamed.Messages;
import unnamed.DragEvent;
import unnamed.DragMoveEvent;
import unnamed.NoteEvent;

/**
 * Drag to adjust the velocity of single/group of notes.
 */
public final class AdjustNoteVelocityDragAction extends AbstractInstrumentNoteDragAction
{
    final NoteSequenceWidget mNoteSequenceWidget;
    EventHandle mReferenceEvent;
    /**
     * Running offset summed over every move of the drag and kept within -1 to 1.
     */
    public double mVelocityOffset;
    public ArrayList mEditEvents;
    /**
     * Non-null only while an audition is scheduled; both finish and cancel clear it.
     */
    private TimerTask mAuditionTask;


    public AdjustNoteVelocityDragAction(NoteSequenceWidget noteSequenceWidget)
    {

        mNoteSequenceWidget = noteSequenceWidget;
    }


    @Override
    protected boolean wantsToAdjustMouseMoveSpeed()
    {
        return true;
    }


    @Override
    public boolean wantsToKeepMouseCursorStillWhenMovingVertically()
    {
        return true;
    }

    

    public void beginEventEditing(DragEvent event, EventHandle eventHandle, List events)
    {
        mEditEvents = new ArrayList();
        mReferenceEvent = eventHandle;
        for ( Iterator iter = events.iterator(); iter.hasNext();)
        { EventHandle currentEvent = (EventHandle)iter.next();
            EventModel eventModel = currentEvent.getModel();
            // Only note events are edited, each of them once
            if (!mEditEvents.contains(eventModel) && eventModel instanceof NoteEvent)
            { mEditEvents.add((NoteEvent)eventModel); }
        }
        mNoteSequenceWidget.getEventEditor().beginVelocityEdit(mEditEvents);
    }


    @Override
    public void finishEventEditing()
    {
        // Skipped when there is no reference handle or it is no longer valid; otherwise the note's
        // current velocity becomes its owner's default.
        if (mReferenceEvent != null && mReferenceEvent.isValid())
        { NoteEvent noteEvent = (NoteEvent)mReferenceEvent.getModel(); noteEvent.getOwner().setDefaultVelocity(noteEvent.getVelocity()); }
        mNoteSequenceWidget.getEventEditor().finishVelocityEdit();
        
        if (mAuditionTask != null)
        { mAuditionTask.cancel(); mAuditionTask = null; }
        
    }


    @Override
    public void cancelEventEditing()
    {
        mNoteSequenceWidget.getEventEditor().cancelVelocityEdit();

        if (mAuditionTask != null)
        { mAuditionTask.cancel(); mAuditionTask = null; }
    }

    

    @Override
    public void updateEditEvents(DragMoveEvent event)
    {
        double currentInteractionDelta = event.getInteractionDelta();

        double speedFactor = 0.005;
        // The offset falls as the delta grows: a delta of 40 at 0.005 per unit lowers it by 0.2,
        // and an offset of 0.9 with a delta of -40 reaches 1.1 and is clamped to 1.0.
        mVelocityOffset -= currentInteractionDelta * speedFactor;
        mVelocityOffset = MathUtil.clamp(mVelocityOffset, -1.0, 1.0);
        mNoteSequenceWidget.getEventEditor().setVelocityOffset(mVelocityOffset);

        // Only the first move schedules the audition, which then repeats with period 200 and no
        // initial delay until finish or cancel stops it.
        if (mAuditionTask == null)
        {
            AuditionTask auditionTask = new AuditionTask(this);
            mAuditionTask = CursorStyles.getScheduler().schedule(auditionTask, 0, 200);
        }
    }

    
    
    @Override
    public CursorStyle getMouseDragCursorStyle()
    { return SystemCursorStyles.DRAG_VERTICAL; }


    @Override
    public CursorStyle getMouseCursorStyle()
    { return Messages.VELOCITY_CURSOR; }


    @Override
    public void beginEventEditing(DragEvent event, Object eventHandle, List events)
    {
        // The untyped overload casts and delegates; a handle of any other type raises
        // ClassCastException.
        beginEventEditing(event, (EventHandle) eventHandle, events);
    }

}
