/*
 * A Resolver that looks up a value by name and integer index.
 */
package unnamed;

public interface ValueResolver extends Resolver
{
    ResolvedValue findValue(final String name, final int index);
}
