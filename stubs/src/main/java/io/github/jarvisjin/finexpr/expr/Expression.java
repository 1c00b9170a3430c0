// Working replacement for finexpr's Expression (no evaluator is served here): evaluates an
// arithmetic expression in BigDecimal under the given MathContext, with + - * /, unary signs and
// parentheses. A malformed expression or a division by zero throws an ArithmeticException.
package io.github.jarvisjin.finexpr.expr;

import java.math.BigDecimal;
import java.math.MathContext;

public class Expression {

    private final String expression;
    private final MathContext mathContext;
    private int pos;

    public Expression(String expression, MathContext mathContext) {
        this.expression = expression;
        this.mathContext = mathContext;
    }

    public BigDecimal calculate() {
        pos = 0;
        BigDecimal value = parseSum();
        skipSpaces();
        if (pos != expression.length()) {
            throw error("unexpected '" + expression.charAt(pos) + "'");
        }
        return value;
    }

    private BigDecimal parseSum() {
        BigDecimal value = parseProduct();
        while (true) {
            skipSpaces();
            if (eat('+')) {
                value = value.add(parseProduct(), mathContext);
            } else if (eat('-')) {
                value = value.subtract(parseProduct(), mathContext);
            } else {
                return value;
            }
        }
    }

    private BigDecimal parseProduct() {
        BigDecimal value = parseUnary();
        while (true) {
            skipSpaces();
            if (eat('*')) {
                value = value.multiply(parseUnary(), mathContext);
            } else if (eat('/')) {
                BigDecimal divisor = parseUnary();
                if (divisor.signum() == 0) {
                    throw error("division by zero");
                }
                value = value.divide(divisor, mathContext);
            } else {
                return value;
            }
        }
    }

    private BigDecimal parseUnary() {
        skipSpaces();
        if (eat('-')) {
            return parseUnary().negate(mathContext);
        }
        if (eat('+')) {
            return parseUnary();
        }
        if (eat('(')) {
            BigDecimal value = parseSum();
            skipSpaces();
            if (!eat(')')) {
                throw error("missing ')'");
            }
            return value;
        }
        return parseNumber();
    }

    private BigDecimal parseNumber() {
        int start = pos;
        while (pos < expression.length()
                && (Character.isDigit(expression.charAt(pos)) || expression.charAt(pos) == '.')) {
            pos++;
        }
        if (start == pos) {
            throw error(pos < expression.length() ? "unexpected '" + expression.charAt(pos) + "'" : "unexpected end");
        }
        try {
            return new BigDecimal(expression.substring(start, pos));
        } catch (NumberFormatException e) {
            throw error("bad number '" + expression.substring(start, pos) + "'");
        }
    }

    private boolean eat(char c) {
        if (pos < expression.length() && expression.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void skipSpaces() {
        while (pos < expression.length() && Character.isWhitespace(expression.charAt(pos))) {
            pos++;
        }
    }

    private ArithmeticException error(String message) {
        return new ArithmeticException(message + " at " + pos + " in \"" + expression + "\"");
    }
}
