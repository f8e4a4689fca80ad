/*
 * Describes the file-browser location preference as a singleton ContextSource whose one string
 * property, url, lives on FileBrowserLocationState. The framework calls the generic CoreDataObject
 * methods, which cast the object and forward to typed methods. Those typed methods switch on the
 * property id, handle 3501 on the state object and pass every other id to ContextSource. Reads go
 * through loadString, while writes take one of three paths: storeString sets the field,
 * updateString calls setValue and assignString calls applyValue. New states come from
 * createInstance through createState.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

import unnamed.ContextSource;
import unnamed.PropertyDescriptor;
import unnamed.ValueListener2;

public class FileBrowserLocationPref
extends ContextSource
{
  /**
   * Built in the static block; the private constructor means this is the only instance.
   */
  public static final FileBrowserLocationPref INSTANCE;
  private static PropertyDescriptor urlDescriptor;

  private FileBrowserLocationPref()
  {
    // The name and number passed here identify this type to ContextSource.
    super("file_browser_location", 736);
  }

  public void populate()
  {
    setBaseType(getSchema().getCoreTypes().getBaseType());
  }

  protected void collectProperties(List paramList)
  {
    super.collectProperties(paramList);
    addProperty(getUrlDescriptor(), paramList);
    // The attribute is set each time properties are collected, after the url property has been
    // added.
    setAttribute("not_engine", Boolean.TRUE);
  }

  public void resetState()
  {
    super.resetState();
  }

  public boolean isExported()
  {
    // Always false, so this preference type reports itself as not exported.
    return false;
  }


  public Class getInstanceClass()
  {
    // getInstanceClass and createState name the same class, so created states match the reported
    // instance type.
    return FileBrowserLocationState.class;
  }

  protected FileBrowserLocationState createState()
  {
    return new FileBrowserLocationState();
  }

  // Created lazily; 3501 is the id used by the switches below.
  public PropertyDescriptor getUrlDescriptor()
  {
    if (urlDescriptor == null)
      urlDescriptor = new PropertyDescriptor("url", 3501, INSTANCE, null, null, 0, Integer.MAX_VALUE, 394);

    assert (DebugChecks.check(urlDescriptor != null));
    return urlDescriptor;
  }

  /**
   * Writes the value field directly rather than through setValue, as updateString does. Any id other
   * than 3501 goes to the ContextSource version. Calling super here keeps the override further
   * down from looping back into this method.
   */
  protected void storeString(FileBrowserLocationState paramSecondaryValueSN, int paramInt, String paramString)
  {
    assert (DebugChecks.check(paramSecondaryValueSN != null));
    assert (DebugChecks.check(paramInt != 0));

    switch (paramInt)
    {
      case 3501:
        paramSecondaryValueSN.value = paramString;
        break;
    default:
        super.storeStringProperty(paramSecondaryValueSN, paramInt, paramString);
    }
  }

  public String loadString(FileBrowserLocationState paramSecondaryValueSN, int paramInt)
  {
    assert (DebugChecks.check(paramSecondaryValueSN != null));
    assert (DebugChecks.check(paramInt != 0));

    // Id 3501 reads the state's value through getValue. Other ids go to ContextSource's loader
    // rather than this class's loadStringProperty, which would cast and call back here.
    switch (paramInt)
    {
      case 3501:
        return paramSecondaryValueSN.getValue();
      default:
        return super.loadStringProperty(paramSecondaryValueSN, paramInt);
    }
  }

  public void updateString(FileBrowserLocationState paramSecondaryValueSN, int paramInt, String paramString)
  {
    assert (DebugChecks.check(paramSecondaryValueSN != null));
    assert (DebugChecks.check(paramInt != 0));

    // Id 3501 goes through the state's setValue, unlike storeString, which writes the field
    // directly.
    switch (paramInt)
    {
      case 3501:
        paramSecondaryValueSN.setValue(paramString);
        break;
    default:
        super.updateStringProperty(paramSecondaryValueSN, paramInt, paramString);
    }
  }

  /**
   * Uses applyValue, while updateString uses setValue. Keep the two paths separate when adding
   * ids.
   */
  public void assignString(FileBrowserLocationState paramSecondaryValueSN, int paramInt, String paramString)
  {
    assert (DebugChecks.check(paramSecondaryValueSN != null));
    assert (DebugChecks.check(paramInt != 0));

    switch (paramInt)
    {
      case 3501:
        paramSecondaryValueSN.applyValue(paramString);
        break;
    default:
        super.assignStringProperty(paramSecondaryValueSN, paramInt, paramString);
    }
  }

  public void addListener(FileBrowserLocationState paramSecondaryValueSN, int paramInt, ValueListener2 paramValueListener)
  {
    assert (DebugChecks.check(paramSecondaryValueSN != null));
    assert (DebugChecks.check(paramInt != 0));

    // Url listeners attach to the state's own value listener set; listeners for other ids are
    // handled by ContextSource.
    switch (paramInt)
    {
      case 3501:
        paramSecondaryValueSN.addValueListener(paramValueListener);
        break;
    default:
        super.addPropertyListener(paramSecondaryValueSN, paramInt, paramValueListener);
    }
  }

  public void removeListener(FileBrowserLocationState paramSecondaryValueSN, int paramInt, ValueListener2 paramValueListener)
  {
    assert (DebugChecks.check(paramSecondaryValueSN != null));
    assert (DebugChecks.check(paramInt != 0));

    // Mirrors addListener, so a listener for 3501 must be removed with the same id it was added
    // with.
    switch (paramInt)
    {
      case 3501:
        paramSecondaryValueSN.removeValueListener(paramValueListener);
        break;
    default:
        super.removePropertyListener(paramSecondaryValueSN, paramInt, paramValueListener);
    }
  }

  public void removePropertyListener(CoreDataObject paramCoreDataObject, int paramInt, ValueListener2 paramValueListener)
  {
    // Each generic entry point casts before forwarding, so passing any object that is not a
    // FileBrowserLocationState throws ClassCastException.
    removeListener((FileBrowserLocationState)paramCoreDataObject, paramInt, paramValueListener);
  }

  public void addPropertyListener(CoreDataObject paramCoreDataObject, int paramInt, ValueListener2 paramValueListener)
  {
    addListener((FileBrowserLocationState)paramCoreDataObject, paramInt, paramValueListener);
  }

  public void assignStringProperty(CoreDataObject paramCoreDataObject, int paramInt, String paramString)
  {
    assignString((FileBrowserLocationState)paramCoreDataObject, paramInt, paramString);
  }

  public void updateStringProperty(CoreDataObject paramCoreDataObject, int paramInt, String paramString)
  {
    updateString((FileBrowserLocationState)paramCoreDataObject, paramInt, paramString);
  }

  protected void storeStringProperty(CoreDataObject paramCoreDataObject, int paramInt, String paramString)
  {
    storeString((FileBrowserLocationState)paramCoreDataObject, paramInt, paramString);
  }

  public String loadStringProperty(CoreDataObject paramCoreDataObject, int paramInt)
  {
    return loadString((FileBrowserLocationState)paramCoreDataObject, paramInt);
  }

  protected CoreNode createInstance()
  {
    // Hands back a fresh FileBrowserLocationState from createState.
    return createState();
  }

  static
  {
    // INSTANCE is assigned first, then the descriptor is cleared, so the first getUrlDescriptor
    // call builds it with the owner already set.
    INSTANCE = new FileBrowserLocationPref();
    urlDescriptor = null;
  }
}
