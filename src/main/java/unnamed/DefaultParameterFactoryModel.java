package unnamed;

/**
 * The record of the default parameter factory.
 */
public interface DefaultParameterFactoryModel {
}
