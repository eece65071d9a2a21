package com.alrovan.ipworks3ds.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String b = "com.alrovan.ipworks3ds.sdk";
  public static final String c = "production";
}
