/*
 * Describes one class for distribution: its name, the index of the node that holds its class
 * object, and one ConstructorInfo slot per JVM. The constructor fills the slot at classNode, and
 * setConstructorInfo fills each other slot at most once. All fields are final, so the transport
 * code writes them together with the reference and reads them in the unmarshal constructor, and
 * the deep-clone constructor copies them all. The ordinary marshal, unmarshal and patch methods
 * carry nothing.
 */
package jp.belraren;

import java.io.IOException;

import uka.patch.PatchInput;
import uka.patch.PatchOutput;
import uka.patch.Patchable;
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

public class ClassInfo implements Patchable, Transportable
{
    private final String classname;
    private final int classNode;
    private final ConstructorInfo[] constructorInfos;
    
    /**
     * The array has one slot per JVM, so classNode must lie in [0, jvmCount). Otherwise the
     * assignment below throws ArrayIndexOutOfBoundsException. Every other slot stays null until
     * setConstructorInfo fills it.
     */
    public ClassInfo(String classname, int jvmCount, int classNode) {
        this.classname = classname;
        this.classNode = classNode;
        this.constructorInfos = new ConstructorInfo[jvmCount];
        // entry of the class object itself
        this.constructorInfos[classNode] = new ConstructorInfo(this);
    }
    
    public String getClassName() {
        return this.classname;
    }

    public int getClassNode(){
        return this.classNode;
    }

    /**
     * Returns the entry created by the constructor, the same as getConstructorInfo(classNode).
     */
    public ConstructorInfo getClassObjectInfo(){
        return this.constructorInfos[this.classNode];
    }
 
    /**
     * Returns null for a JVM whose slot has not been set yet.
     */
    public ConstructorInfo getConstructorInfo(int jvm) {
        return this.constructorInfos[jvm];
    }
    
    /**
     * Each slot can be written once. A second call for the same jvm, or any call for classNode
     * since the constructor already filled it, throws InternalError.
     */
    public void
    setConstructorInfo(int jvm, ConstructorInfo co) {
        if (this.constructorInfos[jvm] != null) {
            throw new InternalError("JP: assertion failed: "
                                    + "constructor object reallocated, node="
                                    + jvm);
        }
        this.constructorInfos[jvm] = co;
    }

    /**
     * Writes no diffs, which matches applyPatch reading none.
     */
    public void createPatch(Object copy, PatchOutput po)
            throws IOException
    {
        ClassInfo orig = (ClassInfo)copy;
    }
    public void applyPatch(Object copy, PatchInput pi)
            throws IOException, ClassNotFoundException
    {
        ClassInfo orig = (ClassInfo)copy;
    }
    /**
     * Visits the constructor array and the name; classNode is a primitive.
     */
    public void descendReferences(ReferenceConsumer consumer) throws IOException {
        consumer.descend(constructorInfos);
        consumer.descend(classname);
    }
    /**
     * Does nothing, since final fields cannot take a filtered replacement.
     */
    public void filterReferences(ReferenceFilter filter) {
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
			return new ClassInfo(s, fullId);
		}

		@Override
		public boolean unmarshal(Object o, UnmarshalStream s) throws ClassNotFoundException, IOException {
			((ClassInfo)o).unmarshal(s);
			return false;
		}

		@Override
		public void marshalReference(Object o, MarshalStream s) throws IOException {
			((ClassInfo)o).marshalReference(s);
		}

		@Override
		public void marshal(Object o, MarshalStream s) throws IOException {
			((ClassInfo)o).marshal(s);
		}

		@Override
		public Object deepClone(Object o, int id, DeepClone dc) throws CloneNotSupportedException {
			try {
				return new ClassInfo((ClassInfo)o, id, dc);
			} catch (IOException e) {
				throw (CloneNotSupportedException)new CloneNotSupportedException().initCause(e);
			}
		}

		@Override
		public boolean deepCloneReferences(Object o, Object oc, DeepClone dc) throws CloneNotSupportedException {
			((ClassInfo)oc).deepCloneReferences((ClassInfo)o, dc);
			return false;
		}

		@Override
		public Class getType() {
			try {
				return Class.forName("jp.belraren.ClassInfo");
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

	// All fields are final, so they are read together with the reference.
	public ClassInfo(UnmarshalStream s, int fullId) throws IOException, ClassNotFoundException {
		// Registers first, then reads classNode (4 bytes), constructorInfos and classname in the
		// order marshalReference writes them.
		s.register(this, fullId);
		((BinaryInputStream)s).request(CONSTSIZE);
		byte[] z = ((BinaryInputStream)s).getBuffer();
		int i = ((BinaryInputStream)s).getPosition();
		this.classNode = BasicIO.extractInt(z, i);
		i += 4;
		((BinaryInputStream)s).accept(CONSTSIZE);
		this.constructorInfos = (ConstructorInfo[])s.readReference();
		this.classname = (String)s.readReference();
	}

	/**
	 * Empty because every field was already read in the constructor.
	 */
	public void unmarshal(UnmarshalStream s) throws IOException, ClassNotFoundException {
	}

	/**
	 * Writes all state with the reference: classNode, then the array, then the name.
	 */
	public void marshalReference(MarshalStream s) throws IOException {
		((BinaryOutputStream)s).reserve(CONSTSIZE);
		byte[] z = ((BinaryOutputStream)s).getBuffer();
		int i = ((BinaryOutputStream)s).getPosition();
		BasicIO.insert(z, i, this.classNode);
		i+= 4;
		((BinaryOutputStream)s).deliver(CONSTSIZE);
		s.writeReference(this.constructorInfos);
		s.writeReference(this.classname);
	}

	/**
	 * Empty because marshalReference already wrote every field.
	 */
	public void marshal(MarshalStream s) throws IOException {
	}

	/**
	 * Four bytes, for the int classNode.
	 */
	private static final int CONSTSIZE = 4;

	/**
	 * The references are cloned here, not in deepCloneReferences, because final fields can only be
	 * assigned in a constructor. Registering under id comes first.
	 */
	public ClassInfo(ClassInfo orig, int id, DeepClone dc) throws CloneNotSupportedException, IOException {
		dc.add(id, this);
		this.classNode = orig.classNode;
		this.constructorInfos = (ConstructorInfo[])dc.internalDeepClone(orig.constructorInfos);
		this.classname = (String)dc.internalDeepClone(orig.classname);
	}

	/**
	 * Empty because the copy constructor already cloned every reference.
	 */
	public void deepCloneReferences(ClassInfo orig, DeepClone dc) throws CloneNotSupportedException {
	}

}
