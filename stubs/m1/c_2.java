// Stand-in for the game framework: resizable array with a public size field.
package m1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class c_2<T> implements Iterable<T> {
    public int b;
    private final ArrayList<T> items = new ArrayList<>();

    public void a(T value) {
        items.add(value);
        b = items.size();
    }

    public T get(int index) {
        return items.get(index);
    }

    public void n(int index, T value) {
        items.set(index, value);
    }

    public void sort(Comparator<? super T> comparator) {
        items.sort(comparator);
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableList(items).iterator();
    }
}
