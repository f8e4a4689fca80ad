/*
 * Expression tree node that dispatches to the visitor's overload for this class;
 * RuntimeSemanticException propagates.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.RuntimeSemanticException;

/**
 * Or expression node.
 */
public class OrExpression extends Expression
{
    @Override
    public Object visit(final ExpressionVisitor visitor) throws RuntimeSemanticException
    {
        return visitor.visit(this);
    }
}
