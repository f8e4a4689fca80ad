package unnamed;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A program version: "major.minor", "major.minor.patch", each optionally followed by a pre-release
 * stage and its number, as in "5.1 Beta 2" or "5.1.3 RC 1". Versions order by their numbers, then
 * by stage (a release after its pre-releases), then by the stage number. toString gives the text
 * parse reads, leaving out a patch of 0.
 */
public class Version implements Comparable {

    /**
     * The severity the engine configuration module checks its code generation flag with.
     */
    public static final Severity MAJOR = Severity.MAJOR;

    private static final Pattern PATTERN = Pattern.compile("(\\d+)\\.(\\d+)(?:\\.(\\d+))?(?: (Alpha|Beta|RC) (\\d+))?");

    private final int major;

    private final int minor;

    private final int patch;

    private final ReleaseType releaseType;

    private final int stageNumber;

    public Version(final int major, final int minor, final int patch, final ReleaseType releaseType, final int stageNumber) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.releaseType = releaseType;
        this.stageNumber = releaseType == ReleaseType.RELEASE ? 0 : stageNumber;
    }

    protected Version(final Version other) {
        this(other.major, other.minor, other.patch, other.releaseType, other.stageNumber);
    }

    public static Version parse(final String text) throws InvalidVersionException {
        final Matcher matcher = PATTERN.matcher(text);
        if (!matcher.matches()) {
            throw new InvalidVersionException(text);
        }
        try {
            ReleaseType type = ReleaseType.RELEASE;
            for (final ReleaseType stage : ReleaseType.values()) {
                if (stage.getLabel().equals(matcher.group(4))) {
                    type = stage;
                }
            }
            return new Version(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                matcher.group(3) == null ? 0 : Integer.parseInt(matcher.group(3)), type,
                matcher.group(5) == null ? 0 : Integer.parseInt(matcher.group(5)));
        } catch (final NumberFormatException e) {
            throw new InvalidVersionException(text);
        }
    }

    public ReleaseType getReleaseType() {
        return releaseType;
    }

    @Override
    public int compareTo(final Object object) {
        final Version other = (Version) object;
        final int[] mine = { major, minor, patch, releaseType.ordinal(), stageNumber };
        final int[] theirs = { other.major, other.minor, other.patch, other.releaseType.ordinal(), other.stageNumber };
        return Arrays.compare(mine, theirs);
    }

    @Override
    public boolean equals(final Object object) {
        return object instanceof Version && compareTo(object) == 0;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        final String numbers = major + "." + minor + (patch == 0 ? "" : "." + patch);
        return releaseType == ReleaseType.RELEASE ? numbers : numbers + " " + releaseType.getLabel() + " " + stageNumber;
    }
}
