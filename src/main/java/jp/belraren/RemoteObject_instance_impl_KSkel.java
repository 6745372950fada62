/*
 * Serves an incoming call on a remote object: it reads the arguments from the connection, runs the
 * method on the bound implementation and writes the reply. setRemoteObject binds the
 * implementation, and doApplicationCall hands it with the connection to the static doObjectCall,
 * which other skeletons can also call for these method numbers. In every case the receive side is
 * closed before the method runs. The reply then opens with a flag: true followed by any return
 * value, or false followed by the Throwable the method threw. A method number with no case raises
 * InternalError.
 */
package jp.belraren;

import java.io.IOException;

import uka.karmi.rmi.Connection;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteSkeleton;
import uka.karmi.rmi.ServerConnection;

/**
 * Serves methods 2 to 9 on a plain remote object; also for the objects whose class has no skeleton
 * of its own.
 */
public final class RemoteObject_instance_impl_KSkel extends RemoteSkeleton {
    /**
     * Set by setRemoteObject; doApplicationCall and getRemoteObject read it, so it must be bound
     * before the first call arrives.
     */
    RemoteObject_instance_impl impl;

    public final void setRemoteObject(Remote obj)
    {
        // The cast throws ClassCastException for any Remote that is not a
        // RemoteObject_instance_impl.
        this.impl = (RemoteObject_instance_impl)obj;
    }

    protected final Remote getRemoteObject()
    {
        return this.impl;
    }

    /**
     * Delegates to the static dispatcher, so the same switch serves this skeleton and any skeleton
     * that passes numbers 2 to 9 on.
     */
    public final void doApplicationCall(ServerConnection con) throws   IOException, ClassNotFoundException
    {
        doObjectCall(this.impl, con);
    }

    /**
     * Serves methods 2 to 9, those of every remote object; the skeletons of the remote classes
     * hand these numbers on to here.
     */
    public static void doObjectCall(RemoteObject_instance_impl impl, ServerConnection con) throws   IOException, ClassNotFoundException
    {
        // dispatch on the remote method number of the incoming call
        switch (((Connection)con).mid) {
        case RemoteObject_instance_impl_KStub.ID__wait$: {
            // With no arguments the call is closed at once, before the method runs.
            con.closeReceiveCall();
            try {
                impl._wait();
            } catch (Throwable e) {
                // Failure reply: a false flag, then the throwable sent as an object for the caller
                // to rethrow.
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RemoteObject_instance_impl_KStub.ID__wait$long: {
            // The primitive block is 8 bytes, exactly one long.
            con.openReceivePrimitive(8);
            long timeout = con.receiveLong();
            con.closeReceivePrimitive(8);
            con.closeReceiveCall();
            try {
                impl._wait(timeout);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RemoteObject_instance_impl_KStub.ID__wait$long$int: {
            // A 12-byte block holds a long (8) and then an int (4); the reads must keep the order
            // in which the stub wrote them.
            con.openReceivePrimitive(12);
            long timeout = con.receiveLong();
            int nanos = con.receiveInt();
            con.closeReceivePrimitive(12);
            con.closeReceiveCall();
            try {
                impl._wait(timeout,nanos);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RemoteObject_instance_impl_KStub.ID__notify$: {
            con.closeReceiveCall();
            try {
                impl._notify();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RemoteObject_instance_impl_KStub.ID__notifyAll$: {
            con.closeReceiveCall();
            try {
                impl._notifyAll();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RemoteObject_instance_impl_KStub.ID__equals$java_lang_Object: {
            // An object argument is read with receiveObject, not from a primitive block.
            Object obj = con.receiveObject();
            con.closeReceiveCall();
            boolean __rv;
            try {
                __rv = impl._equals(obj);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            // The boolean result follows the true flag; the int and Object cases below follow the
            // same pattern.
            con.sendSingleBoolean(__rv);
            return;
        }
        case RemoteObject_instance_impl_KStub.ID__location$: {
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = impl._location();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case RemoteObject_instance_impl_KStub.ID__migrateTo$jp_belraren_VirtualMachine: {
            // This cast runs before the try, so a wrong argument type escapes doObjectCall and is
            // not sent back as a result.
            VirtualMachine vm = (VirtualMachine)con.receiveObject();
            con.closeReceiveCall();
            Object __rv;
            try {
                __rv = impl._migrateTo(vm);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        default:
            // A number with no case is reported with the value that was read from the connection.
            throw new InternalError("illegal method number (" + ((Connection)con).mid + ")");
        }
    }
}
