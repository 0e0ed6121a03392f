package unnamed;

import java.util.ArrayList;

/** Content that the server has the voice panel show: a title and lines below it. */
public final class DialogModel extends ProtoMessage {
  public static final DialogModel DEFAULT_INSTANCE = new DialogModel();
  /** Carried beside a showVoicePanelCommand, for the panel that is open. */
  public static final ProtoExtension dialogModel =
      new ProtoExtension(InnertubeCommand.class, "voicePanelDialog", DEFAULT_INSTANCE);
  public String title = "";
  public ArrayList<String> lines = new ArrayList<>();
}
