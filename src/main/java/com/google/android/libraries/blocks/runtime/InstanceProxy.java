package com.google.android.libraries.blocks.runtime;

/** Where a client's calls go: a service in this process or elsewhere. */
public interface InstanceProxy {}
