package unnamed;

/**
 * An item that carries an integer index, read through getIndex.
 */
public abstract class IndexedItem extends ItemBase {
   /**
    * Returns the index of this item.
    *
    * @return the index of this item
    */
   public int getIndex() {
      return mIndex;
   }

   private int mIndex;
}
