package jp.belraren;

import java.io.IOException;

import uka.transport.BasicIO;
import uka.transport.BinaryInputStream;
import uka.transport.BinaryOutputStream;
import uka.transport.DeepClone;
import uka.transport.MarshalStream;
import uka.transport.UnmarshalStream;

/**
 * Command line configuration shared by the programs of the runtime:
 * <code>-host H</code> (default localhost), <code>-port P</code> (default 1099),
 * <code>-verbose</code>, <code>-debug</code>, <code>-code C</code>.
 * Subclasses travel by value; they give the TRANSPORT_DESCRIPTOR and use the transport members
 * below.
 */
public abstract class ConfigJP {
    /** Host of the runtime manager. */
    public String host = "localhost";
    /** Port of the runtime manager. */
    public int port = 1099;
    public boolean verbose;
    public boolean debug;
    /** Code location, kept as given. */
    public String code;

    public ConfigJP() {
    }

    /**
     * @return the name of the program, used in messages and in the usage text
     */
    public abstract String programName();

    public String usage() {
        return "usage: " + programName() + " [-host H] [-port P] [-verbose] [-debug] [-code C]";
    }

    /**
     * Parses the command line. A wrong option or a missing or malformed value ends in a
     * ConfigurationException naming the program and giving the usage.
     */
    public void init(String[] args) throws ConfigurationException {
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            switch (a) {
            case "-verbose": verbose = true; break;
            case "-debug": debug = true; break;
            case "-host": host = value(args, ++i, a); break;
            case "-code": code = value(args, ++i, a); break;
            case "-port": {
                String v = value(args, ++i, a);
                try {
                    port = Integer.parseInt(v);
                } catch (NumberFormatException e) {
                    port = -1;
                }
                if (port < 0 || port > 65535)
                    throw error("bad port '" + v + "'");
                break;
            }
            default:
                throw error("unknown option '" + a + "'");
            }
        }
    }

    private String value(String[] args, int i, String option) throws ConfigurationException {
        if (i >= args.length)
            throw error("option " + option + " needs a value");
        return args[i];
    }

    private ConfigurationException error(String what) {
        return new ConfigurationException(programName() + ": " + what + "\n" + usage());
    }

/* ========== transport members for the subclasses' descriptors ========== */

    /** Bytes of primitive data: port (4), verbose (1), debug (1). */
    private static final int SIZE = 6;

    public ConfigJP(UnmarshalStream s, int id) throws IOException, ClassNotFoundException {
        s.register(this, id);
    }

    public ConfigJP(ConfigJP orig, int id, DeepClone dc) throws CloneNotSupportedException, IOException {
        dc.add(id, this);
        this.port = orig.port;
        this.verbose = orig.verbose;
        this.debug = orig.debug;
    }

    public void unmarshal(UnmarshalStream s) throws IOException, ClassNotFoundException {
        ((BinaryInputStream)s).request(SIZE);
        byte[] z = ((BinaryInputStream)s).getBuffer();
        int i = ((BinaryInputStream)s).getPosition();
        this.port = BasicIO.extractInt(z, i);
        i += 4;
        this.verbose = BasicIO.extractBoolean(z, i);
        i += 1;
        this.debug = BasicIO.extractBoolean(z, i);
        ((BinaryInputStream)s).accept(SIZE);
        this.host = (String)s.readReference();
        this.code = (String)s.readReference();
    }

    /** Nothing goes with the reference; marshal writes the state. */
    public void marshalReference(MarshalStream s) throws IOException {
    }

    public void marshal(MarshalStream s) throws IOException {
        ((BinaryOutputStream)s).reserve(SIZE);
        byte[] z = ((BinaryOutputStream)s).getBuffer();
        int i = ((BinaryOutputStream)s).getPosition();
        i = BasicIO.insert(z, i, this.port);
        i = BasicIO.insert(z, i, this.verbose);
        BasicIO.insert(z, i, this.debug);
        ((BinaryOutputStream)s).deliver(SIZE);
        s.writeReference(this.host);
        s.writeReference(this.code);
    }

    public void deepCloneReferences(ConfigJP orig, DeepClone dc) throws CloneNotSupportedException {
        this.host = (String)dc.internalDeepClone(orig.host);
        this.code = (String)dc.internalDeepClone(orig.code);
    }
}
