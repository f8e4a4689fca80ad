package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreNode;

/**
 * A node known by its name; its name is also the value it stands for (a port by its port name).
 */
public abstract class NamedNode extends CoreNode {

    private String name = "";

    protected NamedNode() {
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * The value the node stands for: its name.
     */
    public String getValue() {
        return name;
    }
}
