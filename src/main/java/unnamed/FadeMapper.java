package unnamed;

/**
 * Maps the events of a fade action's stretch to the events it writes: the events themselves.
 */
class FadeMapper implements EventMapper {

    FadeMapper(final AbstractFadeEditAction action) {
    }

    @Override
    public AudioEvent map(final AudioEvent event) {
        return event;
    }
}
