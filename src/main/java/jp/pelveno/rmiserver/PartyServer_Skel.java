/*
 * Server-side RMI skeleton for PartyServer. dispatch checks the call's hash, maps it to the only
 * operation, gotoParty, runs it on the target and sends an empty normal result.
 */
package jp.pelveno.rmiserver;

public final class PartyServer_Skel
    implements java.rmi.server.Skeleton
{
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("void gotoParty()")
    };
    
    private static final long interfaceHash = 5595683165999156232L;
    

    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash) throws Exception {
	// A negative opnum means the method is named by its own hash, which must equal the single
	// known value; otherwise the interface hash is checked.
	if(opnum < 0) {
	    if(hash != 1760725828930294693L) {
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	    opnum = 0;
	} else if(hash != interfaceHash) {
	    throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	}

	PartyServer myobj = (PartyServer) obj;

	switch (opnum) {
	  // void gotoParty()
	case 0:
	   // gotoParty takes no arguments, so input is released before the call.
	   call.releaseInputStream();
	    myobj.gotoParty();
	    try {
	    	call.getResultStream(true);
	    } catch (java.io.IOException e) {
	    	throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    return;

	default:
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }
    
    public java.rmi.server.Operation[] getOperations() {
	// Returns a copy, leaving the shared array unchanged.
	return operations.clone();
    }
}
