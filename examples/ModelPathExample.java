/*
 * Builds a three-level node graph and resolves the path given on the command line against its
 * root, printing the path as written back and what it found. Each Node keeps its member values in
 * a map keyed by member id, and ExampleType reads them back by the same ids, so the ids in
 * collectProperties, in Node and in main must agree. main parses the first argument, or the empty
 * string when there is none. A parse error or lookup error is printed and ends the run. describe
 * turns the resolved value into one line of text.
 */
import com.drarovan.ramona.core.ArrayToken;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.CoreValue;
import com.drarovan.ramona.core.MemberToken;
import com.drarovan.ramona.core.ObjectToken;
import com.drarovan.ramona.path.ModelPath;
import com.drarovan.ramona.path.ModelPathParser;
import com.drarovan.ramona.path.ModelPathParserException;
import com.drarovan.ramona.path.PathLookupException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BooleanProperty;
import unnamed.ChildProperty;
import unnamed.ContextSource;
import unnamed.ObjectListProperty;
import unnamed.ReferenceStrength;
import unnamed.SharingMode;
import unnamed.StringProperty;

/**
 * Parses the model path given, prints it written back, and resolves it against a small node
 * graph: a root node with a child a, which holds a list b of three nodes. Every node is of the
 * type "node": members a (1, a child), b (2, a list), name (3, a text) and done (4, a flag).
 *
 * Run: java -cp target/classes examples/ModelPathExample.java 'a/b#2$name'
 */
public class ModelPathExample {

    /**
     * The one type every Node reports. Each getter casts the node to Node and reads its map by
     * member id, so a member with no entry comes back as null, and a member holding another kind
     * of value ends in a ClassCastException.
     */
    static final class ExampleType extends ContextSource {
        ExampleType() {
            super("node", 1);
            initializeSecondPass();
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void collectProperties(final List properties) {
            // The ids given here (1 child, 2 list, 3 text, 4 flag) are the map keys that main and
            // the Node constructor fill.
            properties.add(new ChildProperty("a", 1, this, this, ReferenceStrength.STRONG, "a", true, 0));
            properties.add(new ObjectListProperty("b", 2, this, this, SharingMode.OWNED, "b", 0, null, 0));
            properties.add(new StringProperty("name", 3, this, "", null, 0, 99, 0));
            properties.add(new BooleanProperty("done", 4, this, false, 0));
        }

        @Override
        public CoreNode getChild(final CoreDataObject data, final int id) {
            // For a node other than root, member 1 has no entry, so this returns null.
            return (CoreNode) ((Node) data).values.get(id);
        }

        @Override
        public List getListField(final CoreDataObject data, final int id) {
            return (List) ((Node) data).values.get(id);
        }

        @Override
        public String getStringField(final CoreDataObject data, final int id) {
            return (String) ((Node) data).values.get(id);
        }

        @Override
        public boolean getBoolean(final CoreObject data, final int id) {
            // Gives false for every node; no node stores a value under 4.
            return false;
        }
    }

    /**
     * Shared by every Node through getContextSource and built once when the class initializes.
     */
    static final ExampleType TYPE = new ExampleType();

    static final class Node extends CoreNode {
        /**
         * Member id to value: 1 holds a child Node, 2 a List of Nodes and 3 the name.
         */
        final Map<Integer, Object> values = new HashMap<>();

        Node(final String name) {
            // Every node gets its name under 3, so getStringField(node, 3) and toString always
            // find one.
            values.put(3, name);
        }

        @Override
        public ContextSource getContextSource() {
            return TYPE;
        }

        @Override
        public String toString() {
            return "node " + values.get(3);
        }
    }

    public static void main(final String[] args) throws Exception {
        final Node root = new Node("root");
        final Node a = new Node("a");
        root.values.put(1, a);
        // List.of makes the list of three nodes unmodifiable.
        a.values.put(2, List.of(new Node("first"), new Node("second"), new Node("third")));

        final ModelPath path;
        try {
            path = ModelPathParser.parse(args.length > 0 ? args[0] : "");
        } catch (final ModelPathParserException e) {
            System.out.println("parse error: " + e.getMessage());
            return;
        }
        // The quotes make an empty path visible in the output.
        System.out.println("path:   '" + path + "'");
        try {
            System.out.println("result: " + describe(path.resolve(root)));
        } catch (final PathLookupException e) {
            System.out.println("lookup error: " + e.getMessage());
        }
    }

    /**
     * The ObjectToken and ArrayToken cases come before the general MemberToken case, and the code
     * casts those values to MemberToken to read the name. A value that matches none of the three
     * cases goes through String.valueOf, which prints "null" for null.
     */
    private static String describe(final CoreValue value) {
        if (value instanceof ObjectToken) {
            return "member " + ((MemberToken) value).getName() + " = " + ((ObjectToken) value).getValue();
        }
        if (value instanceof ArrayToken) {
            return "member " + ((MemberToken) value).getName() + ", a list of " + ((ArrayToken) value).size();
        }
        if (value instanceof MemberToken) {
            return "member " + ((MemberToken) value).getName();
        }
        return String.valueOf(value);
    }
}
