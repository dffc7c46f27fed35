package lanrono.shivalivewallpaper;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
