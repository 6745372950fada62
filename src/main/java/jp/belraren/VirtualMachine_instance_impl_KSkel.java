/*
 * Server-side dispatcher for virtual machine calls. It reads the method number of the incoming
 * call, unmarshals the arguments in the order the VirtualMachine proxy sends them and closes the
 * receive phase. Only then does it call the implementation. Any Throwable is sent back as an
 * object after openSendResult(false); otherwise openSendResult(true) is followed by the result, if
 * any.
 */
package jp.belraren;

import java.io.IOException;

import uka.karmi.rmi.Connection;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteSkeleton;
import uka.karmi.rmi.ServerConnection;

public final class VirtualMachine_instance_impl_KSkel extends RemoteSkeleton {
    VirtualMachine_instance_impl impl;

    public final void setRemoteObject(Remote obj)
    {
        // The cast fails with ClassCastException for any other remote object.
        this.impl = (VirtualMachine_instance_impl)obj;
    }

    protected final Remote getRemoteObject()
    {
        return this.impl;
    }

    public final void doApplicationCall(ServerConnection con) throws   IOException, ClassNotFoundException
    {
        // dispatch on the remote method number of the incoming call
        switch (((Connection)con).mid) {
        // Sends the int with sendSingleInt, matching the proxy's receiveSingleInt.
        case 10: {
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.getMachineID();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case 11: {
            // Every argument must be read and the call closed before the implementation runs.
            String className = (String)con.receiveObject();
            con.closeReceiveCall();
            RemoteObject_class_intf __rv;
            try {
                __rv = this.impl.loadClass(className);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case 12: {
            String className = (String)con.receiveObject();
            String[] args = (String[])con.receiveObject();
            con.closeReceiveCall();
            try {
                    this.impl.runMain(className,args);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case 13: {
            // Mirrors the proxy's 4-byte primitive block around the int status.
            con.openReceivePrimitive(4);
            int status = con.receiveInt();
            con.closeReceivePrimitive(4);
            con.closeReceiveCall();
            try {
                    this.impl.kill(status);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case 14: {
            String className = (String)con.receiveObject();
            Object[] state = (Object[])con.receiveObject();
            con.closeReceiveCall();
            Object __rv;
            try {
                __rv = this.impl.immigrate(className,state);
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
            // 2 to 9: the methods of every remote object
            jp.belraren.RemoteObject_instance_impl_KSkel.doObjectCall(this.impl, con);
        }
    }
}
