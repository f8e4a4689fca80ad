/*
 * Expression tree node that passes itself to the visitor's overload for this class, propagating
 * any RuntimeSemanticException.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.RuntimeSemanticException;

/**
 * Assignment expression node.
 */
public class AssignmentExpression extends Expression
{
    @Override
    public Object visit(final ExpressionVisitor visitor) throws RuntimeSemanticException
    {
        return visitor.visit(this);
    }
}
