/*
 * Keeps two lists of PortAssignment entries for a container fixed at 256 ports each way. The
 * primary list is searched with findOutput and edited with setMapping and unmapPort; the aux list
 * uses findInput, putMapping and removeMapping. When the parent syncs a port layout, entries
 * missing for its indices are created with names from the abstract getters. Before a layout is
 * added or removed, the entries for its indices are cleared from one list. Connection queries
 * return true only for entries connected to a physical port.
 */
package com.drarovan.flt.prefs;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.InvariantFailedException;

import java.util.List;

import unnamed.InvariantCheck;
import unnamed.PortConnectionInfo;

public abstract class MidiMappingBase extends ItemContainer2
  implements PortConnectionInfo
{
  protected MidiMappingBase()
  {
  }

  /**
   * Sets up both groups with 256 slots each and then recomputes the layout.
   */
  protected final void initNames(String inputGroupName, String outputGroupName)
  {
    super.initGroups(inputGroupName, outputGroupName, 256, 256);

    updateLayout();
  }

  @Override
  public void copyFrom(com.drarovan.ramona.core.CoreNode source)
  {
    super.copyFrom(source);
    // The counts are forced back to 256 after copying, whatever the source held, so the checks in
    // checkInvariants still pass.
    this.outputCount = 256;
    this.inputCount = 256;
  }

  @Override
  public void loadFrom(com.drarovan.ramona.serial.DocumentReader reader) throws InvalidDocumentException {
    // As in copyFrom, the counts are reset to 256 after loading, whatever the document contained.
    super.loadFrom(reader);
    this.outputCount = 256;
    this.inputCount = 256;
  }

  public AbstractScriptList getMappingRoot() {
    return (AbstractScriptList)super.asSummary();
  }

  @Override
  protected void removeMappings(PortLayout rules, int flags, boolean active)
  {
    // Each byte holds a port index of 0 to 255.
    byte[] items = rules.getPortIndices();
    for (int i = 0; i < items.length; i++) {
      // Masking with 0xFF reads the byte as unsigned, so a stored byte of -1 gives port 255, not
      // -1.
      unmapPort(items[i] & 0xFF);
    }
    super.removeMappings(rules, flags, active);
  }

  @Override
  protected void addMappings(PortLayout rules, int flags, boolean active)
  {
    // Unlike removeMappings, this clears the aux-list entry for each index before the parent adds
    // the layout.
    byte[] items = rules.getPortIndices();
    for (int i = 0; i < items.length; i++) {
      removeMapping(items[i] & 0xFF);
    }
    super.addMappings(rules, flags, active);
  }

  public PortAssignment setMapping(int out, String outputName, String inputName) {
    PortAssignment item = findOutput(out);

    // An existing entry for the index is kept only if its port name already equals inputName;
    // otherwise it is removed and replaced, so this method never adds a second entry for an index.
    if (item != null)
    {
      if (item.getPortName().equals(inputName)) {
        return item;
      }

      remove(item, true);
    }

    // outputName is passed to create but never compared, so a call that changes only outputName
    // returns the old entry unchanged.
    item = PortAssignment.create(out, outputName, inputName);
    append(item);
    return item;
  }

  public void unmapPort(int out) {
    PortAssignment item = findOutput(out);

    if (item != null)
      remove(item, true);
  }

  /**
   * Same rules as setMapping, applied to the aux list.
   */
  public PortAssignment putMapping(int in, String outputName, String inputName)
  {
    PortAssignment item = findInput(in);

    if (item != null)
    {
      if (item.getPortName().equals(inputName)) {
        return item;
      }

      removeAux(item, true);
    }

    item = PortAssignment.create(in, outputName, inputName);
    appendAux(item);
    return item;
  }

  public void removeMapping(int in) {
    PortAssignment item = findInput(in);

    if (item != null)
      removeAux(item, true);
  }

  public PortAssignment findInput(int index)
  {
    // Linear scan that returns the first aux entry with a matching index, or null.
    for (PortAssignment className : (List<PortAssignment>)getAuxItems()) {
      if (className.getIndex() == index) {
        return className;
      }
    }

    return null;
  }

  public PortAssignment findOutput(int index)
  {
    // Linear scan that returns the first primary entry with a matching index, or null.
    for (PortAssignment className : (List<PortAssignment>)getItems()) {
      if (className.getIndex() == index) {
        return className;
      }
    }

    return null;
  }

  @Override
  protected byte[] serializeEntry(AudioBusType groupName, boolean active)
  {
    // Both groups serialize through the aux path.
    return serializeAuxEntry(groupName, active);
  }

  @Override
  public void syncInputs(PortLayout items, int flags)
  {
    super.syncInputs(items, flags);

    byte[] values = items.getPortIndices();

    // Create a mapping for every port in the layout that has none yet.
    for (int i = 0; i < values.length; i++) {
      int value = values[i] & 0xFF;

      // Ports that already have an entry keep it, so running again with the same layout adds
      // nothing.
      if (findOutput(value) == null) {
        // The name comes from the port's position i in the layout, not from its number: for layout
        // bytes {5, 9}, port 9 gets getOutputName(1).
        String name = getOutputName(i);

        setMapping(value, getOutputGroup(), name);
      }
    }
  }

  @Override
  public void syncOutputs(PortLayout items, int flags)
  {
    super.syncOutputs(items, flags);

    byte[] values = items.getPortIndices();

    for (int i = 0; i < values.length; i++) {
      int value = values[i] & 0xFF;
      // Mirrors syncInputs for the aux list, naming each new entry by its position through
      // getInputName.
      if (findInput(value) == null) {
        String name = getInputName(i);

        putMapping(value, getInputGroup(), name);
      }
    }
  }

  public abstract String getInputGroup();

  public abstract String getOutputGroup();

  public abstract String getInputName(int paramInt);

  public abstract String getOutputName(int paramInt);

  @Override
  public boolean isConnectedOutput(int out)
  {
    PortAssignment item = findOutput(out);

    // An index with no entry counts as not connected.
    if (item != null) {
      return item.getConnectionState() == ConnectionState.CONNECTED_TO_PHYSICAL_PORT;
    }

    return false;
  }

  @Override
  public boolean isConnectedInput(int in)
  {
    PortAssignment item = findInput(in);

    if (item != null) {
      return item.getConnectionState() == ConnectionState.CONNECTED_TO_PHYSICAL_PORT;
    }

    return false;
  }

  @Override
  public void checkInvariants()
    throws InvariantFailedException
  {
    super.checkInvariants();

    assert InvariantCheck.check(getOutputCount() == 256);
    assert InvariantCheck.check(getInputCount() == 256);
  }

  @Override
  public CopyHolder asSummary() {
    return getMappingRoot();
  }
}
