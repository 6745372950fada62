package jp.belraren;

import java.io.IOException;
import java.util.Hashtable;

import uka.karmi.rmi.ClientConnection;
import uka.karmi.rmi.CopyEnvironment;
import uka.karmi.rmi.ExportPoint;
import uka.karmi.rmi.RemoteException;
import uka.karmi.rmi.Transport;
import uka.transport.DeepClone;
import uka.transport.MarshalContext;
import uka.transport.TransportDescriptor;
import uka.transport.UnmarshalStream;

//Stub starts here
public class RuntimeManager_instance_impl_KStub extends jp.belraren.RemoteObject_instance_impl_KStub implements jp.belraren.RuntimeManager_instance_intf {

/* CopyTransport for Stub */

    /** Constant: the transport descriptor for this class */
 public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR = new uka.transport.TransportDescriptor() {
  // The descriptor holds no state of its own: it casts the object handed in by the transport layer
  // to this stub type and forwards to the stub's own marshal method, which is inherited since this
  // class does not define it.
  public void marshal( Object _o, uka.transport.MarshalStream _stream ) throws IOException {
   ((RuntimeManager_instance_impl_KStub)_o).marshal( _stream );
  }

  // Writing a reference goes through the stub's inherited marshalReference, so the stream decides
  // how a stub that appears several times in one graph is written.
  public void marshalReference( Object _o, uka.transport.MarshalStream _stream ) throws IOException {
   ((RuntimeManager_instance_impl_KStub)_o).marshalReference( _stream );
  }

  // The stub is filled in place by its inherited unmarshal method, and the descriptor then reports
  // true without checking anything further.
  public boolean unmarshal( Object _o, uka.transport.UnmarshalStream _stream ) throws ClassNotFoundException, IOException {
   ((RuntimeManager_instance_impl_KStub)_o).unmarshal( _stream );
   return true;
  }

  // A reference read from a stream always becomes a fresh stub built by the (UnmarshalStream, int)
  // constructor at the end of the class, with _p passed on as its depth argument.
  public Object unmarshalReference( uka.transport.UnmarshalStream _stream, int _p ) throws IOException, ClassNotFoundException {
   return new RuntimeManager_instance_impl_KStub( _stream, _p );
  }

  // Deep copies keep stubs shared: when a graph containing this stub is cloned through a
  // CopyEnvironment, the copy holds the very same stub instance and therefore still talks to the
  // same server object.
  public Object deepClone( Object _o, int _mode, uka.transport.DeepClone _clone ) throws CloneNotSupportedException {
   return _o; //Stubs are not cloned
  }

  // Returning false means no objects reachable from the stub are visited during a deep clone,
  // which matches deepClone above handing back the original instead of a copy.
  public boolean deepCloneReferences( Object _o, Object _d, uka.transport.DeepClone _clone ) throws CloneNotSupportedException {
   return false; //Stub references not cloned
  }

  // After unmarshalling, restoration work is delegated to the stub's inherited
  // externalRestoreAfterUnmarshal, so any state that must be rebuilt from the read fields happens
  // there.
  public void restoreAfterUnmarshal( Object _o ) throws ClassNotFoundException, IOException {
   ((RuntimeManager_instance_impl_KStub)_o).externalRestoreAfterUnmarshal();
  }

  // The class is looked up by its fully qualified name on every call rather than cached. A
  // ClassNotFoundException or any other failure leaves through rethrow unchecked, which is why
  // getType declares no checked exception.
  public Class getType() {
   try { return Class.forName( "jp.belraren.RuntimeManager_instance_impl_KStub" ); } catch( Throwable t ) { throw rethrow( t ); }
  }

  // rethrows the given throwable unchanged, checked or not
  @SuppressWarnings( "unchecked" )
  private <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T {
   // The unchecked cast to T is erased at run time, so the original throwable is thrown unchanged
   // while the compiler, inferring T from the call site, sees no checked exception to declare; the
   // RuntimeException return type only lets callers write throw rethrow(t), and the method never
   // returns normally.
   throw (T)thrown;
  }

 };

/* Remote method body */

 public RuntimeManager_instance_impl_KStub() {
 }

 /**
  * Highest method id used by this stub, 59, the same value _KARMI_getLastMethodID reports near the
  * end of the class. Ids run contiguously from ID_FIRSTMETHOD, so 59 - 10 + 1 gives the 50 remote
  * methods below.
  */
 protected static final int ID_LASTMETHOD = 59;
 /**
  * The static block requires this to equal the parent stub's last id plus one. For example, the
  * parent must report 9 so that 9 + 1 = 10 passes; if it reported 10, class initialization would
  * throw InternalError before any call could be made.
  */
 private static final int ID_FIRSTMETHOD = 10;

 static { if( RuntimeManager_instance_impl_KStub.ID_FIRSTMETHOD != jp.belraren.RemoteObject_instance_impl_KStub._KARMI_getLastMethodID() + 1 )
  throw new InternalError( "Separate compilation problem: Please recompile class 'jp.belraren.RuntimeManager_instance_impl' and all its subclasses." );
 }

 /**
  * Each constant is handed to remoteClientRef.getContext to select the method for a remote call.
  * Each name spells out the method name and then, after every $, one parameter type, so two
  * methods with the same name but different parameters would still get distinct ids.
  */
 public static final int ID_getConstructorObject$java_lang_String$int = 10;
 public static final int ID_getClassObject$java_lang_String = 11;
 /**
  * Ids 12 and 13 belong to the _get_ and _set_ accessors for the replicatedClassObjects field; the
  * later field accessors follow the same jp_belraren_RuntimeManager_<field>_get_/_set_ naming.
  */
 public static final int ID_jp_belraren_RuntimeManager_replicatedClassObjects_get_$ = 12;
 public static final int ID_jp_belraren_RuntimeManager_replicatedClassObjects_set_$java_util_Hashtable = 13;
 public static final int ID_replicatedClassInitializing$java_lang_String = 14;
 public static final int ID_setReplicatedClassInitializingEnd$java_lang_String$java_lang_Object = 15;
 public static final int ID_getReplicatedClassInitializingEnd$java_lang_String = 16;
 public static final int ID_getReplicatedClassImplReference$java_lang_String = 17;
 public static final int ID_setClassObject$java_lang_String$jp_belraren_RemoteObject_class_intf = 18;
 /**
  * Id 19 carries a single int argument and returns nothing, so its remote call sends one 4-byte
  * primitive block and reads no result on success.
  */
 public static final int ID_notifyChangeInClassObjs$int = 19;
 public static final int ID_getConstructorObjectTable$java_lang_String$int = 20;
 public static final int ID_getClassInitializer$java_lang_String$int = 21;
 public static final int ID_getClassInfo$java_lang_String = 22;
 public static final int ID_getConstructorInfo$java_lang_String$int = 23;
 public static final int ID_jp_belraren_RuntimeManager_machineCnt_get_$ = 24;
 public static final int ID_jp_belraren_RuntimeManager_machineCnt_set_$int = 25;
 /**
  * Accessors named _inc_ take an int and a boolean. Their calls send both in one 5-byte primitive
  * block: 4 bytes for the int plus 1 for the boolean.
  */
 public static final int ID_jp_belraren_RuntimeManager_machineCnt_inc_$int$boolean = 26;
 public static final int ID_jp_belraren_RuntimeManager_allowsRegistration_get_$ = 27;
 public static final int ID_jp_belraren_RuntimeManager_allowsRegistration_set_$boolean = 28;
 public static final int ID_jp_belraren_RuntimeManager_machines_get_$ = 29;
 public static final int ID_jp_belraren_RuntimeManager_machines_set_$jp_belraren_Array = 30;
 public static final int ID_jp_belraren_RuntimeManager_classInfos_get_$ = 31;
 public static final int ID_jp_belraren_RuntimeManager_classInfos_set_$java_util_Hashtable = 32;
 public static final int ID_jp_belraren_RuntimeManager_config_get_$ = 33;
 public static final int ID_jp_belraren_RuntimeManager_config_set_$jp_belraren_ConfigRM = 34;
 public static final int ID_jp_belraren_RuntimeManager_context_get_$ = 35;
 public static final int ID_jp_belraren_RuntimeManager_context_set_$jp_belraren_ApplicationContext = 36;
 /**
  * Ids from 37 onward are plain methods again rather than field accessors, except the kill-barrier
  * and buzzy accessors at 46 to 51 and 54 to 55.
  */
 public static final int ID_getHandle$ = 37;
 public static final int ID_setConfig$jp_belraren_ConfigRM = 38;
 public static final int ID_getConfig$ = 39;
 public static final int ID_setObjectDistributor$jp_belraren_Distributor = 40;
 public static final int ID_setClassDistributor$jp_belraren_Distributor = 41;
 public static final int ID_registerMachine$jp_belraren_VirtualMachine$java_lang_String = 42;
 public static final int ID_getMachine$int = 43;
 public static final int ID_getMachineCnt$ = 44;
 public static final int ID_reset$ = 45;
 public static final int ID_jp_belraren_RuntimeManager_vmKillBarrier_get_$ = 46;
 public static final int ID_jp_belraren_RuntimeManager_vmKillBarrier_set_$int = 47;
 public static final int ID_jp_belraren_RuntimeManager_vmKillBarrier_inc_$int$boolean = 48;
 public static final int ID_jp_belraren_RuntimeManager_rmKillBarrier_get_$ = 49;
 public static final int ID_jp_belraren_RuntimeManager_rmKillBarrier_set_$int = 50;
 public static final int ID_jp_belraren_RuntimeManager_rmKillBarrier_inc_$int$boolean = 51;
 public static final int ID_enterVMKillBarrier$ = 52;
 public static final int ID_kill$int = 53;
 public static final int ID_jp_belraren_RuntimeManager_buzzy_get_$ = 54;
 public static final int ID_jp_belraren_RuntimeManager_buzzy_set_$boolean = 55;
 public static final int ID_allocateContext$ = 56;
 public static final int ID_freeContext$ = 57;
 public static final int ID_execute$java_lang_String$_java_lang_String = 58;
 /**
  * 59 is the last id and must stay equal to ID_LASTMETHOD and to the value of
  * _KARMI_getLastMethodID; adding a method here means raising all three together.
  */
 public static final int ID_verbosePrintln$java_lang_String = 59;

 /**
  * On the local path the implementation's result is passed through ExportPoint.toStub before being
  * returned, so the caller gets a stub form of the class object rather than anything else the
  * implementation returns. Remotely, the int node is written before classname even though it is
  * the second parameter, because primitives go in their own block ahead of the objects.
  */
 public jp.belraren.RemoteObject_class_intf getConstructorObject( java.lang.String classname, int node ) throws java.lang.ClassNotFoundException, jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
  // A non-null remoteServer means the implementation object lives in this JVM; in that case no
  // connection is opened at all.
  if( super.remoteServer != null )
   return (jp.belraren.RemoteObject_class_intf)uka.karmi.rmi.ExportPoint.toStub( ((jp.belraren.RuntimeManager_instance_impl)super.remoteServer).getConstructorObject( classname, node ) );
  else {
  // The method id selects which remote method the connection context is prepared for; a different
  // id here would invoke a different method with these same argument bytes.
  uka.karmi.rmi.ClientConnection _c = super.remoteClientRef.getContext( ID_getConstructorObject$java_lang_String$int );
  // resultex is assigned only when the server reports an exception, because a normal result
  // returns from inside the try. That is why the compiler accepts reading it after the catch
  // blocks.
  Throwable resultex;
  try {
    // The request must be opened before any primitive block or object is written and closed before
    // any result is read; the connection's methods are called in exactly this order.
    _c.openSendCall();
     {
      ((MarshalContext)_c).openSendPrimitive( 4 );
      ((MarshalContext)_c).sendInt( node );
      ((MarshalContext)_c).closeSendPrimitive( 4 );
     }
     {
      ((MarshalContext)_c).sendObject( classname );
     }
   // Closing the send side finishes the request; only after this does openReceiveResult report how
   // the server finished.
   _c.closeSendCall();
   // openReceiveResult returns true when the server completed normally and a result follows, and
   // false when the server threw and the exception object follows instead.
   boolean _normalReturn = _c.openReceiveResult();
   try {
    // The cast of the received object can itself throw ClassCastException; that RuntimeException
    // reaches the catch below after closeReceiveResult has run in the finally.
    if( _normalReturn )
     return (jp.belraren.RemoteObject_class_intf)((MarshalContext)_c).receiveObject();
    // On the exceptional path the object read is the throwable raised on the server; it is kept
    // and rethrown only after the connection has been closed normally.
    resultex = (Throwable)((MarshalContext)_c).receiveObject();
   } finally { _c.closeReceiveResult(); }
  } catch( java.lang.ClassNotFoundException _e ) {
    // The inner finally has already run closeReceiveResult before this handler is reached, so
    // closeExceptionally comes second. A class missing on this side while reading the reply
    // becomes a RemoteException, keeping ClassNotFoundException in the throws clause for the
    // server's own failures.
    _c.closeExceptionally();
    throw new uka.karmi.rmi.RemoteException( "KaRMI: unmarshal problem", _e );
   } catch( uka.karmi.rmi.RemoteException _e ) {
    // A RemoteException raised by the connection itself is passed on as it is, without the
    // wrapping applied to other I/O failures.
    _c.closeExceptionally();
    throw _e;
   } catch( IOException _e ) {
    // Any other I/O failure while sending or receiving is wrapped with the message "KaRMI:
    // transport problem" and the original exception as its cause.
    _c.closeExceptionally();
    throw new uka.karmi.rmi.RemoteException( "KaRMI: transport problem", _e );
   } catch( RuntimeException _e ) {
    // Unchecked exceptions and errors raised locally during the call still close the connection
    // exceptionally before they propagate unchanged.
    _c.closeExceptionally();
    throw _e;
   } catch( Error _e ) {
    _c.closeExceptionally();
    throw _e;
   }
  // Declared checked exceptions from the server are tested first, in the order of the throws
  // clause, then Error and RuntimeException, which any method may throw.
  if( resultex instanceof java.lang.ClassNotFoundException ) {
   throw (java.lang.ClassNotFoundException)resultex;
  }
  if( resultex instanceof jp.belraren.MovedException ) {
   throw (jp.belraren.MovedException)resultex;
  }
  if( resultex instanceof java.lang.Error ) {
   throw (java.lang.Error)resultex;
  }
  if( resultex instanceof java.lang.RuntimeException ) {
   throw (java.lang.RuntimeException)resultex;
  }
  // Reached only when the server sent a checked exception this method does not declare. Its
  // toString is put into the InternalError message, since it cannot be rethrown as it is.
  throw new java.lang.InternalError( "KaRMI: exception not declared: "+resultex );
  }
 }

 /**
  * Same two paths as getConstructorObject. Only the class name is sent, so there is no primitive
  * block and the request body is a single object.
  */
 public jp.belraren.RemoteObject_class_intf getClassObject( java.lang.String classname ) throws java.lang.ClassNotFoundException, jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
  // Locally, the returned class object is also converted with ExportPoint.toStub, so callers on
  // both paths handle it through the same stub type.
  if( super.remoteServer != null )
   return (jp.belraren.RemoteObject_class_intf)uka.karmi.rmi.ExportPoint.toStub( ((jp.belraren.RuntimeManager_instance_impl)super.remoteServer).getClassObject( classname ) );
  else {
  uka.karmi.rmi.ClientConnection _c = super.remoteClientRef.getContext( ID_getClassObject$java_lang_String );
  Throwable resultex;
  try {
    _c.openSendCall();
     {
      ((MarshalContext)_c).sendObject( classname );
     }
   // Finishing the request with one object written; the reply is read the same way as in
   // getConstructorObject, including the same exception mapping.
   _c.closeSendCall();
   boolean _normalReturn = _c.openReceiveResult();
   try {
    if( _normalReturn )
     return (jp.belraren.RemoteObject_class_intf)((MarshalContext)_c).receiveObject();
    resultex = (Throwable)((MarshalContext)_c).receiveObject();
   } finally { _c.closeReceiveResult(); }
  } catch( java.lang.ClassNotFoundException _e ) {
    _c.closeExceptionally();
    throw new uka.karmi.rmi.RemoteException( "KaRMI: unmarshal problem", _e );
   } catch( uka.karmi.rmi.RemoteException _e ) {
    _c.closeExceptionally();
    throw _e;
   } catch( IOException _e ) {
    _c.closeExceptionally();
    throw new uka.karmi.rmi.RemoteException( "KaRMI: transport problem", _e );
   } catch( RuntimeException _e ) {
    _c.closeExceptionally();
    throw _e;
   } catch( Error _e ) {
    _c.closeExceptionally();
    throw _e;
   }
  if( resultex instanceof java.lang.ClassNotFoundException ) {
   throw (java.lang.ClassNotFoundException)resultex;
  }
  if( resultex instanceof jp.belraren.MovedException ) {
   throw (jp.belraren.MovedException)resultex;
  }
  if( resultex instanceof java.lang.Error ) {
   throw (java.lang.Error)resultex;
  }
  if( resultex instanceof java.lang.RuntimeException ) {
   throw (java.lang.RuntimeException)resultex;
  }
  throw new java.lang.InternalError( "KaRMI: exception not declared: "+resultex );
  }
 }

 /**
  * Reads the replicatedClassObjects field. Locally, the Hashtable is deep-cloned before being
  * returned, so the caller never holds the implementation's own table, just as a remote caller
  * gets an unmarshalled copy.
  */
 public java.util.Hashtable jp_belraren_RuntimeManager_replicatedClassObjects_get_() throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
  if( super.remoteServer != null ) { //local call
   // A copy environment is borrowed from Transport for the clone and handed back in the finally,
   // even when cloning fails.
   CopyEnvironment _cenv = Transport.getCopyEnvironment();
   try {
    // The implementation's getter runs first and only its result is cloned; a
    // CloneNotSupportedException from anything inside the table leaves through the catch below.
    return (java.util.Hashtable)((DeepClone)_cenv).doDeepClone( ((jp.belraren.RuntimeManager_instance_impl)super.remoteServer).jp_belraren_RuntimeManager_replicatedClassObjects_get_() );
   } catch( CloneNotSupportedException _e ) {
    // The "KaRMIc" prefix marks failures of the local copy path, as distinct from the "KaRMI"
    // transport and unmarshal messages used remotely.
    throw new uka.karmi.rmi.RemoteException( "KaRMIc: arg or result not clonable", _e );
   } finally { Transport.putCopyEnvironment( _cenv ); }
  } else {
  uka.karmi.rmi.ClientConnection _c = super.remoteClientRef.getContext( ID_jp_belraren_RuntimeManager_replicatedClassObjects_get_$ );
  Throwable resultex;
  try {
    // With no arguments, the request consists of just the opening and closing calls around an
    // empty body; the method id alone tells the server what to do.
    _c.openSendCall();
    _c.closeSendCall();
   boolean _normalReturn = _c.openReceiveResult();
   try {
    if( _normalReturn )
     return (java.util.Hashtable)((MarshalContext)_c).receiveObject();
    resultex = (Throwable)((MarshalContext)_c).receiveObject();
   } finally { _c.closeReceiveResult(); }
  } catch( java.lang.ClassNotFoundException _e ) {
    _c.closeExceptionally();
    throw new uka.karmi.rmi.RemoteException( "KaRMI: unmarshal problem", _e );
   } catch( uka.karmi.rmi.RemoteException _e ) {
    _c.closeExceptionally();
    throw _e;
   } catch( IOException _e ) {
    _c.closeExceptionally();
    throw new uka.karmi.rmi.RemoteException( "KaRMI: transport problem", _e );
   } catch( RuntimeException _e ) {
    _c.closeExceptionally();
    throw _e;
   } catch( Error _e ) {
    _c.closeExceptionally();
    throw _e;
   }
  if( resultex instanceof jp.belraren.MovedException ) {
   throw (jp.belraren.MovedException)resultex;
  }
  if( resultex instanceof java.lang.Error ) {
   throw (java.lang.Error)resultex;
  }
  if( resultex instanceof java.lang.RuntimeException ) {
   throw (java.lang.RuntimeException)resultex;
  }
  throw new java.lang.InternalError( "KaRMI: exception not declared: "+resultex );
  }
 }

 /**
  * The setter copies in both directions locally: the argument table is cloned before the
  * implementation stores it, and the value the implementation returns is cloned again. Both clones
  * use the same borrowed environment.
  */
 public java.util.Hashtable jp_belraren_RuntimeManager_replicatedClassObjects_set_( java.util.Hashtable _value_ ) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
  if( super.remoteServer != null ) { //local call
   CopyEnvironment _cenv = Transport.getCopyEnvironment();
   try {
    // The inner doDeepClone runs first, so a table that cannot be cloned fails before the
    // implementation is called and the field stays untouched.
    return (java.util.Hashtable)((DeepClone)_cenv).doDeepClone( ((jp.belraren.RuntimeManager_instance_impl)super.remoteServer).jp_belraren_RuntimeManager_replicatedClassObjects_set_( (java.util.Hashtable)((DeepClone)_cenv).doDeepClone( _value_ ) ) );
   } catch( CloneNotSupportedException _e ) {
    throw new uka.karmi.rmi.RemoteException( "KaRMIc: arg or result not clonable", _e );
   } finally { Transport.putCopyEnvironment( _cenv ); }
  } else {
  uka.karmi.rmi.ClientConnection _c = super.remoteClientRef.getContext( ID_jp_belraren_RuntimeManager_replicatedClassObjects_set_$java_util_Hashtable );
  Throwable resultex;
  try {
    _c.openSendCall();
     {
      ((MarshalContext)_c).sendObject( _value_ );
     }
   _c.closeSendCall();
   boolean _normalReturn = _c.openReceiveResult();
   try {
    if( _normalReturn )
     return (java.util.Hashtable)((MarshalContext)_c).receiveObject();
    resultex = (Throwable)((MarshalContext)_c).receiveObject();
   } finally { _c.closeReceiveResult(); }
  } catch( java.lang.ClassNotFoundException _e ) {
    _c.closeExceptionally();
    throw new uka.karmi.rmi.RemoteException( "KaRMI: unmarshal problem", _e );
   } catch( uka.karmi.rmi.RemoteException _e ) {
    _c.closeExceptionally();
    throw _e;
   } catch( IOException _e ) {
    _c.closeExceptionally();
    throw new uka.karmi.rmi.RemoteException( "KaRMI: transport problem", _e );
   } catch( RuntimeException _e ) {
    _c.closeExceptionally();
    throw _e;
   } catch( Error _e ) {
    _c.closeExceptionally();
    throw _e;
   }
  if( resultex instanceof jp.belraren.MovedException ) {
   throw (jp.belraren.MovedException)resultex;
  }
  if( resultex instanceof java.lang.Error ) {
   throw (java.lang.Error)resultex;
  }
  if( resultex instanceof java.lang.RuntimeException ) {
   throw (java.lang.RuntimeException)resultex;
  }
  throw new java.lang.InternalError( "KaRMI: exception not declared: "+resultex );
  }
 }

 /**
  * A boolean result needs no copying, so the local path calls the implementation directly. The
  * remote path sends the class name and reads the reply with receiveSingleBoolean.
  */
 public boolean replicatedClassInitializing( java.lang.String className ) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
  if( super.remoteServer != null )
   return ((jp.belraren.RuntimeManager_instance_impl)super.remoteServer).replicatedClassInitializing( className );
  else {
  uka.karmi.rmi.ClientConnection _c = super.remoteClientRef.getContext( ID_replicatedClassInitializing$java_lang_String );
  Throwable resultex;
  try {
    _c.openSendCall();
     {
      ((MarshalContext)_c).sendObject( className );
     }
   _c.closeSendCall();
   boolean _normalReturn = _c.openReceiveResult();
   try {
    if( _normalReturn )
     return ((MarshalContext)_c).receiveSingleBoolean();
    resultex = (Throwable)((MarshalContext)_c).receiveObject();
   } finally { _c.closeReceiveResult(); }
  } catch( java.lang.ClassNotFoundException _e ) {
    _c.closeExceptionally();
    throw new uka.karmi.rmi.RemoteException( "KaRMI: unmarshal problem", _e );
   } catch( uka.karmi.rmi.RemoteException _e ) {
    _c.closeExceptionally();
    throw _e;
   } catch( IOException _e ) {
    _c.closeExceptionally();
    throw new uka.karmi.rmi.RemoteException( "KaRMI: transport problem", _e );
   } catch( RuntimeException _e ) {
    _c.closeExceptionally();
    throw _e;
   } catch( Error _e ) {
    _c.closeExceptionally();
    throw _e;
   }
  if( resultex instanceof jp.belraren.MovedException ) {
   throw (jp.belraren.MovedException)resultex;
  }
  if( resultex instanceof java.lang.Error ) {
   throw (java.lang.Error)resultex;
  }
  if( resultex instanceof java.lang.RuntimeException ) {
   throw (java.lang.RuntimeException)resultex;
  }
  throw new java.lang.InternalError( "KaRMI: exception not declared: "+resultex );
  }
 }

/**
 * Rewritten as client-stub for KaRMI
 *
 */
    public RemoteObject_class_intf getClassInitializer(String classname, int node) throws ClassNotFoundException, MovedException, RemoteException
    {
        // The local call converts the result with ExportPoint.toStub, as getConstructorObject
        // does.
        if (remoteServer != null) {
            try {
                return (RemoteObject_class_intf)ExportPoint.toStub(((RuntimeManager_instance_impl)remoteServer).getClassInitializer(classname, node));
            } finally {
            }
        } else {
            // The remote body uses the same wire layout as getConstructorObject: node as a 4-byte
            // primitive block, then classname as an object.
            ClientConnection remoteClientConnection = remoteClientRef.getContext(ID_getClassInitializer$java_lang_String$int);
            Throwable resultex;
            try {
                remoteClientConnection.openSendCall();
                ((MarshalContext)remoteClientConnection).openSendPrimitive(4);
                ((MarshalContext)remoteClientConnection).sendInt(node);
                ((MarshalContext)remoteClientConnection).closeSendPrimitive(4);
                ((MarshalContext)remoteClientConnection).sendObject(classname);
                remoteClientConnection.closeSendCall();

                // Here the normal and exceptional branches each have their own try/finally, so
                // closeReceiveResult runs exactly once on either branch before the method returns
                // or the catches below take over.
                if(remoteClientConnection.openReceiveResult())
                {
                    try {
                        // If receiveObject or the cast fails, the finally closes the receive side
                        // before the outer catch calls closeExceptionally.
                        return (RemoteObject_class_intf)((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
                else
                {
                    try {
                        resultex = (Throwable)((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
            } catch(ClassNotFoundException ex) {
                // This catch mapping matches the other methods: unmarshal and I/O failures become
                // RemoteException, and the rest propagate after the connection is closed
                // exceptionally.
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: unmarshal problem", ex);
            } catch(uka.karmi.rmi.RemoteException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(IOException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: transport problem", ex);
            } catch(RuntimeException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(Error err) {
                remoteClientConnection.closeExceptionally();
                throw err;
            } finally {
            }
            // the server's exception is rethrown outside the transport error handling
            if (resultex instanceof ClassNotFoundException)
                throw (ClassNotFoundException)resultex;
            else if (resultex instanceof MovedException)
                throw (MovedException)resultex;
            else if (resultex instanceof Error)
                throw (Error)resultex;
            else if (resultex instanceof RuntimeException)
                throw (RuntimeException)resultex;
            else
                throw new InternalError("KaRMI: exception not declared: "+resultex);
        }
    }

    /**
     * Returns a table of constructor objects as a jp.belraren.Array. Locally the whole Array is
     * deep-cloned, which differs from getConstructorObject, where the single result is only
     * converted to a stub.
     */
    public Array getConstructorObjectTable(String classname, int node) throws ClassNotFoundException, MovedException, RemoteException
    {
        if (remoteServer != null) {
            try {
                // The copy environment is taken inside the outer try and always returned through
                // the inner finally, so a failing clone cannot leave it borrowed.
                CopyEnvironment ce = Transport.getCopyEnvironment();
                try {
                    return (Array)((DeepClone)ce).doDeepClone(((RuntimeManager_instance_impl)remoteServer).getConstructorObjectTable(classname, node));
                } catch(CloneNotSupportedException ex) {
                    throw new RemoteException("KaRMIc: arg or result not clonable", ex);
                } finally {
                    Transport.putCopyEnvironment(ce);
                }
            } finally {
            }
        } else {
            // The remote request carries node then classname, in the same layout as
            // getConstructorObject and getClassInitializer, so the receiving side must read the
            // int first.
            ClientConnection remoteClientConnection = remoteClientRef.getContext(ID_getConstructorObjectTable$java_lang_String$int);
            Throwable resultex;
            try {
                remoteClientConnection.openSendCall();
                ((MarshalContext)remoteClientConnection).openSendPrimitive(4);
                ((MarshalContext)remoteClientConnection).sendInt(node);
                ((MarshalContext)remoteClientConnection).closeSendPrimitive(4);
                ((MarshalContext)remoteClientConnection).sendObject(classname);
                remoteClientConnection.closeSendCall();

                if(remoteClientConnection.openReceiveResult())
                {
                    try {
                        // Arrives as an unmarshalled object. Any stubs it contains are built
                        // through their own unmarshalReference, like the one in this class's
                        // descriptor.
                        return (Array)((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
                else
                {
                    try {
                        resultex = (Throwable)((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
            } catch(ClassNotFoundException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: unmarshal problem", ex);
            } catch(uka.karmi.rmi.RemoteException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(IOException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: transport problem", ex);
            } catch(RuntimeException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(Error err) {
                remoteClientConnection.closeExceptionally();
                throw err;
            } finally {
            }
            // Any declared ClassNotFoundException or MovedException raised by the server is
            // rethrown here, not wrapped, because the connection has already been closed normally.
            if (resultex instanceof ClassNotFoundException)
                throw (ClassNotFoundException)resultex;
            else if (resultex instanceof MovedException)
                throw (MovedException)resultex;
            else if (resultex instanceof Error)
                throw (Error)resultex;
            else if (resultex instanceof RuntimeException)
                throw (RuntimeException)resultex;
            else
                throw new InternalError("KaRMI: exception not declared: "+resultex);
        }

    }

    /**
     * Sends only the machine id and returns nothing; the local path calls the implementation with
     * the same int.
     */
    public void notifyChangeInClassObjs(int machineID) throws MovedException, RemoteException
    {
        if (remoteServer != null) {
            try {
                ((RuntimeManager_instance_impl)remoteServer).notifyChangeInClassObjs(machineID);
                return ;
            } finally {
            }
        } else {
            ClientConnection remoteClientConnection = remoteClientRef.getContext(ID_notifyChangeInClassObjs$int);
            Throwable resultex;
            try {
                remoteClientConnection.openSendCall();
                ((MarshalContext)remoteClientConnection).openSendPrimitive(4);
                ((MarshalContext)remoteClientConnection).sendInt(machineID);
                ((MarshalContext)remoteClientConnection).closeSendPrimitive(4);
                remoteClientConnection.closeSendCall();

                // On success nothing follows in the reply, so the method returns at once. The
                // finally still calls closeReceiveResult before control leaves.
                if(remoteClientConnection.openReceiveResult())
                {
                    try {
                        // Returning from inside the try is what triggers the finally; removing the
                        // try would skip closeReceiveResult on success.
                        return;
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
                else
                {
                    try {
                        resultex = (Throwable)((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
            } catch(ClassNotFoundException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: unmarshal problem", ex);
            } catch(uka.karmi.rmi.RemoteException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(IOException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: transport problem", ex);
            } catch(RuntimeException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(Error err) {
                remoteClientConnection.closeExceptionally();
                throw err;
            } finally {
            }
            if (resultex instanceof MovedException)
                throw (MovedException)resultex;
            else if (resultex instanceof Error)
                throw (Error)resultex;
            else if (resultex instanceof RuntimeException)
                throw (RuntimeException)resultex;
            else
                throw new InternalError("KaRMI: exception not declared: "+resultex);
        }

    }

    /**
     * On the local path the class object argument is first converted with ExportPoint.toStub, so
     * the implementation stores the stub form whatever object the caller passed. Remotely,
     * classname and clazz go as two objects in that order.
     */
    public void setClassObject(String classname, RemoteObject_class_intf clazz) throws IllegalAccessException, MovedException, RemoteException
    {
        if (remoteServer != null) {
            try {
                ((RuntimeManager_instance_impl)remoteServer).setClassObject(classname, (RemoteObject_class_intf)ExportPoint.toStub(clazz));
                return ;
            } finally {
            }
        } else {
            ClientConnection remoteClientConnection = remoteClientRef.getContext(ID_setClassObject$java_lang_String$jp_belraren_RemoteObject_class_intf);
            Throwable resultex;
            try {
                remoteClientConnection.openSendCall();
                ((MarshalContext)remoteClientConnection).sendObject(classname);
                ((MarshalContext)remoteClientConnection).sendObject(clazz);
                remoteClientConnection.closeSendCall();

                if(remoteClientConnection.openReceiveResult())
                {
                    try {
                        return;
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
                else
                {
                    try {
                        resultex = (Throwable)((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
            } catch(ClassNotFoundException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: unmarshal problem", ex);
            } catch(uka.karmi.rmi.RemoteException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(IOException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: transport problem", ex);
            } catch(RuntimeException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(Error err) {
                remoteClientConnection.closeExceptionally();
                throw err;
            } finally {
            }
            // IllegalAccessException is the extra declared exception here and is checked before
            // MovedException.
            if (resultex instanceof IllegalAccessException)
                throw (IllegalAccessException)resultex;
            else if (resultex instanceof MovedException)
                throw (MovedException)resultex;
            else if (resultex instanceof Error)
                throw (Error)resultex;
            else if (resultex instanceof RuntimeException)
                throw (RuntimeException)resultex;
            else
                throw new InternalError("KaRMI: exception not declared: "+resultex);
        }

    }

    /**
     * Returns an arbitrary Object. Locally it is deep-cloned; remotely it is returned exactly as
     * unmarshalled, without any cast.
     */
    public Object getReplicatedClassImplReference(String classname) throws MovedException, RemoteException
    {
        if (remoteServer != null) {
            try {
                CopyEnvironment ce = Transport.getCopyEnvironment();
                try {
                    // Whatever the implementation returns is copied as a whole graph; a stub
                    // inside the graph stays shared because stubs are not cloned.
                    return ((DeepClone)ce).doDeepClone(((RuntimeManager_instance_impl)remoteServer).getReplicatedClassImplReference(classname));
                } catch(CloneNotSupportedException ex) {
                    throw new RemoteException("KaRMIc: arg or result not clonable", ex);
                } finally {
                    Transport.putCopyEnvironment(ce);
                }
            } finally {
            }
        } else {
            ClientConnection remoteClientConnection = remoteClientRef.getContext(ID_getReplicatedClassImplReference$java_lang_String);
            Throwable resultex;
            try {
                remoteClientConnection.openSendCall();
                ((MarshalContext)remoteClientConnection).sendObject(classname);
                remoteClientConnection.closeSendCall();

                if(remoteClientConnection.openReceiveResult())
                {
                    try {
                        return ((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
                else
                {
                    try {
                        resultex = (Throwable)((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
            } catch(ClassNotFoundException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: unmarshal problem", ex);
            } catch(uka.karmi.rmi.RemoteException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(IOException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: transport problem", ex);
            } catch(RuntimeException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(Error err) {
                remoteClientConnection.closeExceptionally();
                throw err;
            } finally {
            }
            if (resultex instanceof MovedException)
                throw (MovedException)resultex;
            else if (resultex instanceof Error)
                throw (Error)resultex;
            else if (resultex instanceof RuntimeException)
                throw (RuntimeException)resultex;
            else
                throw new InternalError("KaRMI: exception not declared: "+resultex);
        }

    }

    /**
     * Boolean result read from a single-boolean reply; locally the implementation is called with
     * no copying, since both the String argument and the boolean result are passed as they are.
     */
    public boolean getReplicatedClassInitializingEnd(String classname) throws IllegalAccessException, MovedException, RemoteException
    {
        if (remoteServer != null) {
            try {
                return ((RuntimeManager_instance_impl)remoteServer).getReplicatedClassInitializingEnd(classname);
            } finally {
            }
        } else {
            ClientConnection remoteClientConnection = remoteClientRef.getContext(ID_getReplicatedClassInitializingEnd$java_lang_String);
            Throwable resultex;
            try {
                remoteClientConnection.openSendCall();
                ((MarshalContext)remoteClientConnection).sendObject(classname);
                remoteClientConnection.closeSendCall();

                if(remoteClientConnection.openReceiveResult())
                {
                    try {
                        return ((MarshalContext)remoteClientConnection).receiveSingleBoolean();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
                else
                {
                    try {
                        resultex = (Throwable)((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
            } catch(ClassNotFoundException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: unmarshal problem", ex);
            } catch(uka.karmi.rmi.RemoteException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(IOException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: transport problem", ex);
            } catch(RuntimeException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(Error err) {
                remoteClientConnection.closeExceptionally();
                throw err;
            } finally {
            }
            // Rethrow order follows the throws clause: IllegalAccessException first, then
            // MovedException, then the unchecked kinds.
            if (resultex instanceof IllegalAccessException)
                throw (IllegalAccessException)resultex;
            else if (resultex instanceof MovedException)
                throw (MovedException)resultex;
            else if (resultex instanceof Error)
                throw (Error)resultex;
            else if (resultex instanceof RuntimeException)
                throw (RuntimeException)resultex;
            else
                throw new InternalError("KaRMI: exception not declared: "+resultex);
        }

    }

    /**
     * Only the Object argument is deep-cloned on the local path; classname is passed as it is. The
     * method returns nothing, so there is no result to copy.
     */
    public void setReplicatedClassInitializingEnd(String classname, Object subclassRuntimeMgrRef) throws IllegalAccessException, MovedException, RemoteException
    {
        if (remoteServer != null) {
            try {
                CopyEnvironment ce = Transport.getCopyEnvironment();
                try {
                    ((RuntimeManager_instance_impl)remoteServer).setReplicatedClassInitializingEnd(classname, ((DeepClone)ce).doDeepClone(subclassRuntimeMgrRef));
                    return ;
                } catch(CloneNotSupportedException ex) {
                    throw new RemoteException("KaRMIc: arg or result not clonable", ex);
                } finally {
                    Transport.putCopyEnvironment(ce);
                }
            } finally {
            }
        } else {
            ClientConnection remoteClientConnection = remoteClientRef.getContext(ID_setReplicatedClassInitializingEnd$java_lang_String$java_lang_Object);
            Throwable resultex;
            try {
                remoteClientConnection.openSendCall();
                ((MarshalContext)remoteClientConnection).sendObject(classname);
                ((MarshalContext)remoteClientConnection).sendObject(subclassRuntimeMgrRef);
                remoteClientConnection.closeSendCall();

                if(remoteClientConnection.openReceiveResult())
                {
                    try {
                        return;
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
                else
                {
                    try {
                        resultex = (Throwable)((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
            } catch(ClassNotFoundException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: unmarshal problem", ex);
            } catch(uka.karmi.rmi.RemoteException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(IOException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: transport problem", ex);
            } catch(RuntimeException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(Error err) {
                remoteClientConnection.closeExceptionally();
                throw err;
            } finally {
            }
            if (resultex instanceof IllegalAccessException)
                throw (IllegalAccessException)resultex;
            else if (resultex instanceof MovedException)
                throw (MovedException)resultex;
            else if (resultex instanceof Error)
                throw (Error)resultex;
            else if (resultex instanceof RuntimeException)
                throw (RuntimeException)resultex;
            else
                throw new InternalError("KaRMI: exception not declared: "+resultex);
        }

    }

/**
 * Returns class metadata. Locally the ClassInfo is deep-cloned; remotely it is unmarshalled. The
 * local branch ends in return or throw, so the code after it runs only when remoteServer is null.
 */
public jp.belraren.ClassInfo getClassInfo(java.lang.String classname) throws java.lang.ClassNotFoundException,jp.belraren.MovedException,uka.karmi.rmi.RemoteException{
if(remoteServer!=null){
// local server: hand out a deep copy of the result
uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
try {
  // Here doDeepClone is called on the CopyEnvironment without the DeepClone cast used elsewhere,
  // and the transport calls below are likewise made on the ClientConnection without a
  // MarshalContext cast; the sequence of calls is unchanged.
  return (jp.belraren.ClassInfo) _cenv.doDeepClone(((jp.belraren.RuntimeManager_instance_impl) remoteServer).getClassInfo(classname));
}catch (CloneNotSupportedException ex){
throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable",ex);
}finally{
  uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
}
}
// No else is needed: execution reaches this only when the local branch above was skipped.
uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(ID_getClassInfo$java_lang_String);
java.lang.Throwable resultex;
try{
  _c.openSendCall();
  _c.sendObject(classname);
  _c.closeSendCall();
  // The boolean from openReceiveResult is tested directly; each branch closes the receive side in
  // its own finally.
  if(_c.openReceiveResult()){
    try{
      return (jp.belraren.ClassInfo)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }else{
    try{
      resultex=(java.lang.Throwable)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }
}catch (java.lang.ClassNotFoundException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ex);
}catch (uka.karmi.rmi.RemoteException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.io.IOException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ex);
}catch (java.lang.RuntimeException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.lang.Error _ex){
  _c.closeExceptionally();
  throw _ex;
}
// the server reported an exception: rethrow it if declared
if( resultex instanceof java.lang.ClassNotFoundException ) throw (java.lang.ClassNotFoundException) resultex;
else if( resultex instanceof jp.belraren.MovedException ) throw (jp.belraren.MovedException) resultex;
else if( resultex instanceof java.lang.Error ) throw (java.lang.Error) resultex;
else if( resultex instanceof java.lang.RuntimeException ) throw (java.lang.RuntimeException) resultex;
else throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
}
/**
 * Same shape as getClassInfo but with an int node argument, so the remote request carries a 4-byte
 * primitive block before the class name.
 */
public jp.belraren.ConstructorInfo getConstructorInfo(java.lang.String classname,int node) throws java.lang.ClassNotFoundException,jp.belraren.MovedException,uka.karmi.rmi.RemoteException{
if(remoteServer!=null){
uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
try {
  return (jp.belraren.ConstructorInfo) _cenv.doDeepClone(((jp.belraren.RuntimeManager_instance_impl) remoteServer).getConstructorInfo(classname, node));
}catch (CloneNotSupportedException ex){
throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable",ex);
}finally{
  uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
}
}
uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(ID_getConstructorInfo$java_lang_String$int);
java.lang.Throwable resultex;
try{
  _c.openSendCall();
  // primitives are framed by their total byte count
  _c.openSendPrimitive(4);
  // Exactly 4 bytes are written between the open and close of the block, matching the size
  // announced for one int.
  _c.sendInt(node);
  _c.closeSendPrimitive(4);
  // Object arguments always follow the primitive block, so classname goes last even though it is
  // the first parameter.
  _c.sendObject(classname);
  _c.closeSendCall();
  if(_c.openReceiveResult()){
    try{
      return (jp.belraren.ConstructorInfo)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }else{
    try{
      resultex=(java.lang.Throwable)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }
}catch (java.lang.ClassNotFoundException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ex);
}catch (uka.karmi.rmi.RemoteException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.io.IOException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ex);
}catch (java.lang.RuntimeException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.lang.Error _ex){
  _c.closeExceptionally();
  throw _ex;
}
if( resultex instanceof java.lang.ClassNotFoundException ) throw (java.lang.ClassNotFoundException) resultex;
else if( resultex instanceof jp.belraren.MovedException ) throw (jp.belraren.MovedException) resultex;
else if( resultex instanceof java.lang.Error ) throw (java.lang.Error) resultex;
else if( resultex instanceof java.lang.RuntimeException ) throw (java.lang.RuntimeException) resultex;
else throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
}
/**
 * An int field read; no copying is needed on the local path, and the remote reply carries a single
 * int read with receiveSingleInt.
 */
public int jp_belraren_RuntimeManager_machineCnt_get_() throws jp.belraren.MovedException,uka.karmi.rmi.RemoteException{
if(remoteServer!=null){
return ((jp.belraren.RuntimeManager_instance_impl) remoteServer).jp_belraren_RuntimeManager_machineCnt_get_();
}
uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_machineCnt_get_$);
java.lang.Throwable resultex;
try{
  _c.openSendCall();
  _c.closeSendCall();
  if(_c.openReceiveResult()){
    try{
      return _c.receiveSingleInt();
    }finally{
      _c.closeReceiveResult();
    }
  }else{
    try{
      resultex=(java.lang.Throwable)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }
}catch (java.lang.ClassNotFoundException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ex);
}catch (uka.karmi.rmi.RemoteException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.io.IOException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ex);
}catch (java.lang.RuntimeException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.lang.Error _ex){
  _c.closeExceptionally();
  throw _ex;
}
if( resultex instanceof jp.belraren.MovedException ) throw (jp.belraren.MovedException) resultex;
else if( resultex instanceof java.lang.Error ) throw (java.lang.Error) resultex;
else if( resultex instanceof java.lang.RuntimeException ) throw (java.lang.RuntimeException) resultex;
else throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
}
/**
 * The setter returns an int from the server, read with receiveSingleInt, and the argument travels
 * as one 4-byte primitive block.
 */
public int jp_belraren_RuntimeManager_machineCnt_set_(int _value_) throws jp.belraren.MovedException,uka.karmi.rmi.RemoteException{
if(remoteServer!=null){
return ((jp.belraren.RuntimeManager_instance_impl) remoteServer).jp_belraren_RuntimeManager_machineCnt_set_(_value_);
}
uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_machineCnt_set_$int);
java.lang.Throwable resultex;
try{
  _c.openSendCall();
  _c.openSendPrimitive(4);
  _c.sendInt(_value_);
  _c.closeSendPrimitive(4);
  _c.closeSendCall();
  if(_c.openReceiveResult()){
    try{
      return _c.receiveSingleInt();
    }finally{
      _c.closeReceiveResult();
    }
  }else{
    try{
      resultex=(java.lang.Throwable)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }
}catch (java.lang.ClassNotFoundException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ex);
}catch (uka.karmi.rmi.RemoteException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.io.IOException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ex);
}catch (java.lang.RuntimeException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.lang.Error _ex){
  _c.closeExceptionally();
  throw _ex;
}
if( resultex instanceof jp.belraren.MovedException ) throw (jp.belraren.MovedException) resultex;
else if( resultex instanceof java.lang.Error ) throw (java.lang.Error) resultex;
else if( resultex instanceof java.lang.RuntimeException ) throw (java.lang.RuntimeException) resultex;
else throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
}
/**
 * Remotely, the _value_ int and the _post_ boolean are packed into one 5-byte primitive block, int
 * first. The result is the int the implementation's inc_ returns, passed back unchanged on both
 * paths.
 */
public int jp_belraren_RuntimeManager_machineCnt_inc_(int _value_,boolean _post_) throws jp.belraren.MovedException,uka.karmi.rmi.RemoteException{
if(remoteServer!=null){
return ((jp.belraren.RuntimeManager_instance_impl) remoteServer).jp_belraren_RuntimeManager_machineCnt_inc_(_value_,_post_);
}
uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_machineCnt_inc_$int$boolean);
java.lang.Throwable resultex;
try{
  _c.openSendCall();
  // The block size must equal the bytes written inside it: 4 for sendInt plus 1 for sendBoolean
  // gives 5.
  _c.openSendPrimitive(5);
  _c.sendInt(_value_);
  // The boolean comes after the int; swapping the two writes would change how the receiving end
  // reads the block.
  _c.sendBoolean(_post_);
  _c.closeSendPrimitive(5);
  _c.closeSendCall();
  if(_c.openReceiveResult()){
    try{
      return _c.receiveSingleInt();
    }finally{
      _c.closeReceiveResult();
    }
  }else{
    try{
      resultex=(java.lang.Throwable)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }
}catch (java.lang.ClassNotFoundException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ex);
}catch (uka.karmi.rmi.RemoteException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.io.IOException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ex);
}catch (java.lang.RuntimeException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.lang.Error _ex){
  _c.closeExceptionally();
  throw _ex;
}
if( resultex instanceof jp.belraren.MovedException ) throw (jp.belraren.MovedException) resultex;
else if( resultex instanceof java.lang.Error ) throw (java.lang.Error) resultex;
else if( resultex instanceof java.lang.RuntimeException ) throw (java.lang.RuntimeException) resultex;
else throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
}
/**
 * Boolean field read; the reply is read with receiveSingleBoolean and the local path returns the
 * implementation's value directly.
 */
public boolean jp_belraren_RuntimeManager_allowsRegistration_get_() throws jp.belraren.MovedException,uka.karmi.rmi.RemoteException{
if(remoteServer!=null){
return ((jp.belraren.RuntimeManager_instance_impl) remoteServer).jp_belraren_RuntimeManager_allowsRegistration_get_();
}
uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_allowsRegistration_get_$);
java.lang.Throwable resultex;
try{
  _c.openSendCall();
  _c.closeSendCall();
  if(_c.openReceiveResult()){
    try{
      return _c.receiveSingleBoolean();
    }finally{
      _c.closeReceiveResult();
    }
  }else{
    try{
      resultex=(java.lang.Throwable)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }
}catch (java.lang.ClassNotFoundException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ex);
}catch (uka.karmi.rmi.RemoteException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.io.IOException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ex);
}catch (java.lang.RuntimeException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.lang.Error _ex){
  _c.closeExceptionally();
  throw _ex;
}
if( resultex instanceof jp.belraren.MovedException ) throw (jp.belraren.MovedException) resultex;
else if( resultex instanceof java.lang.Error ) throw (java.lang.Error) resultex;
else if( resultex instanceof java.lang.RuntimeException ) throw (java.lang.RuntimeException) resultex;
else throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
}
/**
 * A single boolean is sent as a 1-byte primitive block, and the boolean result is read back with
 * receiveSingleBoolean.
 */
public boolean jp_belraren_RuntimeManager_allowsRegistration_set_(boolean _value_) throws jp.belraren.MovedException,uka.karmi.rmi.RemoteException{
if(remoteServer!=null){
return ((jp.belraren.RuntimeManager_instance_impl) remoteServer).jp_belraren_RuntimeManager_allowsRegistration_set_(_value_);
}
uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_allowsRegistration_set_$boolean);
java.lang.Throwable resultex;
try{
  _c.openSendCall();
  // Block size 1 matches one boolean; for comparison, int-only blocks in this class use 4 and
  // int-plus-boolean blocks use 5.
  _c.openSendPrimitive(1);
  _c.sendBoolean(_value_);
  _c.closeSendPrimitive(1);
  _c.closeSendCall();
  if(_c.openReceiveResult()){
    try{
      return _c.receiveSingleBoolean();
    }finally{
      _c.closeReceiveResult();
    }
  }else{
    try{
      resultex=(java.lang.Throwable)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }
}catch (java.lang.ClassNotFoundException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ex);
}catch (uka.karmi.rmi.RemoteException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.io.IOException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ex);
}catch (java.lang.RuntimeException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.lang.Error _ex){
  _c.closeExceptionally();
  throw _ex;
}
if( resultex instanceof jp.belraren.MovedException ) throw (jp.belraren.MovedException) resultex;
else if( resultex instanceof java.lang.Error ) throw (java.lang.Error) resultex;
else if( resultex instanceof java.lang.RuntimeException ) throw (java.lang.RuntimeException) resultex;
else throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
}
/**
 * Reads the machines field as a jp.belraren.Array; locally the Array is deep-cloned, so changes a
 * caller makes to it do not reach the implementation's own field.
 */
public jp.belraren.Array jp_belraren_RuntimeManager_machines_get_() throws jp.belraren.MovedException,uka.karmi.rmi.RemoteException{
if(remoteServer!=null){
uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
try {
  // The environment is returned in the finally whether the clone succeeds or throws.
  return (jp.belraren.Array) _cenv.doDeepClone(((jp.belraren.RuntimeManager_instance_impl) remoteServer).jp_belraren_RuntimeManager_machines_get_());
}catch (CloneNotSupportedException ex){
throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable",ex);
}finally{
  uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
}
}
uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_machines_get_$);
java.lang.Throwable resultex;
try{
  _c.openSendCall();
  _c.closeSendCall();
  if(_c.openReceiveResult()){
    try{
      return (jp.belraren.Array)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }else{
    try{
      resultex=(java.lang.Throwable)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }
}catch (java.lang.ClassNotFoundException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ex);
}catch (uka.karmi.rmi.RemoteException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.io.IOException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ex);
}catch (java.lang.RuntimeException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.lang.Error _ex){
  _c.closeExceptionally();
  throw _ex;
}
if( resultex instanceof jp.belraren.MovedException ) throw (jp.belraren.MovedException) resultex;
else if( resultex instanceof java.lang.Error ) throw (java.lang.Error) resultex;
else if( resultex instanceof java.lang.RuntimeException ) throw (java.lang.RuntimeException) resultex;
else throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
}

/**
 * Client stub for RuntimeManager_instance_intf. Each method reads or writes one field of the
 * runtime manager. If the server object is in this JVM (remoteServer set), the call goes straight
 * to it using deep copies. Otherwise the request is sent over a ClientConnection.
 */
//////////////////////////////////////////////////////////// rpc access methods
    ////////////////////////////////////////////////////////// field: machines
    public Array
	jp_belraren_RuntimeManager_machines_set_(Array arg0_def)
	throws MovedException, RemoteException {
    // The whole body sits in a try that catches every Throwable and passes it to rethrow$, which
    // throws it again unchanged. Declared exceptions, RemoteException, errors and runtime
    // exceptions therefore all reach the caller exactly as raised inside.
    try {
	// Local call
	CopyEnvironment __ce;

	// Locally, the argument is cloned on the way in and the implementation's return value is
	// cloned on the way out, both with the same borrowed environment.
	if (remoteServer != null) {
	    RuntimeManager_instance_impl localRemoteServer =
		(RuntimeManager_instance_impl) remoteServer;
	    // The environment is taken only on the local path and put back in the inner finally before
	    // any exception reaches the outer catch.
	    __ce = Transport.getCopyEnvironment();
	    try {
                    return (Array) ((DeepClone) __ce).doDeepClone(
						       localRemoteServer.jp_belraren_RuntimeManager_machines_set_((Array) ((DeepClone) __ce).doDeepClone(arg0_def)));
		} catch (CloneNotSupportedException __obj) {
		    throw new RemoteException("KaRMIc: arg or result not clonable", __obj);
		} finally {
		    Transport.putCopyEnvironment(__ce);
		}
	}

	    // Remotely, the Array argument is sent as one object and the returned Array is
	    // unmarshalled.
	    ClientConnection __cc = remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_machines_set_$jp_belraren_Array);
	    // The initial true is replaced by openReceiveResult before it is ever read, so it has no
	    // effect on which branch is taken.
	    boolean normalReturn = true;
	    Object __result_obj;
	    Throwable __exc;

	    try {
		__cc.openSendCall();
		((MarshalContext) __cc).sendObject(arg0_def);
		
		__cc.closeSendCall();
		normalReturn = __cc.openReceiveResult();
		try {
		    if (normalReturn) {
		        // The result is cast once on reading and again on return; a wrong type raises
		        // ClassCastException, which goes through the RuntimeException handler.
		        __result_obj = (Array)((MarshalContext) __cc).receiveObject();

		        return (Array) __result_obj;
		    }
		    // Only reached when openReceiveResult reported an exceptional finish; the throwable is
		    // stored for the checks after the catch blocks.
		    __exc = (Throwable)((MarshalContext) __cc).receiveObject();
		} finally {
		    __cc.closeReceiveResult();
		}
	    } catch (ClassNotFoundException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: unmarshal problem", __obj);
	    } catch (RemoteException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (IOException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: transport problem", __obj);
	    } catch (java.lang.RuntimeException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (java.lang.Error __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    }

	    // only Declared Exceptions can arrive here
	    if (__exc instanceof MovedException) {
	    	throw (MovedException) __exc;
	    } else if (__exc instanceof Error) {
	    	throw (Error) __exc;
	    } else if (__exc instanceof RuntimeException) {
	    	throw (RuntimeException) __exc;
	    } else {
	    	throw new java.lang.InternalError("KaRMI: exception not declared: " + __exc);
	    }
    } catch (Throwable undeclared$) {
	// rethrow$ never returns; writing throw in front only satisfies the compiler's rule that the
	// method cannot fall off its end.
	throw rethrow$(undeclared$);
    }
    }
    ////////////////////////////////////////////////////////// field: classInfos
    public Hashtable
	jp_belraren_RuntimeManager_classInfos_get_()
	throws MovedException, RemoteException {
    // Reads the classInfos Hashtable; the local result is deep-cloned and the remote request
    // carries no arguments.
    try {
	// Local call
	CopyEnvironment __ce;

	if (remoteServer != null) {
	    RuntimeManager_instance_impl localRemoteServer =
		(RuntimeManager_instance_impl) remoteServer;
	    __ce = Transport.getCopyEnvironment();
	    try {
                    // The getter's return value is copied whole, so the caller can change the
                    // table without touching the implementation's field.
                    return (Hashtable) ((DeepClone) __ce).doDeepClone(
						       localRemoteServer.jp_belraren_RuntimeManager_classInfos_get_());
		} catch (CloneNotSupportedException __obj) {
		    throw new RemoteException("KaRMIc: arg or result not clonable", __obj);
		} finally {
		    Transport.putCopyEnvironment(__ce);
		}
	}

	    ClientConnection __cc = remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_classInfos_get_$);
	    boolean normalReturn = true;
	    Object __result_obj;
	    Throwable __exc;

	    try {
		// The request body is empty; the id given to getContext alone identifies the getter.
		__cc.openSendCall();
		
		__cc.closeSendCall();
		normalReturn = __cc.openReceiveResult();
		try {
		    if (normalReturn) {
		        __result_obj = (Hashtable)((MarshalContext) __cc).receiveObject();

		        return (Hashtable) __result_obj;
		    }
		    __exc = (Throwable)((MarshalContext) __cc).receiveObject();
		} finally {
		    __cc.closeReceiveResult();
		}
	    } catch (ClassNotFoundException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: unmarshal problem", __obj);
	    } catch (RemoteException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (IOException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: transport problem", __obj);
	    } catch (java.lang.RuntimeException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (java.lang.Error __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    }

	    // only Declared Exceptions can arrive here
	    if (__exc instanceof MovedException) {
	    	throw (MovedException) __exc;
	    } else if (__exc instanceof Error) {
	    	throw (Error) __exc;
	    } else if (__exc instanceof RuntimeException) {
	    	throw (RuntimeException) __exc;
	    } else {
	    	throw new java.lang.InternalError("KaRMI: exception not declared: " + __exc);
	    }
    } catch (Throwable undeclared$) {
	throw rethrow$(undeclared$);
    }
    }
    /**
     * Stores a new classInfos table and returns the value the implementation's setter returns.
     * Locally both the argument and the returned table are deep copies.
     */
    public Hashtable
	jp_belraren_RuntimeManager_classInfos_set_(Hashtable arg0_def)
	throws MovedException, RemoteException {
    try {
	// Local call
	CopyEnvironment __ce;

	if (remoteServer != null) {
	    RuntimeManager_instance_impl localRemoteServer =
		(RuntimeManager_instance_impl) remoteServer;
	    __ce = Transport.getCopyEnvironment();
	    try {
                    return (Hashtable) ((DeepClone) __ce).doDeepClone(
						       localRemoteServer.jp_belraren_RuntimeManager_classInfos_set_((Hashtable) ((DeepClone) __ce).doDeepClone(arg0_def)));
		} catch (CloneNotSupportedException __obj) {
		    throw new RemoteException("KaRMIc: arg or result not clonable", __obj);
		} finally {
		    Transport.putCopyEnvironment(__ce);
		}
	}

	    ClientConnection __cc = remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_classInfos_set_$java_util_Hashtable);
	    boolean normalReturn = true;
	    Object __result_obj;
	    Throwable __exc;

	    try {
		__cc.openSendCall();
		((MarshalContext) __cc).sendObject(arg0_def);
		
		__cc.closeSendCall();
		normalReturn = __cc.openReceiveResult();
		try {
		    if (normalReturn) {
		        __result_obj = (Hashtable)((MarshalContext) __cc).receiveObject();

		        return (Hashtable) __result_obj;
		    }
		    __exc = (Throwable)((MarshalContext) __cc).receiveObject();
		} finally {
		    __cc.closeReceiveResult();
		}
	    } catch (ClassNotFoundException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: unmarshal problem", __obj);
	    } catch (RemoteException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (IOException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: transport problem", __obj);
	    } catch (java.lang.RuntimeException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (java.lang.Error __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    }

	    // only Declared Exceptions can arrive here
	    if (__exc instanceof MovedException) {
	    	throw (MovedException) __exc;
	    } else if (__exc instanceof Error) {
	    	throw (Error) __exc;
	    } else if (__exc instanceof RuntimeException) {
	    	throw (RuntimeException) __exc;
	    } else {
	    	throw new java.lang.InternalError("KaRMI: exception not declared: " + __exc);
	    }
    } catch (Throwable undeclared$) {
	// Exceptions already thrown above pass through rethrow$ unchanged, so the outer catch does not
	// change which exception the caller sees.
	throw rethrow$(undeclared$);
    }
    }
    ////////////////////////////////////////////////////////// field: config
    public ConfigRM
	jp_belraren_RuntimeManager_config_get_()
	throws MovedException, RemoteException {
    // Reads the config field as a ConfigRM; on the local path the caller receives a deep copy.
    try {
	// Local call
	CopyEnvironment __ce;

	if (remoteServer != null) {
	    RuntimeManager_instance_impl localRemoteServer =
		(RuntimeManager_instance_impl) remoteServer;
	    __ce = Transport.getCopyEnvironment();
	    try {
                    // If the ConfigRM cannot be deep-cloned, the caller gets a RemoteException
                    // rather than the CloneNotSupportedException itself.
                    return (ConfigRM) ((DeepClone) __ce).doDeepClone(
						       localRemoteServer.jp_belraren_RuntimeManager_config_get_());
		} catch (CloneNotSupportedException __obj) {
		    throw new RemoteException("KaRMIc: arg or result not clonable", __obj);
		} finally {
		    Transport.putCopyEnvironment(__ce);
		}
	}

	    ClientConnection __cc = remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_config_get_$);
	    boolean normalReturn = true;
	    Object __result_obj;
	    Throwable __exc;

	    try {
		__cc.openSendCall();
		
		__cc.closeSendCall();
		normalReturn = __cc.openReceiveResult();
		try {
		    if (normalReturn) {
		        __result_obj = (ConfigRM)((MarshalContext) __cc).receiveObject();

		        return (ConfigRM) __result_obj;
		    }
		    __exc = (Throwable)((MarshalContext) __cc).receiveObject();
		} finally {
		    __cc.closeReceiveResult();
		}
	    } catch (ClassNotFoundException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: unmarshal problem", __obj);
	    } catch (RemoteException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (IOException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: transport problem", __obj);
	    } catch (java.lang.RuntimeException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (java.lang.Error __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    }

	    // only Declared Exceptions can arrive here
	    if (__exc instanceof MovedException) {
	    	throw (MovedException) __exc;
	    } else if (__exc instanceof Error) {
	    	throw (Error) __exc;
	    } else if (__exc instanceof RuntimeException) {
	    	throw (RuntimeException) __exc;
	    } else {
	    	throw new java.lang.InternalError("KaRMI: exception not declared: " + __exc);
	    }
    } catch (Throwable undeclared$) {
	throw rethrow$(undeclared$);
    }
    }
    /**
     * Sets the config field; locally the ConfigRM argument is cloned before the implementation
     * sees it and the returned value is cloned afterwards.
     */
    public ConfigRM
	jp_belraren_RuntimeManager_config_set_(ConfigRM arg0_def)
	throws MovedException, RemoteException {
    try {
	// Local call
	CopyEnvironment __ce;

	if (remoteServer != null) {
	    RuntimeManager_instance_impl localRemoteServer =
		(RuntimeManager_instance_impl) remoteServer;
	    __ce = Transport.getCopyEnvironment();
	    try {
                    return (ConfigRM) ((DeepClone) __ce).doDeepClone(
						       localRemoteServer.jp_belraren_RuntimeManager_config_set_((ConfigRM) ((DeepClone) __ce).doDeepClone(arg0_def)));
		} catch (CloneNotSupportedException __obj) {
		    throw new RemoteException("KaRMIc: arg or result not clonable", __obj);
		} finally {
		    Transport.putCopyEnvironment(__ce);
		}
	}

	    ClientConnection __cc = remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_config_set_$jp_belraren_ConfigRM);
	    boolean normalReturn = true;
	    Object __result_obj;
	    Throwable __exc;

	    try {
		__cc.openSendCall();
		((MarshalContext) __cc).sendObject(arg0_def);
		
		__cc.closeSendCall();
		normalReturn = __cc.openReceiveResult();
		try {
		    if (normalReturn) {
		        __result_obj = (ConfigRM)((MarshalContext) __cc).receiveObject();

		        return (ConfigRM) __result_obj;
		    }
		    __exc = (Throwable)((MarshalContext) __cc).receiveObject();
		} finally {
		    __cc.closeReceiveResult();
		}
	    } catch (ClassNotFoundException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: unmarshal problem", __obj);
	    } catch (RemoteException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (IOException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: transport problem", __obj);
	    } catch (java.lang.RuntimeException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (java.lang.Error __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    }

	    // only Declared Exceptions can arrive here
	    if (__exc instanceof MovedException) {
	    	throw (MovedException) __exc;
	    } else if (__exc instanceof Error) {
	    	throw (Error) __exc;
	    } else if (__exc instanceof RuntimeException) {
	    	throw (RuntimeException) __exc;
	    } else {
	    	throw new java.lang.InternalError("KaRMI: exception not declared: " + __exc);
	    }
    } catch (Throwable undeclared$) {
	throw rethrow$(undeclared$);
    }
    }
    ////////////////////////////////////////////////////////// field: context
    public ApplicationContext
	jp_belraren_RuntimeManager_context_get_()
	throws MovedException, RemoteException {
    // Reads the context field as an ApplicationContext; it is deep-copied locally and unmarshalled
    // remotely.
    try {
	// Local call
	CopyEnvironment __ce;

	if (remoteServer != null) {
	    RuntimeManager_instance_impl localRemoteServer =
		(RuntimeManager_instance_impl) remoteServer;
	    __ce = Transport.getCopyEnvironment();
	    try {
                    return (ApplicationContext) ((DeepClone) __ce).doDeepClone(
						       localRemoteServer.jp_belraren_RuntimeManager_context_get_());
		} catch (CloneNotSupportedException __obj) {
		    throw new RemoteException("KaRMIc: arg or result not clonable", __obj);
		} finally {
		    Transport.putCopyEnvironment(__ce);
		}
	}

	    ClientConnection __cc = remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_context_get_$);
	    boolean normalReturn = true;
	    Object __result_obj;
	    Throwable __exc;

	    try {
		__cc.openSendCall();
		
		__cc.closeSendCall();
		normalReturn = __cc.openReceiveResult();
		try {
		    if (normalReturn) {
		        __result_obj = (ApplicationContext)((MarshalContext) __cc).receiveObject();

		        return (ApplicationContext) __result_obj;
		    }
		    // The throwable read here is rethrown after the catches only if it is a
		    // MovedException, an Error or a RuntimeException; anything else becomes InternalError.
		    __exc = (Throwable)((MarshalContext) __cc).receiveObject();
		} finally {
		    __cc.closeReceiveResult();
		}
	    } catch (ClassNotFoundException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: unmarshal problem", __obj);
	    } catch (RemoteException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (IOException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: transport problem", __obj);
	    } catch (java.lang.RuntimeException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (java.lang.Error __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    }

	    // only Declared Exceptions can arrive here
	    if (__exc instanceof MovedException) {
	    	throw (MovedException) __exc;
	    } else if (__exc instanceof Error) {
	    	throw (Error) __exc;
	    } else if (__exc instanceof RuntimeException) {
	    	throw (RuntimeException) __exc;
	    } else {
	    	throw new java.lang.InternalError("KaRMI: exception not declared: " + __exc);
	    }
    } catch (Throwable undeclared$) {
	throw rethrow$(undeclared$);
    }
    }

/**
 *  KaRMI generated stubclass
 */
	public jp.belraren.ApplicationContext jp_belraren_RuntimeManager_context_set_(jp.belraren.ApplicationContext applicationContext)
		
		throws MovedException, RemoteException
	{
		// The outer try passes every throwable through rethrow$ unchanged, as in the field
		// accessors above.
		try {
			if (remoteServer != null) {
				jp.belraren.ApplicationContext result;
				CopyEnvironment __cenv;
				// The environment is borrowed before the nested try so the finally can always
				// return it, whether cloning the argument or the result fails.
				__cenv = Transport.getCopyEnvironment();
				try {
					try {
						// local call on deep copies of the argument and the result
						result = (jp.belraren.ApplicationContext) ((uka.transport.DeepClone) __cenv).doDeepClone(((jp.belraren.RuntimeManager_instance_impl) remoteServer).jp_belraren_RuntimeManager_context_set_((jp.belraren.ApplicationContext) ((uka.transport.DeepClone) __cenv).doDeepClone(applicationContext)));
					} catch (CloneNotSupportedException cnse) {
						// thrown while cloning the argument or the result
						throw new RemoteException("KaRMIc: arg or result not clonable", cnse);
					}
				} finally {
					Transport.putCopyEnvironment(__cenv);
				}
				// The result is returned only after the finally has put the copy environment back.
				return result;
			}
			
			// The remote path sends the ApplicationContext as one object and reads back the value
			// the server's setter returns.
			uka.karmi.rmi.ClientConnection __c = 
				remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_context_set_$jp_belraren_ApplicationContext);
			Throwable resultex;
			try {
				jp.belraren.ApplicationContext result;
				__c.openSendCall();
				((uka.transport.MarshalContext) __c).sendObject(applicationContext);
				__c.closeSendCall();
				boolean __normalReturn = __c.openReceiveResult();
				try {
					if (__normalReturn) {
						result = (jp.belraren.ApplicationContext)
							((uka.transport.MarshalContext) __c).receiveObject();
						return result;
					}
					resultex = (Throwable)
						((uka.transport.MarshalContext) __c).receiveObject();
				} finally {
					__c.closeReceiveResult();
				}
			} catch (ClassNotFoundException cnfe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: unmarshal problem", cnfe);
			} catch (RemoteException re) {
				__c.closeExceptionally();
				throw re;
			} catch (java.io.IOException ioe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: transport problem", ioe);
			} catch (RuntimeException e) {
				__c.closeExceptionally();
				throw e;
			} catch (Error e) {
				__c.closeExceptionally();
				throw e;
			}
			// the server's exception is rethrown after the connection was closed normally
			if (resultex instanceof MovedException) {
				throw (MovedException) resultex;
			} else if (resultex instanceof java.lang.Error) {
				throw (Error) resultex;
			} else if (resultex instanceof java.lang.RuntimeException) {
				throw (RuntimeException) resultex;
			} else {
				throw new java.lang.InternalError(
					"KaRMI: exception not declared: " +
					resultex);
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Neither path converts or copies the handle: locally the implementation's result is returned
	 * directly, while a remote caller gets whatever object unmarshalling produces.
	 */
	public RuntimeManager getHandle()
		
		throws MovedException, RemoteException
	{
		try {
			if (remoteServer != null) {
				jp.belraren.RuntimeManager result;
				// local call
				result = ((jp.belraren.RuntimeManager_instance_impl) remoteServer).getHandle();
				return result;
			}
			
			uka.karmi.rmi.ClientConnection __c = 
				remoteClientRef.getContext(ID_getHandle$);
			Throwable resultex;
			try {
				jp.belraren.RuntimeManager result;
				__c.openSendCall();
				__c.closeSendCall();
				boolean __normalReturn = __c.openReceiveResult();
				try {
					if (__normalReturn) {
						// The received object is cast to RuntimeManager; a different type ends in
						// ClassCastException and closeExceptionally.
						result = (jp.belraren.RuntimeManager)
							((uka.transport.MarshalContext) __c).receiveObject();
						return result;
					}
					resultex = (Throwable)
						((uka.transport.MarshalContext) __c).receiveObject();
				} finally {
					__c.closeReceiveResult();
				}
			} catch (ClassNotFoundException cnfe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: unmarshal problem", cnfe);
			} catch (RemoteException re) {
				__c.closeExceptionally();
				throw re;
			} catch (java.io.IOException ioe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: transport problem", ioe);
			} catch (RuntimeException e) {
				__c.closeExceptionally();
				throw e;
			} catch (Error e) {
				__c.closeExceptionally();
				throw e;
			}
			if (resultex instanceof MovedException) {
				throw (MovedException) resultex;
			} else if (resultex instanceof java.lang.Error) {
				throw (Error) resultex;
			} else if (resultex instanceof java.lang.RuntimeException) {
				throw (RuntimeException) resultex;
			} else {
				throw new java.lang.InternalError(
					"KaRMI: exception not declared: " +
					resultex);
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Local path passes a deep copy of the ConfigRM, so the implementation never keeps a reference
	 * to the caller's object; ConfigurationException from the server is rethrown before the other
	 * kinds.
	 */
	public void setConfig(jp.belraren.ConfigRM config)
		
		throws ConfigurationException, MovedException, RemoteException
	{
		try {
			if (remoteServer != null) {
				CopyEnvironment __cenv;
				__cenv = Transport.getCopyEnvironment();
				try {
					try {
						// local call on a deep copy of the argument
						((jp.belraren.RuntimeManager_instance_impl) remoteServer).setConfig((jp.belraren.ConfigRM) ((uka.transport.DeepClone) __cenv).doDeepClone(config));
					} catch (CloneNotSupportedException cnse) {
						// thrown while cloning the argument
						throw new RemoteException("KaRMIc: arg or result not clonable", cnse);
					}
				} finally {
					Transport.putCopyEnvironment(__cenv);
				}
				// A void method returns only after the environment has been put back in the
				// finally above.
				return;
			}
			
			uka.karmi.rmi.ClientConnection __c = 
				remoteClientRef.getContext(ID_setConfig$jp_belraren_ConfigRM);
			Throwable resultex;
			try {
				__c.openSendCall();
				((uka.transport.MarshalContext) __c).sendObject(config);
				__c.closeSendCall();
				boolean __normalReturn = __c.openReceiveResult();
				try {
					if (__normalReturn) {
						// A successful void call has no result to read; returning here still runs
						// closeReceiveResult.
						return;
					}
					resultex = (Throwable)
						((uka.transport.MarshalContext) __c).receiveObject();
				} finally {
					__c.closeReceiveResult();
				}
			} catch (ClassNotFoundException cnfe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: unmarshal problem", cnfe);
			} catch (RemoteException re) {
				__c.closeExceptionally();
				throw re;
			} catch (java.io.IOException ioe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: transport problem", ioe);
			} catch (RuntimeException e) {
				__c.closeExceptionally();
				throw e;
			} catch (Error e) {
				__c.closeExceptionally();
				throw e;
			}
			// ConfigurationException is the first declared exception, so it is tested before
			// MovedException.
			if (resultex instanceof ConfigurationException) {
				throw (ConfigurationException) resultex;
			} else if (resultex instanceof MovedException) {
				throw (MovedException) resultex;
			} else if (resultex instanceof java.lang.Error) {
				throw (Error) resultex;
			} else if (resultex instanceof java.lang.RuntimeException) {
				throw (RuntimeException) resultex;
			} else {
				throw new java.lang.InternalError(
					"KaRMI: exception not declared: " +
					resultex);
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Returns the configuration. Locally it is a deep copy of the implementation's value; remotely
	 * it is the unmarshalled reply.
	 */
	public jp.belraren.ConfigRM getConfig()
		
		throws MovedException, RemoteException
	{
		try {
			if (remoteServer != null) {
				jp.belraren.ConfigRM result;
				CopyEnvironment __cenv;
				__cenv = Transport.getCopyEnvironment();
				try {
					try {
						// local call, the result is deep copied
						result = (jp.belraren.ConfigRM) ((uka.transport.DeepClone) __cenv).doDeepClone(((jp.belraren.RuntimeManager_instance_impl) remoteServer).getConfig());
					} catch (CloneNotSupportedException cnse) {
						// thrown while cloning the result
						throw new RemoteException("KaRMIc: arg or result not clonable", cnse);
					}
				} finally {
					Transport.putCopyEnvironment(__cenv);
				}
				// result is always assigned when control reaches here, because the only other way
				// out of the try is an exception.
				return result;
			}
			
			uka.karmi.rmi.ClientConnection __c = 
				remoteClientRef.getContext(ID_getConfig$);
			Throwable resultex;
			try {
				jp.belraren.ConfigRM result;
				__c.openSendCall();
				__c.closeSendCall();
				boolean __normalReturn = __c.openReceiveResult();
				try {
					if (__normalReturn) {
						result = (jp.belraren.ConfigRM)
							((uka.transport.MarshalContext) __c).receiveObject();
						return result;
					}
					resultex = (Throwable)
						((uka.transport.MarshalContext) __c).receiveObject();
				} finally {
					__c.closeReceiveResult();
				}
			} catch (ClassNotFoundException cnfe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: unmarshal problem", cnfe);
			} catch (RemoteException re) {
				__c.closeExceptionally();
				throw re;
			} catch (java.io.IOException ioe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: transport problem", ioe);
			} catch (RuntimeException e) {
				__c.closeExceptionally();
				throw e;
			} catch (Error e) {
				__c.closeExceptionally();
				throw e;
			}
			if (resultex instanceof MovedException) {
				throw (MovedException) resultex;
			} else if (resultex instanceof java.lang.Error) {
				throw (Error) resultex;
			} else if (resultex instanceof java.lang.RuntimeException) {
				throw (RuntimeException) resultex;
			} else {
				throw new java.lang.InternalError(
					"KaRMI: exception not declared: " +
					resultex);
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Local path deep-clones the Distributor before handing it to the implementation; the remote
	 * path sends it as a single object.
	 */
	public void setObjectDistributor(jp.belraren.Distributor distributor)
		
		throws MovedException, RemoteException
	{
		try {
			if (remoteServer != null) {
				CopyEnvironment __cenv;
				__cenv = Transport.getCopyEnvironment();
				try {
					try {
						// local call on a deep copy of the argument
						((jp.belraren.RuntimeManager_instance_impl) remoteServer).setObjectDistributor((jp.belraren.Distributor) ((uka.transport.DeepClone) __cenv).doDeepClone(distributor));
					} catch (CloneNotSupportedException cnse) {
						// thrown while cloning the argument
						throw new RemoteException("KaRMIc: arg or result not clonable", cnse);
					}
				} finally {
					Transport.putCopyEnvironment(__cenv);
				}
				return;
			}
			
			uka.karmi.rmi.ClientConnection __c = 
				remoteClientRef.getContext(ID_setObjectDistributor$jp_belraren_Distributor);
			Throwable resultex;
			try {
				__c.openSendCall();
				((uka.transport.MarshalContext) __c).sendObject(distributor);
				__c.closeSendCall();
				boolean __normalReturn = __c.openReceiveResult();
				try {
					if (__normalReturn) {
						return;
					}
					resultex = (Throwable)
						((uka.transport.MarshalContext) __c).receiveObject();
				} finally {
					__c.closeReceiveResult();
				}
			} catch (ClassNotFoundException cnfe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: unmarshal problem", cnfe);
			} catch (RemoteException re) {
				__c.closeExceptionally();
				throw re;
			} catch (java.io.IOException ioe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: transport problem", ioe);
			} catch (RuntimeException e) {
				__c.closeExceptionally();
				throw e;
			} catch (Error e) {
				__c.closeExceptionally();
				throw e;
			}
			if (resultex instanceof MovedException) {
				throw (MovedException) resultex;
			} else if (resultex instanceof java.lang.Error) {
				throw (Error) resultex;
			} else if (resultex instanceof java.lang.RuntimeException) {
				throw (RuntimeException) resultex;
			} else {
				throw new java.lang.InternalError(
					"KaRMI: exception not declared: " +
					resultex);
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Identical in shape to setObjectDistributor but uses id 41 and calls setClassDistributor on
	 * the implementation.
	 */
	public void setClassDistributor(jp.belraren.Distributor distributor)
		
		throws MovedException, RemoteException
	{
		try {
			if (remoteServer != null) {
				CopyEnvironment __cenv;
				__cenv = Transport.getCopyEnvironment();
				try {
					try {
						// local call on a deep copy of the argument
						((jp.belraren.RuntimeManager_instance_impl) remoteServer).setClassDistributor((jp.belraren.Distributor) ((uka.transport.DeepClone) __cenv).doDeepClone(distributor));
					} catch (CloneNotSupportedException cnse) {
						// thrown while cloning the argument
						throw new RemoteException("KaRMIc: arg or result not clonable", cnse);
					}
				} finally {
					Transport.putCopyEnvironment(__cenv);
				}
				return;
			}
			
			uka.karmi.rmi.ClientConnection __c = 
				remoteClientRef.getContext(ID_setClassDistributor$jp_belraren_Distributor);
			Throwable resultex;
			try {
				__c.openSendCall();
				((uka.transport.MarshalContext) __c).sendObject(distributor);
				__c.closeSendCall();
				boolean __normalReturn = __c.openReceiveResult();
				try {
					if (__normalReturn) {
						return;
					}
					resultex = (Throwable)
						((uka.transport.MarshalContext) __c).receiveObject();
				} finally {
					__c.closeReceiveResult();
				}
			} catch (ClassNotFoundException cnfe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: unmarshal problem", cnfe);
			} catch (RemoteException re) {
				__c.closeExceptionally();
				throw re;
			} catch (java.io.IOException ioe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: transport problem", ioe);
			} catch (RuntimeException e) {
				__c.closeExceptionally();
				throw e;
			} catch (Error e) {
				__c.closeExceptionally();
				throw e;
			}
			if (resultex instanceof MovedException) {
				throw (MovedException) resultex;
			} else if (resultex instanceof java.lang.Error) {
				throw (Error) resultex;
			} else if (resultex instanceof java.lang.RuntimeException) {
				throw (RuntimeException) resultex;
			} else {
				throw new java.lang.InternalError(
					"KaRMI: exception not declared: " +
					resultex);
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Locally, the VirtualMachine and node name are passed to the implementation as they are, with
	 * no clone. Remotely, they are sent as two objects, machine first, and the int result comes
	 * back through receiveSingleInt.
	 */
	public int registerMachine(jp.belraren.VirtualMachine machine, java.lang.String nodename)
		
		throws ConfigurationException, MovedException, RemoteException
	{
		try {
			if (remoteServer != null) {
				int result;
				{
					// local call
					result = ((jp.belraren.RuntimeManager_instance_impl) remoteServer).registerMachine(machine, nodename);
				}
				// The int the implementation returns is handed to the caller unchanged.
				return result;
			}
			
			uka.karmi.rmi.ClientConnection __c = 
				remoteClientRef.getContext(ID_registerMachine$jp_belraren_VirtualMachine$java_lang_String);
			Throwable resultex;
			try {
				int result;
				__c.openSendCall();
				((uka.transport.MarshalContext) __c).sendObject(machine);
				((uka.transport.MarshalContext) __c).sendObject(nodename);
				__c.closeSendCall();
				boolean __normalReturn = __c.openReceiveResult();
				try {
					if (__normalReturn) {
						result = ((uka.transport.MarshalContext) __c).receiveSingleInt();
						return result;
					}
					resultex = (Throwable)
						((uka.transport.MarshalContext) __c).receiveObject();
				} finally {
					__c.closeReceiveResult();
				}
			} catch (ClassNotFoundException cnfe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: unmarshal problem", cnfe);
			} catch (RemoteException re) {
				__c.closeExceptionally();
				throw re;
			} catch (java.io.IOException ioe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: transport problem", ioe);
			} catch (RuntimeException e) {
				__c.closeExceptionally();
				throw e;
			} catch (Error e) {
				__c.closeExceptionally();
				throw e;
			}
			// Checks ConfigurationException first, as declared, then MovedException, Error and
			// RuntimeException.
			if (resultex instanceof ConfigurationException) {
				throw (ConfigurationException) resultex;
			} else if (resultex instanceof MovedException) {
				throw (MovedException) resultex;
			} else if (resultex instanceof java.lang.Error) {
				throw (Error) resultex;
			} else if (resultex instanceof java.lang.RuntimeException) {
				throw (RuntimeException) resultex;
			} else {
				throw new java.lang.InternalError(
					"KaRMI: exception not declared: " +
					resultex);
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

/**
 * Client-side stub for the RuntimeManager instance interface. Every method has two paths. When
 * remoteServer is set, the call goes to the local implementation. Otherwise it is marshalled over
 * a ClientConnection, and the reply becomes either a return value or a thrown exception.
 */
    //============================================================
    // KARMI METHODS
    //============================================================

    public jp.belraren.VirtualMachine getMachine
        (int id)
        throws MovedException, RemoteException
    {
        // The connection is cast once to MarshalContext and kept in a local variable, so the calls
        // below use context for data and cc for the call protocol.
        try {
            if (null != remoteServer) {
                return ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    getMachine
                    (id);
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(ID_getMachine$int);
                // The same connection object serves as both ClientConnection and MarshalContext;
                // the cast assumes getContext returns an object implementing both.
                MarshalContext context = (MarshalContext)cc;

                jp.belraren.VirtualMachine returnValue;
                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    // marshal primitive values
                    context.openSendPrimitive(4);
                    // The id travels inside a 4-byte primitive block.
                    context.sendInt(id);
                    context.closeSendPrimitive(4);

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        if (success) {
                            // The VirtualMachine arrives as an unmarshalled object; locally the
                            // implementation's return value is passed back without a copy.
                            returnValue = (jp.belraren.VirtualMachine)
                                context.receiveObject();
                            // success: return
                            return
                                returnValue;
                         
                        } else {
                            // The exception object is read as a plain Object first and cast
                            // afterwards; a non-Throwable reply ends in ClassCastException and
                            // closeExceptionally.
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * No arguments and an int reply; the local path returns the implementation's count as it is.
     */
    public int getMachineCnt
        ()
        throws MovedException, RemoteException
    {
        try {
            if (null != remoteServer) {
                return ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    getMachineCnt
                    ();
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(ID_getMachineCnt$);
                MarshalContext context = (MarshalContext)cc;

                int returnValue;
                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        if (success) {
                            // receiveSingleInt reads the whole reply as one int.
                            returnValue = context.receiveSingleInt();
                            // success: return
                            return
                                returnValue;
                         
                        } else {
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * A void call without arguments: an empty request, and on success nothing to read beyond the
     * status from openReceiveResult.
     */
    public void reset
        ()
        throws MovedException, RemoteException
    {
        try {
            // On the local path nothing is returned or copied; the implementation's reset runs
            // directly in the caller's thread.
            if (null != remoteServer) {
                ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    reset
                    ();
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(ID_reset$);
                MarshalContext context = (MarshalContext)cc;

                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        // Returning inside the try still runs closeReceiveResult through the
                        // finally.
                        if (success) {
                            // success: return
                            return
                                ;
                         
                        } else {
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads the vmKillBarrier int field; both paths return the value as is.
     */
    public int jp_belraren_RuntimeManager_vmKillBarrier_get_
        ()
        throws MovedException, RemoteException
    {
        try {
            if (null != remoteServer) {
                return ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    jp_belraren_RuntimeManager_vmKillBarrier_get_
                    ();
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_vmKillBarrier_get_$);
                MarshalContext context = (MarshalContext)cc;

                int returnValue;
                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        if (success) {
                            returnValue = context.receiveSingleInt();
                            // success: return
                            return
                                returnValue;
                         
                        } else {
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes the vmKillBarrier field with a 4-byte primitive block and returns the int the setter
     * returns.
     */
    public int jp_belraren_RuntimeManager_vmKillBarrier_set_
        (int _value_)
        throws MovedException, RemoteException
    {
        try {
            if (null != remoteServer) {
                return ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    jp_belraren_RuntimeManager_vmKillBarrier_set_
                    (_value_);
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_vmKillBarrier_set_$int);
                MarshalContext context = (MarshalContext)cc;

                int returnValue;
                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    // marshal primitive values
                    context.openSendPrimitive(4);
                    // One int written inside a block announced as 4 bytes; the sizes must match.
                    context.sendInt(_value_);
                    context.closeSendPrimitive(4);

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        if (success) {
                            returnValue = context.receiveSingleInt();
                            // success: return
                            return
                                returnValue;
                         
                        } else {
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same 5-byte layout as the other _inc_ accessors: the int _value_ and then the boolean
     * _post_.
     */
    public int jp_belraren_RuntimeManager_vmKillBarrier_inc_
        (int _value_,boolean _post_)
        throws MovedException, RemoteException
    {
        try {
            if (null != remoteServer) {
                return ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    jp_belraren_RuntimeManager_vmKillBarrier_inc_
                    (_value_,_post_);
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_vmKillBarrier_inc_$int$boolean);
                MarshalContext context = (MarshalContext)cc;

                int returnValue;
                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    // marshal primitive values
                    context.openSendPrimitive(5);
                    // The int goes first and the boolean second, matching the parameter order and
                    // the other _inc_ methods.
                    context.sendInt(_value_);
                    context.sendBoolean(_post_);
                    context.closeSendPrimitive(5);

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        if (success) {
                            returnValue = context.receiveSingleInt();
                            // success: return
                            return
                                returnValue;
                         
                        } else {
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads the rmKillBarrier int field; same wire layout as vmKillBarrier_get_, but with id 49.
     */
    public int jp_belraren_RuntimeManager_rmKillBarrier_get_
        ()
        throws MovedException, RemoteException
    {
        try {
            if (null != remoteServer) {
                return ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    jp_belraren_RuntimeManager_rmKillBarrier_get_
                    ();
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_rmKillBarrier_get_$);
                MarshalContext context = (MarshalContext)cc;

                int returnValue;
                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        if (success) {
                            returnValue = context.receiveSingleInt();
                            // success: return
                            return
                                returnValue;
                         
                        } else {
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes the rmKillBarrier field with a 4-byte block and returns the setter's int.
     */
    public int jp_belraren_RuntimeManager_rmKillBarrier_set_
        (int _value_)
        throws MovedException, RemoteException
    {
        try {
            if (null != remoteServer) {
                return ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    jp_belraren_RuntimeManager_rmKillBarrier_set_
                    (_value_);
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_rmKillBarrier_set_$int);
                MarshalContext context = (MarshalContext)cc;

                int returnValue;
                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    // marshal primitive values
                    context.openSendPrimitive(4);
                    context.sendInt(_value_);
                    context.closeSendPrimitive(4);

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        if (success) {
                            returnValue = context.receiveSingleInt();
                            // success: return
                            return
                                returnValue;
                         
                        } else {
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Increment accessor for rmKillBarrier; 5-byte block with int then boolean, and the
     * implementation's int is returned as is.
     */
    public int jp_belraren_RuntimeManager_rmKillBarrier_inc_
        (int _value_,boolean _post_)
        throws MovedException, RemoteException
    {
        try {
            if (null != remoteServer) {
                return ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    jp_belraren_RuntimeManager_rmKillBarrier_inc_
                    (_value_,_post_);
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_rmKillBarrier_inc_$int$boolean);
                MarshalContext context = (MarshalContext)cc;

                int returnValue;
                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    // marshal primitive values
                    context.openSendPrimitive(5);
                    context.sendInt(_value_);
                    context.sendBoolean(_post_);
                    context.closeSendPrimitive(5);

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        if (success) {
                            returnValue = context.receiveSingleInt();
                            // success: return
                            return
                                returnValue;
                         
                        } else {
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * InterruptedException is declared, and an InterruptedException thrown on the server is
     * rethrown here to the caller. The call sends no arguments and returns nothing.
     */
    public void enterVMKillBarrier() throws InterruptedException, MovedException, RemoteException {
        if (remoteServer != null) {
            ((RuntimeManager_instance_impl)remoteServer).enterVMKillBarrier();
            return;
        }
        // The connection reference is final and used from every catch handler, so each failure
        // path closes the same connection.
        final ClientConnection _KARMI_CONN = remoteClientRef.getContext(ID_enterVMKillBarrier$);
        Throwable _KARMI_THROWABLE;
        try {
            _KARMI_CONN.openSendCall();
            _KARMI_CONN.closeSendCall();
            boolean _KARMI_FLAG = _KARMI_CONN.openReceiveResult();
            try {
                if (_KARMI_FLAG)
                    return;
                _KARMI_THROWABLE = (Throwable)((MarshalContext)_KARMI_CONN).receiveObject();
            } finally {
                _KARMI_CONN.closeReceiveResult();
            }
        } catch (ClassNotFoundException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: unmarshal problem", e);
        } catch (RemoteException _KARMI_EXCEPTION) {
            _KARMI_CONN.closeExceptionally();
            throw _KARMI_EXCEPTION;
        } catch (IOException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: transport problem", e);
        } catch (RuntimeException _KARMI_EXCEPTION) {
            _KARMI_CONN.closeExceptionally();
            throw _KARMI_EXCEPTION;
        } catch (Error _KARMI_EXCEPTION) {
            _KARMI_CONN.closeExceptionally();
            throw _KARMI_EXCEPTION;
        }
        // Checks follow the throws clause: InterruptedException, then MovedException, then the
        // unchecked kinds.
        if (_KARMI_THROWABLE instanceof InterruptedException)
            throw (InterruptedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof MovedException)
            throw (MovedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof Error)
            throw (Error)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof RuntimeException)
            throw (RuntimeException)_KARMI_THROWABLE;
        throw new InternalError("KaRMI: exception not declared: " + _KARMI_THROWABLE);
    }

    /**
     * The signal value goes as a 4-byte primitive block. Like enterVMKillBarrier, an
     * InterruptedException from the server is rethrown as it is.
     */
    public void kill(final int __p_signal) throws InterruptedException, MovedException, RemoteException {
        if (remoteServer != null) {
            ((RuntimeManager_instance_impl)remoteServer).kill(__p_signal);
            return;
        }
        final ClientConnection _KARMI_CONN = remoteClientRef.getContext(ID_kill$int);
        Throwable _KARMI_THROWABLE;
        try {
            _KARMI_CONN.openSendCall();
            ((MarshalContext)_KARMI_CONN).openSendPrimitive(4);
            ((MarshalContext)_KARMI_CONN).sendInt(__p_signal);
            ((MarshalContext)_KARMI_CONN).closeSendPrimitive(4);
            _KARMI_CONN.closeSendCall();
            boolean _KARMI_FLAG = _KARMI_CONN.openReceiveResult();
            try {
                if (_KARMI_FLAG)
                    return;
                _KARMI_THROWABLE = (Throwable)((MarshalContext)_KARMI_CONN).receiveObject();
            } finally {
                _KARMI_CONN.closeReceiveResult();
            }
        } catch (ClassNotFoundException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: unmarshal problem", e);
        } catch (RemoteException _KARMI_EXCEPTION) {
            _KARMI_CONN.closeExceptionally();
            throw _KARMI_EXCEPTION;
        } catch (IOException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: transport problem", e);
        } catch (RuntimeException _KARMI_EXCEPTION) {
            _KARMI_CONN.closeExceptionally();
            throw _KARMI_EXCEPTION;
        } catch (Error _KARMI_EXCEPTION) {
            _KARMI_CONN.closeExceptionally();
            throw _KARMI_EXCEPTION;
        }
        if (_KARMI_THROWABLE instanceof InterruptedException)
            throw (InterruptedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof MovedException)
            throw (MovedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof Error)
            throw (Error)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof RuntimeException)
            throw (RuntimeException)_KARMI_THROWABLE;
        throw new InternalError("KaRMI: exception not declared: " + _KARMI_THROWABLE);
    }

    /**
     * Reads the buzzy boolean field; the remote path reads the reply as a single boolean.
     */
    public boolean jp_belraren_RuntimeManager_buzzy_get_() throws MovedException, RemoteException {
        if (remoteServer != null)
            return ((RuntimeManager_instance_impl)remoteServer).jp_belraren_RuntimeManager_buzzy_get_();
        final ClientConnection _KARMI_CONN = remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_buzzy_get_$);
        Throwable _KARMI_THROWABLE;
        try {
            _KARMI_CONN.openSendCall();
            _KARMI_CONN.closeSendCall();
            boolean _KARMI_FLAG = _KARMI_CONN.openReceiveResult();
            try {
                if (_KARMI_FLAG)
                    return ((MarshalContext)_KARMI_CONN).receiveSingleBoolean();
                _KARMI_THROWABLE = (Throwable)((MarshalContext)_KARMI_CONN).receiveObject();
            } finally {
                _KARMI_CONN.closeReceiveResult();
            }
        } catch (ClassNotFoundException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: unmarshal problem", e);
        } catch (RemoteException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (IOException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: transport problem", e);
        } catch (RuntimeException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (Error e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        }
        if (_KARMI_THROWABLE instanceof MovedException)
            throw (MovedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof Error)
            throw (Error)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof RuntimeException)
            throw (RuntimeException)_KARMI_THROWABLE;
        throw new InternalError("KaRMI: exception not declared: " + _KARMI_THROWABLE);
    }

    /**
     * Writes the buzzy field with a 1-byte primitive block and returns the boolean the
     * implementation's setter returns.
     */
    public boolean jp_belraren_RuntimeManager_buzzy_set_(boolean __p_b) throws MovedException, RemoteException {
        if (remoteServer != null)
            return ((RuntimeManager_instance_impl)remoteServer).jp_belraren_RuntimeManager_buzzy_set_(__p_b);
        final ClientConnection _KARMI_CONN = remoteClientRef.getContext(ID_jp_belraren_RuntimeManager_buzzy_set_$boolean);
        Throwable _KARMI_THROWABLE;
        try {
            _KARMI_CONN.openSendCall();
            ((MarshalContext)_KARMI_CONN).openSendPrimitive(1);
            ((MarshalContext)_KARMI_CONN).sendBoolean(__p_b);
            ((MarshalContext)_KARMI_CONN).closeSendPrimitive(1);
            _KARMI_CONN.closeSendCall();
            boolean _KARMI_FLAG = _KARMI_CONN.openReceiveResult();
            try {
                if (_KARMI_FLAG)
                    return ((MarshalContext)_KARMI_CONN).receiveSingleBoolean();
                _KARMI_THROWABLE = (Throwable)((MarshalContext)_KARMI_CONN).receiveObject();
            } finally {
                _KARMI_CONN.closeReceiveResult();
            }
        } catch (ClassNotFoundException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: unmarshal problem", e);
        } catch (RemoteException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (IOException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: transport problem", e);
        } catch (RuntimeException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (Error e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        }
        if (_KARMI_THROWABLE instanceof MovedException)
            throw (MovedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof Error)
            throw (Error)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof RuntimeException)
            throw (RuntimeException)_KARMI_THROWABLE;
        throw new InternalError("KaRMI: exception not declared: " + _KARMI_THROWABLE);
    }

    /**
     * Locally, the newly allocated ApplicationContext is deep-cloned before being returned;
     * remotely it arrives as an unmarshalled object. ConfigurationException from the server is
     * rethrown first.
     */
    public ApplicationContext allocateContext() throws ConfigurationException, MovedException, RemoteException {
        if (remoteServer != null) {
            CopyEnvironment _KARMI_CE = Transport.getCopyEnvironment();
            try {
                try {
                    // If the implementation throws, nothing is cloned and its exception passes
                    // through; the finally still returns the environment.
                    return (ApplicationContext)((DeepClone)_KARMI_CE).doDeepClone(((RuntimeManager_instance_impl)remoteServer).allocateContext());
                } catch (CloneNotSupportedException e) {
                    throw new RemoteException("KaRMIc: arg or result not clonable", e);
                }
            } finally {
                Transport.putCopyEnvironment(_KARMI_CE);
            }
        }
        final ClientConnection _KARMI_CONN = remoteClientRef.getContext(ID_allocateContext$);
        Throwable _KARMI_THROWABLE;
        try {
            _KARMI_CONN.openSendCall();
            _KARMI_CONN.closeSendCall();
            boolean _KARMI_FLAG = _KARMI_CONN.openReceiveResult();
            try {
                if (_KARMI_FLAG)
                    return (ApplicationContext)((MarshalContext)_KARMI_CONN).receiveObject();
                _KARMI_THROWABLE = (Throwable)((MarshalContext)_KARMI_CONN).receiveObject();
            } finally {
                _KARMI_CONN.closeReceiveResult();
            }
        } catch (ClassNotFoundException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: unmarshal problem", e);
        } catch (RemoteException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (IOException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: transport problem", e);
        } catch (RuntimeException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (Error e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        }
        if (_KARMI_THROWABLE instanceof ConfigurationException)
            throw (ConfigurationException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof MovedException)
            throw (MovedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof Error)
            throw (Error)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof RuntimeException)
            throw (RuntimeException)_KARMI_THROWABLE;
        throw new InternalError("KaRMI: exception not declared: " + _KARMI_THROWABLE);
    }

    /**
     * No arguments and no result on either path; only MovedException and unchecked exceptions can
     * come back from the server.
     */
    public void freeContext() throws MovedException, RemoteException {
        if (remoteServer != null) {
            ((RuntimeManager_instance_impl)remoteServer).freeContext();
            return;
        }
        final ClientConnection _KARMI_CONN = remoteClientRef.getContext(ID_freeContext$);
        Throwable _KARMI_THROWABLE;
        try {
            _KARMI_CONN.openSendCall();
            _KARMI_CONN.closeSendCall();
            boolean _KARMI_FLAG = _KARMI_CONN.openReceiveResult();
            try {
                if (_KARMI_FLAG)
                    return;
                _KARMI_THROWABLE = (Throwable)((MarshalContext)_KARMI_CONN).receiveObject();
            } finally {
                _KARMI_CONN.closeReceiveResult();
            }
        } catch (ClassNotFoundException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: unmarshal problem", e);
        } catch (RemoteException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (IOException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: transport problem", e);
        } catch (RuntimeException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (Error e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        }
        if (_KARMI_THROWABLE instanceof MovedException)
            throw (MovedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof Error)
            throw (Error)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof RuntimeException)
            throw (RuntimeException)_KARMI_THROWABLE;
        throw new InternalError("KaRMI: exception not declared: " + _KARMI_THROWABLE);
    }

    /**
     * Declares Exception, so any Exception raised on the server is rethrown as it is, and only a
     * throwable that is neither Exception nor Error leads to InternalError.
     */
    public void execute(String mainName, String[] mainArg) throws Exception {
        if (remoteServer != null) {
            CopyEnvironment _KARMI_CE = Transport.getCopyEnvironment();
            try {
                try {
                    ((RuntimeManager_instance_impl)remoteServer).execute(mainName, (String[])((DeepClone)_KARMI_CE).doDeepClone(mainArg));
                } catch (CloneNotSupportedException e) {
                    throw new RemoteException("KaRMIc: arg or result not clonable", e);
                }
            } finally {
                Transport.putCopyEnvironment(_KARMI_CE);
            }
            return;
        }
        final ClientConnection _KARMI_CONN = remoteClientRef.getContext(ID_execute$java_lang_String$_java_lang_String);
        Throwable _KARMI_THROWABLE;
        try {
            _KARMI_CONN.openSendCall();
            ((MarshalContext)_KARMI_CONN).sendObject(mainName);
            ((MarshalContext)_KARMI_CONN).sendObject(mainArg);
            _KARMI_CONN.closeSendCall();
            boolean _KARMI_FLAG = _KARMI_CONN.openReceiveResult();
            try {
                if (_KARMI_FLAG)
                    return;
                _KARMI_THROWABLE = (Throwable)((MarshalContext)_KARMI_CONN).receiveObject();
            } finally {
                _KARMI_CONN.closeReceiveResult();
            }
        } catch (ClassNotFoundException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: unmarshal problem", e);
        } catch (RemoteException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (IOException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: transport problem", e);
        } catch (RuntimeException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (Error e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        }
        // A single instanceof test covers every checked and unchecked Exception, which is why no
        // separate RuntimeException check follows.
        if (_KARMI_THROWABLE instanceof Exception)
            throw (Exception)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof Error)
            throw (Error)_KARMI_THROWABLE;
        throw new InternalError("KaRMI: exception not declared: " + _KARMI_THROWABLE);
    }

    /**
     * Sends one String and waits for completion. Locally the message is passed straight to the
     * implementation.
     */
    public void verbosePrintln(String msg) throws MovedException, RemoteException {
        if (remoteServer != null) {
            ((RuntimeManager_instance_impl)remoteServer).verbosePrintln(msg);
            return;
        }
        final ClientConnection _KARMI_CONN = remoteClientRef.getContext(ID_verbosePrintln$java_lang_String);
        Throwable _KARMI_THROWABLE;
        try {
            _KARMI_CONN.openSendCall();
            ((MarshalContext)_KARMI_CONN).sendObject(msg);
            _KARMI_CONN.closeSendCall();
            boolean _KARMI_FLAG = _KARMI_CONN.openReceiveResult();
            try {
                if (_KARMI_FLAG)
                    return;
                _KARMI_THROWABLE = (Throwable)((MarshalContext)_KARMI_CONN).receiveObject();
            } finally {
                _KARMI_CONN.closeReceiveResult();
            }
        } catch (ClassNotFoundException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: unmarshal problem", e);
        } catch (RemoteException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (IOException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: transport problem", e);
        } catch (RuntimeException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (Error e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        }
        if (_KARMI_THROWABLE instanceof MovedException)
            throw (MovedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof Error)
            throw (Error)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof RuntimeException)
            throw (RuntimeException)_KARMI_THROWABLE;
        throw new InternalError("KaRMI: exception not declared: " + _KARMI_THROWABLE);
    }

    /**
     * This static method hides the parent's version rather than overriding it. The static check
     * above calls the parent's version through its class name, and 59 here must stay equal to
     * ID_LASTMETHOD.
     */
    protected static int _KARMI_getLastMethodID() {
        return 59;
    }

    /**
     * Gets the transport descriptor for this class
     * @return the transport descriptor for this class
     */
    public TransportDescriptor getTransportDescriptor() {
        // Every instance returns the same static descriptor, which the transport layer uses for
        // marshalling, unmarshalling and deep copying of stubs of this class.
        return TRANSPORT_DESCRIPTOR;
    }

    /**
     * Creates a KStub from an unmarshal stream.
     * @param stream   the unmarshal stream
     */
    public RuntimeManager_instance_impl_KStub(UnmarshalStream stream, int depth)
        throws IOException, ClassNotFoundException
    {
        // Used by the descriptor's unmarshalReference; the parent constructor reads the stub's
        // state from the stream, and this class adds no fields of its own to read.
        super(stream, depth);
    }

    // rethrows the given throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        // Static counterpart of the descriptor's rethrow: the erased cast throws t unchanged,
        // checked or not, and the method never returns normally.
        throw (T) t;
    }

}
//Stub ends here
