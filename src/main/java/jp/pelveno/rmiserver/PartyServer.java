/*
 * Server entry point and remote object. main reads options, gets a runtime manager from a
 * Configuration built from them, allocates an application context, initialises RuntimeEnvironment,
 * then creates an RMI registry on the default port and binds a PartyServer there. Each remote
 * gotoParty call takes a fresh number and runs party on a new PartyWorker made with it.
 */
package jp.pelveno.rmiserver;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import jp.belraren.ApplicationContext;
import jp.belraren.Configuration;
import jp.belraren.DistributedRuntime;
import jp.belraren.RuntimeEnvironment;
import jp.belraren.RuntimeManager;

public class PartyServer extends UnicastRemoteObject implements PartyServer_intf {
  PartyConfig config;
  int size;
  int nr = 0;

  PartyServer(PartyConfig config)
    throws RemoteException
  {
    this.config = config;

    // Read once, at construction; main has already initialised RuntimeEnvironment before it
    // creates the server.
    size = DistributedRuntime.getMachineCnt();
  }

  public void gotoParty() {
    if(config.verbose) System.err.println("Request for party");

    // Each request gets the next number, starting at 0, also when requests come in at once.
    int n;
    synchronized (this) { n = nr++; }
    PartyWorker worker = new PartyWorker(n);

    if(config.verbose) System.err.println("Starting party");

    // Runs on the thread serving the RMI request, so the remote caller waits until party returns.
    worker.party();
  }
  
  public static void main(String args[]) throws Exception {
    PartyConfig config = new PartyConfig();

    config.init(args);

    Configuration conf = new Configuration(config.debug, config.host, config.port, config.code);

    if(config.verbose)
      System.err.println("Looking up the RuntimeManager");

    RuntimeManager rm = conf.getRuntimeManager(0);
    ApplicationContext ctx = rm.allocateContext();

    // Must precede the bind below: once bound, gotoParty can arrive and builds PartyWorker
    // objects, whose constructor goes through RuntimeEnvironment.
    RuntimeEnvironment.init(rm, ctx);

    if(config.verbose) System.err.println("Creating the local RMI registry");

    // Throws if a registry is already exported on this port in this JVM or the port cannot be
    // used.
    Registry registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);

    if(config.verbose) System.err.println("Binding the PartyServer in the registry");

    registry.bind("PartyServer", new PartyServer(config));
  }
}
