package com.drarovan.ramona.core;

/**
 * A value of an option (enumerated) property.
 */
public interface CoreOptionValue {

    // ---- what a value of a preference choice list gives; the other values give the defaults ----

    /**
     * The id of the option type the value belongs to.
     */
    default int getId() {
        return 0;
    }

    /**
     * The number stored for the value.
     */
    default int getValue() {
        return 0;
    }

    /**
     * The key the value is written under.
     */
    default String getKey() {
        return toString();
    }

    /**
     * The localisation key of the option type.
     */
    default String getPreferenceKey() {
        return null;
    }

    /**
     * The option entry of the option type that configured the value; null until then.
     */
    default Object getBinding() {
        return null;
    }
}
