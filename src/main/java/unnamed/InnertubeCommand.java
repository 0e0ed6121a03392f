package unnamed;

import com.google.protobuf.ByteString;

/** A command of the content API; what it does is in its extensions (endpoints). */
public final class InnertubeCommand extends ExtendableProto {
  public static final InnertubeCommand DEFAULT_INSTANCE = new InnertubeCommand();
  public ByteString trackingParams = ByteString.EMPTY;

  @Override
  protected ProtoBuilder newBuilder(ProtoMessage instance) {
    return new InnertubeCommandBuilder(instance);
  }
}
