/*
 * Keeps a node's input and output ports in two lists, each created on its first insert, and keeps
 * each port's parent link in step with list membership. Both sides share insertPort and
 * detachPort. Insert puts the port at the given index and makes this node its parent; detach
 * removes it and clears the parent. Readers get an empty or read-only list, never the backing
 * list.
 */
package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A named node that owns two ordered lists of ports, inputs and outputs; a port inserted is held by
 * the node until it is detached.
 */
public abstract class AbstractNamedNode2 extends NamedNode {

    /**
     * The input and output ports; null until the first insert.
     */
    protected List inputs;

    protected List outputs;

    protected AbstractNamedNode2() {
    }

    public List getInputs() {
        return inputs == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(inputs);
    }

    public int getInputCount() {
        return inputs == null ? 0 : inputs.size();
    }

    public TextParameter getInput(final int index) {
        // Throws NullPointerException while no input has ever been inserted, since inputs is still
        // null then.
        return (TextParameter) inputs.get(index);
    }

    public final void addInput(final TextParameter port) {
        insertInput(port, getInputCount());
    }

    public void insertInput(final TextParameter port, final int index) {
        if (inputs == null) {
            inputs = new ArrayList();
        }
        insertPort(inputs, port, index);
    }

    public void detachInput(final TextParameter port, final int index, final boolean delete) {
        detachPort(inputs, port, index);
    }

    public List getOutputs() {
        return outputs == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(outputs);
    }

    public int getOutputCount() {
        return outputs == null ? 0 : outputs.size();
    }

    public TextParameter getOutput(final int index) {
        return (TextParameter) outputs.get(index);
    }

    public final void addOutput(final TextParameter port) {
        insertOutput(port, getOutputCount());
    }

    public void insertOutput(final TextParameter port, final int index) {
        if (outputs == null) {
            outputs = new ArrayList();
        }
        insertPort(outputs, port, index);
    }

    public void detachOutput(final TextParameter port, final int index, final boolean delete) {
        detachPort(outputs, port, index);
    }

    private void insertPort(final List ports, final TextParameter port, final int index) {
        if (port == null) {
            throw new IllegalArgumentException();
        }
        // The parent check is only asserted; an index out of range still throws
        // IndexOutOfBoundsException from List.add with assertions off.
        assert LIB.readCodeGenFlag(port.getParent() == null);
        assert LIB.readCodeGenFlag(index >= 0 && index <= ports.size());
        // The port is added before setParent runs, so the list already holds it when its parent
        // changes.
        ports.add(index, port);
        port.setParent(null, this);
    }

    private void detachPort(final List ports, final TextParameter port, final int index) {
        // Removal is by index, not by identity, so index must be the port's current position in
        // this list.
        assert LIB.readCodeGenFlag(ports != null && ports.get(index) == port);
        ports.remove(index);
        port.setParent(null, null);
    }
}
