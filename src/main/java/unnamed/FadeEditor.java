package unnamed;

import java.util.Collection;

/**
 * Stretches fades.
 */
final class FadeEditor {

    private FadeEditor() {
    }

    /**
     * Stretches the fades of the audio events from the range [min, max] onto the span: each fade
     * is scaled by the span's length over the range's.
     */
    static void apply(final Collection events, final EventMapper mapper, final double min, final double max,
            final TimeMapper gridMapper, final TimeSpan span) {
        final double scale = span.getLength() / (max - min);
        for (final Object event : events) {
            if (event instanceof AudioEvent) {
                final AudioEvent target = mapper.map((AudioEvent) event);
                target.setFadeIn(target.getFadeIn() * scale);
                target.setFadeOut(target.getFadeOut() * scale);
            }
        }
    }
}
