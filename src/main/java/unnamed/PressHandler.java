package unnamed;

/**
 * What a press of a lane does: the interaction it starts.
 */
public interface PressHandler {

    Interaction getInteraction();
}
