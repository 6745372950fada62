package jp.belraren;

import java.io.IOException;

import uka.karmi.rmi.CopyEnvironment;
import uka.karmi.rmi.Transport;
import uka.transport.DeepClone;
import uka.transport.MarshalContext;

//Stub starts here
public class RuntimeManager_instance_impl_KStub extends jp.belraren.RemoteObject_instance_impl_KStub implements jp.belraren.RuntimeManager_instance_intf {

/* CopyTransport for Stub */

 public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR = new uka.transport.TransportDescriptor() {
  public void marshal( Object _o, uka.transport.MarshalStream _stream ) throws IOException {
   ((RuntimeManager_instance_impl_KStub)_o).marshal( _stream );
  }

  public void marshalReference( Object _o, uka.transport.MarshalStream _stream ) throws IOException {
   ((RuntimeManager_instance_impl_KStub)_o).marshalReference( _stream );
  }

  public boolean unmarshal( Object _o, uka.transport.UnmarshalStream _stream ) throws ClassNotFoundException, IOException {
   ((RuntimeManager_instance_impl_KStub)_o).unmarshal( _stream );
   // Returning true means no restore step is still pending for this object.
   return true;
  }

  public Object unmarshalReference( uka.transport.UnmarshalStream _stream, int _p ) throws IOException, ClassNotFoundException {
   // A stub read from the stream is always a new instance built from the stream data.
   return new RuntimeManager_instance_impl_KStub( _stream, _p );
  }

  public Object deepClone( Object _o, int _mode, uka.transport.DeepClone _clone ) throws CloneNotSupportedException {
   // Stubs are shared by reference, so a deep copy keeps the same stub instance.
   return _o; //Stubs are not cloned
  }

  public boolean deepCloneReferences( Object _o, Object _d, uka.transport.DeepClone _clone ) throws CloneNotSupportedException {
   return false; //Stub references not cloned
  }

  public void restoreAfterUnmarshal( Object _o ) throws ClassNotFoundException, IOException {
   ((RuntimeManager_instance_impl_KStub)_o).externalRestoreAfterUnmarshal();
  }

  public Class getType() {
   // Class.forName can throw checked exceptions that getType does not declare, so they pass
   // through rethrow instead of being wrapped.
   try { return Class.forName( "jp.belraren.RuntimeManager_instance_impl_KStub" ); } catch( Throwable t ) { throw rethrow( t ); }
  }

  // rethrows the given throwable unchanged, checked or not
  @SuppressWarnings( "unchecked" )
  private <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T {
   // The unchecked cast to T is erased, so any Throwable, checked or not, leaves here unchanged;
   // the RuntimeException return type only lets callers write "throw rethrow(t)".
   throw (T)thrown;
  }

 };

/* Remote method body */

 public RuntimeManager_instance_impl_KStub() {
 }

 /**
  * The last ID used here, so 10 through 59 covers the fifty methods below.
  */
 protected static final int ID_LASTMETHOD = 59;
 /**
  * Method IDs start right after the superclass's last ID; if the two drift apart, class
  * initialization fails with InternalError rather than sending calls under the wrong ID.
  */
 private static final int ID_FIRSTMETHOD = 10;

 static { if( RuntimeManager_instance_impl_KStub.ID_FIRSTMETHOD != jp.belraren.RemoteObject_instance_impl_KStub._KARMI_getLastMethodID() + 1 )
  throw new InternalError( "Separate compilation problem: Please recompile class 'jp.belraren.RuntimeManager_instance_impl' and all its subclasses." );
 }

 /**
  * Each ID picks the server method for a call through getContext, so every value must stay unique
  * and within 10 to 59, and must match what the receiving side expects.
  */
 public static final int ID_getConstructorObject$java_lang_String$int = 10;
 public static final int ID_getClassObject$java_lang_String = 11;
 public static final int ID_jp_belraren_RuntimeManager_replicatedClassObjects_get_$ = 12;
 public static final int ID_jp_belraren_RuntimeManager_replicatedClassObjects_set_$java_util_Hashtable = 13;
 public static final int ID_replicatedClassInitializing$java_lang_String = 14;
 public static final int ID_setReplicatedClassInitializingEnd$java_lang_String$java_lang_Object = 15;
 public static final int ID_getReplicatedClassInitializingEnd$java_lang_String = 16;
 public static final int ID_getReplicatedClassImplReference$java_lang_String = 17;
 public static final int ID_setClassObject$java_lang_String$jp_belraren_RemoteObject_class_intf = 18;
 public static final int ID_notifyChangeInClassObjs$int = 19;
 public static final int ID_getConstructorObjectTable$java_lang_String$int = 20;
 public static final int ID_getClassInitializer$java_lang_String$int = 21;
 public static final int ID_getClassInfo$java_lang_String = 22;
 public static final int ID_getConstructorInfo$java_lang_String$int = 23;
 public static final int ID_jp_belraren_RuntimeManager_machineCnt_get_$ = 24;
 public static final int ID_jp_belraren_RuntimeManager_machineCnt_set_$int = 25;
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
 public static final int ID_verbosePrintln$java_lang_String = 59;

 public jp.belraren.RemoteObject_class_intf getConstructorObject( java.lang.String classname, int node ) throws java.lang.ClassNotFoundException, jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
  // When the server object lives in this VM, the call goes to it directly. The result goes through
  // ExportPoint.toStub, so callers get the same kind of reference as a remote caller would.
  if( super.remoteServer != null )
   return (jp.belraren.RemoteObject_class_intf)uka.karmi.rmi.ExportPoint.toStub( ((jp.belraren.RuntimeManager_instance_impl)super.remoteServer).getConstructorObject( classname, node ) );
  else {
  uka.karmi.rmi.ClientConnection _c = super.remoteClientRef.getContext( ID_getConstructorObject$java_lang_String$int );
  Throwable resultex;
  try {
    // The int is sent before the String even though the String is the first parameter; the
    // receiver has to read primitives first and then objects, in this exact order.
    _c.openSendCall();
     {
      ((MarshalContext)_c).openSendPrimitive( 4 );
      ((MarshalContext)_c).sendInt( node );
      ((MarshalContext)_c).closeSendPrimitive( 4 );
     }
     {
      ((MarshalContext)_c).sendObject( classname );
     }
   _c.closeSendCall();
   // A false result means the server threw, and the next object in the stream is that Throwable
   // instead of a return value.
   boolean _normalReturn = _c.openReceiveResult();
   try {
    if( _normalReturn )
     return (jp.belraren.RemoteObject_class_intf)((MarshalContext)_c).receiveObject();
    resultex = (Throwable)((MarshalContext)_c).receiveObject();
   } finally { _c.closeReceiveResult(); }
  } catch( java.lang.ClassNotFoundException _e ) {
    // Every failure path closes the connection exceptionally before propagating. A local
    // ClassNotFoundException while unmarshalling is wrapped, so it is not taken for the remote
    // method's own ClassNotFoundException.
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
  // A Throwable sent back from the server is rethrown as-is only if it is declared or unchecked.
  // Anything else becomes an InternalError.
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

 public jp.belraren.RemoteObject_class_intf getClassObject( java.lang.String classname ) throws java.lang.ClassNotFoundException, jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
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

 public java.util.Hashtable jp_belraren_RuntimeManager_replicatedClassObjects_get_() throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
  if( super.remoteServer != null ) { //local call
   // A local call still deep-clones the returned Hashtable, so the caller never shares the
   // server's table, just as with a remote call.
   CopyEnvironment _cenv = Transport.getCopyEnvironment();
   try {
    return (java.util.Hashtable)((DeepClone)_cenv).doDeepClone( ((jp.belraren.RuntimeManager_instance_impl)super.remoteServer).jp_belraren_RuntimeManager_replicatedClassObjects_get_() );
   } catch( CloneNotSupportedException _e ) {
    // Cloning failure is reported as a RemoteException, the same way a transport failure is.
    throw new uka.karmi.rmi.RemoteException( "KaRMIc: arg or result not clonable", _e );
   } finally { Transport.putCopyEnvironment( _cenv ); }
  } else {
  uka.karmi.rmi.ClientConnection _c = super.remoteClientRef.getContext( ID_jp_belraren_RuntimeManager_replicatedClassObjects_get_$ );
  Throwable resultex;
  try {
    _c.openSendCall();
    // There are no arguments, but the call still has to be opened and closed to send the request.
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

 public java.util.Hashtable jp_belraren_RuntimeManager_replicatedClassObjects_set_( java.util.Hashtable _value_ ) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
  if( super.remoteServer != null ) { //local call
   CopyEnvironment _cenv = Transport.getCopyEnvironment();
   try {
    // Both the argument and the result are deep-cloned, so later changes on either side do not
    // reach the other.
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

 public boolean replicatedClassInitializing( java.lang.String className ) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
  // A boolean result needs no copying, so the local path returns it directly.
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

}
//Stub ends here
