package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

/**
 * Pairs one expression with a type spec, both held by the TypedExpression superclass. visit passes
 * this node to the visitor's matching overload, so the visitor decides how the wrapped expression
 * and its target type are used; this class adds no evaluation logic of its own.
 */
public class ExpressionEvaluator extends TypedExpression
{
    public ExpressionEvaluator(final Expression expression, final TypeSpec typeSpec) {
        super(expression, typeSpec);
    }

    @Override
    public Object visit(final ExpressionVisitor expressionVisitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return expressionVisitor.visit(this);
    }
}
