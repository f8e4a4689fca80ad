/*
 * Resolves model paths against a small hand-built tree and checks each result and each failure's
 * exception and message. ItemType declares four members with ids 1 to 4 and answers child, list
 * and text reads from the Item's value map by id; every Item keeps its name at id 3 and reports
 * the shared ITEM type. The constructor wires root's child to node a and a's list b to three nodes
 * named n0 to n2, so paths can name members by name or by id and index lists with #.
 */
package com.drarovan.ramona.path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.ObjectToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import unnamed.BooleanProperty;
import unnamed.ChildProperty;
import unnamed.ContextSource;
import unnamed.MemberSelector;
import unnamed.MemberTypePredicate;
import unnamed.ObjectListProperty;
import unnamed.ReferenceStrength;
import unnamed.SharingMode;
import unnamed.StringProperty;

class ModelPathResolveTest {

    /** A type whose nodes have a child a, a list b, a text name and a flag, kept by id. */
    static final class ItemType extends ContextSource {
        /**
         * Id 1, the child member; its value is read through getChild.
         */
        final ChildProperty a = new ChildProperty("a", 1, this, this, ReferenceStrength.STRONG, "a", true, 0);
        final ObjectListProperty b = new ObjectListProperty("b", 2, this, this, SharingMode.OWNED, "b", 0, null, 0);
        final StringProperty name = new StringProperty("name", 3, this, "", null, 0, 99, 0);

        ItemType(final String typeName) {
            // The superclass constructor runs before the property fields are initialized, while in
            // the body they already are, so initializeSecondPass must come after super.
            super(typeName, 1);
            initializeSecondPass();
        }

        @Override
        protected void collectProperties(final List properties) {
            // The flag property is created here with id 4, so each call builds a new instance of
            // it.
            properties.addAll(List.of(a, b, name, new BooleanProperty("flag", 4, this, false, 0)));
        }

        @Override
        public CoreNode getChild(final CoreDataObject data, final int id) {
            // Map.get gives null for an id with no entry, which is how a lookup through a's unset
            // child meets a null object.
            return (CoreNode) ((Item) data).values.get(id);
        }

        @Override
        public List getListField(final CoreDataObject data, final int id) {
            return (List) ((Item) data).values.get(id);
        }

        @Override
        public String getStringField(final CoreDataObject data, final int id) {
            return (String) ((Item) data).values.get(id);
        }

        @Override
        public boolean getBoolean(final CoreObject data, final int id) {
            // Every flag reads as true whatever the node, which the flag test relies on.
            return true;
        }
    }

    static final class Item extends CoreNode {
        final Map<Integer, Object> values = new HashMap<>();

        Item(final String name) {
            // Only the name is set here; children and lists are put into values by the test
            // constructor.
            values.put(3, name);
        }

        @Override
        public ContextSource getContextSource() {
            return ITEM;
        }
    }

    /**
     * Every Item reports this one type, so the error messages name it "item".
     */
    static final ItemType ITEM = new ItemType("item");

    private final Item root = new Item("root");
    private final Item a = new Item("a");
    private final Item[] b = { new Item("n0"), new Item("n1"), new Item("n2") };

    ModelPathResolveTest() {
        root.values.put(1, a);
        // List.of takes the array as its varargs, so the list holds the three nodes themselves,
        // not the array.
        a.values.put(2, List.of(b));
    }

    private Object resolve(final String path) throws Exception {
        return ModelPathParser.parse(path).resolve(root);
    }

    private void assertFails(final Class<? extends Exception> type, final String message, final Executable lookup) {
        assertEquals(message, assertThrows(type, lookup).getMessage());
    }

    @Test
    void resolvesMembersAndChildrenByNameIdAndIndex() throws Exception {
        // A $ member yields a token carrying both the value and the node that owns it.
        final ObjectToken name = (ObjectToken) resolve("a/b#2$name");
        assertEquals("n2", name.getValue());
        assertSame(b[2], name.getOwner());
        assertEquals("root", ((ObjectToken) resolve("$3")).getValue());
        // Ids work in place of names: 1 is a and 2 is b.
        assertSame(b[0], resolve("1/b#0"));
        assertSame(b[1], resolve("1/2#1"));
    }

    @Test
    void rejectsAnIndexOutOfRange() {
        // Index 3 is past the end of the three-node list, whether b is named or given by id.
        assertThrows(PathIndexOutOfRangeException.class, () -> resolve("a/b#3"));
        assertThrows(PathIndexOutOfRangeException.class, () -> resolve("1/2#3"));
    }

    @Test
    void rejectsAnUnknownMemberNamingItAndTheType() {
        assertFails(MemberWithNameNotFoundException.class, "No member named 'x' in item", () -> resolve("a/x"));
        assertFails(MemberWithIdNotFoundException.class, "No member with id 9 in item", () -> resolve("a/9"));
    }

    @Test
    void rejectsAnIndexOnAPlainValue() {
        assertFails(ArrayAccessNotSupportedException.class, "Member 'flag' of type boolean is not an array", () -> resolve("flag#0"));
    }

    @Test
    void rejectsASegmentThroughATextValue() {
        // Each path steps into or indexes the text member, by name or by id 3, and all of them
        // fail the same way.
        for (final String path : List.of("a/name", "a/name/x", "a/b#1/name", "a/name#0", "a/3#0")) {
            assertFails(ExpectedOneToOneRelationshipException.class, "Expected a one-to-one relationship", () -> resolve(path));
        }
    }

    @Test
    void resolvesAFlagMemberToItsValue() throws Exception {
        // getBoolean answers true for any node, so the flag of n1 resolves to true.
        assertEquals(true, ((ObjectToken) resolve("a/b#1$flag")).getValue());
    }

    @Test
    void rejectsALookupOnANullParent() {
        // a has no child at id 1, so a/a is null and the $name lookup fails with the full path in
        // its message.
        assertFails(PathLookupOnNullObjectException.class, "Path 'a/a$name' is looked up on a null object", () -> resolve("a/a$name"));
    }

    @Test
    void rejectsASelectorOfAnotherTypeWithTheActualAndRequiredTypesInPlace() {
        final ItemType other = new ItemType("other");
        // Both paths are built directly on members of a second type, so resolving them from root,
        // whose type is item, hits the type check.
        final ModelPath selected = new MemberSelectorPath(RootPath.getInstance(), new MemberSelector(other.name));
        final ModelPath typed = new TypedMemberPath(RootPath.getInstance(), new MemberTypePredicate(other.b, other));
        assertFails(PathLookupOnIncorrectTypeException.class, "Path 'name' is looked up on type item but needs type other",
                () -> selected.resolve(root));
        assertFails(PathLookupOnIncorrectTypeException.class, "Path '$other' is looked up on type item but needs type other",
                () -> typed.resolve(root));
    }
}
