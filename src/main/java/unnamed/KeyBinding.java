package unnamed;

import static unnamed.Checks.check;

import com.drarovan.windowing_system.KeyBindingFormatter;

/**
 * A <em>key binding</em> consists of the key which was pressed and the
 * modifiers which were being held.
 */
public class KeyBinding {
   /**
    * Both the key and the modifiers must be non-null.
    */
   public KeyBinding(KeyType key, Modifiers modifiers) {
      assert check(key != null);
      assert check(modifiers != null);
      mKey = key;
      mModifiers = modifiers;
   }

   /** Gets the key which was pressed. */
   public KeyType getKey() {
      return mKey;
   }

   /** Gets the modifiers which were being held. */
   public Modifiers getModifiers() {
      return mModifiers;
   }

   /**
    * Equal bindings always share a hash. Code 5 with mask 0 and code 4 with mask 1 also collide,
    * which equals still tells apart.
    */
   @Override
   public int hashCode() {
      // Sum of the key code and the modifier mask.
      return mKey.getCode() + mModifiers.getMask();
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (o == null || !(o instanceof KeyBinding)) {
         return false;
      }
      KeyBinding other = (KeyBinding) o;
      // KeyType does not override equals, so keys match only when they are the same instance.
      return mKey.equals(other.mKey) && mModifiers.equals(other.mModifiers);
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder(20);
      // Modifiers come first, joined to the key with '+'.
      if (mModifiers.hasAny()) {
         sb.append(mModifiers.toString());
         if (mKey != null) {
            sb.append('+');
         }
      }
      if (mKey != null) {
         sb.append(mKey.getDisplayName());
      }
      return sb.toString();
   }

   public String format(KeyBindingFormatter keyLabel)
   {
      return keyLabel.format(mKey, mModifiers);
   }

   private final KeyType mKey;
   private final Modifiers mModifiers;
}
