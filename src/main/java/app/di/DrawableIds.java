/*
 * Maps drawable resource names to integer resource IDs held as public static fields, which are not
 * final. The sc_icon_ entries occupy one run of consecutive values, so any new icon in that group
 * needs its own distinct ID.
 */
package app.di;

public abstract class DrawableIds {
   public static int brand_logo = 2131099649;
   public static int ic_launcher_background = 2131099699;
   public static int ic_launcher_foreground = 2131099700;
   public static int ic_vpn_notification = 2131099725;
   public static int sc_icon_facebook = 2131099739;
   public static int sc_icon_google = 2131099740;
   public static int sc_icon_instagram = 2131099741;
   public static int sc_icon_netflix = 2131099742;
   public static int sc_icon_openai = 2131099743;
   public static int sc_icon_telegram = 2131099744;
   public static int sc_icon_tiktok = 2131099745;
   public static int sc_icon_twitter = 2131099746;
   public static int sc_icon_whatsapp = 2131099747;
   public static int sc_icon_youtube = 2131099748;
}
