package unnamed;

/**
 * An interaction under the name some subclasses extend; Interaction is the interaction. Its hover
 * tooltip is the one for drawing velocities, else the one for setting them.
 */
public abstract class InteractionAction extends Interaction {

    public String getDrawVelocityTooltip(final double x, final double y, final Modifiers mods) {
        return null;
    }

    public String getSetVelocityTooltip(final double x, final double y, final Modifiers mods) {
        return null;
    }

    @Override
    public String getHoverTooltip(final double x, final double y, final InputModifiers mods) {
        final String draw = getDrawVelocityTooltip(x, y, mods);
        return draw != null ? draw : getSetVelocityTooltip(x, y, mods);
    }
}
