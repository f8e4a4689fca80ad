package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * Base of the nodes that wrap an expression together with the type spec it is given.
 */
public abstract class TypedExpression extends Expression
{
    @SuppressWarnings("unused")
    private final Expression expression;

    @SuppressWarnings("unused")
    private final TypeSpec typeSpec;

    protected TypedExpression(final Expression expression, final TypeSpec typeSpec) {
        this.expression = expression;
        this.typeSpec = typeSpec;
    }
}
