/*
 * Runnable that, when run, asks the shared Messages instance to open a fixed download page in the
 * given view context.
 */
package com.drarovan.flt.prefs;

import unnamed.Messages;
import unnamed.ViewContext;

class JackDownloadOpener
  implements Runnable
{
  final ViewContext product;
  final JackSettingsPage context;

  JackDownloadOpener(JackSettingsPage context, ViewContext product)
  {
    this.context = context;
    this.product = product;
  }

  @Override
  public void run()
  {
    // The address is constant; only the view context differs between instances.
    Messages.getInstance().openUrl(this.product, "http://jackaudio.org/downloads/");
  }
}
