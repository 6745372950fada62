package jp.belraren;

import java.io.IOException;

import uka.karmi.rmi.Connection;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteSkeleton;
import uka.karmi.rmi.ServerConnection;

/**
 * Serves method 0, _new(Marker), on a class object; also for the class objects without a skeleton
 * of their own.
 */
public final class RemoteObject_class_impl_KSkel extends RemoteSkeleton {
    RemoteObject_class_impl impl;

    public final void setRemoteObject(Remote obj)
    {
        this.impl = (RemoteObject_class_impl)obj;
    }

    protected final Remote getRemoteObject()
    {
        return this.impl;
    }

    public final void doApplicationCall(ServerConnection con) throws   IOException, ClassNotFoundException
    {
        doClassCall(this.impl, con);
    }

    /**
     * Serves method 0 of every class object; the skeletons of the class objects hand it on to
     * here.
     */
    public static void doClassCall(RemoteObject_class_impl impl, ServerConnection con) throws   IOException, ClassNotFoundException
    {
        switch (((Connection)con).mid) {
        case RemoteObject_class_impl_KStub.ID__new$jp_belraren_Marker: {
            Marker mark = (Marker)con.receiveObject();
            con.closeReceiveCall();
            Object __rv;
            try {
                __rv = impl._new(mark);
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
            throw new InternalError("illegal method number (" + ((Connection)con).mid + ")");
        }
    }
}
