package com.drarovan.ramona.path.scanner;

import com.drarovan.ramona.expression.scanner.ScannerNode;

import java.io.IOException;
import java.io.Reader;

/**
 * Splits the text of a model path into tokens: identifiers, numbers, '/', '#', '$' and the end of
 * the input. Any other character is unrecognized.
 * <p>
 * The scanner always holds the current token; at the end of the input it keeps returning an
 * EofToken.
 */
public class PathScanner
{
    private final Reader reader;

    // The next character not yet scanned, or -1 at the end of the input, and its offset.
    private int next;

    private int offset;

    private PathToken current;

    /**
     * Constructor; reads the first token.
     *
     * @param reader
     *            The input.
     */
    public PathScanner(Reader reader) throws UnrecognizedTokenException, IOException
    {
        this.reader = reader;
        this.next = reader.read();
        this.advance();
    }

    /**
     * Returns the current token without consuming it.
     */
    public PathToken peek()
    {
        return this.current;
    }

    /**
     * Reads the next token.
     */
    public void advance() throws UnrecognizedTokenException, IOException
    {
        final ScannerNode node = new ScannerNode(this.offset);
        if (this.next == -1)
        {
            this.current = new EofToken(node);
            return;
        }
        final char c = (char) this.next;
        if (Character.isDigit(c))
        {
            final String digits = this.readWhile(false);
            try
            {
                this.current = new NumberToken(node, digits, Integer.parseInt(digits));
            }
            catch (final NumberFormatException e)
            {
                throw new UnrecognizedTokenException(digits, node);
            }
        }
        else if (Character.isLetter(c) || c == '_')
        {
            this.current = new IdentifierToken(node, this.readWhile(true));
        }
        else
        {
            this.read();
            switch (c)
            {
                case '/':
                    this.current = new SlashToken(node);
                    break;
                case '#':
                    this.current = new HashToken(node);
                    break;
                case '$':
                    this.current = new DollarToken(node);
                    break;
                default:
                    throw new UnrecognizedTokenException(String.valueOf(c), node);
            }
        }
    }

    // Reads digits, or with letters also letters and underscores.
    private String readWhile(boolean letters) throws IOException
    {
        final StringBuilder text = new StringBuilder();
        while (this.next != -1 && (Character.isDigit((char) this.next)
                || letters && (Character.isLetter((char) this.next) || this.next == '_')))
        {
            text.append((char) this.next);
            this.read();
        }
        return text.toString();
    }

    private void read() throws IOException
    {
        this.next = this.reader.read();
        this.offset++;
    }
}
