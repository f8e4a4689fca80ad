/*
 * Exposes one shared format object, built eagerly with a fixed integer passed to the parent
 * constructor; the private constructor prevents any other instance.
 */
package com.drarovan.flt.prefs;

public class KeyboardShortcutMappingsFileFormat extends ShortcutMappingsFileFormat {
   private static final KeyboardShortcutMappingsFileFormat instance = new KeyboardShortcutMappingsFileFormat();


   public static KeyboardShortcutMappingsFileFormat getInstance() {
      return instance;
   }

   private KeyboardShortcutMappingsFileFormat() {
      super(1114920807);
   }

   public void addKeyboardShortcutMappingsFileFormatConverters() {}
}
