/*
 * Exception for an exceeded count limit that keeps the owner, item type, allowed maximum and
 * actual count; the message is built from these in the super call.
 */
package unnamed;

/**
 * Thrown if some count limit is exceeded.
 */
public class CountLimitException extends ModelException {

  public CountLimitException(final String owner, final String itemType, final int maxCount, final int count) {
    super(buildMessage(owner, itemType, maxCount, count));
    this.owner = owner;
    this.itemType = itemType;
    this.limit = maxCount;
    this.count = count;
  }

  /**
   * The actual count is stored in a field but left out of the message text.
   */
  private static final String buildMessage(final String owner, final String itemType, final int maxCount, final int count) {
    return owner + " only allows " + maxCount + " " + itemType;
  }

  private final String owner;
  private final String itemType;
  private final int limit;

  private final int count;
}
