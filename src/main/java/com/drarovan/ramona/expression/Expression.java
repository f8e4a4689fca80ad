package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.RuntimeSemanticException;

/**
 * The base class of the nodes of an expression tree.
 */
public abstract class Expression
{
    /**
     * Double dispatch: each node class calls the visitor's overload for its own class.
     *
     * @return the visitor's result
     */
    public abstract Object visit(ExpressionVisitor visitor) throws RuntimeSemanticException;
}
