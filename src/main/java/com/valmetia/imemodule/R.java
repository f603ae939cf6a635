package com.valmetia.imemodule;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int max = 0x7f04035a;

    public static int min = 0x7f04036c;

    public static int step = 0x7f04047c;

    public static int unit = 0x7f04054e;

    public static int useSimpleSummaryProvider = 0x7f040554;

    private attr() {
    }
  }

  public static final class drawable {
    public static int app_icon = 0x7f08007e;

    public static int ic_sdk_launcher_debug = 0x7f0800ba;

    private drawable() {
    }
  }

  public static final class string {
    public static int app_name = 0x7f100021;

    public static int cancel = 0x7f100037;

    public static int delete = 0x7f100049;

    public static int next = 0x7f1000df;

    private string() {
    }
  }

  public static final class styleable {
    /**
     * <declare-styleable name="DialogSeekBarPreference">
     */
    public static int[] DialogSeekBarPreference = {
        0x7f04035a, 0x7f04036c, 0x7f04047c, 0x7f04054e,
        0x7f040554};

    /**
     * @attr name="max"
     */
    public static int DialogSeekBarPreference_max = 0;

    /**
     * @attr name="min"
     */
    public static int DialogSeekBarPreference_min = 1;

    /**
     * @attr name="step"
     */
    public static int DialogSeekBarPreference_step = 2;

    /**
     * @attr name="unit"
     */
    public static int DialogSeekBarPreference_unit = 3;

    /**
     * @attr name="useSimpleSummaryProvider"
     */
    public static int DialogSeekBarPreference_useSimpleSummaryProvider = 4;

    private styleable() {
    }
  }
}
