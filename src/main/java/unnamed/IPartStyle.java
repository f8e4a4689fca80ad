package unnamed;

/**
 * One part of a state style; see PartStyle.
 */
public interface IPartStyle {
}
