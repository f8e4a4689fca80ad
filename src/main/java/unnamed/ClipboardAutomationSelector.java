/*
 * Marker interface: a ValueSource that declares no members of its own.
 */
package unnamed;

public interface ClipboardAutomationSelector extends ValueSource
{
}
