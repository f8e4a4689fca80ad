/*
 * Declares what a note-settings device exposes: typed references to its properties, plain getters
 * and setters for a few of them, and ways to view the device as the other types it plays.
 * Listeners for bypassed, key mode, mode, polyphonic and track come in add and remove pairs that
 * take a ValueListener2. Notes arrive through onNote, and mapKey turns a key mode into a note
 * event.
 */
package unnamed;

import java.util.List;

import com.drarovan.ramona.core.BooleanRef;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.EnumRef;
import com.drarovan.ramona.core.IntRef;
import com.drarovan.ramona.core.ObjectRef;
import com.drarovan.ramona.core.StringRef;

/**
 * What a note-settings device offers: its properties with their references and listeners, and
 * views of it as the other roles it plays.
 */
public interface SettingsContract {

    /**
     * Each add method here has a matching remove method below that takes the same ValueListener2
     * type.
     */
    void addBypassedListener(ValueListener2 listener);

    void addKeyModeListener(ValueListener2 listener);

    void addModeListener(ValueListener2 listener);

    void addPolyphonicListener(ValueListener2 listener);

    void addTrackListener(ValueListener2 listener);

    /**
     * The as-methods return the device typed as each of the roles it plays, so callers need not
     * cast it.
     */
    BaseDevice asBaseDevice();

    ContextHolder asContextHolder();

    ContextRef asContextRef();

    ContextSource asContextSource();

    CoreNode asCoreNode();

    CoreDataObject asDataObject();

    NoteSource asNoteSource();

    ParameterSource asParameterSource();

    SettableNode asSettableNode();

    CoreDataObject asTrack();

    ViewHolder asViewHolder();

    ViewSource asViewSource();

    /**
     * Property references, typed by the kind of value they hold: boolean, enum, int, string,
     * object or parameter.
     */
    BooleanRef getArmedRef();

    BooleanRef getAudibleValueRef();

    boolean getBypassed();

    BooleanRef getBypassedRef();

    EnumRef getChannelModeRef();

    EnumRef getClipModeRef();

    BooleanRef getEnabledRef();

    boolean getExpanded();

    BooleanRef getExpandedRef();

    String getExpressionName();

    StringRef getExpressionNameRef();

    IntRef getIndexValueRef();

    KeyMode getKeyMode();

    EnumRef getKeyModeRef();

    BooleanRef getLockedRef();

    IntRef getMaxVelocityRef();

    IntRef getMinVelocityRef();

    NoteFilterMode getMode();

    EnumRef getModeRef();

    BooleanRef getMutedValueRef();

    BooleanRef getPolyphonicRef();

    ParameterRef getPrimaryInputRef();

    EnumRef getRecordModeRef();

    BooleanRef getRecordableRef();

    ParameterRef getSecondaryInputRef();

    ObjectRef getTrackRef();

    IntRef getVelocityScaleValueRef();

    BooleanRef getVisibleRef();

    boolean isPolyphonic();

    NoteEvent mapKey(KeyMode mode);

    /**
     * One note: start and duration as doubles, the track it belongs to, and pitch and velocity as
     * ints.
     */
    void onNote(double start, double duration, CoreDataObject track, int pitch, int velocity);

    void removeBypassedListener(ValueListener2 listener);

    void removeKeyModeListener(ValueListener2 listener);

    void removeModeListener(ValueListener2 listener);

    void removePolyphonicListener(ValueListener2 listener);

    void removeTrackListener(ValueListener2 listener);

    void setEnabled(boolean value);

    void setKeyMode(KeyMode value);

    /**
     * Takes a raw List, so the types of its elements are not checked when it compiles.
     */
    void setList(List value);

    void setPolyphonic(boolean value);

    void setVisible(boolean value);
}
