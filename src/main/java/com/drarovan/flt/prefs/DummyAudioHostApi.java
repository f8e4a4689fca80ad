/*
 * Singleton descriptor for a list setting whose items are DummyAudioHostSettings. It defaults to
 * ParentContext.DEFAULT_ITEMS and creates new entries through createItem.
 */
package com.drarovan.flt.prefs;

import java.util.List;

public class DummyAudioHostApi extends ParentContext
{
  public static final DummyAudioHostApi INSTANCE = new DummyAudioHostApi();

  /**
   * Private, so INSTANCE is the only object; the name and number pass to ParentContext unchanged.
   */
  private DummyAudioHostApi() {
    super("dummy_audio_host_api", 3283);
  }

  @Override
  public void applyDefaults() {
    setItems(ParentContext.DEFAULT_ITEMS);
  }

  @Override
  protected void setItems(List items)
  {
    super.setItems(items);
  }

  @Override
  public void refresh()
  {
    super.refresh();
  }

  @Override
  public Class getItemClass()
  {
    return DummyAudioHostSettings.class;
  }

  protected DummyAudioHostSettings createItem()
  {
    return new DummyAudioHostSettings();
  }

  /**
   * Marks the setting as required.
   */
  @Override
  public boolean isOptional() {
    return false;
  }

  @Override
  protected com.drarovan.ramona.core.CoreNode createEntry()
  {
    return createItem();
  }
}
