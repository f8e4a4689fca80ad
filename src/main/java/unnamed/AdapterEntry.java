package unnamed;

/**
 * An entry of a preference list whose value is what its adapter gives.
 */
public interface AdapterEntry {

    Object getItemValue();
}
