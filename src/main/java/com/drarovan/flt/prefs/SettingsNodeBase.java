/*
 * Holds the stored state of a settings node (six strings, an enabled flag, four lists of owned
 * children and three bindings) and keeps each change in step with the CoreNode base hooks. Every
 * value write goes through a setter that skips equal values, calls beforeValueChange, stores the
 * value, runs an overridable onXChanged hook and then notifies listeners. Listeners are not kept
 * on the node but in static maps, one per field, from node to dispatcher; these are filled on
 * first registration and emptied per node by dispose. Each list stays null until its first insert
 * and goes back to null when cleared, and each insert or remove sets or clears the child's owner
 * and reports an index and count. Bindings come from abstract factories, called in initialize or,
 * if still missing, after read.
 */
package com.drarovan.flt.prefs;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.CoreBooleanReference;
import com.drarovan.ramona.core.CoreContainerItem;
import com.drarovan.ramona.core.CoreCopier;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreValueReference;
import com.drarovan.ramona.serial.DocumentReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.IndexedItem;
import unnamed.LabelBinding;
import unnamed.NameBinding;
import unnamed.TitleBinding;
import unnamed.ContextSource;
import unnamed.SettingsNode;
import unnamed.ValueSink;
import unnamed.ContextRef;
import unnamed.CollectionDispatcher;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;
import unnamed.CollectionListener;
import unnamed.ItemRef;

/**
 * Concrete subclasses supply the three binding factories and must also be SettingsCopy instances,
 * because copy casts this to that type.
 */
public abstract class SettingsNodeBase extends CoreNode
    implements SettingsNode
{
    // Listener registries are shared by all instances and keyed by the node.
    private static HashMap nameListeners = null;
    /**
     * Starts as an empty string; setName stores only non-null values, since it calls equals on the
     * argument before any assignment.
     */
    protected String name = "";
    
    /**
     * Stays null until the first addTitleListener call on any node, so every reader below checks
     * it for null before the lookup.
     */
    private static HashMap titleListeners = null;
    protected String title = "";
    
    private static HashMap labelListeners = null;
    protected String label = "";
    
    /**
     * Registries for description, author and category follow the same lazy pattern as the name
     * registry.
     */
    private static HashMap descriptionListeners = null;
    protected String description = "";
    
    private static HashMap authorListeners = null;
    protected String author = "";
    
    private static HashMap categoryListeners = null;
    protected String category = "";
    
    /**
     * Maps each node to the CollectionDispatcher for its inner items, not to a
     * ValueChangeDispatcher as the string fields do.
     */
    private static HashMap innerItemsListeners = null;
    /**
     * Owned LibraryLocationData children; null until the first insert and set back to null by
     * clearInnerItems, and every reader treats null as an empty list.
     */
    protected List innerItems;
    
    private static HashMap outerItemsListeners = null;
    /**
     * Same rules as innerItems: null until first insert, reset to null by clearOuterItems.
     */
    protected List outerItems;
    
    private static HashMap sideItemsListeners = null;
    /**
     * Same rules as innerItems, managed by the side-item methods.
     */
    protected List sideItems;
    /**
     * Both bindings are created by the abstract factories and owned by this node under their own
     * schema attributes; they stay null until initialize or read runs.
     */
    protected NameBinding nameBinding;
    protected TitleBinding titleBinding;
    
    private static HashMap trailItemsListeners = null;
    /**
     * Unlike the other three lists, this one holds PrefsPair elements.
     */
    protected List trailItems;
    protected LabelBinding labelBinding;
    
    private static HashMap enabledListeners = null;
    /**
     * Starts false; commitEnabled fires listeners only when the stored flag actually flips.
     */
    protected boolean enabled = false;
    
    /**
     * Empty and final, so subclasses cannot put default-setting code here.
     */
    protected final void initDefaults()
    {
    }
    
    /**
     * Runs the base initialization first, then builds all three bindings before attaching any of
     * them, each owned under its own schema attribute.
     */
    @Override
    protected void initialize()
    {
        super.initialize();
        nameBinding = createNameBinding();
        titleBinding = createTitleBinding();
        labelBinding = createLabelBinding();
        nameBinding.setOwner(getSchema().nameBindingAttribute(), this);
        titleBinding.setOwner(getSchema().titleBindingAttribute(), this);
        labelBinding.setOwner(getSchema().labelBindingAttribute(), this);
    }
    
    /**
     * Called from initialize and from read; the result must not be null, because setOwner is
     * called on it straight away.
     */
    protected abstract NameBinding createNameBinding();
    
    protected abstract TitleBinding createTitleBinding();
    
    protected abstract LabelBinding createLabelBinding();
    
    /**
     * After the base read, creates only the bindings that are still null, so one already present
     * (for example from initialize) is kept rather than replaced, and a node filled from a
     * document ends with all three owned.
     */
    @Override
    public void read(DocumentReader reader) 
        throws InvalidDocumentException
    {
        super.read(reader);
        if (nameBinding == null)
        {
            nameBinding = createNameBinding();
            nameBinding.setOwner(getSchema().nameBindingAttribute(), this);
        }
        if (titleBinding == null)
        {
            titleBinding = createTitleBinding();
            titleBinding.setOwner(getSchema().titleBindingAttribute(), this);
        }
        if (labelBinding == null)
        {
            labelBinding = createLabelBinding();
            labelBinding.setOwner(getSchema().labelBindingAttribute(), this);
        }
    }
    
    /**
     * Removes this node's entry from each of the eleven static registries before the base dispose,
     * so the shared maps no longer reference the disposed node; a null registry means no node ever
     * registered for that field and is skipped.
     */
    @Override
    public void dispose()
    {
        // Asserts that a node is disposed at most once.
        assert AssertionSupport.readCodeGenFlag(!isDisposed());
        if (nameListeners != null)
            nameListeners.remove(this);
        if (titleListeners != null)
            titleListeners.remove(this);
        if (labelListeners != null)
            labelListeners.remove(this);
        if (descriptionListeners != null)
            descriptionListeners.remove(this);
        if (authorListeners != null)
            authorListeners.remove(this);
        if (categoryListeners != null)
            categoryListeners.remove(this);
        if (innerItemsListeners != null)
            innerItemsListeners.remove(this);
        if (outerItemsListeners != null)
            outerItemsListeners.remove(this);
        if (sideItemsListeners != null)
            sideItemsListeners.remove(this);
        if (trailItemsListeners != null)
            trailItemsListeners.remove(this);
        if (enabledListeners != null)
            enabledListeners.remove(this);
        super.dispose();
    }
    
    /**
     * Delegates copying to a new CoreCopier; both casts require the runtime class to be a
     * SettingsCopy, otherwise a ClassCastException is thrown.
     */
    public SettingsCopy copy()
    {
        return (SettingsCopy)new CoreCopier().copy((SettingsCopy)this);
    }
    
    /**
     * Returns the single shared schema; every attribute key used for hooks, owners, references and
     * events in this class comes from it.
     */
    public SettingsSchema getSchema()
    {
        return SettingsSchema.INSTANCE;
    }
    
    /**
     * Builds a new reference on each call; setName passes one of these to listeners so they know
     * which node and attribute changed.
     */
    public CoreValueReference getNameReference()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return new CoreValueReference(this, getSchema().nameAttribute());
    }
    
    public String getName()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return name;
    }
    
    /**
     * Protected entry that forwards to setName, so a subclass that overrides setName changes both
     * paths.
     */
    protected void applyName(String value)
    {
        assert ((!((!isValid()))));
        setName(value);
    }
    
    /**
     * Example: with name "a", setName("a") does nothing; setName("b") calls beforeValueChange with
     * "b" while the field still holds "a", stores "b", calls onNameChanged("a") and fires ("b",
     * "a") to this node's dispatcher if one exists. A null value throws NullPointerException at
     * the equals call.
     */
    protected void setName(String value)
    {
        assert ((!((!isValid()))));
        assert ((value != null));
        if (!value.equals(name))
        {
            // The base hook runs before the field changes, so at that moment the node still
            // reports the old name.
            beforeValueChange(getSchema().nameAttribute(), this, value);
            String oldValue = name;
            name = value;
            // The subclass hook runs before external listeners, so any state it derives from the
            // new name is ready when they are told.
            onNameChanged(oldValue);
            // Both null checks are needed: the map is absent until some node registers, and this
            // node may have no entry even when others do.
            if (nameListeners != null)
            {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)nameListeners.get(this);
                if (dispatcher != null)
                    dispatcher.fireValueChanged(getNameReference(), value, oldValue);
            }
        }
    }
    
    /**
     * Overridable hook; the base version only asserts validity. It gets the old value, while the
     * new one is already in the field.
     */
    protected void onNameChanged(String oldValue)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
    }
    
    /**
     * Creates the static map on first use and one ValueChangeDispatcher per node on its first
     * listener; later listeners join that same dispatcher.
     */
    public void addNameListener(ValueListener2 listener)
    {
        assert AssertionSupport.readCodeGenFlag(listener != null);
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(!isDisposed());
        if (nameListeners == null)
            nameListeners = new HashMap();
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)nameListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            nameListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }
    
    /**
     * Drops the node's map entry once its dispatcher reports zero listeners, so a node with no
     * listeners leaves nothing in the static map; for a node that never registered the lookups
     * find nothing and the call has no effect beyond the assertions.
     */
    public void removeNameListener(ValueListener2 listener)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(nameListeners != null);
        if (nameListeners != null)
        {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)nameListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                    nameListeners.remove(this);
            }
        }
    }
    
    /**
     * A new reference per call, pairing this node with the title attribute.
     */
    public CoreValueReference getTitleReference()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return new CoreValueReference(this, getSchema().titleAttribute());
    }
    
    public String getTitle()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return title;
    }
    
    /**
     * Public setter that forwards to the protected commitTitle, so overriding commitTitle changes
     * what every public title write does.
     */
    public void setTitle(String value)
    {
        assert ((!((!isValid()))));
        commitTitle(value);
    }
    
    /**
     * Same order as setName. Example: title "" set to "Main" passes "Main" to beforeValueChange,
     * stores it, calls onTitleChanged("") and fires ("Main", ""); setting "Main" again does
     * nothing.
     */
    protected void commitTitle(String value)
    {
        assert ((!((!isValid()))));
        assert ((value != null));
        if (!value.equals(title))
        {
            beforeValueChange(getSchema().titleAttribute(), this, value);
            String oldValue = title;
            title = value;
            onTitleChanged(oldValue);
            // Null map or missing entry means no one listens to this node's title, and the change
            // ends here.
            if (titleListeners != null)
            {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)titleListeners.get(this);
                if (dispatcher != null)
                    dispatcher.fireValueChanged(getTitleReference(), value, oldValue);
            }
        }
    }
    
    /**
     * Overridable hook called with the previous title after the field is updated.
     */
    protected void onTitleChanged(String oldValue)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
    }
    
    /**
     * Same lazy creation as addNameListener, against the title registry.
     */
    public void addTitleListener(ValueListener2 listener)
    {
        assert AssertionSupport.readCodeGenFlag(listener != null);
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(!isDisposed());
        if (titleListeners == null)
            titleListeners = new HashMap();
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)titleListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            titleListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }
    
    /**
     * Removes the dispatcher entry once it has no listeners left.
     */
    public void removeTitleListener(ValueListener2 listener)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(titleListeners != null);
        if (titleListeners != null)
        {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)titleListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                    titleListeners.remove(this);
            }
        }
    }
    
    /**
     * A new reference per call, pairing this node with the label attribute.
     */
    public CoreValueReference getLabelReference()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return new CoreValueReference(this, getSchema().labelAttribute());
    }
    
    public String getLabel()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return label;
    }
    
    /**
     * Protected entry forwarding to setLabel, so an override of setLabel covers both paths.
     */
    protected void applyLabel(String value)
    {
        assert ((!((!isValid()))));
        setLabel(value);
    }
    
    /**
     * Same sequence as setName: skip equal values, base hook with the new value, store,
     * onLabelChanged with the old value, then listeners. A null value throws NullPointerException
     * at equals.
     */
    protected void setLabel(String value)
    {
        assert ((!((!isValid()))));
        assert ((value != null));
        if (!value.equals(label))
        {
            beforeValueChange(getSchema().labelAttribute(), this, value);
            String oldValue = label;
            label = value;
            onLabelChanged(oldValue);
            if (labelListeners != null)
            {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)labelListeners.get(this);
                if (dispatcher != null)
                    dispatcher.fireValueChanged(getLabelReference(), value, oldValue);
            }
        }
    }
    
    /**
     * Overridable hook called with the previous label after the field is updated.
     */
    protected void onLabelChanged(String oldValue)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
    }
    
    /**
     * Lazily creates the label registry and this node's dispatcher, then adds the listener.
     */
    public void addLabelListener(ValueListener2 listener)
    {
        assert AssertionSupport.readCodeGenFlag(listener != null);
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(!isDisposed());
        if (labelListeners == null)
            labelListeners = new HashMap();
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)labelListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            labelListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }
    
    /**
     * Removes the dispatcher entry once its listener count reaches zero.
     */
    public void removeLabelListener(ValueListener2 listener)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(labelListeners != null);
        if (labelListeners != null)
        {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)labelListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                    labelListeners.remove(this);
            }
        }
    }
    
    /**
     * A new reference per call, pairing this node with the description attribute.
     */
    public CoreValueReference getDescriptionReference()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return new CoreValueReference(this, getSchema().descriptionAttribute());
    }
    
    public String getDescription()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return description;
    }
    
    /**
     * Public setter forwarding to commitDescription, which does the comparison and notification.
     */
    public void setDescription(String value)
    {
        assert ((!((!isValid()))));
        commitDescription(value);
    }
    
    /**
     * Same sequence as commitTitle; an equal description fires nothing, and listeners get the new
     * value first, then the old one.
     */
    protected void commitDescription(String value)
    {
        assert ((!((!isValid()))));
        assert ((value != null));
        if (!value.equals(description))
        {
            beforeValueChange(getSchema().descriptionAttribute(), this, value);
            String oldValue = description;
            description = value;
            onDescriptionChanged(oldValue);
            if (descriptionListeners != null)
            {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)descriptionListeners.get(this);
                if (dispatcher != null)
                    dispatcher.fireValueChanged(getDescriptionReference(), value, oldValue);
            }
        }
    }
    
    /**
     * Overridable hook called with the previous description after the field is updated.
     */
    protected void onDescriptionChanged(String oldValue)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
    }
    
    /**
     * Lazily creates the description registry and this node's dispatcher.
     */
    public void addDescriptionListener(ValueListener2 listener)
    {
        assert AssertionSupport.readCodeGenFlag(listener != null);
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(!isDisposed());
        if (descriptionListeners == null)
            descriptionListeners = new HashMap();
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)descriptionListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            descriptionListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }
    
    /**
     * Removes the dispatcher entry once its listener count reaches zero.
     */
    public void removeDescriptionListener(ValueListener2 listener)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(descriptionListeners != null);
        if (descriptionListeners != null)
        {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)descriptionListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                    descriptionListeners.remove(this);
            }
        }
    }
    
    /**
     * A new reference per call, pairing this node with the author attribute.
     */
    public CoreValueReference getAuthorReference()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return new CoreValueReference(this, getSchema().authorAttribute());
    }
    
    public String getAuthor()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return author;
    }
    
    /**
     * Protected entry forwarding to setAuthor, so an override of setAuthor covers both paths.
     */
    protected void applyAuthor(String value)
    {
        assert ((!((!isValid()))));
        setAuthor(value);
    }
    
    /**
     * Same sequence as setName, against the author field and registry.
     */
    protected void setAuthor(String value)
    {
        assert ((!((!isValid()))));
        assert ((value != null));
        if (!value.equals(author))
        {
            beforeValueChange(getSchema().authorAttribute(), this, value);
            String oldValue = author;
            author = value;
            onAuthorChanged(oldValue);
            if (authorListeners != null)
            {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)authorListeners.get(this);
                if (dispatcher != null)
                    dispatcher.fireValueChanged(getAuthorReference(), value, oldValue);
            }
        }
    }
    
    /**
     * Overridable hook called with the previous author after the field is updated.
     */
    protected void onAuthorChanged(String oldValue)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
    }
    
    /**
     * Lazily creates the author registry and this node's dispatcher.
     */
    public void addAuthorListener(ValueListener2 listener)
    {
        assert AssertionSupport.readCodeGenFlag(listener != null);
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(!isDisposed());
        if (authorListeners == null)
            authorListeners = new HashMap();
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)authorListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            authorListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }
    
    /**
     * Removes the dispatcher entry once its listener count reaches zero.
     */
    public void removeAuthorListener(ValueListener2 listener)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(authorListeners != null);
        if (authorListeners != null)
        {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)authorListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                    authorListeners.remove(this);
            }
        }
    }
    
    /**
     * A new reference per call, pairing this node with the category attribute.
     */
    public CoreValueReference getCategoryReference()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return new CoreValueReference(this, getSchema().categoryAttribute());
    }
    
    public String getCategory()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return category;
    }
    
    /**
     * Public setter forwarding to commitCategory.
     */
    public void setCategory(String value)
    {
        assert ((!((!isValid()))));
        commitCategory(value);
    }
    
    /**
     * Same sequence as commitTitle, against the category field and registry.
     */
    protected void commitCategory(String value)
    {
        assert ((!((!isValid()))));
        assert ((value != null));
        if (!value.equals(category))
        {
            beforeValueChange(getSchema().categoryAttribute(), this, value);
            String oldValue = category;
            category = value;
            onCategoryChanged(oldValue);
            if (categoryListeners != null)
            {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)categoryListeners.get(this);
                if (dispatcher != null)
                    dispatcher.fireValueChanged(getCategoryReference(), value, oldValue);
            }
        }
    }
    
    /**
     * Overridable hook called with the previous category after the field is updated.
     */
    protected void onCategoryChanged(String oldValue)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
    }
    
    /**
     * Lazily creates the category registry and this node's dispatcher.
     */
    public void addCategoryListener(ValueListener2 listener)
    {
        assert AssertionSupport.readCodeGenFlag(listener != null);
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(!isDisposed());
        if (categoryListeners == null)
            categoryListeners = new HashMap();
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)categoryListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            categoryListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }
    
    /**
     * Removes the dispatcher entry once its listener count reaches zero.
     */
    public void removeCategoryListener(ValueListener2 listener)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(categoryListeners != null);
        if (categoryListeners != null)
        {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)categoryListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                    categoryListeners.remove(this);
            }
        }
    }
    
    /**
     * Returns a read-only view, so callers must change the list through the insert and remove
     * methods, which also keep owners and events right; a null list yields the shared immutable
     * empty list.
     */
    public List getInnerItems()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return innerItems == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(innerItems);
    }
    
    /**
     * A new reference per call, naming this node and the inner-items attribute; insert, remove and
     * clear build the same pairing for their events.
     */
    public CoreContainerItem getInnerItemsReference()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return new CoreContainerItem(this, getSchema().innerItemsAttribute());
    }
    
    /**
     * Zero both for a list never created and for one cleared back to null.
     */
    public int getInnerItemCount()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return innerItems == null ? 0 : innerItems.size();
    }
    
    /**
     * Valid indexes run from 0 to count minus one; with a null list that range is empty, and
     * innerItems.get would throw NullPointerException.
     */
    public LibraryLocationData getInnerItemAt(int index)
    {
        assert AssertionSupport.readCodeGenFlag(index >= 0);
        assert AssertionSupport.readCodeGenFlag(index < getInnerItemCount());
        assert AssertionSupport.readCodeGenFlag(isValid());
        return (LibraryLocationData)innerItems.get(index);
    }
    
    /**
     * Matches by List.indexOf, that is by equals; returns -1 both when the list is null and when
     * the item is absent.
     */
    public int indexOfInnerItem(ItemRef item)
    {
        assert AssertionSupport.readCodeGenFlag(item != null);
        assert AssertionSupport.readCodeGenFlag(item instanceof LibraryLocationData);
        assert AssertionSupport.readCodeGenFlag(isValid());
        return innerItems == null ? -1 : innerItems.indexOf(item);
    }
    
    /**
     * Forwards to insertInnerItem, which does all the work.
     */
    public void addInnerItemAt(LibraryLocationData item, int index)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        insertInnerItem(item, index);
    }
    
    /**
     * Appends by inserting at the current count, e.g. index 3 for a list of three; final, but it
     * goes through the overridable addInnerItemAt.
     */
    public final void addInnerItem(LibraryLocationData item)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        addInnerItemAt(item, getInnerItemCount());
    }
    
    /**
     * Looks the item up by equals and removes it at that index. The list must already exist, since
     * indexOf is called on it directly, and an absent item yields -1, outside the range
     * removeInnerItemAt asserts.
     */
    public void removeInnerItem(LibraryLocationData item, boolean fixRefs)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        removeInnerItemAt(item, innerItems.indexOf(item), fixRefs);
    }
    
    /**
     * Preconditions: item not null, not already in the list, without an owner, and index from 0 to
     * count inclusive. Example: inserting x at 1 into [a, b] gives [a, x, b] and reports index 1,
     * count 1 to listeners.
     */
    public void insertInnerItem(LibraryLocationData item, int index)
    {
        // Null is rejected with an exception, not only by an assertion.
        if (item == null)
            throw new IllegalArgumentException();
        assert AssertionSupport.readCodeGenFlag(innerItems == null || !innerItems.contains(item));
        assert AssertionSupport.readCodeGenFlag(item.getOwner() == null);
        assert AssertionSupport.readCodeGenFlag(index >= 0 && index <= getInnerItemCount());
        assert AssertionSupport.readCodeGenFlag(isValid());
        // Lazy creation; clearInnerItems sets the list back to null, so this can run more than
        // once over a node's life.
        if (innerItems == null)
            innerItems = new ArrayList();
        // The base hook learns the target index before the list changes.
        beforeItemInsert(getSchema().innerItemsAttribute(), this, item, index);
        innerItems.add(index, item);
        // Owner is set only after the item is in the list; the owner assertion above means an item
        // must be detached from any former parent before it is inserted here.
        item.setOwner(getSchema().innerItemsAttribute(), this);
        registerChild(item);
        // The event is fired last, once list, owner and child registration are all in place.
        if (innerItemsListeners != null)
        {
            CollectionDispatcher dispatcher = (CollectionDispatcher)innerItemsListeners.get(this);
            if (dispatcher != null)
                dispatcher.fireItemsAdded(new CoreContainerItem(this, getSchema().innerItemsAttribute()), index, 1);
        }
    }
    
    /**
     * The caller passes the item together with its current index, and the assertions check that
     * the two agree; fixRefs goes unchanged to beforeItemRemove.
     */
    protected void removeInnerItemAt(LibraryLocationData item, int index, boolean fixRefs)
    {
        assert AssertionSupport.readCodeGenFlag(item != null);
        assert AssertionSupport.readCodeGenFlag(innerItems != null);
        assert AssertionSupport.readCodeGenFlag(innerItems.contains(item));
        assert AssertionSupport.readCodeGenFlag(item.getOwner() == this);
        assert AssertionSupport.readCodeGenFlag(index >= 0 && index < innerItems.size());
        assert AssertionSupport.readCodeGenFlag(((LibraryLocationData)innerItems.get(index)).equals(item));
        assert AssertionSupport.readCodeGenFlag(isValid());
        beforeItemRemove(getSchema().innerItemsAttribute(), this, item, index, fixRefs);
        // Listeners are told before the list shrinks, so during the event the item still sits at
        // the reported index.
        if (innerItemsListeners != null)
        {
            CollectionDispatcher dispatcher = (CollectionDispatcher)innerItemsListeners.get(this);
            if (dispatcher != null)
                dispatcher.fireItemsRemoved(new CoreContainerItem(this, getSchema().innerItemsAttribute()), index, 1);
        }
        innerItems.remove(index);
        // Ownership is cleared last, which lets the item be inserted again elsewhere, since
        // insertion asserts a null owner.
        item.setOwner((ValueSink)null, (CoreNode)null);
    }
    
    /**
     * A null or empty list is left alone and fires nothing. Otherwise one event covers the whole
     * range: with four items, listeners get start 0 and count 4.
     */
    protected void clearInnerItems()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        if (innerItems != null && !innerItems.isEmpty())
        {
            // The base hook runs before any listener or owner change.
            beforeListClear(getSchema().innerItemsAttribute(), this);
            if (innerItemsListeners != null)
            {
                CollectionDispatcher dispatcher = (CollectionDispatcher)innerItemsListeners.get(this);
                if (dispatcher != null)
                    dispatcher.fireItemsRemoved(new CoreContainerItem(this, getSchema().innerItemsAttribute()), 0, innerItems.size());
            }
            // Detaches every element after the event, while the list is still intact.
            for (Iterator iter = innerItems.iterator(); iter.hasNext();)
            {
                LibraryLocationData element = (LibraryLocationData)iter.next();
                element.setOwner((ValueSink)null, (CoreNode)null);
            }
            
            // Drops the list rather than emptying it; the next insert creates a new one.
            innerItems = null;
        }
    }
    
    /**
     * Per-node CollectionDispatcher created on demand; unlike the value dispatchers, it is given
     * the container reference together with the listener.
     */
    public void addInnerItemsListener(CollectionListener listener)
    {
        assert AssertionSupport.readCodeGenFlag(listener != null);
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(!isDisposed());
        if (innerItemsListeners == null)
            innerItemsListeners = new HashMap();
        CollectionDispatcher dispatcher = (CollectionDispatcher)innerItemsListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new CollectionDispatcher();
            innerItemsListeners.put(this, dispatcher);
        }
        dispatcher.addListener(getInnerItemsReference(), listener);
    }
    
    /**
     * Removes using a freshly built reference for the same node and attribute, and drops the
     * node's entry once the dispatcher reports isEmpty.
     */
    public void removeInnerItemsListener(CollectionListener listener)
    {
        assert AssertionSupport.readCodeGenFlag(listener != null);
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(innerItemsListeners != null);
        if (innerItemsListeners != null)
        {
            CollectionDispatcher dispatcher = (CollectionDispatcher)innerItemsListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(getInnerItemsReference(), listener);
                if (dispatcher.isEmpty())
                    innerItemsListeners.remove(this);
            }
        }
    }
    
    /**
     * Read-only view of the outer items, or the shared empty list when none exist.
     */
    public List getOuterItems()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return outerItems == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(outerItems);
    }
    
    /**
     * A new reference per call, pairing this node with the outer-items attribute.
     */
    public CoreContainerItem getOuterItemsReference()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return new CoreContainerItem(this, getSchema().outerItemsAttribute());
    }
    
    /**
     * Zero when the list is null.
     */
    public int getOuterItemCount()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return outerItems == null ? 0 : outerItems.size();
    }
    
    /**
     * Index must lie in 0 to count minus one; a null list throws NullPointerException on get.
     */
    public LibraryLocationData getOuterItemAt(int index)
    {
        assert AssertionSupport.readCodeGenFlag(index >= 0);
        assert AssertionSupport.readCodeGenFlag(index < getOuterItemCount());
        assert AssertionSupport.readCodeGenFlag(isValid());
        return (LibraryLocationData)outerItems.get(index);
    }
    
    /**
     * Matches by equals; -1 when the list is null or the item is absent.
     */
    public int indexOfOuterItem(ItemRef item)
    {
        assert AssertionSupport.readCodeGenFlag(item != null);
        assert AssertionSupport.readCodeGenFlag(item instanceof LibraryLocationData);
        assert AssertionSupport.readCodeGenFlag(isValid());
        return outerItems == null ? -1 : outerItems.indexOf(item);
    }
    
    public void addOuterItemAt(LibraryLocationData item, int index)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        insertOuterItem(item, index);
    }
    
    /**
     * Appends by inserting at the current count, through the overridable addOuterItemAt.
     */
    public final void addOuterItem(LibraryLocationData item)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        addOuterItemAt(item, getOuterItemCount());
    }
    
    /**
     * Requires an existing list; an absent item yields -1, outside the range removeOuterItemAt
     * asserts.
     */
    public void removeOuterItem(LibraryLocationData item, boolean fixRefs)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        removeOuterItemAt(item, outerItems.indexOf(item), fixRefs);
    }
    
    /**
     * Same order as insertInnerItem: null check, lazy list creation, base hook, add, owner,
     * registration, then one event with count 1.
     */
    public void insertOuterItem(LibraryLocationData item, int index)
    {
        if (item == null)
            throw new IllegalArgumentException();
        assert AssertionSupport.readCodeGenFlag(outerItems == null || !outerItems.contains(item));
        assert AssertionSupport.readCodeGenFlag(item.getOwner() == null);
        assert AssertionSupport.readCodeGenFlag(index >= 0 && index <= getOuterItemCount());
        assert AssertionSupport.readCodeGenFlag(isValid());
        if (outerItems == null)
            outerItems = new ArrayList();
        beforeItemInsert(getSchema().outerItemsAttribute(), this, item, index);
        outerItems.add(index, item);
        item.setOwner(getSchema().outerItemsAttribute(), this);
        registerChild(item);
        if (outerItemsListeners != null)
        {
            CollectionDispatcher dispatcher = (CollectionDispatcher)outerItemsListeners.get(this);
            if (dispatcher != null)
                dispatcher.fireItemsAdded(new CoreContainerItem(this, getSchema().outerItemsAttribute()), index, 1);
        }
    }
    
    /**
     * Same order as removeInnerItemAt: base hook, event while the item is still present, removal,
     * then the owner is cleared.
     */
    protected void removeOuterItemAt(LibraryLocationData item, int index, boolean fixRefs)
    {
        assert AssertionSupport.readCodeGenFlag(item != null);
        assert AssertionSupport.readCodeGenFlag(outerItems != null);
        assert AssertionSupport.readCodeGenFlag(outerItems.contains(item));
        assert AssertionSupport.readCodeGenFlag(item.getOwner() == this);
        assert AssertionSupport.readCodeGenFlag(index >= 0 && index < outerItems.size());
        assert AssertionSupport.readCodeGenFlag(((LibraryLocationData)outerItems.get(index)).equals(item));
        assert AssertionSupport.readCodeGenFlag(isValid());
        beforeItemRemove(getSchema().outerItemsAttribute(), this, item, index, fixRefs);
        if (outerItemsListeners != null)
        {
            CollectionDispatcher dispatcher = (CollectionDispatcher)outerItemsListeners.get(this);
            if (dispatcher != null)
                dispatcher.fireItemsRemoved(new CoreContainerItem(this, getSchema().outerItemsAttribute()), index, 1);
        }
        outerItems.remove(index);
        item.setOwner((ValueSink)null, (CoreNode)null);
    }
    
    /**
     * Does nothing for a null or empty list; otherwise one event from 0 covering every item, then
     * each owner is cleared and the list dropped.
     */
    protected void clearOuterItems()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        if (outerItems != null && !outerItems.isEmpty())
        {
            beforeListClear(getSchema().outerItemsAttribute(), this);
            if (outerItemsListeners != null)
            {
                CollectionDispatcher dispatcher = (CollectionDispatcher)outerItemsListeners.get(this);
                if (dispatcher != null)
                    dispatcher.fireItemsRemoved(new CoreContainerItem(this, getSchema().outerItemsAttribute()), 0, outerItems.size());
            }
            for (Iterator iter = outerItems.iterator(); iter.hasNext();)
            {
                LibraryLocationData element = (LibraryLocationData)iter.next();
                element.setOwner((ValueSink)null, (CoreNode)null);
            }
            
            outerItems = null;
        }
    }
    
    /**
     * Lazily creates the outer-items registry and this node's CollectionDispatcher.
     */
    public void addOuterItemsListener(CollectionListener listener)
    {
        assert AssertionSupport.readCodeGenFlag(listener != null);
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(!isDisposed());
        if (outerItemsListeners == null)
            outerItemsListeners = new HashMap();
        CollectionDispatcher dispatcher = (CollectionDispatcher)outerItemsListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new CollectionDispatcher();
            outerItemsListeners.put(this, dispatcher);
        }
        dispatcher.addListener(getOuterItemsReference(), listener);
    }
    
    /**
     * Drops the node's entry once the dispatcher is empty.
     */
    public void removeOuterItemsListener(CollectionListener listener)
    {
        assert AssertionSupport.readCodeGenFlag(listener != null);
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(outerItemsListeners != null);
        if (outerItemsListeners != null)
        {
            CollectionDispatcher dispatcher = (CollectionDispatcher)outerItemsListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(getOuterItemsReference(), listener);
                if (dispatcher.isEmpty())
                    outerItemsListeners.remove(this);
            }
        }
    }
    
    /**
     * Read-only view of the side items, or the shared empty list when none exist.
     */
    public List getSideItems()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return sideItems == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(sideItems);
    }
    
    /**
     * A new reference per call, pairing this node with the side-items attribute.
     */
    public CoreContainerItem getSideItemsReference()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return new CoreContainerItem(this, getSchema().sideItemsAttribute());
    }
    
    /**
     * Zero when the list is null.
     */
    public int getSideItemCount()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return sideItems == null ? 0 : sideItems.size();
    }
    
    /**
     * Index must lie in 0 to count minus one; a null list throws NullPointerException on get.
     */
    public LibraryLocationData getSideItemAt(int index)
    {
        assert AssertionSupport.readCodeGenFlag(index >= 0);
        assert AssertionSupport.readCodeGenFlag(index < getSideItemCount());
        assert AssertionSupport.readCodeGenFlag(isValid());
        return (LibraryLocationData)sideItems.get(index);
    }
    
    /**
     * Matches by equals; -1 when the list is null or the item is absent.
     */
    public int indexOfSideItem(ItemRef item)
    {
        assert AssertionSupport.readCodeGenFlag(item != null);
        assert AssertionSupport.readCodeGenFlag(item instanceof LibraryLocationData);
        assert AssertionSupport.readCodeGenFlag(isValid());
        return sideItems == null ? -1 : sideItems.indexOf(item);
    }
    
    public void addSideItemAt(LibraryLocationData item, int index)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        insertSideItem(item, index);
    }
    
    /**
     * Appends by inserting at the current count, through the overridable addSideItemAt.
     */
    public final void addSideItem(LibraryLocationData item)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        addSideItemAt(item, getSideItemCount());
    }
    
    /**
     * Requires an existing list; an absent item yields -1, outside the range removeSideItemAt
     * asserts.
     */
    public void removeSideItem(LibraryLocationData item, boolean fixRefs)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        removeSideItemAt(item, sideItems.indexOf(item), fixRefs);
    }
    
    /**
     * Same order as insertInnerItem. Example: inserting at 0 into [a] gives [item, a] and reports
     * index 0, count 1.
     */
    public void insertSideItem(LibraryLocationData item, int index)
    {
        if (item == null)
            throw new IllegalArgumentException();
        assert AssertionSupport.readCodeGenFlag(sideItems == null || !sideItems.contains(item));
        assert AssertionSupport.readCodeGenFlag(item.getOwner() == null);
        assert AssertionSupport.readCodeGenFlag(index >= 0 && index <= getSideItemCount());
        assert AssertionSupport.readCodeGenFlag(isValid());
        if (sideItems == null)
            sideItems = new ArrayList();
        beforeItemInsert(getSchema().sideItemsAttribute(), this, item, index);
        sideItems.add(index, item);
        item.setOwner(getSchema().sideItemsAttribute(), this);
        registerChild(item);
        if (sideItemsListeners != null)
        {
            CollectionDispatcher dispatcher = (CollectionDispatcher)sideItemsListeners.get(this);
            if (dispatcher != null)
                dispatcher.fireItemsAdded(new CoreContainerItem(this, getSchema().sideItemsAttribute()), index, 1);
        }
    }
    
    /**
     * Listeners hear of the removal before the list changes; the owner is cleared last.
     */
    protected void removeSideItemAt(LibraryLocationData item, int index, boolean fixRefs)
    {
        assert AssertionSupport.readCodeGenFlag(item != null);
        assert AssertionSupport.readCodeGenFlag(sideItems != null);
        assert AssertionSupport.readCodeGenFlag(sideItems.contains(item));
        assert AssertionSupport.readCodeGenFlag(item.getOwner() == this);
        assert AssertionSupport.readCodeGenFlag(index >= 0 && index < sideItems.size());
        assert AssertionSupport.readCodeGenFlag(((LibraryLocationData)sideItems.get(index)).equals(item));
        assert AssertionSupport.readCodeGenFlag(isValid());
        beforeItemRemove(getSchema().sideItemsAttribute(), this, item, index, fixRefs);
        if (sideItemsListeners != null)
        {
            CollectionDispatcher dispatcher = (CollectionDispatcher)sideItemsListeners.get(this);
            if (dispatcher != null)
                dispatcher.fireItemsRemoved(new CoreContainerItem(this, getSchema().sideItemsAttribute()), index, 1);
        }
        sideItems.remove(index);
        item.setOwner((ValueSink)null, (CoreNode)null);
    }
    
    /**
     * Does nothing for a null or empty list; otherwise one event over all items, owners cleared,
     * list set to null.
     */
    protected void clearSideItems()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        if (sideItems != null && !sideItems.isEmpty())
        {
            beforeListClear(getSchema().sideItemsAttribute(), this);
            if (sideItemsListeners != null)
            {
                CollectionDispatcher dispatcher = (CollectionDispatcher)sideItemsListeners.get(this);
                if (dispatcher != null)
                    dispatcher.fireItemsRemoved(new CoreContainerItem(this, getSchema().sideItemsAttribute()), 0, sideItems.size());
            }
            for (Iterator iter = sideItems.iterator(); iter.hasNext();)
            {
                LibraryLocationData element = (LibraryLocationData)iter.next();
                element.setOwner((ValueSink)null, (CoreNode)null);
            }
            
            sideItems = null;
        }
    }
    
    /**
     * Lazily creates the side-items registry and this node's CollectionDispatcher.
     */
    public void addSideItemsListener(CollectionListener listener)
    {
        assert AssertionSupport.readCodeGenFlag(listener != null);
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(!isDisposed());
        if (sideItemsListeners == null)
            sideItemsListeners = new HashMap();
        CollectionDispatcher dispatcher = (CollectionDispatcher)sideItemsListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new CollectionDispatcher();
            sideItemsListeners.put(this, dispatcher);
        }
        dispatcher.addListener(getSideItemsReference(), listener);
    }
    
    /**
     * Drops the node's entry once the dispatcher is empty.
     */
    public void removeSideItemsListener(CollectionListener listener)
    {
        assert AssertionSupport.readCodeGenFlag(listener != null);
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(sideItemsListeners != null);
        if (sideItemsListeners != null)
        {
            CollectionDispatcher dispatcher = (CollectionDispatcher)sideItemsListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(getSideItemsReference(), listener);
                if (dispatcher.isEmpty())
                    sideItemsListeners.remove(this);
            }
        }
    }
    
    /**
     * Null until initialize or read has created the binding.
     */
    public NameBinding getNameBinding()
    {
        return nameBinding;
    }
    
    /**
     * Null until initialize or read has created the binding.
     */
    public TitleBinding getTitleBinding()
    {
        return titleBinding;
    }
    
    /**
     * Read-only view of the PrefsPair items, or the shared empty list when none exist.
     */
    public List getTrailItems()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return trailItems == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(trailItems);
    }
    
    /**
     * A new reference per call, pairing this node with the trail-items attribute.
     */
    public CoreContainerItem getTrailItemsReference()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return new CoreContainerItem(this, getSchema().trailItemsAttribute());
    }
    
    /**
     * Zero when the list is null.
     */
    public int getTrailItemCount()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return trailItems == null ? 0 : trailItems.size();
    }
    
    /**
     * Elements are PrefsPair, not LibraryLocationData as in the other three lists.
     */
    public PrefsPair getTrailItemAt(int index)
    {
        assert AssertionSupport.readCodeGenFlag(index >= 0);
        assert AssertionSupport.readCodeGenFlag(index < getTrailItemCount());
        assert AssertionSupport.readCodeGenFlag(isValid());
        return (PrefsPair)trailItems.get(index);
    }
    
    /**
     * Takes an IndexedItem, where the other lists take an ItemRef; matches by equals and returns
     * -1 when the list is null or the item is absent.
     */
    public int indexOfTrailItem(IndexedItem item)
    {
        assert AssertionSupport.readCodeGenFlag(item != null);
        assert AssertionSupport.readCodeGenFlag(item instanceof PrefsPair);
        assert AssertionSupport.readCodeGenFlag(isValid());
        return trailItems == null ? -1 : trailItems.indexOf(item);
    }
    
    public void addTrailItemAt(PrefsPair item, int index)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        insertTrailItem(item, index);
    }
    
    /**
     * Appends by inserting at the current count, through the overridable addTrailItemAt.
     */
    public final void addTrailItem(PrefsPair item)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        addTrailItemAt(item, getTrailItemCount());
    }
    
    /**
     * Same preconditions and order as insertInnerItem: non-null, not yet present, unowned, index
     * from 0 to count inclusive.
     */
    public void insertTrailItem(PrefsPair item, int index)
    {
        if (item == null)
            throw new IllegalArgumentException();
        assert AssertionSupport.readCodeGenFlag(trailItems == null || !trailItems.contains(item));
        assert AssertionSupport.readCodeGenFlag(item.getOwner() == null);
        assert AssertionSupport.readCodeGenFlag(index >= 0 && index <= getTrailItemCount());
        assert AssertionSupport.readCodeGenFlag(isValid());
        if (trailItems == null)
            trailItems = new ArrayList();
        beforeItemInsert(getSchema().trailItemsAttribute(), this, item, index);
        trailItems.add(index, item);
        item.setOwner(getSchema().trailItemsAttribute(), this);
        registerChild(item);
        if (trailItemsListeners != null)
        {
            CollectionDispatcher dispatcher = (CollectionDispatcher)trailItemsListeners.get(this);
            if (dispatcher != null)
                dispatcher.fireItemsAdded(new CoreContainerItem(this, getSchema().trailItemsAttribute()), index, 1);
        }
    }
    
    /**
     * Same order as the other removals: base hook, event while the item is still present, removal,
     * then the owner is cleared.
     */
    protected void removeTrailItemAt(PrefsPair item, int index, boolean fixRefs)
    {
        assert AssertionSupport.readCodeGenFlag(item != null);
        assert AssertionSupport.readCodeGenFlag(trailItems != null);
        assert AssertionSupport.readCodeGenFlag(trailItems.contains(item));
        assert AssertionSupport.readCodeGenFlag(item.getOwner() == this);
        assert AssertionSupport.readCodeGenFlag(index >= 0 && index < trailItems.size());
        assert AssertionSupport.readCodeGenFlag(((PrefsPair)trailItems.get(index)).equals(item));
        assert AssertionSupport.readCodeGenFlag(isValid());
        beforeItemRemove(getSchema().trailItemsAttribute(), this, item, index, fixRefs);
        if (trailItemsListeners != null)
        {
            CollectionDispatcher dispatcher = (CollectionDispatcher)trailItemsListeners.get(this);
            if (dispatcher != null)
                dispatcher.fireItemsRemoved(new CoreContainerItem(this, getSchema().trailItemsAttribute()), index, 1);
        }
        trailItems.remove(index);
        item.setOwner((ValueSink)null, (CoreNode)null);
    }
    
    /**
     * Does nothing for a null or empty list; otherwise one event from 0 over all items, e.g. start
     * 0 and count 2 for two pairs, then owners cleared and the list set to null.
     */
    protected void clearTrailItems()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        if (trailItems != null && !trailItems.isEmpty())
        {
            beforeListClear(getSchema().trailItemsAttribute(), this);
            if (trailItemsListeners != null)
            {
                CollectionDispatcher dispatcher = (CollectionDispatcher)trailItemsListeners.get(this);
                if (dispatcher != null)
                    dispatcher.fireItemsRemoved(new CoreContainerItem(this, getSchema().trailItemsAttribute()), 0, trailItems.size());
            }
            for (Iterator iter = trailItems.iterator(); iter.hasNext();)
            {
                PrefsPair element = (PrefsPair)iter.next();
                element.setOwner((ValueSink)null, (CoreNode)null);
            }
            
            trailItems = null;
        }
    }
    
    /**
     * Lazily creates the trail-items registry and this node's CollectionDispatcher.
     */
    public void addTrailItemsListener(CollectionListener listener)
    {
        assert AssertionSupport.readCodeGenFlag(listener != null);
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(!isDisposed());
        if (trailItemsListeners == null)
            trailItemsListeners = new HashMap();
        CollectionDispatcher dispatcher = (CollectionDispatcher)trailItemsListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new CollectionDispatcher();
            trailItemsListeners.put(this, dispatcher);
        }
        dispatcher.addListener(getTrailItemsReference(), listener);
    }
    
    /**
     * Drops the node's entry once the dispatcher is empty.
     */
    public void removeTrailItemsListener(CollectionListener listener)
    {
        assert AssertionSupport.readCodeGenFlag(listener != null);
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(trailItemsListeners != null);
        if (trailItemsListeners != null)
        {
            CollectionDispatcher dispatcher = (CollectionDispatcher)trailItemsListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(getTrailItemsReference(), listener);
                if (dispatcher.isEmpty())
                    trailItemsListeners.remove(this);
            }
        }
    }
    
    /**
     * Null until initialize or read has created the binding.
     */
    public LabelBinding getLabelBinding()
    {
        return labelBinding;
    }
    
    /**
     * Uses a boolean reference type, unlike the string fields' CoreValueReference.
     */
    public CoreBooleanReference getEnabledReference()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return new CoreBooleanReference(this, getSchema().enabledAttribute());
    }
    
    public boolean isEnabled()
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        return enabled;
    }
    
    /**
     * Public setter forwarding to commitEnabled; the parameter shadows the field.
     */
    public void setEnabled(boolean enabled)
    {
        assert ((!((!isValid()))));
        commitEnabled(enabled);
    }
    
    /**
     * Example: stored false, commitEnabled(true) calls beforeValueChange with true, stores it,
     * calls onEnabledChanged(false) and fires (true, false); commitEnabled(false) on a false flag
     * does nothing.
     */
    protected void commitEnabled(boolean enabled)
    {
        assert ((!((!isValid()))));
        // The plain parameter is the new flag and this.enabled the stored one throughout this
        // method.
        if (enabled != this.enabled)
        {
            beforeValueChange(getSchema().enabledAttribute(), this, enabled);
            boolean oldEnabled = this.enabled;
            this.enabled = enabled;
            onEnabledChanged(oldEnabled);
            if (enabledListeners != null)
            {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
                if (dispatcher != null)
                    dispatcher.fireValueChanged(getEnabledReference(), enabled, oldEnabled);
            }
        }
    }
    
    /**
     * Overridable hook called with the previous flag after the field is updated.
     */
    protected void onEnabledChanged(boolean oldEnabled)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
    }
    
    /**
     * Lazily creates the enabled registry and this node's ValueChangeDispatcher.
     */
    public void addEnabledListener(ValueListener2 listener)
    {
        assert AssertionSupport.readCodeGenFlag(listener != null);
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(!isDisposed());
        if (enabledListeners == null)
            enabledListeners = new HashMap();
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            enabledListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }
    
    /**
     * Drops the node's entry once its listener count reaches zero.
     */
    public void removeEnabledListener(ValueListener2 listener)
    {
        assert AssertionSupport.readCodeGenFlag(isValid());
        assert AssertionSupport.readCodeGenFlag(enabledListeners != null);
        if (enabledListeners != null)
        {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                    enabledListeners.remove(this);
            }
        }
    }
    
    /**
     * All three copying entry points return copy(), so they differ only in declared return type.
     */
    @Override
    public CoreDataObject copyData()
    {
        return copy();
    }
    
    /**
     * Does not go through Object.clone; the result comes from CoreCopier via copy.
     */
    @Override
    public Object clone()
    {
        return copy();
    }
    
    @Override
    public CoreNode copyNode()
    {
        return copy();
    }
    
    /**
     * The schema singleton doubles as the context source.
     */
    @Override
    public ContextSource getContextSource()
    {
        return getSchema();
    }
    
    /**
     * The schema singleton doubles as the context reference as well.
     */
    @Override
    public ContextRef getContextRef()
    {
        return getSchema();
    }
    
    /**
     * Sets nothing itself; fields keep their initializers, and bindings stay null until initialize
     * or read supplies them.
     */
    protected SettingsNodeBase()
    {
    }
}
