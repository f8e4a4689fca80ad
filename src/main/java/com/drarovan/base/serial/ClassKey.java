package com.drarovan.base.serial;

/**
 * How a stored object's class is named: its id and its name, "module.type". Two keys are equal
 * when their ids are.
 */
public final class ClassKey {

    private final int id;

    private final String name;

    public ClassKey(final int id, final String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof ClassKey && ((ClassKey) other).id == id;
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
