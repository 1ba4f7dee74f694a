package com.obdalia.loadview;

public final class R {
    public static final class attr {
        public static final int bGradient=0x7f010142;
        /**  设置背景透明度 
         */
        public static final int bg_alpha=0x7f010205;
        /**  背景是否透明 
         */
        public static final int bg_transparent=0x7f010204;
        public static final int circleColor=0x7f010143;
        public static final int circleWidth=0x7f010144;
        public static final int circleradius=0x7f010145;
    }
    public static final class color {
        public static final int defaulttext=0x7f0d0040;
        public static final int transparent=0x7f0d00ba;
    }
    public static final class drawable {
        public static final int shape_progress_bg=0x7f0200d3;
    }
    public static final class id {
        public static final int loadingView=0x7f0e01f5;
    }
    public static final class layout {
        public static final int loadview=0x7f040083;
    }
    public static final class string {
        public static final int app_name=0x7f080047;
    }
    public static final class style {
        public static final int Dialog_loadview=0x7f0a00df;
    }
    public static final class styleable {
        public static final  int[] MaterialCircleView={0x7f010142,0x7f010143,0x7f010144,0x7f010145};
        public static final  int MaterialCircleView_bGradient=0;
        public static final  int MaterialCircleView_circleColor=1;
        public static final  int MaterialCircleView_circleWidth=2;
        public static final  int MaterialCircleView_circleradius=3;
        public static final  int[] UniversalLoadingView={0x7f010204,0x7f010205};
        public static final  int UniversalLoadingView_bg_alpha=1;
        public static final  int UniversalLoadingView_bg_transparent=0;
    }
}
