/*
 * Declares the module node type as a set of abstract accessors, so each concrete subclass supplies
 * the properties: four lists, four single references, two flags and one event.
 */
package com.drarovan.flt.prefs;

import unnamed.BooleanProperty;
import unnamed.ChildProperty;
import unnamed.EventDefinition;
import unnamed.ObjectListProperty;

/**
 * The type of module nodes (see ModuleNode): the features the node's lists, references, flags and
 * event are kept under.
 */
public abstract class NodeGraph extends DefaultHolder {

    /**
     * The name and id go straight to DefaultHolder, and this class adds no state of its own.
     */
    protected NodeGraph(final String name, final int id) {
        super(name, id);
    }

    public abstract ObjectListProperty portsFeature();

    public abstract ChildProperty primaryFeature();

    public abstract ObjectListProperty secondariesFeature();

    public abstract ChildProperty secondaryFeature();

    public abstract ObjectListProperty inputPinsFeature();

    public abstract ObjectListProperty outputPinsFeature();

    public abstract ChildProperty inputPinFeature();

    public abstract ChildProperty outputPinFeature();

    public abstract BooleanProperty enabledFeature();

    public abstract BooleanProperty activeFeature();

    public abstract EventDefinition eventFeature();
}
