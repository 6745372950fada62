/*
 * Client-side proxy for the VirtualMachine class object's single remote operation, _new, which
 * takes a RuntimeManager, a ConfigVM and a boolean. When remoteServer is set, the call goes
 * straight to the in-process server, with the ConfigVM and the result passed through a deep-clone
 * copy environment. Otherwise the arguments are marshalled over a ClientConnection selected by
 * this method's id, and the reply is either the return value or a Throwable that is rethrown by
 * type. TRANSPORT_DESCRIPTOR supplies the transport layer's hooks for creating, marshalling and
 * copying this stub.
 */
package jp.belraren;

/**
 * KaRMI client stub for the class object of VirtualMachine.
 */
public class VirtualMachine_class_impl_KStub extends jp.belraren.RemoteObject_class_impl_KStub      implements uka.karmi.rmi.Remote  ,jp.belraren.RemoteObject_class_intf,        jp.belraren.VirtualMachine_class_intf {
    
    /**
     * Numbering starts at 1, so the check below passes only when the superclass stub's last id is
     * 0. This stub's single method takes id 1, which is also ID_LASTMETHOD.
     */
    private static final int ID_FIRSTMETHOD = 1;
    public static final int ID__new$jp_belraren_RuntimeManager$jp_belraren_ConfigVM$boolean = ID_FIRSTMETHOD + 0;
    protected static final int ID_LASTMETHOD = ID__new$jp_belraren_RuntimeManager$jp_belraren_ConfigVM$boolean;

    static {
        // method ids have to continue right after those of the superclass stub
        if (ID_FIRSTMETHOD != jp.belraren.RemoteObject_class_impl_KStub._KARMI_getLastMethodID() + 1) {
            throw new InternalError("Separate compilation problem: Please recompile class 'jp.belraren.VirtualMachine_class_impl' and all its subclasses.");
        }
    }
    
    /**
     * This method is static and hides the superclass method; a subclass stub calls this one to
     * check that its ids start at 2.
     */
    protected static int _KARMI_getLastMethodID() {
        return ID_LASTMETHOD;
    }
    
     // Constructor for unmarshal
    public VirtualMachine_class_impl_KStub(uka.transport.UnmarshalStream in, int compiledIntfID) throws java.io.IOException, ClassNotFoundException {
	// Stub state is read from the stream by the superclass;
	// TRANSPORT_DESCRIPTOR.unmarshalReference creates stubs this way.
	super(in,compiledIntfID);
    }    
    
    public VirtualMachine_class_impl_KStub()
	{
	}


    public Object _new(RuntimeManager arg1,ConfigVM arg2,boolean arg3) throws uka.karmi.rmi.RemoteException, ConfigurationException
    {
        Object return_value;
    // remoteServer is non-null only when the server object is in this process, in which case no
    // connection is used.
    if(remoteServer != null)
            {
            uka.karmi.rmi.CopyEnvironment ce = uka.karmi.rmi.Transport.getCopyEnvironment();
            try {
        // Only the ConfigVM goes through doDeepClone on the way in; the RuntimeManager reference
        // and the boolean are passed directly, and the result is cloned on the way out.
        return_value = ((uka.transport.DeepClone)ce).doDeepClone(((jp.belraren.VirtualMachine_class_impl)remoteServer)._new(arg1,(ConfigVM)((uka.transport.DeepClone)ce).doDeepClone(arg2),arg3));
            } catch(CloneNotSupportedException ex) {
                throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", ex);
            } finally {
                    // Returns the borrowed copy environment on every exit, including when a clone
                    // failure is turned into a RemoteException.
                    uka.karmi.rmi.Transport.putCopyEnvironment(ce);
                    }
	    return return_value;
            }
	else
            {
    // Each call gets its own connection context for this method id, and every path below either
    // closes it normally or calls closeExceptionally.
    uka.karmi.rmi.ClientConnection cc = remoteClientRef.getContext(ID__new$jp_belraren_RuntimeManager$jp_belraren_ConfigVM$boolean);
    Throwable resultex;
	try {
	    cc.openSendCall();
	    // the primitive argument goes first, in its own block
	    ((uka.transport.MarshalContext)cc).openSendPrimitive(1);
	    ((uka.transport.MarshalContext)cc).sendBoolean(arg3);
	    ((uka.transport.MarshalContext)cc).closeSendPrimitive(1);
	    ((uka.transport.MarshalContext)cc).sendObject(arg1);
	    ((uka.transport.MarshalContext)cc).sendObject(arg2);
	    // The send order is boolean, RuntimeManager, ConfigVM, and the receiving side must read
	    // them back in that order.
	    cc.closeSendCall();
	    // true means the result object follows; false means the server sent a Throwable, which is
	    // stored in resultex. resultex is assigned only on that path, because the other path
	    // returns.
	    if(cc.openReceiveResult()) {
		try {
		    return ((uka.transport.MarshalContext)cc).receiveObject();
		} finally {
		    cc.closeReceiveResult();
		    }
		}
	    else
		{
		try
		    {
            resultex = (Throwable)((uka.transport.MarshalContext)cc).receiveObject();
		    }
		finally
		    {
		    cc.closeReceiveResult();
		    }
		}
	    }
	catch (java.lang.ClassNotFoundException ex)
	    {
	    cc.closeExceptionally();
	    // ClassNotFoundException and IOException are wrapped as RemoteException, while
	    // RemoteException, Error and RuntimeException raised during the exchange are rethrown
	    // unchanged.
	    throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem", ex);
	    }
        catch (uka.karmi.rmi.RemoteException ex)
            {
            cc.closeExceptionally();
            throw ex;
            }
        catch (java.lang.Error ex)
            {
            cc.closeExceptionally();
            throw ex;
            }
        catch (java.lang.RuntimeException ex)
            {
            cc.closeExceptionally();
            throw ex;
            }
	catch(java.io.IOException ex)
	    {
	    cc.closeExceptionally();
	    throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem", ex);
	    }
	// rethrow the exception the remote side reported
	if (resultex instanceof uka.karmi.rmi.RemoteException)
	    throw (uka.karmi.rmi.RemoteException)resultex;
	// A reported exception is rethrown unchanged if it is a RemoteException, a
	// ConfigurationException or unchecked. Any other checked type is not in the throws clause and
	// becomes an InternalError with the exception in its message.
	if (resultex instanceof ConfigurationException)
	    throw (ConfigurationException)resultex;
	if (resultex instanceof java.lang.Error)
	    throw (java.lang.Error)resultex;
	if (resultex instanceof java.lang.RuntimeException)
	    throw (java.lang.RuntimeException)resultex;
	throw new java.lang.InternalError(
                "KaRMI: exception not declared: "+resultex);
	}
    }


    public uka.transport.TransportDescriptor getTransportDescriptor()
      { return TRANSPORT_DESCRIPTOR; }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the checked exception object is thrown as is,
        // while the compiler sees only T.
        throw (T) thrown;
    }

     /**
      * This field is initialized after the id check in the static block above, so a failed check
      * stops class initialization before the descriptor is built.
      */
     public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR =
        new uka.transport.TransportDescriptor() {

            public java.lang.Object unmarshalReference(uka.transport.UnmarshalStream in, int compiledIntfID)
                throws java.io.IOException, java.lang.ClassNotFoundException {
                return new jp.belraren.VirtualMachine_class_impl_KStub(in,compiledIntfID);
            }

            public boolean unmarshal(java.lang.Object obj,
                                     uka.transport.UnmarshalStream in)
                throws java.lang.ClassNotFoundException, java.io.IOException {
                ((jp.belraren.VirtualMachine_class_impl_KStub)obj).unmarshal(in);
                return true;
            }

            public void marshalReference(java.lang.Object obj, uka.transport.MarshalStream out)
                throws java.io.IOException {
                ((jp.belraren.VirtualMachine_class_impl_KStub)obj).marshalReference(out);
            }

            public void marshal(java.lang.Object obj, uka.transport.MarshalStream out)
                throws java.io.IOException {
                ((jp.belraren.VirtualMachine_class_impl_KStub)obj).marshal(out);
            }

            public java.lang.Object deepClone(java.lang.Object obj, int compiledIntfID, uka.transport.DeepClone dc)
                throws java.lang.CloneNotSupportedException {
                // this will prevent the stub from being copied deeply!
                return obj;
            }

            public boolean deepCloneReferences(java.lang.Object src,
                                               java.lang.Object dest,
                                               uka.transport.DeepClone dc)
                throws java.lang.CloneNotSupportedException {
                // Returns false without touching dest, since deepClone already hands back the same
                // stub rather than a copy.
                return false;
            }

            public void restoreAfterUnmarshal(java.lang.Object obj)
                throws java.lang.ClassNotFoundException, java.io.IOException {
                ((jp.belraren.VirtualMachine_class_impl_KStub)obj).externalRestoreAfterUnmarshal();
            }

            public java.lang.Class getType() {
                try {
                    // The class is looked up by name at run time. Because getType declares no
                    // checked exception, a failure is rethrown as the original
                    // ClassNotFoundException through rethrowUnchecked, and the throw keyword only
                    // marks that the branch ends.
                    return Class.forName("jp.belraren.VirtualMachine_class_impl_KStub");
                }
                catch (java.lang.ClassNotFoundException ex) {
                    throw VirtualMachine_class_impl_KStub.<RuntimeException>rethrowUnchecked(ex);
                }
            }
        };

}
