package unnamed;

/**
 * The value a proxy stands for; see ProxyBase.
 */
public interface DefaultValueNode extends ValueNode, ParameterNode, ModulationSource, AutomationTarget, RangedValue, DisplayValue,
        MappableValue, ValueSource {
}
