/*
 * Renders a two-operand expression as text in two forms: localized through text and
 * describeNested, and plain through toString and plainText. Both forms turn a negative right
 * number under addition or subtraction into the opposite operator with the number's magnitude, and
 * both drop the multiplication sign when spaced is false. A nested operand is wrapped in
 * parentheses unless it is a multiplication of two non-binary operands; the bracketed flag skips
 * that wrapping in the localized form only.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class BinaryExpression extends  Expression {

    private Expression left;
    private Expression right;
    private Operator operation;
    private boolean spaced;
    private boolean bracketed;

    public BinaryExpression(Expression left, Expression right, Operator operation, boolean spaced, boolean b)
    {
        this.left = left;
        this.right = right;
        this.operation = operation;
        this.spaced = spaced;
        this.bracketed = b;
    }

    /**
     * An unspaced multiplication returns an empty string, so its operands are joined directly.
     * Every other case returns the localized symbol padded with one space on each side, e.g. " +
     * ".
     */
    private String operatorText(Context context, Operator operation)
    {
        if(operation == Operator.MULTIPLICATION && !spaced)
        {
            return "";
        }
        else {
            return " " + operation.getLocalizedSymbol(context) + " ";
        }
    }

    /**
     * Same rule as the localized version, but it uses the plain symbol; toString uses it.
     */
    private String operatorText(Operator operation)
    {
        if(operation == Operator.MULTIPLICATION && !spaced)
        {
            return "";
        }
        else {
            return " " + operation.getSymbol() + " ";
        }
    }

    /**
     * A multiplication whose operands are both non-binary is returned bare. Anything else is
     * wrapped, so an operand 1 + 2 inside a larger expression prints as "(1 + 2)".
     */
    public String plainText()
    {
        if(operation == Operator.MULTIPLICATION &&
                !(left instanceof BinaryExpression) &&
                !(right instanceof BinaryExpression))
        {
            return toString();
        }
        return "(" + toString() +")";
    }


    public String text(Context context)
    {
        Operator fix = operation;
        Expression r = right;
        // Under + and -, a negative right number swaps them and is printed without its sign, e.g.
        // 5 + (-3) renders "5 - 3". Under multiplication and division it keeps its sign.
        if(r instanceof NumberValue)
        {
            NumberValue number = (NumberValue) r;
            if(number.isNegative() && (this.operation == Operator.ADDITION || this.operation == Operator.SUBTRACTION))
            {
                if(this.operation == Operator.ADDITION) {
                    fix = Operator.SUBTRACTION;
                } else if(this.operation == Operator.SUBTRACTION) {
                    fix = Operator.ADDITION;
                }
                // Only the sign is removed here; the operator swap above carries it, so 5 + (-3)
                // and 5 - 3 print the same way.
                r = new NumberValue(-number.getValue());
            }
        }
        return left.describeNested(context) +
                    operatorText(context, fix) + r.describeNested(context);
    }

    @Override
    public String describeNested(Context context) {
        if(bracketed)
        {
            // When bracketed is set, this node prints without surrounding parentheses, whatever
            // its operator.
            return text(context);
        } else {
            if(operation == Operator.MULTIPLICATION &&
                    !(left instanceof BinaryExpression) &&
                    !(right instanceof BinaryExpression)) {
                return text(context);
            }
            else {
                return "(" + text(context) + ")";
            }
        }
    }


    @Override
    public String toString()
    {
        Operator fix = operation;
        Expression r = right;
        if(r instanceof NumberValue)
        {
            NumberValue number = (NumberValue) r;
            if(number.isNegative() && (this.operation == Operator.ADDITION || this.operation == Operator.SUBTRACTION))
            {
                if(this.operation == Operator.ADDITION) {
                    fix = Operator.SUBTRACTION;
                } else if(this.operation == Operator.SUBTRACTION) {
                    fix = Operator.ADDITION;
                }
                r = new NumberValue(-number.getValue());
            }
        }
        // Applies the same sign rewrite before joining the plain texts. For example, left 7, right
        // -2 and SUBTRACTION give "7 + 2".
        return left.plainText() +
                    operatorText(fix) + r.plainText();
    }


}
