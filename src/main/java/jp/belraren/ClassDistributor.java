/*
 * Picks a target VM for each new object in round-robin order and ignores the class name. A single
 * counter, next, holds the last index handed out, and target advances it modulo the current VM
 * count. Priorities and resets do nothing. Patch, marshal and deep-clone code first runs the
 * Distributor part and then handles next.
 */
package jp.belraren;

import java.io.IOException;

import uka.patch.PatchInput;
import uka.patch.PatchOutput;
import uka.transport.BasicIO;
import uka.transport.BinaryInputStream;
import uka.transport.BinaryOutputStream;
import uka.transport.DeepClone;
import uka.transport.MarshalStream;
import uka.transport.TransportDescriptor;
import uka.transport.UnmarshalStream;

/** Distributes new objects to JVMs in round-robin manner
  * regardless of the class name.
  */
public class ClassDistributor extends Distributor
{
    /**
     * Last VM index returned; it starts at 0, so the first target call yields 1 % jvmCnt.
     */
    private int next;

    public ClassDistributor()
    {	
        this.next = 0;
    }
    
    /**
     * The VM count is only taken into account when target is called with it.
     */
    public void update(){
       // This strategy does not immediately adapt to the
       // change of the number of VMs.
    } 
    
    public Distributor reset() {
        return this;
    }
	
    /**
     * Both arguments are ignored; returns this so calls can be chained.
     */
    public Distributor setPriority(int jvm, int priority)
    {
        return this;
    }
	
    /**
     * Returns -1 for every jvm because this strategy keeps no priorities.
     */
    public int getPriority(int jvm)
    {
        return -1;
    }
    
    public int getNext() {
        return this.next;
    }
    
    /**
     * With jvmCnt = 3, calls return 1, 2, 0, 1, … With jvmCnt = 1, every call returns 0. A jvmCnt
     * of 0 throws ArithmeticException. A smaller count later still gives a valid index because of
     * the modulo.
     */
    public int target(int jvmCnt, String className)
    {	
        return this.next = (this.next + 1) % jvmCnt;
    }

    /**
     * The superclass diffs come before next; applyPatch must read them in the same order.
     */
    public void createPatch(Object copy, PatchOutput po)
            throws IOException
    {
        ClassDistributor orig = (ClassDistributor)copy;
        super.createPatch(orig, po);
        if (po.writeDiff(this.next, orig.next)) {
            orig.next = this.next;
        }
    }
    public void applyPatch(Object copy, PatchInput pi)
            throws IOException, ClassNotFoundException
    {
        ClassDistributor orig = (ClassDistributor)copy;
        super.applyPatch(orig, pi);
        if (pi.hasDiff()) {
            orig.next = this.next = pi.getDiffAsInt();
        }
    }

/* ========== Transportable ========== */
	public static final TransportDescriptor TRANSPORT_DESCRIPTOR = new TransportDescriptor() {

		@Override
		public Object unmarshalReference(UnmarshalStream s, int fullId) throws IOException, ClassNotFoundException {
			return new ClassDistributor(s, fullId);
		}

		@Override
		public boolean unmarshal(Object o, UnmarshalStream s) throws ClassNotFoundException, IOException {
			((ClassDistributor)o).unmarshal(s);
			return false;
		}

		@Override
		public void marshalReference(Object o, MarshalStream s) throws IOException {
			((ClassDistributor)o).marshalReference(s);
		}

		@Override
		public void marshal(Object o, MarshalStream s) throws IOException {
			((ClassDistributor)o).marshal(s);
		}

		@Override
		public Object deepClone(Object o, int id, DeepClone dc) throws CloneNotSupportedException {
			try {
				return new ClassDistributor((ClassDistributor)o, id, dc);
			} catch (IOException e) {
				throw (CloneNotSupportedException)new CloneNotSupportedException().initCause(e);
			}
		}

		@Override
		public boolean deepCloneReferences(Object o, Object oc, DeepClone dc) throws CloneNotSupportedException {
			((ClassDistributor)oc).deepCloneReferences((ClassDistributor)o, dc);
			return false;
		}

		@Override
		public Class getType() {
			try {
				return Class.forName("jp.belraren.ClassDistributor");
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

	/**
	 * The superclass constructor does all the work; next is read later by unmarshal.
	 */
	public ClassDistributor(UnmarshalStream s, int fullId) throws IOException, ClassNotFoundException {
		super(s, fullId);
	}

	/**
	 * The Distributor fields are read first, to match marshal, and then the 4-byte next.
	 */
	public void unmarshal(UnmarshalStream s) throws IOException, ClassNotFoundException {
		super.unmarshal(s);
		((BinaryInputStream)s).request(SIZE);
		byte[] z = ((BinaryInputStream)s).getBuffer();
		int i = ((BinaryInputStream)s).getPosition();
		this.next = BasicIO.extractInt(z, i);
		i += 4;
		((BinaryInputStream)s).accept(SIZE);
	}

	public void marshal(MarshalStream s) throws IOException {
		super.marshal(s);
		((BinaryOutputStream)s).reserve(SIZE);
		byte[] z = ((BinaryOutputStream)s).getBuffer();
		int i = ((BinaryOutputStream)s).getPosition();
		BasicIO.insert(z, i, this.next);
		i+= 4;
		((BinaryOutputStream)s).deliver(SIZE);
	}

	/**
	 * Four bytes, for the int next.
	 */
	private static final int SIZE = 4;

	/**
	 * The superclass copy constructor runs before next is copied.
	 */
	public ClassDistributor(ClassDistributor orig, int id, DeepClone dc) throws CloneNotSupportedException, IOException {
		super(orig, id, dc);
		this.next = orig.next;
	}

}
