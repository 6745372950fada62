/*
 * Client entry point: fills a PartyConfig from the command-line arguments, finds the RMI registry
 * on the configured host, looks up the object bound as "PartyServer" and makes one gotoParty call,
 * logging each step to standard error in verbose mode.
 */
package jp.pelveno.rmiserver;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

public class PartyClient {
  public static void main(String args[]) throws Exception { 
    PartyConfig config = new PartyConfig();

    config.init(args);

    if(config.verbose)
      System.err.println("Lookup Registry");
    
    // PartyServer's registry is on 1099 whatever the -port of the manager.
    Registry registry = LocateRegistry.getRegistry(config.host, Registry.REGISTRY_PORT);
    
    if(config.verbose)
      System.err.println("Lookup PartyServer");

    PartyServer_intf server = (PartyServer_intf)registry.lookup("PartyServer");
    
    if(config.verbose)
      System.err.println("Going to the party");

    // The server skeleton replies only after gotoParty has run, so this call blocks until the
    // worker's party returns.
    server.gotoParty();
  }
}
