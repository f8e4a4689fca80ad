package unnamed;

/**
 * Rejects the classes deeper than the limit: keys of more than limit '/'-separated names.
 */
class DefaultLimitFilter implements LimitFilter {

    private int limit;

    @Override
    public void setLimit(final int limit) {
        this.limit = limit;
    }

    @Override
    public boolean rejects(final String key) {
        return key.split("/").length > limit;
    }
}
