/*
 * Exposes flag, rate and delay settings through FlagSettings getters that read fields inherited
 * from AbstractObservableParameter. create builds an instance in a fixed order: construct it, run
 * init through init2, call finishCreation, then assert that it reports itself created.
 */
package com.drarovan.flt.prefs;

import unnamed.AssertSupport;
import unnamed.FlagSettings;

public class DefaultFlags extends AbstractObservableParameter implements FlagSettings
{
  public static DefaultFlags create()
  {
    final DefaultFlags instance = new DefaultFlags();
    instance.init2();
    instance.finishCreation();
    assert AssertSupport.check(instance.isCreated());
    return instance;
  }

  /**
   * Protected, so code outside this package and its subclasses obtains instances through create.
   */
  protected DefaultFlags()
  {
  }

  protected final void init2()
  {
    init();
  }

  /**
   * Each getter returns the inherited field directly, without the accessibility asserts used
   * elsewhere.
   */
  @Override
  public boolean getEnabled()
  {
    return enabled;
  }

  @Override
  public boolean getMuted()
  {
    return muted;
  }

  @Override
  public boolean getActive()
  {
    return active;
  }

  @Override
  public boolean getRecording()
  {
    return recording;
  }

  @Override
  public double getRate()
  {
    return rate;
  }

  @Override
  public double getDelay()
  {
    return delay;
  }

  @Override
  public boolean getLocked()
  {
    return locked;
  }
}
