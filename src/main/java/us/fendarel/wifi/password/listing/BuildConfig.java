package us.fendarel.wifi.password.listing;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
