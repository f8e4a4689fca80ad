package unnamed;

/**
 * Something described by a type spec.
 */
public interface SpecProvider {

    ValueType getSpec();

    ValueType getSpecAsObject();
}
