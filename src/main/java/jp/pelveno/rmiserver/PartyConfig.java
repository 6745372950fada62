/*
 * Lets a ConfigJP option set be marshalled, unmarshalled and deep-cloned by the uka.transport
 * layer, and fixes the program name as "party". The static TRANSPORT_DESCRIPTOR sends each stream
 * or clone operation to the matching constructor or instance method inherited from ConfigJP, and
 * getTransportDescriptor hands that one shared descriptor out.
 */
package jp.pelveno.rmiserver;

import java.io.IOException;

import jp.belraren.ConfigJP;

import uka.transport.DeepClone;
import uka.transport.MarshalStream;
import uka.transport.TransportDescriptor;
import uka.transport.UnmarshalStream;

/**
 * JavaParty configuration information.
 */
public class PartyConfig extends ConfigJP implements uka.patch.Patchable, uka.transport.Transportable {
  /**
   * unmarshalReference builds the object from the stream and unmarshal then fills it, returning
   * false. deepClone copies through the cloning constructor, and deepCloneReferences then
   * completes the copy's references.
   */
  public static final TransportDescriptor TRANSPORT_DESCRIPTOR = new TransportDescriptor()
  {
    public Object unmarshalReference(UnmarshalStream _stream, int _id_)
      throws IOException, ClassNotFoundException
    { return new PartyConfig(_stream, _id_); }

    public boolean unmarshal(Object _o_, UnmarshalStream _stream)
      throws ClassNotFoundException, IOException
    { ((PartyConfig)_o_).unmarshal(_stream); return false; }

    public void marshalReference(Object _o_, MarshalStream _stream)
      throws IOException
    { ((PartyConfig)_o_).marshalReference(_stream); }

    public void marshal(Object _o_, MarshalStream _stream)
      throws IOException
    { ((PartyConfig)_o_).marshal(_stream); }

    public Object deepClone(Object _o_, int _id_, DeepClone _helper_)
      throws CloneNotSupportedException
    {
      try {
        return new PartyConfig((PartyConfig)_o_, _id_, _helper_);
      } catch (IOException _e) {
        // CloneNotSupportedException is the only checked exception deepClone declares, so the
        // stream failure is attached as its cause rather than dropped.
        throw (CloneNotSupportedException) new CloneNotSupportedException().initCause(_e);
      }
    }

    public boolean deepCloneReferences(Object _o_, Object _copy_, DeepClone _helper_)
      throws CloneNotSupportedException
    { ((PartyConfig)_copy_).deepCloneReferences((PartyConfig)_o_, _helper_); return false; }

    public Class getType() { return PartyConfig.class; }
  };

  public TransportDescriptor getTransportDescriptor() {
    return TRANSPORT_DESCRIPTOR;
  }

  public PartyConfig(UnmarshalStream _stream, int _id_) throws IOException, ClassNotFoundException {
    super(_stream, _id_);
  }

  public PartyConfig(PartyConfig _orig, int _id_, DeepClone _helper_) throws CloneNotSupportedException, IOException {
    super(_orig, _id_, _helper_);
  }

  /**
   * Used by both entry points, which call init(args) on the new object before reading any option.
   */
  public PartyConfig() {
  }

  /**
   * Get the JavaParty name of this program.  This is the name displayed in
   * several outputs
   *
   * @return the name of this program
   */
  public String programName() {
    // Same name whatever the arguments.
    return "party";
  }
}
