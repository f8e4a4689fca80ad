package unnamed;

// A resolver that always returns null.
public class NullSearchResolver extends SearchResolver {
  /**
   * Eager singleton; the private constructor prevents other instances.
   */
  private final static NullSearchResolver INSTANCE = new NullSearchResolver();

  /**
   * Returns a resolver that always returns null.
   */
  public final static NullSearchResolver getInstance() {
    return INSTANCE;
  }

  private NullSearchResolver() {
    super();
  }

  public ResolvedObject resolve(final ResultRef resultRef, final SearchSession ssession) {
    return null;
  }

  /** {@inheritDoc} */
  @Override
  public ResultObject resolveResult(final ResultRef id, final SearchSession ssession) {
    // Both typed lookups delegate to resolve, so they also always return null.
    return resolve(id, ssession);
  }

  /** {@inheritDoc} */
  @Override
  public ResolvedElement resolveElement(final ResultRef id, final SearchSession ssession) {
    return resolve(id, ssession);
  }
}
