package com.drarovan.ramona.path;

import com.drarovan.ramona.path.scanner.DollarToken;
import com.drarovan.ramona.path.scanner.EofToken;
import com.drarovan.ramona.path.scanner.HashToken;
import com.drarovan.ramona.path.scanner.IdentifierToken;
import com.drarovan.ramona.path.scanner.NumberToken;
import com.drarovan.ramona.path.scanner.PathScanner;
import com.drarovan.ramona.path.scanner.PathToken;
import com.drarovan.ramona.path.scanner.SlashToken;
import com.drarovan.ramona.path.scanner.UnrecognizedTokenException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import unnamed.Assertions;

/**
 * Implements the parser for the Model Path language.
 * <p>
 * This class parses a String into a model path, represented by a ModelPath instance.
 */
public class ModelPathParser
{
    /**
     * Parse a scanner into a model path representation.
     *
     * @param scanner
     *            The scanner to be parsed.
     * @return The generated lookup path.
     *
     * @throws UnexpectedTokenException
     *             The scanner contained a token which the parser did not expect to see.
     * @throws UnrecognizedTokenException
     *             The scanner did not recognize a token.
     * @throws IOException
     *             An exception occurred while reading from the input.
     */
    public static ModelPath parse(PathScanner scanner)
            throws UnexpectedTokenException,
            UnrecognizedTokenException,
            IOException
    {
        final ModelPathParser parser = new ModelPathParser(scanner);
        // The trailing EOF check makes any input left over after a complete path an
        // UnexpectedTokenException, not something silently ignored.
        final ModelPath result = parser.parsePath();
        // There must be an EOF token at the end of a compilation unit...
        parser.expect(EofToken.class);
        return result;
    }

    /**
     * Parse a Reader into a model path representation.
     *
     * @param reader
     *            The reader to be parsed.
     * @return The generated lookup path.
     *
     * @throws UnexpectedTokenException
     *             The reader contained a token which the parser did not expect to see.
     * @throws UnrecognizedTokenException
     *             The reader did not recognize a token.
     * @throws IOException
     *             An exception occurred while reading from the input.
     */
    public static ModelPath parse(Reader reader)
            throws UnexpectedTokenException,
            UnrecognizedTokenException,
            IOException
    {
        // Each call creates a new scanner, so the parser holds no state between calls.
        return parse(new PathScanner(reader));
    }

    /**
     * Parse a String into a model path representation.
     *
     * @param pathString
     *            The path as a String.
     * @return The generated lookup path.
     *
     * @throws UnexpectedTokenException
     *             The reader contained a token which the parser did not expect to see.
     * @throws UnrecognizedTokenException
     *             The reader did not recognize a token.
     */
    public static ModelPath parse(String pathString)
            throws UnexpectedTokenException,
            UnrecognizedTokenException
    {
        try
        {
            // Reading from a StringReader is not expected to fail, so an IOException is rethrown
            // unchecked instead of being declared.
            return parse(new StringReader(pathString));
        }
        catch (final IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    // The scanner which generates tokens from sequences of characters.
    private final PathScanner scanner;

    /**
     * Constructor.
     *
     * @param scanner
     *            The scanner which will generate the token stream.
     */
    public ModelPathParser(PathScanner scanner)
    {
        assert Assertions.check(scanner != null);
        this.scanner = scanner;
    }

    /**
     * Parse the tokens in the scanner into a model path.
     *
     * @throws UnexpectedTokenException
     * @throws UnrecognizedTokenException
     * @throws IOException
     */
    public ModelPath parsePath()
            throws UnexpectedTokenException,
            UnrecognizedTokenException,
            IOException
    {
        // Empty input returns RootPath itself: no '$' and no '/' is found, and EOF ends the loop
        // on the first pass.
        ModelPath result = RootPath.getInstance();
        boolean firstToken = true;
        // Segments are read until a '$' is consumed; a '$' always introduces the final member
        // specifier, and nothing may follow it. For example, the tokens a / b # 2 $ name give
        // ChildByNamePath(root, a), then IndexedMemberPath(…, b, 2), then MemberByNamePath(…,
        // name).
        while (this.accept(DollarToken.class) == null)
        {
            // Any later segment must be introduced by '/'.
            if (this.accept (SlashToken.class) != null)
            {
                result = this.parseSuffix(result);
            }
            else
            {
                // Without a separator only the first segment may follow; otherwise the path ends here.
                if (!firstToken || this.isNext(EofToken.class))
                {
                    // The token that is not consumed is left for the caller, whose EOF check
                    // rejects it unless it is the end of input.
                    return result;
                }
                result = this.parseSuffix(result);
            }
            firstToken = false;
        }
        // Member id specifier.
        final NumberToken selector = (NumberToken) this.accept(NumberToken.class);
        if (selector != null)
        {
            result = new MemberByIdPath(result, selector.getValue());
        }
        else
        {
            // Member name specifier.
            final String memberName = ((IdentifierToken) this.expect(IdentifierToken.class)).getText();
            result = new MemberByNamePath(result, memberName);
        }
        return result;
    }

    /**
     * Parse a path suffix, appending the parsed suffix to the passed in parent.
     * <p>
     * Assumes the <i>parent</i> path object has already been parsed.
     *
     * @param parent
     *            The parent object to which the path suffix is appended.
     *
     * @return The parsed path object.
     *
     * @throws UnexpectedTokenException
     * @throws UnrecognizedTokenException
     * @throws IOException
     */
    public ModelPath parseSuffix(ModelPath parent)
            throws UnexpectedTokenException,
            UnrecognizedTokenException,
            IOException
    {
        // A number is tried before an identifier, so a numeric segment is always treated as an id.
        PathToken modelSelector = this.accept(NumberToken.class);
        if (modelSelector == null)
        {
            modelSelector = this.expect(IdentifierToken.class);
        }
        // Array access.
        if (this.accept(HashToken.class) != null)
        {
            final PathToken arrayExpression = this.expect(NumberToken.class);
            final int index = ((NumberToken)arrayExpression).getValue();
            if (modelSelector instanceof IdentifierToken)
            {
                final String text = ((IdentifierToken)modelSelector).getText();
                return new IndexedMemberPath (parent, text, index);
            }
            else
            {
                final int siblingId = ((NumberToken)modelSelector).getValue();
                return new IndexedChildByIdPath(parent, siblingId, index);
            }
        }
        else
        {
            if (modelSelector instanceof IdentifierToken)
            {
                final String text = ((IdentifierToken)modelSelector).getText();
                return new ChildByNamePath (parent, text);
            }
            else
            {
                final int id = ((NumberToken)modelSelector).getValue();
                return new ChildByIdPath(parent, id);
            }
        }
    }

    /**
     * Verify that the next token has the specified type and return it.
     * <p>
     * If an unexpected token is present, an exception is thrown.
     *
     * @param tokenType
     *            The expected token type.
     *
     * @return The next token, which must have the specified type.
     *
     * @throws UnrecognizedTokenException
     * @throws UnexpectedTokenException
     * @throws IOException
     */
    protected PathToken expect(Class tokenType)
            throws UnexpectedTokenException,
            UnrecognizedTokenException,
            IOException
    {
        final PathToken result = this.peekToken();
        // isAssignableFrom lets a subclass of the expected token type match. On a mismatch nothing
        // is consumed before the exception is thrown.
        if (tokenType.isAssignableFrom (result.getClass ()))
        {
            this.advance();
            return result;
        }
        throw new UnexpectedTokenException(result, tokenType);
    }

    /**
     * Attempts to accept a token with the specified type from the scanner.
     * <p>
     * If the next token is not of the specified type, no token is consumed.
     *
     * @param tokenType
     *            The expected token type.
     *
     * @return The next token if it had the expected type and if one was accepted, or
     *         <code>null</code> if no token was accepted.
     *
     * @throws UnrecognizedTokenException
     * @throws IOException
     */
    protected PathToken accept(Class tokenType) throws UnrecognizedTokenException, IOException
    {
        final PathToken result = this.peekToken();
        // On a mismatch the token stays in place, so callers can try several types one after
        // another.
        if (tokenType.isAssignableFrom (result.getClass ()))
        {
            this.advance();
            return result;
        }
        return null;
    }

    /**
     * Determines whether the next token is of the specified type.
     * <p>
     * Does not consume the token.
     *
     * @param tokenType
     *            The type to be expected.
     *
     * @return <code>true</code> if the next token was of the specified type, otherwise
     *         <code>false</code>.
     */
    protected boolean isNext(Class tokenType)
    {
        final PathToken result = this.peekToken();
        // This only looks at the next token and never advances the scanner.
        return tokenType.isAssignableFrom (result.getClass ());
    }

    /**
     * Returns the current token of the scanner without consuming it.
     *
     * @return the current token.
     */
    protected PathToken peekToken()
    {
        return this.scanner.peek();
    }

    /**
     * Advance the scanner by one token to the next token.
     *
     * @throws UnrecognizedTokenException
     * @throws IOException
     */
    protected void advance() throws UnrecognizedTokenException, IOException
    {
        this.scanner.advance();
    }
}
