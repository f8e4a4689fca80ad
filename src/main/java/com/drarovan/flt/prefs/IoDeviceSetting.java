/*
 * Describes an I/O device as a ContextSource singleton with two string properties on
 * AbstractKeyValue: name (id 3431) and identifier (id 5473), which maps onto the object's value.
 * The generic CoreDataObject methods cast and forward to typed methods. Those methods switch on
 * the property id and send any unhandled id to ContextSource. Name is handled here only when
 * storing and loading, while updates, assignments and listener calls for it reach ContextSource.
 * For the identifier, storeString writes the field, updateString calls setValue and assignString
 * calls setValueInternal.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;

import unnamed.ContextSource;
import unnamed.PropertyDescriptor;
import unnamed.ValueListener2;

public class IoDeviceSetting extends ContextSource
{
  /**
   * Created in the static block through the private constructor.
   */
  public static final IoDeviceSetting INSTANCE;
  private static PropertyDescriptor nameDescriptor;
  private static PropertyDescriptor identifierDescriptor;

  private IoDeviceSetting()
  {
    // The name and number passed here identify this type to ContextSource.
    super("io_device", 716);
  }

  /**
   * Lets a subclass register under its own name and number while reusing these properties and
   * dispatch methods.
   */
  protected IoDeviceSetting(String paramString, int paramInt)
  {
    super(paramString, paramInt);
  }

  public void populate()
  {
    setBaseType(getSchema().getCoreTypes().getBaseType());
  }

  protected void collectProperties(List paramList)
  {
    super.collectProperties(paramList);
    // Name is added before identifier, so that is the order in which the two appear in the
    // collected list.
    addProperty(getNameDescriptor(), paramList);
    addProperty(getIdentifierDescriptor(), paramList);
  }

  public void resetState()
  {
    super.resetState();
  }

  public Class getInstanceClass()
  {
    // Objects of this type are AbstractKeyValue instances.
    return AbstractKeyValue.class;
  }

  // Descriptors are created lazily; their ids (3431, 5473) select the cases below.
  public PropertyDescriptor getNameDescriptor()
  {
    if (nameDescriptor == null)
      nameDescriptor = new PropertyDescriptor("name", 3431, INSTANCE, null, null, 0, Integer.MAX_VALUE, 264);

    assert (DebugChecks.check(nameDescriptor != null));
    return nameDescriptor;
  }

  public PropertyDescriptor getIdentifierDescriptor()
  {
    if (identifierDescriptor == null)
      identifierDescriptor = new PropertyDescriptor("identifier", 5473, INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);

    assert (DebugChecks.check(identifierDescriptor != null));
    return identifierDescriptor;
  }

  protected void storeString(AbstractKeyValue paramAbstractKeyValue, int paramInt, String paramString)
  {
    assert (DebugChecks.check(paramAbstractKeyValue != null));
    assert (DebugChecks.check(paramInt != 0));

    // Both cases write fields directly: 3431 sets name and 5473 sets value. Example:
    // storeString(obj, 5473, s) leaves obj.value set to s without going through setValue.
    switch (paramInt)
    {
      case 3431:
        paramAbstractKeyValue.name = paramString;
        break;
      case 5473:
        paramAbstractKeyValue.value = paramString;
        break;
    default:
        super.storeStringProperty(paramAbstractKeyValue, paramInt, paramString);
    }
  }

  public String loadString(AbstractKeyValue paramAbstractKeyValue, int paramInt)
  {
    assert (DebugChecks.check(paramAbstractKeyValue != null));
    assert (DebugChecks.check(paramInt != 0));

    // Both ids are read through getters. Other ids go to ContextSource's loader, not this class's
    // override, which would cast and call back here.
    switch (paramInt)
    {
      case 3431:
        return paramAbstractKeyValue.getName();
      case 5473:
        return paramAbstractKeyValue.getValue();
      default:
        return super.loadStringProperty(paramAbstractKeyValue, paramInt);
    }
  }

  public void updateString(AbstractKeyValue paramAbstractKeyValue, int paramInt, String paramString)
  {
    assert (DebugChecks.check(paramAbstractKeyValue != null));
    assert (DebugChecks.check(paramInt != 0));

    // Only 5473 is handled here; an update with 3431 falls through to ContextSource.
    switch (paramInt)
    {
    case 5473:
        paramAbstractKeyValue.setValue(paramString);
        break;
      default:
        super.updateStringProperty(paramAbstractKeyValue, paramInt, paramString);
    }
  }

  public void assignString(AbstractKeyValue paramAbstractKeyValue, int paramInt, String paramString)
  {
    assert (DebugChecks.check(paramAbstractKeyValue != null));
    assert (DebugChecks.check(paramInt != 0));

    // The identifier is assigned with setValueInternal, while updateString uses setValue; new
    // cases should keep the two paths apart.
    switch (paramInt)
    {
      case 5473:
        paramAbstractKeyValue.setValueInternal(paramString);
        break;
      default:
        super.assignStringProperty(paramAbstractKeyValue, paramInt, paramString);
    }
  }

  public void addListener(AbstractKeyValue paramAbstractKeyValue, int paramInt, ValueListener2 paramValueListener)
  {
    assert (DebugChecks.check(paramAbstractKeyValue != null));
    assert (DebugChecks.check(paramInt != 0));

    // Listeners are handled here only for the identifier, through the object's value listeners.
    // Other ids, name included, go to ContextSource.
    switch (paramInt)
    {
      case 5473:
        paramAbstractKeyValue.addValueListener(paramValueListener);
        break;
      default:
        super.addPropertyListener(paramAbstractKeyValue, paramInt, paramValueListener);
    }
  }

  public void removeListener(AbstractKeyValue paramAbstractKeyValue, int paramInt, ValueListener2 paramValueListener)
  {
    assert (DebugChecks.check(paramAbstractKeyValue != null));
    assert (DebugChecks.check(paramInt != 0));

    switch (paramInt)
    {
      case 5473:
        paramAbstractKeyValue.removeValueListener(paramValueListener);
        break;
      default:
        super.removePropertyListener(paramAbstractKeyValue, paramInt, paramValueListener);
    }
  }

  public void removePropertyListener(CoreDataObject paramCoreDataObject, int paramInt, ValueListener2 paramValueListener)
  {
    // The cast throws ClassCastException for any object that is not an AbstractKeyValue.
    removeListener((AbstractKeyValue)paramCoreDataObject, paramInt, paramValueListener);
  }

  public void addPropertyListener(CoreDataObject paramCoreDataObject, int paramInt, ValueListener2 paramValueListener)
  {
    addListener((AbstractKeyValue)paramCoreDataObject, paramInt, paramValueListener);
  }

  public void assignStringProperty(CoreDataObject paramCoreDataObject, int paramInt, String paramString)
  {
    assignString((AbstractKeyValue)paramCoreDataObject, paramInt, paramString);
  }

  public void updateStringProperty(CoreDataObject paramCoreDataObject, int paramInt, String paramString)
  {
    updateString((AbstractKeyValue)paramCoreDataObject, paramInt, paramString);
  }

  protected void storeStringProperty(CoreDataObject paramCoreDataObject, int paramInt, String paramString)
  {
    storeString((AbstractKeyValue)paramCoreDataObject, paramInt, paramString);
  }

  public String loadStringProperty(CoreDataObject paramCoreDataObject, int paramInt)
  {
    return loadString((AbstractKeyValue)paramCoreDataObject, paramInt);
  }

  static
  {
    // INSTANCE comes first, and both descriptors are cleared, so the getters build them later with
    // INSTANCE as owner.
    INSTANCE = new IoDeviceSetting();
    nameDescriptor = null;
    identifierDescriptor = null;
  }
}
