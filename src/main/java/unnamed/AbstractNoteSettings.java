/*
 * Holds a device's note-related settings as observable properties and passes notes, lists and
 * refresh requests on to abstract hooks that subclasses implement. Most scalar properties use the
 * same chain: a public final setter calls a protected apply step, which calls a change step. The
 * change step drops equal values, calls recordChange, writes the field, runs an overridable
 * on...Changed hook with the old value, then notifies a lazily created ValueChangeDispatcher if
 * any listener was added. The child objects (target and the two input slots) are also bound to
 * their parameter key with this owner, adopted, and the replaced child is unbound afterwards.
 * Subclasses supply children through create... factories, which createComponents, read, onRead and
 * onTrackBound call at different points. Nearly every method asserts isOwnerThread when Java
 * assertions are enabled.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;

import java.util.List;

public abstract class AbstractNoteSettings extends BaseDevice implements SettingsContract {
   
    /**
     * Starts false, and changeEnabled acts only on a differing value, so an early
     * setEnabled(false) records nothing and fires no listener.
     */
    protected boolean enabled = false;

    
    /**
     * Stays null until addTargetListener runs; changeTarget checks for null before firing, so
     * target changes made while no listener exists notify nobody.
     */
    protected ValueChangeDispatcher targetListeners;
    
    
    /**
     * Filled by createTarget during createComponents, or in read if still null; later replacements
     * go through changeTarget, which binds and adopts the new object.
     */
    protected NoteTarget target;
    
    
    /**
     * Starts at ALL_NOTES and cannot become null through changeMode, whose equals call throws on a
     * null argument before the field is written.
     */
    protected NoteFilterMode mode = NoteFilterMode.ALL_NOTES;

    
    /**
     * Starts false; read through isPolyphonic rather than a get-prefixed getter and changed
     * through setPolyphonic.
     */
    protected boolean polyphonic = false;

    
    
    /**
     * Assigned directly by createComponents, onTrackBound and onRead from createPrimaryInput, and
     * also through changePrimaryInput; only that last route records the change and notifies
     * listeners.
     */
    protected SourceSlot primaryInput;

    
    
    /**
     * Handled like primaryInput, but with createSecondaryInput, the secondary parameter key and
     * its own dispatcher.
     */
    protected SourceSlot secondaryInput;

    
    /**
     * Starts true, so setVisible(true) on a fresh object stops at the inequality check and fires
     * nothing.
     */
    protected boolean visible = true;

    
    protected boolean locked = false;

    
    /**
     * May be null; changeTrack stores whatever CoreNode it receives without binding or adopting
     * it, unlike target and the input slots.
     */
    protected com.drarovan.ramona.core.CoreNode track;

    
    /**
     * Starts false; there is no public setter for it, so changes enter through the protected
     * applyMuted, setMutedValue or changeMuted.
     */
    protected boolean muted = false;

    
    protected boolean soloed = false;

    
    protected boolean expanded = true;

    
    protected boolean armed = false;

    
    protected boolean bypassed = false;

    
    /**
     * Starts as "velocity"; changeExpressionName compares with String.equals, so an equal string
     * built elsewhere is not treated as a change.
     */
    protected String expressionName = "velocity";

    
    /**
     * Starts at KeyMode.NONE; changeKeyMode rejects null by assert and skips the same constant.
     */
    protected KeyMode keyMode = KeyMode.NONE;

    
    /**
     * Starts true and, like muted, has no public setter; applyAudible, setAudibleValue and
     * changeAudible are the ways in.
     */
    protected boolean audible = true;

    
    protected boolean inverted = false;

    
    /**
     * Starts at 130 while minVelocity starts at 114; changeMaxVelocity and changeMinVelocity never
     * compare the two, so each can be set independently of the other.
     */
    protected int maxVelocity = 130;

    
    protected int minVelocity = 114;

    
    protected NoteInput noteInput;

    
    protected ControllerMapping controller;

    
    /**
     * Starts at 100, as do velocityScale, range and velocityLimit; each of these int properties
     * has its own parameter key, ref getter and dispatcher.
     */
    protected int defaultVelocity = 100;

    
    protected int velocityScale = 100;

    
    protected int range = 100;

    
    /**
     * Starts at -1, so a first setIndex with any other value is recorded and notified, while
     * setIndex(-1) on a fresh object does nothing.
     */
    protected int index = -1;

    
    /**
     * Starts at TrackType.TRACK; like the other enum fields it is compared by equals in its change
     * method.
     */
    protected TrackType trackType = TrackType.TRACK;

    
    /**
     * Starts true; isRecordable and isPolyphonic are the only is-prefixed getters among these
     * properties.
     */
    protected boolean recordable = true;

    
    protected int velocityLimit = 100;

    
    /**
     * clipMode and recordMode both start at CLIP while channelMode starts at NOTE_CHANNEL; all
     * three share the LaunchMode type but have separate keys, setters and dispatchers.
     */
    protected LaunchMode clipMode = LaunchMode.CLIP;

    
    protected LaunchMode recordMode = LaunchMode.CLIP;

    
    protected LaunchMode channelMode = LaunchMode.NOTE_CHANNEL;

    /**
     * Does nothing beyond the base constructor; the children stay null until createComponents or
     * read creates them.
     */
    protected AbstractNoteSettings() {
        super();
    }

    /**
     * Final and empty, so subclasses cannot override it and calling it changes no state.
     */
    protected final void initialize() {
    }

    /**
     * After the base components are built, creates all five children first and only then binds
     * each one to its parameter key with this object as owner.
     */
    @Override
    protected void createComponents() {
        super.createComponents();
        target = createTarget();
        primaryInput = createPrimaryInput();
        secondaryInput = createSecondaryInput();
        noteInput = createNoteInput();
        controller = createController();
        // These initial binds bypass the change methods, so no recordChange, adoptChild,
        // on...Changed hook or listener call happens for the first children.
        target.bind(getContext().targetParam(), this);
        primaryInput.bind(getContext().primaryInputParam(), this);
        secondaryInput.bind(getContext().secondaryInputParam(), this);
        noteInput.bind(getContext().noteInputParam(), this);
        controller.bind(getContext().controllerParam(), this);
    }

    
    /**
     * Its result is bound at once in createComponents and in read, so a null return throws
     * NullPointerException at the bind call.
     */
    protected abstract NoteTarget createTarget();

    
    /**
     * Called from createComponents, onTrackBound and onRead; each result is assigned straight to
     * primaryInput and bound, bypassing changePrimaryInput and its notifications.
     */
    protected abstract SourceSlot createPrimaryInput();

    
    /**
     * Called at the same three points as createPrimaryInput, for the secondary slot.
     */
    protected abstract SourceSlot createSecondaryInput();

    
    /**
     * Called by createComponents, and by read only while noteInput is null; the result is later
     * reached through getNoteInput and asNoteSource.
     */
    protected abstract NoteInput createNoteInput();

    
    /**
     * Called by createComponents, and by read only while controller is null; getController returns
     * the stored result, while createKeyMapping is a separate factory of the same type.
     */
    protected abstract ControllerMapping createController();

    /**
     * Runs the base handling for the new track, then builds and binds fresh primary and secondary
     * slots; with assertions enabled, Checks.isCompatible is given whether each slot is null
     * beforehand.
     */
    @Override
    public void onTrackBound(com.drarovan.ramona.core.CoreNode track) {
        super.onTrackBound(track);
        assert Checks.isCompatible(primaryInput == null);
        // Plain assignment, so unlike changePrimaryInput no recordChange, hook or listener call
        // follows.
        this.primaryInput = createPrimaryInput();
        this.primaryInput.bind(getContext().primaryInputParam(), this);
        assert Checks.isCompatible(secondaryInput == null);
        this.secondaryInput = createSecondaryInput();
        // Same direct replacement for the secondary slot, bound to the secondary key with this
        // owner.
        this.secondaryInput.bind(getContext().secondaryInputParam(), this);
    }

    /**
     * Mirrors onTrackBound after the base read callback: both input slots are recreated from their
     * factories and bound to their keys with this owner.
     */
    @Override
    public void onRead(com.drarovan.ramona.serial.DocumentReader reader) {
        super.onRead(reader);
        assert Checks.isCompatible(primaryInput == null);
        this.primaryInput = createPrimaryInput();
        this.primaryInput.bind(getContext().primaryInputParam(), this);
        assert Checks.isCompatible(secondaryInput == null);
        this.secondaryInput = createSecondaryInput();
        this.secondaryInput.bind(getContext().secondaryInputParam(), this);
    }

    /**
     * Lets the base class read first, then creates only the children that are still missing among
     * target, noteInput and controller; an InvalidDocumentException from super.read leaves all
     * three fields untouched.
     */
    @Override
    public void read(com.drarovan.ramona.serial.DocumentReader reader) throws InvalidDocumentException {
        super.read(reader);
        // Example: if target was already set by createComponents, this block is skipped and no
        // second target is created or bound.
        if (this.target == null) {
            this.target = createTarget();
            this.target.bind(getContext().targetParam(), this);
        }
        if (this.noteInput == null) {
            this.noteInput = createNoteInput();
            this.noteInput.bind(getContext().noteInputParam(), this);
        }
        if (this.controller == null) {
            this.controller = createController();
            this.controller.bind(getContext().controllerParam(), this);
        }
    }

    
    /**
     * Its result is returned by asDataObject, asBaseDevice, asCoreNode and clone, so ChannelInfo
     * must be assignable to each of those return types for the class to compile.
     */
    public abstract ChannelInfo getChannel();

    public ParameterIds getContext() {
        throw new IllegalStateException();
    }

    /**
     * Calls super.asViewSource rather than this class's asViewSource, because that override
     * returns getView() and would call back here without end; the cast throws ClassCastException
     * if the base result is not a DeviceView.
     */
    public DeviceView getView() {
        return (DeviceView) super.asViewSource();
    }

    
    /**
     * Builds a fresh BooleanRef for this owner and the enabled key on every call; changeEnabled
     * hands one to listeners together with the new and old values.
     */
    @Override
    public com.drarovan.ramona.core.BooleanRef getEnabledRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.BooleanRef(this, getContext().enabledParam());
    }

    
    public boolean getEnabled() {
        assert Checks.isCompatible(isOwnerThread());
        return this.enabled;
    }

    
    /**
     * Final, so the behaviour can only be changed by overriding the protected applyEnabled,
     * changeEnabled or onEnabledChanged.
     */
    @Override
    public final void setEnabled(boolean value) {
        assert Checks.isCompatible(isOwnerThread());
        applyEnabled(value);
    }

    /**
     * Forwards unchanged; an override here sees every requested value, including ones equal to the
     * current value that changeEnabled will drop.
     */
    protected void applyEnabled(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeEnabled(changeValue);
    }

    /**
     * Example: with enabled false, changeEnabled(true) calls recordChange while the field still
     * reads false, sets it true, calls onEnabledChanged(false), then fires (ref, true, false); a
     * repeated call with true stops at the comparison.
     */
    protected void changeEnabled(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.enabled) {
            recordChange(getContext().enabledParam(), this, changeValue);
            boolean oldValue = this.enabled;
            this.enabled = changeValue;
            onEnabledChanged(oldValue);
            // The dispatcher exists only after the first addEnabledListener, so changes made
            // before that notify no one.
            if (this.enabledListeners != null) {
                com.drarovan.ramona.core.BooleanRef valueRef = getEnabledRef();
                this.enabledListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook that runs after the field holds the new value and before any listener fires; its
     * argument carries the value just replaced.
     */
    protected void onEnabledChanged(boolean oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    /**
     * Lazily created dispatcher for enabled changes; it stays null if no listener is ever added.
     */
    protected ValueChangeDispatcher enabledListeners;

    
    /**
     * Creates the dispatcher on the first call and reuses it afterwards; with assertions enabled
     * the listener must be non-null and isRestoring must report false.
     */
    public void addEnabledListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.enabledListeners == null) {
            this.enabledListeners = new ValueChangeDispatcher();
        }
        this.enabledListeners.addListener(listener);
    }

    
    /**
     * Also guards the dispatcher at run time, so with assertions off a call before any add does
     * nothing; the dispatcher is kept even after its last listener is removed.
     */
    public void removeEnabledListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.enabledListeners != null);
        if (this.enabledListeners != null) {
            this.enabledListeners.removeListener(listener);
        }
    }

    
    /**
     * Returns the current child; after changeTarget this is already the new object, bound to the
     * target key and adopted.
     */
    public NoteTarget getTarget() {
        assert Checks.isCompatible(isOwnerThread());
        return this.target;
    }

    
    /**
     * Takes the wider SettableNode type that asSettableNode returns; applyTarget casts it to
     * NoteTarget, so another implementation throws ClassCastException and null throws
     * NullPointerException at the equals call in changeTarget.
     */
    public final void setTarget(SettableNode value) {
        assert Checks.isCompatible(isOwnerThread());
        applyTarget(value);
    }

    /**
     * The cast happens here, so an override of this method sees the value before the cast and
     * before the equality test.
     */
    protected void applyTarget(SettableNode changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(changeValue instanceof NoteTarget);
        assert Checks.isCompatible(isOwnerThread());
        changeTarget((NoteTarget) changeValue);
    }

    /**
     * Sequence: recordChange with a true flag, field write, bind and adoptChild on the new child,
     * hook, listeners, then unbinding of the old child; both children are attached while the hook
     * and listeners run.
     */
    protected void changeTarget(NoteTarget changeValue) {
        assert Checks.isCompatible(changeValue != null);
        assert Checks.isCompatible(changeValue instanceof NoteTarget);
        assert Checks.isCompatible(isOwnerThread());
        // Uses the new object's equals, so a distinct but equal target counts as no change and is
        // neither bound nor adopted.
        if (!changeValue.equals(this.target)) {
            recordChange(getContext().targetParam(), this, changeValue, true);
            NoteTarget oldValue = this.target;
            this.target = changeValue;
            if (changeValue != null) {
                changeValue.bind(getContext().targetParam(), this);
                this.adoptChild(changeValue);
            }
            onTargetChanged(oldValue);
            if (this.targetListeners != null) {
                // Listeners receive an ObjectRef built here for this owner and the target key,
                // with the new and previous children as values.
                com.drarovan.ramona.core.ObjectRef valueRef = new com.drarovan.ramona.core.ObjectRef(this, getContext().targetParam());
                this.targetListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
            // the replaced value is detached from this owner
            if (oldValue != null) {
                oldValue.bind((PropertyKey) null, (com.drarovan.ramona.core.CoreNode) null);
            }
        }
    }

    
    /**
     * Runs while oldValue is still bound to this owner; the unbind happens only after the
     * listeners.
     */
    protected void onTargetChanged(NoteTarget oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    
    /**
     * Same lazy dispatcher creation as for enabled, applied to target changes.
     */
    public void addTargetListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.targetListeners == null) {
            this.targetListeners = new ValueChangeDispatcher();
        }
        this.targetListeners.addListener(listener);
    }

    
    public void removeTargetListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.targetListeners != null);
        if (this.targetListeners != null) {
            this.targetListeners.removeListener(listener);
        }
    }

    
    /**
     * EnumRef is the ref kind used for every enum-typed property here: mode, keyMode, trackType
     * and the three LaunchMode properties.
     */
    @Override
    public com.drarovan.ramona.core.EnumRef getModeRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.EnumRef(this, getContext().modeParam());
    }

    
    @Override
    public NoteFilterMode getMode() {
        assert Checks.isCompatible(isOwnerThread());
        return this.mode;
    }

    
    public final void setMode(NoteFilterMode value) {
        assert Checks.isCompatible(isOwnerThread());
        applyMode(value);
    }

    protected void applyMode(NoteFilterMode changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeMode(changeValue);
    }

    /**
     * With assertions off, a null argument throws NullPointerException at the equals call before
     * recordChange, so the stored mode stays unchanged.
     */
    protected void changeMode(NoteFilterMode changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(changeValue != null);
        // For enum constants equals is identity, so only a different constant passes this test.
        if (!changeValue.equals(this.mode)) {
            recordChange(getContext().modeParam(), this, changeValue);
            NoteFilterMode oldValue = this.mode;
            this.mode = changeValue;
            onModeChanged(oldValue);
            if (this.modeListeners != null) {
                com.drarovan.ramona.core.EnumRef valueRef = getModeRef();
                this.modeListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Receives the previous NoteFilterMode; getMode already returns the new one when this hook
     * runs.
     */
    protected void onModeChanged(NoteFilterMode oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher modeListeners;

    
    /**
     * A contract method; the dispatcher is created once on first use and kept afterwards.
     */
    @Override
    public void addModeListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.modeListeners == null) {
            this.modeListeners = new ValueChangeDispatcher();
        }
        this.modeListeners.addListener(listener);
    }

    
    /**
     * With assertions on, expects the dispatcher to exist; with them off, a removal before any add
     * is ignored.
     */
    @Override
    public void removeModeListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.modeListeners != null);
        if (this.modeListeners != null) {
            this.modeListeners.removeListener(listener);
        }
    }

    
    /**
     * Fresh ref per call; changePolyphonic passes one to listeners.
     */
    @Override
    public com.drarovan.ramona.core.BooleanRef getPolyphonicRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.BooleanRef(this, getContext().polyphonicParam());
    }

    
    @Override
    public boolean isPolyphonic() {
        assert Checks.isCompatible(isOwnerThread());
        return this.polyphonic;
    }

    
    @Override
    public final void setPolyphonic(boolean value) {
        assert Checks.isCompatible(isOwnerThread());
        applyPolyphonic(value);
    }

    protected void applyPolyphonic(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changePolyphonic(changeValue);
    }

    /**
     * Example: setPolyphonic(true) on a fresh object passes the inequality test, writes true,
     * calls onPolyphonicChanged(false) and fires (ref, true, false) if a listener exists;
     * setPolyphonic(false) then reverses it with the values swapped.
     */
    protected void changePolyphonic(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.polyphonic) {
            recordChange(getContext().polyphonicParam(), this, changeValue);
            boolean oldValue = this.polyphonic;
            this.polyphonic = changeValue;
            onPolyphonicChanged(oldValue);
            if (this.polyphonicListeners != null) {
                com.drarovan.ramona.core.BooleanRef valueRef = getPolyphonicRef();
                this.polyphonicListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook; the field already holds the new flag when it runs.
     */
    protected void onPolyphonicChanged(boolean oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher polyphonicListeners;

    
    /**
     * The dispatcher is created here on first use and then reused for every later polyphonic
     * change.
     */
    @Override
    public void addPolyphonicListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.polyphonicListeners == null) {
            this.polyphonicListeners = new ValueChangeDispatcher();
        }
        this.polyphonicListeners.addListener(listener);
    }

    
    @Override
    public void removePolyphonicListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.polyphonicListeners != null);
        if (this.polyphonicListeners != null) {
            this.polyphonicListeners.removeListener(listener);
        }
    }

    
    /**
     * Returns the slot stored most recently, which onTrackBound or onRead may have replaced since
     * createComponents; a reference a caller took earlier is not updated.
     */
    public SourceSlot getPrimaryInput() {
        assert Checks.isCompatible(isOwnerThread());
        return this.primaryInput;
    }

    /**
     * Protected, and the only route here that records, adopts and notifies for this slot; no
     * public setter in this class calls it.
     */
    protected void changePrimaryInput(SourceSlot changeValue) {
        assert Checks.isCompatible(changeValue != null);
        assert Checks.isCompatible(changeValue instanceof SourceSlot);
        assert Checks.isCompatible(isOwnerThread());
        // A first assignment while primaryInput is null passes, since equals against null is false
        // under the equals contract.
        if (!changeValue.equals(this.primaryInput)) {
            recordChange(getContext().primaryInputParam(), this, changeValue, true);
            SourceSlot oldValue = this.primaryInput;
            this.primaryInput = changeValue;
            if (changeValue != null) {
                changeValue.bind(getContext().primaryInputParam(), this);
                this.adoptChild(changeValue);
            }
            // Hook and listeners run while both slots are bound; the old one is detached only
            // afterwards.
            onPrimaryInputChanged(oldValue);
            if (this.primaryInputListeners != null) {
                com.drarovan.ramona.core.ObjectRef valueRef = new com.drarovan.ramona.core.ObjectRef(this, getContext().primaryInputParam());
                this.primaryInputListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
            // Skipped when there was no previous slot; otherwise the old slot is bound to a null
            // key and a null owner.
            if (oldValue != null) {
                oldValue.bind((PropertyKey) null, (com.drarovan.ramona.core.CoreNode) null);
            }
        }
    }

    
    /**
     * Runs with the new slot stored and adopted and the old one still bound.
     */
    protected void onPrimaryInputChanged(SourceSlot oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher primaryInputListeners;

    
    /**
     * Dispatcher for primary slot changes, created on the first call.
     */
    public void addPrimaryInputListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.primaryInputListeners == null) {
            this.primaryInputListeners = new ValueChangeDispatcher();
        }
        this.primaryInputListeners.addListener(listener);
    }

    
    /**
     * With assertions enabled, expects a non-null listener and an existing dispatcher.
     */
    public void removePrimaryInputListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.primaryInputListeners != null);
        if (this.primaryInputListeners != null) {
            this.primaryInputListeners.removeListener(listener);
        }
    }

    
    /**
     * The same caveat as getPrimaryInput applies: onTrackBound or onRead can replace this slot
     * directly.
     */
    public SourceSlot getSecondaryInput() {
        assert Checks.isCompatible(isOwnerThread());
        return this.secondaryInput;
    }

    /**
     * Same sequence as changePrimaryInput, using the secondary key and dispatcher; recordChange
     * again gets the true flag.
     */
    protected void changeSecondaryInput(SourceSlot changeValue) {
        assert Checks.isCompatible(changeValue != null);
        assert Checks.isCompatible(changeValue instanceof SourceSlot);
        assert Checks.isCompatible(isOwnerThread());
        if (!changeValue.equals(this.secondaryInput)) {
            recordChange(getContext().secondaryInputParam(), this, changeValue, true);
            SourceSlot oldValue = this.secondaryInput;
            this.secondaryInput = changeValue;
            if (changeValue != null) {
                changeValue.bind(getContext().secondaryInputParam(), this);
                this.adoptChild(changeValue);
            }
            onSecondaryInputChanged(oldValue);
            if (this.secondaryInputListeners != null) {
                com.drarovan.ramona.core.ObjectRef valueRef = new com.drarovan.ramona.core.ObjectRef(this, getContext().secondaryInputParam());
                this.secondaryInputListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
            if (oldValue != null) {
                oldValue.bind((PropertyKey) null, (com.drarovan.ramona.core.CoreNode) null);
            }
        }
    }

    
    /**
     * Runs while the replaced secondary slot is still bound to this owner.
     */
    protected void onSecondaryInputChanged(SourceSlot oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher secondaryInputListeners;

    
    /**
     * Dispatcher for secondary slot changes, created on the first call.
     */
    public void addSecondaryInputListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.secondaryInputListeners == null) {
            this.secondaryInputListeners = new ValueChangeDispatcher();
        }
        this.secondaryInputListeners.addListener(listener);
    }

    
    public void removeSecondaryInputListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.secondaryInputListeners != null);
        if (this.secondaryInputListeners != null) {
            this.secondaryInputListeners.removeListener(listener);
        }
    }

    
    /**
     * A contract method; the ref pairs this owner with the visible key.
     */
    @Override
    public com.drarovan.ramona.core.BooleanRef getVisibleRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.BooleanRef(this, getContext().visibleParam());
    }

    
    public boolean getVisible() {
        assert Checks.isCompatible(isOwnerThread());
        return this.visible;
    }

    
    /**
     * A final contract setter; changes to its behaviour belong in applyVisible or changeVisible.
     */
    @Override
    public final void setVisible(boolean value) {
        assert Checks.isCompatible(isOwnerThread());
        applyVisible(value);
    }

    protected void applyVisible(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeVisible(changeValue);
    }

    /**
     * Example: setVisible(false) on a fresh object records false, writes it, calls
     * onVisibleChanged(true) and fires (ref, false, true).
     */
    protected void changeVisible(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.visible) {
            recordChange(getContext().visibleParam(), this, changeValue);
            boolean oldValue = this.visible;
            this.visible = changeValue;
            onVisibleChanged(oldValue);
            if (this.visibleListeners != null) {
                com.drarovan.ramona.core.BooleanRef valueRef = getVisibleRef();
                this.visibleListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook; receives the previous visibility flag.
     */
    protected void onVisibleChanged(boolean oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher visibleListeners;

    
    /**
     * Lazy dispatcher creation for visibility changes, refused by assert while isRestoring is
     * true.
     */
    public void addVisibleListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.visibleListeners == null) {
            this.visibleListeners = new ValueChangeDispatcher();
        }
        this.visibleListeners.addListener(listener);
    }

    
    public void removeVisibleListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.visibleListeners != null);
        if (this.visibleListeners != null) {
            this.visibleListeners.removeListener(listener);
        }
    }

    
    /**
     * Fresh ref per call for the locked key, used by changeLocked when notifying.
     */
    @Override
    public com.drarovan.ramona.core.BooleanRef getLockedRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.BooleanRef(this, getContext().lockedParam());
    }

    
    public boolean getLocked() {
        assert Checks.isCompatible(isOwnerThread());
        return this.locked;
    }

    
    /**
     * Not an override, unlike setVisible, but it follows the same apply-then-change chain.
     */
    public final void setLocked(boolean value) {
        assert Checks.isCompatible(isOwnerThread());
        applyLocked(value);
    }

    protected void applyLocked(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeLocked(changeValue);
    }

    /**
     * Changes state only on a differing value; the hook receives the old flag, and listeners
     * receive the ref with the new and old values.
     */
    protected void changeLocked(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.locked) {
            recordChange(getContext().lockedParam(), this, changeValue);
            boolean oldValue = this.locked;
            this.locked = changeValue;
            onLockedChanged(oldValue);
            if (this.lockedListeners != null) {
                com.drarovan.ramona.core.BooleanRef valueRef = getLockedRef();
                this.lockedListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook for locked changes.
     */
    protected void onLockedChanged(boolean oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher lockedListeners;

    
    /**
     * Lazy dispatcher creation for locked changes.
     */
    public void addLockedListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.lockedListeners == null) {
            this.lockedListeners = new ValueChangeDispatcher();
        }
        this.lockedListeners.addListener(listener);
    }

    
    public void removeLockedListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.lockedListeners != null);
        if (this.lockedListeners != null) {
            this.lockedListeners.removeListener(listener);
        }
    }

    
    /**
     * Returns the stored node, possibly null; asTrack exposes the same value typed as a
     * CoreDataObject.
     */
    public com.drarovan.ramona.core.CoreNode getTrack() {
        assert Checks.isCompatible(isOwnerThread());
        return this.track;
    }

    
    /**
     * Ref for the track key; changeTrack builds an ObjectRef of the same kind inline instead of
     * calling this.
     */
    @Override
    public com.drarovan.ramona.core.ObjectRef getTrackRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.ObjectRef(this, getContext().trackParam());
    }

    
    /**
     * Accepts any CoreDataObject; applyTrack casts it to CoreNode, so null passes through while a
     * non-CoreNode throws ClassCastException.
     */
    public final void setTrack(com.drarovan.ramona.core.CoreDataObject value) {
        assert Checks.isCompatible(isOwnerThread());
        applyTrack(value);
    }

    protected void applyTrack(com.drarovan.ramona.core.CoreDataObject changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(changeValue == null || changeValue instanceof com.drarovan.ramona.core.CoreNode);
        assert Checks.isCompatible(isOwnerThread());
        changeTrack((com.drarovan.ramona.core.CoreNode) changeValue);
    }

    /**
     * Unlike changeTarget, accepts null and neither binds nor adopts the node, and recordChange
     * receives false as its flag.
     */
    protected void changeTrack(com.drarovan.ramona.core.CoreNode changeValue) {
        assert Checks.isCompatible(changeValue == null || changeValue instanceof com.drarovan.ramona.core.CoreNode);
        assert Checks.isCompatible(isOwnerThread());
        // True when exactly one side is null, or both are set and unequal. Examples: null to null
        // is no change; null to a node is a change; a node to null calls equals(null), which is
        // false, so it is a change.
        if (this.track == null && changeValue != null || this.track != null && !this.track.equals(changeValue)) {
            recordChange(getContext().trackParam(), this, changeValue, false);
            com.drarovan.ramona.core.CoreNode oldValue = this.track;
            this.track = changeValue;
            onTrackChanged(oldValue);
            if (this.trackListeners != null) {
                com.drarovan.ramona.core.ObjectRef valueRef = new com.drarovan.ramona.core.ObjectRef(this, getContext().trackParam());
                this.trackListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Receives the previous node, which may be null.
     */
    protected void onTrackChanged(com.drarovan.ramona.core.CoreNode oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher trackListeners;

    
    /**
     * Dispatcher for track changes, created on first use.
     */
    @Override
    public void addTrackListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.trackListeners == null) {
            this.trackListeners = new ValueChangeDispatcher();
        }
        this.trackListeners.addListener(listener);
    }

    
    /**
     * With assertions enabled, requires a non-null listener and an existing dispatcher.
     */
    @Override
    public void removeTrackListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.trackListeners != null);
        if (this.trackListeners != null) {
            this.trackListeners.removeListener(listener);
        }
    }

    
    /**
     * Named with a Value suffix, unlike getEnabledRef; changeMuted calls it when notifying.
     */
    @Override
    public com.drarovan.ramona.core.BooleanRef getMutedValueRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.BooleanRef(this, getContext().mutedParam());
    }

    
    public boolean getMuted() {
        assert Checks.isCompatible(isOwnerThread());
        return this.muted;
    }

    /**
     * First of three protected steps for muted: applyMuted, setMutedValue, then changeMuted;
     * overriding either outer step intercepts the value before the equality check.
     */
    protected void applyMuted(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        setMutedValue(changeValue);
    }

    protected void setMutedValue(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeMuted(changeValue);
    }

    /**
     * Example: changeMuted(true) from false records true, writes it, calls onMutedChanged(false),
     * then fires (ref, true, false) if listeners exist.
     */
    protected void changeMuted(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.muted) {
            recordChange(getContext().mutedParam(), this, changeValue);
            boolean oldValue = this.muted;
            this.muted = changeValue;
            onMutedChanged(oldValue);
            if (this.mutedListeners != null) {
                com.drarovan.ramona.core.BooleanRef valueRef = getMutedValueRef();
                this.mutedListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook for muted changes.
     */
    protected void onMutedChanged(boolean oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher mutedListeners;

    
    /**
     * Lazy dispatcher creation for muted changes.
     */
    public void addMutedListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.mutedListeners == null) {
            this.mutedListeners = new ValueChangeDispatcher();
        }
        this.mutedListeners.addListener(listener);
    }

    
    public void removeMutedListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.mutedListeners != null);
        if (this.mutedListeners != null) {
            this.mutedListeners.removeListener(listener);
        }
    }

    
    /**
     * Soloed state is kept apart from muted; nothing here makes a change to one affect the other.
     */
    public com.drarovan.ramona.core.BooleanRef getSoloedRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.BooleanRef(this, getContext().soloedParam());
    }

    
    public boolean getSoloed() {
        assert Checks.isCompatible(isOwnerThread());
        return this.soloed;
    }

    
    public final void setSoloed(boolean value) {
        assert Checks.isCompatible(isOwnerThread());
        applySoloed(value);
    }

    protected void applySoloed(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeSoloed(changeValue);
    }

    /**
     * Same equality-gated sequence as the other boolean properties, using the soloed key and
     * dispatcher.
     */
    protected void changeSoloed(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.soloed) {
            recordChange(getContext().soloedParam(), this, changeValue);
            boolean oldValue = this.soloed;
            this.soloed = changeValue;
            onSoloedChanged(oldValue);
            if (this.soloedListeners != null) {
                com.drarovan.ramona.core.BooleanRef valueRef = getSoloedRef();
                this.soloedListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    /**
     * Empty hook; receives the previous soloed flag.
     */
    protected void onSoloedChanged(boolean oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher soloedListeners;

    
    /**
     * Lazy dispatcher creation for soloed changes.
     */
    public void addSoloedListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.soloedListeners == null) {
            this.soloedListeners = new ValueChangeDispatcher();
        }
        this.soloedListeners.addListener(listener);
    }

    
    public void removeSoloedListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.soloedListeners != null);
        if (this.soloedListeners != null) {
            this.soloedListeners.removeListener(listener);
        }
    }

    
    /**
     * A contract method; the ref pairs this owner with the expanded key.
     */
    @Override
    public com.drarovan.ramona.core.BooleanRef getExpandedRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.BooleanRef(this, getContext().expandedParam());
    }

    
    @Override
    public boolean getExpanded() {
        assert Checks.isCompatible(isOwnerThread());
        return this.expanded;
    }

    
    public final void setExpanded(boolean value) {
        assert Checks.isCompatible(isOwnerThread());
        applyExpanded(value);
    }

    protected void applyExpanded(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeExpanded(changeValue);
    }

    /**
     * Example: expanded starts true, so setExpanded(false) records false, calls
     * onExpandedChanged(true) and fires (ref, false, true); setExpanded(true) right after restores
     * it with the values swapped.
     */
    protected void changeExpanded(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.expanded) {
            recordChange(getContext().expandedParam(), this, changeValue);
            boolean oldValue = this.expanded;
            this.expanded = changeValue;
            onExpandedChanged(oldValue);
            if (this.expandedListeners != null) {
                com.drarovan.ramona.core.BooleanRef valueRef = getExpandedRef();
                this.expandedListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook for expanded changes.
     */
    protected void onExpandedChanged(boolean oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher expandedListeners;

    
    /**
     * Lazy dispatcher creation for expanded changes.
     */
    public void addExpandedListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.expandedListeners == null) {
            this.expandedListeners = new ValueChangeDispatcher();
        }
        this.expandedListeners.addListener(listener);
    }

    
    public void removeExpandedListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.expandedListeners != null);
        if (this.expandedListeners != null) {
            this.expandedListeners.removeListener(listener);
        }
    }

    
    /**
     * A contract method; changeArmed calls it to build the ref handed to listeners.
     */
    @Override
    public com.drarovan.ramona.core.BooleanRef getArmedRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.BooleanRef(this, getContext().armedParam());
    }

    
    public boolean getArmed() {
        assert Checks.isCompatible(isOwnerThread());
        return this.armed;
    }

    
    public final void setArmed(boolean value) {
        assert Checks.isCompatible(isOwnerThread());
        applyArmed(value);
    }

    protected void applyArmed(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeArmed(changeValue);
    }

    /**
     * Arming changes only on a differing value; the hook then listeners run after the field write.
     */
    protected void changeArmed(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.armed) {
            recordChange(getContext().armedParam(), this, changeValue);
            boolean oldValue = this.armed;
            this.armed = changeValue;
            onArmedChanged(oldValue);
            if (this.armedListeners != null) {
                com.drarovan.ramona.core.BooleanRef valueRef = getArmedRef();
                this.armedListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook; receives the previous armed flag.
     */
    protected void onArmedChanged(boolean oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher armedListeners;

    
    /**
     * Lazy dispatcher creation for armed changes.
     */
    public void addArmedListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.armedListeners == null) {
            this.armedListeners = new ValueChangeDispatcher();
        }
        this.armedListeners.addListener(listener);
    }

    
    public void removeArmedListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.armedListeners != null);
        if (this.armedListeners != null) {
            this.armedListeners.removeListener(listener);
        }
    }

    
    /**
     * A contract method, as are getBypassed and the bypassed listener methods below.
     */
    @Override
    public com.drarovan.ramona.core.BooleanRef getBypassedRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.BooleanRef(this, getContext().bypassedParam());
    }

    
    @Override
    public boolean getBypassed() {
        assert Checks.isCompatible(isOwnerThread());
        return this.bypassed;
    }

    
    public final void setBypassed(boolean value) {
        assert Checks.isCompatible(isOwnerThread());
        applyBypassed(value);
    }

    protected void applyBypassed(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeBypassed(changeValue);
    }

    /**
     * Equality-gated like the other booleans; recordChange sees the old bypassed value still in
     * the field.
     */
    protected void changeBypassed(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.bypassed) {
            recordChange(getContext().bypassedParam(), this, changeValue);
            boolean oldValue = this.bypassed;
            this.bypassed = changeValue;
            onBypassedChanged(oldValue);
            if (this.bypassedListeners != null) {
                com.drarovan.ramona.core.BooleanRef valueRef = getBypassedRef();
                this.bypassedListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook for bypassed changes.
     */
    protected void onBypassedChanged(boolean oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher bypassedListeners;

    
    /**
     * Lazy dispatcher creation for bypassed changes.
     */
    @Override
    public void addBypassedListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.bypassedListeners == null) {
            this.bypassedListeners = new ValueChangeDispatcher();
        }
        this.bypassedListeners.addListener(listener);
    }

    
    @Override
    public void removeBypassedListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.bypassedListeners != null);
        if (this.bypassedListeners != null) {
            this.bypassedListeners.removeListener(listener);
        }
    }

    
    /**
     * The only StringRef among these properties, built for this owner and the expression-name key.
     */
    @Override
    public com.drarovan.ramona.core.StringRef getExpressionNameRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.StringRef(this, getContext().expressionNameParam());
    }

    
    @Override
    public String getExpressionName() {
        assert Checks.isCompatible(isOwnerThread());
        return this.expressionName;
    }

    
    public final void setExpressionName(String value) {
        assert Checks.isCompatible(isOwnerThread());
        applyExpressionName(value);
    }

    protected void applyExpressionName(String changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeExpressionName(changeValue);
    }

    /**
     * Null fails the assert; with assertions off it throws NullPointerException at equals, leaving
     * the stored name unchanged.
     */
    protected void changeExpressionName(String changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(changeValue != null);
        // Example: changing "velocity" to "pressure" records it, calls
        // onExpressionNameChanged("velocity") and fires (ref, "pressure", "velocity").
        if (!changeValue.equals(this.expressionName)) {
            recordChange(getContext().expressionNameParam(), this, changeValue);
            String oldValue = this.expressionName;
            this.expressionName = changeValue;
            onExpressionNameChanged(oldValue);
            if (this.expressionNameListeners != null) {
                com.drarovan.ramona.core.StringRef valueRef = getExpressionNameRef();
                this.expressionNameListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Receives the previous name; the field already holds the new one.
     */
    protected void onExpressionNameChanged(String oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher expressionNameListeners;

    
    /**
     * Lazy dispatcher creation for expression-name changes.
     */
    public void addExpressionNameListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.expressionNameListeners == null) {
            this.expressionNameListeners = new ValueChangeDispatcher();
        }
        this.expressionNameListeners.addListener(listener);
    }

    
    public void removeExpressionNameListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.expressionNameListeners != null);
        if (this.expressionNameListeners != null) {
            this.expressionNameListeners.removeListener(listener);
        }
    }

    
    /**
     * A contract method returning an EnumRef for the key-mode key.
     */
    @Override
    public com.drarovan.ramona.core.EnumRef getKeyModeRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.EnumRef(this, getContext().keyModeParam());
    }

    
    @Override
    public KeyMode getKeyMode() {
        assert Checks.isCompatible(isOwnerThread());
        return this.keyMode;
    }

    
    /**
     * A final contract setter; the key mode passes through applyKeyMode to changeKeyMode.
     */
    @Override
    public final void setKeyMode(KeyMode value) {
        assert Checks.isCompatible(isOwnerThread());
        applyKeyMode(value);
    }

    protected void applyKeyMode(KeyMode changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeKeyMode(changeValue);
    }

    /**
     * Null is rejected by assert, and with assertions off it throws at equals before any state
     * changes.
     */
    protected void changeKeyMode(KeyMode changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(changeValue != null);
        if (!changeValue.equals(this.keyMode)) {
            recordChange(getContext().keyModeParam(), this, changeValue);
            KeyMode oldValue = this.keyMode;
            this.keyMode = changeValue;
            onKeyModeChanged(oldValue);
            if (this.keyModeListeners != null) {
                com.drarovan.ramona.core.EnumRef valueRef = getKeyModeRef();
                this.keyModeListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook; receives the previous KeyMode.
     */
    protected void onKeyModeChanged(KeyMode oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher keyModeListeners;

    
    /**
     * Lazy dispatcher creation for key-mode changes.
     */
    @Override
    public void addKeyModeListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.keyModeListeners == null) {
            this.keyModeListeners = new ValueChangeDispatcher();
        }
        this.keyModeListeners.addListener(listener);
    }

    
    @Override
    public void removeKeyModeListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.keyModeListeners != null);
        if (this.keyModeListeners != null) {
            this.keyModeListeners.removeListener(listener);
        }
    }

    
    /**
     * Named with a Value suffix like getMutedValueRef; changeAudible calls it when notifying.
     */
    @Override
    public com.drarovan.ramona.core.BooleanRef getAudibleValueRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.BooleanRef(this, getContext().audibleParam());
    }

    
    public boolean getAudible() {
        assert Checks.isCompatible(isOwnerThread());
        return this.audible;
    }

    /**
     * First of three protected steps for audible: applyAudible, setAudibleValue, then
     * changeAudible, each overridable.
     */
    protected void applyAudible(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        setAudibleValue(changeValue);
    }

    protected void setAudibleValue(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeAudible(changeValue);
    }

    /**
     * Example: changeAudible(false) on a fresh object records false, writes it, calls
     * onAudibleChanged(true) and fires (ref, false, true).
     */
    protected void changeAudible(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.audible) {
            recordChange(getContext().audibleParam(), this, changeValue);
            boolean oldValue = this.audible;
            this.audible = changeValue;
            onAudibleChanged(oldValue);
            if (this.audibleListeners != null) {
                com.drarovan.ramona.core.BooleanRef valueRef = getAudibleValueRef();
                this.audibleListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook for audible changes.
     */
    protected void onAudibleChanged(boolean oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher audibleListeners;

    
    /**
     * Lazy dispatcher creation for audible changes.
     */
    public void addAudibleListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.audibleListeners == null) {
            this.audibleListeners = new ValueChangeDispatcher();
        }
        this.audibleListeners.addListener(listener);
    }

    
    public void removeAudibleListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.audibleListeners != null);
        if (this.audibleListeners != null) {
            this.audibleListeners.removeListener(listener);
        }
    }

    
    /**
     * Fresh ref per call for the inverted key.
     */
    public com.drarovan.ramona.core.BooleanRef getInvertedRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.BooleanRef(this, getContext().invertedParam());
    }

    
    public boolean getInverted() {
        assert Checks.isCompatible(isOwnerThread());
        return this.inverted;
    }

    
    public final void setInverted(boolean value) {
        assert Checks.isCompatible(isOwnerThread());
        applyInverted(value);
    }

    protected void applyInverted(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeInverted(changeValue);
    }

    /**
     * Equality-gated like the other booleans; inverted starts false, so setInverted(false) on a
     * fresh object does nothing.
     */
    protected void changeInverted(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.inverted) {
            recordChange(getContext().invertedParam(), this, changeValue);
            boolean oldValue = this.inverted;
            this.inverted = changeValue;
            onInvertedChanged(oldValue);
            if (this.invertedListeners != null) {
                com.drarovan.ramona.core.BooleanRef valueRef = getInvertedRef();
                this.invertedListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook for inverted changes.
     */
    protected void onInvertedChanged(boolean oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher invertedListeners;

    
    /**
     * Lazy dispatcher creation for inverted changes.
     */
    public void addInvertedListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.invertedListeners == null) {
            this.invertedListeners = new ValueChangeDispatcher();
        }
        this.invertedListeners.addListener(listener);
    }

    
    public void removeInvertedListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.invertedListeners != null);
        if (this.invertedListeners != null) {
            this.invertedListeners.removeListener(listener);
        }
    }

    
    /**
     * Reads the flag, which starts true.
     */
    public boolean isRecordable() {
        assert Checks.isCompatible(isOwnerThread());
        return this.recordable;
    }

    
    public final void setRecordable(boolean value) {
        assert Checks.isCompatible(isOwnerThread());
        applyRecordable(value);
    }

    protected void applyRecordable(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeRecordable(changeValue);
    }

    /**
     * Notifies with getRecordableRef, which is declared after the listener methods for this
     * property.
     */
    protected void changeRecordable(boolean changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.recordable) {
            recordChange(getContext().recordableParam(), this, changeValue);
            boolean oldValue = this.recordable;
            this.recordable = changeValue;
            onRecordableChanged(oldValue);
            if (this.recordableListeners != null) {
                com.drarovan.ramona.core.BooleanRef valueRef = getRecordableRef();
                this.recordableListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook; receives the previous recordable flag.
     */
    protected void onRecordableChanged(boolean oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher recordableListeners;

    
    /**
     * Lazy dispatcher creation for recordable changes.
     */
    public void addRecordableListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.recordableListeners == null) {
            this.recordableListeners = new ValueChangeDispatcher();
        }
        this.recordableListeners.addListener(listener);
    }

    
    public void removeRecordableListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.recordableListeners != null);
        if (this.recordableListeners != null) {
            this.recordableListeners.removeListener(listener);
        }
    }

    
    /**
     * A contract method building a BooleanRef for the recordable key.
     */
    @Override
    public com.drarovan.ramona.core.BooleanRef getRecordableRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.BooleanRef(this, getContext().recordableParam());
    }

    /**
     * Dispatcher for maxVelocity, declared ahead of that property's getter and setter;
     * changeMaxVelocity fires it.
     */
    protected ValueChangeDispatcher maxVelocityListeners;

    
    /**
     * Lazy dispatcher creation for maxVelocity changes.
     */
    public void addMaxVelocityListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.maxVelocityListeners == null) {
            this.maxVelocityListeners = new ValueChangeDispatcher();
        }
        this.maxVelocityListeners.addListener(listener);
    }

    
    public void removeMaxVelocityListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.maxVelocityListeners != null);
        if (this.maxVelocityListeners != null) {
            this.maxVelocityListeners.removeListener(listener);
        }
    }

    /**
     * Dispatcher for channelMode, declared apart from changeChannelMode, which fires it.
     */
    protected ValueChangeDispatcher channelModeListeners;

    
    /**
     * Lazy dispatcher creation for channelMode changes.
     */
    public void addChannelModeListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.channelModeListeners == null) {
            this.channelModeListeners = new ValueChangeDispatcher();
        }
        this.channelModeListeners.addListener(listener);
    }

    
    public void removeChannelModeListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.channelModeListeners != null);
        if (this.channelModeListeners != null) {
            this.channelModeListeners.removeListener(listener);
        }
    }

    
    /**
     * Contract refs for the three LaunchMode properties, each built fresh from its own key.
     */
    @Override
    public com.drarovan.ramona.core.EnumRef getRecordModeRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.EnumRef(this, getContext().recordModeParam());
    }

    
    @Override
    public com.drarovan.ramona.core.EnumRef getClipModeRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.EnumRef(this, getContext().clipModeParam());
    }

    
    @Override
    public com.drarovan.ramona.core.EnumRef getChannelModeRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.EnumRef(this, getContext().channelModeParam());
    }

    
    /**
     * Returns the stored value, 130 until changed.
     */
    public int getMaxVelocity() {
        assert Checks.isCompatible(isOwnerThread());
        return this.maxVelocity;
    }

    
    public final void setMaxVelocity(int value) {
        assert Checks.isCompatible(isOwnerThread());
        applyMaxVelocity(value);
    }

    /**
     * Forwards to changeMaxVelocity after the clamp step.
     */
    protected void applyMaxVelocity(int changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(isOwnerThread());
        // Clamping to Integer.MIN_VALUE..Integer.MAX_VALUE passes every int through unchanged, so
        // setMaxVelocity(200) reaches changeMaxVelocity as 200 and negative values pass as well.
        changeMaxVelocity(Math.min(Math.max(changeValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Equality-gated int change; example: from 130, changeMaxVelocity(127) records 127, calls
     * onMaxVelocityChanged(130) and fires (ref, 127, 130).
     */
    protected void changeMaxVelocity(int changeValue) {
        assert Checks.isCompatible(changeValue >= Integer.MIN_VALUE);
        assert Checks.isCompatible(changeValue <= Integer.MAX_VALUE);
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.maxVelocity) {
            recordChange(getContext().maxVelocityParam(), this, changeValue);
            int oldValue = this.maxVelocity;
            this.maxVelocity = changeValue;
            onMaxVelocityChanged(oldValue);
            if (this.maxVelocityListeners != null) {
                com.drarovan.ramona.core.IntRef valueRef = getMaxVelocityRef();
                this.maxVelocityListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook; receives the previous maximum.
     */
    protected void onMaxVelocityChanged(int oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    
    /**
     * A contract method; changeMinVelocity uses it to build the listener ref.
     */
    @Override
    public com.drarovan.ramona.core.IntRef getMinVelocityRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.IntRef(this, getContext().minVelocityParam());
    }

    
    public int getMinVelocity() {
        assert Checks.isCompatible(isOwnerThread());
        return this.minVelocity;
    }

    
    public final void setMinVelocity(int value) {
        assert Checks.isCompatible(isOwnerThread());
        applyMinVelocity(value);
    }

    /**
     * The same full-range clamp as applyMaxVelocity, so any int reaches changeMinVelocity
     * unchanged.
     */
    protected void applyMinVelocity(int changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(isOwnerThread());
        changeMinVelocity(Math.min(Math.max(changeValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Example: from 114, setMinVelocity(100) records 100, calls onMinVelocityChanged(114) and
     * fires (ref, 100, 114); setMinVelocity(114) on a fresh object does nothing.
     */
    protected void changeMinVelocity(int changeValue) {
        assert Checks.isCompatible(changeValue >= Integer.MIN_VALUE);
        assert Checks.isCompatible(changeValue <= Integer.MAX_VALUE);
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.minVelocity) {
            recordChange(getContext().minVelocityParam(), this, changeValue);
            int oldValue = this.minVelocity;
            this.minVelocity = changeValue;
            onMinVelocityChanged(oldValue);
            if (this.minVelocityListeners != null) {
                com.drarovan.ramona.core.IntRef valueRef = getMinVelocityRef();
                this.minVelocityListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook; receives the previous minimum.
     */
    protected void onMinVelocityChanged(int oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher minVelocityListeners;

    
    /**
     * Lazy dispatcher creation for minVelocity changes.
     */
    public void addMinVelocityListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.minVelocityListeners == null) {
            this.minVelocityListeners = new ValueChangeDispatcher();
        }
        this.minVelocityListeners.addListener(listener);
    }

    
    public void removeMinVelocityListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.minVelocityListeners != null);
        if (this.minVelocityListeners != null) {
            this.minVelocityListeners.removeListener(listener);
        }
    }

    /**
     * Unlike the property getters, runs no isOwnerThread assert; returns the child from
     * createNoteInput, or null before it has been created.
     */
    public NoteInput getNoteInput() {
        return this.noteInput;
    }

    /**
     * Also runs no owner-thread assert; returns the child from createController.
     */
    public ControllerMapping getController() {
        return this.controller;
    }

    
    /**
     * Fresh ref per call for the default-velocity key.
     */
    public com.drarovan.ramona.core.IntRef getDefaultVelocityRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.IntRef(this, getContext().defaultVelocityParam());
    }

    
    public int getDefaultVelocity() {
        assert Checks.isCompatible(isOwnerThread());
        return this.defaultVelocity;
    }

    
    public final void setDefaultVelocity(int value) {
        assert Checks.isCompatible(isOwnerThread());
        applyDefaultVelocity(value);
    }

    protected void applyDefaultVelocity(int changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(isOwnerThread());
        // Full-range clamp again, so any int value is forwarded unchanged.
        changeDefaultVelocity(Math.min(Math.max(changeValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Example: from 100, changeDefaultVelocity(80) records 80, calls onDefaultVelocityChanged(100)
     * and fires (ref, 80, 100).
     */
    protected void changeDefaultVelocity(int changeValue) {
        assert Checks.isCompatible(changeValue >= Integer.MIN_VALUE);
        assert Checks.isCompatible(changeValue <= Integer.MAX_VALUE);
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.defaultVelocity) {
            recordChange(getContext().defaultVelocityParam(), this, changeValue);
            int oldValue = this.defaultVelocity;
            this.defaultVelocity = changeValue;
            onDefaultVelocityChanged(oldValue);
            if (this.defaultVelocityListeners != null) {
                com.drarovan.ramona.core.IntRef valueRef = getDefaultVelocityRef();
                this.defaultVelocityListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook for default-velocity changes.
     */
    protected void onDefaultVelocityChanged(int oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher defaultVelocityListeners;

    
    /**
     * Lazy dispatcher creation for default-velocity changes.
     */
    public void addDefaultVelocityListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.defaultVelocityListeners == null) {
            this.defaultVelocityListeners = new ValueChangeDispatcher();
        }
        this.defaultVelocityListeners.addListener(listener);
    }

    
    public void removeDefaultVelocityListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.defaultVelocityListeners != null);
        if (this.defaultVelocityListeners != null) {
            this.defaultVelocityListeners.removeListener(listener);
        }
    }

    
    /**
     * A contract method; changeMaxVelocity calls it when notifying.
     */
    @Override
    public com.drarovan.ramona.core.IntRef getMaxVelocityRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.IntRef(this, getContext().maxVelocityParam());
    }

    
    public int getVelocityScale() {
        assert Checks.isCompatible(isOwnerThread());
        return this.velocityScale;
    }

    
    public final void setVelocityScale(int value) {
        assert Checks.isCompatible(isOwnerThread());
        applyVelocityScale(value);
    }

    protected void applyVelocityScale(int changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(isOwnerThread());
        // Full-range clamp, so any int reaches changeVelocityScale unchanged.
        changeVelocityScale(Math.min(Math.max(changeValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Notifies through getVelocityScaleValueRef; example: from 100, a new value of 50 fires (ref,
     * 50, 100).
     */
    protected void changeVelocityScale(int changeValue) {
        assert Checks.isCompatible(changeValue >= Integer.MIN_VALUE);
        assert Checks.isCompatible(changeValue <= Integer.MAX_VALUE);
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.velocityScale) {
            recordChange(getContext().velocityScaleParam(), this, changeValue);
            int oldValue = this.velocityScale;
            this.velocityScale = changeValue;
            onVelocityScaleChanged(oldValue);
            if (this.velocityScaleListeners != null) {
                com.drarovan.ramona.core.IntRef valueRef = getVelocityScaleValueRef();
                this.velocityScaleListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook for velocity-scale changes.
     */
    protected void onVelocityScaleChanged(int oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher velocityScaleListeners;

    
    /**
     * Lazy dispatcher creation for velocity-scale changes.
     */
    public void addVelocityScaleListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.velocityScaleListeners == null) {
            this.velocityScaleListeners = new ValueChangeDispatcher();
        }
        this.velocityScaleListeners.addListener(listener);
    }

    
    public void removeVelocityScaleListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.velocityScaleListeners != null);
        if (this.velocityScaleListeners != null) {
            this.velocityScaleListeners.removeListener(listener);
        }
    }

    
    /**
     * Fresh ref per call for the range key, used by changeRange when notifying.
     */
    public com.drarovan.ramona.core.IntRef getRangeRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.IntRef(this, getContext().rangeParam());
    }

    
    public int getRange() {
        assert Checks.isCompatible(isOwnerThread());
        return this.range;
    }

    
    public final void setRange(int value) {
        assert Checks.isCompatible(isOwnerThread());
        applyRange(value);
    }

    protected void applyRange(int changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(isOwnerThread());
        // Full-range clamp, so any int, including zero or negative, is forwarded unchanged.
        changeRange(Math.min(Math.max(changeValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Equality-gated int change; the hook and listeners see the previous range as the old value.
     */
    protected void changeRange(int changeValue) {
        assert Checks.isCompatible(changeValue >= Integer.MIN_VALUE);
        assert Checks.isCompatible(changeValue <= Integer.MAX_VALUE);
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.range) {
            recordChange(getContext().rangeParam(), this, changeValue);
            int oldValue = this.range;
            this.range = changeValue;
            onRangeChanged(oldValue);
            if (this.rangeListeners != null) {
                com.drarovan.ramona.core.IntRef valueRef = getRangeRef();
                this.rangeListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook for range changes.
     */
    protected void onRangeChanged(int oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher rangeListeners;

    
    /**
     * Lazy dispatcher creation for range changes.
     */
    public void addRangeListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.rangeListeners == null) {
            this.rangeListeners = new ValueChangeDispatcher();
        }
        this.rangeListeners.addListener(listener);
    }

    
    public void removeRangeListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.rangeListeners != null);
        if (this.rangeListeners != null) {
            this.rangeListeners.removeListener(listener);
        }
    }

    /**
     * A contract method providing the ref that changeVelocityScale hands to listeners.
     */
    @Override
    public com.drarovan.ramona.core.IntRef getVelocityScaleValueRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.IntRef(this, getContext().velocityScaleParam());
    }

    
    public int getIndex() {
        assert Checks.isCompatible(isOwnerThread());
        return this.index;
    }

    
    public final void setIndex(int value) {
        assert Checks.isCompatible(isOwnerThread());
        applyIndex(value);
    }

    protected void applyIndex(int changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(isOwnerThread());
        // Full-range clamp, so any int index, -1 included, is forwarded unchanged.
        changeIndex(Math.min(Math.max(changeValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Example: from -1, changeIndex(0) records 0, calls onIndexChanged(-1) and fires (ref, 0, -1).
     */
    protected void changeIndex(int changeValue) {
        assert Checks.isCompatible(changeValue >= Integer.MIN_VALUE);
        assert Checks.isCompatible(changeValue <= Integer.MAX_VALUE);
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.index) {
            recordChange(getContext().indexParam(), this, changeValue);
            int oldValue = this.index;
            this.index = changeValue;
            onIndexChanged(oldValue);
            if (this.indexListeners != null) {
                com.drarovan.ramona.core.IntRef valueRef = getIndexValueRef();
                this.indexListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook; receives the previous index.
     */
    protected void onIndexChanged(int oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher indexListeners;

    
    /**
     * Lazy dispatcher creation for index changes.
     */
    public void addIndexListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.indexListeners == null) {
            this.indexListeners = new ValueChangeDispatcher();
        }
        this.indexListeners.addListener(listener);
    }

    
    public void removeIndexListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.indexListeners != null);
        if (this.indexListeners != null) {
            this.indexListeners.removeListener(listener);
        }
    }

    
    /**
     * A contract method; changeIndex calls it when notifying.
     */
    @Override
    public com.drarovan.ramona.core.IntRef getIndexValueRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.IntRef(this, getContext().indexParam());
    }

    
    /**
     * Fresh EnumRef per call for the track-type key.
     */
    public com.drarovan.ramona.core.EnumRef getTrackTypeRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.EnumRef(this, getContext().trackTypeParam());
    }

    
    public TrackType getTrackType() {
        assert Checks.isCompatible(isOwnerThread());
        return this.trackType;
    }

    
    public final void setTrackType(TrackType value) {
        assert Checks.isCompatible(isOwnerThread());
        applyTrackType(value);
    }

    protected void applyTrackType(TrackType changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeTrackType(changeValue);
    }

    /**
     * Null is rejected by assert; with assertions off it throws at equals, so trackType keeps its
     * previous constant.
     */
    protected void changeTrackType(TrackType changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(changeValue != null);
        if (!changeValue.equals(this.trackType)) {
            recordChange(getContext().trackTypeParam(), this, changeValue);
            TrackType oldValue = this.trackType;
            this.trackType = changeValue;
            onTrackTypeChanged(oldValue);
            if (this.trackTypeListeners != null) {
                com.drarovan.ramona.core.EnumRef valueRef = getTrackTypeRef();
                this.trackTypeListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook; receives the previous TrackType.
     */
    protected void onTrackTypeChanged(TrackType oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher trackTypeListeners;

    
    /**
     * Lazy dispatcher creation for track-type changes.
     */
    public void addTrackTypeListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.trackTypeListeners == null) {
            this.trackTypeListeners = new ValueChangeDispatcher();
        }
        this.trackTypeListeners.addListener(listener);
    }

    
    public void removeTrackTypeListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.trackTypeListeners != null);
        if (this.trackTypeListeners != null) {
            this.trackTypeListeners.removeListener(listener);
        }
    }

    /**
     * Dispatcher for velocityLimit, declared ahead of that property's ref and setter.
     */
    protected ValueChangeDispatcher velocityLimitListeners;

    
    /**
     * Lazy dispatcher creation for velocity-limit changes.
     */
    public void addVelocityLimitListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.velocityLimitListeners == null) {
            this.velocityLimitListeners = new ValueChangeDispatcher();
        }
        this.velocityLimitListeners.addListener(listener);
    }

    
    public void removeVelocityLimitListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.velocityLimitListeners != null);
        if (this.velocityLimitListeners != null) {
            this.velocityLimitListeners.removeListener(listener);
        }
    }

    
    /**
     * Fresh ref per call for the velocity-limit key.
     */
    public com.drarovan.ramona.core.IntRef getVelocityLimitRef() {
        assert Checks.isCompatible(isOwnerThread());
        return new com.drarovan.ramona.core.IntRef(this, getContext().velocityLimitParam());
    }

    
    public int getVelocityLimit() {
        assert Checks.isCompatible(isOwnerThread());
        return this.velocityLimit;
    }

    
    public final void setVelocityLimit(int value) {
        assert Checks.isCompatible(isOwnerThread());
        applyVelocityLimit(value);
    }

    protected void applyVelocityLimit(int changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(isOwnerThread());
        // Full-range clamp, so any int reaches changeVelocityLimit unchanged.
        changeVelocityLimit(Math.min(Math.max(changeValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Example: from 100, changeVelocityLimit(90) records 90, calls onVelocityLimitChanged(100) and
     * fires (ref, 90, 100).
     */
    protected void changeVelocityLimit(int changeValue) {
        assert Checks.isCompatible(changeValue >= Integer.MIN_VALUE);
        assert Checks.isCompatible(changeValue <= Integer.MAX_VALUE);
        assert Checks.isCompatible(isOwnerThread());
        if (changeValue != this.velocityLimit) {
            recordChange(getContext().velocityLimitParam(), this, changeValue);
            int oldValue = this.velocityLimit;
            this.velocityLimit = changeValue;
            onVelocityLimitChanged(oldValue);
            if (this.velocityLimitListeners != null) {
                com.drarovan.ramona.core.IntRef valueRef = getVelocityLimitRef();
                this.velocityLimitListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook for velocity-limit changes.
     */
    protected void onVelocityLimitChanged(int oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    
    /**
     * Returns the clip launch mode, CLIP until changed.
     */
    public LaunchMode getClipMode() {
        assert Checks.isCompatible(isOwnerThread());
        return this.clipMode;
    }

    
    public final void setClipMode(LaunchMode value) {
        assert Checks.isCompatible(isOwnerThread());
        applyClipMode(value);
    }

    protected void applyClipMode(LaunchMode changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeClipMode(changeValue);
    }

    /**
     * Null is rejected by assert; otherwise a different constant is recorded, stored, passed to
     * the hook and fired through getClipModeRef.
     */
    protected void changeClipMode(LaunchMode changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(changeValue != null);
        if (!changeValue.equals(this.clipMode)) {
            recordChange(getContext().clipModeParam(), this, changeValue);
            LaunchMode oldValue = this.clipMode;
            this.clipMode = changeValue;
            onClipModeChanged(oldValue);
            if (this.clipModeListeners != null) {
                com.drarovan.ramona.core.EnumRef valueRef = getClipModeRef();
                this.clipModeListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook; receives the previous clip mode.
     */
    protected void onClipModeChanged(LaunchMode oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher clipModeListeners;

    
    /**
     * Lazy dispatcher creation for clip-mode changes.
     */
    public void addClipModeListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.clipModeListeners == null) {
            this.clipModeListeners = new ValueChangeDispatcher();
        }
        this.clipModeListeners.addListener(listener);
    }

    
    public void removeClipModeListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.clipModeListeners != null);
        if (this.clipModeListeners != null) {
            this.clipModeListeners.removeListener(listener);
        }
    }

    
    /**
     * Returns the record launch mode, CLIP until changed.
     */
    public LaunchMode getRecordMode() {
        assert Checks.isCompatible(isOwnerThread());
        return this.recordMode;
    }

    
    public final void setRecordMode(LaunchMode value) {
        assert Checks.isCompatible(isOwnerThread());
        applyRecordMode(value);
    }

    protected void applyRecordMode(LaunchMode changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeRecordMode(changeValue);
    }

    /**
     * Same enum change sequence as changeClipMode, using the record-mode key and dispatcher.
     */
    protected void changeRecordMode(LaunchMode changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(changeValue != null);
        if (!changeValue.equals(this.recordMode)) {
            recordChange(getContext().recordModeParam(), this, changeValue);
            LaunchMode oldValue = this.recordMode;
            this.recordMode = changeValue;
            onRecordModeChanged(oldValue);
            if (this.recordModeListeners != null) {
                com.drarovan.ramona.core.EnumRef valueRef = getRecordModeRef();
                this.recordModeListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook; receives the previous record mode.
     */
    protected void onRecordModeChanged(LaunchMode oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    protected ValueChangeDispatcher recordModeListeners;

    
    /**
     * Lazy dispatcher creation for record-mode changes.
     */
    public void addRecordModeListener(ValueListener2 listener) {
        assert Checks.isCompatible(listener != null);
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(!isRestoring());
        if (this.recordModeListeners == null) {
            this.recordModeListeners = new ValueChangeDispatcher();
        }
        this.recordModeListeners.addListener(listener);
    }

    
    public void removeRecordModeListener(ValueListener2 listener) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(this.recordModeListeners != null);
        if (this.recordModeListeners != null) {
            this.recordModeListeners.removeListener(listener);
        }
    }

    
    /**
     * Returns the channel launch mode, NOTE_CHANNEL until changed.
     */
    public LaunchMode getChannelMode() {
        assert Checks.isCompatible(isOwnerThread());
        return this.channelMode;
    }

    
    public final void setChannelMode(LaunchMode value) {
        assert Checks.isCompatible(isOwnerThread());
        applyChannelMode(value);
    }

    protected void applyChannelMode(LaunchMode changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        changeChannelMode(changeValue);
    }

    /**
     * Example: from NOTE_CHANNEL, changeChannelMode(CLIP) records CLIP, calls
     * onChannelModeChanged(NOTE_CHANNEL) and fires through the dispatcher declared earlier.
     */
    protected void changeChannelMode(LaunchMode changeValue) {
        assert Checks.isCompatible(isOwnerThread());
        assert Checks.isCompatible(changeValue != null);
        if (!changeValue.equals(this.channelMode)) {
            recordChange(getContext().channelModeParam(), this, changeValue);
            LaunchMode oldValue = this.channelMode;
            this.channelMode = changeValue;
            onChannelModeChanged(oldValue);
            if (this.channelModeListeners != null) {
                com.drarovan.ramona.core.EnumRef valueRef = getChannelModeRef();
                this.channelModeListeners.fireValueChanged(valueRef, changeValue, oldValue);
            }
        }
    }

    
    /**
     * Empty hook for channel-mode changes.
     */
    protected void onChannelModeChanged(LaunchMode oldValue) {
        assert Checks.isCompatible(isOwnerThread());
    }

    /**
     * Final contract method that only asserts the owner thread and passes the raw List on, with no
     * null check or copy.
     */
    @Override
    public final void setList(List value) {
        assert Checks.isCompatible(isOwnerThread());
        handleList(value);
    }

    /**
     * Receives the List exactly as given; handling of null or empty lists is up to the subclass.
     */
    protected abstract void handleList(List value);

    /**
     * Casts the track to CoreNode before dispatching, so a CoreDataObject that is not a CoreNode
     * throws ClassCastException here, while null passes the cast.
     */
    @Override
    public void onNote(double start, double duration, com.drarovan.ramona.core.CoreDataObject track, int pitch, int velocity) {
        dispatchNote(start, duration, (com.drarovan.ramona.core.CoreNode) track, pitch, velocity);
    }

    /**
     * Final; asserts the owner thread, then forwards all five values unchanged to handleNote, with
     * no range check on start, duration, pitch or velocity.
     */
    public final void dispatchNote(double start, double duration, com.drarovan.ramona.core.CoreNode track, int pitch, int velocity) {
        assert Checks.isCompatible(isOwnerThread());
        handleNote(start, duration, track, pitch, velocity);
    }

    /**
     * Receives the note with the track already typed as CoreNode.
     */
    protected abstract void handleNote(double start, double duration, com.drarovan.ramona.core.CoreNode track, int pitch, int velocity);

    /**
     * Public factory keyed by KeyMode; mapKey returns its result as a NoteEvent, so
     * ControllerMapping must be assignable to NoteEvent.
     */
    public abstract ControllerMapping createKeyMapping(KeyMode mode);

    /**
     * Final; asserts the owner thread, then delegates to onRefresh.
     */
    public final void refresh() {
        assert Checks.isCompatible(isOwnerThread());
        onRefresh();
    }

    /**
     * Subclass hook run by refresh on the owner thread.
     */
    protected abstract void onRefresh();

    /**
     * Returns the DeviceView from getView, so DeviceView must satisfy ParameterSource, ViewSource
     * and ViewHolder, the types of the three adapters that return it.
     */
    @Override
    public ParameterSource asParameterSource() {
        return getView();
    }

    /**
     * Returns getContext(), so ParameterIds must be assignable to ContextSource, ContextHolder and
     * ContextRef, the types of the three adapters that return it.
     */
    @Override
    public ContextSource asContextSource() {
        return getContext();
    }

    /**
     * Returns the channel from getChannel typed as a CoreDataObject.
     */
    @Override
    public com.drarovan.ramona.core.CoreDataObject asDataObject() {
        return getChannel();
    }

    /**
     * getView reaches the base version through super, so this override and getView do not call
     * each other in a loop.
     */
    @Override
    public ViewSource asViewSource() {
        return getView();
    }

    @Override
    public ContextHolder asContextHolder() {
        return getContext();
    }

    /**
     * Returns the channel typed as a BaseDevice.
     */
    @Override
    public BaseDevice asBaseDevice() {
        return getChannel();
    }

    /**
     * Returns the channel typed as a CoreNode.
     */
    @Override
    public com.drarovan.ramona.core.CoreNode asCoreNode() {
        return getChannel();
    }

    @Override
    public ContextRef asContextRef() {
        return getContext();
    }

    /**
     * Returns getChannel() without calling super.clone, so no new object is made here and no
     * CloneNotSupportedException can arise.
     */
    @Override
    public Object clone() {
        return getChannel();
    }

    /**
     * Delegates to createKeyMapping, so each call asks the subclass for a mapping for the given
     * mode.
     */
    @Override
    public NoteEvent mapKey(KeyMode mode) {
        return createKeyMapping(mode);
    }

    /**
     * Returns the noteInput child, which is null until createComponents or read has created it.
     */
    @Override
    public NoteSource asNoteSource() {
        return getNoteInput();
    }

    /**
     * May return null, since changeTrack accepts and stores null.
     */
    @Override
    public com.drarovan.ramona.core.CoreDataObject asTrack() {
        return getTrack();
    }

    /**
     * Returns the slot object itself as the ParameterRef rather than a new ref as getEnabledRef
     * does, so callers get whichever slot is stored at call time.
     */
    @Override
    public ParameterRef getSecondaryInputRef() {
        return getSecondaryInput();
    }

    /**
     * Same as getSecondaryInputRef but for the primary slot, which onTrackBound and onRead may
     * replace.
     */
    @Override
    public ParameterRef getPrimaryInputRef() {
        return getPrimaryInput();
    }

    /**
     * Returns the target typed as SettableNode, the same type setTarget accepts.
     */
    @Override
    public SettableNode asSettableNode() {
        return getTarget();
    }

    /**
     * Returns the same DeviceView as asViewSource and asParameterSource.
     */
    @Override
    public ViewHolder asViewHolder() {
        return getView();
    }
}
