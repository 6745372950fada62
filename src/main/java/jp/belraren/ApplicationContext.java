/*
 * Holds interpreter-wide settings for the transport and patch framework: the list of virtual
 * machines, the distributor that picks where new objects are created, and a debug flag.
 * Serialization writes the one-byte debug flag, then references to the distributor and to the
 * machine list, and unmarshal reads them back in that order. Deep cloning runs in two steps: the
 * copy constructor registers the clone and copies debug, then deepCloneReferences clones the two
 * references. Patches carry debug, objDistr and machines in that same fixed order.
 */
package jp.belraren;

import java.io.IOException;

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

/** Application-specific environment information.
  */
public final class ApplicationContext implements Transportable
{
    /** Global array of virtual machines running application.
      */
    private Array machines;

    /** Current object distributor defining
      * on which VM objects are created.
      */
    public Distributor objDistr;

    /** Toggles debug mode of jp.belraren interpreter.
      */
    public boolean debug;

    /**
     * The given references are stored as they are, so the caller's Array and Distributor are
     * shared with this context.
     */
    public ApplicationContext(Array machines, Distributor objDistr, boolean debug)
    {
        this.machines = machines;
        this.objDistr = objDistr;
        this.debug = debug;
    }

    /**
     * Returns the element count of machines, not the capacity of its backing storage.
     */
    public int getMachineCnt() {
        return machines.size();
    }

    /**
     * An element that is not a VirtualMachine fails here with a ClassCastException.
     */
    public VirtualMachine getMachine(int i) {
        return (VirtualMachine)machines.get(i);
    }

    /**
     * Diffs go out in the order debug, objDistr, machines, which applyPatch reads in turn. Each
     * written value is also copied into the copy, so the next patch only holds what changed after
     * this one.
     */
    public void createPatch(Object copy, PatchOutput po)
            throws IOException
    {
        ApplicationContext orig = (ApplicationContext)copy;
        if (po.writeDiff(this.debug, orig.debug)) {
            orig.debug = this.debug;
        }
        orig.objDistr = this.objDistr = (Distributor)po.writeDiff(this.objDistr, orig.objDistr);
        orig.machines = this.machines = (Array)po.writeDiff(this.machines, orig.machines);
    }
    /**
     * Each hasDiff call consumes the flag for the next field in createPatch's order. A field with
     * a diff is set on both this object and the copy.
     */
    public void applyPatch(Object copy, PatchInput pi)
            throws IOException, ClassNotFoundException
    {
        ApplicationContext orig = (ApplicationContext)copy;
        if (pi.hasDiff()) {
            orig.debug = this.debug = pi.getDiffAsBoolean();
        }
        if (pi.hasDiff()) {
            orig.objDistr = this.objDistr = (Distributor)pi.getDiffAsObject();
        }
        if (pi.hasDiff()) {
            orig.machines = this.machines = (Array)pi.getDiffAsObject();
        }
    }
    /**
     * Only the two reference fields are visited; debug is a primitive.
     */
    public void descendReferences(ReferenceConsumer consumer) throws IOException {
        consumer.descend(objDistr);
        consumer.descend(machines);
    }
    /**
     * Each reference is replaced by whatever the filter returns for it.
     */
    public void filterReferences(ReferenceFilter filter) {
        objDistr = (Distributor)filter.filter(objDistr);
        machines = (Array)filter.filter(machines);
    }
    /**
     * Object.clone makes a shallow copy, so the copy shares objDistr and machines.
     */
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
			return new ApplicationContext(s, fullId);
		}

		@Override
		public boolean unmarshal(Object o, UnmarshalStream s) throws ClassNotFoundException, IOException {
			((ApplicationContext)o).unmarshal(s);
			return false;
		}

		@Override
		public void marshalReference(Object o, MarshalStream s) throws IOException {
			((ApplicationContext)o).marshalReference(s);
		}

		@Override
		public void marshal(Object o, MarshalStream s) throws IOException {
			((ApplicationContext)o).marshal(s);
		}

		// The IOException from the copy constructor becomes the cause of a
		// CloneNotSupportedException, the only checked exception this method declares.
		@Override
		public Object deepClone(Object o, int id, DeepClone dc) throws CloneNotSupportedException {
			try {
				return new ApplicationContext((ApplicationContext)o, id, dc);
			} catch (IOException e) {
				throw (CloneNotSupportedException)new CloneNotSupportedException().initCause(e);
			}
		}

		@Override
		public boolean deepCloneReferences(Object o, Object oc, DeepClone dc) throws CloneNotSupportedException {
			((ApplicationContext)oc).deepCloneReferences((ApplicationContext)o, dc);
			return false;
		}

		@Override
		public Class getType() {
			try {
				return Class.forName("jp.belraren.ApplicationContext");
			}
			catch(Throwable t) {
				// Class.forName's checked exception escapes unchanged without being declared.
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

	/**
	 * Only registers the instance under its id; the fields are filled later in unmarshal.
	 */
	public ApplicationContext(UnmarshalStream s, int fullId) throws IOException, ClassNotFoundException {
		s.register(this, fullId);
	}

	/**
	 * Reads exactly SIZE bytes for debug, then the two references in marshal's order.
	 */
	public void unmarshal(UnmarshalStream s) throws IOException, ClassNotFoundException {
		((BinaryInputStream)s).request(SIZE);
		byte[] z = ((BinaryInputStream)s).getBuffer();
		int i = ((BinaryInputStream)s).getPosition();
		this.debug = BasicIO.extractBoolean(z, i);
		i += 1;
		((BinaryInputStream)s).accept(SIZE);
		this.objDistr = (Distributor)s.readReference();
		this.machines = (Array)s.readReference();
	}

	/**
	 * Nothing is written with the reference itself; all state goes through marshal.
	 */
	public void marshalReference(MarshalStream s) throws IOException {
	}

	/**
	 * Layout: one byte for debug, then the objDistr reference, then the machines reference.
	 */
	public void marshal(MarshalStream s) throws IOException {
		((BinaryOutputStream)s).reserve(SIZE);
		byte[] z = ((BinaryOutputStream)s).getBuffer();
		int i = ((BinaryOutputStream)s).getPosition();
		BasicIO.insert(z, i, this.debug);
		i+= 1;
		((BinaryOutputStream)s).deliver(SIZE);
		s.writeReference(this.objDistr);
		s.writeReference(this.machines);
	}

	/**
	 * One byte, for the boolean debug flag.
	 */
	private static final int SIZE = 1;

	/**
	 * The clone is registered under id before any reference is cloned, and only debug is copied
	 * here.
	 */
	public ApplicationContext(ApplicationContext orig, int id, DeepClone dc) throws CloneNotSupportedException, IOException {
		dc.add(id, this);
		this.debug = orig.debug;
	}

	/**
	 * Fills the two reference fields with deep clones taken from the original.
	 */
	public void deepCloneReferences(ApplicationContext orig, DeepClone dc) throws CloneNotSupportedException {
		this.objDistr = (Distributor)dc.internalDeepClone(orig.objDistr);
		this.machines = (Array)dc.internalDeepClone(orig.machines);
	}

}
