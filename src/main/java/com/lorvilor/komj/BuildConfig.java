package com.lorvilor.komj;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lorvilor.komj";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "formalBase";
    public static final int VERSION_CODE = 40000013;
    public static final String VERSION_NAME = "2.2";
    public static final String FLAVOR_env = "formal";
    public static final String FLAVOR_sdk = "base";
}
