package unnamed;

/**
 * The view a control sits in; see RangedValueControl.setParentView.
 */
public interface ParentView {
}
