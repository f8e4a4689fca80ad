/*
 * A stateless expression node whose behaviour is supplied entirely by the visitor.
 */
package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;

/**
 * Int to float cast node.
 */
public class IntToFloatCast extends Expression
{
    @Override
    public Object visit(final ExpressionVisitor visitor) throws RuntimeSemanticException
    {
        // The overload is fixed at compile time from this class; the visitor's result is returned.
        return visitor.visit(this);
    }
}
