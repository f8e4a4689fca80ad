package unnamed;

/**
 * A lane of events as some drags name it; AutomationLane is one.
 */
public interface Lane {
}
