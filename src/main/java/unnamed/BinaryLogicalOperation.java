package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * Base of the logical operations on two operands.
 */
public abstract class BinaryLogicalOperation extends Expression
{
    @SuppressWarnings("unused")
    private final Expression left;

    @SuppressWarnings("unused")
    private final Expression right;

    protected BinaryLogicalOperation(final Expression left, final Expression right) {
        this.left = left;
        this.right = right;
    }

    /**
     * The type of the operation's result.
     */
    public abstract ValueType getValueType();
}
