/*
 * Binary comparison node over two subexpressions that are stored by the superclass. Its value type
 * is always the shared BooleanType instance, whatever the operand types are. visit calls the
 * visitor's overload for this exact class, so an evaluator or checker can treat comparisons apart
 * from other binary nodes. Any of the declared evaluation exceptions thrown by the visitor
 * propagate to the caller.
 */
package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

public class ComparisonExpression extends BinaryComparison
{
    public ComparisonExpression(final Expression left, final Expression right) {
        super(left, right);
    }

    @Override
    public Object visit(final ExpressionVisitor expressionVisitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return expressionVisitor.visit(this);
    }

    /**
     * Returns the BooleanType singleton, so every comparison node reports the same type object.
     */
    public BooleanType getType() {
        return BooleanType.getInstance();
    }

    @Override
    public ValueType getValueType() {
        return this.getType();
    }
}
