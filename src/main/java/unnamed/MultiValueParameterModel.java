package unnamed;

/**
 * A parameter with a value, an offset, a step and a name.
 */
public interface MultiValueParameterModel {
}
