/*
 * Extends SourceBase with a single getter that returns a Source.
 */
package unnamed;

public interface SourceProvider extends SourceBase {
    Source getSource();
}
