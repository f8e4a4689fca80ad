/*
 * Describes a key by a non-negative code, a non-empty name and a display name; modifier keys are
 * recognized by comparing this instance against the Keys constants.
 */
package unnamed;

import static unnamed.Checks.check;

public final class KeyType {
   public int getCode() {
      return code;
   }

   public String getDisplayName() {
      // A null display name given to the constructor is filled from computeName (the name) on
      // first use and cached.
      if (displayName == null) {
         displayName = computeName();
         assert check(displayName != null);
      }
      return displayName;
   }

   KeyType(int code, String name, String displayName) {
      assert check(code >= 0);
      assert check(name != null);
      assert check(!name.isEmpty());
      this.code = code;
      this.name = name;
      this.displayName = displayName;
   }

   private String computeName() {
      return name;
   }

   @Override
   public String toString() {
      return name + "(" + getDisplayName() + ")";
   }

   public boolean isModifier() {
      Modifiers mod = getModifiers();
      // Only the six shift, control and alt keys give a result other than NONE.
      return !mod.equals(Modifiers.NONE);
   }

   public Modifiers getModifiers() {
      // Compared by reference, so only the Keys constants themselves match; left and right keys
      // map to the same modifier.
      if (this == Keys.SHIFT_LEFT || this == Keys.SHIFT_RIGHT){
         return Modifiers.SHIFT;
      } else if (this == Keys.CONTROL_LEFT || this == Keys.CONTROL_RIGHT) {
         return Modifiers.CONTROL;
      } else if (this == Keys.ALT_LEFT || this == Keys.ALT_RIGHT){
         return Modifiers.ALT;
      }
      return Modifiers.NONE;
   }

   public String getName() {
      return name;
   }

   private final int code;
   private final String name;
   private String displayName;

}
