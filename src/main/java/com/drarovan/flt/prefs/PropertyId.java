/*
 * Builds the single property type for flag records, registered as "property_id". It has seven
 * boolean and two double properties, each owned by this type, with ids 21601 to 21609 counting up
 * from the 21600 passed to the super constructor. The accessors return those same objects, and
 * addSettings appends them after the inherited ones in that id order.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.BooleanProperty;
import unnamed.ContextSource;
import unnamed.DoubleProperty;

/**
 * The type of flag records (DefaultFlags): enabled, muted and active (true by default), recording,
 * locked, expanded and hidden, the rate (1000) and the delay (6000).
 */
public class PropertyId extends ContextSource {

    /**
     * The only instance, since the constructor is private. Building it during class initialization
     * creates all nine properties, so every user shares one set of property objects.
     */
    public static final PropertyId INSTANCE = new PropertyId();

    private final BooleanProperty enabledProperty = new BooleanProperty("enabled", 21601, this, Boolean.TRUE, 0);
    private final BooleanProperty mutedProperty = new BooleanProperty("muted", 21602, this, Boolean.TRUE, 0);
    private final BooleanProperty activeProperty = new BooleanProperty("active", 21603, this, Boolean.TRUE, 0);
    private final BooleanProperty recordingProperty = new BooleanProperty("recording", 21604, this, Boolean.FALSE, 0);
    private final BooleanProperty lockedProperty = new BooleanProperty("locked", 21605, this, Boolean.FALSE, 0);
    /**
     * The two doubles default to 1000.0 and 6000.0 and pass the same trailing 0, null, null. They
     * sit between the booleans, so rate takes 21606 and delay 21607.
     */
    private final DoubleProperty rateProperty = new DoubleProperty("rate", 21606, this, 1000.0, 0, null, null);
    private final DoubleProperty delayProperty = new DoubleProperty("delay", 21607, this, 6000.0, 0, null, null);
    private final BooleanProperty expandedProperty = new BooleanProperty("expanded", 21608, this, Boolean.FALSE, 0);
    private final BooleanProperty hiddenProperty = new BooleanProperty("hidden", 21609, this, Boolean.FALSE, 0);

    /**
     * Java runs the field initializers after this super call returns, so each property gets a this
     * whose superclass part is already built.
     */
    private PropertyId() {
        super("property_id", 21600);
    }

    public BooleanProperty enabledProperty() {
        return enabledProperty;
    }

    public BooleanProperty mutedProperty() {
        return mutedProperty;
    }

    public BooleanProperty activeProperty() {
        return activeProperty;
    }

    public BooleanProperty recordingProperty() {
        return recordingProperty;
    }

    public BooleanProperty lockedProperty() {
        return lockedProperty;
    }

    public DoubleProperty rateProperty() {
        return rateProperty;
    }

    public DoubleProperty delayProperty() {
        return delayProperty;
    }

    public BooleanProperty expandedProperty() {
        return expandedProperty;
    }

    public BooleanProperty hiddenProperty() {
        return hiddenProperty;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        // Inherited properties come first. A field is collected only if it has its own call below,
        // and the call order sets its place in the list.
        super.addSettings(properties);
        addSetting(enabledProperty, properties);
        addSetting(mutedProperty, properties);
        addSetting(activeProperty, properties);
        addSetting(recordingProperty, properties);
        addSetting(lockedProperty, properties);
        addSetting(rateProperty, properties);
        addSetting(delayProperty, properties);
        addSetting(expandedProperty, properties);
        addSetting(hiddenProperty, properties);
    }
}
