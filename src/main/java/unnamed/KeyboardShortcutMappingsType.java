/*
 * Defines the singleton document type, named "keyboard_shortcut_mappings" with id 1561, whose
 * instances are ShortcutMappingsDocument objects holding a list property of
 * KeyboardShortcutMapping items.
 */
package unnamed;

import com.drarovan.ramona.core.CoreNode;

import java.util.List;

public class KeyboardShortcutMappingsType extends DocumentType
{

    private KeyboardShortcutMappingsType()
    {
        super("keyboard_shortcut_mappings", 1561);
    }


    @Override
    public void registerAll()
    {
        register(DocumentType.content);
    }


    @Override
    protected void register(final List list)
    {
        super.register(list);
    }


    @Override
    public void reset()
    {
        super.reset();
    }


    @Override
    public Class getItemClass()
    {
        return ShortcutMappingsDocument.class;
    }


    protected ShortcutMappingsDocument createItem()
    {
        return new ShortcutMappingsDocument();
    }
    
    
    @Override
    public boolean isDocument()
    {
        return true;
    }


    public ShortcutMappingsDocument getDefault()
    {
        // Builds a new initialized and prepared document on each call through createDefault; it is
        // not a shared instance.
        return ShortcutMappingsDocument.createDefault();
    }


    @Override
    public boolean isVisible()
    {
        return false;
    }


    @Override
    public String getDocumentName()
    {
        // Matches the document name that KeyboardShortcutMapping returns.
        return "shortcuts";
    }


    @Override
    public ShortcutListProperty getShortcutMappings()
    {
        // Built once on first call; id 5682 lists items of KeyboardShortcutMapping.INSTANCE with
        // strong references.
        if (shortcutMappingsType == null) {
            shortcutMappingsType = new ShortcutListProperty("shortcut_mappings", 5682, INSTANCE,
                    KeyboardShortcutMapping.INSTANCE, ReferenceStrength.STRONG, "shortcut_mapping",
                    0, null, 392);
        }

        assert Asserts.check(shortcutMappingsType != null);
        return shortcutMappingsType;
    }


    @Override
    public CoreNode newObject()
    {
        // Unlike createNode, which returns a bare constructed document, newObject returns one
        // already initialized and prepared.
        return getDefault();
    }


    @Override
    protected CoreNode createNode()
    {
        return createItem();
    }

    public static final KeyboardShortcutMappingsType INSTANCE = new KeyboardShortcutMappingsType();

    private static ShortcutListProperty shortcutMappingsType = null;

}
