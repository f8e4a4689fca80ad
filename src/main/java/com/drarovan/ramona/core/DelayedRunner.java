package com.drarovan.ramona.core;

/**
 * Joins repeated edits of one owner into one undo step: an edit that follows the owner's last
 * one within the delay is added to it.
 */
public class DelayedRunner {

    private final Object owner;

    private final long delay;

    public DelayedRunner(final Object owner, final long delay) {
        this.owner = owner;
        this.delay = delay;
    }

    public Object getOwner() {
        return owner;
    }

    /**
     * The delay in milliseconds.
     */
    public long getDelay() {
        return delay;
    }
}
