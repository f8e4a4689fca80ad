package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * Base of the comparisons of two operands.
 */
public abstract class BinaryComparison extends Expression
{
    @SuppressWarnings("unused")
    private final Expression left;

    @SuppressWarnings("unused")
    private final Expression right;

    protected BinaryComparison(final Expression left, final Expression right) {
        this.left = left;
        this.right = right;
    }

    /**
     * The type of the comparison's result.
     */
    public abstract ValueType getValueType();
}
