package app.peldevia;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int launcher_background = 0x7f020004;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_foreground = 0x7f040006;
    public static int ic_ui_battery = 0x7f040007;
    public static int ic_ui_copy = 0x7f040008;
    public static int ic_ui_diagnostics = 0x7f040009;
    public static int ic_ui_headset = 0x7f04000a;
    public static int ic_ui_home = 0x7f04000b;
    public static int ic_ui_link = 0x7f04000c;
    public static int ic_ui_link_off = 0x7f04000d;
    public static int ic_ui_mic = 0x7f04000e;
    public static int ic_ui_ping = 0x7f04000f;
    public static int ic_ui_power = 0x7f040010;
    public static int ic_ui_refresh = 0x7f040011;
    public static int ic_ui_reset = 0x7f040012;
    public static int ic_ui_server = 0x7f040013;
    public static int ic_ui_settings = 0x7f040014;
    public static int ic_ui_share = 0x7f040015;
    public static int ic_ui_update = 0x7f040016;
    public static int ic_ui_warning = 0x7f040017;
    public static int ic_yinyang_monochrome = 0x7f040018;
    public static int ic_yinyang_notification = 0x7f040019;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f080000;
    public static int ic_launcher_round = 0x7f080001;
  }

  public static final class style {
    private style() {}

    public static int Theme_PeldeVia = 0x7f0a000a;
  }

  public static final class xml {
    private xml() {}

    public static int data_extraction_rules = 0x7f0c0000;
    public static int update_file_paths = 0x7f0c0001;
  }
}
