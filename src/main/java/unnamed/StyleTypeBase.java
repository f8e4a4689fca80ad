package unnamed;

/**
 * A style type, under the name a style's type hook returns; see StyleType.
 */
public interface StyleTypeBase {
}
