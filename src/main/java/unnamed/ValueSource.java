/*
 * A value node whose spec is a SourceType, also returned as its spec object.
 */
package unnamed;

public interface ValueSource extends ValueNode, SpecProvider
{
    @Override
    SourceType getSpec();

    @Override
    default ValueType getSpecAsObject() {
        return this.getSpec();
    }
}
