/*
 * Serves calls on the class object: doApplicationCall reads the method number from the connection
 * and switches on it. Each case closes the receive phase, calls impl and replies with a flag
 * followed by either the result or the throwable.
 */
package jp.dalvetec;

import java.io.IOException;

import uka.karmi.rmi.Connection;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteSkeleton;
import uka.karmi.rmi.ServerConnection;
import uka.transport.MarshalContext;

/**
 * Server-side dispatcher for the BarrierNode class object. The method numbers are the ID constants
 * of BarrierNode_class_impl_KStub; 0 is _new(Marker) of the base class object.
 */
public final
class BarrierNode_class_impl_KSkel
extends RemoteSkeleton
{
	 /**
	  * Set through setRemoteObject; the cast there fails for any object that is not a
	  * BarrierNode_class_impl.
	  */
	 BarrierNode_class_impl impl;

	 public final void setRemoteObject( Remote obj ) {
		  impl= (BarrierNode_class_impl) obj;
	 }
	 protected final Remote getRemoteObject() {
		  return impl;
	 }

	 public final void doApplicationCall( ServerConnection c )
		  throws IOException, ClassNotFoundException {
		  // The number is the one the client gave to getContext.
		  switch( ((Connection)c).mid ) {

				    case BarrierNode_class_impl_KStub.ID_jp_dalvetec_BarrierNode__class_get_$:
					 {
						  BarrierNode_class_intf _KARMI_result;

						  // Neither method takes arguments, so nothing is read before the receive
						  // phase is closed.
						  c.closeReceiveCall();

						  try {
								_KARMI_result= impl.jp_dalvetec_BarrierNode__class_get_();
						  } catch( Throwable _KARMI_exception ) {
								c.openSendResult( false );
								((MarshalContext)c).sendObject( _KARMI_exception );
								return;
						  }

						  c.openSendResult( true );
						  ((MarshalContext)c).sendObject( _KARMI_result );
					 }			return;

				    case BarrierNode_class_impl_KStub.ID__new$:
					 {
						  Object _KARMI_result;

						  c.closeReceiveCall();

						  try {
								// The result is the reference of a node created on this machine.
								_KARMI_result= impl._new();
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
