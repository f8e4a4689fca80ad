/*
 * Checks that comparison and logical expression nodes both report the one shared boolean type
 * instance as their value type, and that each node's visit call reaches the visitor overload
 * declared for its own class.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.NullLiteral;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

class ComparisonExpressionTest {

    // A visitor that answers with the parameter type of the overload it was called through.
    private final ExpressionVisitor visitor = (ExpressionVisitor) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { ExpressionVisitor.class }, (proxy, method, args) -> method.getParameterTypes()[0]);

    @Test
    void comparisonAndLogicalNodesAreBooleanAndVisitTheirOwnOverload() throws Exception {
        final Expression operand = new NullLiteral();
        final ComparisonExpression comparison = new ComparisonExpression(operand, operand);
        final LogicalExpression logical = new LogicalExpression(operand, operand);
        // assertSame rather than assertEquals, because the boolean type is expected to be a single
        // shared instance.
        assertSame(BooleanType.getInstance(), comparison.getValueType());
        assertSame(BooleanType.getInstance(), logical.getValueType());
        // Equality with the node's class shows which overload ran, since that class object is what
        // the proxy hands back.
        assertEquals(ComparisonExpression.class, comparison.visit(visitor));
        assertEquals(LogicalExpression.class, logical.visit(visitor));
    }
}
