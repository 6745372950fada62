/*
 * Serves calls on the PartyWorker class object. It reads the method number from the connection,
 * reads that method's arguments and calls impl. It then writes back a true flag with the result,
 * or a false flag with whatever was thrown. The getter takes no arguments and _new takes one int;
 * numbers not listed here go to the base class dispatcher.
 */
package jp.pelveno.rmiserver;

import java.io.IOException;

import uka.karmi.rmi.Connection;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteSkeleton;
import uka.karmi.rmi.ServerConnection;
import uka.transport.MarshalContext;

public final
class PartyWorker_class_impl_KSkel
extends RemoteSkeleton
{	 
	 /**
	  * Set through setRemoteObject and null until then.
	  */
	 PartyWorker_class_impl impl;

	 public final void setRemoteObject( Remote obj ) {
		  impl= (PartyWorker_class_impl) obj;
	 }
	 protected final Remote getRemoteObject() {
		  return impl;
	 }
	 
	 public final void doApplicationCall( ServerConnection c ) 
		  throws IOException, ClassNotFoundException {
		  // The method number must match the ID constants in PartyWorker_class_impl_KStub.
		  switch( ((Connection)c).mid ) {
				
				    // Method number 0 belongs to the base remote object and is served by its
				    // _new(Marker).
				    case PartyWorker_class_impl_KStub.ID_jp_pelveno_rmiserver_PartyWorker__class_get_$:
					 {
						  PartyWorker_class_intf _KARMI_result;

						  c.closeReceiveCall();
								// no arguments
				 
						  try {
								_KARMI_result= impl.jp_pelveno_rmiserver_PartyWorker__class_get_();
						  } catch( Throwable _KARMI_exception ) {
								c.openSendResult( false );
								((MarshalContext)c).sendObject( _KARMI_exception );
								return;
						  }
				 
						  c.openSendResult( true );
						  ((MarshalContext)c).sendObject( _KARMI_result );
					 }			return;
				
				    // The int arrives in a primitive block of 4 bytes, the size the stub's
				    // _new(int) opens when sending; both sides must use the same size.
				    case PartyWorker_class_impl_KStub.ID__new$int:
					 {
						  Object _KARMI_result;

						  int _KARMI_a1;

						  ((MarshalContext)c).openReceivePrimitive( 4 );
						  _KARMI_a1= ((MarshalContext)c).receiveInt();
						  ((MarshalContext)c).closeReceivePrimitive( 4 );
						  // Receiving is closed after every argument is read and before impl runs.
						  c.closeReceiveCall();

						  try {
								_KARMI_result= impl._new(_KARMI_a1);
						  } catch( Throwable _KARMI_exception ) {
								c.openSendResult( false );
								((MarshalContext)c).sendObject( _KARMI_exception );
								return;
						  }

						  c.openSendResult( true );
						  ((MarshalContext)c).sendObject( _KARMI_result );
					 }			return;
				    default:
					 // method 0: _new(Marker) of every class object
					 jp.belraren.RemoteObject_class_impl_KSkel.doClassCall(impl, c);
		  }	
	 }
}
