/*
 * Expression tree node that passes itself to the visitor's overload, returning its result.
 */
package com.drarovan.ramona.expression;

/**
 * Rule body node.
 */
public class RuleBody extends Expression
{
    @Override
    public Object visit(final ExpressionVisitor visitor)
    {
        return visitor.visit(this);
    }
}
