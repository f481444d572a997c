/*
 * Fluent builder for a BinaryExpression over two numbers: set left, right and operation,
 * optionally call spaced, then build. Any part left unset is passed as null, and bracketed stays
 * false because no method here changes it.
 */
package com.lorvilor.komj.model;

public class ExpressionBuilder {

    private Expression left;
    private Expression right;
    private Operator operation;
    private boolean spaced = false;
    private boolean bracketed = false;

    public ExpressionBuilder spaced()
    {
        this.spaced = true;
        return this;
    }

    public ExpressionBuilder left(long value)
    {
        this.left = new NumberValue(value);
        return this;
    }


    public ExpressionBuilder operation(Operator op)
    {
        this.operation = op;
        return this;
    }

    public Expression build()
    {
        return new BinaryExpression(left, right, operation, spaced, bracketed);

    }

    public ExpressionBuilder right(long r)
    {
        this.right = new NumberValue(r);
        return this;
    }
}
