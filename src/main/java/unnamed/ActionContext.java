package unnamed;

/**
 * Where an action applies: for a context-menu entry, the event that chose it (see MenuEvent),
 * with the time it happened. EditContext is what an edit is made in.
 */
public interface ActionContext extends EditContext, Timed {
}
