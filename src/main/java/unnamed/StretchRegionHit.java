package unnamed;

/**
 * A stretch region as a hit test found it, with the audio event it is of.
 */
public class StretchRegionHit {

    private final StretchRegion region;

    public StretchRegionHit(final StretchRegion region) {
        this.region = region;
    }

    public StretchRegion getRegion() {
        return region;
    }

    public AudioEvent getSource() {
        return region.getEvent();
    }
}
