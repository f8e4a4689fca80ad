/*
 * Holds one auxiliary device contents node's fields, and sends every change through one private
 * path. A setter compares the old and new values with Objects.equals, stores the new value, then
 * calls changed. changed may record the old value for undo, moves child ownership from the old
 * node to the new one, and fires the change to listeners. Override setters differ only in skipping
 * the undo record. Listener registration, undo recording and firing all use the same key, taken
 * from property(id), so a listener added here hears exactly the changes fired here.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.Objects;
import java.util.UUID;

import com.drarovan.ramona.core.CoreNode;

import unnamed.ColorOptionValue;
import unnamed.ContextSource;
import unnamed.DebugAssert;
import unnamed.EditablePanelData;
import unnamed.ModeValue;
import unnamed.PanelData;
import unnamed.StateValue;
import unnamed.StyleValue;
import unnamed.ValueListener2;

/**
 * The data of auxiliary device contents (type AuxiliaryDeviceContents). Each property has a
 * getter, a setter that records the old value for undo, an override setter that does not, and
 * listeners; both setters tell the listeners of a real change. The package-visible fields are
 * written directly by the type's assign methods. The panels and the contents node are children.
 */
public class AuxiliaryDeviceContentsData extends CoreNode implements DocumentDataObject {
    UUID deviceUuid;
    String deviceName = "";
    String description = "";
    /**
     * Starts as null, unlike the other strings, which start empty.
     */
    String creator;
    String comment = "";
    String keywords = "";
    String category = "";
    /**
     * A new node starts as modified.
     */
    boolean hasBeenModified = true;
    ModeValue mode;
    /**
     * Taken from the descriptor's default on every construction, so
     * AuxiliaryDeviceContents.INSTANCE must already exist when an instance is created.
     */
    ColorOptionValue accentColor = (ColorOptionValue) AuxiliaryDeviceContents.INSTANCE.getAccentColorProperty().getDefaultValue();
    StyleValue style;
    StateValue state;
    /**
     * Panel values are CoreNodes, so changed makes them children of this node.
     */
    PanelData detailPanel;
    PanelData primaryPanel;
    PanelData secondaryPanel;

    /**
     * Has no override setter, so every change made through setContentsNode enters the undo
     * history.
     */
    ContentsNode contentsNode;

    public AuxiliaryDeviceContentsData() {
    }

    @Override
    public ContextSource getContextSource() {
        return AuxiliaryDeviceContents.INSTANCE;
    }

    /**
     * The node that holds these contents.
     */
    public CoreNode getContainer() {
        return getOwner();
    }

    /**
     * The key listeners and change references use for a property: its descriptor, or its id where
     * the type builds none.
     */
    private static Object property(final int id) {
        // Ids with a case map to descriptors. The ids used for mode, style, state, the primary and
        // secondary panels and the contents node reach the default branch and are keyed by a boxed
        // Integer. Two calls with the same id give equal keys.
        switch (id) {
            case 6369: return AuxiliaryDeviceContents.INSTANCE.getUuidProperty();
            case 6370: return AuxiliaryDeviceContents.INSTANCE.getNameProperty();
            case 6371: return AuxiliaryDeviceContents.INSTANCE.getDescriptionProperty();
            case 6372: return AuxiliaryDeviceContents.INSTANCE.getCreatorProperty();
            case 6373: return AuxiliaryDeviceContents.INSTANCE.getCommentProperty();
            case 6374: return AuxiliaryDeviceContents.INSTANCE.getKeywordsProperty();
            case 6375: return AuxiliaryDeviceContents.INSTANCE.getCategoryProperty();
            case 6376: return AuxiliaryDeviceContents.INSTANCE.getHasBeenModifiedProperty();
            case 9796: return AuxiliaryDeviceContents.INSTANCE.getAccentColorProperty();
            case 6695: return AuxiliaryDeviceContents.INSTANCE.getDetailPanelProperty();
            default: return Integer.valueOf(id);
        }
    }

    private void changed(final int id, final Object oldValue, final Object newValue, final boolean record) {
        // The check runs only when the JVM has assertions enabled. Otherwise access is not checked
        // here.
        assert DebugAssert.check(isAccessAllowed());
        // Override setters pass false, so their change cannot be undone.
        if (record) {
            recordOldValue(property(id), this, oldValue);
        }
        // The old child is released before the new one is adopted. Setting null releases the old
        // node and adopts nothing, and replacing null with a node only adopts.
        if (oldValue instanceof CoreNode) {
            releaseChild((CoreNode) oldValue);
        }
        if (newValue instanceof CoreNode) {
            adoptChild(null, (CoreNode) newValue);
        }
        // Fired after the field already holds the new value, so a listener that reads the getter
        // sees the new value. The new value is passed before the old.
        fireValueChanged(property(id), newValue, oldValue);
    }

    public UUID getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(final UUID value) {
        // Trace: deviceUuid is null and u is given. They differ, so the old value null is recorded
        // under the uuid descriptor and the change is fired. Calling again with u makes no record
        // and fires nothing.
        if (!(Objects.equals(deviceUuid, value))) {
            final Object oldValue = deviceUuid;
            deviceUuid = value;
            changed(6369, oldValue, value, true);
        }
    }

    /**
     * Use for changes that must not enter undo, such as applying a value during undo itself.
     * Listeners are still told.
     */
    public void setDeviceUuidOverride(final UUID value) {
        if (!(Objects.equals(deviceUuid, value))) {
            final Object oldValue = deviceUuid;
            deviceUuid = value;
            changed(6369, oldValue, value, false);
        }
    }

    public void addDeviceUuidListener(final ValueListener2 listener) {
        // Registered under the same key that changed fires for 6369, so this listener hears both
        // setters.
        addValueListener(property(6369), listener);
    }

    public void removeDeviceUuidListener(final ValueListener2 listener) {
        removeValueListener(property(6369), listener);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(final String value) {
        // Trace: deviceName is "" and "Bass" is given. They differ, "" is recorded, neither value
        // is a CoreNode, and the listeners get ("Bass", ""). Setting "Bass" again does nothing.
        if (!(Objects.equals(deviceName, value))) {
            final Object oldValue = deviceName;
            deviceName = value;
            changed(6370, oldValue, value, true);
        }
    }

    public void setDeviceNameOverride(final String value) {
        if (!(Objects.equals(deviceName, value))) {
            final Object oldValue = deviceName;
            deviceName = value;
            changed(6370, oldValue, value, false);
        }
    }

    public void addDeviceNameListener(final ValueListener2 listener) {
        addValueListener(property(6370), listener);
    }

    public void removeDeviceNameListener(final ValueListener2 listener) {
        removeValueListener(property(6370), listener);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String value) {
        if (!(Objects.equals(description, value))) {
            final Object oldValue = description;
            description = value;
            changed(6371, oldValue, value, true);
        }
    }

    public void setDescriptionOverride(final String value) {
        if (!(Objects.equals(description, value))) {
            final Object oldValue = description;
            description = value;
            changed(6371, oldValue, value, false);
        }
    }

    public void addDescriptionListener(final ValueListener2 listener) {
        addValueListener(property(6371), listener);
    }

    public void removeDescriptionListener(final ValueListener2 listener) {
        removeValueListener(property(6371), listener);
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(final String value) {
        // Objects.equals treats two nulls as equal, so setting null over the initial null does
        // nothing. Setting "" over null is a recorded change.
        if (!(Objects.equals(creator, value))) {
            final Object oldValue = creator;
            creator = value;
            changed(6372, oldValue, value, true);
        }
    }

    public void setCreatorOverride(final String value) {
        if (!(Objects.equals(creator, value))) {
            final Object oldValue = creator;
            creator = value;
            changed(6372, oldValue, value, false);
        }
    }

    public void addCreatorListener(final ValueListener2 listener) {
        addValueListener(property(6372), listener);
    }

    public void removeCreatorListener(final ValueListener2 listener) {
        removeValueListener(property(6372), listener);
    }

    public String getComment() {
        return comment;
    }

    public void setComment(final String value) {
        if (!(Objects.equals(comment, value))) {
            final Object oldValue = comment;
            comment = value;
            changed(6373, oldValue, value, true);
        }
    }

    public void setCommentOverride(final String value) {
        if (!(Objects.equals(comment, value))) {
            final Object oldValue = comment;
            comment = value;
            changed(6373, oldValue, value, false);
        }
    }

    public void addCommentListener(final ValueListener2 listener) {
        addValueListener(property(6373), listener);
    }

    public void removeCommentListener(final ValueListener2 listener) {
        removeValueListener(property(6373), listener);
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(final String value) {
        if (!(Objects.equals(keywords, value))) {
            final Object oldValue = keywords;
            keywords = value;
            changed(6374, oldValue, value, true);
        }
    }

    public void setKeywordsOverride(final String value) {
        if (!(Objects.equals(keywords, value))) {
            final Object oldValue = keywords;
            keywords = value;
            changed(6374, oldValue, value, false);
        }
    }

    public void addKeywordsListener(final ValueListener2 listener) {
        addValueListener(property(6374), listener);
    }

    public void removeKeywordsListener(final ValueListener2 listener) {
        removeValueListener(property(6374), listener);
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(final String value) {
        if (!(Objects.equals(category, value))) {
            final Object oldValue = category;
            category = value;
            changed(6375, oldValue, value, true);
        }
    }

    public void setCategoryOverride(final String value) {
        if (!(Objects.equals(category, value))) {
            final Object oldValue = category;
            category = value;
            changed(6375, oldValue, value, false);
        }
    }

    public void addCategoryListener(final ValueListener2 listener) {
        addValueListener(property(6375), listener);
    }

    public void removeCategoryListener(final ValueListener2 listener) {
        removeValueListener(property(6375), listener);
    }

    public boolean getHasBeenModified() {
        return hasBeenModified;
    }

    public void setHasBeenModified(final boolean value) {
        // Compared with ==. The old value is boxed to a Boolean, which is not a CoreNode, so no
        // child handling follows.
        if (!(hasBeenModified == value)) {
            final Object oldValue = hasBeenModified;
            hasBeenModified = value;
            changed(6376, oldValue, value, true);
        }
    }

    public void setHasBeenModifiedOverride(final boolean value) {
        if (!(hasBeenModified == value)) {
            final Object oldValue = hasBeenModified;
            hasBeenModified = value;
            changed(6376, oldValue, value, false);
        }
    }

    public void addHasBeenModifiedListener(final ValueListener2 listener) {
        addValueListener(property(6376), listener);
    }

    public void removeHasBeenModifiedListener(final ValueListener2 listener) {
        removeValueListener(property(6376), listener);
    }

    public ModeValue getMode() {
        return mode;
    }

    public void setMode(final ModeValue value) {
        if (!(Objects.equals(mode, value))) {
            final Object oldValue = mode;
            mode = value;
            // 6566 has no case in property, so undo records and listeners for mode use the Integer
            // key.
            changed(6566, oldValue, value, true);
        }
    }

    public void setModeOverride(final ModeValue value) {
        if (!(Objects.equals(mode, value))) {
            final Object oldValue = mode;
            mode = value;
            changed(6566, oldValue, value, false);
        }
    }

    public void addModeListener(final ValueListener2 listener) {
        addValueListener(property(6566), listener);
    }

    public void removeModeListener(final ValueListener2 listener) {
        removeValueListener(property(6566), listener);
    }

    public ColorOptionValue getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(final ColorOptionValue value) {
        // A value equal to the descriptor default still counts as a change if the current color
        // differs.
        if (!(Objects.equals(accentColor, value))) {
            final Object oldValue = accentColor;
            accentColor = value;
            changed(9796, oldValue, value, true);
        }
    }

    public void setAccentColorOverride(final ColorOptionValue value) {
        if (!(Objects.equals(accentColor, value))) {
            final Object oldValue = accentColor;
            accentColor = value;
            changed(9796, oldValue, value, false);
        }
    }

    public void addAccentColorListener(final ValueListener2 listener) {
        addValueListener(property(9796), listener);
    }

    public void removeAccentColorListener(final ValueListener2 listener) {
        removeValueListener(property(9796), listener);
    }

    public StyleValue getStyle() {
        return style;
    }

    public void setStyle(final StyleValue value) {
        if (!(Objects.equals(style, value))) {
            final Object oldValue = style;
            style = value;
            // Style changes are keyed by the boxed id 11047, as are the style listeners below.
            changed(11047, oldValue, value, true);
        }
    }

    public void setStyleOverride(final StyleValue value) {
        if (!(Objects.equals(style, value))) {
            final Object oldValue = style;
            style = value;
            changed(11047, oldValue, value, false);
        }
    }

    public void addStyleListener(final ValueListener2 listener) {
        addValueListener(property(11047), listener);
    }

    public void removeStyleListener(final ValueListener2 listener) {
        removeValueListener(property(11047), listener);
    }

    public StateValue getState() {
        return state;
    }

    public void setState(final StateValue value) {
        if (!(Objects.equals(state, value))) {
            final Object oldValue = state;
            state = value;
            // Keyed by the boxed id 11110, like the state listeners.
            changed(11110, oldValue, value, true);
        }
    }

    public void setStateOverride(final StateValue value) {
        if (!(Objects.equals(state, value))) {
            final Object oldValue = state;
            state = value;
            changed(11110, oldValue, value, false);
        }
    }

    public void addStateListener(final ValueListener2 listener) {
        addValueListener(property(11110), listener);
    }

    public void removeStateListener(final ValueListener2 listener) {
        removeValueListener(property(11110), listener);
    }

    public PanelData getDetailPanel() {
        return detailPanel;
    }

    public void setDetailPanel(final PanelData value) {
        // Trace: the panel q is replaced by p. The old q is recorded, q is released and p adopted,
        // then listeners get (p, q). Passing q again finds them equal and leaves ownership as it
        // is.
        if (!(Objects.equals(detailPanel, value))) {
            final Object oldValue = detailPanel;
            detailPanel = value;
            changed(6695, oldValue, value, true);
        }
    }

    public void setDetailPanelOverride(final PanelData value) {
        if (!(Objects.equals(detailPanel, value))) {
            final Object oldValue = detailPanel;
            detailPanel = value;
            changed(6695, oldValue, value, false);
        }
    }

    public void addDetailPanelListener(final ValueListener2 listener) {
        addValueListener(property(6695), listener);
    }

    public void removeDetailPanelListener(final ValueListener2 listener) {
        removeValueListener(property(6695), listener);
    }

    public PanelData getPrimaryPanel() {
        return primaryPanel;
    }

    /**
     * Accepts only EditablePanelData, although the field and getter use PanelData. Other PanelData
     * reaches the field only through the type's direct writes.
     */
    public void setPrimaryPanel(final EditablePanelData value) {
        if (!(Objects.equals(primaryPanel, value))) {
            final Object oldValue = primaryPanel;
            primaryPanel = value;
            // 6834 has no case in property, so the record and the event use the boxed id.
            changed(6834, oldValue, value, true);
        }
    }

    public void setPrimaryPanelOverride(final EditablePanelData value) {
        if (!(Objects.equals(primaryPanel, value))) {
            final Object oldValue = primaryPanel;
            primaryPanel = value;
            changed(6834, oldValue, value, false);
        }
    }

    public void addPrimaryPanelListener(final ValueListener2 listener) {
        addValueListener(property(6834), listener);
    }

    public void removePrimaryPanelListener(final ValueListener2 listener) {
        removeValueListener(property(6834), listener);
    }

    public PanelData getSecondaryPanel() {
        return secondaryPanel;
    }

    public void setSecondaryPanel(final EditablePanelData value) {
        if (!(Objects.equals(secondaryPanel, value))) {
            final Object oldValue = secondaryPanel;
            secondaryPanel = value;
            // 9820 also falls to the boxed-id key. Release and adoption work as for the other
            // panels.
            changed(9820, oldValue, value, true);
        }
    }

    public void setSecondaryPanelOverride(final EditablePanelData value) {
        if (!(Objects.equals(secondaryPanel, value))) {
            final Object oldValue = secondaryPanel;
            secondaryPanel = value;
            changed(9820, oldValue, value, false);
        }
    }

    public void addSecondaryPanelListener(final ValueListener2 listener) {
        addValueListener(property(9820), listener);
    }

    public void removeSecondaryPanelListener(final ValueListener2 listener) {
        removeValueListener(property(9820), listener);
    }

    public ContentsNode getContentsNode() {
        return contentsNode;
    }

    /**
     * Replacing the contents node releases the old node and adopts the new one, as with the
     * panels. Passing null leaves this node with no contents child.
     */
    public void setContentsNode(final ContentsNode value) {
        if (!(Objects.equals(contentsNode, value))) {
            final Object oldValue = contentsNode;
            contentsNode = value;
            // Recorded for undo every time. 6194 is keyed by its boxed id, like the contents node
            // listeners.
            changed(6194, oldValue, value, true);
        }
    }

    public void addContentsNodeListener(final ValueListener2 listener) {
        addValueListener(property(6194), listener);
    }

    public void removeContentsNodeListener(final ValueListener2 listener) {
        removeValueListener(property(6194), listener);
    }
}
