/*
 * Singleton enum setting whose choices are the NavigationMode constants. Writing a value hands the
 * holder to the selected constant's applyTo.
 */
package com.drarovan.flt.prefs;

import unnamed.EnumSettingKind;
import unnamed.EnumValueHolder;

public class MiddleMouseNavigationSetting extends EnumSettingKind
{
  public static final MiddleMouseNavigationSetting INSTANCE = new MiddleMouseNavigationSetting();

  private MiddleMouseNavigationSetting() {
    super("middle_mouse_navigation_mode", 3761);
  }

  public NavigationMode[] getValues() {
    return NavigationMode.values();
  }

  /**
   * Casts holder.getSelected() to NavigationMode, so the holder must hold one of the constants
   * from getValues().
   */
  @Override
  protected void writeValue(EnumValueHolder holder) {
    ((NavigationMode)holder.getSelected()).applyTo(holder);
  }

  @Override
  public com.drarovan.ramona.core.CoreOptionValue[] getChoices()
  {
    return getValues();
  }
}
