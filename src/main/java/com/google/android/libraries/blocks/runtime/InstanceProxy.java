package com.google.android.libraries.blocks.runtime;

import unnamed.ProtoMessage;

/** Where a client's calls go: a service in this process or elsewhere. */
public interface InstanceProxy {
  ProtoMessage call(int callId, ProtoMessage request);
}
