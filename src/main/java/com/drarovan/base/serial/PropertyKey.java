package com.drarovan.base.serial;

/**
 * How a stored property is named: its name and its id. Two keys are equal when their ids are.
 */
public final class PropertyKey {

    private final String name;

    private final int id;

    public PropertyKey(final String name, final int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof PropertyKey && ((PropertyKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
