/*
 * Orders IndexedActionBase objects by name, ignoring case; compare throws ClassCastException for
 * any other argument type.
 */
package unnamed;

import java.util.Comparator;

class NameComparator implements Comparator
{
    NameComparator()
    {
    }


    public int compareNames(final IndexedActionBase o1, final IndexedActionBase o2)
    {
        return o1.getName().compareToIgnoreCase(o2.getName());
    }


    @Override
    public int compare(final Object o1, final Object o2)
    {
        return compareNames((IndexedActionBase) o1, (IndexedActionBase) o2);
    }
}
