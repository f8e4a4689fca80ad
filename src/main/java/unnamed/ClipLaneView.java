package unnamed;

/**
 * A lane that shows one clip.
 */
public interface ClipLaneView {

    ClipModel getClipModel();
}
