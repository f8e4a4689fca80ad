/*
 * An expression tree node holding no data; all evaluation happens in the visitor it hands itself
 * to.
 */
package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;

/**
 * Double greater or equal expression node.
 */
public class DoubleGreaterOrEqualExpression extends Expression
{
    @Override
    public Object visit(final ExpressionVisitor visitor) throws RuntimeSemanticException
    {
        // The overload matching this node's class is fixed at compile time; exceptions from it
        // propagate unchanged.
        return visitor.visit(this);
    }
}
