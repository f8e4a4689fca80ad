package unnamed;

/**
 * A node that holds a text preference with a default.
 */
public interface TextPref {
}
