/*
 * Holds one settings node's string, string-array and boolean properties, an owner reference and
 * five ordered child lists, and reports every change to them. Each scalar write goes through an
 * update step that returns early when the value is unchanged, then records the change against a
 * schema property, stores the value, runs an overridable on...Changed hook and finally fires this
 * node's dispatcher. Child lists change only through insert, remove and clear paths that record
 * the edit, keep each child's parent link in step with membership, and fire index-range events.
 * Apart from the owner's, listener dispatchers sit in static maps shared by all instances, keyed
 * by the node, created on first registration and purged in onRemoved. Every property descriptor
 * comes from the single ControlSurfaceSettings instance that getSchema returns.
 */
package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import com.drarovan.ramona.core.BooleanPropertyRef;
import com.drarovan.ramona.core.CoreContainerItem;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.NodeCopier;
import com.drarovan.ramona.core.ObjectPropertyRef;
import com.drarovan.ramona.core.StringArrayPropertyRef;
import com.drarovan.ramona.core.StringPropertyRef;

import unnamed.MidiDeviceStateModel;
import unnamed.PreferenceGroupModel;
import unnamed.ContextSource;
import unnamed.ValueSink;
import unnamed.ContextRef;
import unnamed.HardwareDeviceSelectorModel;
import unnamed.ListChangeDispatcher;
import unnamed.ValueChangeDispatcher;
import unnamed.SettingsModel;
import unnamed.ValueListener2;
import unnamed.ListListener;
import unnamed.StringSettingCopyModel;
import unnamed.DriverDefinition;

/**
 * Abstract with a protected constructor, so values arrive through initialize or the update methods
 * of a concrete subclass; copy casts this to Container, so copying succeeds only on instances of
 * that type.
 */
public abstract class AbstractContainer extends CoreNode implements SettingsModel {

  // listener maps are static and keyed by the owning instance

  protected String name = "";
  /**
   * Maps a node to its ValueChangeDispatcher for name changes; null until the first
   * addNameListener call on any instance, and never set back to null once created.
   */
  private static HashMap nameListeners = null;

  /**
   * Like the other string fields, starts as an empty string rather than null, because the update
   * methods call equals on the incoming value and assert it is not null.
   */
  protected String description = "";
  /**
   * Shared across instances; each entry is removed either when its dispatcher runs out of
   * listeners or when the node is removed.
   */
  private static HashMap descriptionListeners = null;

  /**
   * Stored and reported under the schema's name property, not under a property named after path.
   */
  protected String path = "";
  private static HashMap pathListeners = null;

  /**
   * Stored and reported under the schema's author property.
   */
  protected String author = "";
  private static HashMap authorListeners = null;

  /**
   * Not among initialize's arguments, so it keeps its empty default until setVersion or
   * updateVersion runs.
   */
  protected String version = "";
  private static HashMap versionListeners = null;

  /**
   * Also left out of initialize; reported under the schema's displayed name property.
   */
  protected String notes = "";
  private static HashMap notesListeners = null;

  /**
   * Has no listener map, no setter and no change recording here; it is set only by initialize and
   * read by getUuid.
   */
  protected UUID uuid = null;

  /**
   * Starts as null rather than an empty array, so getTags returns null until initialize or setTags
   * supplies an array.
   */
  protected String[] tags = null;
  private static HashMap tagsListeners = null;

  /**
   * Same null start as tags; getKeywords returns null before initialize or setKeywords.
   */
  protected String[] keywords = null;
  private static HashMap keywordsListeners = null;

  /**
   * Created by the first insertDevice and set back to null by clearDevices, so both null and empty
   * mean no devices; readers go through getDevices or getDeviceCount, which treat null as empty.
   */
  protected List devices; // must be of type @MidiDeviceState
  /**
   * Holds ListChangeDispatcher values rather than ValueChangeDispatcher, because list edits are
   * reported as an index and an item count.
   */
  private static HashMap devicesListeners;

  /**
   * Holds the same element type as devices; the two lists are told apart by the schema property
   * used in each record call, event and parent link.
   */
  protected List inputs; // must be of type @MidiDeviceState
  private static HashMap inputsListeners;

  /**
   * Children here live under the schema's hardware device selectors property.
   */
  protected List sends; // must be of type @HardwareDeviceSelector
  private static HashMap sendsListeners;

  /**
   * Children here live under the schema's available note inputs property.
   */
  protected List clips; // must be of type @StringSettingCopy
  private static HashMap clipsListeners;

  /**
   * Children here live under the schema's preference categories property.
   */
  protected List lanes; // must be of type @PreferenceGroup
  private static HashMap lanesListeners;

  /**
   * enabled, visible and expanded start true; selected, armed, locked and pinned start false, and
   * an update only fires when the new value differs from these.
   */
  protected boolean enabled = true;
  private static HashMap enabledListeners = null;

  protected boolean visible = true;
  private static HashMap visibleListeners = null;

  /**
   * Per-instance, unlike the static maps: it is created on the first addOwnerListener call,
   * onRemoved leaves it alone, and removing the last listener keeps the empty dispatcher.
   */
  protected ValueChangeDispatcher ownerListeners;
  /**
   * Stays null until setOwner or updateOwner assigns it; initialize does not touch it.
   */
  protected DriverDefinition owner = null;

  protected boolean selected = false;
  private static HashMap selectedListeners = null;

  protected boolean armed = false;
  private static HashMap armedListeners = null;

  protected boolean expanded = true;
  private static HashMap expandedListeners = null;

  protected boolean locked = false;
  private static HashMap lockedListeners = null;

  protected boolean pinned = false;
  private static HashMap pinnedListeners = null;

  /**
   * Leaves every field at its declared default; subclasses follow up with initialize.
   */
  protected AbstractContainer() {}

  /**
   * Assigns fields directly instead of calling the update methods, so nothing is recorded, no hook
   * runs and no listener fires; fitting for a node before anyone observes it. final, so subclasses
   * cannot change this setup. Arrays are stored by reference, so later edits to the caller's array
   * show through getTags and getKeywords. No null checks run here, so a null string passed in
   * makes the next equals in the matching update method throw.
   */
  protected final void initialize(String name, String description, String path, String author, UUID uuid, String[] tags, String[] keywords) {
    this.name = name;
    this.description = description;
    this.path = path;
    this.author = author;
    this.uuid = uuid;
    this.tags = tags;
    this.keywords = keywords;
  }

  /**
   * Drops this node's entry from each static listener map before the superclass step, so the
   * shared maps hold no dispatcher, and no reference, for a removed node. The owner dispatcher
   * lives in an instance field and is not cleared here.
   */
  @Override
  public void onRemoved() {
    // Like every assert in this class, this check runs only when assertions are enabled; the
    // removal steps below run either way.
    assert LIB.check(!isDisposed());
    // Each map may still be null if no instance ever registered that kind of listener, hence a
    // null test before every remove.
    if (nameListeners != null) {
      nameListeners.remove(this);
    }
    if (descriptionListeners != null) {
      descriptionListeners.remove(this);
    }
    if (pathListeners != null) {
      pathListeners.remove(this);
    }
    if (authorListeners != null) {
      authorListeners.remove(this);
    }
    if (versionListeners != null) {
      versionListeners.remove(this);
    }
    if (notesListeners != null) {
      notesListeners.remove(this);
    }
    if (tagsListeners != null) {
      tagsListeners.remove(this);
    }
    if (keywordsListeners != null) {
      keywordsListeners.remove(this);
    }
    if (devicesListeners != null) {
      devicesListeners.remove(this);
    }
    if (inputsListeners != null) {
      inputsListeners.remove(this);
    }
    if (sendsListeners != null) {
      sendsListeners.remove(this);
    }
    if (clipsListeners != null) {
      clipsListeners.remove(this);
    }
    if (lanesListeners != null) {
      lanesListeners.remove(this);
    }
    if (enabledListeners != null) {
      enabledListeners.remove(this);
    }
    if (visibleListeners != null) {
      visibleListeners.remove(this);
    }
    if (selectedListeners != null) {
      selectedListeners.remove(this);
    }
    if (armedListeners != null) {
      armedListeners.remove(this);
    }
    if (expandedListeners != null) {
      expandedListeners.remove(this);
    }
    if (lockedListeners != null) {
      lockedListeners.remove(this);
    }
    if (pinnedListeners != null) {
      pinnedListeners.remove(this);
    }
    // The superclass removal runs only after this class has cleared its entries from all the
    // static maps.
    super.onRemoved();
  }

  /**
   * Delegates the whole copy to NodeCopier; the cast of this to Container throws
   * ClassCastException for a subclass that is not a Container, and the result is cast back to
   * Container. getNodeCopy, copyForDocument and clone all come through here.
   */
  public Container copy() {
    return (Container)(new NodeCopier().copy((Container)this));
  }

  /**
   * Every ref, record and parent call in this class takes its property descriptor from this one
   * shared instance, so an override here redirects all of them at once.
   */
  public ControlSurfaceSettings getSchema() {
    return ControlSurfaceSettings.INSTANCE;
  }

  /**
   * Builds a new ref on each call, pairing this node with the schema's vendor property; name
   * values are recorded and reported under that property.
   */
  public StringPropertyRef nameRef() {
    assert LIB.check(hasAccess());
    return new StringPropertyRef(this, this.getSchema().getVendorProperty());
  }

  public String getName() {
    assert LIB.check(hasAccess());
    return this.name;
  }

  /**
   * Protected, so unlike setVersion or setEnabled it is not open to outside callers; it only
   * forwards to updateName, which subclasses can override to see every write.
   */
  protected void setName(String name) {
    assert hasAccess();
    updateName(name);
  }

  /**
   * Runs a fixed order: record, store, hook, notify. With name "A", updateName("A") returns with
   * no effect; updateName("B") records "B", stores it, calls onNameChanged("A") and then sends
   * ("B", "A") to this node's dispatcher, so listeners see the new value already stored and any
   * hook side effects done. A null argument fails the assert when assertions are on and otherwise
   * throws NullPointerException at equals.
   */
  protected void updateName(String name) {
    assert hasAccess();
    assert name != null;
    if (!name.equals(this.name)) {
      // Recorded before the field is overwritten, so the old value is still in place when
      // recordValueChange runs.
      recordValueChange(this.getSchema().getVendorProperty(), this, name);
      String old = this.name;
      this.name = name;
      onNameChanged(old);
      // The map is null until some instance registers a name listener, and this node may have no
      // entry, so both checks guard the fire.
      if (nameListeners != null) {
        ValueChangeDispatcher changed = (ValueChangeDispatcher)nameListeners.get(this);
        if (changed != null) {
          // A new ref is built for every event rather than cached.
          changed.fireValueChanged(this.nameRef(), name, old);
        }
      }
    }
  }

  /**
   * Empty hook for subclasses; it runs after the field holds the new value and before any listener
   * is told, and receives the previous value.
   */
  protected void onNameChanged(String old) {
    assert LIB.check(hasAccess());
  }

  /**
   * Creates the shared map and this node's dispatcher on first use, then adds the listener; how a
   * second registration of the same listener is handled is left to ValueChangeDispatcher.
   */
  public void addNameListener(ValueListener2 value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    // Rejects registration on a disposed node, which onRemoved would no longer clean up.
    assert LIB.check(!isDisposed());
    if (nameListeners == null) {
      nameListeners = new HashMap();
    }
    ValueChangeDispatcher changed = (ValueChangeDispatcher)nameListeners.get(this);
    if (changed == null) {
      changed = new ValueChangeDispatcher();
      nameListeners.put(this, changed);
    }
    changed.addListener(value);
  }

  /**
   * Unlike the add method it does not assert a non-null listener. Calling it before any name
   * listener was ever registered trips the map assert when assertions are on and otherwise does
   * nothing.
   */
  public void removeNameListener(ValueListener2 value) {
    assert LIB.check(hasAccess());
    assert LIB.check(nameListeners != null);
    if (nameListeners != null) {
      ValueChangeDispatcher changed = (ValueChangeDispatcher)nameListeners.get(this);
      if (changed != null) {
        changed.removeListener(value);
        // Drops the node's entry once its dispatcher is empty, so the map only keeps nodes that
        // still have listeners, and a later add starts with a fresh dispatcher.
        if (changed.getListenerCount() == 0)
          nameListeners.remove(this);
      }
    }
  }

  /**
   * description is recorded and reported under the schema's model property.
   */
  public StringPropertyRef descriptionRef() {
    assert LIB.check(hasAccess());
    return new StringPropertyRef(this, this.getSchema().getModelProperty());
  }

  public String getDescription() {
    assert LIB.check(hasAccess());
    return this.description;
  }

  /**
   * Protected like setName; it only forwards to updateDescription.
   */
  protected void setDescription(String description) {
    assert hasAccess();
    updateDescription(description);
  }

  /**
   * Same record, store, hook, notify order as updateName; equal strings compare with equals, so a
   * different String object with the same text changes nothing.
   */
  protected void updateDescription(String description) {
    assert hasAccess();
    assert description != null;
    if (!description.equals(this.description)) {
      recordValueChange(this.getSchema().getModelProperty(), this, description);
      String old = this.description;
      this.description = description;
      onDescriptionChanged(old);
      if (descriptionListeners != null) {
        ValueChangeDispatcher changed = (ValueChangeDispatcher)descriptionListeners.get(this);
        if (changed != null) {
          changed.fireValueChanged(this.descriptionRef(), description, old);
        }
      }
    }
  }

  /**
   * Hook run after the field changes and before listeners; the base version only checks access.
   */
  protected void onDescriptionChanged(String old) {
    assert LIB.check(hasAccess());
  }

  /**
   * Lazily creates the shared map and the per-node dispatcher, in that order, before adding the
   * listener.
   */
  public void addDescriptionListener(ValueListener2 value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (descriptionListeners == null) {
      descriptionListeners = new HashMap();
    }
    ValueChangeDispatcher changed = (ValueChangeDispatcher)descriptionListeners.get(this);
    if (changed == null) {
      changed = new ValueChangeDispatcher();
      descriptionListeners.put(this, changed);
    }
    changed.addListener(value);
  }

  /**
   * Removes this node's map entry when its last description listener goes.
   */
  public void removeDescriptionListener(ValueListener2 value) {
    assert LIB.check(hasAccess());
    assert LIB.check(descriptionListeners != null);
    if (descriptionListeners != null) {
      ValueChangeDispatcher changed = (ValueChangeDispatcher)descriptionListeners.get(this);
      if (changed != null) {
        changed.removeListener(value);
        if (changed.getListenerCount() == 0)
          descriptionListeners.remove(this);
      }
    }
  }

  /**
   * path is recorded and reported under the schema's name property.
   */
  public StringPropertyRef pathRef() {
    assert LIB.check(hasAccess());
    return new StringPropertyRef(this, this.getSchema().getNameProperty());
  }

  public String getPath() {
    assert LIB.check(hasAccess());
    return this.path;
  }

  protected void setPath(String path) {
    assert hasAccess();
    updatePath(path);
  }

  /**
   * An empty string is a valid path here; only null is rejected, and only when assertions are on.
   */
  protected void updatePath(String path) {
    assert hasAccess();
    assert path != null;
    if (!path.equals(this.path)) {
      recordValueChange(this.getSchema().getNameProperty(), this, path);
      String old = this.path;
      this.path = path;
      onPathChanged(old);
      if (pathListeners != null) {
        ValueChangeDispatcher changed = (ValueChangeDispatcher)pathListeners.get(this);
        if (changed != null) {
          changed.fireValueChanged(this.pathRef(), path, old);
        }
      }
    }
  }

  /**
   * Called with the previous path once the new one is stored.
   */
  protected void onPathChanged(String old) {
    assert LIB.check(hasAccess());
  }

  /**
   * Registration fails the assert check on a disposed node; otherwise the dispatcher is created on
   * first use.
   */
  public void addPathListener(ValueListener2 value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (pathListeners == null) {
      pathListeners = new HashMap();
    }
    ValueChangeDispatcher changed = (ValueChangeDispatcher)pathListeners.get(this);
    if (changed == null) {
      changed = new ValueChangeDispatcher();
      pathListeners.put(this, changed);
    }
    changed.addListener(value);
  }

  /**
   * Cleans up the map entry for this node when no path listener is left.
   */
  public void removePathListener(ValueListener2 value) {
    assert LIB.check(hasAccess());
    assert LIB.check(pathListeners != null);
    if (pathListeners != null) {
      ValueChangeDispatcher changed = (ValueChangeDispatcher)pathListeners.get(this);
      if (changed != null) {
        changed.removeListener(value);
        if (changed.getListenerCount() == 0)
          pathListeners.remove(this);
      }
    }
  }

  /**
   * author is recorded and reported under the schema's author property.
   */
  public StringPropertyRef authorRef() {
    assert LIB.check(hasAccess());
    return new StringPropertyRef(this, this.getSchema().getAuthorProperty());
  }

  public String getAuthor() {
    assert LIB.check(hasAccess());
    return this.author;
  }

  protected void setAuthor(String author) {
    assert hasAccess();
    updateAuthor(author);
  }

  /**
   * Fires only when the new author differs by equals; listeners get the new value first and the
   * old one second.
   */
  protected void updateAuthor(String author) {
    assert hasAccess();
    assert author != null;
    if (!author.equals(this.author)) {
      recordValueChange(this.getSchema().getAuthorProperty(), this, author);
      String old = this.author;
      this.author = author;
      onAuthorChanged(old);
      if (authorListeners != null) {
        ValueChangeDispatcher changed = (ValueChangeDispatcher)authorListeners.get(this);
        if (changed != null) {
          changed.fireValueChanged(this.authorRef(), author, old);
        }
      }
    }
  }

  protected void onAuthorChanged(String old) {
    assert LIB.check(hasAccess());
  }

  /**
   * Each node gets its own dispatcher inside the shared author map.
   */
  public void addAuthorListener(ValueListener2 value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (authorListeners == null) {
      authorListeners = new HashMap();
    }
    ValueChangeDispatcher changed = (ValueChangeDispatcher)authorListeners.get(this);
    if (changed == null) {
      changed = new ValueChangeDispatcher();
      authorListeners.put(this, changed);
    }
    changed.addListener(value);
  }

  /**
   * Leaves other nodes' author dispatchers untouched; only this node's entry can be dropped.
   */
  public void removeAuthorListener(ValueListener2 value) {
    assert LIB.check(hasAccess());
    assert LIB.check(authorListeners != null);
    if (authorListeners != null) {
      ValueChangeDispatcher changed = (ValueChangeDispatcher)authorListeners.get(this);
      if (changed != null) {
        changed.removeListener(value);
        if (changed.getListenerCount() == 0)
          authorListeners.remove(this);
      }
    }
  }

  /**
   * version is recorded and reported under the schema's user-defined name property.
   */
  public StringPropertyRef versionRef() {
    assert LIB.check(hasAccess());
    return new StringPropertyRef(this, this.getSchema().getUserDefinedNameProperty());
  }

  public String getVersion() {
    assert LIB.check(hasAccess());
    return this.version;
  }

  /**
   * Public, unlike setName and the other string setters, so outside code can change version; the
   * write still goes through the full change sequence in updateVersion.
   */
  public void setVersion(String version) {
    assert hasAccess();
    updateVersion(version);
  }

  /**
   * With version "" and a call updateVersion("2"), the change is recorded, the field becomes "2",
   * onVersionChanged("") runs and listeners receive ("2", "").
   */
  protected void updateVersion(String version) {
    assert hasAccess();
    assert version != null;
    if (!version.equals(this.version)) {
      recordValueChange(this.getSchema().getUserDefinedNameProperty(), this, version);
      String old = this.version;
      this.version = version;
      onVersionChanged(old);
      if (versionListeners != null) {
        ValueChangeDispatcher changed = (ValueChangeDispatcher)versionListeners.get(this);
        if (changed != null) {
          changed.fireValueChanged(this.versionRef(), version, old);
        }
      }
    }
  }

  protected void onVersionChanged(String old) {
    assert LIB.check(hasAccess());
  }

  /**
   * Shares the lazy map-then-dispatcher setup with the other scalar listener methods.
   */
  public void addVersionListener(ValueListener2 value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (versionListeners == null) {
      versionListeners = new HashMap();
    }
    ValueChangeDispatcher changed = (ValueChangeDispatcher)versionListeners.get(this);
    if (changed == null) {
      changed = new ValueChangeDispatcher();
      versionListeners.put(this, changed);
    }
    changed.addListener(value);
  }

  /**
   * Drops this node's version entry once its dispatcher reports zero listeners.
   */
  public void removeVersionListener(ValueListener2 value) {
    assert LIB.check(hasAccess());
    assert LIB.check(versionListeners != null);
    if (versionListeners != null) {
      ValueChangeDispatcher changed = (ValueChangeDispatcher)versionListeners.get(this);
      if (changed != null) {
        changed.removeListener(value);
        if (changed.getListenerCount() == 0)
          versionListeners.remove(this);
      }
    }
  }

  /**
   * notes are recorded and reported under the schema's displayed name property.
   */
  public StringPropertyRef notesRef() {
    assert LIB.check(hasAccess());
    return new StringPropertyRef(this, this.getSchema().getDisplayedNameProperty());
  }

  public String getNotes() {
    assert LIB.check(hasAccess());
    return this.notes;
  }

  protected void setNotes(String notes) {
    assert hasAccess();
    updateNotes(notes);
  }

  /**
   * Notes start as "" and are not set by initialize, so the first non-empty write here is the
   * first change listeners see.
   */
  protected void updateNotes(String notes) {
    assert hasAccess();
    assert notes != null;
    if (!notes.equals(this.notes)) {
      recordValueChange(this.getSchema().getDisplayedNameProperty(), this, notes);
      String old = this.notes;
      this.notes = notes;
      onNotesChanged(old);
      if (notesListeners != null) {
        ValueChangeDispatcher changed = (ValueChangeDispatcher)notesListeners.get(this);
        if (changed != null) {
          changed.fireValueChanged(this.notesRef(), notes, old);
        }
      }
    }
  }

  protected void onNotesChanged(String old) {
    assert LIB.check(hasAccess());
  }

  /**
   * Creates the notes map on the first registration by any instance.
   */
  public void addNotesListener(ValueListener2 value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (notesListeners == null) {
      notesListeners = new HashMap();
    }
    ValueChangeDispatcher changed = (ValueChangeDispatcher)notesListeners.get(this);
    if (changed == null) {
      changed = new ValueChangeDispatcher();
      notesListeners.put(this, changed);
    }
    changed.addListener(value);
  }

  /**
   * Removes the map entry for this node when the last notes listener goes.
   */
  public void removeNotesListener(ValueListener2 value) {
    assert LIB.check(hasAccess());
    assert LIB.check(notesListeners != null);
    if (notesListeners != null) {
      ValueChangeDispatcher changed = (ValueChangeDispatcher)notesListeners.get(this);
      if (changed != null) {
        changed.removeListener(value);
        if (changed.getListenerCount() == 0)
          notesListeners.remove(this);
      }
    }
  }

  /**
   * The only getter here without the access assert.
   */
  public UUID getUuid() {
    return this.uuid;
  }

  /**
   * tags are recorded and reported under the schema's MIDI in ports property, through an
   * array-typed ref.
   */
  public StringArrayPropertyRef tagsRef() {
    assert LIB.check(hasAccess());
    return new StringArrayPropertyRef(this, this.getSchema().getMidiInPortsProperty());
  }

  public String[] getTags() {
    assert LIB.check(hasAccess());
    return this.tags;
  }

  /**
   * No separate update method: the record, store, hook, notify sequence is written inline.
   * String[] does not override equals, so the test compares references: a new array with the same
   * contents still records a change and fires, while mutating the current array and passing it
   * back does nothing. A null current value is fine, because equals is called on the argument.
   */
  protected void setTags(String[] tags) {
    assert hasAccess();
    assert tags != null;
    if (!tags.equals(this.tags)) {
      recordValueChange(this.getSchema().getMidiInPortsProperty(), this, tags);
      String[] old = this.tags;
      this.tags = tags;
      onTagsChanged(old);
      if (tagsListeners != null) {
        ValueChangeDispatcher changed = (ValueChangeDispatcher)tagsListeners.get(this);
        if (changed != null) {
          // Listeners receive the array objects themselves, so they can see later in-place edits
          // made through either reference.
          changed.fireValueChanged(this.tagsRef(), tags, old);
        }
      }
    }
  }

  /**
   * Receives the previous array, which may be null if tags were never set.
   */
  protected void onTagsChanged(String[] old) {
    assert LIB.check(hasAccess());
  }

  /**
   * Lazily creates the tags map and this node's dispatcher.
   */
  public void addTagsListener(ValueListener2 value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (tagsListeners == null) {
      tagsListeners = new HashMap();
    }
    ValueChangeDispatcher changed = (ValueChangeDispatcher)tagsListeners.get(this);
    if (changed == null) {
      changed = new ValueChangeDispatcher();
      tagsListeners.put(this, changed);
    }
    changed.addListener(value);
  }

  /**
   * The node's entry is dropped as soon as its dispatcher has no listeners.
   */
  public void removeTagsListener(ValueListener2 value) {
    assert LIB.check(hasAccess());
    assert LIB.check(tagsListeners != null);
    if (tagsListeners != null) {
      ValueChangeDispatcher changed = (ValueChangeDispatcher)tagsListeners.get(this);
      if (changed != null) {
        changed.removeListener(value);
        if (changed.getListenerCount() == 0)
          tagsListeners.remove(this);
      }
    }
  }

  /**
   * keywords are recorded and reported under the schema's MIDI out ports property.
   */
  public StringArrayPropertyRef keywordsRef() {
    assert LIB.check(hasAccess());
    return new StringArrayPropertyRef(this, this.getSchema().getMidiOutPortsProperty());
  }

  public String[] getKeywords() {
    assert LIB.check(hasAccess());
    return this.keywords;
  }

  /**
   * Same reference comparison as setTags: only a different array object counts as a change,
   * whatever its contents.
   */
  protected void setKeywords(String[] keywords) {
    assert hasAccess();
    assert keywords != null;
    if (!keywords.equals(this.keywords)) {
      recordValueChange(this.getSchema().getMidiOutPortsProperty(), this, keywords);
      String[] old = this.keywords;
      this.keywords = keywords;
      onKeywordsChanged(old);
      if (keywordsListeners != null) {
        ValueChangeDispatcher changed = (ValueChangeDispatcher)keywordsListeners.get(this);
        if (changed != null) {
          changed.fireValueChanged(this.keywordsRef(), keywords, old);
        }
      }
    }
  }

  /**
   * Hook receives the previous array reference, possibly null.
   */
  protected void onKeywordsChanged(String[] old) {
    assert LIB.check(hasAccess());
  }

  /**
   * Creates the keywords map on first use by any instance.
   */
  public void addKeywordsListener(ValueListener2 value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (keywordsListeners == null) {
      keywordsListeners = new HashMap();
    }
    ValueChangeDispatcher changed = (ValueChangeDispatcher)keywordsListeners.get(this);
    if (changed == null) {
      changed = new ValueChangeDispatcher();
      keywordsListeners.put(this, changed);
    }
    changed.addListener(value);
  }

  /**
   * Drops this node's keywords entry when it becomes empty.
   */
  public void removeKeywordsListener(ValueListener2 value) {
    assert LIB.check(hasAccess());
    assert LIB.check(keywordsListeners != null);
    if (keywordsListeners != null) {
      ValueChangeDispatcher changed = (ValueChangeDispatcher)keywordsListeners.get(this);
      if (changed != null) {
        changed.removeListener(value);
        if (changed.getListenerCount() == 0)
          keywordsListeners.remove(this);
      }
    }
  }

  /**
   * Returns a read-only view, not a copy, so later inserts and removals show through it; a list
   * that was never created or was cleared yields the shared empty list.
   */
  public List getDevices() {
    assert LIB.check(hasAccess());
    if (this.devices == null) {
      return Collections.EMPTY_LIST;
    }
    return Collections.unmodifiableList(this.devices);
  }

  /**
   * Devices live under the schema's selected MIDI in ports property; the same pairing is used for
   * records, parent links and events.
   */
  public CoreContainerItem devicesRef() {
    assert LIB.check(hasAccess());
    return new CoreContainerItem(this, this.getSchema().getSelectedMidiInPortsProperty());
  }

  /**
   * Null means zero, which keeps index bounds valid before the first insert and after a clear.
   */
  public int getDeviceCount() {
    assert LIB.check(hasAccess());
    return (this.devices == null) ? 0 : this.devices.size();
  }

  /**
   * With no devices the count is 0, so any index fails the bounds assert when assertions are on;
   * with them off, get on the null list throws NullPointerException.
   */
  public MidiDeviceState getDevice(int index) {
    assert LIB.check(index >= 0);
    assert LIB.check(index < getDeviceCount());
    assert LIB.check(hasAccess());
    return (MidiDeviceState)this.devices.get(index);
  }

  /**
   * Accepts the model interface but asserts the concrete type; returns -1 both when the list does
   * not exist and when the value is absent, using the list's equals-based indexOf.
   */
  public int indexOfDevice(MidiDeviceStateModel value) {
    assert LIB.check(value != null);
    assert LIB.check(value instanceof MidiDeviceState);
    assert LIB.check(hasAccess());
    return (this.devices == null) ? -1 : this.devices.indexOf(value);
  }

  /**
   * Overridable entry point for positional adds; the one-argument form routes through it, so an
   * override here also sees appends.
   */
  public void addDevice(MidiDeviceState value, int index) {
    assert LIB.check(hasAccess());
    insertDevice(value, index);
  }

  /**
   * Appends by passing the current count as the index: with two devices, the new one lands at
   * index 2 and listeners get itemsAdded(ref, 2, 1).
   */
  public final void addDevice(MidiDeviceState value) {
    assert LIB.check(hasAccess());
    addDevice(value, getDeviceCount());
  }

  /**
   * Looks up the position and hands off to removeDeviceAt; the insert flag is passed on unchanged
   * to recordRemove. devices must already exist here, since indexOf is called on it directly, and
   * an absent value gives -1, which removeDeviceAt's asserts reject.
   */
  public void removeDevice(MidiDeviceState value, boolean insert) {
    assert LIB.check(hasAccess());
    removeDeviceAt(value, this.devices.indexOf(value), insert);
  }

  /**
   * The null check throws whatever the assertion setting, unlike the other preconditions. A device
   * may have only one parent and appear once in the list, and index may equal the count, meaning
   * append. Order: record, add, link parent, onChildAdded, then fire one added item at index, so
   * listeners find the child already in place and parented.
   */
  public void insertDevice(MidiDeviceState value, int index) {
    if (value == null)
      throw new IllegalArgumentException();

    assert LIB.check(this.devices == null || !this.devices.contains(value));
    assert LIB.check(value.getParent() == null);
    assert LIB.check(index >= 0 && index <= getDeviceCount());
    assert LIB.check(hasAccess());

    // Created on the first insert; clearDevices sets it back to null rather than emptying it.
    if (this.devices == null) {
      this.devices = new ArrayList();
    }
    recordInsert(this.getSchema().getSelectedMidiInPortsProperty(), this, value, index);
    this.devices.add(index, value);
    // The parent link stores both this node and the property the child sits under.
    value.setParent(this.getSchema().getSelectedMidiInPortsProperty(), this);
    // Runs before listeners are told, so subclass reactions to the new child are complete when
    // events go out.
    onChildAdded(value);
    if (devicesListeners != null) {
      ListChangeDispatcher collector = (ListChangeDispatcher)devicesListeners.get(this);
      if (collector != null) {
        collector.fireItemsAdded(new CoreContainerItem(this, this.getSchema().getSelectedMidiInPortsProperty()), index, 1);
      }
    }
  }

  /**
   * Reverses the insert with events first: record, fire itemsRemoved while the device is still at
   * index, then take it out and unlink its parent. A listener that reads the list during the event
   * still finds the outgoing item at that index.
   */
  protected void removeDeviceAt(MidiDeviceState value, int index, boolean insert) {
    assert LIB.check(value != null);
    assert LIB.check(this.devices != null);
    assert LIB.check(this.devices.contains(value));
    assert LIB.check(value.getParent() == this);
    assert LIB.check(index >= 0 && index < this.devices.size());
    // Ties the index to the value, so a stale index cannot remove a different device.
    assert LIB.check(((MidiDeviceState)this.devices.get(index)).equals(value));
    assert LIB.check(hasAccess());
    recordRemove(this.getSchema().getSelectedMidiInPortsProperty(), this, value, index, insert);
    if (devicesListeners != null) {
      ListChangeDispatcher collector = (ListChangeDispatcher)devicesListeners.get(this);
      if (collector != null) {
        collector.fireItemsRemoved(new CoreContainerItem(this, this.getSchema().getSelectedMidiInPortsProperty()), index, 1);
      }
    }
    this.devices.remove(index);
    // Clearing the parent lets the device be inserted again, since inserts assert a null parent.
    value.setParent((ValueSink)null, (CoreNode)null);
  }

  /**
   * An empty or never-created list does nothing: no record and no event. Otherwise one recordClear
   * and a single event cover the whole range, for example three devices give fireItemsRemoved(ref,
   * 0, 3), then each device is unparented and the list dropped to null. recordRemove is not called
   * for each item and onChildAdded has no counterpart here.
   */
  protected void clearDevices() {
    assert LIB.check(hasAccess());
    if (this.devices != null && !this.devices.isEmpty()) {
      recordClear(this.getSchema().getSelectedMidiInPortsProperty(), this);
      if (devicesListeners != null) {
        ListChangeDispatcher collector = (ListChangeDispatcher)devicesListeners.get(this);
        if (collector != null) {
          collector.fireItemsRemoved(new CoreContainerItem(this, this.getSchema().getSelectedMidiInPortsProperty()), 0, this.devices.size());
        }
      }
      Iterator i = this.devices.iterator();
      while (i.hasNext()) {
        ((MidiDeviceState)i.next()).setParent((ValueSink)null, (CoreNode)null);
      }
      this.devices = null;
    }
  }

  /**
   * Passes devicesRef with the listener into the list dispatcher, which keeps this node's list
   * listeners apart from those of other nodes.
   */
  public void addDevicesListener(ListListener value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (devicesListeners == null) {
      devicesListeners = new HashMap();
    }
    ListChangeDispatcher collector = (ListChangeDispatcher)devicesListeners.get(this);
    if (collector == null) {
      collector = new ListChangeDispatcher();
      devicesListeners.put(this, collector);
    }
    collector.addListener(devicesRef(), value);
  }

  /**
   * Emptiness is tested with isEmpty here, where the value dispatchers use getListenerCount; the
   * entry is dropped once no list listener is left.
   */
  public void removeDevicesListener(ListListener value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(devicesListeners != null);
    if (devicesListeners != null) {
      ListChangeDispatcher collector = (ListChangeDispatcher)devicesListeners.get(this);
      if (collector != null) {
        collector.removeListener(devicesRef(), value);
        if (collector.isEmpty())
          devicesListeners.remove(this);
      }
    }
  }

  /**
   * Same read-only view over inputs, or the shared empty list when none exist.
   */
  public List getInputs() {
    assert LIB.check(hasAccess());
    if (this.inputs == null) {
      return Collections.EMPTY_LIST;
    }
    return Collections.unmodifiableList(this.inputs);
  }

  /**
   * inputs live under the schema's selected MIDI out ports property, which is what separates them
   * from devices in records, events and parent links.
   */
  public CoreContainerItem inputsRef() {
    assert LIB.check(hasAccess());
    return new CoreContainerItem(this, this.getSchema().getSelectedMidiOutPortsProperty());
  }

  public int getInputCount() {
    assert LIB.check(hasAccess());
    return (this.inputs == null) ? 0 : this.inputs.size();
  }

  /**
   * Out-of-range access is caught by the asserts only when they are enabled.
   */
  public MidiDeviceState getInput(int index) {
    assert LIB.check(index >= 0);
    assert LIB.check(index < getInputCount());
    assert LIB.check(hasAccess());
    return (MidiDeviceState)this.inputs.get(index);
  }

  /**
   * Returns -1 for a missing list or a missing value.
   */
  public int indexOfInput(MidiDeviceStateModel value) {
    assert LIB.check(value != null);
    assert LIB.check(value instanceof MidiDeviceState);
    assert LIB.check(hasAccess());
    return (this.inputs == null) ? -1 : this.inputs.indexOf(value);
  }

  /**
   * Overridable positional add; both add forms reach insertInput through it.
   */
  public void addInput(MidiDeviceState value, int index) {
    assert LIB.check(hasAccess());
    insertInput(value, index);
  }

  /**
   * Appends at the current count, so with an empty or null list the input goes to index 0.
   */
  public final void addInput(MidiDeviceState value) {
    assert LIB.check(hasAccess());
    addInput(value, getInputCount());
  }

  /**
   * Requires an existing inputs list; the insert flag passes straight through to recordRemove.
   */
  public void removeInput(MidiDeviceState value, boolean insert) {
    assert LIB.check(hasAccess());
    removeInputAt(value, this.inputs.indexOf(value), insert);
  }

  /**
   * Rejects null with an exception even when assertions are off; afterwards the input belongs to
   * this node under the selected MIDI out ports property.
   */
  public void insertInput(MidiDeviceState value, int index) {
    if (value == null)
      throw new IllegalArgumentException();

    assert LIB.check(this.inputs == null || !this.inputs.contains(value));
    assert LIB.check(value.getParent() == null);
    assert LIB.check(index >= 0 && index <= getInputCount());
    assert LIB.check(hasAccess());

    // Created on demand and reset to null by clearInputs.
    if (this.inputs == null) {
      this.inputs = new ArrayList();
    }
    recordInsert(this.getSchema().getSelectedMidiOutPortsProperty(), this, value, index);
    this.inputs.add(index, value);
    value.setParent(this.getSchema().getSelectedMidiOutPortsProperty(), this);
    // The subclass hook runs before the itemsAdded event fires.
    onChildAdded(value);
    if (inputsListeners != null) {
      ListChangeDispatcher collector = (ListChangeDispatcher)inputsListeners.get(this);
      if (collector != null) {
        collector.fireItemsAdded(new CoreContainerItem(this, this.getSchema().getSelectedMidiOutPortsProperty()), index, 1);
      }
    }
  }

  /**
   * Fires the removal event while the input is still in the list, then removes it and clears its
   * parent.
   */
  protected void removeInputAt(MidiDeviceState value, int index, boolean insert) {
    assert LIB.check(value != null);
    assert LIB.check(this.inputs != null);
    assert LIB.check(this.inputs.contains(value));
    assert LIB.check(value.getParent() == this);
    assert LIB.check(index >= 0 && index < this.inputs.size());
    assert LIB.check(((MidiDeviceState)this.inputs.get(index)).equals(value));
    assert LIB.check(hasAccess());
    recordRemove(this.getSchema().getSelectedMidiOutPortsProperty(), this, value, index, insert);
    if (inputsListeners != null) {
      ListChangeDispatcher collector = (ListChangeDispatcher)inputsListeners.get(this);
      if (collector != null) {
        collector.fireItemsRemoved(new CoreContainerItem(this, this.getSchema().getSelectedMidiOutPortsProperty()), index, 1);
      }
    }
    this.inputs.remove(index);
    value.setParent((ValueSink)null, (CoreNode)null);
  }

  /**
   * A single itemsRemoved event from 0 spanning every input precedes the unparenting and the reset
   * to null; empty lists are skipped entirely.
   */
  protected void clearInputs() {
    assert LIB.check(hasAccess());
    if (this.inputs != null && !this.inputs.isEmpty()) {
      recordClear(this.getSchema().getSelectedMidiOutPortsProperty(), this);
      if (inputsListeners != null) {
        ListChangeDispatcher collector = (ListChangeDispatcher)inputsListeners.get(this);
        if (collector != null) {
          collector.fireItemsRemoved(new CoreContainerItem(this, this.getSchema().getSelectedMidiOutPortsProperty()), 0, this.inputs.size());
        }
      }
      Iterator i = this.inputs.iterator();
      while (i.hasNext()) {
        ((MidiDeviceState)i.next()).setParent((ValueSink)null, (CoreNode)null);
      }
      this.inputs = null;
    }
  }

  /**
   * Lazily creates the inputs map and this node's list dispatcher.
   */
  public void addInputsListener(ListListener value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (inputsListeners == null) {
      inputsListeners = new HashMap();
    }
    ListChangeDispatcher collector = (ListChangeDispatcher)inputsListeners.get(this);
    if (collector == null) {
      collector = new ListChangeDispatcher();
      inputsListeners.put(this, collector);
    }
    collector.addListener(inputsRef(), value);
  }

  /**
   * The isEmpty test sits inside the collector null check despite its indentation.
   */
  public void removeInputsListener(ListListener value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(inputsListeners != null);
    if (inputsListeners != null) {
      ListChangeDispatcher collector = (ListChangeDispatcher)inputsListeners.get(this);
      if (collector != null) {
        collector.removeListener(inputsRef(), value);
      if (collector.isEmpty())
        inputsListeners.remove(this);
      }
    }
  }

  /**
   * Same read-only view over sends, or the shared empty list when none exist.
   */
  public List getSends() {
    assert LIB.check(hasAccess());
    if (this.sends == null) {
      return Collections.EMPTY_LIST;
    }
    return Collections.unmodifiableList(this.sends);
  }

  /**
   * sends live under the schema's hardware device selectors property.
   */
  public CoreContainerItem sendsRef() {
    assert LIB.check(hasAccess());
    return new CoreContainerItem(this, this.getSchema().getHardwareDeviceSelectorsProperty());
  }

  public int getSendCount() {
    assert LIB.check(hasAccess());
    return (this.sends == null) ? 0 : this.sends.size();
  }

  /**
   * Cast to HardwareDeviceSelector matches the only element type insertSend accepts.
   */
  public HardwareDeviceSelector getSend(int index) {
    assert LIB.check(index >= 0);
    assert LIB.check(index < getSendCount());
    assert LIB.check(hasAccess());
    return (HardwareDeviceSelector)this.sends.get(index);
  }

  /**
   * Accepts the model interface but asserts the concrete type; returns -1 if absent.
   */
  public int indexOfSend(HardwareDeviceSelectorModel value) {
    assert LIB.check(value != null);
    assert LIB.check(value instanceof HardwareDeviceSelector);
    assert LIB.check(hasAccess());
    return (this.sends == null) ? -1 : this.sends.indexOf(value);
  }

  /**
   * Overridable positional add leading to insertSend.
   */
  public void addSend(HardwareDeviceSelector value, int index) {
    assert LIB.check(hasAccess());
    insertSend(value, index);
  }

  /**
   * Appends at the current send count.
   */
  public final void addSend(HardwareDeviceSelector value) {
    assert LIB.check(hasAccess());
    addSend(value, getSendCount());
  }

  /**
   * Needs an existing sends list; an absent value gives -1, which removeSendAt's asserts reject.
   */
  public void removeSend(HardwareDeviceSelector value, boolean insert) {
    assert LIB.check(hasAccess());
    removeSendAt(value, this.sends.indexOf(value), insert);
  }

  /**
   * Null throws regardless of assertions; the same record, add, parent, hook, notify order as the
   * other lists.
   */
  public void insertSend(HardwareDeviceSelector value, int index) {
    if (value == null)
      throw new IllegalArgumentException();

    assert LIB.check(this.sends == null || !this.sends.contains(value));
    assert LIB.check(value.getParent() == null);
    assert LIB.check(index >= 0 && index <= getSendCount());
    assert LIB.check(hasAccess());

    if (this.sends == null) {
      this.sends = new ArrayList();
    }
    recordInsert(this.getSchema().getHardwareDeviceSelectorsProperty(), this, value, index);
    this.sends.add(index, value);
    value.setParent(this.getSchema().getHardwareDeviceSelectorsProperty(), this);
    onChildAdded(value);
    if (sendsListeners != null) {
      ListChangeDispatcher collector = (ListChangeDispatcher)sendsListeners.get(this);
      if (collector != null) {
        collector.fireItemsAdded(new CoreContainerItem(this, this.getSchema().getHardwareDeviceSelectorsProperty()), index, 1);
      }
    }
  }

  /**
   * Event first, then removal and unlinking, so listeners still see the outgoing send at index.
   */
  protected void removeSendAt(HardwareDeviceSelector value, int index, boolean insert) {
    assert LIB.check(value != null);
    assert LIB.check(this.sends != null);
    assert LIB.check(this.sends.contains(value));
    assert LIB.check(value.getParent() == this);
    assert LIB.check(index >= 0 && index < this.sends.size());
    assert LIB.check(((HardwareDeviceSelector)this.sends.get(index)).equals(value));
    assert LIB.check(hasAccess());
    recordRemove(this.getSchema().getHardwareDeviceSelectorsProperty(), this, value, index, insert);
    if (sendsListeners != null) {
      ListChangeDispatcher collector = (ListChangeDispatcher)sendsListeners.get(this);
      if (collector != null) {
        collector.fireItemsRemoved(new CoreContainerItem(this, this.getSchema().getHardwareDeviceSelectorsProperty()), index, 1);
      }
    }
    this.sends.remove(index);
    value.setParent((ValueSink)null, (CoreNode)null);
  }

  /**
   * Does nothing for an empty or missing list; otherwise one clear record and one ranged removal
   * event before every send is unparented.
   */
  protected void clearSends() {
    assert LIB.check(hasAccess());
    if (this.sends != null && !this.sends.isEmpty()) {
      recordClear(this.getSchema().getHardwareDeviceSelectorsProperty(), this);
      if (sendsListeners != null) {
        ListChangeDispatcher collector = (ListChangeDispatcher)sendsListeners.get(this);
        if (collector != null) {
          collector.fireItemsRemoved(new CoreContainerItem(this, this.getSchema().getHardwareDeviceSelectorsProperty()), 0, this.sends.size());
        }
      }
      Iterator i = this.sends.iterator();
      while (i.hasNext()) {
        ((HardwareDeviceSelector)i.next()).setParent((ValueSink)null, (CoreNode)null);
      }
      this.sends = null;
    }
  }

  /**
   * Lazily creates the sends map and this node's list dispatcher.
   */
  public void addSendsListener(ListListener value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (sendsListeners == null) {
      sendsListeners = new HashMap();
    }
    ListChangeDispatcher collector = (ListChangeDispatcher)sendsListeners.get(this);
    if (collector == null) {
      collector = new ListChangeDispatcher();
      sendsListeners.put(this, collector);
    }
    collector.addListener(sendsRef(), value);
  }

  /**
   * The isEmpty check is nested in the collector null check despite its indentation.
   */
  public void removeSendsListener(ListListener value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(sendsListeners != null);
    if (sendsListeners != null) {
      ListChangeDispatcher collector = (ListChangeDispatcher)sendsListeners.get(this);
      if (collector != null) {
        collector.removeListener(sendsRef(), value);
      if (collector.isEmpty())
        sendsListeners.remove(this);
      }
    }
  }

  /**
   * Same read-only view over clips, or the shared empty list.
   */
  public List getClips() {
    assert LIB.check(hasAccess());
    if (this.clips == null) {
      return Collections.EMPTY_LIST;
    }
    return Collections.unmodifiableList(this.clips);
  }

  /**
   * clips live under the schema's available note inputs property.
   */
  public CoreContainerItem clipsRef() {
    assert LIB.check(hasAccess());
    return new CoreContainerItem(this, this.getSchema().getAvailableNoteInputsProperty());
  }

  public int getClipCount() {
    assert LIB.check(hasAccess());
    return (this.clips == null) ? 0 : this.clips.size();
  }

  /**
   * Cast to StringSettingCopy matches the only element type insertClip accepts.
   */
  public StringSettingCopy getClip(int index) {
    assert LIB.check(index >= 0);
    assert LIB.check(index < getClipCount());
    assert LIB.check(hasAccess());
    return (StringSettingCopy)this.clips.get(index);
  }

  /**
   * Returns -1 for a missing list or value; the concrete type is asserted.
   */
  public int indexOfClip(StringSettingCopyModel value) {
    assert LIB.check(value != null);
    assert LIB.check(value instanceof StringSettingCopy);
    assert LIB.check(hasAccess());
    return (this.clips == null) ? -1 : this.clips.indexOf(value);
  }

  /**
   * Overridable positional add leading to insertClip.
   */
  public void addClip(StringSettingCopy value, int index) {
    assert LIB.check(hasAccess());
    insertClip(value, index);
  }

  /**
   * Appends at the current clip count.
   */
  public final void addClip(StringSettingCopy value) {
    assert LIB.check(hasAccess());
    addClip(value, getClipCount());
  }

  /**
   * Public route to clearClips; clips have no public single-item remove, only the protected
   * removeClipAt.
   */
  public void removeAllClips() {
    assert LIB.check(hasAccess());
    clearClips();
  }

  /**
   * A null clip throws even with assertions disabled; a clip already parented elsewhere fails the
   * assert.
   */
  public void insertClip(StringSettingCopy value, int index) {
    if (value == null)
      throw new IllegalArgumentException();

    assert LIB.check(this.clips == null || !this.clips.contains(value));
    assert LIB.check(value.getParent() == null);
    assert LIB.check(index >= 0 && index <= getClipCount());
    assert LIB.check(hasAccess());

    if (this.clips == null) {
      this.clips = new ArrayList();
    }
    recordInsert(this.getSchema().getAvailableNoteInputsProperty(), this, value, index);
    this.clips.add(index, value);
    value.setParent(this.getSchema().getAvailableNoteInputsProperty(), this);
    onChildAdded(value);
    if (clipsListeners != null) {
      ListChangeDispatcher collector = (ListChangeDispatcher)clipsListeners.get(this);
      if (collector != null) {
        collector.fireItemsAdded(new CoreContainerItem(this, this.getSchema().getAvailableNoteInputsProperty()), index, 1);
      }
    }
  }

  /**
   * Event first while the clip is still present, then removal and parent reset.
   */
  protected void removeClipAt(StringSettingCopy value, int index, boolean insert) {
    assert LIB.check(value != null);
    assert LIB.check(this.clips != null);
    assert LIB.check(this.clips.contains(value));
    assert LIB.check(value.getParent() == this);
    assert LIB.check(index >= 0 && index < this.clips.size());
    assert LIB.check(((StringSettingCopy)this.clips.get(index)).equals(value));
    assert LIB.check(hasAccess());
    recordRemove(this.getSchema().getAvailableNoteInputsProperty(), this, value, index, insert);
    if (clipsListeners != null) {
      ListChangeDispatcher collector = (ListChangeDispatcher)clipsListeners.get(this);
      if (collector != null) {
        collector.fireItemsRemoved(new CoreContainerItem(this, this.getSchema().getAvailableNoteInputsProperty()), index, 1);
      }
    }
    this.clips.remove(index);
    value.setParent((ValueSink)null, (CoreNode)null);
  }

  /**
   * Skips an empty or missing list; otherwise records once, fires one event over the whole range,
   * unparents every clip and resets the list to null.
   */
  protected void clearClips() {
    assert LIB.check(hasAccess());
    if (this.clips != null && !this.clips.isEmpty()) {
      recordClear(this.getSchema().getAvailableNoteInputsProperty(), this);
      if (clipsListeners != null) {
        ListChangeDispatcher collector = (ListChangeDispatcher)clipsListeners.get(this);
        if (collector != null) {
          collector.fireItemsRemoved(new CoreContainerItem(this, this.getSchema().getAvailableNoteInputsProperty()), 0, this.clips.size());
        }
      }
      Iterator i = this.clips.iterator();
      while (i.hasNext()) {
        ((StringSettingCopy)i.next()).setParent((ValueSink)null, (CoreNode)null);
      }
      this.clips = null;
    }
  }

  /**
   * Lazily creates the clips map and this node's list dispatcher.
   */
  public void addClipsListener(ListListener value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (clipsListeners == null) {
      clipsListeners = new HashMap();
    }
    ListChangeDispatcher collector = (ListChangeDispatcher)clipsListeners.get(this);
    if (collector == null) {
      collector = new ListChangeDispatcher();
      clipsListeners.put(this, collector);
    }
    collector.addListener(clipsRef(), value);
  }

  /**
   * Drops this node's entry once its clips dispatcher is empty, whatever the indentation suggests.
   */
  public void removeClipsListener(ListListener value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(clipsListeners != null);
    if (clipsListeners != null) {
      ListChangeDispatcher collector = (ListChangeDispatcher)clipsListeners.get(this);
      if (collector != null) {
        collector.removeListener(clipsRef(), value);
      if (collector.isEmpty())
        clipsListeners.remove(this);
      }
    }
  }

  /**
   * Same read-only view over lanes, or the shared empty list.
   */
  public List getLanes() {
    assert LIB.check(hasAccess());
    if (this.lanes == null) {
      return Collections.EMPTY_LIST;
    }
    return Collections.unmodifiableList(this.lanes);
  }

  /**
   * lanes live under the schema's preference categories property.
   */
  public CoreContainerItem lanesRef() {
    assert LIB.check(hasAccess());
    return new CoreContainerItem(this, this.getSchema().getPreferenceCategoriesProperty());
  }

  public int getLaneCount() {
    assert LIB.check(hasAccess());
    return (this.lanes == null) ? 0 : this.lanes.size();
  }

  /**
   * Cast to PreferenceGroup matches the only element type insertLane accepts.
   */
  public PreferenceGroup getLane(int index) {
    assert LIB.check(index >= 0);
    assert LIB.check(index < getLaneCount());
    assert LIB.check(hasAccess());
    return (PreferenceGroup)this.lanes.get(index);
  }

  /**
   * Returns -1 for a missing list or value; the concrete type is asserted.
   */
  public int indexOfLane(PreferenceGroupModel value) {
    assert LIB.check(value != null);
    assert LIB.check(value instanceof PreferenceGroup);
    assert LIB.check(hasAccess());
    return (this.lanes == null) ? -1 : this.lanes.indexOf(value);
  }

  /**
   * Overridable positional add leading to insertLane; lanes have no public remove, only the
   * protected removeLaneAt and clearLanes.
   */
  public void addLane(PreferenceGroup value, int index) {
    assert LIB.check(hasAccess());
    insertLane(value, index);
  }

  /**
   * Appends at the current lane count.
   */
  public final void addLane(PreferenceGroup value) {
    assert LIB.check(hasAccess());
    addLane(value, getLaneCount());
  }

  /**
   * A null lane throws even with assertions disabled; index may range from 0 up to the count.
   */
  public void insertLane(PreferenceGroup value, int index) {
    if (value == null)
      throw new IllegalArgumentException();

    assert LIB.check(this.lanes == null || !this.lanes.contains(value));
    assert LIB.check(value.getParent() == null);
    assert LIB.check(index >= 0 && index <= getLaneCount());
    assert LIB.check(hasAccess());

    if (this.lanes == null) {
      this.lanes = new ArrayList();
    }
    recordInsert(this.getSchema().getPreferenceCategoriesProperty(), this, value, index);
    this.lanes.add(index, value);
    value.setParent(this.getSchema().getPreferenceCategoriesProperty(), this);
    onChildAdded(value);
    if (lanesListeners != null) {
      ListChangeDispatcher collector = (ListChangeDispatcher)lanesListeners.get(this);
      if (collector != null) {
        collector.fireItemsAdded(new CoreContainerItem(this, this.getSchema().getPreferenceCategoriesProperty()), index, 1);
      }
    }
  }

  /**
   * Event first while the lane is still at index, then removal and parent reset.
   */
  protected void removeLaneAt(PreferenceGroup value, int index, boolean insert) {
    assert LIB.check(value != null);
    assert LIB.check(this.lanes != null);
    assert LIB.check(this.lanes.contains(value));
    assert LIB.check(value.getParent() == this);
    assert LIB.check(index >= 0 && index < this.lanes.size());
    assert LIB.check(((PreferenceGroup)this.lanes.get(index)).equals(value));
    assert LIB.check(hasAccess());
    recordRemove(this.getSchema().getPreferenceCategoriesProperty(), this, value, index, insert);
    if (lanesListeners != null) {
      ListChangeDispatcher collector = (ListChangeDispatcher)lanesListeners.get(this);
      if (collector != null) {
        collector.fireItemsRemoved(new CoreContainerItem(this, this.getSchema().getPreferenceCategoriesProperty()), index, 1);
      }
    }
    this.lanes.remove(index);
    value.setParent((ValueSink)null, (CoreNode)null);
  }

  /**
   * With three lanes this records one clear, fires itemsRemoved(ref, 0, 3), unparents all three
   * and sets lanes to null.
   */
  protected void clearLanes() {
    assert LIB.check(hasAccess());
    if (this.lanes != null && !this.lanes.isEmpty()) {
      recordClear(this.getSchema().getPreferenceCategoriesProperty(), this);
      if (lanesListeners != null) {
        ListChangeDispatcher collector = (ListChangeDispatcher)lanesListeners.get(this);
        if (collector != null) {
          collector.fireItemsRemoved(new CoreContainerItem(this, this.getSchema().getPreferenceCategoriesProperty()), 0, this.lanes.size());
        }
      }
      Iterator i = this.lanes.iterator();
      while (i.hasNext()) {
        ((PreferenceGroup)i.next()).setParent((ValueSink)null, (CoreNode)null);
      }
      this.lanes = null;
    }
  }

  /**
   * Lazily creates the lanes map and this node's list dispatcher.
   */
  public void addLanesListener(ListListener value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (lanesListeners == null) {
      lanesListeners = new HashMap();
    }
    ListChangeDispatcher collector = (ListChangeDispatcher)lanesListeners.get(this);
    if (collector == null) {
      collector = new ListChangeDispatcher();
      lanesListeners.put(this, collector);
    }
    collector.addListener(lanesRef(), value);
  }

  /**
   * The entry is removed once the lanes dispatcher is empty; the isEmpty check sits inside the
   * collector null check.
   */
  public void removeLanesListener(ListListener value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(lanesListeners != null);
    if (lanesListeners != null) {
      ListChangeDispatcher collector = (ListChangeDispatcher)lanesListeners.get(this);
      if (collector != null) {
        collector.removeListener(lanesRef(), value);
      if (collector.isEmpty())
        lanesListeners.remove(this);
      }
    }
  }

  /**
   * enabled is recorded and reported under the schema's notifications enabled property.
   */
  public BooleanPropertyRef enabledRef() {
    assert LIB.check(hasAccess());
    return new BooleanPropertyRef(this, this.getSchema().getNotificationsEnabledProperty());
  }

  public boolean isEnabled() {
    assert LIB.check(hasAccess());
    return this.enabled;
  }

  /**
   * Public setter; the full change sequence runs in updateEnabled.
   */
  public void setEnabled(boolean enabled) {
    assert hasAccess();
    updateEnabled(enabled);
  }

  /**
   * Booleans are compared with !=, so writing the current value records nothing and fires nothing;
   * starting from true, updateEnabled(false) records false, calls onEnabledChanged(true) and fires
   * (false, true).
   */
  protected void updateEnabled(boolean enabled) {
    assert hasAccess();
    if (enabled != this.enabled) {
      recordValueChange(this.getSchema().getNotificationsEnabledProperty(), this, enabled);
      boolean old = this.enabled;
      this.enabled = enabled;
      onEnabledChanged(old);
      if (enabledListeners != null) {
        ValueChangeDispatcher changed = (ValueChangeDispatcher)enabledListeners.get(this);
        if (changed != null) {
          changed.fireValueChanged(this.enabledRef(), enabled, old);
        }
      }
    }
  }

  /**
   * Hook with the previous flag, run after the field flips and before listeners.
   */
  protected void onEnabledChanged(boolean old) {
    assert LIB.check(hasAccess());
  }

  /**
   * Lazily creates the enabled map and this node's dispatcher.
   */
  public void addEnabledListener(ValueListener2 value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (enabledListeners == null) {
      enabledListeners = new HashMap();
    }
    ValueChangeDispatcher changed = (ValueChangeDispatcher)enabledListeners.get(this);
    if (changed == null) {
      changed = new ValueChangeDispatcher();
      enabledListeners.put(this, changed);
    }
    changed.addListener(value);
  }

  /**
   * Drops this node's entry once it has no enabled listeners.
   */
  public void removeEnabledListener(ValueListener2 value) {
    assert LIB.check(hasAccess());
    assert LIB.check(enabledListeners != null);
    if (enabledListeners != null) {
      ValueChangeDispatcher changed = (ValueChangeDispatcher)enabledListeners.get(this);
      if (changed != null) {
        changed.removeListener(value);
        if (changed.getListenerCount() == 0)
          enabledListeners.remove(this);
      }
    }
  }

  /**
   * visible is recorded and reported under the schema's preferences shown property.
   */
  public BooleanPropertyRef visibleRef() {
    assert LIB.check(hasAccess());
    return new BooleanPropertyRef(this, this.getSchema().getPreferencesShownProperty());
  }

  public boolean isVisible() {
    assert LIB.check(hasAccess());
    return this.visible;
  }

  public void setVisible(boolean visible) {
    assert hasAccess();
    updateVisible(visible);
  }

  /**
   * Starting true, only a false write changes anything; the hook then receives true as the old
   * value.
   */
  protected void updateVisible(boolean visible) {
    assert hasAccess();
    if (visible != this.visible) {
      recordValueChange(this.getSchema().getPreferencesShownProperty(), this, visible);
      boolean old = this.visible;
      this.visible = visible;
      onVisibleChanged(old);
      if (visibleListeners != null) {
        ValueChangeDispatcher changed = (ValueChangeDispatcher)visibleListeners.get(this);
        if (changed != null) {
          changed.fireValueChanged(this.visibleRef(), visible, old);
        }
      }
    }
  }

  /**
   * Hook with the previous visibility, before listeners are told.
   */
  protected void onVisibleChanged(boolean old) {
    assert LIB.check(hasAccess());
  }

  /**
   * Lazily creates the visible map and this node's dispatcher.
   */
  public void addVisibleListener(ValueListener2 value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (visibleListeners == null) {
      visibleListeners = new HashMap();
    }
    ValueChangeDispatcher changed = (ValueChangeDispatcher)visibleListeners.get(this);
    if (changed == null) {
      changed = new ValueChangeDispatcher();
      visibleListeners.put(this, changed);
    }
    changed.addListener(value);
  }

  /**
   * Removes the node's entry when its last visible listener goes.
   */
  public void removeVisibleListener(ValueListener2 value) {
    assert LIB.check(hasAccess());
    assert LIB.check(visibleListeners != null);
    if (visibleListeners != null) {
      ValueChangeDispatcher changed = (ValueChangeDispatcher)visibleListeners.get(this);
      if (changed != null) {
        changed.removeListener(value);
        if (changed.getListenerCount() == 0)
          visibleListeners.remove(this);
      }
    }
  }

  /**
   * The owner is reported under the schema's driver definition property.
   */
  public ObjectPropertyRef ownerRef() {
    assert LIB.check(hasAccess());
    return new ObjectPropertyRef(this, this.getSchema().getDriverDefinitionProperty());
  }

  /**
   * Returns owner; no getter named after owner exists here.
   */
  public DriverDefinition getDriverDefinition() {
    assert LIB.check(hasAccess());
    return this.owner;
  }

  /**
   * Public setter; a null owner is allowed and clears the link.
   */
  public void setOwner(DriverDefinition owner) {
    assert hasAccess();
    updateOwner(owner);
  }

  /**
   * The change test is written out because either side may be null: null to X fires, X to null
   * fires whenever X.equals(null) is false as the equals contract requires, and null to null or
   * equal owners do nothing. There is no recordValueChange call here, and listeners come from the
   * instance field rather than a static map.
   */
  protected void updateOwner(DriverDefinition owner) {
    assert hasAccess();
    if ((this.owner == null && owner != null) || (this.owner != null && !this.owner.equals(owner))) {
      DriverDefinition old = this.owner;
      this.owner = owner;
      onOwnerChanged(old);
      if (this.ownerListeners != null) {
        ObjectPropertyRef ref = ownerRef();
        // Ref is built only when a dispatcher exists, just before firing.
        this.ownerListeners.fireValueChanged(ref, owner, old); }
    }
  }

  /**
   * Hook receiving the previous owner, possibly null.
   */
  protected void onOwnerChanged(DriverDefinition old) {
    assert LIB.check(hasAccess());
  }

  /**
   * Creates this node's own dispatcher on first use, without any shared map.
   */
  public void addOwnerListener(ValueListener2 value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (this.ownerListeners == null) {
      this.ownerListeners = new ValueChangeDispatcher();
    }
    this.ownerListeners.addListener(value);
  }

  /**
   * Removing the last listener leaves the empty dispatcher in place, so updateOwner still builds a
   * ref and fires to it.
   */
  public void removeOwnerListener(ValueListener2 value) {
    assert LIB.check(hasAccess());
    assert LIB.check(this.ownerListeners != null);
    if (this.ownerListeners != null) {
      this.ownerListeners.removeListener(value);
    }
  }

  /**
   * selected is recorded and reported under the schema's is-running property.
   */
  public BooleanPropertyRef selectedRef() {
    assert LIB.check(hasAccess());
    return new BooleanPropertyRef(this, this.getSchema().isRunningProperty());
  }

  public boolean isSelected() {
    assert LIB.check(hasAccess());
    return this.selected;
  }

  public void setSelected(boolean selected) {
    assert hasAccess();
    updateSelected(selected);
  }

  /**
   * Fires only on a real flip; from false, updateSelected(true) records true, calls
   * onSelectedChanged(false) and fires (true, false).
   */
  protected void updateSelected(boolean selected) {
    assert hasAccess();
    if (selected != this.selected) {
      recordValueChange(this.getSchema().isRunningProperty(), this, selected);
      boolean old = this.selected;
      this.selected = selected;
      onSelectedChanged(old);
      if (selectedListeners != null) {
        ValueChangeDispatcher changed = (ValueChangeDispatcher)selectedListeners.get(this);
        if (changed != null) {
          changed.fireValueChanged(this.selectedRef(), selected, old);
        }
      }
    }
  }

  /**
   * Hook with the previous selection state.
   */
  protected void onSelectedChanged(boolean old) {
    assert LIB.check(hasAccess());
  }

  /**
   * Lazily creates the selected map and this node's dispatcher.
   */
  public void addSelectedListener(ValueListener2 value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (selectedListeners == null) {
      selectedListeners = new HashMap();
    }
    ValueChangeDispatcher changed = (ValueChangeDispatcher)selectedListeners.get(this);
    if (changed == null) {
      changed = new ValueChangeDispatcher();
      selectedListeners.put(this, changed);
    }
    changed.addListener(value);
  }

  /**
   * Drops this node's entry once it has no selected listeners.
   */
  public void removeSelectedListener(ValueListener2 value) {
    assert LIB.check(hasAccess());
    assert LIB.check(selectedListeners != null);
    if (selectedListeners != null) {
      ValueChangeDispatcher changed = (ValueChangeDispatcher)selectedListeners.get(this);
      if (changed != null) {
        changed.removeListener(value);
        if (changed.getListenerCount() == 0)
          selectedListeners.remove(this);
      }
    }
  }

  /**
   * armed is recorded and reported under the schema's has-been-disabled-by-user property.
   */
  public BooleanPropertyRef armedRef() {
    assert LIB.check(hasAccess());
    return new BooleanPropertyRef(this, this.getSchema().getHasBeenDisabledByUserProperty());
  }

  public boolean isArmed() {
    assert LIB.check(hasAccess());
    return this.armed;
  }

  /**
   * Protected, unlike most boolean setters here, so only subclasses and the package change armed.
   */
  protected void setArmed(boolean armed) {
    assert hasAccess();
    updateArmed(armed);
  }

  /**
   * Starting false, only a true write records and fires.
   */
  protected void updateArmed(boolean armed) {
    assert hasAccess();
    if (armed != this.armed) {
      recordValueChange(this.getSchema().getHasBeenDisabledByUserProperty(), this, armed);
      boolean old = this.armed;
      this.armed = armed;
      onArmedChanged(old);
      if (armedListeners != null) {
        ValueChangeDispatcher changed = (ValueChangeDispatcher)armedListeners.get(this);
        if (changed != null) {
          changed.fireValueChanged(this.armedRef(), armed, old);
        }
      }
    }
  }

  /**
   * Hook with the previous armed state.
   */
  protected void onArmedChanged(boolean old) {
    assert LIB.check(hasAccess());
  }

  /**
   * Lazily creates the armed map and this node's dispatcher.
   */
  public void addArmedListener(ValueListener2 value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (armedListeners == null) {
      armedListeners = new HashMap();
    }
    ValueChangeDispatcher changed = (ValueChangeDispatcher)armedListeners.get(this);
    if (changed == null) {
      changed = new ValueChangeDispatcher();
      armedListeners.put(this, changed);
    }
    changed.addListener(value);
  }

  /**
   * Removes the node's entry when its last armed listener goes.
   */
  public void removeArmedListener(ValueListener2 value) {
    assert LIB.check(hasAccess());
    assert LIB.check(armedListeners != null);
    if (armedListeners != null) {
      ValueChangeDispatcher changed = (ValueChangeDispatcher)armedListeners.get(this);
      if (changed != null) {
        changed.removeListener(value);
        if (changed.getListenerCount() == 0)
          armedListeners.remove(this);
      }
    }
  }

  /**
   * expanded is recorded and reported under the schema's emulate take-over property.
   */
  public BooleanPropertyRef expandedRef() {
    assert LIB.check(hasAccess());
    return new BooleanPropertyRef(this, this.getSchema().getShouldEmulateTakeOverProperty());
  }

  public boolean isExpanded() {
    assert LIB.check(hasAccess());
    return this.expanded;
  }

  public void setExpanded(boolean expanded) {
    assert hasAccess();
    updateExpanded(expanded);
  }

  /**
   * Starts true, so the first change seen by listeners is a write of false.
   */
  protected void updateExpanded(boolean expanded) {
    assert hasAccess();
    if (expanded != this.expanded) {
      recordValueChange(this.getSchema().getShouldEmulateTakeOverProperty(), this, expanded);
      boolean old = this.expanded;
      this.expanded = expanded;
      onExpandedChanged(old);
      if (expandedListeners != null) {
        ValueChangeDispatcher changed = (ValueChangeDispatcher)expandedListeners.get(this);
        if (changed != null) {
          changed.fireValueChanged(this.expandedRef(), expanded, old);
        }
      }
    }
  }

  /**
   * Hook with the previous expanded state.
   */
  protected void onExpandedChanged(boolean old) {
    assert LIB.check(hasAccess());
  }

  /**
   * Lazily creates the expanded map and this node's dispatcher.
   */
  public void addExpandedListener(ValueListener2 value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (expandedListeners == null) {
      expandedListeners = new HashMap();
    }
    ValueChangeDispatcher changed = (ValueChangeDispatcher)expandedListeners.get(this);
    if (changed == null) {
      changed = new ValueChangeDispatcher();
      expandedListeners.put(this, changed);
    }
    changed.addListener(value);
  }

  /**
   * Drops the entry once no expanded listener remains.
   */
  public void removeExpandedListener(ValueListener2 value) {
    assert LIB.check(hasAccess());
    assert LIB.check(expandedListeners != null);
    if (expandedListeners != null) {
      ValueChangeDispatcher changed = (ValueChangeDispatcher)expandedListeners.get(this);
      if (changed != null) {
        changed.removeListener(value);
        if (changed.getListenerCount() == 0)
          expandedListeners.remove(this);
      }
    }
  }

  /**
   * locked is recorded and reported under the schema's has-OSC-server property.
   */
  public BooleanPropertyRef lockedRef() {
    assert LIB.check(hasAccess());
    return new BooleanPropertyRef(this, this.getSchema().getHasOscServerProperty());
  }

  public boolean isLocked() {
    assert LIB.check(hasAccess());
    return this.locked;
  }

  public void setLocked(boolean locked) {
    assert hasAccess();
    updateLocked(locked);
  }

  /**
   * Same guarded record, store, hook, notify order; a repeated value is ignored.
   */
  protected void updateLocked(boolean locked) {
    assert hasAccess();
    if (locked != this.locked) {
      recordValueChange(this.getSchema().getHasOscServerProperty(), this, locked);
      boolean old = this.locked;
      this.locked = locked;
      onLockedChanged(old);
      if (lockedListeners != null) {
        ValueChangeDispatcher changed = (ValueChangeDispatcher)lockedListeners.get(this);
        if (changed != null) {
          changed.fireValueChanged(this.lockedRef(), locked, old);
        }
      }
    }
  }

  /**
   * Hook with the previous locked state.
   */
  protected void onLockedChanged(boolean old) {
    assert LIB.check(hasAccess());
  }

  /**
   * Lazily creates the locked map and this node's dispatcher.
   */
  public void addLockedListener(ValueListener2 value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (lockedListeners == null) {
      lockedListeners = new HashMap();
    }
    ValueChangeDispatcher changed = (ValueChangeDispatcher)lockedListeners.get(this);
    if (changed == null) {
      changed = new ValueChangeDispatcher();
      lockedListeners.put(this, changed);
    }
    changed.addListener(value);
  }

  /**
   * Removes the node's entry when its last locked listener goes.
   */
  public void removeLockedListener(ValueListener2 value) {
    assert LIB.check(hasAccess());
    assert LIB.check(lockedListeners != null);
    if (lockedListeners != null) {
      ValueChangeDispatcher changed = (ValueChangeDispatcher)lockedListeners.get(this);
      if (changed != null) {
        changed.removeListener(value);
        if (changed.getListenerCount() == 0)
          lockedListeners.remove(this);
      }
    }
  }

  /**
   * pinned is recorded and reported under the schema's has-alternatives property.
   */
  public BooleanPropertyRef pinnedRef() {
    assert LIB.check(hasAccess());
    return new BooleanPropertyRef(this, this.getSchema().getHasAlternativesProperty());
  }

  public boolean isPinned() {
    assert LIB.check(hasAccess());
    return this.pinned;
  }

  /**
   * Protected like setArmed; outside the package only subclasses can change pinned.
   */
  protected void setPinned(boolean pinned) {
    assert hasAccess();
    updatePinned(pinned);
  }

  /**
   * Starting false, only a true write records and fires.
   */
  protected void updatePinned(boolean pinned) {
    assert hasAccess();
    if (pinned != this.pinned) {
      recordValueChange(this.getSchema().getHasAlternativesProperty(), this, pinned);
      boolean old = this.pinned;
      this.pinned = pinned;
      onPinnedChanged(old);
      if (pinnedListeners != null) {
        ValueChangeDispatcher changed = (ValueChangeDispatcher)pinnedListeners.get(this);
        if (changed != null) {
          changed.fireValueChanged(this.pinnedRef(), pinned, old);
        }
      }
    }
  }

  /**
   * Hook with the previous pinned state.
   */
  protected void onPinnedChanged(boolean old) {
    assert LIB.check(hasAccess());
  }

  /**
   * Lazily creates the pinned map and this node's dispatcher.
   */
  public void addPinnedListener(ValueListener2 value) {
    assert LIB.check(value != null);
    assert LIB.check(hasAccess());
    assert LIB.check(!isDisposed());
    if (pinnedListeners == null) {
      pinnedListeners = new HashMap();
    }
    ValueChangeDispatcher changed = (ValueChangeDispatcher)pinnedListeners.get(this);
    if (changed == null) {
      changed = new ValueChangeDispatcher();
      pinnedListeners.put(this, changed);
    }
    changed.addListener(value);
  }

  /**
   * Drops the entry once no pinned listener remains.
   */
  public void removePinnedListener(ValueListener2 value) {
    assert LIB.check(hasAccess());
    assert LIB.check(pinnedListeners != null);
    if (pinnedListeners != null) {
      ValueChangeDispatcher changed = (ValueChangeDispatcher)pinnedListeners.get(this);
      if (changed != null) {
        changed.removeListener(value);
        if (changed.getListenerCount() == 0)
          pinnedListeners.remove(this);
      }
    }
  }

  /**
   * Returns the NodeCopier result from copy, with the same Container requirement.
   */
  @Override
  public CoreNode getNodeCopy() {
    return copy();
  }

  /**
   * Returns the schema singleton, which therefore serves as both the setting type here and the
   * property type below.
   */
  @Override
  public ContextSource getSettingType() {
    return getSchema();
  }

  /**
   * Copies for a document through the same NodeCopier path as every other copy.
   */
  @Override
  public CoreDataObject copyForDocument() {
    return copy();
  }

  @Override
  public ContextRef getPropertyType() {
    return getSchema();
  }

  /**
   * Overrides clone without calling super.clone, so the result comes from NodeCopier and no
   * CloneNotSupportedException can arise here.
   */
  @Override
  public Object clone() {
    return copy();
  }
}
