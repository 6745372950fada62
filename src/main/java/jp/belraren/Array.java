package jp.belraren;

import java.io.IOException;
import java.util.Arrays;

import uka.patch.PatchInput;
import uka.patch.PatchOutput;
import uka.patch.ReferenceConsumer;
import uka.patch.ReferenceFilter;
import uka.transport.BasicIO;
import uka.transport.BinaryInputStream;
import uka.transport.BinaryOutputStream;
import uka.transport.DeepClone;
import uka.transport.MarshalStream;
import uka.transport.TransportDescriptor;
import uka.transport.Transportable;
import uka.transport.UnmarshalStream;

/**
 * Growable list of object references. The invariant is size <= data.length, and the slots from
 * size on are always null: shrinking and removing clear them, and new storage starts out null.
 */
public class Array implements Transportable
{
    /* implementation note:
     * The data array is larger than momentarily stored in it's size.
     * [0-size) --> array elements
     * [size-length) --> not used
     */
    int size;
    Object[] data;

    public static final int INITIAL_SIZE = 8;

    /** Create an array of the given size, filled with null.
      * @param size  the size of the array in the beginning
      */
    public Array(int size)
    {
        // Capacity equals size here, so the first add reallocates. Array(0) grows to 1, 2, 4 slots
        // on the first adds.
        this.size = size;
        this.data = new Object[size];
    }

    /** Create an empty array with defaulted (small) size
        which will grow when needed.
      */
    public Array()
    {
        this.size = 0;
        this.data = new Object[INITIAL_SIZE];
    }

    /** Size of vector. */
    public final int length() {
        return this.size;
    }

    public final int size() {
        return this.size;
    }

    /** Change vector size. New fields initialized to null.
      * Length is automatically grown when greater than allocated size.
      * However capacity is not truncated when smaller than allocated size.
      */
    public final void setLength(int size)
    {
        if (size < this.size) {
            Arrays.fill(this.data, size, this.size, null);
        }
        else if (size > this.size) {
            // No fill is needed when growing, because the slots past size are already null.
            requireSize(size);
        }
        this.size = size;
    }

    public final void clear() {
        setLength(0);
    }

    /** Set vector element. */
    public final Object set(int n, Object o)
    {
        // n must be an element: a slot at or past size stays null.
        checkAccess(n, n + 1);
        // Returns the stored element, not the previous one.
        return this.data[n] = o;
    }

    /** Get vector element. */
    public final Object get(int i)
    {
        checkAccess(i);
        return this.data[i];
    }

    /** Append an element to end of array. */
    public final Object add(Object o)
    {
        requireSize(this.size+1);
        return this.data[this.size++] = o;
    }

    /** Append another array. */
    public final void add(Array array) {
        add(array, 0, array.size);
    }

    /** Append another array. */
    public final void add(Array array, int i, int j)
    {
        array.checkAccess(i, j);
        int len = j - i;
        requireSize(this.size + len);
        // Only references are copied, so both arrays then share the same elements.
        System.arraycopy(array.data, i, this.data, this.size, len);
        this.size += len;
    }

    /** Create subarray of tail after i. */
    public final Array subarray(int i)
    {
        return subarray(i, this.size);
    }

    /** Create subarray from i to j (exclusive). */
    public final Array subarray(int i, int j)
    {
        checkAccess(i, j);
        int len = j - i;
        // The result has capacity exactly len and shares its element references with this array.
        Array result = new Array(len);
        System.arraycopy(this.data, i, result.data, 0, len);
        return result;
    }

    /** Remove i-th element. */
    public final void remove(int i)
    {
        // Removing the last element needs no shift. Every other index is checked by remove(i,
        // i+1).
        int last = this.size - 1;
        if (i == last) {
            this.data[last] = null;
            this.size--;
            return;
        }
        remove(i, i+1);
    }

    /** Remove all elements from i to j (exclusive). */
    public final void remove(int i, int j)
    {
        checkAccess(i, j);
        int restlen = this.size - j;
        if (restlen > 0) {
            // Moves the tail left over the gap. For example, with size 5, remove(1, 3) moves slots
            // 3..4 to 1..2.
            System.arraycopy(this.data, j, this.data, i, restlen);
        }
        int count = j-i;
        this.size -= count;
        // Clears the vacated slots so they keep no stale references and the slots past size stay
        // null. In the example, size becomes 3 and slots 3..4 are cleared.
        Arrays.fill(this.data, this.size, this.size+count, null);
    }

    /** Insert another array at i-th position of this. */
    public final void insert(Array src, int i) {
        insert(src, 0, src.size, i);
    }

    /** Insert a part of array starting at k, ending at m(exclusive)
      * at i-th position of this.
      * i==this.length() means append.
      */
    public final void insert(Array src, int k, int m, int i)
    {
        src.checkAccess(k, m);
        checkAccess(i);
        int insertlen = m - k;
        int restlen = this.size - i;
        int requestsize = this.size + insertlen;
        // When storage must grow, the head and the tail are copied straight to their final places
        // in the new array. This leaves a gap of insertlen at i, so the tail is moved only once.
        if (needAlloc(requestsize)) {
            Object[] _data = alloc(requestsize);
            if (i > 0) {
                System.arraycopy(this.data, 0, _data, 0, i);
            }
            if (restlen > 0) {
                System.arraycopy(this.data, i, _data, i+insertlen, restlen);
            }
            this.data = _data;
        }
        else {
            if (restlen > 0) {
                // An in-place shift of an overlapping range is correct with System.arraycopy. For
                // example, with size 4, inserting 2 at 1 moves slots 1..3 to 3..5.
                System.arraycopy(this.data, i, this.data, i+insertlen, restlen);
            }
        }
        if (insertlen > 0) {
            System.arraycopy(src.data, k, this.data, i, insertlen);
        }
        this.size = requestsize;
    }

    /** Convert contents to a Java Object[]. */
    public final Object[] toArray()
    {
        return toArray(new Object[length()]);
    }

    /** Convert contents to existing Object[] (from start). */
    public final Object[] toArray(Object[] array) {
        return toArray(0, length(), array, 0);
    }

    /** Convert contents to existing Object[] starting at m
      * from field k to l (exclusive).
      */
    public final Object[] toArray(int k, int l, Object[] dest, int m)
    {
        checkAccess(k, l);
        if (l-k > 0) {
            System.arraycopy(this.data, k, dest, m, l-k);
        }
        return dest;
    }

    private final void checkAccess(int i)
    {
        // Only the upper bound is checked. i == size is accepted as the end of a range, and by
        // insert as the append position. Negative indices fail later at the array access or in
        // arraycopy.
        if (i > this.size) {
            throw new ArrayIndexOutOfBoundsException(
                    String.valueOf(i) + String.valueOf(" > ") + String
                    .valueOf(length()));
        }
    }

    private final void checkAccess(int i, int j)
    {
        // Together these checks enforce i <= j <= size.
        checkAccess(j);
        if (i > j) {
            throw new IllegalArgumentException(
                      String.valueOf(
                      String.valueOf(
                      String.valueOf(
                      String.valueOf(
                      String.valueOf("negative range [").concat(String.valueOf(i))).concat(
                      String.valueOf(", "))).concat(
                      String.valueOf(j))).concat(
                      String.valueOf("]"))));
        }
    }

    private final void requireSize(int requestsize)
    {
        if (needAlloc(requestsize)) {
            Object[] _data = alloc(requestsize);
            System.arraycopy(this.data, 0, _data, 0, this.size);
            this.data = _data;
        }
    }

    /** True when the allocated storage cannot hold the needed size. */
    private final boolean needAlloc(int needed) {
        return needed > this.data.length;
    }

    private final Object[] alloc(int requestsize)
    {
        // Capacity at least doubles. A full array of 8 that needs 9 slots gets 16, and one that
        // needs 28 gets 28.
        int allocsize = Math.max(requestsize, this.size*2);
        return new Object[allocsize];
    }

    public void createPatch(Object copy, PatchOutput po)
            throws IOException
    {
        Array orig = (Array)copy;
        // Writes size first and then data; applyPatch reads them in the same order.
        if (po.writeDiff(this.size, orig.size)) {
            orig.size = this.size;
        }
        orig.data = this.data = (Object[])po.writeDiff(this.data, orig.data);
    }
    public void applyPatch(Object copy, PatchInput pi)
            throws IOException, ClassNotFoundException
    {
        Array orig = (Array)copy;
        if (pi.hasDiff()) {
            orig.size = this.size = pi.getDiffAsInt();
        }
        if (pi.hasDiff()) {
            orig.data = this.data = (Object[])pi.getDiffAsObject();
        }
    }
    public void descendReferences(ReferenceConsumer consumer) throws IOException {
        consumer.descend(data);
    }
    public void filterReferences(ReferenceFilter filter) {
        data = (Object[])filter.filter(data);
    }
    public Object flatClone()
    {
        try { return super.clone(); }
        catch(CloneNotSupportedException ex) {
            throw new AssertionError("Declared Cloneable but clone() is still unsupported");
        }
    }

/* ========== Transportable ========== */
	public static final TransportDescriptor TRANSPORT_DESCRIPTOR = new TransportDescriptor() {

		@Override
		public Object unmarshalReference(UnmarshalStream s, int fullId) throws IOException, ClassNotFoundException {
			return new Array(s, fullId);
		}

		@Override
		public boolean unmarshal(Object o, UnmarshalStream s) throws ClassNotFoundException, IOException {
			((Array)o).unmarshal(s);
			return false;
		}

		@Override
		public void marshalReference(Object o, MarshalStream s) throws IOException {
			((Array)o).marshalReference(s);
		}

		@Override
		public void marshal(Object o, MarshalStream s) throws IOException {
			((Array)o).marshal(s);
		}

		@Override
		public Object deepClone(Object o, int id, DeepClone dc) throws CloneNotSupportedException {
			try {
				return new Array((Array)o, id, dc);
			} catch (IOException e) {
				throw (CloneNotSupportedException)new CloneNotSupportedException().initCause(e);
			}
		}

		@Override
		public boolean deepCloneReferences(Object o, Object oc, DeepClone dc) throws CloneNotSupportedException {
			((Array)oc).deepCloneReferences((Array)o, dc);
			return false;
		}

		@Override
		public Class getType() {
			try {
				return Class.forName("jp.belraren.Array");
			}
			catch(Throwable t) {
				throw rethrow(t);
			}
		}

		// Rethrows any throwable without declaring it.
		@SuppressWarnings("unchecked")
		private <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
			throw (T)t;
		}
	};

	public TransportDescriptor getTransportDescriptor() {
		return TRANSPORT_DESCRIPTOR;
	}

	public Array(UnmarshalStream s, int fullId) throws IOException, ClassNotFoundException {
		s.register(this, fullId);
	}

	public void unmarshal(UnmarshalStream s) throws IOException, ClassNotFoundException {
		((BinaryInputStream)s).request(SIZE);
		byte[] z = ((BinaryInputStream)s).getBuffer();
		int i = ((BinaryInputStream)s).getPosition();
		// Reads a 4-byte int for size, then the data reference. data.length may be larger than
		// size.
		this.size = BasicIO.extractInt(z, i);
		i += 4;
		((BinaryInputStream)s).accept(SIZE);
		this.data = (Object[])s.readReference();
	}

	public void marshalReference(MarshalStream s) throws IOException {
	}

	public void marshal(MarshalStream s) throws IOException {
		((BinaryOutputStream)s).reserve(SIZE);
		byte[] z = ((BinaryOutputStream)s).getBuffer();
		int i = ((BinaryOutputStream)s).getPosition();
		BasicIO.insert(z, i, this.size);
		i+= 4;
		((BinaryOutputStream)s).deliver(SIZE);
		s.writeReference(this.data);
	}

	private static final int SIZE = 4;

	/**
	 * Only size is copied here; data is cloned later in deepCloneReferences.
	 */
	public Array(Array orig, int id, DeepClone dc) throws CloneNotSupportedException, IOException {
		dc.add(id, this);
		this.size = orig.size;
	}

	public void deepCloneReferences(Array orig, DeepClone dc) throws CloneNotSupportedException {
		this.data = (Object[])dc.internalDeepClone(orig.data);
	}

}
