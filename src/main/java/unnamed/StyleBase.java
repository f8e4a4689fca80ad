package unnamed;

/**
 * A style, under the name its copy hook returns; see Style.
 */
public interface StyleBase {
}
