package com.google.android.libraries.blocks.runtime;

import unnamed.ProtoMessage;

/** Answers a service's calls by id. */
public interface ServiceHandler {
  ProtoMessage call(int callId, ProtoMessage request);
}
