/*
 * Holds the voice panel command message together with the ProtoExtension that ties the name
 * showVoicePanelCommand to InnertubeCommand and that message's shared default instance.
 */
package com.google.protos.youtube.api.innertube;

import unnamed.InnertubeCommand;
import unnamed.ProtoExtension;
import unnamed.ProtoMessage;
import com.google.protobuf.ByteString;

public final class ShowVoicePanelCommandOuterClass {
  private ShowVoicePanelCommandOuterClass() {}

  /** Opens the voice panel: 2 microphone, 3 typed Ask, 4 sound search. */
  public static final class ShowVoicePanelCommand extends ProtoMessage {
    /**
     * Must stay above the extension field, because static fields initialize in textual order;
     * moved below it, the ProtoExtension would be handed null.
     */
    public static final ShowVoicePanelCommand DEFAULT_INSTANCE = new ShowVoicePanelCommand();
    public static final ProtoExtension showVoicePanelCommand =
        new ProtoExtension(InnertubeCommand.class, "showVoicePanelCommand", DEFAULT_INSTANCE);
    public int panelType;
    public int inputHintType;
    public boolean requiresMicrophone;
    public String prefilledQuery = "";
    public ByteString params = ByteString.EMPTY;
  }
}
