/*
 * Expression tree node that passes itself to the visitor's overload and returns its result.
 */
package com.drarovan.ramona.expression;

/**
 * Declaration list node.
 */
public class DeclarationList extends Expression
{
    @Override
    public Object visit(final ExpressionVisitor visitor)
    {
        return visitor.visit(this);
    }
}
