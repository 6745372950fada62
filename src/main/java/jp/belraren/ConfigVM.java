/*
 * Supplies a virtual machine's configuration with its program name and its transport descriptor;
 * the descriptor methods cast the object to ConfigVM and delegate to ConfigJP. Reading runs in two
 * steps: unmarshalReference registers an empty ConfigVM under its id, and unmarshal then reads six
 * bytes for port, verbose and debug, followed by the host and code references. Deep copying also
 * runs in two steps: deepClone copies the primitive fields, then deepCloneReferences clones the
 * two strings into the copy.
 */
package jp.belraren;

import java.io.IOException;

import uka.transport.DeepClone;
import uka.transport.MarshalStream;
import uka.transport.TransportDescriptor;
import uka.transport.UnmarshalStream;

/**
 * Configuration of a virtual machine (jp.belraren.VirtualMachine); travels by value.
 */
public class ConfigVM extends ConfigJP implements uka.transport.Transportable {
  public static final TransportDescriptor TRANSPORT_DESCRIPTOR = new TransportDescriptor()
  {
    public Object unmarshalReference(UnmarshalStream _stream, int _id_)
      throws IOException, ClassNotFoundException
    { return new ConfigVM(_stream, _id_); }

    public boolean unmarshal(Object _o_, UnmarshalStream _stream)
      throws ClassNotFoundException, IOException
    { ((ConfigVM)_o_).unmarshal(_stream); return false; }

    public void marshalReference(Object _o_, MarshalStream _stream)
      throws IOException
    { ((ConfigVM)_o_).marshalReference(_stream); }

    public void marshal(Object _o_, MarshalStream _stream)
      throws IOException
    { ((ConfigVM)_o_).marshal(_stream); }

    public Object deepClone(Object _o_, int _id_, DeepClone _helper_)
      throws CloneNotSupportedException
    {
      try {
        // The IOException declared by the ConfigJP copying constructor cannot leave deepClone as
        // it is, so it becomes the cause of a CloneNotSupportedException.
        return new ConfigVM((ConfigVM)_o_, _id_, _helper_);
      } catch (IOException _e) {
        throw (CloneNotSupportedException) new CloneNotSupportedException().initCause(_e);
      }
    }

    public boolean deepCloneReferences(Object _o_, Object _copy_, DeepClone _helper_)
      throws CloneNotSupportedException
    { ((ConfigVM)_copy_).deepCloneReferences((ConfigVM)_o_, _helper_); return false; }

    public Class getType() { return ConfigVM.class; }
  };

  public TransportDescriptor getTransportDescriptor() {
    return TRANSPORT_DESCRIPTOR;
  }

  public ConfigVM(UnmarshalStream _stream, int _id_) throws IOException, ClassNotFoundException {
    super(_stream, _id_);
  }

  public ConfigVM(ConfigVM _orig, int _id_, DeepClone _helper_) throws CloneNotSupportedException, IOException {
    super(_orig, _id_, _helper_);
  }

  /**
   * Fields start at ConfigJP's defaults until init(args) overrides them from the command line.
   */
  public ConfigVM() {
  }

  public String programName() {
    // Shown in usage and errors, e.g. an unknown "-x" gives "VirtualMachine: unknown option '-x'"
    // and then the usage line.
    return "VirtualMachine";
  }
}
