package unnamed;

/**
 * Gives the label that shows a value.
 */
public interface LabelSource {

    Label getLabel(Object value);
}
