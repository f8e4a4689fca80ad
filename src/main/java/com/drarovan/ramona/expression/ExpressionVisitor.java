/*
 * Declares one visit overload for each kind of expression, declaration and typed-operation node,
 * so one implementing class can walk or evaluate a parsed tree with a method per node kind. Each
 * overload returns a plain Object, so the runtime type and meaning of a result are set by each
 * implementation, and callers must cast. Most overloads declare the same six exceptions from the
 * eval package, which lets any of them pass out of an overload to its caller unchanged. The
 * overloads with a shorter or empty throws clause limit what their implementations may let escape.
 * Which overload runs is chosen at compile time from the static type of the argument, not from the
 * node's runtime class.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

import unnamed.DoubleToFloatCast;
import unnamed.MapIndexExpression;
import unnamed.StringLengthExpression;
import unnamed.FloatToStringCast;
import unnamed.StringToFloatCast;
import unnamed.ListSizeExpression;
import unnamed.DoubleAddExpression;
import unnamed.ObjectToBooleanCast;
import unnamed.DoubleMultiplyExpression;
import unnamed.DoubleSubtractExpression;
import unnamed.IntDivideAssignment;
import unnamed.FloatMultiplyAssignment;
import unnamed.StringToIntCast;
import unnamed.BooleanToStringCast;
import unnamed.IntToBooleanCast;
import unnamed.ObjectToStringCast;
import unnamed.IntModuloExpression;
import unnamed.ColorComponentExpression;
import unnamed.IntDivideExpression;
import unnamed.IntGreaterOrEqualExpression;
import unnamed.FloatGreaterExpression;
import unnamed.FloatLessOrEqualExpression;
import unnamed.IntEqualExpression;
import unnamed.FloatGreaterOrEqualExpression;
import unnamed.IntSubtractAssignment;
import unnamed.IntAddAssignment;
import unnamed.IntGreaterExpression;
import unnamed.IntLessExpression;
import unnamed.FloatLessExpression;
import unnamed.IntLessOrEqualExpression;
import unnamed.IntMultiplyExpression;
import unnamed.FloatAddExpression;
import unnamed.FloatSubtractExpression;
import unnamed.FloatMultiplyExpression;
import unnamed.IntSubtractExpression;
import unnamed.StringAppendAssignment;
import unnamed.IntNotEqualExpression;
import unnamed.FloatNotEqualExpression;
import unnamed.StringEqualExpression;
import unnamed.BooleanNotEqualExpression;
import unnamed.ObjectEqualExpression;
import unnamed.StringNotEqualExpression;
import unnamed.FloatAddAssignment;
import unnamed.IntToDoubleCast;
import unnamed.FloatToDoubleCast;
import unnamed.ListIndexExpression;
import unnamed.MapSizeExpression;
import unnamed.BooleanAndExpression;
import unnamed.IntBitwiseOrExpression;
import unnamed.StringIndexExpression;
import unnamed.IntShiftRightExpression;
import unnamed.IntShiftLeftExpression;
import unnamed.FloatToIntCast;
import unnamed.IntToFloatCast;
import unnamed.IntMultiplyAssignment;
import unnamed.FloatSubtractAssignment;
import unnamed.IntBitwiseAndExpression;
import unnamed.BooleanOrExpression;
import unnamed.IntBitwiseXorExpression;
import unnamed.BooleanNotExpression;
import unnamed.FloatModuloExpression;
import unnamed.IntToStringCast;
import unnamed.IntPreIncrementExpression;
import unnamed.IntAddExpression;
import unnamed.FloatDivideAssignment;
import unnamed.FloatNegateExpression;
import unnamed.DoubleGreaterOrEqualExpression;
import unnamed.DoubleGreaterExpression;
import unnamed.DoubleNegateExpression;
import unnamed.DoubleToStringCast;
import unnamed.DoubleNotEqualExpression;
import unnamed.DoubleEqualExpression;
import unnamed.ExpressionEvaluator;
import unnamed.ComparisonExpression;
import unnamed.LogicalExpression;
import unnamed.BooleanEqualExpression;
import unnamed.FloatEqualExpression;
import unnamed.IntPostDecrementExpression;
import unnamed.IntPostIncrementExpression;
import unnamed.ObjectNotEqualExpression;
import unnamed.IntPreDecrementExpression;
import unnamed.DoubleToIntCast;
import unnamed.StringToDoubleCast;
import unnamed.FloatPostDecrementExpression;
import unnamed.FloatPostIncrementExpression;
import unnamed.FloatPreIncrementExpression;
import unnamed.FloatPreDecrementExpression;
import unnamed.FloatDivideExpression;
import unnamed.StringConcatExpression;
import unnamed.IntNegateExpression;
import unnamed.DoubleDivideExpression;
import unnamed.DoubleLessOrEqualExpression;
import unnamed.DoubleLessExpression;

/**
 * Visitor over the expression node types; each overload handles one node type and returns its result.
 */
public interface ExpressionVisitor
{

    /**
     * Declares no exceptions. An implementation may not throw a checked exception from here, so it
     * must catch any checked exception raised by the throwing overloads it calls.
     */
    Object visit(CompilationUnit compilationUnit);

    /**
     * Declares the six-exception list that most overloads share. An implementation may declare
     * fewer of these exceptions but may not add new checked ones.
     */
    Object visit(ExpressionStatement expressionStatement) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Has the same six exceptions as the statement overload, so a failure raised by any overload
     * called from here can reach this overload's caller unchanged.
     */
    Object visit(ExpressionList expressionList) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Has no throws clause, so it can neither declare nor rethrow the eval exceptions, unlike the
     * expression overloads below.
     */
    Object visit(RuleType ruleType) ;

    /**
     * Like the other declaration-level overloads here, it declares no exceptions.
     */
    Object visit(ImportDeclaration importDecl) ;

    /**
     * Declares no exceptions. Calls from an implementation of this overload into any throwing
     * overload need their own catch blocks.
     */
    Object visit(DefaultDeclaration defaultDecl) ;

    /**
     * Takes a Rule and declares no exceptions. The RuleBody overload that follows also declares
     * none.
     */
    Object visit(Rule rule) ;

    /**
     * The parameter is named rule, though its type is RuleBody. Overload selection uses only the
     * parameter type, never the parameter name.
     */
    Object visit(RuleBody rule) ;

    /**
     * Declares no exceptions, unlike the InstanceOfExpression and CastExpression overloads, which
     * both declare all six.
     */
    Object visit(TypeOfExpression rule) ;

    /**
     * Declares the six shared exceptions, so an error raised in any overload this implementation
     * invokes can surface through it.
     */
    Object visit(CallExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares no exceptions, matching the other declaration-level overloads in this interface.
     */
    Object visit(DeclarationList rule) ;

    /**
     * Declares the six shared exceptions. Whatever it produces reaches the caller only as an
     * Object, which the caller must cast.
     */
    Object visit(ObjectExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * This is the only overload that also declares UnknownTypeNameException, on top of the six
     * shared ones. Any caller going through the interface must catch or declare all seven.
     */
    Object visit(TypeName rule) throws UnknownTypeNameException, BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Declares the full list, while the MemberAccess overload further down declares only
     * MemberAccessOnNullObjectException.
     */
    Object visit(MemberExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the same six exceptions as the typed int bitwise overloads near the end. An
     * implementation of either can therefore call the other without extra exception handling.
     */
    Object visit(BitwiseExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares all six shared exceptions.
     */
    Object visit(ArrayExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the same six exceptions as the IntShiftLeftExpression and IntShiftRightExpression
     * overloads.
     */
    Object visit(ShiftExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, matching the typed multiply, divide and modulo
     * overloads.
     */
    Object visit(MultiplicativeExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the same list as the typed add and subtract overloads below.
     */
    Object visit(AdditiveExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * StringConcatExpression is brought in by an import, unlike AdditiveExpression above. Both
     * overloads declare the same six exceptions.
     */
    Object visit(StringConcatExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the same six exceptions as the typed less and greater overloads.
     */
    Object visit(RelationalExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * This overload sits among the grammar-level ones, but its position has no effect, because
     * overloads are matched by parameter type alone.
     */
    Object visit(IntMultiplyExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(EqualityExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Like EqualityExpression, it declares all six.
     */
    Object visit(InequalityExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares no exceptions, while OrExpression below declares six. An implementation here must
     * catch any checked exception coming from a throwing overload it calls.
     */
    Object visit(AndExpression rule);

    /**
     * Declares the full list. Compare the empty throws clause on the AndExpression overload
     * directly above.
     */
    Object visit(OrExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * The parameter is named condition. Declares the six shared exceptions.
     */
    Object visit(ConditionalExpression condition) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares no exceptions, unlike NumberLiteral and ConstantExpression.
     */
    Object visit(NullLiteral rule);

    /**
     * Declares all six exceptions, while the plain Assignment overload that follows declares none.
     */
    Object visit(AssignmentExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares no exceptions, so a checked exception from any throwing visit this implementation
     * makes has to be caught inside it.
     */
    Object visit(Assignment rule);

    /**
     * Declares the six exceptions, the same set as the typed post-increment and post-decrement
     * overloads.
     */
    Object visit(PostfixExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six exceptions, the same set as the typed pre-increment and pre-decrement
     * overloads.
     */
    Object visit(PrefixExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares no exceptions, unlike the TypeName overload, which declares seven.
     */
    Object visit(TypeReference rule);

    /**
     * Declares all six, including ExpectedNumericValueInUnarayMinusException, which the typed
     * negate overloads also list.
     */
    Object visit(NegationExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares all six shared exceptions.
     */
    Object visit(ConstantExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares all six, unlike the NullLiteral overload, which declares none.
     */
    Object visit(NumberLiteral rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares six exceptions. The typed list, map and string index overloads declare the same
     * set.
     */
    Object visit(IndexExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(ParenthesizedExpression rule) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares no exceptions, so its implementation cannot propagate any of the eval exceptions.
     */
    Object visit(Identifier rule);

    /**
     * Declares no exceptions, just like the Identifier overload.
     */
    Object visit(ThisExpression rule);

    /**
     * Declares only MemberAccessOnNullObjectException. An implementation may not add the other
     * five if they are checked exceptions.
     */
    Object visit(MemberAccess memberAccess) throws MemberAccessOnNullObjectException;

    /**
     * Declares the six shared exceptions, so a failure inside any overload called for an element
     * can propagate from here.
     */
    Object visit(ArgumentList argumentList) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six exceptions. The typed cast overloads later in the interface declare the
     * same set, BadTypeCastException included.
     */
    Object visit(CastExpression castExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;


    /**
     * The ExpressionEvaluator type has an overload of its own, declaring the six shared
     * exceptions.
     */
    Object visit(ExpressionEvaluator expressionEvaluator) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions. From this overload to the end of the interface, every
     * overload declares exactly that set.
     */
    Object visit(ComparisonExpression comparisonExpression) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Declares the six exceptions. Because every overload from here on declares the same set,
     * their implementations can call one another without extra catch blocks.
     */
    Object visit(ListSizeExpression listSizeExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions. The size or length result reaches callers as an Object.
     */
    Object visit(StringLengthExpression stringLengthExpression) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, like the list-size overload above.
     */
    Object visit(MapSizeExpression mapSizeExpression) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(ColorComponentExpression colorComponentExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, the same set as the general IndexExpression overload.
     */
    Object visit(MapIndexExpression mapIndexExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, including IndexedMemberAccessOutOfRangeException.
     */
    Object visit(ListIndexExpression listIndexExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the same six as the list and map index overloads just above.
     */
    Object visit(StringIndexExpression stringIndexExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, including ValueCannotBeChangedException, like every
     * typed assignment overload that follows.
     */
    Object visit(StringAppendAssignment stringAppendAssignment) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatDivideAssignment floatDivideAssignment) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, the same set as the float divide assignment.
     */
    Object visit(IntDivideAssignment intDivideAssignment) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatMultiplyAssignment floatMultiplyAssignment) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, matching the float multiply assignment above.
     */
    Object visit(IntMultiplyAssignment intMultiplyAssignment) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatSubtractAssignment floatSubtractAssignment) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatAddAssignment floatAddAssignment) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, matching the float subtract assignment.
     */
    Object visit(IntSubtractAssignment intSubtractAssignment) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, matching the float add assignment.
     */
    Object visit(IntAddAssignment intAddAssignment) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, the same set as the PostfixExpression overload.
     */
    Object visit(FloatPostDecrementExpression floatPostDecrementExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatPostIncrementExpression floatPostIncrementExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, the same set as the PrefixExpression overload.
     */
    Object visit(FloatPreIncrementExpression floatPreIncrementExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatPreDecrementExpression floatPreDecrementExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, matching its float counterpart.
     */
    Object visit(IntPostDecrementExpression intPostDecrementExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(IntPostIncrementExpression intPostIncrementExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(IntPreDecrementExpression intPreDecrementExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions. The four int step overloads and the four float step
     * overloads all share this list.
     */
    Object visit(IntPreIncrementExpression intPreIncrementExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six exceptions, including ExpectedNumericValueInUnarayMinusException, as
     * NegationExpression does.
     */
    Object visit(IntNegateExpression intNegateExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the same six as the int and double negate overloads.
     */
    Object visit(FloatNegateExpression floatNegateExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(DoubleDivideExpression doubleDivideExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions. The comparison result reaches callers as an Object.
     */
    Object visit(IntGreaterOrEqualExpression intGreaterOrEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatGreaterExpression floatGreaterExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatLessOrEqualExpression floatLessOrEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(IntEqualExpression intEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatGreaterOrEqualExpression floatGreaterOrEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, the same set as IntEqualExpression.
     */
    Object visit(IntNotEqualExpression intNotEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(BooleanNotEqualExpression booleanNotEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, the same set as StringEqualExpression.
     */
    Object visit(StringNotEqualExpression stringNotEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, unlike the AndExpression overload, which declares none.
     */
    Object visit(LogicalExpression logicalExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(DoubleSubtractExpression doubleSubtractExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, the same set as the int and float add overloads.
     */
    Object visit(DoubleAddExpression doubleAddExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, including BadTypeCastException.
     */
    Object visit(ObjectToBooleanCast objectToBooleanCast) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(IntToBooleanCast intToBooleanCast) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, the same set as the string-to-int and string-to-double
     * casts.
     */
    Object visit(StringToFloatCast stringToFloatCast) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(StringToIntCast stringToIntCast) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(ObjectToStringCast objectToStringCast) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(BooleanToStringCast booleanToStringCast) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatToStringCast floatToStringCast) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(IntToStringCast intToStringCast) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatToIntCast floatToIntCast) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(IntToFloatCast intToFloatCast) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the same six as the ShiftExpression overload.
     */
    Object visit(IntShiftRightExpression intShiftRightExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, matching the right-shift overload above.
     */
    Object visit(IntShiftLeftExpression intShiftLeftExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(IntBitwiseXorExpression intBitwiseXorExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(IntBitwiseOrExpression intBitwiseOrExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, matching the xor and or overloads above it.
     */
    Object visit(IntBitwiseAndExpression intBitwiseAndExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(BooleanNotExpression booleanNotExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, the same set as OrExpression.
     */
    Object visit(BooleanOrExpression booleanOrExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, whereas the grammar-level AndExpression overload
     * declares none.
     */
    Object visit(BooleanAndExpression booleanAndExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(ObjectNotEqualExpression objectNotEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, matching its not-equal counterpart just above.
     */
    Object visit(ObjectEqualExpression objectEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(StringEqualExpression stringEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatNotEqualExpression floatNotEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, matching BooleanNotEqualExpression.
     */
    Object visit(BooleanEqualExpression booleanEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(IntModuloExpression intModuloExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, the same set as the int divide assignment.
     */
    Object visit(IntDivideExpression intDivideExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, unlike the TypeOfExpression overload, which declares
     * none.
     */
    Object visit(InstanceOfExpression instanceOfExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatMultiplyExpression floatMultiplyExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatSubtractExpression floatSubtractExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatAddExpression floatAddExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, the same set as the float divide assignment.
     */
    Object visit(FloatDivideExpression floatDivideExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(IntSubtractExpression intSubtractExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(IntAddExpression intAddExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatEqualExpression floatEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, matching IntModuloExpression.
     */
    Object visit(FloatModuloExpression floatModuloExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(DoubleToStringCast doubleToStringCast) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(DoubleNotEqualExpression doubleNotEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(DoubleEqualExpression doubleEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(DoubleGreaterOrEqualExpression doubleGreaterOrEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(DoubleGreaterExpression doubleGreaterExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(DoubleLessOrEqualExpression doubleLessOrEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, the same set as its int and float counterparts.
     */
    Object visit(DoubleLessExpression doubleLessExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions, including ExpectedNumericValueInUnarayMinusException.
     */
    Object visit(DoubleNegateExpression doubleNegateExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(DoubleMultiplyExpression doubleMultiplyExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(IntGreaterExpression intGreaterExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(IntLessExpression intLessExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatLessExpression floatLessExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(IntLessOrEqualExpression intLessOrEqualExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(DoubleToIntCast doubleToIntCast) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(StringToDoubleCast stringToDoubleCast) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(FloatToDoubleCast floatToDoubleCast) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions.
     */
    Object visit(IntToDoubleCast intToDoubleCast) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

    /**
     * Declares the six shared exceptions. As the last overload, it closes the set of node types a
     * visitor must handle, since every implementing class has to provide all of them.
     */
    Object visit(DoubleToFloatCast doubleToFloatCast) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException,
            ValueCannotBeChangedException;

}
