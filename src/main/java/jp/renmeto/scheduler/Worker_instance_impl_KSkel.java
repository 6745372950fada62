/*
 * Server side of a Worker. For each incoming call, doApplicationCall reads the arguments in the
 * order the proxy sent them and invokes the matching Worker_instance_impl method. It then writes a
 * success flag followed by any result, or a false flag and the throwable. Primitive arguments are
 * read in their own sized block before any object arguments. Calls 2 to 9 go to the shared object
 * skeleton.
 */
package jp.renmeto.scheduler;

import java.io.IOException;

import uka.karmi.rmi.Connection;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteSkeleton;
import uka.karmi.rmi.ServerConnection;

/**
 * Server side of the Worker proxy: 2..9 are the methods of RemoteObject_instance_impl, 10..14 the
 * worker's own, numbered as Worker.java sends them.
 */
public final class Worker_instance_impl_KSkel extends RemoteSkeleton {
    Worker_instance_impl impl;

    public final void setRemoteObject(Remote obj)
    {
        this.impl = (Worker_instance_impl)obj;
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
            WorkerListener __rv;
            try {
                __rv = this.impl.jp_renmeto_scheduler_Worker_listener_get_();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);
            con.sendObject(__rv);
            return;
        }
        case 11: {
            // The setter also returns a value, which goes back as an object.
            WorkerListener value = (WorkerListener)con.receiveObject();
            con.closeReceiveCall();
            WorkerListener __rv;
            try {
                __rv = this.impl.jp_renmeto_scheduler_Worker_listener_set_(value);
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
            WorkerListener listener = (WorkerListener)con.receiveObject();
            con.closeReceiveCall();
            try {
                this.impl.addListener(listener);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);
            return;
        }
        case 13: {
            // 4 bytes for the int jobID; the throwable follows as an object and is null when the
            // job ran through, as Activity reports it.
            con.openReceivePrimitive(4);
            int jobID = con.receiveInt();
            con.closeReceivePrimitive(4);
            Throwable throwable = (Throwable)con.receiveObject();
            con.closeReceiveCall();
            try {
                this.impl.notifyAllListeners(jobID, throwable);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);
            return;
        }
        case 14: {
            // The int jobID comes first in its 4-byte block even though startActivity takes it
            // second. Job and requisites follow as objects, so Job implementations must be
            // marshallable.
            con.openReceivePrimitive(4);
            int jobID = con.receiveInt();
            con.closeReceivePrimitive(4);
            Job job = (Job)con.receiveObject();
            // The entries come from getJob of the requisite items in Scheduler_instance_impl.start
            // and may be null for items that carried no job.
            Job[] requisites = (Job[])con.receiveObject();
            con.closeReceiveCall();
            try {
                this.impl.startActivity(job, jobID, requisites);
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
