/*
 * Expression tree node that passes itself to the visitor's overload for this class, propagating
 * any RuntimeSemanticException.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.RuntimeSemanticException;

/**
 * Array expression node.
 */
public class ArrayExpression extends Expression
{
    @Override
    public Object visit(final ExpressionVisitor visitor) throws RuntimeSemanticException
    {
        return visitor.visit(this);
    }
}
