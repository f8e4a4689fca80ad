/*
 * Expression tree node that passes itself to the visitor's overload and returns its result.
 */
package com.drarovan.ramona.expression;

/**
 * Default declaration node.
 */
public class DefaultDeclaration extends Expression
{
    @Override
    public Object visit(final ExpressionVisitor visitor)
    {
        return visitor.visit(this);
    }
}
