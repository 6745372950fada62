package jp.renmeto.scheduler;

import java.io.IOException;

import uka.karmi.rmi.Connection;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteSkeleton;
import uka.karmi.rmi.ServerConnection;

/**
 * Server side of the Scheduler proxy: 2..9 are the methods of RemoteObject_instance_impl, 10 is
 * run() and 11 jobDone(WorkerEvent), numbered as Scheduler.java sends them.
 */
public final class Scheduler_instance_impl_KSkel extends RemoteSkeleton {
    Scheduler_instance_impl impl;

    public final void setRemoteObject(Remote obj)
    {
        this.impl = (Scheduler_instance_impl)obj;
    }

    protected final Remote getRemoteObject()
    {
        return this.impl;
    }

    public final void doApplicationCall(ServerConnection con) throws IOException, ClassNotFoundException
    {
        // dispatch on the remote method number of the incoming call
        switch (((Connection)con).mid) {
        case 10: {
            con.closeReceiveCall();
            try {
                this.impl.run();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);
            return;
        }
        case 11: {
            WorkerEvent event = (WorkerEvent)con.receiveObject();
            con.closeReceiveCall();
            try {
                this.impl.jobDone(event);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);
            return;
        }
        default:
            // 2 to 9: the methods of every remote object
            jp.belraren.RemoteObject_instance_impl_KSkel.doObjectCall(this.impl, con);
        }
    }
}
