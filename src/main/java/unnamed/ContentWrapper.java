/*
 * Passes its HostContext straight to the ProtoBuilderBase constructor, adding nothing.
 */
package unnamed;

public final class ContentWrapper extends ProtoBuilderBase {

  public ContentWrapper(HostContext hostContext){
    super(hostContext);

  }

}
