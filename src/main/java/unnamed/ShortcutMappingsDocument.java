/*
 * Holds one KeyboardShortcut per action and answers which actions a key press triggers. The
 * assign, assignExclusive, assignDefault and bind methods all lead into the six-argument assign.
 * That method finds or creates the action's mapping, updates it and invalidates every lookup
 * table. Lookups go through one lazily created ShortcutLookup per windowing system, kept in
 * bindings, which rebuilds its tables on the first query after an invalidation. Defaults for an
 * action come from a document obtained through Messages and cached until read replaces the
 * content.
 */
package unnamed;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.ObjectReader;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;
import com.drarovan.windowing_system.WindowingSystem;

import java.io.IOException;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortcutMappingsDocument extends AbstractShortcutMappings implements
    ShortcutMappingsContract
{
    /**
     * Protected; instances come from createDefault or from the document type's createItem.
     */
    protected ShortcutMappingsDocument()
    {
        super();
    }

    /**
     * Constructs the document, runs initialize and then prepare, and asserts the result is valid;
     * KeyboardShortcutMappingsType.newObject returns this.
     */
    public static ShortcutMappingsDocument createDefault()
    {
        final ShortcutMappingsDocument mapping = new ShortcutMappingsDocument();
        mapping.initialize();
        mapping.prepare();
        assert Checks.check(mapping.isValid());
        return mapping;
    }

    protected final void initialize()
    {
        super.initializeBase();
        resetCache();
    }

    @Override
    public void read(final ObjectReader container)
        throws CannotConvertTypeException,
            InvalidClassIdentifierException,
            InvalidDocumentException,
            InvalidPropertyIdentifierException,
            InvalidUUIDException,
            InvalidCharInStringException,
            UnknownStringEncodingException,
            UnknownTypeIdentifierException,
            DocumentConversionException,
            IncorrectMaginNumberException,
            InvalidDocumentVersionException,
            InvalidFileHeaderException,
            InvalidMetaDataClassNameException,
            InvalidMetaDataValueException,
            MissingMetaDataValueException,
            UnknownSerializationFormatException,
            UnnamedMetaValueException,
            UnsupportedFileFormatVersionException,
            InvalidItemFoundInObjectListException,
            ScannerException,
            UnexpectedIdentifierException,
            UnexpectedTokenException,
            com.drarovan.base.serial.json.UnknownTypeIdentifierException,
            ValueOutOfRangeException,
            CannotReadAbstractObjectException,
            CouldNotReadRelationshipItemException,
            ExpectedStringToObjectMapForPerDisplayRelationshipException,
            InvalidNumberOfObjectsInOneToManyRelationshipException,
            MissingPropertyException,
            NullValueNotAllowedException,
            StringTooLongException,
            StringTooShortException,
            UnexpectedObjectTypeException,
            UnknownClassIDException,
            UnknownClassNameException,
            UnknownEnumValueException,
            com.drarovan.ramona.serial.ValueOutOfRangeException,
            IOException
    {
        super.read(container);
        // Dropping the cached default document makes the next findOrDefault fetch it again from
        // Messages.
        cachedSession = null;
    }

    public KeyboardShortcut getMappings(final IndexedActionBase action)
    {
        final KeyboardShortcut mappings = findMappings(action);
        // With no stored mapping, a new KeyboardShortcut is created for the action but, unlike in
        // assign, it is not added to this document.
        return mappings != null ? mappings : KeyboardShortcut.create(action);
    }

    protected KeyboardShortcut findOrDefault(final IndexedActionBase action)
    {
        if (cachedSession == null) {
            // Fetched once and reused until read clears it.
            cachedSession = Messages.getInstance().getShortcutMappings();
        }

        // Looks the action up in the default document, not in this one.
        KeyboardShortcut mappings = cachedSession.findMappings(action);

        assert Checks.check(mappings != null);

        if (mappings == null) {
            mappings = KeyboardShortcut.create(action);
        } else {
            // Hands back mappings.copy() rather than the cached document's own object.
            mappings = mappings.copy();
        }
        return mappings;
    }

    public KeyboardShortcut assign(final IndexedActionBase action, final boolean primaryShortcut,
        final KeyModifiers modifiers, final KeyType key, final boolean excluded,
        final Condition... conditions)
    {
        assert Checks.check(action != null);
        // Checks modifiers against the current platform's modifiers; the check runs only when
        // assertions are enabled.
        assert Checks.check(modifiers.isValidFor(WindowingSystem.getInstance().getPlatformModifiers()));

        KeyboardShortcut mappings = findMappings(action);

        if (mappings == null) {
            mappings = KeyboardShortcut.create(action);
            // A mapping created here is added to the document before it is updated, so both
            // branches update the document's own mapping.
            add(mappings);
        }

        mappings.update(primaryShortcut, modifiers, key, excluded, conditions);
        // Every per-window-system table must be rebuilt after a change. For example, moving an
        // action from one key to another would otherwise leave the old key in an already built
        // table.
        invalidateLookups();

        return mappings;
    }

    public final KeyboardShortcut assign(final IndexedActionBase action,
        final boolean primaryShortcut, final KeyModifiers modifiers, final KeyType key,
        final Condition... conditions)
    {
        // Non-exclusive: excluded is passed as false.
        return assign(action, primaryShortcut, modifiers, key, false, conditions);
    }

    public final KeyboardShortcut assign(final IndexedActionBase action,
        final KeyModifiers modifiers, final KeyType key, final Condition... conditions)
    {
        final WindowingSystem windowSystem = WindowingSystem.getInstance();
        final KeyModifiers platformModifiers = windowSystem.getPlatformModifiers();
        // Splits the modifiers against the platform modifiers: usesPrimary gives the
        // primaryShortcut flag and keyFor gives the modifiers passed on.
        return assign(action, modifiers.usesPrimary(platformModifiers),
            modifiers.keyFor(platformModifiers), key, conditions);
    }

    public final KeyboardShortcut assign(final IndexedActionBase action,
        final KeyModifiers modifiers, final KeyType key)
    {
        // The cast selects the varargs overload with a null array, so conditions reach update as
        // null rather than as an array holding one null.
        return assign(action, modifiers, key, (Condition[]) null);
    }

    public final KeyboardShortcut assign(final IndexedActionBase action, final KeyType key)
    {
        return assign(action, KeyModifiers.NONE, key);
    }

    public final KeyboardShortcut assign(final IndexedActionBase action, final KeyType key,
        final Condition... conditions)
    {
        return assign(action, KeyModifiers.NONE, key, conditions);
    }

    public final KeyboardShortcut assignExclusive(final IndexedActionBase action,
        final boolean platform, final KeyModifiers modifiers, final KeyType key,
        final Condition... conditions)
    {
        // Same as assign, but with excluded set to true.
        return assign(action, platform, modifiers, key, true, conditions);
    }

    public final KeyboardShortcut assignExclusive(final IndexedActionBase action,
        final KeyModifiers modifiers, final KeyType key, final Condition... conditions)
    {
        final KeyModifiers platformModifiers = WindowingSystem.getInstance().getPlatformModifiers();
        // Same platform split as the four-argument assign, but the result goes to the exclusive
        // variant.
        return assignExclusive(action, modifiers.usesPrimary(platformModifiers),
            modifiers.keyFor(platformModifiers), key, conditions);
    }

    public final KeyboardShortcut assignExclusive(final IndexedActionBase action,
        final KeyModifiers modifiers, final KeyType key)
    {
        return assignExclusive(action, modifiers, key, (Condition[]) null);
    }

    public final KeyboardShortcut assignExclusive(final IndexedActionBase action, final KeyType key)
    {
        return assignExclusive(action, KeyModifiers.NONE, key);
    }

    public final KeyboardShortcut assignExclusive(final IndexedActionBase action, final KeyType key,
        final Condition... conditions)
    {
        return assignExclusive(action, KeyModifiers.NONE, key, conditions);
    }

    public final KeyboardShortcut assignDefault(final IndexedActionBase action,
        final KeyModifiers modifiers, final KeyType key, final Condition... conditions)
    {
        // Passes true as the primaryShortcut flag with the modifiers unchanged, skipping the
        // platform split done by the four-argument assign.
        return assign(action, true, modifiers, key, conditions);
    }

    public final KeyboardShortcut assignDefault(final IndexedActionBase action,
        final KeyModifiers modifiers, final KeyType key)
    {
        return assignDefault(action, modifiers, key, (Condition[]) null);
    }

    public final KeyboardShortcut assignDefault(final IndexedActionBase action, final KeyType key)
    {
        return assignDefault(action, KeyModifiers.NONE, key);
    }

    public final void bindPress(final IndexedActionBase action, final KeyModifiers modifiers,
        final KeyType key, final Condition... conditions)
    {
        // ConditionType.PRESS is placed before the caller's conditions.
        assign(action, modifiers, key, ConditionType.PRESS, conditions);
    }

    public final void bindRelease(final IndexedActionBase action, final KeyModifiers modifiers,
        final KeyType key, final Condition... conditions)
    {
        // Like bindPress, but places ConditionType.RELEASE first.
        assign(action, modifiers, key, ConditionType.RELEASE, conditions);
    }

    public final void bindHold(final IndexedActionBase action, final KeyModifiers modifiers,
        final KeyType key, final Condition... conditions)
    {
        // Like bindPress, but places ConditionType.HOLD first.
        assign(action, modifiers, key, ConditionType.HOLD, conditions);
    }

    public final void bindHold(final IndexedActionBase action, final KeyType key,
        final Condition... conditions)
    {
        // Hold binding with no modifiers.
        bindHold(action, KeyModifiers.NONE, key, conditions);
    }

    private void assign(final IndexedActionBase action, final KeyModifiers modifiers,
        final KeyType key, final Condition ctx, final Condition[] additional)
    {
        // A null extra array, as from a (Condition[]) null argument, passes ctx alone. Otherwise
        // ctx goes first, so two extra conditions give [ctx, c0, c1].
        if (additional == null) {
            assign(action, modifiers, key, ctx);
        } else {
            // One slot more than the extra conditions, to make room for ctx.
            final Condition[] conditions = new Condition[additional.length + 1];
            conditions[0] = ctx;
            System.arraycopy(additional, 0, conditions, 1, additional.length);
            assign(action, modifiers, key, conditions);
        }
    }

    public KeyboardShortcut findMappings(final IndexedActionBase action)
    {
        // Returns null when the action has no mapping; getMappings and assign build on this.
        return (KeyboardShortcut) super.findItem(action);
    }

    @Override
    protected void onClear()
    {
        super.onClear();
        // Tables built from the old content must not survive a clear.
        invalidateLookups();
    }

    private void invalidateLookups()
    {
        // Clearing or assigning invalidates every per-window-system table, so each one rebuilds on
        // its next lookup or refresh.
        for (ShortcutLookup lookup : (Collection<ShortcutLookup>) bindings.values()) {
            lookup.invalidate();
        }
    }

    /**
     * One ShortcutLookup per windowing system, created on demand by lookupFor.
     */
    private final Map bindings = new HashMap(2);

    public final List findActions(final KeyPressedEvent event, final List context)
    {
        // The US-layout key is passed as altKey, so it is matched before the event's own key. Only
        // enabled actions are found.
        return lookup(event.getWindow().getWindowingSystem(), event.getKey(),
            KeyModifiers.valueOf(event.getModifiers().getMask()), true, event.getUsKey(), context);
    }

    /**
     * Returns a list of actions which are bound to the given key, modifiers and context from all the
     * {@link ShortcutEntry entries}.
     * 
     * @param windowSystem the windowing system
     * @param key the key
     * @param modifiers the modifiers
     * @param enabledOnly only actions which are enabled
     * @param altKey the alternative key, looked up first
     * @param context the context (a list of conditions which should match with the ones given with
     *        each {@link ShortcutEntry entry}).
     * @return a list of {@link IndexedActionBase actions}
     */
    public List lookup(final WindowingSystem windowSystem, final KeyType key, KeyModifiers modifiers,
        boolean enabledOnly, KeyType altKey, final List context)
    {
        assert Checks.check(windowSystem != null);
        // Queries the table for this windowing system, creating it on first use; the table
        // refreshes itself before matching.
        return lookupFor(windowSystem).lookup(key, modifiers, enabledOnly, altKey, context);
    }

    public void refresh(WindowingSystem windowSystem)
    {
        // Rebuilds this windowing system's tables only if they were invalidated since the last
        // build.
        lookupFor(windowSystem).refresh();
    }

    private ShortcutLookup lookupFor(WindowingSystem windowSystem)
    {
        assert Checks.check(windowSystem != null);
        // Created and cached on first use for a windowing system; later calls reuse it, so
        // invalidateLookups reaches every table built so far.
        ShortcutLookup lookup = (ShortcutLookup) bindings.get(windowSystem);
        if (lookup == null) {
            lookup = new ShortcutLookup(this, windowSystem);
            bindings.put(windowSystem, lookup);
        }
        return lookup;
    }

    @Override
    public ShortcutItem findItem(IndexedActionBase action)
    {
        // The ShortcutItem overrides route to the KeyboardShortcut methods above: findItem may
        // return null, getItem creates a mapping when none is stored, and getItemOrDefault uses
        // the cached default document.
        return findMappings(action);
    }

    @Override
    public ShortcutItem getItem(IndexedActionBase action)
    {
        return getMappings(action);
    }

    @Override
    protected ShortcutItem getItemOrDefault(IndexedActionBase action)
    {
        return findOrDefault(action);
    }

    /**
     * Default document from Messages, filled lazily by findOrDefault and cleared by read.
     */
    private ShortcutMappingsDocument cachedSession;

    /**
     * Shared case-insensitive ordering of actions by name.
     */
    static final Comparator NAME_COMPARATOR = new NameComparator();
}
