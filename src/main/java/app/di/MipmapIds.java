package app.di;

/**
 * Launcher icon resource IDs. Values must match the packaged resources.
 */
public abstract class MipmapIds {
   public static int ic_launcher = 2131361793;
   public static int ic_launcher_round = 2131361794;
}
